/*
 * Reads and writes the FlatBuffers form of a content-summary request with three slots: path, extra
 * options and trace ID. It also converts that form to and from JdoGetContentSummaryRequest. The
 * extra options are not a direct child table: pack serializes them into a separate finished buffer
 * and stores those bytes as a byte vector. The reader then points a JdoExtraOptionsListProto at
 * the nested root inside that vector, sharing this table's ByteBuffer. The strings and the nested
 * bytes must all be written before the table is started.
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

public final class JdoGetContentSummaryRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryRequestProto getRootAsJdoGetContentSummaryRequestProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryRequestProto(_bb, new JdoGetContentSummaryRequestProto()); }
  /**
   * Same root lookup as the other tables: it sets little-endian order on the given buffer and adds
   * the root offset stored at position to that position.
   */
  public static JdoGetContentSummaryRequestProto getRootAsJdoGetContentSummaryRequestProto(ByteBuffer _bb, JdoGetContentSummaryRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4. The string is decoded from the buffer on each call, and null
   * means the field was absent.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the path's raw bytes without decoding them; 1 is the width of each element.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) is the first byte of the nested buffer, and its leading int is that buffer's own
   * root offset. __indirect adds the two; e.g. bytes starting at 100 that begin with 12 put the
   * options table at 112.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  /**
   * Adds slots in reverse numbering order. Each argument must be an offset already written to the
   * builder, and 0 leaves that slot unset. Readers locate fields by slot number, not by the order
   * of these calls.
   */
  public static int createJdoGetContentSummaryRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(3);
    JdoGetContentSummaryRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetContentSummaryRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetContentSummaryRequestProto.addPath(builder, pathOffset);
    return JdoGetContentSummaryRequestProto.endJdoGetContentSummaryRequestProto(builder);
  }

  public static void startJdoGetContentSummaryRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * Vtable offset is 4 + 2 * slot, so slots 0, 1 and 2 are read at 4, 6 and 8.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetContentSummaryRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryRequestProto get(int j) { return get(new JdoGetContentSummaryRequestProto(), j); }
    public JdoGetContentSummaryRequestProto get(JdoGetContentSummaryRequestProto obj, int j) {  return obj.__assign(JdoGetContentSummaryRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryRequest unpack() {
    JdoGetContentSummaryRequest _o = new JdoGetContentSummaryRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetContentSummaryRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // Options are unpacked only when the byte vector exists; otherwise the request keeps null.
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryRequest _o) {
    if (_o == null) return 0;
    // A null path stays 0, so the table omits that slot.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder is used because the options become an independent finished buffer, not
      // a table inside this one. finish writes the root offset that the reader's indirection at
      // the vector start depends on.
      final FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      final int extraOptionsListBuilderOffset =
        JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      final ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished bytes into the outer builder as a byte vector. This must
      // happen before the outer table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The trace ID is also written before the table opens. A null trace ID leaves the slot unset.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return JdoGetContentSummaryRequestProto.createJdoGetContentSummaryRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
