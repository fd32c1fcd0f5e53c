/*
 * Holds the per-file-system configuration and state used by the Hadoop file system: buffer sizes,
 * read, list and rename switches, user-agent strings, the native system handle and a closed flag.
 * Fields are public and filled in during initialization. checkStatus turns the closed flag into an
 * error for callers that check it. alignBufferSize rounds requested buffer sizes to values that
 * divide the 8 MiB blocklet. getExtraOptionsBuilder assembles per-request options from a qualified
 * path, the user-agent strings, an optional caller context and the prefix-link switch.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.common.JindoConstant;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeSystem;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.ipc.CallerContext;
import org.apache.hadoop.security.UserGroupInformation;

public class JindoCoreContext {
  protected static final int BLOCKLET_SIZE = 8388608; //8M
  protected static final int BLOCKLET_SIZE_MIN = 65536; //64k
  public JindoNativeSystem nativeSystem = new JindoNativeSystem();
  /**
   * Shared flag; once set, checkStatus throws for every caller that checks it.
   */
  public AtomicBoolean closed = new AtomicBoolean(false);

  public Configuration conf;
  public URI uri;
  public Path workingDir;
  public FileSystem.Statistics statistics;

  public String endpoint;

  public boolean dataLakeStorage = false;

  public FsPermission uMask;

  /**
   * The cos file system stores values here that have already passed through alignBufferSize.
   */
  public int writeBufferSize;
  public int readBufferSize;
  public int maxPositionBufferSize;

  public boolean enableHiveFastRename = false;
  public boolean atomicRename = false;
  /**
   * Short name of the current user at construction, or an empty string if it could not be
   * determined; returned by getOwner.
   */
  private String ugiOwner;
  public String userAgentModule = "";
  public String userAgentFeatures = "";
  public String userAgentExtended = "";

  /**
   * The file system that owns this context; set by initializeCore.
   */
  public JindoHadoopSystem fsRef;

  // Read settings. The defaults are those of the "fs.<scheme>" keys in JindoConstant.
  public boolean enableLogTimer = JindoConstant.FS_LOG_TIMER_ENABLE_DEFAULT;
  public boolean enableVectoredReads = JindoConstant.FS_VECTORED_READ_ENABLE_DEFAULT;
  public int minSeekForVectoredReads = JindoConstant.FS_VECTORED_READ_MIN_SEEK_SIZE_DEFAULT;
  public int maxReadSizeForVectoredReads = JindoConstant.FS_VECTORED_READ_MAX_MERGED_SIZE_DEFAULT;
  public boolean lockFreePread = JindoConstant.FS_PREAD_LOCKFREE_DEFAULT;
  public boolean readProfileEnable = JindoConstant.FS_READ_PROFILE_ENABLE_DEFAULT;
  /**
   * The default profile caps the position buffer at 1048576 bytes (1 MiB); the columnar profile
   * below allows 16777216 (16 MiB).
   */
  public ReadProfiledConfigs readProfiledConfigsOfDefault =
      new ReadProfiledConfigs(JindoConstant.FS_READ_USE_PREAD_DEFAULT, 1048576);
  public ReadProfiledConfigs readProfiledConfigsOfColumnar =
      new ReadProfiledConfigs(JindoConstant.FS_COLUMNAR_READ_USE_PREAD_DEFAULT, 16777216);

  // List settings, see JindoListConfig.
  public boolean listIsCmd = false;
  public boolean listFallbackIterative = false;
  public boolean listIterativeFirst = JindoConstant.FS_LIST_ITERATIVE_FIRST_DEFAULT;
  public int listMaxKeys = JindoConstant.FS_LIST_MAX_KEYS_DEFAULT;
  public boolean objDirTime = JindoConstant.FS_SHOW_OBJ_DIR_TIMESTAMP_DEFAULT;

  /**
   * When true, JindoHadoopSystem.getServerDefaults answers from the client configuration.
   */
  public boolean serverDefaults = false;
  /**
   * When true, the current Hadoop CallerContext is sent with every request's extra options.
   */
  public boolean callerContext = false;

  /**
   * Settings of one read profile (default or columnar).
   */
  public static class ReadProfiledConfigs {
    public boolean readUsePread;
    public int maxPositionBufferSize;

    public ReadProfiledConfigs(boolean readUsePread, int maxPositionBufferSize) {
      this.readUsePread = readUsePread;
      this.maxPositionBufferSize = maxPositionBufferSize;
    }
  }

  public JindoCoreContext() {
    try {
      ugiOwner = UserGroupInformation.getCurrentUser().getShortUserName();
    } catch (IOException e) {
      ugiOwner = "";
    }
  }

  public void checkStatus() throws IOException {
    if (closed.get()) {
      throw new IOException("FileSystem is already closed, "
          + "a workaround would be set \"fs.%s.impl.disable.cache\" "
          + "(replace %s with scheme, such as fs.oss.impl.disable.cache for oss://bucket/path.) with \"true\" "
          + "at Hadoop Configuration or core-site.xml. "
          + "Because of some plugins or frameworks are not aware of Hadoop FileSystem Cache is shared at process level "
          + "and abuse of FileSystem.close(), it is better to find out which plugin or framework made the mistake.");
    }
  }

  public String getOwner() {
    return ugiOwner;
  }

  public static int alignBufferSize(int bufferSize) {
    // Aligns against 8388608-byte blocklets with a 65536-byte floor.
    return alignBufferSize(bufferSize, BLOCKLET_SIZE, BLOCKLET_SIZE_MIN);
  }

  public static int alignBufferSize(int requestBufferSize, int blockletSize, int minReturnSize) {
    // blocklet size: jindosdk use 8M to align io
    //
    //  +----------------------------------------+
    //  |       |       |       |       |        |
    //  |   +---+   +---+   +---+   +---+    +---+--+
    //  |   |   |   |   |   |   |   |   |    |      |
    //  |   |   |   |   |   |   |   |   |    |      |
    //  +---+   +---+   +---+   +---+   +----+      |
    //      |       |       |       |               |
    //      |       |       |       |               |
    //      +-------+-------+-------+---------------+

    // expected size has only 3 options under one condition:
    // blocklet_size % expected_user_size == 0 (not vice versa)
    //
    // 1. expected_user_size > blocklet_size
    //    aligned size is blocklet_size
    // 2. expected_user_size < blocklet_size(8M) but too small < 64K
    //    aligned size is 64K
    // 3. expected_user_size < blocklet_size(8M) and enough (>= 64K)
    //   - blocklet_size % expected_user_size == 0
    //     aligned size is expected_user_size
    //   - blocklet_size % expected_user_size != 0
    //     aligned size is 2 ** exp_n for the maximum `exp_n` satisfy:
    //     2 ** exp_n <= expected_user_size

    if (requestBufferSize > blockletSize) {
      // Too large: capped at the blocklet, so 16777216 becomes 8388608.
      requestBufferSize = blockletSize;
    } else if (requestBufferSize < minReturnSize) {
      // Too small: raised to the floor, so 1000 becomes 65536.
      requestBufferSize = minReturnSize;
    } else {
      // Sizes that already divide the blocklet, such as 131072, pass unchanged; with the default
      // blocklet every in-range power of two divides it, so only other values reach the log step.
      if (blockletSize % requestBufferSize != 0) {
        // Truncating log2 gives the largest power of two not above the request. Example: 1000000
        // gives about 19.93, exp 19, size 524288; 100000 gives exp 16, size 65536.
        int exp = (int) (Math.log(requestBufferSize) / Math.log(2));
        requestBufferSize = (1 << exp);
      }
    }
    return requestBufferSize;
  }

  public JdoExtraOptionsBuilder getExtraOptionsBuilder(Path path){
    // Relative paths are resolved against workingDir and the file system URI, so the options carry
    // a fully qualified path.
    Path qualifiedPath = JindoUtils.qualifyPath(path, uri, workingDir);
    JdoExtraOptionsBuilder opBuilder = new JdoExtraOptionsBuilder(qualifiedPath.toString());
    opBuilder.setUserAgentModule(userAgentModule);
    opBuilder.setUserAgentFeatures(userAgentFeatures);
    addCallerContext(opBuilder);
    // The prefix-link switch, taken from enableHiveFastRename, is applied last and the resulting
    // builder is returned.
    return opBuilder.enablePrefixLink(enableHiveFastRename);
  }

  public JdoExtraOptionsBuilder getExtraOptionsBuilder(Path srcPath, Path destPath){
    // Both paths are qualified against the same URI and working directory as in the single-path
    // form.
    Path srcQualifiedPath = JindoUtils.qualifyPath(srcPath, uri, workingDir);
    Path destQualifiedPath = JindoUtils.qualifyPath(destPath, uri, workingDir);
    JdoExtraOptionsBuilder opBuilder = new JdoExtraOptionsBuilder(srcQualifiedPath.toString(),destQualifiedPath.toString());
    opBuilder.setUserAgentModule(userAgentModule);
    opBuilder.setUserAgentFeatures(userAgentFeatures);
    addCallerContext(opBuilder);
    return opBuilder.enablePrefixLink(enableHiveFastRename);
  }

  private void addCallerContext(JdoExtraOptionsBuilder opBuilder) {
    // Caller context is added only when the callerContext switch is on and the current thread's
    // context is valid; otherwise the builder is left unchanged.
    if (!callerContext) {
      return;
    }
    CallerContext current = CallerContext.getCurrent();
    if (current == null || !current.isContextValid()) {
      return;
    }
    opBuilder.addExtraOption("JDO_CALLER_CONTEXT_OPTS_CONTEXT", current.getContext());
    // The signature is optional and is decoded from bytes as UTF-8 before being added.
    if (current.getSignature() != null) {
      opBuilder.addExtraOption("JDO_CALLER_CONTEXT_OPTS_SIGNATURE",
          new String(current.getSignature(), StandardCharsets.UTF_8));
    }
  }
}
