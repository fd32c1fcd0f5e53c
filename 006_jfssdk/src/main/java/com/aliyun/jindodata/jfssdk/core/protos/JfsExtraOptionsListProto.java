/*
 * Wraps a list of option entries as a FlatBuffers table whose single field is a vector of offsets
 * to entry tables. pack first packs every entry, then builds the vector, then the table, because a
 * builder cannot start one object while another is open. unpack walks the vector through the
 * indexed accessor and unpacks each entry in turn. An absent vector reads as length 0, so a list
 * packed with a null entries array unpacks to an empty array.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The extra options of a request, held as a vector of option-entry tables in slot 0. Requests
 * carry it as a separately finished buffer inside a byte string; extraOptionsListAsJfsExtraOptionsList
 * of each request reads it back.
 */
@SuppressWarnings("unused")
public final class JfsExtraOptionsListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsExtraOptionsListProto getRootAsJfsExtraOptionsListProto(ByteBuffer _bb) { return getRootAsJfsExtraOptionsListProto(_bb, new JfsExtraOptionsListProto()); }
  public static JfsExtraOptionsListProto getRootAsJfsExtraOptionsListProto(ByteBuffer _bb, JfsExtraOptionsListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsExtraOptionsListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsExtraOptionEntryProto optionEntries(int j) { return optionEntries(new JfsExtraOptionEntryProto(), j); }
  /**
   * j must be below optionEntriesLength(). Each slot is 4 bytes, so entry 2 sits 8 bytes past the
   * vector start, and __indirect follows that slot's relative offset to the entry table. Passing
   * in obj re-points it, so an earlier result held through the same obj is overwritten.
   */
  public JfsExtraOptionEntryProto optionEntries(JfsExtraOptionEntryProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int optionEntriesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsExtraOptionEntryProto.Vector optionEntriesVector() { return optionEntriesVector(new JfsExtraOptionEntryProto.Vector()); }
  /**
   * Returns null when the field is absent, whereas optionEntriesLength returns 0 in that case.
   */
  public JfsExtraOptionEntryProto.Vector optionEntriesVector(JfsExtraOptionEntryProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsExtraOptionsListProto(FlatBufferBuilder builder,
      int optionEntriesOffset) {
    builder.startTable(1);
    JfsExtraOptionsListProto.addOptionEntries(builder, optionEntriesOffset);
    return JfsExtraOptionsListProto.endJfsExtraOptionsListProto(builder);
  }

  public static void startJfsExtraOptionsListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addOptionEntries(FlatBufferBuilder builder, int optionEntriesOffset) { builder.addOffset(0, optionEntriesOffset, 0); }
  /**
   * The builder writes back to front, so elements are added from the last index down, and data[0]
   * ends up first in the finished vector. Every offset in data must come from this same builder.
   */
  public static int createOptionEntriesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call, the caller adds numElems offsets, last element first, and closes with
   * endVector before starting the table.
   */
  public static void startOptionEntriesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsExtraOptionsListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsExtraOptionsListProto get(int j) { return get(new JfsExtraOptionsListProto(), j); }
    public JfsExtraOptionsListProto get(JfsExtraOptionsListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsExtraOptionsList unpack() {
    JfsExtraOptionsList _o = new JfsExtraOptionsList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsExtraOptionsList _o) {
    // The array is sized from optionEntriesLength, so an absent vector gives a zero-length array
    // and never null.
    JfsExtraOptionEntry[] _oOptionEntries = new JfsExtraOptionEntry[optionEntriesLength()];
    for (int _j = 0; _j < optionEntriesLength(); ++_j) { _oOptionEntries[_j] = (optionEntries(_j) != null ? optionEntries(_j).unpack() : null); }
    _o.setOptionEntries(_oOptionEntries);
  }
  public static int pack(FlatBufferBuilder builder, JfsExtraOptionsList _o) {
    if (_o == null) return 0;
    int _optionEntries = 0;
    if (_o.getOptionEntries() != null) {
      int[] __optionEntries = new int[_o.getOptionEntries().length];
      int _j = 0;
      for (JfsExtraOptionEntry _e : _o.getOptionEntries()) { __optionEntries[_j] = JfsExtraOptionEntryProto.pack(builder, _e); _j++;}
      _optionEntries = createOptionEntriesVector(builder, __optionEntries);
    }
    return createJfsExtraOptionsListProto(
      builder,
      _optionEntries);
  }
}
