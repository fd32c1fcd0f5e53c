/*
 * Maps the checksum reply to and from a FlatBuffers table whose single slot holds a
 * JfsFileChecksumResult, itself packed as a finished buffer and stored as a byte vector.
 * checksumAsJfsFileChecksumResult resolves that inner root within the outer buffer, and unpack
 * turns it into a JfsGetFileChecksumReply. pack builds the inner bytes before opening the table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetFileChecksumReplyProto extends Table {
  /**
   * Refers to the runtime's version constant, so a runtime without it fails to compile or link.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileChecksumReplyProto getRootAsJfsGetFileChecksumReplyProto(ByteBuffer _bb) { return getRootAsJfsGetFileChecksumReplyProto(_bb, new JfsGetFileChecksumReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian and resolves the root offset relative to its
   * current position.
   */
  public static JfsGetFileChecksumReplyProto getRootAsJfsGetFileChecksumReplyProto(ByteBuffer _bb, JfsGetFileChecksumReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileChecksumReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the nested result's raw bytes decoded as a string; checksumAsJfsFileChecksumResult
   * gives the typed view.
   */
  public String checksum() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsFileChecksumResultProto checksumAsJfsFileChecksumResult() { return checksumAsJfsFileChecksumResult(new JfsFileChecksumResultProto()); }
  /**
   * The inner root offset sits at the vector's first byte; __indirect adds it, so obj reads the
   * result in place with no copy.
   */
  public JfsFileChecksumResultProto checksumAsJfsFileChecksumResult(JfsFileChecksumResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetFileChecksumReplyProto(FlatBufferBuilder builder,
      int checksumOffset) {
    // A null checksum arrives as offset 0, equal to the default, so the slot is left out and
    // readers get null.
    builder.startTable(1);
    JfsGetFileChecksumReplyProto.addChecksum(builder, checksumOffset);
    return JfsGetFileChecksumReplyProto.endJfsGetFileChecksumReplyProto(builder);
  }

  public static void startJfsGetFileChecksumReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(0, checksumOffset, 0); }
  public static int endJfsGetFileChecksumReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileChecksumReplyProto get(int j) { return get(new JfsGetFileChecksumReplyProto(), j); }
    public JfsGetFileChecksumReplyProto get(JfsGetFileChecksumReplyProto obj, int j) {  return obj.__assign(JfsGetFileChecksumReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileChecksumReply unpack() {
    JfsGetFileChecksumReply _o = new JfsGetFileChecksumReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetFileChecksumReply _o) {
    JfsFileChecksumResultProto _oChecksum = checksumAsJfsFileChecksumResult();
    _o.setChecksum(_oChecksum != null ? _oChecksum.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetFileChecksumReply _o) {
    // 0 tells a parent table the field is absent.
    if (_o == null) return 0;
    int _checksum = 0;
    if (_o.getChecksum() != null) {
      // The result must be finished in its own builder before the outer table starts, since
      // FlatBuffers cannot write a vector while a table is open.
      FlatBufferBuilder checksumBuilder = FlatBufferBuilderFactory.getBuilder();
      checksumBuilder.finish(JfsFileChecksumResultProto.pack(checksumBuilder, _o.getChecksum()));
      _checksum = builder.createString(checksumBuilder.dataBuffer());
    }
    return createJfsGetFileChecksumReplyProto(
      builder,
      _checksum);
  }
}
