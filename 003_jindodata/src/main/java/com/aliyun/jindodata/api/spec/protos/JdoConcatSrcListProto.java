/*
 * Reads and builds a table whose only field, slot 0, is a vector of JdoConcatSrcProto tables, and
 * converts it to and from JdoConcatSrcList. Reading binds an accessor to the table and resolves
 * each element through its 4-byte offset on demand; unpackTo walks the vector and unpacks each
 * element in order. pack works bottom-up: it packs every element table first, then the offset
 * vector, then the enclosing table, because the builder cannot start one object while another is
 * open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoConcatSrcListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoConcatSrcListProto getRootAsJdoConcatSrcListProto(ByteBuffer _bb) { return getRootAsJdoConcatSrcListProto(_bb, new JdoConcatSrcListProto()); }
  public static JdoConcatSrcListProto getRootAsJdoConcatSrcListProto(ByteBuffer _bb, JdoConcatSrcListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoConcatSrcListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoConcatSrcProto concatSources(int j) { return concatSources(new JdoConcatSrcProto(), j); }
  /**
   * Element j's uoffset sits at the vector start plus j * 4, and __indirect follows it to the
   * table. j must be below concatSourcesLength(), which this method does not check; an absent
   * vector yields null.
   */
  public JdoConcatSrcProto concatSources(JdoConcatSrcProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 rather than failing when the vector was never written.
   */
  public int concatSourcesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoConcatSrcProto.Vector concatSourcesVector() { return concatSourcesVector(new JdoConcatSrcProto.Vector()); }
  /**
   * The Vector wrapper gives indexed access with element size 4; null if the field is absent.
   */
  public JdoConcatSrcProto.Vector concatSourcesVector(JdoConcatSrcProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoConcatSrcListProto(FlatBufferBuilder builder,
      int concatSourcesOffset) {
    builder.startTable(1);
    JdoConcatSrcListProto.addConcatSources(builder, concatSourcesOffset);
    return JdoConcatSrcListProto.endJdoConcatSrcListProto(builder);
  }

  public static void startJdoConcatSrcListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addConcatSources(FlatBufferBuilder builder, int concatSourcesOffset) { builder.addOffset(0, concatSourcesOffset, 0); }
  /**
   * The builder fills the buffer from the back, so offsets are added last to first: for data {a,
   * b, c} it adds c, b, a, and a reader then sees a, b, c. The arguments to startVector are
   * element size 4, the count, and alignment 4.
   */
  public static int createConcatSourcesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Opens the same vector for callers that add offsets themselves, last element first; endVector
   * must close it before the table starts.
   */
  public static void startConcatSourcesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoConcatSrcListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoConcatSrcListProto get(int j) { return get(new JdoConcatSrcListProto(), j); }
    public JdoConcatSrcListProto get(JdoConcatSrcListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoConcatSrcList unpack() {
    JdoConcatSrcList _o = new JdoConcatSrcList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoConcatSrcList _o) {
    // An absent vector gives length 0, so a list packed with null concatSources comes back as an
    // empty array, not null.
    JdoConcatSrc[] _oConcatSources = new JdoConcatSrc[concatSourcesLength()];
    for (int _j = 0; _j < concatSourcesLength(); ++_j) { _oConcatSources[_j] = (concatSources(_j) != null ? concatSources(_j).unpack() : null); }
    _o.setConcatSources(_oConcatSources);
  }
  public static int pack(FlatBufferBuilder builder, JdoConcatSrcList _o) {
    if (_o == null) return 0;
    int _concatSources = 0;
    if (_o.getConcatSources() != null) {
      int[] __concatSources = new int[_o.getConcatSources().length];
      int _j = 0;
      // Each element is packed before createConcatSourcesVector opens the vector, since the
      // builder forbids nesting.
      for (JdoConcatSrc _e : _o.getConcatSources()) { __concatSources[_j] = JdoConcatSrcProto.pack(builder, _e); _j++;}
      _concatSources = createConcatSourcesVector(builder, __concatSources);
    }
    return createJdoConcatSrcListProto(
      builder,
      _concatSources);
  }
}
