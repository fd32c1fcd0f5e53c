/*
 * Reads and writes a FlatBuffers table with three fields: a path string, a nested extra-options
 * buffer and a trace ID string. It also converts that table to and from
 * JdoGetFileLinkStatusRequest. getRootAsJdoGetFileLinkStatusRequestProto finds the table in a
 * buffer, and each accessor then resolves its field through a vtable slot, giving null when the
 * field is missing. pack writes every string and the nested buffer before
 * createJdoGetFileLinkStatusRequestProto opens the table, because the builder refuses to start a
 * table while child data is still open.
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
public final class JdoGetFileLinkStatusRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileLinkStatusRequestProto getRootAsJdoGetFileLinkStatusRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileLinkStatusRequestProto(_bb, new JdoGetFileLinkStatusRequestProto()); }
  /**
   * Switches the buffer to little-endian and adds the int found at its current position to that
   * position to reach the table; e.g. position 4 holding 12 gives 16.
   */
  public static JdoGetFileLinkStatusRequestProto getRootAsJdoGetFileLinkStatusRequestProto(ByteBuffer _bb, JdoGetFileLinkStatusRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileLinkStatusRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 corresponds to slot 0; offsets 6 and 8 hold slots 1 and 2. A zero from
   * __offset means the field is absent, which becomes null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * The slot-1 bytes are a complete nested buffer, so decoding them as a string yields raw
   * serialized data, not the options table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reads a root offset from the start of the slot-1 byte vector and points obj at the nested
   * table in the same buffer; returns null when the slot is empty.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetFileLinkStatusRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Three slots are reserved; adding fields in reverse order is harmless because each add call
    // names its slot.
    builder.startTable(3);
    JdoGetFileLinkStatusRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetFileLinkStatusRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileLinkStatusRequestProto.addPath(builder, pathOffset);
    return JdoGetFileLinkStatusRequestProto.endJdoGetFileLinkStatusRequestProto(builder);
  }

  public static void startJdoGetFileLinkStatusRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0 equals the default and is skipped, so a null path in pack leaves slot 0 empty.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  /**
   * Closes the open table and returns its offset, which is used for finish or for a field in a
   * parent table.
   */
  public static int endJdoGetFileLinkStatusRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileLinkStatusRequestProto get(int j) { return get(new JdoGetFileLinkStatusRequestProto(), j); }
    /**
     * Reusing obj avoids creating one accessor per element; __indirect follows the stored offset
     * at element j.
     */
    public JdoGetFileLinkStatusRequestProto get(JdoGetFileLinkStatusRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileLinkStatusRequest unpack() {
    JdoGetFileLinkStatusRequest _o = new JdoGetFileLinkStatusRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies the path and the trace ID as they are, null when absent. A present options buffer is
   * unpacked into a new plain object.
   */
  public void unpackTo(JdoGetFileLinkStatusRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileLinkStatusRequest _o) {
    // A null request gives offset 0, which makes any parent field that refers to it absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options get their own builder and are finished on their own, so they carry the root
      // offset that extraOptionsListAsJdoExtraOptionsList reads back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished nested bytes into the outer builder as a byte vector; this is done
      // before the table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return JdoGetFileLinkStatusRequestProto.createJdoGetFileLinkStatusRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
