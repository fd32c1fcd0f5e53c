/*
 * Reads and writes a batch directory-listing reply as a FlatBuffers table with five fields: state,
 * job id and continuation-token strings, a truncated flag, and a result list. The result list is
 * stored as a byte string that holds a complete, finished JdoListDirBatchResultInfoListProto
 * buffer. Accessors decode fields lazily from the ByteBuffer located by getRootAs. unpack copies
 * all fields into a plain JdoListDirBatchReply, recursing into the list, and pack reverses this,
 * creating every string and nested buffer before the table is opened.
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
public final class JdoListDirBatchReplyProto extends Table {
  /**
   * Calls the runtime's version marker method, so a runtime that lacks it fails here with a
   * linkage error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListDirBatchReplyProto getRootAsJdoListDirBatchReplyProto(ByteBuffer _bb) { return getRootAsJdoListDirBatchReplyProto(_bb, new JdoListDirBatchReplyProto()); }
  /**
   * Sets little-endian order on the caller's own buffer, then adds the root offset stored at the
   * current position to that position; for example, position 8 holding 12 puts the table at 20.
   */
  public static JdoListDirBatchReplyProto getRootAsJdoListDirBatchReplyProto(ByteBuffer _bb, JdoListDirBatchReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListDirBatchReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A field's vtable slot is 4 plus twice its index, so state (index 0) reads slot 4; a zero
   * result means the field was never written, and null is returned.
   */
  public String state() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw UTF-8 bytes as a view without decoding, or null when the field is absent; 1 is
   * the element size in bytes.
   */
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer stateInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jobId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String nextContinuationToken() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextContinuationTokenAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextContinuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * An absent field reads as false, because addTruncated stores nothing when the value equals its
   * default of false.
   */
  public boolean truncated() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the slot exists, so for a reply built with truncated false, this
   * returns false and changes nothing.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated ? 1 : 0)); return true; } else { return false; } }
  public String resultList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer resultListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoListDirBatchResultInfoListProto resultListAsJdoListDirBatchResultInfoList() { return resultListAsJdoListDirBatchResultInfoList(new JdoListDirBatchResultInfoListProto()); }
  /**
   * The byte vector starts with the nested buffer's own root offset, so __indirect from the
   * vector's first byte reaches the inner table inside the same ByteBuffer.
   */
  public JdoListDirBatchResultInfoListProto resultListAsJdoListDirBatchResultInfoList(JdoListDirBatchResultInfoListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoListDirBatchReplyProto(FlatBufferBuilder builder,
      int stateOffset,
      int jobIdOffset,
      int nextContinuationTokenOffset,
      boolean truncated,
      int resultListOffset) {
    // The slot count of 5 is one more than the highest field index that the add methods use.
    builder.startTable(5);
    // Each add call names its own field index, so this order does not move any slot; the one-byte
    // boolean is added after the four-byte offsets.
    JdoListDirBatchReplyProto.addResultList(builder, resultListOffset);
    JdoListDirBatchReplyProto.addNextContinuationToken(builder, nextContinuationTokenOffset);
    JdoListDirBatchReplyProto.addJobId(builder, jobIdOffset);
    JdoListDirBatchReplyProto.addState(builder, stateOffset);
    JdoListDirBatchReplyProto.addTruncated(builder, truncated);
    return JdoListDirBatchReplyProto.endJdoListDirBatchReplyProto(builder);
  }

  public static void startJdoListDirBatchReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * A zero offset equals the default and is skipped, so a null string passed through pack leaves
   * the field absent and it reads back as null.
   */
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(0, stateOffset, 0); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(1, jobIdOffset, 0); }
  public static void addNextContinuationToken(FlatBufferBuilder builder, int nextContinuationTokenOffset) { builder.addOffset(2, nextContinuationTokenOffset, 0); }
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(3, truncated, false); }
  public static void addResultList(FlatBufferBuilder builder, int resultListOffset) { builder.addOffset(4, resultListOffset, 0); }
  public static int endJdoListDirBatchReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListDirBatchReplyProto get(int j) { return get(new JdoListDirBatchReplyProto(), j); }
    public JdoListDirBatchReplyProto get(JdoListDirBatchReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListDirBatchReply unpack() {
    JdoListDirBatchReply _o = new JdoListDirBatchReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * An absent result list becomes null, not an empty object, and absent strings stay null.
   */
  public void unpackTo(JdoListDirBatchReply _o) {
    String _oState = state();
    _o.setState(_oState);
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oNextContinuationToken = nextContinuationToken();
    _o.setNextContinuationToken(_oNextContinuationToken);
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    JdoListDirBatchResultInfoListProto _oResultList = resultListAsJdoListDirBatchResultInfoList();
    _o.setResultList(_oResultList != null ? _oResultList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoListDirBatchReply _o) {
    // Returning 0 lets a parent's add method treat a null reply as an absent field.
    if (_o == null) return 0;
    int _state = _o.getState() == null ? 0 : builder.createString(_o.getState());
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _nextContinuationToken = _o.getNextContinuationToken() == null ? 0 : builder.createString(_o.getNextContinuationToken());
    int _resultList = 0;
    if (_o.getResultList() != null) {
      // The list is built and finished in its own builder, so its bytes begin with the root offset
      // that resultListAsJdoListDirBatchResultInfoList follows.
      FlatBufferBuilder resultListBuilder = FlatBufferBuilderFactory.getBuilder();
      int resultListBuilderOffset = JdoListDirBatchResultInfoListProto.pack(resultListBuilder, _o.getResultList());
      resultListBuilder.finish(resultListBuilderOffset);
      ByteBuffer resultListBuffer = resultListBuilder.dataBuffer();
      // Copies the finished nested bytes into this builder as a byte vector before the table
      // starts, because no other object can be created while a table is open.
      _resultList = builder.createString(resultListBuffer);
    }
    return createJdoListDirBatchReplyProto(
      builder,
      _state,
      _jobId,
      _nextContinuationToken,
      _o.getTruncated(),
      _resultList);
  }
}
