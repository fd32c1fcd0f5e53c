/*
 * Reads and writes a set-times request as a FlatBuffers table with five slots: path, access time,
 * modification time, a nested extra-options list and a trace ID. Readers resolve the root from a
 * little-endian buffer and fetch fields lazily. Absent times read as -1, and an absent path, list
 * or trace ID reads as null. pack builds strings and the nested list before opening the table, and
 * unpack copies the fields into a new JdoSetTimesRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetTimesRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetTimesRequestProto getRootAsJdoSetTimesRequestProto(ByteBuffer _bb) { return getRootAsJdoSetTimesRequestProto(_bb, new JdoSetTimesRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the root offset stored at the current
   * position to that position to locate the table.
   */
  public static JdoSetTimesRequestProto getRootAsJdoSetTimesRequestProto(ByteBuffer _bb, JdoSetTimesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetTimesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Field 1 defaults to -1. addAtime skips a value of -1, and a missing field also reads as -1, so
   * a reader cannot tell the two apart.
   */
  public long atime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  /**
   * Returns false when the slot is absent, for instance when atime was packed as -1, because
   * in-place mutation cannot add a field.
   */
  public boolean mutateAtime(long atime) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public long mtime() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  public boolean mutateMtime(long mtime) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The vector bytes form a complete inner buffer. __indirect follows its root offset so the list
   * table is read in place within the outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoSetTimesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long atime,
      long mtime,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The two 8-byte times are added before the 4-byte offsets to keep alignment padding low. The
    // order of these calls does not change the slot number each add method writes to.
    builder.startTable(5);
    JdoSetTimesRequestProto.addMtime(builder, mtime);
    JdoSetTimesRequestProto.addAtime(builder, atime);
    JdoSetTimesRequestProto.addTraceID(builder, traceIDOffset);
    JdoSetTimesRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetTimesRequestProto.addPath(builder, pathOffset);
    return JdoSetTimesRequestProto.endJdoSetTimesRequestProto(builder);
  }

  public static void startJdoSetTimesRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(1, atime, -1L); }
  /**
   * With default -1, an mtime of -1 writes nothing, while 0 is stored because it differs from the
   * default.
   */
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(2, mtime, -1L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoSetTimesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetTimesRequestProto get(int j) { return get(new JdoSetTimesRequestProto(), j); }
    /**
     * Element j holds a relative offset resolved by __indirect; passing obj reuses one wrapper
     * across calls.
     */
    public JdoSetTimesRequestProto get(JdoSetTimesRequestProto obj, int j) {  return obj.__assign(JdoSetTimesRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoSetTimesRequest unpack() {
    JdoSetTimesRequest _o = new JdoSetTimesRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoSetTimesRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oAtime = atime();
    _o.setAtime(_oAtime);
    long _oMtime = mtime();
    _o.setMtime(_oMtime);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent list stays null rather than becoming an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoSetTimesRequest _o) {
    // A null request packs to offset 0, which reads as an absent field in any enclosing table.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The list gets its own builder and is finished there, so its bytes can be copied in as one
      // byte vector before this table is opened.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoSetTimesRequestProto(
      builder,
      _path,
      _o.getAtime(),
      _o.getMtime(),
      _extraOptionsList,
      _traceID);
  }
}
