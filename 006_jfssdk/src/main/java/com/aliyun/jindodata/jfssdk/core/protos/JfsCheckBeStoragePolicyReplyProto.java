/*
 * Reads and writes the two-field table of a storage-policy check reply, with an int status code in
 * slot 0 and a message string in slot 1. pack turns a JfsCheckBeStoragePolicyReply into the table,
 * and getRootAsJfsCheckBeStoragePolicyReplyProto followed by unpack reads it back into a new
 * holder. Both slots are plain values, so no nested buffer is involved.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * State of a backend storage-policy transfer: a JfsBeStoragePolicyTransferStatusCode number and
 * its message.
 */
@SuppressWarnings("unused")
public final class JfsCheckBeStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsCheckBeStoragePolicyReplyProto getRootAsJfsCheckBeStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJfsCheckBeStoragePolicyReplyProto(_bb, new JfsCheckBeStoragePolicyReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the int stored at the current position to
   * that position to find the table.
   */
  public static JfsCheckBeStoragePolicyReplyProto getRootAsJfsCheckBeStoragePolicyReplyProto(ByteBuffer _bb, JfsCheckBeStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsCheckBeStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A stored status code of 0 and an absent field both read as 0, because addInt with default 0
   * does not write a 0.
   */
  public int statusCode() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String message() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer messageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJfsCheckBeStoragePolicyReplyProto(FlatBufferBuilder builder,
      int statusCode,
      int messageOffset) {
    // Slot ids, not call order, decide where each field lands, so adding the message first reads
    // back the same; a messageOffset of 0 leaves the message out.
    builder.startTable(2);
    JfsCheckBeStoragePolicyReplyProto.addMessage(builder, messageOffset);
    JfsCheckBeStoragePolicyReplyProto.addStatusCode(builder, statusCode);
    return JfsCheckBeStoragePolicyReplyProto.endJfsCheckBeStoragePolicyReplyProto(builder);
  }

  public static void startJfsCheckBeStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addStatusCode(FlatBufferBuilder builder, int statusCode) { builder.addInt(0, statusCode, 0); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(1, messageOffset, 0); }
  public static int endJfsCheckBeStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsCheckBeStoragePolicyReplyProto get(int j) { return get(new JfsCheckBeStoragePolicyReplyProto(), j); }
    /**
     * Each element is an offset, so __indirect follows it from the element's own position to the
     * table.
     */
    public JfsCheckBeStoragePolicyReplyProto get(JfsCheckBeStoragePolicyReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsCheckBeStoragePolicyReply unpack() {
    JfsCheckBeStoragePolicyReply _o = new JfsCheckBeStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsCheckBeStoragePolicyReply _o) {
    int _oStatusCode = statusCode();
    _o.setStatusCode(_oStatusCode);
    String _oMessage = message();
    _o.setMessage(_oMessage);
  }
  public static int pack(FlatBufferBuilder builder, JfsCheckBeStoragePolicyReply _o) {
    // A null reply yields offset 0, which callers must not treat as a table.
    if (_o == null) return 0;
    // The string has to exist before createJfsCheckBeStoragePolicyReplyProto calls startTable,
    // because the builder cannot create a string while a table is open.
    int _message = _o.getMessage() == null ? 0 : builder.createString(_o.getMessage());
    return createJfsCheckBeStoragePolicyReplyProto(
      builder,
      _o.getStatusCode(),
      _message);
  }
}
