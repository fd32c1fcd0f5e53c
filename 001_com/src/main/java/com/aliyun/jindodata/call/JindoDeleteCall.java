/*
 * Removes a path through the native file system and reports the native result as a boolean. The
 * constructors qualify the path and decide, from the configured temporary directories, whether
 * versions are deleted too. execute() adds the version option and the hidden-file option only when
 * each is true.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.oss.JindoOssConstant;

import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

/**
 * delete path
 * input:
 *     path
 */
public class JindoDeleteCall extends JindoApiCall {
  protected Path path;
  private boolean recursive;
  /**
   * These initialisers are overwritten by every constructor, since all of them end in the last
   * one.
   */
  private boolean deleteVersion = false;
  private boolean ignoreHidden = false;
  /**
   * In this public form ignoreHidden is false and deleteVersion comes from the configuration
   * check.
   */
  public JindoDeleteCall(JindoCoreContext coreContext,
                         Path f,
                         boolean recursive) throws IOException {
    this(coreContext, f, recursive, false,
        getDeleteWithVersion(f, coreContext.conf));
  }

  protected JindoDeleteCall(JindoCoreContext coreContext, Path f,
                         boolean recursive, boolean ignoreHidden) throws IOException {
    this(coreContext, f, recursive, ignoreHidden, getDeleteWithVersion(f, coreContext.conf));
  }

  protected JindoDeleteCall(JindoCoreContext coreContext,
                            Path f,
                            boolean recursive,
                            boolean ignoreHidden,
                            boolean deleteVersion) throws IOException {
    super(coreContext);
    this.path = qualifyPath(f);
    this.recursive = recursive;
    this.ignoreHidden = ignoreHidden;
    this.deleteVersion = deleteVersion;
  }

  public boolean execute() throws IOException {
    // The path is already qualified, so this check fails only if its string form is empty.
    if (StringUtils.isEmpty(path.toString())) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }

    JdoRemovePathRequest jdoRemovePathRequest = new JdoRemovePathRequest();
    jdoRemovePathRequest.setPath(JindoUtils.getRequestPath(path));
    jdoRemovePathRequest.setRecursive(recursive);
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
    // Options are added only when true, so a default delete sends neither key.
    if (deleteVersion) {
      builder.addExtraOption("JDO_REMOVE_OPTS_IS_DELETE_WITH_VERSIONS", deleteVersion);
    }
    if (ignoreHidden) {
      builder.addExtraOption("JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN", ignoreHidden);
    }
    jdoRemovePathRequest.setExtraOptionsList(builder.build());

    try {
      // The boolean from removePath is returned as is.
      return JindoCommonApis.removePath(coreContext.nativeSystem, jdoRemovePathRequest);
    } catch (JdoException ex) {
      // Error code 4111 is rethrown as the imported java.nio.file.FileAlreadyExistsException
      // rather than the Hadoop one; other codes are wrapped in IOException.
      if (ex.getErrorCode() == 4111) {
        throw new FileAlreadyExistsException(ex.getErrorMsg());
      }
      throw new IOException(ex);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats(
        "delete",
        path,
        null,
        0L,
        null,
        stopWatch.now(),
        "4.6.1");
  }

  /**
   * Passes the path and the trimmed list from fs.jindo.tmp-dirs, or FS_JINDO_DIRS_DEFAULT when the
   * key is unset, to JindoUtils.needDeleteVersions, which decides the flag.
   */
  private static boolean getDeleteWithVersion(Path f, Configuration conf) {
    return JindoUtils.needDeleteVersions(
        f,
        conf.getTrimmedStrings(
            "fs.jindo.tmp-dirs", JindoOssConstant.FS_JINDO_DIRS_DEFAULT));
  }
}
