/*
 * Converts between a FlatBuffers table holding a vector of JdoExtraOptionEntryProto tables and the
 * JdoExtraOptionsList holder. Readers reach entries through indexed accessors that rebind one
 * JdoExtraOptionEntryProto to each element offset; unpackTo builds a holder array sized by
 * optionEntriesLength and fills it entry by entry. pack writes the tree bottom-up, each entry's
 * strings and table first, then the offset vector, then the outer table, matching the builder's
 * rule that only one object may be open at a time.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The extra options of a request, held as a vector of option-entry tables in slot 0. Requests
 * carry it as a separately finished buffer inside a byte string; extraOptionsListAsJdoExtraOptionsList
 * of each request reads it back.
 */
@SuppressWarnings("unused")
public final class JdoExtraOptionsListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoExtraOptionsListProto getRootAsJdoExtraOptionsListProto(ByteBuffer _bb) { return getRootAsJdoExtraOptionsListProto(_bb, new JdoExtraOptionsListProto()); }
  /**
   * Reads the root uoffset at the buffer's current position: with position 0 holding 16, the table
   * starts at byte 16. Leaves the buffer in little-endian order.
   */
  public static JdoExtraOptionsListProto getRootAsJdoExtraOptionsListProto(ByteBuffer _bb, JdoExtraOptionsListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoExtraOptionsListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoExtraOptionEntryProto optionEntries(int j) { return optionEntries(new JdoExtraOptionEntryProto(), j); }
  /**
   * Passing obj lets a loop reuse one entry accessor instead of allocating one per element; the
   * method rebinds and returns it, or returns null when the vector is absent.
   */
  public JdoExtraOptionEntryProto optionEntries(JdoExtraOptionEntryProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both for an absent vector and for an empty one.
   */
  public int optionEntriesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoExtraOptionEntryProto.Vector optionEntriesVector() { return optionEntriesVector(new JdoExtraOptionEntryProto.Vector()); }
  public JdoExtraOptionEntryProto.Vector optionEntriesVector(JdoExtraOptionEntryProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoExtraOptionsListProto(FlatBufferBuilder builder,
      int optionEntriesOffset) {
    builder.startTable(1);
    JdoExtraOptionsListProto.addOptionEntries(builder, optionEntriesOffset);
    return JdoExtraOptionsListProto.endJdoExtraOptionsListProto(builder);
  }

  public static void startJdoExtraOptionsListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addOptionEntries(FlatBufferBuilder builder, int optionEntriesOffset) { builder.addOffset(0, optionEntriesOffset, 0); }
  /**
   * Adds offsets from last to first because the builder grows toward the front: entries at offsets
   * {40, 24} are added as 24 then 40 and read back in the original order.
   */
  public static int createOptionEntriesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * For manual building: after this call, add numElems offsets in reverse order with
   * builder.addOffset, and close with endVector before starting the table.
   */
  public static void startOptionEntriesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoExtraOptionsListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoExtraOptionsListProto get(int j) { return get(new JdoExtraOptionsListProto(), j); }
    public JdoExtraOptionsListProto get(JdoExtraOptionsListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoExtraOptionsList unpack() {
    JdoExtraOptionsList _o = new JdoExtraOptionsList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoExtraOptionsList _o) {
    // Sized from the stored vector; a missing vector gives a zero-length array, and entry order is
    // kept.
    JdoExtraOptionEntry[] _oOptionEntries = new JdoExtraOptionEntry[optionEntriesLength()];
    for (int _j = 0; _j < optionEntriesLength(); ++_j) { _oOptionEntries[_j] = (optionEntries(_j) != null ? optionEntries(_j).unpack() : null); }
    _o.setOptionEntries(_oOptionEntries);
  }
  public static int pack(FlatBufferBuilder builder, JdoExtraOptionsList _o) {
    if (_o == null) return 0;
    int _optionEntries = 0;
    // A null array leaves _optionEntries at 0, which addOptionEntries omits, so reading it back
    // yields an empty array rather than null.
    if (_o.getOptionEntries() != null) {
      int[] __optionEntries = new int[_o.getOptionEntries().length];
      int _j = 0;
      // Entries are packed in full before createOptionEntriesVector opens the vector.
      for (JdoExtraOptionEntry _e : _o.getOptionEntries()) { __optionEntries[_j] = JdoExtraOptionEntryProto.pack(builder, _e); _j++;}
      _optionEntries = createOptionEntriesVector(builder, __optionEntries);
    }
    return createJdoExtraOptionsListProto(
      builder,
      _optionEntries);
  }
}
