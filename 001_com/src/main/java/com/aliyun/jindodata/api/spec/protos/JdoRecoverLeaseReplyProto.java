/*
 * Reads and writes a one-field FlatBuffers table that holds an optional ret string, and converts
 * it to and from the plain JdoRecoverLeaseReply object. Reading binds a table view to a buffer
 * through getRootAs or __assign and decodes the field only when it is asked for. Writing must
 * create the string in the builder before the table is opened, then add the field and close the
 * table, and pack follows that order.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * JdoRecoverLeaseReply
 */
@SuppressWarnings("unused")
public final class JdoRecoverLeaseReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRecoverLeaseReplyProto getRootAsJdoRecoverLeaseReplyProto(ByteBuffer _bb) { return getRootAsJdoRecoverLeaseReplyProto(_bb, new JdoRecoverLeaseReplyProto()); }
  /**
   * The table sits at the buffer's current position plus the offset stored there: position 0
   * holding 12 puts the table at byte 12. Setting little-endian order also changes the caller's
   * buffer.
   */
  public static JdoRecoverLeaseReplyProto getRootAsJdoRecoverLeaseReplyProto(ByteBuffer _bb, JdoRecoverLeaseReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Rebinding an existing instance lets one view object walk many tables without new allocations.
   */
  public JdoRecoverLeaseReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0. __offset returns 0 when the field was never written, and that
   * gives null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoRecoverLeaseReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    addRet(builder, retOffset);
    return endJdoRecoverLeaseReplyProto(builder);
  }

  public static void startJdoRecoverLeaseReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoRecoverLeaseReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRecoverLeaseReplyProto get(int j) { return get(new JdoRecoverLeaseReplyProto(), j); }
    public JdoRecoverLeaseReplyProto get(JdoRecoverLeaseReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRecoverLeaseReply unpack() {
    JdoRecoverLeaseReply _o = new JdoRecoverLeaseReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRecoverLeaseReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoRecoverLeaseReply _o) {
    if (_o == null) return 0;
    // A null ret becomes offset 0, the default that addOffset leaves out, so the field reads back
    // as null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoRecoverLeaseReplyProto(
      builder,
      _ret);
  }
}
