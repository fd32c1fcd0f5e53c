/*
 * Encodes and decodes a file-system initialisation request with four fields. path and jsonConf are
 * strings. loginUserInfo and extraOptionsList are byte strings, each holding a complete buffer
 * that was finished separately, rooted at a JdoLoginUserInfoProto or a JdoExtraOptionsListProto.
 * pack builds each nested buffer in its own builder, copies its bytes into the outer builder and
 * only then writes the table. unpackTo reads the nested bytes in place and stores what their
 * unpack returns. Fields that were never written read back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;

public final class JdoInitFileSystemRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitFileSystemRequestProto getRootAsJdoInitFileSystemRequestProto(ByteBuffer _bb) { return getRootAsJdoInitFileSystemRequestProto(_bb, new JdoInitFileSystemRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the int at the buffer's position to that
   * position. For example, position 0 holding 20 puts the root table at 20.
   */
  public static JdoInitFileSystemRequestProto getRootAsJdoInitFileSystemRequestProto(ByteBuffer _bb, JdoInitFileSystemRequestProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoInitFileSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field index 0. A missing entry gives offset 0 and so returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jsonConf() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jsonConfAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jsonConfInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns the embedded login-info buffer's bytes decoded as a string. unpackTo reads it through
   * the typed view below instead.
   */
  public String loginUserInfo() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginUserInfoAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer loginUserInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoLoginUserInfoProto loginUserInfoAsJdoLoginUserInfo() { return loginUserInfoAsJdoLoginUserInfo(new JdoLoginUserInfoProto()); }
  /**
   * __vector points at the first byte of the embedded buffer, and __indirect follows the root
   * offset stored there. The view shares this ByteBuffer and does not copy it.
   */
  public JdoLoginUserInfoProto loginUserInfoAsJdoLoginUserInfo(JdoLoginUserInfoProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Field index 3 is at slot 10, because 4 + 2 × 3 = 10.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Works the same way as the login-info view, but through slot 10. Null means the field was never
   * written.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoInitFileSystemRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int jsonConfOffset,
      int loginUserInfoOffset,
      int extraOptionsListOffset) {
    // Fields are added from index 3 down to 0. Each call names its slot explicitly, so this order
    // only affects layout. All four offsets must already exist in builder.
    builder.startTable(4);
    JdoInitFileSystemRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoInitFileSystemRequestProto.addLoginUserInfo(builder, loginUserInfoOffset);
    JdoInitFileSystemRequestProto.addJsonConf(builder, jsonConfOffset);
    JdoInitFileSystemRequestProto.addPath(builder, pathOffset);
    return JdoInitFileSystemRequestProto.endJdoInitFileSystemRequestProto(builder);
  }

  public static void startJdoInitFileSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * A default of 0 means an offset of 0 is skipped, and path then reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addJsonConf(FlatBufferBuilder builder, int jsonConfOffset) { builder.addOffset(1, jsonConfOffset, 0); }
  public static void addLoginUserInfo(FlatBufferBuilder builder, int loginUserInfoOffset) { builder.addOffset(2, loginUserInfoOffset, 0); }
  /**
   * Slot 3 here corresponds to vtable offset 10 on the read side.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoInitFileSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitFileSystemRequestProto get(int j) { return get(new JdoInitFileSystemRequestProto(), j); }
    /**
     * Each element is an offset to a table relative to the element itself, and __indirect resolves
     * it.
     */
    public JdoInitFileSystemRequestProto get(JdoInitFileSystemRequestProto obj, int j) {  return obj.__assign(JdoInitFileSystemRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoInitFileSystemRequest unpack() {
    JdoInitFileSystemRequest _o = new JdoInitFileSystemRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoInitFileSystemRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oJsonConf = jsonConf();
    _o.setJsonConf(_oJsonConf);
    JdoLoginUserInfoProto _oLoginUserInfo = loginUserInfoAsJdoLoginUserInfo();
    // A missing login-info buffer stays null and is not unpacked.
    _o.setLoginUserInfo(_oLoginUserInfo != null ? _oLoginUserInfo.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoInitFileSystemRequest _o) {
    // Returns 0 for a null object, which a parent table treats as an absent field.
    if (_o == null) return 0;
    // Strings are created before the table is opened, because the builder cannot add them while a
    // table is in progress.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _jsonConf = _o.getJsonConf() == null ? 0 : builder.createString(_o.getJsonConf());
    // Stays 0, meaning absent, unless the user info is non-null.
    int _loginUserInfo = 0;
    if (_o.getLoginUserInfo() != null) {
      // The nested object is packed into a separate builder and finished there, so its bytes carry
      // their own root offset. The typed reader on the decode side depends on that.
      FlatBufferBuilder loginUserInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      int loginUserInfoBuilderOffset = JdoLoginUserInfoProto.pack(loginUserInfoBuilder, _o.getLoginUserInfo());
      loginUserInfoBuilder.finish(loginUserInfoBuilderOffset);
      ByteBuffer loginUserInfoBuffer = loginUserInfoBuilder.dataBuffer();
      // createString copies the finished nested bytes from dataBuffer into builder as a byte
      // string.
      _loginUserInfo = builder.createString(loginUserInfoBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Same nested encoding as for loginUserInfo, using a second separate builder.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Every child offset exists by this point, so the table can be opened and filled without
    // nesting.
    return createJdoInitFileSystemRequestProto(
      builder,
      _path,
      _jsonConf,
      _loginUserInfo,
      _extraOptionsList);
  }
}
