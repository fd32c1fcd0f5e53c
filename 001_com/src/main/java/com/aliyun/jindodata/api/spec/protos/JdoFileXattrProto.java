/*
 * Packs JdoFileXattr into a FlatBuffers table of three fields: a short nameSpace in slot 0, and
 * the strings name and value in slots 1 and 2. It also unpacks the table again. Accessors read
 * straight from the backing ByteBuffer on each call, while unpack takes a snapshot into a plain
 * JdoFileXattr. pack writes the two strings, then hands their offsets and the short to
 * createJdoFileXattrProto, which fills and closes the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileXattrProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileXattrProto getRootAsJdoFileXattrProto(ByteBuffer _bb) { return getRootAsJdoFileXattrProto(_bb, new JdoFileXattrProto()); }
  public static JdoFileXattrProto getRootAsJdoFileXattrProto(ByteBuffer _bb, JdoFileXattrProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileXattrProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent slot reads as 0, the same as a stored 0, because 0 is also the default that
   * addNameSpace passes.
   */
  public short nameSpace() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Overwrites the two bytes in place only if the field was written. A nameSpace of 0 is normally
   * omitted, so in that case this returns false.
   */
  public boolean mutateNameSpace(short nameSpace) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, nameSpace); return true; } else { return false; } }
  public String name() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * value is slot 2, at vtable offset 8. Both strings are decoded as fresh String objects on each
   * call.
   */
  public String value() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoFileXattrProto(FlatBufferBuilder builder,
      short nameSpace,
      int nameOffset,
      int valueOffset) {
    builder.startTable(3);
    // Offsets (4 bytes) go in before the 2-byte short to keep alignment padding small. Passing
    // nameSpace 0 and offsets of 0 normally yields a table with no fields set.
    JdoFileXattrProto.addValue(builder, valueOffset);
    JdoFileXattrProto.addName(builder, nameOffset);
    JdoFileXattrProto.addNameSpace(builder, nameSpace);
    return JdoFileXattrProto.endJdoFileXattrProto(builder);
  }

  public static void startJdoFileXattrProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addNameSpace(FlatBufferBuilder builder, short nameSpace) { builder.addShort(0, nameSpace, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(1, nameOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(2, valueOffset, 0); }
  public static int endJdoFileXattrProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileXattrProto get(int j) { return get(new JdoFileXattrProto(), j); }
    public JdoFileXattrProto get(JdoFileXattrProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileXattr unpack() {
    JdoFileXattr _o = new JdoFileXattr();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileXattr _o) {
    short _oNameSpace = nameSpace();
    _o.setNameSpace(_oNameSpace);
    String _oName = name();
    _o.setName(_oName);
    String _oValue = value();
    _o.setValue(_oValue);
  }
  /**
   * A null name or value becomes offset 0 and is skipped. nameSpace is passed through unchanged,
   * but a 0 there is dropped like the other defaults.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileXattr _o) {
    if (_o == null) return 0;
    int _name = _o.getName() == null ? 0 : builder.createString(_o.getName());
    int _value = _o.getValue() == null ? 0 : builder.createString(_o.getValue());
    return createJdoFileXattrProto(
      builder,
      _o.getNameSpace(),
      _name,
      _value);
  }
}
