/*
 * Reads and writes a snapshot rename request as a FlatBuffers table with four slots: path, old
 * snapshot name, new snapshot name, and extra options stored as a nested finished buffer inside a
 * byte string. getRootAsJfsRenameSnapshotRequestProto positions a view on a received buffer, the
 * accessors read slots through the vtable, and unpack copies them into a JfsRenameSnapshotRequest.
 * pack does the reverse: it creates all child strings first, because the builder cannot start one
 * object while a table is open, and then hands their offsets to
 * createJfsRenameSnapshotRequestProto.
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
public final class JfsRenameSnapshotRequestProto extends Table {
  /**
   * Calls the runtime's version marker method, so this class links only with a runtime that
   * defines that marker.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsRenameSnapshotRequestProto getRootAsJfsRenameSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJfsRenameSnapshotRequestProto(_bb, new JfsRenameSnapshotRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the int at its position to that
   * position to find the root table; a buffer at position 0 holding 20 puts the table at 20.
   */
  public static JfsRenameSnapshotRequestProto getRootAsJfsRenameSnapshotRequestProto(ByteBuffer _bb, JfsRenameSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsRenameSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable slots follow slot = 4 + 2 × field index, so field 1 is slot 6; the same rule gives 8
   * for the new name and 10 for the options.
   */
  public String snapshotOldName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotOldNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotOldNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String snapshotNewName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNewNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer snapshotNewNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Returns null when slot 10 is absent. Otherwise __vector finds the embedded bytes and
   * __indirect follows the nested buffer's root offset stored at their start.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsRenameSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotOldNameOffset,
      int snapshotNewNameOffset,
      int extraOptionsListOffset) {
    // Four slots are reserved. The adds may come in any order since each names its slot index, and
    // an offset of 0 is skipped because it equals the default.
    builder.startTable(4);
    JfsRenameSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsRenameSnapshotRequestProto.addSnapshotNewName(builder, snapshotNewNameOffset);
    JfsRenameSnapshotRequestProto.addSnapshotOldName(builder, snapshotOldNameOffset);
    JfsRenameSnapshotRequestProto.addPath(builder, pathOffset);
    return JfsRenameSnapshotRequestProto.endJfsRenameSnapshotRequestProto(builder);
  }

  public static void startJfsRenameSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotOldName(FlatBufferBuilder builder, int snapshotOldNameOffset) { builder.addOffset(1, snapshotOldNameOffset, 0); }
  public static void addSnapshotNewName(FlatBufferBuilder builder, int snapshotNewNameOffset) { builder.addOffset(2, snapshotNewNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsRenameSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsRenameSnapshotRequestProto get(int j) { return get(new JfsRenameSnapshotRequestProto(), j); }
    /**
     * Resolves element j's relative offset to an absolute table start; pass obj to reuse one view
     * instead of allocating per element.
     */
    public JfsRenameSnapshotRequestProto get(JfsRenameSnapshotRequestProto obj, int j) {  return obj.__assign(JfsRenameSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsRenameSnapshotRequest unpack() {
    JfsRenameSnapshotRequest _o = new JfsRenameSnapshotRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Every field of _o is overwritten, with null for absent slots, so a reused request object keeps
   * no stale values.
   */
  public void unpackTo(JfsRenameSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotOldName = snapshotOldName();
    _o.setSnapshotOldName(_oSnapshotOldName);
    String _oSnapshotNewName = snapshotNewName();
    _o.setSnapshotNewName(_oSnapshotNewName);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsRenameSnapshotRequest _o) {
    // A null request gives offset 0, meaning "no table" to a caller.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotOldName = _o.getSnapshotOldName() == null ? 0 : builder.createString(_o.getSnapshotOldName());
    int _snapshotNewName = _o.getSnapshotNewName() == null ? 0 : builder.createString(_o.getSnapshotNewName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are finished in their own builder so they carry their own root offset, then
      // copied here as a byte string for extraOptionsListAsJfsExtraOptionsList to read in place.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsRenameSnapshotRequestProto(
      builder,
      _path,
      _snapshotOldName,
      _snapshotNewName,
      _extraOptionsList);
  }
}
