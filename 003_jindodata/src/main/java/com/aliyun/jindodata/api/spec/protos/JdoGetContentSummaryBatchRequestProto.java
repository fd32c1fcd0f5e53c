/*
 * Reads and writes a FlatBuffers table for a batch content-summary request with two fields, a task
 * list and a trace ID. The task list is not a child table. It is a separate, finished FlatBuffers
 * buffer whose bytes sit in a string field, and taskListAsJdoGetContentSummaryBatchTaskInfoList
 * reads it back in place. unpack copies the table into a plain JdoGetContentSummaryBatchRequest.
 * pack goes the other way and creates every string before the table is opened, because a builder
 * cannot write other objects while a table is in progress.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetContentSummaryBatchRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryBatchRequestProto getRootAsJdoGetContentSummaryBatchRequestProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryBatchRequestProto(_bb, new JdoGetContentSummaryBatchRequestProto()); }
  /**
   * Sets little-endian order on the caller's own buffer. It then adds the 32-bit root offset
   * stored at the current position to that position: a buffer at position 100 whose first int is
   * 12 puts the table at 112. The position itself is left unchanged.
   */
  public static JdoGetContentSummaryBatchRequestProto getRootAsJdoGetContentSummaryBatchRequestProto(ByteBuffer _bb, JdoGetContentSummaryBatchRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryBatchRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field 0 lives in vtable slot 4, and __offset returns 0 when it was never written, giving null.
   * Since pack stores a nested binary buffer here, the string form carries raw bytes, and the
   * typed accessor below reads them as a task list.
   */
  public String taskList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer taskListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer taskListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoGetContentSummaryBatchTaskInfoListProto taskListAsJdoGetContentSummaryBatchTaskInfoList() { return taskListAsJdoGetContentSummaryBatchTaskInfoList(new JdoGetContentSummaryBatchTaskInfoListProto()); }
  /**
   * __vector(o) points at the first stored byte, which is the nested buffer's root offset.
   * __indirect adds that offset to reach the nested root table inside the same ByteBuffer without
   * copying.
   */
  public JdoGetContentSummaryBatchTaskInfoListProto taskListAsJdoGetContentSummaryBatchTaskInfoList(JdoGetContentSummaryBatchTaskInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  /**
   * Both offsets must already exist in this builder. An offset of 0 equals the default, so the
   * field is left out and reads back as null.
   */
  public static int createJdoGetContentSummaryBatchRequestProto(FlatBufferBuilder builder,
      int task_listOffset,
      int trace_idOffset) {
    builder.startTable(2);
    JdoGetContentSummaryBatchRequestProto.addTraceID(builder, trace_idOffset);
    JdoGetContentSummaryBatchRequestProto.addTaskList(builder, task_listOffset);
    return JdoGetContentSummaryBatchRequestProto.endJdoGetContentSummaryBatchRequestProto(builder);
  }

  public static void startJdoGetContentSummaryBatchRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addTaskList(FlatBufferBuilder builder, int taskListOffset) { builder.addOffset(0, taskListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(1, traceIDOffset, 0); }
  public static int endJdoGetContentSummaryBatchRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryBatchRequestProto get(int j) { return get(new JdoGetContentSummaryBatchRequestProto(), j); }
    public JdoGetContentSummaryBatchRequestProto get(JdoGetContentSummaryBatchRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryBatchRequest unpack() {
    JdoGetContentSummaryBatchRequest _o = new JdoGetContentSummaryBatchRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetContentSummaryBatchRequest _o) {
    JdoGetContentSummaryBatchTaskInfoListProto _oTaskList = taskListAsJdoGetContentSummaryBatchTaskInfoList();
    _o.setTaskList(_oTaskList != null ? _oTaskList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryBatchRequest _o) {
    if (_o == null) return 0;
    int _task_list = 0;
    if (_o.getTaskList() != null) {
      // the task list is stored as a nested flatbuffer inside a string field
      FlatBufferBuilder _task_listBuilder = FlatBufferBuilderFactory.getBuilder();
      // The list is finished in a builder of its own so it becomes a complete buffer with its own
      // root. Its bytes are then copied into the outer builder as a string before the outer table
      // is started.
      int _task_listTaskListProto = JdoGetContentSummaryBatchTaskInfoListProto.pack(_task_listBuilder, _o.getTaskList());
      _task_listBuilder.finish(_task_listTaskListProto);
      ByteBuffer taskListBuffer    = _task_listBuilder.dataBuffer();
      _task_list = builder.createString(taskListBuffer);
    }
    // A null trace ID becomes offset 0, so the field is omitted rather than stored as an empty
    // string.
    int _trace_id = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetContentSummaryBatchRequestProto(
      builder,
      _task_list,
      _trace_id);
  }
}
