/*
 * Reads and writes a FlatBuffers table holding four optional strings: an endpoint, an access key
 * id, an access key secret and a JSON configuration text. Readers wrap a little-endian buffer and
 * find each field through the table's vtable, returning null for any field that was not written.
 * Writers either call the start, add and end methods in that order or use the create helper. The
 * pack and unpack methods convert between this zero-copy view and the mutable
 * JdoObjInitObjectSystemRequest object, mapping null strings to absent fields and back.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoObjInitObjectSystemRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjInitObjectSystemRequestProto getRootAsJdoObjInitObjectSystemRequestProto(ByteBuffer _bb) { return getRootAsJdoObjInitObjectSystemRequestProto(_bb, new JdoObjInitObjectSystemRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian as a side effect. It then reads the int at the
   * current position as an offset relative to that position, so position 8 holding 12 puts the
   * table at byte 20.
   */
  public static JdoObjInitObjectSystemRequestProto getRootAsJdoObjInitObjectSystemRequestProto(ByteBuffer _bb, JdoObjInitObjectSystemRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjInitObjectSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 belongs to field index 0, and each later field sits two bytes further on, so
   * jsonConf at index 3 uses slot 10. A zero from __offset means the field was never written,
   * which yields null.
   */
  public String endpoint() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw bytes without decoding them, or null when the field is absent. The
   * other AsByteBuffer and InByteBuffer accessors below work the same way for their own slots.
   */
  public ByteBuffer endpointAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer endpointInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String accessKeyId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer accessKeyIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer accessKeyIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String accessKeySecret() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer accessKeySecretAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer accessKeySecretInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String jsonConf() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jsonConfAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer jsonConfInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * All four offsets must come from this same builder and be created before this call, because the
   * table is opened here and no other object may be built while it is open. An offset of 0 leaves
   * that field out.
   */
  public static int createJdoObjInitObjectSystemRequestProto(FlatBufferBuilder builder,
      int endpointOffset,
      int accessKeyIdOffset,
      int accessKeySecretOffset,
      int jsonConfOffset) {
    builder.startTable(4);
    JdoObjInitObjectSystemRequestProto.addJsonConf(builder, jsonConfOffset);
    JdoObjInitObjectSystemRequestProto.addAccessKeySecret(builder, accessKeySecretOffset);
    JdoObjInitObjectSystemRequestProto.addAccessKeyId(builder, accessKeyIdOffset);
    JdoObjInitObjectSystemRequestProto.addEndpoint(builder, endpointOffset);
    return JdoObjInitObjectSystemRequestProto.endJdoObjInitObjectSystemRequestProto(builder);
  }

  /**
   * Manual path: call this, then any of the add methods, then the end method, all on one builder
   * with nothing else built in between.
   */
  public static void startJdoObjInitObjectSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addEndpoint(FlatBufferBuilder builder, int endpointOffset) { builder.addOffset(0, endpointOffset, 0); }
  public static void addAccessKeyId(FlatBufferBuilder builder, int accessKeyIdOffset) { builder.addOffset(1, accessKeyIdOffset, 0); }
  public static void addAccessKeySecret(FlatBufferBuilder builder, int accessKeySecretOffset) { builder.addOffset(2, accessKeySecretOffset, 0); }
  public static void addJsonConf(FlatBufferBuilder builder, int jsonConfOffset) { builder.addOffset(3, jsonConfOffset, 0); }
  public static int endJdoObjInitObjectSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjInitObjectSystemRequestProto get(int j) { return get(new JdoObjInitObjectSystemRequestProto(), j); }
    public JdoObjInitObjectSystemRequestProto get(JdoObjInitObjectSystemRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoObjInitObjectSystemRequest unpack() {
    JdoObjInitObjectSystemRequest _o = new JdoObjInitObjectSystemRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field straight across, so an absent field becomes a null property rather than an
   * empty string.
   */
  public void unpackTo(JdoObjInitObjectSystemRequest _o) {
    java.lang.String _oEndpoint = endpoint();
    _o.setEndpoint(_oEndpoint);
    java.lang.String _oAccessKeyId = accessKeyId();
    _o.setAccessKeyId(_oAccessKeyId);
    java.lang.String _oAccessKeySecret = accessKeySecret();
    _o.setAccessKeySecret(_oAccessKeySecret);
    java.lang.String _oJsonConf = jsonConf();
    _o.setJsonConf(_oJsonConf);
  }
  /**
   * A null object gives offset 0, which a parent table treats as an absent field. Every non-null
   * string is written before the table is assembled.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjInitObjectSystemRequest _o) {
    if (_o == null) return 0;
    int _endpoint = _o.getEndpoint() == null ? 0 : builder.createString(_o.getEndpoint());
    int _accessKeyId = _o.getAccessKeyId() == null ? 0 : builder.createString(_o.getAccessKeyId());
    int _accessKeySecret = _o.getAccessKeySecret() == null ? 0 : builder.createString(_o.getAccessKeySecret());
    int _jsonConf = _o.getJsonConf() == null ? 0 : builder.createString(_o.getJsonConf());
    return createJdoObjInitObjectSystemRequestProto(
      builder,
      _endpoint,
      _accessKeyId,
      _accessKeySecret,
      _jsonConf);
  }
}
