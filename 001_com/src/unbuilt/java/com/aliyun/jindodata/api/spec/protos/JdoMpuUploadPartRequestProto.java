/*
 * Encodes and decodes the request to upload one part of a multipart upload as a FlatBuffers table
 * with four fields: path, upload id, part number and extra options. Reading starts from getRootAs,
 * after which each accessor looks up its field through the vtable and falls back to null or 0.
 * unpack copies all four fields into a JdoMpuUploadPartRequest. pack goes the other way: it first
 * creates the two strings and a separately finished buffer for the JdoExtraOptionsListProto
 * options, then writes all four fields in one table, since nested objects cannot be built while a
 * table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoMpuUploadPartRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuUploadPartRequestProto getRootAsJdoMpuUploadPartRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuUploadPartRequestProto(_bb, new JdoMpuUploadPartRequestProto()); }
  /**
   * Sets the passed buffer to little-endian, then adds the root offset stored at its position to
   * that position to find the table.
   */
  public static JdoMpuUploadPartRequestProto getRootAsJdoMpuUploadPartRequestProto(ByteBuffer _bb, JdoMpuUploadPartRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuUploadPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offsets 4, 6, 8 and 10 are slots 0 to 3 (4 plus twice the slot); a field that was not written
   * reads as null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * An absent part number reads as 0, the same as one stored as 0, so callers cannot tell the two
   * apart.
   */
  public int partNumber() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place and succeeds only if the field is stored; a request packed with
   * part number 0 has no stored field, because the builder skips default values, so this returns
   * false.
   */
  public boolean mutatePartNumber(int partNumber) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, partNumber); return true; } else { return false; } }
  /**
   * Returns the embedded options bytes decoded as a string, not the parsed options.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector yields the first byte of the embedded buffer, and __indirect follows its leading root
   * offset to the nested options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuUploadPartRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int uploadIdOffset,
      int partNumber,
      int extraOptionsListOffset) {
    // Four slots are reserved to match the four add calls; the adds run from slot 3 down to slot
    // 0, and every offset passed in must have been created before this call.
    builder.startTable(4);
    JdoMpuUploadPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuUploadPartRequestProto.addPartNumber(builder, partNumber);
    JdoMpuUploadPartRequestProto.addUploadId(builder, uploadIdOffset);
    JdoMpuUploadPartRequestProto.addPath(builder, pathOffset);
    return JdoMpuUploadPartRequestProto.endJdoMpuUploadPartRequestProto(builder);
  }

  public static void startJdoMpuUploadPartRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addPartNumber(FlatBufferBuilder builder, int partNumber) { builder.addInt(2, partNumber, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  /**
   * endTable writes the vtable and returns the table's offset, which the caller passes to finish
   * or stores in a parent table.
   */
  public static int endJdoMpuUploadPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuUploadPartRequestProto get(int j) { return get(new JdoMpuUploadPartRequestProto(), j); }
    public JdoMpuUploadPartRequestProto get(JdoMpuUploadPartRequestProto obj, int j) {  return obj.__assign(JdoMpuUploadPartRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoMpuUploadPartRequest unpack() {
    JdoMpuUploadPartRequest _o = new JdoMpuUploadPartRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuUploadPartRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    int _oPartNumber = partNumber();
    _o.setPartNumber(_oPartNumber);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Options missing from the buffer stay null on the object.
    _o.setExtraOptionsList((_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null));
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuUploadPartRequest _o) {
    // Offset 0 marks an absent table, so a null request adds nothing.
    if (_o == null) return 0;
    // A null path or upload id becomes offset 0, which addOffset skips, so the reader later
    // returns null for it.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _extraOptionsList = 0;
    // When options are present, a second builder packs them and finishes with a root offset, and
    // createString copies its bytes in, giving one offset for slot 3.
    if ( _o.getExtraOptionsList() != null) {
      // the nested table is built in its own buffer and stored as a byte string
      FlatBufferBuilder builder_extraOptionsList = FlatBufferBuilderFactory.getBuilder();
      int builder_extraOptionsList_offset = JdoExtraOptionsListProto.pack(builder_extraOptionsList, _o.getExtraOptionsList());
      builder_extraOptionsList.finish(builder_extraOptionsList_offset);
      ByteBuffer buff_extraOptionsList = builder_extraOptionsList.dataBuffer();
      _extraOptionsList = builder.createString(buff_extraOptionsList);
    }
    return createJdoMpuUploadPartRequestProto(
      builder,
      _path,
      _uploadId,
      _o.getPartNumber(),
      _extraOptionsList);
  }
}
