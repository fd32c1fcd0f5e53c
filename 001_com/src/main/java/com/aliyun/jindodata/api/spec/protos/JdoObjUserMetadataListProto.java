/*
 * Stores a list of user metadata entries as a FlatBuffers table holding one vector of offsets to
 * JdoObjUserMetadataProto tables, and converts it to and from JdoObjUserMetadataList. Reading
 * resolves each entry through the vector on demand. Writing packs every entry first, then builds
 * the vector from their offsets, then opens the table. The builder needs this order because
 * nothing can be created while a vector or table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjUserMetadataListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjUserMetadataListProto getRootAsJdoObjUserMetadataListProto(ByteBuffer _bb) { return getRootAsJdoObjUserMetadataListProto(_bb, new JdoObjUserMetadataListProto()); }
  public static JdoObjUserMetadataListProto getRootAsJdoObjUserMetadataListProto(ByteBuffer _bb, JdoObjUserMetadataListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjUserMetadataListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoObjUserMetadataProto metaEntries(int j) { return metaEntries(new JdoObjUserMetadataProto(), j); }
  /**
   * Each vector element is a 4-byte relative offset, so entry j lives at __vector(o) + j * 4, and
   * __indirect follows that offset to the entry's table. j must lie between 0 and
   * metaEntriesLength() - 1, because no range check is made here. An absent vector yields null.
   */
  public JdoObjUserMetadataProto metaEntries(JdoObjUserMetadataProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int metaEntriesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoObjUserMetadataProto.Vector metaEntriesVector() { return metaEntriesVector(new JdoObjUserMetadataProto.Vector()); }
  public JdoObjUserMetadataProto.Vector metaEntriesVector(JdoObjUserMetadataProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjUserMetadataListProto(FlatBufferBuilder builder,
      int meta_entriesOffset) {
    builder.startTable(1);
    JdoObjUserMetadataListProto.addMetaEntries(builder, meta_entriesOffset);
    return JdoObjUserMetadataListProto.endJdoObjUserMetadataListProto(builder);
  }

  public static void startJdoObjUserMetadataListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addMetaEntries(FlatBufferBuilder builder, int metaEntriesOffset) { builder.addOffset(0, metaEntriesOffset, 0); }
  /**
   * The builder writes backwards from the end of its buffer, so offsets are added from last to
   * first to leave data[0] at index 0. For {a, b, c} the calls add c, b, a, and a read of index 0
   * returns a. The startVector arguments are element size 4, the count, and 4-byte alignment.
   */
  public static int createMetaEntriesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startMetaEntriesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjUserMetadataListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjUserMetadataListProto get(int j) { return get(new JdoObjUserMetadataListProto(), j); }
    public JdoObjUserMetadataListProto get(JdoObjUserMetadataListProto obj, int j) {  return obj.__assign(JdoObjUserMetadataListProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjUserMetadataList unpack() {
    JdoObjUserMetadataList _o = new JdoObjUserMetadataList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjUserMetadataList _o) {
    // An absent vector gives length 0, so the result is an empty array, not null. Packing a holder
    // whose array is null and unpacking it again therefore yields an empty array. Each entry is
    // unpacked into a new JdoObjUserMetadata.
    JdoObjUserMetadata[] _oMetaEntries = new JdoObjUserMetadata[metaEntriesLength()];
    for (int _j = 0; _j < metaEntriesLength(); ++_j) {_oMetaEntries[_j] = (metaEntries(_j) != null ? metaEntries(_j).unpack() : null);}
    _o.setMetaEntries(_oMetaEntries);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjUserMetadataList _o) {
    if (_o == null) return 0;
    int _metaEntries = 0;
    if (_o.getMetaEntries() != null) {
      int[] __metaEntries = new int[_o.getMetaEntries().length];
      int _j = 0;
      // Entries are packed one by one before startVector, since each one creates its own strings
      // and table.
      for (JdoObjUserMetadata _e : _o.getMetaEntries()) { __metaEntries[_j] = JdoObjUserMetadataProto.pack(builder, _e); _j++;}
      _metaEntries = createMetaEntriesVector(builder, __metaEntries);
    }
    return createJdoObjUserMetadataListProto(
      builder,
      _metaEntries);
  }
}
