/*
 * Binary view of a checksum reply holding one JdoFileChecksumResult as a nested, finished buffer
 * inside a byte vector, plus conversion to and from JdoGetFileChecksumReply.
 * getRootAsJdoGetFileChecksumReplyProto attaches the view to a buffer.
 * checksumAsJdoFileChecksumResult then reads the nested result in place from that buffer. pack
 * serialises the result through a separate builder and stores its bytes in this table, and
 * unpackTo reverses those steps.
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
public final class JdoGetFileChecksumReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksumReplyProto getRootAsJdoGetFileChecksumReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksumReplyProto(_bb, new JdoGetFileChecksumReplyProto()); }
  /**
   * Puts the caller's buffer into little-endian order, then locates the table at the position plus
   * the 32-bit root offset stored there.
   */
  public static JdoGetFileChecksumReplyProto getRootAsJdoGetFileChecksumReplyProto(ByteBuffer _bb, JdoGetFileChecksumReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksumReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Decodes the nested buffer's binary bytes as a String. The typed view of the same slot is
   * checksumAsJdoFileChecksumResult.
   */
  public String checksum() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult() { return checksumAsJdoFileChecksumResult(new JdoFileChecksumResultProto()); }
  /**
   * After __vector skips the length prefix, __indirect reads the inner buffer's root offset to
   * reach the nested table. The result is null when the slot is empty.
   */
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult(JdoFileChecksumResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileChecksumReplyProto(FlatBufferBuilder builder,
      int checksumOffset) {
    builder.startTable(1);
    JdoGetFileChecksumReplyProto.addChecksum(builder, checksumOffset);
    return JdoGetFileChecksumReplyProto.endJdoGetFileChecksumReplyProto(builder);
  }

  public static void startJdoGetFileChecksumReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(0, checksumOffset, 0); }
  public static int endJdoGetFileChecksumReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksumReplyProto get(int j) { return get(new JdoGetFileChecksumReplyProto(), j); }
    public JdoGetFileChecksumReplyProto get(JdoGetFileChecksumReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileChecksumReply unpack() {
    JdoGetFileChecksumReply _o = new JdoGetFileChecksumReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileChecksumReply _o) {
    JdoFileChecksumResultProto _oChecksum = checksumAsJdoFileChecksumResult();
    // Leaves the checksum null when the field is absent rather than creating an empty result.
    _o.setChecksum(_oChecksum != null ? _oChecksum.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksumReply _o) {
    if (_o == null) return 0;
    int _checksum = 0;
    if (_o.getChecksum() != null) {
      // The inner builder's finish writes a root offset at the start of the buffer, which is what
      // lets the reader use __indirect on the stored bytes.
      FlatBufferBuilder checksumBuilder = FlatBufferBuilderFactory.getBuilder();
      int checksumBuilderOffset = JdoFileChecksumResultProto.pack(checksumBuilder, _o.getChecksum());
      checksumBuilder.finish(checksumBuilderOffset);
      ByteBuffer checksumBuffer = checksumBuilder.dataBuffer();
      // These bytes are written before createJdoGetFileChecksumReplyProto opens the table. A null
      // checksum keeps offset 0, and the field is not stored.
      _checksum = builder.createString(checksumBuffer);
    }
    return createJdoGetFileChecksumReplyProto(
      builder,
      _checksum);
  }
}
