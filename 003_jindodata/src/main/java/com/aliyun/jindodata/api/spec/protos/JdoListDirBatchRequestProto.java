/*
 * Reads and writes a batch listing request as a two-field FlatBuffers table. Field 0 holds the
 * task list as a byte string that contains a finished nested JdoListDirBatchTaskInfoListProto
 * buffer. Field 1 holds a trace id string. Accessors read lazily from the buffer located by
 * getRootAs. unpack converts to a plain JdoListDirBatchRequest, and pack converts back: it first
 * builds the task list in a separate builder, then copies its bytes in.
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
public final class JdoListDirBatchRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListDirBatchRequestProto getRootAsJdoListDirBatchRequestProto(ByteBuffer _bb) { return getRootAsJdoListDirBatchRequestProto(_bb, new JdoListDirBatchRequestProto()); }
  /**
   * Sets little-endian order on the passed buffer itself, then finds the table by adding the root
   * offset stored at the current position to that position.
   */
  public static JdoListDirBatchRequestProto getRootAsJdoListDirBatchRequestProto(ByteBuffer _bb, JdoListDirBatchRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListDirBatchRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String taskList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer taskListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer taskListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoListDirBatchTaskInfoListProto taskListAsJdoListDirBatchTaskInfoList() { return taskListAsJdoListDirBatchTaskInfoList(new JdoListDirBatchTaskInfoListProto()); }
  /**
   * The nested buffer begins with its own root offset, so __indirect from the vector's first byte
   * reaches the task-list table in the same ByteBuffer; the result is null when the field was
   * never written.
   */
  public JdoListDirBatchTaskInfoListProto taskListAsJdoListDirBatchTaskInfoList(JdoListDirBatchTaskInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slot 6 is field index 1; the result is null when no trace id was written.
   */
  public String traceID() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoListDirBatchRequestProto(FlatBufferBuilder builder,
      int taskListOffset,
      int traceIDOffset) {
    // Two slots, matching field indices 0 and 1 used by addTaskList and addTraceID.
    builder.startTable(2);
    // Each add names its own field index, so calling them in this order does not change the
    // layout.
    JdoListDirBatchRequestProto.addTraceID(builder, traceIDOffset);
    JdoListDirBatchRequestProto.addTaskList(builder, taskListOffset);
    return JdoListDirBatchRequestProto.endJdoListDirBatchRequestProto(builder);
  }

  public static void startJdoListDirBatchRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * A zero offset equals the default and is not stored, so a missing task list reads back as null.
   */
  public static void addTaskList(FlatBufferBuilder builder, int taskListOffset) { builder.addOffset(0, taskListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(1, traceIDOffset, 0); }
  public static int endJdoListDirBatchRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListDirBatchRequestProto get(int j) { return get(new JdoListDirBatchRequestProto(), j); }
    public JdoListDirBatchRequestProto get(JdoListDirBatchRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListDirBatchRequest unpack() {
    JdoListDirBatchRequest _o = new JdoListDirBatchRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListDirBatchRequest _o) {
    JdoListDirBatchTaskInfoListProto _oTaskList = taskListAsJdoListDirBatchTaskInfoList();
    // A missing task list stays null rather than becoming an empty list.
    _o.setTaskList(_oTaskList != null ? _oTaskList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoListDirBatchRequest _o) {
    // Returns 0 so a parent's add call treats a null request as absent.
    if (_o == null) return 0;
    int _taskList = 0;
    if (_o.getTaskList() != null) {
      // The task list needs its own builder because it is stored as a finished buffer, and
      // finishing writes the root offset that the reader later follows.
      FlatBufferBuilder taskListBuilder = FlatBufferBuilderFactory.getBuilder();
      int taskListBuilderOffset = JdoListDirBatchTaskInfoListProto.pack(taskListBuilder, _o.getTaskList());
      taskListBuilder.finish(taskListBuilderOffset);
      ByteBuffer taskListBuffer = taskListBuilder.dataBuffer();
      _taskList = builder.createString(taskListBuffer);

    }
    // Created before the table opens, like the task-list bytes, because the builder cannot start
    // another object while a table is open.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoListDirBatchRequestProto(
      builder,
      _taskList,
      _traceID);
  }
}
