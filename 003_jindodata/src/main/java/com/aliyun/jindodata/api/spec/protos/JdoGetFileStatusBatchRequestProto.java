/*
 * Reads and writes the batch file-status request as a FlatBuffers table and converts it to and
 * from JdoGetFileStatusBatchRequest. The table has two slots: taskList at vtable offset 4 and
 * traceID at 6. The task list is a separately finished buffer stored as a byte vector, the same
 * embedding used for the reply's result list, and it is parsed from that vector by following its
 * root offset. pack creates both children before the table is opened.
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
public final class JdoGetFileStatusBatchRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusBatchRequestProto getRootAsJdoGetFileStatusBatchRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusBatchRequestProto(_bb, new JdoGetFileStatusBatchRequestProto()); }
  /**
   * Sets little-endian order on the passed buffer, then treats the int at its position as the root
   * offset relative to that position.
   */
  public static JdoGetFileStatusBatchRequestProto getRootAsJdoGetFileStatusBatchRequestProto(ByteBuffer _bb, JdoGetFileStatusBatchRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusBatchRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Gives the embedded task-list buffer's bytes decoded as a string, or null when the slot is
   * absent.
   */
  public String taskList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer taskListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer taskListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoGetFileStatusBatchTaskInfoListProto taskListAsJdoGetFileStatusBatchTaskInfoList() { return taskListAsJdoGetFileStatusBatchTaskInfoList(new JdoGetFileStatusBatchTaskInfoListProto()); }
  /**
   * Returns null when the request carries no task list. Otherwise the root offset stored at the
   * start of the embedded bytes locates the nested table within the same buffer.
   */
  public JdoGetFileStatusBatchTaskInfoListProto taskListAsJdoGetFileStatusBatchTaskInfoList(JdoGetFileStatusBatchTaskInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoGetFileStatusBatchRequestProto(FlatBufferBuilder builder,
      int taskListOffset,
      int traceIDOffset) {
    // Either field may be omitted: a zero offset is not written, and the reader then returns null
    // for that slot.
    builder.startTable(2);
    JdoGetFileStatusBatchRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetFileStatusBatchRequestProto.addTaskList(builder, taskListOffset);
    return JdoGetFileStatusBatchRequestProto.endJdoGetFileStatusBatchRequestProto(builder);
  }

  public static void startJdoGetFileStatusBatchRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addTaskList(FlatBufferBuilder builder, int taskListOffset) { builder.addOffset(0, taskListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(1, traceIDOffset, 0); }
  public static int endJdoGetFileStatusBatchRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusBatchRequestProto get(int j) { return get(new JdoGetFileStatusBatchRequestProto(), j); }
    public JdoGetFileStatusBatchRequestProto get(JdoGetFileStatusBatchRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusBatchRequest unpack() {
    JdoGetFileStatusBatchRequest _o = new JdoGetFileStatusBatchRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusBatchRequest _o) {
    JdoGetFileStatusBatchTaskInfoListProto _oTaskList = taskListAsJdoGetFileStatusBatchTaskInfoList();
    _o.setTaskList(_oTaskList != null ? _oTaskList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusBatchRequest _o) {
    if (_o == null) return 0;
    int _taskList = 0;
    if (_o.getTaskList() != null) {
      // A fresh builder from the factory holds the task list so that it can be finished on its
      // own. dataBuffer yields just the finished bytes, which createString copies into the outer
      // builder.
      FlatBufferBuilder taskListBuilder = FlatBufferBuilderFactory.getBuilder();
      taskListBuilder.finish(JdoGetFileStatusBatchTaskInfoListProto.pack(taskListBuilder, _o.getTaskList()));
      ByteBuffer taskListBuffer = taskListBuilder.dataBuffer();
      _taskList = builder.createString(taskListBuffer);
    }
    // This string is created before createJdoGetFileStatusBatchRequestProto opens the table,
    // because no string may be built while a table is in progress.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoGetFileStatusBatchRequestProto(
      builder,
      _taskList,
      _traceID);
  }
}
