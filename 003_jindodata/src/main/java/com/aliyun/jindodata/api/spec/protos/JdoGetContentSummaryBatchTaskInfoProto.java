/*
 * Reads and writes a one-field binary table that holds a path string, and converts it to and from
 * the JdoGetContentSummaryBatchTaskInfo holder. Reading starts with
 * getRootAsJdoGetContentSummaryBatchTaskInfoProto, which points this view at a table inside a
 * ByteBuffer. After that, path() decodes the string straight from that buffer on each call.
 * Writing runs the other way: pack turns the holder's path into a string offset. It then passes
 * that offset to createJdoGetContentSummaryBatchTaskInfoProto, which wraps the start, add and end
 * steps in one call.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetContentSummaryBatchTaskInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryBatchTaskInfoProto getRootAsJdoGetContentSummaryBatchTaskInfoProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryBatchTaskInfoProto(_bb, new JdoGetContentSummaryBatchTaskInfoProto()); }
  /**
   * Switches the passed buffer itself to little-endian, then reads the 32-bit root offset stored
   * at its current position and adds the position to it. For example, with position 100 and a
   * stored int of 12, the table is read from byte 112.
   */
  public static JdoGetContentSummaryBatchTaskInfoProto getRootAsJdoGetContentSummaryBatchTaskInfoProto(ByteBuffer _bb, JdoGetContentSummaryBatchTaskInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryBatchTaskInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot offset 4 is the first field. A zero from __offset means the path was never written, so
   * null is returned rather than an empty string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetContentSummaryBatchTaskInfoProto(FlatBufferBuilder builder,
      int pathOffset) {
    builder.startTable(1);
    JdoGetContentSummaryBatchTaskInfoProto.addPath(builder, pathOffset);
    return JdoGetContentSummaryBatchTaskInfoProto.endJdoGetContentSummaryBatchTaskInfoProto(builder);
  }

  public static void startJdoGetContentSummaryBatchTaskInfoProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static int endJdoGetContentSummaryBatchTaskInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryBatchTaskInfoProto get(int j) { return get(new JdoGetContentSummaryBatchTaskInfoProto(), j); }
    /**
     * Finds slot j with __element and follows the offset stored there to the table. This overload
     * reuses obj instead of allocating a new view for every element.
     */
    public JdoGetContentSummaryBatchTaskInfoProto get(JdoGetContentSummaryBatchTaskInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryBatchTaskInfo unpack() {
    JdoGetContentSummaryBatchTaskInfo _o = new JdoGetContentSummaryBatchTaskInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites the target's path even when the field is absent, so a reused holder ends up with
   * null rather than its old value.
   */
  public void unpackTo(JdoGetContentSummaryBatchTaskInfo _o) {
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryBatchTaskInfo _o) {
    // A null holder produces offset 0, the value an enclosing table treats as an absent field.
    if (_o == null) return 0;
    // The string is written before createJdoGetContentSummaryBatchTaskInfoProto calls startTable,
    // because the builder cannot create a string while a table is open.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoGetContentSummaryBatchTaskInfoProto(
      builder,
      _path);
  }
}
