/*
 * Reads and writes the FlatBuffers table for an abort-multipart-upload request, which holds four
 * optional strings: bucket name, key, version id and upload id. Reading starts at getRootAs, which
 * binds a table view onto a buffer; each getter then finds its field through the vtable and
 * returns null when the field is absent. Writing runs the other way: pack puts each string into
 * the builder first, then calls the create method, which opens the table, adds the four offsets
 * and closes it. unpack copies a view back into a plain JdoObjAbortMultipartUploadRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoObjAbortMultipartUploadRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjAbortMultipartUploadRequestProto getRootAsJdoObjAbortMultipartUploadRequestProto(ByteBuffer _bb) { return getRootAsJdoObjAbortMultipartUploadRequestProto(_bb, new JdoObjAbortMultipartUploadRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, and the buffer keeps that order afterwards. It then
   * follows the 32-bit root offset stored at the current position: with position 0 and a stored
   * value of 16, the table view starts at byte 16. Passing obj lets a caller reuse one view
   * object.
   */
  public static JdoObjAbortMultipartUploadRequestProto getRootAsJdoObjAbortMultipartUploadRequestProto(ByteBuffer _bb, JdoObjAbortMultipartUploadRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjAbortMultipartUploadRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The vtable offsets 4, 6, 8 and 10 match builder slots 0 to 3, since each offset is 4 + 2 ×
   * slot. When __offset returns 0, the field was never written, so the getter gives null rather
   * than an empty string.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives byte-level access to the same field with an element size of 1. The InByteBuffer variant
   * fills a buffer that the caller supplies.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String versionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String uploadId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * Every offset must already exist in this builder, made before startTable. An offset of 0 equals
   * the default passed to addOffset, so that field is left out and reads back as null.
   */
  public static int createJdoObjAbortMultipartUploadRequestProto(FlatBufferBuilder builder,
      int bucket_nameOffset,
      int keyOffset,
      int version_idOffset,
      int upload_idOffset) {
    // Slots are added from last to first. Readers find fields by slot number, so this order does
    // not change what the getters return.
    builder.startTable(4);
    JdoObjAbortMultipartUploadRequestProto.addUploadId(builder, upload_idOffset);
    JdoObjAbortMultipartUploadRequestProto.addVersionId(builder, version_idOffset);
    JdoObjAbortMultipartUploadRequestProto.addKey(builder, keyOffset);
    JdoObjAbortMultipartUploadRequestProto.addBucketName(builder, bucket_nameOffset);
    return JdoObjAbortMultipartUploadRequestProto.endJdoObjAbortMultipartUploadRequestProto(builder);
  }

  public static void startJdoObjAbortMultipartUploadRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(3, uploadIdOffset, 0); }
  public static int endJdoObjAbortMultipartUploadRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of these tables. Each element holds a relative offset, which
   * __indirect follows to reach the table start; the two-argument get reuses obj.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjAbortMultipartUploadRequestProto get(int j) { return get(new JdoObjAbortMultipartUploadRequestProto(), j); }
    public JdoObjAbortMultipartUploadRequestProto get(JdoObjAbortMultipartUploadRequestProto obj, int j) {  return obj.__assign(JdoObjAbortMultipartUploadRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjAbortMultipartUploadRequest unpack() {
    JdoObjAbortMultipartUploadRequest _o = new JdoObjAbortMultipartUploadRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjAbortMultipartUploadRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjAbortMultipartUploadRequest _o) {
    // A null object packs to 0, which a parent table then treats as an absent field.
    if (_o == null) return 0;
    // Every string is written here, before create opens the table. The builder cannot start
    // another object while a table is open.
    int _bucket_name = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _version_id = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _upload_id = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    return createJdoObjAbortMultipartUploadRequestProto(
      builder,
      _bucket_name,
      _key,
      _version_id,
      _upload_id);
  }
}
