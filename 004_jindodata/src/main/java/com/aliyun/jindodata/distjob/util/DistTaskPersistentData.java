/*
 * Serves as a Serializable base type for per-task data and carries a format version constant.
 */
package com.aliyun.jindodata.distjob.util;

import java.io.Serializable;

public abstract class DistTaskPersistentData implements Serializable {
    public static final int VERSION = 1;
}
