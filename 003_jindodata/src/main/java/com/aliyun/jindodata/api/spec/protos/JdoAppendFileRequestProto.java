/*
 * Serialises the append-file request to a FlatBuffers table and reads it back. pack builds the
 * path and trace id strings and a separately finished buffer for the extra options. Then
 * createJdoAppendFileRequestProto writes their offsets into slots 0 to 2 and returns the table
 * offset. On the read side, getRootAsJdoAppendFileRequestProto locates the table in a finished
 * buffer and the accessors read each slot. unpack or unpackTo then turn the slots into a
 * JdoAppendFileRequest, with absent slots becoming null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoAppendFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAppendFileRequestProto getRootAsJdoAppendFileRequestProto(ByteBuffer _bb) { return getRootAsJdoAppendFileRequestProto(_bb, new JdoAppendFileRequestProto()); }
  /**
   * Little-endian order is set before reading. The int at the current position is a root offset
   * added to that position, so a position of 8 holding 16 puts the table at byte 24.
   */
  public static JdoAppendFileRequestProto getRootAsJdoAppendFileRequestProto(ByteBuffer _bb, JdoAppendFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAppendFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * 要追加的文件路径
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * 预留字段
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The stored bytes are a finished FlatBuffer in their own right: __vector gives their start and
   * __indirect follows their root offset to the options table; null when slot 6 is missing.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * trace id
   */
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoAppendFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Starts a table with 3 slots, matching vtable offsets 4, 6 and 8; the add calls below can run
    // in any order because each names its slot index.
    builder.startTable(3);
    JdoAppendFileRequestProto.addTraceID(builder, traceIDOffset);
    JdoAppendFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoAppendFileRequestProto.addPath(builder, pathOffset);
    return JdoAppendFileRequestProto.endJdoAppendFileRequestProto(builder);
  }

  public static void startJdoAppendFileRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With a default of 0, an unset path offset is left out of the table instead of stored.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoAppendFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAppendFileRequestProto get(int j) { return get(new JdoAppendFileRequestProto(), j); }
    /**
     * __element(j) locates the offset stored for element j and __indirect follows it to the table;
     * the given obj is re-pointed rather than a new object made.
     */
    public JdoAppendFileRequestProto get(JdoAppendFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoAppendFileRequest unpack() {
    JdoAppendFileRequest _o = new JdoAppendFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoAppendFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoAppendFileRequest _o) {
    // A null request packs to offset 0, which the add methods skip as a default.
    if (_o == null) return 0;
    // Strings come before createJdoAppendFileRequestProto because a FlatBuffers builder cannot
    // build objects while a table is open.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packs the options in their own builder and finishes it, so the copy placed here as a byte
      // vector starts with its own root offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoAppendFileRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
