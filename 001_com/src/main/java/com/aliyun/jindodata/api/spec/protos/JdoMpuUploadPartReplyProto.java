/*
 * Reads and writes the reply to uploading one part of a multipart upload as a FlatBuffers table
 * with three fields: an upload id string, part info, and an integer return code. Readers call
 * getRootAs on a buffer to position an accessor, then read single fields or convert the whole
 * table to a JdoMpuUploadPartReply with unpack. Writers turn such an object back into table bytes
 * with pack, which builds the child strings before it opens the table. The part info is a
 * JdoObjectPartProto encoded in a separate buffer and embedded as a byte string, so it can be read
 * either as raw text or as a nested table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoMpuUploadPartReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuUploadPartReplyProto getRootAsJdoMpuUploadPartReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuUploadPartReplyProto(_bb, new JdoMpuUploadPartReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian as a side effect, then reads the 32-bit root
   * offset stored at the current position and adds that position; a table whose offset word is 12,
   * in a buffer at position 100, starts at 112.
   */
  public static JdoMpuUploadPartReplyProto getRootAsJdoMpuUploadPartReplyProto(ByteBuffer _bb, JdoMpuUploadPartReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuUploadPartReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0; __offset returns 0 when the field was not written, and that
   * case is mapped to null.
   */
  public String uploadId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String partInfo() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer partInfoAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer partInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoObjectPartProto partInfoAsJdoObjectPart() { return partInfoAsJdoObjectPart(new JdoObjectPartProto()); }
  /**
   * __vector gives the start of the embedded bytes, and __indirect follows the root offset that
   * finish wrote at their start in pack, landing on the nested table; this works only because the
   * embedded bytes are a complete finished buffer.
   */
  public JdoObjectPartProto partInfoAsJdoObjectPart(JdoObjectPartProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public int retCode() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false when the return code is not physically stored, which includes a reply packed
   * with retCode 0, because the builder omits values equal to the default; a table cannot grow in
   * place.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoMpuUploadPartReplyProto(FlatBufferBuilder builder,
      int uploadIdOffset,
      int partInfoOffset,
      int retCode) {
    // Fields are added in the reverse of slot order, which is allowed as long as every add falls
    // between startTable and endTable and every offset passed in was built before this call.
    builder.startTable(3);
    JdoMpuUploadPartReplyProto.addRetCode(builder, retCode);
    JdoMpuUploadPartReplyProto.addPartInfo(builder, partInfoOffset);
    JdoMpuUploadPartReplyProto.addUploadId(builder, uploadIdOffset);
    return JdoMpuUploadPartReplyProto.endJdoMpuUploadPartReplyProto(builder);
  }

  public static void startJdoMpuUploadPartReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(0, uploadIdOffset, 0); }
  public static void addPartInfo(FlatBufferBuilder builder, int partInfoOffset) { builder.addOffset(1, partInfoOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(2, retCode, 0); }
  public static int endJdoMpuUploadPartReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuUploadPartReplyProto get(int j) { return get(new JdoMpuUploadPartReplyProto(), j); }
    public JdoMpuUploadPartReplyProto get(JdoMpuUploadPartReplyProto obj, int j) {  return obj.__assign(JdoMpuUploadPartReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoMpuUploadPartReply unpack() {
    JdoMpuUploadPartReply _o = new JdoMpuUploadPartReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuUploadPartReply _o) {
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoObjectPartProto _oPartInfo = partInfoAsJdoObjectPart();
    // Absent part info stays null rather than becoming an empty object.
    _o.setPartInfo((_oPartInfo != null ? _oPartInfo.unpack() : null));
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuUploadPartReply _o) {
    // Offset 0 stands for an absent table, so a null reply packs as nothing.
    if (_o == null) return 0;
    // Strings are created before createJdoMpuUploadPartReplyProto opens the table, because
    // FlatBuffers does not allow building objects while a table is open.
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _partInfo = 0;
    if ( _o.getPartInfo() != null) {
      // the nested table is built in its own buffer and stored as a byte string
      FlatBufferBuilder builder_partInfo = FlatBufferBuilderFactory.getBuilder();
      int builder_partInfo_offset = JdoObjectPartProto.pack(builder_partInfo, _o.getPartInfo());
      builder_partInfo.finish(builder_partInfo_offset);
      ByteBuffer buff_partInfo = builder_partInfo.dataBuffer();
      // createString copies the nested buffer's remaining bytes into the outer builder as a byte
      // vector, and its offset fills slot 1.
      _partInfo = builder.createString(buff_partInfo);
    }
    return createJdoMpuUploadPartReplyProto(
      builder,
      _uploadId,
      _partInfo,
      _o.getRetCode());
  }
}
