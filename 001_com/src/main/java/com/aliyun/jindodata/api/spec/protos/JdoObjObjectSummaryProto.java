/*
 * Reads and writes an object summary stored as a FlatBuffers table in a little-endian ByteBuffer,
 * with six string fields and two long fields. Each accessor looks its field up through the table's
 * vtable and returns null or 0 when the field is absent. pack writes every non-null string into
 * the builder first and then opens the table and adds the fields, because the builder cannot
 * create strings while a table is open. unpack and unpackTo copy each field back into a
 * JdoObjObjectSummary, and Vector reads elements of a vector of these tables in place.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjObjectSummaryProto extends Table {
  /**
   * Calls the library's version marker, so this class fails to link against a runtime that lacks
   * the 2.0.0 constant.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjObjectSummaryProto getRootAsJdoObjObjectSummaryProto(ByteBuffer _bb) { return getRootAsJdoObjObjectSummaryProto(_bb, new JdoObjObjectSummaryProto()); }
  /**
   * The int at the buffer's position is the offset of the root table, relative to that position;
   * for position 0 holding 12, the table starts at byte 12. This call also changes the caller's
   * buffer to little-endian order.
   */
  public static JdoObjObjectSummaryProto getRootAsJdoObjObjectSummaryProto(ByteBuffer _bb, JdoObjObjectSummaryProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjObjectSummaryProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field index n sits at vtable slot 4 + 2n, so slot 4 is field 0; an offset of 0 means the field
   * was never written, and the getter then returns null.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String eTag() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Returns 0L both when size is absent and when it was stored as 0, so the two cases look the
   * same to callers.
   */
  public long size() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Only overwrites bytes that already exist; a size left out at build time, for example because
   * it equaled the default 0, cannot be added this way and yields false.
   */
  public boolean mutateSize(long size) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  public long lastModified() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLastModified(long lastModified) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, lastModified); return true; } else { return false; } }
  public String storageClass() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer storageClassAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer storageClassInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public String owner() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public String objType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer objTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }

  /**
   * Every offset must come from a string already written into the same builder; passing 0 leaves
   * that field out.
   */
  public static int createJdoObjObjectSummaryProto(FlatBufferBuilder builder,
      int bucketNameOffset,
      int keyOffset,
      int eTagOffset,
      long size,
      long lastModified,
      int storageClassOffset,
      int ownerOffset,
      int objTypeOffset) {
    // Eight slots, one for each field index 0 through 7 used by the add methods below.
    builder.startTable(8);
    // The two 8-byte longs go in before the 4-byte offsets so that padding stays small; fields are
    // added in reverse index order among those of equal size.
    JdoObjObjectSummaryProto.addLastModified(builder, lastModified);
    JdoObjObjectSummaryProto.addSize(builder, size);
    JdoObjObjectSummaryProto.addObjType(builder, objTypeOffset);
    JdoObjObjectSummaryProto.addOwner(builder, ownerOffset);
    JdoObjObjectSummaryProto.addStorageClass(builder, storageClassOffset);
    JdoObjObjectSummaryProto.addETag(builder, eTagOffset);
    JdoObjObjectSummaryProto.addKey(builder, keyOffset);
    JdoObjObjectSummaryProto.addBucketName(builder, bucketNameOffset);
    return JdoObjObjectSummaryProto.endJdoObjObjectSummaryProto(builder);
  }

  public static void startJdoObjObjectSummaryProto(FlatBufferBuilder builder) { builder.startTable(8); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(2, eTagOffset, 0); }
  /**
   * Field index 3 with default 0L: a size equal to the default is not written unless the builder
   * forces defaults.
   */
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(3, size, 0L); }
  public static void addLastModified(FlatBufferBuilder builder, long lastModified) { builder.addLong(4, lastModified, 0L); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClassOffset) { builder.addOffset(5, storageClassOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(6, ownerOffset, 0); }
  public static void addObjType(FlatBufferBuilder builder, int objTypeOffset) { builder.addOffset(7, objTypeOffset, 0); }
  /**
   * Returns the table's offset within the builder; the builder must still be finished before the
   * bytes can be read as a root.
   */
  public static int endJdoObjObjectSummaryProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjObjectSummaryProto get(int j) { return get(new JdoObjObjectSummaryProto(), j); }
    /**
     * __element(j) is the position of the j-th stored offset, and __indirect follows it to the
     * table; passing obj reuses one instance instead of allocating per element.
     */
    public JdoObjObjectSummaryProto get(JdoObjObjectSummaryProto obj, int j) {  return obj.__assign(JdoObjObjectSummaryProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjObjectSummary unpack() {
    JdoObjObjectSummary _o = new JdoObjObjectSummary();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent string fields arrive as null and absent longs as 0, so the target object cannot tell an
   * unset field from a zero value.
   */
  public void unpackTo(JdoObjObjectSummary _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oETag = eTag();
    _o.setETag(_oETag);
    long _oSize = size();
    _o.setSize(_oSize);
    long _oLastModified = lastModified();
    _o.setLastModified(_oLastModified);
    String _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oObjType = objType();
    _o.setObjType(_oObjType);
  }
  /**
   * A null object gives offset 0, which a parent table treats as an absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjObjectSummary _o) {
    if (_o == null) return 0;
    // All strings are created here, before createJdoObjObjectSummaryProto calls startTable, since
    // the builder cannot nest object creation inside an open table.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    int _storageClass = _o.getStorageClass() == null ? 0 : builder.createString(_o.getStorageClass());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _objType = _o.getObjType() == null ? 0 : builder.createString(_o.getObjType());
    return createJdoObjObjectSummaryProto(
      builder,
      _bucketName,
      _key,
      _eTag,
      _o.getSize(),
      _o.getLastModified(),
      _storageClass,
      _owner,
      _objType);
  }
}
