/*
 * Reads and builds the FlatBuffers reply table for listing jobs. Its single field, slot 0, stores
 * a complete and separately finished FlatBuffer of a JfsJobProgressResultListProto as a byte
 * string. The pack method builds that inner buffer with a second builder and copies its bytes into
 * the outer one. On the reading side, jobListAsJfsJobProgressResultList treats those bytes as a
 * root buffer inside the same ByteBuffer, and unpack turns the result into a JfsListJobsReply.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsListJobsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsListJobsReplyProto getRootAsJfsListJobsReplyProto(ByteBuffer _bb) { return getRootAsJfsListJobsReplyProto(_bb, new JfsListJobsReplyProto()); }
  public static JfsListJobsReplyProto getRootAsJfsListJobsReplyProto(ByteBuffer _bb, JfsListJobsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsListJobsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the nested buffer's raw bytes decoded as a String, not a parsed job list.
   */
  public String jobList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsJobProgressResultListProto jobListAsJfsJobProgressResultList() { return jobListAsJfsJobProgressResultList(new JfsJobProgressResultListProto()); }
  /**
   * __vector(o) points at the first byte of the stored bytes, and __indirect adds the root offset
   * found there. For example, bytes starting at 100 with a root offset of 12 put the list table at
   * 112.
   */
  public JfsJobProgressResultListProto jobListAsJfsJobProgressResultList(JfsJobProgressResultListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsListJobsReplyProto(FlatBufferBuilder builder,
      int JobListOffset) {
    builder.startTable(1);
    JfsListJobsReplyProto.addJobList(builder, JobListOffset);
    return JfsListJobsReplyProto.endJfsListJobsReplyProto(builder);
  }

  public static void startJfsListJobsReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addJobList(FlatBufferBuilder builder, int jobListOffset) { builder.addOffset(0, jobListOffset, 0); }
  public static int endJfsListJobsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsListJobsReplyProto get(int j) { return get(new JfsListJobsReplyProto(), j); }
    public JfsListJobsReplyProto get(JfsListJobsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsListJobsReply unpack() {
    JfsListJobsReply _o = new JfsListJobsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsListJobsReply _o) {
    JfsJobProgressResultListProto _oJobList = jobListAsJfsJobProgressResultList();
    // When the field is absent the reply's job list stays null, not an empty list.
    _o.setJobList(_oJobList != null ? _oJobList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsListJobsReply _o) {
    if (_o == null) return 0;
    int _jobList = 0;
    if (_o.getJobList() != null) {
      // A separate builder is used because the inner list must be a whole finished buffer whose
      // leading root offset is what jobListAsJfsJobProgressResultList reads back.
      FlatBufferBuilder builder1 = FlatBufferBuilderFactory.getBuilder();
      int builder1Offset = JfsJobProgressResultListProto.pack(builder1, _o.getJobList());
      // Finishing writes the root offset at the front of builder1's data; without it, the copied
      // bytes would not start with the offset the reader needs.
      builder1.finish(builder1Offset);
      ByteBuffer byteBuffer = builder1.dataBuffer();
      // createString(ByteBuffer) copies the remaining bytes of the finished inner buffer into the
      // outer builder as a byte string, before the outer table is started.
      _jobList = builder.createString(byteBuffer);
    }
    return createJfsListJobsReplyProto(
      builder,
      _jobList);
  }
}
