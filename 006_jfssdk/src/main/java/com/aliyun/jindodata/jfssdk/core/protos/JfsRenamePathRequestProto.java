/*
 * Reads and writes a rename-path request as a FlatBuffers table with three slots: source path,
 * destination path, and extra options held as a nested finished buffer inside a byte string.
 * Reading starts at getRootAsJfsRenamePathRequestProto, which places the view on the root table.
 * The accessors then fetch each slot, and unpack copies them into a JfsRenamePathRequest. Writing
 * goes the other way: pack turns a JfsRenamePathRequest into child strings and then calls
 * createJfsRenamePathRequestProto, which wraps the start, add and end steps; the child strings
 * must exist before the table is started.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsRenamePathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsRenamePathRequestProto getRootAsJfsRenamePathRequestProto(ByteBuffer _bb) { return getRootAsJfsRenamePathRequestProto(_bb, new JfsRenamePathRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then treats the int at the current position as
   * a relative offset to the root table; with position 16 and a stored 12, the table starts at 28.
   */
  public static JfsRenamePathRequestProto getRootAsJfsRenamePathRequestProto(ByteBuffer _bb, JfsRenamePathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsRenamePathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0; __offset returns 0 when the slot is absent, so a path packed from null
   * reads back as null.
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
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The slot holds a byte string whose contents are a complete nested buffer. __vector gives the
   * start of those bytes and __indirect follows the root offset stored there, so the nested table
   * is read in place within the same buffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsRenamePathRequestProto(FlatBufferBuilder builder,
      int srcPathOffset,
      int dstPathOffset,
      int extraOptionsListOffset) {
    // Each add writes nothing when its value equals the default 0, so an offset of 0 leaves that
    // slot absent and the reader returns null for it.
    builder.startTable(3);
    JfsRenamePathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsRenamePathRequestProto.addDstPath(builder, dstPathOffset);
    JfsRenamePathRequestProto.addSrcPath(builder, srcPathOffset);
    return JfsRenamePathRequestProto.endJfsRenamePathRequestProto(builder);
  }

  public static void startJfsRenamePathRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addSrcPath(FlatBufferBuilder builder, int srcPathOffset) { builder.addOffset(0, srcPathOffset, 0); }
  public static void addDstPath(FlatBufferBuilder builder, int dstPathOffset) { builder.addOffset(1, dstPathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsRenamePathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsRenamePathRequestProto get(int j) { return get(new JfsRenamePathRequestProto(), j); }
    /**
     * Element j holds a relative offset, which __indirect resolves to the table's absolute start.
     * The one-argument get allocates a new view on each call; the two-argument form reuses obj.
     */
    public JfsRenamePathRequestProto get(JfsRenamePathRequestProto obj, int j) {  return obj.__assign(JfsRenamePathRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsRenamePathRequest unpack() {
    JfsRenamePathRequest _o = new JfsRenamePathRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsRenamePathRequest _o) {
    String _oSrcPath = srcPath();
    _o.setSrcPath(_oSrcPath);
    String _oDstPath = dstPath();
    _o.setDstPath(_oDstPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsRenamePathRequest _o) {
    // A null request yields offset 0, which a parent table would store as an absent field.
    if (_o == null) return 0;
    int _srcPath = _o.getSrcPath() == null ? 0 : builder.createString(_o.getSrcPath());
    int _dstPath = _o.getDstPath() == null ? 0 : builder.createString(_o.getDstPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing the options into a separate builder and finishing it gives a self-contained buffer
      // with its own root offset. Its bytes are then copied into this builder as a byte string,
      // the form extraOptionsListAsJfsExtraOptionsList reads back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsRenamePathRequestProto(
      builder,
      _srcPath,
      _dstPath,
      _extraOptionsList);
  }
}
