/*
 * Reads and writes a four-field FlatBuffers table for one ACL entry: three 16-bit numbers and an
 * optional name string. Each accessor looks up its field through the table's vtable, and an absent
 * field reads back as 0 or null. To build the table, the name string is created first. The fields
 * then go in between startTable and endTable, and the resulting offset is handed to an enclosing
 * vector or table. pack turns a JdoFileAclEntry into such an offset, unpack/unpackTo copy the
 * fields back out, and the nested Vector reads entries of a vector of these tables.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileAclEntryProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileAclEntryProto getRootAsJdoFileAclEntryProto(ByteBuffer _bb) { return getRootAsJdoFileAclEntryProto(_bb, new JdoFileAclEntryProto()); }
  /**
   * Forces little-endian order on the caller's buffer. It then takes the int at the buffer's
   * current position as the distance to the root table. With position 0 and a stored int of 12,
   * the table starts at byte 12.
   */
  public static JdoFileAclEntryProto getRootAsJdoFileAclEntryProto(ByteBuffer _bb, JdoFileAclEntryProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileAclEntryProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots are 4 + 2 * field index, so slots 4, 6, 8 and 10 match the indexes 0 to 3 that
   * addAclEntryType, addName, addAclPermission and addAclEntryScope pass to the builder.
   */
  public short aclEntryType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place and returns true only if the slot exists in the vtable. If the
   * field was left out of the buffer, there is no room to write it and false is returned.
   */
  public boolean mutateAclEntryType(short aclEntryType) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, aclEntryType); return true; } else { return false; } }
  public String name() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public short aclPermission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAclPermission(short aclPermission) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, aclPermission); return true; } else { return false; } }
  public short aclEntryScope() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAclEntryScope(short aclEntryScope) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, aclEntryScope); return true; } else { return false; } }

  public static int createJdoFileAclEntryProto(FlatBufferBuilder builder,
      short aclEntryType,
      int nameOffset,
      short aclPermission,
      short aclEntryScope) {
    // The name string must already exist in the builder, because nothing else can be created while
    // the table is open. Fields are added largest first (the 4-byte offset before the 2-byte
    // shorts) to keep padding small; the slot each value lands in is set by its field index, not
    // by call order.
    builder.startTable(4);
    JdoFileAclEntryProto.addName(builder, nameOffset);
    JdoFileAclEntryProto.addAclEntryScope(builder, aclEntryScope);
    JdoFileAclEntryProto.addAclPermission(builder, aclPermission);
    JdoFileAclEntryProto.addAclEntryType(builder, aclEntryType);
    return JdoFileAclEntryProto.endJdoFileAclEntryProto(builder);
  }

  /**
   * For building by hand, call this, then any of the add methods, then endJdoFileAclEntryProto,
   * with the name string created beforehand.
   */
  public static void startJdoFileAclEntryProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addAclEntryType(FlatBufferBuilder builder, short aclEntryType) { builder.addShort(0, aclEntryType, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(1, nameOffset, 0); }
  public static void addAclPermission(FlatBufferBuilder builder, short aclPermission) { builder.addShort(2, aclPermission, 0); }
  public static void addAclEntryScope(FlatBufferBuilder builder, short aclEntryScope) { builder.addShort(3, aclEntryScope, 0); }
  public static int endJdoFileAclEntryProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileAclEntryProto get(int j) { return get(new JdoFileAclEntryProto(), j); }
    /**
     * __element(j) locates the j-th 4-byte slot of the vector, and __indirect follows the relative
     * offset stored there to the entry's table.
     */
    public JdoFileAclEntryProto get(JdoFileAclEntryProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileAclEntry unpack() {
    JdoFileAclEntry _o = new JdoFileAclEntry();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields arrive as 0 or, for name, null, so an entry packed without a name unpacks with a
   * null name.
   */
  public void unpackTo(JdoFileAclEntry _o) {
    short _oAclEntryType = aclEntryType();
    _o.setAclEntryType(_oAclEntryType);
    String _oName = name();
    _o.setName(_oName);
    short _oAclPermission = aclPermission();
    _o.setAclPermission(_oAclPermission);
    short _oAclEntryScope = aclEntryScope();
    _o.setAclEntryScope(_oAclEntryScope);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileAclEntry _o) {
    // A null object maps to offset 0, which the enclosing table's add methods treat as the default
    // and so leave the field out.
    if (_o == null) return 0;
    // The string is created before createJdoFileAclEntryProto opens the table; a null name passes
    // 0, so no name field is written.
    int _name = _o.getName() == null ? 0 : builder.createString(_o.getName());
    return createJdoFileAclEntryProto(
      builder,
      _o.getAclEntryType(),
      _name,
      _o.getAclPermission(),
      _o.getAclEntryScope());
  }
}
