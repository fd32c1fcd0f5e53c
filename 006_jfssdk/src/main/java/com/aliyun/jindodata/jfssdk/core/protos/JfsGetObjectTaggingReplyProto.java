/*
 * Converts a reply that carries object tags between a FlatBuffers table and the plain
 * JfsGetObjectTaggingReply object. Reading wraps a little-endian buffer and resolves the single
 * tags field on demand; unpack copies it into the plain object, and pack does the reverse. The
 * tags list is not stored as an inline sub-table. Pack serializes it into its own finished buffer
 * and embeds those bytes as a byte vector, and the reader finds the nested root inside that
 * vector.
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
public final class JfsGetObjectTaggingReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetObjectTaggingReplyProto getRootAsJfsGetObjectTaggingReplyProto(ByteBuffer _bb) { return getRootAsJfsGetObjectTaggingReplyProto(_bb, new JfsGetObjectTaggingReplyProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so adding the position gives the absolute table start.
   */
  public static JfsGetObjectTaggingReplyProto getRootAsJfsGetObjectTaggingReplyProto(ByteBuffer _bb, JfsGetObjectTaggingReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetObjectTaggingReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is vtable field 0. A zero offset means the field was never written, so null is
   * returned.
   */
  public String tags() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsStringKeyValuePairListProto tagsAsJfsStringKeyValuePairList() { return tagsAsJfsStringKeyValuePairList(new JfsStringKeyValuePairListProto()); }
  /**
   * __vector(o) points at the embedded bytes, which begin with the nested buffer's own root
   * offset. __indirect adds that offset to reach the nested table, which is addressed inside the
   * outer buffer.
   */
  public JfsStringKeyValuePairListProto tagsAsJfsStringKeyValuePairList(JfsStringKeyValuePairListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetObjectTaggingReplyProto(FlatBufferBuilder builder,
      int tagsOffset) {
    builder.startTable(1);
    JfsGetObjectTaggingReplyProto.addTags(builder, tagsOffset);
    return JfsGetObjectTaggingReplyProto.endJfsGetObjectTaggingReplyProto(builder);
  }

  public static void startJfsGetObjectTaggingReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default, so the builder leaves the field out and readers see it as
   * absent.
   */
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(0, tagsOffset, 0); }
  public static int endJfsGetObjectTaggingReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetObjectTaggingReplyProto get(int j) { return get(new JfsGetObjectTaggingReplyProto(), j); }
    public JfsGetObjectTaggingReplyProto get(JfsGetObjectTaggingReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsGetObjectTaggingReply unpack() {
    JfsGetObjectTaggingReply _o = new JfsGetObjectTaggingReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetObjectTaggingReply _o) {
    JfsStringKeyValuePairListProto _oTags = tagsAsJfsStringKeyValuePairList();
    _o.setTags(_oTags != null ? _oTags.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetObjectTaggingReply _o) {
    if (_o == null) return 0;

    int _tags = 0;
    if (_o.getTags() != null) {
        // The list is built in a separate builder because its bytes must exist before the outer
        // table is started.
        FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
        int tagsBuilderOffset = JfsStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
        tagsBuilder.finish(tagsBuilderOffset);
        ByteBuffer tagsBuffer = tagsBuilder.dataBuffer();
        _tags = builder.createString(tagsBuffer);
    }

    return createJfsGetObjectTaggingReplyProto(builder, _tags);
  }
}
