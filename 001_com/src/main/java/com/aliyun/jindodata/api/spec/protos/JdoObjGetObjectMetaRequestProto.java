/*
 * Reads and writes a get-object-meta request table that holds three optional strings: a bucket
 * name, an object key and a version id. It also converts the table to and from
 * JdoObjGetObjectMetaRequest. Accessors look each field up through the vtable and return null when
 * it was not written. pack creates all three strings in the builder before it opens the table,
 * then records their offsets into fixed slots.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjGetObjectMetaRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjGetObjectMetaRequestProto getRootAsJdoObjGetObjectMetaRequestProto(ByteBuffer _bb) { return getRootAsJdoObjGetObjectMetaRequestProto(_bb, new JdoObjGetObjectMetaRequestProto()); }
  /**
   * The int at the buffer's position is the root offset relative to that position. For example,
   * position 8 holding 20 puts the table at 28. Byte order is set to little-endian first, and obj
   * is reused.
   */
  public static JdoObjGetObjectMetaRequestProto getRootAsJdoObjGetObjectMetaRequestProto(ByteBuffer _bb, JdoObjGetObjectMetaRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjGetObjectMetaRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offsets 4, 6 and 8 are slots 0, 1 and 2. An offset of 0 from __offset means the field is
   * absent and yields null.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Same byte view as bucketNameAsByteBuffer, but it reuses a caller-supplied ByteBuffer instead
   * of creating one.
   */
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String versionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoObjGetObjectMetaRequestProto(FlatBufferBuilder builder,
      int bucketNameOffset,
      int keyOffset,
      int versionIdOffset) {
    // Slot indexes are fixed by the add methods, so the reverse call order does not change where
    // fields land. The string offsets must be created before startTable.
    builder.startTable(3);
    JdoObjGetObjectMetaRequestProto.addVersionId(builder, versionIdOffset);
    JdoObjGetObjectMetaRequestProto.addKey(builder, keyOffset);
    JdoObjGetObjectMetaRequestProto.addBucketName(builder, bucketNameOffset);
    return JdoObjGetObjectMetaRequestProto.endJdoObjGetObjectMetaRequestProto(builder);
  }

  public static void startJdoObjGetObjectMetaRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset equal to the default 0 is not written, which is how a missing bucket name reads back
   * as null.
   */
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static int endJdoObjGetObjectMetaRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjGetObjectMetaRequestProto get(int j) { return get(new JdoObjGetObjectMetaRequestProto(), j); }
    /**
     * Follows the relative offset stored at vector entry j to reach that request table.
     */
    public JdoObjGetObjectMetaRequestProto get(JdoObjGetObjectMetaRequestProto obj, int j) {  return obj.__assign(JdoObjGetObjectMetaRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoObjGetObjectMetaRequest unpack() {
    JdoObjGetObjectMetaRequest _o = new JdoObjGetObjectMetaRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Strings are copied as read, so fields absent from the buffer become null on the target.
   */
  public void unpackTo(JdoObjGetObjectMetaRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
  }

  public static int pack(FlatBufferBuilder builder, JdoObjGetObjectMetaRequest _o) {
    // A null request packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    // Only null maps to 0. An empty string still gets a real offset, so it reads back as "" rather
    // than null.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoObjGetObjectMetaRequestProto(
      builder,
      _bucketName,
      _key,
      _versionId);
  }
}
