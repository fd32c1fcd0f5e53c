/*
 * Binary view of a checksum reply whose only field is a JdoFileChecksumResult, stored as a
 * finished inner buffer inside a byte vector, plus conversion to and from
 * JdoGetFileChecksum2Reply. Readers start from getRootAsJdoGetFileChecksum2ReplyProto and reach
 * the nested result through checksumAsJdoFileChecksumResult, which reads it in place. pack
 * serialises the result with its own builder first. It then copies those bytes into this table
 * through createJdoGetFileChecksum2ReplyProto.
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
public final class JdoGetFileChecksum2ReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksum2ReplyProto getRootAsJdoGetFileChecksum2ReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksum2ReplyProto(_bb, new JdoGetFileChecksum2ReplyProto()); }
  /**
   * Changes the caller's buffer to little-endian, then adds the root offset stored at its position
   * to that position to find the table.
   */
  public static JdoGetFileChecksum2ReplyProto getRootAsJdoGetFileChecksum2ReplyProto(ByteBuffer _bb, JdoGetFileChecksum2ReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksum2ReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the nested result's raw binary bytes decoded as a String. The same slot 4 is read as a
   * table by checksumAsJdoFileChecksumResult.
   */
  public String checksum() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult() { return checksumAsJdoFileChecksumResult(new JdoFileChecksumResultProto()); }
  /**
   * __vector skips the byte vector's length prefix. __indirect then follows the root offset that
   * the inner builder's finish wrote at the vector's start. An empty slot returns null.
   */
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult(JdoFileChecksumResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileChecksum2ReplyProto(FlatBufferBuilder builder,
      int checksumOffset) {
    builder.startTable(1);
    JdoGetFileChecksum2ReplyProto.addChecksum(builder, checksumOffset);
    return JdoGetFileChecksum2ReplyProto.endJdoGetFileChecksum2ReplyProto(builder);
  }

  public static void startJdoGetFileChecksum2ReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(0, checksumOffset, 0); }
  public static int endJdoGetFileChecksum2ReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksum2ReplyProto get(int j) { return get(new JdoGetFileChecksum2ReplyProto(), j); }
    public JdoGetFileChecksum2ReplyProto get(JdoGetFileChecksum2ReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileChecksum2Reply unpack() {
    JdoGetFileChecksum2Reply _o = new JdoGetFileChecksum2Reply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileChecksum2Reply _o) {
    JdoFileChecksumResultProto _oChecksum = checksumAsJdoFileChecksumResult();
    // A missing result leaves the holder's checksum null.
    _o.setChecksum(_oChecksum != null ? _oChecksum.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksum2Reply _o) {
    if (_o == null) return 0;
    int _checksum = 0;
    if (_o.getChecksum() != null) {
      // Packing into a separate builder and finishing it produces a self-contained buffer with its
      // own root offset, which is the shape checksumAsJdoFileChecksumResult expects when reading.
      FlatBufferBuilder checksumBuilder = FlatBufferBuilderFactory.getBuilder();
      int checksumBuilderOffset = JdoFileChecksumResultProto.pack(checksumBuilder, _o.getChecksum());
      checksumBuilder.finish(checksumBuilderOffset);
      ByteBuffer checksumBuffer = checksumBuilder.dataBuffer();
      // The bytes are stored before the outer table is started. When the checksum is null,
      // _checksum stays 0 and the slot is left out.
      _checksum = builder.createString(checksumBuffer);
    }
    return createJdoGetFileChecksum2ReplyProto(
      builder,
      _checksum);
  }
}
