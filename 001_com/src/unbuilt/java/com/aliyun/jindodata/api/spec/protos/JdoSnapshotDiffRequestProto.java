/*
 * Reads and writes a snapshot-diff request as a FlatBuffers table with four slots. Three hold the
 * path, from-snapshot and to-snapshot strings; the fourth holds an extra-options list as a byte
 * vector wrapping a separately finished buffer. Field reads go straight to the wrapped ByteBuffer,
 * and unpack copies each slot into a JdoSnapshotDiffRequest, unpacking the nested options list
 * when present. pack creates the three strings and the nested buffer before
 * createJdoSnapshotDiffRequestProto opens the table, since no child object may be built while a
 * table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSnapshotDiffRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSnapshotDiffRequestProto getRootAsJdoSnapshotDiffRequestProto(ByteBuffer _bb) { return getRootAsJdoSnapshotDiffRequestProto(_bb, new JdoSnapshotDiffRequestProto()); }
  /**
   * The order is set to little-endian, then the int at the current position is added to that
   * position to find the root table; position 0 holding 12 puts it at 12.
   */
  public static JdoSnapshotDiffRequestProto getRootAsJdoSnapshotDiffRequestProto(ByteBuffer _bb, JdoSnapshotDiffRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSnapshotDiffRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets grow by 2 per slot starting at 4: path is slot 0 at 4, and the options list,
   * slot 3, is at 4 + 3*2 = 10. A 0 from __offset means the slot is absent, so null is returned.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String fromSnapshot() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer fromSnapshotAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fromSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String toSnapshot() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer toSnapshotAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer toSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Returns the nested buffer's raw bytes through the string reader;
   * extraOptionsListAsJdoExtraOptionsList reads the same slot as a table.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The nested buffer was finished separately, so its first bytes are a root offset; __indirect on
   * the vector start follows that offset to the options table inside this buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSnapshotDiffRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int fromSnapshotOffset,
      int toSnapshotOffset,
      int extraOptionsListOffset) {
    // Four slots are reserved to cover the highest slot index, 3. Each add names its slot, so
    // adding in reverse order still puts path in slot 0.
    builder.startTable(4);
    JdoSnapshotDiffRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSnapshotDiffRequestProto.addToSnapshot(builder, toSnapshotOffset);
    JdoSnapshotDiffRequestProto.addFromSnapshot(builder, fromSnapshotOffset);
    JdoSnapshotDiffRequestProto.addPath(builder, pathOffset);
    return JdoSnapshotDiffRequestProto.endJdoSnapshotDiffRequestProto(builder);
  }

  public static void startJdoSnapshotDiffRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addFromSnapshot(FlatBufferBuilder builder, int fromSnapshotOffset) { builder.addOffset(1, fromSnapshotOffset, 0); }
  public static void addToSnapshot(FlatBufferBuilder builder, int toSnapshotOffset) { builder.addOffset(2, toSnapshotOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoSnapshotDiffRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Elements are 4-byte offsets that __indirect follows to each request table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSnapshotDiffRequestProto get(int j) { return get(new JdoSnapshotDiffRequestProto(), j); }
    public JdoSnapshotDiffRequestProto get(JdoSnapshotDiffRequestProto obj, int j) {  return obj.__assign(JdoSnapshotDiffRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoSnapshotDiffRequest unpack() {
    JdoSnapshotDiffRequest _o = new JdoSnapshotDiffRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Each string slot maps straight to its setter, so absent slots become null fields.
   */
  public void unpackTo(JdoSnapshotDiffRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oFromSnapshot = fromSnapshot();
    _o.setFromSnapshot(_oFromSnapshot);
    String _oToSnapshot = toSnapshot();
    _o.setToSnapshot(_oToSnapshot);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The nested list is unpacked only when the slot exists; otherwise the field is set to null.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoSnapshotDiffRequest _o) {
    if (_o == null) return 0;
    // A null string becomes offset 0, which equals the default passed to addOffset, so that slot
    // stays unwritten and reads back as null; an empty string is still written.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _fromSnapshot = _o.getFromSnapshot() == null ? 0 : builder.createString(_o.getFromSnapshot());
    int _toSnapshot = _o.getToSnapshot() == null ? 0 : builder.createString(_o.getToSnapshot());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list gets its own builder and is finished there, which writes a root offset at
      // the front of its buffer, the offset that extraOptionsListAsJdoExtraOptionsList later
      // follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished nested bytes are copied into the outer builder as a byte vector, and the
      // vector's offset fills slot 3.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoSnapshotDiffRequestProto(
      builder,
      _path,
      _fromSnapshot,
      _toSnapshot,
      _extraOptionsList);
  }
}
