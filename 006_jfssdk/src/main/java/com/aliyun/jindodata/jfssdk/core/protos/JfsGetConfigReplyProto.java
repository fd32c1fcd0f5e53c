/*
 * Wraps a one-slot reply table whose configs field is a complete, separately finished buffer
 * stored inside this one as a byte string. Reading goes through
 * configsAsJfsStringKeyValuePairList, which treats those bytes as a nested root and binds a
 * JfsStringKeyValuePairListProto view to them; unpack turns that view into a JfsGetConfigReply.
 * Packing runs the same path backwards. The list is packed and finished in its own builder and
 * copied in with createString, and the resulting offset goes into the table.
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
public final class JfsGetConfigReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetConfigReplyProto getRootAsJfsGetConfigReplyProto(ByteBuffer _bb) { return getRootAsJfsGetConfigReplyProto(_bb, new JfsGetConfigReplyProto()); }
  public static JfsGetConfigReplyProto getRootAsJfsGetConfigReplyProto(ByteBuffer _bb, JfsGetConfigReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetConfigReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String configs() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer configsAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer configsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsStringKeyValuePairListProto configsAsJfsStringKeyValuePairList() { return configsAsJfsStringKeyValuePairList(new JfsStringKeyValuePairListProto()); }
  /**
   * A finished buffer starts with its root offset. __vector(o) gives the first byte of the string,
   * and __indirect adds the int found there, which reaches the list table inside this same
   * ByteBuffer. An absent field gives null.
   */
  public JfsStringKeyValuePairListProto configsAsJfsStringKeyValuePairList(JfsStringKeyValuePairListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetConfigReplyProto(FlatBufferBuilder builder,
      int configsOffset) {
    builder.startTable(1);
    JfsGetConfigReplyProto.addConfigs(builder, configsOffset);
    return JfsGetConfigReplyProto.endJfsGetConfigReplyProto(builder);
  }

  public static void startJfsGetConfigReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addConfigs(FlatBufferBuilder builder, int configsOffset) { builder.addOffset(0, configsOffset, 0); }
  public static int endJfsGetConfigReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetConfigReplyProto get(int j) { return get(new JfsGetConfigReplyProto(), j); }
    public JfsGetConfigReplyProto get(JfsGetConfigReplyProto obj, int j) {  return obj.__assign(JfsGetConfigReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetConfigReply unpack() {
    JfsGetConfigReply _o = new JfsGetConfigReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetConfigReply _o) {
    JfsStringKeyValuePairListProto _oConfigs = configsAsJfsStringKeyValuePairList();
    _o.setConfigs(_oConfigs != null ? _oConfigs.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetConfigReply _o) {
    if (_o == null) return 0;
    int _configs = 0;
    if (_o.getConfigs() != null) {
      // The list needs its own builder because its bytes become one string here. finish writes the
      // root offset that the reader follows, and dataBuffer exposes the finished bytes from that
      // offset onward.
      FlatBufferBuilder configsBuilder = FlatBufferBuilderFactory.getBuilder();
      configsBuilder.finish(JfsStringKeyValuePairListProto.pack(configsBuilder, _o.getConfigs()));
      _configs = builder.createString(configsBuilder.dataBuffer());
    }
    return createJfsGetConfigReplyProto(
      builder,
      _configs);
  }
}
