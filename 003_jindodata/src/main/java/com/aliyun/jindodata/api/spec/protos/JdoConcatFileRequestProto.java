/*
 * Reads and writes a concat-file request as a FlatBuffers table with four slots: target path,
 * source list, extra options and trace ID. Readers attach to a buffer through
 * getRootAsJdoConcatFileRequestProto and read fields straight from its bytes, while unpack copies
 * them into a JdoConcatFileRequest. Writing goes the other way: pack first places every string and
 * nested buffer into the builder, then opens the table, adds the offsets and closes it. The source
 * list and extra options are each a finished buffer of their own, stored as a byte string inside
 * this table and read back in place.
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
public final class JdoConcatFileRequestProto extends Table {
  /**
   * Calls the Constants method for the expected library version, so a runtime library without that
   * method fails with a linkage error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoConcatFileRequestProto getRootAsJdoConcatFileRequestProto(ByteBuffer _bb) { return getRootAsJdoConcatFileRequestProto(_bb, new JdoConcatFileRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, reads the root offset stored at its current
   * position and adds that position; for example, position 0 holding 12 puts the table at byte 12.
   */
  public static JdoConcatFileRequestProto getRootAsJdoConcatFileRequestProto(ByteBuffer _bb, JdoConcatFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Rebinds this accessor to another table position and returns it, so one object can be reused
   * across many records.
   */
  public JdoConcatFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * target file path
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw path bytes as a buffer view without decoding them, or null when slot 4 is
   * absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * sources file path list
   */
  public String sources() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sourcesAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer sourcesInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Allocates a new accessor on every call; pass one into the overload below to reuse it.
   */
  public JdoConcatSrcListProto sourcesAsJdoConcatSrcList() { return sourcesAsJdoConcatSrcList(new JdoConcatSrcListProto()); }
  /**
   * Slot 6 holds a byte string whose contents are a finished nested buffer: __vector finds where
   * those bytes start, and __indirect follows the root offset stored there. The source list is
   * thus read in place inside this buffer, and the result is null when the slot is absent.
   */
  public JdoConcatSrcListProto sourcesAsJdoConcatSrcList(JdoConcatSrcListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * extra options
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Uses the same in-place nested read as the source list, on slot 8.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * traceID
   */
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * Builds the whole table in one call. Every offset argument must already exist in the builder,
   * and an offset of 0 leaves that field out.
   */
  public static int createJdoConcatFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int sourcesOffset,
      int extra_options_listOffset,
      int traceIDOffset) {
    builder.startTable(4);
    // Fields go in from the last slot to the first. Each field's place in the vtable comes from
    // its slot index, not from this order.
    JdoConcatFileRequestProto.addTraceID(builder, traceIDOffset);
    JdoConcatFileRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoConcatFileRequestProto.addSources(builder, sourcesOffset);
    JdoConcatFileRequestProto.addPath(builder, pathOffset);
    return JdoConcatFileRequestProto.endJdoConcatFileRequestProto(builder);
  }

  public static void startJdoConcatFileRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSources(FlatBufferBuilder builder, int sourcesOffset) { builder.addOffset(1, sourcesOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoConcatFileRequestProto(FlatBufferBuilder builder) {
    // endTable writes the vtable and returns the table's offset, which the caller passes to finish
    // or stores in a parent table.
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of these tables. get(j) follows the offset stored in element j to reach that
   * table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoConcatFileRequestProto get(int j) { return get(new JdoConcatFileRequestProto(), j); }
    public JdoConcatFileRequestProto get(JdoConcatFileRequestProto obj, int j) {  return obj.__assign(JdoConcatFileRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoConcatFileRequest unpack() {
    JdoConcatFileRequest _o = new JdoConcatFileRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * A missing nested field stays null rather than becoming an empty list object.
   */
  public void unpackTo(JdoConcatFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoConcatSrcListProto _oSources = sourcesAsJdoConcatSrcList();
    _o.setSources(_oSources != null ? _oSources.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoConcatFileRequest _o) {
    // A null request yields 0, which a parent's addOffset treats as the default and therefore
    // omits.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _sources = 0;
    if (_o.getSources() != null) {
      // The source list is packed into a separate builder and finished there, then copied into
      // this builder as a byte string. This has to happen before the table is opened, because the
      // builder cannot start a new object while a table is under construction.
      FlatBufferBuilder sourcesBuilder = FlatBufferBuilderFactory.getBuilder();
      int sourcesBuilderOffset = JdoConcatSrcListProto.pack(sourcesBuilder, _o.getSources());
      sourcesBuilder.finish(sourcesBuilderOffset);
      ByteBuffer sourcesBuffer = sourcesBuilder.dataBuffer();
      _sources = builder.createString(sourcesBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoConcatFileRequestProto(
      builder,
      _path,
      _sources,
      _extraOptionsList,
      _traceID);
  }
}
