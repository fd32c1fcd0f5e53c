/*
 * Runs one batch file-system operation (rename, remove, content summary, file status or directory
 * listing) through a native batch job. Calls follow a fixed order: init creates the native job,
 * start submits the first request, next fetches further results by job id and continuation token,
 * and close releases the native handle. The job type is fixed at construction. It picks which
 * protobuf encoder and decoder pair start and next use, and it is sent as a string when the job is
 * created. Every public method is synchronized on the instance, and the methods share the native
 * job handle.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCreateBatchJobRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetBatchJobResultRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchRequest;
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
   * name() of the chosen constant is sent as the job type string in init. The constant also
   * decides which request class start expects.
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
   * The token is passed to the native side as an extra option, so two jobs built with the same
   * token carry the same identifier.
   */
  private final String requestToken;

  /**
   * This is null before init succeeds and again after cleanUp. start and next dereference it
   * directly, so init must succeed first.
   */
  private JindoNativeBatchJob nativeBatchJob;

  public JindoBatchJob(JindoCoreContext coreContext, JobType jobType) {
    this(coreContext, jobType, UUID.randomUUID().toString());
  }

  public JindoBatchJob(JindoCoreContext coreContext, JobType jobType, String requestToken) {
    this.coreContext = coreContext;
    this.jobType = jobType;
    this.requestToken = requestToken;
  }

  public synchronized void init() throws IOException {
    JdoCreateBatchJobRequest request = new JdoCreateBatchJobRequest();
    request.setJobType(jobType.name());
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(coreContext.workingDir);
    // A null or empty token adds no option, so the request goes out without a token.
    if (requestToken != null && !requestToken.isEmpty()) {
      builder.addExtraOption("JDO_BATCH_JOB_REQUEST_TOKEN", requestToken);
    }
    request.setExtraOptionsList(builder.build());

    JindoNativeBatchJob job = new JindoNativeBatchJob();
    // With this flag, the finally block closes the half-created native job on any failure, while a
    // successful job is kept.
    boolean error = false;
    try (JdoCreateBatchJobRequestEncoder encoder = new JdoCreateBatchJobRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      // get() waits for the native creation to finish, so init returns only once the job exists.
      coreContext.nativeSystem.createBatchJob(requestBuffer, job).get();
    } catch (JdoException e) {
      error = true;
      throw new IOException(e);
    } catch (Throwable e) {
      error = true;
      throw e;
    } finally {
      if (error) {
        job.close();
      }
    }
    // The field is assigned only after creation succeeded, so a failed init never stores a job.
    this.nativeBatchJob = job;
  }

  /**
   * The request must be the batch request class that matches jobType; for RENAME that is
   * JdoRenameBatchRequest. Any other class fails the cast. The return value is whatever the
   * matching reply decoder produces, and the caller casts it back.
   */
  public synchronized Object start(Object request) throws IOException {
    switch (jobType) {
      case RENAME: {
        JdoRenameBatchRequest realRequest = (JdoRenameBatchRequest) request;
        try (JdoRenameBatchRequestEncoder encoder = new JdoRenameBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          // The encoded buffer is used while the encoder is still open, because the
          // try-with-resources closes the encoder when this block exits.
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          try (JdoRenameBatchReplyDecoder decoder = new JdoRenameBatchReplyDecoder(result)) {
            return decoder.decode();
          } catch (JdoException jdoException) {
            // Decoding failures are wrapped in IOException, so callers handle a single exception
            // type.
            throw new IOException(jdoException);
          }
        }
      }
      case REMOVE: {
        JdoRemoveBatchRequest realRequest = (JdoRemoveBatchRequest) request;
        try (
            JdoRemoveBatchRequestEncoder encoder = new JdoRemoveBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          try (JdoRemoveBatchReplyDecoder decoder = new JdoRemoveBatchReplyDecoder(result)) {
            return decoder.decode();
          } catch (JdoException jdoException) {
            throw new IOException(jdoException);
          }
        }
      }
      case GET_CONTENT_SUMMARY: {
        JdoGetContentSummaryBatchRequest realRequest = (JdoGetContentSummaryBatchRequest) request;
        try (JdoGetContentSummaryBatchRequestEncoder encoder =
            new JdoGetContentSummaryBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          try (JdoGetContentSummaryBatchReplyDecoder decoder =
              new JdoGetContentSummaryBatchReplyDecoder(result)) {
            return decoder.decode();
          } catch (JdoException jdoException) {
            throw new IOException(jdoException);
          }
        }
      }
      case GET_FILE_INFO: {
        JdoGetFileStatusBatchRequest realRequest = (JdoGetFileStatusBatchRequest) request;
        try (JdoGetFileStatusBatchRequestEncoder encoder =
            new JdoGetFileStatusBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          try (JdoGetFileStatusBatchReplyDecoder decoder =
              new JdoGetFileStatusBatchReplyDecoder(result)) {
            return decoder.decode();
          } catch (JdoException jdoException) {
            throw new IOException(jdoException);
          }
        }
      }
      case LIST_DIRECTORY: {
        JdoListDirBatchRequest realRequest = (JdoListDirBatchRequest) request;
        try (JdoListDirBatchRequestEncoder encoder = new JdoListDirBatchRequestEncoder(realRequest)) {
          ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
          JdoNativeResult result = nativeBatchJob.start(requestBuffer);
          try (JdoListDirBatchReplyDecoder decoder = new JdoListDirBatchReplyDecoder(result)) {
            return decoder.decode();
          } catch (JdoException jdoException) {
            throw new IOException(jdoException);
          }
        }
      }
      // Reached only for a job type with no case above. Every current constant has its own case.
      default:
        throw new IOException("Unknown job type: " + jobType);
    }
  }

  /**
   * jobId and continuationToken come from an earlier reply of start or next. The reply is decoded
   * with the same decoder as start's reply, so both calls yield the same result type for a given
   * jobType.
   */
  public synchronized Object next(String jobId, String continuationToken) throws IOException {
    JdoNativeResult result;
    JdoGetBatchJobResultRequest request = new JdoGetBatchJobResultRequest();
    request.setJobId(jobId);
    request.setContinuationToken(continuationToken);
    // The encoder is closed before decoding starts. Only the native result is carried into the
    // switch below.
    try (JdoGetBatchJobResultRequestEncoder encoder =
        new JdoGetBatchJobResultRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      result = nativeBatchJob.next(requestBuffer);
    }

    switch (jobType) {
      case RENAME: {
        try (JdoRenameBatchReplyDecoder decoder = new JdoRenameBatchReplyDecoder(result)) {
          return decoder.decode();
        } catch (JdoException jdoException) {
          throw new IOException(jdoException);
        }
      }
      case REMOVE: {
        try (JdoRemoveBatchReplyDecoder decoder = new JdoRemoveBatchReplyDecoder(result)) {
          return decoder.decode();
        } catch (JdoException jdoException) {
          throw new IOException(jdoException);
        }
      }
      case GET_CONTENT_SUMMARY: {
        try (JdoGetContentSummaryBatchReplyDecoder decoder =
            new JdoGetContentSummaryBatchReplyDecoder(result)) {
          return decoder.decode();
        } catch (JdoException jdoException) {
          throw new IOException(jdoException);
        }
      }
      case GET_FILE_INFO: {
        try (JdoGetFileStatusBatchReplyDecoder decoder =
            new JdoGetFileStatusBatchReplyDecoder(result)) {
          return decoder.decode();
        } catch (JdoException jdoException) {
          throw new IOException(jdoException);
        }
      }
      case LIST_DIRECTORY: {
        try (JdoListDirBatchReplyDecoder decoder = new JdoListDirBatchReplyDecoder(result)) {
          return decoder.decode();
        } catch (JdoException jdoException) {
          throw new IOException(jdoException);
        }
      }
      default:
        throw new IOException("Unknown job type: " + jobType);
    }
  }

  /**
   * Calling close more than once is harmless, because cleanUp clears the handle after the first
   * release.
   */
  public synchronized void close() {
    cleanUp();
  }

  /**
   * This is a fallback for instances that are never closed. It goes through the same guarded
   * cleanUp, so a job already closed is not released twice.
   */
  @Override
  public void finalize() {
    cleanUp();
  }

  /**
   * Setting the field to null makes later calls no-ops, and start or next cannot reuse a released
   * native job.
   */
  private synchronized void cleanUp() {
    if (this.nativeBatchJob != null) {
      this.nativeBatchJob.close();
      this.nativeBatchJob = null;
    }
  }
}
