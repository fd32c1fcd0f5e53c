/*
 * Reads and writes one upload-part-copy request as a FlatBuffers table of fourteen fields: eleven
 * strings, an int part number, and two longs for part size and begin index. Readers wrap an
 * existing buffer with getRootAsJdoObjUploadPartCopyRequestProto and then fetch each field lazily
 * through its vtable slot, so nothing is decoded until a getter runs. Writers call start, then the
 * add methods, then end on one builder, or they call createJdoObjUploadPartCopyRequestProto or
 * pack, which write every string before building the table. unpack and pack convert between this
 * buffer view and the mutable JdoObjUploadPartCopyRequest object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * the request of upload part copy interface
 */
@SuppressWarnings("unused")
public final class JdoObjUploadPartCopyRequestProto extends Table {
  /**
   * Calls the runtime's 2.0.0 version constant, so a FlatBuffers runtime without that method fails
   * with a linkage error at this call.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjUploadPartCopyRequestProto getRootAsJdoObjUploadPartCopyRequestProto(ByteBuffer _bb) { return getRootAsJdoObjUploadPartCopyRequestProto(_bb, new JdoObjUploadPartCopyRequestProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position; for example, position 0 with a stored value of 12 puts the table at 12. The byte
   * order is set to little-endian as FlatBuffers requires, and this change stays on the caller's
   * buffer.
   */
  public static JdoObjUploadPartCopyRequestProto getRootAsJdoObjUploadPartCopyRequestProto(ByteBuffer _bb, JdoObjUploadPartCopyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Rebinding an existing accessor to a new table position lets callers reuse one object across
   * many tables instead of allocating one each time.
   */
  public JdoObjUploadPartCopyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A field's vtable slot is 4 plus twice its index, so bucketName at index 0 uses 4 and
   * modifiedSinceConstraint at index 13 uses 30. __offset returns 0 when the field was never
   * written, which is what a null string produces, so the getter returns null. The string is
   * decoded again on every call.
   */
  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw UTF-8 bytes as a view over the backing buffer with element size 1, or null
   * when the field is absent. The InByteBuffer form does the same using a buffer the caller
   * supplies.
   */
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String key() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String sourceBucketName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sourceBucketNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer sourceBucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String sourceKey() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sourceKeyAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer sourceKeyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String uploadId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String sourceVersionId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sourceVersionIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer sourceVersionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  /**
   * An absent field reads as 0, so a stored 0 and a missing part number cannot be told apart.
   */
  public int partNumber() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place and returns false when the field has no slot. Because
   * addPartNumber skips the default, a request built with part number 0 has no slot and cannot
   * later be mutated to, say, 5.
   */
  public boolean mutatePartNumber(int partNumber) { int o = __offset(16); if (o != 0) { bb.putInt(o + bb_pos, partNumber); return true; } else { return false; } }
  /**
   * Index 7 maps to slot 18, and the value is read as 8 bytes. An absent field gives 0L, and the
   * mutator has the same no-slot rule as mutatePartNumber.
   */
  public long partSize() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutatePartSize(long partSize) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, partSize); return true; } else { return false; } }
  public String md5Digest() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer md5DigestAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer md5DigestInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  /**
   * Index 9 maps to slot 22. A begin index of 0 is never stored, so it reads back as 0 and
   * mutateBeginIndex returns false for it.
   */
  public long beginIndex() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBeginIndex(long beginIndex) { int o = __offset(22); if (o != 0) { bb.putLong(o + bb_pos, beginIndex); return true; } else { return false; } }
  public String matchingETagConstraints() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer matchingETagConstraintsAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer matchingETagConstraintsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }
  public String nonmatchingEtagConstraints() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nonmatchingEtagConstraintsAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public ByteBuffer nonmatchingEtagConstraintsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 26, 1); }
  public String unmodifiedSinceConstraint() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer unmodifiedSinceConstraintAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public ByteBuffer unmodifiedSinceConstraintInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 28, 1); }
  public String modifiedSinceConstraint() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer modifiedSinceConstraintAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public ByteBuffer modifiedSinceConstraintInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 30, 1); }

  /**
   * Builds the whole table in one call. Every offset argument must come from this same builder and
   * be created before the call, since no other object may be started while the table is open.
   * Passing 0 for an offset leaves that string out.
   */
  public static int createJdoObjUploadPartCopyRequestProto(FlatBufferBuilder builder,
      int bucketNameOffset,
      int keyOffset,
      int sourceBucketNameOffset,
      int sourceKeyOffset,
      int uploadIdOffset,
      int sourceVersionIdOffset,
      int partNumber,
      long partSize,
      int md5DigestOffset,
      long beginIndex,
      int matchingETagConstraintsOffset,
      int nonmatchingEtagConstraintsOffset,
      int unmodifiedSinceConstraintOffset,
      int modifiedSinceConstraintOffset) {
    builder.startTable(14);
    // The two 8-byte longs are added first and the 4-byte int and offsets after, so the builder
    // needs less alignment padding. The order here does not change any field's index, because each
    // add method fixes its own index.
    JdoObjUploadPartCopyRequestProto.addBeginIndex(builder, beginIndex);
    JdoObjUploadPartCopyRequestProto.addPartSize(builder, partSize);
    JdoObjUploadPartCopyRequestProto.addModifiedSinceConstraint(builder, modifiedSinceConstraintOffset);
    JdoObjUploadPartCopyRequestProto.addUnmodifiedSinceConstraint(builder, unmodifiedSinceConstraintOffset);
    JdoObjUploadPartCopyRequestProto.addNonmatchingEtagConstraints(builder, nonmatchingEtagConstraintsOffset);
    JdoObjUploadPartCopyRequestProto.addMatchingETagConstraints(builder, matchingETagConstraintsOffset);
    JdoObjUploadPartCopyRequestProto.addMd5Digest(builder, md5DigestOffset);
    JdoObjUploadPartCopyRequestProto.addPartNumber(builder, partNumber);
    JdoObjUploadPartCopyRequestProto.addSourceVersionId(builder, sourceVersionIdOffset);
    JdoObjUploadPartCopyRequestProto.addUploadId(builder, uploadIdOffset);
    JdoObjUploadPartCopyRequestProto.addSourceKey(builder, sourceKeyOffset);
    JdoObjUploadPartCopyRequestProto.addSourceBucketName(builder, sourceBucketNameOffset);
    JdoObjUploadPartCopyRequestProto.addKey(builder, keyOffset);
    JdoObjUploadPartCopyRequestProto.addBucketName(builder, bucketNameOffset);
    return JdoObjUploadPartCopyRequestProto.endJdoObjUploadPartCopyRequestProto(builder);
  }

  /**
   * Begins a table for use with the add methods in any order, followed by
   * endJdoObjUploadPartCopyRequestProto. The argument 14 reserves one vtable slot per field.
   */
  public static void startJdoObjUploadPartCopyRequestProto(FlatBufferBuilder builder) { builder.startTable(14); }
  /**
   * Field index 0. The third argument is the default, so an offset of 0 writes nothing and readers
   * see null.
   */
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(1, keyOffset, 0); }
  public static void addSourceBucketName(FlatBufferBuilder builder, int sourceBucketNameOffset) { builder.addOffset(2, sourceBucketNameOffset, 0); }
  public static void addSourceKey(FlatBufferBuilder builder, int sourceKeyOffset) { builder.addOffset(3, sourceKeyOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(4, uploadIdOffset, 0); }
  public static void addSourceVersionId(FlatBufferBuilder builder, int sourceVersionIdOffset) { builder.addOffset(5, sourceVersionIdOffset, 0); }
  /**
   * A value equal to the default 0 is not written unless the builder forces defaults.
   */
  public static void addPartNumber(FlatBufferBuilder builder, int partNumber) { builder.addInt(6, partNumber, 0); }
  public static void addPartSize(FlatBufferBuilder builder, long partSize) { builder.addLong(7, partSize, 0L); }
  public static void addMd5Digest(FlatBufferBuilder builder, int md5DigestOffset) { builder.addOffset(8, md5DigestOffset, 0); }
  public static void addBeginIndex(FlatBufferBuilder builder, long beginIndex) { builder.addLong(9, beginIndex, 0L); }
  public static void addMatchingETagConstraints(FlatBufferBuilder builder, int matchingETagConstraintsOffset) { builder.addOffset(10, matchingETagConstraintsOffset, 0); }
  public static void addNonmatchingEtagConstraints(FlatBufferBuilder builder, int nonmatchingEtagConstraintsOffset) { builder.addOffset(11, nonmatchingEtagConstraintsOffset, 0); }
  public static void addUnmodifiedSinceConstraint(FlatBufferBuilder builder, int unmodifiedSinceConstraintOffset) { builder.addOffset(12, unmodifiedSinceConstraintOffset, 0); }
  public static void addModifiedSinceConstraint(FlatBufferBuilder builder, int modifiedSinceConstraintOffset) { builder.addOffset(13, modifiedSinceConstraintOffset, 0); }
  /**
   * Closes the open table, writes or shares its vtable, and returns the table's offset. That
   * offset can be passed to finish as the root or stored as a field of another table.
   */
  public static int endJdoObjUploadPartCopyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * A typed view over a vector of these tables, in which each element holds a relative offset that
   * __indirect follows to reach its table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Allocates a new accessor on every call; the two-argument form reuses the one passed in,
     * which avoids garbage in loops over large vectors.
     */
    public JdoObjUploadPartCopyRequestProto get(int j) { return get(new JdoObjUploadPartCopyRequestProto(), j); }
    public JdoObjUploadPartCopyRequestProto get(JdoObjUploadPartCopyRequestProto obj, int j) {  return obj.__assign(JdoObjUploadPartCopyRequestProto.__indirect(__element(j), bb), bb); }
  }
  /**
   * Copies every field into a new plain object, where absent strings become null and absent
   * numbers become 0.
   */
  public JdoObjUploadPartCopyRequest unpack() {
    JdoObjUploadPartCopyRequest _o = new JdoObjUploadPartCopyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjUploadPartCopyRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oKey = key();
    _o.setKey(_oKey);
    String _oSourceBucketName = sourceBucketName();
    _o.setSourceBucketName(_oSourceBucketName);
    String _oSourceKey = sourceKey();
    _o.setSourceKey(_oSourceKey);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    String _oSourceVersionId = sourceVersionId();
    _o.setSourceVersionId(_oSourceVersionId);
    int _oPartNumber = partNumber();
    _o.setPartNumber(_oPartNumber);
    long _oPartSize = partSize();
    _o.setPartSize(_oPartSize);
    String _oMd5Digest = md5Digest();
    _o.setMd5Digest(_oMd5Digest);
    long _oBeginIndex = beginIndex();
    _o.setBeginIndex(_oBeginIndex);
    String _oMatchingETagConstraints = matchingETagConstraints();
    _o.setMatchingETagConstraints(_oMatchingETagConstraints);
    String _oNonmatchingEtagConstraints = nonmatchingEtagConstraints();
    _o.setNonmatchingEtagConstraints(_oNonmatchingEtagConstraints);
    String _oUnmodifiedSinceConstraint = unmodifiedSinceConstraint();
    _o.setUnmodifiedSinceConstraint(_oUnmodifiedSinceConstraint);
    String _oModifiedSinceConstraint = modifiedSinceConstraint();
    _o.setModifiedSinceConstraint(_oModifiedSinceConstraint);
  }
  /**
   * Returns 0 for a null object so that callers can treat the result as an absent field. All
   * strings are written before the table is opened, because a string cannot be created while a
   * table is open. A null string gets offset 0 and is left out, while an empty string is stored
   * and reads back as empty.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjUploadPartCopyRequest _o) {
    if (_o == null) return 0;
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _sourceBucketName = _o.getSourceBucketName() == null ? 0 : builder.createString(_o.getSourceBucketName());
    int _sourceKey = _o.getSourceKey() == null ? 0 : builder.createString(_o.getSourceKey());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _sourceVersionId = _o.getSourceVersionId() == null ? 0 : builder.createString(_o.getSourceVersionId());
    int _md5Digest = _o.getMd5Digest() == null ? 0 : builder.createString(_o.getMd5Digest());
    int _matchingETagConstraints = _o.getMatchingETagConstraints() == null ? 0 : builder.createString(_o.getMatchingETagConstraints());
    int _nonmatchingEtagConstraints = _o.getNonmatchingEtagConstraints() == null ? 0 : builder.createString(_o.getNonmatchingEtagConstraints());
    int _unmodifiedSinceConstraint = _o.getUnmodifiedSinceConstraint() == null ? 0 : builder.createString(_o.getUnmodifiedSinceConstraint());
    int _modifiedSinceConstraint = _o.getModifiedSinceConstraint() == null ? 0 : builder.createString(_o.getModifiedSinceConstraint());
    return createJdoObjUploadPartCopyRequestProto(
      builder,
      _bucketName,
      _key,
      _sourceBucketName,
      _sourceKey,
      _uploadId,
      _sourceVersionId,
      _o.getPartNumber(),
      _o.getPartSize(),
      _md5Digest,
      _o.getBeginIndex(),
      _matchingETagConstraints,
      _nonmatchingEtagConstraints,
      _unmodifiedSinceConstraint,
      _modifiedSinceConstraint);
  }
}
