/*
 * Reads and writes a FlatBuffers table with three strings, three 64-bit integers, a nested
 * extra-options buffer and a trace string. getRootAsJdoMpuCopyPartRequestProto or Vector.get
 * points the shared Table state (bb, bb_pos) at a position in a ByteBuffer. Each accessor then
 * looks up its vtable slot and returns null or 0 when that slot is absent. To write, every string
 * and nested buffer must be created first, then createJdoMpuCopyPartRequestProto or the
 * start/add/end sequence runs on the same builder. pack and unpack/unpackTo convert between this
 * view and the mutable JdoMpuCopyPartRequest object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoMpuCopyPartRequestProto extends Table {
  /**
   * Touches the version marker in Constants, so this table code only links against an fb runtime
   * that declares FLATBUFFERS_2_0_0.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCopyPartRequestProto getRootAsJdoMpuCopyPartRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuCopyPartRequestProto(_bb, new JdoMpuCopyPartRequestProto()); }
  /**
   * Sets the caller's own buffer to little-endian, then reads the root uoffset at the buffer's
   * current position and adds that position to find the table; for example, position 0 holding 12
   * places the table at byte 12.
   */
  public static JdoMpuCopyPartRequestProto getRootAsJdoMpuCopyPartRequestProto(ByteBuffer _bb, JdoMpuCopyPartRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Rebinds this reader to the table at absolute position _i, so one instance can be reused across
   * many tables without allocating.
   */
  public JdoMpuCopyPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8 and so on map to the slots 0, 1, 2 used by the add methods (4 + 2 ×
   * slot); __offset yields 0 when the slot is missing, so an unset string reads as null.
   */
  public String srcPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the undecoded UTF-8 bytes of srcPath, or null when absent; the 1 is the element size
   * in bytes.
   */
  public ByteBuffer srcPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Reuses the caller-supplied buffer to frame the srcPath bytes instead of creating a new view.
   */
  public ByteBuffer srcPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String destPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer destPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer destPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String uploadId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * addPartNum never writes a partNum of 0 because it equals the default, so that value reads back
   * as 0L through the missing-slot branch.
   */
  public long partNum() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Overwrites the long in place only if the slot has storage; a field left at 0 when built has
   * none, so this returns false and changes nothing.
   */
  public boolean mutatePartNum(long partNum) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, partNum); return true; } else { return false; } }
  public long startValue() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateStartValue(long startValue) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, startValue); return true; } else { return false; } }
  public long endValue() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateEndValue(long endValue) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, endValue); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options slot holds a byte vector containing a separately finished FlatBuffer: __vector
   * gives its first byte, and __indirect follows that nested buffer's root offset to its table,
   * read over the same bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(16); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }

  /**
   * Every offset argument must already exist in builder, because strings and vectors cannot be
   * created while a table is open.
   */
  public static int createJdoMpuCopyPartRequestProto(FlatBufferBuilder builder,
      int srcPathOffset,
      int destPathOffset,
      int uploadIdOffset,
      long partNum,
      long startValue,
      long endValue,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Eight slots, matching slots 0 to 7 used by the add methods.
    builder.startTable(8);
    // The three 8-byte fields go in before the 4-byte offsets so that larger values are laid down
    // first and need less padding; readers find each field by its slot number, not by this order.
    JdoMpuCopyPartRequestProto.addEndValue(builder, endValue);
    JdoMpuCopyPartRequestProto.addStartValue(builder, startValue);
    JdoMpuCopyPartRequestProto.addPartNum(builder, partNum);
    JdoMpuCopyPartRequestProto.addTraceID(builder, traceIDOffset);
    JdoMpuCopyPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuCopyPartRequestProto.addUploadId(builder, uploadIdOffset);
    JdoMpuCopyPartRequestProto.addDestPath(builder, destPathOffset);
    JdoMpuCopyPartRequestProto.addSrcPath(builder, srcPathOffset);
    return JdoMpuCopyPartRequestProto.endJdoMpuCopyPartRequestProto(builder);
  }

  public static void startJdoMpuCopyPartRequestProto(FlatBufferBuilder builder) { builder.startTable(8); }
  /**
   * An offset of 0 equals the default and is skipped, which is how a null string from pack ends up
   * absent.
   */
  public static void addSrcPath(FlatBufferBuilder builder, int srcPathOffset) { builder.addOffset(0, srcPathOffset, 0); }
  public static void addDestPath(FlatBufferBuilder builder, int destPathOffset) { builder.addOffset(1, destPathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(2, uploadIdOffset, 0); }
  public static void addPartNum(FlatBufferBuilder builder, long partNum) { builder.addLong(3, partNum, 0L); }
  public static void addStartValue(FlatBufferBuilder builder, long startValue) { builder.addLong(4, startValue, 0L); }
  public static void addEndValue(FlatBufferBuilder builder, long endValue) { builder.addLong(5, endValue, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(6, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(7, traceIDOffset, 0); }
  /**
   * Closes the table opened by startTable, writes its vtable and returns the table offset for use
   * as a root or as another table's field.
   */
  public static int endJdoMpuCopyPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCopyPartRequestProto get(int j) { return get(new JdoMpuCopyPartRequestProto(), j); }
    /**
     * __element(j) locates the j-th offset in the vector and __indirect resolves it to a table
     * position; passing obj lets a loop reuse one reader.
     */
    public JdoMpuCopyPartRequestProto get(JdoMpuCopyPartRequestProto obj, int j) {  return obj.__assign(JdoMpuCopyPartRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoMpuCopyPartRequest unpack() {
    JdoMpuCopyPartRequest _o = new JdoMpuCopyPartRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites every field of _o: absent strings and absent options become null, and absent longs
   * become 0.
   */
  public void unpackTo(JdoMpuCopyPartRequest _o) {
    String _oSrcPath = srcPath();
    _o.setSrcPath(_oSrcPath);
    String _oDestPath = destPath();
    _o.setDestPath(_oDestPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    long _oPartNum = partNum();
    _o.setPartNum(_oPartNum);
    long _oStartValue = startValue();
    _o.setStartValue(_oStartValue);
    long _oEndValue = endValue();
    _o.setEndValue(_oEndValue);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The nested view becomes its own plain object through JdoExtraOptionsListProto.unpack.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  /**
   * Returns 0 for a null object, the value that the add methods treat as absent, so a parent table
   * simply omits the field.
   */
  public static int pack(FlatBufferBuilder builder, JdoMpuCopyPartRequest _o) {
    if (_o == null) return 0;
    // All strings and the nested buffer are created here, before createJdoMpuCopyPartRequestProto
    // opens the table.
    int _srcPath = _o.getSrcPath() == null ? 0 : builder.createString(_o.getSrcPath());
    int _destPath = _o.getDestPath() == null ? 0 : builder.createString(_o.getDestPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into a separate builder and finished, so they form a standalone
      // buffer with their own root offset, which extraOptionsListAsJdoExtraOptionsList later
      // follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied into builder as a byte vector and referenced from slot 6.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoMpuCopyPartRequestProto(
      builder,
      _srcPath,
      _destPath,
      _uploadId,
      _o.getPartNum(),
      _o.getStartValue(),
      _o.getEndValue(),
      _extraOptionsList,
      _traceID);
  }
}
