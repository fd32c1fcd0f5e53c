package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distjob.job.DistJobResult;

/**
 * Result of a copy or diff job; the DistCpCounter values arrive with the job counters.
 */
public class DistCpResult extends DistJobResult {
}
