/*
 * Reads and writes a batch of file-status tasks as a FlatBuffers table whose only slot holds a
 * vector of offsets to task tables. Unlike the status field of the result entry, the tasks sit
 * inline in the same buffer, and each element is reached by following a 4-byte offset. pack writes
 * every task first, gathers their offsets into the vector and then writes the table. unpack walks
 * the vector back into a plain array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// 批量 getFileStatus的任务
@SuppressWarnings("unused")
public final class JdoGetFileStatusBatchTaskInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusBatchTaskInfoListProto getRootAsJdoGetFileStatusBatchTaskInfoListProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusBatchTaskInfoListProto(_bb, new JdoGetFileStatusBatchTaskInfoListProto()); }
  public static JdoGetFileStatusBatchTaskInfoListProto getRootAsJdoGetFileStatusBatchTaskInfoListProto(ByteBuffer _bb, JdoGetFileStatusBatchTaskInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusBatchTaskInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoGetFileStatusBatchTaskInfoProto tasks(int j) { return tasks(new JdoGetFileStatusBatchTaskInfoProto(), j); }
  /**
   * Element j sits at the vector start plus j × 4, so j = 2 reads the offset 8 bytes in. Callers
   * keep j below tasksLength().
   */
  public JdoGetFileStatusBatchTaskInfoProto tasks(JdoGetFileStatusBatchTaskInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent slot gives length 0, the same as an empty vector.
   */
  public int tasksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoGetFileStatusBatchTaskInfoProto.Vector tasksVector() { return tasksVector(new JdoGetFileStatusBatchTaskInfoProto.Vector()); }
  public JdoGetFileStatusBatchTaskInfoProto.Vector tasksVector(JdoGetFileStatusBatchTaskInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoGetFileStatusBatchTaskInfoListProto(FlatBufferBuilder builder,
      int tasksOffset) {
    builder.startTable(1);
    JdoGetFileStatusBatchTaskInfoListProto.addTasks(builder, tasksOffset);
    return JdoGetFileStatusBatchTaskInfoListProto.endJdoGetFileStatusBatchTaskInfoListProto(builder);
  }

  public static void startJdoGetFileStatusBatchTaskInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTasks(FlatBufferBuilder builder, int tasksOffset) { builder.addOffset(0, tasksOffset, 0); }
  /**
   * The builder grows from the end, so offsets are added last to first: for data {a, b, c} it adds
   * c, b, a, and a reader sees a at index 0.
   */
  public static int createTasksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this the caller adds each offset in reverse order and calls builder.endVector() to get
   * the vector offset for addTasks.
   */
  public static void startTasksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoGetFileStatusBatchTaskInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusBatchTaskInfoListProto get(int j) { return get(new JdoGetFileStatusBatchTaskInfoListProto(), j); }
    public JdoGetFileStatusBatchTaskInfoListProto get(JdoGetFileStatusBatchTaskInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusBatchTaskInfoList unpack() {
    JdoGetFileStatusBatchTaskInfoList _o = new JdoGetFileStatusBatchTaskInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusBatchTaskInfoList _o) {
    // The array is sized from tasksLength(), so a missing slot and an empty vector both give an
    // empty array, not null. A null tasks array therefore comes back empty after pack and unpack.
    JdoGetFileStatusBatchTaskInfo[] _oTasks = new JdoGetFileStatusBatchTaskInfo[tasksLength()];
    for (int _j = 0; _j < tasksLength(); ++_j) {_oTasks[_j] = (tasks(_j) != null ? tasks(_j).unpack() : null);}
    _o.setTasks(_oTasks);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusBatchTaskInfoList _o) {
    if (_o == null) return 0;
    int _tasks = 0;
    if (_o.getTasks() != null) {
      int[] __tasks = new int[_o.getTasks().length];
      int _j = 0;
      // Each task is fully written before the vector starts, since the vector may hold only
      // offsets of finished tables. __tasks keeps those offsets in array order.
      for (JdoGetFileStatusBatchTaskInfo _e : _o.getTasks()) { __tasks[_j] = JdoGetFileStatusBatchTaskInfoProto.pack(builder, _e); _j++;};
      _tasks = JdoGetFileStatusBatchTaskInfoListProto.createTasksVector(builder, __tasks);
    }
    // A null tasks array leaves _tasks at 0, so the slot is omitted.
    return createJdoGetFileStatusBatchTaskInfoListProto(
      builder,
      _tasks);
  }
}
