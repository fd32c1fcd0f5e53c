/*
 * Reads and writes a one-field FlatBuffers table holding a path string, and converts between that
 * table and the mutable JdoGetFileStatusBatchTaskInfo holder. Reading starts at getRootAs, which
 * binds the accessor to a little-endian buffer, after which path() finds the field through the
 * vtable. Writing goes through pack, which copies the string into the builder before
 * createJdoGetFileStatusBatchTaskInfoProto starts the table, because FlatBuffers forbids creating
 * nested objects between startTable and endTable.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetFileStatusBatchTaskInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusBatchTaskInfoProto getRootAsJdoGetFileStatusBatchTaskInfoProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusBatchTaskInfoProto(_bb, new JdoGetFileStatusBatchTaskInfoProto()); }
  /**
   * The int at the buffer's position is the root table offset relative to that position, so adding
   * the position gives the absolute table start. The caller's buffer is switched to little-endian
   * because FlatBuffers data is stored that way.
   */
  public static JdoGetFileStatusBatchTaskInfoProto getRootAsJdoGetFileStatusBatchTaskInfoProto(ByteBuffer _bb, JdoGetFileStatusBatchTaskInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusBatchTaskInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is the first field. A vtable offset of 0 means the field was never written, so
   * the caller gets null rather than an empty string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetFileStatusBatchTaskInfoProto(FlatBufferBuilder builder,
      int pathOffset) {
    builder.startTable(1);
    JdoGetFileStatusBatchTaskInfoProto.addPath(builder, pathOffset);
    return JdoGetFileStatusBatchTaskInfoProto.endJdoGetFileStatusBatchTaskInfoProto(builder);
  }

  public static void startJdoGetFileStatusBatchTaskInfoProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * This is field index 0 with default 0. An offset of 0 is skipped, so a null path leaves the
   * field absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static int endJdoGetFileStatusBatchTaskInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusBatchTaskInfoProto get(int j) { return get(new JdoGetFileStatusBatchTaskInfoProto(), j); }
    /**
     * Each vector element holds a relative offset to its table, which __indirect resolves. Passing
     * obj in lets a loop reuse one accessor instead of allocating one per element.
     */
    public JdoGetFileStatusBatchTaskInfoProto get(JdoGetFileStatusBatchTaskInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusBatchTaskInfo unpack() {
    JdoGetFileStatusBatchTaskInfo _o = new JdoGetFileStatusBatchTaskInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusBatchTaskInfo _o) {
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusBatchTaskInfo _o) {
    if (_o == null) return 0;
    // A null path becomes offset 0, which addPath drops, so a later unpack gives null again.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoGetFileStatusBatchTaskInfoProto(
      builder,
      _path);
  }
}
