/*
 * Reads and writes the binary form of a user-groups mappings reply. It is a table whose one slot
 * embeds a complete mapping-list buffer as a byte vector. Reading starts at
 * getRootAsJfsListUserGroupsMappingsReplyProto.
 * userGroupsMappingListAsJfsFileUserGroupsMappingList then steps into the embedded buffer in
 * place, and unpack produces a JfsListUserGroupsMappingsReply. pack finishes the mapping list in a
 * separate builder, copies its bytes in, and only then opens the outer table.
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
public final class JfsListUserGroupsMappingsReplyProto extends Table {
  /**
   * Touches the runtime's version marker method, so calling this against a runtime that lacks it
   * raises a linkage error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsListUserGroupsMappingsReplyProto getRootAsJfsListUserGroupsMappingsReplyProto(ByteBuffer _bb) { return getRootAsJfsListUserGroupsMappingsReplyProto(_bb, new JfsListUserGroupsMappingsReplyProto()); }
  /**
   * The int at the buffer's position is the root table's offset relative to that position. For
   * example, position 4 with value 20 gives a table at byte 24. The order is forced to
   * little-endian before reading.
   */
  public static JfsListUserGroupsMappingsReplyProto getRootAsJfsListUserGroupsMappingsReplyProto(ByteBuffer _bb, JfsListUserGroupsMappingsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsListUserGroupsMappingsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable entry 4. When the slot was never written, __offset returns 0 and the
   * accessor returns null.
   */
  public String userGroupsMappingList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userGroupsMappingListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userGroupsMappingListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsFileUserGroupsMappingListProto userGroupsMappingListAsJfsFileUserGroupsMappingList() { return userGroupsMappingListAsJfsFileUserGroupsMappingList(new JfsFileUserGroupsMappingListProto()); }
  /**
   * The embedded buffer begins at __vector's result. __indirect adds that buffer's own root offset
   * to reach the mapping-list table, which obj then reads in place over bb.
   */
  public JfsFileUserGroupsMappingListProto userGroupsMappingListAsJfsFileUserGroupsMappingList(JfsFileUserGroupsMappingListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsListUserGroupsMappingsReplyProto(FlatBufferBuilder builder,
      int userGroupsMappingListOffset) {
    // One slot is reserved, so the vtable has exactly one entry.
    builder.startTable(1);
    JfsListUserGroupsMappingsReplyProto.addUserGroupsMappingList(builder, userGroupsMappingListOffset);
    return JfsListUserGroupsMappingsReplyProto.endJfsListUserGroupsMappingsReplyProto(builder);
  }

  public static void startJfsListUserGroupsMappingsReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Offset 0 equals the default and is skipped, which is how a null list becomes an absent slot.
   */
  public static void addUserGroupsMappingList(FlatBufferBuilder builder, int userGroupsMappingListOffset) { builder.addOffset(0, userGroupsMappingListOffset, 0); }
  public static int endJfsListUserGroupsMappingsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Each element is a four-byte offset to a reply table. get(int) allocates a fresh view per call,
   * and get(obj, j) reuses obj to avoid allocation in loops.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsListUserGroupsMappingsReplyProto get(int j) { return get(new JfsListUserGroupsMappingsReplyProto(), j); }
    public JfsListUserGroupsMappingsReplyProto get(JfsListUserGroupsMappingsReplyProto obj, int j) {  return obj.__assign(JfsListUserGroupsMappingsReplyProto.__indirect(__element(j), bb), bb); }
  }

  /**
   * Returns a new reply each call. The mapping list goes through the nested proto's unpack, or
   * stays null when the slot is absent.
   */
  public JfsListUserGroupsMappingsReply unpack() {
    JfsListUserGroupsMappingsReply _o = new JfsListUserGroupsMappingsReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsListUserGroupsMappingsReply _o) {
    JfsFileUserGroupsMappingListProto _oUserGroupsMappingList = userGroupsMappingListAsJfsFileUserGroupsMappingList();
    _o.setUserGroupsMappingList(_oUserGroupsMappingList != null ? _oUserGroupsMappingList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsListUserGroupsMappingsReply _o) {
    // A null reply packs to offset 0, which a parent table leaves out.
    if (_o == null) return 0;
    int _userGroupsMappingList = 0;
    if (_o.getUserGroupsMappingList() != null) {
      // A separate builder is used because the outer builder cannot create other objects once the
      // table is open. The finished bytes are stored here as a byte vector before
      // createJfsListUserGroupsMappingsReplyProto runs.
      FlatBufferBuilder userGroupsMappingListBuilder = FlatBufferBuilderFactory.getBuilder();
      userGroupsMappingListBuilder.finish(JfsFileUserGroupsMappingListProto.pack(userGroupsMappingListBuilder, _o.getUserGroupsMappingList()));
      _userGroupsMappingList = builder.createString(userGroupsMappingListBuilder.dataBuffer());
    }
    return createJfsListUserGroupsMappingsReplyProto(
      builder,
      _userGroupsMappingList);
  }
}
