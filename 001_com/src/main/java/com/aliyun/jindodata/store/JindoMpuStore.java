/*
 * Declares multipart upload calls on Paths. initMultiPartUpload returns a String upload id, the
 * same kind of value that uploadPart, both commit calls and abortMultipartUpload take. Each part
 * is numbered by partNum and sent as a ByteBuffer. Commit takes a JdoObjectPartList, and
 * commitMultiPartUploadWithReply is the variant that returns a JdoMpuCommitReply. putObject sends
 * a whole ByteBuffer with no upload id.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public interface JindoMpuStore {
  String initMultiPartUpload(Path path) throws IOException;

  JdoMpuUploadPartReply uploadPart(Path src,
      String uploadId,
      int partNum,
      ByteBuffer content) throws IOException;

  void commitMultiPartUpload(Path src,
      String uploadId, JdoObjectPartList objectPartList) throws IOException;

  JdoMpuCommitReply commitMultiPartUploadWithReply(Path src,
                                   String uploadId, JdoObjectPartList objectPartList) throws IOException;

  void abortMultipartUpload(Path src,
      String uploadId) throws IOException;

  JdoMpuListPartReply listMultipartUploads(Path src)
      throws IOException;

  void putObject(Path src, ByteBuffer content)
      throws IOException;
}
