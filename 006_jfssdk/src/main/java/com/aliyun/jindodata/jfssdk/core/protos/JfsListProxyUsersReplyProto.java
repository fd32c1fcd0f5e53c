/*
 * Encodes and decodes a FlatBuffers table whose only field holds a whole proxy user list, stored
 * as a nested, separately finished buffer inside a byte vector; it also converts to and from
 * JfsListProxyUsersReply. pack builds the list in its own builder, finishes it, and copies the
 * bytes into the outer builder before the outer table is started. proxyUserListAsJfsProxyUserList
 * reads the list back by following the nested root offset inside the same buffer, and unpackTo
 * uses that path.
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
public final class JfsListProxyUsersReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsListProxyUsersReplyProto getRootAsJfsListProxyUsersReplyProto(ByteBuffer _bb) { return getRootAsJfsListProxyUsersReplyProto(_bb, new JfsListProxyUsersReplyProto()); }
  public static JfsListProxyUsersReplyProto getRootAsJfsListProxyUsersReplyProto(ByteBuffer _bb, JfsListProxyUsersReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsListProxyUsersReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the nested buffer's bytes decoded as text; unpackTo reads the field through the typed
   * accessor below instead.
   */
  public String proxyUserList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the field's bytes with element size 1, or null when the field is absent.
   */
  public ByteBuffer proxyUserListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer proxyUserListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsProxyUserListProto proxyUserListAsJfsProxyUserList() { return proxyUserListAsJfsProxyUserList(new JfsProxyUserListProto()); }
  /**
   * __vector(o) points at the first byte of the nested buffer, whose first 32-bit value is that
   * buffer's root offset; __indirect adds it to reach the list table, all within bb.
   */
  public JfsProxyUserListProto proxyUserListAsJfsProxyUserList(JfsProxyUserListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsListProxyUsersReplyProto(FlatBufferBuilder builder,
      int proxyUserListOffset) {
    builder.startTable(1);
    JfsListProxyUsersReplyProto.addProxyUserList(builder, proxyUserListOffset);
    return JfsListProxyUsersReplyProto.endJfsListProxyUsersReplyProto(builder);
  }

  public static void startJfsListProxyUsersReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addProxyUserList(FlatBufferBuilder builder, int proxyUserListOffset) { builder.addOffset(0, proxyUserListOffset, 0); }
  public static int endJfsListProxyUsersReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsListProxyUsersReplyProto get(int j) { return get(new JfsListProxyUsersReplyProto(), j); }
    public JfsListProxyUsersReplyProto get(JfsListProxyUsersReplyProto obj, int j) {  return obj.__assign(JfsListProxyUsersReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsListProxyUsersReply unpack() {
    JfsListProxyUsersReply _o = new JfsListProxyUsersReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsListProxyUsersReply _o) {
    JfsProxyUserListProto _oProxyUserList = proxyUserListAsJfsProxyUserList();
    _o.setProxyUserList(_oProxyUserList != null ? _oProxyUserList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsListProxyUsersReply _o) {
    if (_o == null) return 0;
    int _proxyUserList = 0;
    if (_o.getProxyUserList() != null) {
      // A separate builder is needed because the outer builder cannot hold an open table while the
      // list is being built. finish writes the nested root offset, and createString copies the
      // finished bytes into the outer buffer as a byte vector.
      FlatBufferBuilder proxyUserListBuilder = FlatBufferBuilderFactory.getBuilder();
      proxyUserListBuilder.finish(JfsProxyUserListProto.pack(proxyUserListBuilder, _o.getProxyUserList()));
      _proxyUserList = builder.createString(proxyUserListBuilder.dataBuffer());
    }
    return createJfsListProxyUsersReplyProto(
      builder,
      _proxyUserList);
  }
}
