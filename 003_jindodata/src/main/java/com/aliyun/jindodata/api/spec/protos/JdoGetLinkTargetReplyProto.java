/*
 * Maps the mutable JdoGetLinkTargetReply to and from a FlatBuffers table whose only field is a
 * target path string. A reader binds to a little-endian buffer through getRootAs, and targetPath()
 * resolves the field through the vtable. pack writes the string into the builder first and only
 * then opens the table, because FlatBuffers does not allow nested objects to be created while a
 * table is being built.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetLinkTargetReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetLinkTargetReplyProto getRootAsJdoGetLinkTargetReplyProto(ByteBuffer _bb) { return getRootAsJdoGetLinkTargetReplyProto(_bb, new JdoGetLinkTargetReplyProto()); }
  /**
   * The leading int is the root offset relative to the buffer's position, so the table starts at
   * that position plus the offset. Note that the caller's buffer order is changed to
   * little-endian.
   */
  public static JdoGetLinkTargetReplyProto getRootAsJdoGetLinkTargetReplyProto(ByteBuffer _bb, JdoGetLinkTargetReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetLinkTargetReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * If slot 4 has vtable offset 0, the field is absent and the result is null rather than an empty
   * string.
   */
  public String targetPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer targetPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer targetPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetLinkTargetReplyProto(FlatBufferBuilder builder,
      int targetPathOffset) {
    builder.startTable(1);
    JdoGetLinkTargetReplyProto.addTargetPath(builder, targetPathOffset);
    return JdoGetLinkTargetReplyProto.endJdoGetLinkTargetReplyProto(builder);
  }

  public static void startJdoGetLinkTargetReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Because the default is 0, addOffset skips an offset of 0. A null target path therefore leaves
   * no field in the table.
   */
  public static void addTargetPath(FlatBufferBuilder builder, int targetPathOffset) { builder.addOffset(0, targetPathOffset, 0); }
  public static int endJdoGetLinkTargetReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetLinkTargetReplyProto get(int j) { return get(new JdoGetLinkTargetReplyProto(), j); }
    /**
     * The element stores a relative offset to its table, and __indirect turns it into an absolute
     * position. Reusing obj avoids one allocation per element.
     */
    public JdoGetLinkTargetReplyProto get(JdoGetLinkTargetReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetLinkTargetReply unpack() {
    JdoGetLinkTargetReply _o = new JdoGetLinkTargetReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetLinkTargetReply _o) {
    String _oTargetPath = targetPath();
    _o.setTargetPath(_oTargetPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetLinkTargetReply _o) {
    if (_o == null) return 0;
    // Passing 0 for a null path keeps the round trip exact: the field is omitted, so unpack sets
    // null again.
    int _targetPath = _o.getTargetPath() == null ? 0 : builder.createString(_o.getTargetPath());
    return createJdoGetLinkTargetReplyProto(
      builder,
      _targetPath);
  }
}
