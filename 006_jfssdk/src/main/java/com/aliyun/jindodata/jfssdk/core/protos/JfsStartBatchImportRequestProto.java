/*
 * Reads and writes a start-batch-import request as a two-slot FlatBuffers table, and converts it
 * to and from JfsStartBatchImportRequest. A reader enters through
 * getRootAsJfsStartBatchImportRequestProto. jobId and the option accessors then look up slots 4
 * and 6 in the vtable and return null when a slot is absent. pack creates the job id string and
 * the nested option bytes before createJfsStartBatchImportRequestProto opens, fills and closes the
 * table.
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
public final class JfsStartBatchImportRequestProto extends Table {
  /**
   * Calling this fails with a linkage error when the FlatBuffers runtime in use lacks this
   * constant method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsStartBatchImportRequestProto getRootAsJfsStartBatchImportRequestProto(ByteBuffer _bb) { return getRootAsJfsStartBatchImportRequestProto(_bb, new JfsStartBatchImportRequestProto()); }
  /**
   * For example, a buffer at position 0 whose first int is 16 places the table at byte 16. The
   * call also switches the caller's buffer to little-endian.
   */
  public static JfsStartBatchImportRequestProto getRootAsJfsStartBatchImportRequestProto(ByteBuffer _bb, JfsStartBatchImportRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsStartBatchImportRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A missing slot gives null, so a job id packed as null reads back as null rather than as an
   * empty string.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The vector's bytes form a separately finished buffer, so __indirect reads that buffer's root
   * offset at the vector's start to reach the nested table.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsStartBatchImportRequestProto(FlatBufferBuilder builder,
      int jobIdOffset,
      int extraOptionsListOffset) {
    // Both fields are 4-byte offsets, so the add order has no effect on padding; slots 0 and 1 fix
    // where each one is read.
    builder.startTable(2);
    JfsStartBatchImportRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsStartBatchImportRequestProto.addJobId(builder, jobIdOffset);
    return JfsStartBatchImportRequestProto.endJfsStartBatchImportRequestProto(builder);
  }

  /**
   * Manual building must call start, both add calls and end in that order, with the strings
   * created before start.
   */
  public static void startJfsStartBatchImportRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsStartBatchImportRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) follows element j's offset to a table, allocating a new accessor unless one is passed
   * in.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsStartBatchImportRequestProto get(int j) { return get(new JfsStartBatchImportRequestProto(), j); }
    public JfsStartBatchImportRequestProto get(JfsStartBatchImportRequestProto obj, int j) {  return obj.__assign(JfsStartBatchImportRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsStartBatchImportRequest unpack() {
    JfsStartBatchImportRequest _o = new JfsStartBatchImportRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * A missing option list leaves the field null; a present one is unpacked into a new object.
   */
  public void unpackTo(JfsStartBatchImportRequest _o) {
    String _oJobId = jobId();
    _o.setJobId(_oJobId);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsStartBatchImportRequest _o) {
    if (_o == null) return 0;
    int _jobId = _o.getJobId() == null ? 0 : builder.createString(_o.getJobId());
    int _extraOptionsList = 0;
    // The options are packed into a separate builder and finished there, then copied into this
    // builder as a byte vector.
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsStartBatchImportRequestProto(
      builder,
      _jobId,
      _extraOptionsList);
  }
}
