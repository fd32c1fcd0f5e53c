/*
 * Reads and writes a FlatBuffers table with four string fields (job id, type, stage and progress)
 * and converts it to and from the mutable JdoJobProgressReply. Reading starts at
 * getRootAsJdoJobProgressReplyProto or at a Vector element, either of which places the accessor on
 * a table inside a shared ByteBuffer. Each getter then finds its slot in the table's vtable and
 * decodes the string only when called. Writing goes through pack, which creates the strings in the
 * builder first and then calls createJdoJobProgressReplyProto to open the table, fill four slots
 * and close it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a job-progress reply: job ID, job type, current stage and progress text.
 */
@SuppressWarnings("unused")
public final class JdoJobProgressReplyProto extends Table {
  /**
   * Referencing Constants.FLATBUFFERS_2_0_0 links only if the runtime on the classpath defines
   * that method, so calling this early makes a mismatched runtime fail at once rather than while
   * decoding.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoJobProgressReplyProto getRootAsJdoJobProgressReplyProto(ByteBuffer _bb) { return getRootAsJdoJobProgressReplyProto(_bb, new JdoJobProgressReplyProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so adding the position gives the absolute table start; position 0 and a stored 12
   * put the table at byte 12. The caller's buffer is switched to little-endian in place, and obj
   * is reused rather than allocated.
   */
  public static JdoJobProgressReplyProto getRootAsJdoJobProgressReplyProto(ByteBuffer _bb, JdoJobProgressReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this so that one accessor can be moved from table to table without allocating; after
   * the call, its getters read the new table.
   */
  public JdoJobProgressReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0. __offset yields 0 when the slot is missing from the vtable or was
   * left out at build time, and that 0 is reported as null. Each call decodes the UTF-8 bytes into
   * a new String.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a view over the raw string bytes without decoding them, 1 being the byte size of each
   * element; it is null when the field is absent.
   */
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slots 6, 8 and 10 hold fields 1, 2 and 3, following 4 + 2 × index; the same null rule applies
   * to each.
   */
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
   * All four offsets must refer to strings already written to this builder, because no other
   * object may be created while a table is open. Passing 0 leaves that field out, so its getter
   * returns null. Each add call names its slot index, so adding them from last to first does not
   * change which getter sees which value.
   */
  public static int createJdoJobProgressReplyProto(FlatBufferBuilder builder,
      int job_idOffset,
      int typeOffset,
      int stageOffset,
      int progressOffset) {
    builder.startTable(4);
    JdoJobProgressReplyProto.addProgress(builder, progressOffset);
    JdoJobProgressReplyProto.addStage(builder, stageOffset);
    JdoJobProgressReplyProto.addType(builder, typeOffset);
    JdoJobProgressReplyProto.addJobId(builder, job_idOffset);
    return JdoJobProgressReplyProto.endJdoJobProgressReplyProto(builder);
  }

  /**
   * Opens the table for incremental building. After this call, the add methods may run in any
   * order, followed by endJdoJobProgressReplyProto; any strings must be created before this call.
   */
  public static void startJdoJobProgressReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Field index 0 matches the vtable slot 4 that jobId reads. Because the default is 0, an offset
   * of 0 is not stored at all.
   */
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(1, typeOffset, 0); }
  public static void addStage(FlatBufferBuilder builder, int stageOffset) { builder.addOffset(2, stageOffset, 0); }
  public static void addProgress(FlatBufferBuilder builder, int progressOffset) { builder.addOffset(3, progressOffset, 0); }
  /**
   * Returns the finished table's offset, which is meaningful only to this builder, for use as a
   * root or inside a parent table or vector.
   */
  public static int endJdoJobProgressReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of these tables held by another table. __element(j) is the vector
   * start plus j times the element size, and __indirect follows the offset stored there to the
   * table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoJobProgressReplyProto get(int j) { return get(new JdoJobProgressReplyProto(), j); }
    public JdoJobProgressReplyProto get(JdoJobProgressReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoJobProgressReply unpack() {
    JdoJobProgressReply _o = new JdoJobProgressReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies every field into the given object, absent ones as null, overwriting whatever it held.
   * The strings are decoded here, so the object does not depend on the buffer afterwards.
   */
  public void unpackTo(JdoJobProgressReply _o) {
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    String _oType = type();
    _o.setType(_oType);
    String _oStage = stage();
    _o.setStage(_oStage);
    String _oProgress = progress();
    _o.setProgress(_oProgress);
  }
  /**
   * A null object yields 0, which a parent table treats as an absent field. Each non-null string
   * is written before the table opens; a null string stays 0 and is left out, so pack followed by
   * unpack gives back null.
   */
  public static int pack(FlatBufferBuilder builder, JdoJobProgressReply _o) {
    if (_o == null) return 0;
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _type = _o.getType() == null ? 0 : builder.createString(_o.getType());
    int _stage = _o.getStage() == null ? 0 : builder.createString(_o.getStage());
    int _progress = _o.getProgress() == null ? 0 : builder.createString(_o.getProgress());
    return createJdoJobProgressReplyProto(
      builder,
      _jobId,
      _type,
      _stage,
      _progress);
  }
}
