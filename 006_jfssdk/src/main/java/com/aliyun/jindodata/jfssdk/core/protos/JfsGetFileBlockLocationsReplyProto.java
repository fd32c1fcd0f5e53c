/*
 * Reads and writes a block-locations reply table with two slots. Slot 0 holds a separately
 * finished JfsFileBlockInfoListProto buffer embedded as a byte string, and slot 1 holds a
 * return-code string. pack builds the embedded list in its own builder, copies it in, creates the
 * code string, and then writes both offsets into one table. unpack reverses this: it reopens the
 * embedded list through blockListAsJfsFileBlockInfoList and copies the code. All accessors read
 * straight from the bound ByteBuffer and give null for fields that were not written.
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
public final class JfsGetFileBlockLocationsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileBlockLocationsReplyProto getRootAsJfsGetFileBlockLocationsReplyProto(ByteBuffer _bb) { return getRootAsJfsGetFileBlockLocationsReplyProto(_bb, new JfsGetFileBlockLocationsReplyProto()); }
  public static JfsGetFileBlockLocationsReplyProto getRootAsJfsGetFileBlockLocationsReplyProto(ByteBuffer _bb, JfsGetFileBlockLocationsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileBlockLocationsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String blockList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer blockListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer blockListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsFileBlockInfoListProto blockListAsJfsFileBlockInfoList() { return blockListAsJfsFileBlockInfoList(new JfsFileBlockInfoListProto()); }
  /**
   * The embedded buffer opens with its root offset, so following the int at the first data byte of
   * slot 0 reaches the list table. A reply packed without a block list has no slot 0, and this
   * returns null.
   */
  public JfsFileBlockInfoListProto blockListAsJfsFileBlockInfoList(JfsFileBlockInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String retCode() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retCodeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer retCodeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJfsGetFileBlockLocationsReplyProto(FlatBufferBuilder builder,
      int blockListOffset,
      int retCodeOffset) {
    builder.startTable(2);
    // The return-code offset (slot 1) is added before the block list (slot 0); both are 4-byte
    // offsets, so the order adds no padding.
    JfsGetFileBlockLocationsReplyProto.addRetCode(builder, retCodeOffset);
    JfsGetFileBlockLocationsReplyProto.addBlockList(builder, blockListOffset);
    return JfsGetFileBlockLocationsReplyProto.endJfsGetFileBlockLocationsReplyProto(builder);
  }

  public static void startJfsGetFileBlockLocationsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addBlockList(FlatBufferBuilder builder, int blockListOffset) { builder.addOffset(0, blockListOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCodeOffset) { builder.addOffset(1, retCodeOffset, 0); }
  public static int endJfsGetFileBlockLocationsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileBlockLocationsReplyProto get(int j) { return get(new JfsGetFileBlockLocationsReplyProto(), j); }
    public JfsGetFileBlockLocationsReplyProto get(JfsGetFileBlockLocationsReplyProto obj, int j) {  return obj.__assign(JfsGetFileBlockLocationsReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileBlockLocationsReply unpack() {
    JfsGetFileBlockLocationsReply _o = new JfsGetFileBlockLocationsReply();
    unpackTo(_o);
    return _o;
  }

  /**
   * A missing list becomes a null list, not an empty one; the code is copied as stored and is null
   * if absent.
   */
  public void unpackTo(JfsGetFileBlockLocationsReply _o) {
    JfsFileBlockInfoListProto _oBlockList = blockListAsJfsFileBlockInfoList();
    _o.setBlockList(_oBlockList != null ? _oBlockList.unpack() : null);
    String _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }

  /**
   * Both the embedded list and the return-code string are created before the table starts, because
   * the builder rejects new strings inside an open table. A null reply returns 0, and null fields
   * stay 0 and are left absent.
   */
  public static int pack(FlatBufferBuilder builder, JfsGetFileBlockLocationsReply _o) {
    if (_o == null) return 0;
    int _blockList = 0;
    if (_o.getBlockList() != null) {
      FlatBufferBuilder blockListBuilder = FlatBufferBuilderFactory.getBuilder();
      blockListBuilder.finish(JfsFileBlockInfoListProto.pack(blockListBuilder, _o.getBlockList()));
      _blockList = builder.createString(blockListBuilder.dataBuffer());
    }
    int _retCode = _o.getRetCode() == null ? 0 : builder.createString(_o.getRetCode());
    return createJfsGetFileBlockLocationsReplyProto(
      builder,
      _blockList,
      _retCode);
  }
}
