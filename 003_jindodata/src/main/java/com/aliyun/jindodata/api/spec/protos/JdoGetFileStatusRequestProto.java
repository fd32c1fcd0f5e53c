/*
 * Reads and writes a single file-status request as a FlatBuffers table with three slots: path,
 * extra options and trace ID. path and traceID are plain strings. The extra options are a
 * separately finished buffer kept as a byte vector and reopened through
 * extraOptionsListAsJdoExtraOptionsList. pack writes both strings and the nested options bytes
 * before any table is started, and then create stores the three offsets in one table. unpack turns
 * the table back into a JdoGetFileStatusRequest.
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
public final class JdoGetFileStatusRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusRequestProto getRootAsJdoGetFileStatusRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusRequestProto(_bb, new JdoGetFileStatusRequestProto()); }
  /**
   * Sets little-endian order, then adds the root offset stored at the buffer's position to that
   * position to locate the table.
   */
  public static JdoGetFileStatusRequestProto getRootAsJdoGetFileStatusRequestProto(ByteBuffer _bb, JdoGetFileStatusRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4; an absent slot yields null, which unpack stores unchanged.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * This view and the two byte-buffer views expose the nested options buffer as raw bytes, not as
   * decoded text.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The byte vector starts with the nested buffer's root offset, so __indirect of its start lands
   * on the options table, read from the same bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetFileStatusRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The three offsets passed in must already be written, since nothing else may be built between
    // startTable and endTable.
    builder.startTable(3);
    JdoGetFileStatusRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetFileStatusRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileStatusRequestProto.addPath(builder, pathOffset);
    return JdoGetFileStatusRequestProto.endJdoGetFileStatusRequestProto(builder);
  }

  public static void startJdoGetFileStatusRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * Slots 0, 1 and 2 map to the vtable offsets 4, 6 and 8 that the accessors read. An offset of 0
   * is the default, so a null field passed as 0 is omitted.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetFileStatusRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusRequestProto get(int j) { return get(new JdoGetFileStatusRequestProto(), j); }
    public JdoGetFileStatusRequestProto get(JdoGetFileStatusRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusRequest unpack() {
    JdoGetFileStatusRequest _o = new JdoGetFileStatusRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Only a present options buffer is unpacked; otherwise the request keeps null.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList =0;
    if (_o.getExtraOptionsList() != null) {
        // The options are finished as an independent root, so they get a builder from the factory,
        // and dataBuffer() then yields the finished bytes.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        // createString copies those bytes as a byte vector, so the outer buffer holds a full copy
        // of the nested one.
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetFileStatusRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
