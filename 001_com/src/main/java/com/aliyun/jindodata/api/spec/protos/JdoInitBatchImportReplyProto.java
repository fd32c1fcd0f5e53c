/*
 * Reads and writes the batch-import initialization reply as a FlatBuffers table with four optional
 * string slots, and converts it to and from JdoInitBatchImportReply. Reading starts at
 * getRootAsJdoInitBatchImportReplyProto, which points the accessor at the table in a received
 * buffer. Each string accessor then finds its slot through the table's vtable. Writing goes
 * through pack, which creates all strings in the builder before createJdoInitBatchImportReplyProto
 * opens the table, because a builder cannot create other objects while a table is open. A null
 * value becomes an absent slot, and an absent slot reads back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoInitBatchImportReplyProto extends Table {
  /**
   * Calls a method on Constants only so that the call fails with a linkage error if the runtime
   * library does not provide that method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitBatchImportReplyProto getRootAsJdoInitBatchImportReplyProto(ByteBuffer _bb) { return getRootAsJdoInitBatchImportReplyProto(_bb, new JdoInitBatchImportReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, the byte order FlatBuffers data uses. It then reads
   * the root offset stored at the current position and adds that position: position 16 holding 24
   * puts the table at 40. The passed object is reused rather than a new one allocated.
   */
  public static JdoInitBatchImportReplyProto getRootAsJdoInitBatchImportReplyProto(ByteBuffer _bb, JdoInitBatchImportReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Records the table start and buffer and returns this, so one accessor object can be repointed
   * at many tables.
   */
  public JdoInitBatchImportReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entries sit 2 bytes apart after a 4-byte header, so slots 0 to 3 are looked up at 4, 6,
   * 8 and 10. __offset gives 0 when the slot is absent or past the end of the stored vtable, and
   * that yields null. Each call decodes a new String.
   */
  public String jobId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw UTF-8 bytes as a buffer view with element size 1 instead of decoding them, or
   * null when the slot is absent. The InByteBuffer form repositions the caller's buffer over the
   * same byte range.
   */
  public ByteBuffer jobIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer jobIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String manifestLocation() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer manifestLocationAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer manifestLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String errInfoLocation() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errInfoLocationAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer errInfoLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String dataLocation() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dataLocationAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer dataLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  /**
   * The offsets must come from strings already created in this same builder, and 0 leaves a slot
   * out.
   */
  public static int createJdoInitBatchImportReplyProto(FlatBufferBuilder builder,
      int jobIdOffset,
      int manifestLocationOffset,
      int errInfoLocationOffset,
      int dataLocationOffset) {
    // Reserves one vtable entry per slot. The adds may come in any order, because each one passes
    // its slot index explicitly.
    builder.startTable(4);
    JdoInitBatchImportReplyProto.addDataLocation(builder, dataLocationOffset);
    JdoInitBatchImportReplyProto.addErrInfoLocation(builder, errInfoLocationOffset);
    JdoInitBatchImportReplyProto.addManifestLocation(builder, manifestLocationOffset);
    JdoInitBatchImportReplyProto.addJobId(builder, jobIdOffset);
    // endTable writes the vtable and returns the table's offset, which a caller passes to finish
    // or stores in a parent table.
    return JdoInitBatchImportReplyProto.endJdoInitBatchImportReplyProto(builder);
  }

  /**
   * The start, add and end methods build the table step by step: call start, then any of the add
   * methods, then end, with no other object creation in between.
   */
  public static void startJdoInitBatchImportReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * The last argument 0 is the default, so the builder skips writing the slot when the offset is
   * 0, unless it forces defaults. That is how a null string stays absent.
   */
  public static void addJobId(FlatBufferBuilder builder, int jobIdOffset) { builder.addOffset(0, jobIdOffset, 0); }
  public static void addManifestLocation(FlatBufferBuilder builder, int manifestLocationOffset) { builder.addOffset(1, manifestLocationOffset, 0); }
  public static void addErrInfoLocation(FlatBufferBuilder builder, int errInfoLocationOffset) { builder.addOffset(2, errInfoLocationOffset, 0); }
  public static void addDataLocation(FlatBufferBuilder builder, int dataLocationOffset) { builder.addOffset(3, dataLocationOffset, 0); }
  public static int endJdoInitBatchImportReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets that point to these tables inside a buffer.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitBatchImportReplyProto get(int j) { return get(new JdoInitBatchImportReplyProto(), j); }
    /**
     * __element(j) gives the byte position of entry j, and __indirect follows the offset stored
     * there to the table. Passing obj lets a loop reuse one accessor instead of allocating one per
     * element.
     */
    public JdoInitBatchImportReplyProto get(JdoInitBatchImportReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoInitBatchImportReply unpack() {
    JdoInitBatchImportReply _oJdoInitBatchImportReply = new JdoInitBatchImportReply();
    unpackTo(_oJdoInitBatchImportReply);
    return _oJdoInitBatchImportReply;
  }

  /**
   * Copies every slot, so an absent slot overwrites any existing value in the target with null.
   */
  public void unpackTo(JdoInitBatchImportReply _oJdoInitBatchImportReply) {
    String _oJobId = jobId();
    _oJdoInitBatchImportReply.setJobId(_oJobId);
    String _oManifestLocation = manifestLocation();
    _oJdoInitBatchImportReply.setManifestLocation(_oManifestLocation);
    String _oErrInfoLocation = errInfoLocation();
    _oJdoInitBatchImportReply.setErrInfoLocation(_oErrInfoLocation);
    String _oDataLocation = dataLocation();
    _oJdoInitBatchImportReply.setDataLocation(_oDataLocation);
  }

  /**
   * Returns 0 for a null holder, so a parent table's addOffset with default 0 omits the field.
   */
  public static int pack(FlatBufferBuilder builder, JdoInitBatchImportReply _oJdoInitBatchImportReply) {
    if (_oJdoInitBatchImportReply == null) return 0;
    // Each string is written before the table starts, and a null value maps to offset 0. For
    // example, a reply with only jobId set produces a table whose three location slots read back
    // as null.
    int _jobId = _oJdoInitBatchImportReply.getJobId() == null ? 0 : builder.createString(_oJdoInitBatchImportReply.getJobId());
    int _manifestLocation = _oJdoInitBatchImportReply.getManifestLocation() == null ? 0 : builder.createString(_oJdoInitBatchImportReply.getManifestLocation());
    int _errInfoLocation = _oJdoInitBatchImportReply.getErrInfoLocation() == null ? 0 : builder.createString(_oJdoInitBatchImportReply.getErrInfoLocation());
    int _dataLocation = _oJdoInitBatchImportReply.getDataLocation() == null ? 0 : builder.createString(_oJdoInitBatchImportReply.getDataLocation());
    return createJdoInitBatchImportReplyProto(
      builder,
      _jobId,
      _manifestLocation,
      _errInfoLocation,
      _dataLocation);
  }
}
