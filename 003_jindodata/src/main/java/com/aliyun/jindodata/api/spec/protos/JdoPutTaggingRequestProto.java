/*
 * Reads and writes the FlatBuffers form of a put-tagging request: path and trace ID strings plus
 * tags and extra options, each of the latter two being a whole finished buffer stored as a byte
 * vector and opened in place as a nested table. Readers start at
 * getRootAsJdoPutTaggingRequestProto; writers call pack with a JdoPutTaggingRequest, or build all
 * strings first and then call the create method or the start, add, end sequence. unpack and
 * unpackTo copy the table, nested tables included, into a JdoPutTaggingRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoPutTaggingRequestProto extends Table {
  /**
   * Only references Constants.FLATBUFFERS_2_0_0, so callers fail to link against a runtime without
   * it.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoPutTaggingRequestProto getRootAsJdoPutTaggingRequestProto(ByteBuffer _bb) { return getRootAsJdoPutTaggingRequestProto(_bb, new JdoPutTaggingRequestProto()); }
  /**
   * Changes the caller's buffer to little-endian, then adds the 32-bit value at the current
   * position to that position to reach the root table; e.g. position 4 holding 20 puts it at 24.
   */
  public static JdoPutTaggingRequestProto getRootAsJdoPutTaggingRequestProto(ByteBuffer _bb, JdoPutTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoPutTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets follow 4 + 2 × slot, giving path 4, tags 6, extra options 8, trace ID 10; an
   * offset of 0 means the field was not written and yields null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * serialized JdoStringKeyValuePairListProto
   */
  public String tags() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Exposes the stored bytes without copying them; those bytes are a complete inner buffer for the
   * tag list.
   */
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList() { return tagsAsJdoStringKeyValuePairList(new JdoStringKeyValuePairListProto()); }
  /**
   * __vector finds the first stored byte and __indirect follows the inner buffer's root offset to
   * the nested table, read in this same buffer; null when the field is absent.
   */
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList(JdoStringKeyValuePairListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * serialized JdoExtraOptionsList
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Same nested layout as tags, at slot 2; the obj overload lets callers reuse one accessor.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * string args
   */
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * Offsets must be created beforehand since no strings can be built while the table is open; each
   * add carries its own slot number, so call order does not move fields, and a 0 offset is dropped
   * as equal to the default.
   */
  public static int createJdoPutTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int tagsOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(4);
    JdoPutTaggingRequestProto.addTraceID(builder, traceIDOffset);
    JdoPutTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoPutTaggingRequestProto.addTags(builder, tagsOffset);
    JdoPutTaggingRequestProto.addPath(builder, pathOffset);
    return JdoPutTaggingRequestProto.endJdoPutTaggingRequestProto(builder);
  }

  /**
   * Opens a four-slot table; only add calls may come before end.
   */
  public static void startJdoPutTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(1, tagsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoPutTaggingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoPutTaggingRequestProto get(int j) { return get(new JdoPutTaggingRequestProto(), j); }
    /**
     * __element(j) gives the position of the j-th stored offset and __indirect resolves it to the
     * table, which obj is then pointed at.
     */
    public JdoPutTaggingRequestProto get(JdoPutTaggingRequestProto obj, int j) {  return obj.__assign(JdoPutTaggingRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoPutTaggingRequest unpack() {
    JdoPutTaggingRequest _o = new JdoPutTaggingRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoPutTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // Missing tags stay null rather than an empty list.
    _o.setTags((tagsAsJdoStringKeyValuePairList() != null ? tagsAsJdoStringKeyValuePairList().unpack() : null));
    _o.setExtraOptionsList((extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null));
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoPutTaggingRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // Packs the tag list into its own builder, finishes it so its bytes begin with a root offset,
    // and copies those bytes in as a byte string; 0 stays as the absent marker.
    int _tags =0;
    if ( _o.getTags() != null) {
      FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
      int tagsBuilderOffset = JdoStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
      tagsBuilder.finish(tagsBuilderOffset);
      ByteBuffer tagsBuffer = tagsBuilder.dataBuffer();
      _tags = builder.createString(tagsBuffer);
    }
    // Same separate-builder scheme for the options, so extraOptionsListAsJdoExtraOptionsList can
    // open the result as a nested table.
    int _extraOptionsList =0;
    if ( _o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoPutTaggingRequestProto(
      builder,
      _path,
      _tags,
      _extraOptionsList,
      _traceID);
  }
}
