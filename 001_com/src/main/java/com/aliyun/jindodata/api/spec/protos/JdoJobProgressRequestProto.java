/*
 * Encodes and decodes a job-progress request table with three fields. type and jobId are plain
 * strings; extraOptionsList is a byte string holding a complete JdoExtraOptionsListProto buffer
 * that was finished separately. pack builds that nested buffer in its own builder, copies its
 * bytes into the outer builder and then writes the table. unpackTo reads the fields back, reading
 * the nested bytes in place and storing the result of their unpack. A field that was never written
 * comes back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;

public final class JdoJobProgressRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoJobProgressRequestProto getRootAsJdoJobProgressRequestProto(ByteBuffer _bb) { return getRootAsJdoJobProgressRequestProto(_bb, new JdoJobProgressRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the int at its position to that position
   * to find the root table.
   */
  public static JdoJobProgressRequestProto getRootAsJdoJobProgressRequestProto(ByteBuffer _bb, JdoJobProgressRequestProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoJobProgressRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer typeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Field index 1 sits at slot 6, since slots go up by 2 per field index (4 + 2 × index).
   */
  public String jobId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Decodes the nested buffer's raw bytes as a string. unpackTo uses the typed view below instead.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the first byte of the embedded buffer, and __indirect reads that buffer's own
   * root offset there. The returned view therefore points at the nested root table inside this
   * same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoJobProgressRequestProto(FlatBufferBuilder builder,
      int typeOffset,
      int jobIdOffset,
      int extraOptionsListOffset) {
    // Fields are added from the last index to the first. Each call names its slot, so this order
    // only changes the byte layout. Every offset passed in must already have been created in
    // builder.
    builder.startTable(3);
    JdoJobProgressRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoJobProgressRequestProto.addJobId(builder, jobIdOffset);
    JdoJobProgressRequestProto.addType(builder, typeOffset);
    return JdoJobProgressRequestProto.endJdoJobProgressRequestProto(builder);
  }

  public static void startJdoJobProgressRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A default of 0 means a zero offset is left out, so the field reads back as null.
   */
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(1, jobIdOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoJobProgressRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoJobProgressRequestProto get(int j) { return get(new JdoJobProgressRequestProto(), j); }
    public JdoJobProgressRequestProto get(JdoJobProgressRequestProto obj, int j) {  return obj.__assign(JdoJobProgressRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoJobProgressRequest unpack() {
    JdoJobProgressRequest _o = new JdoJobProgressRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoJobProgressRequest _o) {
    String _oType = type();
    _o.setType(_oType);
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing nested buffer stays null; it is not unpacked into an empty object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoJobProgressRequest _o) {
    // A null object packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _type = _o.getType() == null ? 0 : builder.createString(_o.getType());
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    // 0 stands for absent, so addExtraOptionsList writes nothing unless the branch below assigns
    // an offset.
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The nested table gets its own builder and is finished there, so the stored bytes start
      // with their own root offset. extraOptionsListAsJdoExtraOptionsList depends on that.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // dataBuffer gives the finished bytes and createString copies them into builder as a byte
      // string. This happens before createJdoJobProgressRequestProto opens the table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoJobProgressRequestProto(
      builder,
      _type,
      _jobId,
      _extraOptionsList);
  }
}
