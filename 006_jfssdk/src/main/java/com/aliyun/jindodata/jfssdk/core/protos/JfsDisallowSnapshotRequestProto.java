/*
 * Maps a FlatBuffers table with two slots, path and extraOptionsList, to and from
 * JfsDisallowSnapshotRequest. A reader first calls a getRoot method to bind an accessor to a
 * little-endian buffer, then reads fields that come back null when their slot is missing. Writing
 * goes through pack: the path string and the separately built extra-options buffer are written
 * into the builder first, and only then does createJfsDisallowSnapshotRequestProto open the table,
 * add both offsets and close it. The nested options are stored as raw bytes and read back by
 * following the root offset at the start of those bytes.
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
public final class JfsDisallowSnapshotRequestProto extends Table {
  /**
   * Touches the runtime's 2.0.0 version marker, so a runtime without that marker fails at this
   * call.
   */
  static public void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  static public JfsDisallowSnapshotRequestProto getRootAsJfsDisallowSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJfsDisallowSnapshotRequestProto(_bb, new JfsDisallowSnapshotRequestProto()); }
  /**
   * The root offset is read relative to the buffer's current position; if the position is 8 and
   * the int stored there is 16, the table begins at byte 24.
   */
  static public JfsDisallowSnapshotRequestProto getRootAsJfsDisallowSnapshotRequestProto(ByteBuffer _bb, JfsDisallowSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDisallowSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The vtable lookup returns 0 for an unset slot 0, in which case the path reads as null rather
   * than as an empty string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The nested table lives inside the byte string at slot 1; __vector finds where those bytes
   * start and __indirect follows the root offset stored there.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsDisallowSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // Both field offsets must already exist in the builder at this point; the order of the add
    // calls doesn't matter when reading, because each offset is recorded under its slot number.
    builder.startTable(2);
    JfsDisallowSnapshotRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsDisallowSnapshotRequestProto.addPath(builder, pathOffset);
    return JfsDisallowSnapshotRequestProto.endJfsDisallowSnapshotRequestProto(builder);
  }

  public static void startJfsDisallowSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 matches the default, so the field is left out of the table entirely.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsDisallowSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDisallowSnapshotRequestProto get(int j) { return get(new JfsDisallowSnapshotRequestProto(), j); }
    /**
     * __element(j) gives the position of the j-th entry, and __indirect turns the offset stored
     * there into the position of the table.
     */
    public JfsDisallowSnapshotRequestProto get(JfsDisallowSnapshotRequestProto obj, int j) {  return obj.__assign(JfsDisallowSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }

  public com.aliyun.jindodata.jfssdk.core.protos.JfsDisallowSnapshotRequest unpack() {
    JfsDisallowSnapshotRequest _o = new JfsDisallowSnapshotRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(com.aliyun.jindodata.jfssdk.core.protos.JfsDisallowSnapshotRequest _o) {
    final String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // An absent slot 1 leaves the extra options null instead of producing an empty options object.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }

  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.jfssdk.core.protos.JfsDisallowSnapshotRequest _o) {
    // For a null request, pack writes nothing and returns 0.
    if (_o == null) return 0;
    final int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options get their own builder because they must be a finished, self-contained buffer
      // before their bytes can be embedded.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int _extraOptionsListOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // finish writes the root offset that extraOptionsListAsJfsExtraOptionsList reads back
      // through __indirect.
      extraOptionsListBuilder.finish(_extraOptionsListOffset);
      ByteBuffer extraOptionsListByteBuf = extraOptionsListBuilder.dataBuffer();
      // The nested buffer's bytes are copied into the outer builder as a byte string, giving slot
      // 1 one offset to store.
      _extraOptionsList = builder.createString(extraOptionsListByteBuf);
    }
    return createJfsDisallowSnapshotRequestProto(
        builder,
        _path,
        _extraOptionsList);
  }
}
