/*
 * Reads and writes a one-field FlatBuffers table holding an optional string, and converts between
 * it and the plain JdoCacheReply object. Reading starts at getRootAsJdoCacheReplyProto, which
 * positions this view on the buffer; ret then finds the field through the vtable. Writing goes
 * through pack, which creates the string before createJdoCacheReplyProto opens the table, adds the
 * offset and closes it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCacheReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCacheReplyProto getRootAsJdoCacheReplyProto(ByteBuffer _bb) { return getRootAsJdoCacheReplyProto(_bb, new JdoCacheReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian order, then reads the root offset stored at the
   * current position and adds that position to locate the table. For example, a stored 12 at
   * position 0 places the table at 12.
   */
  public static JdoCacheReplyProto getRootAsJdoCacheReplyProto(ByteBuffer _bb, JdoCacheReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCacheReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is the first field. A lookup result of 0 means the field was never written, so
   * null is returned.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoCacheReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoCacheReplyProto.addRet(builder, retOffset);
    return JdoCacheReplyProto.endJdoCacheReplyProto(builder);
  }

  public static void startJdoCacheReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Field index 0 maps to slot 4. With a default of 0, an offset of 0 is not stored at all.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoCacheReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCacheReplyProto get(int j) { return get(new JdoCacheReplyProto(), j); }
    public JdoCacheReplyProto get(JdoCacheReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoCacheReply unpack() {
    JdoCacheReply _o = new JdoCacheReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCacheReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoCacheReply _o) {
    if (_o == null) return 0;
    // The string has to be built before startTable runs inside createJdoCacheReplyProto, because
    // FlatBuffers does not allow creating objects while a table is open. A null ret becomes offset
    // 0, which leaves the field out, so unpack yields null again.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoCacheReplyProto(
      builder,
      _ret);
  }
}
