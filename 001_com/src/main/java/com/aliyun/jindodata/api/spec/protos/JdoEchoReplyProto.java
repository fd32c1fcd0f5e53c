/*
 * Reads and writes the FlatBuffers table for an echo reply that holds one optional output string,
 * and converts it to and from a plain JdoEchoReply. Readers find the table with
 * getRootAsJdoEchoReplyProto and read output lazily from the buffer. pack creates the string
 * before createJdoEchoReplyProto opens the table, then records its offset.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoEchoReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoEchoReplyProto getRootAsJdoEchoReplyProto(ByteBuffer _bb) { return getRootAsJdoEchoReplyProto(_bb, new JdoEchoReplyProto()); }
  public static JdoEchoReplyProto getRootAsJdoEchoReplyProto(ByteBuffer _bb, JdoEchoReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoEchoReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0. Returns null when the field is absent, which is the case when pack
   * was given a null output, so null survives a round trip.
   */
  public String output() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer outputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer outputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoEchoReplyProto(FlatBufferBuilder builder,
      int outputOffset) {
    builder.startTable(1);
    JdoEchoReplyProto.addOutput(builder, outputOffset);
    return JdoEchoReplyProto.endJdoEchoReplyProto(builder);
  }

  public static void startJdoEchoReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 matches the default and is left out of the table.
   */
  public static void addOutput(FlatBufferBuilder builder, int outputOffset) { builder.addOffset(0, outputOffset, 0); }
  public static int endJdoEchoReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoEchoReplyProto get(int j) { return get(new JdoEchoReplyProto(), j); }
    public JdoEchoReplyProto get(JdoEchoReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JdoEchoReply unpack() {
    JdoEchoReply _o = new JdoEchoReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoEchoReply _o) {
    String _oOutput = output();
    _o.setOutput(_oOutput);
  }
  public static int pack(FlatBufferBuilder builder, JdoEchoReply _o) {
    if (_o == null) return 0;
    // The string must exist before the table is started. A null output gives offset 0, which
    // leaves the field absent.
    int _output = _o.getOutput() == null ? 0 : builder.createString(_o.getOutput());
    return createJdoEchoReplyProto(
      builder,
      _output);
  }
}
