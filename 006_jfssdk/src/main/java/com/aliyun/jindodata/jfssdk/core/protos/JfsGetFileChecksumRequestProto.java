/*
 * Maps the checksum request to and from a FlatBuffers table of four slots: a path string, a
 * one-byte algorithm, a long blockSize, and extra options nested as a finished buffer inside a
 * byte vector. Accessors read each slot through the vtable and return null, 0 or 0L when it is
 * absent. pack writes the path and the nested bytes before createJfsGetFileChecksumRequestProto
 * opens the table. unpack rebuilds a JfsGetFileChecksumRequest from the accessors.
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
public final class JfsGetFileChecksumRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetFileChecksumRequestProto getRootAsJfsGetFileChecksumRequestProto(ByteBuffer _bb) { return getRootAsJfsGetFileChecksumRequestProto(_bb, new JfsGetFileChecksumRequestProto()); }
  /**
   * Forces little-endian order on the passed buffer, then adds the root offset read at its
   * position; position 8 holding 12 means the table starts at byte 20.
   */
  public static JfsGetFileChecksumRequestProto getRootAsJfsGetFileChecksumRequestProto(ByteBuffer _bb, JfsGetFileChecksumRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetFileChecksumRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public byte checksumAlgorithm() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) : 0; }
  /**
   * Only a slot present in the buffer can be overwritten; an algorithm packed as 0 normally left
   * none, so this returns false.
   */
  public boolean mutateChecksumAlgorithm(byte checksumAlgorithm) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, checksumAlgorithm); return true; } else { return false; } }
  public long blockSize() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlockSize(long blockSize) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __indirect adds the root offset found at the vector's first byte, giving the inner table's
   * position inside this same buffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetFileChecksumRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      byte checksumAlgorithm,
      long blockSize,
      int extraOptionsListOffset) {
    // Fields are added from largest to smallest (the long, then the two offsets, then the byte) so
    // alignment padding stays low; the slot index in each add method, not this order, decides
    // where a field is read.
    builder.startTable(4);
    JfsGetFileChecksumRequestProto.addBlockSize(builder, blockSize);
    JfsGetFileChecksumRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetFileChecksumRequestProto.addPath(builder, pathOffset);
    JfsGetFileChecksumRequestProto.addChecksumAlgorithm(builder, checksumAlgorithm);
    return JfsGetFileChecksumRequestProto.endJfsGetFileChecksumRequestProto(builder);
  }

  public static void startJfsGetFileChecksumRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A value equal to the default 0 is skipped unless the builder forces defaults.
   */
  public static void addChecksumAlgorithm(FlatBufferBuilder builder, byte checksumAlgorithm) { builder.addByte(1, checksumAlgorithm, 0); }
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(2, blockSize, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  /**
   * The returned offset is usable only after the builder finishes it as root or a parent table
   * stores it.
   */
  public static int endJfsGetFileChecksumRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetFileChecksumRequestProto get(int j) { return get(new JfsGetFileChecksumRequestProto(), j); }
    public JfsGetFileChecksumRequestProto get(JfsGetFileChecksumRequestProto obj, int j) {  return obj.__assign(JfsGetFileChecksumRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetFileChecksumRequest unpack() {
    JfsGetFileChecksumRequest _o = new JfsGetFileChecksumRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetFileChecksumRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    byte _oChecksumAlgorithm = checksumAlgorithm();
    _o.setChecksumAlgorithm(_oChecksumAlgorithm);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // A missing nested buffer gives null options, never an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetFileChecksumRequest _o) {
    if (_o == null) return 0;
    // A null path becomes offset 0, which is dropped as the default and read back as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Vectors cannot be created while a table is open, so the options are finished in a separate
      // builder first and their bytes copied in as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetFileChecksumRequestProto(
      builder,
      _path,
      _o.getChecksumAlgorithm(),
      _o.getBlockSize(),
      _extraOptionsList);
  }
}
