/*
 * Maps the one-field FlatBuffers table for a remove-path reply, which holds an optional ret
 * string, to and from the plain JdoRemovePathReply object. A view is bound to a little-endian
 * buffer and decodes the field lazily. pack builds the string first, because it cannot be created
 * while a table is open, and then writes the table with createJdoRemovePathReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * JdoRemovePathReply
 */
@SuppressWarnings("unused")
public final class JdoRemovePathReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemovePathReplyProto getRootAsJdoRemovePathReplyProto(ByteBuffer _bb) { return getRootAsJdoRemovePathReplyProto(_bb, new JdoRemovePathReplyProto()); }
  /**
   * The root uoffset at the current position is added to that position to find the table. The
   * buffer's byte order is switched to little-endian as a side effect.
   */
  public static JdoRemovePathReplyProto getRootAsJdoRemovePathReplyProto(ByteBuffer _bb, JdoRemovePathReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemovePathReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 in the vtable is slot 0, the slot that addRet writes. A missing field gives null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoRemovePathReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    addRet(builder, retOffset);
    return endJdoRemovePathReplyProto(builder);
  }

  public static void startJdoRemovePathReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoRemovePathReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemovePathReplyProto get(int j) { return get(new JdoRemovePathReplyProto(), j); }
    /**
     * __element(j) finds the j-th stored offset and __indirect follows it to the table, which is
     * bound into the given reusable object.
     */
    public JdoRemovePathReplyProto get(JdoRemovePathReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRemovePathReply unpack() {
    JdoRemovePathReply _o = new JdoRemovePathReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemovePathReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemovePathReply _o) {
    if (_o == null) return 0;
    // A null string is written as offset 0. Because that equals the default, the slot is omitted
    // and reads back as null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoRemovePathReplyProto(
      builder,
      _ret);
  }
}
