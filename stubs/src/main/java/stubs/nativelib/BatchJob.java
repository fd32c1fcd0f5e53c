/*
 * Stand-in for the product's closed native library: the batch job behind a JindoNativeBatchJob handle
 * (JindoNativeSystem.createBatchJob). start runs each task of its request as the one-by-one call of
 * the same kind (rename, remove, getContentSummary, getFileStatus, listDirectory of FsOps), task i
 * answering that call's reply or native error code as result i. A reply holds at most PAGE results;
 * next answers the ones after its continuation token. destroy has nothing to release.
 */
package stubs.nativelib;

import com.aliyun.jindodata.api.spec.protos.*;
import stubs.nativelib.NativeStandIn.Fail;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Runs a batch job's tasks one by one through FsOps and pages their results. start decodes the
 * request for the job's type, wraps each task's call in an Outcome (a thrown Fail or IOException
 * becomes error code and message, so one failed task doesn't stop the rest), appends one result
 * per task, task number i, to infos, and returns page 0. next checks the job id and answers the
 * page starting at its continuation token, which is a result index. With 250 results, start
 * answers results 0-99 with token "100", and next then gives 100-199 with "200", then 200-249 with
 * "" and truncated false.
 */
final class BatchJob {
  static final int PAGE = 100;

  private final FsOps ops;
  private final String type;
  private final String id = UUID.randomUUID().toString();
  private final List<Object> infos = new ArrayList<>();

  BatchJob(FsOps ops, String type) {
    this.ops = ops;
    this.type = type;
  }

  interface Call {
    ByteBuffer run() throws Exception;
  }

  /** The outcome of one task: the reply of its call, or its native error code and message. */
  static final class Outcome {
    ByteBuffer reply;
    int code;
    String msg;

    Outcome(Call call) throws Exception {
      try {
        reply = call.run();
      } catch (Fail f) {
        code = f.code;
        msg = f.getMessage();
      } catch (IOException e) {
        code = NativeStandIn.code(e);
        msg = e.toString();
      }
    }

    <T> T reply(Class<?> proto) {
      return reply == null ? null : FsOps.req(reply, proto);
    }
  }

  public synchronized ByteBuffer start(ByteBuffer bb) throws Exception {
    switch (type) {
      case "RENAME":
        JdoRenameBatchTaskInfo[] renames = FsOps.<JdoRenameBatchRequest>req(bb, JdoRenameBatchRequestProto.class)
            .getTaskList().getTasks();
        for (int i = 0; i < renames.length; i++) {
          JdoRenamePathRequest one = new JdoRenamePathRequest();
          one.setSrcPath(renames[i].getOldPath());
          one.setDstPath(renames[i].getNewPath());
          Outcome o = new Outcome(() -> ops.rename(FsOps.reply(JdoRenamePathRequestProto::pack, one)));
          JdoRenamePathReply r = o.reply(JdoRenamePathReplyProto.class);
          JdoRenameBatchResultInfo info = new JdoRenameBatchResultInfo();
          info.setTaskNo(i);
          info.setErrCode(o.code);
          info.setErrMsg(o.msg);
          info.setResult(r != null && Boolean.parseBoolean(r.getRet()));
          infos.add(info);
        }
        break;
      case "REMOVE":
        JdoRemoveBatchTaskInfo[] removes = FsOps.<JdoRemoveBatchRequest>req(bb, JdoRemoveBatchRequestProto.class)
            .getTaskList().getTasks();
        for (int i = 0; i < removes.length; i++) {
          JdoRemovePathRequest one = new JdoRemovePathRequest();
          one.setPath(removes[i].getPath());
          one.setRecursive(removes[i].getRecursive());
          Outcome o = new Outcome(() -> ops.remove(FsOps.reply(JdoRemovePathRequestProto::pack, one)));
          JdoRemovePathReply r = o.reply(JdoRemovePathReplyProto.class);
          JdoRemoveBatchResultInfo info = new JdoRemoveBatchResultInfo();
          info.setTaskNo(i);
          info.setErrCode(o.code);
          info.setErrMsg(o.msg);
          info.setResult(r != null && Boolean.parseBoolean(r.getRet()));
          infos.add(info);
        }
        break;
      case "GET_CONTENT_SUMMARY":
        JdoGetContentSummaryBatchTaskInfo[] sums = FsOps.<JdoGetContentSummaryBatchRequest>req(bb,
            JdoGetContentSummaryBatchRequestProto.class).getTaskList().getTasks();
        for (int i = 0; i < sums.length; i++) {
          JdoGetContentSummaryRequest one = new JdoGetContentSummaryRequest();
          one.setPath(sums[i].getPath());
          Outcome o = new Outcome(() -> ops.getContentSummary(FsOps.reply(JdoGetContentSummaryRequestProto::pack, one)));
          JdoGetContentSummaryReply r = o.reply(JdoGetContentSummaryReplyProto.class);
          JdoGetContentSummaryBatchResultInfo info = new JdoGetContentSummaryBatchResultInfo();
          info.setTaskNo(i);
          info.setErrCode(o.code);
          info.setErrMsg(o.msg);
          if (r != null) {
            info.setLength(r.getLength());
            info.setFileCount(r.getFileCount());
            info.setDirCount(r.getDirCount());
            info.setQuota(r.getQuota());
            info.setSpaceConsumed(r.getSpaceConsumed());
            info.setSpaceQuota(r.getSpaceQuota());
          }
          infos.add(info);
        }
        break;
      case "GET_FILE_INFO":
        JdoGetFileStatusBatchTaskInfo[] stats = FsOps.<JdoGetFileStatusBatchRequest>req(bb,
            JdoGetFileStatusBatchRequestProto.class).getTaskList().getTasks();
        for (int i = 0; i < stats.length; i++) {
          JdoGetFileStatusRequest one = new JdoGetFileStatusRequest();
          one.setPath(stats[i].getPath());
          Outcome o = new Outcome(() -> ops.getFileStatus(FsOps.reply(JdoGetFileStatusRequestProto::pack, one)));
          JdoGetFileStatusReply r = o.reply(JdoGetFileStatusReplyProto.class);
          JdoGetFileStatusBatchResultInfo info = new JdoGetFileStatusBatchResultInfo();
          info.setTaskNo(i);
          info.setErrCode(o.code);
          info.setErrMsg(o.msg);
          info.setStatus(r == null ? null : FsOps.list(Collections.singletonList(r.getStatus())));
          infos.add(info);
        }
        break;
      case "LIST_DIRECTORY":
        JdoListDirBatchTaskInfo[] lists = FsOps.<JdoListDirBatchRequest>req(bb, JdoListDirBatchRequestProto.class)
            .getTaskList().getTasks();
        for (int i = 0; i < lists.length; i++) {
          JdolistDirectoryRequest one = new JdolistDirectoryRequest();
          one.setPath(lists[i].getPath());
          Outcome o = new Outcome(() -> ops.listDirectory(FsOps.reply(JdolistDirectoryRequestProto::pack, one)));
          JdolistDirectoryReply r = o.reply(JdolistDirectoryReplyProto.class);
          JdoListDirBatchResultInfo info = new JdoListDirBatchResultInfo();
          info.setTaskNo(i);
          info.setErrCode(o.code);
          info.setErrMsg(o.msg);
          // The reply always carries a listing: an empty one for a failed task.
          info.setStatusList(r == null ? FsOps.list(Collections.emptyList()) : r.getStatusList());
          infos.add(info);
        }
        break;
      default:
        throw new Fail(NativeStandIn.NOT_SUPPORTED, "not supported: batch job type " + type);
    }
    return page(0);
  }

  public synchronized ByteBuffer next(ByteBuffer bb) {
    JdoGetBatchJobResultRequest r = FsOps.req(bb, JdoGetBatchJobResultRequestProto.class);
    if (!id.equals(r.getJobId())) {
      throw new Fail(1002, "No such batch job: " + r.getJobId());
    }
    return page(Integer.parseInt(r.getContinuationToken()));
  }

  public void destroy() {
  }

  /** The reply of the job's type holding the results from the given one on, at most PAGE. */
  private ByteBuffer page(int from) {
    int to = Math.min(infos.size(), from + PAGE);
    Object[] page = infos.subList(from, to).toArray();
    boolean truncated = to < infos.size();
    String token = truncated ? String.valueOf(to) : "";
    switch (type) {
      case "RENAME": {
        JdoRenameBatchResultInfoList list = new JdoRenameBatchResultInfoList();
        list.setInfos(Arrays.copyOf(page, page.length, JdoRenameBatchResultInfo[].class));
        JdoRenameBatchReply reply = new JdoRenameBatchReply();
        reply.setJobId(id);
        reply.setTruncated(truncated);
        reply.setNextContinuationToken(token);
        reply.setResultList(list);
        return FsOps.reply(JdoRenameBatchReplyProto::pack, reply);
      }
      case "REMOVE": {
        JdoRemoveBatchResultInfoList list = new JdoRemoveBatchResultInfoList();
        list.setInfos(Arrays.copyOf(page, page.length, JdoRemoveBatchResultInfo[].class));
        JdoRemoveBatchReply reply = new JdoRemoveBatchReply();
        reply.setJobId(id);
        reply.setTruncated(truncated);
        reply.setNextContinuationToken(token);
        reply.setResultList(list);
        return FsOps.reply(JdoRemoveBatchReplyProto::pack, reply);
      }
      case "GET_CONTENT_SUMMARY": {
        JdoGetContentSummaryBatchResultInfoList list = new JdoGetContentSummaryBatchResultInfoList();
        list.setInfos(Arrays.copyOf(page, page.length, JdoGetContentSummaryBatchResultInfo[].class));
        JdoGetContentSummaryBatchReply reply = new JdoGetContentSummaryBatchReply();
        reply.setJobId(id);
        reply.setTruncated(truncated);
        reply.setNextContinuationToken(token);
        reply.setResultList(list);
        return FsOps.reply(JdoGetContentSummaryBatchReplyProto::pack, reply);
      }
      case "GET_FILE_INFO": {
        JdoGetFileStatusBatchResultInfoList list = new JdoGetFileStatusBatchResultInfoList();
        list.setInfos(Arrays.copyOf(page, page.length, JdoGetFileStatusBatchResultInfo[].class));
        JdoGetFileStatusBatchReply reply = new JdoGetFileStatusBatchReply();
        reply.setJobId(id);
        reply.setTruncated(truncated);
        reply.setNextContinuationToken(token);
        reply.setResultList(list);
        return FsOps.reply(JdoGetFileStatusBatchReplyProto::pack, reply);
      }
      default: {
        JdoListDirBatchResultInfoList list = new JdoListDirBatchResultInfoList();
        list.setInfos(Arrays.copyOf(page, page.length, JdoListDirBatchResultInfo[].class));
        JdoListDirBatchReply reply = new JdoListDirBatchReply();
        reply.setJobId(id);
        reply.setTruncated(truncated);
        reply.setNextContinuationToken(token);
        reply.setResultList(list);
        return FsOps.reply(JdoListDirBatchReplyProto::pack, reply);
      }
    }
  }
}
