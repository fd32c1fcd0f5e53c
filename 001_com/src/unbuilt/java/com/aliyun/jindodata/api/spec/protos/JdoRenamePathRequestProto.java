/*
 * Reads and writes a rename-path request as a FlatBuffers table with three offset fields: source
 * path, destination path, and an extra-options field. The extra-options field holds a separately
 * finished nested buffer. Readers wrap a little-endian ByteBuffer and find each field through the
 * table's vtable, returning null when it is absent. pack first turns a JdoRenamePathRequest into
 * strings and a nested buffer, then builds the table with createJdoRenamePathRequestProto. unpack
 * walks the accessors back into a new JdoRenamePathRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoRenamePathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenamePathRequestProto getRootAsJdoRenamePathRequestProto(ByteBuffer _bb) { return getRootAsJdoRenamePathRequestProto(_bb, new JdoRenamePathRequestProto()); }
  /**
   * Sets little-endian order, then treats the int at the current position as a relative offset to
   * the root table; position 8 holding 16 gives a table at 24.
   */
  public static JdoRenamePathRequestProto getRootAsJdoRenamePathRequestProto(ByteBuffer _bb, JdoRenamePathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenamePathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field id n sits at vtable offset 4 + 2n, so srcPath is 4, dstPath 6 and extraOptionsList 8;
   * __offset gives 0 for a missing field, which becomes null here.
   */
  public String srcPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer srcPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer srcPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String dstPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dstPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer dstPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector points at the first data byte, and __indirect adds the nested buffer's root offset
   * stored there, so obj reads the nested root table in place inside the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRenamePathRequestProto(FlatBufferBuilder builder,
      int srcPathOffset,
      int dstPathOffset,
      int extraOptionsListOffset) {
    // Null children arrive as offset 0, which equals the default given to addOffset, so those
    // fields are left out of the table and read back as null.
    builder.startTable(3);
    JdoRenamePathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRenamePathRequestProto.addDstPath(builder, dstPathOffset);
    JdoRenamePathRequestProto.addSrcPath(builder, srcPathOffset);
    return JdoRenamePathRequestProto.endJdoRenamePathRequestProto(builder);
  }

  /**
   * The count 3 passed to startTable must cover the highest slot the add methods use, which is 2.
   */
  public static void startJdoRenamePathRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addSrcPath(FlatBufferBuilder builder, int srcPathOffset) { builder.addOffset(0, srcPathOffset, 0); }
  public static void addDstPath(FlatBufferBuilder builder, int dstPathOffset) { builder.addOffset(1, dstPathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoRenamePathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Each vector element holds a relative offset to a table, resolved with __indirect before the
   * accessor is positioned.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenamePathRequestProto get(int j) { return get(new JdoRenamePathRequestProto(), j); }
    public JdoRenamePathRequestProto get(JdoRenamePathRequestProto obj, int j) {  return obj.__assign(JdoRenamePathRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRenamePathRequest unpack() {
    JdoRenamePathRequest _o = new JdoRenamePathRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields leave null in the target, and the nested options are unpacked recursively only
   * when present.
   */
  public void unpackTo(JdoRenamePathRequest _o) {
    String _oSrcPath = srcPath();
    _o.setSrcPath(_oSrcPath);
    String _oDstPath = dstPath();
    _o.setDstPath(_oDstPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * A null request packs to offset 0, which a parent table then omits like any absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoRenamePathRequest _o) {
    if (_o == null) return 0;
    int _srcPath = _o.getSrcPath() == null ? 0 : builder.createString(_o.getSrcPath());
    int _dstPath = _o.getDstPath() == null ? 0 : builder.createString(_o.getDstPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are built and finished in their own builder, so they form a self-contained
      // buffer with a root offset that the reader later follows; their bytes are then copied in as
      // a byte string.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // All strings and the nested buffer exist before the table starts, as FlatBuffers does not
    // allow building other objects while a table is open.
    return createJdoRenamePathRequestProto(
      builder,
      _srcPath,
      _dstPath,
      _extraOptionsList);
  }
}
