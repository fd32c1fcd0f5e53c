/*
 * Reads and writes a one-field binary table holding a link target string. getRootAs... places a
 * view on the caller's buffer, target() decodes the string on each call, and unpack copies it into
 * a JfsGetLinkTargetReply. pack creates the string before create opens the table, because the
 * string's offset has to exist first.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetLinkTargetReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetLinkTargetReplyProto getRootAsJfsGetLinkTargetReplyProto(ByteBuffer _bb) { return getRootAsJfsGetLinkTargetReplyProto(_bb, new JfsGetLinkTargetReplyProto()); }
  /**
   * The root offset is the little-endian int at the buffer's position, added to that position.
   * Position 0 with a stored 20 puts the table at byte 20.
   */
  public static JfsGetLinkTargetReplyProto getRootAsJfsGetLinkTargetReplyProto(ByteBuffer _bb, JfsGetLinkTargetReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetLinkTargetReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A new String is decoded on every call, and null means the field is absent.
   */
  public String target() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw bytes of the string without decoding them, or null when absent.
   */
  public ByteBuffer targetAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer targetInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsGetLinkTargetReplyProto(FlatBufferBuilder builder,
      int targetOffset) {
    builder.startTable(1);
    JfsGetLinkTargetReplyProto.addTarget(builder, targetOffset);
    return JfsGetLinkTargetReplyProto.endJfsGetLinkTargetReplyProto(builder);
  }

  public static void startJfsGetLinkTargetReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default and is not written.
   */
  public static void addTarget(FlatBufferBuilder builder, int targetOffset) { builder.addOffset(0, targetOffset, 0); }
  public static int endJfsGetLinkTargetReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetLinkTargetReplyProto get(int j) { return get(new JfsGetLinkTargetReplyProto(), j); }
    public JfsGetLinkTargetReplyProto get(JfsGetLinkTargetReplyProto obj, int j) {  return obj.__assign(JfsGetLinkTargetReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetLinkTargetReply unpack() {
    JfsGetLinkTargetReply _o = new JfsGetLinkTargetReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetLinkTargetReply _o) {
    String _oTarget = target();
    _o.setTarget(_oTarget);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetLinkTargetReply _o) {
    if (_o == null) return 0;
    // A null target gives offset 0, so the field is skipped and target() reads null after a round
    // trip.
    int _target = _o.getTarget() == null ? 0 : builder.createString(_o.getTarget());
    return createJfsGetLinkTargetReplyProto(
      builder,
      _target);
  }
}
