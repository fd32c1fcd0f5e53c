/*
 * Reads and writes the batch file-status reply as a FlatBuffers table over a little-endian
 * ByteBuffer, and converts it to and from JdoGetFileStatusBatchReply. Readers find each field
 * through the vtable: state, jobId, nextContinuationToken, truncated and resultList sit in slots 0
 * to 4, at vtable offsets 4, 6, 8, 10 and 12. The result list is not an inline table. It is a
 * complete, separately finished buffer whose bytes are stored as a byte vector and read back
 * through its own root offset. pack builds every string and the nested buffer first, then opens
 * the table and adds the field offsets.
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
public final class JdoGetFileStatusBatchReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusBatchReplyProto getRootAsJdoGetFileStatusBatchReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusBatchReplyProto(_bb, new JdoGetFileStatusBatchReplyProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position; a buffer at position 0 holding 16 puts the table at byte 16. It also forces
   * little-endian order on the caller's buffer.
   */
  public static JdoGetFileStatusBatchReplyProto getRootAsJdoGetFileStatusBatchReplyProto(ByteBuffer _bb, JdoGetFileStatusBatchReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusBatchReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String state() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer stateInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jobId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String nextContinuationToken() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextContinuationTokenAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextContinuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Any non-zero byte reads as true, and an absent field reads as false, which matches the builder
   * default.
   */
  public boolean truncated() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Overwrites the byte in place only when it exists. addTruncated skips a false value under
   * default builder settings, so for a reply packed with truncated false this returns false and
   * leaves the buffer unchanged.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated ? 1 : 0)); return true; } else { return false; } }
  /**
   * Returns the nested result-list buffer's raw bytes decoded as a string;
   * resultListAsJdoGetFileStatusBatchResultInfoList gives the structured view.
   */
  public String resultList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer resultListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoGetFileStatusBatchResultInfoListProto resultListAsJdoGetFileStatusBatchResultInfoList() { return resultListAsJdoGetFileStatusBatchResultInfoList(new JdoGetFileStatusBatchResultInfoListProto()); }
  /**
   * __vector(o) points at the first byte of the embedded buffer, and __indirect adds the root
   * offset stored there, giving the nested table's position inside the same ByteBuffer.
   */
  public JdoGetFileStatusBatchResultInfoListProto resultListAsJdoGetFileStatusBatchResultInfoList(JdoGetFileStatusBatchResultInfoListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileStatusBatchReplyProto(FlatBufferBuilder builder,
      int stateOffset,
      int jobIdOffset,
      int nextContinuationTokenOffset,
      boolean truncated,
      int resultListOffset) {
    // The four 4-byte offsets go in before the 1-byte flag, so the wider values are laid down
    // first. The slot number in each add method, not this order, fixes the vtable entry.
    builder.startTable(5);
    JdoGetFileStatusBatchReplyProto.addResultList(builder, resultListOffset);
    JdoGetFileStatusBatchReplyProto.addNextContinuationToken(builder, nextContinuationTokenOffset);
    JdoGetFileStatusBatchReplyProto.addJobId(builder, jobIdOffset);
    JdoGetFileStatusBatchReplyProto.addState(builder, stateOffset);
    JdoGetFileStatusBatchReplyProto.addTruncated(builder, truncated);
    return JdoGetFileStatusBatchReplyProto.endJdoGetFileStatusBatchReplyProto(builder);
  }

  public static void startJdoGetFileStatusBatchReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(0, stateOffset, 0); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(1, jobIdOffset, 0); }
  public static void addNextContinuationToken(FlatBufferBuilder builder, int nextContinuationTokenOffset) { builder.addOffset(2, nextContinuationTokenOffset, 0); }
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(3, truncated, false); }
  public static void addResultList(FlatBufferBuilder builder, int resultListOffset) { builder.addOffset(4, resultListOffset, 0); }
  public static int endJdoGetFileStatusBatchReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusBatchReplyProto get(int j) { return get(new JdoGetFileStatusBatchReplyProto(), j); }
    public JdoGetFileStatusBatchReplyProto get(JdoGetFileStatusBatchReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusBatchReply unpack() {
    JdoGetFileStatusBatchReply _o = new JdoGetFileStatusBatchReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusBatchReply _o) {
    String _oState = state();
    _o.setState(_oState);
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oNextContinuationToken = nextContinuationToken();
    _o.setNextContinuationToken(_oNextContinuationToken);
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    JdoGetFileStatusBatchResultInfoListProto _oResultList = resultListAsJdoGetFileStatusBatchResultInfoList();
    _o.setResultList(_oResultList != null ? _oResultList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusBatchReply _o) {
    if (_o == null) return 0;
    // A null string stays at offset 0, which addOffset omits, so it unpacks as null again.
    int _state = _o.getState() == null ? 0 : builder.createString(_o.getState());
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _nextContinuationToken = _o.getNextContinuationToken() == null ? 0 : builder.createString(_o.getNextContinuationToken());
    int _resultList = 0;
    if (_o.getResultList() != null) {
      // The result list is serialized into its own builder and finished so that it carries a root
      // offset. Its data bytes are then copied into this builder as a byte vector, and this must
      // happen before the outer table is started.
      FlatBufferBuilder resultListBuilder = FlatBufferBuilderFactory.getBuilder();
      resultListBuilder.finish(JdoGetFileStatusBatchResultInfoListProto.pack(resultListBuilder, _o.getResultList()));
      ByteBuffer resultListBuffer = resultListBuilder.dataBuffer();
      _resultList = builder.createString(resultListBuffer);
    }
    return createJdoGetFileStatusBatchReplyProto(
      builder,
      _state,
      _jobId,
      _nextContinuationToken,
      _o.getTruncated(),
      _resultList);
  }
}
