/*
 * Requests a file checksum through JindoCommonApis.getFileChecksum and converts the result into a
 * Hadoop FileChecksum. The short constructor takes only an algorithm and leaves blockSize at -1
 * and calculate at false. The long constructor sets both, but only accepts algorithm 4. execute
 * always sends the calculate option and sends the block-size option only when it is positive.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;

public class JindoGetHadoopChecksumCall extends JindoApiCall {
  private final Path path;
  private final short checksumCap;
  /**
   * -1 means no block size, so the block-size option is left out of the request.
   */
  private long blockSize = -1;
  private boolean calculate = false;

  public JindoGetHadoopChecksumCall(JindoCoreContext coreContext, Path path, short checksumCap) {
    super(coreContext);
    this.path = qualifyPath(path);
    this.checksumCap = checksumCap;
  }

  public JindoGetHadoopChecksumCall(
      JindoCoreContext coreContext,
      Path path,
      short checksumCap,
      long blockSize,
      boolean calculate) {
    super(coreContext);
    this.path = qualifyPath(path);
    // 4 is the MD5MD5CRC algorithm
    if (checksumCap != 4) {
      // The check happens in the constructor, so no call object can exist for another algorithm
      // with a block size. For example, checksumCap 1 throws here whatever blockSize is.
      throw new IllegalArgumentException("Only MD5MD5CRC support BlockSize.");
    }
    this.checksumCap = checksumCap;
    this.blockSize = blockSize;
    this.calculate = calculate;
  }

  public FileChecksum execute() throws IOException {
    // build request
    JdoGetFileChecksumRequest request = new JdoGetFileChecksumRequest();
    request.setPath(JindoUtils.getRequestPath(path));
    request.setChecksumAlgorithm(checksumCap);
    JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
    extraOptionsBuilder.addExtraOption("JDO_CHECKSUM_OPTS_CALCULATE", calculate);
    // Zero or negative sizes, including the -1 default, send no block-size option. For example,
    // blockSize 134217728 is sent and 0 is not.
    if (blockSize > 0) {
      extraOptionsBuilder.addExtraOption("JDO_CHECKSUM_OPTS_BLOCK_SIZE", blockSize);
    }
    request.setExtraOptionsList(extraOptionsBuilder.build());

    try {
      JdoFileChecksumResult checksumResult = JindoCommonApis.getFileChecksum(
              coreContext.nativeSystem, request
      );
      return JindoUtils.convertToFileCheckSum(checksumResult);
    } catch (JdoException e) {
        // Native failures are wrapped, with the original as the cause, so only IOException leaves
        // execute.
        throw new IOException(e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("fileChecksum", path, null, 0L, null, stopWatch.now(), "4.6.1");
  }
}
