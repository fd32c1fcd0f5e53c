/*
 * Reads and builds a FlatBuffers table whose only field is a vector of JdoObjObjectSummaryProto
 * tables. Readers fetch elements by index or through a typed Vector view, with the count taken
 * from the vector header. Writers pack each summary first, collect their offsets with
 * createSummariesVector, and then wrap that vector in the table, while unpack turns the whole list
 * into a JdoObjObjectSummaryList.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjObjectSummaryListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjObjectSummaryListProto getRootAsJdoObjObjectSummaryListProto(ByteBuffer _bb) { return getRootAsJdoObjObjectSummaryListProto(_bb, new JdoObjObjectSummaryListProto()); }
  public static JdoObjObjectSummaryListProto getRootAsJdoObjObjectSummaryListProto(ByteBuffer _bb, JdoObjObjectSummaryListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjObjectSummaryListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoObjObjectSummaryProto summaries(int j) { return summaries(new JdoObjObjectSummaryProto(), j); }
  /**
   * Each element is a 4-byte offset, so element j sits at the vector start plus j × 4 (j = 3 is at
   * byte 12), and __indirect follows it to the summary table; j must stay below summariesLength(),
   * and an absent field gives null.
   */
  public JdoObjObjectSummaryProto summaries(JdoObjObjectSummaryProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the vector was never written, so a loop up to this length sees an empty list.
   */
  public int summariesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoObjObjectSummaryProto.Vector summariesVector() { return summariesVector(new JdoObjObjectSummaryProto.Vector()); }
  public JdoObjObjectSummaryProto.Vector summariesVector(JdoObjObjectSummaryProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjObjectSummaryListProto(FlatBufferBuilder builder,
      int summariesOffset) {
    builder.startTable(1);
    JdoObjObjectSummaryListProto.addSummaries(builder, summariesOffset);
    return JdoObjObjectSummaryListProto.endJdoObjObjectSummaryListProto(builder);
  }

  public static void startJdoObjObjectSummaryListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addSummaries(FlatBufferBuilder builder, int summariesOffset) { builder.addOffset(0, summariesOffset, 0); }
  /**
   * Adds offsets from last to first because the builder grows backwards, which leaves data[0] as
   * element 0; every offset must belong to a table already finished in this builder.
   */
  public static int createSummariesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startSummariesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjObjectSummaryListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjObjectSummaryListProto get(int j) { return get(new JdoObjObjectSummaryListProto(), j); }
    public JdoObjObjectSummaryListProto get(JdoObjObjectSummaryListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoObjObjectSummaryList unpack() {
    JdoObjObjectSummaryList _o = new JdoObjObjectSummaryList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjObjectSummaryList _o) {
    // An absent vector gives a zero-length array, not null, so a list packed from null summaries
    // comes back as an empty array.
    JdoObjObjectSummary[] _oSummaries = new JdoObjObjectSummary[summariesLength()];
    for (int _j = 0; _j < summariesLength(); ++_j) {_oSummaries[_j] = summaries(_j) != null ? summaries(_j).unpack() : null;}
    _o.setSummaries(_oSummaries);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjObjectSummaryList _o) {
    if (_o == null) return 0;
    int _summaries = 0;
    if (_o.getSummaries() != null) {
      int[] __summaries = new int[_o.getSummaries().length];
      int _j = 0;
      // Every summary table is finished before createSummariesVector opens the vector, since the
      // builder allows no nested objects while a vector or table is open.
      for (JdoObjObjectSummary _e : _o.getSummaries()) { __summaries[_j] = JdoObjObjectSummaryProto.pack(builder, _e); _j++;}
      _summaries = createSummariesVector(builder, __summaries);
    }
    return createJdoObjObjectSummaryListProto(
      builder,
      _summaries);
  }
}
