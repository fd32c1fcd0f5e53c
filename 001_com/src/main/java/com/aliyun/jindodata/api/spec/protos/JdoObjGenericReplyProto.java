/*
 * Reads and writes a reply table of three optional strings (request id, client CRC and server CRC)
 * inside a FlatBuffers buffer, and converts it to and from the plain JdoObjGenericReply object.
 * Readers wrap a buffer at a table position and find each field through the table's vtable, and a
 * field that was not written reads as null. Writers create the string offsets first and then build
 * the table, and pack follows that order.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoObjGenericReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjGenericReplyProto getRootAsJdoObjGenericReplyProto(ByteBuffer _bb) { return getRootAsJdoObjGenericReplyProto(_bb, new JdoObjGenericReplyProto()); }
  /**
   * The int at the buffer's current position is the root table's offset from that position. For
   * example, position 0 holding 12 puts the table at 12. The byte order is forced to little-endian
   * before this read, and the passed obj is reused rather than allocated.
   */
  public static JdoObjGenericReplyProto getRootAsJdoObjGenericReplyProto(ByteBuffer _bb, JdoObjGenericReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjGenericReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0 (4 + 2 * slot). __offset returns 0 when the slot was not
   * written, and that becomes null.
   */
  public String requestId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the field's raw UTF-8 bytes with element size 1, without building a String.
   */
  public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String clientCRC() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer clientCRCAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer clientCRCInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String serverCRC() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer serverCRCAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer serverCRCInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoObjGenericReplyProto(FlatBufferBuilder builder,
      int requestIdOffset,
      int clientCRCOffset,
      int serverCRCOffset) {
    // Each add call passes its own slot index, so the call order does not change the layout. Every
    // string offset must already exist, because FlatBuffers forbids creating objects while a table
    // is open.
    builder.startTable(3);
    JdoObjGenericReplyProto.addServerCRC(builder, serverCRCOffset);
    JdoObjGenericReplyProto.addClientCRC(builder, clientCRCOffset);
    JdoObjGenericReplyProto.addRequestId(builder, requestIdOffset);
    return JdoObjGenericReplyProto.endJdoObjGenericReplyProto(builder);
  }

  public static void startJdoObjGenericReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A value equal to the default 0 is not stored, so an offset of 0 leaves the field absent.
   */
  public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(0, requestIdOffset, 0); }
  public static void addClientCRC(FlatBufferBuilder builder, int clientCRCOffset) { builder.addOffset(1, clientCRCOffset, 0); }
  public static void addServerCRC(FlatBufferBuilder builder, int serverCRCOffset) { builder.addOffset(2, serverCRCOffset, 0); }
  public static int endJdoObjGenericReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjGenericReplyProto get(int j) { return get(new JdoObjGenericReplyProto(), j); }
    /**
     * __element(j) locates entry j of the offset vector, and __indirect follows its stored
     * relative offset to the table.
     */
    public JdoObjGenericReplyProto get(JdoObjGenericReplyProto obj, int j) {  return obj.__assign(JdoObjGenericReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoObjGenericReply unpack() {
    JdoObjGenericReply _o = new JdoObjGenericReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoObjGenericReply _o) {
    String _oRequestId = requestId();
    _o.setRequestId(_oRequestId);
    String _oClientCRC = clientCRC();
    _o.setClientCRC(_oClientCRC);
    String _oServerCRC = serverCRC();
    _o.setServerCRC(_oServerCRC);
  }

  public static int pack(FlatBufferBuilder builder, JdoObjGenericReply _o) {
    // Returning 0 lets a parent hand the result to an add method and have the field omitted.
    if (_o == null) return 0;
    int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
    int _clientCRC = _o.getClientCRC() == null ? 0 : builder.createString(_o.getClientCRC());
    int _serverCRC = _o.getServerCRC() == null ? 0 : builder.createString(_o.getServerCRC());
    return createJdoObjGenericReplyProto(
      builder,
      _requestId,
      _clientCRC,
      _serverCRC);
  }
}
