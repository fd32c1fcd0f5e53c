/*
 * Reads and writes one flat-buffer table with two slots, a file-status record and a corrupt flag,
 * and converts it to and from a JdoFileStatusWithCorruptCheckResult object. pack first serializes
 * the file status into its own finished buffer and embeds those bytes as a byte vector, then opens
 * the table and adds both fields. unpackTo goes the other way, reading that vector back as a
 * nested root. Any string or nested offset must be made before the table is started.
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
public final class JdoFileStatusWithCorruptCheckResultProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileStatusWithCorruptCheckResultProto getRootAsJdoFileStatusWithCorruptCheckResultProto(ByteBuffer _bb) { return getRootAsJdoFileStatusWithCorruptCheckResultProto(_bb, new JdoFileStatusWithCorruptCheckResultProto()); }
  /**
   * Sets the caller's buffer to little-endian and reads the 4-byte root offset at its current
   * position; the table starts at that offset plus the position, so position 8 holding 12 gives a
   * table at 20.
   */
  public static JdoFileStatusWithCorruptCheckResultProto getRootAsJdoFileStatusWithCorruptCheckResultProto(ByteBuffer _bb, JdoFileStatusWithCorruptCheckResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileStatusWithCorruptCheckResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String file() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer fileAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer fileInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusResultProto fileAsJdoFileStatusResult() { return fileAsJdoFileStatusResult(new JdoFileStatusResultProto()); }
  /**
   * The slot holds a complete nested buffer whose first 4 bytes are its own root offset, so
   * __indirect on the vector's data start lands on the nested table inside the same outer buffer;
   * an absent slot gives null.
   */
  public JdoFileStatusResultProto fileAsJdoFileStatusResult(JdoFileStatusResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Vtable entry 6 is slot 1 (4 plus 2 per slot); an absent slot reads as false.
   */
  public boolean corrupt() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Only in-place writes are possible; because addCorrupt leaves out a false value, a table packed
   * with corrupt false has no slot here and this returns false without changing anything.
   */
  public boolean mutateCorrupt(boolean corrupt) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(corrupt?1:0)); return true; } else { return false; } }

  public static int createJdoFileStatusWithCorruptCheckResultProto(FlatBufferBuilder builder,
      int fileOffset,
      boolean corrupt) {
    builder.startTable(2);
    // The 4-byte offset goes in before the 1-byte flag to keep padding small; readers find each
    // field by slot index, not by call order.
    JdoFileStatusWithCorruptCheckResultProto.addFile(builder, fileOffset);
    JdoFileStatusWithCorruptCheckResultProto.addCorrupt(builder, corrupt);
    return JdoFileStatusWithCorruptCheckResultProto.endJdoFileStatusWithCorruptCheckResultProto(builder);
  }

  public static void startJdoFileStatusWithCorruptCheckResultProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default and leaves the slot out, which file() and
   * fileAsJdoFileStatusResult() read back as null.
   */
  public static void addFile(FlatBufferBuilder builder, int fileOffset) { builder.addOffset(0, fileOffset, 0); }
  public static void addCorrupt(FlatBufferBuilder builder, boolean corrupt) { builder.addBoolean(1, corrupt, false); }
  public static int endJdoFileStatusWithCorruptCheckResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileStatusWithCorruptCheckResultProto get(int j) { return get(new JdoFileStatusWithCorruptCheckResultProto(), j); }
    /**
     * Each element is a relative offset, followed with __indirect to reach the element's table.
     */
    public JdoFileStatusWithCorruptCheckResultProto get(JdoFileStatusWithCorruptCheckResultProto obj, int j) {  return obj.__assign(JdoFileStatusWithCorruptCheckResultProto.__indirect(__element(j), bb), bb); }
  }
  public JdoFileStatusWithCorruptCheckResult unpack() {
    JdoFileStatusWithCorruptCheckResult _o = new JdoFileStatusWithCorruptCheckResult();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileStatusWithCorruptCheckResult _o) {
    JdoFileStatusResult _oFile = (fileAsJdoFileStatusResult() != null ? fileAsJdoFileStatusResult().unpack() : null);
    _o.setFile(_oFile);
    boolean _oCorrupt = corrupt();
    _o.setCorrupt(_oCorrupt);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileStatusWithCorruptCheckResult _o) {
    // Returning 0 for null lets a parent store this as an absent field.
    if (_o == null) return 0;
    int _file = 0;
    if (_o.getFile() != null) {
      // Finishing the nested record in its own builder gives a standalone buffer with its own root
      // offset, the layout fileAsJdoFileStatusResult expects to find inside the vector.
      FlatBufferBuilder fileBuilder = FlatBufferBuilderFactory.getBuilder();
      int fileBuilderOffset = JdoFileStatusResultProto.pack(fileBuilder, _o.getFile());
      fileBuilder.finish(fileBuilderOffset);
      ByteBuffer fileBuffer = fileBuilder.dataBuffer();
      _file = builder.createString(fileBuffer);
    }
    return createJdoFileStatusWithCorruptCheckResultProto(
      builder,
      _file,
      _o.getCorrupt());
  }
}
