/*
 * Reads and writes a FlatBuffers table with one string field, crc64, in field 0, and converts it
 * to and from JdoMpuCommitReply. A reader is set on a table by getRootAsJdoMpuCommitReplyProto or
 * by a Vector element, and crc64 is decoded on every call. pack writes the string first, since no
 * object may be built inside an open table, then creates the table; unpack copies the value into a
 * new plain object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a multipart-upload commit reply: the CRC-64 of the completed object, as a decimal string.
 */
@SuppressWarnings("unused")
public final class JdoMpuCommitReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCommitReplyProto getRootAsJdoMpuCommitReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuCommitReplyProto(_bb, new JdoMpuCommitReplyProto()); }
  /**
   * Finds the table at the buffer's position plus the stored root offset, so a position of 0 and a
   * stored 8 give byte 8. The caller's buffer order becomes little-endian.
   */
  public static JdoMpuCommitReplyProto getRootAsJdoMpuCommitReplyProto(ByteBuffer _bb, JdoMpuCommitReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuCommitReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0. When crc64 was not written, __offset returns 0 and the result is null.
   */
  public String crc64() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the undecoded string bytes as a view, with 1 as the element size, or null when the
   * field is absent.
   */
  public ByteBuffer crc64AsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer crc64InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoMpuCommitReplyProto(FlatBufferBuilder builder,
      int crc64Offset) {
    builder.startTable(1);
    JdoMpuCommitReplyProto.addCrc64(builder, crc64Offset);
    return JdoMpuCommitReplyProto.endJdoMpuCommitReplyProto(builder);
  }

  public static void startJdoMpuCommitReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 matches the default and is not stored, so crc64() then returns null.
   */
  public static void addCrc64(FlatBufferBuilder builder, int crc64Offset) { builder.addOffset(0, crc64Offset, 0); }
  public static int endJdoMpuCommitReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCommitReplyProto get(int j) { return get(new JdoMpuCommitReplyProto(), j); }
    public JdoMpuCommitReplyProto get(JdoMpuCommitReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuCommitReply unpack() {
    JdoMpuCommitReply _o = new JdoMpuCommitReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuCommitReply _o) {
    String _oCrc64 = crc64();
    _o.setCrc64(_oCrc64);
  }
  /**
   * A null reply packs to 0. A null crc64 is left out of the table rather than written as a
   * string.
   */
  public static int pack(FlatBufferBuilder builder, JdoMpuCommitReply _o) {
    if (_o == null) return 0;
    int _crc64 = _o.getCrc64() == null ? 0 : builder.createString(_o.getCrc64());
    return createJdoMpuCommitReplyProto(
      builder,
      _crc64);
  }
}
