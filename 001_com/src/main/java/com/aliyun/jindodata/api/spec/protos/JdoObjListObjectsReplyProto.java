/*
 * Maps the reply to a list-objects call between a FlatBuffers table and the plain
 * JdoObjListObjectsReply object. Most fields are strings or ints, but two fields that are typed as
 * strings carry whole serialized tables: genericReply holds a JdoObjGenericReplyProto and
 * objectSummaries holds a JdoObjObjectSummaryListProto, each finished in a builder of its own.
 * Reading goes through getRootAsJdoObjListObjectsReplyProto and the accessors, and unpack rebuilds
 * those two nested tables from the string bytes. pack builds the nested buffers, the string vector
 * and the plain strings before createJdoObjListObjectsReplyProto opens the outer table.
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

@SuppressWarnings("unused")
public final class JdoObjListObjectsReplyProto extends Table {
  /**
   * Ties this class to a runtime that defines this method; a missing method fails at link time
   * when called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjListObjectsReplyProto getRootAsJdoObjListObjectsReplyProto(ByteBuffer _bb) { return getRootAsJdoObjListObjectsReplyProto(_bb, new JdoObjListObjectsReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian in place and adds the int at its position to
   * that position to find the root table.
   */
  public static JdoObjListObjectsReplyProto getRootAsJdoObjListObjectsReplyProto(ByteBuffer _bb, JdoObjListObjectsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb)  {  __reset(_i, _bb);  }
  public JdoObjListObjectsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0; __offset returns 0 for an absent field, which gives null here.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * __vector gives the start of the string field's bytes, and __indirect reads the root offset at
   * that start, so the bytes are read as a finished nested buffer holding a
   * JdoObjGenericReplyProto rather than as text.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String objectSummaries() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectSummariesAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer objectSummariesInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoObjObjectSummaryListProto objectSummariesAsJdoObjObjectSummaryList() { return objectSummariesAsJdoObjObjectSummaryList(new JdoObjObjectSummaryListProto()); }
  /**
   * Reads the same way as the generic reply: the string's bytes are a finished buffer whose root
   * is a JdoObjObjectSummaryListProto.
   */
  public JdoObjObjectSummaryListProto objectSummariesAsJdoObjObjectSummaryList(JdoObjObjectSummaryListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Each vector element is a 4-byte offset to a string, so element j sits at the vector start plus
   * j * 4; j = 2 reads the offset 8 bytes in.
   */
  public String commonPrefixes(int j) { int o = __offset(8); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * An absent vector reports length 0, so a loop bounded by this runs zero times.
   */
  public int commonPrefixesLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public StringVector commonPrefixesVector() { return commonPrefixesVector(new StringVector()); }
  public StringVector commonPrefixesVector(StringVector obj) { int o = __offset(8); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  public String bucketName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String nextMarker() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextMarkerAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  /**
   * Stored as one byte; any nonzero byte reads as true, and an absent field reads as false.
   */
  public boolean isTruncated() { int o = __offset(14); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes 1 or 0 only into an existing slot; a reply built with false stores nothing, so this
   * then returns false.
   */
  public boolean mutateIsTruncated(boolean is_truncated) { int o = __offset(14); if (o != 0) { bb.put(o + bb_pos, (byte)(is_truncated ? 1 : 0)); return true; } else { return false; } }
  public String prefix() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer prefixAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer prefixInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public String marker() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }
  /**
   * The default is 0, so a stored 0 and an absent field can't be told apart.
   */
  public int maxKeys() { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateMaxKeys(int max_keys) { int o = __offset(20); if (o != 0) { bb.putInt(o + bb_pos, max_keys); return true; } else { return false; } }
  public String delimiter() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer delimiterAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer delimiterInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public String encodingType() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer encodingTypeAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer encodingTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }

  /**
   * All offsets must be built before this call, because the builder can't create strings or
   * vectors while the table is open; 0 leaves a field out.
   */
  public static int createJdoObjListObjectsReplyProto(FlatBufferBuilder builder,
      int generic_replyOffset,
      int object_summariesOffset,
      int common_prefixesOffset,
      int bucket_nameOffset,
      int next_markerOffset,
      boolean is_truncated,
      int prefixOffset,
      int markerOffset,
      int max_keys,
      int delimiterOffset,
      int encoding_typeOffset) {
    // Opens 11 vtable slots for field indices 0 to 10.
    builder.startTable(11);
    JdoObjListObjectsReplyProto.addEncodingType(builder, encoding_typeOffset);
    JdoObjListObjectsReplyProto.addDelimiter(builder, delimiterOffset);
    JdoObjListObjectsReplyProto.addMaxKeys(builder, max_keys);
    JdoObjListObjectsReplyProto.addMarker(builder, markerOffset);
    JdoObjListObjectsReplyProto.addPrefix(builder, prefixOffset);
    JdoObjListObjectsReplyProto.addNextMarker(builder, next_markerOffset);
    JdoObjListObjectsReplyProto.addBucketName(builder, bucket_nameOffset);
    JdoObjListObjectsReplyProto.addCommonPrefixes(builder, common_prefixesOffset);
    JdoObjListObjectsReplyProto.addObjectSummaries(builder, object_summariesOffset);
    JdoObjListObjectsReplyProto.addGenericReply(builder, generic_replyOffset);
    // The 1-byte boolean is added after all the 4-byte fields, so the larger values are laid out
    // together and less padding is needed before it.
    JdoObjListObjectsReplyProto.addIsTruncated(builder, is_truncated);
    return JdoObjListObjectsReplyProto.endJdoObjListObjectsReplyProto(builder);
  }

  public static void startJdoObjListObjectsReplyProto(FlatBufferBuilder builder) { builder.startTable(11); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static void addObjectSummaries(FlatBufferBuilder builder, int objectSummariesOffset) { builder.addOffset(1, objectSummariesOffset, 0); }
  public static void addCommonPrefixes(FlatBufferBuilder builder, int commonPrefixesOffset) { builder.addOffset(2, commonPrefixesOffset, 0); }
  /**
   * The builder writes from the back of the buffer toward the front, so offsets are added from the
   * last to the first to leave data[0] as element 0; each element is 4 bytes with 4-byte
   * alignment.
   */
  public static int createCommonPrefixesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Starts an empty vector for a caller who adds numElems offsets by hand, last first, and then
   * calls builder.endVector.
   */
  public static void startCommonPrefixesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(3, bucketNameOffset, 0); }
  public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) { builder.addOffset(4, nextMarkerOffset, 0); }
  /**
   * Writing false, the default, stores nothing, so the field is then absent.
   */
  public static void addIsTruncated(FlatBufferBuilder builder, boolean isTruncated) { builder.addBoolean(5, isTruncated, false); }
  public static void addPrefix(FlatBufferBuilder builder, int prefixOffset) { builder.addOffset(6, prefixOffset, 0); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(7, markerOffset, 0); }
  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(8, maxKeys, 0); }
  public static void addDelimiter(FlatBufferBuilder builder, int delimiterOffset) { builder.addOffset(9, delimiterOffset, 0); }
  public static void addEncodingType(FlatBufferBuilder builder, int encodingTypeOffset) { builder.addOffset(10, encodingTypeOffset, 0); }
  /**
   * Closes the table opened by the start call and returns its offset, which can be passed to
   * builder.finish or stored in a parent table.
   */
  public static int endJdoObjListObjectsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of offsets to reply tables; get(j) follows the relative offset at element j.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjListObjectsReplyProto get(int j) { return get(new JdoObjListObjectsReplyProto(), j); }
    public JdoObjListObjectsReplyProto get(JdoObjListObjectsReplyProto obj, int j) {  return obj.__assign(JdoObjListObjectsReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjListObjectsReply unpack() {
    JdoObjListObjectsReply _o = new JdoObjListObjectsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjListObjectsReply _o) {
    com.aliyun.jindodata.api.spec.protos.JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // The nested table is unpacked into its own object only when the field exists; otherwise the
    // target gets null.
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
    com.aliyun.jindodata.api.spec.protos.JdoObjObjectSummaryListProto _oObjectSummaries = objectSummariesAsJdoObjObjectSummaryList();
    _o.setObjectSummaries(_oObjectSummaries != null ? _oObjectSummaries.unpack() : null);
    // An absent vector gives an empty array, not null, so packing the result again writes a
    // zero-length vector where the source had none.
    java.lang.String[] _oCommonPrefixes = new java.lang.String[commonPrefixesLength()];
    // commonPrefixesLength is called again on each pass through the loop; it only reads the vtable
    // and does not change anything.
    for (int _j = 0; _j < commonPrefixesLength(); ++_j) {_oCommonPrefixes[_j] = commonPrefixes(_j);}
    _o.setCommonPrefixes(_oCommonPrefixes);
    java.lang.String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    java.lang.String _oNextMarker = nextMarker();
    _o.setNextMarker(_oNextMarker);
    boolean _oIsTruncated = isTruncated();
    _o.setIsTruncated(_oIsTruncated);
    java.lang.String _oPrefix = prefix();
    _o.setPrefix(_oPrefix);
    java.lang.String _oMarker = marker();
    _o.setMarker(_oMarker);
    int _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    java.lang.String _oDelimiter = delimiter();
    _o.setDelimiter(_oDelimiter);
    java.lang.String _oEncodingType = encodingType();
    _o.setEncodingType(_oEncodingType);
  }
  /**
   * A null object gives 0, which a parent treats as an absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoObjListObjectsReply _o) {
    if (_o == null) return 0;
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // The nested table goes into a separate builder because the outer builder can't start a
      // table while it is building other data; finishing that builder gives a standalone buffer.
      FlatBufferBuilder __builder = FlatBufferBuilderFactory.getBuilder();
      int offset = JdoObjGenericReplyProto.pack(__builder, _o.getGenericReply());
      __builder.finish(offset);
      ByteBuffer buffer = __builder.dataBuffer();
      // Stores the finished nested buffer's bytes as a string field, which
      // genericReplyAsJdoObjGenericReply reads back as a table.
      _genericReply = builder.createString(buffer);
    }
    int _objectSummaries = 0;
    if (_o.getObjectSummaries() != null) {
      // Same layout as the generic reply: the summary list is finished on its own and its bytes go
      // into a string field.
      FlatBufferBuilder __builder = FlatBufferBuilderFactory.getBuilder();
      int offset = JdoObjObjectSummaryListProto.pack(__builder, _o.getObjectSummaries());
      __builder.finish(offset);
      ByteBuffer buffer = __builder.dataBuffer();
      _objectSummaries = builder.createString(buffer);
    }
    int _commonPrefixes = 0;
    if (_o.getCommonPrefixes() != null) {
      int[] __commonPrefixes = new int[_o.getCommonPrefixes().length];
      int _j = 0;
      // Each prefix string has to exist before the vector that points to it, so all the strings
      // are created first and their offsets gathered in order.
      for (String _e : _o.getCommonPrefixes()) { __commonPrefixes[_j] = builder.createString(_e); _j++; }
      _commonPrefixes = createCommonPrefixesVector(builder, __commonPrefixes);
    }
    // The rest of the strings are also created now, before createJdoObjListObjectsReplyProto opens
    // the table, which rules out nested construction.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
    int _prefix = _o.getPrefix() == null ? 0 : builder.createString(_o.getPrefix());
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _delimiter = _o.getDelimiter() == null ? 0 : builder.createString(_o.getDelimiter());
    int _encodingType = _o.getEncodingType() == null ? 0 : builder.createString(_o.getEncodingType());
    return createJdoObjListObjectsReplyProto(
      builder,
      _genericReply,
      _objectSummaries,
      _commonPrefixes,
      _bucketName,
      _nextMarker,
      _o.getIsTruncated(),
      _prefix,
      _marker,
      _o.getMaxKeys(),
      _delimiter,
      _encodingType);
  }
}
