/*
 * Maps the batch-remove reply to a five-slot FlatBuffers table and back. State, job ID and
 * continuation token are strings, truncated is a one-byte boolean, and the result list is a byte
 * vector that holds a separately finished nested buffer. Accessors read slots relative to the
 * position that getRootAs or Vector.get sets, and unpack copies them into a JdoRemoveBatchReply.
 * pack creates every string and the nested buffer before createJdoRemoveBatchReplyProto opens the
 * table, because building other objects inside an open table is not allowed.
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
public final class JdoRemoveBatchReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveBatchReplyProto getRootAsJdoRemoveBatchReplyProto(ByteBuffer _bb) { return getRootAsJdoRemoveBatchReplyProto(_bb, new JdoRemoveBatchReplyProto()); }
  /**
   * Forces little-endian order on the passed buffer and adds the root offset stored at its
   * position to that position. For example, position 0 holding 20 gives a table at 20.
   */
  public static JdoRemoveBatchReplyProto getRootAsJdoRemoveBatchReplyProto(ByteBuffer _bb, JdoRemoveBatchReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveBatchReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset returns 0 for a slot absent from the vtable, giving null. Offsets 4 through 12 are
   * slots 0 through 4, computed as 4 + 2 * slot.
   */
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
   * An absent slot reads as false, which is also the default that addTruncated skips, so a packed
   * false usually leaves no slot at all.
   */
  public boolean truncated() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the slot exists. If false was skipped at pack time, this returns
   * false and the buffer stays unchanged, even when asked to set true.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated ? 1 : 0)); return true; } else { return false; } }
  public String resultList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer resultListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoRemoveBatchResultInfoListProto resultListAsJdoRemoveBatchResultInfoList() { return resultListAsJdoRemoveBatchResultInfoList(new JdoRemoveBatchResultInfoListProto()); }
  /**
   * Vector data begins with the nested buffer's root offset, which __indirect follows to the
   * nested table inside the same bb. The result is null when slot 4 is absent.
   */
  public JdoRemoveBatchResultInfoListProto resultListAsJdoRemoveBatchResultInfoList(JdoRemoveBatchResultInfoListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRemoveBatchReplyProto(FlatBufferBuilder builder,
      int stateOffset,
      int jobIdOffset,
      int nextContinuationTokenOffset,
      boolean truncated,
      int resultListOffset) {
    // The boolean is added after the four-byte offsets, which is the size-descending order the
    // FlatBuffers generator uses to limit padding. Slot numbers decide where each field is read,
    // and offsets of 0 are skipped as defaults.
    builder.startTable(5);
    JdoRemoveBatchReplyProto.addResultList(builder, resultListOffset);
    JdoRemoveBatchReplyProto.addNextContinuationToken(builder, nextContinuationTokenOffset);
    JdoRemoveBatchReplyProto.addJobId(builder, jobIdOffset);
    JdoRemoveBatchReplyProto.addState(builder, stateOffset);
    JdoRemoveBatchReplyProto.addTruncated(builder, truncated);
    return JdoRemoveBatchReplyProto.endJdoRemoveBatchReplyProto(builder);
  }

  public static void startJdoRemoveBatchReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(0, stateOffset, 0); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(1, jobIdOffset, 0); }
  public static void addNextContinuationToken(FlatBufferBuilder builder, int nextContinuationTokenOffset) { builder.addOffset(2, nextContinuationTokenOffset, 0); }
  /**
   * Passing false as the default means a false value is not written unless the builder forces
   * defaults.
   */
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(3, truncated, false); }
  public static void addResultList(FlatBufferBuilder builder, int resultListOffset) { builder.addOffset(4, resultListOffset, 0); }
  public static int endJdoRemoveBatchReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveBatchReplyProto get(int j) { return get(new JdoRemoveBatchReplyProto(), j); }
    public JdoRemoveBatchReplyProto get(JdoRemoveBatchReplyProto obj, int j) {  return obj.__assign(JdoRemoveBatchReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveBatchReply unpack() {
    JdoRemoveBatchReply _o = new JdoRemoveBatchReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoRemoveBatchReply _o) {
    String _oState = state();
    _o.setState(_oState);
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oNextContinuationToken = nextContinuationToken();
    _o.setNextContinuationToken(_oNextContinuationToken);
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    JdoRemoveBatchResultInfoListProto _oResultList = resultListAsJdoRemoveBatchResultInfoList();
    // A present slot is unpacked into its own object; an absent one leaves the list null.
    _o.setResultList(_oResultList == null ? null : _oResultList.unpack());
  }

  public static int pack(FlatBufferBuilder builder, JdoRemoveBatchReply _o) {
    // A null reply yields offset 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _state = _o.getState() == null ? 0 : builder.createString(_o.getState());
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _nextContinuationToken = _o.getNextContinuationToken() == null ? 0 : builder.createString(_o.getNextContinuationToken());
    int _resultList = 0;
    {
      if (_o.getResultList() != null) {
        // The result list is packed into its own builder and finished, so the bytes carry a
        // leading root offset. createString then copies them into this builder as a byte vector,
        // which resultListAsJdoRemoveBatchResultInfoList follows back to the nested table.
        FlatBufferBuilder resultListBuilder = FlatBufferBuilderFactory.getBuilder();
        int resultListBuilderOffset = JdoRemoveBatchResultInfoListProto.pack(resultListBuilder, _o.getResultList());
        resultListBuilder.finish(resultListBuilderOffset);
        ByteBuffer resultListBuffer = resultListBuilder.dataBuffer();
        _resultList = builder.createString(resultListBuffer);
      }
    }
    return createJdoRemoveBatchReplyProto(
      builder,
      _state,
      _jobId,
      _nextContinuationToken,
      _o.getTruncated(),
      _resultList);
  }
}
