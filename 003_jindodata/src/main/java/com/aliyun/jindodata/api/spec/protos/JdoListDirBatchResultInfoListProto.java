/*
 * Reads and writes a one-field FlatBuffers table whose field is a vector of offsets to
 * JdoListDirBatchResultInfoProto tables in this same buffer, not a nested byte string. pack
 * serializes each element first, then builds the offset vector, then the table. unpackTo walks the
 * vector by index and unpacks each element.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoListDirBatchResultInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListDirBatchResultInfoListProto getRootAsJdoListDirBatchResultInfoListProto(ByteBuffer _bb) { return getRootAsJdoListDirBatchResultInfoListProto(_bb, new JdoListDirBatchResultInfoListProto()); }
  public static JdoListDirBatchResultInfoListProto getRootAsJdoListDirBatchResultInfoListProto(ByteBuffer _bb, JdoListDirBatchResultInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListDirBatchResultInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoListDirBatchResultInfoProto infos(int j) { return infos(new JdoListDirBatchResultInfoProto(), j); }
  /**
   * Each element is a 4-byte offset, so element j sits at the vector data start plus j*4 (j=2 at
   * +8), and __indirect follows it; j must lie between 0 and infosLength()-1.
   */
  public JdoListDirBatchResultInfoProto infos(JdoListDirBatchResultInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 for an absent vector, so loops need no null check.
   */
  public int infosLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoListDirBatchResultInfoProto.Vector infosVector() { return infosVector(new JdoListDirBatchResultInfoProto.Vector()); }
  public JdoListDirBatchResultInfoProto.Vector infosVector(JdoListDirBatchResultInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoListDirBatchResultInfoListProto(FlatBufferBuilder builder,
      int infosOffset) {
    builder.startTable(1);
    JdoListDirBatchResultInfoListProto.addInfos(builder, infosOffset);
    return JdoListDirBatchResultInfoListProto.endJdoListDirBatchResultInfoListProto(builder);
  }

  public static void startJdoListDirBatchResultInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addInfos(FlatBufferBuilder builder, int infosOffset) { builder.addOffset(0, infosOffset, 0); }
  /**
   * The arguments are element size 4, the element count and 4-byte alignment; the builder writes
   * back to front, so adding in reverse leaves data[0] as element 0.
   */
  public static int createInfosVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Callers then add each element offset in reverse and call endVector; the elements must already
   * be built.
   */
  public static void startInfosVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoListDirBatchResultInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListDirBatchResultInfoListProto get(int j) { return get(new JdoListDirBatchResultInfoListProto(), j); }
    public JdoListDirBatchResultInfoListProto get(JdoListDirBatchResultInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListDirBatchResultInfoList unpack() {
    JdoListDirBatchResultInfoList _o = new JdoListDirBatchResultInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListDirBatchResultInfoList _o) {
    // An absent vector gives an empty array rather than null, so a list packed with null infos
    // unpacks with zero elements.
    JdoListDirBatchResultInfo[] _oInfos = new JdoListDirBatchResultInfo[infosLength()];
    for (int _j = 0; _j < infosLength(); ++_j) {_oInfos[_j] = (infos(_j) != null ? infos(_j).unpack() : null);}
    _o.setInfos(_oInfos);
  }
  public static int pack(FlatBufferBuilder builder, JdoListDirBatchResultInfoList _o) {
    if (_o == null) return 0;
    int _infos = 0;
    if (_o.getInfos() != null) {
      int[] __infos = new int[_o.getInfos().length];
      int _j = 0;
      // Every element is packed before createInfosVector opens the vector, since nothing else can
      // be built while it is open.
      for (JdoListDirBatchResultInfo _e : _o.getInfos()) { __infos[_j] = JdoListDirBatchResultInfoProto.pack(builder, _e); _j++;}
      _infos = createInfosVector(builder, __infos);
    }
    return createJdoListDirBatchResultInfoListProto(
      builder,
      _infos);
  }
}
