/*
 * Reads and writes a FlatBuffers table whose only field is a vector of JdoMountPointInfoProto
 * tables, and converts it to and from JdoMountPointInfoList. Reading starts from the root or from
 * a Vector element; mountPoints(j) then follows the j-th stored offset to an element table, and
 * mountPointsLength bounds j. pack works bottom-up, because the builder cannot nest these steps:
 * it packs every element table, then writes the offset vector, then opens the list table and
 * stores the vector's offset. unpack turns each element into a JdoMountPointInfo in a new array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table holding the mount points as a vector of tables.
 */
@SuppressWarnings("unused")
public final class JdoMountPointInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMountPointInfoListProto getRootAsJdoMountPointInfoListProto(ByteBuffer _bb) { return getRootAsJdoMountPointInfoListProto(_bb, new JdoMountPointInfoListProto()); }
  public static JdoMountPointInfoListProto getRootAsJdoMountPointInfoListProto(ByteBuffer _bb, JdoMountPointInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMountPointInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoMountPointInfoProto mountPoints(int j) { return mountPoints(new JdoMountPointInfoProto(), j); }
  /**
   * Each vector element is a 4-byte offset, so element j sits at the start of the vector data plus
   * j × 4; j = 2 reads the offset at byte 8 and follows it. j is not checked here, so callers keep
   * it below mountPointsLength(). The method returns null only when the whole vector is absent.
   */
  public JdoMountPointInfoProto mountPoints(JdoMountPointInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both for an absent vector and for an empty one, so readers cannot tell the two
   * apart.
   */
  public int mountPointsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoMountPointInfoProto.Vector mountPointsVector() { return mountPointsVector(new JdoMountPointInfoProto.Vector()); }
  /**
   * The element size of 4 tells the Vector helper how far apart the offsets are.
   */
  public JdoMountPointInfoProto.Vector mountPointsVector(JdoMountPointInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoMountPointInfoListProto(FlatBufferBuilder builder,
      int mount_pointsOffset) {
    builder.startTable(1);
    JdoMountPointInfoListProto.addMountPoints(builder, mount_pointsOffset);
    return JdoMountPointInfoListProto.endJdoMountPointInfoListProto(builder);
  }

  public static void startJdoMountPointInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addMountPoints(FlatBufferBuilder builder, int mountPointsOffset) { builder.addOffset(0, mountPointsOffset, 0); }
  /**
   * Offsets are added from last to first because the builder writes back to front, which leaves
   * data[0] as element 0. Every entry must be the offset of a table already finished in this
   * builder. The arguments 4, length, 4 give element size, count and alignment.
   */
  public static int createMountPointsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call, the caller adds exactly numElems offsets, last element first, and closes with
   * builder.endVector before starting the table.
   */
  public static void startMountPointsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoMountPointInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMountPointInfoListProto get(int j) { return get(new JdoMountPointInfoListProto(), j); }
    public JdoMountPointInfoListProto get(JdoMountPointInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMountPointInfoList unpack() {
    JdoMountPointInfoList _o = new JdoMountPointInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMountPointInfoList _o) {
    // An absent vector gives a zero-length array, not null. So packing a list whose array is null
    // and then unpacking it yields an empty array.
    JdoMountPointInfo[] _oMountPoints = new JdoMountPointInfo[mountPointsLength()];
    for (int _j = 0; _j < mountPointsLength(); ++_j) { _oMountPoints[_j] = mountPoints(_j) != null ? mountPoints(_j).unpack() : null; }
    _o.setMountPoints(_oMountPoints);
  }
  public static int pack(FlatBufferBuilder builder, JdoMountPointInfoList _o) {
    if (_o == null) return 0;
    int _mountPoints = 0;
    // A null array leaves the field out entirely, while an empty array still writes a zero-length
    // vector. Elements are packed before the vector starts because their tables cannot be built
    // while the vector is open.
    if (_o.getMountPoints() != null) {
      int[] __mountPoints = new int[_o.getMountPoints().length];
      int _j = 0;
      for (JdoMountPointInfo _e : _o.getMountPoints()) { __mountPoints[_j] = JdoMountPointInfoProto.pack(builder, _e); _j++; }
      _mountPoints = createMountPointsVector(builder, __mountPoints);
    }
    return createJdoMountPointInfoListProto(
      builder,
      _mountPoints);
  }
}
