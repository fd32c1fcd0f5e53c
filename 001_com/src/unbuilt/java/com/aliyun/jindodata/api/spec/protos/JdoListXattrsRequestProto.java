/*
 * Reads and writes the request to list extended attributes of a path as a FlatBuffers table with
 * two offset slots: a path string and a nested extra-options list kept as a byte vector. Views
 * come from getRootAs or __assign over a shared ByteBuffer, and field accessors read on demand.
 * pack creates the path string and the nested options bytes before opening the table, and unpack
 * copies the fields into a JdoListXattrsRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListXattrsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListXattrsRequestProto getRootAsJdoListXattrsRequestProto(ByteBuffer _bb) { return getRootAsJdoListXattrsRequestProto(_bb, new JdoListXattrsRequestProto()); }
  /**
   * The root table sits at the stored offset plus the buffer's position. The caller's buffer is
   * switched to little-endian because field reads assume it.
   */
  public static JdoListXattrsRequestProto getRootAsJdoListXattrsRequestProto(ByteBuffer _bb, JdoListXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 is at vtable offset 4. A path that was never written reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Offset 6 is slot 1. The bytes hold a whole nested buffer whose root offset __indirect follows,
   * so the options are read without copying.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoListXattrsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Offsets must be created before startTable, because nothing else may be built while a table
    // is open. An offset of 0 drops that field.
    builder.startTable(2);
    JdoListXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoListXattrsRequestProto.addPath(builder, pathOffset);
    return JdoListXattrsRequestProto.endJdoListXattrsRequestProto(builder);
  }

  public static void startJdoListXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoListXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListXattrsRequestProto get(int j) { return get(new JdoListXattrsRequestProto(), j); }
    public JdoListXattrsRequestProto get(JdoListXattrsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListXattrsRequest unpack() {
    JdoListXattrsRequest _o = new JdoListXattrsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * A path or options list missing from the buffer sets null in _o.
   */
  public void unpackTo(JdoListXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoListXattrsRequest _o) {
    if (_o == null) return 0;
    // A null path gives offset 0, so addPath leaves the slot empty and it reads back as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoListXattrsRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
