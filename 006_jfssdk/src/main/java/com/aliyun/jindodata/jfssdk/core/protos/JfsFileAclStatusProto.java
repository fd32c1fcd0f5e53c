package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ACL status of a file with the permission split by class.
 */
@SuppressWarnings("unused")
public final class JfsFileAclStatusProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileAclStatusProto getRootAsJfsFileAclStatusProto(ByteBuffer _bb) { return getRootAsJfsFileAclStatusProto(_bb, new JfsFileAclStatusProto()); }
  public static JfsFileAclStatusProto getRootAsJfsFileAclStatusProto(ByteBuffer _bb, JfsFileAclStatusProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileAclStatusProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String owner() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String ownerGroup() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerGroupAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer ownerGroupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public boolean stickyBit() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean aclBit() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public JfsFileAclPermissionProto permission() { return permission(new JfsFileAclPermissionProto()); }
  public JfsFileAclPermissionProto permission(JfsFileAclPermissionProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }
  public JfsFileAclEntryListProto aclEntryList() { return aclEntryList(new JfsFileAclEntryListProto()); }
  public JfsFileAclEntryListProto aclEntryList(JfsFileAclEntryListProto obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(o + bb_pos), bb) : null; }

  public static int createJfsFileAclStatusProto(FlatBufferBuilder builder,
      int ownerOffset,
      int ownerGroupOffset,
      boolean stickyBit,
      boolean aclBit,
      int permissionOffset,
      int aclEntryListOffset) {
    builder.startTable(6);
    JfsFileAclStatusProto.addAclEntryList(builder, aclEntryListOffset);
    JfsFileAclStatusProto.addPermission(builder, permissionOffset);
    JfsFileAclStatusProto.addOwnerGroup(builder, ownerGroupOffset);
    JfsFileAclStatusProto.addOwner(builder, ownerOffset);
    JfsFileAclStatusProto.addAclBit(builder, aclBit);
    JfsFileAclStatusProto.addStickyBit(builder, stickyBit);
    return JfsFileAclStatusProto.endJfsFileAclStatusProto(builder);
  }

  public static void startJfsFileAclStatusProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(0, ownerOffset, 0); }
  public static void addOwnerGroup(FlatBufferBuilder builder, int ownerGroupOffset) { builder.addOffset(1, ownerGroupOffset, 0); }
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(2, stickyBit, false); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(3, aclBit, false); }
  public static void addPermission(FlatBufferBuilder builder, int permissionOffset) { builder.addOffset(4, permissionOffset, 0); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(5, aclEntryListOffset, 0); }
  public static int endJfsFileAclStatusProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileAclStatusProto get(int j) { return get(new JfsFileAclStatusProto(), j); }
    public JfsFileAclStatusProto get(JfsFileAclStatusProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileAclStatus unpack() {
    JfsFileAclStatus _o = new JfsFileAclStatus();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileAclStatus _o) {
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oOwnerGroup = ownerGroup();
    _o.setOwnerGroup(_oOwnerGroup);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);
    JfsFileAclPermissionProto _oPermission = permission();
    _o.setPermission(_oPermission != null ? _oPermission.unpack() : null);
    JfsFileAclEntryListProto _oAclEntryList = aclEntryList();
    _o.setAclEntryList(_oAclEntryList != null ? _oAclEntryList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileAclStatus _o) {
    if (_o == null) return 0;
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _ownerGroup = _o.getOwnerGroup() == null ? 0 : builder.createString(_o.getOwnerGroup());
    int _permission = _o.getPermission() == null ? 0 : JfsFileAclPermissionProto.pack(builder, _o.getPermission());
    int _aclEntryList = _o.getAclEntryList() == null ? 0 : JfsFileAclEntryListProto.pack(builder, _o.getAclEntryList());
    return createJfsFileAclStatusProto(
      builder,
      _owner,
      _ownerGroup,
      _o.getStickyBit(),
      _o.getAclBit(),
      _permission,
      _aclEntryList);
  }
}
