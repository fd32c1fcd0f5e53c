/*
 * Reads and writes a FlatBuffers table with one string field and converts between it and the plain
 * JdoGetXattrReply object. To read, getRootAs binds this accessor to a buffer, and then xAttrValue
 * or unpack fetches the string. To write, pack first creates the string and then uses the static
 * helpers to open, fill and end the table. An accessor holds only a buffer and a position, so one
 * instance can be rebound with __assign instead of allocating a new one.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetXattrReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrReplyProto getRootAsJdoGetXattrReplyProto(ByteBuffer _bb) { return getRootAsJdoGetXattrReplyProto(_bb, new JdoGetXattrReplyProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so adding the position gives the absolute table start; little-endian order is forced
   * because FlatBuffers stores every scalar that way.
   */
  public static JdoGetXattrReplyProto getRootAsJdoGetXattrReplyProto(ByteBuffer _bb, JdoGetXattrReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String xAttrValue() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrValueAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xAttrValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetXattrReplyProto(FlatBufferBuilder builder,
      int xAttrValueOffset) {
    builder.startTable(1);
    JdoGetXattrReplyProto.addXAttrValue(builder, xAttrValueOffset);
    return JdoGetXattrReplyProto.endJdoGetXattrReplyProto(builder);
  }

  public static void startJdoGetXattrReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Because the default is 0, an offset of 0 (no string) is not written, so the reader's
   * __offset(4) returns 0 and xAttrValue gives null.
   */
  public static void addXAttrValue(FlatBufferBuilder builder, int xAttrValueOffset) { builder.addOffset(0, xAttrValueOffset, 0); }
  public static int endJdoGetXattrReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrReplyProto get(int j) { return get(new JdoGetXattrReplyProto(), j); }
    public JdoGetXattrReplyProto get(JdoGetXattrReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrReply unpack() {
    JdoGetXattrReply _o = new JdoGetXattrReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetXattrReply _o) {
    String _oXAttrValue = xAttrValue();
    _o.setXAttrValue(_oXAttrValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrReply _o) {
    if (_o == null) return 0;
    int _xAttrValue = _o.getXAttrValue() == null ? 0 : builder.createString(_o.getXAttrValue());
    return createJdoGetXattrReplyProto(
      builder,
      _xAttrValue);
  }
}
