/*
 * Reads and builds a FlatBuffers table for one job progress record and converts it to and from
 * JfsJobProgressResult. The table has nine fields: six strings (job id, type, stage, progress,
 * detail, message), two longs (create and finish time) and one int state. Slots 0 to 8 map to
 * vtable offsets 4 to 20. A string the buffer lacks reads as null and a number it lacks reads as
 * 0, and the mutate methods can only overwrite numbers already present. The pack method writes all
 * strings before it opens the table, then adds the fields, while unpackTo copies each field across
 * one to one.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsJobProgressResultProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsJobProgressResultProto getRootAsJfsJobProgressResultProto(ByteBuffer _bb) { return getRootAsJfsJobProgressResultProto(_bb, new JfsJobProgressResultProto()); }
  /**
   * Sets the buffer to little-endian and resolves the root offset relative to the buffer's
   * position, the same way the list table does.
   */
  public static JfsJobProgressResultProto getRootAsJfsJobProgressResultProto(ByteBuffer _bb, JfsJobProgressResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsJobProgressResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0, and __string decodes the UTF-8 string that the field points to.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a view of the raw string bytes, with an element size of 1, and does not decode them to a
   * String.
   */
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String type() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer typeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String stage() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stageAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer stageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String progress() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer progressAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer progressInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  /**
   * The default written by addCreateTime is also 0L, so a stored 0 and a missing field read back
   * the same.
   */
  public long createTime() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * This only overwrites bytes already in the buffer; when the field was never written, as when it
   * equalled the default 0, it returns false and cannot add the field.
   */
  public boolean mutateCreateTime(long create_time) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, create_time); return true; } else { return false; } }
  public long finishTime() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateFinishTime(long finish_time) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, finish_time); return true; } else { return false; } }
  public String detail() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer detailAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer detailInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  /**
   * The state is a 4-byte int that reads as 0 when absent, and the shown code gives no other
   * meaning to its values.
   */
  public int state() { int o = __offset(18); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateState(int state) { int o = __offset(18); if (o != 0) { bb.putInt(o + bb_pos, state); return true; } else { return false; } }
  public String message() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer messageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }

  public static int createJfsJobProgressResultProto(FlatBufferBuilder builder,
      int job_idOffset,
      int typeOffset,
      int stageOffset,
      int progressOffset,
      long create_time,
      long finish_time,
      int detailOffset,
      int state,
      int messageOffset) {
    // The two 8-byte longs are added first and then the 4-byte offsets and int, which keeps
    // alignment padding small; the order does not change which field is which, since each add
    // names its own slot.
    builder.startTable(9);
    JfsJobProgressResultProto.addFinishTime(builder, finish_time);
    JfsJobProgressResultProto.addCreateTime(builder, create_time);
    JfsJobProgressResultProto.addMessage(builder, messageOffset);
    JfsJobProgressResultProto.addState(builder, state);
    JfsJobProgressResultProto.addDetail(builder, detailOffset);
    JfsJobProgressResultProto.addProgress(builder, progressOffset);
    JfsJobProgressResultProto.addStage(builder, stageOffset);
    JfsJobProgressResultProto.addType(builder, typeOffset);
    JfsJobProgressResultProto.addJobId(builder, job_idOffset);
    return JfsJobProgressResultProto.endJfsJobProgressResultProto(builder);
  }

  public static void startJfsJobProgressResultProto(FlatBufferBuilder builder) { builder.startTable(9); }
  /**
   * Slot i maps to vtable offset 4 + 2*i, so slot 3 (progress) is read at offset 10 by progress().
   */
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(1, typeOffset, 0); }
  public static void addStage(FlatBufferBuilder builder, int stageOffset) { builder.addOffset(2, stageOffset, 0); }
  public static void addProgress(FlatBufferBuilder builder, int progressOffset) { builder.addOffset(3, progressOffset, 0); }
  /**
   * When createTime equals the default 0L, the builder skips the field, so readers fall back to 0
   * in createTime().
   */
  public static void addCreateTime(FlatBufferBuilder builder, long createTime) { builder.addLong(4, createTime, 0L); }
  public static void addFinishTime(FlatBufferBuilder builder, long finishTime) { builder.addLong(5, finishTime, 0L); }
  public static void addDetail(FlatBufferBuilder builder, int detailOffset) { builder.addOffset(6, detailOffset, 0); }
  /**
   * A state of 0 is likewise not stored and reads back as 0.
   */
  public static void addState(FlatBufferBuilder builder, int state) { builder.addInt(7, state, 0); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(8, messageOffset, 0); }
  public static int endJfsJobProgressResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsJobProgressResultProto get(int j) { return get(new JfsJobProgressResultProto(), j); }
    public JfsJobProgressResultProto get(JfsJobProgressResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsJobProgressResult unpack() {
    JfsJobProgressResult _o = new JfsJobProgressResult();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsJobProgressResult _o) {
    // A string the buffer lacks arrives here as null and is passed to the setter unchanged.
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oType = type();
    _o.setType(_oType);
    String _oStage = stage();
    _o.setStage(_oStage);
    String _oProgress = progress();
    _o.setProgress(_oProgress);
    // A missing create or finish time arrives as 0, the same as an explicit 0.
    long _oCreateTime = createTime();
    _o.setCreateTime(_oCreateTime);
    long _oFinishTime = finishTime();
    _o.setFinishTime(_oFinishTime);
    String _oDetail = detail();
    _o.setDetail(_oDetail);
    int _oState = state();
    _o.setState(_oState);
    String _oMessage = message();
    _o.setMessage(_oMessage);
  }
  public static int pack(FlatBufferBuilder builder, JfsJobProgressResult _o) {
    if (_o == null) return 0;
    // Strings must be created before the table is started, because the builder rejects creating
    // objects inside an open table. A null value becomes offset 0, which leaves that field out.
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _type = _o.getType() == null ? 0 : builder.createString(_o.getType());
    int _stage = _o.getStage() == null ? 0 : builder.createString(_o.getStage());
    int _progress = _o.getProgress() == null ? 0 : builder.createString(_o.getProgress());
    int _detail = _o.getDetail() == null ? 0 : builder.createString(_o.getDetail());
    int _message = _o.getMessage() == null ? 0 : builder.createString(_o.getMessage());
    return createJfsJobProgressResultProto(
      builder,
      _jobId,
      _type,
      _stage,
      _progress,
      _o.getCreateTime(),
      _o.getFinishTime(),
      _detail,
      _o.getState(),
      _message);
  }
}
