/*
 * Reads and writes the FlatBuffers table for a meta sync request: a path, two flags (recursive and
 * progressable), a nested options buffer and a trace ID, and converts it to and from
 * JdoMetaSyncRequest. pack builds the path and trace ID strings and serialises the options into a
 * separate finished FlatBuffer, copied in as a byte vector, all before
 * createJdoMetaSyncRequestProto opens the five-slot table. Readers fetch each field lazily by
 * slot. The options are reached by following the nested buffer's own root offset inside the stored
 * vector.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a meta-cache sync request: path, recursive, progressable, extra options (nested buffer) and trace ID.
 */
@SuppressWarnings("unused")
public final class JdoMetaSyncRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMetaSyncRequestProto getRootAsJdoMetaSyncRequestProto(ByteBuffer _bb) { return getRootAsJdoMetaSyncRequestProto(_bb, new JdoMetaSyncRequestProto()); }
  public static JdoMetaSyncRequestProto getRootAsJdoMetaSyncRequestProto(ByteBuffer _bb, JdoMetaSyncRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMetaSyncRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) != 0 : false; }
  /**
   * Slot 2 sits at vtable offset 8 (4 + 2 × 2); if the field is absent the result is false, the
   * same as the default used when writing.
   */
  public boolean progressable() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) != 0 : false; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the stored bytes, and __indirect follows the nested
   * root offset found there, so the options table is read directly out of bb with no copy.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoMetaSyncRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      boolean progressable,
      int extra_options_listOffset,
      int trace_idOffset) {
    builder.startTable(5);
    // The offsets go in before the two booleans, largest fields first, so that padding stays
    // small; readers locate fields by slot number, so this order does not affect reading.
    JdoMetaSyncRequestProto.addTraceID(builder, trace_idOffset);
    JdoMetaSyncRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoMetaSyncRequestProto.addPath(builder, pathOffset);
    JdoMetaSyncRequestProto.addProgressable(builder, progressable);
    JdoMetaSyncRequestProto.addRecursive(builder, recursive);
    return JdoMetaSyncRequestProto.endJdoMetaSyncRequestProto(builder);
  }

  public static void startJdoMetaSyncRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  /**
   * Both flags default to false, so a false progressable or recursive value is normally omitted
   * and reads back as false.
   */
  public static void addProgressable(FlatBufferBuilder builder, boolean progressable) { builder.addBoolean(2, progressable, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoMetaSyncRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMetaSyncRequestProto get(int j) { return get(new JdoMetaSyncRequestProto(), j); }
    public JdoMetaSyncRequestProto get(JdoMetaSyncRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMetaSyncRequest unpack() {
    JdoMetaSyncRequest _o = new JdoMetaSyncRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMetaSyncRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    boolean _oProgressable = progressable();
    _o.setProgressable(_oProgressable);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing slot 3 leaves the unpacked options null; otherwise the nested table is unpacked
    // into a new object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoMetaSyncRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // packed and finished in a builder of its own, then stored here as a byte string
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      // The finished inner buffer, including its root offset, is copied byte for byte into the
      // outer builder as a vector, which the reader later treats as an embedded FlatBuffer.
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoMetaSyncRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _o.getProgressable(),
      _extraOptionsList,
      _traceID);
  }
}
