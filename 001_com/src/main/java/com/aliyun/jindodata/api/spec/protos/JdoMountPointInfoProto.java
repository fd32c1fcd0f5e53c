/*
 * Reads and writes a FlatBuffers table with two string fields, mountPath in field 0 and underPath
 * in field 1, and converts it to and from JdoMountPointInfo. It serves both as a root table and as
 * an element of the mount-point vector in JdoMountPointInfoListProto, whose pack calls this pack
 * once per element. The getters decode each string from the shared buffer on every call, and pack
 * creates both strings before opening the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for one mount point: the mount point and the path mounted there.
 */
@SuppressWarnings("unused")
public final class JdoMountPointInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMountPointInfoProto getRootAsJdoMountPointInfoProto(ByteBuffer _bb) { return getRootAsJdoMountPointInfoProto(_bb, new JdoMountPointInfoProto()); }
  public static JdoMountPointInfoProto getRootAsJdoMountPointInfoProto(ByteBuffer _bb, JdoMountPointInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMountPointInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 holds field 0 and slot 6 holds field 1, following 4 + 2 × index; an unset slot reads as
   * 0 and becomes null.
   */
  public String mountPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer mountPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer mountPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String underPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer underPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer underPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  /**
   * Both offsets must already exist in this builder, and 0 for either one leaves that field out.
   * The fields are added last first, but each add names its slot index, so the getters see the
   * same values either way.
   */
  public static int createJdoMountPointInfoProto(FlatBufferBuilder builder,
      int mount_pathOffset,
      int under_pathOffset) {
    builder.startTable(2);
    JdoMountPointInfoProto.addUnderPath(builder, under_pathOffset);
    JdoMountPointInfoProto.addMountPath(builder, mount_pathOffset);
    return JdoMountPointInfoProto.endJdoMountPointInfoProto(builder);
  }

  public static void startJdoMountPointInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addMountPath(FlatBufferBuilder builder, int mountPathOffset) { builder.addOffset(0, mountPathOffset, 0); }
  public static void addUnderPath(FlatBufferBuilder builder, int underPathOffset) { builder.addOffset(1, underPathOffset, 0); }
  public static int endJdoMountPointInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMountPointInfoProto get(int j) { return get(new JdoMountPointInfoProto(), j); }
    /**
     * Reuses obj for element j so that iteration need not create a new accessor per element; j
     * must be below the vector's length.
     */
    public JdoMountPointInfoProto get(JdoMountPointInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMountPointInfo unpack() {
    JdoMountPointInfo _o = new JdoMountPointInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMountPointInfo _o) {
    String _oMountPath = mountPath();
    _o.setMountPath(_oMountPath);
    String _oUnderPath = underPath();
    _o.setUnderPath(_oUnderPath);
  }
  /**
   * Returns 0 for a null object. Null strings stay 0 and are left out of the table, so they unpack
   * as null.
   */
  public static int pack(FlatBufferBuilder builder, JdoMountPointInfo _o) {
    if (_o == null) return 0;
    int _mountPath = _o.getMountPath() == null ? 0 : builder.createString(_o.getMountPath());
    int _underPath = _o.getUnderPath() == null ? 0 : builder.createString(_o.getUnderPath());
    return createJdoMountPointInfoProto(
      builder,
      _mountPath,
      _underPath);
  }
}
