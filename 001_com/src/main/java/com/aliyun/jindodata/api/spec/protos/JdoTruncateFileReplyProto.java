/*
 * Reads and writes a truncate-file reply as a FlatBuffers table with one string slot, ret.
 * getRootAs… wraps a received buffer, ret() reads the string from it on demand, and unpack copies
 * it into a JdoTruncateFileReply. pack writes the string first and then the one-slot table that
 * refers to it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoTruncateFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoTruncateFileReplyProto getRootAsJdoTruncateFileReplyProto(ByteBuffer _bb) { return getRootAsJdoTruncateFileReplyProto(_bb, new JdoTruncateFileReplyProto()); }
  /**
   * The first 4 bytes at the buffer's position give the root table's offset relative to that
   * position; they are read little-endian once the order is set.
   */
  public static JdoTruncateFileReplyProto getRootAsJdoTruncateFileReplyProto(ByteBuffer _bb, JdoTruncateFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoTruncateFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A vtable entry of 0 means ret was not written, and null is returned.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Both byte views cover the encoded bytes of ret with element size 1, letting callers skip
   * building a String.
   */
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoTruncateFileReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    // One slot is reserved because the table has only ret, at slot 0.
    builder.startTable(1);
    JdoTruncateFileReplyProto.addRet(builder, retOffset);
    return JdoTruncateFileReplyProto.endJdoTruncateFileReplyProto(builder);
  }

  public static void startJdoTruncateFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoTruncateFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoTruncateFileReplyProto get(int j) { return get(new JdoTruncateFileReplyProto(), j); }
    public JdoTruncateFileReplyProto get(JdoTruncateFileReplyProto obj, int j) {  return obj.__assign(JdoTruncateFileReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoTruncateFileReply unpack() {
    JdoTruncateFileReply _o = new JdoTruncateFileReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoTruncateFileReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }

  public static int pack(FlatBufferBuilder builder, JdoTruncateFileReply _o) {
    if (_o == null) return 0;
    // The string is created before createJdoTruncateFileReplyProto starts the table. A null ret
    // becomes offset 0, which equals the default, so the slot is omitted and reads back as null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoTruncateFileReplyProto(
      builder,
      _ret);
  }
}
