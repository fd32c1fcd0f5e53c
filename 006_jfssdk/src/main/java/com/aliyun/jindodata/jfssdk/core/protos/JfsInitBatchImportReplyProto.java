/*
 * Reads and writes a FlatBuffers table of four optional strings and converts it to and from
 * JfsInitBatchImportReply. Each string sits in its own slot, 0 to 3, found through vtable offsets
 * 4, 6, 8 and 10. A string that was never written reads back as null, so a reply object with nulls
 * survives pack then unpack unchanged. pack creates all four strings first, then opens one table,
 * adds the offsets and closes it, returning an offset that the caller must still finish.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsInitBatchImportReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsInitBatchImportReplyProto getRootAsJfsInitBatchImportReplyProto(ByteBuffer _bb) { return getRootAsJfsInitBatchImportReplyProto(_bb, new JfsInitBatchImportReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the stored root offset to the
   * current position: position 0 with a stored value of 20 yields a table start of 20.
   */
  public static JfsInitBatchImportReplyProto getRootAsJfsInitBatchImportReplyProto(ByteBuffer _bb, JfsInitBatchImportReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsInitBatchImportReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null when slot 0 is absent; the AsByteBuffer and InByteBuffer forms give the raw
   * string bytes without building a String.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String manifestLocation() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer manifestLocationAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer manifestLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String errInfoLocation() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errInfoLocationAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errInfoLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Vtable offset 10 maps to slot 3, the same slot addDataLocation writes.
   */
  public String dataLocation() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dataLocationAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer dataLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJfsInitBatchImportReplyProto(FlatBufferBuilder builder,
      int jobIdOffset,
      int manifestLocationOffset,
      int errInfoLocationOffset,
      int dataLocationOffset) {
    // Fields are added from slot 3 down to slot 0. Each add names its slot, so reordering these
    // calls keeps the same layout, and a zero offset makes the builder skip that field.
    builder.startTable(4);
    JfsInitBatchImportReplyProto.addDataLocation(builder, dataLocationOffset);
    JfsInitBatchImportReplyProto.addErrInfoLocation(builder, errInfoLocationOffset);
    JfsInitBatchImportReplyProto.addManifestLocation(builder, manifestLocationOffset);
    JfsInitBatchImportReplyProto.addJobId(builder, jobIdOffset);
    return JfsInitBatchImportReplyProto.endJfsInitBatchImportReplyProto(builder);
  }

  public static void startJfsInitBatchImportReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addManifestLocation(FlatBufferBuilder builder, int manifestLocationOffset) { builder.addOffset(1, manifestLocationOffset, 0); }
  public static void addErrInfoLocation(FlatBufferBuilder builder, int errInfoLocationOffset) { builder.addOffset(2, errInfoLocationOffset, 0); }
  public static void addDataLocation(FlatBufferBuilder builder, int dataLocationOffset) { builder.addOffset(3, dataLocationOffset, 0); }
  public static int endJfsInitBatchImportReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    /**
     * Binds this view to a vector of table offsets, and get then follows element j's offset to a
     * table. With 4-byte elements, j = 2 reads the offset 8 bytes past the vector start.
     */
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsInitBatchImportReplyProto get(int j) { return get(new JfsInitBatchImportReplyProto(), j); }
    public JfsInitBatchImportReplyProto get(JfsInitBatchImportReplyProto obj, int j) {  return obj.__assign(JfsInitBatchImportReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsInitBatchImportReply unpack() {
    JfsInitBatchImportReply _o = new JfsInitBatchImportReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsInitBatchImportReply _o) {
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oManifestLocation = manifestLocation();
    _o.setManifestLocation(_oManifestLocation);
    String _oErrInfoLocation = errInfoLocation();
    _o.setErrInfoLocation(_oErrInfoLocation);
    String _oDataLocation = dataLocation();
    _o.setDataLocation(_oDataLocation);
  }

  public static int pack(FlatBufferBuilder builder, JfsInitBatchImportReply _o) {
    if (_o == null) return 0;
    // A null string becomes offset 0, which the table builder omits, so the field reads back as
    // null rather than as an empty string.
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _manifestLocation = _o.getManifestLocation() == null ? 0 : builder.createString(_o.getManifestLocation());
    int _errInfoLocation = _o.getErrInfoLocation() == null ? 0 : builder.createString(_o.getErrInfoLocation());
    int _dataLocation = _o.getDataLocation() == null ? 0 : builder.createString(_o.getDataLocation());
    return createJfsInitBatchImportReplyProto(
      builder,
      _jobId,
      _manifestLocation,
      _errInfoLocation,
      _dataLocation);
  }
}
