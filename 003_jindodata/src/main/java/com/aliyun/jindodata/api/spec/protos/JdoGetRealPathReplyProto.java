/*
 * Converts between the mutable JdoGetRealPathReply and a FlatBuffers table whose single field is a
 * path string. Decoding starts with getRootAs on a little-endian buffer, and realPath() then finds
 * the field through the vtable. Encoding in pack creates the string in the builder before the
 * table is opened, as FlatBuffers requires that no other object be built while a table is in
 * progress.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetRealPathReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetRealPathReplyProto getRootAsJdoGetRealPathReplyProto(ByteBuffer _bb) { return getRootAsJdoGetRealPathReplyProto(_bb, new JdoGetRealPathReplyProto()); }
  /**
   * Adding the buffer position to the leading relative root offset gives the absolute table start.
   * The caller's buffer is left set to little-endian.
   */
  public static JdoGetRealPathReplyProto getRootAsJdoGetRealPathReplyProto(ByteBuffer _bb, JdoGetRealPathReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetRealPathReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A zero vtable offset for slot 4 means the field was not written, so null is returned.
   */
  public String realPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer realPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer realPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetRealPathReplyProto(FlatBufferBuilder builder,
      int realPathOffset) {
    builder.startTable(1);
    JdoGetRealPathReplyProto.addRealPath(builder, realPathOffset);
    return JdoGetRealPathReplyProto.endJdoGetRealPathReplyProto(builder);
  }

  public static void startJdoGetRealPathReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * The default is 0, so a zero offset is not stored, and a null path yields a table with no
   * field.
   */
  public static void addRealPath(FlatBufferBuilder builder, int realPathOffset) { builder.addOffset(0, realPathOffset, 0); }
  public static int endJdoGetRealPathReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetRealPathReplyProto get(int j) { return get(new JdoGetRealPathReplyProto(), j); }
    /**
     * __indirect resolves the element's relative offset to its table, and the supplied obj is
     * reused instead of allocating a new accessor.
     */
    public JdoGetRealPathReplyProto get(JdoGetRealPathReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetRealPathReply unpack() {
    JdoGetRealPathReply _o = new JdoGetRealPathReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetRealPathReply _o) {
    String _oRealPath = realPath();
    _o.setRealPath(_oRealPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetRealPathReply _o) {
    if (_o == null) return 0;
    // A null realPath maps to offset 0, so the field is left out and unpack restores null.
    int _realPath = _o.getRealPath() == null ? 0 : builder.createString(_o.getRealPath());
    return createJdoGetRealPathReplyProto(
      builder,
      _realPath);
  }
}
