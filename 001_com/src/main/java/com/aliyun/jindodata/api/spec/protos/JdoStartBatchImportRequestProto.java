/*
 * Reads and writes a batch-import request as a FlatBuffers table with two slots. One slot is a
 * job-id string; the other is the extra-options list, stored as a byte vector that holds a
 * separately finished buffer. Readers wrap a ByteBuffer through getRootAs… and read fields from it
 * on demand, and unpack copies them into a JdoStartBatchImportRequest. pack goes the other way,
 * writing all child data into the builder first and then the table that points at it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoStartBatchImportRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoStartBatchImportRequestProto getRootAsJdoStartBatchImportRequestProto(ByteBuffer _bb) { return getRootAsJdoStartBatchImportRequestProto(_bb, new JdoStartBatchImportRequestProto()); }
  /**
   * The order is forced to little-endian, then the 4-byte value at the current position is taken
   * as the root table's offset from that position; for example, position 16 holding 24 puts the
   * table at 40.
   */
  public static JdoStartBatchImportRequestProto getRootAsJdoStartBatchImportRequestProto(ByteBuffer _bb, JdoStartBatchImportRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoStartBatchImportRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0; a result of 0 means the field was never written, so null is
   * returned without reading.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 sits at vtable offset 6; extraOptionsListAsJdoExtraOptionsList reads the same bytes as
   * a nested table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The byte vector starts with the nested buffer's root offset, so __indirect on the vector start
   * lands on the nested table, which is then read through this outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoStartBatchImportRequestProto(FlatBufferBuilder builder,
      int jobIdOffset,
      int extraOptionsListOffset) {
    // Each add call names its slot, so the call order does not decide where a field lands; an
    // offset of 0 equals the default and leaves that slot unwritten.
    builder.startTable(2);
    JdoStartBatchImportRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoStartBatchImportRequestProto.addJobId(builder, jobIdOffset);
    return JdoStartBatchImportRequestProto.endJdoStartBatchImportRequestProto(builder);
  }

  public static void startJdoStartBatchImportRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoStartBatchImportRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Elements are 4-byte offsets, followed through __indirect to reach each table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoStartBatchImportRequestProto get(int j) { return get(new JdoStartBatchImportRequestProto(), j); }
    public JdoStartBatchImportRequestProto get(JdoStartBatchImportRequestProto obj, int j) {  return obj.__assign(JdoStartBatchImportRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoStartBatchImportRequest unpack() {
    JdoStartBatchImportRequest _o = new JdoStartBatchImportRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoStartBatchImportRequest _o) {
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options slot unpacks to null rather than to an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoStartBatchImportRequest _o) {
    if (_o == null) return 0;
    // Child strings must exist before the table is started, because the builder cannot create
    // objects inside an open table; a null id becomes offset 0, which leaves the slot absent.
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is built and finished in its own builder so it forms a self-contained
      // buffer, then copied into this builder as a byte vector, the layout
      // extraOptionsListAsJdoExtraOptionsList reads back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoStartBatchImportRequestProto(
      builder,
      _jobId,
      _extraOptionsList);
  }
}
