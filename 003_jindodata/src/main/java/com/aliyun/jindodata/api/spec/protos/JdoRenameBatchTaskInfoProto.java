/*
 * Reads and writes a rename record of two strings, an old path and a new path, in FlatBuffers
 * form. getRootAsJdoRenameBatchTaskInfoProto places a view on a received buffer, and oldPath and
 * newPath read the fields from it on demand. Vector reaches such records inside an array. pack
 * writes a JdoRenameBatchTaskInfo through createJdoRenameBatchTaskInfoProto, and unpack copies the
 * fields back into a new holder; pack creates both strings before the table is started.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRenameBatchTaskInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameBatchTaskInfoProto getRootAsJdoRenameBatchTaskInfoProto(ByteBuffer _bb) { return getRootAsJdoRenameBatchTaskInfoProto(_bb, new JdoRenameBatchTaskInfoProto()); }
  /**
   * Switches the caller's buffer to little-endian, then reads the 32-bit root offset at the
   * current position and adds that position; e.g. position 0 holding 12 puts the table at byte 12.
   */
  public static JdoRenameBatchTaskInfoProto getRootAsJdoRenameBatchTaskInfoProto(ByteBuffer _bb, JdoRenameBatchTaskInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameBatchTaskInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0 (4 + 2 × slot), and __offset yields 0 when the field was never
   * written, so a missing path reads as null.
   */
  public String oldPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer oldPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer oldPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String newPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer newPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer newPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoRenameBatchTaskInfoProto(FlatBufferBuilder builder,
      int oldPathOffset,
      int newPathOffset) {
    // The string offsets passed in must already exist in this builder, because nothing else may be
    // written while a table is open.
    builder.startTable(2);
    JdoRenameBatchTaskInfoProto.addNewPath(builder, newPathOffset);
    JdoRenameBatchTaskInfoProto.addOldPath(builder, oldPathOffset);
    return JdoRenameBatchTaskInfoProto.endJdoRenameBatchTaskInfoProto(builder);
  }

  public static void startJdoRenameBatchTaskInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * With default 0, a zero offset is left out of the table, which is how pack records a null
   * string as an absent field.
   */
  public static void addOldPath(FlatBufferBuilder builder, int oldPathOffset) { builder.addOffset(0, oldPathOffset, 0); }
  public static void addNewPath(FlatBufferBuilder builder, int newPathOffset) { builder.addOffset(1, newPathOffset, 0); }
  public static int endJdoRenameBatchTaskInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameBatchTaskInfoProto get(int j) { return get(new JdoRenameBatchTaskInfoProto(), j); }
    /**
     * Reads the element's stored offset and follows it to the table, reusing obj so a loop need
     * not allocate a view per element.
     */
    public JdoRenameBatchTaskInfoProto get(JdoRenameBatchTaskInfoProto obj, int j) {  return obj.__assign(JdoRenameBatchTaskInfoProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRenameBatchTaskInfo unpack() {
    JdoRenameBatchTaskInfo _o = new JdoRenameBatchTaskInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenameBatchTaskInfo _o) {
    String _oOldPath = oldPath();
    _o.setOldPath(_oOldPath);
    String _oNewPath = newPath();
    _o.setNewPath(_oNewPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameBatchTaskInfo _o) {
    if (_o == null) return 0;
    int _oldPath = _o.getOldPath() == null ? 0 : builder.createString(_o.getOldPath());
    int _newPath = _o.getNewPath() == null ? 0 : builder.createString(_o.getNewPath());
    return createJdoRenameBatchTaskInfoProto(
      builder,
      _oldPath,
      _newPath);
  }
}
