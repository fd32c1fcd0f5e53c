/*
 * Reads and writes the batch rename reply as a FlatBuffers table of five fields: three strings, a
 * truncation flag and a nested result list. It converts the table to and from the
 * JdoRenameBatchReply holder. getRootAsJdoRenameBatchReplyProto positions an accessor over a
 * received buffer, and each getter returns a default when its field is absent. On the way out,
 * pack builds every string and the nested list first, then createJdoRenameBatchReplyProto writes
 * the table in one pass.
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
public final class JdoRenameBatchReplyProto extends Table {
  /**
   * Refers to the runtime's version marker, so a mismatched runtime fails when this is linked, not
   * later while decoding.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameBatchReplyProto getRootAsJdoRenameBatchReplyProto(ByteBuffer _bb) { return getRootAsJdoRenameBatchReplyProto(_bb, new JdoRenameBatchReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the int at the current position
   * to that position to reach the root table. For example, position 0 with a stored value of 16
   * gives table start 16.
   */
  public static JdoRenameBatchReplyProto getRootAsJdoRenameBatchReplyProto(ByteBuffer _bb, JdoRenameBatchReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameBatchReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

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
   * Slot 10 is field 3. Any nonzero byte reads as true, and an absent field reads as false.
   */
  public boolean truncated() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Only a stored flag can be changed in place. A false flag written with its default of false is
   * usually omitted, so this call returns false and leaves the buffer unchanged.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated ? 1 : 0)); return true; } else { return false; } }
  public String resultList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer resultListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoRenameBatchResultInfoListProto resultListAsJdoRenameBatchResultInfoList() { return resultListAsJdoRenameBatchResultInfoList(new JdoRenameBatchResultInfoListProto()); }
  /**
   * The result list sits in a byte vector as its own finished buffer. __vector finds the bytes and
   * __indirect follows their root offset, so no copy is made.
   */
  public JdoRenameBatchResultInfoListProto resultListAsJdoRenameBatchResultInfoList(JdoRenameBatchResultInfoListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRenameBatchReplyProto(FlatBufferBuilder builder,
      int stateOffset,
      int jobIdOffset,
      int nextContinuationTokenOffset,
      boolean truncated,
      int resultListOffset) {
    // Offsets and strings must be created before this call, since a table cannot hold a new object
    // while it is open. The 4-byte offsets are added before the 1-byte flag to keep padding small.
    builder.startTable(5);
    JdoRenameBatchReplyProto.addResultList(builder, resultListOffset);
    JdoRenameBatchReplyProto.addNextContinuationToken(builder, nextContinuationTokenOffset);
    JdoRenameBatchReplyProto.addJobId(builder, jobIdOffset);
    JdoRenameBatchReplyProto.addState(builder, stateOffset);
    JdoRenameBatchReplyProto.addTruncated(builder, truncated);
    return JdoRenameBatchReplyProto.endJdoRenameBatchReplyProto(builder);
  }

  public static void startJdoRenameBatchReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(0, stateOffset, 0); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(1, jobIdOffset, 0); }
  public static void addNextContinuationToken(FlatBufferBuilder builder, int nextContinuationTokenOffset) { builder.addOffset(2, nextContinuationTokenOffset, 0); }
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(3, truncated, false); }
  public static void addResultList(FlatBufferBuilder builder, int resultListOffset) { builder.addOffset(4, resultListOffset, 0); }
  public static int endJdoRenameBatchReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Gives access to a vector of reply tables. Element j holds a relative offset that __indirect
   * turns into the table position.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameBatchReplyProto get(int j) { return get(new JdoRenameBatchReplyProto(), j); }
    public JdoRenameBatchReplyProto get(JdoRenameBatchReplyProto obj, int j) {  return obj.__assign(JdoRenameBatchReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRenameBatchReply unpack() {
    JdoRenameBatchReply _o = new JdoRenameBatchReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenameBatchReply _o){
    String _oState = state();
    _o.setState(_oState);
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oNextContinuationToken = nextContinuationToken();
    _o.setNextContinuationToken(_oNextContinuationToken);
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    JdoRenameBatchResultInfoListProto _oResultList = resultListAsJdoRenameBatchResultInfoList();
    // An absent result list stays null on the holder.
    _o.setResultList(_oResultList == null ? null : _oResultList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameBatchReply _o) {
    // Returning 0 lets a table that contains this one leave the field out.
    if (_o == null) return 0;
    int _state = _o.getState() == null ? 0 : builder.createString(_o.getState());
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _nextContinuationToken = _o.getNextContinuationToken() == null ? 0 : builder.createString(_o.getNextContinuationToken());
    int _resultList = 0;
    if (_o.getResultList() != null) {
        // The result list is packed into a separate builder and finished there. Its bytes are then
        // copied into the outer builder as a byte vector at offset _resultList.
        FlatBufferBuilder resultListBuilder = FlatBufferBuilderFactory.getBuilder();
        int resultListBuilderOffset = JdoRenameBatchResultInfoListProto.pack(resultListBuilder, _o.getResultList());
        resultListBuilder.finish(resultListBuilderOffset);
        ByteBuffer resultListBuffer = resultListBuilder.dataBuffer();
        _resultList = builder.createString(resultListBuffer);
    }
    return createJdoRenameBatchReplyProto(
      builder,
      _state,
      _jobId,
      _nextContinuationToken,
      _o.getTruncated(),
      _resultList);
  }
}
