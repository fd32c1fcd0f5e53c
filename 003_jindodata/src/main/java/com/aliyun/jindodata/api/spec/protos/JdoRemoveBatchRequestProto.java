/*
 * Reads and writes a two-field FlatBuffers table for a remove-batch request: a task list stored as
 * nested serialized bytes, and a trace ID string. Readers bind a ByteBuffer through getRootAs or
 * __assign and decode each field on demand from its vtable slot. Writers call pack, which
 * serializes the task list in a separate builder and then builds this table around its bytes.
 * unpack copies both fields into a plain JdoRemoveBatchRequest.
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
public final class JdoRemoveBatchRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveBatchRequestProto getRootAsJdoRemoveBatchRequestProto(ByteBuffer _bb) { return getRootAsJdoRemoveBatchRequestProto(_bb, new JdoRemoveBatchRequestProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset, relative to that
   * position. Little-endian order is set because FlatBuffers data is little-endian.
   */
  public static JdoRemoveBatchRequestProto getRootAsJdoRemoveBatchRequestProto(ByteBuffer _bb, JdoRemoveBatchRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveBatchRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0, and __offset returns 0 when the field was never written,
   * giving null. The slot holds the nested task-list buffer, so this returns those bytes decoded
   * as text.
   */
  public String taskList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer taskListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer taskListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoRemoveBatchTaskInfoListProto taskListAsJdoRemoveBatchTaskInfoList() { return taskListAsJdoRemoveBatchTaskInfoList(new JdoRemoveBatchTaskInfoListProto()); }
  /**
   * Treats the start of the stored byte vector as a nested buffer. __indirect follows the root
   * offset in its first four bytes, and the accessor stays bound to the outer buffer.
   */
  public JdoRemoveBatchTaskInfoListProto taskListAsJdoRemoveBatchTaskInfoList(JdoRemoveBatchTaskInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoRemoveBatchRequestProto(FlatBufferBuilder builder,
      int taskListOffset,
      int traceIDOffset) {
    // Both offsets must already exist in the builder, because nothing else may be created between
    // startTable and endTable.
    builder.startTable(2);
    JdoRemoveBatchRequestProto.addTraceID(builder, traceIDOffset);
    JdoRemoveBatchRequestProto.addTaskList(builder, taskListOffset);
    return JdoRemoveBatchRequestProto.endJdoRemoveBatchRequestProto(builder);
  }

  public static void startJdoRemoveBatchRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default, so the builder omits the field and readers see null.
   */
  public static void addTaskList(FlatBufferBuilder builder, int taskListOffset) { builder.addOffset(0, taskListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(1, traceIDOffset, 0); }
  public static int endJdoRemoveBatchRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveBatchRequestProto get(int j) { return get(new JdoRemoveBatchRequestProto(), j); }
    public JdoRemoveBatchRequestProto get(JdoRemoveBatchRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveBatchRequest unpack() {
    JdoRemoveBatchRequest _o = new JdoRemoveBatchRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveBatchRequest _o) {
    // A missing task list stays null rather than becoming an empty list.
    JdoRemoveBatchTaskInfoList _oTaskList = taskListAsJdoRemoveBatchTaskInfoList() != null ? taskListAsJdoRemoveBatchTaskInfoList().unpack() : null;
    _o.setTaskList(_oTaskList);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveBatchRequest _o) {
    if (_o == null) return 0;
    int _taskList = 0;
    if (_o.getTaskList() != null) {
        // The task list is packed into its own builder and finished, so its bytes form a
        // standalone buffer that begins with a root offset. That is the layout
        // taskListAsJdoRemoveBatchTaskInfoList expects at the start of the stored bytes.
        FlatBufferBuilder taskListBuilder = FlatBufferBuilderFactory.getBuilder();
        int taskListBuilderOffset = JdoRemoveBatchTaskInfoListProto.pack(taskListBuilder, _o.getTaskList());
        taskListBuilder.finish(taskListBuilderOffset);
        java.nio.ByteBuffer taskListBuffer = taskListBuilder.dataBuffer();
        // createString copies the nested buffer's remaining bytes into this builder as a byte
        // vector.
        _taskList = builder.createString(taskListBuffer);
    }
    // A null trace ID yields offset 0, which the table omits, so unpacking gives null again.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRemoveBatchRequestProto(
      builder,
      _taskList,
      _traceID);
  }
}
