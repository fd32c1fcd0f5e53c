/*
 * Reads and writes a FlatBuffers table whose single field is a vector of offsets to key/value pair
 * tables, and converts it to and from JfsStringKeyValuePairList. pack serializes every pair first,
 * then the offset vector, and only then starts the list table, because the builder cannot build
 * one object while a table is open. Reading starts from getRoot. After that, pairs, pairsLength
 * and pairsVector resolve elements lazily from the shared buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsStringKeyValuePairListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsStringKeyValuePairListProto getRootAsJfsStringKeyValuePairListProto(ByteBuffer _bb) { return getRootAsJfsStringKeyValuePairListProto(_bb, new JfsStringKeyValuePairListProto()); }
  public static JfsStringKeyValuePairListProto getRootAsJfsStringKeyValuePairListProto(ByteBuffer _bb, JfsStringKeyValuePairListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsStringKeyValuePairListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsStringKeyValuePairProto pairs(int j) { return pairs(new JfsStringKeyValuePairProto(), j); }
  /**
   * Each vector slot is a 4-byte relative offset: element j sits at the vector start plus j*4, and
   * __indirect follows that offset to the pair table. Returns null when the list has no vector.
   */
  public JfsStringKeyValuePairProto pairs(JfsStringKeyValuePairProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector counts as length 0, so callers can loop without checking for null.
   */
  public int pairsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsStringKeyValuePairProto.Vector pairsVector() { return pairsVector(new JfsStringKeyValuePairProto.Vector()); }
  public JfsStringKeyValuePairProto.Vector pairsVector(JfsStringKeyValuePairProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsStringKeyValuePairListProto(FlatBufferBuilder builder,
      int pairsOffset) {
    builder.startTable(1);
    addPairs(builder, pairsOffset);
    return endJfsStringKeyValuePairListProto(builder);
  }

  public static void startJfsStringKeyValuePairListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPairs(FlatBufferBuilder builder, int pairsOffset) { builder.addOffset(0, pairsOffset, 0); }
  /**
   * The builder writes from back to front, so offsets are added from last to first, which leaves
   * them in their original order in the finished vector. For offsets a, b, c it adds c, then b,
   * then a.
   */
  public static int createPairsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Opens a vector of 4-byte, 4-aligned slots. The caller must add numElems offsets in reverse
   * order and end the vector before starting the table.
   */
  public static void startPairsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsStringKeyValuePairListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsStringKeyValuePairListProto get(int j) { return get(new JfsStringKeyValuePairListProto(), j); }
    public JfsStringKeyValuePairListProto get(JfsStringKeyValuePairListProto obj, int j) {  return obj.__assign(JfsStringKeyValuePairListProto.__indirect(__element(j), bb), bb); }
  }
  public JfsStringKeyValuePairList unpack() {
    JfsStringKeyValuePairList _o = new JfsStringKeyValuePairList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsStringKeyValuePairList _o) {
    // An absent vector gives a zero-length array, so a list packed with null pairs unpacks as
    // empty, not as null.
    JfsStringKeyValuePair[] _oPairs = new JfsStringKeyValuePair[pairsLength()];
    for (int _j = 0; _j < pairsLength(); ++_j) {_oPairs[_j] = (pairs(_j) != null ? pairs(_j).unpack() : null);}
    _o.setPairs(_oPairs);
  }
  public static int pack(FlatBufferBuilder builder, JfsStringKeyValuePairList _o) {
    if (_o == null) return 0;
    int _pairs = 0;
    // A null array leaves _pairs at 0, which addPairs treats as the default and leaves out of the
    // table.
    if (_o.getPairs() != null) {
      int[] __pairs = new int[_o.getPairs().length];
      int _j = 0;
      for (JfsStringKeyValuePair _e : _o.getPairs()) { __pairs[_j] = JfsStringKeyValuePairProto.pack(builder, _e); _j++;}
      _pairs = createPairsVector(builder, __pairs);
    }
    return createJfsStringKeyValuePairListProto(
      builder, 
      _pairs
    );
  }
}
