/*
 * Maps a system-type request to and from a FlatBuffers table with three slots: path, extra options
 * and trace ID. A reader binds this view with getRootAsJdoGetSysTypeRequestProto and reads fields
 * by vtable offset, where an absent field gives null. pack first turns the plain
 * JdoGetSysTypeRequest into string offsets and a nested options buffer, then builds the table from
 * them. unpack reverses the path, unpacking the nested options recursively.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetSysTypeRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetSysTypeRequestProto getRootAsJdoGetSysTypeRequestProto(ByteBuffer _bb) { return getRootAsJdoGetSysTypeRequestProto(_bb, new JdoGetSysTypeRequestProto()); }
  /**
   * Sets little-endian order, then adds the int stored at the current position to that position to
   * get the table's start. A stored 20 at position 4, for example, points to byte 24.
   */
  public static JdoGetSysTypeRequestProto getRootAsJdoGetSysTypeRequestProto(ByteBuffer _bb, JdoGetSysTypeRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetSysTypeRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offsets 4, 6 and 8 are slots 0 to 2 written by addPath, addExtraOptionsList and addTraceID.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options bytes form a finished buffer inside a vector. Following the root offset at its
   * start reaches the nested table, whose reads use this outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetSysTypeRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The add calls name their slots explicitly, so calling them in reverse order does not change
    // the layout.
    builder.startTable(3);
    JdoGetSysTypeRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetSysTypeRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetSysTypeRequestProto.addPath(builder, pathOffset);
    return JdoGetSysTypeRequestProto.endJdoGetSysTypeRequestProto(builder);
  }

  public static void startJdoGetSysTypeRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  /**
   * A zero offset equals the default and is not stored, so a null trace ID leaves slot 2 empty.
   */
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetSysTypeRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetSysTypeRequestProto get(int j) { return get(new JdoGetSysTypeRequestProto(), j); }
    /**
     * Each vector element is an offset, and __indirect turns it into the element table's absolute
     * position.
     */
    public JdoGetSysTypeRequestProto get(JdoGetSysTypeRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetSysTypeRequest unpack() {
    JdoGetSysTypeRequest _o = new JdoGetSysTypeRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetSysTypeRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The options are decoded from the nested buffer only when the field is present; otherwise
    // null is set.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetSysTypeRequest _o) {
    // A null input gives offset 0. Non-null strings are created now, ahead of startTable, because
    // no object may be built while a table is open.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The extra options are stored as a nested buffer inside a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested options buffer is completed by finish in its own builder, and its bytes are
      // then copied in as a byte vector.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetSysTypeRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
