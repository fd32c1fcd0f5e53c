/*
 * Reads and writes a single-slot FlatBuffers table carrying a dump result string, and converts it
 * to and from JfsDumpFileReply. Readers bind an accessor with a getRoot method and call
 * dumpResult, which is null when the slot was never written. pack creates the string before
 * createJfsDumpFileReplyProto opens the table, because the builder can't create objects inside an
 * open table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsDumpFileReplyProto extends Table {
  static public void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  static public JfsDumpFileReplyProto getRootAsJfsDumpFileReplyProto(ByteBuffer _bb) { return getRootAsJfsDumpFileReplyProto(_bb, new JfsDumpFileReplyProto()); }
  /**
   * The stored int at the buffer position is the root table's offset from that position; position
   * 0 holding 4 puts the table at byte 4.
   */
  static public JfsDumpFileReplyProto getRootAsJfsDumpFileReplyProto(ByteBuffer _bb, JfsDumpFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDumpFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0's vtable entry is 4; a 0 result from __offset means the field is missing, which maps to
   * null.
   */
  public String dumpResult() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dumpResultAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer dumpResultInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsDumpFileReplyProto(FlatBufferBuilder builder,
      int dumpResultOffset) {
    // The count of 1 sizes the vtable for the table's only slot.
    builder.startTable(1);
    JfsDumpFileReplyProto.addDumpResult(builder, dumpResultOffset);
    return JfsDumpFileReplyProto.endJfsDumpFileReplyProto(builder);
  }

  public static void startJfsDumpFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default, so no field is written and dumpResult() returns null.
   */
  public static void addDumpResult(FlatBufferBuilder builder, int dumpResultOffset) { builder.addOffset(0, dumpResultOffset, 0); }
  public static int endJfsDumpFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDumpFileReplyProto get(int j) { return get(new JfsDumpFileReplyProto(), j); }
    /**
     * The entry at index j stores an offset that __indirect resolves to the table's position
     * within bb.
     */
    public JfsDumpFileReplyProto get(JfsDumpFileReplyProto obj, int j) {  return obj.__assign(JfsDumpFileReplyProto.__indirect(__element(j), bb), bb); }
  }

  public com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileReply unpack() {
    JfsDumpFileReply _o = new JfsDumpFileReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileReply _o) {
    final String _oDumpResult = dumpResult();
    _o.setDumpResult(_oDumpResult);
  }

  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileReply _o) {
    if (_o == null) return 0;
    // A null result maps to offset 0, so the reply packs as a table with no fields.
    final int _dumpResult = _o.getDumpResult() == null ? 0 : builder.createString(_o.getDumpResult());
    return createJfsDumpFileReplyProto(
        builder,
        _dumpResult);
  }
}
