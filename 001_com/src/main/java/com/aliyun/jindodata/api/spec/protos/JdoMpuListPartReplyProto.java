/*
 * Wraps a one-field table whose only field is a byte string holding a whole finished buffer for
 * JdoObjectUploadInfoListProto. To write, pack finishes the list in a separate builder and stores
 * those bytes. To read, uploadListAsJdoObjectUploadInfoList follows the root offset at the start
 * of those bytes to the inner table, inside the same ByteBuffer. unpackTo then turns that table
 * into a JdoObjectUploadInfoList. An absent field reads as null on both paths.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a list-multipart-uploads reply: the pending uploads (nested buffer).
 */
@SuppressWarnings("unused")
public final class JdoMpuListPartReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuListPartReplyProto getRootAsJdoMpuListPartReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuListPartReplyProto(_bb, new JdoMpuListPartReplyProto()); }
  /**
   * Sets little-endian order on the passed buffer, then resolves the root offset relative to its
   * current position.
   */
  public static JdoMpuListPartReplyProto getRootAsJdoMpuListPartReplyProto(ByteBuffer _bb, JdoMpuListPartReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuListPartReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String uploadList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the nested buffer's raw bytes, one byte per element, without decoding them.
   */
  public ByteBuffer uploadListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer uploadListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjectUploadInfoListProto uploadListAsJdoObjectUploadInfoList() { return uploadListAsJdoObjectUploadInfoList(new JdoObjectUploadInfoListProto()); }
  /**
   * __vector(o) is the first byte of the nested buffer; __indirect adds the root offset stored
   * there, the same step getRootAs takes, so the inner table is read in place from bb.
   */
  public JdoObjectUploadInfoListProto uploadListAsJdoObjectUploadInfoList(JdoObjectUploadInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuListPartReplyProto(FlatBufferBuilder builder,
      int upload_listOffset) {
    builder.startTable(1);
    JdoMpuListPartReplyProto.addUploadList(builder, upload_listOffset);
    return JdoMpuListPartReplyProto.endJdoMpuListPartReplyProto(builder);
  }

  public static void startJdoMpuListPartReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUploadList(FlatBufferBuilder builder, int uploadListOffset) { builder.addOffset(0, uploadListOffset, 0); }
  public static int endJdoMpuListPartReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuListPartReplyProto get(int j) { return get(new JdoMpuListPartReplyProto(), j); }
    public JdoMpuListPartReplyProto get(JdoMpuListPartReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuListPartReply unpack() {
    JdoMpuListPartReply _o = new JdoMpuListPartReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuListPartReply _o) {
    // An absent field yields null here, so the holder's list stays null rather than becoming an
    // empty list.
    JdoObjectUploadInfoListProto _oUploadList = uploadListAsJdoObjectUploadInfoList();
    _o.setUploadList(_oUploadList != null ? _oUploadList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuListPartReply _o) {
    if (_o == null) return 0;
    // Stays 0 when the list is null, and addOffset with default 0 then leaves the field out of the
    // table.
    int _uploadList = 0;
    if (_o.getUploadList() != null) {
      // packed and finished in a builder of its own, then stored here as a byte string
      FlatBufferBuilder uploadListBuilder = FlatBufferBuilderFactory.getBuilder();
      uploadListBuilder.finish(JdoObjectUploadInfoListProto.pack(uploadListBuilder, _o.getUploadList()));
      // Copies the finished inner bytes into the outer builder as a byte string; this must come
      // before createJdoMpuListPartReplyProto opens the table.
      _uploadList = builder.createString(uploadListBuilder.dataBuffer());
    }
    return createJdoMpuListPartReplyProto(
      builder,
      _uploadList);
  }
}
