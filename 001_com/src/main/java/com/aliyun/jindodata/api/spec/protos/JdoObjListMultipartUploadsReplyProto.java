/*
 * Reads and writes the reply of a list-multipart-uploads call as a FlatBuffers table of twelve
 * fields: eight strings, a count, a truncation flag, a list of strings and two nested messages.
 * The generic reply and the upload list are not child tables. Each is a separately finished
 * FlatBuffer embedded as a byte string, so its getter roots a second reader inside this buffer.
 * Unpack turns the view into a JdoObjListMultipartUploadsReply and pack does the reverse. Pack
 * writes every string, nested buffer and vector first and opens the table last, because the
 * builder cannot create objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reply object for listMultipartUploads
 */
public final class JdoObjListMultipartUploadsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjListMultipartUploadsReplyProto getRootAsJdoObjListMultipartUploadsReplyProto(ByteBuffer _bb) { return getRootAsJdoObjListMultipartUploadsReplyProto(_bb, new JdoObjListMultipartUploadsReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian and follows the root offset stored at its
   * current position, counted from that position.
   */
  public static JdoObjListMultipartUploadsReplyProto getRootAsJdoObjListMultipartUploadsReplyProto(ByteBuffer _bb, JdoObjListMultipartUploadsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjListMultipartUploadsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Decodes the field's bytes as a string even though this slot holds an embedded buffer;
   * genericReplyAsJdoObjGenericReply reads the same bytes as a message.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector finds the first byte of the embedded buffer and __indirect adds the root offset
   * stored there. The nested view therefore shares this reader's buffer without copying, and the
   * result is null when the field is absent.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String bucketName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String key() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String keyMarker() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyMarkerAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer keyMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String delimiter() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer delimiterAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer delimiterInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String uploadIdMarker() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer uploadIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public String nextKeyMarker() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextKeyMarkerAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer nextKeyMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public String nextUploadIdMarker() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextUploadIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer nextUploadIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }
  /**
   * Reads 0 both when the field is absent and when the stored count was 0.
   */
  public int maxUploads() { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field exists in the buffer. A count of 0 at build time was never
   * stored (see addMaxUploads), so in that case this returns false and changes nothing.
   */
  public boolean mutateMaxUploads(int maxUploads) { int o = __offset(20); if (o != 0) { bb.putInt(o + bb_pos, maxUploads); return true; } else { return false; } }
  /**
   * Stored as a single byte; any non-zero byte reads as true, and an absent field reads as false.
   */
  public boolean isTruncated() { int o = __offset(22); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Like mutateMaxUploads, this returns false when the flag was false at build time, because such
   * a flag was not stored.
   */
  public boolean mutateIsTruncated(boolean isTruncated) { int o = __offset(22); if (o != 0) { bb.put(o + bb_pos, (byte)(isTruncated ? 1 : 0)); return true; } else { return false; } }
  public String multipartUploads() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer multipartUploadsAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer multipartUploadsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }
  public JdoObjectUploadInfoListProto multipartUploadsAsJdoObjectUploadInfoList() { return multipartUploadsAsJdoObjectUploadInfoList(new JdoObjectUploadInfoListProto()); }
  public JdoObjectUploadInfoListProto multipartUploadsAsJdoObjectUploadInfoList(JdoObjectUploadInfoListProto obj) { int o = __offset(24); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * The vector holds one four-byte offset per string, so element j sits j*4 bytes past the vector
   * start and __string follows that offset. No range check against commonPrefixesLength() is made
   * here.
   */
  public String commonPrefixes(int j) { int o = __offset(26); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * Returns 0 for an absent vector, so readers cannot tell a missing list from an empty one.
   */
  public int commonPrefixesLength() { int o = __offset(26); return o != 0 ? __vector_len(o) : 0; }
  public StringVector commonPrefixesVector() { return commonPrefixesVector(new StringVector()); }
  /**
   * Wraps the same vector as a StringVector with element size 4, or returns null when the field is
   * absent.
   */
  public StringVector commonPrefixesVector(StringVector obj) { int o = __offset(26); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjListMultipartUploadsReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset,
      int bucketNameOffset,
      int keyOffset,
      int keyMarkerOffset,
      int delimiterOffset,
      int uploadIdMarkerOffset,
      int nextKeyMarkerOffset,
      int nextUploadIdMarkerOffset,
      int maxUploads,
      boolean isTruncated,
      int multipartUploadsOffset,
      int commonPrefixesOffset) {
    // Call order only changes the layout inside the table. Each add writes to its own slot index,
    // and readers find fields by slot, so the order here does not affect what they read.
    builder.startTable(12);
    JdoObjListMultipartUploadsReplyProto.addCommonPrefixes(builder, commonPrefixesOffset);
    JdoObjListMultipartUploadsReplyProto.addMultipartUploads(builder, multipartUploadsOffset);
    JdoObjListMultipartUploadsReplyProto.addMaxUploads(builder, maxUploads);
    JdoObjListMultipartUploadsReplyProto.addNextUploadIdMarker(builder, nextUploadIdMarkerOffset);
    JdoObjListMultipartUploadsReplyProto.addNextKeyMarker(builder, nextKeyMarkerOffset);
    JdoObjListMultipartUploadsReplyProto.addUploadIdMarker(builder, uploadIdMarkerOffset);
    JdoObjListMultipartUploadsReplyProto.addDelimiter(builder, delimiterOffset);
    JdoObjListMultipartUploadsReplyProto.addKeyMarker(builder, keyMarkerOffset);
    JdoObjListMultipartUploadsReplyProto.addKey(builder, keyOffset);
    JdoObjListMultipartUploadsReplyProto.addBucketName(builder, bucketNameOffset);
    JdoObjListMultipartUploadsReplyProto.addGenericReply(builder, genericReplyOffset);
    JdoObjListMultipartUploadsReplyProto.addIsTruncated(builder, isTruncated);
    return JdoObjListMultipartUploadsReplyProto.endJdoObjListMultipartUploadsReplyProto(builder);
  }

  /**
   * Manual path: start, add fields, end. Nested buffers, strings and the prefix vector must all be
   * built on this builder before starting.
   */
  public static void startJdoObjListMultipartUploadsReplyProto(FlatBufferBuilder builder) { builder.startTable(12); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(1, bucketNameOffset, 0); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(2, keyOffset, 0); }
  public static void addKeyMarker(FlatBufferBuilder builder, int keyMarkerOffset) { builder.addOffset(3, keyMarkerOffset, 0); }
  public static void addDelimiter(FlatBufferBuilder builder, int delimiterOffset) { builder.addOffset(4, delimiterOffset, 0); }
  public static void addUploadIdMarker(FlatBufferBuilder builder, int uploadIdMarkerOffset) { builder.addOffset(5, uploadIdMarkerOffset, 0); }
  public static void addNextKeyMarker(FlatBufferBuilder builder, int nextKeyMarkerOffset) { builder.addOffset(6, nextKeyMarkerOffset, 0); }
  public static void addNextUploadIdMarker(FlatBufferBuilder builder, int nextUploadIdMarkerOffset) { builder.addOffset(7, nextUploadIdMarkerOffset, 0); }
  /**
   * Slot 8. The builder skips values equal to the default 0, so a count of 0 is never stored in
   * the buffer.
   */
  public static void addMaxUploads(FlatBufferBuilder builder, int maxUploads) { builder.addInt(8, maxUploads, 0); }
  /**
   * Slot 9. A false flag equals the default and is skipped in the same way.
   */
  public static void addIsTruncated(FlatBufferBuilder builder, boolean isTruncated) { builder.addBoolean(9, isTruncated, false); }
  public static void addMultipartUploads(FlatBufferBuilder builder, int multipartUploadsOffset) { builder.addOffset(10, multipartUploadsOffset, 0); }
  public static void addCommonPrefixes(FlatBufferBuilder builder, int commonPrefixesOffset) { builder.addOffset(11, commonPrefixesOffset, 0); }
  /**
   * The builder fills its buffer back to front, so offsets are added from last to first. For data
   * {a, b, c} it adds c, b, a, and element 0 then reads a. Each entry must be a createString
   * offset from the same builder.
   */
  public static int createCommonPrefixesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call, add exactly numElems offsets in reverse order with builder.addOffset, then
   * close the vector with builder.endVector.
   */
  public static void startCommonPrefixesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjListMultipartUploadsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to tables of this type, used when such replies appear as
   * elements of another buffer's vector.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjListMultipartUploadsReplyProto get(int j) { return get(new JdoObjListMultipartUploadsReplyProto(), j); }
    /**
     * __element(j) finds the j-th four-byte slot and __indirect follows its offset to the table.
     * Passing obj in lets the caller reuse one reader instead of allocating a new one.
     */
    public JdoObjListMultipartUploadsReplyProto get(JdoObjListMultipartUploadsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoObjListMultipartUploadsReply unpack() {
    JdoObjListMultipartUploadsReply _o = new JdoObjListMultipartUploadsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjListMultipartUploadsReply _o) {
    // nested replies are optional; pack() writes none when the field is null
    JdoObjGenericReplyProto _oGenericReplyProto = genericReplyAsJdoObjGenericReply();
    // Unpacking recurses into the embedded buffer through that message's own view.
    JdoObjGenericReply _oGenericReply = _oGenericReplyProto != null ? _oGenericReplyProto.unpack() : null;
    _o.setGenericReply(_oGenericReply);
    java.lang.String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    java.lang.String _oKey = key();
    _o.setKey(_oKey);
    java.lang.String _oKeyMarker = keyMarker();
    _o.setKeyMarker(_oKeyMarker);
    java.lang.String _oDelimiter = delimiter();
    _o.setDelimiter(_oDelimiter);
    java.lang.String _oUploadIdMarker = uploadIdMarker();
    _o.setUploadIdMarker(_oUploadIdMarker);
    java.lang.String _oNextKeyMarker = nextKeyMarker();
    _o.setNextKeyMarker(_oNextKeyMarker);
    java.lang.String _oNextUploadIdMarker = nextUploadIdMarker();
    _o.setNextUploadIdMarker(_oNextUploadIdMarker);
    int _oMaxUploads = maxUploads();
    _o.setMaxUploads(_oMaxUploads);
    boolean _oIsTruncated = isTruncated();
    _o.setIsTruncated(_oIsTruncated);
    JdoObjectUploadInfoListProto _oMultipartUploadsProto = multipartUploadsAsJdoObjectUploadInfoList();
    JdoObjectUploadInfoList _oMultipartUploads = _oMultipartUploadsProto != null ? _oMultipartUploadsProto.unpack() : null;
    _o.setMultipartUploads(_oMultipartUploads);
    // An absent vector gives an empty array rather than null, so a null list passed to pack()
    // comes back as an empty array.
    java.lang.String[] _oCommonPrefixes = new java.lang.String[commonPrefixesLength()];
    for (int _j = 0; _j < commonPrefixesLength(); ++_j) {_oCommonPrefixes[_j] = commonPrefixes(_j);}
    _o.setCommonPrefixes(_oCommonPrefixes);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjListMultipartUploadsReply _o) {
    if (_o == null) return 0;
    // The offset stays 0 when there is no generic reply, which leaves the field out.
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // The nested message is built in a separate builder from the factory. Finishing it puts a
      // root offset at the start of its bytes, which genericReplyAsJdoObjGenericReply later
      // follows.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      // Copies the finished nested bytes into the outer builder as a byte string and keeps the
      // resulting offset.
      _genericReply = builder.createString(genericReplyBuffer);
    }
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _keyMarker = _o.getKeyMarker() == null ? 0 : builder.createString(_o.getKeyMarker());
    int _delimiter = _o.getDelimiter() == null ? 0 : builder.createString(_o.getDelimiter());
    int _uploadIdMarker = _o.getUploadIdMarker() == null ? 0 : builder.createString(_o.getUploadIdMarker());
    int _nextKeyMarker = _o.getNextKeyMarker() == null ? 0 : builder.createString(_o.getNextKeyMarker());
    int _nextUploadIdMarker = _o.getNextUploadIdMarker() == null ? 0 : builder.createString(_o.getNextUploadIdMarker());
    int _multipartUploads = 0;
    if (_o.getMultipartUploads() != null) {
      // Same embedding as the generic reply, applied to the upload list and read back by
      // multipartUploadsAsJdoObjectUploadInfoList.
      FlatBufferBuilder multipartUploadsBuilder = FlatBufferBuilderFactory.getBuilder();
      int multipartUploadsBuilderOffset = JdoObjectUploadInfoListProto.pack(multipartUploadsBuilder, _o.getMultipartUploads());
      multipartUploadsBuilder.finish(multipartUploadsBuilderOffset);
      ByteBuffer multipartUploadsBuffer = multipartUploadsBuilder.dataBuffer();
      _multipartUploads = builder.createString(multipartUploadsBuffer);
    }
    int _commonPrefixes = 0;
    if (_o.getCommonPrefixes() != null) {
      // Each prefix string is written first and its offset kept in the same order. An empty array
      // still produces a zero-length vector, which reads back the same as an absent one.
      int[] __commonPrefixes = new int[_o.getCommonPrefixes().length];
      int _j = 0;
      for (java.lang.String _e : _o.getCommonPrefixes()) {__commonPrefixes[_j] = builder.createString(_e); _j++;}
      _commonPrefixes = JdoObjListMultipartUploadsReplyProto.createCommonPrefixesVector(builder, __commonPrefixes);
    }
    // maxUploads and isTruncated go in as plain values. Every other argument is an offset built
    // above, and 0 marks an absent field.
    return createJdoObjListMultipartUploadsReplyProto(
      builder,
      _genericReply,
      _bucketName,
      _key,
      _keyMarker,
      _delimiter,
      _uploadIdMarker,
      _nextKeyMarker,
      _nextUploadIdMarker,
      _o.getMaxUploads(),
      _o.getIsTruncated(),
      _multipartUploads,
      _commonPrefixes);
  }
}
