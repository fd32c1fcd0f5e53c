/*
 * Reads, edits in place, and writes a FlatBuffers table for one task's rename outcome: task
 * number, error code, error message, and a result flag. Scalar readers return the default 0 or
 * false when a field is absent. The mutate methods overwrite values already present without
 * growing the buffer. unpack copies all four fields into a JdoRenameBatchResultInfo, and pack
 * creates the message string before opening the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// table JdoRenameBatchResultInfoProto {
//   taskNo:int;
//   errCode:int;
//   errMsg:string;
//   result:bool = false;
// }
/**
 * jdoRename 结果。
 */

public final class JdoRenameBatchResultInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameBatchResultInfoProto getRootAsJdoRenameBatchResultInfoProto(ByteBuffer _bb) { return getRootAsJdoRenameBatchResultInfoProto(_bb, new JdoRenameBatchResultInfoProto()); }
  public static JdoRenameBatchResultInfoProto getRootAsJdoRenameBatchResultInfoProto(ByteBuffer _bb, JdoRenameBatchResultInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameBatchResultInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  // table JdoRenameBatchResultInfoProto {
  //   taskNo:int;
  //   errCode:int;
  //   errMsg:string;
  //   result:bool = false;
  // }
  public int taskNo() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false when the field was not written. That includes a value equal to its default at
   * pack time, since addInt skips defaults. For example, task number 0 is omitted, so a later
   * mutateTaskNo(5) fails.
   */
  public boolean mutateTaskNo(int taskNo) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, taskNo); return true; } else { return false; } }
  public int errCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateErrCode(int errCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  /**
   * Returns null when no message was written.
   */
  public String errMsg() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMsgAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errMsgInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Any nonzero byte reads as true, and an absent field reads as false.
   */
  public boolean result() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes 1 or 0, and like the other mutators it fails when the flag was omitted as its default
   * false.
   */
  public boolean mutateResult(boolean result) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(result ? 1 : 0)); return true; } else { return false; } }

  public static int createJdoRenameBatchResultInfoProto(FlatBufferBuilder builder,
      int taskNo,
      int errCode,
      int errMsgOffset,
      boolean result) {
    // Fields are added with the 4-byte offset and ints first and the 1-byte bool last, which keeps
    // padding small. Readers find each field by slot, so this order does not affect reading.
    builder.startTable(4);
    addErrMsg(builder, errMsgOffset);
    addErrCode(builder, errCode);
    addTaskNo(builder, taskNo);
    addResult(builder, result);
    return endJdoRenameBatchResultInfoProto(builder);
  }

  public static void startJdoRenameBatchResultInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Slot n maps to vtable offset 4+2n, matching the readers: slot 0 is 4, slot 1 is 6, slot 2 is
   * 8, and slot 3 is 10.
   */
  public static void addTaskNo(FlatBufferBuilder builder, int taskNo) { builder.addInt(0, taskNo, 0); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(1, errCode, 0); }
  public static void addErrMsg(FlatBufferBuilder builder, int errMsgOffset) { builder.addOffset(2, errMsgOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, boolean result) { builder.addBoolean(3, result, false); }
  public static int endJdoRenameBatchResultInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameBatchResultInfoProto get(int j) { return get(new JdoRenameBatchResultInfoProto(), j); }
    /**
     * Follows entry j's relative offset to the start of its table.
     */
    public JdoRenameBatchResultInfoProto get(JdoRenameBatchResultInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRenameBatchResultInfo unpack() {
    JdoRenameBatchResultInfo _o = new JdoRenameBatchResultInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields arrive as 0, false or null, so the result cannot tell an absent field from a
   * default one.
   */
  public void unpackTo(JdoRenameBatchResultInfo _o) {
    int _oTaskNo = taskNo();
    _o.setTaskNo(_oTaskNo);
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMsg = errMsg();
    _o.setErrMsg(_oErrMsg);
    boolean _oResult = result();
    _o.setResult(_oResult);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameBatchResultInfo _o) {
    if (_o == null) return 0;
    // A null message becomes offset 0, so the field is omitted and reads back as null.
    int _errMsg = _o.getErrMsg() == null ? 0 : builder.createString(_o.getErrMsg());
    return createJdoRenameBatchResultInfoProto(
      builder,
      _o.getTaskNo(),
      _o.getErrCode(),
      _errMsg,
      _o.getResult());
  }
}
