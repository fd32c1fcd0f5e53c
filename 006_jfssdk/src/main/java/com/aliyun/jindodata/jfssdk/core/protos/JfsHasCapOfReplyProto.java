/*
 * Reads and writes a one-field FlatBuffers table holding a single string, and converts it to and
 * from JfsHasCapOfReply. Reading starts at getRootAsJfsHasCapOfReplyProto, which binds an accessor
 * to a position in a buffer; ret() then looks up slot 0 and returns null when that field is
 * absent. Writing goes through pack, which creates the string before the table is started and then
 * calls createJfsHasCapOfReplyProto. The returned table offset still has to be finished by the
 * caller.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsHasCapOfReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsHasCapOfReplyProto getRootAsJfsHasCapOfReplyProto(ByteBuffer _bb) { return getRootAsJfsHasCapOfReplyProto(_bb, new JfsHasCapOfReplyProto()); }
  /**
   * Switches the buffer to little-endian, then reads the root offset at the current position and
   * adds that position: with position 8 and a stored 16, the table starts at 24. The caller's
   * buffer keeps the changed byte order afterwards.
   */
  public static JfsHasCapOfReplyProto getRootAsJfsHasCapOfReplyProto(ByteBuffer _bb, JfsHasCapOfReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsHasCapOfReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0; a zero result means the field was never written, so a null
   * ret round-trips as an absent field.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsHasCapOfReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JfsHasCapOfReplyProto.addRet(builder, retOffset);
    return JfsHasCapOfReplyProto.endJfsHasCapOfReplyProto(builder);
  }

  public static void startJfsHasCapOfReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJfsHasCapOfReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsHasCapOfReplyProto get(int j) { return get(new JfsHasCapOfReplyProto(), j); }
    public JfsHasCapOfReplyProto get(JfsHasCapOfReplyProto obj, int j) {  return obj.__assign(JfsHasCapOfReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsHasCapOfReply unpack() {
    JfsHasCapOfReply _o = new JfsHasCapOfReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsHasCapOfReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }

  public static int pack(FlatBufferBuilder builder, JfsHasCapOfReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJfsHasCapOfReplyProto(
      builder,
      _ret);
  }
}
