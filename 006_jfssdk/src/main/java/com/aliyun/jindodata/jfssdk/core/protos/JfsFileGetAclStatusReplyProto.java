/*
 * Reads and writes the get-ACL-status reply table: two strings, two booleans, a short, and a byte
 * string that holds a nested ACL entry list. A reader is placed with
 * getRootAsJfsFileGetAclStatusReplyProto and reads each slot, or a default when the slot is
 * absent. unpack turns the whole reply, nested list included, into a JfsFileGetAclStatusReply.
 * pack creates the strings, packs the entry list in a separate builder, finishes it and copies its
 * bytes into this builder, and only then opens the outer table. Reading the list back follows the
 * root offset at the front of those copied bytes.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reply to get-ACL-status: owner, group, sticky and ACL bits, the permission as one number and the
 * entries, which are a separately finished buffer stored as bytes (as in the set-ACL request).
 */
@SuppressWarnings("unused")
public final class JfsFileGetAclStatusReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileGetAclStatusReplyProto getRootAsJfsFileGetAclStatusReplyProto(ByteBuffer _bb) { return getRootAsJfsFileGetAclStatusReplyProto(_bb, new JfsFileGetAclStatusReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian and does not move its position. The table is at the
   * root offset read at the position plus that position, so position 0 holding 16 gives 16.
   */
  public static JfsFileGetAclStatusReplyProto getRootAsJfsFileGetAclStatusReplyProto(ByteBuffer _bb, JfsFileGetAclStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileGetAclStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String owner() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String group() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * A boolean is stored as one byte, and any nonzero byte reads as true; an absent field reads as
   * false.
   */
  public boolean stickyBit() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean aclBit() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * An absent permission reads as 0, the same as a written 0, because the builder skips default
   * values.
   */
  public short permission() { int o = __offset(12); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Uses the same slot as aclEntryListAsJfsFileAclEntryList, but decodes the stored bytes as text
   * instead of reading them as a table.
   */
  public String aclEntryList() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList() { return aclEntryListAsJfsFileAclEntryList(new JfsFileAclEntryListProto()); }
  /**
   * __vector gives the start of the stored bytes, which begin with the nested buffer's root
   * offset. __indirect adds that offset to reach the inner table, which is read from the same
   * backing buffer.
   */
  public JfsFileAclEntryListProto aclEntryListAsJfsFileAclEntryList(JfsFileAclEntryListProto obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsFileGetAclStatusReplyProto(FlatBufferBuilder builder,
      int ownerOffset,
      int groupOffset,
      boolean stickyBit,
      boolean aclBit,
      short permission,
      int aclEntryListOffset) {
    // Adds the offsets first, then the short, then the two one-byte booleans, so smaller fields
    // follow larger ones. All three offsets must be created in this builder before this call.
    builder.startTable(6);
    JfsFileGetAclStatusReplyProto.addAclEntryList(builder, aclEntryListOffset);
    JfsFileGetAclStatusReplyProto.addGroup(builder, groupOffset);
    JfsFileGetAclStatusReplyProto.addOwner(builder, ownerOffset);
    JfsFileGetAclStatusReplyProto.addPermission(builder, permission);
    JfsFileGetAclStatusReplyProto.addAclBit(builder, aclBit);
    JfsFileGetAclStatusReplyProto.addStickyBit(builder, stickyBit);
    return JfsFileGetAclStatusReplyProto.endJfsFileGetAclStatusReplyProto(builder);
  }

  public static void startJfsFileGetAclStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(0, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(1, groupOffset, 0); }
  /**
   * false is the default and is not written, so the field stays absent.
   */
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(2, stickyBit, false); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(3, aclBit, false); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(4, permission, 0); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(5, aclEntryListOffset, 0); }
  public static int endJfsFileGetAclStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileGetAclStatusReplyProto get(int j) { return get(new JfsFileGetAclStatusReplyProto(), j); }
    public JfsFileGetAclStatusReplyProto get(JfsFileGetAclStatusReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileGetAclStatusReply unpack() {
    JfsFileGetAclStatusReply _o = new JfsFileGetAclStatusReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites every property of _o. When the entry list field is absent, the property becomes
   * null rather than an empty list.
   */
  public void unpackTo(JfsFileGetAclStatusReply _o) {
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oGroup = group();
    _o.setGroup(_oGroup);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    JfsFileAclEntryListProto _oAclEntryList = aclEntryListAsJfsFileAclEntryList();
    // unpack on the nested view builds a new JfsFileAclEntryList from the copied bytes.
    _o.setAclEntryList(_oAclEntryList != null ? _oAclEntryList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileGetAclStatusReply _o) {
    if (_o == null) return 0;
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      // The entry list gets its own builder so that it becomes a complete buffer with its own
      // root, ready to be stored as bytes.
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      // finish writes the root offset at the front of the nested bytes, where
      // aclEntryListAsJfsFileAclEntryList expects to find it.
      aclEntryListBuilder.finish(JfsFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList()));
      // Copies the finished bytes into this builder as a byte string. This must happen before the
      // outer table starts.
      _aclEntryList = builder.createString(aclEntryListBuilder.dataBuffer());
    }
    // A null owner, group or entry list leaves its offset at 0, which the add methods skip, so
    // those fields are absent.
    return createJfsFileGetAclStatusReplyProto(
      builder,
      _owner,
      _group,
      _o.getStickyBit(),
      _o.getAclBit(),
      _o.getPermission(),
      _aclEntryList);
  }
}
