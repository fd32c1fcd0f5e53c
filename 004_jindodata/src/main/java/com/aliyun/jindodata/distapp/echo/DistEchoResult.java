/*
 * Echo job result, which adds nothing to DistJobResult.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.job.DistJobResult;

public class DistEchoResult extends DistJobResult {
}
