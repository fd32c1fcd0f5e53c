/*
 * Reads and writes a capability query as a FlatBuffers table with an int cap, a path string and an
 * optional options list, and converts it to and from JdoHasCapOfRequest. The options are stored as
 * a separately finished buffer inside a byte string and read back in place as their own root. pack
 * creates the path and the nested buffer before createJdoHasCapOfRequestProto opens the table,
 * then writes cap directly as a scalar. Because cap's default is 0, a cap of 0 is not stored and
 * reads the same as a missing cap.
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
public final class JdoHasCapOfRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoHasCapOfRequestProto getRootAsJdoHasCapOfRequestProto(ByteBuffer _bb) { return getRootAsJdoHasCapOfRequestProto(_bb, new JdoHasCapOfRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset at the current position
   * to that position to locate the table.
   */
  public static JdoHasCapOfRequestProto getRootAsJdoHasCapOfRequestProto(ByteBuffer _bb, JdoHasCapOfRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoHasCapOfRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Reads the int in place at the slot's position. An absent slot yields the default 0.
   */
  public int cap() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites cap in the buffer only if the slot was physically stored. For a cap packed as 0,
   * and so omitted, it returns false and changes nothing, since there are no bytes to write into.
   */
  public boolean mutateCap(int cap) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, cap); return true; } else { return false; } }
  /**
   * Slots 1 and 2 are found at vtable offsets 6 and 8. An absent slot gives null.
   */
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns the nested options bytes decoded as a string. extraOptionsListAsJdoExtraOptionsList is
   * the reader that interprets them as a table.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) locates the first stored byte, and __indirect adds the root offset written there
   * to reach the options table inside the same buffer. The result is null when absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoHasCapOfRequestProto(FlatBufferBuilder builder,
      int cap,
      int pathOffset,
      int extraOptionsListOffset) {
    // The slots are cap 0, path 1 and options 2. The scalar is added last, but each add names its
    // slot, so order only affects layout.
    builder.startTable(3);
    JdoHasCapOfRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoHasCapOfRequestProto.addPath(builder, pathOffset);
    JdoHasCapOfRequestProto.addCap(builder, cap);
    return JdoHasCapOfRequestProto.endJdoHasCapOfRequestProto(builder);
  }

  public static void startJdoHasCapOfRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * addInt with default 0 skips writing unless defaults are forced, so cap 0 leaves slot 0 absent.
   */
  public static void addCap(FlatBufferBuilder builder, int cap) { builder.addInt(0, cap, 0); }
  /**
   * A 0 offset means no path or no options, and the slot is not written.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoHasCapOfRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoHasCapOfRequestProto get(int j) { return get(new JdoHasCapOfRequestProto(), j); }
    /**
     * Follows entry j's stored offset to a request table and reuses obj.
     */
    public JdoHasCapOfRequestProto get(JdoHasCapOfRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoHasCapOfRequest unpack() {
    JdoHasCapOfRequest _oJdoHasCapOfRequest = new JdoHasCapOfRequest();
    unpackTo(_oJdoHasCapOfRequest);
    return _oJdoHasCapOfRequest;
  }

  public void unpackTo(JdoHasCapOfRequest _oJdoHasCapOfRequest) {
    int _oCap = cap();
    // Always sets cap, so a missing slot becomes 0 in the holder.
    _oJdoHasCapOfRequest.setCap(_oCap);
    String _oPath = path();
    _oJdoHasCapOfRequest.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Unpacks the nested options only when slot 2 exists. Otherwise it sets null.
    _oJdoHasCapOfRequest.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoHasCapOfRequest _oJdoHasCapOfRequest) {
    // Returns 0 for a null holder, so a parent field with default 0 is omitted.
    if (_oJdoHasCapOfRequest == null) return 0;
    int _path = _oJdoHasCapOfRequest.getPath() == null ? 0 : builder.createString(_oJdoHasCapOfRequest.getPath());
    int _extraOptionsList = 0;
    if (_oJdoHasCapOfRequest.getExtraOptionsList() != null) {
      // Packs and finishes the options in their own builder, which gives a standalone buffer whose
      // leading root offset the typed reader follows. createString then copies those bytes into
      // builder.
      FlatBufferBuilder fbb_extraOptionsList = FlatBufferBuilderFactory.getBuilder();
      int offset_extraOptionsList = JdoExtraOptionsListProto.pack(fbb_extraOptionsList, _oJdoHasCapOfRequest.getExtraOptionsList());
      fbb_extraOptionsList.finish(offset_extraOptionsList);
      ByteBuffer bb_extraOptionsList = fbb_extraOptionsList.dataBuffer();
      _extraOptionsList = builder.createString(bb_extraOptionsList);
    }
    // cap needs no prior object because it is stored inline, so it is passed straight through.
    return createJdoHasCapOfRequestProto(
      builder,
      _oJdoHasCapOfRequest.getCap(),
      _path,
      _extraOptionsList);
  }
}
