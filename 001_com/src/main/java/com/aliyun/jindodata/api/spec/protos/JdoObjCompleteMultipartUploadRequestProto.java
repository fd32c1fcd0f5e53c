/*
 * Reads and writes the FlatBuffers table for a complete-multipart-upload request: bucket name,
 * key, version id, upload id and a nested list of object parts. The part list is a separate
 * finished FlatBuffer whose bytes fill a string-typed slot. objectPartsAsJdoObjectPartList
 * re-roots into those bytes, and pack builds them in a builder of their own. pack writes the four
 * strings and the nested bytes first, then calls the create method to fill the five slots. unpack
 * copies the strings back and unpacks the part list when one is present.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoObjCompleteMultipartUploadRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjCompleteMultipartUploadRequestProto getRootAsJdoObjCompleteMultipartUploadRequestProto(ByteBuffer _bb) { return getRootAsJdoObjCompleteMultipartUploadRequestProto(_bb, new JdoObjCompleteMultipartUploadRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, and it stays that way. It then adds the 32-bit
   * value at the current position to that position to locate the table.
   */
  public static JdoObjCompleteMultipartUploadRequestProto getRootAsJdoObjCompleteMultipartUploadRequestProto(ByteBuffer _bb, JdoObjCompleteMultipartUploadRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjCompleteMultipartUploadRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4 to 12 map to slots 0 to 4. Each getter returns null when __offset finds no
   * entry for its slot.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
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
   * Returns the part list's raw FlatBuffer bytes read as text. The typed getter below is the one
   * that gives the parts.
   */
  public String objectParts() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectPartsAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer objectPartsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoObjectPartListProto objectPartsAsJdoObjectPartList() { return objectPartsAsJdoObjectPartList(new JdoObjectPartListProto()); }
  /**
   * The first int of the stored bytes is the inner buffer's root offset, and __indirect adds it to
   * the bytes' start to reach the part list table. For example, if the bytes begin at 300 and hold
   * 8, the table is at 308. The getter returns null if slot 4 is absent.
   */
  public JdoObjectPartListProto objectPartsAsJdoObjectPartList(JdoObjectPartListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * All offsets must already be in this builder, since the table cannot open while another object
   * is being built. An offset of 0 omits that slot.
   */
  public static int createJdoObjCompleteMultipartUploadRequestProto(FlatBufferBuilder builder,
      int bucket_nameOffset,
      int keyOffset,
      int version_idOffset,
      int upload_idOffset,
      int object_partsOffset) {
    // Slots are added from 4 down to 0. Field positions come from slot numbers, not from the order
    // of these calls.
    builder.startTable(5);
    JdoObjCompleteMultipartUploadRequestProto.addObjectParts(builder, object_partsOffset);
    JdoObjCompleteMultipartUploadRequestProto.addUploadId(builder, upload_idOffset);
    JdoObjCompleteMultipartUploadRequestProto.addVersionId(builder, version_idOffset);
    JdoObjCompleteMultipartUploadRequestProto.addKey(builder, keyOffset);
    JdoObjCompleteMultipartUploadRequestProto.addBucketName(builder, bucket_nameOffset);
    return JdoObjCompleteMultipartUploadRequestProto.endJdoObjCompleteMultipartUploadRequestProto(builder);
  }

  public static void startJdoObjCompleteMultipartUploadRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(3, uploadIdOffset, 0); }
  public static void addObjectParts(FlatBufferBuilder builder, int objectPartsOffset) { builder.addOffset(4, objectPartsOffset, 0); }
  public static int endJdoObjCompleteMultipartUploadRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of request tables. get follows each element's relative offset to the
   * table it points at.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjCompleteMultipartUploadRequestProto get(int j) { return get(new JdoObjCompleteMultipartUploadRequestProto(), j); }
    public JdoObjCompleteMultipartUploadRequestProto get(JdoObjCompleteMultipartUploadRequestProto obj, int j) {  return obj.__assign(JdoObjCompleteMultipartUploadRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjCompleteMultipartUploadRequest unpack() {
    JdoObjCompleteMultipartUploadRequest _o = new JdoObjCompleteMultipartUploadRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjCompleteMultipartUploadRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoObjectPartListProto _oObjectParts = objectPartsAsJdoObjectPartList();
    // An absent part list is passed on as null rather than as an empty list.
    _o.setObjectParts(_oObjectParts != null ? _oObjectParts.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjCompleteMultipartUploadRequest _o) {
    if (_o == null) return 0;
    int _bucket_name = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _version_id = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _upload_id = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    // Remains 0 when there are no object parts, so slot 4 is left out.
    int _object_parts = 0;
    if(_o.getObjectParts() != null){
      // The part list gets its own builder and is finished there, so its bytes begin with the root
      // offset that the typed getter reads.
      FlatBufferBuilder objectPartsBuilder = FlatBufferBuilderFactory.getBuilder();
      int objectPartsBuilderOffset = JdoObjectPartListProto.pack(objectPartsBuilder, _o.getObjectParts());
      objectPartsBuilder.finish(objectPartsBuilderOffset);
      ByteBuffer objectPartsBuffer = objectPartsBuilder.dataBuffer();
      // Copies the finished inner bytes into the outer builder as a byte vector, before the outer
      // table is started.
      _object_parts = builder.createString(objectPartsBuffer);
    }
    return createJdoObjCompleteMultipartUploadRequestProto(
      builder,
      _bucket_name,
      _key,
      _version_id,
      _upload_id,
      _object_parts);
  }
}
