/*
 * Reads and writes the reply for a plain directory listing as a table with a single slot that
 * embeds a separately finished status-list buffer. Readers wrap a ByteBuffer with
 * getRootAsJdolistDirectoryReplyProto and reach the list through statusListAsJdoFileStatusList,
 * and unpack copies it into a JdolistDirectoryReply. pack builds the nested buffer first, copies
 * its bytes in, and only then opens the table, since nothing else may be created while a table is
 * open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdolistDirectoryReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryReplyProto getRootAsJdolistDirectoryReplyProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryReplyProto(_bb, new JdolistDirectoryReplyProto()); }
  /**
   * Switches the given buffer to little-endian and locates the table from the 32-bit root offset
   * at the buffer's position.
   */
  public static JdolistDirectoryReplyProto getRootAsJdolistDirectoryReplyProto(ByteBuffer _bb, JdolistDirectoryReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the embedded status-list bytes decoded as a String, or null when absent; the typed
   * reader is statusListAsJdoFileStatusList.
   */
  public String statusList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusListProto statusListAsJdoFileStatusList() { return statusListAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * Finds the nested root table by adding the offset stored at the start of the embedded bytes,
   * reading in place from this buffer.
   */
  public JdoFileStatusListProto statusListAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdolistDirectoryReplyProto(FlatBufferBuilder builder,
      int statusListOffset) {
    // One slot only; an offset of 0 equals the default and leaves the slot absent, so the
    // status-list accessors then return null.
    builder.startTable(1);
    JdolistDirectoryReplyProto.addStatusList(builder, statusListOffset);
    return JdolistDirectoryReplyProto.endJdolistDirectoryReplyProto(builder);
  }

  public static void startJdolistDirectoryReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(0, statusListOffset, 0); }
  public static int endJdolistDirectoryReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryReplyProto get(int j) { return get(new JdolistDirectoryReplyProto(), j); }
    public JdolistDirectoryReplyProto get(JdolistDirectoryReplyProto obj, int j) {  return obj.__assign(JdolistDirectoryReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdolistDirectoryReply unpack() {
    JdolistDirectoryReply _o = new JdolistDirectoryReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdolistDirectoryReply _o) {
    // Null when the slot is absent, else the nested table unpacked into its own object.
    _o.setStatusList((statusListAsJdoFileStatusList() == null) ? null : statusListAsJdoFileStatusList().unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryReply _o) {
    // A null reply packs to 0, meaning no table.
    if (_o == null) return 0;
    int _statusList = 0;
    if (_o.getStatusList() != null) {
        // The nested list gets its own builder and is finished there so it carries a root offset,
        // which statusListAsJdoFileStatusList follows when reading back.
        FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
        int statusListBuilderOffset = JdoFileStatusListProto.pack(statusListBuilder, _o.getStatusList());
        statusListBuilder.finish(statusListBuilderOffset);
        ByteBuffer statusListBuffer = statusListBuilder.dataBuffer();
        _statusList = builder.createString(statusListBuffer);
    }
    return createJdolistDirectoryReplyProto(
      builder,
      _statusList);
  }
}
