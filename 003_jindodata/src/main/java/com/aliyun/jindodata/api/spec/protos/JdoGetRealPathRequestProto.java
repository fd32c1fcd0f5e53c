/*
 * Encodes and decodes a path request with optional extra options and a trace ID in FlatBuffers
 * binary form. getRootAsJdoGetRealPathRequestProto finds the table in a received buffer, and each
 * accessor reads its field by vtable slot, giving null when the field is absent. pack turns a
 * JdoGetRealPathRequest into offsets and then builds the table; unpack copies the fields back into
 * a plain object, decoding the nested options as it goes.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetRealPathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetRealPathRequestProto getRootAsJdoGetRealPathRequestProto(ByteBuffer _bb) { return getRootAsJdoGetRealPathRequestProto(_bb, new JdoGetRealPathRequestProto()); }
  /**
   * The int at the buffer's position holds the root table's offset relative to that position. For
   * example, position 0 with a stored 12 puts the table at byte 12. Little-endian order is forced
   * because FlatBuffers stores every scalar that way.
   */
  public static JdoGetRealPathRequestProto getRootAsJdoGetRealPathRequestProto(ByteBuffer _bb, JdoGetRealPathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetRealPathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 belong to slots 0, 1 and 2 in the add methods (4 + 2 × slot).
   * __offset returns 0 for a field that was never written.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field holds a complete finished buffer as bytes. __vector(o) is where those bytes start,
   * and __indirect follows the root offset stored there to the nested table, which is read from
   * this same outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetRealPathRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Three slots are reserved. Each add call names its own slot, so the order of the calls does
    // not change where a field lands.
    builder.startTable(3);
    JdoGetRealPathRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetRealPathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetRealPathRequestProto.addPath(builder, pathOffset);
    return JdoGetRealPathRequestProto.endJdoGetRealPathRequestProto(builder);
  }

  public static void startJdoGetRealPathRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With a default of 0, a zero offset is not written, so a null field from pack ends up absent
   * and reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetRealPathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetRealPathRequestProto get(int j) { return get(new JdoGetRealPathRequestProto(), j); }
    /**
     * __element(j) locates the j-th entry, and __indirect follows the offset stored there to that
     * entry's table.
     */
    public JdoGetRealPathRequestProto get(JdoGetRealPathRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetRealPathRequest unpack() {
    JdoGetRealPathRequest _o = new JdoGetRealPathRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetRealPathRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetRealPathRequest _o) {
    if (_o == null) return 0;
    // Every string and the nested buffer are created before the table is started, because the
    // builder cannot start another object while a table is open.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The extra options are stored as a nested buffer inside a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested options are packed and finished in a separate builder, and their bytes are then
      // copied into this builder as a byte vector.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetRealPathRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
