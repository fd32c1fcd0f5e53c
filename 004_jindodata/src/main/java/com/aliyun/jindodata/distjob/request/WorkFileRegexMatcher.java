package com.aliyun.jindodata.distjob.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Matches paths against the regular expressions listed in a file, one per line; blank lines are
 * skipped. A path matches when any expression is found in its full string, so a plain prefix such
 * as "/data/logs" matches every path under it, and ".*\.tmp$" matches every .tmp file.
 */
public class WorkFileRegexMatcher extends WorkFileMatcher {
  private final String matcherFile;
  private final List<Pattern> patterns = new ArrayList<>();

  public WorkFileRegexMatcher(String matcherFile) {
    this.matcherFile = matcherFile;
  }

  /**
   * Reads the file through Hadoop, so it may live on any file system. A file that cannot be read
   * is an IllegalArgumentException.
   */
  @Override
  public void initialize() {
    Path path = new Path(matcherFile);
    try {
      FileSystem fs = path.getFileSystem(new Configuration());
      try (BufferedReader br = new BufferedReader(
          new InputStreamReader(fs.open(path), StandardCharsets.UTF_8))) {
        String line;
        while ((line = br.readLine()) != null) {
          if (!line.trim().isEmpty()) {
            patterns.add(Pattern.compile(line.trim()));
          }
        }
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Failed to read matcher file " + matcherFile
          + " " + e.getMessage(), e);
    }
  }

  @Override
  public boolean matches(Path fileName) {
    String path = fileName.toString();
    for (Pattern pattern : patterns) {
      if (pattern.matcher(path).find()) {
        return true;
      }
    }
    return false;
  }
}
