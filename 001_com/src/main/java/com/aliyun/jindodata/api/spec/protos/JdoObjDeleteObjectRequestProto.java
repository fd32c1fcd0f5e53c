/*
 * Reads and writes the FlatBuffers form of a single-object delete request, with three optional
 * strings: bucket name, key and version id in table slots 0 to 2. Readers find the table with
 * getRootAs and read each field lazily from the shared ByteBuffer. pack turns a
 * JdoObjDeleteObjectRequest into builder offsets, and unpackTo copies the fields back. All three
 * strings must be created before createJdoObjDeleteObjectRequestProto opens the table, because a
 * FlatBuffers builder cannot write a string while a table is under construction.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjDeleteObjectRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjDeleteObjectRequestProto getRootAsJdoObjDeleteObjectRequestProto(ByteBuffer _bb) { return getRootAsJdoObjDeleteObjectRequestProto(_bb, new JdoObjDeleteObjectRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer, reads the root offset at its current
   * position, and adds that position to find the table.
   */
  public static JdoObjDeleteObjectRequestProto getRootAsJdoObjDeleteObjectRequestProto(ByteBuffer _bb, JdoObjDeleteObjectRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjDeleteObjectRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 map to slots 0, 1 and 2. A zero lookup means the field was never
   * written, so the getter returns null.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns null when the field is absent; otherwise it returns the string's bytes without
   * decoding them.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String versionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoObjDeleteObjectRequestProto(FlatBufferBuilder builder,
      int bucketNameOffset,
      int keyOffset,
      int versionIdOffset) {
    // Three slots are reserved. Fields are added in reverse slot order, which does not change what
    // readers see, since each field is found through the vtable.
    builder.startTable(3);
    JdoObjDeleteObjectRequestProto.addVersionId(builder, versionIdOffset);
    JdoObjDeleteObjectRequestProto.addKey(builder, keyOffset);
    JdoObjDeleteObjectRequestProto.addBucketName(builder, bucketNameOffset);
    return JdoObjDeleteObjectRequestProto.endJdoObjDeleteObjectRequestProto(builder);
  }

  public static void startJdoObjDeleteObjectRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With a default of 0, the zero offset that pack uses for a null string leaves the slot
   * unwritten.
   */
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static int endJdoObjDeleteObjectRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjDeleteObjectRequestProto get(int j) { return get(new JdoObjDeleteObjectRequestProto(), j); }
    public JdoObjDeleteObjectRequestProto get(JdoObjDeleteObjectRequestProto obj, int j) {  return obj.__assign(JdoObjDeleteObjectRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjDeleteObjectRequest unpack() {
    JdoObjDeleteObjectRequest _o = new JdoObjDeleteObjectRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields come back as null, so a request packed with a null key unpacks with a null key.
   */
  public void unpackTo(JdoObjDeleteObjectRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjDeleteObjectRequest _o) {
    // A null request packs to offset 0.
    if (_o == null) return 0;
    // Each string is written before the table starts; a null field maps to offset 0 and is then
    // omitted from the table.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoObjDeleteObjectRequestProto(
      builder, 
      _bucketName, 
      _key, 
      _versionId);
  }
}
