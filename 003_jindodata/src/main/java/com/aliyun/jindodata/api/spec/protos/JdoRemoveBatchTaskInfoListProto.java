/*
 * Reads and writes a FlatBuffers table whose one field is a vector of references to removal-task
 * tables. This is the list that JdoRemoveBatchRequestProto stores as a nested buffer. Readers
 * reach task j through tasks(j) or a JdoRemoveBatchTaskInfoProto.Vector view. pack serializes each
 * task before building the vector and then the table. unpack rebuilds a JdoRemoveBatchTaskInfoList
 * element by element.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRemoveBatchTaskInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveBatchTaskInfoListProto getRootAsJdoRemoveBatchTaskInfoListProto(ByteBuffer _bb) { return getRootAsJdoRemoveBatchTaskInfoListProto(_bb, new JdoRemoveBatchTaskInfoListProto()); }
  public static JdoRemoveBatchTaskInfoListProto getRootAsJdoRemoveBatchTaskInfoListProto(ByteBuffer _bb, JdoRemoveBatchTaskInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveBatchTaskInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoRemoveBatchTaskInfoProto tasks(int j) { return tasks(new JdoRemoveBatchTaskInfoProto(), j); }
  /**
   * Each vector entry is a 4-byte offset, so task j is found by following the offset stored j*4
   * bytes into the vector; task 3 reads the entry at byte 12. j must be less than tasksLength().
   */
  public JdoRemoveBatchTaskInfoProto tasks(JdoRemoveBatchTaskInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the tasks field is absent, which also covers an omitted empty reference.
   */
  public int tasksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoRemoveBatchTaskInfoProto.Vector tasksVector() { return tasksVector(new JdoRemoveBatchTaskInfoProto.Vector()); }
  public JdoRemoveBatchTaskInfoProto.Vector tasksVector(JdoRemoveBatchTaskInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoRemoveBatchTaskInfoListProto(FlatBufferBuilder builder,
      int tasksOffset) {
    builder.startTable(1);
    JdoRemoveBatchTaskInfoListProto.addTasks(builder, tasksOffset);
    return JdoRemoveBatchTaskInfoListProto.endJdoRemoveBatchTaskInfoListProto(builder);
  }

  public static void startJdoRemoveBatchTaskInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTasks(FlatBufferBuilder builder, int tasksOffset) { builder.addOffset(0, tasksOffset, 0); }
  /**
   * Offsets are pushed in reverse because the builder grows downward. This keeps data[0] as the
   * first element when read.
   */
  public static int createTasksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * The caller must follow this with numElems offsets, last element first, and then end the vector
   * on the builder before starting the table.
   */
  public static void startTasksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoRemoveBatchTaskInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveBatchTaskInfoListProto get(int j) { return get(new JdoRemoveBatchTaskInfoListProto(), j); }
    public JdoRemoveBatchTaskInfoListProto get(JdoRemoveBatchTaskInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveBatchTaskInfoList unpack() {
    JdoRemoveBatchTaskInfoList _o = new JdoRemoveBatchTaskInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveBatchTaskInfoList _o) {
    JdoRemoveBatchTaskInfo[] _oTasks = new JdoRemoveBatchTaskInfo[tasksLength()];
    // tasks(j) is called twice per element, and each call creates a new accessor over the same
    // bytes. An absent vector produces an empty array, not null.
    for (int _j = 0; _j < tasksLength(); ++_j) {_oTasks[_j] = (tasks(_j) != null ? tasks(_j).unpack() : null);}
    _o.setTasks(_oTasks);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveBatchTaskInfoList _o) {
    if (_o == null) return 0;
    int _tasks = 0;
    // A null task array leaves the offset at 0, so the table omits the field.
    if (_o.getTasks() != null) {
      int[] __tasks = new int[_o.getTasks().length];
      int _j = 0;
      // Every task table is finished before createTasksVector opens the vector, because object
      // creation cannot be nested inside an open vector.
      for (JdoRemoveBatchTaskInfo _e : _o.getTasks()) { __tasks[_j] = JdoRemoveBatchTaskInfoProto.pack(builder, _e); _j++;}
      _tasks = createTasksVector(builder, __tasks);
    }
    return createJdoRemoveBatchTaskInfoListProto(
      builder,
      _tasks);
  }
}
