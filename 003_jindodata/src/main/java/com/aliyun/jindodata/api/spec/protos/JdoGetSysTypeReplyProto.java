/*
 * Encodes and decodes a one-field FlatBuffers reply whose field holds a complete JdoSysTypeInfo
 * buffer stored as a byte vector. pack first builds and finishes the JdoSysTypeInfo with its own
 * builder from FlatBufferBuilderFactory. It then copies those bytes into the outer builder, and
 * only then opens the outer table. Reading goes the other way: realSysTypeAsJdoSysTypeInfo follows
 * the nested buffer's root offset to a JdoSysTypeInfoProto view, which unpackTo converts into the
 * mutable JdoGetSysTypeReply.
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
public final class JdoGetSysTypeReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetSysTypeReplyProto getRootAsJdoGetSysTypeReplyProto(ByteBuffer _bb) { return getRootAsJdoGetSysTypeReplyProto(_bb, new JdoGetSysTypeReplyProto()); }
  public static JdoGetSysTypeReplyProto getRootAsJdoGetSysTypeReplyProto(ByteBuffer _bb, JdoGetSysTypeReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetSysTypeReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * This gives the nested buffer's bytes decoded as text. realSysTypeAsJdoSysTypeInfo is the typed
   * reading of the same field.
   */
  public String realSysType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer realSysTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer realSysTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoSysTypeInfoProto realSysTypeAsJdoSysTypeInfo() { return realSysTypeAsJdoSysTypeInfo(new JdoSysTypeInfoProto()); }
  /**
   * __vector returns where the nested buffer begins, and its first int is that buffer's root
   * offset, which __indirect follows to the inner table. A missing field returns null.
   */
  public JdoSysTypeInfoProto realSysTypeAsJdoSysTypeInfo(JdoSysTypeInfoProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetSysTypeReplyProto(FlatBufferBuilder builder,
      int realSysTypeOffset) {
    builder.startTable(1);
    JdoGetSysTypeReplyProto.addRealSysType(builder, realSysTypeOffset);
    return JdoGetSysTypeReplyProto.endJdoGetSysTypeReplyProto(builder);
  }

  public static void startJdoGetSysTypeReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRealSysType(FlatBufferBuilder builder, int realSysTypeOffset) { builder.addOffset(0, realSysTypeOffset, 0); }
  public static int endJdoGetSysTypeReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetSysTypeReplyProto get(int j) { return get(new JdoGetSysTypeReplyProto(), j); }
    public JdoGetSysTypeReplyProto get(JdoGetSysTypeReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetSysTypeReply unpack() {
    JdoGetSysTypeReply _o = new JdoGetSysTypeReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetSysTypeReply _o) {
    JdoSysTypeInfoProto _oRealSysType = realSysTypeAsJdoSysTypeInfo();
    // When the field is absent, the holder gets null instead of an empty JdoSysTypeInfo.
    _o.setRealSysType(_oRealSysType != null ? _oRealSysType.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetSysTypeReply _o) {
    if (_o == null) return 0;
    int _realSysType = 0;
    if (_o.getRealSysType() != null) {
      // The system type is serialized as an independent root buffer, so it needs its own builder
      // rather than the outer one.
      FlatBufferBuilder realSysTypeBuilder = FlatBufferBuilderFactory.getBuilder();
      int realSysTypeBuilderOffset = JdoSysTypeInfoProto.pack(realSysTypeBuilder, _o.getRealSysType());
      // finish prepends the root offset that realSysTypeAsJdoSysTypeInfo later reads through
      // __indirect.
      realSysTypeBuilder.finish(realSysTypeBuilderOffset);
      ByteBuffer realSysTypeBuffer = realSysTypeBuilder.dataBuffer();
      // The inner bytes are copied into the outer buffer as a length-prefixed vector. This happens
      // before createJdoGetSysTypeReplyProto opens the table, as FlatBuffers requires.
      _realSysType = builder.createString(realSysTypeBuffer);
    }
    return createJdoGetSysTypeReplyProto(
      builder,
      _realSysType);
  }
}
