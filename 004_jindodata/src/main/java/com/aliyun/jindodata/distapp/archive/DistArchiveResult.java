package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.job.DistJobResult;

/**
 * Result of the archive, unarchive and restore jobs; all result handling is inherited.
 */
public class DistArchiveResult extends DistJobResult {
}
