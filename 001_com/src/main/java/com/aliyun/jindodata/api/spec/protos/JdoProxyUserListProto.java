/*
 * Reads and writes a table whose one field is a vector of references to JdoProxyUserProto tables,
 * and converts it to and from JdoProxyUserList. Readers either index the vector through
 * proxyUsers(j), with proxyUsersLength() as the bound, or wrap it once with proxyUsersVector().
 * Both follow each 4-byte element's relative offset to the child table. Writers must pack every
 * child first, then build the vector from the collected offsets, then the table, since the builder
 * cannot start one object while another is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table holding proxy-user rules as a vector of tables.
 */
@SuppressWarnings("unused")
public final class JdoProxyUserListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoProxyUserListProto getRootAsJdoProxyUserListProto(ByteBuffer _bb) { return getRootAsJdoProxyUserListProto(_bb, new JdoProxyUserListProto()); }
  public static JdoProxyUserListProto getRootAsJdoProxyUserListProto(ByteBuffer _bb, JdoProxyUserListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoProxyUserListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoProxyUserProto proxyUsers(int j) { return proxyUsers(new JdoProxyUserProto(), j); }
  /**
   * __vector(o) is the first element's address, so element j sits 4*j bytes later. j must lie in 0
   * to proxyUsersLength()-1, because nothing here checks it.
   */
  public JdoProxyUserProto proxyUsers(JdoProxyUserProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * A missing vector counts as length 0, which lets callers loop without a null check.
   */
  public int proxyUsersLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoProxyUserProto.Vector proxyUsersVector() { return proxyUsersVector(new JdoProxyUserProto.Vector()); }
  public JdoProxyUserProto.Vector proxyUsersVector(JdoProxyUserProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoProxyUserListProto(FlatBufferBuilder builder,
      int proxy_usersOffset) {
    builder.startTable(1);
    JdoProxyUserListProto.addProxyUsers(builder, proxy_usersOffset);
    return JdoProxyUserListProto.endJdoProxyUserListProto(builder);
  }

  public static void startJdoProxyUserListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addProxyUsers(FlatBufferBuilder builder, int proxyUsersOffset) { builder.addOffset(0, proxyUsersOffset, 0); }
  /**
   * The builder grows from the end of its buffer toward the front, so offsets are added last to
   * first to leave data[0] as element 0. For three children the adds run 2, 1, 0.
   */
  public static int createProxyUsersVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startProxyUsersVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoProxyUserListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoProxyUserListProto get(int j) { return get(new JdoProxyUserListProto(), j); }
    public JdoProxyUserListProto get(JdoProxyUserListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoProxyUserList unpack() {
    JdoProxyUserList _o = new JdoProxyUserList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoProxyUserList _o) {
    JdoProxyUser[] _oProxyUsers = new JdoProxyUser[proxyUsersLength()];
    // With the field absent the length is 0, so a list packed with a null array comes back as an
    // empty array, not null.
    for (int _j = 0; _j < proxyUsersLength(); ++_j) { _oProxyUsers[_j] = proxyUsers(_j) != null ? proxyUsers(_j).unpack() : null; }
    _o.setProxyUsers(_oProxyUsers);
  }
  public static int pack(FlatBufferBuilder builder, JdoProxyUserList _o) {
    if (_o == null) return 0;
    int _proxyUsers = 0;
    if (_o.getProxyUsers() != null) {
      int[] __proxyUsers = new int[_o.getProxyUsers().length];
      int _j = 0;
      // Each child is packed before startVector opens, since packing writes its strings and table
      // into this same builder.
      for (JdoProxyUser _e : _o.getProxyUsers()) { __proxyUsers[_j] = JdoProxyUserProto.pack(builder, _e); _j++; }
      _proxyUsers = createProxyUsersVector(builder, __proxyUsers);
    }
    return createJdoProxyUserListProto(
      builder,
      _proxyUsers);
  }
}
