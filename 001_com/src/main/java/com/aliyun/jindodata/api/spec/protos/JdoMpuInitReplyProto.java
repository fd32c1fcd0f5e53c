/*
 * Reads and writes a one-field FlatBuffers table that holds an upload ID string. To read, a caller
 * calls getRootAs on a finished buffer, then calls uploadId, or calls unpack to copy the value
 * into a JdoMpuInitReply. To write, a caller calls pack. It creates the string first and opens the
 * table afterwards, because the builder cannot write a string while a table is open. A null upload
 * ID packs as offset 0, which addOffset drops, and reading an absent field returns null, so null
 * survives the round trip.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a multipart-upload init reply: the new upload ID.
 */
@SuppressWarnings("unused")
public final class JdoMpuInitReplyProto extends Table {
  /**
   * Links against a method that exists only in a matching runtime, so a mismatch fails with a
   * linkage error the first time this is called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuInitReplyProto getRootAsJdoMpuInitReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuInitReplyProto(_bb, new JdoMpuInitReplyProto()); }
  /**
   * Forces little-endian order on the caller's own buffer, then adds the root offset stored at its
   * position to that position; a buffer at position 8 holding 16 gives a table at 24.
   */
  public static JdoMpuInitReplyProto getRootAsJdoMpuInitReplyProto(ByteBuffer _bb, JdoMpuInitReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuInitReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0 (slot = 4 + 2 × index); an offset of 0 means the field is absent.
   */
  public String uploadId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoMpuInitReplyProto(FlatBufferBuilder builder,
      int upload_idOffset) {
    builder.startTable(1);
    JdoMpuInitReplyProto.addUploadId(builder, upload_idOffset);
    return JdoMpuInitReplyProto.endJdoMpuInitReplyProto(builder);
  }

  public static void startJdoMpuInitReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(0, uploadIdOffset, 0); }
  public static int endJdoMpuInitReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuInitReplyProto get(int j) { return get(new JdoMpuInitReplyProto(), j); }
    public JdoMpuInitReplyProto get(JdoMpuInitReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuInitReply unpack() {
    JdoMpuInitReply _o = new JdoMpuInitReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuInitReply _o) {
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuInitReply _o) {
    if (_o == null) return 0;
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    return createJdoMpuInitReplyProto(
      builder,
      _uploadId);
  }
}
