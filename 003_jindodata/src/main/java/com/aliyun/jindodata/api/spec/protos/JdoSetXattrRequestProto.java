/*
 * Reads and writes a FlatBuffers table for an Xattr request with six fields: path, an int
 * namespace, name, value, an embedded extra-options buffer and a trace id. Reading starts at
 * getRootAs, which binds an instance to a table position in a little-endian ByteBuffer; each
 * accessor then finds its field through the table's vtable. Writing goes through pack, which first
 * creates every string and the nested options buffer in the builder and then calls
 * createJdoSetXattrRequestProto to open, fill and close the table. unpack and unpackTo copy the
 * fields into a JdoSetXattrRequest object and recurse into the nested options.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetXattrRequestProto extends Table {
  /**
   * Calls a marker method on Constants, so this class fails to link against a runtime that lacks
   * that method instead of misreading data later.
   */
  public static void ValidateVersion() {  Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetXattrRequestProto getRootAsJdoSetXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoSetXattrRequestProto(_bb, new JdoSetXattrRequestProto()); }
  /**
   * The int at the buffer's position is the root table's offset relative to that position, so
   * position 100 with a stored 12 puts the table at 112. Setting little-endian order changes the
   * caller's buffer, and every read below depends on that order.
   */
  public static JdoSetXattrRequestProto getRootAsJdoSetXattrRequestProto(ByteBuffer _bb, JdoSetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this so a single instance can be re-pointed at many tables without allocating.
   */
  public JdoSetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable byte 4 is field slot 0, and each later slot adds 2, so 6 is slot 1 and 14 is slot 5.
   * __offset returns 0 when the slot is missing, which makes this return null rather than an empty
   * string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the string's UTF-8 bytes without decoding them, or null when the field is absent; the 1
   * is the element size in bytes.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * A missing field reads as 0, the same default that addXAttrNs passes to the builder.
   */
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only if the slot exists. The builder skips an int equal to its default 0
   * unless forced, so a request built with namespace 0 has no slot, and this then returns false
   * and changes nothing.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String xAttrValue() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrValueAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer xAttrValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  /**
   * The slot holds a byte vector containing a whole finished FlatBuffer, so this String view
   * decodes raw table bytes; the typed accessor below is the one that yields usable fields.
   */
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the start of the embedded bytes, and __indirect follows the root offset
   * stored there, so the nested table is read in place from the same ByteBuffer.
   */
  public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  public static int createJdoSetXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      int xAttrValueOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Every offset passed in must already exist in the builder, because nothing else can be
    // created between startTable and endTable.
    builder.startTable(6);
    // Fields go in from the last slot back to the first. Any offset of 0 equals the default and
    // leaves its slot empty, so readers see null.
    JdoSetXattrRequestProto.addTraceID(builder, traceIDOffset);
    JdoSetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetXattrRequestProto.addXAttrValue(builder, xAttrValueOffset);
    JdoSetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoSetXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JdoSetXattrRequestProto.addPath(builder, pathOffset);
    return JdoSetXattrRequestProto.endJdoSetXattrRequestProto(builder);
  }

  /**
   * For manual building, call start, then any add methods, then end; the first argument of each
   * add is the slot index that matches the vtable offsets read above.
   */
  public static void startJdoSetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addXAttrValue(FlatBufferBuilder builder, int xAttrValueOffset) { builder.addOffset(3, xAttrValueOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(5, traceIDOffset, 0); }
  /**
   * Returns the table's offset inside the builder; the bytes are readable only after finish, or
   * once the offset is stored in another table.
   */
  public static int endJdoSetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of offsets to these tables; get(j) follows the offset stored in element j to
   * its table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Allocates a new accessor on each call; the other overload reuses one inside loops.
     */
    public JdoSetXattrRequestProto get(int j) { return get(new JdoSetXattrRequestProto(), j); }
    public JdoSetXattrRequestProto get(JdoSetXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetXattrRequest unpack() {
    JdoSetXattrRequest _o = new JdoSetXattrRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings become null and an absent namespace becomes 0, so the unpacked object cannot
   * tell a missing namespace from an explicit 0.
   */
  public void unpackTo(JdoSetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    String _oXAttrValue = xAttrValue();
    _o.setXAttrValue(_oXAttrValue);
    // the nested extra options table is absent when it was packed as null
    com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoSetXattrRequest _o) {
    // A null object yields offset 0, which an enclosing table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _xAttrValue = _o.getXAttrValue() == null ? 0 : builder.createString(_o.getXAttrValue());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into a separate builder and finished, so they form a standalone
      // buffer whose bytes are then copied here as a byte vector, the form that
      // extraOptionsListAsJdoExtraOptionsList decodes.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // dataBuffer spans only the finished bytes, so the copied vector starts with the nested root
      // offset that __indirect later follows.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The last string is created here, before createJdoSetXattrRequestProto opens the table, as
    // the builder requires.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoSetXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _xAttrValue,
      _extraOptionsList,
      _traceID);
  }
}
