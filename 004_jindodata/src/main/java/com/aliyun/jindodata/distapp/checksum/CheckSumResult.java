/*
 * Empty result type that the checksum job hands to its base job.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.job.DistJobResult;

public class CheckSumResult extends DistJobResult {
}
