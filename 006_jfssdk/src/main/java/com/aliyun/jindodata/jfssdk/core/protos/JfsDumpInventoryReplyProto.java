/*
 * Reads and writes a two-slot FlatBuffers table with the job ID and data location strings, and
 * converts it to and from JfsDumpInventoryReply. A getRoot method binds an accessor to a
 * little-endian buffer, and each string accessor returns null when its slot is absent. pack
 * creates both strings before createJfsDumpInventoryReplyProto opens the table, because a builder
 * can't create objects while a table is open.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsDumpInventoryReplyProto extends Table {
  static public void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  static public JfsDumpInventoryReplyProto getRootAsJfsDumpInventoryReplyProto(ByteBuffer _bb) { return getRootAsJfsDumpInventoryReplyProto(_bb, new JfsDumpInventoryReplyProto()); }
  /**
   * The int at the buffer position is added to that position to find the root table; a stored 20
   * at position 0 places it at byte 20.
   */
  static public JfsDumpInventoryReplyProto getRootAsJfsDumpInventoryReplyProto(ByteBuffer _bb, JfsDumpInventoryReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDumpInventoryReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable entry 4; an unset job ID yields offset 0 and so null.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 sits at vtable entry 6 and reads as null when the data location was not written.
   */
  public String dataLocation() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dataLocationAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer dataLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJfsDumpInventoryReplyProto(FlatBufferBuilder builder,
      int job_idOffset,
      int data_locationOffset) {
    // Sizes the vtable for two slots; adding data location before job ID doesn't affect lookup,
    // since each field is found by slot number.
    builder.startTable(2);
    JfsDumpInventoryReplyProto.addDataLocation(builder, data_locationOffset);
    JfsDumpInventoryReplyProto.addJobId(builder, job_idOffset);
    return JfsDumpInventoryReplyProto.endJfsDumpInventoryReplyProto(builder);
  }

  public static void startJfsDumpInventoryReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * A 0 offset equals the default, so the job ID field is omitted and later reads as null.
   */
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addDataLocation(FlatBufferBuilder builder, int dataLocationOffset) { builder.addOffset(1, dataLocationOffset, 0); }
  public static int endJfsDumpInventoryReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDumpInventoryReplyProto get(int j) { return get(new JfsDumpInventoryReplyProto(), j); }
    /**
     * The offset stored at the j-th element is followed to the table's position in bb.
     */
    public JfsDumpInventoryReplyProto get(JfsDumpInventoryReplyProto obj, int j) {  return obj.__assign(JfsDumpInventoryReplyProto.__indirect(__element(j), bb), bb); }
  }

  public com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryReply unpack() {
    JfsDumpInventoryReply _o = new JfsDumpInventoryReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryReply _o) {
    final String _oJobId = jobId();
    _o.setJobId(_oJobId);
    // Each string is copied out of the buffer, so the reply object doesn't depend on bb
    // afterwards.
    final String _oDataLocation = dataLocation();
    _o.setDataLocation(_oDataLocation);
  }

  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryReply _o) {
    if (_o == null) return 0;
    // Each null string becomes offset 0 and is left out of the table.
    final int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    final int _dataLocation = _o.getDataLocation() == null ? 0 : builder.createString(_o.getDataLocation());
    return createJfsDumpInventoryReplyProto(
        builder,
        _jobId,
        _dataLocation);
  }
}
