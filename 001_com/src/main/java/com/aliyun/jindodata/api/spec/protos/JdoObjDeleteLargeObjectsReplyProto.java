/*
 * Gives a read view and builders for a delete-large-objects reply, a one-field FlatBuffers table
 * whose only field is a nested generic reply stored as the bytes of a separately finished buffer.
 * Reading starts at getRootAsJdoObjDeleteLargeObjectsReplyProto, and
 * genericReplyAsJdoObjGenericReply opens the nested table in place. pack and unpack convert to and
 * from JdoObjDeleteLargeObjectsReply.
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
public final class JdoObjDeleteLargeObjectsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjDeleteLargeObjectsReplyProto getRootAsJdoObjDeleteLargeObjectsReplyProto(ByteBuffer _bb) { return getRootAsJdoObjDeleteLargeObjectsReplyProto(_bb, new JdoObjDeleteLargeObjectsReplyProto()); }

  /**
   * With the buffer at position 8 and a stored root offset of 20, the table is read from byte 28;
   * the buffer's byte order is also set to little-endian.
   */
  public static JdoObjDeleteLargeObjectsReplyProto getRootAsJdoObjDeleteLargeObjectsReplyProto(ByteBuffer _bb, JdoObjDeleteLargeObjectsReplyProto obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public void __init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  public JdoObjDeleteLargeObjectsReplyProto __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  /**
   * Slot 4 is the only field; an absent field gives null, otherwise the nested buffer's bytes come
   * back as a string.
   */
  public String genericReply() {
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer genericReplyAsByteBuffer() {
    return __vector_as_bytebuffer(4, 1);
  }

  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 4, 1);
  }

  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() {
    return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto());
  }

  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) {
    int o = __offset(4);
    // Gives null when slot 4 is absent; otherwise it follows the nested buffer's root offset from
    // the first byte of its vector.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public static int createJdoObjDeleteLargeObjectsReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset) {
    // Passing 0 as genericReplyOffset leaves the table with no fields, and the reader then returns
    // null.
    builder.startTable(1);
    JdoObjDeleteLargeObjectsReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjDeleteLargeObjectsReplyProto.endJdoObjDeleteLargeObjectsReplyProto(builder);
  }

  public static void startJdoObjDeleteLargeObjectsReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static int endJdoObjDeleteLargeObjectsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjDeleteLargeObjectsReplyProto get(int j) { return get(new JdoObjDeleteLargeObjectsReplyProto(), j); }
    public JdoObjDeleteLargeObjectsReplyProto get(JdoObjDeleteLargeObjectsReplyProto obj, int j) {  return obj.__assign(JdoObjDeleteLargeObjectsReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjDeleteLargeObjectsReply unpack() {
    JdoObjDeleteLargeObjectsReply _o = new JdoObjDeleteLargeObjectsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjDeleteLargeObjectsReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // An absent nested reply unpacks to null rather than to an empty JdoObjGenericReply.
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjDeleteLargeObjectsReply _o) {
    // A null object packs to offset 0, so a parent's addOffset leaves that field out.
    if (_o == null) return 0;
    int _genericReply = 0;
    if (_o.getGenericReply() != null) {
      // The nested reply is finished in its own builder so its bytes start with a root offset,
      // then copied into this builder as a byte vector for the reader to follow.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      _genericReply = builder.createString(genericReplyBuffer);
    }
    return createJdoObjDeleteLargeObjectsReplyProto(
      builder,
      _genericReply);
  }
}
