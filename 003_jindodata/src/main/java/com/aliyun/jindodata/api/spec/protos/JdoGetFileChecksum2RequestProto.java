/*
 * Reads and writes a FlatBuffers table with three fields: a path string, a nested extra-options
 * buffer and a trace ID string. It also converts that table to and from the plain
 * JdoGetFileChecksum2Request object. Reading starts at getRootAsJdoGetFileChecksum2RequestProto,
 * which locates the table in a buffer. Each accessor then looks up its field's vtable slot and
 * returns null when the field is absent. Writing goes through pack, which first creates every
 * string and nested buffer and only then calls createJdoGetFileChecksum2RequestProto, because the
 * builder cannot start a table while child data is still being written.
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
public final class JdoGetFileChecksum2RequestProto extends Table {
  /**
   * References the runtime's 2.0.0 version constant, so linking against a runtime that lacks it
   * fails at build time rather than misreading buffers later.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksum2RequestProto getRootAsJdoGetFileChecksum2RequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksum2RequestProto(_bb, new JdoGetFileChecksum2RequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset stored at the
   * current position and adds that position; e.g. position 8 holding 16 puts the table at 24.
   */
  public static JdoGetFileChecksum2RequestProto getRootAsJdoGetFileChecksum2RequestProto(ByteBuffer _bb, JdoGetFileChecksum2RequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksum2RequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 (offset = 4 + 2 × slot, so slots 1 and 2 are 6 and 8); __offset
   * gives 0 when the field was never written, which becomes null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the path's UTF-8 bytes without decoding them; the 1 is the element size in bytes.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 holds a complete nested buffer stored as a byte vector, so this decodes those raw bytes
   * as text instead of reading the nested table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Treats the byte vector's first bytes as the root offset of the nested buffer and reads the
   * nested table from this same ByteBuffer; returns null when slot 1 is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetFileChecksum2RequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Reserves three slots; the add calls may run in any order because each one names its slot
    // explicitly.
    builder.startTable(3);
    JdoGetFileChecksum2RequestProto.addTraceID(builder, traceIDOffset);
    JdoGetFileChecksum2RequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileChecksum2RequestProto.addPath(builder, pathOffset);
    return JdoGetFileChecksum2RequestProto.endJdoGetFileChecksum2RequestProto(builder);
  }

  public static void startJdoGetFileChecksum2RequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * Because the default is 0, a zero offset (which pack passes for a null path) is not written, so
   * path() later returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  /**
   * Closes the table opened by startTable and returns its offset, for a caller to pass to finish
   * or to store in a parent table.
   */
  public static int endJdoGetFileChecksum2RequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksum2RequestProto get(int j) { return get(new JdoGetFileChecksum2RequestProto(), j); }
    /**
     * Reuses the supplied obj, so a loop over elements avoids one allocation per element;
     * __indirect follows the offset stored at element j to its table.
     */
    public JdoGetFileChecksum2RequestProto get(JdoGetFileChecksum2RequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileChecksum2Request unpack() {
    JdoGetFileChecksum2Request _o = new JdoGetFileChecksum2Request();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent string fields become null, and a present extra-options field is unpacked from its
   * nested buffer into a new plain object.
   */
  public void unpackTo(JdoGetFileChecksum2Request _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksum2Request _o) {
    // A null object yields offset 0, which a parent's addOffset treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Builds the options in a separate builder and finishes it, so they form a complete buffer
      // with their own root offset that extraOptionsListAsJdoExtraOptionsList can later read back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished nested bytes into the outer builder as a byte vector; this step must
      // come before createJdoGetFileChecksum2RequestProto starts the table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return JdoGetFileChecksum2RequestProto.createJdoGetFileChecksum2RequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
