/*
 * Reads and writes a FlatBuffers table whose single field is a vector of offsets to
 * JdoRenameBatchTaskInfoProto tables. JdoRenameBatchRequestProto packs this table into its own
 * finished buffer and later reads it back through __assign. Readers index the vector with tasks(j)
 * or a Vector view. unpack converts every entry, and pack builds elements first, then the offset
 * vector, then the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// table JdoRenameBatchTaskInfoListProto {
//   tasks:[JdoRenameBatchTaskInfoProto];
// }
/**
 * JDO Rename 接口的参数列表。
 */

public final class JdoRenameBatchTaskInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameBatchTaskInfoListProto getRootAsJdoRenameBatchTaskInfoListProto(ByteBuffer _bb) { return getRootAsJdoRenameBatchTaskInfoListProto(_bb, new JdoRenameBatchTaskInfoListProto()); }
  /**
   * Forces little-endian order and adds the stored root offset to the buffer's position to find
   * the table.
   */
  public static JdoRenameBatchTaskInfoListProto getRootAsJdoRenameBatchTaskInfoListProto(ByteBuffer _bb, JdoRenameBatchTaskInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameBatchTaskInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  // table JdoRenameBatchTaskInfoListProto {
  //   tasks:[JdoRenameBatchTaskInfoProto];
  // }
  public JdoRenameBatchTaskInfoProto tasks(int j) { return tasks(new JdoRenameBatchTaskInfoProto(), j); }
  /**
   * Entry j is a 4-byte relative offset at vector start plus j*4; j=3 reads bytes 12 to 15.
   * Callers must keep j below tasksLength(), since no bounds check is made here.
   */
  public JdoRenameBatchTaskInfoProto tasks(JdoRenameBatchTaskInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the field is absent, so a missing vector and an empty vector look alike.
   */
  public int tasksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoRenameBatchTaskInfoProto.Vector tasksVector() { return tasksVector(new JdoRenameBatchTaskInfoProto.Vector()); }
  /**
   * Returns null when the field is absent; otherwise it wraps the vector with 4-byte elements.
   */
  public JdoRenameBatchTaskInfoProto.Vector tasksVector(JdoRenameBatchTaskInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoRenameBatchTaskInfoListProto(FlatBufferBuilder builder,
      int tasksOffset) {
    builder.startTable(1);
    addTasks(builder, tasksOffset);
    return endJdoRenameBatchTaskInfoListProto(builder);
  }

  public static void startJdoRenameBatchTaskInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTasks(FlatBufferBuilder builder, int tasksOffset) { builder.addOffset(0, tasksOffset, 0); }
  /**
   * Offsets are added from the last to the first because the builder writes backwards, which
   * leaves data[0] as element 0.
   */
  public static int createTasksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * The caller must then add numElems offsets in reverse order and finish with
   * builder.endVector().
   */
  public static void startTasksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoRenameBatchTaskInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameBatchTaskInfoListProto get(int j) { return get(new JdoRenameBatchTaskInfoListProto(), j); }
    public JdoRenameBatchTaskInfoListProto get(JdoRenameBatchTaskInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRenameBatchTaskInfoList unpack() {
    JdoRenameBatchTaskInfoList _o = new JdoRenameBatchTaskInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenameBatchTaskInfoList _o) {
    JdoRenameBatchTaskInfo[] _oTasks = new JdoRenameBatchTaskInfo[tasksLength()];
    // The array is sized from tasksLength(), so an absent vector unpacks to an empty array, not
    // null.
    for (int _j = 0; _j < tasksLength(); ++_j) {_oTasks[_j] = (tasks(_j) != null ? tasks(_j).unpack() : null);}
    _o.setTasks(_oTasks);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameBatchTaskInfoList _o) {
    if (_o == null) return 0;
    int _tasks =  0;
    if (_o.getTasks() != null) {
      int[] __tasks = new int[_o.getTasks().length];
      int _j = 0;
      // Each task is packed before createTasksVector opens the vector, since objects cannot be
      // built inside an open vector.
      for (JdoRenameBatchTaskInfo _e : _o.getTasks()) { __tasks[_j] = JdoRenameBatchTaskInfoProto.pack(builder, _e); _j++;}
      _tasks = createTasksVector(builder, __tasks);
    }
    return createJdoRenameBatchTaskInfoListProto(
      builder,
      _tasks);
  }
}
