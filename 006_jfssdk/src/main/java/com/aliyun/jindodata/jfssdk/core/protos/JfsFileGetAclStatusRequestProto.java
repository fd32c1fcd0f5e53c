/*
 * Maps a get-ACL-status request to and from a FlatBuffers table with three fields: the path string
 * in slot 0, the extra options in slot 1 as a byte string wrapping a separately finished buffer,
 * and the trace ID string in slot 2. getRootAsJfsFileGetAclStatusRequestProto positions an
 * instance on a received buffer. After that, the accessors read fields in place and unpack copies
 * them into a JfsFileGetAclStatusRequest. pack works the other way: it creates all strings and the
 * nested byte string first, and only then opens the table through
 * createJfsFileGetAclStatusRequestProto. Null fields become offset 0 and read back as null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsFileGetAclStatusRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileGetAclStatusRequestProto getRootAsJfsFileGetAclStatusRequestProto(ByteBuffer _bb) { return getRootAsJfsFileGetAclStatusRequestProto(_bb, new JfsFileGetAclStatusRequestProto()); }
  /**
   * The int at the buffer's position is an offset relative to that position, so the table starts
   * at their sum; the call also leaves the caller's buffer in little-endian order.
   */
  public static JfsFileGetAclStatusRequestProto getRootAsJfsFileGetAclStatusRequestProto(ByteBuffer _bb, JfsFileGetAclStatusRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileGetAclStatusRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The nested options table lives inside the same buffer: __vector finds the first stored byte,
   * and __indirect follows the root offset written there.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Vtable entry 8 belongs to slot 2; a missing trace ID reads as null.
   */
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJfsFileGetAclStatusRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Three vtable slots are reserved to match the three add calls; the add order does not move a
    // field, since each add names its own slot.
    builder.startTable(3);
    JfsFileGetAclStatusRequestProto.addTraceID(builder, traceIDOffset);
    JfsFileGetAclStatusRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsFileGetAclStatusRequestProto.addPath(builder, pathOffset);
    return JfsFileGetAclStatusRequestProto.endJfsFileGetAclStatusRequestProto(builder);
  }

  public static void startJfsFileGetAclStatusRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  /**
   * Slot 2 maps to vtable entry 4 + 2 * 2 = 8, the entry that traceID reads.
   */
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJfsFileGetAclStatusRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileGetAclStatusRequestProto get(int j) { return get(new JfsFileGetAclStatusRequestProto(), j); }
    /**
     * __element(j) is where the j-th offset is stored, and __indirect turns it into the table
     * position.
     */
    public JfsFileGetAclStatusRequestProto get(JfsFileGetAclStatusRequestProto obj, int j) {  return obj.__assign(JfsFileGetAclStatusRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JfsFileGetAclStatusRequest unpack() {
    JfsFileGetAclStatusRequest _o = new JfsFileGetAclStatusRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites every field of _o, setting null for each field absent from the buffer.
   */
  public void unpackTo(JfsFileGetAclStatusRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileGetAclStatusRequest _o) {
    // A null request packs to offset 0 and writes nothing.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // the nested table is built in its own buffer and stored as a byte string
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // Placing the options' root offset at the start of the bytes is what lets
      // extraOptionsListAsJfsExtraOptionsList locate the table later.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the remaining bytes of the finished options buffer into builder as a
      // byte vector.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJfsFileGetAclStatusRequestProto(
      builder,
      _path,
      _extraOptionsList,
      _traceID);
  }
}
