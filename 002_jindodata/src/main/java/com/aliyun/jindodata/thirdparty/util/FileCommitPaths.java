package com.aliyun.jindodata.thirdparty.util;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.hadoop.fs.Path;

/**
 * Functions to work with paths of files to commit.
 * Thread-safe.
 */
public final class FileCommitPaths {

    private FileCommitPaths() {
    }

    /**
     * Split a path into elements.
     * The split is done directly on the path of the URI, by "/".
     * @param path path to split
     * @return a possibly empty list of elements
     * @throws NullPointerException if the path is null
     * @throws IllegalArgumentException if the path is not absolute
     */
    public static List<String> splitPathToElements(Path path) {
        // A null path fails here with NullPointerException, before any check, because isAbsolute()
        // is called on it.
        Preconditions.checkArgument(path.isAbsolute(), "path is relative");

        String uriPath = path.toUri().getPath();
        Preconditions.checkArgument(!uriPath.isEmpty(), "empty path");
        // The root yields a new, mutable empty list.
        if ("/".equals(uriPath)) {
            // special case: empty list
            return new ArrayList<>(0);
        }

        // split into elements, skipping the leading "/"
        List<String> elements = new ArrayList<>();
        int len = uriPath.length();
        // Starts at 1 to skip the leading "/". For example, "/a/b/c" gives [a, b, c] and "/a/b/"
        // gives [a, b]. A doubled slash yields an empty element.
        int firstElementChar = 1;
        int endOfElement = uriPath.indexOf('/', firstElementChar);
        // The search always starts at index 1 or later, so indexOf returns either a position of at
        // least 1 or -1.
        while (endOfElement > 0) {
            elements.add(uriPath.substring(firstElementChar, endOfElement));
            firstElementChar = endOfElement + 1;
            // When the last "/" is the final character, the search stops here so no empty trailing
            // element is added.
            endOfElement = firstElementChar == len ?
                    -1 : uriPath.indexOf('/', firstElementChar);
        }
        // Adds the final element unless the path ended with "/".
        if (firstElementChar != len) {
            elements.add(uriPath.substring(firstElementChar));
        }
        return elements;
    }

    /**
     * Join a list of path elements to a key.
     * @param elements element list.
     * @return a string.
     */
    public static String elementsToKey(List<String> elements) {
        // Joins without a leading slash, so [a, b] gives "a/b". An empty list gives "".
        return org.apache.hadoop.util.StringUtils.join("/", elements);
    }

    /**
     * Get the filename: the last element of the list.
     *
     * @param elements element list.
     * @return a filename
     */
    public static String filename(List<String> elements) {
        return FileCommitPaths.lastElement(elements);
    }

    public static String lastElement(List<String> strings) {
        // An empty list is rejected with IllegalArgumentException rather than an index error.
        Preconditions.checkArgument(!strings.isEmpty(), "empty list");
        return strings.get(strings.size() - 1);
    }

    /**
     * Is this path a task attempt file?
     * @param path path to valuate
     * @return true if the path is for a task attempt file.
     */
    public static boolean isTaskAttemptFile(Path path) {
        List<String> elements = splitPathToElements(path);
        // Both kinds of element are counted together. Any two matches qualify, including two
        // attempt elements with no "_temporary_jindo". One match, or three or more, do not.
        return elements.stream()
                .filter(p -> p.equals("_temporary_jindo") || p.startsWith(
                        "attempt_"))
                .count() == 2;
    }

    /**
     * Given a commit file path, extract the task attempt id.
     * @param path path to analyse.
     * @return the task attempt ID.
     */
    public static String extractTaskAttemptId(Path path) {
        List<String> elements = splitPathToElements(path);
        // Every attempt element is joined with "-". A path without one gives "".
        return elements.stream()
                .filter(p -> p.startsWith("attempt_"))
                .collect(Collectors.joining("-"));
    }

    /**
     * From a list of commit path elements, locate the index of the first task
     * attempt element.
     * @param elements element list.
     * @return the first index of an attempt element.
     */
    public static int attemptElementIndex(List<String> elements) {
        // The fallback can never be in the list, because a literal "attempt_" element would have
        // matched the filter. A missing attempt element therefore reaches the check below as -1.
        String realAttempt = elements.stream()
                .filter(ele -> ele.startsWith("attempt_"))
                .findFirst()
                .orElse("attempt_");
        // The first equal element is the first prefixed one, so this is the index of the first
        // attempt element.
        int index = elements.indexOf(realAttempt);
        Preconditions.checkArgument(index >= 0,
                "no attempt path element");
        return index;
    }

    /**
     * From a commit file path, get the path of the elements below the
     * first attempt element.
     * @param path path to analyse.
     * @return a key file.
     */
    public static String extractTaskCommitFilePath(Path path) {
        List<String> elements = FileCommitPaths.splitPathToElements(path);
        int index = FileCommitPaths.attemptElementIndex(elements);
        int len = elements.size();
        // Example: "/out/_temporary_jindo/attempt_1/dir/part-0" gives "dir/part-0". An attempt
        // element with nothing below it is rejected.
        List<String> attemptChildren = index == len - 1 ?
                Collections.emptyList() : elements.subList(index + 1, len);
        Preconditions.checkArgument(!attemptChildren.isEmpty(),
                "no attempt path element");
        return FileCommitPaths.elementsToKey(attemptChildren);
    }
}
