/*
 * Reads and writes a request that carries a path string and a nested extra-options list in
 * FlatBuffers form, and converts it to and from JfsUnsetStoragePolicyRequest. Readers bind to a
 * buffer through the getRoot method or __assign and look fields up by vtable slot, getting null
 * when a field is absent. pack creates the path string and copies in the separately built options
 * buffer before createJfsUnsetStoragePolicyRequestProto opens the table, since the builder allows
 * only one object under construction at a time.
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
public final class JfsUnsetStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsUnsetStoragePolicyRequestProto getRootAsJfsUnsetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJfsUnsetStoragePolicyRequestProto(_bb, new JfsUnsetStoragePolicyRequestProto()); }
  /**
   * Forces the given buffer to little-endian and adds its current position to the root offset
   * stored there to find the table.
   */
  public static JfsUnsetStoragePolicyRequestProto getRootAsJfsUnsetStoragePolicyRequestProto(ByteBuffer _bb, JfsUnsetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsUnsetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * extraOptionsList decodes the stored bytes as a string, while
   * extraOptionsListAsJfsExtraOptionsList reads the same slot as a nested buffer: __vector finds
   * the bytes and __indirect follows the root offset at their start.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsUnsetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    JfsUnsetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsUnsetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JfsUnsetStoragePolicyRequestProto.endJfsUnsetStoragePolicyRequestProto(builder);
  }

  public static void startJfsUnsetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 matches the default, so a null path or null options list leaves the slot out
   * and it reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsUnsetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsUnsetStoragePolicyRequestProto get(int j) { return get(new JfsUnsetStoragePolicyRequestProto(), j); }
    public JfsUnsetStoragePolicyRequestProto get(JfsUnsetStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsUnsetStoragePolicyRequest unpack() {
    JfsUnsetStoragePolicyRequest _o = new JfsUnsetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsUnsetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // Unpacking copies the nested options into a new object, or leaves null when the slot is
    // absent.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsUnsetStoragePolicyRequest _o) {
    // A null request returns 0, which a parent builder treats as no table.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList =0;
    if(_o.getExtraOptionsList() != null) {
      // The options table is built in its own builder and finished, so the bytes copied in below
      // form a complete buffer with its own root offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJfsUnsetStoragePolicyRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
