/*
 * Builds and reads the list of user-to-groups mappings carried inside a FlatBuffer. pack encodes
 * each JfsFileUserGroupsMapping first and gathers their offsets into a vector. Only then does it
 * open the table, because the builder allows no child objects while a table is open. unpackTo
 * walks the vector by index and unpacks each element into a fresh array of the same length.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Read-only view over a FlatBuffers table with one field. Slot 0 (vtable offset 4) holds a vector
 * of JfsFileUserGroupsMappingProto tables. pack and unpack convert to and from
 * JfsFileUserGroupsMappingList.
 */
@SuppressWarnings("unused")
public final class JfsFileUserGroupsMappingListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileUserGroupsMappingListProto getRootAsJfsFileUserGroupsMappingListProto(ByteBuffer _bb) { return getRootAsJfsFileUserGroupsMappingListProto(_bb, new JfsFileUserGroupsMappingListProto()); }
  public static JfsFileUserGroupsMappingListProto getRootAsJfsFileUserGroupsMappingListProto(ByteBuffer _bb, JfsFileUserGroupsMappingListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileUserGroupsMappingListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsFileUserGroupsMappingProto userGroupsMappings(int j) { return userGroupsMappings(new JfsFileUserGroupsMappingProto(), j); }
  /**
   * Each vector element is a 4-byte offset, so element j sits at the vector's data start plus j *
   * 4, and __indirect follows it to the mapping table. Callers must keep j between 0 and
   * userGroupsMappingsLength() - 1.
   */
  public JfsFileUserGroupsMappingProto userGroupsMappings(JfsFileUserGroupsMappingProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the slot is absent, so an absent list and an empty list look the same to
   * callers.
   */
  public int userGroupsMappingsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsFileUserGroupsMappingProto.Vector userGroupsMappingsVector() { return userGroupsMappingsVector(new JfsFileUserGroupsMappingProto.Vector()); }
  public JfsFileUserGroupsMappingProto.Vector userGroupsMappingsVector(JfsFileUserGroupsMappingProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsFileUserGroupsMappingListProto(FlatBufferBuilder builder,
      int userGroupsMappingsOffset) {
    builder.startTable(1);
    JfsFileUserGroupsMappingListProto.addUserGroupsMappings(builder, userGroupsMappingsOffset);
    return JfsFileUserGroupsMappingListProto.endJfsFileUserGroupsMappingListProto(builder);
  }

  public static void startJfsFileUserGroupsMappingListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUserGroupsMappings(FlatBufferBuilder builder, int userGroupsMappingsOffset) { builder.addOffset(0, userGroupsMappingsOffset, 0); }
  /**
   * The builder grows from the back, so offsets are added from last to first to leave element 0 at
   * the lowest address. For example, data {a, b, c} is added as c, b, a and reads back as a, b, c.
   * Element size and alignment are both 4 bytes.
   */
  public static int createUserGroupsMappingsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startUserGroupsMappingsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsFileUserGroupsMappingListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileUserGroupsMappingListProto get(int j) { return get(new JfsFileUserGroupsMappingListProto(), j); }
    public JfsFileUserGroupsMappingListProto get(JfsFileUserGroupsMappingListProto obj, int j) {  return obj.__assign(JfsFileUserGroupsMappingListProto.__indirect(__element(j), bb), bb); }
  }

  public JfsFileUserGroupsMappingList unpack() {
    JfsFileUserGroupsMappingList _o = new JfsFileUserGroupsMappingList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileUserGroupsMappingList _o) {
    // An absent vector gives a zero-length array, not null, so a holder packed with a null list
    // unpacks with an empty one.
    JfsFileUserGroupsMapping[] _oUserGroupsMappings = new JfsFileUserGroupsMapping[userGroupsMappingsLength()];
    for (int _j = 0; _j < userGroupsMappingsLength(); ++_j) { _oUserGroupsMappings[_j] = (userGroupsMappings(_j) != null ? userGroupsMappings(_j).unpack() : null); }
    _o.setUserGroupsMappings(_oUserGroupsMappings);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileUserGroupsMappingList _o) {
    if (_o == null) return 0;
    int _userGroupsMappings = 0;
    // A null array leaves the slot out, while an empty array still writes a zero-length vector.
    if (_o.getUserGroupsMappings() != null) {
      int[] __userGroupsMappings = new int[_o.getUserGroupsMappings().length];
      int _j = 0;
      // Elements are packed in array order before the vector is started, since no table can be
      // built once startVector has been called.
      for (JfsFileUserGroupsMapping _e : _o.getUserGroupsMappings()) { __userGroupsMappings[_j] = JfsFileUserGroupsMappingProto.pack(builder, _e); _j++;}
      _userGroupsMappings = createUserGroupsMappingsVector(builder, __userGroupsMappings);
    }
    return createJfsFileUserGroupsMappingListProto(
      builder,
      _userGroupsMappings);
  }
}
