/*
 * Moves server default settings between JfsGetServerDefaultInfoReply and a little-endian table of
 * ten fields: nine scalars of 1 to 8 bytes and one string offset. pack writes the key provider URI
 * string first. Then createJfsGetServerDefaultInfoReplyProto opens the table, adds every field and
 * closes it. unpack reads each accessor and copies the value into a new plain object. Each scalar
 * defaults to 0 or false, and a field equal to its default is normally left out of the buffer, so
 * readers and mutators then treat it as absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsGetServerDefaultInfoReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetServerDefaultInfoReplyProto getRootAsJfsGetServerDefaultInfoReplyProto(ByteBuffer _bb) { return getRootAsJfsGetServerDefaultInfoReplyProto(_bb, new JfsGetServerDefaultInfoReplyProto()); }
  /**
   * Forces the caller's buffer to little-endian and binds the table at position plus the root
   * offset stored there.
   */
  public static JfsGetServerDefaultInfoReplyProto getRootAsJfsGetServerDefaultInfoReplyProto(ByteBuffer _bb, JfsGetServerDefaultInfoReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetServerDefaultInfoReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field index i sits at vtable slot 4 + 2i, so blockSize (index 0) is slot 4 and storagePolicyId
   * (index 9) is slot 22; a missing slot reads as 0L.
   */
  public long blockSize() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Overwrites the 8 bytes in place and returns true only when the field exists; a reply packed
   * with blockSize 0 has no such field, so this returns false and leaves the buffer unchanged.
   */
  public boolean mutateBlockSize(long blockSize) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public int bytesPerChecksum() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateBytesPerChecksum(int bytesPerChecksum) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, bytesPerChecksum); return true; } else { return false; } }
  public int writePacketSize() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateWritePacketSize(int writePacketSize) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, writePacketSize); return true; } else { return false; } }
  /**
   * Reads 2 bytes at slot 10; the plain object stores replication as a short as well, so no
   * widening happens on unpack.
   */
  public short replication() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateReplication(short replication) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
  public int fileBufferSize() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateFileBufferSize(int fileBufferSize) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, fileBufferSize); return true; } else { return false; } }
  /**
   * Any nonzero stored byte reads as true, while mutateEncryptDataTransfer writes exactly 1 or 0.
   */
  public boolean encryptDataTransfer() { int o = __offset(14); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateEncryptDataTransfer(boolean encryptDataTransfer) { int o = __offset(14); if (o != 0) { bb.put(o + bb_pos, (byte)(encryptDataTransfer ? 1 : 0)); return true; } else { return false; } }
  public long trashInterval() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateTrashInterval(long trashInterval) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, trashInterval); return true; } else { return false; } }
  public int checksumType() { int o = __offset(18); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateChecksumType(int checksumType) { int o = __offset(18); if (o != 0) { bb.putInt(o + bb_pos, checksumType); return true; } else { return false; } }
  /**
   * Slot 20 holds an offset to the string, not the text itself; the result is null when the URI
   * was packed as null.
   */
  public String keyProviderUri() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyProviderUriAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer keyProviderUriInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  /**
   * Returns a signed byte, so a stored 0xC8 reads as -56, and 0 when the slot is absent.
   */
  public byte storagePolicyId() { int o = __offset(22); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public boolean mutateStoragePolicyId(byte storagePolicyId) { int o = __offset(22); if (o != 0) { bb.put(o + bb_pos, storagePolicyId); return true; } else { return false; } }

  public static int createJfsGetServerDefaultInfoReplyProto(FlatBufferBuilder builder,
      long blockSize,
      int bytesPerChecksum,
      int writePacketSize,
      short replication,
      int fileBufferSize,
      boolean encryptDataTransfer,
      long trashInterval,
      int checksumType,
      int keyProviderUriOffset,
      byte storagePolicyId) {
    // Ten slots are reserved. Fields are added largest first: the 8-byte longs, then the 4-byte
    // ints and the string offset, then the short, then the two 1-byte fields, which keeps
    // alignment padding small. The add order changes only the byte layout, not the slot numbers.
    builder.startTable(10);
    JfsGetServerDefaultInfoReplyProto.addTrashInterval(builder, trashInterval);
    JfsGetServerDefaultInfoReplyProto.addBlockSize(builder, blockSize);
    JfsGetServerDefaultInfoReplyProto.addKeyProviderUri(builder, keyProviderUriOffset);
    JfsGetServerDefaultInfoReplyProto.addChecksumType(builder, checksumType);
    JfsGetServerDefaultInfoReplyProto.addFileBufferSize(builder, fileBufferSize);
    JfsGetServerDefaultInfoReplyProto.addWritePacketSize(builder, writePacketSize);
    JfsGetServerDefaultInfoReplyProto.addBytesPerChecksum(builder, bytesPerChecksum);
    JfsGetServerDefaultInfoReplyProto.addReplication(builder, replication);
    JfsGetServerDefaultInfoReplyProto.addStoragePolicyId(builder, storagePolicyId);
    JfsGetServerDefaultInfoReplyProto.addEncryptDataTransfer(builder, encryptDataTransfer);
    return JfsGetServerDefaultInfoReplyProto.endJfsGetServerDefaultInfoReplyProto(builder);
  }

  public static void startJfsGetServerDefaultInfoReplyProto(FlatBufferBuilder builder) { builder.startTable(10); }
  /**
   * Passing 0L as the default lets the builder drop a zero block size, which blockSize() then
   * reports as 0L through the absent-field branch.
   */
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(0, blockSize, 0L); }
  public static void addBytesPerChecksum(FlatBufferBuilder builder, int bytesPerChecksum) { builder.addInt(1, bytesPerChecksum, 0); }
  public static void addWritePacketSize(FlatBufferBuilder builder, int writePacketSize) { builder.addInt(2, writePacketSize, 0); }
  public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(3, replication, 0); }
  public static void addFileBufferSize(FlatBufferBuilder builder, int fileBufferSize) { builder.addInt(4, fileBufferSize, 0); }
  /**
   * A boolean takes one byte at slot 14; false equals the default and is left out.
   */
  public static void addEncryptDataTransfer(FlatBufferBuilder builder, boolean encryptDataTransfer) { builder.addBoolean(5, encryptDataTransfer, false); }
  public static void addTrashInterval(FlatBufferBuilder builder, long trashInterval) { builder.addLong(6, trashInterval, 0L); }
  public static void addChecksumType(FlatBufferBuilder builder, int checksumType) { builder.addInt(7, checksumType, 0); }
  /**
   * Expects an offset from builder.createString made before the table started; 0 leaves the URI
   * out.
   */
  public static void addKeyProviderUri(FlatBufferBuilder builder, int keyProviderUriOffset) { builder.addOffset(8, keyProviderUriOffset, 0); }
  public static void addStoragePolicyId(FlatBufferBuilder builder, byte storagePolicyId) { builder.addByte(9, storagePolicyId, 0); }
  public static int endJfsGetServerDefaultInfoReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetServerDefaultInfoReplyProto get(int j) { return get(new JfsGetServerDefaultInfoReplyProto(), j); }
    /**
     * __indirect converts the relative offset stored in element j into the table's absolute
     * position in bb.
     */
    public JfsGetServerDefaultInfoReplyProto get(JfsGetServerDefaultInfoReplyProto obj, int j) {  return obj.__assign(JfsGetServerDefaultInfoReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetServerDefaultInfoReply unpack() {
    JfsGetServerDefaultInfoReply _o = new JfsGetServerDefaultInfoReply();
    unpackTo(_o);
    return _o;
  }

  /**
   * Absent fields unpack as 0, false or null, the same values a new JfsGetServerDefaultInfoReply
   * starts with, so unpacking a table written from a fresh object gives back equal field values.
   */
  public void unpackTo(JfsGetServerDefaultInfoReply _o) {
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    int _oBytesPerChecksum = bytesPerChecksum();
    _o.setBytesPerChecksum(_oBytesPerChecksum);
    int _oWritePacketSize = writePacketSize();
    _o.setWritePacketSize(_oWritePacketSize);
    short _oReplication = replication();
    _o.setReplication(_oReplication);
    int _oFileBufferSize = fileBufferSize();
    _o.setFileBufferSize(_oFileBufferSize);
    boolean _oEncryptDataTransfer = encryptDataTransfer();
    _o.setEncryptDataTransfer(_oEncryptDataTransfer);
    long _oTrashInterval = trashInterval();
    _o.setTrashInterval(_oTrashInterval);
    int _oChecksumType = checksumType();
    _o.setChecksumType(_oChecksumType);
    String _oKeyProviderUri = keyProviderUri();
    _o.setKeyProviderUri(_oKeyProviderUri);
    byte _oStoragePolicyId = storagePolicyId();
    _o.setStoragePolicyId(_oStoragePolicyId);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetServerDefaultInfoReply _o) {
    // A null reply returns offset 0, which a parent table records as an absent field.
    if (_o == null) return 0;
    // The URI string has to exist in the builder before createJfsGetServerDefaultInfoReplyProto
    // opens the table, because the builder does not allow creating a string inside an open table.
    int _keyProviderUri = _o.getKeyProviderUri() == null ? 0 : builder.createString(_o.getKeyProviderUri());
    return createJfsGetServerDefaultInfoReplyProto(
      builder,
      _o.getBlockSize(),
      _o.getBytesPerChecksum(),
      _o.getWritePacketSize(),
      _o.getReplication(),
      _o.getFileBufferSize(),
      _o.getEncryptDataTransfer(),
      _o.getTrashInterval(),
      _o.getChecksumType(),
      _keyProviderUri,
      _o.getStoragePolicyId());
  }
}
