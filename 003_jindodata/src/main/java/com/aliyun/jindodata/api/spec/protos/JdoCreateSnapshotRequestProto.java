/*
 * Reads and writes a FlatBuffers table for a create-snapshot request. Its four fields are
 * directory path, snapshot name, a nested extra-options buffer and a trace ID, each stored as byte
 * strings. getRootAs... places a view on a buffer, and the accessors resolve fields through the
 * vtable, returning null for any field never written. pack first creates the strings and the
 * nested options buffer, then builds the table through createJdoCreateSnapshotRequestProto,
 * because FlatBuffers cannot build other objects while a table is open. unpack copies the view
 * back into a JdoCreateSnapshotRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoCreateSnapshotRequestProto extends Table {
  /**
   * Calling the 2.0.0 marker method fails with a linkage error if the FlatBuffers runtime does not
   * provide it.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateSnapshotRequestProto getRootAsJdoCreateSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateSnapshotRequestProto(_bb, new JdoCreateSnapshotRequestProto()); }
  /**
   * Sets the buffer to little-endian and adds the int at the current position to that position; at
   * position 8 with a stored 16, the table begins at byte 24.
   */
  public static JdoCreateSnapshotRequestProto getRootAsJdoCreateSnapshotRequestProto(ByteBuffer _bb, JdoCreateSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offsets 4, 6, 8 and 10 are slots 0 to 3. A 0 from __offset means the writer left the field
   * out, so the result is null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Like the other byte-string fields, the AsByteBuffer form returns a view of the raw bytes, or
   * null when the name is absent.
   */
  public String snapshotName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Slot 2 holds a finished nested buffer rather than text, so decoding it as a String yields raw
   * buffer bytes.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the stored bytes and __indirect follows the nested root offset, so the
   * options table is read without copying.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoCreateSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotNameOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(4);
    // Each field's position is set by its slot id, not by call order, so adding traceID first
    // still puts it in slot 3.
    JdoCreateSnapshotRequestProto.addTraceID(builder, traceIDOffset);
    JdoCreateSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCreateSnapshotRequestProto.addSnapshotName(builder, snapshotNameOffset);
    JdoCreateSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoCreateSnapshotRequestProto.endJdoCreateSnapshotRequestProto(builder);
  }

  public static void startJdoCreateSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * The default is 0, so passing 0 omits the field entirely and a reader gets null back.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotName(FlatBufferBuilder builder, int snapshotNameOffset) { builder.addOffset(1, snapshotNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoCreateSnapshotRequestProto(FlatBufferBuilder builder) {
    // endTable finalizes the vtable and returns the offset used by finish or by a parent table.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateSnapshotRequestProto get(int j) { return get(new JdoCreateSnapshotRequestProto(), j); }
    /**
     * Reusing obj avoids one allocation per element read.
     */
    public JdoCreateSnapshotRequestProto get(JdoCreateSnapshotRequestProto obj, int j) {  return obj.__assign(JdoCreateSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoCreateSnapshotRequest unpack() {
    JdoCreateSnapshotRequest _o = new JdoCreateSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * The options field is expanded through its own unpack; any absent field becomes null.
   */
  public void unpackTo(JdoCreateSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotName = snapshotName();
    _o.setSnapshotName(_oSnapshotName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoCreateSnapshotRequest _o) {
    // A null request packs to 0, which reads as absent when stored in a parent table.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 :
      builder.createString(_o.getPath());
    int _snapshotName = _o.getSnapshotName() == null ? 0 :
      builder.createString(_o.getSnapshotName());
    int _extraOptionsList = 0;
    // extra options are stored as a nested buffer inside a string field
    if(_o.getExtraOptionsList() != null) {
      // The options are packed into a separate builder and finished so that they carry their own
      // root offset, as the reader expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied in as a string before the outer table starts.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 :
      builder.createString(_o.getTraceID());
    // Every child offset is ready, and a null property passes 0, leaving that slot empty.
    return createJdoCreateSnapshotRequestProto(
      builder,
      _path,
      _snapshotName,
      _extraOptionsList,
      _traceID);
  }
}
