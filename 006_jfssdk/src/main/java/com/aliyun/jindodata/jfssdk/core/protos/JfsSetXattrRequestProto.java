/*
 * Reads and writes a set-xattr request in FlatBuffers form: a path, an int namespace, attribute
 * name and value strings, and a nested extra-options message. getRootAsJfsSetXattrRequestProto
 * places an accessor over the buffer, and unpack copies the five fields into a JfsSetXattrRequest.
 * pack writes the three strings and the nested message before createJfsSetXattrRequestProto opens
 * a five-slot table and fills it. Absent strings read as null and an absent namespace reads as 0.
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
public final class JfsSetXattrRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetXattrRequestProto getRootAsJfsSetXattrRequestProto(ByteBuffer _bb) { return getRootAsJfsSetXattrRequestProto(_bb, new JfsSetXattrRequestProto()); }
  /**
   * The int at the buffer's position is the root table offset relative to that position. The
   * buffer is switched to little-endian order as a side effect.
   */
  public static JfsSetXattrRequestProto getRootAsJfsSetXattrRequestProto(ByteBuffer _bb, JfsSetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Reads slot 1 at vtable offset 6 (4 + 2 × 1). A namespace of 0 is never stored, so it and an
   * unset namespace both give 0.
   */
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Succeeds only when a nonzero namespace was packed; otherwise the field has no bytes to
   * overwrite and false is returned.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Decoded as a UTF-8 string; pack creates it with createString, so the value round-trips as
   * text.
   */
  public String xAttrValue() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrValueAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer xAttrValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The field's bytes are a separately finished buffer; __vector finds them and __indirect follows
   * their root offset to the nested table.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      int xAttrValueOffset,
      int extraOptionsListOffset) {
    // Five slots, one per field. The order of the add calls below does not change which slot each
    // value lands in.
    builder.startTable(5);
    JfsSetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetXattrRequestProto.addXAttrValue(builder, xAttrValueOffset);
    JfsSetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JfsSetXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JfsSetXattrRequestProto.addPath(builder, pathOffset);
    return JfsSetXattrRequestProto.endJfsSetXattrRequestProto(builder);
  }

  public static void startJfsSetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addXAttrValue(FlatBufferBuilder builder, int xAttrValueOffset) { builder.addOffset(3, xAttrValueOffset, 0); }
  /**
   * Slot 4 maps to vtable offset 12, which is where extraOptionsList() reads.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJfsSetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetXattrRequestProto get(int j) { return get(new JfsSetXattrRequestProto(), j); }
    /**
     * Element j holds an offset; __indirect resolves it to the table position handed to the
     * accessor.
     */
    public JfsSetXattrRequestProto get(JfsSetXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsSetXattrRequest unpack() {
    JfsSetXattrRequest _o = new JfsSetXattrRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsSetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    String _oXAttrValue = xAttrValue();
    _o.setXAttrValue(_oXAttrValue);
    // Each call to the nested accessor allocates a new reader; a missing field gives null.
    _o.setExtraOptionsList(extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsSetXattrRequest _o) {
    if (_o == null) return 0;
    // Null strings become offset 0, so the matching slot is left out and reads back as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _xAttrValue = _o.getXAttrValue() == null ? 0 : builder.createString(_o.getXAttrValue());
    int _extraOptionsList = 0;
    if (null != _o.getExtraOptionsList()) {
      // The nested message is finished in its own builder and copied in as bytes, the form
      // extraOptionsListAsJfsExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Called only after every child object exists, since the builder cannot create strings while a
    // table is open.
    return createJfsSetXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _xAttrValue,
      _extraOptionsList);
  }
}
