/*
 * Reads and writes the FlatBuffers form of a single-object delete reply, whose only field, slot 0,
 * is a byte vector holding a separately finished nested buffer for the generic reply. Readers find
 * the table with getRootAs and then decode the nested reply through
 * genericReplyAsJdoObjGenericReply. pack builds the nested reply in its own builder, copies its
 * bytes into the outer builder and only then opens the table, because a builder cannot write a
 * string while a table is under construction. unpack reverses this into a JdoObjDeleteObjectReply.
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
public final class JdoObjDeleteObjectReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjDeleteObjectReplyProto getRootAsJdoObjDeleteObjectReplyProto(ByteBuffer _bb) { return getRootAsJdoObjDeleteObjectReplyProto(_bb, new JdoObjDeleteObjectReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer, reads the root offset stored at its current
   * position, and adds that position to locate the table.
   */
  public static JdoObjDeleteObjectReplyProto getRootAsJdoObjDeleteObjectReplyProto(ByteBuffer _bb, JdoObjDeleteObjectReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjDeleteObjectReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A zero vtable lookup means the field was never written, so null is returned; otherwise the raw
   * nested-buffer bytes come back as text.
   */
  public String genericReply() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer genericReplyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer genericReplyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply() { return genericReplyAsJdoObjGenericReply(new JdoObjGenericReplyProto()); }
  /**
   * The vector's bytes are a complete finished buffer, so __indirect follows the root offset at
   * their start to reach the nested table inside the same ByteBuffer.
   */
  public JdoObjGenericReplyProto genericReplyAsJdoObjGenericReply(JdoObjGenericReplyProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoObjDeleteObjectReplyProto(FlatBufferBuilder builder,
      int genericReplyOffset) {
    // The offset passed in must already exist, since pack creates it before this call; one slot is
    // reserved.
    builder.startTable(1);
    JdoObjDeleteObjectReplyProto.addGenericReply(builder, genericReplyOffset);
    return JdoObjDeleteObjectReplyProto.endJdoObjDeleteObjectReplyProto(builder);
  }

  public static void startJdoObjDeleteObjectReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * With a default of 0, the zero offset that pack uses for a null reply leaves the slot
   * unwritten.
   */
  public static void addGenericReply(FlatBufferBuilder builder, int genericReplyOffset) { builder.addOffset(0, genericReplyOffset, 0); }
  public static int endJdoObjDeleteObjectReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads tables from a vector of offsets, following each element through __indirect; the
   * one-argument get allocates a new accessor on each call.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjDeleteObjectReplyProto get(int j) { return get(new JdoObjDeleteObjectReplyProto(), j); }
    public JdoObjDeleteObjectReplyProto get(JdoObjDeleteObjectReplyProto obj, int j) {  return obj.__assign(JdoObjDeleteObjectReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjDeleteObjectReply unpack() {
    JdoObjDeleteObjectReply _o = new JdoObjDeleteObjectReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjDeleteObjectReply _o) {
    JdoObjGenericReplyProto _oGenericReply = genericReplyAsJdoObjGenericReply();
    // An absent field leaves the reply's generic reply null.
    _o.setGenericReply(_oGenericReply != null ? _oGenericReply.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjDeleteObjectReply _o) {
    // A null object packs to offset 0, which the caller treats as absent.
    if (_o == null) return 0;
    int _genericReply = 0;
    if(_o.getGenericReply() != null) {
      // The nested reply is packed and finished in a fresh builder so that it forms a standalone
      // buffer. Its bytes are then copied into the outer builder as a byte vector, which is the
      // form genericReplyAsJdoObjGenericReply reads back.
      FlatBufferBuilder genericReplyBuilder = FlatBufferBuilderFactory.getBuilder();
      int genericReplyBuilderOffset = JdoObjGenericReplyProto.pack(genericReplyBuilder, _o.getGenericReply());
      genericReplyBuilder.finish(genericReplyBuilderOffset);
      ByteBuffer genericReplyBuffer = genericReplyBuilder.dataBuffer();
      _genericReply = builder.createString(genericReplyBuffer);
    }
    return createJdoObjDeleteObjectReplyProto(
      builder, 
      _genericReply);
  }
}
