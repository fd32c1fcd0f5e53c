/*
 * Reads and writes a list of per-storage-type quota entries as a FlatBuffers table whose only
 * field is a vector of offsets to JfsTypeQuotaUsageProto tables, and converts it to and from
 * JfsTypeQuotaUsageList. pack packs every entry into the same builder first, collects their
 * offsets, writes them into a vector, and only then opens the table that points at it. unpackTo
 * reads the vector back by index and unpacks each entry.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsTypeQuotaUsageListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsTypeQuotaUsageListProto getRootAsJfsTypeQuotaUsageListProto(ByteBuffer _bb) { return getRootAsJfsTypeQuotaUsageListProto(_bb, new JfsTypeQuotaUsageListProto()); }
  public static JfsTypeQuotaUsageListProto getRootAsJfsTypeQuotaUsageListProto(ByteBuffer _bb, JfsTypeQuotaUsageListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsTypeQuotaUsageListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsTypeQuotaUsageProto typeUsages(int j) { return typeUsages(new JfsTypeQuotaUsageProto(), j); }
  /**
   * Each vector element is a 4-byte offset, so entry j sits j*4 bytes past the vector start and
   * __indirect follows it to the entry's table; j must be below typeUsagesLength, as the index is
   * not checked here.
   */
  public JfsTypeQuotaUsageProto typeUsages(JfsTypeQuotaUsageProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int typeUsagesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsTypeQuotaUsageProto.Vector typeUsagesVector() { return typeUsagesVector(new JfsTypeQuotaUsageProto.Vector()); }
  public JfsTypeQuotaUsageProto.Vector typeUsagesVector(JfsTypeQuotaUsageProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsTypeQuotaUsageListProto(FlatBufferBuilder builder,
      int typeUsagesOffset) {
    builder.startTable(1);
    JfsTypeQuotaUsageListProto.addTypeUsages(builder, typeUsagesOffset);
    return JfsTypeQuotaUsageListProto.endJfsTypeQuotaUsageListProto(builder);
  }

  public static void startJfsTypeQuotaUsageListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTypeUsages(FlatBufferBuilder builder, int typeUsagesOffset) { builder.addOffset(0, typeUsagesOffset, 0); }
  /**
   * The builder fills its buffer from the end backward, so offsets are added from the last one
   * down; for data {a, b, c} it adds c, b, a and readers see a, b, c.
   */
  public static int createTypeUsagesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startTypeUsagesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsTypeQuotaUsageListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsTypeQuotaUsageListProto get(int j) { return get(new JfsTypeQuotaUsageListProto(), j); }
    public JfsTypeQuotaUsageListProto get(JfsTypeQuotaUsageListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsTypeQuotaUsageList unpack() {
    JfsTypeQuotaUsageList _o = new JfsTypeQuotaUsageList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsTypeQuotaUsageList _o) {
    // An absent vector gives length 0, so a list packed from a null array comes back as an empty
    // array rather than null.
    JfsTypeQuotaUsage[] _oTypeUsages = new JfsTypeQuotaUsage[typeUsagesLength()];
    for (int _j = 0; _j < typeUsagesLength(); ++_j) {_oTypeUsages[_j] = (typeUsages(_j) != null ? typeUsages(_j).unpack() : null);}
    _o.setTypeUsages(_oTypeUsages);
  }
  public static int pack(FlatBufferBuilder builder, JfsTypeQuotaUsageList _o) {
    if (_o == null) return 0;
    int _typeUsages = 0;
    if (_o.getTypeUsages() != null) {
      int[] __typeUsages = new int[_o.getTypeUsages().length];
      int _j = 0;
      // Entries are packed before the vector is started, because the builder cannot build a table
      // while a vector is open.
      for (JfsTypeQuotaUsage _e : _o.getTypeUsages()) { __typeUsages[_j] = JfsTypeQuotaUsageProto.pack(builder, _e); _j++;}
      _typeUsages = createTypeUsagesVector(builder, __typeUsages);
    }
    return createJfsTypeQuotaUsageListProto(
      builder,
      _typeUsages);
  }
}
