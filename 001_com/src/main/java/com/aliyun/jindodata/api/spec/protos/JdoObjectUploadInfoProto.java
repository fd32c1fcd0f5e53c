/*
 * Reads and writes a two-string table inside a little-endian byte buffer, and converts it to and
 * from the plain JdoObjectUploadInfo holder. Reading starts at getRootAsJdoObjectUploadInfoProto,
 * which places a reusable accessor on the root table. key() and uploadId() then look up their
 * slots lazily, and each read decodes a fresh String. Writing goes the other way: pack creates
 * both strings first, then createJdoObjectUploadInfoProto opens, fills and closes the table and
 * returns its offset for a parent or for finish.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for one pending multipart upload: object key and upload ID.
 */
@SuppressWarnings("unused")
public final class JdoObjectUploadInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectUploadInfoProto getRootAsJdoObjectUploadInfoProto(ByteBuffer _bb) { return getRootAsJdoObjectUploadInfoProto(_bb, new JdoObjectUploadInfoProto()); }
  /**
   * The int at the buffer's current position is the root table's offset from that position, so a
   * buffer at position 8 holding 12 there puts the table at byte 20. Little-endian order is forced
   * because the format stores every scalar that way.
   */
  public static JdoObjectUploadInfoProto getRootAsJdoObjectUploadInfoProto(ByteBuffer _bb, JdoObjectUploadInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectUploadInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot offset 4 is field 0 in the vtable. __offset returns 0 when the writer left the field out,
   * and that is how a null key round-trips.
   */
  public String key() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  /**
   * The slot a value lands in comes from the first argument of addOffset, not from call order, so
   * adding the upload ID before the key does not swap them.
   */
  public static int createJdoObjectUploadInfoProto(FlatBufferBuilder builder,
      int keyOffset,
      int upload_idOffset) {
    builder.startTable(2);
    JdoObjectUploadInfoProto.addUploadId(builder, upload_idOffset);
    JdoObjectUploadInfoProto.addKey(builder, keyOffset);
    return JdoObjectUploadInfoProto.endJdoObjectUploadInfoProto(builder);
  }

  public static void startJdoObjectUploadInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(0, keyOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static int endJdoObjectUploadInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectUploadInfoProto get(int j) { return get(new JdoObjectUploadInfoProto(), j); }
    public JdoObjectUploadInfoProto get(JdoObjectUploadInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoObjectUploadInfo unpack() {
    JdoObjectUploadInfo _o = new JdoObjectUploadInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjectUploadInfo _o) {
    String _oKey = key();
    _o.setKey(_oKey);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectUploadInfo _o) {
    if (_o == null) return 0;
    // Both strings must be written before startTable, because the builder cannot place an object
    // while a table is open. A null key becomes offset 0, which addOffset skips as the default.
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    return createJdoObjectUploadInfoProto(
      builder,
      _key,
      _uploadId);
  }
}
