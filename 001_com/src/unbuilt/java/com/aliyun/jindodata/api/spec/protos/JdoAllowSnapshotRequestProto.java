/*
 * Reads and writes an allow-snapshot request as a FlatBuffers table with a path string and an
 * extra options list; the extra options list is stored as the bytes of a separately finished
 * FlatBuffers buffer. Decoding starts at getRootAsJdoAllowSnapshotRequestProto and goes through
 * the accessors or unpack into a JdoAllowSnapshotRequest. Encoding goes through pack, which writes
 * the path string and the nested buffer bytes first and only then builds the table with
 * createJdoAllowSnapshotRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoAllowSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAllowSnapshotRequestProto getRootAsJdoAllowSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoAllowSnapshotRequestProto(_bb, new JdoAllowSnapshotRequestProto()); }
  /**
   * Reads the relative root offset at the buffer's current position and adds that position, so a
   * buffer holding 8 at position 4 puts the table at 12.
   */
  public static JdoAllowSnapshotRequestProto getRootAsJdoAllowSnapshotRequestProto(ByteBuffer _bb, JdoAllowSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAllowSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null when slot 0 was not written, for example when pack got a null path.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field's bytes form a complete nested buffer. __indirect follows that buffer's leading root
   * offset, so the returned table shares this buffer rather than copying it.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoAllowSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // Slot 1 is added before slot 0. The vtable records each field by slot index, so the order of
    // these two calls does not change what readers see.
    builder.startTable(2);
    JdoAllowSnapshotRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoAllowSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoAllowSnapshotRequestProto.endJdoAllowSnapshotRequestProto(builder);
  }

  public static void startJdoAllowSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * A path offset of 0 equals the default and is omitted, which is how a null path round-trips to
   * null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoAllowSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public final static class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAllowSnapshotRequestProto get(int j) { return get(new JdoAllowSnapshotRequestProto(), j); }
    public JdoAllowSnapshotRequestProto get(JdoAllowSnapshotRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoAllowSnapshotRequest unpack() {
    JdoAllowSnapshotRequest _o = new JdoAllowSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoAllowSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoAllowSnapshotRequest _o) {
    if (_o == null) return 0;
    // The path string must be created before the table is started; a null path stays 0 so the
    // field is left out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extra_options_list = 0;
    if (_o.getExtraOptionsList() != null) {
      // The extra options are finished in a separate builder so their bytes carry their own root
      // offset for the reader's __indirect.
      FlatBufferBuilder extraOptionsListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested bytes are copied into the outer builder as a byte vector whose offset is
      // recorded in the table below.
      _extra_options_list = builder.createString(extraOptionsListBuffer);
    }
    return createJdoAllowSnapshotRequestProto(
      builder,
      _path,
      _extra_options_list);
  }
}
