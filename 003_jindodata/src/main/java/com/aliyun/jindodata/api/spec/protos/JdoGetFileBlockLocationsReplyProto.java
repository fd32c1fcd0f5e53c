/*
 * Binary view of a block-locations reply whose single field holds a JdoFileBlockInfoList. That
 * list is encoded as a separate, finished buffer nested inside a byte vector. pack builds this
 * inner buffer with its own builder and then stores its bytes in the outer table as a string-typed
 * field. unpackTo reads it back by treating the vector's bytes as a root and unpacking the list.
 * blockList() and its ByteBuffer variants expose the same field as raw bytes instead.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetFileBlockLocationsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileBlockLocationsReplyProto getRootAsJdoGetFileBlockLocationsReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileBlockLocationsReplyProto(_bb, new JdoGetFileBlockLocationsReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer and follows the root offset at its position to
   * the table.
   */
  public static JdoGetFileBlockLocationsReplyProto getRootAsJdoGetFileBlockLocationsReplyProto(ByteBuffer _bb, JdoGetFileBlockLocationsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileBlockLocationsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Decodes the nested list's binary bytes as a String. To read the list as a table, use
   * blockListAsJdoFileBlockInfoList, which reads the same slot 4.
   */
  public String blockList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer blockListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer blockListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileBlockInfoListProto blockListAsJdoFileBlockInfoList() { return blockListAsJdoFileBlockInfoList(new JdoFileBlockInfoListProto()); }
  /**
   * __vector points at the first data byte of the nested buffer, just past its length prefix.
   * __indirect then reads the root offset stored there, so the inner table is read in place inside
   * the outer buffer.
   */
  public JdoFileBlockInfoListProto blockListAsJdoFileBlockInfoList(JdoFileBlockInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileBlockLocationsReplyProto(FlatBufferBuilder builder,
      int blockListOffset) {
    builder.startTable(1);
    JdoGetFileBlockLocationsReplyProto.addBlockList(builder, blockListOffset);
    return JdoGetFileBlockLocationsReplyProto.endJdoGetFileBlockLocationsReplyProto(builder);
  }

  public static void startJdoGetFileBlockLocationsReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addBlockList(FlatBufferBuilder builder, int blockListOffset) { builder.addOffset(0, blockListOffset, 0); }
  public static int endJdoGetFileBlockLocationsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileBlockLocationsReplyProto get(int j) { return get(new JdoGetFileBlockLocationsReplyProto(), j); }
    public JdoGetFileBlockLocationsReplyProto get(JdoGetFileBlockLocationsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileBlockLocationsReply unpack() {
    JdoGetFileBlockLocationsReply _o = new JdoGetFileBlockLocationsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileBlockLocationsReply _o) {
    JdoFileBlockInfoListProto _oBlockList = blockListAsJdoFileBlockInfoList();
    // An absent field gives null here, so the holder's list stays null rather than becoming an
    // empty list.
    _o.setBlockList(_oBlockList != null ? _oBlockList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileBlockLocationsReply _o) {
    if (_o == null) return 0;
    int _blockList = 0;
    if (_o.getBlockList() != null) {
      // A separate builder is used so the list is finished as a complete buffer with its own root
      // offset, which blockListAsJdoFileBlockInfoList later follows with __indirect.
      FlatBufferBuilder blockListBuilder = FlatBufferBuilderFactory.getBuilder();
      int blockListBuilderOffset = JdoFileBlockInfoListProto.pack(blockListBuilder, _o.getBlockList());
      blockListBuilder.finish(blockListBuilderOffset);
      ByteBuffer blockListBuffer = blockListBuilder.dataBuffer();
      // The bytes are stored before createJdoGetFileBlockLocationsReplyProto starts the table. A
      // null list leaves _blockList at 0, so the field is omitted.
      _blockList = builder.createString(blockListBuffer);
    }
    return createJdoGetFileBlockLocationsReplyProto(
      builder,
      _blockList);
  }
}
