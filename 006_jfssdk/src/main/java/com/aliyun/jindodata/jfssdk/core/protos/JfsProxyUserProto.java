/*
 * Encodes and decodes a table of four optional strings and maps it to and from JfsProxyUser. pack
 * creates each non-null string first and then opens the table through createJfsProxyUserProto,
 * which places all four offsets into slots 0 to 3. The accessors read those slots back by vtable
 * position and return null for any slot that is missing. JfsProxyUserListProto uses pack on the
 * write side and uses the inner Vector class or its own index accessors on the read side.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsProxyUserProto extends Table {
  /**
   * The call throws if the runtime library lacks the marker method, so a mismatch shows up before
   * the first read.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsProxyUserProto getRootAsJfsProxyUserProto(ByteBuffer _bb) { return getRootAsJfsProxyUserProto(_bb, new JfsProxyUserProto()); }
  /**
   * Changes the caller's buffer to little-endian and resolves the root offset relative to the
   * current position.
   */
  public static JfsProxyUserProto getRootAsJfsProxyUserProto(ByteBuffer _bb, JfsProxyUserProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsProxyUserProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots 4, 6, 8 and 10 map to fields 0 to 3 in declaration order. Each accessor returns
   * null when its slot is missing.
   */
  public String proxyUser() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Exposes the string's bytes without decoding them; this is null when the field is absent.
   */
  public ByteBuffer proxyUserAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer proxyUserInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String users() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer usersAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer usersInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String groups() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupsAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer groupsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String hosts() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer hostsAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer hostsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJfsProxyUserProto(FlatBufferBuilder builder,
      int proxyUserOffset,
      int usersOffset,
      int groupsOffset,
      int hostsOffset) {
    // All four fields are 4-byte offsets. They are added in reverse slot order, which leaves the
    // slot numbers and the reader unaffected.
    builder.startTable(4);
    JfsProxyUserProto.addHosts(builder, hostsOffset);
    JfsProxyUserProto.addGroups(builder, groupsOffset);
    JfsProxyUserProto.addUsers(builder, usersOffset);
    JfsProxyUserProto.addProxyUser(builder, proxyUserOffset);
    return JfsProxyUserProto.endJfsProxyUserProto(builder);
  }

  public static void startJfsProxyUserProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * An offset of 0 equals the default, so a null string leaves the slot out entirely.
   */
  public static void addProxyUser(FlatBufferBuilder builder, int proxyUserOffset) { builder.addOffset(0, proxyUserOffset, 0); }
  public static void addUsers(FlatBufferBuilder builder, int usersOffset) { builder.addOffset(1, usersOffset, 0); }
  public static void addGroups(FlatBufferBuilder builder, int groupsOffset) { builder.addOffset(2, groupsOffset, 0); }
  public static void addHosts(FlatBufferBuilder builder, int hostsOffset) { builder.addOffset(3, hostsOffset, 0); }
  public static int endJfsProxyUserProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsProxyUserProto get(int j) { return get(new JfsProxyUserProto(), j); }
    /**
     * Used by JfsProxyUserListProto.proxyUsersVector. It follows the j-th 4-byte offset to a child
     * table and reuses obj when one is given.
     */
    public JfsProxyUserProto get(JfsProxyUserProto obj, int j) {  return obj.__assign(JfsProxyUserProto.__indirect(__element(j), bb), bb); }
  }

  public JfsProxyUser unpack() {
    JfsProxyUser _o = new JfsProxyUser();
    unpackTo(_o);
    return _o;
  }

  /**
   * Each string is decoded from the buffer on every call, so two calls give equal but separate
   * String objects.
   */
  public void unpackTo(JfsProxyUser _o) {
    String _oProxyUser = proxyUser();
    _o.setProxyUser(_oProxyUser);
    String _oUsers = users();
    _o.setUsers(_oUsers);
    String _oGroups = groups();
    _o.setGroups(_oGroups);
    String _oHosts = hosts();
    _o.setHosts(_oHosts);
  }

  public static int pack(FlatBufferBuilder builder, JfsProxyUser _o) {
    // A null entry packs to offset 0, meaning no table was written.
    if (_o == null) return 0;
    // Strings must be created before createJfsProxyUserProto starts the table, because the builder
    // does not allow a string to be built while a table is open.
    int _proxyUser = _o.getProxyUser() == null ? 0 : builder.createString(_o.getProxyUser());
    int _users = _o.getUsers() == null ? 0 : builder.createString(_o.getUsers());
    int _groups = _o.getGroups() == null ? 0 : builder.createString(_o.getGroups());
    int _hosts = _o.getHosts() == null ? 0 : builder.createString(_o.getHosts());
    return createJfsProxyUserProto(
      builder,
      _proxyUser,
      _users,
      _groups,
      _hosts);
  }
}
