/*
 * Carries a file's ACL entries as a FlatBuffers table holding one vector of offsets to
 * JfsFileAclEntryProto tables. pack packs each JfsFileAclEntry first, then the offset vector, then
 * the table, since strings, vectors and child tables must be finished before their parent is
 * started. unpack reverses this, entry by entry, into a JfsFileAclEntryList.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsFileAclEntryListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileAclEntryListProto getRootAsJfsFileAclEntryListProto(ByteBuffer _bb) { return getRootAsJfsFileAclEntryListProto(_bb, new JfsFileAclEntryListProto()); }
  /**
   * Locates the root table from the offset stored at the buffer's current position. It also sets
   * the buffer to little-endian, which affects any later reads the caller makes on it.
   */
  public static JfsFileAclEntryListProto getRootAsJfsFileAclEntryListProto(ByteBuffer _bb, JfsFileAclEntryListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileAclEntryListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsFileAclEntryProto aclEntries(int j) { return aclEntries(new JfsFileAclEntryProto(), j); }
  /**
   * Element j's 4-byte slot lies at the vector start plus j * 4, and __indirect adds the slot's
   * stored value to reach the entry. Returns null only when the field is absent, and j must stay
   * below aclEntriesLength().
   */
  public JfsFileAclEntryProto aclEntries(JfsFileAclEntryProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int aclEntriesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsFileAclEntryProto.Vector aclEntriesVector() { return aclEntriesVector(new JfsFileAclEntryProto.Vector()); }
  public JfsFileAclEntryProto.Vector aclEntriesVector(JfsFileAclEntryProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsFileAclEntryListProto(FlatBufferBuilder builder,
      int aclEntriesOffset) {
    builder.startTable(1);
    JfsFileAclEntryListProto.addAclEntries(builder, aclEntriesOffset);
    return JfsFileAclEntryListProto.endJfsFileAclEntryListProto(builder);
  }

  public static void startJfsFileAclEntryListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addAclEntries(FlatBufferBuilder builder, int aclEntriesOffset) { builder.addOffset(0, aclEntriesOffset, 0); }
  /**
   * Adds offsets from the last index to the first because the builder grows downward. For data {a,
   * b, c}, c is written first and a ends up at index 0.
   */
  public static int createAclEntriesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startAclEntriesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsFileAclEntryListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileAclEntryListProto get(int j) { return get(new JfsFileAclEntryListProto(), j); }
    public JfsFileAclEntryListProto get(JfsFileAclEntryListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileAclEntryList unpack() {
    JfsFileAclEntryList _o = new JfsFileAclEntryList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileAclEntryList _o) {
    JfsFileAclEntry[] _oAclEntries = new JfsFileAclEntry[aclEntriesLength()];
    // The loop runs aclEntriesLength() times, so an absent field yields an empty array, and each
    // element is a fresh JfsFileAclEntry.
    for (int _j = 0; _j < aclEntriesLength(); ++_j) { _oAclEntries[_j] = (aclEntries(_j) != null ? aclEntries(_j).unpack() : null); }
    _o.setAclEntries(_oAclEntries);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileAclEntryList _o) {
    if (_o == null) return 0;
    // Stays 0 when getAclEntries() is null, so addOffset leaves the field out and a later unpack
    // gives an empty array instead of null.
    int _aclEntries = 0;
    if (_o.getAclEntries() != null) {
      int[] __aclEntries = new int[_o.getAclEntries().length];
      int _j = 0;
      for (JfsFileAclEntry _e : _o.getAclEntries()) { __aclEntries[_j] = JfsFileAclEntryProto.pack(builder, _e); _j++;}
      _aclEntries = createAclEntriesVector(builder, __aclEntries);
    }
    return createJfsFileAclEntryListProto(
      builder,
      _aclEntries);
  }
}
