/*
 * Reads and writes a one-field FlatBuffers table whose field is a vector of JdoDiffReportProto
 * tables, and converts it to and from JdoDiffReportList. Reads index into the vector, where each
 * element is a 4-byte offset to a report table. pack first writes each report, then gathers their
 * offsets into a vector, and only then opens the list table, since nothing else can be built while
 * a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDiffReportListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDiffReportListProto getRootAsJdoDiffReportListProto(ByteBuffer _bb) { return getRootAsJdoDiffReportListProto(_bb, new JdoDiffReportListProto()); }
  public static JdoDiffReportListProto getRootAsJdoDiffReportListProto(ByteBuffer _bb, JdoDiffReportListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDiffReportListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoDiffReportProto reportEntrys(int j) { return reportEntrys(new JdoDiffReportProto(), j); }
  /**
   * Element j sits at the vector start plus j * 4, and __indirect follows the relative offset
   * stored there. For example, j = 2 reads the slot 8 bytes in.
   */
  public JdoDiffReportProto reportEntrys(JdoDiffReportProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0 instead of failing.
   */
  public int reportEntrysLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoDiffReportProto.Vector reportEntrysVector() { return reportEntrysVector(new JdoDiffReportProto.Vector()); }
  public JdoDiffReportProto.Vector reportEntrysVector(JdoDiffReportProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoDiffReportListProto(FlatBufferBuilder builder,
      int reportEntrysOffset) {
    builder.startTable(1);
    addReportEntrys(builder, reportEntrysOffset);
    return endJdoDiffReportListProto(builder);
  }

  public static void startJdoDiffReportListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addReportEntrys(FlatBufferBuilder builder, int reportEntrysOffset) { builder.addOffset(0, reportEntrysOffset, 0); }
  /**
   * startVector takes element size 4, the count and alignment 4. Offsets are added from the last
   * index down because the builder writes backwards, so data[0] comes first when read.
   */
  public static int createReportEntrysVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startReportEntrysVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoDiffReportListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDiffReportListProto get(int j) { return get(new JdoDiffReportListProto(), j); }
    public JdoDiffReportListProto get(JdoDiffReportListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoDiffReportList unpack() {
    JdoDiffReportList _o = new JdoDiffReportList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDiffReportList _o) {
    // The array is sized from the stored length, so an absent vector and an empty vector both
    // unpack to a zero-length array, never null.
    JdoDiffReport[] _oReportEntrys = new JdoDiffReport[reportEntrysLength()];
    for (int _j = 0; _j < reportEntrysLength(); ++_j) {_oReportEntrys[_j] = (reportEntrys(_j) != null ? reportEntrys(_j).unpack() : null);}
    _o.setReportEntrys(_oReportEntrys);
  }
  public static int pack(FlatBufferBuilder builder, JdoDiffReportList _o) {
    if (_o == null) return 0;
    int _reportEntrys = 0;
    // A null array leaves the offset at 0, so the field is omitted. An empty array still writes a
    // zero-length vector.
    if (_o.getReportEntrys() != null) {
      int[] __reportEntrys = new int[_o.getReportEntrys().length];
      int _j = 0;
      // Every report table must be finished before the vector starts, because the builder cannot
      // nest object creation.
      for (JdoDiffReport _e : _o.getReportEntrys()) { __reportEntrys[_j] = JdoDiffReportProto.pack(builder, _e); _j++;}
      _reportEntrys = createReportEntrysVector(builder, __reportEntrys);
    }
    return createJdoDiffReportListProto(
      builder,
      _reportEntrys);
  }
}
