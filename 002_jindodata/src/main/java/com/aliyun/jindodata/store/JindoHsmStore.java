/*
 * Declares storage policy lookup and tiered restore for a path.
 */
package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public interface JindoHsmStore {
    String checkStoragePolicy(Path p) throws IOException;

    void restore(
        Path p,
        String tier,
        int recursiveLevel) throws IOException;
}
