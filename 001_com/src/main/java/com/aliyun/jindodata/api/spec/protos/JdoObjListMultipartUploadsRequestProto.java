/*
 * Maps a request for listing multipart uploads between a FlatBuffers table in a ByteBuffer and the
 * plain JdoObjListMultipartUploadsRequest object. Reading starts at
 * getRootAsJdoObjListMultipartUploadsRequestProto, which places a view over the buffer, and each
 * accessor then looks up its field through the table's vtable. Writing goes the other way: pack
 * turns every non-null string into a builder offset first, then
 * createJdoObjListMultipartUploadsRequestProto opens the table, adds the seven fields and closes
 * it. unpack and pack are the bridge between the two forms.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjListMultipartUploadsRequestProto extends Table {
  /**
   * Calling a method that exists only on a matching runtime ties this class to that runtime, and a
   * mismatch shows up as a link error when this method runs.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjListMultipartUploadsRequestProto getRootAsJdoObjListMultipartUploadsRequestProto(ByteBuffer _bb) { return getRootAsJdoObjListMultipartUploadsRequestProto(_bb, new JdoObjListMultipartUploadsRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian in place, then reads the int at the buffer's
   * position as a relative offset to the root table; for example, position 0 holding 12 puts the
   * table at byte 12.
   */
  public static JdoObjListMultipartUploadsRequestProto getRootAsJdoObjListMultipartUploadsRequestProto(ByteBuffer _bb, JdoObjListMultipartUploadsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb)  {  __reset(_i, _bb);  }
  /**
   * Repoints an existing instance at a new table, so one object can be reused across many reads
   * without allocating.
   */
  public JdoObjListMultipartUploadsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots go 4, 6, 8 and on up to 16 for fields 0 to 6, and __offset gives 0 when the field
   * was never written, so an absent string reads as null and not as an empty string.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw UTF-8 bytes as a ByteBuffer view with element size 1; the second form
   * below writes into a buffer the caller supplies.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String delimiter() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer delimiterAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer delimiterInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * A stored 0 and a missing field both read back as 0, because 0 is the default.
   */
  public int maxUploads() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only overwrites a value already present in the buffer, since the table can't grow in place; a
   * table built with maxUploads 0 keeps no slot, so this returns false and changes nothing.
   */
  public boolean mutateMaxUploads(int max_uploads) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, max_uploads); return true; } else { return false; } }
  public String keyMarker() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyMarkerAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer keyMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String uploadIdMarker() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer uploadIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public String encodingType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer encodingTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer encodingTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }

  /**
   * Every offset argument must already exist in the builder, because strings can't be created
   * while a table is open; pass 0 for a field that should be left out.
   */
  public static int createJdoObjListMultipartUploadsRequestProto(FlatBufferBuilder builder,
      int bucket_nameOffset,
      int keyOffset,
      int delimiterOffset,
      int max_uploads,
      int key_markerOffset,
      int upload_id_markerOffset,
      int encoding_typeOffset) {
    // Opens a table with 7 vtable slots, matching field indices 0 to 6 in the add methods below.
    builder.startTable(7);
    JdoObjListMultipartUploadsRequestProto.addEncodingType(builder, encoding_typeOffset);
    JdoObjListMultipartUploadsRequestProto.addUploadIdMarker(builder, upload_id_markerOffset);
    JdoObjListMultipartUploadsRequestProto.addKeyMarker(builder, key_markerOffset);
    // A value equal to the default 0 is not written, so the field is absent afterwards and
    // mutateMaxUploads on it returns false.
    JdoObjListMultipartUploadsRequestProto.addMaxUploads(builder, max_uploads);
    JdoObjListMultipartUploadsRequestProto.addDelimiter(builder, delimiterOffset);
    JdoObjListMultipartUploadsRequestProto.addKey(builder, keyOffset);
    JdoObjListMultipartUploadsRequestProto.addBucketName(builder, bucket_nameOffset);
    return JdoObjListMultipartUploadsRequestProto.endJdoObjListMultipartUploadsRequestProto(builder);
  }

  public static void startJdoObjListMultipartUploadsRequestProto(FlatBufferBuilder builder) { builder.startTable(7); }
  /**
   * Each add names its slot index explicitly, so the order of add calls between start and end does
   * not change where a field is read from.
   */
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addDelimiter(FlatBufferBuilder builder, int delimiterOffset) { builder.addOffset(2, delimiterOffset, 0); }
  public static void addMaxUploads(FlatBufferBuilder builder, int maxUploads) { builder.addInt(3, maxUploads, 0); }
  public static void addKeyMarker(FlatBufferBuilder builder, int keyMarkerOffset) { builder.addOffset(4, keyMarkerOffset, 0); }
  public static void addUploadIdMarker(FlatBufferBuilder builder, int uploadIdMarkerOffset) { builder.addOffset(5, uploadIdMarkerOffset, 0); }
  public static void addEncodingType(FlatBufferBuilder builder, int encodingTypeOffset) { builder.addOffset(6, encodingTypeOffset, 0); }
  /**
   * Closes the table opened by the start call and returns its offset, which the caller can hand to
   * builder.finish to make it the root or store in a parent table.
   */
  public static int endJdoObjListMultipartUploadsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of offsets to these tables; get follows the relative offset stored at element j
   * to reach that table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjListMultipartUploadsRequestProto get(int j) { return get(new JdoObjListMultipartUploadsRequestProto(), j); }
    public JdoObjListMultipartUploadsRequestProto get(JdoObjListMultipartUploadsRequestProto obj, int j) {  return obj.__assign(JdoObjListMultipartUploadsRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjListMultipartUploadsRequest unpack() {
    JdoObjListMultipartUploadsRequest _o = new JdoObjListMultipartUploadsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies every field into the target, so absent strings become null and an absent maxUploads
   * becomes 0.
   */
  public void unpackTo(JdoObjListMultipartUploadsRequest _o) {
    java.lang.String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    java.lang.String _oKey = key();
    _o.setKey(_oKey);
    java.lang.String _oDelimiter = delimiter();
    _o.setDelimiter(_oDelimiter);
    int _oMaxUploads = maxUploads();
    _o.setMaxUploads(_oMaxUploads);
    java.lang.String _oKeyMarker = keyMarker();
    _o.setKeyMarker(_oKeyMarker);
    java.lang.String _oUploadIdMarker = uploadIdMarker();
    _o.setUploadIdMarker(_oUploadIdMarker);
    java.lang.String _oEncodingType = encodingType();
    _o.setEncodingType(_oEncodingType);
  }
  /**
   * A null object gives offset 0, which a parent table treats as an absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjListMultipartUploadsRequest _o) {
    if (_o == null) return 0;
    // All strings are created here before the table is opened inside
    // createJdoObjListMultipartUploadsRequestProto, because the builder rejects nested
    // construction.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _delimiter = _o.getDelimiter() == null ? 0 : builder.createString(_o.getDelimiter());
    int _keyMarker = _o.getKeyMarker() == null ? 0 : builder.createString(_o.getKeyMarker());
    int _uploadIdMarker = _o.getUploadIdMarker() == null ? 0 : builder.createString(_o.getUploadIdMarker());
    int _encodingType = _o.getEncodingType() == null ? 0 : builder.createString(_o.getEncodingType());
    return createJdoObjListMultipartUploadsRequestProto(
      builder,
      _bucketName,
      _key,
      _delimiter,
      _o.getMaxUploads(),
      _keyMarker,
      _uploadIdMarker,
      _encodingType);
  }
}
