/*
 * Reads and writes the FlatBuffers form of a reply that has one string field, the message. Reading
 * starts with getRootAsJfsCheckStoragePolicyReplyProto, which locates the table in a finished
 * buffer. message() then reads field 0, and unpack copies it into a JfsCheckStoragePolicyReply.
 * Writing runs the other way: pack creates the string first, then
 * createJfsCheckStoragePolicyReplyProto opens a one-field table, adds the offset and closes it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The message a storage-policy check gives for a path.
 */
@SuppressWarnings("unused")
public final class JfsCheckStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsCheckStoragePolicyReplyProto getRootAsJfsCheckStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJfsCheckStoragePolicyReplyProto(_bb, new JfsCheckStoragePolicyReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the int stored at the current
   * position to that position; a stored 12 at position 0 puts the table at 12.
   */
  public static JfsCheckStoragePolicyReplyProto getRootAsJfsCheckStoragePolicyReplyProto(ByteBuffer _bb, JfsCheckStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsCheckStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field 0, and an absent message reads as null.
   */
  public String message() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer messageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsCheckStoragePolicyReplyProto(FlatBufferBuilder builder,
      int messageOffset) {
    // The count 1 must match the field count, and the message string must already exist, since
    // nothing can be created while the table is open.
    builder.startTable(1);
    JfsCheckStoragePolicyReplyProto.addMessage(builder, messageOffset);
    return JfsCheckStoragePolicyReplyProto.endJfsCheckStoragePolicyReplyProto(builder);
  }

  public static void startJfsCheckStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(0, messageOffset, 0); }
  public static int endJfsCheckStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsCheckStoragePolicyReplyProto get(int j) { return get(new JfsCheckStoragePolicyReplyProto(), j); }
    public JfsCheckStoragePolicyReplyProto get(JfsCheckStoragePolicyReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsCheckStoragePolicyReply unpack() {
    JfsCheckStoragePolicyReply _o = new JfsCheckStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsCheckStoragePolicyReply _o) {
    String _oMessage = message();
    _o.setMessage(_oMessage);
  }
  public static int pack(FlatBufferBuilder builder, JfsCheckStoragePolicyReply _o) {
    if (_o == null) return 0;
    // A null message gives offset 0, which addOffset skips as the default, so it reads back as
    // null.
    int _message = _o.getMessage() == null ? 0 : builder.createString(_o.getMessage());
    return createJfsCheckStoragePolicyReplyProto(
      builder,
      _message);
  }
}
