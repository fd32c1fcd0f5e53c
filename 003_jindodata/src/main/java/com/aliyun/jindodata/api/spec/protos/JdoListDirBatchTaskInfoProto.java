/*
 * Reads and writes the FlatBuffers table for one batch listing task, with a path string in slot 0
 * and a boolean in slot 1, and converts it to and from JdoListDirBatchTaskInfo. pack creates the
 * path string before createJdoListDirBatchTaskInfoProto opens the table, because the builder must
 * not build a string while a table is open. The add helpers then record each field under its slot
 * number. Reading binds the accessor to a buffer position through getRootAs or Vector.get and then
 * reads fields from that buffer on demand.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for one listing task of a batch job: path and whether block locations are wanted.
 */
@SuppressWarnings("unused")
public final class JdoListDirBatchTaskInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListDirBatchTaskInfoProto getRootAsJdoListDirBatchTaskInfoProto(ByteBuffer _bb) { return getRootAsJdoListDirBatchTaskInfoProto(_bb, new JdoListDirBatchTaskInfoProto()); }
  public static JdoListDirBatchTaskInfoProto getRootAsJdoListDirBatchTaskInfoProto(ByteBuffer _bb, JdoListDirBatchTaskInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListDirBatchTaskInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 sits at vtable offset 6. When the writer left the field out, for example because it was
   * false and equal to the default, __offset returns 0 and the method answers false.
   */
  public boolean needLocation() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) != 0 : false; }

  public static int createJdoListDirBatchTaskInfoProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean need_location) {
    builder.startTable(2);
    JdoListDirBatchTaskInfoProto.addPath(builder, pathOffset);
    JdoListDirBatchTaskInfoProto.addNeedLocation(builder, need_location);
    return JdoListDirBatchTaskInfoProto.endJdoListDirBatchTaskInfoProto(builder);
  }

  public static void startJdoListDirBatchTaskInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * With false as the default, a false value is normally not written at all, and it reads back as
   * false anyway.
   */
  public static void addNeedLocation(FlatBufferBuilder builder, boolean needLocation) { builder.addBoolean(1, needLocation, false); }
  public static int endJdoListDirBatchTaskInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListDirBatchTaskInfoProto get(int j) { return get(new JdoListDirBatchTaskInfoProto(), j); }
    /**
     * Passing in an existing accessor avoids one allocation per element: __element(j) finds the
     * j-th offset slot and __indirect follows it to the table.
     */
    public JdoListDirBatchTaskInfoProto get(JdoListDirBatchTaskInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoListDirBatchTaskInfo unpack() {
    JdoListDirBatchTaskInfo _o = new JdoListDirBatchTaskInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListDirBatchTaskInfo _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oNeedLocation = needLocation();
    _o.setNeedLocation(_oNeedLocation);
  }
  public static int pack(FlatBufferBuilder builder, JdoListDirBatchTaskInfo _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoListDirBatchTaskInfoProto(
      builder,
      _path,
      _o.getNeedLocation());
  }
}
