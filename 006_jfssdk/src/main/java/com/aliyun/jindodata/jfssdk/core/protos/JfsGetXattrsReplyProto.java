/*
 * Encodes and decodes the get-xattrs reply as a FlatBuffers table whose only field carries a
 * JfsFileXattrListProto buffer embedded as bytes. pack builds and finishes the attribute list in a
 * separate builder and copies the finished bytes into the outer builder as one byte string. unpack
 * locates the inner root inside those bytes and unpacks it into a JfsGetXattrsReply.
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
public final class JfsGetXattrsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetXattrsReplyProto getRootAsJfsGetXattrsReplyProto(ByteBuffer _bb) { return getRootAsJfsGetXattrsReplyProto(_bb, new JfsGetXattrsReplyProto()); }
  /**
   * Forces little-endian order and finds the root table at the buffer position plus the offset
   * stored there; for example, position 8 holding 16 gives byte 24.
   */
  public static JfsGetXattrsReplyProto getRootAsJfsGetXattrsReplyProto(ByteBuffer _bb, JfsGetXattrsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetXattrsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String xattrList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsFileXattrListProto xattrListAsJfsFileXattrList() { return xattrListAsJfsFileXattrList(new JfsFileXattrListProto()); }
  /**
   * Returns null when slot 0 (vtable offset 4) was not written; otherwise positions obj on the
   * inner list via its own root offset.
   */
  public JfsFileXattrListProto xattrListAsJfsFileXattrList(JfsFileXattrListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetXattrsReplyProto(FlatBufferBuilder builder,
      int xattrListOffset) {
    builder.startTable(1);
    JfsGetXattrsReplyProto.addXattrList(builder, xattrListOffset);
    return JfsGetXattrsReplyProto.endJfsGetXattrsReplyProto(builder);
  }

  public static void startJfsGetXattrsReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * A zero offset equals the default and is skipped, so a reply with no list has no field.
   */
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(0, xattrListOffset, 0); }
  public static int endJfsGetXattrsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetXattrsReplyProto get(int j) { return get(new JfsGetXattrsReplyProto(), j); }
    /**
     * Repositions obj on vector element j instead of allocating, so a loop can reuse one accessor.
     */
    public JfsGetXattrsReplyProto get(JfsGetXattrsReplyProto obj, int j) {  return obj.__assign(JfsGetXattrsReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetXattrsReply unpack() {
    JfsGetXattrsReply _o = new JfsGetXattrsReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetXattrsReply _o) {
    JfsFileXattrListProto _oXattrList = xattrListAsJfsFileXattrList();
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetXattrsReply _o) {
    if (_o == null) return 0;
    int _xattrList = 0;
    // The list must be finished in its own builder before startTable, since the builder rejects
    // nested construction inside an open table.
    if (_o.getXattrList() != null) {
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      xattrListBuilder.finish(JfsFileXattrListProto.pack(xattrListBuilder, _o.getXattrList()));
      _xattrList = builder.createString(xattrListBuilder.dataBuffer());
    }
    return createJfsGetXattrsReplyProto(
      builder,
      _xattrList);
  }
}
