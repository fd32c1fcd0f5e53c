/*
 * Converts a remove-xattr request between a FlatBuffers table and the plain JdoRemoveXattrRequest.
 * The table has four slots: a path string, an attribute name string, a recursive boolean and extra
 * options. The options are stored as the bytes of a separately finished nested buffer. Readers
 * bind a view to a little-endian buffer and decode each field on access, and a missing field falls
 * back to null or false. Writers must create both strings and the nested options bytes before the
 * table is opened, then add the fields and end the table, which is the order pack uses.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * JdoRemoveXattrRequest
 */
@SuppressWarnings("unused")
public final class JdoRemoveXattrRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveXattrRequestProto getRootAsJdoRemoveXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoRemoveXattrRequestProto(_bb, new JdoRemoveXattrRequestProto()); }
  /**
   * The table sits at the current buffer position plus the uoffset stored there. The caller's
   * buffer is switched to little-endian.
   */
  public static JdoRemoveXattrRequestProto getRootAsJdoRemoveXattrRequestProto(ByteBuffer _bb, JdoRemoveXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable offset 6 is slot 1 (addXAttrName). The rule is 4 plus 2 times the slot.
   */
  public String xAttrName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Stored as one byte, and any nonzero byte is true. An absent slot (offset 8, slot 2) reads as
   * false.
   */
  public boolean recursive() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Overwrites the byte in place only when the slot exists. Because false is the default and is
   * usually omitted, a request built with recursive false has no slot, and this returns false
   * without changing anything.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the vector start of slot 3 to the root offset of the embedded buffer, giving a view of
   * the nested options table. It returns null when the slot is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRemoveXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNameOffset,
      boolean recursive,
      int extraOptionsListOffset) {
    // Slots are fixed by the numbers in the add calls, not by call order. Here the 4-byte offsets
    // are added before the 1-byte boolean.
    builder.startTable(4);
    addExtraOptionsList(builder, extraOptionsListOffset);
    addXAttrName(builder, xAttrNameOffset);
    addPath(builder, pathOffset);
    addRecursive(builder, recursive);
    return endJdoRemoveXattrRequestProto(builder);
  }

  public static void startJdoRemoveXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(1, xAttrNameOffset, 0); }
  /**
   * When recursive equals the default false, the builder skips the field unless it is set to force
   * defaults.
   */
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(2, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoRemoveXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveXattrRequestProto get(int j) { return get(new JdoRemoveXattrRequestProto(), j); }
    public JdoRemoveXattrRequestProto get(JdoRemoveXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRemoveXattrRequest unpack() {
    JdoRemoveXattrRequest _o = new JdoRemoveXattrRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options slot becomes null in the plain object, not an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveXattrRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // Both strings are created before the table is started, because nothing else can be built
    // while a table is open. A null name becomes offset 0 and is omitted.
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options get their own builder and are finished there, which gives a standalone buffer
      // whose bytes can be embedded.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied into the outer builder as a byte vector, and readers open it
      // again with extraOptionsListAsJdoExtraOptionsList.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRemoveXattrRequestProto(
      builder,
      _path,
      _xAttrName,
      _o.getRecursive(),
      _extraOptionsList);
  }
}
