/*
 * Renames src to dst through the native file system and maps the outcome onto a boolean or an
 * exception. Both paths are qualified at construction. An optional batch size from the
 * configuration is added to the extra options. The decoded reply's ret string becomes the result,
 * and some native error codes turn into false or FileNotFoundException instead of a generic
 * IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRenameCall extends JindoApiCall {
  protected Path src;
  protected Path dst;

  public JindoRenameCall(JindoCoreContext coreContext, Path src, Path dst) {
    super(coreContext);
    this.src = qualifyPath(src);
    this.dst = qualifyPath(dst);
  }

  public boolean rename() throws IOException {
    JdoRenamePathRequest request = new JdoRenamePathRequest();
    request.setSrcPath(JindoUtils.getRequestPath(src));
    request.setDstPath(JindoUtils.getRequestPath(dst));

    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(src, dst);
    // The batch size is read from fs.oss.batch-copy.size. The default of 0, or any negative value,
    // leaves the option out of the request.
    int batchSize = coreContext.conf.getInt("fs.oss.batch-copy.size", 0);
    if (batchSize > 0) {
      builder.addExtraOption("JDO_RENAME_OPTS_BATCH_SIZE", batchSize);
    }
    request.setExtraOptionsList(builder.build());

    try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult result = coreContext.nativeSystem.rename(requestBuffer);
      try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
        JdoRenamePathReply reply = decoder.decode();
        return Boolean.parseBoolean(reply.getRet());
      } catch (FileNotFoundException fe) {
        return false;
      } catch (JdoException je) {
        // Code 4102 is thrown as FileNotFoundException, which escapes rename because it is raised
        // inside this catch block. Code 4105 returns false, and any other code is wrapped in
        // IOException.
        switch (je.getErrorCode()) {
          case 4102:
            throw new FileNotFoundException(je.getErrorMsg());
          case 4105:
            return false;
          default:
            throw new IOException(je);
        }
      }
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("rename", src, dst, 0, null, stopWatch.now(), "4.6.1");
  }
}
