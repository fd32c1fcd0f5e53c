/*
 * Encodes and decodes a request with two fields: path as a string, and extraOptionsList as a byte
 * string holding a complete JdoExtraOptionsListProto buffer. pack builds the nested buffer in its
 * own builder, copies its bytes in and then writes the table. unpackTo reads the nested bytes in
 * place and stores what their unpack returns. Unwritten fields stay null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;

public final class JdoIsFileClosedRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoIsFileClosedRequestProto getRootAsJdoIsFileClosedRequestProto(ByteBuffer _bb) { return getRootAsJdoIsFileClosedRequestProto(_bb, new JdoIsFileClosedRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian and reads the root table's offset from the int at
   * the buffer's position, relative to that position.
   */
  public static JdoIsFileClosedRequestProto getRootAsJdoIsFileClosedRequestProto(ByteBuffer _bb, JdoIsFileClosedRequestProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoIsFileClosedRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field index 0. A missing entry gives offset 0, so the result is null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Field index 1 is at slot 6. This accessor decodes the nested buffer's raw bytes as text, while
   * unpackTo uses the typed view below.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the embedded bytes, and __indirect follows the nested buffer's
   * root offset stored there. The view reads from this same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoIsFileClosedRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // extraOptionsList is added before path. Each call names its slot, so this order only changes
    // layout. Both offsets must already exist in builder.
    builder.startTable(2);
    JdoIsFileClosedRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoIsFileClosedRequestProto.addPath(builder, pathOffset);
    return JdoIsFileClosedRequestProto.endJdoIsFileClosedRequestProto(builder);
  }

  public static void startJdoIsFileClosedRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * A default of 0 means a zero offset is not written, and path then reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoIsFileClosedRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoIsFileClosedRequestProto get(int j) { return get(new JdoIsFileClosedRequestProto(), j); }
    /**
     * Follows the element's stored offset to a table and repoints obj at it, so callers can reuse
     * one object across elements.
     */
    public JdoIsFileClosedRequestProto get(JdoIsFileClosedRequestProto obj, int j) {  return obj.__assign(JdoIsFileClosedRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoIsFileClosedRequest unpack() {
    JdoIsFileClosedRequest _o = new JdoIsFileClosedRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoIsFileClosedRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing nested buffer stays null and is not turned into an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoIsFileClosedRequest _o) {
    // A null object packs to 0, meaning absent in any parent table.
    if (_o == null) return 0;
    // The path string is created before the table is opened, because the builder cannot add
    // strings while a table is in progress.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // Stays 0 unless options are present, so addExtraOptionsList then writes nothing.
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The nested table is packed and finished in its own builder, so its bytes start with their
      // own root offset, as extraOptionsListAsJdoExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished nested bytes from dataBuffer into builder as a byte
      // string.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Both child offsets are ready, so the table can now be opened, filled and closed in one step.
    return createJdoIsFileClosedRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
