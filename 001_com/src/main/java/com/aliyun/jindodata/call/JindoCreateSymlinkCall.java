/*
 * Creates a symbolic link through the native file system by encoding a request with the qualified
 * target and link and waiting for the result. The constructor turns both paths into request
 * strings, and execute() rejects either being empty before anything is sent.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSymlinkRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateSymlinkRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.UnsupportedFileSystemException;
import org.apache.hadoop.security.AccessControlException;

public class JindoCreateSymlinkCall extends JindoApiCall {

  private String target;
  private String link;
  private boolean createParent;

  public JindoCreateSymlinkCall(JindoCoreContext coreContext,
                                Path target,
                                Path link,
                                boolean createParent) {
    super(coreContext);
    // Both paths are stored as request-path strings rather than Paths, so later steps rebuild a
    // Path from target when one is needed.
    this.target = JindoUtils.getRequestPath(qualifyPath(target));
    this.link = JindoUtils.getRequestPath(qualifyPath(link));
    this.createParent = createParent;
  }

  public void execute() throws AccessControlException, FileNotFoundException,
      UnsupportedFileSystemException, IOException {
    // The check runs here rather than in the constructor, so an empty value fails with
    // IllegalArgumentException only when execute runs.
    if (StringUtils.isEmpty(target) || StringUtils.isEmpty(link)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoCreateSymlinkRequest createSymlinkRequest = new JdoCreateSymlinkRequest();
    createSymlinkRequest.setPath(target);
    createSymlinkRequest.setLink(link);
    createSymlinkRequest.setCreateParent(createParent);
    // Extra options are chosen by the target path, not by the link.
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(new Path(target));
    createSymlinkRequest.setExtraOptionsList(builder.build());

    try (JdoCreateSymlinkRequestEncoder createSymlinkRequestEncoder =
             new JdoCreateSymlinkRequestEncoder(createSymlinkRequest)) {
      ByteBuffer byteBuffer = createSymlinkRequestEncoder.encode().getEncodeBuffer();
      // get() waits for the native call; a JdoException is wrapped in IOException.
      coreContext.nativeSystem.createSymlink(byteBuffer).get();
    } catch (JdoException ex) {
      throw new IOException(ex);
    }
  }

  @Override
  protected void logStats() {
    // Logs the link as the main path and the target as the second value.
    FsStats.logStats(
        "createSymlink",
        link,
        target,
        0L,
        null,
        stopWatch.now(),
        "4.6.1");
  }
}
