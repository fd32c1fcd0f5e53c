/*
 * Reads and writes the request for an iterative directory listing as a table of nine slots: a
 * path, four booleans, a key limit, two marker strings and a nested extra-options buffer. Readers
 * wrap a ByteBuffer with getRootAsJdolistDirectoryIterativeRequestProto, and each accessor finds
 * its slot through the vtable, returning null, false or 0 when the slot is absent. pack first
 * creates every string and the nested extra-options buffer, then calls
 * createJdolistDirectoryIterativeRequestProto, which opens the table, adds the fields and closes
 * it. unpack and unpackTo copy every slot into a JdolistDirectoryIterativeRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdolistDirectoryIterativeRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryIterativeRequestProto getRootAsJdolistDirectoryIterativeRequestProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryIterativeRequestProto(_bb, new JdolistDirectoryIterativeRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the 32-bit root offset at the current
   * position to that position to find the table.
   */
  public static JdolistDirectoryIterativeRequestProto getRootAsJdolistDirectoryIterativeRequestProto(ByteBuffer _bb, JdolistDirectoryIterativeRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryIterativeRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot i sits at vtable offset 4 + 2*i, so path (slot 0) is at 4 and extraOptionsList (slot 8)
   * at 20.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the path bytes as a buffer view without decoding them, or null when absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Changes the stored byte only when recursive was written; false is not written by default, so
   * after building with false this returns false and the buffer is unchanged.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive?1:0)); return true; } else { return false; } }
  public boolean isSummary() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsSummary(boolean isSummary) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(isSummary?1:0)); return true; } else { return false; } }
  /**
   * Absent reads as 0, and the builder by default omits maxKeys when it equals 0, so 0 and absent
   * read the same.
   */
  public int maxKeys() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the stored int in place; returns false without writing when the slot is absent, as
   * after packing maxKeys 0.
   */
  public boolean mutateMaxKeys(int maxKeys) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, maxKeys); return true; } else { return false; } }
  public boolean iterative() { int o = __offset(12); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIterative(boolean iterative) { int o = __offset(12); if (o != 0) { bb.put(o + bb_pos, (byte)(iterative?1:0)); return true; } else { return false; } }
  public String marker() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public boolean versions() { int o = __offset(16); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateVersions(boolean versions) { int o = __offset(16); if (o != 0) { bb.put(o + bb_pos, (byte)(versions?1:0)); return true; } else { return false; } }
  public String versionIdMarker() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer versionIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }
  /**
   * The slot holds the bytes of a separately finished extra-options buffer, so this String is
   * those bytes decoded as text; the typed reader is extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Adds the nested buffer's root offset, stored at the start of the embedded bytes, to their
   * address and reads the table in place; null when absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(20); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Offsets must come from this builder and be created before this call; an offset of 0 leaves
   * that slot absent.
   */
  public static int createJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      boolean isSummary,
      int maxKeys,
      boolean iterative,
      int markerOffset,
      boolean versions,
      int versionIdMarkerOffset,
      int extraOptionsListOffset) {
    // The four 4-byte offsets and the int are added before the 1-byte booleans so the builder pads
    // less; slot numbers are fixed inside each add method, not by this order.
    builder.startTable(9);
    JdolistDirectoryIterativeRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdolistDirectoryIterativeRequestProto.addVersionIdMarker(builder, versionIdMarkerOffset);
    JdolistDirectoryIterativeRequestProto.addMarker(builder, markerOffset);
    JdolistDirectoryIterativeRequestProto.addMaxKeys(builder, maxKeys);
    JdolistDirectoryIterativeRequestProto.addPath(builder, pathOffset);
    JdolistDirectoryIterativeRequestProto.addVersions(builder, versions);
    JdolistDirectoryIterativeRequestProto.addIterative(builder, iterative);
    JdolistDirectoryIterativeRequestProto.addIsSummary(builder, isSummary);
    JdolistDirectoryIterativeRequestProto.addRecursive(builder, recursive);
    return JdolistDirectoryIterativeRequestProto.endJdolistDirectoryIterativeRequestProto(builder);
  }

  /**
   * Opens a nine-slot table for use with the add methods and
   * endJdolistDirectoryIterativeRequestProto, after all strings and nested buffers exist.
   */
  public static void startJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder) { builder.startTable(9); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static void addIsSummary(FlatBufferBuilder builder, boolean isSummary) { builder.addBoolean(2, isSummary, false); }
  /**
   * Like the boolean adds, passing the default 0 stores nothing by default, which is why
   * mutateMaxKeys can then return false.
   */
  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(3, maxKeys, 0); }
  public static void addIterative(FlatBufferBuilder builder, boolean iterative) { builder.addBoolean(4, iterative, false); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(5, markerOffset, 0); }
  public static void addVersions(FlatBufferBuilder builder, boolean versions) { builder.addBoolean(6, versions, false); }
  public static void addVersionIdMarker(FlatBufferBuilder builder, int versionIdMarkerOffset) { builder.addOffset(7, versionIdMarkerOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(8, extraOptionsListOffset, 0); }
  public static int endJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of offsets to these tables; get(j) follows element j's offset, and the obj
   * overload reuses a wrapper instead of allocating one.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryIterativeRequestProto get(int j) { return get(new JdolistDirectoryIterativeRequestProto(), j); }
    public JdolistDirectoryIterativeRequestProto get(JdolistDirectoryIterativeRequestProto obj, int j) {  return obj.__assign(JdolistDirectoryIterativeRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdolistDirectoryIterativeRequest unpack() {
    JdolistDirectoryIterativeRequest _o = new JdolistDirectoryIterativeRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdolistDirectoryIterativeRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    boolean _oIsSummary = isSummary();
    _o.setIsSummary(_oIsSummary);
    int _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    boolean _oIterative = iterative();
    _o.setIterative(_oIterative);
    String _oMarker = marker();
    _o.setMarker(_oMarker);
    boolean _oVersions = versions();
    _o.setVersions(_oVersions);
    String _oVersionIdMarker = versionIdMarker();
    _o.setVersionIdMarker(_oVersionIdMarker);
    // Null when the slot is absent, otherwise the nested table unpacked into its own object.
    _o.setExtraOptionsList((extraOptionsListAsJdoExtraOptionsList() == null) ? null : extraOptionsListAsJdoExtraOptionsList().unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryIterativeRequest _o) {
    // A null request packs to 0, meaning no table.
    if (_o == null) return 0;
    // Null strings become offset 0 and leave their slots absent, so they unpack as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _versionIdMarker = _o.getVersionIdMarker() == null ? 0 : builder.createString(_o.getVersionIdMarker());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
        // Extra options get their own builder and are finished there, giving the embedded bytes
        // the root offset that extraOptionsListAsJdoExtraOptionsList follows when reading back.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // All offsets now exist, so the table can be opened; booleans and maxKeys come straight from
    // the object.
    return createJdolistDirectoryIterativeRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _o.getIsSummary(),
      _o.getMaxKeys(),
      _o.getIterative(),
      _marker,
      _o.getVersions(),
      _versionIdMarker,
      _extraOptionsList);
  }
}
