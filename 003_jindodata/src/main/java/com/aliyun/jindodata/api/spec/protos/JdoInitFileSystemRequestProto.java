/*
 * Converts an init-file-system request between the plain JdoInitFileSystemRequest holder and a
 * FlatBuffers table with five offset fields. Reading starts at getRootAs, which places an accessor
 * on the buffer; each accessor then looks up its slot and yields null when it is absent. Writing
 * goes through pack, which creates every string and nested buffer before
 * createJdoInitFileSystemRequestProto opens the table. The login-user and extra-options fields are
 * byte vectors holding separately finished buffers, read back with JdoLoginUserInfoProto and
 * JdoExtraOptionsListProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoInitFileSystemRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitFileSystemRequestProto getRootAsJdoInitFileSystemRequestProto(ByteBuffer _bb) { return getRootAsJdoInitFileSystemRequestProto(_bb, new JdoInitFileSystemRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset stored at the
   * current position and adds that position; e.g. position 16 holding 24 places the table at 40.
   * Passing obj lets a caller reuse one accessor instead of allocating.
   */
  public static JdoInitFileSystemRequestProto getRootAsJdoInitFileSystemRequestProto(ByteBuffer _bb, JdoInitFileSystemRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoInitFileSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A vtable entry is 4 + 2 × slot, so slots 0 to 4 sit at entries 4, 6, 8, 10 and 12; __offset
   * returns 0 for a field that was never written, which becomes null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jsonConf() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jsonConfAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jsonConfInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String loginUserInfo() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginUserInfoAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer loginUserInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoLoginUserInfoProto loginUserInfoAsJdoLoginUserInfo() { return loginUserInfoAsJdoLoginUserInfo(new JdoLoginUserInfoProto()); }
  /**
   * The field's bytes are a finished buffer: __vector gives where those bytes start and __indirect
   * follows the root offset stored there, so the accessor reads the nested table in place within
   * this buffer. Null when the field is absent.
   */
  public JdoLoginUserInfoProto loginUserInfoAsJdoLoginUserInfo(JdoLoginUserInfoProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  /**
   * Every offset must come from builder calls made before this one, because a table cannot be
   * started while another object is in progress. An offset of 0 equals the default given to
   * addOffset, so that field is left out and reads back as null; call order does not matter since
   * each add names its slot.
   */
  public static int createJdoInitFileSystemRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int jsonConfOffset,
      int loginUserInfoOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(5);
    JdoInitFileSystemRequestProto.addTraceID(builder, traceIDOffset);
    JdoInitFileSystemRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoInitFileSystemRequestProto.addLoginUserInfo(builder, loginUserInfoOffset);
    JdoInitFileSystemRequestProto.addJsonConf(builder, jsonConfOffset);
    JdoInitFileSystemRequestProto.addPath(builder, pathOffset);
    return JdoInitFileSystemRequestProto.endJdoInitFileSystemRequestProto(builder);
  }

  public static void startJdoInitFileSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * These slot indexes must stay in step with the vtable entries the accessors read, or fields are
   * read from the wrong place.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addJsonConf(FlatBufferBuilder builder, int jsonConfOffset) { builder.addOffset(1, jsonConfOffset, 0); }
  public static void addLoginUserInfo(FlatBufferBuilder builder, int loginUserInfoOffset) { builder.addOffset(2, loginUserInfoOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoInitFileSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitFileSystemRequestProto get(int j) { return get(new JdoInitFileSystemRequestProto(), j); }
    public JdoInitFileSystemRequestProto get(JdoInitFileSystemRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoInitFileSystemRequest unpack() {
    JdoInitFileSystemRequest _o = new JdoInitFileSystemRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites every field of _o; absent strings and nested tables become null, and present nested
   * tables are unpacked into new plain objects.
   */
  public void unpackTo(JdoInitFileSystemRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oJsonConf = jsonConf();
    _o.setJsonConf(_oJsonConf);
    JdoLoginUserInfoProto _oLoginUserInfo = loginUserInfoAsJdoLoginUserInfo();
    _o.setLoginUserInfo(_oLoginUserInfo == null ? null : _oLoginUserInfo.unpack());
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  /**
   * A null request yields 0, which a parent's add method then omits; null fields likewise yield 0
   * and are left out.
   */
  public static int pack(FlatBufferBuilder builder, JdoInitFileSystemRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _jsonConf = _o.getJsonConf() == null ? 0 : builder.createString(_o.getJsonConf());
    int _loginUserInfo = 0;
    if (_o.getLoginUserInfo() != null) {
      // The nested record is packed and finished in its own builder so it carries a root offset;
      // its bytes are then copied in as a byte vector, which loginUserInfoAsJdoLoginUserInfo reads
      // back by following that offset.
      FlatBufferBuilder loginUserInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      int loginUserInfoBuilderOffset = JdoLoginUserInfoProto.pack(loginUserInfoBuilder, _o.getLoginUserInfo());
      loginUserInfoBuilder.finish(loginUserInfoBuilderOffset);
      ByteBuffer loginUserInfoBuffer = loginUserInfoBuilder.dataBuffer();
      _loginUserInfo = builder.createString(loginUserInfoBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoInitFileSystemRequestProto(
      builder,
      _path,
      _jsonConf,
      _loginUserInfo,
      _extraOptionsList,
      _traceID);
  }
}
