package com.aliyun.jindodata.distcp;

/**
 * COPY writes every file; UPDATE skips files whose length (and checksum, unless disabled) already
 * match; OVERWRITE empties the destination first; DIFF copies nothing and only reports
 * differences.
 */
public enum DistCpMode {
    COPY,
    UPDATE,
    OVERWRITE,
    DIFF
}
