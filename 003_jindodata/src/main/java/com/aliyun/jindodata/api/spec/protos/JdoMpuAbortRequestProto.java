/*
 * Reads and writes a request to abort a multipart upload in the FlatBuffers format. The request is
 * a table of four offset fields: path, uploadId, an extra-options list stored as a nested finished
 * buffer inside a byte string, and traceID. getRootAsJdoMpuAbortRequestProto positions a reader on
 * a buffer, and each accessor returns null when its field is absent. pack creates the strings and
 * nested buffer first, then builds the table through createJdoMpuAbortRequestProto. unpack maps
 * the fields back onto a JdoMpuAbortRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoMpuAbortRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuAbortRequestProto getRootAsJdoMpuAbortRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuAbortRequestProto(_bb, new JdoMpuAbortRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the 32-bit root offset found at
   * the current position to that position to locate the table.
   */
  public static JdoMpuAbortRequestProto getRootAsJdoMpuAbortRequestProto(ByteBuffer _bb, JdoMpuAbortRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuAbortRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable offset 6 is slot 1 (4 + 2 × 1), which addUploadId writes.
   */
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns the nested options buffer's raw bytes as text. The typed view follows below.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Jumps to the start of the byte vector, then follows the nested buffer's own root offset to
   * reach its table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoMpuAbortRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int uploadIdOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The table has four slots. Every field is a 4-byte offset, so the order of the adds does not
    // change padding, and each add names its slot explicitly.
    builder.startTable(4);
    JdoMpuAbortRequestProto.addTraceID(builder, traceIDOffset);
    JdoMpuAbortRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuAbortRequestProto.addUploadId(builder, uploadIdOffset);
    JdoMpuAbortRequestProto.addPath(builder, pathOffset);
    return JdoMpuAbortRequestProto.endJdoMpuAbortRequestProto(builder);
  }

  /**
   * To build manually, create all strings and the nested buffer, then call start, the add methods
   * and end, in that order.
   */
  public static void startJdoMpuAbortRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoMpuAbortRequestProto(FlatBufferBuilder builder) {
    // Returns the finished table's offset, for finish or for a parent table.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuAbortRequestProto get(int j) { return get(new JdoMpuAbortRequestProto(), j); }
    /**
     * Reads the relative offset at entry j and resolves it to the element table's absolute
     * position.
     */
    public JdoMpuAbortRequestProto get(JdoMpuAbortRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMpuAbortRequest unpack() {
    JdoMpuAbortRequest _o = new JdoMpuAbortRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuAbortRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options list stays null.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuAbortRequest _o) {
    // A null request packs to 0, which counts as an absent field if nested.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder finishes the options list into a standalone buffer with its own root
      // offset. Those bytes are copied in as a byte vector, which is the shape
      // extraOptionsListAsJdoExtraOptionsList decodes.
      com.aliyun.jindodata.fb.FlatBufferBuilder extraOptionsListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // All offsets are ready before the table opens. A field given 0 is omitted.
    return createJdoMpuAbortRequestProto(
      builder,
      _path,
      _uploadId,
      _extraOptionsList,
      _traceID);
  }
}
