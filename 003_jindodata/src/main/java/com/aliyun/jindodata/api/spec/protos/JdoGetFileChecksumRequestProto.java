/*
 * Reads and writes a FlatBuffers table with five fields: a path string, an int checksum algorithm,
 * a long block size, a nested extra-options buffer and a trace ID string. It also converts that
 * table to and from JdoGetFileChecksumRequest. Readers locate the table through
 * getRootAsJdoGetFileChecksumRequestProto, then look up each field by vtable slot and fall back to
 * its default when the slot is empty. pack writes the strings and the nested buffer first, then
 * opens the table in createJdoGetFileChecksumRequestProto and adds all five fields. The scalar
 * defaults, 0 for checksumAlgorithm and -1 for blockSize, are shared by the builder, the readers
 * and the plain class.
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
public final class JdoGetFileChecksumRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksumRequestProto getRootAsJdoGetFileChecksumRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksumRequestProto(_bb, new JdoGetFileChecksumRequestProto()); }
  /**
   * Sets little-endian order on the passed buffer and adds the root offset found at its position
   * to that position; e.g. position 0 holding 20 puts the table at 20.
   */
  public static JdoGetFileChecksumRequestProto getRootAsJdoGetFileChecksumRequestProto(ByteBuffer _bb, JdoGetFileChecksumRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksumRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 0 to 4 map to vtable offsets 4, 6, 8, 10 and 12; a 0 from __offset means the field was
   * never written.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent field reads as 0, the same value the builder leaves out, so the two cases cannot be
   * told apart.
   */
  public int checksumAlgorithm() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites in place only when the field is physically present. addInt skips a value equal to
   * its default, so for a request packed with algorithm 0 this returns false and changes nothing.
   */
  public boolean mutateChecksumAlgorithm(int checksumAlgorithm) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, checksumAlgorithm); return true; } else { return false; } }
  /**
   * An absent field reads as -1, matching the default passed to addLong.
   */
  public long blockSize() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  /**
   * Packing blockSize -1 leaves this slot empty, so the call then returns false and the buffer is
   * unchanged.
   */
  public boolean mutateBlockSize(long blockSize) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  /**
   * Slot 3 holds a whole nested buffer as a byte vector; this decodes those raw bytes as text.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reads the first bytes of the slot-3 byte vector as the nested buffer's root offset; returns
   * null when the slot is empty.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoGetFileChecksumRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int checksumAlgorithm,
      long blockSize,
      int extraOptionsListOffset,
      int traceIDOffset) {
    builder.startTable(5);
    // Adds the 8-byte blockSize before the 4-byte values so that the builder packs larger scalars
    // first and needs less alignment padding. Readers find each field by slot number, not by call
    // order.
    JdoGetFileChecksumRequestProto.addBlockSize(builder, blockSize);
    JdoGetFileChecksumRequestProto.addTraceID(builder, traceIDOffset);
    JdoGetFileChecksumRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileChecksumRequestProto.addChecksumAlgorithm(builder, checksumAlgorithm);
    JdoGetFileChecksumRequestProto.addPath(builder, pathOffset);
    return JdoGetFileChecksumRequestProto.endJdoGetFileChecksumRequestProto(builder);
  }

  public static void startJdoGetFileChecksumRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addChecksumAlgorithm(FlatBufferBuilder builder, int checksumAlgorithm) { builder.addInt(1, checksumAlgorithm, 0); }
  /**
   * A blockSize equal to -1 is not stored at all.
   */
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(2, blockSize, -1L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  /**
   * Closes the table opened by startTable(5) and returns its offset, for a caller to pass to
   * finish or to a parent table.
   */
  public static int endJdoGetFileChecksumRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksumRequestProto get(int j) { return get(new JdoGetFileChecksumRequestProto(), j); }
    /**
     * Reuses the supplied obj so that iteration allocates nothing per element.
     */
    public JdoGetFileChecksumRequestProto get(JdoGetFileChecksumRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileChecksumRequest unpack() {
    JdoGetFileChecksumRequest _o = new JdoGetFileChecksumRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Missing string fields become null and missing scalars take their defaults (0 and -1). A
   * present extra-options buffer is unpacked into a new plain object.
   */
  public void unpackTo(JdoGetFileChecksumRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oChecksumAlgorithm = checksumAlgorithm();
    _o.setChecksumAlgorithm(_oChecksumAlgorithm);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksumRequest _o) {
    // A null request packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Builds and finishes the options in their own builder, so the stored bytes form a complete
      // buffer that carries its own root offset.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the nested buffer into the outer builder as a byte vector; this must happen before
      // the table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Scalars are passed straight from the object because, unlike strings and nested buffers,
    // nothing has to be created for them in advance.
    return JdoGetFileChecksumRequestProto.createJdoGetFileChecksumRequestProto(
      builder,
      _path,
      _o.getChecksumAlgorithm(),
      _o.getBlockSize(),
      _extraOptionsList,
      _traceID);
  }
}
