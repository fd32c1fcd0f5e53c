/*
 * Reads and builds a FlatBuffers table that holds the parameters of an object-listing request:
 * bucket name, key, version id, prefix, marker, a maxKeys count, delimiter and encoding type.
 * Readers wrap a little-endian buffer through getRootAs or a Vector element, then find each field
 * through its vtable slot. An absent string reads as null and an absent maxKeys as 0. Writers use
 * pack, which creates every string in the builder first and then fills and closes the table
 * through createJdoObjListObjectsRequestProto, while unpack copies all fields into a
 * JdoObjListObjectsRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjListObjectsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjListObjectsRequestProto getRootAsJdoObjListObjectsRequestProto(ByteBuffer _bb) { return getRootAsJdoObjListObjectsRequestProto(_bb, new JdoObjListObjectsRequestProto()); }
  /**
   * Forces little-endian order on the caller's own buffer, then adds the 32-bit root offset stored
   * at the current position to that position; for example, position 8 holding 12 puts the table at
   * 20.
   */
  public static JdoObjListObjectsRequestProto getRootAsJdoObjListObjectsRequestProto(ByteBuffer _bb, JdoObjListObjectsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjListObjectsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset takes a vtable byte offset equal to 4 + 2 × field index and returns 0 when the field
   * was never written, which gives null here; the other string getters use the same pattern with
   * slots 6 to 18.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the string's raw UTF-8 bytes (element size 1) without decoding them; the InByteBuffer
   * variant works on a buffer the caller supplies.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String versionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String prefix() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer prefixAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer prefixInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String marker() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public int maxKeys() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field is physically present; addMaxKeys omits a value equal to
   * its default 0, so on a table built with maxKeys 0 this returns false and writes nothing.
   */
  public boolean mutateMaxKeys(int maxKeys) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, maxKeys); return true; } else { return false; } }
  public String delimiter() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer delimiterAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer delimiterInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public String encodingType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer encodingTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer encodingTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }

  /**
   * Each offset argument must point to an object already finished in this builder, because nothing
   * else may be created between startTable and endTable; an offset of 0 leaves that field out.
   */
  public static int createJdoObjListObjectsRequestProto(FlatBufferBuilder builder,
      int bucketNameOffset,
      int keyOffset,
      int versionIdOffset,
      int prefixOffset,
      int markerOffset,
      int maxKeys,
      int delimiterOffset,
      int encodingTypeOffset) {
    builder.startTable(8);
    JdoObjListObjectsRequestProto.addEncodingType(builder, encodingTypeOffset);
    JdoObjListObjectsRequestProto.addDelimiter(builder, delimiterOffset);
    JdoObjListObjectsRequestProto.addMaxKeys(builder, maxKeys);
    JdoObjListObjectsRequestProto.addMarker(builder, markerOffset);
    JdoObjListObjectsRequestProto.addPrefix(builder, prefixOffset);
    JdoObjListObjectsRequestProto.addVersionId(builder, versionIdOffset);
    JdoObjListObjectsRequestProto.addKey(builder, keyOffset);
    JdoObjListObjectsRequestProto.addBucketName(builder, bucketNameOffset);
    return JdoObjListObjectsRequestProto.endJdoObjListObjectsRequestProto(builder);
  }

  public static void startJdoObjListObjectsRequestProto(FlatBufferBuilder builder) { builder.startTable(8); }
  /**
   * Builder field index n pairs with getter slot 4 + 2n; for example, addMaxKeys uses index 5,
   * which maxKeys() reads at slot 14.
   */
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static void addPrefix(FlatBufferBuilder builder, int prefixOffset) { builder.addOffset(3, prefixOffset, 0); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(4, markerOffset, 0); }
  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(5, maxKeys, 0); }
  public static void addDelimiter(FlatBufferBuilder builder, int delimiterOffset) { builder.addOffset(6, delimiterOffset, 0); }
  public static void addEncodingType(FlatBufferBuilder builder, int encodingTypeOffset) { builder.addOffset(7, encodingTypeOffset, 0); }
  /**
   * Closes the table, writes its vtable and returns the table's offset, which a parent table, a
   * vector or the builder's finish step can then refer to.
   */
  public static int endJdoObjListObjectsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjListObjectsRequestProto get(int j) { return get(new JdoObjListObjectsRequestProto(), j); }
    /**
     * __element(j) gives the position of element j's stored offset, and __indirect follows that
     * offset to the table; j is not checked against any length here, and passing obj reuses one
     * accessor.
     */
    public JdoObjListObjectsRequestProto get(JdoObjListObjectsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoObjListObjectsRequest unpack() {
    JdoObjListObjectsRequest _o = new JdoObjListObjectsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings arrive as null and an absent maxKeys as 0, so the plain object cannot tell an
   * omitted count from zero.
   */
  public void unpackTo(JdoObjListObjectsRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    String _oPrefix = prefix();
    _o.setPrefix(_oPrefix);
    String _oMarker = marker();
    _o.setMarker(_oMarker);
    int _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    String _oDelimiter = delimiter();
    _o.setDelimiter(_oDelimiter);
    String _oEncodingType = encodingType();
    _o.setEncodingType(_oEncodingType);
  }
  /**
   * A null object packs to offset 0, which a parent then treats as an absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjListObjectsRequest _o) {
    if (_o == null) return 0;
    // All strings are created before the table opens, because the builder refuses nested objects
    // while a table is in progress. A null string becomes offset 0, is omitted, and reads back as
    // null, while an empty string is stored and reads back as "".
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _prefix = _o.getPrefix() == null ? 0 : builder.createString(_o.getPrefix());
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _delimiter = _o.getDelimiter() == null ? 0 : builder.createString(_o.getDelimiter());
    int _encodingType = _o.getEncodingType() == null ? 0 : builder.createString(_o.getEncodingType());
    return createJdoObjListObjectsRequestProto(
      builder,
      _bucketName,
      _key,
      _versionId,
      _prefix,
      _marker,
      _o.getMaxKeys(),
      _delimiter,
      _encodingType);
  }
}
