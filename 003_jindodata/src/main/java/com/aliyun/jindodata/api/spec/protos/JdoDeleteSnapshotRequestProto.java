/*
 * Reads and writes a delete-snapshot request as a FlatBuffers table with four fields: path,
 * snapshotName, a nested extra-options buffer and traceID. A reader object points at a table
 * inside a ByteBuffer and decodes each field on demand, returning null when the field is absent.
 * pack writes all child strings and the nested options buffer before it opens the table, and
 * unpack builds a JdoDeleteSnapshotRequest from the fields.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDeleteSnapshotRequestProto extends Table {
  /**
   * Only references the constant method, so if the runtime library lacks it, this call fails to
   * link and exposes a mismatched runtime early.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDeleteSnapshotRequestProto getRootAsJdoDeleteSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoDeleteSnapshotRequestProto(_bb, new JdoDeleteSnapshotRequestProto()); }
  /**
   * Changes the byte order of the caller's buffer. The table start is the int stored at the
   * position plus that position, so position 0 holding 12 gives 12.
   */
  public static JdoDeleteSnapshotRequestProto getRootAsJdoDeleteSnapshotRequestProto(ByteBuffer _bb, JdoDeleteSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDeleteSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field n uses vtable slot 4 + 2n: path 4, snapshotName 6, extraOptionsList 8, traceID 10. These
   * must match the slot numbers 0 to 3 used by the add methods.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String snapshotName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Treats the field's bytes as a complete nested buffer and follows its root offset to the
   * options table inside this same buffer. Returns null when the field was never added.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoDeleteSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotNameOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Child offsets must be created before this call, because no string or vector may be built
    // while the table is open.
    builder.startTable(4);
    JdoDeleteSnapshotRequestProto.addTraceID(builder, traceIDOffset);
    JdoDeleteSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoDeleteSnapshotRequestProto.addSnapshotName(builder, snapshotNameOffset);
    JdoDeleteSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoDeleteSnapshotRequestProto.endJdoDeleteSnapshotRequestProto(builder);
  }

  public static void startJdoDeleteSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * An offset of 0 equals the default and is not written, which is how a null path becomes an
   * absent field.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotName(FlatBufferBuilder builder, int snapshotNameOffset) { builder.addOffset(1, snapshotNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoDeleteSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of table offsets: get(j) follows the j-th offset, and the overload
   * that takes obj reuses it instead of allocating a new reader.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDeleteSnapshotRequestProto get(int j) { return get(new JdoDeleteSnapshotRequestProto(), j); }
    public JdoDeleteSnapshotRequestProto get(JdoDeleteSnapshotRequestProto obj, int j) {  return obj.__assign(JdoDeleteSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoDeleteSnapshotRequest unpack() {
    JdoDeleteSnapshotRequest _o = new JdoDeleteSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites all four fields of _o, including setting absent ones to null, and unpacks the
   * nested options recursively.
   */
  public void unpackTo(JdoDeleteSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotName = snapshotName();
    _o.setSnapshotName(_oSnapshotName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  /**
   * A null request yields 0, the same value that marks an absent child when given to a parent's
   * add method.
   */
  public static int pack(FlatBufferBuilder builder, JdoDeleteSnapshotRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotName = _o.getSnapshotName() == null ? 0 : builder.createString(_o.getSnapshotName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoDeleteSnapshotRequestProto(
      builder,
      _path,
      _snapshotName,
      _extraOptionsList,
      _traceID);
  }
}
