/*
 * Reads and writes a one-field FlatBuffers table whose field is a vector of
 * JdoGetContentSummaryBatchResultInfoProto tables, one per task result. Reading works in place:
 * infos(j) follows the j-th 4-byte offset to an element table, and infosLength gives the count.
 * pack writes every element table first, then the vector of their offsets, then the list table,
 * since nothing else may be written while a vector or table is open. unpack copies the elements
 * into a plain JdoGetContentSummaryBatchResultInfoList.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoGetContentSummaryBatchResultInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryBatchResultInfoListProto getRootAsJdoGetContentSummaryBatchResultInfoListProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryBatchResultInfoListProto(_bb, new JdoGetContentSummaryBatchResultInfoListProto()); }
  public static JdoGetContentSummaryBatchResultInfoListProto getRootAsJdoGetContentSummaryBatchResultInfoListProto(ByteBuffer _bb, JdoGetContentSummaryBatchResultInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryBatchResultInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoGetContentSummaryBatchResultInfoProto infos(int j) { return infos(new JdoGetContentSummaryBatchResultInfoProto(), j); }
  /**
   * Each element is a 4-byte offset, so element j starts at __vector(o) + j * 4; for j = 2 that is
   * 8 bytes past the vector start. __indirect then follows that offset to the element table.
   */
  public JdoGetContentSummaryBatchResultInfoProto infos(JdoGetContentSummaryBatchResultInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int infosLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoGetContentSummaryBatchResultInfoProto.Vector infosVector() { return infosVector(new JdoGetContentSummaryBatchResultInfoProto.Vector()); }
  /**
   * Wraps the same vector with element size 4, so one reusable accessor can walk it. Returns null
   * when the field is absent.
   */
  public JdoGetContentSummaryBatchResultInfoProto.Vector infosVector(JdoGetContentSummaryBatchResultInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoGetContentSummaryBatchResultInfoListProto(FlatBufferBuilder builder,
      int infosOffset) {
    builder.startTable(1);
    JdoGetContentSummaryBatchResultInfoListProto.addInfos(builder, infosOffset);
    return JdoGetContentSummaryBatchResultInfoListProto.endJdoGetContentSummaryBatchResultInfoListProto(builder);
  }

  public static void startJdoGetContentSummaryBatchResultInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addInfos(FlatBufferBuilder builder, int infosOffset) { builder.addOffset(0, infosOffset, 0); }
  /**
   * The builder fills the buffer from the back, so offsets are added last to first to leave
   * data[0] as element 0. Every offset must already belong to this builder.
   */
  public static int createInfosVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Only opens the vector. The caller must then add the element offsets in reverse order and close
   * it with the builder's endVector before starting the list table.
   */
  public static void startInfosVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoGetContentSummaryBatchResultInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryBatchResultInfoListProto get(int j) { return get(new JdoGetContentSummaryBatchResultInfoListProto(), j); }
    public JdoGetContentSummaryBatchResultInfoListProto get(JdoGetContentSummaryBatchResultInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryBatchResultInfoList unpack() {
    JdoGetContentSummaryBatchResultInfoList _o = new JdoGetContentSummaryBatchResultInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetContentSummaryBatchResultInfoList _o) {
    // A missing field and an empty vector both give infosLength() of 0, so the result is a
    // non-null array, possibly of length 0.
    JdoGetContentSummaryBatchResultInfo[] _oInfos = new JdoGetContentSummaryBatchResultInfo[infosLength()];
    for (int _j = 0; _j < infosLength(); ++_j) {_oInfos[_j] = infos(_j) != null ? infos(_j).unpack() : null;}
    _o.setInfos(_oInfos);
  }

  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryBatchResultInfoList _o) {
    if (_o == null) return 0;
    int _infos = 0;
    // A null array leaves _infos at 0, so the field is omitted, while an empty array still writes
    // an empty vector. Both unpack as a zero-length array.
    if (_o.getInfos() != null) {
      int[] __infos = new int[_o.getInfos().length];
      int _j = 0;
      for (JdoGetContentSummaryBatchResultInfo _e : _o.getInfos()) { __infos[_j] = JdoGetContentSummaryBatchResultInfoProto.pack(builder, _e); _j++;}
      _infos = createInfosVector(builder, __infos);
    }
    return createJdoGetContentSummaryBatchResultInfoListProto(
      builder,
      _infos);
  }
}
