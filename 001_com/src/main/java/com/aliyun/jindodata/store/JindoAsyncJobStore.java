/*
 * Declares a single query that returns a job-progress reply for a path and an action string.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoJobProgressReply;

import java.io.IOException;

public interface JindoAsyncJobStore {

  JdoJobProgressReply checkProgress(String path, String action)
      throws IOException;

}
