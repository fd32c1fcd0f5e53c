/*
 * Maps a three-string request (job ID, continuation token, trace ID) onto a flat-buffer table and
 * back to JdoGetBatchJobResultRequest. pack turns each non-null string into a builder string
 * before the table is started, because strings cannot be created while a table is open, and then
 * fills the three slots. The getRootAs methods locate the table inside a received buffer. unpackTo
 * then reads each slot, giving null for any that was left out.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetBatchJobResultRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetBatchJobResultRequestProto getRootAsJdoGetBatchJobResultRequestProto(ByteBuffer _bb) { return getRootAsJdoGetBatchJobResultRequestProto(_bb, new JdoGetBatchJobResultRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the stored root offset to the
   * current position; position 0 holding 24 puts the table at 24.
   */
  public static JdoGetBatchJobResultRequestProto getRootAsJdoGetBatchJobResultRequestProto(ByteBuffer _bb, JdoGetBatchJobResultRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetBatchJobResultRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entries 4, 6 and 8 are slots 0, 1 and 2; when __offset returns 0 the field was never
   * written, so null is returned.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view over the stored UTF-8 bytes without decoding them, or null when the slot is
   * absent.
   */
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Positions the caller-supplied buffer over those same bytes instead of making a new view.
   */
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String continuationToken() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer continuationTokenAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer continuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetBatchJobResultRequestProto(FlatBufferBuilder builder,
      int jobIdOffset,
      int continuationTokenOffset,
      int traceIDOffset) {
    builder.startTable(3);
    // All three fields are 4-byte offsets, so the reverse add order has no effect on padding;
    // readers find each field by slot index.
    JdoGetBatchJobResultRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetBatchJobResultRequestProto.addContinuationToken(builder, continuationTokenOffset);
    JdoGetBatchJobResultRequestProto.addJobId(builder, jobIdOffset);
    return JdoGetBatchJobResultRequestProto.endJdoGetBatchJobResultRequestProto(builder);
  }

  public static void startJdoGetBatchJobResultRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0 matches the default, so the slot is left out and jobId() then returns null.
   */
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addContinuationToken(FlatBufferBuilder builder, int continuationTokenOffset) { builder.addOffset(1, continuationTokenOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  public static int endJdoGetBatchJobResultRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetBatchJobResultRequestProto get(int j) { return get(new JdoGetBatchJobResultRequestProto(), j); }
    /**
     * Follows the element's relative offset with __indirect and points the given object at the
     * resulting table.
     */
    public JdoGetBatchJobResultRequestProto get(JdoGetBatchJobResultRequestProto obj, int j) {  return obj.__assign(JdoGetBatchJobResultRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetBatchJobResultRequest unpack() {
    JdoGetBatchJobResultRequest _o = new JdoGetBatchJobResultRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetBatchJobResultRequest _o) {
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oContinuationToken = continuationToken();
    _o.setContinuationToken(_oContinuationToken);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetBatchJobResultRequest _o) {
    // Returning 0 for null lets a parent record the field as absent.
    if (_o == null) return 0;
    // A null string becomes offset 0, which keeps the slot absent so unpackTo restores null rather
    // than an empty string.
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _continuationToken = _o.getContinuationToken() == null ? 0 : builder.createString(_o.getContinuationToken());
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetBatchJobResultRequestProto(
      builder,
      _jobId,
      _continuationToken,
      _traceID);
  }
}
