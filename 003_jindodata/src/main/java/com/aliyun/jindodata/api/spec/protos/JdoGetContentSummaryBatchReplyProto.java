/*
 * Serializes a batch content-summary reply to a five-slot flat-buffer table and back to
 * JdoGetContentSummaryBatchReply. pack builds the three strings before opening the table. When a
 * result list is present, pack also finishes it in a separate builder and embeds it as a byte
 * vector, then create adds the slots. unpackTo reads every slot and rebuilds the list by treating
 * that vector as a nested root buffer. Absent strings and list come back null, and an absent
 * truncated flag comes back false.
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
public final class JdoGetContentSummaryBatchReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryBatchReplyProto getRootAsJdoGetContentSummaryBatchReplyProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryBatchReplyProto(_bb, new JdoGetContentSummaryBatchReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer and adds the root offset read at the current
   * position to that position to find the table.
   */
  public static JdoGetContentSummaryBatchReplyProto getRootAsJdoGetContentSummaryBatchReplyProto(ByteBuffer _bb, JdoGetContentSummaryBatchReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryBatchReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String state() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer stateInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jobId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Vtable entry 8 is slot 2 (4 plus 2 times 2); when __offset gives 0 the token was not written
   * and null is returned.
   */
  public String nextContinuationToken() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextContinuationTokenAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextContinuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Slot 3 sits at vtable entry 10; the flag is one stored byte, and any nonzero value reads as
   * true.
   */
  public boolean truncated() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Returns false and writes nothing when the slot is absent, which is the case whenever the reply
   * was packed with truncated false.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated?1:0)); return true; } else { return false; } }
  /**
   * Slot 4 holds the embedded list buffer; this decodes those raw bytes as a string, while the
   * methods below read them as a table.
   */
  public String resultList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer resultListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoGetContentSummaryBatchResultInfoListProto resultListAsJdoGetContentSummaryBatchResultInfoList() { return resultListAsJdoGetContentSummaryBatchResultInfoList(new JdoGetContentSummaryBatchResultInfoListProto()); }
  /**
   * __vector gives the start of the embedded bytes, whose first 4 bytes are the nested buffer's
   * root offset, so __indirect adds it; bytes starting at 100 holding 16 put the list table at
   * 116.
   */
  public JdoGetContentSummaryBatchResultInfoListProto resultListAsJdoGetContentSummaryBatchResultInfoList(JdoGetContentSummaryBatchResultInfoListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Every offset passed in must already exist in this builder, because nothing else can be built
   * while this table is open.
   */
  public static int createJdoGetContentSummaryBatchReplyProto(FlatBufferBuilder builder,
      int stateOffset,
      int jobIdOffset,
      int nextContinuationTokenOffset,
      boolean truncated,
      int resultListOffset) {
    builder.startTable(5);
    // The four 4-byte offsets are added before the 1-byte truncated flag to keep padding small;
    // slot numbers, not call order, decide where each field is read from.
    JdoGetContentSummaryBatchReplyProto.addResultList(builder, resultListOffset);
    JdoGetContentSummaryBatchReplyProto.addNextContinuationToken(builder, nextContinuationTokenOffset);
    JdoGetContentSummaryBatchReplyProto.addJobId(builder, jobIdOffset);
    JdoGetContentSummaryBatchReplyProto.addState(builder, stateOffset);
    JdoGetContentSummaryBatchReplyProto.addTruncated(builder, truncated);
    return JdoGetContentSummaryBatchReplyProto.endJdoGetContentSummaryBatchReplyProto(builder);
  }

  /**
   * The start, add and end calls are the step-by-step alternative to create; no string or other
   * table may be built between start and end.
   */
  public static void startJdoGetContentSummaryBatchReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(0, stateOffset, 0); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(1, jobIdOffset, 0); }
  public static void addNextContinuationToken(FlatBufferBuilder builder, int nextContinuationTokenOffset) { builder.addOffset(2, nextContinuationTokenOffset, 0); }
  /**
   * With default false, a false flag is not stored, so truncated() reads it back as false through
   * its absent-slot branch.
   */
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(3, truncated, false); }
  public static void addResultList(FlatBufferBuilder builder, int resultListOffset) { builder.addOffset(4, resultListOffset, 0); }
  /**
   * endTable writes the vtable and returns the table's offset, which goes to a parent table or to
   * finish.
   */
  public static int endJdoGetContentSummaryBatchReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryBatchReplyProto get(int j) { return get(new JdoGetContentSummaryBatchReplyProto(), j); }
    /**
     * Follows the element's relative offset with __indirect and points the given object at that
     * reply table.
     */
    public JdoGetContentSummaryBatchReplyProto get(JdoGetContentSummaryBatchReplyProto obj, int j) {  return obj.__assign(JdoGetContentSummaryBatchReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryBatchReply unpack() {
    JdoGetContentSummaryBatchReply _o = new JdoGetContentSummaryBatchReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetContentSummaryBatchReply _o) {
    String _oState = state();
    _o.setState(_oState);
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oNextContinuationToken = nextContinuationToken();
    _o.setNextContinuationToken(_oNextContinuationToken);
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    // An absent slot leaves the result list null; otherwise the nested table is unpacked into a
    // new list object.
    JdoGetContentSummaryBatchResultInfoList _oResultList = (resultListAsJdoGetContentSummaryBatchResultInfoList() != null ? resultListAsJdoGetContentSummaryBatchResultInfoList().unpack() : null);
    _o.setResultList(_oResultList);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryBatchReply _o) {
    // Returning 0 for null lets a parent store this reply as an absent field.
    if (_o == null) return 0;
    int _state = _o.getState() == null ? 0 : builder.createString(_o.getState());
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    // A null string becomes offset 0 and so an absent slot; an empty string is still stored and
    // reads back as empty.
    int _nextContinuationToken = _o.getNextContinuationToken() == null ? 0 : builder.createString(_o.getNextContinuationToken());
    int _resultList = 0;
    if (_o.getResultList() != null) {
      // A separate builder produces a standalone finished buffer with its own root offset, the
      // layout the reader expects inside the vector.
      FlatBufferBuilder resultListBuilder = FlatBufferBuilderFactory.getBuilder();
      int resultListBuilderOffset = JdoGetContentSummaryBatchResultInfoListProto.pack(resultListBuilder, _o.getResultList());
      resultListBuilder.finish(resultListBuilderOffset);
      ByteBuffer resultListBuffer = resultListBuilder.dataBuffer();
      // createString copies the finished nested bytes into the outer buffer as a byte vector,
      // which resultListAsJdoGetContentSummaryBatchResultInfoList later reads back as a root.
      _resultList = builder.createString(resultListBuffer);
    }
    return createJdoGetContentSummaryBatchReplyProto(
      builder,
      _state,
      _jobId,
      _nextContinuationToken,
      _o.getTruncated(),
      _resultList);
  }
}
