/*
 * Gives a zero-copy view of a two-slot table, a user string in slot 0 and a groups string in slot
 * 1, and converts it to and from JfsFileUserGroupsMapping. A view is bound to a table in a
 * ByteBuffer by getRootAs or __assign, and each accessor then resolves its slot through the
 * vtable, giving null when the field was not written. pack serialises both strings first, and then
 * createJfsFileUserGroupsMappingProto writes their offsets into one table. unpack copies the
 * fields out into a new plain object.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A user and the groups it maps to.
 */
@SuppressWarnings("unused")
public final class JfsFileUserGroupsMappingProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileUserGroupsMappingProto getRootAsJfsFileUserGroupsMappingProto(ByteBuffer _bb) { return getRootAsJfsFileUserGroupsMappingProto(_bb, new JfsFileUserGroupsMappingProto()); }
  /**
   * The buffer is switched to little-endian, the format's byte order, which also changes the
   * caller's buffer. The int at the current position is a relative offset to the root table, so
   * with position 0 and a stored 12 the table starts at byte 12.
   */
  public static JfsFileUserGroupsMappingProto getRootAsJfsFileUserGroupsMappingProto(ByteBuffer _bb, JfsFileUserGroupsMappingProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileUserGroupsMappingProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot n's vtable entry sits at 4 + 2n, so user is looked up at 4 and groups at 6; an entry of 0
   * means the field is absent and gives null.
   */
  public String user() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String groups() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupsAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer groupsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJfsFileUserGroupsMappingProto(FlatBufferBuilder builder,
      int userOffset,
      int groupsOffset) {
    builder.startTable(2);
    JfsFileUserGroupsMappingProto.addGroups(builder, groupsOffset);
    JfsFileUserGroupsMappingProto.addUser(builder, userOffset);
    return JfsFileUserGroupsMappingProto.endJfsFileUserGroupsMappingProto(builder);
  }

  public static void startJfsFileUserGroupsMappingProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addUser(FlatBufferBuilder builder, int userOffset) { builder.addOffset(0, userOffset, 0); }
  public static void addGroups(FlatBufferBuilder builder, int groupsOffset) { builder.addOffset(1, groupsOffset, 0); }
  public static int endJfsFileUserGroupsMappingProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileUserGroupsMappingProto get(int j) { return get(new JfsFileUserGroupsMappingProto(), j); }
    public JfsFileUserGroupsMappingProto get(JfsFileUserGroupsMappingProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileUserGroupsMapping unpack() {
    JfsFileUserGroupsMapping _o = new JfsFileUserGroupsMapping();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileUserGroupsMapping _o) {
    String _oUser = user();
    _o.setUser(_oUser);
    String _oGroups = groups();
    _o.setGroups(_oGroups);
  }
  /**
   * A null mapping returns 0 and writes nothing. A null string stays 0, so the builder leaves the
   * field out and it unpacks as null, while an empty string is written and unpacks as empty. The
   * strings are created before the table is started because the builder refuses to start a string
   * inside an open table.
   */
  public static int pack(FlatBufferBuilder builder, JfsFileUserGroupsMapping _o) {
    if (_o == null) return 0;
    int _user = _o.getUser() == null ? 0 : builder.createString(_o.getUser());
    int _groups = _o.getGroups() == null ? 0 : builder.createString(_o.getGroups());
    return createJfsFileUserGroupsMappingProto(
      builder,
      _user,
      _groups);
  }
}
