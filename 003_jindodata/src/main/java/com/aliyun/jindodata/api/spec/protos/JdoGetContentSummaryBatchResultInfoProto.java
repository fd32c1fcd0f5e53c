/*
 * Reads, edits in place and writes a FlatBuffers table for the outcome of one task in a
 * content-summary batch. It holds a task number, an error code and message, and six 64-bit values
 * covering length, file and directory counts, quotas and space consumed. Every field defaults to
 * 0, or null for the message. Unless the builder forces defaults, a value equal to its default is
 * not written, and an absent field reads as its default, so a stored 0 and a missing field look
 * alike. pack creates the message string, then passes every value to
 * createJdoGetContentSummaryBatchResultInfoProto; unpack copies each field into a plain
 * JdoGetContentSummaryBatchResultInfo.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetContentSummaryBatchResultInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryBatchResultInfoProto getRootAsJdoGetContentSummaryBatchResultInfoProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryBatchResultInfoProto(_bb, new JdoGetContentSummaryBatchResultInfoProto()); }
  /**
   * Same root lookup as the other tables: little-endian order is set on the caller's buffer, and
   * the root offset at the current position is added to that position.
   */
  public static JdoGetContentSummaryBatchResultInfoProto getRootAsJdoGetContentSummaryBatchResultInfoProto(ByteBuffer _bb, JdoGetContentSummaryBatchResultInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryBatchResultInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots run 4, 6, 8 … 20 for field ids 0 to 8, so slot = 4 + 2 × id. An absent field
   * reads as 0.
   */
  public int taskNo() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the value inside the buffer only when the field is present. A field left out, for
   * example because 0 was written, has no space to write into, so this returns false and changes
   * nothing.
   */
  public boolean mutateTaskNo(int task_no) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, task_no); return true; } else { return false; } }
  public int errCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateErrCode(int err_code) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, err_code); return true; } else { return false; } }
  /**
   * Null when no message was written; pack writes one only for a non-null message.
   */
  public String errMsg() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMsgAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errMsgInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public long length() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLength(long length) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, length); return true; } else { return false; } }
  public long fileCount() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateFileCount(long file_count) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, file_count); return true; } else { return false; } }
  public long dirCount() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateDirCount(long dir_count) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, dir_count); return true; } else { return false; } }
  public long quota() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateQuota(long quota) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, quota); return true; } else { return false; } }
  public long spaceConsumed() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSpaceConsumed(long space_consumed) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, space_consumed); return true; } else { return false; } }
  public long spaceQuota() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSpaceQuota(long space_quota) { int o = __offset(20); if (o != 0) { bb.putLong(o + bb_pos, space_quota); return true; } else { return false; } }

  /**
   * err_msgOffset must be created in this builder before this call, because the table is opened
   * here and stays open until the end call.
   */
  public static int createJdoGetContentSummaryBatchResultInfoProto(FlatBufferBuilder builder,
      int task_no,
      int err_code,
      int err_msgOffset,
      long length,
      long file_count,
      long dir_count,
      long quota,
      long space_consumed,
      long space_quota) {
    builder.startTable(9);
    // The six 8-byte fields are added before the 4-byte ones so the builder needs less alignment
    // padding. Call order does not change field ids, which each add method fixes.
    JdoGetContentSummaryBatchResultInfoProto.addSpaceQuota(builder, space_quota);
    JdoGetContentSummaryBatchResultInfoProto.addSpaceConsumed(builder, space_consumed);
    JdoGetContentSummaryBatchResultInfoProto.addQuota(builder, quota);
    JdoGetContentSummaryBatchResultInfoProto.addDirCount(builder, dir_count);
    JdoGetContentSummaryBatchResultInfoProto.addFileCount(builder, file_count);
    JdoGetContentSummaryBatchResultInfoProto.addLength(builder, length);
    JdoGetContentSummaryBatchResultInfoProto.addErrMsg(builder, err_msgOffset);
    JdoGetContentSummaryBatchResultInfoProto.addErrCode(builder, err_code);
    JdoGetContentSummaryBatchResultInfoProto.addTaskNo(builder, task_no);
    return JdoGetContentSummaryBatchResultInfoProto.endJdoGetContentSummaryBatchResultInfoProto(builder);
  }

  public static void startJdoGetContentSummaryBatchResultInfoProto(FlatBufferBuilder builder) { builder.startTable(9); }
  /**
   * Field id 0 with default 0: addTaskNo(builder, 0) writes nothing, and taskNo() on the result
   * still returns 0.
   */
  public static void addTaskNo(FlatBufferBuilder builder, int taskNo) { builder.addInt(0, taskNo, 0); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(1, errCode, 0); }
  public static void addErrMsg(FlatBufferBuilder builder, int errMsgOffset) { builder.addOffset(2, errMsgOffset, 0); }
  public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(3, length, 0L); }
  public static void addFileCount(FlatBufferBuilder builder, long fileCount) { builder.addLong(4, fileCount, 0L); }
  public static void addDirCount(FlatBufferBuilder builder, long dirCount) { builder.addLong(5, dirCount, 0L); }
  public static void addQuota(FlatBufferBuilder builder, long quota) { builder.addLong(6, quota, 0L); }
  public static void addSpaceConsumed(FlatBufferBuilder builder, long spaceConsumed) { builder.addLong(7, spaceConsumed, 0L); }
  public static void addSpaceQuota(FlatBufferBuilder builder, long spaceQuota) { builder.addLong(8, spaceQuota, 0L); }
  public static int endJdoGetContentSummaryBatchResultInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Accessor over a vector of offsets to these tables, as the result list uses. get(j) follows the
   * j-th offset, and the overload taking obj reuses it instead of allocating.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryBatchResultInfoProto get(int j) { return get(new JdoGetContentSummaryBatchResultInfoProto(), j); }
    public JdoGetContentSummaryBatchResultInfoProto get(JdoGetContentSummaryBatchResultInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryBatchResultInfo unpack() {
    JdoGetContentSummaryBatchResultInfo _o = new JdoGetContentSummaryBatchResultInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies all nine fields one by one. A result packed with a null errMsg comes back null, and one
   * packed with quota 0 comes back 0 even though nothing was stored.
   */
  public void unpackTo(JdoGetContentSummaryBatchResultInfo _o) {
    int _oTaskNo = taskNo();
    _o.setTaskNo(_oTaskNo);
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMsg = errMsg();
    _o.setErrMsg(_oErrMsg);
    long _oLength = length();
    _o.setLength(_oLength);
    long _oFileCount = fileCount();
    _o.setFileCount(_oFileCount);
    long _oDirCount = dirCount();
    _o.setDirCount(_oDirCount);
    long _oQuota = quota();
    _o.setQuota(_oQuota);
    long _oSpaceConsumed = spaceConsumed();
    _o.setSpaceConsumed(_oSpaceConsumed);
    long _oSpaceQuota = spaceQuota();
    _o.setSpaceQuota(_oSpaceQuota);
  }

  /**
   * A null object yields offset 0 with nothing written. The message string is created first so no
   * object is written while the table is open.
   */
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryBatchResultInfo _o) {
    if (_o == null) return 0;
    int _err_msg = _o.getErrMsg() == null ? 0 : builder.createString(_o.getErrMsg());
    return createJdoGetContentSummaryBatchResultInfoProto(
      builder,
      _o.getTaskNo(),
      _o.getErrCode(),
      _err_msg,
      _o.getLength(),
      _o.getFileCount(),
      _o.getDirCount(),
      _o.getQuota(),
      _o.getSpaceConsumed(),
      _o.getSpaceQuota());
  }
}
