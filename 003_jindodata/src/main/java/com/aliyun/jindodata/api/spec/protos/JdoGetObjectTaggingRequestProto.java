/*
 * Encodes and decodes an object tagging request as a three-field FlatBuffers table and maps it to
 * and from JdoGetObjectTaggingRequest. The path and trace ID are plain strings. The extra options
 * list is a separately finished FlatBuffers buffer embedded as a byte vector, decoded in place on
 * read. pack must create all strings and the nested buffer before
 * createJdoGetObjectTaggingRequestProto opens the table.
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
public final class JdoGetObjectTaggingRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetObjectTaggingRequestProto getRootAsJdoGetObjectTaggingRequestProto(ByteBuffer _bb) { return getRootAsJdoGetObjectTaggingRequestProto(_bb, new JdoGetObjectTaggingRequestProto()); }
  /**
   * The int at the buffer's position is the root table's offset from that position; for example, a
   * position of 8 and a stored 16 place the table at byte 24.
   */
  public static JdoGetObjectTaggingRequestProto getRootAsJdoGetObjectTaggingRequestProto(ByteBuffer _bb, JdoGetObjectTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetObjectTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is field 0; __offset returns 0 for an absent field, which gives null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Gives the nested options buffer's raw bytes decoded as text;
   * extraOptionsListAsJdoExtraOptionsList is the accessor that interprets them as a table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Treats the byte vector's data start as the root of a nested buffer, following its root offset
   * to reach the options table; null if slot 6 is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetObjectTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset,
      int trace_idOffset) {
    // Three vtable slots are reserved, one per field. The nested values must be built before this
    // call, because the builder allows no other object while a table is open.
    builder.startTable(3);
    JdoGetObjectTaggingRequestProto.addTraceID(builder, trace_idOffset);
    JdoGetObjectTaggingRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoGetObjectTaggingRequestProto.addPath(builder, pathOffset);
    return JdoGetObjectTaggingRequestProto.endJdoGetObjectTaggingRequestProto(builder);
  }

  public static void startJdoGetObjectTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A 0 offset matches the default and is skipped, so the slot stays absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetObjectTaggingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetObjectTaggingRequestProto get(int j) { return get(new JdoGetObjectTaggingRequestProto(), j); }
    /**
     * __element(j) is the position of the j-th offset in the vector and __indirect follows it to
     * the table; the passed obj is reused rather than allocating.
     */
    public JdoGetObjectTaggingRequestProto get(JdoGetObjectTaggingRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetObjectTaggingRequest unpack() {
    JdoGetObjectTaggingRequest _o = new JdoGetObjectTaggingRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetObjectTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent nested options field stays null instead of becoming an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetObjectTaggingRequest _o) {
    if (_o == null) return 0;
    // A null path leaves offset 0, so the field is dropped from the table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing the options into a fresh builder and finishing it yields a standalone buffer whose
      // bytes are then copied into this builder as a byte vector.
      FlatBufferBuilder _extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int _extraOptionsListOffset = JdoExtraOptionsListProto.pack(_extraOptionsListBuilder, _o.getExtraOptionsList());
      _extraOptionsListBuilder.finish(_extraOptionsListOffset);
      ByteBuffer _extraOptionsListBuffer = _extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(_extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return JdoGetObjectTaggingRequestProto.createJdoGetObjectTaggingRequestProto(
      builder, 
      _path, 
      _extraOptionsList, 
      _traceID);
  }
}
