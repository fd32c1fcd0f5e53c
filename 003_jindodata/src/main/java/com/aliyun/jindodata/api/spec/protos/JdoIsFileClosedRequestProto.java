/*
 * Converts an is-file-closed request between the plain JdoIsFileClosedRequest holder and a
 * FlatBuffers table with three offset fields: path, extra options and trace ID. getRootAs places
 * an accessor on a received buffer, and the accessors read each slot, yielding null when it is
 * absent. pack creates the strings and the nested extra-options buffer first, then builds the
 * table through createJdoIsFileClosedRequestProto. The extra-options field is a byte vector
 * holding a separately finished buffer, which is why its reader follows a root offset inside those
 * bytes.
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
public final class JdoIsFileClosedRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoIsFileClosedRequestProto getRootAsJdoIsFileClosedRequestProto(ByteBuffer _bb) { return getRootAsJdoIsFileClosedRequestProto(_bb, new JdoIsFileClosedRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the stored root offset to the current
   * position; e.g. position 0 holding 12 puts the table at 12.
   */
  public static JdoIsFileClosedRequestProto getRootAsJdoIsFileClosedRequestProto(ByteBuffer _bb, JdoIsFileClosedRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoIsFileClosedRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Entries 4, 6 and 8 are slots 0, 1 and 2 (4 + 2 × slot); a zero result from __offset means the
   * field was not written.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector locates the embedded buffer's bytes and __indirect follows the root offset at their
   * start, so the nested table is read without copying it out.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  /**
   * All three offsets must already exist in the builder before startTable; an offset of 0 matches
   * the default and omits that field.
   */
  public static int createJdoIsFileClosedRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(3);
    JdoIsFileClosedRequestProto.addTraceID(builder, traceIDOffset);
    JdoIsFileClosedRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoIsFileClosedRequestProto.addPath(builder, pathOffset);
    return JdoIsFileClosedRequestProto.endJdoIsFileClosedRequestProto(builder);
  }

  public static void startJdoIsFileClosedRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  /**
   * Slot indexes 0 to 2 must match the vtable entries read by path, extraOptionsList and traceID.
   */
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoIsFileClosedRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoIsFileClosedRequestProto get(int j) { return get(new JdoIsFileClosedRequestProto(), j); }
    public JdoIsFileClosedRequestProto get(JdoIsFileClosedRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoIsFileClosedRequest unpack() {
    JdoIsFileClosedRequest _o = new JdoIsFileClosedRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields overwrite _o with null rather than keeping earlier values.
   */
  public void unpackTo(JdoIsFileClosedRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  /**
   * Returns 0 for a null request, and null fields give offset 0, so they are left out of the
   * table.
   */
  public static int pack(FlatBufferBuilder builder, JdoIsFileClosedRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing and finishing in a separate builder gives the nested record its own root offset;
      // its bytes then go into this builder as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoIsFileClosedRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
