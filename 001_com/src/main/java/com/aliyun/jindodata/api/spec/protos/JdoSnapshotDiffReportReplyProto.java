/*
 * Reads and writes a table whose one field is a byte string that itself holds a complete, finished
 * JdoDiffReportListProto buffer, and converts it to and from JdoSnapshotDiffReportReply. On the
 * write side, pack builds the inner list in a second builder, finishes it, and copies the
 * resulting bytes into the outer builder as a string before the outer table is opened. On the read
 * side, diffListAsJdoDiffReportList treats the start of those bytes as the inner buffer's root and
 * returns an accessor into the same outer buffer, so nothing is copied.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a snapshot diff reply: the diff entries (nested buffer).
 */
@SuppressWarnings("unused")
public final class JdoSnapshotDiffReportReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSnapshotDiffReportReplyProto getRootAsJdoSnapshotDiffReportReplyProto(ByteBuffer _bb) { return getRootAsJdoSnapshotDiffReportReplyProto(_bb, new JdoSnapshotDiffReportReplyProto()); }
  public static JdoSnapshotDiffReportReplyProto getRootAsJdoSnapshotDiffReportReplyProto(ByteBuffer _bb, JdoSnapshotDiffReportReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSnapshotDiffReportReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * This decodes the nested buffer's raw bytes as a UTF-8 String; unpackTo uses the typed accessor
   * below instead.
   */
  public String diffList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer diffListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer diffListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoDiffReportListProto diffListAsJdoDiffReportList() { return diffListAsJdoDiffReportList(new JdoDiffReportListProto()); }
  /**
   * __vector(o) points at the first byte of the nested buffer. Its leading int is the inner root's
   * offset from that byte, and __indirect adds the two to give the inner table's absolute
   * position.
   */
  public JdoDiffReportListProto diffListAsJdoDiffReportList(JdoDiffReportListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSnapshotDiffReportReplyProto(FlatBufferBuilder builder,
      int diff_listOffset) {
    builder.startTable(1);
    JdoSnapshotDiffReportReplyProto.addDiffList(builder, diff_listOffset);
    return JdoSnapshotDiffReportReplyProto.endJdoSnapshotDiffReportReplyProto(builder);
  }

  public static void startJdoSnapshotDiffReportReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addDiffList(FlatBufferBuilder builder, int diffListOffset) { builder.addOffset(0, diffListOffset, 0); }
  public static int endJdoSnapshotDiffReportReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSnapshotDiffReportReplyProto get(int j) { return get(new JdoSnapshotDiffReportReplyProto(), j); }
    public JdoSnapshotDiffReportReplyProto get(JdoSnapshotDiffReportReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoSnapshotDiffReportReply unpack() {
    JdoSnapshotDiffReportReply _o = new JdoSnapshotDiffReportReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoSnapshotDiffReportReply _o) {
    JdoDiffReportListProto _oDiffList = diffListAsJdoDiffReportList();
    _o.setDiffList(_oDiffList != null ? _oDiffList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoSnapshotDiffReportReply _o) {
    if (_o == null) return 0;
    int _diffList = 0;
    if (_o.getDiffList() != null) {
      // packed and finished in a builder of its own, then stored here as a byte string
      FlatBufferBuilder diffListBuilder = FlatBufferBuilderFactory.getBuilder();
      // finish writes the inner root offset at the front of that buffer, which is what lets the
      // reader above find the inner table from the first byte.
      diffListBuilder.finish(JdoDiffReportListProto.pack(diffListBuilder, _o.getDiffList()));
      // The copy must happen before createJdoSnapshotDiffReportReplyProto opens the outer table,
      // because the builder cannot write a string while a table is open.
      _diffList = builder.createString(diffListBuilder.dataBuffer());
    }
    return createJdoSnapshotDiffReportReplyProto(
      builder,
      _diffList);
  }
}
