/*
 * Gives a read view over a three-field FlatBuffers table, a string and two longs, and moves data
 * between it and JdoCheckCacheProgressReply. Reads start at
 * getRootAsJdoCheckCacheProgressReplyProto and look up each field by vtable slot, returning null
 * or 0L when a field is absent. The mutate methods rewrite a long in place, but only when that
 * long is present in the buffer. Writes go through pack, which creates the summary string first
 * and then builds the table, adding the longs ahead of the string offset.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCheckCacheProgressReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckCacheProgressReplyProto getRootAsJdoCheckCacheProgressReplyProto(ByteBuffer _bb) { return getRootAsJdoCheckCacheProgressReplyProto(_bb, new JdoCheckCacheProgressReplyProto()); }
  public static JdoCheckCacheProgressReplyProto getRootAsJdoCheckCacheProgressReplyProto(ByteBuffer _bb, JdoCheckCacheProgressReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckCacheProgressReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String progressSummary() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer progressSummaryAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer progressSummaryInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field index 1. An absent field reads as 0L, which is also the default the builder
   * uses.
   */
  public long totalCount() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns false instead of writing when the field is absent. That happens whenever 0L was
   * packed, because the builder skips values equal to the default, so such a count cannot be
   * changed later through this view.
   */
  public boolean mutateTotalCount(long totalCount) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, totalCount); return true; } else { return false; } }
  public long cachedCount() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateCachedCount(long cachedCount) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, cachedCount); return true; } else { return false; } }

  public static int createJdoCheckCacheProgressReplyProto(FlatBufferBuilder builder,
      int progressSummaryOffset,
      long totalCount,
      long cachedCount) {
    builder.startTable(3);
    // The two 8-byte longs are added before the 4-byte offset, largest first, which lets the
    // builder lay out fields with less alignment padding. Field order in the buffer does not
    // affect reads, since every lookup goes through the vtable.
    JdoCheckCacheProgressReplyProto.addCachedCount(builder, cachedCount);
    JdoCheckCacheProgressReplyProto.addTotalCount(builder, totalCount);
    JdoCheckCacheProgressReplyProto.addProgressSummary(builder, progressSummaryOffset);
    return JdoCheckCacheProgressReplyProto.endJdoCheckCacheProgressReplyProto(builder);
  }

  public static void startJdoCheckCacheProgressReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addProgressSummary(FlatBufferBuilder builder, int progressSummaryOffset) { builder.addOffset(0, progressSummaryOffset, 0); }
  /**
   * Index 1 maps to vtable slot 6 (4 + 2 × 1), which is the slot totalCount reads.
   */
  public static void addTotalCount(FlatBufferBuilder builder, long totalCount) { builder.addLong(1, totalCount, 0L); }
  public static void addCachedCount(FlatBufferBuilder builder, long cachedCount) { builder.addLong(2, cachedCount, 0L); }
  public static int endJdoCheckCacheProgressReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckCacheProgressReplyProto get(int j) { return get(new JdoCheckCacheProgressReplyProto(), j); }
    public JdoCheckCacheProgressReplyProto get(JdoCheckCacheProgressReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoCheckCacheProgressReply unpack() {
    JdoCheckCacheProgressReply _o = new JdoCheckCacheProgressReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field through its accessor, so absent fields arrive as null or 0L rather than
   * being left unchanged on the target object.
   */
  public void unpackTo(JdoCheckCacheProgressReply _o) {
    String _oProgressSummary = progressSummary();
    _o.setProgressSummary(_oProgressSummary);
    long _oTotalCount = totalCount();
    _o.setTotalCount(_oTotalCount);
    long _oCachedCount = cachedCount();
    _o.setCachedCount(_oCachedCount);
  }
  /**
   * Returns 0 for a null object; a caller must not treat that as a table offset. A null summary
   * becomes offset 0 and is left out, so unpack later gives null again. Zero counts are also left
   * out and come back as 0L.
   */
  public static int pack(FlatBufferBuilder builder, JdoCheckCacheProgressReply _o) {
    if (_o == null) return 0;
    int _progressSummary = _o.getProgressSummary() == null ? 0 : builder.createString(_o.getProgressSummary());
    return createJdoCheckCacheProgressReplyProto(
      builder,
      _progressSummary,
      _o.getTotalCount(),
      _o.getCachedCount());
  }
}
