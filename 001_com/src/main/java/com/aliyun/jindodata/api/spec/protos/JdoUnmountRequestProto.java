/*
 * Maps the one-field unmount request table in a little-endian ByteBuffer to and from
 * JdoUnmountRequest. Reading uses getRootAsJdoUnmountRequestProto to point this accessor at the
 * root table, then unpack or unpackTo to copy mountPath into a holder. Writing uses pack, which
 * creates the path string and then runs startTable, addMountPath and endTable in that order on the
 * same builder through createJdoUnmountRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for an unmount request: the mount point to remove.
 */
@SuppressWarnings("unused")
public final class JdoUnmountRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnmountRequestProto getRootAsJdoUnmountRequestProto(ByteBuffer _bb) { return getRootAsJdoUnmountRequestProto(_bb, new JdoUnmountRequestProto()); }
  /**
   * This also switches the caller's buffer to little-endian. The root offset is read at the
   * buffer's position, so position 0 holding 12 puts the table at 12.
   */
  public static JdoUnmountRequestProto getRootAsJdoUnmountRequestProto(ByteBuffer _bb, JdoUnmountRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnmountRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0's vtable entry; a zero entry means no path was written and yields null.
   */
  public String mountPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer mountPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer mountPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoUnmountRequestProto(FlatBufferBuilder builder,
      int mount_pathOffset) {
    builder.startTable(1);
    JdoUnmountRequestProto.addMountPath(builder, mount_pathOffset);
    return JdoUnmountRequestProto.endJdoUnmountRequestProto(builder);
  }

  public static void startJdoUnmountRequestProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addMountPath(FlatBufferBuilder builder, int mountPathOffset) { builder.addOffset(0, mountPathOffset, 0); }
  public static int endJdoUnmountRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnmountRequestProto get(int j) { return get(new JdoUnmountRequestProto(), j); }
    /**
     * This reuses obj: __element(j) locates entry j and __indirect follows its relative offset.
     * Any earlier result taken from the same obj is therefore repointed.
     */
    public JdoUnmountRequestProto get(JdoUnmountRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoUnmountRequest unpack() {
    JdoUnmountRequest _o = new JdoUnmountRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoUnmountRequest _o) {
    String _oMountPath = mountPath();
    _o.setMountPath(_oMountPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnmountRequest _o) {
    if (_o == null) return 0;
    int _mountPath = _o.getMountPath() == null ? 0 : builder.createString(_o.getMountPath());
    return createJdoUnmountRequestProto(
      builder,
      _mountPath);
  }
}
