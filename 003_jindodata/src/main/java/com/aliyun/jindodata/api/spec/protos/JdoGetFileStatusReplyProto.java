/*
 * Encodes and decodes a one-field FlatBuffers reply whose field stores a complete, separately
 * finished JdoFileStatusResult buffer as a byte vector. pack builds that inner buffer with a fresh
 * builder from FlatBufferBuilderFactory and finishes it. It then copies the inner bytes into the
 * outer builder before the outer table is started. Reading reverses this:
 * statusAsJdoFileStatusResult follows the inner root offset to a JdoFileStatusResultProto view,
 * and unpackTo converts that view into the mutable JdoGetFileStatusReply.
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
public final class JdoGetFileStatusReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusReplyProto getRootAsJdoGetFileStatusReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusReplyProto(_bb, new JdoGetFileStatusReplyProto()); }
  public static JdoGetFileStatusReplyProto getRootAsJdoGetFileStatusReplyProto(ByteBuffer _bb, JdoGetFileStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * This returns the nested bytes decoded as text. statusAsJdoFileStatusResult is the typed view
   * of the same field.
   */
  public String status() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusResultProto statusAsJdoFileStatusResult() { return statusAsJdoFileStatusResult(new JdoFileStatusResultProto()); }
  /**
   * __vector gives the start of the byte vector's data, which is the start of the inner finished
   * buffer. The inner buffer's first int is its root offset, so __indirect lands on the inner
   * table. An absent field gives null.
   */
  public JdoFileStatusResultProto statusAsJdoFileStatusResult(JdoFileStatusResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileStatusReplyProto(FlatBufferBuilder builder,
      int statusOffset) {
    builder.startTable(1);
    JdoGetFileStatusReplyProto.addStatus(builder, statusOffset);
    return JdoGetFileStatusReplyProto.endJdoGetFileStatusReplyProto(builder);
  }

  public static void startJdoGetFileStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addStatus(FlatBufferBuilder builder, int statusOffset) { builder.addOffset(0, statusOffset, 0); }
  public static int endJdoGetFileStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusReplyProto get(int j) { return get(new JdoGetFileStatusReplyProto(), j); }
    public JdoGetFileStatusReplyProto get(JdoGetFileStatusReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusReply unpack() {
    JdoGetFileStatusReply _o = new JdoGetFileStatusReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusReply _o) {
    JdoFileStatusResultProto _oStatus = statusAsJdoFileStatusResult();
    // A missing field stays null in the holder instead of becoming an empty result.
    _o.setStatus(_oStatus != null ? _oStatus.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusReply _o) {
    if (_o == null) return 0;
    int _status = 0;
    if (_o.getStatus() != null) {
      // The inner object goes into a separate builder because the outer builder cannot nest
      // another root buffer. The inner buffer must be finished on its own first.
      FlatBufferBuilder statusBuilder = FlatBufferBuilderFactory.getBuilder();
      int statusBuilderOffset = JdoFileStatusResultProto.pack(statusBuilder, _o.getStatus());
      // finish writes the root offset at the front of the inner buffer, and the reading side
      // relies on it when it calls __indirect.
      statusBuilder.finish(statusBuilderOffset);
      ByteBuffer statusBuffer = statusBuilder.dataBuffer();
      // The finished inner bytes are copied into the outer buffer as a length-prefixed vector.
      // This must happen before createJdoGetFileStatusReplyProto calls startTable.
      _status = builder.createString(statusBuffer);
    }
    return createJdoGetFileStatusReplyProto(
      builder,
      _status);
  }
}
