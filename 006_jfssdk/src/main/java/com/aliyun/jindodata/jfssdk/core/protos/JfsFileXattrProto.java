/*
 * Reads and writes one extended attribute as a three-slot table: an int namespace in slot 0, and
 * name and value strings in slots 1 and 2. A view is bound to a table with getRootAs or __assign,
 * and each accessor then finds its slot through the vtable, falling back to 0 or null when the
 * field is absent. pack serialises the two strings first, and then createJfsFileXattrProto writes
 * the table. unpack copies the view into a JfsFileXattr. The nested Vector type lets a containing
 * list index these tables.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One extended attribute: namespace (JDO_XATTR_NAMESPACE_*), name without the namespace prefix, value.
 */
@SuppressWarnings("unused")
public final class JfsFileXattrProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileXattrProto getRootAsJfsFileXattrProto(ByteBuffer _bb) { return getRootAsJfsFileXattrProto(_bb, new JfsFileXattrProto()); }
  public static JfsFileXattrProto getRootAsJfsFileXattrProto(ByteBuffer _bb, JfsFileXattrProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileXattrProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * addNameSpace passes 0 as the default, so the builder skips a namespace of 0 unless it forces
   * defaults; an absent field and a stored 0 both read back as 0.
   */
  public int nameSpace() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String name() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String value() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJfsFileXattrProto(FlatBufferBuilder builder,
      int nameSpace,
      int nameOffset,
      int valueOffset) {
    builder.startTable(3);
    JfsFileXattrProto.addValue(builder, valueOffset);
    JfsFileXattrProto.addName(builder, nameOffset);
    JfsFileXattrProto.addNameSpace(builder, nameSpace);
    return JfsFileXattrProto.endJfsFileXattrProto(builder);
  }

  public static void startJfsFileXattrProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addNameSpace(FlatBufferBuilder builder, int nameSpace) { builder.addInt(0, nameSpace, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(1, nameOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(2, valueOffset, 0); }
  public static int endJfsFileXattrProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileXattrProto get(int j) { return get(new JfsFileXattrProto(), j); }
    /**
     * __element(j) gives entry j's address from the element size set in __assign. __indirect adds
     * the relative offset stored there to reach the attribute table. j is not range-checked.
     */
    public JfsFileXattrProto get(JfsFileXattrProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileXattr unpack() {
    JfsFileXattr _o = new JfsFileXattr();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileXattr _o) {
    int _oNameSpace = nameSpace();
    _o.setNameSpace(_oNameSpace);
    String _oName = name();
    _o.setName(_oName);
    String _oValue = value();
    _o.setValue(_oValue);
  }
  /**
   * A null attribute returns 0 and writes nothing. A null name or value stays 0 and is left
   * absent, so it unpacks as null. The namespace is passed through unchanged.
   */
  public static int pack(FlatBufferBuilder builder, JfsFileXattr _o) {
    if (_o == null) return 0;
    int _name = _o.getName() == null ? 0 : builder.createString(_o.getName());
    int _value = _o.getValue() == null ? 0 : builder.createString(_o.getValue());
    return createJfsFileXattrProto(
      builder,
      _o.getNameSpace(),
      _name,
      _value);
  }
}
