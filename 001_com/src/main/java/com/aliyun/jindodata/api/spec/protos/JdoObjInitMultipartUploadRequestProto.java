/*
 * Reads and writes a two-field table, bucket name and key, over a little-endian ByteBuffer.
 * getRootAs finds the root table and binds an instance to it, and bucketName and key then look up
 * their vtable slots on each call, giving null for an absent field. On the write side, pack turns
 * a JdoObjInitMultipartUploadRequest into string offsets and passes them to
 * createJdoObjInitMultipartUploadRequestProto, which opens, fills and closes the table. unpack
 * goes the other way and copies both strings into a new holder.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for starting a multipart upload of an object: bucket and key.
 */
@SuppressWarnings("unused")
public final class JdoObjInitMultipartUploadRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjInitMultipartUploadRequestProto getRootAsJdoObjInitMultipartUploadRequestProto(ByteBuffer _bb) { return getRootAsJdoObjInitMultipartUploadRequestProto(_bb, new JdoObjInitMultipartUploadRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the int stored at the current
   * position to that position; with position 8 and a stored value of 12, the table starts at 20.
   */
  public static JdoObjInitMultipartUploadRequestProto getRootAsJdoObjInitMultipartUploadRequestProto(ByteBuffer _bb, JdoObjInitMultipartUploadRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Rebinds an existing instance to another table, so one object can be reused across reads.
   */
  public JdoObjInitMultipartUploadRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0 and slot 6 is field 1. __offset returns 0 when the vtable lacks the slot,
   * which is how an unset field becomes null.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoObjInitMultipartUploadRequestProto(FlatBufferBuilder builder,
      int bucket_nameOffset,
      int keyOffset) {
    builder.startTable(2);
    // Each add names its field by index, so adding key before bucket name moves neither field.
    JdoObjInitMultipartUploadRequestProto.addKey(builder, keyOffset);
    JdoObjInitMultipartUploadRequestProto.addBucketName(builder, bucket_nameOffset);
    return JdoObjInitMultipartUploadRequestProto.endJdoObjInitMultipartUploadRequestProto(builder);
  }

  public static void startJdoObjInitMultipartUploadRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static int endJdoObjInitMultipartUploadRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjInitMultipartUploadRequestProto get(int j) { return get(new JdoObjInitMultipartUploadRequestProto(), j); }
    public JdoObjInitMultipartUploadRequestProto get(JdoObjInitMultipartUploadRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoObjInitMultipartUploadRequest unpack() {
    JdoObjInitMultipartUploadRequest _o = new JdoObjInitMultipartUploadRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjInitMultipartUploadRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjInitMultipartUploadRequest _o) {
    if (_o == null) return 0;
    // Strings are written before the table is opened, because the builder works on one object at a
    // time. A null string keeps offset 0, which addOffset with default 0 leaves unwritten.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    return createJdoObjInitMultipartUploadRequestProto(
      builder,
      _bucketName,
      _key);
  }
}
