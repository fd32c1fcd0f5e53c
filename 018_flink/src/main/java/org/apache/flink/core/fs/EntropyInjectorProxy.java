/*
 * Forwards entropy resolution to EntropyInjector, but returns the path unchanged when either the
 * path or the entropy-injecting file system is null.
 */
package org.apache.flink.core.fs;

import java.io.IOException;

public class EntropyInjectorProxy {
    public static Path resolveEntropy(
            Path path, EntropyInjectingFileSystem efs, boolean injectEntropy) throws IOException{
        if (path == null || efs == null) {
            return path;
        } else {
            return EntropyInjector.resolveEntropy(path, efs, injectEntropy);
        }
    }
}
