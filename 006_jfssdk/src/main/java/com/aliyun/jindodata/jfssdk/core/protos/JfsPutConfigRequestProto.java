/*
 * Encodes and decodes a put-config request table and maps it to and from JfsPutConfigRequest. Both
 * fields, the config key-value list and the extra options, are carried as whole FlatBuffers
 * buffers embedded as byte strings. pack serializes each one with its own builder, finishes it,
 * and copies the bytes into the outer builder before it opens the outer table. On reading, the
 * ...AsJfs... accessors parse each embedded buffer in place, and unpack turns them into fresh list
 * objects.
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
public final class JfsPutConfigRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsPutConfigRequestProto getRootAsJfsPutConfigRequestProto(ByteBuffer _bb) { return getRootAsJfsPutConfigRequestProto(_bb, new JfsPutConfigRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the stored root offset to the current
   * position.
   */
  public static JfsPutConfigRequestProto getRootAsJfsPutConfigRequestProto(ByteBuffer _bb, JfsPutConfigRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsPutConfigRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0. This returns the embedded buffer's bytes decoded as text rather than the
   * parsed list.
   */
  public String configs() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer configsAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer configsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsStringKeyValuePairListProto configsAsJfsStringKeyValuePairList() { return configsAsJfsStringKeyValuePairList(new JfsStringKeyValuePairListProto()); }
  /**
   * The embedded bytes start with the inner buffer's root offset. __indirect on the first byte
   * therefore finds the key-value list table inside this same ByteBuffer, and null comes back when
   * configs was not packed.
   */
  public JfsStringKeyValuePairListProto configsAsJfsStringKeyValuePairList(JfsStringKeyValuePairListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Works like the configs accessor but for slot 6, which is field 1.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsPutConfigRequestProto(FlatBufferBuilder builder,
      int configsOffset,
      int extraOptionsListOffset) {
    // Both fields are 4-byte offsets. They are added in reverse slot order, and that order does
    // not affect reading.
    builder.startTable(2);
    JfsPutConfigRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsPutConfigRequestProto.addConfigs(builder, configsOffset);
    return JfsPutConfigRequestProto.endJfsPutConfigRequestProto(builder);
  }

  public static void startJfsPutConfigRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * When the offset is 0, the configs field is left out, and configsAsJfsStringKeyValuePairList
   * then returns null.
   */
  public static void addConfigs(FlatBufferBuilder builder, int configsOffset) { builder.addOffset(0, configsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsPutConfigRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsPutConfigRequestProto get(int j) { return get(new JfsPutConfigRequestProto(), j); }
    public JfsPutConfigRequestProto get(JfsPutConfigRequestProto obj, int j) {  return obj.__assign(JfsPutConfigRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsPutConfigRequest unpack() {
    JfsPutConfigRequest _o = new JfsPutConfigRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsPutConfigRequest _o) {
    JfsStringKeyValuePairListProto _oConfigs = configsAsJfsStringKeyValuePairList();
    // A missing embedded buffer becomes null; otherwise it is unpacked into a new
    // JfsStringKeyValuePairList.
    _o.setConfigs(_oConfigs != null ? _oConfigs.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsPutConfigRequest _o) {
    if (_o == null) return 0;
    int _configs = 0;
    if (_o.getConfigs() != null) {
      // A fresh builder is used because the inner list has to be finished with its own root
      // offset, and the outer builder cannot be finished twice or nested.
      FlatBufferBuilder configsBuilder = FlatBufferBuilderFactory.getBuilder();
      configsBuilder.finish(JfsStringKeyValuePairListProto.pack(configsBuilder, _o.getConfigs()));
      // createString(ByteBuffer) copies the finished inner bytes from dataBuffer into the outer
      // builder, so the inner builder is not read again after this.
      _configs = builder.createString(configsBuilder.dataBuffer());
    }
    int _extraOptionsList = 0;
    // The same embedding steps apply to the options. This happens before
    // createJfsPutConfigRequestProto starts the table, because no byte string may be built while a
    // table is open.
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsPutConfigRequestProto(
      builder,
      _configs,
      _extraOptionsList);
  }
}
