/*
 * Reads and writes a six-field FlatBuffers table holding an ACL status reply: owner and group
 * strings, two booleans, a 16-bit permission, and an ACL entry list. The entry list is not an
 * ordinary child table. pack builds it in a separate builder, finishes it as its own buffer, and
 * copies those bytes into the outer table as a byte string. On reading,
 * aclEntryListAsJdoFileAclEntryList treats those bytes as a root buffer to reach the list's table.
 * unpack copies every field, unpacking the nested list too, into a JdoFileGetAclStatusReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileGetAclStatusReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileGetAclStatusReplyProto getRootAsJdoFileGetAclStatusReplyProto(ByteBuffer _bb) { return getRootAsJdoFileGetAclStatusReplyProto(_bb, new JdoFileGetAclStatusReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian and finds the root table at the buffer's position
   * plus the int stored there.
   */
  public static JdoFileGetAclStatusReplyProto getRootAsJdoFileGetAclStatusReplyProto(ByteBuffer _bb, JdoFileGetAclStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileGetAclStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String owner() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String group() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Booleans take one byte, and any nonzero byte reads as true; an absent field reads as false.
   */
  public boolean stickyBit() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateStickyBit(boolean stickyBit) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(stickyBit?1:0)); return true; } else { return false; } }
  public short permission() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermission(short permission) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Returns the embedded list buffer's bytes decoded as a String. For the structured list, use
   * aclEntryListAsJdoFileAclEntryList.
   */
  public String aclEntryList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() { return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto()); }
  /**
   * __vector(o) points at the first byte of the embedded buffer, which begins with that buffer's
   * root offset, and __indirect adds it to reach the list table. If the bytes start at 200 and
   * hold 12, the table is read at 212 within the same outer buffer.
   */
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public boolean aclBit() { int o = __offset(14); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateAclBit(boolean aclBit) { int o = __offset(14); if (o != 0) { bb.put(o + bb_pos, (byte)(aclBit?1:0)); return true; } else { return false; } }

  public static int createJdoFileGetAclStatusReplyProto(FlatBufferBuilder builder,
      int ownerOffset,
      int groupOffset,
      boolean stickyBit,
      short permission,
      int aclEntryListOffset,
      boolean aclBit) {
    // The 4-byte offsets go in first, then the 2-byte permission, then the two 1-byte booleans.
    // The owner, group and list data must all be written before this call opens the table.
    builder.startTable(6);
    JdoFileGetAclStatusReplyProto.addAclEntryList(builder, aclEntryListOffset);
    JdoFileGetAclStatusReplyProto.addGroup(builder, groupOffset);
    JdoFileGetAclStatusReplyProto.addOwner(builder, ownerOffset);
    JdoFileGetAclStatusReplyProto.addPermission(builder, permission);
    JdoFileGetAclStatusReplyProto.addAclBit(builder, aclBit);
    JdoFileGetAclStatusReplyProto.addStickyBit(builder, stickyBit);
    return JdoFileGetAclStatusReplyProto.endJdoFileGetAclStatusReplyProto(builder);
  }

  public static void startJdoFileGetAclStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(0, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(1, groupOffset, 0); }
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(2, stickyBit, false); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(3, permission, 0); }
  /**
   * The offset here is that of the byte string holding the nested buffer, not a table offset.
   */
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(4, aclEntryListOffset, 0); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(5, aclBit, false); }
  public static int endJdoFileGetAclStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileGetAclStatusReplyProto get(int j) { return get(new JdoFileGetAclStatusReplyProto(), j); }
    public JdoFileGetAclStatusReplyProto get(JdoFileGetAclStatusReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileGetAclStatusReply unpack() {
    JdoFileGetAclStatusReply _o = new JdoFileGetAclStatusReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileGetAclStatusReply _o) {
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oGroup = group();
    _o.setGroup(_oGroup);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    // A missing list field gives null, and only a present one is unpacked into a
    // JdoFileAclEntryList.
    JdoFileAclEntryListProto _oAclEntryList = aclEntryListAsJdoFileAclEntryList();
    _o.setAclEntryList(_oAclEntryList != null ? _oAclEntryList.unpack() : null);
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileGetAclStatusReply _o) {
    // A null reply maps to offset 0; otherwise all strings and the nested list are written before
    // the table.
    if (_o == null) return 0;
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      // The list is packed in its own builder because it has to become a finished, standalone
      // buffer with its own root offset for the reader to follow.
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = JdoFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
      // finish writes the root offset that aclEntryListAsJdoFileAclEntryList later follows through
      // __indirect; without it the embedded bytes have no entry point.
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      // The finished bytes are copied unchanged into the outer builder as a byte vector, and the
      // offset is stored in field 4.
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    return createJdoFileGetAclStatusReplyProto(
      builder,
      _owner,
      _group,
      _o.getStickyBit(),
      _o.getPermission(),
      _aclEntryList,
      _o.getAclBit());
  }
}
