/*
 * Reads and writes the FlatBuffers form of a block-location request and converts it to and from
 * JdoGetFileBlockLocationsRequest. Its six slots hold a path, a start and length range, a logic
 * block size, extra options and a trace ID. The three longs are inline scalars with default 0, so
 * an explicit 0 is not stored and reads the same as an unset value. Extra options travel as a
 * nested finished buffer inside a byte vector, as pack builds them. The path, the trace ID and the
 * nested options must be written before the table starts.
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

public final class JdoGetFileBlockLocationsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileBlockLocationsRequestProto getRootAsJdoGetFileBlockLocationsRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileBlockLocationsRequestProto(_bb, new JdoGetFileBlockLocationsRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the root offset found at its position
   * to that position to reach the table.
   */
  public static JdoGetFileBlockLocationsRequestProto getRootAsJdoGetFileBlockLocationsRequestProto(ByteBuffer _bb, JdoGetFileBlockLocationsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileBlockLocationsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 at vtable offset 4; returns null when absent.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 at vtable offset 6. It reads 8 bytes at the field's position and returns 0 when the
   * slot is absent.
   */
  public long start() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Overwrites in place only when the slot exists. A table built with start 0 has no slot, so
   * mutateStart(5) returns false and leaves the buffer unchanged. The same holds for mutateLen and
   * mutateLogicBlockSize.
   */
  public boolean mutateStart(long start) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, start); return true; } else { return false; } }
  /**
   * Slot 2 at vtable offset 8.
   */
  public long len() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLen(long len) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, len); return true; } else { return false; } }
  /**
   * Slot 3 at vtable offset 4 + 2 * 3 = 10.
   */
  public long logicBlockSize() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLogicBlockSize(long logicBlockSize) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, logicBlockSize); return true; } else { return false; } }
  /**
   * Slot 4 at vtable offset 12 holds the nested options bytes.
   */
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the nested buffer's own leading root offset from the start of the byte vector, reusing
   * this table's ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slot 5 at vtable offset 14.
   */
  public String traceID() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  /**
   * Adds the 8-byte longs before the 4-byte offsets, which keeps alignment padding small. Readers
   * still find each field by its slot, not by call order. Offset arguments must already exist in
   * the builder.
   */
  public static int createJdoGetFileBlockLocationsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long start,
      long len,
      long logicBlockSize,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Reserves six slots, one more than the highest slot number, 5.
    builder.startTable(6);
    JdoGetFileBlockLocationsRequestProto.addLogicBlockSize(builder, logicBlockSize);
    JdoGetFileBlockLocationsRequestProto.addLen(builder, len);
    JdoGetFileBlockLocationsRequestProto.addStart(builder, start);
    JdoGetFileBlockLocationsRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetFileBlockLocationsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileBlockLocationsRequestProto.addPath(builder, pathOffset);
    return JdoGetFileBlockLocationsRequestProto.endJdoGetFileBlockLocationsRequestProto(builder);
  }

  public static void startJdoGetFileBlockLocationsRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A value equal to the default 0 is skipped, which is why start() returns 0 and mutateStart
   * fails for such a table.
   */
  public static void addStart(FlatBufferBuilder builder, long start) { builder.addLong(1, start, 0L); }
  public static void addLen(FlatBufferBuilder builder, long len) { builder.addLong(2, len, 0L); }
  public static void addLogicBlockSize(FlatBufferBuilder builder, long logicBlockSize) { builder.addLong(3, logicBlockSize, 0L); }
  /**
   * Offset 0 means no options and leaves slot 4 unset.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(5, traceIDOffset, 0); }
  public static int endJdoGetFileBlockLocationsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileBlockLocationsRequestProto get(int j) { return get(new JdoGetFileBlockLocationsRequestProto(), j); }
    public JdoGetFileBlockLocationsRequestProto get(JdoGetFileBlockLocationsRequestProto obj, int j) {  return obj.__assign(JdoGetFileBlockLocationsRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileBlockLocationsRequest unpack() {
    JdoGetFileBlockLocationsRequest _o = new JdoGetFileBlockLocationsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileBlockLocationsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // Absent long slots come back as 0 and are copied into the request unchanged.
    long _oStart = start();
    _o.setStart(_oStart);
    long _oLen = len();
    _o.setLen(_oLen);
    long _oLogicBlockSize = logicBlockSize();
    _o.setLogicBlockSize(_oLogicBlockSize);
    // Options are unpacked only when the byte vector exists; otherwise the request keeps null.
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileBlockLocationsRequest _o) {
    if (_o == null) return 0;
    // A null path becomes 0 so the slot is omitted.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are serialized into their own finished buffer so that the reader's indirection
      // at the vector start reaches their root table.
      final FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      final int extraOptionsListBuilderOffset =
        JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      final ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished option bytes into this builder as a byte vector before the table is
      // opened.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Scalars are passed straight through, because only offset fields have to be written ahead of
    // the table.
    return JdoGetFileBlockLocationsRequestProto.createJdoGetFileBlockLocationsRequestProto(
      builder,
      _path,
      _o.getStart(),
      _o.getLen(),
      _o.getLogicBlockSize(),
      _extraOptionsList,
      _traceID);
  }
}
