/*
 * Reads, writes and converts a FlatBuffers table whose single field is a vector of task tables.
 * Readers get the root from a little-endian buffer and index tasks through the vector, with a
 * missing vector reading as length 0. Writers must finish every task table first, then the offset
 * vector, then this table, which is the order pack follows. unpack and pack map to and from
 * JdoListDirBatchTaskInfoList, each task going through JdoListDirBatchTaskInfoProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListDirBatchTaskInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListDirBatchTaskInfoListProto getRootAsJdoListDirBatchTaskInfoListProto(ByteBuffer _bb) { return getRootAsJdoListDirBatchTaskInfoListProto(_bb, new JdoListDirBatchTaskInfoListProto()); }
  public static JdoListDirBatchTaskInfoListProto getRootAsJdoListDirBatchTaskInfoListProto(ByteBuffer _bb, JdoListDirBatchTaskInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListDirBatchTaskInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoListDirBatchTaskInfoProto tasks(int j) { return tasks(new JdoListDirBatchTaskInfoProto(), j); }
  /**
   * Element j's slot lies 4*j bytes past the vector start (j = 2 is 8 bytes in) and holds a
   * relative offset that __indirect resolves to the task table; callers keep j below
   * tasksLength().
   */
  public JdoListDirBatchTaskInfoProto tasks(JdoListDirBatchTaskInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int tasksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoListDirBatchTaskInfoProto.Vector tasksVector() { return tasksVector(new JdoListDirBatchTaskInfoProto.Vector()); }
  /**
   * Wraps the vector with element size 4 so Vector.get can resolve each offset; null when the
   * field is absent.
   */
  public JdoListDirBatchTaskInfoProto.Vector tasksVector(JdoListDirBatchTaskInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoListDirBatchTaskInfoListProto(FlatBufferBuilder builder,
      int tasksOffset) {
    builder.startTable(1);
    JdoListDirBatchTaskInfoListProto.addTasks(builder, tasksOffset);
    return JdoListDirBatchTaskInfoListProto.endJdoListDirBatchTaskInfoListProto(builder);
  }

  public static void startJdoListDirBatchTaskInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTasks(FlatBufferBuilder builder, int tasksOffset) { builder.addOffset(0, tasksOffset, 0); }
  /**
   * The builder writes back to front, so offsets are pushed from last to first to leave data[0] at
   * index 0: with data = {a, b, c}, c goes in first and a last, and reading gives a, b, c. Each
   * referenced table must already be finished.
   */
  public static int createTasksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this the caller pushes numElems offsets in reverse order and then ends the vector on the
   * builder.
   */
  public static void startTasksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoListDirBatchTaskInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListDirBatchTaskInfoListProto get(int j) { return get(new JdoListDirBatchTaskInfoListProto(), j); }
    public JdoListDirBatchTaskInfoListProto get(JdoListDirBatchTaskInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListDirBatchTaskInfoList unpack() {
    JdoListDirBatchTaskInfoList _o = new JdoListDirBatchTaskInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListDirBatchTaskInfoList _o) {
    // An absent vector gives a zero-length array, not null.
    JdoListDirBatchTaskInfo[] _oTasks = new JdoListDirBatchTaskInfo[tasksLength()];
    for (int _j = 0; _j < tasksLength(); ++_j) {_oTasks[_j] = (tasks(_j) != null ? tasks(_j).unpack() : null);}
    _o.setTasks(_oTasks);
  }
  public static int pack(FlatBufferBuilder builder, JdoListDirBatchTaskInfoList _o) {
    if (_o == null) return 0;
    int _tasks = 0;
    // A null task array writes no vector, so unpacking later yields an empty array instead of
    // null; an empty array writes a zero-length vector.
    if (_o.getTasks() != null) {
      int[] __tasks = new int[_o.getTasks().length];
      int _j = 0;
      // Every task is packed before createTasksVector starts the vector, since a table cannot be
      // built while a vector is open.
      for (JdoListDirBatchTaskInfo _e : _o.getTasks()) { __tasks[_j] = JdoListDirBatchTaskInfoProto.pack(builder, _e); _j++;}
      _tasks = createTasksVector(builder, __tasks);
    }
    return createJdoListDirBatchTaskInfoListProto(
      builder,
      _tasks);
  }
}
