/*
 * Encodes and decodes a FlatBuffers table whose only field embeds a whole inner file status list,
 * stored as a separately finished buffer in a byte vector; it also converts to and from
 * JfsListStatusExtReply. Decoding goes from the root table to the nested list table, then to each
 * status through JfsInnerFileStatusListProto. Encoding runs the same chain in reverse, building
 * the nested buffer before this table is opened.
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
public final class JfsListStatusExtReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsListStatusExtReplyProto getRootAsJfsListStatusExtReplyProto(ByteBuffer _bb) { return getRootAsJfsListStatusExtReplyProto(_bb, new JfsListStatusExtReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian and locates the root table at the buffer's position
   * plus the stored 32-bit offset.
   */
  public static JfsListStatusExtReplyProto getRootAsJfsListStatusExtReplyProto(ByteBuffer _bb, JfsListStatusExtReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsListStatusExtReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the nested bytes decoded as text; unpackTo reads through the typed accessor instead.
   */
  public String statusList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsInnerFileStatusListProto statusListAsJfsInnerFileStatusList() { return statusListAsJfsInnerFileStatusList(new JfsInnerFileStatusListProto()); }
  /**
   * __vector(o) is the start of the nested buffer, and its first int is that buffer's root offset,
   * so __indirect lands on the list table inside bb. An absent field (o == 0) gives null, and
   * unpackTo then stores a null list.
   */
  public JfsInnerFileStatusListProto statusListAsJfsInnerFileStatusList(JfsInnerFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsListStatusExtReplyProto(FlatBufferBuilder builder,
      int statusListOffset) {
    builder.startTable(1);
    JfsListStatusExtReplyProto.addStatusList(builder, statusListOffset);
    return JfsListStatusExtReplyProto.endJfsListStatusExtReplyProto(builder);
  }

  public static void startJfsListStatusExtReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(0, statusListOffset, 0); }
  public static int endJfsListStatusExtReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsListStatusExtReplyProto get(int j) { return get(new JfsListStatusExtReplyProto(), j); }
    public JfsListStatusExtReplyProto get(JfsListStatusExtReplyProto obj, int j) {  return obj.__assign(JfsListStatusExtReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsListStatusExtReply unpack() {
    JfsListStatusExtReply _o = new JfsListStatusExtReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsListStatusExtReply _o) {
    JfsInnerFileStatusListProto _oStatusList = statusListAsJfsInnerFileStatusList();
    _o.setStatusList(_oStatusList != null ? _oStatusList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsListStatusExtReply _o) {
    if (_o == null) return 0;
    int _statusList = 0;
    if (_o.getStatusList() != null) {
      // The nested list is packed and finished in a second builder, since the outer builder cannot
      // open this table while another is under construction. The finished bytes are then copied
      // into the outer buffer as a byte vector, and that vector's offset becomes the field value.
      FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
      statusListBuilder.finish(JfsInnerFileStatusListProto.pack(statusListBuilder, _o.getStatusList()));
      _statusList = builder.createString(statusListBuilder.dataBuffer());
    }
    return createJfsListStatusExtReplyProto(
      builder,
      _statusList);
  }
}
