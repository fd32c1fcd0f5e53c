/*
 * Reads and writes a FlatBuffers request table with two string slots, a task list and a trace ID.
 * The task list is not stored as a nested table field. pack serializes the
 * JdoRenameBatchTaskInfoList into a separate builder, finishes it, and stores those finished bytes
 * as the string field. taskListAsJdoRenameBatchTaskInfoList reads that payload back as a table
 * view over the same buffer. unpack turns the view into a JdoRenameBatchRequest and pack does the
 * reverse; readers need a buffer and position set by getRoot or __assign first.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// table JdoRenameBatchRequestProto {
//   taskList:string;
//   traceID:string;
// }
/**
 * JdoRenameBatch 接口的请求参数。
 */

public final class JdoRenameBatchRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameBatchRequestProto getRootAsJdoRenameBatchRequestProto(ByteBuffer _bb) { return getRootAsJdoRenameBatchRequestProto(_bb, new JdoRenameBatchRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, as FlatBuffers data requires, then adds the
   * root offset stored at the current position to that position. For example, position 0 holding
   * 12 places the table at byte 12.
   */
  public static JdoRenameBatchRequestProto getRootAsJdoRenameBatchRequestProto(ByteBuffer _bb, JdoRenameBatchRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameBatchRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  // table JdoRenameBatchRequestProto {
  //   taskList:string;
  //   traceID:string;
  // }
  public String taskList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw bytes of field 0 with element size 1. pack stores a finished FlatBuffer here
   * rather than text, so this or the nested-table accessor suits the payload better than
   * taskList().
   */
  public ByteBuffer taskListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer taskListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public JdoRenameBatchTaskInfoListProto taskListAsJdoRenameBatchTaskInfoList() { return taskListAsJdoRenameBatchTaskInfoList(new JdoRenameBatchTaskInfoListProto()); }
  /**
   * __vector(o) points just past the string's length prefix, where the nested buffer's root offset
   * sits. __indirect adds that offset to its own position, so the returned view shares bb with
   * this table. It returns null when the field is absent.
   */
  public JdoRenameBatchTaskInfoListProto taskListAsJdoRenameBatchTaskInfoList(JdoRenameBatchTaskInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public String traceID() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoRenameBatchRequestProto(FlatBufferBuilder builder,
      int taskListOffset,
      int traceIDOffset) {
    // Both offsets must already exist in the builder, since strings cannot be created while a
    // table is open. Slot numbers, not call order, decide where readers look.
    builder.startTable(2);
    addTraceID(builder, traceIDOffset);
    addTaskList(builder, taskListOffset);
    return endJdoRenameBatchRequestProto(builder);
  }

  public static void startJdoRenameBatchRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default and is not written unless the builder forces defaults, so a
   * missing task list reads back as null.
   */
  public static void addTaskList(FlatBufferBuilder builder, int taskListOffset) { builder.addOffset(0, taskListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(1, traceIDOffset, 0); }
  public static int endJdoRenameBatchRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameBatchRequestProto get(int j) { return get(new JdoRenameBatchRequestProto(), j); }
    /**
     * __element(j) locates entry j of an offset vector, and __indirect turns its relative offset
     * into the table's absolute position.
     */
    public JdoRenameBatchRequestProto get(JdoRenameBatchRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRenameBatchRequest unpack() {
    JdoRenameBatchRequest _o = new JdoRenameBatchRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenameBatchRequest _o) {
    // Builds the nested view twice and yields a null task list when the field is absent.
    _o.setTaskList(taskListAsJdoRenameBatchTaskInfoList() != null ? taskListAsJdoRenameBatchTaskInfoList().unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameBatchRequest _o) {
    // Returns 0 for a null object, which callers can pass on as an absent offset.
    if (_o == null) return 0;
    int _taskList =  0;
    //taskList 先单独打包成 FlatBuffer，再以字符串形式写入
    if (_o.getTaskList() != null){
      // A separate builder is used because the list must become a complete, finished buffer of its
      // own before it is copied in. Its root offset is what the reader's __indirect later follows.
      FlatBufferBuilder taskListBuilder = FlatBufferBuilderFactory.getBuilder();
      int taskListBuilderOffset = JdoRenameBatchTaskInfoListProto.pack(taskListBuilder, _o.getTaskList());
      taskListBuilder.finish(taskListBuilderOffset);
      // dataBuffer spans only the finished bytes, and createString copies the buffer's remaining
      // bytes into the outer builder.
      ByteBuffer taskListBuffer = taskListBuilder.dataBuffer();
      _taskList = builder.createString(taskListBuffer);
    }
    // A null trace ID becomes offset 0, so the field is omitted and traceID() returns null.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRenameBatchRequestProto(
      builder,
      _taskList,
      _traceID);
  }
}
