/*
 * Encodes and decodes a one-field FlatBuffers reply whose field holds a separately finished
 * JdoStringKeyValuePairList buffer, stored as a byte vector. On the write path, pack serializes
 * the tag list with its own builder from FlatBufferBuilderFactory and finishes that buffer. It
 * then copies the bytes into the outer builder and only afterwards starts the outer table. On the
 * read path, tagsAsJdoStringKeyValuePairList opens the nested buffer as a typed view, and unpackTo
 * converts that view into the mutable JdoGetObjectTaggingReply.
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
public final class JdoGetObjectTaggingReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetObjectTaggingReplyProto getRootAsJdoGetObjectTaggingReplyProto(ByteBuffer _bb) { return getRootAsJdoGetObjectTaggingReplyProto(_bb, new JdoGetObjectTaggingReplyProto()); }
  public static JdoGetObjectTaggingReplyProto getRootAsJdoGetObjectTaggingReplyProto(ByteBuffer _bb, JdoGetObjectTaggingReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetObjectTaggingReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * This decodes the nested tag buffer's bytes as text. It is not a readable tag string, so use
   * tagsAsJdoStringKeyValuePairList for the tags themselves.
   */
  public String tags() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList() { return tagsAsJdoStringKeyValuePairList(new JdoStringKeyValuePairListProto()); }
  /**
   * __vector points at the first byte of the inner finished buffer, whose leading int is the inner
   * root offset. __indirect follows that offset to the tag-list table. An absent field returns
   * null.
   */
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList(JdoStringKeyValuePairListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetObjectTaggingReplyProto(FlatBufferBuilder builder,
      int tagsOffset) {
    builder.startTable(1);
    JdoGetObjectTaggingReplyProto.addTags(builder, tagsOffset);
    return JdoGetObjectTaggingReplyProto.endJdoGetObjectTaggingReplyProto(builder);
  }

  public static void startJdoGetObjectTaggingReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(0, tagsOffset, 0); }
  public static int endJdoGetObjectTaggingReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetObjectTaggingReplyProto get(int j) { return get(new JdoGetObjectTaggingReplyProto(), j); }
    public JdoGetObjectTaggingReplyProto get(JdoGetObjectTaggingReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetObjectTaggingReply unpack() {
    JdoGetObjectTaggingReply _o = new JdoGetObjectTaggingReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetObjectTaggingReply _o) {
    JdoStringKeyValuePairListProto _oTags = tagsAsJdoStringKeyValuePairList();
    // An absent field maps to null tags, not to an empty list.
    _o.setTags(_oTags != null ? _oTags.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetObjectTaggingReply _o) {
    if (_o == null) return 0;
    int _tags = 0;
    if (_o.getTags() != null) {
      // The inner tag list must be a complete buffer of its own, so it is built and finished in a
      // separate builder instead of being nested into the outer one.
      FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
      int tagsBuilderOffset = JdoStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
      // finish places the root offset at the start of the inner buffer, which is what the reader's
      // __indirect depends on.
      tagsBuilder.finish(tagsBuilderOffset);
      ByteBuffer tagsBuffer = tagsBuilder.dataBuffer();
      // The inner bytes are copied as a length-prefixed vector while no outer table is open.
      // Moving this after startTable would break the build.
      _tags = builder.createString(tagsBuffer);
    }
    return createJdoGetObjectTaggingReplyProto(
      builder,
      _tags);
  }
}
