/*
 * Reads and writes a one-field binary table whose only field holds a separately finished nested
 * buffer with an extended file status result. Readers call getRootAs... to place a view on a
 * buffer, then statusAs... to open the nested buffer, or unpack to copy it into a
 * JfsGetFileStatusExtReply. Writers call pack, which builds the nested buffer, copies its bytes
 * into the outer builder, and only then starts the table through create.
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
public final class JfsGetFileStatusExtReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileStatusExtReplyProto getRootAsJfsGetFileStatusExtReplyProto(ByteBuffer _bb) { return getRootAsJfsGetFileStatusExtReplyProto(_bb, new JfsGetFileStatusExtReplyProto()); }
  /**
   * The first four bytes at the buffer's position are a little-endian offset to the root table, so
   * a position of 0 with a stored 12 puts the table at byte 12. The byte order is set on the
   * caller's own buffer.
   */
  public static JfsGetFileStatusExtReplyProto getRootAsJfsGetFileStatusExtReplyProto(ByteBuffer _bb, JfsGetFileStatusExtReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileStatusExtReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0 in the vtable. __offset returns 0 when the field is absent, and null comes
   * back in that case; otherwise the nested bytes are decoded as text.
   */
  public String status() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsInnerFileStatusResultProto statusAsJfsInnerFileStatusResult() { return statusAsJfsInnerFileStatusResult(new JfsInnerFileStatusResultProto()); }
  /**
   * __vector finds where the stored bytes begin, and __indirect reads them as the nested buffer's
   * root offset. The returned view reads from the same outer buffer bb.
   */
  public JfsInnerFileStatusResultProto statusAsJfsInnerFileStatusResult(JfsInnerFileStatusResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetFileStatusExtReplyProto(FlatBufferBuilder builder,
      int statusOffset) {
    builder.startTable(1);
    JfsGetFileStatusExtReplyProto.addStatus(builder, statusOffset);
    return JfsGetFileStatusExtReplyProto.endJfsGetFileStatusExtReplyProto(builder);
  }

  public static void startJfsGetFileStatusExtReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 matches the default, so the builder leaves the field out and readers get null.
   */
  public static void addStatus(FlatBufferBuilder builder, int statusOffset) { builder.addOffset(0, statusOffset, 0); }
  public static int endJfsGetFileStatusExtReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileStatusExtReplyProto get(int j) { return get(new JfsGetFileStatusExtReplyProto(), j); }
    public JfsGetFileStatusExtReplyProto get(JfsGetFileStatusExtReplyProto obj, int j) {  return obj.__assign(JfsGetFileStatusExtReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileStatusExtReply unpack() {
    JfsGetFileStatusExtReply _o = new JfsGetFileStatusExtReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetFileStatusExtReply _o) {
    JfsInnerFileStatusResultProto _oStatus = statusAsJfsInnerFileStatusResult();
    // An absent field unpacks to a null status rather than an empty result.
    _o.setStatus(_oStatus != null ? _oStatus.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetFileStatusExtReply _o) {
    if (_o == null) return 0;
    int _status = 0;
    if (_o.getStatus() != null) {
      // The result is finished in its own builder so that it forms a standalone buffer. Its bytes
      // are copied in as a byte string before createJfs... starts the table, because the string's
      // offset must exist before startTable.
      FlatBufferBuilder statusBuilder = FlatBufferBuilderFactory.getBuilder();
      statusBuilder.finish(JfsInnerFileStatusResultProto.pack(statusBuilder, _o.getStatus()));
      _status = builder.createString(statusBuilder.dataBuffer());
    }
    return createJfsGetFileStatusExtReplyProto(
      builder,
      _status);
  }
}
