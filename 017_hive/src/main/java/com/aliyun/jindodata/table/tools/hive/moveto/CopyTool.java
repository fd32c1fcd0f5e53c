package com.aliyun.jindodata.table.tools.hive.moveto;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

interface CopyTool {
    /**
     * Names the implementation that create() loads, with JindoDistCpCopyTool as the default. The
     * class needs a public constructor that takes MoveOptions.
     */
    String MOVETO_COPY_TOOL_CLASS_OPTION_KEY = "jindotable.moveto.copytool.class.name";

    // whether to handle the dst
    boolean isEmpty(Path dst, FileSystem dstFs);

    // prepare a dst
    String prepareMove(Path dst, FileSystem dstFs);

    // mark a dst
    String announceMarker(Path dst, FileSystem dstFs);

    // clean up incomplete contents
    String cleanUp(Path dst, FileSystem dstFs);

    // whether a dst is empty/valid/marked
    String isEmptyAndNoConflict(Path dst, FileSystem dstFs);

    // copy src to dst and check result
    String copyAndCheck(Path src, Path dst, int parallel);

    // verify there is no conflict after a copy
    String isNoConflict(Path dst, FileSystem dstFs);

    // commit after a copy
    String commit(Path dst, FileSystem dstFs);

    // abort after a failed copy
    void abort(Path dst, FileSystem dstFs);

    // possibly there is no source data, don't proceed if true returned
    boolean possiblyHandleEmptySrc(Path source, Path destination, FileSystem destinationFs);

    /**
     * Cancels everything this tool instance has started, not one destination.
     */
    void abortJob();

    /**
     * Use the given {@link CopyTool}
     * to execute a complete transaction copying data from src to dst
     * with parallels.
     * Returns null on success, or an error message on failure.
     */
    static String transactionCopy(
        Path source,
        Path destination,
        FileSystem destinationFs,
        int copyParallel,
        CopyTool copyTool
    ) {
        // A missing or empty source ends as success here. No marker is written and nothing is
        // copied.
        boolean possiblyHandleEmptySrc = copyTool.possiblyHandleEmptySrc(
            source,
            destination,
            destinationFs
        );

        if (possiblyHandleEmptySrc) {
            return null;
        }

        // The marker is written before cleanUp so that cleanUp can tell this transaction's marker
        // from those of others. From here on every failure calls abort, including a failed
        // announce, so a partly written running marker is not left behind.
        String msg;
        msg = copyTool.announceMarker(destination, destinationFs);
        if (msg != null) {
            copyTool.abort(destination, destinationFs);
            return "Cannot announce by: " + msg;
        }

        msg = copyTool.cleanUp(destination, destinationFs);
        if (msg != null) {
            copyTool.abort(destination, destinationFs);
            return "Cannot clean by: " + msg;
        }

        // Only after this check passes may data be written. It requires that nothing but this
        // transaction's marker is present.
        msg = copyTool.isEmptyAndNoConflict(destination, destinationFs);
        if (msg != null) {
            copyTool.abort(destination, destinationFs);
            return "Verification failed before copy by: " + msg;
        }

        // copy data from src to dst and check the result
        msg = copyTool.copyAndCheck(source, destination, copyParallel);
        if (msg != null) {
            copyTool.abort(destination, destinationFs);
            return "Copy failed by: " + msg;
        }

        // Checks again after the copy, because another transaction may have announced its marker
        // while data was being copied.
        msg = copyTool.isNoConflict(destination, destinationFs);
        if (msg != null) {
            copyTool.abort(destination, destinationFs);
            return "Verification failed after copy by: " + msg;
        }

        // Removing the marker is the last step. Null is returned only after it succeeds.
        msg = copyTool.commit(destination, destinationFs);
        if (msg != null) {
            copyTool.abort(destination, destinationFs);
            return "Cannot commit by: " + msg;
        }

        return null;
    }

    static CopyTool create(MoveOptions moveOptions) {
        String className = moveOptions.conf.get(
            MOVETO_COPY_TOOL_CLASS_OPTION_KEY,
            JindoDistCpCopyTool.class.getName()
        );
        Object object;
        try {
            // Every reflection failure is turned into an IllegalArgumentException that names the
            // class.
            Class<?> clazz = Class.forName(className);
            Constructor<?> ctor = clazz.getConstructor(MoveOptions.class);
            object = ctor.newInstance(moveOptions);
        } catch (ClassNotFoundException ignore) {
            throw new IllegalArgumentException("Class " + className + " not found.");
        } catch (NoSuchMethodException ignore) {
            throw new IllegalArgumentException("Class " + className + " no such method.");
        } catch (IllegalAccessException ignore) {
            throw new IllegalArgumentException("Class " + className + " illegal access.");
        } catch (InvocationTargetException ignore) {
            throw new IllegalArgumentException("Class " + className + " invocation target exception.");
        } catch (InstantiationException ignore) {
            throw new IllegalArgumentException("Class " + className + " instantiation exception.");
        }

        // A class that does not implement CopyTool is still constructed before it is rejected.
        if (object instanceof CopyTool) {
            return (CopyTool) object;
        }

        throw new IllegalArgumentException("Copy tool class name is not an implement of CopyTool.");
    }
}
