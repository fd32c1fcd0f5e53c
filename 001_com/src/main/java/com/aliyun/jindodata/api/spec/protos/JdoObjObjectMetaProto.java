/*
 * Reads and builds a FlatBuffers table that describes one stored object: storage class and etag
 * strings plus 64-bit lastModified and contentLength values. Getters find each field through its
 * vtable slot and fall back to null or 0L when it is missing, and the mutate methods overwrite a
 * long in place only if it was written. pack creates both strings, createJdoObjObjectMetaProto
 * lays out the table, and unpack copies the four fields into a JdoObjObjectMeta.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjObjectMetaProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjObjectMetaProto getRootAsJdoObjObjectMetaProto(ByteBuffer _bb) { return getRootAsJdoObjObjectMetaProto(_bb, new JdoObjObjectMetaProto()); }
  /**
   * Uses the same root lookup as the other tables: it sets little-endian order on the caller's
   * buffer and adds the root offset found at the position to that position.
   */
  public static JdoObjObjectMetaProto getRootAsJdoObjObjectMetaProto(ByteBuffer _bb, JdoObjObjectMetaProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjObjectMetaProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String storageClass() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer storageClassAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer storageClassInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field index 1; an absent value reads as 0L.
   */
  public long lastModified() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns false without writing when the field is absent; this includes a table built with
   * lastModified 0, since addLastModified omits values equal to the default 0L.
   */
  public boolean mutateLastModified(long lastModified) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, lastModified); return true; } else { return false; } }
  public long contentLength() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateContentLength(long contentLength) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, contentLength); return true; } else { return false; } }
  public String etag() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer etagAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer etagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoObjObjectMetaProto(FlatBufferBuilder builder,
      int storageClassOffset,
      long lastModified,
      long contentLength,
      int etagOffset) {
    // Fields are added largest first, the 8-byte longs before the 4-byte offsets, which keeps
    // alignment padding small; the field indexes, not the call order, decide where the getters
    // find each value.
    builder.startTable(4);
    JdoObjObjectMetaProto.addContentLength(builder, contentLength);
    JdoObjObjectMetaProto.addLastModified(builder, lastModified);
    JdoObjObjectMetaProto.addEtag(builder, etagOffset);
    JdoObjObjectMetaProto.addStorageClass(builder, storageClassOffset);
    return JdoObjObjectMetaProto.endJdoObjObjectMetaProto(builder);
  }

  public static void startJdoObjObjectMetaProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClassOffset) { builder.addOffset(0, storageClassOffset, 0); }
  public static void addLastModified(FlatBufferBuilder builder, long lastModified) { builder.addLong(1, lastModified, 0L); }
  public static void addContentLength(FlatBufferBuilder builder, long contentLength) { builder.addLong(2, contentLength, 0L); }
  public static void addEtag(FlatBufferBuilder builder, int etagOffset) { builder.addOffset(3, etagOffset, 0); }
  /**
   * Returns the offset that a parent table or vector stores to refer to this metadata.
   */
  public static int endJdoObjObjectMetaProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjObjectMetaProto get(int j) { return get(new JdoObjObjectMetaProto(), j); }
    public JdoObjObjectMetaProto get(JdoObjObjectMetaProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoObjObjectMeta unpack() {
    JdoObjObjectMeta _o = new JdoObjObjectMeta();
    unpackTo(_o);
    return _o;
  }
  /**
   * Missing fields become null strings and 0L numbers, so an unset contentLength cannot be told
   * apart from a length of 0.
   */
  public void unpackTo(JdoObjObjectMeta _o) {
    String _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    long _oLastModified = lastModified();
    _o.setLastModified(_oLastModified);
    long _oContentLength = contentLength();
    _o.setContentLength(_oContentLength);
    String _oEtag = etag();
    _o.setEtag(_oEtag);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjObjectMeta _o) {
    if (_o == null) return 0;
    // Both strings are built before the table opens, because the builder forbids creating nested
    // objects inside a table; null maps to offset 0, and the field is omitted.
    int _storageClass = _o.getStorageClass() == null ? 0 : builder.createString(_o.getStorageClass());
    int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
    return createJdoObjObjectMetaProto(
      builder,
      _storageClass,
      _o.getLastModified(),
      _o.getContentLength(),
      _etag);
  }
}
