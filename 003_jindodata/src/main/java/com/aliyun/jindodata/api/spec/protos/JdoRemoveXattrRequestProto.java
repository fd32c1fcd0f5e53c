/*
 * Reads and writes the remove-extended-attribute request as a FlatBuffers table of six fields, and
 * converts it to and from the JdoRemoveXattrRequest holder. Reading starts at
 * getRootAsJdoRemoveXattrRequestProto, which places an accessor over a buffer; each accessor then
 * finds its field's slot and falls back to a default when the field is absent. pack first
 * serializes every string and the nested options list, then calls createJdoRemoveXattrRequestProto
 * to open, fill and close the table. unpack walks the accessors to fill a new holder.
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
public final class JdoRemoveXattrRequestProto extends Table {
  /**
   * Touches the runtime's version marker, so a runtime without it fails to link before any buffer
   * is read.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveXattrRequestProto getRootAsJdoRemoveXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoRemoveXattrRequestProto(_bb, new JdoRemoveXattrRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, and the order stays changed. It then reads the root
   * offset stored at the buffer's position and adds that position: position 8 with a stored offset
   * of 12 puts the table at 20.
   */
  public static JdoRemoveXattrRequestProto getRootAsJdoRemoveXattrRequestProto(ByteBuffer _bb, JdoRemoveXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots run 4, 6, 8, 10, 12, 14 for fields 0 to 5 (4 + 2 × index). __offset gives 0 when
   * a slot is absent, which maps to null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field is stored. A value equal to its default of 0 at build time
   * is normally left out, and then this returns false and changes nothing.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public boolean recursive() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  /**
   * The options list is kept as a byte vector that holds a separately finished buffer. This method
   * reads those raw bytes as a string, while the next methods read them as a table.
   */
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte vector, and __indirect follows the root offset at its
   * head, so the nested table is read in place over the same outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  public static int createJdoRemoveXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      boolean recursive,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields go in widest first, with the 1-byte flag last, which is the usual FlatBuffers order
    // and keeps padding small. Every offset must already exist in builder, because nothing can be
    // created while a table is open.
    builder.startTable(6);
    JdoRemoveXattrRequestProto.addTraceID(builder, traceIDOffset);
    JdoRemoveXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRemoveXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoRemoveXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JdoRemoveXattrRequestProto.addPath(builder, pathOffset);
    JdoRemoveXattrRequestProto.addRecursive(builder, recursive);
    return JdoRemoveXattrRequestProto.endJdoRemoveXattrRequestProto(builder);
  }

  public static void startJdoRemoveXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(5, traceIDOffset, 0); }
  public static int endJdoRemoveXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables. get follows the offset stored in element j, and the overload
   * taking obj reuses that object instead of allocating a new one.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveXattrRequestProto get(int j) { return get(new JdoRemoveXattrRequestProto(), j); }
    public JdoRemoveXattrRequestProto get(JdoRemoveXattrRequestProto obj, int j) {  return obj.__assign(JdoRemoveXattrRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveXattrRequest unpack() {
    JdoRemoveXattrRequest _o = new JdoRemoveXattrRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemoveXattrRequest _o){
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    // A null here means the field is absent, and it becomes a null list on the holder, not an
    // empty one.
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemoveXattrRequest _o) {
    // A null holder gives offset 0, which a table that contains it treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
        // Packs the options list into its own builder and finishes it, then copies its bytes into
        // this builder as a byte vector. extraOptionsListAsJdoExtraOptionsList reverses this when
        // reading.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRemoveXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _o.getRecursive(),
      _extraOptionsList,
      _traceID);
  }
}
