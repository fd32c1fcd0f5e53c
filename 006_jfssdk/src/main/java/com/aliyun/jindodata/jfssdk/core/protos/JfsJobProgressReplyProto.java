package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Auto generated file from flatbuf schema.
 * DO NOT EDIT
 */
public final class JfsJobProgressReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsJobProgressReplyProto getRootAsJfsJobProgressReplyProto(ByteBuffer _bb) { return getRootAsJfsJobProgressReplyProto(_bb, new JfsJobProgressReplyProto()); }
  public static JfsJobProgressReplyProto getRootAsJfsJobProgressReplyProto(ByteBuffer _bb, JfsJobProgressReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsJobProgressReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String job() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsJobProgressResultProto jobAsJfsJobProgressResult() { return jobAsJfsJobProgressResult(new JfsJobProgressResultProto()); }
  public JfsJobProgressResultProto jobAsJfsJobProgressResult(JfsJobProgressResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsJobProgressReplyProto(FlatBufferBuilder builder,
      int jobOffset) {
    builder.startTable(1);
    JfsJobProgressReplyProto.addJob(builder, jobOffset);
    return JfsJobProgressReplyProto.endJfsJobProgressReplyProto(builder);
  }

  public static void startJfsJobProgressReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addJob(FlatBufferBuilder builder, int jobOffset) { builder.addOffset(0, jobOffset, 0); }
  public static int endJfsJobProgressReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsJobProgressReplyProto get(int j) { return get(new JfsJobProgressReplyProto(), j); }
    public JfsJobProgressReplyProto get(JfsJobProgressReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

public JfsJobProgressReply unpack() {
  JfsJobProgressReply _o = new JfsJobProgressReply();
  unpackTo(_o);
  return _o;
}
public void unpackTo(JfsJobProgressReply _o) {
  JfsJobProgressResultProto _oJob = jobAsJfsJobProgressResult();
  _o.setJob(_oJob == null ? null : _oJob.unpack());
}
public static int pack(FlatBufferBuilder builder, JfsJobProgressReply _o) {
  if (_o == null) return 0;
  int _job = 0;
  if (_o.getJob() != null) {
    FlatBufferBuilder jobBuilder = FlatBufferBuilderFactory.getBuilder();
    int _job_OffSet = JfsJobProgressResultProto.pack(jobBuilder, _o.getJob()) ;
    jobBuilder.finish(_job_OffSet);
    ByteBuffer buf = jobBuilder.dataBuffer();
    _job = builder.createString(buf);
  }
  return createJfsJobProgressReplyProto(
      builder,
      _job);
}
}
