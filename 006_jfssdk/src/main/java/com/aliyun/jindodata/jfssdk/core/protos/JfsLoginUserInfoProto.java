/*
 * Reads and writes the binary form of a login user record, a one-slot table holding a user name
 * string. getRootAsJfsLoginUserInfoProto opens a received buffer, userName reads the slot, and
 * unpack copies it into a JfsLoginUserInfo. pack creates the name string first and then calls
 * createJfsLoginUserInfoProto, since the builder refuses new objects while a table is open.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsLoginUserInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  /**
   * Touches the runtime's version marker method, failing with a linkage error against a runtime
   * that lacks it.
   */
  public static JfsLoginUserInfoProto getRootAsJfsLoginUserInfoProto(ByteBuffer _bb) { return getRootAsJfsLoginUserInfoProto(_bb, new JfsLoginUserInfoProto()); }
  /**
   * Adds the root offset stored at the buffer's position to that position. For example, position 0
   * with value 12 gives the table at 12. Little-endian order is forced first.
   */
  public static JfsLoginUserInfoProto getRootAsJfsLoginUserInfoProto(ByteBuffer _bb, JfsLoginUserInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsLoginUserInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 at vtable entry 4; an unwritten name reads as null.
   */
  public String userName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsLoginUserInfoProto(FlatBufferBuilder builder,
      int userNameOffset) {
    builder.startTable(1);
    JfsLoginUserInfoProto.addUserName(builder, userNameOffset);
    return JfsLoginUserInfoProto.endJfsLoginUserInfoProto(builder);
  }

  public static void startJfsLoginUserInfoProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Offset 0 equals the default and is skipped, so a null name stays absent.
   */
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(0, userNameOffset, 0); }
  public static int endJfsLoginUserInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Elements are four-byte offsets to user tables. get(int) allocates per call, and get(obj, j)
   * reuses obj.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsLoginUserInfoProto get(int j) { return get(new JfsLoginUserInfoProto(), j); }
    public JfsLoginUserInfoProto get(JfsLoginUserInfoProto obj, int j) {  return obj.__assign(JfsLoginUserInfoProto.__indirect(__element(j), bb), bb); }
  }

  public JfsLoginUserInfo unpack() {
    JfsLoginUserInfo _o = new JfsLoginUserInfo();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsLoginUserInfo _o) {
    String _oUserName = userName();
    _o.setUserName(_oUserName);
  }

  public static int pack(FlatBufferBuilder builder, JfsLoginUserInfo _o) {
    // A null user gives offset 0, which a parent table treats as an omitted field.
    if (_o == null) return 0;
    int _userName = _o.getUserName() == null ? 0 : builder.createString(_o.getUserName());
    return createJfsLoginUserInfoProto(
      builder,
      _userName);
  }
}
