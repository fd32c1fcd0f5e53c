/*
 * Reads and writes the flat binary request for a simplified object-metadata lookup, carrying three
 * optional strings: bucket name, key and version id. A reader is a view over a little-endian
 * buffer, and each accessor finds its string through the vtable, giving null when the slot is
 * missing. pack creates all three strings in the builder first and then passes their offsets to
 * the create method, which opens, fills and closes the three-slot table. unpack copies the strings
 * into a plain JdoObjGetSimplifiedObjectMetaRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjGetSimplifiedObjectMetaRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  /**
   * Allocates a fresh view; the two-argument overload lets a caller reuse one.
   */
  public static JdoObjGetSimplifiedObjectMetaRequestProto getRootAsJdoObjGetSimplifiedObjectMetaRequestProto(ByteBuffer _bb) { return getRootAsJdoObjGetSimplifiedObjectMetaRequestProto(_bb, new JdoObjGetSimplifiedObjectMetaRequestProto()); }
  /**
   * Forces the caller's buffer to little-endian and adds the root offset stored at the current
   * position to that position to find the table; the buffer's position itself is not moved.
   */
  public static JdoObjGetSimplifiedObjectMetaRequestProto getRootAsJdoObjGetSimplifiedObjectMetaRequestProto(ByteBuffer _bb, JdoObjGetSimplifiedObjectMetaRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjGetSimplifiedObjectMetaRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 0, 1 and 2 sit at vtable offsets 4, 6 and 8; a zero result from __offset means the
   * string was never written.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the string's raw bytes without decoding them, for callers that want to avoid building a
   * String.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String versionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  /**
   * All three fields are 4-byte offsets, so the order of the calls only affects layout; each value
   * still lands in the slot named by its add method.
   */
  public static int createJdoObjGetSimplifiedObjectMetaRequestProto(FlatBufferBuilder builder,
      int bucketNameOffset,
      int keyOffset,
      int versionIdOffset) {
    builder.startTable(3);
    JdoObjGetSimplifiedObjectMetaRequestProto.addVersionId(builder, versionIdOffset);
    JdoObjGetSimplifiedObjectMetaRequestProto.addKey(builder, keyOffset);
    JdoObjGetSimplifiedObjectMetaRequestProto.addBucketName(builder, bucketNameOffset);
    return JdoObjGetSimplifiedObjectMetaRequestProto.endJdoObjGetSimplifiedObjectMetaRequestProto(builder);
  }

  /**
   * start must come before any add, and end must follow; strings must already be in the builder,
   * since it refuses new vectors while a table is open.
   */
  public static void startJdoObjGetSimplifiedObjectMetaRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * Passing offset 0, the default, leaves the slot empty, and bucketName() then returns null.
   */
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  /**
   * Returns the table offset, to be handed to the builder's finish or stored in a parent table.
   */
  public static int endJdoObjGetSimplifiedObjectMetaRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjGetSimplifiedObjectMetaRequestProto get(int j) { return get(new JdoObjGetSimplifiedObjectMetaRequestProto(), j); }
    /**
     * Locates element j with __element, follows its stored offset with __indirect and repoints obj
     * there instead of allocating.
     */
    public JdoObjGetSimplifiedObjectMetaRequestProto get(JdoObjGetSimplifiedObjectMetaRequestProto obj, int j) {  return obj.__assign(JdoObjGetSimplifiedObjectMetaRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjGetSimplifiedObjectMetaRequest unpack() {
    JdoObjGetSimplifiedObjectMetaRequest _o = new JdoObjGetSimplifiedObjectMetaRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each missing string is set to null on the target, overwriting any value it already held.
   */
  public void unpackTo(JdoObjGetSimplifiedObjectMetaRequest _o) {
    java.lang.String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    java.lang.String _oKey = key();
    _o.setKey(_oKey);
    java.lang.String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
  }
  /**
   * Returns 0 for a null request, which a parent treats as an empty slot.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjGetSimplifiedObjectMetaRequest _o) {
    if (_o == null) return 0;
    // Strings are created before the table starts because of the builder's no-nesting rule; null
    // maps to 0, while an empty string is still stored.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoObjGetSimplifiedObjectMetaRequestProto(
        builder,
        _bucketName,
        _key,
        _versionId);
  }
}
