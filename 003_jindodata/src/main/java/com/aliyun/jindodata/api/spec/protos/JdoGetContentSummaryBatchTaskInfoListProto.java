/*
 * Reads and writes a FlatBuffers table whose single field, slot 0, is a vector of references to
 * JdoGetContentSummaryBatchTaskInfoProto tables, and converts it to and from the plain
 * JdoGetContentSummaryBatchTaskInfoList object. Readers wrap a position in a ByteBuffer and decode
 * fields on demand through the table's vtable. Writers build every task table first, then the
 * vector of their offsets, then this table, because the builder cannot nest one object inside
 * another that is still under construction. pack and unpack chain these steps in that order.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")

public final class JdoGetContentSummaryBatchTaskInfoListProto extends Table {
  /**
   * Calling the version-marker method ties this class to the FlatBuffers 2.0.0 runtime it was
   * written against.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryBatchTaskInfoListProto getRootAsJdoGetContentSummaryBatchTaskInfoListProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryBatchTaskInfoListProto(_bb, new JdoGetContentSummaryBatchTaskInfoListProto()); }
  /**
   * Switches the caller's buffer to little-endian permanently, then reads the 32-bit root offset
   * at the buffer's current position and adds that position; e.g. position 8 holding 12 puts the
   * table at 20.
   */
  public static JdoGetContentSummaryBatchTaskInfoListProto getRootAsJdoGetContentSummaryBatchTaskInfoListProto(ByteBuffer _bb, JdoGetContentSummaryBatchTaskInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryBatchTaskInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoGetContentSummaryBatchTaskInfoProto tasks(int j) { return tasks(new JdoGetContentSummaryBatchTaskInfoProto(), j); }
  /**
   * Vtable offset 4 is slot 0, and an absent field returns null. Element j sits j * 4 bytes into
   * the vector and holds a relative offset that __indirect follows to the task table. j must stay
   * below tasksLength(), and passing obj reuses one wrapper instead of allocating.
   */
  public JdoGetContentSummaryBatchTaskInfoProto tasks(JdoGetContentSummaryBatchTaskInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both for an empty vector and for a field that was never written, so readers cannot
   * tell the two apart.
   */
  public int tasksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoGetContentSummaryBatchTaskInfoProto.Vector tasksVector() { return tasksVector(new JdoGetContentSummaryBatchTaskInfoProto.Vector()); }
  /**
   * Element size 4 is the width of one stored table offset.
   */
  public JdoGetContentSummaryBatchTaskInfoProto.Vector tasksVector(JdoGetContentSummaryBatchTaskInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  /**
   * The tasks vector offset must already exist in the builder, and an offset of 0 leaves slot 0
   * unset.
   */
  public static int createJdoGetContentSummaryBatchTaskInfoListProto(FlatBufferBuilder builder,
      int tasksOffset) {
    builder.startTable(1);
    JdoGetContentSummaryBatchTaskInfoListProto.addTasks(builder, tasksOffset);
    return JdoGetContentSummaryBatchTaskInfoListProto.endJdoGetContentSummaryBatchTaskInfoListProto(builder);
  }

  public static void startJdoGetContentSummaryBatchTaskInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default, so the builder writes nothing and readers see an absent
   * field.
   */
  public static void addTasks(FlatBufferBuilder builder, int tasksOffset) { builder.addOffset(0, tasksOffset, 0); }
  /**
   * Opens a vector of 4-byte, 4-aligned elements and adds offsets from the last one back, because
   * the builder grows downward. For data {a, b, c} it adds c, b, a, and reading index 0 later
   * yields the table that a refers to.
   */
  public static int createTasksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Leaves the vector open; the caller must add numElems offsets in reverse order and then close
   * it with the builder's endVector.
   */
  public static void startTasksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoGetContentSummaryBatchTaskInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector whose elements are references to tables of this type.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryBatchTaskInfoListProto get(int j) { return get(new JdoGetContentSummaryBatchTaskInfoListProto(), j); }
    /**
     * __element(j) gives the byte position of entry j, and __indirect follows its stored relative
     * offset to the table.
     */
    public JdoGetContentSummaryBatchTaskInfoListProto get(JdoGetContentSummaryBatchTaskInfoListProto obj, int j) {  return obj.__assign(JdoGetContentSummaryBatchTaskInfoListProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryBatchTaskInfoList unpack() {
    JdoGetContentSummaryBatchTaskInfoList _o = new JdoGetContentSummaryBatchTaskInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetContentSummaryBatchTaskInfoList _o) {
    JdoGetContentSummaryBatchTaskInfo[] _oTasks = new JdoGetContentSummaryBatchTaskInfo[tasksLength()];
    // Each present element is unpacked into a new object. tasks(j) is called twice per index, and
    // each call allocates a fresh wrapper.
    for (int _j = 0; _j < tasksLength(); ++_j) {_oTasks[_j] = (this.tasks(_j) != null ? this.tasks(_j).unpack() : null);}
    _o.setTasks(_oTasks);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryBatchTaskInfoList _o) {
    // A null object yields offset 0, which a parent's add call then treats as absent.
    if (_o == null) return 0;
    int _tasks = 0;
    // A null array leaves _tasks at 0, so the field is omitted and a later unpack returns an empty
    // array rather than null.
    if (_o.getTasks() != null){
      int[] __tasks = new int[_o.getTasks().length];
      int _j = 0;
      // Every task table is finished before createTasksVector opens the vector, as the no-nesting
      // rule requires.
      for (JdoGetContentSummaryBatchTaskInfo _e : _o.getTasks()) { __tasks[_j] = JdoGetContentSummaryBatchTaskInfoProto.pack(builder, _e); _j++;}
      _tasks = JdoGetContentSummaryBatchTaskInfoListProto.createTasksVector(builder, __tasks);
    }
    return JdoGetContentSummaryBatchTaskInfoListProto.createJdoGetContentSummaryBatchTaskInfoListProto(
      builder,
      _tasks);
  }
}
