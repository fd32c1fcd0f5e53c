/*
 * Reads and writes the request for a paged user-to-groups mapping listing as a FlatBuffers table
 * with three slots: a 64-bit page size, a marker string and a nested extra-options list kept as a
 * byte vector. Reading goes through getRootAs or __assign and lazy field accessors over the shared
 * buffer. pack creates the marker string and the nested options bytes before opening the table,
 * and unpack copies the fields into a JdoListUserGroupsMappingsRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListUserGroupsMappingsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListUserGroupsMappingsRequestProto getRootAsJdoListUserGroupsMappingsRequestProto(ByteBuffer _bb) { return getRootAsJdoListUserGroupsMappingsRequestProto(_bb, new JdoListUserGroupsMappingsRequestProto()); }
  /**
   * Reads the root offset stored at the buffer's current position and adds that position to it.
   * Little-endian order is forced on the caller's buffer because every later field read relies on
   * it.
   */
  public static JdoListUserGroupsMappingsRequestProto getRootAsJdoListUserGroupsMappingsRequestProto(ByteBuffer _bb, JdoListUserGroupsMappingsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListUserGroupsMappingsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 at vtable offset 4 holds the value. A missing field reads as 0, the same value
   * addMaxKeys skips writing.
   */
  public long maxKeys() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * A maxKeys of 0 was never stored, so it cannot be mutated. In that case this returns false and
   * the buffer stays as it was.
   */
  public boolean mutateMaxKeys(long maxKeys) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, maxKeys); return true; } else { return false; } }
  public String marker() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Offset 8 is slot 2. The byte vector holds a complete nested buffer, and __indirect follows its
   * root offset to the options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoListUserGroupsMappingsRequestProto(FlatBufferBuilder builder,
      long maxKeys,
      int markerOffset,
      int extraOptionsListOffset) {
    // The 8-byte long goes in before the two 4-byte offsets to reduce alignment padding. Both
    // offsets must have been created before startTable.
    builder.startTable(3);
    JdoListUserGroupsMappingsRequestProto.addMaxKeys(builder, maxKeys);
    JdoListUserGroupsMappingsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoListUserGroupsMappingsRequestProto.addMarker(builder, markerOffset);
    return JdoListUserGroupsMappingsRequestProto.endJdoListUserGroupsMappingsRequestProto(builder);
  }

  public static void startJdoListUserGroupsMappingsRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addMaxKeys(FlatBufferBuilder builder, long maxKeys) { builder.addLong(0, maxKeys, 0L); }
  /**
   * A marker offset of 0 means no string, and the field is omitted.
   */
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(1, markerOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoListUserGroupsMappingsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListUserGroupsMappingsRequestProto get(int j) { return get(new JdoListUserGroupsMappingsRequestProto(), j); }
    public JdoListUserGroupsMappingsRequestProto get(JdoListUserGroupsMappingsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListUserGroupsMappingsRequest unpack() {
    JdoListUserGroupsMappingsRequest _o = new JdoListUserGroupsMappingsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Missing fields come back as 0 or null and overwrite whatever _o held before.
   */
  public void unpackTo(JdoListUserGroupsMappingsRequest _o) {
    long _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    String _oMarker = marker();
    _o.setMarker(_oMarker);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoListUserGroupsMappingsRequest _o) {
    if (_o == null) return 0;
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoListUserGroupsMappingsRequestProto(
      builder,
      _o.getMaxKeys(),
      _marker,
      _extraOptionsList);
  }
}
