/*
 * Holds a file's block list as a FlatBuffers table with one vector of offsets to
 * JfsFileBlockInfoProto tables. pack builds each block table first, then the offset vector, then
 * the list table, since the builder cannot nest open objects. unpack rebuilds a
 * JfsFileBlockInfoList by unpacking each element in index order. An absent vector reads as length
 * 0.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsFileBlockInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileBlockInfoListProto getRootAsJfsFileBlockInfoListProto(ByteBuffer _bb) { return getRootAsJfsFileBlockInfoListProto(_bb, new JfsFileBlockInfoListProto()); }
  /**
   * Takes the root offset stored at the buffer's position and adds the position, so position 0
   * holding 16 puts the table at 16. The buffer is left set to little-endian.
   */
  public static JfsFileBlockInfoListProto getRootAsJfsFileBlockInfoListProto(ByteBuffer _bb, JfsFileBlockInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileBlockInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsFileBlockInfoProto blocks(int j) { return blocks(new JfsFileBlockInfoProto(), j); }
  /**
   * Reads block j through its 4-byte slot at the vector start plus j * 4 and re-points obj there.
   * j must be below blocksLength().
   */
  public JfsFileBlockInfoProto blocks(JfsFileBlockInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int blocksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsFileBlockInfoProto.Vector blocksVector() { return blocksVector(new JfsFileBlockInfoProto.Vector()); }
  /**
   * Element size 4 tells the vector wrapper that each element is one offset slot, which its get
   * then follows with __indirect.
   */
  public JfsFileBlockInfoProto.Vector blocksVector(JfsFileBlockInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsFileBlockInfoListProto(FlatBufferBuilder builder,
      int blocksOffset) {
    builder.startTable(1);
    JfsFileBlockInfoListProto.addBlocks(builder, blocksOffset);
    return JfsFileBlockInfoListProto.endJfsFileBlockInfoListProto(builder);
  }

  public static void startJfsFileBlockInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addBlocks(FlatBufferBuilder builder, int blocksOffset) { builder.addOffset(0, blocksOffset, 0); }
  /**
   * Writes offsets from the end backwards so that, once the builder's back-to-front buffer is read
   * forwards, data[0] is block 0.
   */
  public static int createBlocksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startBlocksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsFileBlockInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileBlockInfoListProto get(int j) { return get(new JfsFileBlockInfoListProto(), j); }
    public JfsFileBlockInfoListProto get(JfsFileBlockInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileBlockInfoList unpack() {
    JfsFileBlockInfoList _o = new JfsFileBlockInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileBlockInfoList _o) {
    JfsFileBlockInfo[] _oBlocks = new JfsFileBlockInfo[blocksLength()];
    // The loop bound is blocksLength(), so an absent vector yields an empty array rather than
    // null.
    for (int _j = 0; _j < blocksLength(); ++_j) { _oBlocks[_j] = (blocks(_j) != null ? blocks(_j).unpack() : null); }
    _o.setBlocks(_oBlocks);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileBlockInfoList _o) {
    if (_o == null) return 0;
    // Stays 0 when getBlocks() is null, so the table is written without the field.
    int _blocks = 0;
    if (_o.getBlocks() != null) {
      int[] __blocks = new int[_o.getBlocks().length];
      int _j = 0;
      for (JfsFileBlockInfo _e : _o.getBlocks()) { __blocks[_j] = JfsFileBlockInfoProto.pack(builder, _e); _j++;}
      _blocks = createBlocksVector(builder, __blocks);
    }
    return createJfsFileBlockInfoListProto(
      builder,
      _blocks);
  }
}
