/*
 * Looks up the status that the native getFileLinkStatus call reports for one path and converts it
 * into a JindoHadoopFileStatus. The path is qualified once in the constructor and reused for the
 * request path, the extra options and the stats log. execute rejects an empty request path before
 * any native work. It then runs encode, native call and decode in nested try-with-resources, so
 * both coders are closed. Native error codes 3001 and 5002 surface as FileNotFoundException, and
 * any other JdoException becomes a plain IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileLinkStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileLinkStatusRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.UnsupportedFileSystemException;
import org.apache.hadoop.security.AccessControlException;

public class JindoGetFileLinkStatusCall extends JindoApiCall {
  private Path path;

  public JindoGetFileLinkStatusCall(JindoCoreContext coreContext, Path path) {
    super(coreContext);
    // Qualifying here means execute and logStats both see the same qualified form of the path.
    this.path = qualifyPath(path);
  }

  public JindoHadoopFileStatus execute()
      throws AccessControlException, FileNotFoundException, UnsupportedFileSystemException,
          IOException {
    // build request
    String pathStr = JindoUtils.getRequestPath(path);
    // The guard checks the converted request path. It throws IllegalArgumentException before a
    // request is built or any native call is made, so the caller gets an argument error rather
    // than a native one.
    if (StringUtils.isEmpty(pathStr)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoGetFileLinkStatusRequest request = new JdoGetFileLinkStatusRequest();
    request.setPath(pathStr);
    JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
    request.setExtraOptionsList(extraOptionsBuilder.build());
    // encode request
    try (JdoGetFileLinkStatusRequestEncoder encoder = new JdoGetFileLinkStatusRequestEncoder(request)) {
      ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
      // call jni
      JdoNativeResult nativeResult = coreContext.nativeSystem.getFileLinkStatus(encodeBuffer);
      // decode result
      try (JdoGetFileLinkStatusReplyDecoder decoder =
          new JdoGetFileLinkStatusReplyDecoder(nativeResult)) {
        JdoGetFileLinkStatusReply reply = decoder.decode();
        JindoHadoopFileStatus status =
            JindoUtils.convertToFs(reply.getStatus(), coreContext);
        // The converted status passes through qualifyStatusResult before it is returned. The
        // caller gets that helper's output, not the raw conversion.
        return qualifyStatusResult(status);
      } catch (JdoException e) {
        // both error codes mean the path does not exist
        if (e.getErrorCode() == 3001) {
          throw new FileNotFoundException(e.getErrorMsg());
        } else if (e.getErrorCode() == 5002) {
          throw new FileNotFoundException(e.getErrorMsg());
        }
        // Any code other than the two above is wrapped, with the original exception kept as the
        // cause.
        throw new IOException(e);
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getFileLinkStatus", path, null, 0L, null, stopWatch.now(), "4.6.1");
  }
}
