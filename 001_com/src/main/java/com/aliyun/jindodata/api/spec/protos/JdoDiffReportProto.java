/*
 * Reads and writes a three-field FlatBuffers table for one diff entry, holding a short type code
 * plus source and target path strings, and converts it to and from JdoDiffReport. Accessors find
 * fields through the vtable and fall back to 0 or null when a field is absent. pack creates both
 * path strings before createJdoDiffReportProto opens the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDiffReportProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDiffReportProto getRootAsJdoDiffReportProto(ByteBuffer _bb) { return getRootAsJdoDiffReportProto(_bb, new JdoDiffReportProto()); }
  public static JdoDiffReportProto getRootAsJdoDiffReportProto(ByteBuffer _bb, JdoDiffReportProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDiffReportProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4. An absent field yields 0, the same value the builder omits, so
   * a stored 0 and a missing field read back the same.
   */
  public short diffType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place only when the field is physically present. If it was omitted as
   * the default there is no room for it, and false is returned.
   */
  public boolean mutateDiffType(short diffType) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, diffType); return true; } else { return false; } }
  public String sourcePath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the path's raw bytes, one byte per element, without decoding them into a
   * String.
   */
  public ByteBuffer sourcePathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer sourcePathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String targetPath() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer targetPathAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer targetPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoDiffReportProto(FlatBufferBuilder builder,
      short diffType,
      int sourcePath,
      int targetPath) {
    builder.startTable(3);
    // The two 4-byte offsets are added before the 2-byte short; slot numbers, not call order, fix
    // where each field is read.
    addTargetPath(builder, targetPath);
    addSourcePath(builder, sourcePath);
    addDiffType(builder, diffType);
    return endJdoDiffReportProto(builder);
  }

  public static void startJdoDiffReportProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A diffType of 0 matches the default and is not stored, which is why mutateDiffType can later
   * return false for it.
   */
  public static void addDiffType(FlatBufferBuilder builder, short diffType) { builder.addShort(0, diffType, 0); }
  public static void addSourcePath(FlatBufferBuilder builder, int sourcePathOffset) { builder.addOffset(1, sourcePathOffset, 0); }
  public static void addTargetPath(FlatBufferBuilder builder, int targetPathOffset) { builder.addOffset(2, targetPathOffset, 0); }
  public static int endJdoDiffReportProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDiffReportProto get(int j) { return get(new JdoDiffReportProto(), j); }
    public JdoDiffReportProto get(JdoDiffReportProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoDiffReport unpack() {
    JdoDiffReport _o = new JdoDiffReport();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDiffReport _o) {
    short _oDiffType = diffType();
    _o.setDiffType(_oDiffType);
    java.lang.String _oSourcePath = sourcePath();
    _o.setSourcePath(_oSourcePath);
    java.lang.String _oTargetPath = targetPath();
    _o.setTargetPath(_oTargetPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoDiffReport _o) {
    if (_o == null) return 0;
    // Both strings are created before the table opens. A null path becomes offset 0 and is left
    // out of the table.
    int _sourcePath = _o.getSourcePath() == null ? 0 : builder.createString(_o.getSourcePath());
    int _targetPath = _o.getTargetPath() == null ? 0 : builder.createString(_o.getTargetPath());
    return createJdoDiffReportProto(
      builder,
      _o.getDiffType(),
      _sourcePath,
      _targetPath);
  }
}
