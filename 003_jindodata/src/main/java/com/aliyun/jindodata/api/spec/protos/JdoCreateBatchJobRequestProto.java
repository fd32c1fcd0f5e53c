/*
 * Reads and writes a batch-job creation request as a three-slot FlatBuffers table: job type, extra
 * options and trace ID. getRootAsJdoCreateBatchJobRequestProto binds an accessor to a buffer, and
 * fields are then read lazily from the bytes. unpack copies them into a JdoCreateBatchJobRequest,
 * and pack serializes one back. pack creates the strings and the nested options buffer before
 * opening the table, because the builder needs child objects to exist first.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCreateBatchJobRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateBatchJobRequestProto getRootAsJdoCreateBatchJobRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateBatchJobRequestProto(_bb, new JdoCreateBatchJobRequestProto()); }
  /**
   * Changes the byte order of the caller's buffer and resolves the root offset relative to its
   * current position; for example, position 8 holding 16 places the table at byte 24.
   */
  public static JdoCreateBatchJobRequestProto getRootAsJdoCreateBatchJobRequestProto(ByteBuffer _bb, JdoCreateBatchJobRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateBatchJobRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field index 0 maps to vtable offset 4, and each later index adds 2. __offset returns 0 when
   * the slot is absent, so this returns null.
   */
  public String jobType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the nested options buffer's raw bytes decoded as a string; use the method below to
   * read it as a table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reads the nested buffer in place: __vector gives the start of the stored bytes, and __indirect
   * follows the root offset found there. Returns null when slot 6 is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  /**
   * Every offset argument must already be in the builder; a value of 0 makes addOffset skip that
   * field.
   */
  public static int createJdoCreateBatchJobRequestProto(FlatBufferBuilder builder,
      int jobTypeOffset,
      int extra_options_listOffset,
      int traceIDOffset) {
    builder.startTable(3);
    // Adds fields from the last slot to the first. Since all three are offsets of the same size,
    // the order does not change padding.
    JdoCreateBatchJobRequestProto.addTraceID(builder, traceIDOffset);
    JdoCreateBatchJobRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoCreateBatchJobRequestProto.addJobType(builder, jobTypeOffset);
    return JdoCreateBatchJobRequestProto.endJdoCreateBatchJobRequestProto(builder);
  }

  public static void startJdoCreateBatchJobRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addJobType(FlatBufferBuilder builder, int jobTypeOffset) { builder.addOffset(0, jobTypeOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(2, traceIDOffset, 0); }
  /**
   * Closes the table opened by startJdoCreateBatchJobRequestProto. Calls between the start and
   * this end must only add fields, not create strings or tables.
   */
  public static int endJdoCreateBatchJobRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) resolves element j of a vector of offsets to the table it points at.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateBatchJobRequestProto get(int j) { return get(new JdoCreateBatchJobRequestProto(), j); }
    public JdoCreateBatchJobRequestProto get(JdoCreateBatchJobRequestProto obj, int j) {  return obj.__assign(JdoCreateBatchJobRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoCreateBatchJobRequest unpack() {
    JdoCreateBatchJobRequest _o = new JdoCreateBatchJobRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Scalar-free table: every field copied here is null when its slot is absent, including the
   * nested options list.
   */
  public void unpackTo(JdoCreateBatchJobRequest _o) {
    String _oJobType = jobType();
    _o.setJobType(_oJobType);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoCreateBatchJobRequest _o) {
    // A null request produces 0, so a parent table omits the field.
    if (_o == null) return 0;
    int _jobType = _o.getJobType() == null ? 0 : builder.createString(_o.getJobType());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packs the options into their own builder and finishes it, then copies the finished bytes
      // into this builder as a byte string. The result is a complete buffer embedded in this
      // table.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoCreateBatchJobRequestProto(
      builder,
      _jobType,
      _extraOptionsList,
      _traceID);
  }
}
