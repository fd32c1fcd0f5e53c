/*
 * Reads and writes a FlatBuffers table whose one field is a vector of references to per-task
 * remove results. Readers index the vector through infos(j) or wrap it with infosVector. pack
 * first serializes every JdoRemoveBatchResultInfo, then collects their offsets into a vector, then
 * wraps that vector in this table. unpack walks the vector back into a
 * JdoRemoveBatchResultInfoList.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRemoveBatchResultInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveBatchResultInfoListProto getRootAsJdoRemoveBatchResultInfoListProto(ByteBuffer _bb) { return getRootAsJdoRemoveBatchResultInfoListProto(_bb, new JdoRemoveBatchResultInfoListProto()); }
  public static JdoRemoveBatchResultInfoListProto getRootAsJdoRemoveBatchResultInfoListProto(ByteBuffer _bb, JdoRemoveBatchResultInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveBatchResultInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoRemoveBatchResultInfoProto infos(int j) { return infos(new JdoRemoveBatchResultInfoProto(), j); }
  /**
   * The vector stores 4-byte relative offsets, so element j sits j*4 bytes past the vector start;
   * for j = 2 that is 8 bytes in. __indirect adds the stored offset to reach the element's table.
   * Callers must keep j below infosLength().
   */
  public JdoRemoveBatchResultInfoProto infos(JdoRemoveBatchResultInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0.
   */
  public int infosLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoRemoveBatchResultInfoProto.Vector infosVector() { return infosVector(new JdoRemoveBatchResultInfoProto.Vector()); }
  public JdoRemoveBatchResultInfoProto.Vector infosVector(JdoRemoveBatchResultInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoRemoveBatchResultInfoListProto(FlatBufferBuilder builder,
      int infosOffset) {
    builder.startTable(1);
    JdoRemoveBatchResultInfoListProto.addInfos(builder, infosOffset);
    return JdoRemoveBatchResultInfoListProto.endJdoRemoveBatchResultInfoListProto(builder);
  }

  public static void startJdoRemoveBatchResultInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addInfos(FlatBufferBuilder builder, int infosOffset) { builder.addOffset(0, infosOffset, 0); }
  /**
   * FlatBuffers builds back to front, so offsets are pushed from the last one down, which leaves
   * data[0] as element 0. Each element is 4 bytes with 4-byte alignment.
   */
  public static int createInfosVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call the caller must push numElems offsets, last element first, and then end the
   * vector on the builder.
   */
  public static void startInfosVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoRemoveBatchResultInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveBatchResultInfoListProto get(int j) { return get(new JdoRemoveBatchResultInfoListProto(), j); }
    public JdoRemoveBatchResultInfoListProto get(JdoRemoveBatchResultInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveBatchResultInfoList unpack() {
    JdoRemoveBatchResultInfoList _o = new JdoRemoveBatchResultInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveBatchResultInfoList _o) {
    // When the vector is absent the array is empty rather than null, so a null infos comes back as
    // a zero-length array.
    JdoRemoveBatchResultInfo[] _oInfos = new JdoRemoveBatchResultInfo[infosLength()];
    for (int _j = 0; _j < infosLength(); ++_j) {_oInfos[_j] = (infos(_j) != null ? infos(_j).unpack() : null);}
    _o.setInfos(_oInfos);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveBatchResultInfoList _o) {
    if (_o == null) return 0;
    int _infos = 0;
    if (_o.getInfos() != null) {
      int[] __infos = new int[_o.getInfos().length];
      int _j = 0;
      // Each result table is completed before the vector starts, because the builder cannot create
      // an object while a vector or table is open.
      for (JdoRemoveBatchResultInfo _e : _o.getInfos()) { __infos[_j] = JdoRemoveBatchResultInfoProto.pack(builder, _e); _j++;}
      _infos = createInfosVector(builder, __infos);
    }
    return createJdoRemoveBatchResultInfoListProto(
      builder,
      _infos);
  }
}
