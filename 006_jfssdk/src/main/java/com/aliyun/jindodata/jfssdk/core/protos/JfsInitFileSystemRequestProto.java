/*
 * Reads and writes a four-slot FlatBuffers table and converts it to and from
 * JfsInitFileSystemRequest. Slots 0 and 1 hold the path and jsonConf strings inline. Slots 2 and 3
 * each hold the bytes of a separately finished buffer, one for the login user info and one for the
 * extra-options list, which are read back as nested roots. pack must build all strings and nested
 * buffers before createJfsInitFileSystemRequestProto opens the table, and unpack turns each absent
 * field into null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsInitFileSystemRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsInitFileSystemRequestProto getRootAsJfsInitFileSystemRequestProto(ByteBuffer _bb) { return getRootAsJfsInitFileSystemRequestProto(_bb, new JfsInitFileSystemRequestProto()); }
  /**
   * Sets the buffer to little-endian and locates the root table by adding the offset stored at the
   * current position to that position: position 0 holding 24 gives a table start of 24.
   */
  public static JfsInitFileSystemRequestProto getRootAsJfsInitFileSystemRequestProto(ByteBuffer _bb, JfsInitFileSystemRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsInitFileSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jsonConf() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jsonConfAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jsonConfInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String loginUserInfo() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginUserInfoAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer loginUserInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsLoginUserInfoProto loginUserInfoAsJfsLoginUserInfo() { return loginUserInfoAsJfsLoginUserInfo(new JfsLoginUserInfoProto()); }
  /**
   * Vtable offset 8 is slot 2. __vector points at the first stored byte, and __indirect follows
   * the root offset that finish wrote there, so the returned accessor reads inside this same
   * ByteBuffer. Returns null when the slot is absent.
   */
  public JfsLoginUserInfoProto loginUserInfoAsJfsLoginUserInfo(JfsLoginUserInfoProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Same nested-root lookup as for the login user info, on slot 3 at vtable offset 10.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsInitFileSystemRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int jsonConfOffset,
      int loginUserInfoOffset,
      int extraOptionsListOffset) {
    // Each add call names its slot explicitly, so this reversed order still places the path in
    // slot 0 and the extra-options list in slot 3.
    builder.startTable(4);
    JfsInitFileSystemRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsInitFileSystemRequestProto.addLoginUserInfo(builder, loginUserInfoOffset);
    JfsInitFileSystemRequestProto.addJsonConf(builder, jsonConfOffset);
    JfsInitFileSystemRequestProto.addPath(builder, pathOffset);
    return JfsInitFileSystemRequestProto.endJfsInitFileSystemRequestProto(builder);
  }

  public static void startJfsInitFileSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addJsonConf(FlatBufferBuilder builder, int jsonConfOffset) { builder.addOffset(1, jsonConfOffset, 0); }
  public static void addLoginUserInfo(FlatBufferBuilder builder, int loginUserInfoOffset) { builder.addOffset(2, loginUserInfoOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsInitFileSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsInitFileSystemRequestProto get(int j) { return get(new JfsInitFileSystemRequestProto(), j); }
    public JfsInitFileSystemRequestProto get(JfsInitFileSystemRequestProto obj, int j) {  return obj.__assign(JfsInitFileSystemRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsInitFileSystemRequest unpack() {
    JfsInitFileSystemRequest _o = new JfsInitFileSystemRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Each nested accessor is checked for null before unpack, so absent login info or options give
   * null fields rather than empty objects.
   */
  public void unpackTo(JfsInitFileSystemRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oJsonConf = jsonConf();
    _o.setJsonConf(_oJsonConf);
    JfsLoginUserInfoProto _oLoginUserInfo = loginUserInfoAsJfsLoginUserInfo();
    _o.setLoginUserInfo(_oLoginUserInfo != null ? _oLoginUserInfo.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsInitFileSystemRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _jsonConf = _o.getJsonConf() == null ? 0 : builder.createString(_o.getJsonConf());
    // Offset 0 means the slot is skipped, so a null login user info is simply absent from the
    // packed table.
    int _loginUserInfo = 0;
    if (_o.getLoginUserInfo() != null) {
      FlatBufferBuilder loginUserInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      // Finishing the nested builder writes a root offset at the start of its data, which the
      // reader's __indirect step expects. dataBuffer exposes the finished bytes, and createString
      // copies them into the outer builder as a byte vector.
      loginUserInfoBuilder.finish(JfsLoginUserInfoProto.pack(loginUserInfoBuilder, _o.getLoginUserInfo()));
      _loginUserInfo = builder.createString(loginUserInfoBuilder.dataBuffer());
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      // Built the same way as the login user info. This happens before the outer table starts
      // because the builder rejects object creation while a table is open.
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    // Arguments follow the create method's slot order, with zeros for any null strings or nested
    // values.
    return createJfsInitFileSystemRequestProto(
      builder,
      _path,
      _jsonConf,
      _loginUserInfo,
      _extraOptionsList);
  }
}
