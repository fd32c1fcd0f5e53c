/*
 * Reads and writes one key/value pair of strings as a two-slot FlatBuffers table, and converts it
 * to and from JfsStringKeyValuePair. pack creates both strings before
 * createJfsStringKeyValuePairProto opens the table, and unpackTo reads them back through key and
 * value.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsStringKeyValuePairProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsStringKeyValuePairProto getRootAsJfsStringKeyValuePairProto(ByteBuffer _bb) { return getRootAsJfsStringKeyValuePairProto(_bb, new JfsStringKeyValuePairProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the 32-bit root offset at its current
   * position to that position to find the table.
   */
  public static JfsStringKeyValuePairProto getRootAsJfsStringKeyValuePairProto(ByteBuffer _bb, JfsStringKeyValuePairProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsStringKeyValuePairProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 holds the key and slot 6 the value; either one reads as null when it was left out.
   */
  public String key() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the key's UTF-8 bytes as a view over the table's buffer, without decoding them, or
   * null when the key is absent.
   */
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String value() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJfsStringKeyValuePairProto(FlatBufferBuilder builder,
      int keyOffset,
      int valueOffset) {
    builder.startTable(2);
    // The value is added before the key, but the slot numbers passed in, 1 and 0, decide the
    // layout, so swapping these calls changes nothing for readers.
    JfsStringKeyValuePairProto.addValue(builder, valueOffset);
    JfsStringKeyValuePairProto.addKey(builder, keyOffset);
    return JfsStringKeyValuePairProto.endJfsStringKeyValuePairProto(builder);
  }

  public static void startJfsStringKeyValuePairProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(0, keyOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(1, valueOffset, 0); }
  public static int endJfsStringKeyValuePairProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) follows the j-th offset to a pair table; passing an obj reuses it instead of
   * allocating, which saves allocations when walking long lists.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsStringKeyValuePairProto get(int j) { return get(new JfsStringKeyValuePairProto(), j); }
    public JfsStringKeyValuePairProto get(JfsStringKeyValuePairProto obj, int j) {  return obj.__assign(JfsStringKeyValuePairProto.__indirect(__element(j), bb), bb); }
  }

  public JfsStringKeyValuePair unpack() {
    JfsStringKeyValuePair _o = new JfsStringKeyValuePair();
    unpackTo(_o);
    return _o;
  }

  /**
   * Both strings are decoded fresh from the buffer on each call, so an absent key or value becomes
   * null in the target.
   */
  public void unpackTo(JfsStringKeyValuePair _o) {
    String _oKey = key();
    _o.setKey(_oKey);
    String _oValue = value();
    _o.setValue(_oValue);
  }

  public static int pack(FlatBufferBuilder builder, JfsStringKeyValuePair _o) {
    if (_o == null) return 0;
    // Null and empty strings stay distinct: a null is left out and unpacks as null, while "" is
    // written as an empty string and unpacks as "".
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _value = _o.getValue() == null ? 0 : builder.createString(_o.getValue());
    return createJfsStringKeyValuePairProto(
      builder,
      _key,
      _value);
  }
}
