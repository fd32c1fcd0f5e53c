/*
 * Reads and writes one upload-part request (bucket name, key, upload id, part number and a digest
 * string) as a FlatBuffers table, and converts it to and from the plain JdoObjUploadPartRequest
 * holder. Reading starts at getRootAs..., which positions an accessor on the table. Each getter
 * then looks up its vtable slot and falls back to null or 0 when the field is absent. Writing goes
 * through pack, which creates every string before createJdoObjUploadPartRequestProto opens the
 * table, because the builder cannot build other objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjUploadPartRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjUploadPartRequestProto getRootAsJdoObjUploadPartRequestProto(ByteBuffer _bb) { return getRootAsJdoObjUploadPartRequestProto(_bb, new JdoObjUploadPartRequestProto()); }
  /**
   * The buffer is switched to little-endian, the FlatBuffers wire order, before reading. The int
   * at the current position is the root table's offset relative to that position, so position 8
   * with a first int of 12 puts the table at 20. Passing an existing obj reuses one accessor
   * instead of allocating a new one per message.
   */
  public static JdoObjUploadPartRequestProto getRootAsJdoObjUploadPartRequestProto(ByteBuffer _bb, JdoObjUploadPartRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjUploadPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8, 10 and 12 belong to slots 0 to 4, matching the indexes used by the add
   * methods below. A zero from __offset means the field was never written, which reads as null
   * here.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw UTF-8 bytes as a view on the underlying buffer, without decoding
   * them. The InByteBuffer form places them in a caller-supplied buffer instead.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String uploadId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public int partNumber() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place and returns true only when the field is physically stored. With
   * the builder's default settings, a part number equal to the default 0 is left out, so mutating
   * such a message returns false and changes nothing.
   */
  public boolean mutatePartNumber(int part_number) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, part_number); return true; } else { return false; } }
  public String md5Digest() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer md5DigestAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer md5DigestInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoObjUploadPartRequestProto(FlatBufferBuilder builder,
      int bucket_nameOffset,
      int keyOffset,
      int upload_idOffset,
      int part_number,
      int md5_digestOffset) {
    // The slot count of 5 must match the number of fields, and every offset argument must already
    // exist in the builder. The add calls run in reverse slot order, but the slot index each one
    // passes, not the call order, decides which getter reads it.
    builder.startTable(5);
    JdoObjUploadPartRequestProto.addMd5Digest(builder, md5_digestOffset);
    JdoObjUploadPartRequestProto.addPartNumber(builder, part_number);
    JdoObjUploadPartRequestProto.addUploadId(builder, upload_idOffset);
    JdoObjUploadPartRequestProto.addKey(builder, keyOffset);
    JdoObjUploadPartRequestProto.addBucketName(builder, bucket_nameOffset);
    return JdoObjUploadPartRequestProto.endJdoObjUploadPartRequestProto(builder);
  }

  public static void startJdoObjUploadPartRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(2, uploadIdOffset, 0); }
  public static void addPartNumber(FlatBufferBuilder builder, int partNumber) { builder.addInt(3, partNumber, 0); }
  public static void addMd5Digest(FlatBufferBuilder builder, int md5DigestOffset) { builder.addOffset(4, md5DigestOffset, 0); }
  public static int endJdoObjUploadPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjUploadPartRequestProto get(int j) { return get(new JdoObjUploadPartRequestProto(), j); }
    public JdoObjUploadPartRequestProto get(JdoObjUploadPartRequestProto obj, int j) {  return obj.__assign(JdoObjUploadPartRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjUploadPartRequest unpack() {
    JdoObjUploadPartRequest _o = new JdoObjUploadPartRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjUploadPartRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    int _oPartNumber = partNumber();
    _o.setPartNumber(_oPartNumber);
    String _oMd5Digest = md5Digest();
    _o.setMd5Digest(_oMd5Digest);
  }
  /**
   * A null holder yields offset 0. A null string becomes offset 0, which addOffset with default 0
   * omits, so it reads back as null. An empty string is written and reads back as empty. A part
   * number of 0 is omitted too and still reads back as 0.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjUploadPartRequest _o) {
    if (_o == null) return 0;
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _md5Digest = _o.getMd5Digest() == null ? 0 : builder.createString(_o.getMd5Digest());
    return createJdoObjUploadPartRequestProto(
      builder,
      _bucketName,
      _key,
      _uploadId,
      _o.getPartNumber(),
      _md5Digest);
  }
}
