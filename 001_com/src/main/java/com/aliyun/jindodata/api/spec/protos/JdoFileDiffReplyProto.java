/*
 * Converts JdoFileDiffReply to and from a one-slot FlatBuffers table. Its only field holds a
 * complete JdoDiffReportListProto buffer stored as a byte string. pack builds and finishes that
 * list in a builder from FlatBufferBuilderFactory, copies its bytes in, and then writes the table.
 * unpackTo goes the other way: it views those bytes as a nested root and unpacks the list. When
 * the reply has no list, nothing is stored and unpacking gives a null list.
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
public final class JdoFileDiffReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileDiffReplyProto getRootAsJdoFileDiffReplyProto(ByteBuffer _bb) { return getRootAsJdoFileDiffReplyProto(_bb, new JdoFileDiffReplyProto()); }
  /**
   * For example, position 0 with a stored 12 puts the root table at byte 12. The buffer's byte
   * order is left set to little-endian.
   */
  public static JdoFileDiffReplyProto getRootAsJdoFileDiffReplyProto(ByteBuffer _bb, JdoFileDiffReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileDiffReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String diffList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer diffListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer diffListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoDiffReportListProto diffListAsJdoDiffReportList() { return diffListAsJdoDiffReportList(new JdoDiffReportListProto()); }
  /**
   * Slot 0 is vtable offset 4. __vector skips the string's length prefix, and __indirect follows
   * the nested root offset found there.
   */
  public JdoDiffReportListProto diffListAsJdoDiffReportList(JdoDiffReportListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoFileDiffReplyProto(FlatBufferBuilder builder,
      int diffListOffset) {
    builder.startTable(1);
    JdoFileDiffReplyProto.addDiffList(builder, diffListOffset);
    return JdoFileDiffReplyProto.endJdoFileDiffReplyProto(builder);
  }

  public static void startJdoFileDiffReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addDiffList(FlatBufferBuilder builder, int diffListOffset) { builder.addOffset(0, diffListOffset, 0); }
  public static int endJdoFileDiffReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileDiffReplyProto get(int j) { return get(new JdoFileDiffReplyProto(), j); }
    /**
     * __element(j) is the vector start plus j times the element size. The stored offset there
     * leads to the j-th table.
     */
    public JdoFileDiffReplyProto get(JdoFileDiffReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileDiffReply unpack() {
    JdoFileDiffReply _o = new JdoFileDiffReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileDiffReply _o) {
    JdoDiffReportListProto _oDiffList = diffListAsJdoDiffReportList();
    _o.setDiffList(_oDiffList != null ? _oDiffList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileDiffReply _o) {
    if (_o == null) return 0;
    int _diffList = 0;
    if (_o.getDiffList() != null) {
      // A second builder is used so the list becomes its own finished buffer. finish writes its
      // root offset at the front, which diffListAsJdoDiffReportList later reads.
      FlatBufferBuilder diffListBuilder = FlatBufferBuilderFactory.getBuilder();
      int diffListBuilderOffset = JdoDiffReportListProto.pack(diffListBuilder, _o.getDiffList());
      diffListBuilder.finish(diffListBuilderOffset);
      ByteBuffer diffListBuffer = diffListBuilder.dataBuffer();
      _diffList = builder.createString(diffListBuffer);
    }
    return createJdoFileDiffReplyProto(
      builder,
      _diffList);
  }
}
