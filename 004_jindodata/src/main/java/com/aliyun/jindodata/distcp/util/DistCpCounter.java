/*
 * Lists the counters that distcp jobs report and finds a counter from its name string. of
 * upper-cases the given name and looks it up in a map filled once when the enum loads. So
 * of("files_copied") gives FILES_COPIED, and a null or unknown name gives null.
 */
package com.aliyun.jindodata.distcp.util;

import java.util.HashMap;
import java.util.Map;

public enum DistCpCounter {
    // copy operation precondition
    FILES_EXPECTED("FILES_EXPECTED"),
    BYTES_EXPECTED("BYTES_EXPECTED"),
    COPY_FAILED("COPY_FAILED"),
    BYTES_FAILED("BYTES_FAILED"),
    DIFF_FILES("DIFF_FILES"),
    DIFF_FAILED("DIFF_FAILED"),

    // copy operation statistics
    FILES_COPIED("FILES_COPIED"),
    BYTES_COPIED("BYTES_COPIED"),
    FILES_SKIPPED("FILES_SKIPPED"),
    BYTES_SKIPPED("BYTES_SKIPPED"),

    // sync & diff statistics
    SRC_MISS("SRC_MISS"),
    DST_MISS("DST_MISS"),
    LENGTH_DIFF("LENGTH_DIFF"),
    CHECKSUM_DIFF("CHECKSUM_DIFF"),
    SAME_FILES("SAME_FILES"),

    // preserve meta statistics
    FILES_PRESERVE_META("FILES_PRESERVE_META"),
    DIRS_PRESERVE_META("DIRS_PRESERVE_META"),
    PRESERVE_META_FILE_FAILED("PRESERVE_META_FILE_FAILED"),
    PRESERVE_META_DIR_FAILED("PRESERVE_META_DIR_FAILED"),

    META_FILE_DIFF("META_FILE_DIFF"),
    META_DIR_DIFF("META_DIR_DIFF");

    /**
     * Keyed by getName, which for every constant here equals the constant's own name.
     */
    static Map<String, DistCpCounter> distcpCounterMap = new HashMap<>();

    static {
        // Runs after all constants exist, so getName is already set for each of them.
        for (DistCpCounter counter : DistCpCounter.values()) {
            distcpCounterMap.put(counter.getName(), counter);
        }
    }

    private String name;

    DistCpCounter(String name) {
        this.name = name;
    }

    public static DistCpCounter of(String counterName) {
        if (counterName == null) {
            return null;
        }
        // Only the input is upper-cased, which works because every stored key is upper case.
        return distcpCounterMap.get(counterName.toUpperCase());
    }

    public String getName() {
        return name;
    }
}
