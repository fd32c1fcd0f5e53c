/*
 * Reads and writes a FlatBuffers table of three optional strings (user name, authentication method
 * and token) in slots 0 to 2, and converts it to and from JdoLoginUserInfo. pack first turns each
 * non-null string into a string offset. createJdoLoginUserInfoProto then opens a three-slot table,
 * adds the offsets, closes it and returns the table's offset for the caller to finish or embed.
 * Reading binds the accessor to a table position and fetches each string from the buffer on
 * demand, giving null for any slot that was not written.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for the login user sent with initSystem: user name, authentication method and token.
 */
@SuppressWarnings("unused")
public final class JdoLoginUserInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoLoginUserInfoProto getRootAsJdoLoginUserInfoProto(ByteBuffer _bb) { return getRootAsJdoLoginUserInfoProto(_bb, new JdoLoginUserInfoProto()); }
  /**
   * The root offset is read relative to the buffer's current position, so a buffer whose position
   * was moved past a prefix still resolves. The little-endian order is set on the buffer object
   * itself, so it also applies to anyone else using that buffer.
   */
  public static JdoLoginUserInfoProto getRootAsJdoLoginUserInfoProto(ByteBuffer _bb, JdoLoginUserInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoLoginUserInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String userName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable offset 6 maps to slot 1 (offset = 4 + 2 × slot); an absent field makes __offset return
   * 0 and the method return null.
   */
  public String authenticationMethod() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer authenticationMethodAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer authenticationMethodInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String authenticationToken() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer authenticationTokenAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer authenticationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoLoginUserInfoProto(FlatBufferBuilder builder,
      int user_nameOffset,
      int authentication_methodOffset,
      int authentication_tokenOffset) {
    builder.startTable(3);
    // Adding the fields in reverse slot order does not change where they are read from, because
    // each add call records its own slot number in the vtable.
    JdoLoginUserInfoProto.addAuthenticationToken(builder, authentication_tokenOffset);
    JdoLoginUserInfoProto.addAuthenticationMethod(builder, authentication_methodOffset);
    JdoLoginUserInfoProto.addUserName(builder, user_nameOffset);
    return JdoLoginUserInfoProto.endJdoLoginUserInfoProto(builder);
  }

  public static void startJdoLoginUserInfoProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(0, userNameOffset, 0); }
  public static void addAuthenticationMethod(FlatBufferBuilder builder, int authenticationMethodOffset) { builder.addOffset(1, authenticationMethodOffset, 0); }
  public static void addAuthenticationToken(FlatBufferBuilder builder, int authenticationTokenOffset) { builder.addOffset(2, authenticationTokenOffset, 0); }
  public static int endJdoLoginUserInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoLoginUserInfoProto get(int j) { return get(new JdoLoginUserInfoProto(), j); }
    public JdoLoginUserInfoProto get(JdoLoginUserInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoLoginUserInfo unpack() {
    JdoLoginUserInfo _o = new JdoLoginUserInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoLoginUserInfo _o) {
    String _oUserName = userName();
    _o.setUserName(_oUserName);
    String _oAuthenticationMethod = authenticationMethod();
    _o.setAuthenticationMethod(_oAuthenticationMethod);
    String _oAuthenticationToken = authenticationToken();
    _o.setAuthenticationToken(_oAuthenticationToken);
  }
  public static int pack(FlatBufferBuilder builder, JdoLoginUserInfo _o) {
    if (_o == null) return 0;
    // A null string becomes offset 0, which addOffset leaves out because 0 is its default, so a
    // null field comes back as null rather than as an empty string.
    int _userName = _o.getUserName() == null ? 0 : builder.createString(_o.getUserName());
    int _authenticationMethod = _o.getAuthenticationMethod() == null ? 0 : builder.createString(_o.getAuthenticationMethod());
    int _authenticationToken = _o.getAuthenticationToken() == null ? 0 : builder.createString(_o.getAuthenticationToken());
    return createJdoLoginUserInfoProto(
      builder,
      _userName,
      _authenticationMethod,
      _authenticationToken);
  }
}
