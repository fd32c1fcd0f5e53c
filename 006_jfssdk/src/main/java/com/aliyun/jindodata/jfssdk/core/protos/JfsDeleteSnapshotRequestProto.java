/*
 * Converts a delete-snapshot request between JfsDeleteSnapshotRequest and a three-slot FlatBuffers
 * table holding path, snapshot name and a nested extra-options buffer. pack creates both strings
 * and the nested buffer in the caller's builder. It then calls
 * createJfsDeleteSnapshotRequestProto, which opens the table, adds the three offsets and closes
 * it. Reading goes through getRootAsJfsDeleteSnapshotRequestProto, whose accessors read slots
 * directly from the shared ByteBuffer. unpack or unpackTo then copy the path, snapshot name and
 * extra options into a request object.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsDeleteSnapshotRequestProto extends Table {
  /**
   * Call once to check that the linked FlatBuffers runtime carries the 2.0.0 version marker this
   * class relies on.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsDeleteSnapshotRequestProto getRootAsJfsDeleteSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJfsDeleteSnapshotRequestProto(_bb, new JfsDeleteSnapshotRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset found at its position to
   * that position. With position 0 holding 12, the table starts at byte 12.
   */
  public static JfsDeleteSnapshotRequestProto getRootAsJfsDeleteSnapshotRequestProto(ByteBuffer _bb, JfsDeleteSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDeleteSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot offsets follow 4 + 2 × slot: path is at 4, snapshot name at 6 and extra options at 8.
   * Each getter returns null when __offset reports 0, which means the slot was not written.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String snapshotName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns the nested buffer's raw bytes decoded as a string, not the list; see
   * extraOptionsListAsJfsExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector points at the first byte of slot 2's data, and __indirect adds the root offset stored
   * there to reach the inner table, which is read in place.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsDeleteSnapshotRequestProto(FlatBufferBuilder builder,
      int path,
      int snapshotName,
      int extraOptionsList) {
    // The parameters are offsets already created in this builder, not values. A 0 for any of them
    // leaves that slot absent because it equals the default. Add order does not matter, since each
    // add names its slot.
    builder.startTable(3);
    addExtraOptionsList(builder, extraOptionsList);
    addSnapshotName(builder, snapshotName);
    addPath(builder, path);
    return endJfsDeleteSnapshotRequestProto(builder);
  }

  /**
   * To build by hand, call start, then the add methods, then end. The count of three slots covers
   * indexes 0 to 2, the ones the add methods use.
   */
  public static void startJfsDeleteSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotName(FlatBufferBuilder builder, int snapshotNameOffset) { builder.addOffset(1, snapshotNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsDeleteSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * View over a vector of offsets to these tables. Calling get with an object repoints it instead
   * of allocating a new view.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDeleteSnapshotRequestProto get(int j) { return get(new JfsDeleteSnapshotRequestProto(), j); }
    public JfsDeleteSnapshotRequestProto get(JfsDeleteSnapshotRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  /**
   * Allocates a request and fills it through unpackTo.
   */
  public JfsDeleteSnapshotRequest unpack() {
    JfsDeleteSnapshotRequest _o = new JfsDeleteSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsDeleteSnapshotRequest _o) {
    java.lang.String _oPath = path();
    _o.setPath(_oPath);
    java.lang.String _oSnapshotName = snapshotName();
    _o.setSnapshotName(_oSnapshotName);
    // The nested view is fetched twice, once for the null test and once to unpack, and each fetch
    // allocates a new JfsExtraOptionsListProto.
    _o.setExtraOptionsList((extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null));
  }
  public static int pack(FlatBufferBuilder builder, JfsDeleteSnapshotRequest _o) {
    // A null request returns 0, which a parent reads as an absent field.
    if (_o == null) return 0;
    // Strings are created here, before the table is started, because the builder cannot create
    // objects while a table is open. Null fields keep offset 0 and stay absent.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotName = _o.getSnapshotName() == null ? 0 : builder.createString(_o.getSnapshotName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Write the inner table to a separate builder
      final FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // Finishing writes a complete standalone buffer whose first int is the root offset of the
      // list.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      final ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished inner buffer is copied in whole as a byte vector. That byte layout is what
      // extraOptionsListAsJfsExtraOptionsList reads back.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJfsDeleteSnapshotRequestProto(
      builder,
      _path,
      _snapshotName,
      _extraOptionsList);
  }
}
