/*
 * Encodes and decodes the reply to aborting a multipart upload as a one-field FlatBuffers table
 * that holds a generic reply. The generic reply is itself a JdoObjGenericReplyProto table, packed
 * into its own finished buffer and embedded as a byte string. As a result, genericReply() returns
 * those bytes as text, while genericReplyAsJdoObjGenericReply() reads them as a nested table.
 * unpack converts the table into a JdoObjAbortMultipartUploadReply, and pack does the reverse,
 * building the nested bytes before the outer table is opened.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoObjAbortMultipartUploadReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjAbortMultipartUploadReplyProto getRootAsJdoObjAbortMultipartUploadReplyProto(ByteBuffer _bb) { return getRootAsJdoObjAbortMultipartUploadReplyProto(_bb, new JdoObjAbortMultipartUploadReplyProto()); }
  /**
   * The root offset at the buffer's position is relative to that position, so adding the two gives
   * the absolute table start; the call also leaves the caller's buffer set to little-endian.
   */
  public static JdoObjAbortMultipartUploadReplyProto getRootAsJdoObjAbortMultipartUploadReplyProto(ByteBuffer _bb, JdoObjAbortMultipartUploadReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjAbortMultipartUploadReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4; a missing field yields null.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * Follows the root offset at the start of the embedded bytes to reach the nested table, so those
   * bytes must come from a finished builder, as pack produces them; the no-argument overload
   * allocates a fresh accessor on each call, and passing one in avoids that allocation.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoObjAbortMultipartUploadReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset) {
    builder.startTable(1);
    JdoObjAbortMultipartUploadReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjAbortMultipartUploadReplyProto.endJdoObjAbortMultipartUploadReplyProto(builder);
  }

  public static void startJdoObjAbortMultipartUploadReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static int endJdoObjAbortMultipartUploadReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjAbortMultipartUploadReplyProto get(int j) { return get(new JdoObjAbortMultipartUploadReplyProto(), j); }
    /**
     * __element(j) locates the j-th offset slot, and __indirect resolves it to that element's
     * table within the same buffer.
     */
    public JdoObjAbortMultipartUploadReplyProto get(JdoObjAbortMultipartUploadReplyProto obj, int j) {  return obj.__assign(JdoObjAbortMultipartUploadReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjAbortMultipartUploadReply unpack() {
    JdoObjAbortMultipartUploadReply _o = new JdoObjAbortMultipartUploadReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjAbortMultipartUploadReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // A missing generic reply is kept as null.
    _o.setGenericReply((_oGenericReply != null ? _oGenericReply.unpack() : null));
  }
  public static int pack(FlatBufferBuilder builder, JdoObjAbortMultipartUploadReply _o) {
    // A null reply packs to offset 0, which readers treat as absent.
    if (_o == null) return 0;
    int _genericReply = 0;
    if ( _o.getGenericReply() != null) {
      // the nested table is built in its own buffer and stored as a byte string
      FlatBufferBuilder builder_genericReply = FlatBufferBuilderFactory.getBuilder();
      int builder_genericReply_offset = JdoObjGenericReplyProto.pack(builder_genericReply, _o.getGenericReply());
      // finish writes the root offset that the reader's __indirect later follows; without it the
      // embedded bytes could not be read as a table.
      builder_genericReply.finish(builder_genericReply_offset);
      ByteBuffer buff_genericReply = builder_genericReply.dataBuffer();
      // The finished buffer's remaining bytes are copied into the outer builder as a byte vector,
      // before the outer table starts.
      _genericReply = builder.createString(buff_genericReply);
    }
    return createJdoObjAbortMultipartUploadReplyProto(
      builder,
      _genericReply);
  }
}
