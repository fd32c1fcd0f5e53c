/*
 * Reads and writes a FlatBuffers table with three slots: a path string, a nested extra-options
 * buffer and a trace string. getRootAsJdoMpuInitRequestProto or Vector.get binds a reader to a
 * ByteBuffer position. Each accessor looks up its vtable slot and returns null when that slot is
 * missing. When building, the strings and the nested buffer must exist in the builder before
 * createJdoMpuInitRequestProto or the start/add/end calls open the table. pack and unpack/unpackTo
 * move data to and from JdoMpuInitRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoMpuInitRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuInitRequestProto getRootAsJdoMpuInitRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuInitRequestProto(_bb, new JdoMpuInitRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer and adds the root uoffset stored at its
   * position to that position; for example, position 8 holding 16 gives a table at byte 24.
   */
  public static JdoMpuInitRequestProto getRootAsJdoMpuInitRequestProto(ByteBuffer _bb, JdoMpuInitRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuInitRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is slot 0, 6 is slot 1 and 8 is slot 2 (4 + 2 × slot), matching addPath,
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
   * The byte vector at slot 1 holds a finished FlatBuffer, so __indirect on its first byte jumps
   * to that buffer's root table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoMpuInitRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Three slots. The fields are added in reverse slot order, which does not change where readers
    // find them.
    builder.startTable(3);
    JdoMpuInitRequestProto.addTraceID(builder, traceIDOffset);
    JdoMpuInitRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuInitRequestProto.addPath(builder, pathOffset);
    return JdoMpuInitRequestProto.endJdoMpuInitRequestProto(builder);
  }

  public static void startJdoMpuInitRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * Offset 0 equals the default and is not written, which leaves the slot absent, so path()
   * returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  /**
   * endTable writes the vtable for the open table and returns the table offset, which a caller can
   * finish as a root or store in a parent.
   */
  public static int endJdoMpuInitRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuInitRequestProto get(int j) { return get(new JdoMpuInitRequestProto(), j); }
    /**
     * The j-th element is an offset that __indirect turns into a table position; reusing obj
     * avoids an allocation per element.
     */
    public JdoMpuInitRequestProto get(JdoMpuInitRequestProto obj, int j) {  return obj.__assign(JdoMpuInitRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoMpuInitRequest unpack() {
    JdoMpuInitRequest _o = new JdoMpuInitRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites all three fields of _o; a missing options vector becomes null, not an empty object.
   */
  public void unpackTo(JdoMpuInitRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuInitRequest _o) {
    // Returns 0 for null input, so a parent table can omit this field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing the options into their own finished buffer gives them a root offset, which
      // extraOptionsListAsJdoExtraOptionsList can follow after the bytes are copied in as a
      // vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoMpuInitRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
