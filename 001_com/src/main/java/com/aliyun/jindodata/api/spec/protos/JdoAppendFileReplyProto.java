/*
 * Reads and writes an append-file reply as a FlatBuffers table holding one 64-bit position.
 * getRootAsJdoAppendFileReplyProto locates the table in a little-endian buffer. position and
 * mutatePosition read the stored value or overwrite it in place. pack and unpack convert between
 * the table and a JdoAppendFileReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoAppendFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAppendFileReplyProto getRootAsJdoAppendFileReplyProto(ByteBuffer _bb) { return getRootAsJdoAppendFileReplyProto(_bb, new JdoAppendFileReplyProto()); }
  public static JdoAppendFileReplyProto getRootAsJdoAppendFileReplyProto(ByteBuffer _bb, JdoAppendFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAppendFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns 0L when the field is absent, so a stored 0 and a missing field read the same.
   */
  public long position() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Only a field that is present can be overwritten. addPosition leaves out the default 0L, so a
   * reply built with position 0 has no slot, and this returns false without changing the buffer.
   */
  public boolean mutatePosition(long position) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, position); return true; } else { return false; } }

  public static int createJdoAppendFileReplyProto(FlatBufferBuilder builder,
      long position) {
    builder.startTable(1);
    JdoAppendFileReplyProto.addPosition(builder, position);
    return JdoAppendFileReplyProto.endJdoAppendFileReplyProto(builder);
  }

  public static void startJdoAppendFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * The default is 0L, so a position of 0 is not written unless the builder forces defaults; e.g.
   * pack with position 0 leaves slot 0 empty.
   */
  public static void addPosition(FlatBufferBuilder builder, long position) { builder.addLong(0, position, 0L); }
  public static int endJdoAppendFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public final static class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAppendFileReplyProto get(int j) { return get(new JdoAppendFileReplyProto(), j); }
    public JdoAppendFileReplyProto get(JdoAppendFileReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoAppendFileReply unpack() {
    JdoAppendFileReply _o = new JdoAppendFileReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoAppendFileReply _o) {
    long _oPosition = position();
    _o.setPosition(_oPosition);
  }
  public static int pack(FlatBufferBuilder builder, JdoAppendFileReply _o) {
    // A null reply packs as offset 0. No strings or vectors are needed, so the table is built
    // directly.
    if (_o == null) return 0;
    return createJdoAppendFileReplyProto(
      builder,
      _o.getPosition());
  }
}
