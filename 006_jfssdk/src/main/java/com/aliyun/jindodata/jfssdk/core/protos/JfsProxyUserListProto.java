/*
 * Encodes and decodes a table that holds one vector of proxy-user tables, and maps it to
 * JfsProxyUserList. On the write side, pack builds every child table first, collects their
 * offsets, and writes them into a vector with createProxyUsersVector. Only then does it open the
 * outer table, since a builder allows only one table or vector under construction at a time. On
 * the read side, proxyUsers(j) and proxyUsersVector give random access to the children through the
 * same ByteBuffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsProxyUserListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsProxyUserListProto getRootAsJfsProxyUserListProto(ByteBuffer _bb) { return getRootAsJfsProxyUserListProto(_bb, new JfsProxyUserListProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the stored root offset to the current
   * position to find the table.
   */
  public static JfsProxyUserListProto getRootAsJfsProxyUserListProto(ByteBuffer _bb, JfsProxyUserListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsProxyUserListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsProxyUserProto proxyUsers(int j) { return proxyUsers(new JfsProxyUserProto(), j); }
  /**
   * __vector(o) is the first element slot, and each slot is a 4-byte offset, so element 2 sits at
   * __vector(o)+8. __indirect follows that offset to the child table. j is not checked against
   * proxyUsersLength.
   */
  public JfsProxyUserProto proxyUsers(JfsProxyUserProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both for a missing vector and for an empty one.
   */
  public int proxyUsersLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsProxyUserProto.Vector proxyUsersVector() { return proxyUsersVector(new JfsProxyUserProto.Vector()); }
  /**
   * Element size 4 matches the offset slots that the Vector accessor indexes through __element.
   */
  public JfsProxyUserProto.Vector proxyUsersVector(JfsProxyUserProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsProxyUserListProto(FlatBufferBuilder builder,
      int proxyUsersOffset) {
    builder.startTable(1);
    JfsProxyUserListProto.addProxyUsers(builder, proxyUsersOffset);
    return JfsProxyUserListProto.endJfsProxyUserListProto(builder);
  }

  public static void startJfsProxyUserListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addProxyUsers(FlatBufferBuilder builder, int proxyUsersOffset) { builder.addOffset(0, proxyUsersOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from the last to the first; with data
   * {a,b,c} the finished vector still reads a,b,c. startVector(4, n, 4) reserves n 4-byte slots
   * aligned to 4.
   */
  public static int createProxyUsersVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * When startVector is used directly, the caller must add the offsets in reverse order and call
   * endVector before the table is started.
   */
  public static void startProxyUsersVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsProxyUserListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsProxyUserListProto get(int j) { return get(new JfsProxyUserListProto(), j); }
    public JfsProxyUserListProto get(JfsProxyUserListProto obj, int j) {  return obj.__assign(JfsProxyUserListProto.__indirect(__element(j), bb), bb); }
  }

  public JfsProxyUserList unpack() {
    JfsProxyUserList _o = new JfsProxyUserList();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsProxyUserList _o) {
    // An absent vector yields a zero-length array, so a list packed with a null array unpacks as
    // an empty array, not as null.
    JfsProxyUser[] _oProxyUsers = new JfsProxyUser[proxyUsersLength()];
    // proxyUsers(_j) is evaluated twice per element, and each call makes a new accessor.
    for (int _j = 0; _j < proxyUsersLength(); ++_j) {_oProxyUsers[_j] = (proxyUsers(_j) != null ? proxyUsers(_j).unpack() : null);}
    _o.setProxyUsers(_oProxyUsers);
  }

  public static int pack(FlatBufferBuilder builder, JfsProxyUserList _o) {
    if (_o == null) return 0;
    int _proxyUsers = 0;
    if (_o.getProxyUsers() != null) {
      // The child offsets are gathered into an array first because each child table must be
      // complete before the vector that refers to them is started.
      int[] __proxyUsers = new int[_o.getProxyUsers().length];
      int _j = 0;
      // Each entry becomes its own table through JfsProxyUserProto.pack, and the offsets keep the
      // array's order.
      for (JfsProxyUser _e : _o.getProxyUsers()) { __proxyUsers[_j] = JfsProxyUserProto.pack(builder, _e); _j++;}
      _proxyUsers = createProxyUsersVector(builder, __proxyUsers);
    }
    return createJfsProxyUserListProto(
      builder,
      _proxyUsers);
  }
}
