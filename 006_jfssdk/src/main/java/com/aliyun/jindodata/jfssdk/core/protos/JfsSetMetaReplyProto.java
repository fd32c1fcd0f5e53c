/*
 * Reads and writes a set-meta reply as a FlatBuffers table with one string slot, ret.
 * getRootAsJfsSetMetaReplyProto positions the view on a received buffer, ret reads the slot, and
 * unpack copies it into a JfsSetMetaReply. pack creates the string and then builds the one-slot
 * table through createJfsSetMetaReplyProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsSetMetaReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetMetaReplyProto getRootAsJfsSetMetaReplyProto(ByteBuffer _bb) { return getRootAsJfsSetMetaReplyProto(_bb, new JfsSetMetaReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the int at the current position to that
   * position to reach the root table; position 8 plus a stored 16 gives 24.
   */
  public static JfsSetMetaReplyProto getRootAsJfsSetMetaReplyProto(ByteBuffer _bb, JfsSetMetaReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetMetaReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null when slot 4 is absent, which is how a reply packed from a null ret reads back.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsSetMetaReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    // The string offset must be created before startTable. An offset of 0 equals the default and
    // leaves the slot absent.
    builder.startTable(1);
    JfsSetMetaReplyProto.addRet(builder, retOffset);
    return JfsSetMetaReplyProto.endJfsSetMetaReplyProto(builder);
  }

  public static void startJfsSetMetaReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJfsSetMetaReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetMetaReplyProto get(int j) { return get(new JfsSetMetaReplyProto(), j); }
    public JfsSetMetaReplyProto get(JfsSetMetaReplyProto obj, int j) {  return obj.__assign(JfsSetMetaReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsSetMetaReply unpack() {
    JfsSetMetaReply _o = new JfsSetMetaReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsSetMetaReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }

  public static int pack(FlatBufferBuilder builder, JfsSetMetaReply _o) {
    // A null reply gives 0, so a caller sees no table.
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJfsSetMetaReplyProto(
      builder,
      _ret);
  }
}
