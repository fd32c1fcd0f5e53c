/*
 * Reads and writes a FlatBuffers table for a create-file-with-checksum request. Its four fields
 * are path, checksum, a nested extra-options buffer and a trace ID, all stored as byte strings.
 * Reading starts at getRootAs..., which places a table view over a buffer; each accessor finds its
 * field through the vtable and returns null when the field is absent. pack must create every
 * string and the nested options buffer before createJdoCreateFileWithChecksumRequestProto opens
 * the table, because FlatBuffers forbids building other objects while a table is open. unpack and
 * pack convert between this view and JdoCreateFileWithChecksumRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoCreateFileWithChecksumRequestProto extends Table {
  /**
   * Referencing the runtime's 2.0.0 marker makes an incompatible FlatBuffers runtime fail with a
   * linkage error when this is called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateFileWithChecksumRequestProto getRootAsJdoCreateFileWithChecksumRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateFileWithChecksumRequestProto(_bb, new JdoCreateFileWithChecksumRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the root offset stored at the current
   * position to that position; position 0 holding 12 puts the table at byte 12.
   */
  public static JdoCreateFileWithChecksumRequestProto getRootAsJdoCreateFileWithChecksumRequestProto(ByteBuffer _bb, JdoCreateFileWithChecksumRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateFileWithChecksumRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8 and 10 are slots 0 to 3, since slot = (offset - 4) / 2. __offset
   * returns 0 for a slot never written, which becomes null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw string bytes of path as a view, or null if absent; the In variant below fills
   * a caller-supplied buffer instead.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String checksum() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Slot 2 holds a whole finished FlatBuffer stored as string bytes, so reading it as text does
   * not yield usable options.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) finds the first stored byte, and __indirect then follows the nested buffer's own
   * root offset, so the options table is read in place inside bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoCreateFileWithChecksumRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int checksumOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(4);
    // The slot argument decides where each field lands, so adding from the last slot to the first
    // changes only the byte layout.
    JdoCreateFileWithChecksumRequestProto.addTraceID(builder, traceIDOffset);
    JdoCreateFileWithChecksumRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCreateFileWithChecksumRequestProto.addChecksum(builder, checksumOffset);
    JdoCreateFileWithChecksumRequestProto.addPath(builder, pathOffset);
    return JdoCreateFileWithChecksumRequestProto.endJdoCreateFileWithChecksumRequestProto(builder);
  }

  public static void startJdoCreateFileWithChecksumRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * With default 0, an offset of 0 leaves the field out and the reader returns null; this is how
   * pack encodes a null property.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(1, checksumOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoCreateFileWithChecksumRequestProto(FlatBufferBuilder builder) {
    // endTable writes the vtable and returns the table offset, which a caller passes to finish or
    // stores in a parent table.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateFileWithChecksumRequestProto get(int j) { return get(new JdoCreateFileWithChecksumRequestProto(), j); }
    /**
     * Reusing obj lets a caller walk a long vector with a single instance.
     */
    public JdoCreateFileWithChecksumRequestProto get(JdoCreateFileWithChecksumRequestProto obj, int j) {  return obj.__assign(JdoCreateFileWithChecksumRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoCreateFileWithChecksumRequest unpack() {
    JdoCreateFileWithChecksumRequest _o = new JdoCreateFileWithChecksumRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields are set to null; the nested options table is converted through its own unpack.
   */
  public void unpackTo(JdoCreateFileWithChecksumRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oChecksum = checksum();
    _o.setChecksum(_oChecksum);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoCreateFileWithChecksumRequest _o) {
    // A null request yields 0, which a parent table treats as a missing field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 :
      builder.createString(_o.getPath());
    int _checksum = _o.getChecksum() == null ? 0 :
      builder.createString(_o.getChecksum());
    int _extraOptionsList = 0;
    // extra options are stored as a nested buffer inside a string field
    if(_o.getExtraOptionsList() != null) {
      // The nested options need their own builder because they must form a complete, finished
      // buffer with a root offset, which extraOptionsListAsJdoExtraOptionsList follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished bytes into the outer builder, so this must run before the
      // outer table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 :
      builder.createString(_o.getTraceID());
    // All child offsets exist by now, so the table can be opened and filled in one step.
    return createJdoCreateFileWithChecksumRequestProto(
      builder,
      _path,
      _checksum,
      _extraOptionsList,
      _traceID);
  }
}
