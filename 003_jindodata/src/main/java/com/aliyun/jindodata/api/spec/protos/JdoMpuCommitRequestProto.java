/*
 * Reads and writes a request to commit a multipart upload in the FlatBuffers format. The request
 * is a table of five offset fields: path, uploadId, an object part list, an extra-options list,
 * and traceID. Both lists travel as complete finished buffers nested inside byte vectors. Readers
 * start at getRootAsJdoMpuCommitRequestProto, and each accessor returns null when its field is
 * absent. pack serializes each string and nested buffer before createJdoMpuCommitRequestProto
 * opens the table, and unpack copies everything into a JdoMpuCommitRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoMpuCommitRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCommitRequestProto getRootAsJdoMpuCommitRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuCommitRequestProto(_bb, new JdoMpuCommitRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then reads the 32-bit root offset at the
   * current position and adds that position to find the table.
   */
  public static JdoMpuCommitRequestProto getRootAsJdoMpuCommitRequestProto(ByteBuffer _bb, JdoMpuCommitRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuCommitRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Offset 6 maps to slot 1, since vtable offset = 4 + 2 × slot.
   */
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Slot 2. Returns the nested part list's raw bytes as a string;
   * objectPartListAsJdoObjectPartList reads the same bytes as a table.
   */
  public String objectPartList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectPartListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer objectPartListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoObjectPartListProto objectPartListAsJdoObjectPartList() { return objectPartListAsJdoObjectPartList(new JdoObjectPartListProto()); }
  /**
   * The vector start holds the nested buffer's root offset. __indirect resolves it to the part
   * list table, which is read in place within this buffer.
   */
  public JdoObjectPartListProto objectPartListAsJdoObjectPartList(JdoObjectPartListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reads slot 3 with the same nested-buffer layout as the part list.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoMpuCommitRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int uploadIdOffset,
      int objectPartListOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // The table has five slots. All fields are 4-byte offsets, so the add order does not affect
    // padding, and each add names its own slot.
    builder.startTable(5);
    JdoMpuCommitRequestProto.addTraceID(builder, traceIDOffset);
    JdoMpuCommitRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuCommitRequestProto.addObjectPartList(builder, objectPartListOffset);
    JdoMpuCommitRequestProto.addUploadId(builder, uploadIdOffset);
    JdoMpuCommitRequestProto.addPath(builder, pathOffset);
    return JdoMpuCommitRequestProto.endJdoMpuCommitRequestProto(builder);
  }

  /**
   * When building manually, finish all strings and nested buffers before this call, because no
   * other object may be created while the table is open.
   */
  public static void startJdoMpuCommitRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addObjectPartList(FlatBufferBuilder builder, int objectPartListOffset) { builder.addOffset(2, objectPartListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoMpuCommitRequestProto(FlatBufferBuilder builder) {
    // endTable emits the vtable and returns the table offset, for finish or for a parent.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCommitRequestProto get(int j) { return get(new JdoMpuCommitRequestProto(), j); }
    /**
     * Resolves the relative offset stored in entry j to the element table's absolute position.
     */
    public JdoMpuCommitRequestProto get(JdoMpuCommitRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMpuCommitRequest unpack() {
    JdoMpuCommitRequest _o = new JdoMpuCommitRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuCommitRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoObjectPartListProto _oObjectPartList = objectPartListAsJdoObjectPartList();
    // A missing part list stays null rather than becoming an empty list.
    _o.setObjectPartList(_oObjectPartList != null ? _oObjectPartList.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuCommitRequest _o) {
    // A null request packs to 0, which a parent treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _objectPartList = 0;
    // Each list gets its own builder and is finished into a standalone buffer with its own root
    // offset. Its bytes are then copied into this builder as a byte vector, so
    // objectPartListAsJdoObjectPartList finds the root offset at the vector start.
    if (_o.getObjectPartList() != null) {
      com.aliyun.jindodata.fb.FlatBufferBuilder objectPartListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int objectPartListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoObjectPartListProto.pack(objectPartListBuilder, _o.getObjectPartList());
      objectPartListBuilder.finish(objectPartListBuilderOffset);
      java.nio.ByteBuffer objectPartListBuffer = objectPartListBuilder.dataBuffer();
      _objectPartList = builder.createString(objectPartListBuffer);
    }
    int _extraOptionsList = 0;
    // Same treatment as the part list, using a second builder so the two nested buffers stay
    // independent.
    if (_o.getExtraOptionsList() != null) {
      com.aliyun.jindodata.fb.FlatBufferBuilder extraOptionsListBuilder = com.aliyun.jindodata.fb.FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      java.nio.ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Every child offset exists now, so the table can be built. Null fields pass 0 and are not
    // stored.
    return createJdoMpuCommitRequestProto(
      builder,
      _path,
      _uploadId,
      _objectPartList,
      _extraOptionsList,
      _traceID);
  }
}
