package com.aliyun.jindodata.distcp;

/**
 * How the planner cuts work files into tasks: COUNT closes a task at taskBatch files, SIZE at
 * sizePerTask bytes, and HYBRID at whichever comes first.
 */
public enum DistCpTaskSplitMode {
    COUNT,
    SIZE,
    HYBRID;

    /**
     * Case-insensitive, so "size" gives SIZE. Unknown names are an IllegalArgumentException.
     */
    public static DistCpTaskSplitMode fromString(String name) {
        for (DistCpTaskSplitMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        throw new IllegalArgumentException("illegal --taskSplitMode parameter with " + name
                + ", expected COUNT, SIZE or HYBRID");
    }
}
