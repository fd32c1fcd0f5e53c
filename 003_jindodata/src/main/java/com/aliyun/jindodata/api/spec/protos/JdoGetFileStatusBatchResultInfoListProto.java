/*
 * Reads and writes a list of batch file-status result entries as a FlatBuffers table. Its single
 * slot, at vtable offset 4, holds a vector of offsets to JdoGetFileStatusBatchResultInfoProto
 * tables. Unlike the reply and the request, the entries are real nested tables in the same buffer.
 * pack serializes each entry, then the offset vector, then the table, and unpack rebuilds an array
 * of the same length.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetFileStatusBatchResultInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusBatchResultInfoListProto getRootAsJdoGetFileStatusBatchResultInfoListProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusBatchResultInfoListProto(_bb, new JdoGetFileStatusBatchResultInfoListProto()); }
  public static JdoGetFileStatusBatchResultInfoListProto getRootAsJdoGetFileStatusBatchResultInfoListProto(ByteBuffer _bb, JdoGetFileStatusBatchResultInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusBatchResultInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoGetFileStatusBatchResultInfoProto infos(int j) { return infos(new JdoGetFileStatusBatchResultInfoProto(), j); }
  /**
   * Element j's 4-byte offset sits j * 4 bytes past the vector start; for j = 2 that is byte 8,
   * and __indirect follows it to the entry table. j must be below infosLength().
   */
  public JdoGetFileStatusBatchResultInfoProto infos(JdoGetFileStatusBatchResultInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector counts as length 0 rather than as an error.
   */
  public int infosLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoGetFileStatusBatchResultInfoProto.Vector infosVector() { return infosVector(new JdoGetFileStatusBatchResultInfoProto.Vector()); }
  public JdoGetFileStatusBatchResultInfoProto.Vector infosVector(JdoGetFileStatusBatchResultInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoGetFileStatusBatchResultInfoListProto(FlatBufferBuilder builder,
      int infosOffset) {
    builder.startTable(1);
    JdoGetFileStatusBatchResultInfoListProto.addInfos(builder, infosOffset);
    return JdoGetFileStatusBatchResultInfoListProto.endJdoGetFileStatusBatchResultInfoListProto(builder);
  }

  public static void startJdoGetFileStatusBatchResultInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addInfos(FlatBufferBuilder builder, int infosOffset) { builder.addOffset(0, infosOffset, 0); }
  /**
   * The builder grows from the end of its buffer toward the front, so offsets are added last to
   * first and data[0] ends up as the first element. The arguments are element size 4, the element
   * count and alignment 4.
   */
  public static int createInfosVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * For manual building, add the element offsets in reverse order after this call, then call the
   * builder's endVector and pass its result to addInfos.
   */
  public static void startInfosVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoGetFileStatusBatchResultInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusBatchResultInfoListProto get(int j) { return get(new JdoGetFileStatusBatchResultInfoListProto(), j); }
    public JdoGetFileStatusBatchResultInfoListProto get(JdoGetFileStatusBatchResultInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileStatusBatchResultInfoList unpack() {
    JdoGetFileStatusBatchResultInfoList _o = new JdoGetFileStatusBatchResultInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusBatchResultInfoList _o) {
    // infosLength is 0 when the field is absent, so a list packed with null infos comes back as an
    // empty array, not null.
    JdoGetFileStatusBatchResultInfo[] _oInfos = new JdoGetFileStatusBatchResultInfo[infosLength()];
    for (int _j = 0; _j < infosLength(); ++_j) {_oInfos[_j] = (infos(_j) != null ? infos(_j).unpack() : null);}
    _o.setInfos(_oInfos);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusBatchResultInfoList _o) {
    if (_o == null) return 0;
    int _infos = 0;
    if (_o.getInfos() != null) {
      int[] __infos = new int[_o.getInfos().length];
      int _j = 0;
      // Each entry is packed into the same builder before the vector is started, since child
      // tables cannot be built once the vector is open.
      for (JdoGetFileStatusBatchResultInfo _e : _o.getInfos()) { __infos[_j] = JdoGetFileStatusBatchResultInfoProto.pack(builder, _e); _j++;}
      _infos = createInfosVector(builder, __infos);
    }
    return createJdoGetFileStatusBatchResultInfoListProto(
      builder,
      _infos);
  }
}
