/*
 * Reads and builds a FlatBuffers table holding one vector of job progress records, and converts it
 * to and from the object form JfsJobProgressResultList. The one field sits in slot 0 at vtable
 * offset 4, and each vector element is a 4-byte offset to a JfsJobProgressResultProto table. The
 * pack method works bottom-up: it packs each child record first, then the offset vector, then the
 * table. The FlatBuffers builder needs that order because a table can only refer to objects that
 * are already written.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsJobProgressResultListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsJobProgressResultListProto getRootAsJfsJobProgressResultListProto(ByteBuffer _bb) { return getRootAsJfsJobProgressResultListProto(_bb, new JfsJobProgressResultListProto()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the root offset stored at the buffer's
   * position and adds that position to find where the table starts.
   */
  public static JfsJobProgressResultListProto getRootAsJfsJobProgressResultListProto(ByteBuffer _bb, JfsJobProgressResultListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsJobProgressResultListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsJobProgressResultProto jobs(int j) { return jobs(new JfsJobProgressResultProto(), j); }
  /**
   * Returns null when the vector is absent; otherwise element j sits 4*j bytes past the vector
   * start, so j=2 reads at start+8, and __indirect follows that stored offset to the child table.
   */
  public JfsJobProgressResultProto jobs(JfsJobProgressResultProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0, so loops over the jobs run zero times instead of failing.
   */
  public int jobsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsJobProgressResultProto.Vector jobsVector() { return jobsVector(new JfsJobProgressResultProto.Vector()); }
  public JfsJobProgressResultProto.Vector jobsVector(JfsJobProgressResultProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsJobProgressResultListProto(FlatBufferBuilder builder,
      int jobsOffset) {
    builder.startTable(1);
    JfsJobProgressResultListProto.addJobs(builder, jobsOffset);
    return JfsJobProgressResultListProto.endJfsJobProgressResultListProto(builder);
  }

  public static void startJfsJobProgressResultListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addJobs(FlatBufferBuilder builder, int jobsOffset) { builder.addOffset(0, jobsOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from last to first; for data {a,b,c}, c
   * is added first and the vector reads back as a,b,c.
   */
  public static int createJobsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startJobsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsJobProgressResultListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsJobProgressResultListProto get(int j) { return get(new JfsJobProgressResultListProto(), j); }
    public JfsJobProgressResultListProto get(JfsJobProgressResultListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsJobProgressResultList unpack() {
    JfsJobProgressResultList _o = new JfsJobProgressResultList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsJobProgressResultList _o) {
    JfsJobProgressResult[] _oJobs = new JfsJobProgressResult[jobsLength()];
    // Each call to jobs(_j) wraps the entry in a new accessor, and an entry that reads as null
    // stays null in the array.
    for (int _j = 0; _j < jobsLength(); ++_j) {_oJobs[_j] = (jobs(_j) != null ? jobs(_j).unpack() : null);}
    _o.setJobs(_oJobs);
  }
  public static int pack(FlatBufferBuilder builder, JfsJobProgressResultList _o) {
    // Offset 0 equals the default passed to addOffset, so a null list or a null jobs array leaves
    // the field out, and it reads back as absent.
    if (_o == null) return 0;
    int _jobs = 0;
    if (_o.getJobs() != null) {
      int[] __jobs = new int[_o.getJobs().length];
      int _j = 0;
      // Every child must be packed before createJobsVector and startTable, because the builder
      // cannot nest a table inside an open vector or table.
      for (JfsJobProgressResult _e : _o.getJobs()) { __jobs[_j] = JfsJobProgressResultProto.pack(builder, _e); _j++;}
      _jobs = JfsJobProgressResultListProto.createJobsVector(builder, __jobs);
    }
    return createJfsJobProgressResultListProto(
      builder,
      _jobs);
  }
}
