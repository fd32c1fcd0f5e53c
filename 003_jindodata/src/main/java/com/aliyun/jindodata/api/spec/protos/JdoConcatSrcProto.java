/*
 * Reads and writes a one-field table holding a path string and converts it to and from
 * JdoConcatSrc; it is also the element type of the vector in JdoConcatSrcListProto. Its Vector
 * wrapper and the list's accessors use __assign to rebind one accessor to each element table in
 * the shared buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoConcatSrcProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoConcatSrcProto getRootAsJdoConcatSrcProto(ByteBuffer _bb) { return getRootAsJdoConcatSrcProto(_bb, new JdoConcatSrcProto()); }
  /**
   * Reads the 4-byte root offset at the current position and adds that position; it also forces
   * little-endian order on the caller's buffer.
   */
  public static JdoConcatSrcProto getRootAsJdoConcatSrcProto(ByteBuffer _bb, JdoConcatSrcProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoConcatSrcProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null when slot 0 is absent, which is how a null path is stored.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoConcatSrcProto(FlatBufferBuilder builder,
      int pathOffset) {
    builder.startTable(1);
    JdoConcatSrcProto.addPath(builder, pathOffset);
    return JdoConcatSrcProto.endJdoConcatSrcProto(builder);
  }

  public static void startJdoConcatSrcProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static int endJdoConcatSrcProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoConcatSrcProto get(int j) { return get(new JdoConcatSrcProto(), j); }
    /**
     * __element(j) is the vector start plus j times the element size of 4, and __indirect turns
     * the stored relative offset into an absolute table position.
     */
    public JdoConcatSrcProto get(JdoConcatSrcProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoConcatSrc unpack() {
    JdoConcatSrc _o = new JdoConcatSrc();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoConcatSrc _o) {
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoConcatSrc _o) {
    // Returns 0 for a null holder, so a caller that puts the result in a table field leaves that
    // field absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoConcatSrcProto(
      builder,
      _path);
  }
}
