/*
 * Converts a file's permission set between a FlatBuffers table and a JfsFileAclPermission holder.
 * User, group and other permissions are shorts in slots 0 to 2, and the sticky flag is a boolean
 * in slot 3. The readers resolve each field through the vtable and default to 0 or false when it
 * is absent. pack copies the four values straight into createJfsFileAclPermissionProto, since no
 * strings or child tables need building first.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Permission bits of a file split by class (JDO_FILE_PERM_* each), plus the sticky bit.
 */
@SuppressWarnings("unused")
public final class JfsFileAclPermissionProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileAclPermissionProto getRootAsJfsFileAclPermissionProto(ByteBuffer _bb) { return getRootAsJfsFileAclPermissionProto(_bb, new JfsFileAclPermissionProto()); }
  public static JfsFileAclPermissionProto getRootAsJfsFileAclPermissionProto(ByteBuffer _bb, JfsFileAclPermissionProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileAclPermissionProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 maps to vtable offset 4, and groupPermission and otherPermission follow at 6 and 8. A
   * value of 0 is left out when packed and still reads back as 0.
   */
  public short userPermission() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short groupPermission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short otherPermission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Stored as a single byte at vtable offset 10. Any non-zero byte counts as true, and an absent
   * field gives false.
   */
  public boolean stickyBit() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }

  public static int createJfsFileAclPermissionProto(FlatBufferBuilder builder,
      short userPermission,
      short groupPermission,
      short otherPermission,
      boolean stickyBit) {
    // The three 2-byte shorts go in before the 1-byte boolean, wider fields first, which keeps
    // alignment padding down. The slots still come from the indices 0 to 3 passed to each add
    // call.
    builder.startTable(4);
    JfsFileAclPermissionProto.addOtherPermission(builder, otherPermission);
    JfsFileAclPermissionProto.addGroupPermission(builder, groupPermission);
    JfsFileAclPermissionProto.addUserPermission(builder, userPermission);
    JfsFileAclPermissionProto.addStickyBit(builder, stickyBit);
    return JfsFileAclPermissionProto.endJfsFileAclPermissionProto(builder);
  }

  public static void startJfsFileAclPermissionProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addUserPermission(FlatBufferBuilder builder, short userPermission) { builder.addShort(0, userPermission, 0); }
  public static void addGroupPermission(FlatBufferBuilder builder, short groupPermission) { builder.addShort(1, groupPermission, 0); }
  public static void addOtherPermission(FlatBufferBuilder builder, short otherPermission) { builder.addShort(2, otherPermission, 0); }
  /**
   * addBoolean skips the field when stickyBit equals the default false, so only a set bit takes
   * space in the table.
   */
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(3, stickyBit, false); }
  public static int endJfsFileAclPermissionProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileAclPermissionProto get(int j) { return get(new JfsFileAclPermissionProto(), j); }
    public JfsFileAclPermissionProto get(JfsFileAclPermissionProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileAclPermission unpack() {
    JfsFileAclPermission _o = new JfsFileAclPermission();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileAclPermission _o) {
    short _oUserPermission = userPermission();
    _o.setUserPermission(_oUserPermission);
    short _oGroupPermission = groupPermission();
    _o.setGroupPermission(_oGroupPermission);
    short _oOtherPermission = otherPermission();
    _o.setOtherPermission(_oOtherPermission);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileAclPermission _o) {
    // A null holder gives offset 0, meaning no table was written.
    if (_o == null) return 0;
    return createJfsFileAclPermissionProto(
      builder,
      _o.getUserPermission(),
      _o.getGroupPermission(),
      _o.getOtherPermission(),
      _o.getStickyBit());
  }
}
