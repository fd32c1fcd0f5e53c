/*
 * Reads and writes a FlatBuffers table whose single field is a vector of offsets to
 * JdoRenameBatchResultInfoProto tables. Readers index the vector with infos(j) or wrap it in a
 * Vector view. unpack converts each entry into a JdoRenameBatchResultInfo array. pack first packs
 * each element, then the offset vector, then the table, since nested objects must be finished
 * before the table that refers to them is started.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// table JdoRenameBatchResultInfoListProto {
//   infos:[JdoRenameBatchResultInfoProto];
// }
/**
 * JdoRenameBatch 结果列表。
 */

public final class JdoRenameBatchResultInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameBatchResultInfoListProto getRootAsJdoRenameBatchResultInfoListProto(ByteBuffer _bb) { return getRootAsJdoRenameBatchResultInfoListProto(_bb, new JdoRenameBatchResultInfoListProto()); }
  /**
   * Forces little-endian order and resolves the root offset relative to the buffer's current
   * position.
   */
  public static JdoRenameBatchResultInfoListProto getRootAsJdoRenameBatchResultInfoListProto(ByteBuffer _bb, JdoRenameBatchResultInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameBatchResultInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  // table JdoRenameBatchResultInfoListProto {
  //   infos:[JdoRenameBatchResultInfoProto];
  // }
  public JdoRenameBatchResultInfoProto infos(int j) { return infos(new JdoRenameBatchResultInfoProto(), j); }
  /**
   * Each entry is a 4-byte relative offset, so entry j sits at the vector start plus j*4; for j=2
   * that is bytes 8 to 11. j is not checked against infosLength(), so callers keep 0 <= j <
   * infosLength().
   */
  public JdoRenameBatchResultInfoProto infos(JdoRenameBatchResultInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the field is absent, so readers and unpack see an absent vector the same as an
   * empty one.
   */
  public int infosLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoRenameBatchResultInfoProto.Vector infosVector() { return infosVector(new JdoRenameBatchResultInfoProto.Vector()); }
  /**
   * Element size 4 matches the offset entries, and null means the field was never written.
   */
  public JdoRenameBatchResultInfoProto.Vector infosVector(JdoRenameBatchResultInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoRenameBatchResultInfoListProto(FlatBufferBuilder builder,
      int infosOffset) {
    builder.startTable(1);
    addInfos(builder, infosOffset);
    return endJdoRenameBatchResultInfoListProto(builder);
  }

  public static void startJdoRenameBatchResultInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addInfos(FlatBufferBuilder builder, int infosOffset) { builder.addOffset(0, infosOffset, 0); }
  /**
   * The builder fills its buffer from the end toward the front, so adding offsets from last to
   * first leaves element 0 first in the vector. The arguments are element size 4, the count, and
   * 4-byte alignment.
   */
  public static int createInfosVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call the caller must add exactly numElems offsets in reverse order and then call
   * builder.endVector().
   */
  public static void startInfosVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoRenameBatchResultInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameBatchResultInfoListProto get(int j) { return get(new JdoRenameBatchResultInfoListProto(), j); }
    public JdoRenameBatchResultInfoListProto get(JdoRenameBatchResultInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRenameBatchResultInfoList unpack() {
    JdoRenameBatchResultInfoList _o = new JdoRenameBatchResultInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenameBatchResultInfoList _o) {
    // An absent vector gives an empty array rather than null, and each entry's view is built
    // twice.
    JdoRenameBatchResultInfo[] _oInfos = new JdoRenameBatchResultInfo[infosLength()];
    for (int _j = 0; _j < infosLength(); ++_j) {_oInfos[_j] = (infos(_j) != null ? infos(_j).unpack() : null);}
    _o.setInfos(_oInfos);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameBatchResultInfoList _o) {
    if (_o == null) return 0;
    int _infos =  0;
    if (_o.getInfos() != null) {
      int[] __infos = new int[_o.getInfos().length];
      int _j = 0;
      // Every element is packed before the vector starts, because the builder cannot nest objects
      // inside an open vector.
      for (JdoRenameBatchResultInfo _e : _o.getInfos()) { __infos[_j] = JdoRenameBatchResultInfoProto.pack(builder, _e); _j++;}
      _infos = createInfosVector(builder, __infos);
    }
    return createJdoRenameBatchResultInfoListProto(
      builder,
      _infos);
  }
}
