/*
 * Reads and writes a one-field FlatBuffers table whose field is a vector of offsets to
 * JdoFileBlockInfoProto tables. When packing, each block table is built first and their offsets
 * are collected. The vector is written from those offsets, and only then is the list table opened
 * and closed around it. Unpacking walks the vector and unpacks each block table into a fresh
 * JdoFileBlockInfo.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileBlockInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileBlockInfoListProto getRootAsJdoFileBlockInfoListProto(ByteBuffer _bb) { return getRootAsJdoFileBlockInfoListProto(_bb, new JdoFileBlockInfoListProto()); }
  public static JdoFileBlockInfoListProto getRootAsJdoFileBlockInfoListProto(ByteBuffer _bb, JdoFileBlockInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileBlockInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileBlockInfoProto blocks(int j) { return blocks(new JdoFileBlockInfoProto(), j); }
  /**
   * __vector(o) is the start of the vector's data, and each element is a 4-byte relative offset.
   * For j = 2, the slot at bytes 8 to 11 is followed by __indirect to the block table. j is not
   * checked against blocksLength.
   */
  public JdoFileBlockInfoProto blocks(JdoFileBlockInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the field is absent, so unpackTo then produces an empty array rather than null.
   */
  public int blocksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileBlockInfoProto.Vector blocksVector() { return blocksVector(new JdoFileBlockInfoProto.Vector()); }
  public JdoFileBlockInfoProto.Vector blocksVector(JdoFileBlockInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileBlockInfoListProto(FlatBufferBuilder builder,
      int blocksOffset) {
    builder.startTable(1);
    JdoFileBlockInfoListProto.addBlocks(builder, blocksOffset);
    return JdoFileBlockInfoListProto.endJdoFileBlockInfoListProto(builder);
  }

  public static void startJdoFileBlockInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addBlocks(FlatBufferBuilder builder, int blocksOffset) { builder.addOffset(0, blocksOffset, 0); }
  /**
   * Declares 4-byte elements aligned to 4 and adds them last to first because the builder writes
   * from the back of its buffer. As a result, data[0] ends up as element 0. Every offset in data
   * must belong to a table finished before this call.
   */
  public static int createBlocksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this, the caller adds numElems offsets in reverse order and closes with
   * builder.endVector, which returns the vector's offset for addBlocks.
   */
  public static void startBlocksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileBlockInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileBlockInfoListProto get(int j) { return get(new JdoFileBlockInfoListProto(), j); }
    public JdoFileBlockInfoListProto get(JdoFileBlockInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileBlockInfoList unpack() {
    JdoFileBlockInfoList _o = new JdoFileBlockInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileBlockInfoList _o) {
    JdoFileBlockInfo[] _oBlocks = new JdoFileBlockInfo[blocksLength()];
    // Each element is read through a new accessor and unpacked into its own JdoFileBlockInfo; the
    // resulting array has exactly blocksLength() entries.
    for (int _j = 0; _j < blocksLength(); ++_j) { _oBlocks[_j] = (blocks(_j) != null ? blocks(_j).unpack() : null); }
    _o.setBlocks(_oBlocks);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileBlockInfoList _o) {
    // A null list maps to offset 0, so an enclosing table stores no list.
    if (_o == null) return 0;
    int _blocks = 0;
    // A null block array leaves _blocks at 0 and the table without a blocks field. An empty array
    // still writes a zero-length vector, and both read back as an empty array.
    if (_o.getBlocks() != null) {
      int[] __blocks = new int[_o.getBlocks().length];
      int _j = 0;
      // Every block table is packed before createBlocksVector opens the vector, since a vector and
      // a table cannot be under construction at once; a null element packs to 0.
      for (JdoFileBlockInfo _e : _o.getBlocks()) { __blocks[_j] = JdoFileBlockInfoProto.pack(builder, _e); _j++;}
      _blocks = createBlocksVector(builder, __blocks);
    }
    return createJdoFileBlockInfoListProto(
      builder,
      _blocks);
  }
}
