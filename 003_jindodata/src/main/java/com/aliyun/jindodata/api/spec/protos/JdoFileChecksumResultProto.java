/*
 * Reads and writes a six-field FlatBuffers table holding a checksum result: four ints, one long
 * and an optional md5 string. Accessors find each field through the vtable and return 0, 0L or
 * null when it is absent, while the mutate methods only overwrite fields already present. pack
 * writes the md5 string first, then one table holding all six fields. unpack copies the six values
 * into a JdoFileChecksumResult, and the nested Vector reads a vector of these tables.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileChecksumResultProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileChecksumResultProto getRootAsJdoFileChecksumResultProto(ByteBuffer _bb) { return getRootAsJdoFileChecksumResultProto(_bb, new JdoFileChecksumResultProto()); }
  /**
   * Changes the caller's buffer to little-endian and locates the root table at the position plus
   * the int stored there.
   */
  public static JdoFileChecksumResultProto getRootAsJdoFileChecksumResultProto(ByteBuffer _bb, JdoFileChecksumResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileChecksumResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots follow 4 + 2 * field index, so slots 4 through 14 match indexes 0 through 5 in
   * the add methods. For example, crcPerBlock at index 4 sits in slot 12.
   */
  public int checkSumMode() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false without writing when the slot is absent, since an absent field has no bytes
   * reserved in the buffer.
   */
  public boolean mutateCheckSumMode(int checkSumMode) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, checkSumMode); return true; } else { return false; } }
  public int crcType() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCrcType(int crcType) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, crcType); return true; } else { return false; } }
  public int crc() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCrc(int crc) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, crc); return true; } else { return false; } }
  public int bytesPerCrc() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateBytesPerCrc(int bytesPerCrc) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, bytesPerCrc); return true; } else { return false; } }
  /**
   * Slot 12 holds an 8-byte value, read with getLong; an absent field yields 0L.
   */
  public long crcPerBlock() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateCrcPerBlock(long crcPerBlock) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, crcPerBlock); return true; } else { return false; } }
  public String md5() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw bytes of the md5 string, 1-byte elements at slot 14, without building a Java
   * String; this is null if the field is absent.
   */
  public ByteBuffer md5AsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer md5InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  public static int createJdoFileChecksumResultProto(FlatBufferBuilder builder,
      int checkSumMode,
      int crcType,
      int crc,
      int bytesPerCrc,
      long crcPerBlock,
      int md5Offset) {
    // Fields are added by size, the 8-byte long first and then the 4-byte md5 offset and ints, to
    // keep padding low. The md5 string must be created before this startTable.
    builder.startTable(6);
    JdoFileChecksumResultProto.addCrcPerBlock(builder, crcPerBlock);
    JdoFileChecksumResultProto.addMd5(builder, md5Offset);
    JdoFileChecksumResultProto.addBytesPerCrc(builder, bytesPerCrc);
    JdoFileChecksumResultProto.addCrc(builder, crc);
    JdoFileChecksumResultProto.addCrcType(builder, crcType);
    JdoFileChecksumResultProto.addCheckSumMode(builder, checkSumMode);
    return JdoFileChecksumResultProto.endJdoFileChecksumResultProto(builder);
  }

  public static void startJdoFileChecksumResultProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addCheckSumMode(FlatBufferBuilder builder, int checkSumMode) { builder.addInt(0, checkSumMode, 0); }
  public static void addCrcType(FlatBufferBuilder builder, int crcType) { builder.addInt(1, crcType, 0); }
  public static void addCrc(FlatBufferBuilder builder, int crc) { builder.addInt(2, crc, 0); }
  public static void addBytesPerCrc(FlatBufferBuilder builder, int bytesPerCrc) { builder.addInt(3, bytesPerCrc, 0); }
  public static void addCrcPerBlock(FlatBufferBuilder builder, long crcPerBlock) { builder.addLong(4, crcPerBlock, 0L); }
  /**
   * Field index 5 matches slot 14 read by md5(); offset 0 is the default and leaves the field out.
   */
  public static void addMd5(FlatBufferBuilder builder, int md5Offset) { builder.addOffset(5, md5Offset, 0); }
  public static int endJdoFileChecksumResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileChecksumResultProto get(int j) { return get(new JdoFileChecksumResultProto(), j); }
    public JdoFileChecksumResultProto get(JdoFileChecksumResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileChecksumResult unpack() {
    JdoFileChecksumResult _o = new JdoFileChecksumResult();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies all six fields; absent numbers become 0 and an absent md5 becomes null.
   */
  public void unpackTo(JdoFileChecksumResult _o) {
    int _oCheckSumMode = checkSumMode();
    _o.setCheckSumMode(_oCheckSumMode);
    int _oCrcType = crcType();
    _o.setCrcType(_oCrcType);
    int _oCrc = crc();
    _o.setCrc(_oCrc);
    int _oBytesPerCrc = bytesPerCrc();
    _o.setBytesPerCrc(_oBytesPerCrc);
    long _oCrcPerBlock = crcPerBlock();
    _o.setCrcPerBlock(_oCrcPerBlock);
    String _oMd5 = md5();
    _o.setMd5(_oMd5);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileChecksumResult _o) {
    if (_o == null) return 0;
    // The md5 string is written before the table is opened. A null md5 passes 0, so the field is
    // left out and reads back as null.
    int _md5 = _o.getMd5() == null ? 0 : builder.createString(_o.getMd5());
    return createJdoFileChecksumResultProto(
      builder,
      _o.getCheckSumMode(),
      _o.getCrcType(),
      _o.getCrc(),
      _o.getBytesPerCrc(),
      _o.getCrcPerBlock(),
      _md5);
  }
}
