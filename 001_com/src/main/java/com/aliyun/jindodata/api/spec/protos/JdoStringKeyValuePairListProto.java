/*
 * Reads and writes a list of string key-value pairs as a FlatBuffers table whose single slot is a
 * vector of offsets to pair tables. Accessors read elements on demand from the wrapped buffer.
 * unpack walks the vector into a JdoStringKeyValuePair array. pack builds each pair first, then
 * the vector that points at them, then the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoStringKeyValuePairListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoStringKeyValuePairListProto getRootAsJdoStringKeyValuePairListProto(ByteBuffer _bb) { return getRootAsJdoStringKeyValuePairListProto(_bb, new JdoStringKeyValuePairListProto()); }
  /**
   * After forcing little-endian order, the int at the buffer's position is the root table's offset
   * relative to that position.
   */
  public static JdoStringKeyValuePairListProto getRootAsJdoStringKeyValuePairListProto(ByteBuffer _bb, JdoStringKeyValuePairListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoStringKeyValuePairListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoStringKeyValuePairProto pairs(int j) { return pairs(new JdoStringKeyValuePairProto(), j); }
  /**
   * Each element is a 4-byte offset, so element j sits j*4 bytes past the vector start (j=3 gives
   * 12), and __indirect follows it to the pair table; j is not range-checked here, so callers keep
   * it below pairsLength().
   */
  public JdoStringKeyValuePairProto pairs(JdoStringKeyValuePairProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0, the same as an empty one.
   */
  public int pairsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoStringKeyValuePairProto.Vector pairsVector() { return pairsVector(new JdoStringKeyValuePairProto.Vector()); }
  /**
   * The vector view is given element size 4 to match the offset entries.
   */
  public JdoStringKeyValuePairProto.Vector pairsVector(JdoStringKeyValuePairProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoStringKeyValuePairListProto(FlatBufferBuilder builder,
      int pairsOffset) {
    builder.startTable(1);
    JdoStringKeyValuePairListProto.addPairs(builder, pairsOffset);
    return JdoStringKeyValuePairListProto.endJdoStringKeyValuePairListProto(builder);
  }

  public static void startJdoStringKeyValuePairListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPairs(FlatBufferBuilder builder, int pairsOffset) { builder.addOffset(0, pairsOffset, 0); }
  /**
   * startVector takes element size 4, the count and alignment 4. The builder writes back to front,
   * so offsets are added from the last index down to leave data[0] first. Every offset in data
   * must already be built, as no object can be created while the vector is open.
   */
  public static int createPairsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startPairsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoStringKeyValuePairListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoStringKeyValuePairListProto get(int j) { return get(new JdoStringKeyValuePairListProto(), j); }
    public JdoStringKeyValuePairListProto get(JdoStringKeyValuePairListProto obj, int j) {  return obj.__assign(JdoStringKeyValuePairListProto.__indirect(__element(j), bb), bb); }
  }

  public JdoStringKeyValuePairList unpack() {
    JdoStringKeyValuePairList _o = new JdoStringKeyValuePairList();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoStringKeyValuePairList _o) {
    // An absent pairs field unpacks to an empty array, not null, so a null array given to pack
    // comes back with length 0.
    JdoStringKeyValuePair[] _oPairs = new JdoStringKeyValuePair[pairsLength()];
    for (int _j = 0; _j < pairsLength(); ++_j) { _oPairs[_j] = (pairs(_j) != null ? pairs(_j).unpack() : null); }
    _o.setPairs(_oPairs);
  }

  public static int pack(FlatBufferBuilder builder, JdoStringKeyValuePairList _o) {
    if (_o == null) return 0;
    int _pairs = 0;
    // A null array leaves _pairs at 0 so the slot is omitted, while an empty array still writes a
    // zero-length vector.
    if (_o.getPairs() != null) {
      int[] __pairs = new int[_o.getPairs().length];
      int _j = 0;
      // Pairs are packed in array order before createPairsVector opens the vector, and each
      // returned offset keeps its index.
      for (JdoStringKeyValuePair _e : _o.getPairs()) { __pairs[_j] = JdoStringKeyValuePairProto.pack(builder, _e); _j++;}
      _pairs = createPairsVector(builder, __pairs);
    }
    return createJdoStringKeyValuePairListProto(
      builder,
      _pairs);
  }
}
