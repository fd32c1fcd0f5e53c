/*
 * Reads and writes a two-field FlatBuffers table holding an immediate-completion flag and a trace
 * ID string, and converts it to and from JdoFinalizeFileRequest. Readers find each field through
 * the vtable and return false or null when it was not written. pack creates the trace ID string
 * before opening the table, since the builder cannot create objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFinalizeFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFinalizeFileRequestProto getRootAsJdoFinalizeFileRequestProto(ByteBuffer _bb) { return getRootAsJdoFinalizeFileRequestProto(_bb, new JdoFinalizeFileRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian and finds the root table by adding the stored
   * root offset to the buffer's position.
   */
  public static JdoFinalizeFileRequestProto getRootAsJdoFinalizeFileRequestProto(ByteBuffer _bb, JdoFinalizeFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFinalizeFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field 0 sits at vtable slot 4 and is one byte, with any nonzero value meaning true. Its
   * mutator returns false when the flag was left out, as it is when packed as false and defaults
   * are not forced.
   */
  public boolean immediatelyComplete() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateImmediatelyComplete(boolean immediatelyComplete) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(immediatelyComplete?1:0)); return true; } else { return false; } }
  /**
   * Field 1 at slot 6 points to a UTF-8 string, decoded on each call, or null when absent.
   */
  public String traceID() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoFinalizeFileRequestProto(FlatBufferBuilder builder,
      boolean immediatelyComplete,
      int traceIDOffset) {
    builder.startTable(2);
    // The 4-byte offset goes in before the 1-byte boolean so the builder needs less alignment
    // padding.
    JdoFinalizeFileRequestProto.addTraceID(builder, traceIDOffset);
    JdoFinalizeFileRequestProto.addImmediatelyComplete(builder, immediatelyComplete);
    return JdoFinalizeFileRequestProto.endJdoFinalizeFileRequestProto(builder);
  }

  public static void startJdoFinalizeFileRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addImmediatelyComplete(FlatBufferBuilder builder, boolean immediatelyComplete) { builder.addBoolean(0, immediatelyComplete, false); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(1, traceIDOffset, 0); }
  public static int endJdoFinalizeFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFinalizeFileRequestProto get(int j) { return get(new JdoFinalizeFileRequestProto(), j); }
    public JdoFinalizeFileRequestProto get(JdoFinalizeFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFinalizeFileRequest unpack() {
    JdoFinalizeFileRequest _o = new JdoFinalizeFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFinalizeFileRequest _o) {
    boolean _oImmediatelyComplete = immediatelyComplete();
    _o.setImmediatelyComplete(_oImmediatelyComplete);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoFinalizeFileRequest _o) {
    if (_o == null) return 0;
    // A null trace ID becomes offset 0, which leaves field 1 out, so it reads back as null.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoFinalizeFileRequestProto(
      builder,
      _o.getImmediatelyComplete(),
      _traceID);
  }
}
