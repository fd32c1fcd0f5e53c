/*
 * Serialises JfsRemovePathRequest into a three-slot FlatBuffers table (path string, recursive
 * boolean, nested extra-options buffer) and reads it back. pack first writes the path string and a
 * separately finished JfsExtraOptionsList buffer. It then opens the table and adds all three
 * fields, copying the flag as a plain value. Reading starts with
 * getRootAsJfsRemovePathRequestProto, and unpackTo pulls each slot into a plain object, using null
 * or false for anything missing.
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
public final class JfsRemovePathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsRemovePathRequestProto getRootAsJfsRemovePathRequestProto(ByteBuffer _bb) { return getRootAsJfsRemovePathRequestProto(_bb, new JfsRemovePathRequestProto()); }
  /**
   * Changes the passed buffer's order to little-endian, then takes the int at the current position
   * as an offset from that position; for example, position 0 holding 12 gives a table at 12.
   */
  public static JfsRemovePathRequestProto getRootAsJfsRemovePathRequestProto(ByteBuffer _bb, JfsRemovePathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsRemovePathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 sits at vtable offset 6 and is stored as one byte. Any nonzero byte reads as true, and
   * a missing slot reads as false.
   */
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the byte exists. addRecursive leaves out the default false, so a
   * request built with false has no byte, and this returns false without changing anything.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector(o) is the start of the stored nested buffer; __indirect adds its leading root offset,
   * so obj sits on the nested table inside bb.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsRemovePathRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      int extraOptionsListOffset) {
    // The 4-byte offsets are added before the one-byte boolean. Each slot is fixed by its index,
    // so this order only shapes the byte layout, not what the readers return.
    builder.startTable(3);
    JfsRemovePathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsRemovePathRequestProto.addPath(builder, pathOffset);
    JfsRemovePathRequestProto.addRecursive(builder, recursive);
    return JfsRemovePathRequestProto.endJfsRemovePathRequestProto(builder);
  }

  public static void startJfsRemovePathRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * false equals the default and is not written, which is why recursive() must fall back to false.
   */
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsRemovePathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsRemovePathRequestProto get(int j) { return get(new JfsRemovePathRequestProto(), j); }
    /**
     * get(int) makes a new instance per element; this overload reuses obj.
     */
    public JfsRemovePathRequestProto get(JfsRemovePathRequestProto obj, int j) {  return obj.__assign(JfsRemovePathRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsRemovePathRequest unpack() {
    JfsRemovePathRequest _o = new JfsRemovePathRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsRemovePathRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // A missing options slot leaves null, not an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsRemovePathRequest _o) {
    // A null request packs to 0, the absent-offset value.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is finished in its own builder, so its root offset leads the bytes that
      // the typed reader later follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      // The finished bytes from dataBuffer are copied in as a byte string before the table opens,
      // since nothing can be created inside an open table.
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsRemovePathRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _extraOptionsList);
  }
}
