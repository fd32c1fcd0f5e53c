/*
 * Reads and writes a dump-metrics request as a four-field FlatBuffers table. The fields are two
 * single-byte type codes, extra options held as a byte string containing a separately finished
 * nested buffer, and a trace ID string. A reader binds through getRootAsJdoDumpMetricsRequestProto
 * and reads fields by vtable lookup; unpack turns them into a JdoDumpMetricsRequest. pack builds
 * the nested buffer and the trace string first, then the table through
 * createJdoDumpMetricsRequestProto, with the two bytes stored inline.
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
public final class JdoDumpMetricsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpMetricsRequestProto getRootAsJdoDumpMetricsRequestProto(ByteBuffer _bb) { return getRootAsJdoDumpMetricsRequestProto(_bb, new JdoDumpMetricsRequestProto()); }
  /**
   * Switches the given buffer to little-endian for every later reader too. It then adds the 32-bit
   * root offset at the current position to that position to find the table.
   */
  public static JdoDumpMetricsRequestProto getRootAsJdoDumpMetricsRequestProto(ByteBuffer _bb, JdoDumpMetricsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpMetricsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is slot 0. An absent field reads as 0, the same default that addDumperType skips
   * writing.
   */
  public byte dumperType() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * Overwrites the byte in place only when it is present in the buffer. Because addDumperType
   * omits a 0 value, mutating a request packed with type 0 returns false and changes nothing.
   */
  public boolean mutateDumperType(byte dumperType) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, dumperType); return true; } else { return false; } }
  public byte resultType() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateResultType(byte resultType) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, resultType); return true; } else { return false; } }
  /**
   * Offset 8 is slot 2. This returns the nested buffer's bytes decoded as a string, not the option
   * values.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the nested byte string, and __indirect follows the root offset in
   * its first four bytes. This works in place because the nested buffer's offsets are relative.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoDumpMetricsRequestProto(FlatBufferBuilder builder,
      byte dumperType,
      byte resultType,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The 4-byte offsets are added before the 1-byte values, which keeps alignment padding small.
    // Each field still lands in the slot its add method names, so readers do not depend on this
    // order.
    builder.startTable(4);
    JdoDumpMetricsRequestProto.addTraceID(builder, traceIDOffset);
    JdoDumpMetricsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoDumpMetricsRequestProto.addResultType(builder, resultType);
    JdoDumpMetricsRequestProto.addDumperType(builder, dumperType);
    return JdoDumpMetricsRequestProto.endJdoDumpMetricsRequestProto(builder);
  }

  public static void startJdoDumpMetricsRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * addByte skips a value equal to the default 0, so only nonzero type codes take space in the
   * buffer.
   */
  public static void addDumperType(FlatBufferBuilder builder, byte dumperType) { builder.addByte(0, dumperType, 0); }
  public static void addResultType(FlatBufferBuilder builder, byte resultType) { builder.addByte(1, resultType, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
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
    JdoDumpMetricsRequest _o = new JdoDumpMetricsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDumpMetricsRequest _o) {
    byte _oDumperType = dumperType();
    _o.setDumperType(_oDumperType);
    byte _oResultType = resultType();
    _o.setResultType(_oResultType);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent nested buffer stays null instead of becoming an empty options object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoDumpMetricsRequest _o) {
    // A null request packs to 0, which a parent's add call leaves out.
    if (_o == null) return 0;
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options go into a builder of their own, which is finished and then copied in as a byte
      // string. This must happen before createJdoDumpMetricsRequestProto opens the table, since
      // the builder does not allow a string to be made while a table is open.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // The two type bytes need no earlier step, because scalars are written inline in the table,
    // unlike the strings.
    return createJdoDumpMetricsRequestProto(
      builder,
      _o.getDumperType(),
      _o.getResultType(),
      _extraOptionsList,
      _traceID);
  }
}
