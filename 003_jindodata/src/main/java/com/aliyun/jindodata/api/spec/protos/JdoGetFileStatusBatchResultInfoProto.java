/*
 * Reads and writes one result entry of a batch file-status call as a FlatBuffers table with four
 * slots: task number, error code, error message and a status list. Readers get a view through
 * getRootAsJdoGetFileStatusBatchResultInfoProto or through Vector. Each accessor looks up its slot
 * in the vtable and returns a default when the slot is absent. Writers either call pack, which
 * writes the message and the status list first, or call start, the add methods and end themselves.
 * The status list is not a child table: it is a separately finished buffer kept as a byte vector
 * and reopened on read.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 批量getFileStatus结果
 * taskNo: 请求的序号，请求时的序号
 * errCode: 本次请求的返回值
 * errMsg: 错误信息
 * status: JdoFileStatusList，本次请求获取到的FileStatus信息
 */
@SuppressWarnings("unused")
public final class JdoGetFileStatusBatchResultInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusBatchResultInfoProto getRootAsJdoGetFileStatusBatchResultInfoProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusBatchResultInfoProto(_bb, new JdoGetFileStatusBatchResultInfoProto()); }
  /**
   * The four bytes at the buffer's position are an offset to the root table, so a stored 12 with
   * position 0 puts the table at byte 12. The byte order must be set before that read, or the
   * offset is misread.
   */
  public static JdoGetFileStatusBatchResultInfoProto getRootAsJdoGetFileStatusBatchResultInfoProto(ByteBuffer _bb, JdoGetFileStatusBatchResultInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusBatchResultInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 (offset = 4 + 2 × slot), matching addTaskNo. An absent slot reads as
   * 0, so a task number of 0 and a missing one look the same.
   */
  public int taskNo() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only overwrites in place and returns false when the slot was never written, for example when 0
   * was left out as the default, since the buffer has no room to add a field.
   */
  public boolean mutateTaskNo(int taskNo) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, taskNo); return true; } else { return false; } }
  public int errCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateErrCode(int errCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  public String errMsg() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMsgAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errMsgInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Slot 3 holds the bytes of a nested buffer, so this string view and the two byte-buffer views
   * return those raw bytes; statusAsJdoFileStatusList gives the decoded form.
   */
  public String status() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer statusInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoFileStatusListProto statusAsJdoFileStatusList() { return statusAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * __vector gives the start of the byte vector, which begins with the nested buffer's root
   * offset, and __indirect follows it to the inner table, read from the same bb.
   */
  public JdoFileStatusListProto statusAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileStatusBatchResultInfoProto(FlatBufferBuilder builder,
      int taskNo,
      int errCode,
      int errMsgOffset,
      int statusOffset) {
    // All four offsets must already exist in the builder, since nothing else may be built between
    // startTable and endTable. The add calls can come in any order because each names its own
    // slot.
    builder.startTable(4);
    JdoGetFileStatusBatchResultInfoProto.addStatus(builder, statusOffset);
    JdoGetFileStatusBatchResultInfoProto.addErrMsg(builder, errMsgOffset);
    JdoGetFileStatusBatchResultInfoProto.addErrCode(builder, errCode);
    JdoGetFileStatusBatchResultInfoProto.addTaskNo(builder, taskNo);
    return JdoGetFileStatusBatchResultInfoProto.endJdoGetFileStatusBatchResultInfoProto(builder);
  }

  public static void startJdoGetFileStatusBatchResultInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addTaskNo(FlatBufferBuilder builder, int taskNo) { builder.addInt(0, taskNo, 0); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(1, errCode, 0); }
  /**
   * Offset 0 equals the default, so a field passed as 0 (as pack does for a null message) is left
   * out and errMsg() returns null.
   */
  public static void addErrMsg(FlatBufferBuilder builder, int errMsgOffset) { builder.addOffset(2, errMsgOffset, 0); }
  public static void addStatus(FlatBufferBuilder builder, int statusOffset) { builder.addOffset(3, statusOffset, 0); }
  public static int endJdoGetFileStatusBatchResultInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusBatchResultInfoProto get(int j) { return get(new JdoGetFileStatusBatchResultInfoProto(), j); }
    /**
     * __element(j) locates the j-th 4-byte offset slot, and __indirect turns it into the table's
     * position.
     */
    public JdoGetFileStatusBatchResultInfoProto get(JdoGetFileStatusBatchResultInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusBatchResultInfo unpack() {
    JdoGetFileStatusBatchResultInfo _o = new JdoGetFileStatusBatchResultInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusBatchResultInfo _o) {
    int _oTaskNo = taskNo();
    _o.setTaskNo(_oTaskNo);
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMsg = errMsg();
    _o.setErrMsg(_oErrMsg);
    JdoFileStatusListProto _oStatus = statusAsJdoFileStatusList();
    // A missing status slot yields null here rather than an empty list.
    _o.setStatus(_oStatus != null ? _oStatus.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusBatchResultInfo _o) {
    if (_o == null) return 0;
    int _errMsg = _o.getErrMsg() == null ? 0 : builder.createString(_o.getErrMsg());
    int _status =0;
    if (_o.getStatus() != null) {
        // The list is finished as its own root buffer, so it is built in a builder from the
        // factory and its bytes are copied into the outer builder as a byte vector.
        FlatBufferBuilder statusBuilder = FlatBufferBuilderFactory.getBuilder();
        int statusBuilderOffset = JdoFileStatusListProto.pack(statusBuilder, _o.getStatus());
        statusBuilder.finish(statusBuilderOffset);
        java.nio.ByteBuffer statusBuffer = statusBuilder.dataBuffer();
        // This copy must happen before createJdoGetFileStatusBatchResultInfoProto starts the
        // table.
        _status = builder.createString(statusBuffer);
    }
    return createJdoGetFileStatusBatchResultInfoProto(
      builder,
      _o.getTaskNo(),
      _o.getErrCode(),
      _errMsg,
      _status);
  }
}
