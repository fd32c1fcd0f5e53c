/*
 * Encodes and decodes the get-xattr request as a FlatBuffers table with four slots: path, integer
 * namespace, attribute name, and an extra-options list embedded as a separately finished buffer.
 * pack first creates both strings and the nested options bytes, then opens the table and adds all
 * four fields in reverse slot order. unpack reads each accessor and fills a JfsGetXattrRequest,
 * recursing into the options list when it is present. Accessors read straight from the received
 * buffer, so that buffer must remain valid while they are in use.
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
public final class JfsGetXattrRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetXattrRequestProto getRootAsJfsGetXattrRequestProto(ByteBuffer _bb) { return getRootAsJfsGetXattrRequestProto(_bb, new JfsGetXattrRequestProto()); }
  /**
   * Sets little-endian order and adds the int stored at the buffer position to that position to
   * reach the root table.
   */
  public static JfsGetXattrRequestProto getRootAsJfsGetXattrRequestProto(ByteBuffer _bb, JfsGetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 is at vtable offset 6; an absent field yields 0, matching the builder default.
   */
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the stored int in place and returns true; when the field was never written, as
   * happens when it was packed as 0, there is no slot to write into and it returns false.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Slot 3 (vtable offset 10) holds the nested options buffer as bytes; this view returns those
   * bytes as a string.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector finds the embedded bytes and __indirect follows the inner buffer's root offset, so
   * obj reads the options table inside this buffer.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      int extraOptionsListOffset) {
    // All four slots are offsets or 4-byte ints, and values equal to the default 0 are skipped, so
    // null strings, a null options list or a zero namespace leave their fields out.
    builder.startTable(4);
    JfsGetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JfsGetXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JfsGetXattrRequestProto.addPath(builder, pathOffset);
    return JfsGetXattrRequestProto.endJfsGetXattrRequestProto(builder);
  }

  public static void startJfsGetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsGetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetXattrRequestProto get(int j) { return get(new JfsGetXattrRequestProto(), j); }
    public JfsGetXattrRequestProto get(JfsGetXattrRequestProto obj, int j) {  return obj.__assign(JfsGetXattrRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsGetXattrRequest unpack() {
    JfsGetXattrRequest _o = new JfsGetXattrRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetXattrRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // Strings are created before createJfsGetXattrRequestProto opens the table, because the
    // builder rejects new objects while a table is in progress.
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      // The options are finished as their own root so the embedded copy carries the root offset
      // that extraOptionsListAsJfsExtraOptionsList follows.
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsGetXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _extraOptionsList);
  }
}
