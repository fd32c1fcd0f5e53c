/*
 * Reads and writes the FlatBuffers form of a put-object-tagging request with four optional fields:
 * path, tags, extra options and trace ID. Path and trace ID are plain strings; tags and extra
 * options are each a whole separately finished buffer kept as a byte vector, which the As
 * accessors open in place as nested tables. Writers either call pack with a
 * JdoPutObjectTaggingRequest, or create all four strings first and then call the create method, or
 * start, add and end in that order. unpack rebuilds a JdoPutObjectTaggingRequest, unpacking both
 * nested tables.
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
public final class JdoPutObjectTaggingRequestProto extends Table {
  /**
   * Only references Constants.FLATBUFFERS_2_0_0, so callers fail to link against a runtime that
   * lacks it.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoPutObjectTaggingRequestProto getRootAsJdoPutObjectTaggingRequestProto(ByteBuffer _bb) { return getRootAsJdoPutObjectTaggingRequestProto(_bb, new JdoPutObjectTaggingRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then takes the 32-bit value at the current
   * position as an offset from that position to the root table; e.g. position 0 holding 12 puts
   * the table at 12.
   */
  public static JdoPutObjectTaggingRequestProto getRootAsJdoPutObjectTaggingRequestProto(ByteBuffer _bb, JdoPutObjectTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoPutObjectTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots map to vtable offsets 4 + 2n: path 4, tags 6, extra options 8, trace ID 10; __offset
   * gives 0 for an unwritten field, hence null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * serialized JdoStringKeyValuePairListProto
   */
  public String tags() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw stored bytes, element size 1, which are themselves a complete buffer holding
   * the tag list.
   */
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList() { return tagsAsJdoStringKeyValuePairList(new JdoStringKeyValuePairListProto()); }
  /**
   * __vector points at the start of the stored bytes and __indirect follows the inner buffer's
   * root offset, so the nested tag list is read straight from this buffer without copying; null
   * when the field is absent.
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
   * Same nested-buffer layout as the tags, at slot 2; passing obj lets a caller reuse one accessor
   * object across reads.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * string args
   */
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * Fields are added with explicit slot numbers, so the order of the add calls does not change
   * which slot each lands in; a 0 offset matches the default and is left out of the table.
   */
  public static int createJdoPutObjectTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int tagsOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(4);
    JdoPutObjectTaggingRequestProto.addTraceID(builder, traceIDOffset);
    JdoPutObjectTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoPutObjectTaggingRequestProto.addTags(builder, tagsOffset);
    JdoPutObjectTaggingRequestProto.addPath(builder, pathOffset);
    return JdoPutObjectTaggingRequestProto.endJdoPutObjectTaggingRequestProto(builder);
  }

  /**
   * Starts a table with room for four slots; after it, only add calls may follow until end,
   * because creating strings inside an open table is not allowed.
   */
  public static void startJdoPutObjectTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(1, tagsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoPutObjectTaggingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoPutObjectTaggingRequestProto get(int j) { return get(new JdoPutObjectTaggingRequestProto(), j); }
    /**
     * __element(j) locates the j-th stored offset and __indirect follows it to that table; the
     * returned object is obj, repositioned.
     */
    public JdoPutObjectTaggingRequestProto get(JdoPutObjectTaggingRequestProto obj, int j) {  return obj.__assign(JdoPutObjectTaggingRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoPutObjectTaggingRequest unpack() {
    JdoPutObjectTaggingRequest _o = new JdoPutObjectTaggingRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoPutObjectTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // Absent tags stay null, not an empty list; the accessor is called once for the check and
    // again to unpack.
    _o.setTags((tagsAsJdoStringKeyValuePairList() != null ? tagsAsJdoStringKeyValuePairList().unpack() : null));
    _o.setExtraOptionsList((extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null));
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoPutObjectTaggingRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // 0 stands for absent; otherwise the tag list is packed and finished in its own builder and
    // its bytes copied in as a byte string, matching the nested-buffer read in
    // tagsAsJdoStringKeyValuePairList.
    int _tags =0;
    if ( _o.getTags() != null) {
      FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
      int tagsBuilderOffset = JdoStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
      tagsBuilder.finish(tagsBuilderOffset);
      ByteBuffer tagsBuffer = tagsBuilder.dataBuffer();
      _tags = builder.createString(tagsBuffer);
    }
    // Same scheme for the options: pack into a separate builder, finish so a root offset leads the
    // bytes, then copy them in.
    int _extraOptionsList =0;
    if ( _o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Every string and byte vector above is created before this call opens the table.
    return createJdoPutObjectTaggingRequestProto(
      builder,
      _path,
      _tags,
      _extraOptionsList,
      _traceID);
  }
}
