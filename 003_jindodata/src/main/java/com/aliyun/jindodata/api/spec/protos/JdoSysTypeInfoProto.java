/*
 * Reads and writes a one-slot FlatBuffers table holding the sysType string. getRoot points an
 * instance at the table in a ByteBuffer, and sysType reads slot 0 directly from it. unpack copies
 * the value into a JdoSysTypeInfo; pack creates the string before opening the table, since the
 * builder allows no string while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table naming the kind of system behind a path, such as "jobj" or "dls".
 */
@SuppressWarnings("unused")
public final class JdoSysTypeInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSysTypeInfoProto getRootAsJdoSysTypeInfoProto(ByteBuffer _bb) { return getRootAsJdoSysTypeInfoProto(_bb, new JdoSysTypeInfoProto()); }
  /**
   * Sets the buffer to little-endian and places the root table at the current position plus the
   * int stored there.
   */
  public static JdoSysTypeInfoProto getRootAsJdoSysTypeInfoProto(ByteBuffer _bb, JdoSysTypeInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSysTypeInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is slot 0; a missing field gives null, and so does a table packed from a null
   * sysType.
   */
  public String sysType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sysTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer sysTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoSysTypeInfoProto(FlatBufferBuilder builder,
      int sys_typeOffset) {
    builder.startTable(1);
    JdoSysTypeInfoProto.addSysType(builder, sys_typeOffset);
    return JdoSysTypeInfoProto.endJdoSysTypeInfoProto(builder);
  }

  public static void startJdoSysTypeInfoProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default, so the field is left out.
   */
  public static void addSysType(FlatBufferBuilder builder, int sysTypeOffset) { builder.addOffset(0, sysTypeOffset, 0); }
  public static int endJdoSysTypeInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSysTypeInfoProto get(int j) { return get(new JdoSysTypeInfoProto(), j); }
    /**
     * Vector elements are offsets to tables, so __indirect follows the one at index j; the
     * two-argument form reuses obj instead of allocating.
     */
    public JdoSysTypeInfoProto get(JdoSysTypeInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoSysTypeInfo unpack() {
    JdoSysTypeInfo _o = new JdoSysTypeInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoSysTypeInfo _o) {
    String _oSysType = sysType();
    _o.setSysType(_oSysType);
  }
  public static int pack(FlatBufferBuilder builder, JdoSysTypeInfo _o) {
    // A null object packs to offset 0, which a parent's addOffset treats as absent.
    if (_o == null) return 0;
    int _sysType = _o.getSysType() == null ? 0 : builder.createString(_o.getSysType());
    return createJdoSysTypeInfoProto(
      builder,
      _sysType);
  }
}
