/*
 * Reads and writes a request table with three optional fields: a path string, an xattr name string
 * and an extra-options list. The extra-options list is stored as a byte vector that holds its own
 * finished nested buffer. getRootAsJdoGetXattrRequestProto places a view on the root table, and
 * the accessors read fields in place, giving null when a field is absent. pack writes a
 * JdoGetXattrRequest into a builder. It creates both strings and the nested buffer first and only
 * then opens the table, while unpack rebuilds the object through unpackTo.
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
public final class JdoGetXattrRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrRequestProto getRootAsJdoGetXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoGetXattrRequestProto(_bb, new JdoGetXattrRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer. The table lies at the current position plus
   * the root offset stored there.
   */
  public static JdoGetXattrRequestProto getRootAsJdoGetXattrRequestProto(ByteBuffer _bb, JdoGetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field slots 0, 1 and 2 sit at vtable offsets 4, 6 and 8. These match the slot numbers used by
   * addPath, addXAttrName and addExtraOptionsList.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String xAttrName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The bytes at slot 2 begin with the nested buffer's root offset, and __indirect follows it from
   * the start of the vector. The options table is therefore read where it lies inside this buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNameOffset,
      int extraOptionsListOffset) {
    // Fields are added in reverse slot order. Each add names its own slot, so the order does not
    // change where a reader finds a field.
    builder.startTable(3);
    JdoGetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoGetXattrRequestProto.addPath(builder, pathOffset);
    return JdoGetXattrRequestProto.endJdoGetXattrRequestProto(builder);
  }

  public static void startJdoGetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(1, xAttrNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoGetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrRequestProto get(int j) { return get(new JdoGetXattrRequestProto(), j); }
    /**
     * Follows the stored offset of element j. obj is reused to avoid allocating one view per
     * element.
     */
    public JdoGetXattrRequestProto get(JdoGetXattrRequestProto obj, int j) {  return obj.__assign(JdoGetXattrRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrRequest unpack() {
    JdoGetXattrRequest _o = new JdoGetXattrRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    // An absent options field stays null on the target, and a present one is unpacked recursively.
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrRequest _o) {
    // A null request gives 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    // Null strings map to offset 0, and addOffset with default 0 then leaves that slot out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed and finished in a separate builder. Its bytes are then copied
      // into this builder as a byte vector, which must happen before the table is started.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetXattrRequestProto(
      builder,
      _path,
      _xAttrName,
      _extraOptionsList);
  }
}
