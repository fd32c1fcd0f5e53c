/*
 * Reads and writes a two-field FlatBuffers table with a boolean flag and a string, and converts it
 * to and from JfsSysTypeInfo. pack builds the string in the builder first and then the table.
 * Reading wraps the root offset and pulls each field from the shared buffer, giving false or null
 * when a field is absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsSysTypeInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSysTypeInfoProto getRootAsJfsSysTypeInfoProto(ByteBuffer _bb) { return getRootAsJfsSysTypeInfoProto(_bb, new JfsSysTypeInfoProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the stored root offset to the current
   * position.
   */
  public static JfsSysTypeInfoProto getRootAsJfsSysTypeInfoProto(ByteBuffer _bb, JfsSysTypeInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSysTypeInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The flag is stored as one byte, where any nonzero value means true. Since false is the
   * default, the builder leaves a false flag out and it reads back as false.
   */
  public boolean xengineEnabled() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Returns false without writing when the flag was never stored, for example when the table was
   * built with the flag set to false.
   */
  public boolean mutateXengineEnabled(boolean xengineEnabled) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(xengineEnabled?1:0)); return true; } else { return false; } }
  public String sysType() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a view of the string's bytes without decoding them, or null when the string field is
   * absent.
   */
  public ByteBuffer sysTypeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer sysTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJfsSysTypeInfoProto(FlatBufferBuilder builder,
      boolean xengineEnabled,
      int sysTypeOffset) {
    builder.startTable(2);
    // The 4-byte string offset goes in before the 1-byte flag, so the table needs less alignment
    // padding.
    addSysType(builder, sysTypeOffset);
    addXengineEnabled(builder, xengineEnabled);
    return endJfsSysTypeInfoProto(builder);
  }

  public static void startJfsSysTypeInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXengineEnabled(FlatBufferBuilder builder, boolean xengineEnabled) { builder.addBoolean(0, xengineEnabled, false); }
  public static void addSysType(FlatBufferBuilder builder, int sysTypeOffset) { builder.addOffset(1, sysTypeOffset, 0); }
  public static int endJfsSysTypeInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSysTypeInfoProto get(int j) { return get(new JfsSysTypeInfoProto(), j); }
    public JfsSysTypeInfoProto get(JfsSysTypeInfoProto obj, int j) {  return obj.__assign(JfsSysTypeInfoProto.__indirect(__element(j), bb), bb); }
  }
  public JfsSysTypeInfo unpack() {
    JfsSysTypeInfo _o = new JfsSysTypeInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsSysTypeInfo _o) {
    boolean _oXengineEnabled = xengineEnabled();
    _o.setXengineEnabled(_oXengineEnabled);
    String _oSysType = sysType();
    _o.setSysType(_oSysType);
  }
  public static int pack(FlatBufferBuilder builder, JfsSysTypeInfo _o) {
    if (_o == null) return 0;
    // A null string passes offset 0, which the builder treats as the default and leaves out, so it
    // unpacks as null again.
    int _sysType = _o.getSysType() == null ? 0 : builder.createString(_o.getSysType());
    return createJfsSysTypeInfoProto(
      builder, 
      _o.getXengineEnabled(), 
      _sysType
    );
  }
}
