/*
 * Reads and writes a rename-snapshot request as a FlatBuffers table with four offset fields: a
 * path, the old and new snapshot names, and an extra-options field. The extra-options field is
 * stored as bytes of a separately finished nested buffer. Accessors locate each field through the
 * vtable of a little-endian ByteBuffer and return null when it is absent. pack converts a
 * JdoRenameSnapshotRequest into child offsets before calling createJdoRenameSnapshotRequestProto.
 * unpack and unpackTo copy every field back into a plain request object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoRenameSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameSnapshotRequestProto getRootAsJdoRenameSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoRenameSnapshotRequestProto(_bb, new JdoRenameSnapshotRequestProto()); }
  /**
   * The first int at the buffer position is the root table's offset from that position, so a
   * buffer at position 0 starting with 12 puts the table at byte 12.
   */
  public static JdoRenameSnapshotRequestProto getRootAsJdoRenameSnapshotRequestProto(ByteBuffer _bb, JdoRenameSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets follow 4 + 2n for field id n: path 4, snapshotOldName 6, snapshotNewName 8,
   * extraOptionsList 10. A zero from __offset means the writer omitted the field.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the string's UTF-8 bytes with element size 1, or null when the field is
   * absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String snapshotOldName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotOldNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotOldNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String snapshotNewName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNewNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer snapshotNewNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Both the String and this table view read slot 10. Here __vector finds the start of the stored
   * bytes and __indirect adds the nested root offset found there, so obj reads the nested table
   * without copying.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRenameSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotOldNameOffset,
      int snapshotNewNameOffset,
      int extraOptionsListOffset) {
    // Adding slots in reverse field order does not change where readers find them, because each
    // slot id is recorded in the vtable. Offsets equal to 0 match the addOffset default and are
    // skipped.
    builder.startTable(4);
    JdoRenameSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRenameSnapshotRequestProto.addSnapshotNewName(builder, snapshotNewNameOffset);
    JdoRenameSnapshotRequestProto.addSnapshotOldName(builder, snapshotOldNameOffset);
    JdoRenameSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoRenameSnapshotRequestProto.endJdoRenameSnapshotRequestProto(builder);
  }

  /**
   * startTable(4) reserves slots 0 to 3. A manual build must call this first, then any add
   * methods, then endJdoRenameSnapshotRequestProto, with no other object started in between.
   */
  public static void startJdoRenameSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotOldName(FlatBufferBuilder builder, int snapshotOldNameOffset) { builder.addOffset(1, snapshotOldNameOffset, 0); }
  public static void addSnapshotNewName(FlatBufferBuilder builder, int snapshotNewNameOffset) { builder.addOffset(2, snapshotNewNameOffset, 0); }
  /**
   * Slot 3 corresponds to vtable offset 10, the one extraOptionsList reads.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoRenameSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Wraps a vector of table offsets. get(j) resolves the j-th element through __indirect, and the
   * one-argument form allocates a fresh accessor per call.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameSnapshotRequestProto get(int j) { return get(new JdoRenameSnapshotRequestProto(), j); }
    public JdoRenameSnapshotRequestProto get(JdoRenameSnapshotRequestProto obj, int j) {  return obj.__assign(JdoRenameSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRenameSnapshotRequest unpack() {
    JdoRenameSnapshotRequest _o = new JdoRenameSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each null accessor result is copied through as null, so a request missing a name unpacks with
   * that name unset.
   */
  public void unpackTo(JdoRenameSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotOldName = snapshotOldName();
    _o.setSnapshotOldName(_oSnapshotOldName);
    String _oSnapshotNewName = snapshotNewName();
    _o.setSnapshotNewName(_oSnapshotNewName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * Returns 0 for a null request. Every non-null string becomes its own offset before the table
   * opens; with all fields null the table is written with no fields.
   */
  public static int pack(FlatBufferBuilder builder, JdoRenameSnapshotRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotOldName = _o.getSnapshotOldName() == null ? 0 : builder.createString(_o.getSnapshotOldName());
    int _snapshotNewName = _o.getSnapshotNewName() == null ? 0 : builder.createString(_o.getSnapshotNewName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder keeps the options buffer finished and self-contained with its own root
      // offset; createString then copies its remaining bytes as one byte string field.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // By this point every child offset is final, so the table can be opened and filled in one
    // pass.
    return createJdoRenameSnapshotRequestProto(
      builder,
      _path,
      _snapshotOldName,
      _snapshotNewName,
      _extraOptionsList);
  }
}
