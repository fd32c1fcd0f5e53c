/*
 * Encodes and decodes the get-xattr reply as a FlatBuffers table with one string field holding the
 * attribute value. pack creates the value string before opening the table, as the builder
 * requires, then adds it; unpack copies the decoded string into a JfsGetXattrReply.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetXattrReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetXattrReplyProto getRootAsJfsGetXattrReplyProto(ByteBuffer _bb) { return getRootAsJfsGetXattrReplyProto(_bb, new JfsGetXattrReplyProto()); }
  /**
   * Switches the buffer to little-endian, then locates the root table at the buffer position plus
   * the offset stored there.
   */
  public static JfsGetXattrReplyProto getRootAsJfsGetXattrReplyProto(ByteBuffer _bb, JfsGetXattrReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetXattrReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null when vtable slot 4 is empty, which is how a null value packed as offset 0 reads
   * back.
   */
  public String xAttrValue() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrValueAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xAttrValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsGetXattrReplyProto(FlatBufferBuilder builder,
      int xAttrValueOffset) {
    builder.startTable(1);
    JfsGetXattrReplyProto.addXAttrValue(builder, xAttrValueOffset);
    return JfsGetXattrReplyProto.endJfsGetXattrReplyProto(builder);
  }

  public static void startJfsGetXattrReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * The default of 0 means a zero offset is not written at all, leaving the field absent.
   */
  public static void addXAttrValue(FlatBufferBuilder builder, int xAttrValueOffset) { builder.addOffset(0, xAttrValueOffset, 0); }
  public static int endJfsGetXattrReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetXattrReplyProto get(int j) { return get(new JfsGetXattrReplyProto(), j); }
    /**
     * Reuses the caller's accessor: element j's offset is followed to its table and obj is
     * repositioned there.
     */
    public JfsGetXattrReplyProto get(JfsGetXattrReplyProto obj, int j) {  return obj.__assign(JfsGetXattrReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetXattrReply unpack() {
    JfsGetXattrReply _o = new JfsGetXattrReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetXattrReply _o) {
    String _oXAttrValue = xAttrValue();
    _o.setXAttrValue(_oXAttrValue);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetXattrReply _o) {
    // A null reply packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _xAttrValue = _o.getXAttrValue() == null ? 0 : builder.createString(_o.getXAttrValue());
    return createJfsGetXattrReplyProto(
      builder,
      _xAttrValue);
  }
}
