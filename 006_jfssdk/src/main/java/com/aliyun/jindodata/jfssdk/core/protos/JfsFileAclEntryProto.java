/*
 * Maps one ACL entry between a FlatBuffers table and a JfsFileAclEntry, with three short fields in
 * slots 0 to 2 and a name string in slot 3. The reader methods look up each field through the
 * vtable and fall back to 0 or null when it is missing. pack writes the name string first and then
 * builds the table with createJfsFileAclEntryProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One ACL entry: type and scope (JDO_ACL_ENTRY_*), permission bits and the user or group name.
 */
@SuppressWarnings("unused")
public final class JfsFileAclEntryProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileAclEntryProto getRootAsJfsFileAclEntryProto(ByteBuffer _bb) { return getRootAsJfsFileAclEntryProto(_bb, new JfsFileAclEntryProto()); }
  public static JfsFileAclEntryProto getRootAsJfsFileAclEntryProto(ByteBuffer _bb, JfsFileAclEntryProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileAclEntryProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The vtable offset is 4 plus 2 times the slot, so slot 0 is 4 and the name in slot 3 is 10. A
   * field that is absent, or was written as the default 0, reads back as 0.
   */
  public short aclEntryType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short aclEntryScope() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short aclPermission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Returns null when the name was packed as offset 0, since the builder leaves such a field out.
   */
  public String name() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJfsFileAclEntryProto(FlatBufferBuilder builder,
      short aclEntryType,
      short aclEntryScope,
      short aclPermission,
      int nameOffset) {
    // Fields are added widest first, the 4-byte name offset and then the shorts, which keeps
    // alignment padding small. The slot number passed to each add call, not the order of the
    // calls, decides where each field is found.
    builder.startTable(4);
    JfsFileAclEntryProto.addName(builder, nameOffset);
    JfsFileAclEntryProto.addAclPermission(builder, aclPermission);
    JfsFileAclEntryProto.addAclEntryScope(builder, aclEntryScope);
    JfsFileAclEntryProto.addAclEntryType(builder, aclEntryType);
    return JfsFileAclEntryProto.endJfsFileAclEntryProto(builder);
  }

  public static void startJfsFileAclEntryProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addAclEntryType(FlatBufferBuilder builder, short aclEntryType) { builder.addShort(0, aclEntryType, 0); }
  public static void addAclEntryScope(FlatBufferBuilder builder, short aclEntryScope) { builder.addShort(1, aclEntryScope, 0); }
  public static void addAclPermission(FlatBufferBuilder builder, short aclPermission) { builder.addShort(2, aclPermission, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(3, nameOffset, 0); }
  public static int endJfsFileAclEntryProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileAclEntryProto get(int j) { return get(new JfsFileAclEntryProto(), j); }
    public JfsFileAclEntryProto get(JfsFileAclEntryProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  /**
   * Allocates a new holder on every call; unpackTo can fill one the caller reuses instead.
   */
  public JfsFileAclEntry unpack() {
    JfsFileAclEntry _o = new JfsFileAclEntry();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileAclEntry _o) {
    short _oAclEntryType = aclEntryType();
    _o.setAclEntryType(_oAclEntryType);
    short _oAclEntryScope = aclEntryScope();
    _o.setAclEntryScope(_oAclEntryScope);
    short _oAclPermission = aclPermission();
    _o.setAclPermission(_oAclPermission);
    String _oName = name();
    _o.setName(_oName);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileAclEntry _o) {
    if (_o == null) return 0;
    // The string is created before createJfsFileAclEntryProto starts the table, because the
    // builder cannot nest objects. A null name becomes offset 0 and is left out.
    int _name = _o.getName() == null ? 0 : builder.createString(_o.getName());
    return createJfsFileAclEntryProto(
      builder,
      _o.getAclEntryType(),
      _o.getAclEntryScope(),
      _o.getAclPermission(),
      _name);
  }
}
