/*
 * Reads and writes the FlatBuffers table for one batch removal task, with a path string in slot 0
 * and a recursive flag in slot 1. getRoot or Vector.get points an instance at a table inside a
 * ByteBuffer, and the accessors then read fields straight from that buffer. unpack copies the
 * fields into a JdoRemoveBatchTaskInfo; pack goes the other way, creating the path string before
 * the table is opened because the builder cannot write a string while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for one removal task of a batch job: path and recursive flag.
 */
@SuppressWarnings("unused")
public final class JdoRemoveBatchTaskInfoProto extends Table {
  /**
   * Fails at link time if the Constants class in use lacks this method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveBatchTaskInfoProto getRootAsJdoRemoveBatchTaskInfoProto(ByteBuffer _bb) { return getRootAsJdoRemoveBatchTaskInfoProto(_bb, new JdoRemoveBatchTaskInfoProto()); }
  /**
   * Switches the given buffer to little-endian and finds the root table by adding the int at the
   * current position to that position; for example, position 0 holding 12 puts the table at 12.
   */
  public static JdoRemoveBatchTaskInfoProto getRootAsJdoRemoveBatchTaskInfoProto(ByteBuffer _bb, JdoRemoveBatchTaskInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveBatchTaskInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0; __offset gives 0 when the field was never written, hence null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Offset 6 is slot 1, one byte where any nonzero value reads as true; an absent field reads as
   * false.
   */
  public boolean recursive() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) != 0 : false; }

  public static int createJdoRemoveBatchTaskInfoProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive) {
    builder.startTable(2);
    JdoRemoveBatchTaskInfoProto.addPath(builder, pathOffset);
    JdoRemoveBatchTaskInfoProto.addRecursive(builder, recursive);
    return JdoRemoveBatchTaskInfoProto.endJdoRemoveBatchTaskInfoProto(builder);
  }

  public static void startJdoRemoveBatchTaskInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A false value equals the default, so it is not written and reads back as false through the
   * absent-field path.
   */
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static int endJdoRemoveBatchTaskInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveBatchTaskInfoProto get(int j) { return get(new JdoRemoveBatchTaskInfoProto(), j); }
    public JdoRemoveBatchTaskInfoProto get(JdoRemoveBatchTaskInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRemoveBatchTaskInfo unpack() {
    JdoRemoveBatchTaskInfo _o = new JdoRemoveBatchTaskInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveBatchTaskInfo _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveBatchTaskInfo _o) {
    // Returns 0 for null, the same offset that addOffset treats as its default, so a parent leaves
    // the field out.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoRemoveBatchTaskInfoProto(
      builder,
      _path,
      _o.getRecursive());
  }
}
