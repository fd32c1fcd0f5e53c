/*
 * Serializes and reads the finalize-file reply as a FlatBuffers table of seven string-typed fields
 * and converts it to and from JdoFinalizeFileReply. Six fields are ordinary strings; the seventh,
 * objectPartList, is a byte string that carries a complete, separately finished FlatBuffers buffer
 * for a JdoObjectPartListProto, read back in place through objectPartListAsJdoObjectPartList. pack
 * builds all strings and that nested buffer first and then writes the table with
 * createJdoFinalizeFileReplyProto, because strings must exist in the builder before the table that
 * references them is started.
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
public final class JdoFinalizeFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFinalizeFileReplyProto getRootAsJdoFinalizeFileReplyProto(ByteBuffer _bb) { return getRootAsJdoFinalizeFileReplyProto(_bb, new JdoFinalizeFileReplyProto()); }
  /**
   * The buffer's order is switched to little-endian in place, and the root table is found at its
   * current position plus the 32-bit offset stored there.
   */
  public static JdoFinalizeFileReplyProto getRootAsJdoFinalizeFileReplyProto(ByteBuffer _bb, JdoFinalizeFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFinalizeFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field i is read from vtable entry 4 + 2*i, so requestId (field 0) uses 4 and objectPartList
   * (field 6) uses 16; a missing field returns null.
   */
  public String requestId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view over just the UTF-8 bytes of the field, avoiding a String decode; the 1 is the
   * byte size of each element.
   */
  public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String etag() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer etagAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer etagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String crc64() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer crc64AsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer crc64InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String clientCrc64() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer clientCrc64AsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer clientCrc64InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String versionId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String uploadId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  /**
   * Decodes the nested buffer's raw bytes as if they were text, so this is only meaningful for
   * inspection; structured access goes through objectPartListAsJdoObjectPartList.
   */
  public String objectPartList() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectPartListAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer objectPartListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public JdoObjectPartListProto objectPartListAsJdoObjectPartList() { return objectPartListAsJdoObjectPartList(new JdoObjectPartListProto()); }
  /**
   * The nested buffer was finished with its root offset in its first 4 bytes, so __indirect at the
   * start of the byte vector lands on the nested root table inside this same ByteBuffer, without
   * copying.
   */
  public JdoObjectPartListProto objectPartListAsJdoObjectPartList(JdoObjectPartListProto obj) { int o = __offset(16); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoFinalizeFileReplyProto(FlatBufferBuilder builder,
      int requestIdOffset,
      int etagOffset,
      int crc64Offset,
      int clientCrc64Offset,
      int versionIdOffset,
      int uploadIdOffset,
      int objectPartListOffset) {
    // Each add call names its slot explicitly, so calling them from field 6 down to field 0 still
    // stores each value in its own slot.
    builder.startTable(7);
    JdoFinalizeFileReplyProto.addObjectPartList(builder, objectPartListOffset);
    JdoFinalizeFileReplyProto.addUploadId(builder, uploadIdOffset);
    JdoFinalizeFileReplyProto.addVersionId(builder, versionIdOffset);
    JdoFinalizeFileReplyProto.addClientCrc64(builder, clientCrc64Offset);
    JdoFinalizeFileReplyProto.addCrc64(builder, crc64Offset);
    JdoFinalizeFileReplyProto.addEtag(builder, etagOffset);
    JdoFinalizeFileReplyProto.addRequestId(builder, requestIdOffset);
    return JdoFinalizeFileReplyProto.endJdoFinalizeFileReplyProto(builder);
  }

  public static void startJdoFinalizeFileReplyProto(FlatBufferBuilder builder) { builder.startTable(7); }
  public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(0, requestIdOffset, 0); }
  public static void addEtag(FlatBufferBuilder builder, int etagOffset) { builder.addOffset(1, etagOffset, 0); }
  public static void addCrc64(FlatBufferBuilder builder, int crc64Offset) { builder.addOffset(2, crc64Offset, 0); }
  public static void addClientCrc64(FlatBufferBuilder builder, int clientCrc64Offset) { builder.addOffset(3, clientCrc64Offset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(4, versionIdOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(5, uploadIdOffset, 0); }
  /**
   * Slot 6 stores an offset to a byte string, not to a table, matching how pack encodes the part
   * list.
   */
  public static void addObjectPartList(FlatBufferBuilder builder, int objectPartListOffset) { builder.addOffset(6, objectPartListOffset, 0); }
  public static int endJdoFinalizeFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFinalizeFileReplyProto get(int j) { return get(new JdoFinalizeFileReplyProto(), j); }
    public JdoFinalizeFileReplyProto get(JdoFinalizeFileReplyProto obj, int j) {  return obj.__assign(JdoFinalizeFileReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoFinalizeFileReply unpack() {
    JdoFinalizeFileReply _o = new JdoFinalizeFileReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each string field that is absent unpacks to null; the part list is unpacked only when the
   * nested buffer is present.
   */
  public void unpackTo(JdoFinalizeFileReply _o) {
    String _oRequestId = requestId();
    _o.setRequestId(_oRequestId);
    String _oEtag = etag();
    _o.setEtag(_oEtag);
    String _oCrc64 = crc64();
    _o.setCrc64(_oCrc64);
    String _oClientCrc64 = clientCrc64();
    _o.setClientCrc64(_oClientCrc64);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoObjectPartListProto _oObjectPartList = objectPartListAsJdoObjectPartList();
    _o.setObjectPartList(_oObjectPartList != null ? _oObjectPartList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoFinalizeFileReply _o) {
    if (_o == null) return 0;
    // A null value becomes offset 0, which the add methods drop, so the field is absent when read
    // back.
    int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
    int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
    int _crc64 = _o.getCrc64() == null ? 0 : builder.createString(_o.getCrc64());
    int _clientCrc64 = _o.getClientCrc64() == null ? 0 : builder.createString(_o.getClientCrc64());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _objectPartList = 0;
    if (_o.getObjectPartList() != null) {
      // The part list is packed into a second builder from FlatBufferBuilderFactory rather than
      // into builder, so it forms a standalone buffer with its own root.
      FlatBufferBuilder objectPartListBuilder = FlatBufferBuilderFactory.getBuilder();
      int objectPartListBuilderOffset = JdoObjectPartListProto.pack(objectPartListBuilder, _o.getObjectPartList());
      // finish writes the root offset in front of the data; without it
      // objectPartListAsJdoObjectPartList would not find the nested root.
      objectPartListBuilder.finish(objectPartListBuilderOffset);
      java.nio.ByteBuffer objectPartListBuffer = objectPartListBuilder.dataBuffer();
      // The remaining bytes of the finished buffer are copied into this builder as a byte string,
      // which is what field 6 holds.
      _objectPartList = builder.createString(objectPartListBuffer);
    }
    return createJdoFinalizeFileReplyProto(
      builder,
      _requestId,
      _etag,
      _crc64,
      _clientCrc64,
      _versionId,
      _uploadId,
      _objectPartList);
  }
}
