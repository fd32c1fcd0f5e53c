/*
 * Reads and writes a request for listing corrupt file blocks as a FlatBuffers table with four
 * slots: a path string, a marker string, an int maximum key count and a nested extra-options table
 * held in a byte vector. getRootAsJdoGetListingCorruptFileBlocksRequestProto places a reader over
 * a buffer, its accessors resolve fields through the vtable, and unpack copies them into a
 * JdoGetListingCorruptFileBlocksRequest. pack does the reverse. It writes both strings and the
 * nested table first, then passes their offsets to
 * createJdoGetListingCorruptFileBlocksRequestProto, which opens, fills and closes the table in one
 * step.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetListingCorruptFileBlocksRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetListingCorruptFileBlocksRequestProto getRootAsJdoGetListingCorruptFileBlocksRequestProto(ByteBuffer _bb) { return getRootAsJdoGetListingCorruptFileBlocksRequestProto(_bb, new JdoGetListingCorruptFileBlocksRequestProto()); }
  /**
   * Sets little-endian order, then adds the root offset stored at the buffer's position to that
   * position to find the table; getInt here is absolute, so the buffer's position is not moved.
   */
  public static JdoGetListingCorruptFileBlocksRequestProto getRootAsJdoGetListingCorruptFileBlocksRequestProto(ByteBuffer _bb, JdoGetListingCorruptFileBlocksRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetListingCorruptFileBlocksRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot n sits at vtable offset 4 + 2n, so path is at 4, marker at 6, maxKeys (slot 2) at 8 and
   * the options list (slot 3) at 10; an absent string gives null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String marker() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns 0 both when max_keys was written as 0 and when it was never written, so callers cannot
   * tell the two apart.
   */
  public int maxKeys() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only overwrites a value already stored; a 0 written under the builder's default of 0 is
   * normally omitted, and then this returns false.
   */
  public boolean mutateMaxKeys(int max_keys) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, max_keys); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the byte vector to the root offset of the buffer stored inside it, which gives a
   * nested table view that shares this object's buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetListingCorruptFileBlocksRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int markerOffset,
      int max_keys,
      int extra_options_listOffset) {
    // Takes offsets already created by the same builder, because FlatBufferBuilder does not allow
    // building any string or table between startTable and endTable.
    builder.startTable(4);
    JdoGetListingCorruptFileBlocksRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoGetListingCorruptFileBlocksRequestProto.addMaxKeys(builder, max_keys);
    JdoGetListingCorruptFileBlocksRequestProto.addMarker(builder, markerOffset);
    JdoGetListingCorruptFileBlocksRequestProto.addPath(builder, pathOffset);
    return JdoGetListingCorruptFileBlocksRequestProto.endJdoGetListingCorruptFileBlocksRequestProto(builder);
  }

  public static void startJdoGetListingCorruptFileBlocksRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(1, markerOffset, 0); }
  /**
   * With a default of 0, a max_keys of 0 is not stored unless the builder forces defaults.
   */
  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(2, maxKeys, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoGetListingCorruptFileBlocksRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetListingCorruptFileBlocksRequestProto get(int j) { return get(new JdoGetListingCorruptFileBlocksRequestProto(), j); }
    /**
     * __element(j) is the position of the j-th offset in the vector, and __indirect follows it to
     * that element's table.
     */
    public JdoGetListingCorruptFileBlocksRequestProto get(JdoGetListingCorruptFileBlocksRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetListingCorruptFileBlocksRequest unpack() {
    var _o = new JdoGetListingCorruptFileBlocksRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetListingCorruptFileBlocksRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oMarker = marker();
    _o.setMarker(_oMarker);
    int _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetListingCorruptFileBlocksRequest _o) {
    if (_o == null) return 0;
    // Null strings become offset 0, which addOffset with default 0 skips, so unpack later reads
    // them back as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    FlatBufferBuilder extraOptionsListBuilder;
    ByteBuffer extraOptionsListBuffer;
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Builds the options table in a fresh builder and finishes it so that a root offset precedes
      // it, then stores those bytes as a byte vector in the outer builder.
      extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JdoExtraOptionsListProto.pack(extraOptionsListBuilder,_o.getExtraOptionsList()));
      extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetListingCorruptFileBlocksRequestProto(
      builder,
      _path,
      _marker,
      _o.getMaxKeys(),
      _extraOptionsList);
  }
}
