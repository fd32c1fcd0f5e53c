/*
 * Wraps a native batch job that runs one kind of bulk filesystem operation: rename, remove,
 * content summary, file status or directory listing. init encodes a create request carrying the
 * job type and extra options, and keeps the native handle it gets back. start then encodes a typed
 * request, passes it to that handle and decodes the reply type that matches jobType. next fetches
 * later pages of results by job id and continuation token, decoding them the same way. All of
 * these synchronize on the instance and share the one handle, so init must succeed before start or
 * next, and cleanUp releases the handle once.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCreateBatchJobRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetBatchJobResultRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateBatchJobRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetBatchJobResultRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryBatchReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryBatchRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusBatchReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileStatusBatchRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListDirBatchReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListDirBatchRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemoveBatchReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemoveBatchRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenameBatchReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenameBatchRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.jnative.JindoNativeBatchJob;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoBatchJob {
  /**
   * init sends each constant's name() to the native side as the job type string, so renaming a
   * constant changes the value the native layer receives.
   */
  public enum JobType {
    RENAME,
    REMOVE,
    GET_CONTENT_SUMMARY,
    GET_FILE_INFO,
    LIST_DIRECTORY
  }

  private static final Logger LOG = LoggerFactory.getLogger(JindoBatchJob.class);

  private final JindoCoreContext coreContext;
  private final JobType jobType;
  /**
   * Added as the JDO_BATCH_JOB_REQUEST_TOKEN extra option only when it is non-null and non-empty.
   */
  private final String requestToken;
  /**
   * Null until init succeeds, and null again after cleanUp; start and next dereference it
   * directly.
   */
  private JindoNativeBatchJob nativeBatchJob;

  /**
   * Each instance built this way gets a fresh random UUID as its request token.
   */
  public JindoBatchJob(JindoCoreContext coreContext, JobType jobType) {
    this(coreContext, jobType, UUID.randomUUID().toString());
  }

  /**
   * A null or empty token is allowed; init then simply omits the token option.
   */
  public JindoBatchJob(JindoCoreContext coreContext, JobType jobType, String requestToken) {
    this.coreContext = coreContext;
    this.jobType = jobType;
    this.requestToken = requestToken;
  }

  public synchronized void init() throws IOException {
    JdoCreateBatchJobRequest request = new JdoCreateBatchJobRequest();
    request.setJobType(jobType.name());
    // Extra options are built against the core context's working directory, and the token is
    // appended to that same builder.
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(coreContext.workingDir);
    if (requestToken != null && !requestToken.isEmpty()) {
      builder.addExtraOption("JDO_BATCH_JOB_REQUEST_TOKEN", requestToken);
    }
    request.setExtraOptionsList(builder.build());

    // The handle is created before the native call so createBatchJob can fill it in; the finally
    // block closes it unless creation reached the end.
    JindoNativeBatchJob job = new JindoNativeBatchJob();
    boolean success = false;
    try (JdoCreateBatchJobRequestEncoder encoder = new JdoCreateBatchJobRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult result = coreContext.nativeSystem.createBatchJob(requestBuffer, job);
      if (result != null) {
        request.setTraceID(result.getTraceID());
      }
      // The trace id is copied before get(), so it is recorded even when get() throws. A
      // JdoException from encoding or from get() is rethrown as an IOException, and the handle is
      // then released by the finally block.
      result.get();
      success = true;
    } catch (JdoException e) {
      throw new IOException(e);
    } finally {
      // release the native job if creation did not complete
      if (!success) {
        job.close();
      }
    }

    // The field is assigned only after success, so a failed init leaves nativeBatchJob as it was.
    this.nativeBatchJob = job;
  }

  /**
   * The request must be the concrete type for jobType, or the cast throws ClassCastException. For
   * example, RENAME expects a JdoRenameBatchRequest and returns a JdoRenameBatchReply, which the
   * caller must cast back from Object.
   */
  public synchronized Object start(Object request) throws IOException {
    switch (jobType) {
      case RENAME: {
        JdoRenameBatchRequest realRequest = (JdoRenameBatchRequest) request;
        try (JdoRenameBatchRequestEncoder encoder = new JdoRenameBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          // start runs on the handle created by init; the trace id of its result is then copied
          // back onto the caller's request object.
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          if (result != null) {
            realRequest.setTraceID(result.getTraceID());
          }
          // The reply is decoded while the encoder is still open, because the decoder's try is
          // nested inside the encoder's. A decode failure is wrapped in an IOException.
          try (JdoRenameBatchReplyDecoder decoder = new JdoRenameBatchReplyDecoder(result)) {
            JdoRenameBatchReply reply = decoder.decode();
            return reply;
          } catch (JdoException e) {
            throw new IOException(e);
          }
        }
      }
      case REMOVE: {
        JdoRemoveBatchRequest realRequest = (JdoRemoveBatchRequest) request;
        try (JdoRemoveBatchRequestEncoder encoder = new JdoRemoveBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          if (result != null) {
            realRequest.setTraceID(result.getTraceID());
          }
          try (JdoRemoveBatchReplyDecoder decoder = new JdoRemoveBatchReplyDecoder(result)) {
            JdoRemoveBatchReply reply = decoder.decode();
            return reply;
          } catch (JdoException e) {
            throw new IOException(e);
          }
        }
      }
      case GET_CONTENT_SUMMARY: {
        JdoGetContentSummaryBatchRequest realRequest = (JdoGetContentSummaryBatchRequest) request;
        try (JdoGetContentSummaryBatchRequestEncoder encoder =
                 new JdoGetContentSummaryBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          if (result != null) {
            realRequest.setTraceID(result.getTraceID());
          }
          try (JdoGetContentSummaryBatchReplyDecoder decoder =
                   new JdoGetContentSummaryBatchReplyDecoder(result)) {
            JdoGetContentSummaryBatchReply reply = decoder.decode();
            return reply;
          } catch (JdoException e) {
            throw new IOException(e);
          }
        }
      }
      case GET_FILE_INFO: {
        JdoGetFileStatusBatchRequest realRequest = (JdoGetFileStatusBatchRequest) request;
        try (JdoGetFileStatusBatchRequestEncoder encoder =
                 new JdoGetFileStatusBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          if (result != null) {
            realRequest.setTraceID(result.getTraceID());
          }
          try (JdoGetFileStatusBatchReplyDecoder decoder =
                   new JdoGetFileStatusBatchReplyDecoder(result)) {
            JdoGetFileStatusBatchReply reply = decoder.decode();
            return reply;
          } catch (JdoException e) {
            throw new IOException(e);
          }
        }
      }
      case LIST_DIRECTORY: {
        JdoListDirBatchRequest realRequest = (JdoListDirBatchRequest) request;
        try (JdoListDirBatchRequestEncoder encoder = new JdoListDirBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          if (result != null) {
            realRequest.setTraceID(result.getTraceID());
          }
          try (JdoListDirBatchReplyDecoder decoder = new JdoListDirBatchReplyDecoder(result)) {
            JdoListDirBatchReply reply = decoder.decode();
            return reply;
          } catch (JdoException e) {
            throw new IOException(e);
          }
        }
      }
      // Reached only by a JobType constant that has no case above.
      default:
        throw new IOException("Unknown job type: " + jobType);
    }
  }

  /**
   * Builds the result request from a job id and a continuation token, then delegates to the
   * overload below.
   */
  public synchronized Object next(String jobId, String continuationToken) throws IOException {
    JdoGetBatchJobResultRequest request = new JdoGetBatchJobResultRequest();
    request.setJobId(jobId);
    request.setContinuationToken(continuationToken);
    return next(request);
  }

  /**
   * The encoder is closed before decoding starts; only the native result is carried over. The
   * reply type follows jobType, exactly as in start, so next returns the same reply classes as
   * start.
   */
  public synchronized Object next(JdoGetBatchJobResultRequest request) throws IOException {
    JdoNativeResult result;
    try (JdoGetBatchJobResultRequestEncoder encoder = new JdoGetBatchJobResultRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      result = nativeBatchJob.next(requestBuffer);
      if (result != null) {
        request.setTraceID(result.getTraceID());
      }
    }
    // result may be null here if the native call returned none; no trace id is set in that case,
    // and it is still handed to the decoder.
    switch (jobType) {
      case RENAME: {
        try (JdoRenameBatchReplyDecoder decoder = new JdoRenameBatchReplyDecoder(result)) {
          JdoRenameBatchReply reply = decoder.decode();
          return reply;
        } catch (JdoException e) {
          throw new IOException(e);
        }
      }
      case REMOVE: {
        try (JdoRemoveBatchReplyDecoder decoder = new JdoRemoveBatchReplyDecoder(result)) {
          JdoRemoveBatchReply reply = decoder.decode();
          return reply;
        } catch (JdoException e) {
          throw new IOException(e);
        }
      }
      case GET_CONTENT_SUMMARY: {
        try (JdoGetContentSummaryBatchReplyDecoder decoder = new JdoGetContentSummaryBatchReplyDecoder(result)) {
          JdoGetContentSummaryBatchReply reply = decoder.decode();
          return reply;
        } catch (JdoException e) {
          throw new IOException(e);
        }
      }
      case GET_FILE_INFO: {
        try (JdoGetFileStatusBatchReplyDecoder decoder = new JdoGetFileStatusBatchReplyDecoder(result)) {
          JdoGetFileStatusBatchReply reply = decoder.decode();
          return reply;
        } catch (JdoException e) {
          throw new IOException(e);
        }
      }
      case LIST_DIRECTORY: {
        try (JdoListDirBatchReplyDecoder decoder = new JdoListDirBatchReplyDecoder(result)) {
          JdoListDirBatchReply reply = decoder.decode();
          return reply;
        } catch (JdoException e) {
          throw new IOException(e);
        }
      }
      default:
        throw new IOException("Unknown job type: " + jobType);
    }
  }

  /**
   * Can be called repeatedly, because cleanUp does nothing once the handle is null.
   */
  public synchronized void close() {
    cleanUp();
  }

  /**
   * Releases the native handle if the owner never called close. Because cleanUp nulls the field, a
   * close followed by finalization closes the handle only once.
   */
  @Override
  public void finalize() {
    cleanUp();
  }

  /**
   * Synchronized so that close and finalize cannot both close the same handle.
   */
  private synchronized void cleanUp() {
    if (nativeBatchJob != null) {
      nativeBatchJob.close();
      nativeBatchJob = null;
    }
  }
}
