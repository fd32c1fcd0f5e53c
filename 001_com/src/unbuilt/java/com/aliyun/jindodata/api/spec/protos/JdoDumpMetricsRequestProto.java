/*
 * Reads and writes the dump-metrics request as a FlatBuffers table with three slots: two byte
 * codes and a nested extra-options table held inside a byte vector. Reading starts at
 * getRootAsJdoDumpMetricsRequestProto, whose accessors look up each field through the vtable and
 * fall back to 0 or null when it is missing; unpack copies these values into a
 * JdoDumpMetricsRequest. pack goes the other way: it builds the nested table first, then calls
 * createJdoDumpMetricsRequestProto, which runs startTable, the add calls and endTable in one
 * sequence.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoDumpMetricsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpMetricsRequestProto getRootAsJdoDumpMetricsRequestProto(ByteBuffer _bb) { return getRootAsJdoDumpMetricsRequestProto(_bb, new JdoDumpMetricsRequestProto()); }
  /**
   * The four bytes at the buffer's position hold the root offset, so adding that position gives
   * the table start; the byte order must be set to little-endian before that read.
   */
  public static JdoDumpMetricsRequestProto getRootAsJdoDumpMetricsRequestProto(ByteBuffer _bb, JdoDumpMetricsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpMetricsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 and each later slot adds 2, so resultType is at 6 and the options
   * list at 8; a missing field reads as 0.
   */
  public byte dumperType() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * Returns false when the field was never stored, which happens for a 0 written under the
   * builder's default of 0 unless defaults were forced, since there is no slot to overwrite.
   */
  public boolean mutateDumperType(byte dumper_type) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, dumper_type); return true; } else { return false; } }
  public byte resultType() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateResultType(byte result_type) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, result_type); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field is a byte vector holding a whole finished buffer: __vector gives the start of its
   * bytes, where that buffer's root offset sits, and __indirect follows it to the nested table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoDumpMetricsRequestProto(FlatBufferBuilder builder,
      byte dumper_type,
      byte result_type,
      int extra_options_listOffset) {
    // Each add names its slot, so the call order affects only layout, not which field a value
    // fills; the options offset must already exist, because nothing else may be built between
    // startTable and endTable.
    builder.startTable(3);
    JdoDumpMetricsRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoDumpMetricsRequestProto.addResultType(builder, result_type);
    JdoDumpMetricsRequestProto.addDumperType(builder, dumper_type);
    return JdoDumpMetricsRequestProto.endJdoDumpMetricsRequestProto(builder);
  }

  public static void startJdoDumpMetricsRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addDumperType(FlatBufferBuilder builder, byte dumperType) { builder.addByte(0, dumperType, 0); }
  public static void addResultType(FlatBufferBuilder builder, byte resultType) { builder.addByte(1, resultType, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoDumpMetricsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpMetricsRequestProto get(int j) { return get(new JdoDumpMetricsRequestProto(), j); }
    public JdoDumpMetricsRequestProto get(JdoDumpMetricsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoDumpMetricsRequest unpack() {
    var _o = new JdoDumpMetricsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDumpMetricsRequest _o) {
    byte _oDumperType = dumperType();
    _o.setDumperType(_oDumperType);
    byte _oResultType = resultType();
    _o.setResultType(_oResultType);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoDumpMetricsRequest _o) {
    // A null request yields 0, which a parent's addOffset with default 0 treats as no field.
    if (_o == null) return 0;
    FlatBufferBuilder extraOptionsListBuilder;
    ByteBuffer extraOptionsListBuffer;
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options table is finished in a separate builder and its bytes are copied into this
      // builder as a string, the form that extraOptionsListAsJdoExtraOptionsList reads back.
      extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JdoExtraOptionsListProto.pack(extraOptionsListBuilder,_o.getExtraOptionsList()));
      extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoDumpMetricsRequestProto(
      builder,
      _o.getDumperType(),
      _o.getResultType(),
      _extraOptionsList);
  }
}
