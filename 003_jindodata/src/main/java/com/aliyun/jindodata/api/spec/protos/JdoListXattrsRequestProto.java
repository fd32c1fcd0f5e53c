/*
 * Reads, writes and converts a FlatBuffers table for a request carrying a path, an extra options
 * list and a trace ID. Reading goes through getRoot on a little-endian buffer and per-field vtable
 * lookups, with absent fields reading as null. The extra options list is not a direct sub-table:
 * it is a separately finished buffer stored as a byte vector and read back through
 * extraOptionsListAsJdoExtraOptionsList. unpack fills a JdoListXattrsRequest from the table, and
 * pack builds the table from one, creating all strings and the nested buffer before the table is
 * opened.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListXattrsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListXattrsRequestProto getRootAsJdoListXattrsRequestProto(ByteBuffer _bb) { return getRootAsJdoListXattrsRequestProto(_bb, new JdoListXattrsRequestProto()); }
  /**
   * Adds the position to the leading offset to find the root table, and switches the caller's
   * buffer to little-endian.
   */
  public static JdoListXattrsRequestProto getRootAsJdoListXattrsRequestProto(ByteBuffer _bb, JdoListXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0; returns null when no path was written.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the path's UTF-8 bytes, element size 1, without decoding them.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Decodes the nested buffer's raw bytes as UTF-8 text; the table view comes from
   * extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Resolves the root offset stored at the start of the embedded bytes, giving the nested buffer's
   * root table inside this same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoListXattrsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields go in from last to first; the vtable records each one's position, so readers are
    // unaffected by the order.
    builder.startTable(3);
    JdoListXattrsRequestProto.addTraceID(builder, traceIDOffset);
    JdoListXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoListXattrsRequestProto.addPath(builder, pathOffset);
    return JdoListXattrsRequestProto.endJdoListXattrsRequestProto(builder);
  }

  public static void startJdoListXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0 is skipped by the builder, leaving the field absent so path() returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoListXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListXattrsRequestProto get(int j) { return get(new JdoListXattrsRequestProto(), j); }
    public JdoListXattrsRequestProto get(JdoListXattrsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListXattrsRequest unpack() {
    JdoListXattrsRequest _o = new JdoListXattrsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // The nested table is looked up twice, once for the null check and once to unpack; an absent
    // field leaves the options null.
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoListXattrsRequest _o) {
    if (_o == null) return 0;
    // A null path gives offset 0, so the field is omitted and reads back as null; an empty string
    // is still written and reads back as empty.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into a separate builder and finished so they form a complete
      // buffer, whose bytes are then copied into this builder as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The trace ID string is also created before createJdoListXattrsRequestProto opens the table.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoListXattrsRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
