/*
 * Reads, mutates and writes a four-field FlatBuffers table for the outcome of one removal task:
 * task number, error code, error message and a result flag. Accessors decode each field from its
 * vtable slot and fall back to 0, null or false when it is absent. pack creates the message string
 * first and then the table. unpack copies all four fields into a plain JdoRemoveBatchResultInfo.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRemoveBatchResultInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveBatchResultInfoProto getRootAsJdoRemoveBatchResultInfoProto(ByteBuffer _bb) { return getRootAsJdoRemoveBatchResultInfoProto(_bb, new JdoRemoveBatchResultInfoProto()); }
  public static JdoRemoveBatchResultInfoProto getRootAsJdoRemoveBatchResultInfoProto(ByteBuffer _bb, JdoRemoveBatchResultInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveBatchResultInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The four fields map to vtable offsets 4, 6, 8 and 10, in the order task number, error code,
   * message, result.
   */
  public int taskNo() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * An in-place write works only when the field was stored. A task number equal to the default 0
   * is omitted on write, so mutateTaskNo then returns false and leaves the buffer unchanged.
   */
  public boolean mutateTaskNo(int taskNo) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, taskNo); return true; } else { return false; } }
  public int errCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateErrCode(int errCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  public String errMsg() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMsgAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errMsgInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * The flag is one byte, and any nonzero value reads as true.
   */
  public boolean result() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateResult(boolean result) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(result?1:0)); return true; } else { return false; } }

  public static int createJdoRemoveBatchResultInfoProto(FlatBufferBuilder builder,
      int taskNo,
      int errCode,
      int errMsgOffset,
      boolean result) {
    // Fields are added largest first, with the three 4-byte values before the 1-byte flag, which
    // keeps alignment padding down.
    builder.startTable(4);
    JdoRemoveBatchResultInfoProto.addErrMsg(builder, errMsgOffset);
    JdoRemoveBatchResultInfoProto.addErrCode(builder, errCode);
    JdoRemoveBatchResultInfoProto.addTaskNo(builder, taskNo);
    JdoRemoveBatchResultInfoProto.addResult(builder, result);
    return JdoRemoveBatchResultInfoProto.endJdoRemoveBatchResultInfoProto(builder);
  }

  public static void startJdoRemoveBatchResultInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addTaskNo(FlatBufferBuilder builder, int taskNo) { builder.addInt(0, taskNo, 0); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(1, errCode, 0); }
  public static void addErrMsg(FlatBufferBuilder builder, int errMsgOffset) { builder.addOffset(2, errMsgOffset, 0); }
  /**
   * Writing false matches the default and stores nothing, so readers get false from the missing
   * field.
   */
  public static void addResult(FlatBufferBuilder builder, boolean result) { builder.addBoolean(3, result, false); }
  public static int endJdoRemoveBatchResultInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveBatchResultInfoProto get(int j) { return get(new JdoRemoveBatchResultInfoProto(), j); }
    public JdoRemoveBatchResultInfoProto get(JdoRemoveBatchResultInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveBatchResultInfo unpack() {
    JdoRemoveBatchResultInfo _o = new JdoRemoveBatchResultInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveBatchResultInfo _o) {
    int _oTaskNo = taskNo();
    _o.setTaskNo(_oTaskNo);
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMsg = errMsg();
    _o.setErrMsg(_oErrMsg);
    boolean _oResult = result();
    _o.setResult(_oResult);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveBatchResultInfo _o) {
    if (_o == null) return 0;
    // The string must exist before the table starts. A null message gives offset 0, which is
    // omitted and reads back as null.
    int _errMsg = _o.getErrMsg() == null ? 0 : builder.createString(_o.getErrMsg());
    return createJdoRemoveBatchResultInfoProto(
      builder,
      _o.getTaskNo(),
      _o.getErrCode(),
      _errMsg,
      _o.getResult());
  }
}
