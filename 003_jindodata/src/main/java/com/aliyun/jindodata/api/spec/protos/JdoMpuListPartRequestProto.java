/*
 * Reads and writes a FlatBuffers table with three slots: a path string, a nested extra-options
 * buffer and a trace string. getRootAsJdoMpuListPartRequestProto or Vector.get positions a reader
 * over a ByteBuffer, and each accessor checks its vtable slot, returning null when that slot is
 * absent. When writing, strings and the nested buffer must be built into the same builder before
 * createJdoMpuListPartRequestProto or startJdoMpuListPartRequestProto opens the table. pack and
 * unpack/unpackTo convert to and from JdoMpuListPartRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoMpuListPartRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuListPartRequestProto getRootAsJdoMpuListPartRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuListPartRequestProto(_bb, new JdoMpuListPartRequestProto()); }
  /**
   * Changes the caller's buffer to little-endian, then treats the int at its position as a
   * relative root offset; for example, position 4 holding 20 puts the table at byte 24.
   */
  public static JdoMpuListPartRequestProto getRootAsJdoMpuListPartRequestProto(ByteBuffer _bb, JdoMpuListPartRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuListPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offsets 4, 6 and 8 are slots 0, 1 and 2 (4 + 2 × slot), the same slots used by addPath,
   * addExtraOptionsList and addTraceID.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 1 stores a complete nested FlatBuffer as bytes; __vector finds its first byte and
   * __indirect follows that nested root offset to the options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoMpuListPartRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The slot count must cover slots 0 to 2; the add order here does not affect where readers
    // find each field.
    builder.startTable(3);
    JdoMpuListPartRequestProto.addTraceID(builder, traceIDOffset);
    JdoMpuListPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuListPartRequestProto.addPath(builder, pathOffset);
    return JdoMpuListPartRequestProto.endJdoMpuListPartRequestProto(builder);
  }

  public static void startJdoMpuListPartRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A 0 offset matches the default and is dropped, so an unset path stays absent and path()
   * returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  /**
   * Writes the vtable for the table opened by startTable and returns its offset.
   */
  public static int endJdoMpuListPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuListPartRequestProto get(int j) { return get(new JdoMpuListPartRequestProto(), j); }
    /**
     * Resolves the j-th stored offset to a table position and rebinds obj to it, so one reader can
     * walk the whole vector.
     */
    public JdoMpuListPartRequestProto get(JdoMpuListPartRequestProto obj, int j) {  return obj.__assign(JdoMpuListPartRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoMpuListPartRequest unpack() {
    JdoMpuListPartRequest _o = new JdoMpuListPartRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Replaces all three fields of _o; an absent options vector yields null.
   */
  public void unpackTo(JdoMpuListPartRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuListPartRequest _o) {
    // A null object packs to 0, which the add methods treat as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in their own builder so the bytes carry a root offset,
      // then copied into builder as a byte vector for slot 1.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoMpuListPartRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
