/*
 * Reads and writes the system-type reply as a FlatBuffers table with one field, which holds a
 * whole JfsSysTypeInfoProto buffer embedded as bytes. pack first builds and finishes the nested
 * info in its own builder, then copies its bytes into the outer builder. unpack goes the other
 * way: it locates the nested root inside those bytes and unpacks it. getRootAs positions an
 * accessor on a received buffer, and the field accessors then read straight from that buffer.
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
public final class JfsGetSysTypeReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetSysTypeReplyProto getRootAsJfsGetSysTypeReplyProto(ByteBuffer _bb) { return getRootAsJfsGetSysTypeReplyProto(_bb, new JfsGetSysTypeReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then treats the int at its position as an
   * offset from that position: with position 0 and a stored 12, the root table starts at byte 12.
   */
  public static JfsGetSysTypeReplyProto getRootAsJfsGetSysTypeReplyProto(ByteBuffer _bb, JfsGetSysTypeReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetSysTypeReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String sysTypeInfo() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sysTypeInfoAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer sysTypeInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsSysTypeInfoProto sysTypeInfoAsJfsSysTypeInfo() { return sysTypeInfoAsJfsSysTypeInfo(new JfsSysTypeInfoProto()); }
  /**
   * Field slot 0 sits at vtable offset 4; __vector gives the start of the embedded bytes and
   * __indirect follows the nested buffer's own root offset there, so obj reads the inner table in
   * place.
   */
  public JfsSysTypeInfoProto sysTypeInfoAsJfsSysTypeInfo(JfsSysTypeInfoProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetSysTypeReplyProto(FlatBufferBuilder builder,
      int sysTypeInfoOffset) {
    builder.startTable(1);
    JfsGetSysTypeReplyProto.addSysTypeInfo(builder, sysTypeInfoOffset);
    return JfsGetSysTypeReplyProto.endJfsGetSysTypeReplyProto(builder);
  }

  public static void startJfsGetSysTypeReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset equal to the default 0 is not written, so a reply packed without info has no field
   * and reads back as null.
   */
  public static void addSysTypeInfo(FlatBufferBuilder builder, int sysTypeInfoOffset) { builder.addOffset(0, sysTypeInfoOffset, 0); }
  public static int endJfsGetSysTypeReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetSysTypeReplyProto get(int j) { return get(new JfsGetSysTypeReplyProto(), j); }
    public JfsGetSysTypeReplyProto get(JfsGetSysTypeReplyProto obj, int j) {  return obj.__assign(JfsGetSysTypeReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetSysTypeReply unpack() {
    JfsGetSysTypeReply _o = new JfsGetSysTypeReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetSysTypeReply _o) {
    JfsSysTypeInfoProto _oSysTypeInfo = sysTypeInfoAsJfsSysTypeInfo();
    _o.setSysTypeInfo(_oSysTypeInfo != null ? _oSysTypeInfo.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetSysTypeReply _o) {
    if (_o == null) return 0;
    int _sysTypeInfo = 0;
    if (_o.getSysTypeInfo() != null) {
      FlatBufferBuilder sysTypeInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      sysTypeInfoBuilder.finish(JfsSysTypeInfoProto.pack(sysTypeInfoBuilder, _o.getSysTypeInfo()));
      _sysTypeInfo = builder.createString(sysTypeInfoBuilder.dataBuffer());
    }
    return createJfsGetSysTypeReplyProto(
      builder,
      _sysTypeInfo);
  }
}
