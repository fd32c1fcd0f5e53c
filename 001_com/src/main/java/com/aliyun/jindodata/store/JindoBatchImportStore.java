/*
 * initBatchImport returns a reply for a file list and a target, and startBatchImport takes a job
 * id string.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportReply;

import java.io.IOException;

public interface JindoBatchImportStore {
  JdoInitBatchImportReply initBatchImport(String fileList, String target)
      throws IOException;

  void startBatchImport(String jobId) throws IOException;
}
