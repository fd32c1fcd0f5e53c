/*
 * Gives zero-copy read access to a seven-slot content-summary table, a path string followed by six
 * long counters, and lets callers overwrite counters in place. A view is bound with getRootAs or
 * __assign, and each getter finds its slot through the vtable, returning 0 or null when the field
 * is absent. The mutate methods write straight into the bound ByteBuffer, but only where a field
 * was stored. pack creates the path string, and then createJfsGetContentSummaryReplyProto writes
 * the longs and the path offset in one table. unpack copies every field into a
 * JfsGetContentSummaryReply.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetContentSummaryReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetContentSummaryReplyProto getRootAsJfsGetContentSummaryReplyProto(ByteBuffer _bb) { return getRootAsJfsGetContentSummaryReplyProto(_bb, new JfsGetContentSummaryReplyProto()); }
  public static JfsGetContentSummaryReplyProto getRootAsJfsGetContentSummaryReplyProto(ByteBuffer _bb, JfsGetContentSummaryReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetContentSummaryReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot n's vtable entry is at 4 + 2n, so length (slot 1) is looked up at 6 and spaceQuota (slot
   * 6) at 16. An absent field reads as 0, the same as a stored 0.
   */
  public long length() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns false and writes nothing when the field is absent, because a built table has no room
   * to add one. Example: a summary packed with length 0 has no length field, since 0 is the
   * default, so mutateLength(100) returns false and length() still gives 0.
   */
  public boolean mutateLength(long length) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, length); return true; } else { return false; } }
  public long fileCount() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateFileCount(long fileCount) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, fileCount); return true; } else { return false; } }
  public long dirCount() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateDirCount(long dirCount) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, dirCount); return true; } else { return false; } }
  public long quota() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateQuota(long quota) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, quota); return true; } else { return false; } }
  public long spaceConsumed() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSpaceConsumed(long spaceConsumed) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, spaceConsumed); return true; } else { return false; } }
  public long spaceQuota() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSpaceQuota(long spaceQuota) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, spaceQuota); return true; } else { return false; } }

  public static int createJfsGetContentSummaryReplyProto(FlatBufferBuilder builder,
      int pathOffset,
      long length,
      long fileCount,
      long dirCount,
      long quota,
      long spaceConsumed,
      long spaceQuota) {
    // The six 8-byte longs are added before the 4-byte path offset, largest first, which keeps
    // alignment padding down. Readers find fields by slot number, so this order does not change
    // what they read.
    builder.startTable(7);
    JfsGetContentSummaryReplyProto.addSpaceQuota(builder, spaceQuota);
    JfsGetContentSummaryReplyProto.addSpaceConsumed(builder, spaceConsumed);
    JfsGetContentSummaryReplyProto.addQuota(builder, quota);
    JfsGetContentSummaryReplyProto.addDirCount(builder, dirCount);
    JfsGetContentSummaryReplyProto.addFileCount(builder, fileCount);
    JfsGetContentSummaryReplyProto.addLength(builder, length);
    JfsGetContentSummaryReplyProto.addPath(builder, pathOffset);
    return JfsGetContentSummaryReplyProto.endJfsGetContentSummaryReplyProto(builder);
  }

  public static void startJfsGetContentSummaryReplyProto(FlatBufferBuilder builder) { builder.startTable(7); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * The last argument is the default: a length equal to 0L is not written unless the builder
   * forces defaults, and the same holds for the other long adders.
   */
  public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(1, length, 0L); }
  public static void addFileCount(FlatBufferBuilder builder, long fileCount) { builder.addLong(2, fileCount, 0L); }
  public static void addDirCount(FlatBufferBuilder builder, long dirCount) { builder.addLong(3, dirCount, 0L); }
  public static void addQuota(FlatBufferBuilder builder, long quota) { builder.addLong(4, quota, 0L); }
  public static void addSpaceConsumed(FlatBufferBuilder builder, long spaceConsumed) { builder.addLong(5, spaceConsumed, 0L); }
  public static void addSpaceQuota(FlatBufferBuilder builder, long spaceQuota) { builder.addLong(6, spaceQuota, 0L); }
  public static int endJfsGetContentSummaryReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetContentSummaryReplyProto get(int j) { return get(new JfsGetContentSummaryReplyProto(), j); }
    /**
     * A vector of these tables holds 4-byte offsets; __element(j) picks entry j, and the static
     * __indirect follows it to the table.
     */
    public JfsGetContentSummaryReplyProto get(JfsGetContentSummaryReplyProto obj, int j) {  return obj.__assign(JfsGetContentSummaryReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetContentSummaryReply unpack() {
    JfsGetContentSummaryReply _o = new JfsGetContentSummaryReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetContentSummaryReply _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oLength = length();
    _o.setLength(_oLength);
    long _oFileCount = fileCount();
    _o.setFileCount(_oFileCount);
    long _oDirCount = dirCount();
    _o.setDirCount(_oDirCount);
    long _oQuota = quota();
    _o.setQuota(_oQuota);
    long _oSpaceConsumed = spaceConsumed();
    _o.setSpaceConsumed(_oSpaceConsumed);
    long _oSpaceQuota = spaceQuota();
    _o.setSpaceQuota(_oSpaceQuota);
  }

  /**
   * A null summary returns 0. A null path stays 0 and is left absent, so it unpacks as null, while
   * an empty path is written and unpacks as empty. The path string must exist before the table is
   * started.
   */
  public static int pack(FlatBufferBuilder builder, JfsGetContentSummaryReply _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJfsGetContentSummaryReplyProto(
      builder,
      _path,
      _o.getLength(),
      _o.getFileCount(),
      _o.getDirCount(),
      _o.getQuota(),
      _o.getSpaceConsumed(),
      _o.getSpaceQuota());
  }
}
