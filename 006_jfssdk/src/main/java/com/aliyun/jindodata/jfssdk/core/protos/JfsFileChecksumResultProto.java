/*
 * Reads and writes a FlatBuffers table holding five numeric checksum fields and one md5 string.
 * getRootAsJfsFileChecksumResultProto places a reader on a finished buffer, each accessor reads
 * its slot or returns 0 or null when the slot is absent, and unpack copies the values into a
 * JfsFileChecksumResult. pack works the other way: it creates the md5 string first, then opens the
 * table, adds all six fields and closes it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A file checksum. checkSumMode 0 is MD5-of-MD5-of-CRC (md5 in hex), 1 composite CRC (crc);
 * crcType is 1 for CRC32C and 2 for CRC32.
 */
@SuppressWarnings("unused")
public final class JfsFileChecksumResultProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileChecksumResultProto getRootAsJfsFileChecksumResultProto(ByteBuffer _bb) { return getRootAsJfsFileChecksumResultProto(_bb, new JfsFileChecksumResultProto()); }
  /**
   * Leaves the caller's buffer in little-endian order. The table is at the root offset read at the
   * current position plus that position, so position 4 holding 20 gives a table at 24.
   */
  public static JfsFileChecksumResultProto getRootAsJfsFileChecksumResultProto(ByteBuffer _bb, JfsFileChecksumResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileChecksumResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets follow 4 + 2 * slot, so 4 to 14 are slots 0 to 5. A field written as its
   * default 0 is skipped by the builder, and reading it back hits the same 0 fallback.
   */
  public int checkSumMode() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int crcType() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int bytesPerCrc() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long crcPerBlock() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int crc() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * An absent md5 reads as null, while every numeric field reads as 0 when absent. md5 is
   * therefore the only field here that can show it was never set.
   */
  public String md5() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's bytes as a slice of the backing buffer without decoding them; element
   * size 1 means one byte per element.
   */
  public ByteBuffer md5AsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer md5InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  public static int createJfsFileChecksumResultProto(FlatBufferBuilder builder,
      int checkSumMode,
      int crcType,
      int bytesPerCrc,
      long crcPerBlock,
      int crc,
      int md5Offset) {
    // Adds the long first and the 4-byte values after it, which keeps alignment padding low.
    // md5Offset must already be created in this builder before the table opens.
    builder.startTable(6);
    JfsFileChecksumResultProto.addCrcPerBlock(builder, crcPerBlock);
    JfsFileChecksumResultProto.addMd5(builder, md5Offset);
    JfsFileChecksumResultProto.addCrc(builder, crc);
    JfsFileChecksumResultProto.addBytesPerCrc(builder, bytesPerCrc);
    JfsFileChecksumResultProto.addCrcType(builder, crcType);
    JfsFileChecksumResultProto.addCheckSumMode(builder, checkSumMode);
    return JfsFileChecksumResultProto.endJfsFileChecksumResultProto(builder);
  }

  /**
   * To build field by field, call this, then any of the add methods, then
   * endJfsFileChecksumResultProto. Any string must be created before this call.
   */
  public static void startJfsFileChecksumResultProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addCheckSumMode(FlatBufferBuilder builder, int checkSumMode) { builder.addInt(0, checkSumMode, 0); }
  public static void addCrcType(FlatBufferBuilder builder, int crcType) { builder.addInt(1, crcType, 0); }
  public static void addBytesPerCrc(FlatBufferBuilder builder, int bytesPerCrc) { builder.addInt(2, bytesPerCrc, 0); }
  public static void addCrcPerBlock(FlatBufferBuilder builder, long crcPerBlock) { builder.addLong(3, crcPerBlock, 0L); }
  public static void addCrc(FlatBufferBuilder builder, int crc) { builder.addInt(4, crc, 0); }
  /**
   * An offset of 0 equals the default and is skipped, so the field stays absent.
   */
  public static void addMd5(FlatBufferBuilder builder, int md5Offset) { builder.addOffset(5, md5Offset, 0); }
  public static int endJfsFileChecksumResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileChecksumResultProto get(int j) { return get(new JfsFileChecksumResultProto(), j); }
    /**
     * Elements of this vector are offsets to tables, which __indirect follows.
     */
    public JfsFileChecksumResultProto get(JfsFileChecksumResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileChecksumResult unpack() {
    JfsFileChecksumResult _o = new JfsFileChecksumResult();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites all six properties of _o; an absent md5 sets the property to null.
   */
  public void unpackTo(JfsFileChecksumResult _o) {
    int _oCheckSumMode = checkSumMode();
    _o.setCheckSumMode(_oCheckSumMode);
    int _oCrcType = crcType();
    _o.setCrcType(_oCrcType);
    int _oBytesPerCrc = bytesPerCrc();
    _o.setBytesPerCrc(_oBytesPerCrc);
    long _oCrcPerBlock = crcPerBlock();
    _o.setCrcPerBlock(_oCrcPerBlock);
    int _oCrc = crc();
    _o.setCrc(_oCrc);
    String _oMd5 = md5();
    _o.setMd5(_oMd5);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileChecksumResult _o) {
    if (_o == null) return 0;
    // The string is created before the table opens. A null md5 leaves 0, so the field is left out.
    int _md5 = _o.getMd5() == null ? 0 : builder.createString(_o.getMd5());
    return createJfsFileChecksumResultProto(
      builder,
      _o.getCheckSumMode(),
      _o.getCrcType(),
      _o.getBytesPerCrc(),
      _o.getCrcPerBlock(),
      _o.getCrc(),
      _md5);
  }
}
