/*
 * Maps a two-string table in a FlatBuffers buffer to and from JdoExtraOptionEntry, and supplies
 * the element type for the option vector in JdoExtraOptionsListProto. Each string accessor checks
 * its own vtable slot, so either string may be missing on its own and then reads back as null.
 * pack creates both strings before createJdoExtraOptionEntryProto opens the table, because the
 * builder cannot start a table while another object is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One extra option: optKey (string, slot 0, vtable offset 4) and optValue (string, slot 1,
 * offset 6).
 */
@SuppressWarnings("unused")
public final class JdoExtraOptionEntryProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoExtraOptionEntryProto getRootAsJdoExtraOptionEntryProto(ByteBuffer _bb) { return getRootAsJdoExtraOptionEntryProto(_bb, new JdoExtraOptionEntryProto()); }
  /**
   * The root offset is relative to the buffer's position, and the buffer's byte order is left set
   * to little-endian afterwards.
   */
  public static JdoExtraOptionEntryProto getRootAsJdoExtraOptionEntryProto(ByteBuffer _bb, JdoExtraOptionEntryProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoExtraOptionEntryProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String optKey() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer optKeyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer optKeyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Reads vtable offset 6 for slot 1; an entry written with only a key returns null here.
   */
  public String optValue() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer optValueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer optValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoExtraOptionEntryProto(FlatBufferBuilder builder,
      int optKeyOffset,
      int optValueOffset) {
    // startTable(2) reserves both slots; any field that is not added is simply left out of the
    // vtable.
    builder.startTable(2);
    // Each add names its slot explicitly, so adding the value before the key does not change where
    // readers find them.
    JdoExtraOptionEntryProto.addOptValue(builder, optValueOffset);
    JdoExtraOptionEntryProto.addOptKey(builder, optKeyOffset);
    return JdoExtraOptionEntryProto.endJdoExtraOptionEntryProto(builder);
  }

  public static void startJdoExtraOptionEntryProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addOptKey(FlatBufferBuilder builder, int optKeyOffset) { builder.addOffset(0, optKeyOffset, 0); }
  public static void addOptValue(FlatBufferBuilder builder, int optValueOffset) { builder.addOffset(1, optValueOffset, 0); }
  public static int endJdoExtraOptionEntryProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoExtraOptionEntryProto get(int j) { return get(new JdoExtraOptionEntryProto(), j); }
    /**
     * Follows element j's stored offset, which lies j times 4 bytes past the vector start; j is
     * not range-checked.
     */
    public JdoExtraOptionEntryProto get(JdoExtraOptionEntryProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoExtraOptionEntry unpack() {
    JdoExtraOptionEntry _o = new JdoExtraOptionEntry();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoExtraOptionEntry _o) {
    String _oOptKey = optKey();
    _o.setOptKey(_oOptKey);
    String _oOptValue = optValue();
    _o.setOptValue(_oOptValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoExtraOptionEntry _o) {
    if (_o == null) return 0;
    // A null string becomes offset 0 and the add leaves it out, so a missing key or value
    // round-trips as null.
    int _optKey = _o.getOptKey() == null ? 0 : builder.createString(_o.getOptKey());
    int _optValue = _o.getOptValue() == null ? 0 : builder.createString(_o.getOptValue());
    return createJdoExtraOptionEntryProto(
      builder,
      _optKey,
      _optValue);
  }
}
