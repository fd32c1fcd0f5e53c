/*
 * Reads and writes a FlatBuffers table for a snapshot-diff request with five offset fields: path,
 * fromSnapshot, toSnapshot, an embedded extra-options buffer and a trace id. getRootAs binds an
 * instance to the root table of a little-endian ByteBuffer, and each accessor finds its field
 * through the vtable. pack creates all strings and the nested options buffer first, then
 * createJdoSnapshotDiffRequestProto opens the table, adds the offsets and closes it. unpack and
 * unpackTo copy each field into a JdoSnapshotDiffRequest, recursing into the nested options.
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
  /**
   * Calls a marker method on Constants, so a runtime without that method fails at link time.
   */
  public static void ValidateVersion() {  Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSnapshotDiffRequestProto getRootAsJdoSnapshotDiffRequestProto(ByteBuffer _bb) { return getRootAsJdoSnapshotDiffRequestProto(_bb, new JdoSnapshotDiffRequestProto()); }
  /**
   * The table position is the int stored at the buffer's position plus that position; for example,
   * position 0 with a stored 20 places the table at byte 20. The byte order of the caller's buffer
   * is switched to little-endian.
   */
  public static JdoSnapshotDiffRequestProto getRootAsJdoSnapshotDiffRequestProto(ByteBuffer _bb, JdoSnapshotDiffRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this so one instance can be reused for many tables.
   */
  public JdoSnapshotDiffRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets map to slots as 4 + 2 × slot, so 4 is path, 8 is toSnapshot and 12 is traceID.
   * A missing slot gives __offset 0, and the accessor then returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the undecoded UTF-8 bytes of the string, or null if the field is absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Absent and empty are distinct here: an empty snapshot name was written as a zero-length
   * string, while null means it was never added.
   */
  public String fromSnapshot() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer fromSnapshotAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fromSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String toSnapshot() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer toSnapshotAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer toSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * This slot is a byte vector holding a finished nested FlatBuffer; as a String it is raw table
   * bytes, so use the typed accessor below to read options.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto()); }
  /**
   * Follows the root offset found at the start of the embedded bytes, so the nested table is read
   * from the same ByteBuffer with no copy.
   */
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoSnapshotDiffRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int fromSnapshotOffset,
      int toSnapshotOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // All five offsets must be created before this call, since the builder forbids building other
    // objects while a table is open.
    builder.startTable(5);
    // Slots are filled from last to first; any offset of 0 matches the default and is left out, so
    // the reader returns null for it.
    JdoSnapshotDiffRequestProto.addTraceID(builder, traceIDOffset);
    JdoSnapshotDiffRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSnapshotDiffRequestProto.addToSnapshot(builder, toSnapshotOffset);
    JdoSnapshotDiffRequestProto.addFromSnapshot(builder, fromSnapshotOffset);
    JdoSnapshotDiffRequestProto.addPath(builder, pathOffset);
    return JdoSnapshotDiffRequestProto.endJdoSnapshotDiffRequestProto(builder);
  }

  /**
   * Manual building calls start, then add methods in any order, then end; each add's first
   * argument is the slot index behind the vtable offsets above.
   */
  public static void startJdoSnapshotDiffRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addFromSnapshot(FlatBufferBuilder builder, int fromSnapshotOffset) { builder.addOffset(1, fromSnapshotOffset, 0); }
  public static void addToSnapshot(FlatBufferBuilder builder, int toSnapshotOffset) { builder.addOffset(2, toSnapshotOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  /**
   * The returned offset is relative to the builder and becomes readable only after finish or once
   * it is stored in a parent table.
   */
  public static int endJdoSnapshotDiffRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of offsets to these tables; get(j) follows element j's offset.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Allocates a new accessor per call; the overload taking obj avoids that in loops.
     */
    public JdoSnapshotDiffRequestProto get(int j) { return get(new JdoSnapshotDiffRequestProto(), j); }
    public JdoSnapshotDiffRequestProto get(JdoSnapshotDiffRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSnapshotDiffRequest unpack() {
    JdoSnapshotDiffRequest _o = new JdoSnapshotDiffRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Every missing string field becomes null on the unpacked object rather than an empty string.
   */
  public void unpackTo(JdoSnapshotDiffRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oFromSnapshot = fromSnapshot();
    _o.setFromSnapshot(_oFromSnapshot);
    String _oToSnapshot = toSnapshot();
    _o.setToSnapshot(_oToSnapshot);
    // the nested extra options table is absent when it was packed as null
    com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoSnapshotDiffRequest _o) {
    // A null object returns offset 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _fromSnapshot = _o.getFromSnapshot() == null ? 0 : builder.createString(_o.getFromSnapshot());
    int _toSnapshot = _o.getToSnapshot() == null ? 0 : builder.createString(_o.getToSnapshot());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in their own builder to form a standalone buffer,
      // whose bytes are then copied into this builder as one byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      // dataBuffer covers just the finished bytes, so the vector begins with the nested root
      // offset that extraOptionsListAsJdoExtraOptionsList follows.
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The trace id string is created here, before the table is opened in
    // createJdoSnapshotDiffRequestProto.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoSnapshotDiffRequestProto(
      builder,
      _path,
      _fromSnapshot,
      _toSnapshot,
      _extraOptionsList,
      _traceID);
  }
}
