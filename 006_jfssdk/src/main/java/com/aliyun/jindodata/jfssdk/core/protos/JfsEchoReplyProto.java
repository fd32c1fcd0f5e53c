/*
 * Reads and writes a one-slot FlatBuffers table carrying an echo output string, and converts it to
 * and from JfsEchoReply. A getRoot method binds an accessor to a little-endian buffer, after which
 * output() reads the string, or null when the slot was never written; pack goes the other way
 * through createJfsEchoReplyProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsEchoReplyProto extends Table {
  /**
   * References the runtime's 2.0.0 version marker, so a runtime without it fails at this call.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsEchoReplyProto getRootAsJfsEchoReplyProto(ByteBuffer _bb) { return getRootAsJfsEchoReplyProto(_bb, new JfsEchoReplyProto()); }
  /**
   * Adds the root offset stored at the buffer's position to that position; a position of 0 holding
   * 8 means the table starts at byte 8.
   */
  public static JfsEchoReplyProto getRootAsJfsEchoReplyProto(ByteBuffer _bb, JfsEchoReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsEchoReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A 0 from the vtable lookup for slot 0 means no output was written, which maps to null.
   */
  public String output() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer outputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer outputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsEchoReplyProto(FlatBufferBuilder builder,
      int outputOffset) {
    // One vtable slot is reserved; the output string offset must already exist in the builder.
    builder.startTable(1);
    JfsEchoReplyProto.addOutput(builder, outputOffset);
    return JfsEchoReplyProto.endJfsEchoReplyProto(builder);
  }

  public static void startJfsEchoReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addOutput(FlatBufferBuilder builder, int outputOffset) { builder.addOffset(0, outputOffset, 0); }
  public static int endJfsEchoReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsEchoReplyProto get(int j) { return get(new JfsEchoReplyProto(), j); }
    /**
     * __element(j) locates the j-th entry, and __indirect turns the offset stored there into the
     * table's position.
     */
    public JfsEchoReplyProto get(JfsEchoReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JfsEchoReply unpack() {
    JfsEchoReply _o = new JfsEchoReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsEchoReply _o) {
    // A missing output slot leaves the reply's output null rather than empty.
    String _oOutput = output();
    _o.setOutput(_oOutput);
  }
  public static int pack(FlatBufferBuilder builder, JfsEchoReply _o) {
    if (_o == null) return 0;
    // The string is created before createJfsEchoReplyProto starts the table. A null output maps to
    // offset 0, leaving the field absent so it unpacks as null.
    int _output = _o.getOutput() == null ? 0 : builder.createString(_o.getOutput());
    return createJfsEchoReplyProto(
      builder,
      _output);
  }
}
