/*
 * Opens a file for reading through the native layer and wraps it in a Hadoop input stream.
 * initReaderContext first gets a native reader from initNativeReader, which sends an encoded open
 * request. It then copies read settings from the core context, picks the default or columnar read
 * profile, and, unless skipped, asks the reader for the file length to size the buffers. open()
 * hands the finished context to one of two stream types. isReadProfileColumnar is recomputed at
 * each of its three call sites, so their answers agree only while its inputs do not change.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionEntry;
import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoOpenFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoInputStream;
import com.aliyun.jindodata.common.JindoLakeInputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.ReadContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSInputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoOpenCall extends JindoApiCall {
  public static final Logger LOG = LoggerFactory.getLogger(JindoOpenCall.class);
  protected Path qualifiedPath;
  protected FsPermission permission;
  protected boolean overwrite;
  protected int bufferSize;
  protected short replication;
  protected long blockSize;
  protected Progressable progress;
  /**
   * Starts true. initReaderContext clears it for nnbench-style runs, and logStats reports the
   * final value.
   */
  protected boolean shouldGetFileLength;
  /**
   * Caller-supplied open options, read for the read policy. The map must not be null; the
   * three-argument constructor supplies an empty one, so the policy falls back to configuration.
   */
  protected Map<String, String> extraOptions;

  public JindoOpenCall(JindoCoreContext coreContext, Path f, int bufferSize) {
    super(coreContext);
    this.bufferSize = bufferSize;
    this.qualifiedPath = qualifyPath(f);
    shouldGetFileLength = true;
    this.extraOptions = new HashMap<>();
  }
  public JindoOpenCall(JindoCoreContext coreContext, Path f, int bufferSize, Map<String, String> extraOptions) {
    super(coreContext);
    this.bufferSize = bufferSize;
    this.qualifiedPath = qualifyPath(f);
    shouldGetFileLength = true;
    this.extraOptions = extraOptions;
  }

  public FSDataInputStream open() throws IOException {
    ReadContext readContext = initReaderContext();
    FSInputStream inputStream;
    // The lock-free stream is used only when both lockFreePread and the profile's readUsePread are
    // set; otherwise the buffered JindoInputStream is used.
    if (readContext.lockFreePread && readContext.readUsePread) {
      inputStream = new JindoLakeInputStream(readContext);
    } else {
      inputStream = new JindoInputStream(readContext);
    }
    return new FSDataInputStream(inputStream);
  }

  private ReadContext initReaderContext() throws IOException {
    String uuid = UUID.randomUUID().toString();
    ReadContext readContext = new ReadContext();

    readContext.uuid = uuid;
    // The native reader is opened before any other field is filled, so a failed open throws before
    // a ReadContext exists. The same UUID is also sent as an open option.
    readContext.nativeReader = initNativeReader(uuid);

    readContext.coreContextRef = coreContext;
    readContext.path = qualifiedPath;
    readContext.conf = coreContext.conf;
    readContext.stats = coreContext.statistics;
    readContext.enableLogTimer = coreContext.enableLogTimer;
    // Stream buffering uses the core context's readBufferSize, not the constructor's bufferSize,
    // which only goes into the open request.
    readContext.bufferSize = coreContext.readBufferSize;
    readContext.lockFreePread = coreContext.lockFreePread;
    readContext.enableVectoredReads = coreContext.enableVectoredReads;
    // Negative configured values are not copied, leaving whatever ReadContext starts with.
    if (coreContext.minSeekForVectoredReads >= 0) {
      readContext.minSeekForVectoredReads = coreContext.minSeekForVectoredReads;
    }
    if (coreContext.maxReadSizeForVectoredReads >= 0) {
      readContext.maxReadSizeForVectoredReads = coreContext.maxReadSizeForVectoredReads;
    }
    readContext.maxPositionBufferSize = coreContext.readProfiledConfigsOfDefault.maxPositionBufferSize;
    readContext.readUsePread = coreContext.readProfiledConfigsOfDefault.readUsePread;
    // The columnar settings replace the default profile's buffer limit and pread choice together.
    if (isReadProfileColumnar()) {
      readContext.maxPositionBufferSize = coreContext.readProfiledConfigsOfColumnar.maxPositionBufferSize;
      readContext.readUsePread = coreContext.readProfiledConfigsOfColumnar.readUsePread;
    }

    boolean testNNBenchEnabled = coreContext.conf.getBoolean("test.nnbench.enable", true);
    String testNNBenchOperation = coreContext.conf.get("test.nnbench.operation", "");
    boolean isTestNNBench = testNNBenchEnabled
      && testNNBenchOperation != null
      && !testNNBenchOperation.isEmpty();
    boolean isTestNNBenchReadFileAfterOpen = coreContext.conf.getBoolean("test.nnbench.readFileAfterOpen", false);
    // When nnbench is enabled (the default) and an operation is named, the file-length request is
    // skipped unless readFileAfterOpen is set.
    if (isTestNNBench && !isTestNNBenchReadFileAfterOpen) {
      shouldGetFileLength = false;
    }

    if (shouldGetFileLength) {
      try {
        readContext.fileSize = readContext.nativeReader.getFileLength();
      } catch (Throwable e) {
        // The reader is closed here because the caller never receives it once this throws.
        readContext.nativeReader.close();
        throw e;
      }
      // totalBuffers is the ceiling of fileSize over bufferSize: 10485760 bytes with 4194304-byte
      // buffers gives 2 full buffers plus a remainder, so 3. A zero readBufferSize makes this
      // division throw ArithmeticException.
      int bufferNum = (int) (readContext.fileSize / readContext.bufferSize);
      readContext.totalBuffers =
          readContext.fileSize % readContext.bufferSize == 0 ? bufferNum : bufferNum + 1;
      readContext.bufferInited = true;
    }

    readContext.openHasGetFileLength = shouldGetFileLength;

    return readContext;
  }

  private JindoNativeReader initNativeReader(String uuid) throws IOException {
    JdoOpenFileRequest request = new JdoOpenFileRequest();
    String requestPath = JindoUtils.getRequestPath(qualifiedPath);
    request.setPath(requestPath);
    request.setBufferSize(bufferSize);

    // Adds the UUID also stored in the ReadContext and a read policy matching the profile chosen
    // by isReadProfileColumnar.
    JdoExtraOptionsBuilder builder = coreContext
        .getExtraOptionsBuilder(qualifiedPath)
        .addExtraOption("JDO_OPEN_OPTS_READ_WRITE_UUID", uuid)
        .addExtraOption("fs.option.openfile.read.policy", isReadProfileColumnar() ? "columnar" : "sequential");
    request.setExtraOptionsList(builder.build());

    for (JdoExtraOptionEntry opt : request.getExtraOptionsList().getOptionEntries()) {
      LOG.debug("Extra option for {}: {}={}", qualifiedPath, opt.getOptKey(), opt.getOptValue());
    }

    JindoNativeReader reader = new JindoNativeReader();
    // Set on every failure path so the finally block closes the reader. On success the open reader
    // is returned and passes to the caller.
    boolean error = false;
    try (JdoOpenFileRequestEncoder encoder = new JdoOpenFileRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult nativeResult = coreContext.nativeSystem.openFile(requestBuffer, reader);
      recordTraceID(nativeResult);
      reader.setTraceId(traceID);
      nativeResult.get();
    } catch (JdoException e) {
      error = true;
      // 4119: file does not exist
      if (e.getErrorCode() == 4119) {
        throw new FileNotFoundException(e.getErrorMsg());
      }
      throw new IOException(e);
    } catch (Throwable e) {
      error = true;
      throw e;
    } finally {
      if (error) {
        reader.close();
      }
    }
    return reader;
  }

  /**
   * Chooses the profile by substring checks in a fixed order. Sequential-style words win over
   * columnar ones, so "vector, sequential" gives false.
   */
  private boolean isReadProfileColumnar() {
    if (!coreContext.readProfileEnable) {
      return false;
    }

    // A per-open value, even an empty one, takes precedence over configuration. A null or empty
    // result then falls back to "adaptive".
    String hadoopReadPolicy = extraOptions.get("fs.option.openfile.read.policy");
    if (hadoopReadPolicy == null) {
      hadoopReadPolicy = coreContext.conf.get("fs.option.openfile.read.policy");
    }
    if (hadoopReadPolicy == null || hadoopReadPolicy.isEmpty()) {
      hadoopReadPolicy = "adaptive";
    }

    if (Stream.of("avro", "csv", "json", "sequential", "whole-file")
        .anyMatch(hadoopReadPolicy::contains)) {
      return false;
    }

    if (Stream.of("parquet", "orc", "columnar", "vector", "random")
        .anyMatch(hadoopReadPolicy::contains)) {
      return true;
    }

    // For an adaptive or default policy, columnar is chosen by a lake-format user-agent feature,
    // by ".parquet" or ".orc" anywhere in the path (a directory named x.parquet counts), or by a
    // columnar fallback type.
    if (hadoopReadPolicy.contains("adaptive") || hadoopReadPolicy.contains("default")) {
      if (Stream.of("Hudi", "Delta", "Iceberg", "Paimon").anyMatch(coreContext.userAgentFeatures::contains)) {
        return true;
      }

      String qualifiedPathStr = qualifiedPath.toString();
      if (Stream.of(".parquet", ".orc").anyMatch(qualifiedPathStr::contains)) {
        return true;
      }

      if (coreContext.readProfileFallbackType.equalsIgnoreCase("columnar")) {
        return true;
      }
    }

    return false;
  }

  @Override
  protected void logStats() {
    FsStats.logStats("open", qualifiedPath, null, 0,
        "hasGetFileLength:" + shouldGetFileLength + ",readProfile:" + (isReadProfileColumnar() ? "columnar" : "default"),
        stopWatch.now(), "6.10.9-nextarch", traceID);
  }
}
