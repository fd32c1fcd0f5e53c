/*
 * Reads, writes and converts a FlatBuffers table holding one batch listing result: a task number,
 * an error code, an error message and a file status list. Readers wrap a little-endian buffer
 * through getRoot and read each field through its vtable slot, falling back to 0 or null when the
 * slot is absent. Writers either call create in one go, or start, add and end in that order, with
 * every string or nested offset made before the table is started. unpack copies the fields into a
 * mutable JdoListDirBatchResultInfo, and pack builds the table back from one, storing the status
 * list as a separately finished nested buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListDirBatchResultInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListDirBatchResultInfoProto getRootAsJdoListDirBatchResultInfoProto(ByteBuffer _bb) { return getRootAsJdoListDirBatchResultInfoProto(_bb, new JdoListDirBatchResultInfoProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so adding the position gives the absolute table start; the caller's buffer is
   * switched to little-endian as a side effect.
   */
  public static JdoListDirBatchResultInfoProto getRootAsJdoListDirBatchResultInfoProto(ByteBuffer _bb, JdoListDirBatchResultInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Repoints this object at another table without allocating, so one instance can be reused while
   * walking many tables.
   */
  public JdoListDirBatchResultInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0; __offset returns 0 when the field was never written, which is also
   * the case when 0 was added and the builder skipped the default, so both read as 0.
   */
  public int taskNo() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only if the field exists in the buffer; an omitted field has no bytes to
   * overwrite, so this returns false and reads stay 0.
   */
  public boolean mutateTaskNo(int taskNo) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, taskNo); return true; } else { return false; } }
  public int errCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateErrCode(int errCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  public String errMsg() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMsgAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errMsgInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Slot 10 holds a byte vector that contains a whole finished buffer; as a String those bytes are
   * decoded as UTF-8, while statusListAsJdoFileStatusList reads the same bytes as a table.
   */
  public String statusList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoFileStatusListProto statusListAsJdoFileStatusList() { return statusListAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * __vector gives the start of the embedded bytes and __indirect follows the root offset written
   * there, so the result is the nested buffer's root table inside this same ByteBuffer; null when
   * the field is absent.
   */
  public JdoFileStatusListProto statusListAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoListDirBatchResultInfoProto(FlatBufferBuilder builder,
      int taskNo,
      int errCode,
      int errMsgOffset,
      int statusListOffset) {
    // Fields are added from last to first; readers find each one through its vtable slot, so the
    // add order does not change what is read.
    builder.startTable(4);
    JdoListDirBatchResultInfoProto.addStatusList(builder, statusListOffset);
    JdoListDirBatchResultInfoProto.addErrMsg(builder, errMsgOffset);
    JdoListDirBatchResultInfoProto.addErrCode(builder, errCode);
    JdoListDirBatchResultInfoProto.addTaskNo(builder, taskNo);
    return JdoListDirBatchResultInfoProto.endJdoListDirBatchResultInfoProto(builder);
  }

  public static void startJdoListDirBatchResultInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Passing default 0 lets the builder omit a zero value, which readers then report as 0 anyway.
   */
  public static void addTaskNo(FlatBufferBuilder builder, int taskNo) { builder.addInt(0, taskNo, 0); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(1, errCode, 0); }
  public static void addErrMsg(FlatBufferBuilder builder, int errMsgOffset) { builder.addOffset(2, errMsgOffset, 0); }
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(3, statusListOffset, 0); }
  public static int endJdoListDirBatchResultInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of offsets to these tables, resolving element j's stored relative offset to the
   * table it points at.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListDirBatchResultInfoProto get(int j) { return get(new JdoListDirBatchResultInfoProto(), j); }
    public JdoListDirBatchResultInfoProto get(JdoListDirBatchResultInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListDirBatchResultInfo unpack() {
    JdoListDirBatchResultInfo _o = new JdoListDirBatchResultInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListDirBatchResultInfo _o) {
    int _oTaskNo = taskNo();
    _o.setTaskNo(_oTaskNo);
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMsg = errMsg();
    _o.setErrMsg(_oErrMsg);
    JdoFileStatusListProto _oStatusList = statusListAsJdoFileStatusList();
    // A missing status list stays null instead of becoming an empty list.
    _o.setStatusList(_oStatusList != null ? _oStatusList.unpack() : null);
  }
  /**
   * Returns 0 for a null object, the same offset the add methods treat as an absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoListDirBatchResultInfo _o) {
    if (_o == null) return 0;
    int _errMsg = _o.getErrMsg() == null ? 0 : builder.createString(_o.getErrMsg());
    int _statusList = 0;
    if (_o.getStatusList() != null) {
      // The status list is packed into its own builder and finished, then its bytes are copied
      // into this builder as a byte vector; this happens before create opens the outer table,
      // which must not be open while the vector is written.
      FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
      int statusListBuilderOffset = JdoFileStatusListProto.pack(statusListBuilder, _o.getStatusList());
      statusListBuilder.finish(statusListBuilderOffset);
      ByteBuffer statusListBuffer = statusListBuilder.dataBuffer();
      _statusList = builder.createString(statusListBuffer);
    }
    return createJdoListDirBatchResultInfoProto(
      builder,
      _o.getTaskNo(),
      _o.getErrCode(),
      _errMsg,
      _statusList);
  }
}
