/*
 * Reads and writes the FlatBuffers table form of JfsAddUserGroupsMappingsRequest. The table has
 * two slots, and each holds a byte vector containing a separately finished nested buffer: slot 0 a
 * JfsFileUserGroupsMappingListProto and slot 1 a JfsExtraOptionsListProto. pack builds each nested
 * buffer in its own builder and copies it in as a byte vector, then opens and closes the outer
 * table. unpack goes the other way, following each vector to its nested root and unpacking that
 * table. A view reads straight from the shared ByteBuffer at bb_pos, so the buffer must stay
 * unchanged while the view is in use.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsAddUserGroupsMappingsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsAddUserGroupsMappingsRequestProto getRootAsJfsAddUserGroupsMappingsRequestProto(ByteBuffer _bb) { return getRootAsJfsAddUserGroupsMappingsRequestProto(_bb, new JfsAddUserGroupsMappingsRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the 32-bit root offset stored at
   * the current position and adds that position. For example, position 0 with a stored value of 12
   * puts the table at byte 12.
   */
  public static JfsAddUserGroupsMappingsRequestProto getRootAsJfsAddUserGroupsMappingsRequestProto(ByteBuffer _bb, JfsAddUserGroupsMappingsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Re-points this object at another table, so one instance can be reused across reads without a
   * new allocation.
   */
  public JfsAddUserGroupsMappingsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets are 4 + 2 × slot, so offset 4 is slot 0. __offset returns 0 when the slot is
   * absent, and the accessor then returns null.
   */
  public String userGroupsMappingList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userGroupsMappingListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userGroupsMappingListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsFileUserGroupsMappingListProto userGroupsMappingListAsJfsFileUserGroupsMappingList() { return userGroupsMappingListAsJfsFileUserGroupsMappingList(new JfsFileUserGroupsMappingListProto()); }
  /**
   * __vector(o) gives the start of the vector's bytes. Because the nested buffer was finished, its
   * first four bytes are its own root offset, and __indirect adds that offset to reach the nested
   * table inside this same buffer. Returns null when the slot is absent.
   */
  public JfsFileUserGroupsMappingListProto userGroupsMappingListAsJfsFileUserGroupsMappingList(JfsFileUserGroupsMappingListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slot 1, at vtable offset 6; it is read the same way as slot 0.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsAddUserGroupsMappingsRequestProto(FlatBufferBuilder builder,
      int userGroupsMappingListOffset,
      int extra_options_listOffset) {
    // The 2 is the number of slots: 0 holds the mapping list and 1 holds the extra options.
    builder.startTable(2);
    JfsAddUserGroupsMappingsRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsAddUserGroupsMappingsRequestProto.addUserGroupsMappingList(builder, userGroupsMappingListOffset);
    return JfsAddUserGroupsMappingsRequestProto.endJfsAddUserGroupsMappingsRequestProto(builder);
  }

  public static void startJfsAddUserGroupsMappingsRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default passed here, so the builder skips the slot unless it forces
   * defaults, and the reader then sees null.
   */
  public static void addUserGroupsMappingList(FlatBufferBuilder builder, int userGroupsMappingListOffset) { builder.addOffset(0, userGroupsMappingListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsAddUserGroupsMappingsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public final static class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Vector wraps a vector of offsets to these tables; get(j) follows the offset of the j-th
     * element to its table.
     */
    public JfsAddUserGroupsMappingsRequestProto get(int j) { return get(new JfsAddUserGroupsMappingsRequestProto(), j); }
    public JfsAddUserGroupsMappingsRequestProto get(JfsAddUserGroupsMappingsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsAddUserGroupsMappingsRequest unpack() {
    JfsAddUserGroupsMappingsRequest _o = new JfsAddUserGroupsMappingsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsAddUserGroupsMappingsRequest _o) {
    JfsFileUserGroupsMappingListProto _oUserGroupsMappingList = userGroupsMappingListAsJfsFileUserGroupsMappingList();
    // A missing nested list sets the target field to null, so any earlier value on the target is
    // cleared rather than kept.
    _o.setUserGroupsMappingList(_oUserGroupsMappingList != null ? _oUserGroupsMappingList.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsAddUserGroupsMappingsRequest _o) {
    // A null request yields offset 0, which an enclosing offset field treats as absent.
    if (_o == null) return 0;
    int _user_groups_mapping_list = 0;
    if (_o.getUserGroupsMappingList() != null) {
      // Each nested list is finished in its own builder and then copied in as bytes. This has to
      // happen before createJfsAddUserGroupsMappingsRequestProto calls startTable, because the
      // builder cannot create a string while a table is open.
      FlatBufferBuilder userGroupsMappingListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int userGroupsMappingListBuilderOffset = com.aliyun.jindodata.jfssdk.core.protos.JfsFileUserGroupsMappingListProto.pack(userGroupsMappingListBuilder, _o.getUserGroupsMappingList());
      userGroupsMappingListBuilder.finish(userGroupsMappingListBuilderOffset);
      ByteBuffer userGroupsMappingListBuffer = userGroupsMappingListBuilder.dataBuffer();
      _user_groups_mapping_list = builder.createString(userGroupsMappingListBuffer);
    }
    int _extra_options_list = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.jfssdk.core.protos.JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The same steps as for the mapping list. The finished bytes are copied into the outer
      // builder, so the result does not refer to the separate builder.
      _extra_options_list = builder.createString(extraOptionsListBuffer);
    }
    // Both nested vectors exist now, so the table can be opened. An offset still at 0 leaves its
    // slot absent.
    return createJfsAddUserGroupsMappingsRequestProto(
      builder,
      _user_groups_mapping_list,
      _extra_options_list);
  }
}
