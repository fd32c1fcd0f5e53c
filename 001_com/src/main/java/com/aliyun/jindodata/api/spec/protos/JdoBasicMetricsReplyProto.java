/*
 * Reads, edits in place, builds and converts one FlatBuffers table of thirty 64-bit counters:
 * local, remote, slicelet, backend and metadata read totals, windowed byte and time figures, and
 * sts health and capacity values. A reader view is positioned with
 * getRootAsJdoBasicMetricsReplyProto or through Vector, and each accessor then finds its field
 * through the table's vtable, returning 0 when the field is absent. Writing is a builder session
 * of startJdoBasicMetricsReplyProto, any add calls and endJdoBasicMetricsReplyProto, which
 * createJdoBasicMetricsReplyProto runs in one call. unpack and pack copy the same thirty fields
 * between this buffer view and a mutable JdoBasicMetricsReply, so both sides must keep matching
 * fields.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * message proto of rpc
 */
public final class JdoBasicMetricsReplyProto extends Table {
  /**
   * Calls a method that only a matching FlatBuffers runtime provides, so a mismatched runtime
   * fails here with a linkage error rather than later while reading.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  /**
   * Allocates a fresh view on each call; use the two-argument overload in loops to reuse one
   * object.
   */
  public static JdoBasicMetricsReplyProto getRootAsJdoBasicMetricsReplyProto(ByteBuffer _bb) { return getRootAsJdoBasicMetricsReplyProto(_bb, new JdoBasicMetricsReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian, which also affects other users of that buffer,
   * then reads the int at the current position as the root offset relative to that position. For
   * example, position 8 holding 24 puts the table at 32. The position is not advanced.
   */
  public static JdoBasicMetricsReplyProto getRootAsJdoBasicMetricsReplyProto(ByteBuffer _bb, JdoBasicMetricsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Points this view at the table starting at absolute index _i in _bb; every accessor reads
   * relative to that start, so one object can be re-aimed at many tables.
   */
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this so callers can chain, which is how getRoot and Vector.get hand back the
   * repositioned view.
   */
  public JdoBasicMetricsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }


  /**
   * total local cache read bytes
   */
  public long localCacheReadBytesTotal() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Overwrites the eight bytes in place at the slot found through vtable offset 4. It returns
   * false and writes nothing when the field is absent, and a 0 skipped by the builder counts as
   * absent, because an in-place edit cannot grow the buffer to add a field.
   */
  public boolean mutateLocalCacheReadBytesTotal(long localCacheReadBytesTotal) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, localCacheReadBytesTotal); return true; } else { return false; } }
  /**
   * total local cache read time
   */
  public long localCacheReadTimeTotal() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Same in-place rule as the other mutators; vtable offset 6 is slot 1, since offset equals 4
   * plus twice the slot.
   */
  public boolean mutateLocalCacheReadTimeTotal(long localCacheReadTimeTotal) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, localCacheReadTimeTotal); return true; } else { return false; } }
  /**
   * total local cache read ops
   */
  public long localCacheReadOpsTotal() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 2 at vtable offset 8; a false result leaves the buffer unchanged, and reading it back
   * still gives 0.
   */
  public boolean mutateLocalCacheReadOpsTotal(long localCacheReadOpsTotal) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, localCacheReadOpsTotal); return true; } else { return false; } }
  /**
   * total remote cache read bytes
   */
  public long remoteCacheReadBytesTotal() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 3 at vtable offset 10; the write lands in the shared ByteBuffer, so every view over it
   * sees the new value.
   */
  public boolean mutateRemoteCacheReadBytesTotal(long remoteCacheReadBytesTotal) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, remoteCacheReadBytesTotal); return true; } else { return false; } }
  /**
   * total remote cache read time
   */
  public long remoteCacheReadTimeTotal() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 4 at vtable offset 12; only rewrites an existing field, never adds one.
   */
  public boolean mutateRemoteCacheReadTimeTotal(long remoteCacheReadTimeTotal) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, remoteCacheReadTimeTotal); return true; } else { return false; } }
  /**
   * total remote cache read ops
   */
  public long remoteCacheReadOpsTotal() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 5 at vtable offset 14.
   */
  public boolean mutateRemoteCacheReadOpsTotal(long remoteCacheReadOpsTotal) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, remoteCacheReadOpsTotal); return true; } else { return false; } }
  /**
   * total slicelet cache read bytes
   */
  public long sliceletCacheReadBytesTotal() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 6 at vtable offset 16, first of the three slicelet totals.
   */
  public boolean mutateSliceletCacheReadBytesTotal(long sliceletCacheReadBytesTotal) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, sliceletCacheReadBytesTotal); return true; } else { return false; } }
  /**
   * total slicelet cache read time
   */
  public long sliceletCacheReadTimeTotal() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 7 at vtable offset 18.
   */
  public boolean mutateSliceletCacheReadTimeTotal(long sliceletCacheReadTimeTotal) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, sliceletCacheReadTimeTotal); return true; } else { return false; } }
  /**
   * total slicelet cache read ops
   */
  public long sliceletCacheReadOpsTotal() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 8 at vtable offset 20.
   */
  public boolean mutateSliceletCacheReadOpsTotal(long sliceletCacheReadOpsTotal) { int o = __offset(20); if (o != 0) { bb.putLong(o + bb_pos, sliceletCacheReadOpsTotal); return true; } else { return false; } }
  /**
   * total backend read bytes
   */
  public long backendReadBytesTotal() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 9 at vtable offset 22, first of the backend totals.
   */
  public boolean mutateBackendReadBytesTotal(long backendReadBytesTotal) { int o = __offset(22); if (o != 0) { bb.putLong(o + bb_pos, backendReadBytesTotal); return true; } else { return false; } }
  /**
   * total backend read time
   */
  public long backendReadTimeTotal() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 10 at vtable offset 24.
   */
  public boolean mutateBackendReadTimeTotal(long backendReadTimeTotal) { int o = __offset(24); if (o != 0) { bb.putLong(o + bb_pos, backendReadTimeTotal); return true; } else { return false; } }
  /**
   * total backend read ops
   */
  public long backendReadOpsTotal() { int o = __offset(26); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 11 at vtable offset 26.
   */
  public boolean mutateBackendReadOpsTotal(long backendReadOpsTotal) { int o = __offset(26); if (o != 0) { bb.putLong(o + bb_pos, backendReadOpsTotal); return true; } else { return false; } }
  /**
   * total meta read time
   */
  public long metaCacheReadTimeTotal() { int o = __offset(28); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 12 at vtable offset 28; the metadata group has time and ops fields but no bytes field.
   */
  public boolean mutateMetaCacheReadTimeTotal(long metaCacheReadTimeTotal) { int o = __offset(28); if (o != 0) { bb.putLong(o + bb_pos, metaCacheReadTimeTotal); return true; } else { return false; } }
  /**
   * total meta read ops
   */
  public long metaCacheReadOpsTotal() { int o = __offset(30); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 13 at vtable offset 30.
   */
  public boolean mutateMetaCacheReadOpsTotal(long metaCacheReadOpsTotal) { int o = __offset(30); if (o != 0) { bb.putLong(o + bb_pos, metaCacheReadOpsTotal); return true; } else { return false; } }
  /**
   * total meta backend read time
   */
  public long backendMetaReadTimeTotal() { int o = __offset(32); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 14 at vtable offset 32.
   */
  public boolean mutateBackendMetaReadTimeTotal(long backendMetaReadTimeTotal) { int o = __offset(32); if (o != 0) { bb.putLong(o + bb_pos, backendMetaReadTimeTotal); return true; } else { return false; } }
  /**
   * total meta backend read ops
   */
  public long backendMetaReadOpsTotal() { int o = __offset(34); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 15 at vtable offset 34, the last of the total counters.
   */
  public boolean mutateBackendMetaReadOpsTotal(long backendMetaReadOpsTotal) { int o = __offset(34); if (o != 0) { bb.putLong(o + bb_pos, backendMetaReadOpsTotal); return true; } else { return false; } }
  /**
   * windows local cache read bytes
   */
  public long localCacheReadBytesWindow() { int o = __offset(36); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 16 at vtable offset 36 starts the window block, which holds only bytes and time pairs for
   * four sources and no ops counts.
   */
  public boolean mutateLocalCacheReadBytesWindow(long localCacheReadBytesWindow) { int o = __offset(36); if (o != 0) { bb.putLong(o + bb_pos, localCacheReadBytesWindow); return true; } else { return false; } }
  /**
   * windows local cache read time
   */
  public long localCacheReadTimeWindow() { int o = __offset(38); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 17 at vtable offset 38.
   */
  public boolean mutateLocalCacheReadTimeWindow(long localCacheReadTimeWindow) { int o = __offset(38); if (o != 0) { bb.putLong(o + bb_pos, localCacheReadTimeWindow); return true; } else { return false; } }
  /**
   * windows remote cache read bytes
   */
  public long remoteCacheReadBytesWindow() { int o = __offset(40); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 18 at vtable offset 40.
   */
  public boolean mutateRemoteCacheReadBytesWindow(long remoteCacheReadBytesWindow) { int o = __offset(40); if (o != 0) { bb.putLong(o + bb_pos, remoteCacheReadBytesWindow); return true; } else { return false; } }
  /**
   * windows remote cache read time
   */
  public long remoteCacheReadTimeWindow() { int o = __offset(42); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 19 at vtable offset 42.
   */
  public boolean mutateRemoteCacheReadTimeWindow(long remoteCacheReadTimeWindow) { int o = __offset(42); if (o != 0) { bb.putLong(o + bb_pos, remoteCacheReadTimeWindow); return true; } else { return false; } }
  /**
   * windows slicelet cache read bytes
   */
  public long sliceletCacheReadBytesWindow() { int o = __offset(44); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 20 at vtable offset 44.
   */
  public boolean mutateSliceletCacheReadBytesWindow(long sliceletCacheReadBytesWindow) { int o = __offset(44); if (o != 0) { bb.putLong(o + bb_pos, sliceletCacheReadBytesWindow); return true; } else { return false; } }
  /**
   * windows slicelet cache read time
   */
  public long sliceletCacheReadTimeWindow() { int o = __offset(46); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 21 at vtable offset 46.
   */
  public boolean mutateSliceletCacheReadTimeWindow(long sliceletCacheReadTimeWindow) { int o = __offset(46); if (o != 0) { bb.putLong(o + bb_pos, sliceletCacheReadTimeWindow); return true; } else { return false; } }
  /**
   * windows backend read bytes
   */
  public long backendReadBytesWindow() { int o = __offset(48); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 22 at vtable offset 48.
   */
  public boolean mutateBackendReadBytesWindow(long backendReadBytesWindow) { int o = __offset(48); if (o != 0) { bb.putLong(o + bb_pos, backendReadBytesWindow); return true; } else { return false; } }
  /**
   * windows backend read time
   */
  public long backendReadTimeWindow() { int o = __offset(50); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 23 at vtable offset 50, the last window field.
   */
  public boolean mutateBackendReadTimeWindow(long backendReadTimeWindow) { int o = __offset(50); if (o != 0) { bb.putLong(o + bb_pos, backendReadTimeWindow); return true; } else { return false; } }
  /**
   * number of healthy sts
   */
  public long healthyStsNum() { int o = __offset(52); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 24 at vtable offset 52 starts the sts health and capacity group, stored as long like
   * every other field.
   */
  public boolean mutateHealthyStsNum(long healthyStsNum) { int o = __offset(52); if (o != 0) { bb.putLong(o + bb_pos, healthyStsNum); return true; } else { return false; } }
  /**
   * total disk size of sts
   */
  public long totalDiskCap() { int o = __offset(54); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 25 at vtable offset 54.
   */
  public boolean mutateTotalDiskCap(long totalDiskCap) { int o = __offset(54); if (o != 0) { bb.putLong(o + bb_pos, totalDiskCap); return true; } else { return false; } }
  /**
   * total memory size of sts
   */
  public long totalMemCap() { int o = __offset(56); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 26 at vtable offset 56.
   */
  public boolean mutateTotalMemCap(long totalMemCap) { int o = __offset(56); if (o != 0) { bb.putLong(o + bb_pos, totalMemCap); return true; } else { return false; } }
  /**
   * total used disk size of sts
   */
  public long usedDiskCap() { int o = __offset(58); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 27 at vtable offset 58.
   */
  public boolean mutateUsedDiskCap(long usedDiskCap) { int o = __offset(58); if (o != 0) { bb.putLong(o + bb_pos, usedDiskCap); return true; } else { return false; } }
  /**
   * total used memory size of sts
   */
  public long usedMemCap() { int o = __offset(60); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 28 at vtable offset 60.
   */
  public boolean mutateUsedMemCap(long usedMemCap) { int o = __offset(60); if (o != 0) { bb.putLong(o + bb_pos, usedMemCap); return true; } else { return false; } }
  /**
   * total used meta of sts
   */
  public long usedDiskForMetaCap() { int o = __offset(62); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot 29 at vtable offset 62, the highest slot, which is why startTable is given 30.
   */
  public boolean mutateUsedDiskForMetaCap(long usedDiskForMetaCap) { int o = __offset(62); if (o != 0) { bb.putLong(o + bb_pos, usedDiskForMetaCap); return true; } else { return false; } }

  /**
   * Builds a complete table in one step from thirty values and returns its offset within the
   * builder. No other table may be open on the same builder while this runs.
   */
  public static int createJdoBasicMetricsReplyProto(FlatBufferBuilder builder,
      long localCacheReadBytesTotal,
      long localCacheReadTimeTotal,
      long localCacheReadOpsTotal,
      long remoteCacheReadBytesTotal,
      long remoteCacheReadTimeTotal,
      long remoteCacheReadOpsTotal,
      long sliceletCacheReadBytesTotal,
      long sliceletCacheReadTimeTotal,
      long sliceletCacheReadOpsTotal,
      long backendReadBytesTotal,
      long backendReadTimeTotal,
      long backendReadOpsTotal,
      long metaCacheReadTimeTotal,
      long metaCacheReadOpsTotal,
      long backendMetaReadTimeTotal,
      long backendMetaReadOpsTotal,
      long localCacheReadBytesWindow,
      long localCacheReadTimeWindow,
      long remoteCacheReadBytesWindow,
      long remoteCacheReadTimeWindow,
      long sliceletCacheReadBytesWindow,
      long sliceletCacheReadTimeWindow,
      long backendReadBytesWindow,
      long backendReadTimeWindow,
      long healthyStsNum,
      long totalDiskCap,
      long totalMemCap,
      long usedDiskCap,
      long usedMemCap,
      long usedDiskForMetaCap) {
    // The slot count must cover slots 0 through 29; adding a field here without raising it would
    // leave the new slot outside the table being built.
    builder.startTable(30);
    // Fields are added from the highest slot down. Readers locate each one through the vtable, so
    // this order changes only byte layout, not the values read back. Each add of 0 stores nothing
    // unless the builder forces defaults.
    JdoBasicMetricsReplyProto.addUsedDiskForMetaCap(builder, usedDiskForMetaCap);
    JdoBasicMetricsReplyProto.addUsedMemCap(builder, usedMemCap);
    JdoBasicMetricsReplyProto.addUsedDiskCap(builder, usedDiskCap);
    JdoBasicMetricsReplyProto.addTotalMemCap(builder, totalMemCap);
    JdoBasicMetricsReplyProto.addTotalDiskCap(builder, totalDiskCap);
    JdoBasicMetricsReplyProto.addHealthyStsNum(builder, healthyStsNum);
    JdoBasicMetricsReplyProto.addBackendReadTimeWindow(builder, backendReadTimeWindow);
    JdoBasicMetricsReplyProto.addBackendReadBytesWindow(builder, backendReadBytesWindow);
    JdoBasicMetricsReplyProto.addSliceletCacheReadTimeWindow(builder, sliceletCacheReadTimeWindow);
    JdoBasicMetricsReplyProto.addSliceletCacheReadBytesWindow(builder, sliceletCacheReadBytesWindow);
    JdoBasicMetricsReplyProto.addRemoteCacheReadTimeWindow(builder, remoteCacheReadTimeWindow);
    JdoBasicMetricsReplyProto.addRemoteCacheReadBytesWindow(builder, remoteCacheReadBytesWindow);
    JdoBasicMetricsReplyProto.addLocalCacheReadTimeWindow(builder, localCacheReadTimeWindow);
    JdoBasicMetricsReplyProto.addLocalCacheReadBytesWindow(builder, localCacheReadBytesWindow);
    // Slots 15 down to 12 cover the metadata group between the window block above and the backend
    // totals below.
    JdoBasicMetricsReplyProto.addBackendMetaReadOpsTotal(builder, backendMetaReadOpsTotal);
    JdoBasicMetricsReplyProto.addBackendMetaReadTimeTotal(builder, backendMetaReadTimeTotal);
    JdoBasicMetricsReplyProto.addMetaCacheReadOpsTotal(builder, metaCacheReadOpsTotal);
    JdoBasicMetricsReplyProto.addMetaCacheReadTimeTotal(builder, metaCacheReadTimeTotal);
    // Slots 11 down to 9 are the backend totals.
    JdoBasicMetricsReplyProto.addBackendReadOpsTotal(builder, backendReadOpsTotal);
    JdoBasicMetricsReplyProto.addBackendReadTimeTotal(builder, backendReadTimeTotal);
    JdoBasicMetricsReplyProto.addBackendReadBytesTotal(builder, backendReadBytesTotal);
    JdoBasicMetricsReplyProto.addSliceletCacheReadOpsTotal(builder, sliceletCacheReadOpsTotal);
    JdoBasicMetricsReplyProto.addSliceletCacheReadTimeTotal(builder, sliceletCacheReadTimeTotal);
    JdoBasicMetricsReplyProto.addSliceletCacheReadBytesTotal(builder, sliceletCacheReadBytesTotal);
    JdoBasicMetricsReplyProto.addRemoteCacheReadOpsTotal(builder, remoteCacheReadOpsTotal);
    JdoBasicMetricsReplyProto.addRemoteCacheReadTimeTotal(builder, remoteCacheReadTimeTotal);
    // Slots 5 down to 3, followed by the local totals in slots 2 to 0.
    JdoBasicMetricsReplyProto.addRemoteCacheReadBytesTotal(builder, remoteCacheReadBytesTotal);
    JdoBasicMetricsReplyProto.addLocalCacheReadOpsTotal(builder, localCacheReadOpsTotal);
    JdoBasicMetricsReplyProto.addLocalCacheReadTimeTotal(builder, localCacheReadTimeTotal);
    JdoBasicMetricsReplyProto.addLocalCacheReadBytesTotal(builder, localCacheReadBytesTotal);
    // Closing writes the vtable for the fields added above; the returned offset is only meaningful
    // to this same builder, for example as a root passed to finish or as a field of a parent
    // table.
    return JdoBasicMetricsReplyProto.endJdoBasicMetricsReplyProto(builder);
  }

  /**
   * Opens the table for the stepwise path; the add calls must follow it, and
   * endJdoBasicMetricsReplyProto must close it before another table is started.
   */
  public static void startJdoBasicMetricsReplyProto(FlatBufferBuilder builder) { builder.startTable(30); }
  /**
   * Slot 0, read back through vtable offset 4. A value equal to the 0L default is not stored, so
   * it reads as absent, and its mutator later returns false.
   */
  public static void addLocalCacheReadBytesTotal(FlatBufferBuilder builder, long localCacheReadBytesTotal) { builder.addLong(0, localCacheReadBytesTotal, 0L); }
  public static void addLocalCacheReadTimeTotal(FlatBufferBuilder builder, long localCacheReadTimeTotal) { builder.addLong(1, localCacheReadTimeTotal, 0L); }
  public static void addLocalCacheReadOpsTotal(FlatBufferBuilder builder, long localCacheReadOpsTotal) { builder.addLong(2, localCacheReadOpsTotal, 0L); }
  /**
   * Slot 3, read back through vtable offset 10.
   */
  public static void addRemoteCacheReadBytesTotal(FlatBufferBuilder builder, long remoteCacheReadBytesTotal) { builder.addLong(3, remoteCacheReadBytesTotal, 0L); }
  public static void addRemoteCacheReadTimeTotal(FlatBufferBuilder builder, long remoteCacheReadTimeTotal) { builder.addLong(4, remoteCacheReadTimeTotal, 0L); }
  public static void addRemoteCacheReadOpsTotal(FlatBufferBuilder builder, long remoteCacheReadOpsTotal) { builder.addLong(5, remoteCacheReadOpsTotal, 0L); }
  /**
   * Slot 6, read back through vtable offset 16.
   */
  public static void addSliceletCacheReadBytesTotal(FlatBufferBuilder builder, long sliceletCacheReadBytesTotal) { builder.addLong(6, sliceletCacheReadBytesTotal, 0L); }
  public static void addSliceletCacheReadTimeTotal(FlatBufferBuilder builder, long sliceletCacheReadTimeTotal) { builder.addLong(7, sliceletCacheReadTimeTotal, 0L); }
  public static void addSliceletCacheReadOpsTotal(FlatBufferBuilder builder, long sliceletCacheReadOpsTotal) { builder.addLong(8, sliceletCacheReadOpsTotal, 0L); }
  /**
   * Slot 9, read back through vtable offset 22.
   */
  public static void addBackendReadBytesTotal(FlatBufferBuilder builder, long backendReadBytesTotal) { builder.addLong(9, backendReadBytesTotal, 0L); }
  public static void addBackendReadTimeTotal(FlatBufferBuilder builder, long backendReadTimeTotal) { builder.addLong(10, backendReadTimeTotal, 0L); }
  public static void addBackendReadOpsTotal(FlatBufferBuilder builder, long backendReadOpsTotal) { builder.addLong(11, backendReadOpsTotal, 0L); }
  /**
   * Slot 12, read back through vtable offset 28; numbering continues across groups without gaps.
   */
  public static void addMetaCacheReadTimeTotal(FlatBufferBuilder builder, long metaCacheReadTimeTotal) { builder.addLong(12, metaCacheReadTimeTotal, 0L); }
  public static void addMetaCacheReadOpsTotal(FlatBufferBuilder builder, long metaCacheReadOpsTotal) { builder.addLong(13, metaCacheReadOpsTotal, 0L); }
  public static void addBackendMetaReadTimeTotal(FlatBufferBuilder builder, long backendMetaReadTimeTotal) { builder.addLong(14, backendMetaReadTimeTotal, 0L); }
  public static void addBackendMetaReadOpsTotal(FlatBufferBuilder builder, long backendMetaReadOpsTotal) { builder.addLong(15, backendMetaReadOpsTotal, 0L); }
  /**
   * Slot 16, read back through vtable offset 36, the first window slot.
   */
  public static void addLocalCacheReadBytesWindow(FlatBufferBuilder builder, long localCacheReadBytesWindow) { builder.addLong(16, localCacheReadBytesWindow, 0L); }
  public static void addLocalCacheReadTimeWindow(FlatBufferBuilder builder, long localCacheReadTimeWindow) { builder.addLong(17, localCacheReadTimeWindow, 0L); }
  public static void addRemoteCacheReadBytesWindow(FlatBufferBuilder builder, long remoteCacheReadBytesWindow) { builder.addLong(18, remoteCacheReadBytesWindow, 0L); }
  public static void addRemoteCacheReadTimeWindow(FlatBufferBuilder builder, long remoteCacheReadTimeWindow) { builder.addLong(19, remoteCacheReadTimeWindow, 0L); }
  /**
   * Slot 20, read back through vtable offset 44.
   */
  public static void addSliceletCacheReadBytesWindow(FlatBufferBuilder builder, long sliceletCacheReadBytesWindow) { builder.addLong(20, sliceletCacheReadBytesWindow, 0L); }
  public static void addSliceletCacheReadTimeWindow(FlatBufferBuilder builder, long sliceletCacheReadTimeWindow) { builder.addLong(21, sliceletCacheReadTimeWindow, 0L); }
  public static void addBackendReadBytesWindow(FlatBufferBuilder builder, long backendReadBytesWindow) { builder.addLong(22, backendReadBytesWindow, 0L); }
  public static void addBackendReadTimeWindow(FlatBufferBuilder builder, long backendReadTimeWindow) { builder.addLong(23, backendReadTimeWindow, 0L); }
  /**
   * Slot 24, read back through vtable offset 52.
   */
  public static void addHealthyStsNum(FlatBufferBuilder builder, long healthyStsNum) { builder.addLong(24, healthyStsNum, 0L); }
  public static void addTotalDiskCap(FlatBufferBuilder builder, long totalDiskCap) { builder.addLong(25, totalDiskCap, 0L); }
  public static void addTotalMemCap(FlatBufferBuilder builder, long totalMemCap) { builder.addLong(26, totalMemCap, 0L); }
  public static void addUsedDiskCap(FlatBufferBuilder builder, long usedDiskCap) { builder.addLong(27, usedDiskCap, 0L); }
  public static void addUsedMemCap(FlatBufferBuilder builder, long usedMemCap) { builder.addLong(28, usedMemCap, 0L); }
  /**
   * Slot 29, read back through vtable offset 62, the last slot counted by startTable(30).
   */
  public static void addUsedDiskForMetaCap(FlatBufferBuilder builder, long usedDiskForMetaCap) { builder.addLong(29, usedDiskForMetaCap, 0L); }
  /**
   * Finishes the open table and returns its builder offset unchanged; it does not finish the whole
   * buffer, so a root table still needs the builder's finish step.
   */
  public static int endJdoBasicMetricsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector whose elements are offsets to tables of this type.
   */
  public static final class Vector extends BaseVector {
    /**
     * Records the vector start, element size and buffer so get can locate elements; returns this
     * for reuse.
     */
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Allocates a new table view per call; prefer the overload below when iterating.
     */
    public JdoBasicMetricsReplyProto get(int j) { return get(new JdoBasicMetricsReplyProto(), j); }
    /**
     * __element(j) gives the position of entry j, and __indirect adds the relative offset stored
     * there to reach the table, which obj is then aimed at and returned.
     */
    public JdoBasicMetricsReplyProto get(JdoBasicMetricsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  /**
   * Returns a new detached object, so later mutations of the buffer do not reach it.
   */
  public JdoBasicMetricsReply unpack() {
    JdoBasicMetricsReply _o = new JdoBasicMetricsReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies all thirty fields through their accessors. An absent field arrives as 0, so the target
   * cannot tell a missing field from a stored zero.
   */
  public void unpackTo(JdoBasicMetricsReply _o) {
    // Each pair reads one slot and sets the matching property; the order of pairs does not matter
    // because every read is independent.
    long _oLocalCacheReadBytesTotal = localCacheReadBytesTotal();
    _o.setLocalCacheReadBytesTotal(_oLocalCacheReadBytesTotal);
    long _oLocalCacheReadTimeTotal = localCacheReadTimeTotal();
    _o.setLocalCacheReadTimeTotal(_oLocalCacheReadTimeTotal);
    long _oLocalCacheReadOpsTotal = localCacheReadOpsTotal();
    _o.setLocalCacheReadOpsTotal(_oLocalCacheReadOpsTotal);
    long _oRemoteCacheReadBytesTotal = remoteCacheReadBytesTotal();
    _o.setRemoteCacheReadBytesTotal(_oRemoteCacheReadBytesTotal);
    long _oRemoteCacheReadTimeTotal = remoteCacheReadTimeTotal();
    _o.setRemoteCacheReadTimeTotal(_oRemoteCacheReadTimeTotal);
    long _oRemoteCacheReadOpsTotal = remoteCacheReadOpsTotal();
    _o.setRemoteCacheReadOpsTotal(_oRemoteCacheReadOpsTotal);
    long _oSliceletCacheReadBytesTotal = sliceletCacheReadBytesTotal();
    _o.setSliceletCacheReadBytesTotal(_oSliceletCacheReadBytesTotal);
    long _oSliceletCacheReadTimeTotal = sliceletCacheReadTimeTotal();
    _o.setSliceletCacheReadTimeTotal(_oSliceletCacheReadTimeTotal);
    long _oSliceletCacheReadOpsTotal = sliceletCacheReadOpsTotal();
    _o.setSliceletCacheReadOpsTotal(_oSliceletCacheReadOpsTotal);
    // Backend totals: bytes, time and ops, in slots 9 to 11.
    long _oBackendReadBytesTotal = backendReadBytesTotal();
    _o.setBackendReadBytesTotal(_oBackendReadBytesTotal);
    long _oBackendReadTimeTotal = backendReadTimeTotal();
    _o.setBackendReadTimeTotal(_oBackendReadTimeTotal);
    long _oBackendReadOpsTotal = backendReadOpsTotal();
    _o.setBackendReadOpsTotal(_oBackendReadOpsTotal);
    // Metadata group: two time and ops pairs, slots 12 to 15.
    long _oMetaCacheReadTimeTotal = metaCacheReadTimeTotal();
    _o.setMetaCacheReadTimeTotal(_oMetaCacheReadTimeTotal);
    long _oMetaCacheReadOpsTotal = metaCacheReadOpsTotal();
    _o.setMetaCacheReadOpsTotal(_oMetaCacheReadOpsTotal);
    long _oBackendMetaReadTimeTotal = backendMetaReadTimeTotal();
    _o.setBackendMetaReadTimeTotal(_oBackendMetaReadTimeTotal);
    long _oBackendMetaReadOpsTotal = backendMetaReadOpsTotal();
    _o.setBackendMetaReadOpsTotal(_oBackendMetaReadOpsTotal);
    // The window block copies eight values, bytes and time only, for four sources.
    long _oLocalCacheReadBytesWindow = localCacheReadBytesWindow();
    _o.setLocalCacheReadBytesWindow(_oLocalCacheReadBytesWindow);
    long _oLocalCacheReadTimeWindow = localCacheReadTimeWindow();
    _o.setLocalCacheReadTimeWindow(_oLocalCacheReadTimeWindow);
    long _oRemoteCacheReadBytesWindow = remoteCacheReadBytesWindow();
    _o.setRemoteCacheReadBytesWindow(_oRemoteCacheReadBytesWindow);
    long _oRemoteCacheReadTimeWindow = remoteCacheReadTimeWindow();
    _o.setRemoteCacheReadTimeWindow(_oRemoteCacheReadTimeWindow);
    long _oSliceletCacheReadBytesWindow = sliceletCacheReadBytesWindow();
    _o.setSliceletCacheReadBytesWindow(_oSliceletCacheReadBytesWindow);
    long _oSliceletCacheReadTimeWindow = sliceletCacheReadTimeWindow();
    _o.setSliceletCacheReadTimeWindow(_oSliceletCacheReadTimeWindow);
    long _oBackendReadBytesWindow = backendReadBytesWindow();
    _o.setBackendReadBytesWindow(_oBackendReadBytesWindow);
    long _oBackendReadTimeWindow = backendReadTimeWindow();
    _o.setBackendReadTimeWindow(_oBackendReadTimeWindow);
    // Sts health and capacity values, slots 24 to 29, end the copy.
    long _oHealthyStsNum = healthyStsNum();
    _o.setHealthyStsNum(_oHealthyStsNum);
    long _oTotalDiskCap = totalDiskCap();
    _o.setTotalDiskCap(_oTotalDiskCap);
    long _oTotalMemCap = totalMemCap();
    _o.setTotalMemCap(_oTotalMemCap);
    long _oUsedDiskCap = usedDiskCap();
    _o.setUsedDiskCap(_oUsedDiskCap);
    long _oUsedMemCap = usedMemCap();
    _o.setUsedMemCap(_oUsedMemCap);
    long _oUsedDiskForMetaCap = usedDiskForMetaCap();
    _o.setUsedDiskForMetaCap(_oUsedDiskForMetaCap);
  }
  /**
   * Serializes a JdoBasicMetricsReply into the builder and returns the new table's offset.
   */
  public static int pack(FlatBufferBuilder builder, JdoBasicMetricsReply _o) {
    // A null object returns 0 without touching the builder, so callers get 0 instead of a table
    // offset.
    if (_o == null) return 0;
    // Arguments follow the create method's parameter order exactly; swapping two would store a
    // value in the wrong slot. Zero-valued properties are left out and read back as 0, so pack
    // followed by unpack returns the same values.
    return createJdoBasicMetricsReplyProto(
      builder,
      _o.getLocalCacheReadBytesTotal(),
      _o.getLocalCacheReadTimeTotal(),
      _o.getLocalCacheReadOpsTotal(),
      _o.getRemoteCacheReadBytesTotal(),
      _o.getRemoteCacheReadTimeTotal(),
      _o.getRemoteCacheReadOpsTotal(),
      _o.getSliceletCacheReadBytesTotal(),
      _o.getSliceletCacheReadTimeTotal(),
      _o.getSliceletCacheReadOpsTotal(),
      _o.getBackendReadBytesTotal(),
      _o.getBackendReadTimeTotal(),
      _o.getBackendReadOpsTotal(),
      _o.getMetaCacheReadTimeTotal(),
      _o.getMetaCacheReadOpsTotal(),
      _o.getBackendMetaReadTimeTotal(),
      _o.getBackendMetaReadOpsTotal(),
      _o.getLocalCacheReadBytesWindow(),
      _o.getLocalCacheReadTimeWindow(),
      _o.getRemoteCacheReadBytesWindow(),
      _o.getRemoteCacheReadTimeWindow(),
      _o.getSliceletCacheReadBytesWindow(),
      _o.getSliceletCacheReadTimeWindow(),
      _o.getBackendReadBytesWindow(),
      _o.getBackendReadTimeWindow(),
      _o.getHealthyStsNum(),
      _o.getTotalDiskCap(),
      _o.getTotalMemCap(),
      _o.getUsedDiskCap(),
      _o.getUsedMemCap(),
      _o.getUsedDiskForMetaCap()
    );
  }
}
