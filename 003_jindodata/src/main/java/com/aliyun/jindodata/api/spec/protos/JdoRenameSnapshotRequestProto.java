/*
 * Encodes and decodes a snapshot-rename request as a FlatBuffers table with five offset fields:
 * path, old snapshot name, new snapshot name, extra options and trace ID.
 * getRootAsJdoRenameSnapshotRequestProto places a view on a received buffer, and the accessors
 * read each field on demand. pack converts a JdoRenameSnapshotRequest into the table, and unpack
 * rebuilds the holder. The extra options go in as a separately finished buffer stored in a byte
 * vector and are read back through extraOptionsListAsJdoExtraOptionsList.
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
public final class JdoRenameSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameSnapshotRequestProto getRootAsJdoRenameSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoRenameSnapshotRequestProto(_bb, new JdoRenameSnapshotRequestProto()); }
  /**
   * Changes the caller's buffer to little-endian, then adds the root offset found at its position
   * to that position; e.g. position 8 holding 16 puts the table at byte 24.
   */
  public static JdoRenameSnapshotRequestProto getRootAsJdoRenameSnapshotRequestProto(ByteBuffer _bb, JdoRenameSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slots 0 to 4 sit at vtable offsets 4, 6, 8, 10 and 12, so the old name is slot 1 at offset 6;
   * a field that was never written reads as null.
   */
  public String snapshotOldName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotOldNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotOldNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String snapshotNewName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNewNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer snapshotNewNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Slot 3 holds the raw bytes of a nested buffer, so this string view only decodes those bytes,
   * and the table is reached through extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The nested buffer's root offset sits at the start of the vector's bytes, so __indirect on
   * __vector(o) lands on the options table inside this same buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoRenameSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotOldNameOffset,
      int snapshotNewNameOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The slot count has to cover the highest slot used; addTraceID writes slot 4, so a count
    // below 5 would leave no room for it.
    builder.startTable(5);
    JdoRenameSnapshotRequestProto.addTraceID(builder, traceIDOffset);
    JdoRenameSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRenameSnapshotRequestProto.addSnapshotNewName(builder, snapshotNewNameOffset);
    JdoRenameSnapshotRequestProto.addSnapshotOldName(builder, snapshotOldNameOffset);
    JdoRenameSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoRenameSnapshotRequestProto.endJdoRenameSnapshotRequestProto(builder);
  }

  public static void startJdoRenameSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * Default 0 means a zero offset is not stored, so pack's 0 for a null string leaves the field
   * absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotOldName(FlatBufferBuilder builder, int snapshotOldNameOffset) { builder.addOffset(1, snapshotOldNameOffset, 0); }
  public static void addSnapshotNewName(FlatBufferBuilder builder, int snapshotNewNameOffset) { builder.addOffset(2, snapshotNewNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoRenameSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameSnapshotRequestProto get(int j) { return get(new JdoRenameSnapshotRequestProto(), j); }
    /**
     * Reads the element's stored offset and follows it to the request table, reusing obj across
     * calls.
     */
    public JdoRenameSnapshotRequestProto get(JdoRenameSnapshotRequestProto obj, int j) {  return obj.__assign(JdoRenameSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRenameSnapshotRequest unpack() {
    JdoRenameSnapshotRequest _o = new JdoRenameSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenameSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotOldName = snapshotOldName();
    _o.setSnapshotOldName(_oSnapshotOldName);
    String _oSnapshotNewName = snapshotNewName();
    _o.setSnapshotNewName(_oSnapshotNewName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options field stays null and is not turned into an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameSnapshotRequest _o) {
    // A null request packs to offset 0, the value that add methods with default 0 leave out.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotOldName = _o.getSnapshotOldName() == null ? 0 : builder.createString(_o.getSnapshotOldName());
    int _snapshotNewName = _o.getSnapshotNewName() == null ? 0 : builder.createString(_o.getSnapshotNewName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing the options into their own builder and calling finish gives a standalone buffer
      // headed by its root offset, which is the layout the reader follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString(ByteBuffer) copies the finished bytes as a byte vector; like the other
      // strings, this happens before createJdoRenameSnapshotRequestProto opens the table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRenameSnapshotRequestProto(
      builder,
      _path,
      _snapshotOldName,
      _snapshotNewName,
      _extraOptionsList,
      _traceID);
  }
}
