/*
 * Reads and writes a set-permission request as a five-slot FlatBuffers table, and converts between
 * that table and the plain JfsSetPermissionRequest. A reader enters through
 * getRootAsJfsSetPermissionRequestProto, which points this accessor at the root table. Each field
 * accessor then finds its slot through the vtable and falls back to a default when the slot is
 * missing. Writing goes the other way: pack creates the path string and the nested option bytes
 * first, then createJfsSetPermissionRequestProto opens the table, adds every field and closes it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsSetPermissionRequestProto extends Table {
  /**
   * Calling this ties the class to a FlatBuffers runtime that provides this constant method;
   * without it, the call fails with a linkage error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetPermissionRequestProto getRootAsJfsSetPermissionRequestProto(ByteBuffer _bb) { return getRootAsJfsSetPermissionRequestProto(_bb, new JfsSetPermissionRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian as a side effect. It then adds the 32-bit root
   * offset stored at the current position to that position; for example, position 8 holding 12
   * puts the table at byte 20.
   */
  public static JfsSetPermissionRequestProto getRootAsJfsSetPermissionRequestProto(ByteBuffer _bb, JfsSetPermissionRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this, so one accessor object can be re-pointed at many tables without a new
   * allocation.
   */
  public JfsSetPermissionRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0, and each later field adds 2, so permission is at 6, permissionDelta
   * at 8, recursive at 10 and extraOptionsList at 12. An offset of 0 means the field was never
   * written, and the path then reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public short permission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Mutation only overwrites bytes already present, so it returns false when the field was left
   * out at build time. That includes a permission of 0, because the builder does not store a value
   * equal to its default.
   */
  public boolean mutatePermission(short permission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  public short permissionDelta() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermissionDelta(short permissionDelta) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, permissionDelta); return true; } else { return false; } }
  /**
   * Any non-zero byte reads as true.
   */
  public boolean recursive() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The stored bytes are a finished buffer of their own. __vector finds where they start, and
   * __indirect follows that buffer's root offset to the nested table, which is read from this same
   * backing buffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetPermissionRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      short permission,
      short permissionDelta,
      boolean recursive,
      int extraOptionsListOffset) {
    // Fields go in largest first: 4-byte offsets, then shorts, then the 1-byte flag, which keeps
    // alignment padding small. The slot number in each add call, not the call order, decides where
    // readers find a field.
    builder.startTable(5);
    JfsSetPermissionRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetPermissionRequestProto.addPath(builder, pathOffset);
    JfsSetPermissionRequestProto.addPermissionDelta(builder, permissionDelta);
    JfsSetPermissionRequestProto.addPermission(builder, permission);
    JfsSetPermissionRequestProto.addRecursive(builder, recursive);
    return JfsSetPermissionRequestProto.endJfsSetPermissionRequestProto(builder);
  }

  /**
   * Manual building must call start, the add calls and end in that order. Every string and vector
   * must already exist before start, because the builder refuses to create objects while a table
   * is open.
   */
  public static void startJfsSetPermissionRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(1, permission, 0); }
  public static void addPermissionDelta(FlatBufferBuilder builder, short permissionDelta) { builder.addShort(2, permissionDelta, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJfsSetPermissionRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of offsets to these tables; get(j) follows element j's offset, and without a
   * reusable obj it allocates a new accessor on each call.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetPermissionRequestProto get(int j) { return get(new JfsSetPermissionRequestProto(), j); }
    public JfsSetPermissionRequestProto get(JfsSetPermissionRequestProto obj, int j) {  return obj.__assign(JfsSetPermissionRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsSetPermissionRequest unpack() {
    JfsSetPermissionRequest _o = new JfsSetPermissionRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Absent fields copy over as their defaults: a null path, zero for both shorts, false, and null
   * options. The nested options are unpacked into a new object of their own.
   */
  public void unpackTo(JfsSetPermissionRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    short _oPermissionDelta = permissionDelta();
    _o.setPermissionDelta(_oPermissionDelta);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsSetPermissionRequest _o) {
    // A null request yields offset 0, which the add calls of a parent table treat as an absent
    // field.
    if (_o == null) return 0;
    // A null path is left out, not written as an empty string, so it unpacks as null again, while
    // an empty string stays empty.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The option list is packed and finished in a builder of its own, and its bytes are copied
      // into this builder as a byte vector; that is why reading it back needs the root-offset step
      // in extraOptionsListAsJfsExtraOptionsList.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsSetPermissionRequestProto(
      builder,
      _path,
      _o.getPermission(),
      _o.getPermissionDelta(),
      _o.getRecursive(),
      _extraOptionsList);
  }
}
