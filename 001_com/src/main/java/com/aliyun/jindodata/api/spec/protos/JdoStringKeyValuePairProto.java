/*
 * Reads and writes a two-string table and converts it to and from JdoStringKeyValuePair. A reader
 * gets the table from getRootAsJdoStringKeyValuePairProto or from a parent's Vector.get. key() and
 * value() then find their slots lazily and decode a new String on each call. pack writes both
 * strings before createJdoStringKeyValuePairProto opens the table, because the builder cannot
 * place a string while a table is open, and it returns the table's offset for a parent vector or
 * for finish.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for one string key/value pair, such as an object tag.
 */
@SuppressWarnings("unused")
public final class JdoStringKeyValuePairProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoStringKeyValuePairProto getRootAsJdoStringKeyValuePairProto(ByteBuffer _bb) { return getRootAsJdoStringKeyValuePairProto(_bb, new JdoStringKeyValuePairProto()); }
  /**
   * The root offset at the buffer's position is relative to that position, so a buffer at position
   * 0 holding 16 puts the table at byte 16.
   */
  public static JdoStringKeyValuePairProto getRootAsJdoStringKeyValuePairProto(ByteBuffer _bb, JdoStringKeyValuePairProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoStringKeyValuePairProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String key() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field 1. When the field is absent, __offset gives 0 and value() returns null, so an
   * empty string and a missing value stay distinct.
   */
  public String value() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoStringKeyValuePairProto(FlatBufferBuilder builder,
      int keyOffset,
      int valueOffset) {
    builder.startTable(2);
    // The slot written comes from the first argument of addOffset, so the value-then-key order
    // still stores value in field 1 and key in field 0.
    JdoStringKeyValuePairProto.addValue(builder, valueOffset);
    JdoStringKeyValuePairProto.addKey(builder, keyOffset);
    return JdoStringKeyValuePairProto.endJdoStringKeyValuePairProto(builder);
  }

  public static void startJdoStringKeyValuePairProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(0, keyOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(1, valueOffset, 0); }
  public static int endJdoStringKeyValuePairProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoStringKeyValuePairProto get(int j) { return get(new JdoStringKeyValuePairProto(), j); }
    /**
     * __element(j) is the address of the j-th 4-byte slot in the vector, and __indirect follows
     * its relative offset to the pair table.
     */
    public JdoStringKeyValuePairProto get(JdoStringKeyValuePairProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoStringKeyValuePair unpack() {
    JdoStringKeyValuePair _o = new JdoStringKeyValuePair();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoStringKeyValuePair _o) {
    String _oKey = key();
    _o.setKey(_oKey);
    String _oValue = value();
    _o.setValue(_oValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoStringKeyValuePair _o) {
    if (_o == null) return 0;
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _value = _o.getValue() == null ? 0 : builder.createString(_o.getValue());
    return createJdoStringKeyValuePairProto(
      builder,
      _key,
      _value);
  }
}
