/*
 * Reads and writes a FlatBuffers reply table for a listing of corrupt file blocks: a nested
 * file-status-with-corrupt-check list, a truncated flag and a next-marker string.
 * getRootAsJdoGetListingCorruptFileBlocksReplyProto locates the table, and the accessors read
 * fields through the vtable. unpack turns the fields into a JdoGetListingCorruptFileBlocksReply.
 * pack encodes the nested list in its own builder, copies the finished bytes in as a byte vector
 * and creates the marker string; only then does it open the table, since nothing else can be built
 * while a table is open.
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
public final class JdoGetListingCorruptFileBlocksReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetListingCorruptFileBlocksReplyProto getRootAsJdoGetListingCorruptFileBlocksReplyProto(ByteBuffer _bb) { return getRootAsJdoGetListingCorruptFileBlocksReplyProto(_bb, new JdoGetListingCorruptFileBlocksReplyProto()); }
  /**
   * Sets the buffer to little-endian and adds the root offset stored at the current position to
   * that position to find the table.
   */
  public static JdoGetListingCorruptFileBlocksReplyProto getRootAsJdoGetListingCorruptFileBlocksReplyProto(ByteBuffer _bb, JdoGetListingCorruptFileBlocksReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetListingCorruptFileBlocksReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 holds the nested list as raw bytes; this String form only exposes those bytes, while
   * the typed reader below interprets them.
   */
  public String statusWithCorruptCheckList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusWithCorruptCheckListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusWithCorruptCheckListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public com.aliyun.jindodata.api.spec.protos.JdoFileStatusWithCorruptCheckListProto statusWithCorruptCheckListAsJdoFileStatusWithCorruptCheckList() { return statusWithCorruptCheckListAsJdoFileStatusWithCorruptCheckList(new com.aliyun.jindodata.api.spec.protos.JdoFileStatusWithCorruptCheckListProto()); }
  /**
   * __vector gives the start of the stored bytes, where the nested buffer begins, and __indirect
   * follows that buffer's root offset to its table; an absent slot gives null.
   */
  public com.aliyun.jindodata.api.spec.protos.JdoFileStatusWithCorruptCheckListProto statusWithCorruptCheckListAsJdoFileStatusWithCorruptCheckList(com.aliyun.jindodata.api.spec.protos.JdoFileStatusWithCorruptCheckListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * An absent slot reads as false, like a stored 0 byte; any nonzero byte reads as true.
   */
  public boolean truncated() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Only a slot present in the buffer can be changed. If the reply was packed with truncated false
   * and the builder skipped that default, there is no slot, so mutateTruncated(true) returns false
   * and nothing changes.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated ? 1 : 0)); return true; } else { return false; } }
  public String nextMarker() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextMarkerAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoGetListingCorruptFileBlocksReplyProto(FlatBufferBuilder builder,
      int statusWithCorruptCheckListOffset,
      boolean truncated,
      int nextMarkerOffset) {
    // The two 4-byte offsets go in before the 1-byte boolean, so the boolean is placed last; each
    // field's slot still comes from its add method, not from this order.
    builder.startTable(3);
    JdoGetListingCorruptFileBlocksReplyProto.addNextMarker(builder, nextMarkerOffset);
    JdoGetListingCorruptFileBlocksReplyProto.addStatusWithCorruptCheckList(builder, statusWithCorruptCheckListOffset);
    JdoGetListingCorruptFileBlocksReplyProto.addTruncated(builder, truncated);
    return JdoGetListingCorruptFileBlocksReplyProto.endJdoGetListingCorruptFileBlocksReplyProto(builder);
  }

  public static void startJdoGetListingCorruptFileBlocksReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addStatusWithCorruptCheckList(FlatBufferBuilder builder, int statusWithCorruptCheckListOffset) { builder.addOffset(0, statusWithCorruptCheckListOffset, 0); }
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(1, truncated, false); }
  public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) { builder.addOffset(2, nextMarkerOffset, 0); }
  public static int endJdoGetListingCorruptFileBlocksReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetListingCorruptFileBlocksReplyProto get(int j) { return get(new JdoGetListingCorruptFileBlocksReplyProto(), j); }
    /**
     * Locates the j-th table by following the offset stored at the vector start plus j times the
     * element size.
     */
    public JdoGetListingCorruptFileBlocksReplyProto get(JdoGetListingCorruptFileBlocksReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

    public JdoGetListingCorruptFileBlocksReply unpack() {
        JdoGetListingCorruptFileBlocksReply _o = new JdoGetListingCorruptFileBlocksReply();
        unpackTo(_o);
        return _o;
    }
    /**
     * Each target field is overwritten: an absent list or marker becomes null, and an absent flag
     * becomes false.
     */
    public void unpackTo(JdoGetListingCorruptFileBlocksReply _o) {
      // Read the nested JdoFileStatusWithCorruptCheckListProto through the ObjectAPI
      JdoFileStatusWithCorruptCheckListProto statusWithCorruptCheckListProto = statusWithCorruptCheckListAsJdoFileStatusWithCorruptCheckList();
      JdoFileStatusWithCorruptCheckList _oStatusWithCorruptCheckList = statusWithCorruptCheckListProto == null ? null : statusWithCorruptCheckListProto.unpack();
      _o.setStatusWithCorruptCheckList(_oStatusWithCorruptCheckList);
      boolean _oTruncated = truncated();
      _o.setTruncated(_oTruncated);
      String _oNextMarker = nextMarker();
      _o.setNextMarker(_oNextMarker);
    }
    public static int pack(FlatBufferBuilder builder, JdoGetListingCorruptFileBlocksReply _o) {
        if (_o == null) return 0;
        // Create JdoFileStatusWithCorruptCheckListProto by ObjectAPI
        int _statusWithCorruptCheckList = 0;
        if (_o.getStatusWithCorruptCheckList() != null) {
          // The finished bytes of the separate builder are copied into this builder as a byte
          // vector, which is the form
          // statusWithCorruptCheckListAsJdoFileStatusWithCorruptCheckList reads back.
          FlatBufferBuilder statusWithCorruptCheckListBuilder = FlatBufferBuilderFactory.getBuilder();
          int statusWithCorruptCheckListBuilderOffset = JdoFileStatusWithCorruptCheckListProto.pack(statusWithCorruptCheckListBuilder, _o.getStatusWithCorruptCheckList());
          statusWithCorruptCheckListBuilder.finish(statusWithCorruptCheckListBuilderOffset);
          ByteBuffer statusWithCorruptCheckListBuffer = statusWithCorruptCheckListBuilder.dataBuffer();
          _statusWithCorruptCheckList = builder.createString(statusWithCorruptCheckListBuffer);
        }
      // The boolean needs no prior object; it is written inline when the table is created.
      boolean _truncated = _o.getTruncated();
      int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
      return createJdoGetListingCorruptFileBlocksReplyProto(
          builder,
          _statusWithCorruptCheckList,
          _truncated,
          _nextMarker);
    }
}
