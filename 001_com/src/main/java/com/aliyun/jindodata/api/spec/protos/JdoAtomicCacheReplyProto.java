/*
 * Reads and writes the FlatBuffers table behind JdoAtomicCacheReply, which has one string field,
 * ret, in slot 0. Writing goes through pack, which creates the string first and then builds the
 * table with createJdoAtomicCacheReplyProto. Reading starts at getRootAsJdoAtomicCacheReplyProto,
 * and unpack copies the field into a new JdoAtomicCacheReply. A null ret becomes offset 0, the
 * field's default, so it is normally left out of the table, and ret() then returns null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoAtomicCacheReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAtomicCacheReplyProto getRootAsJdoAtomicCacheReplyProto(ByteBuffer _bb) { return getRootAsJdoAtomicCacheReplyProto(_bb, new JdoAtomicCacheReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian as a side effect. It then reads the int at the
   * buffer's current position as the root table offset, relative to that position: position 8 with
   * a stored 16 puts the table at 24.
   */
  public static JdoAtomicCacheReplyProto getRootAsJdoAtomicCacheReplyProto(ByteBuffer _bb, JdoAtomicCacheReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAtomicCacheReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0. __offset returns 0 when the slot is absent, which gives null here.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoAtomicCacheReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoAtomicCacheReplyProto.addRet(builder, retOffset);
    return JdoAtomicCacheReplyProto.endJdoAtomicCacheReplyProto(builder);
  }

  public static void startJdoAtomicCacheReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoAtomicCacheReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAtomicCacheReplyProto get(int j) { return get(new JdoAtomicCacheReplyProto(), j); }
    public JdoAtomicCacheReplyProto get(JdoAtomicCacheReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoAtomicCacheReply unpack() {
    JdoAtomicCacheReply _o = new JdoAtomicCacheReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoAtomicCacheReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  /**
   * Returns 0 for a null object, which a parent treats as the field's default. The string is
   * created before the table starts because FlatBuffers does not allow other objects to be built
   * while a table is open.
   */
  public static int pack(FlatBufferBuilder builder, JdoAtomicCacheReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoAtomicCacheReplyProto(
      builder,
      _ret);
  }
}
