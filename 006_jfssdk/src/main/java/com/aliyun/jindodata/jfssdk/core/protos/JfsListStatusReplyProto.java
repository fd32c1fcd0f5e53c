/*
 * Reads and writes the binary form of a listing reply: a table with one slot that holds a whole
 * nested status-list buffer stored as a byte vector. getRootAsJfsListStatusReplyProto places a
 * view over a received buffer. statusListAsJfsFileStatusList follows into the nested buffer in
 * place, and unpack turns it into a JfsListStatusReply. pack goes the other way. It builds and
 * finishes the nested list in its own builder, then copies those bytes into the outer builder
 * before the outer table is started.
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
public final class JfsListStatusReplyProto extends Table {
  /**
   * References the runtime's version marker method, so a runtime without that marker fails with a
   * linkage error when this is called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsListStatusReplyProto getRootAsJfsListStatusReplyProto(ByteBuffer _bb) { return getRootAsJfsListStatusReplyProto(_bb, new JfsListStatusReplyProto()); }
  /**
   * The four bytes at the buffer's current position hold the root table's offset from that
   * position. For example, position 0 with a stored value of 12 puts the table at byte 12.
   * Little-endian order is forced first because the format is little-endian.
   */
  public static JfsListStatusReplyProto getRootAsJfsListStatusReplyProto(ByteBuffer _bb, JfsListStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsListStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entry 4 is slot 0, and __offset yields 0 when the slot was never written, so an omitted
   * list gives null.
   */
  public String statusList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsFileStatusListProto statusListAsJfsFileStatusList() { return statusListAsJfsFileStatusList(new JfsFileStatusListProto()); }
  /**
   * __vector gives the first byte of the embedded buffer. __indirect follows that buffer's leading
   * root offset to its table, which is then read over the same ByteBuffer without copying.
   */
  public JfsFileStatusListProto statusListAsJfsFileStatusList(JfsFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsListStatusReplyProto(FlatBufferBuilder builder,
      int statusListOffset) {
    builder.startTable(1);
    JfsListStatusReplyProto.addStatusList(builder, statusListOffset);
    return JfsListStatusReplyProto.endJfsListStatusReplyProto(builder);
  }

  public static void startJfsListStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default and is not written, so packing a null list leaves the slot
   * absent.
   */
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(0, statusListOffset, 0); }
  public static int endJfsListStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsListStatusReplyProto get(int j) { return get(new JfsListStatusReplyProto(), j); }
    public JfsListStatusReplyProto get(JfsListStatusReplyProto obj, int j) {  return obj.__assign(JfsListStatusReplyProto.__indirect(__element(j), bb), bb); }
  }

  /**
   * Returns a new reply each call. The status list is converted by the nested proto's own unpack,
   * or left null when the slot is absent.
   */
  public JfsListStatusReply unpack() {
    JfsListStatusReply _o = new JfsListStatusReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsListStatusReply _o) {
    JfsFileStatusListProto _oStatusList = statusListAsJfsFileStatusList();
    _o.setStatusList(_oStatusList != null ? _oStatusList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsListStatusReply _o) {
    // Returning 0 lets a caller that stores this table in a parent field leave that field out.
    if (_o == null) return 0;
    int _statusList = 0;
    if (_o.getStatusList() != null) {
      // The nested list needs its own builder because no other object may be created while the
      // outer table is open. Its finished bytes are copied in as a byte vector before
      // createJfsListStatusReplyProto starts the table.
      FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
      statusListBuilder.finish(JfsFileStatusListProto.pack(statusListBuilder, _o.getStatusList()));
      _statusList = builder.createString(statusListBuilder.dataBuffer());
    }
    return createJfsListStatusReplyProto(
      builder,
      _statusList);
  }
}
