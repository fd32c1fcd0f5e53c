/*
 * Reads and writes the reply of a paged user-to-groups mapping listing as a FlatBuffers table with
 * three slots: a nested mapping list kept as a byte vector, a truncation flag and a next-marker
 * string. Readers place a view with getRootAs or __assign and then read fields lazily from the
 * shared ByteBuffer at bb_pos. pack writes the nested bytes and the marker string first and only
 * then builds the table. unpack copies the view into a plain JdoListUserGroupsMappingsReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListUserGroupsMappingsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListUserGroupsMappingsReplyProto getRootAsJdoListUserGroupsMappingsReplyProto(ByteBuffer _bb) { return getRootAsJdoListUserGroupsMappingsReplyProto(_bb, new JdoListUserGroupsMappingsReplyProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so a value of 12 read at position 0 puts the table at 12. Setting little-endian also
   * changes the caller's buffer, and every later read depends on it.
   */
  public static JdoListUserGroupsMappingsReplyProto getRootAsJdoListUserGroupsMappingsReplyProto(ByteBuffer _bb, JdoListUserGroupsMappingsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListUserGroupsMappingsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0, since offsets are 4 plus 2 per slot. __offset returns 0 when the
   * field was never written, which gives null.
   */
  public String userGroupsMappingList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userGroupsMappingListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userGroupsMappingListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileUserGroupsMappingListProto userGroupsMappingListAsJdoFileUserGroupsMappingList() { return userGroupsMappingListAsJdoFileUserGroupsMappingList(new JdoFileUserGroupsMappingListProto()); }
  /**
   * __vector(o) points at the first byte of the nested buffer, and __indirect follows that
   * buffer's own root offset, so the view reads the nested table in place.
   */
  public JdoFileUserGroupsMappingListProto userGroupsMappingListAsJdoFileUserGroupsMappingList(JdoFileUserGroupsMappingListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public boolean isTruncated() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Only a stored flag can be overwritten. A false passed to addIsTruncated equals its default and
   * is not stored, so mutating it later returns false and changes nothing.
   */
  public boolean mutateIsTruncated(boolean isTruncated) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(isTruncated?1:0)); return true; } else { return false; } }
  public String nextMarker() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextMarkerAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoListUserGroupsMappingsReplyProto(FlatBufferBuilder builder,
      int userGroupsMappingListOffset,
      boolean isTruncated,
      int nextMarkerOffset) {
    // The 4-byte offsets are added before the 1-byte flag so the builder needs less padding. The
    // slot numbers in the add methods, not this order, decide where each field lands.
    builder.startTable(3);
    JdoListUserGroupsMappingsReplyProto.addNextMarker(builder, nextMarkerOffset);
    JdoListUserGroupsMappingsReplyProto.addUserGroupsMappingList(builder, userGroupsMappingListOffset);
    JdoListUserGroupsMappingsReplyProto.addIsTruncated(builder, isTruncated);
    return JdoListUserGroupsMappingsReplyProto.endJdoListUserGroupsMappingsReplyProto(builder);
  }

  public static void startJdoListUserGroupsMappingsReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0 equals the default and is skipped, so the field stays absent and reads back as
   * null.
   */
  public static void addUserGroupsMappingList(FlatBufferBuilder builder, int userGroupsMappingListOffset) { builder.addOffset(0, userGroupsMappingListOffset, 0); }
  public static void addIsTruncated(FlatBufferBuilder builder, boolean isTruncated) { builder.addBoolean(1, isTruncated, false); }
  public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) { builder.addOffset(2, nextMarkerOffset, 0); }
  public static int endJdoListUserGroupsMappingsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListUserGroupsMappingsReplyProto get(int j) { return get(new JdoListUserGroupsMappingsReplyProto(), j); }
    /**
     * __element(j) is the position of the j-th vector slot, which holds an offset that __indirect
     * turns into the table's start.
     */
    public JdoListUserGroupsMappingsReplyProto get(JdoListUserGroupsMappingsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListUserGroupsMappingsReply unpack() {
    JdoListUserGroupsMappingsReply _o = new JdoListUserGroupsMappingsReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Every field of _o is overwritten, so an absent field sets null or false and does not keep an
   * earlier value.
   */
  public void unpackTo(JdoListUserGroupsMappingsReply _o) {
    JdoFileUserGroupsMappingListProto _oUserGroupsMappingList = userGroupsMappingListAsJdoFileUserGroupsMappingList();
    _o.setUserGroupsMappingList(_oUserGroupsMappingList != null ? _oUserGroupsMappingList.unpack() : null);
    boolean _oIsTruncated = isTruncated();
    _o.setIsTruncated(_oIsTruncated);
    String _oNextMarker = nextMarker();
    _o.setNextMarker(_oNextMarker);
  }
  public static int pack(FlatBufferBuilder builder, JdoListUserGroupsMappingsReply _o) {
    if (_o == null) return 0;
    int _userGroupsMappingList = 0;
    if (_o.getUserGroupsMappingList() != null) {
      FlatBufferBuilder userGroupsMappingListBuilder = FlatBufferBuilderFactory.getBuilder();
      int userGroupsMappingListBuilderOffset = JdoFileUserGroupsMappingListProto.pack(userGroupsMappingListBuilder, _o.getUserGroupsMappingList());
      userGroupsMappingListBuilder.finish(userGroupsMappingListBuilderOffset);
      ByteBuffer userGroupsMappingListBuffer = userGroupsMappingListBuilder.dataBuffer();
      _userGroupsMappingList = builder.createString(userGroupsMappingListBuffer);
    }
    // The builder cannot create strings while a table is open, so the marker is written here
    // first. A null marker becomes offset 0 and is left out of the table.
    int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
    return createJdoListUserGroupsMappingsReplyProto(
      builder,
      _userGroupsMappingList,
      _o.getIsTruncated(),
      _nextMarker);
  }
}
