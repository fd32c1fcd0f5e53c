/*
 * Reads and writes a restore request as a FlatBuffers table with four fields: path, days, an
 * extra-options list and a trace ID. A reader positions the accessor with
 * getRootAsJdoRestoreRequestProto, and each getter then looks up its vtable slot and falls back to
 * a default when the field is absent. A writer calls pack, which writes the strings and the nested
 * options buffer into the builder and then has createJdoRestoreRequestProto assemble the table.
 * unpack and unpackTo copy every field into a JdoRestoreRequest object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoRestoreRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRestoreRequestProto getRootAsJdoRestoreRequestProto(ByteBuffer _bb) { return getRootAsJdoRestoreRequestProto(_bb, new JdoRestoreRequestProto()); }
  /**
   * The first four bytes at the buffer's position hold the root table's offset relative to that
   * position, so the table starts at position plus that value. The caller's buffer is switched to
   * little-endian in place and stays that way afterwards.
   */
  public static JdoRestoreRequestProto getRootAsJdoRestoreRequestProto(ByteBuffer _bb, JdoRestoreRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRestoreRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable slot 6 is field index 1. If the field was left out, for example because days was 0 when
   * built and the builder drops default values, this returns 0.
   */
  public int days() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field is stored. An omitted field has no bytes to overwrite, so
   * the call returns false and the buffer is unchanged.
   */
  public boolean mutateDays(int days) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, days); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field holds a byte vector that is itself a finished FlatBuffer. __vector gives the start
   * of those bytes and __indirect follows the nested root offset to its table. Returns null when
   * the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoRestoreRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int days,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields are added in reverse index order, and all four are 4-byte values. A zero offset or a
    // zero days value equals its default and is left out of the table.
    builder.startTable(4);
    JdoRestoreRequestProto.addTraceID(builder, traceIDOffset);
    JdoRestoreRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRestoreRequestProto.addDays(builder, days);
    JdoRestoreRequestProto.addPath(builder, pathOffset);
    return JdoRestoreRequestProto.endJdoRestoreRequestProto(builder);
  }

  public static void startJdoRestoreRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addDays(FlatBufferBuilder builder, int days) { builder.addInt(1, days, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoRestoreRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRestoreRequestProto get(int j) { return get(new JdoRestoreRequestProto(), j); }
    /**
     * __element(j) gives the slot of entry j and __indirect follows its offset to the table.
     * Passing obj lets a caller reuse one accessor instead of allocating one per element.
     */
    public JdoRestoreRequestProto get(JdoRestoreRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRestoreRequest unpack() {
    JdoRestoreRequest _o = new JdoRestoreRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoRestoreRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oDays = days();
    _o.setDays(_oDays);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JdoRestoreRequest _o) {
    // Returning 0 lets a parent pass the result straight to addOffset, where 0 matches the default
    // and the field is omitted.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // The options list is packed into a separate builder, finished, and its bytes copied into this
    // builder as a byte vector, which is the nested layout extraOptionsListAsJdoExtraOptionsList
    // reads back. All offsets are made before the table starts, because a FlatBuffers builder
    // cannot write another object while a table is open.
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRestoreRequestProto(
      builder,
      _path,
      _o.getDays(),
      _extraOptionsList,
      _traceID);
  }
};
