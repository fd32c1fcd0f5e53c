/*
 * Reads and writes a FlatBuffers table whose single field is a string result, and converts it to
 * and from JfsTruncateFileReply. The string must be created in the builder before the table is
 * started, which pack does. Reading resolves the root offset and returns the string, or null if
 * the field is absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsTruncateFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsTruncateFileReplyProto getRootAsJfsTruncateFileReplyProto(ByteBuffer _bb) { return getRootAsJfsTruncateFileReplyProto(_bb, new JfsTruncateFileReplyProto()); }
  /**
   * Forces little-endian order on the passed buffer and finds the root table as the position plus
   * the stored offset; for example, position 0 plus a stored 12 gives 12.
   */
  public static JfsTruncateFileReplyProto getRootAsJfsTruncateFileReplyProto(ByteBuffer _bb, JfsTruncateFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsTruncateFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Decodes the string again on each call, and gives null when the field is absent.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw bytes of the string as a buffer view, or null when the field is absent.
   */
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJfsTruncateFileReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    addRet(builder, retOffset);
    return endJfsTruncateFileReplyProto(builder);
  }

  public static void startJfsTruncateFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Offset 0 is the default here, so a missing string is not written into the table.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJfsTruncateFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsTruncateFileReplyProto get(int j) { return get(new JfsTruncateFileReplyProto(), j); }
    public JfsTruncateFileReplyProto get(JfsTruncateFileReplyProto obj, int j) {  return obj.__assign(JfsTruncateFileReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JfsTruncateFileReply unpack() {
    JfsTruncateFileReply _o = new JfsTruncateFileReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsTruncateFileReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JfsTruncateFileReply _o) {
    if (_o == null) return 0;
    // A null result gives offset 0, which the builder leaves out, so unpack restores null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJfsTruncateFileReplyProto(
      builder, 
      _ret
    );
  }
}
