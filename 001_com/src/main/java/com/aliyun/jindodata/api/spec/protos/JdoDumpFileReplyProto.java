/*
 * Reads and writes a one-field table whose only field is a dump result string, built on the Table
 * base accessors. Reading starts at getRootAsJdoDumpFileReplyProto, which binds the object to the
 * root table. dumpResult then looks up field slot 0 and returns null when that field was never
 * written. Writing goes through pack, which creates the string first; createJdoDumpFileReplyProto
 * then records its offset in a one-slot table. unpack and pack convert between this buffer view
 * and the plain JdoDumpFileReply holder.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoDumpFileReplyProto extends Table {
  /**
   * Calls a version constant method, so a runtime that lacks that method fails to link before any
   * buffer is read.
   */
  static public void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  static public JdoDumpFileReplyProto getRootAsJdoDumpFileReplyProto(ByteBuffer _bb) { return getRootAsJdoDumpFileReplyProto(_bb, new JdoDumpFileReplyProto()); }
  /**
   * Forces little-endian order on the caller's own buffer, then reads the root offset stored at
   * its position; for example, position 8 holding 16 puts the table at 24.
   */
  static public JdoDumpFileReplyProto getRootAsJdoDumpFileReplyProto(ByteBuffer _bb, JdoDumpFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is vtable slot 0; __offset gives 0 when the field is absent, hence the null.
   */
  public String dumpResult() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dumpResultAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer dumpResultInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoDumpFileReplyProto(FlatBufferBuilder builder,
      int dumpResultOffset) {
    builder.startTable(1);
    JdoDumpFileReplyProto.addDumpResult(builder, dumpResultOffset);
    return JdoDumpFileReplyProto.endJdoDumpFileReplyProto(builder);
  }

  public static void startJdoDumpFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addDumpResult(FlatBufferBuilder builder, int dumpResultOffset) { builder.addOffset(0, dumpResultOffset, 0); }
  public static int endJdoDumpFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpFileReplyProto get(int j) { return get(new JdoDumpFileReplyProto(), j); }
    public JdoDumpFileReplyProto get(JdoDumpFileReplyProto obj, int j) {  return obj.__assign(JdoDumpFileReplyProto.__indirect(__element(j), bb), bb); }
  }

  public com.aliyun.jindodata.api.spec.protos.JdoDumpFileReply unpack() {
    JdoDumpFileReply _o = new JdoDumpFileReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(com.aliyun.jindodata.api.spec.protos.JdoDumpFileReply _o) {
    final String _oDumpResult = dumpResult();
    _o.setDumpResult(_oDumpResult);
  }

  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.api.spec.protos.JdoDumpFileReply _o) {
    if (_o == null) return 0;
    final int _dumpResult = _o.getDumpResult() == null ? 0 : builder.createString(_o.getDumpResult());
    return createJdoDumpFileReplyProto(
        builder,
        _dumpResult);
  }
}
