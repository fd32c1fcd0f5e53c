/*
 * Reads and writes one directory-listing request as a FlatBuffers table, with a path, paging
 * markers, a continuation token, a trace ID, several flags and a key limit. Readers wrap an
 * existing buffer and decode each field on demand from its vtable slot, returning null, false or 0
 * when the slot is absent. Writers call pack, which builds every string first and then opens,
 * fills and closes the table. The extra options travel as a complete nested flatbuffer stored as a
 * byte string. unpack turns the table back into a plain JdolistDirectoryIterativeRequest object.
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
   * Forces little-endian order, as FlatBuffers requires, then reads the 32-bit root offset at the
   * buffer's current position and adds that position to find the table start. The caller's buffer
   * is changed to little-endian as a side effect.
   */
  public static JdolistDirectoryIterativeRequestProto getRootAsJdolistDirectoryIterativeRequestProto(ByteBuffer _bb, JdolistDirectoryIterativeRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryIterativeRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each vtable slot is 4 + 2 × field index, so path (index 0) sits at slot 4 and traceID (index
   * 10) at slot 24. __offset returns 0 when the vtable has no entry, which is reported here as
   * null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * This only overwrites a value already stored in the buffer. If the builder left the field out,
   * for example because it equalled the default false, there is no byte to change and this returns
   * false.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive?1:0)); return true; } else { return false; } }
  public boolean isSummary() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsSummary(boolean isSummary) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(isSummary?1:0)); return true; } else { return false; } }
  /**
   * An absent field reads as 0, so a stored 0 and a missing limit cannot be told apart.
   */
  public int maxKeys() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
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
  public String continuationToken() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer continuationTokenAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer continuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  /**
   * The same bytes that extraOptionsListAsJdoExtraOptionsList decodes as a nested table are
   * returned here as a String. That String is only meaningful if the nested buffer happens to be
   * valid text.
   */
  public String extraOptionsList() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte data. __indirect follows the nested buffer's own root
   * offset from there, so the returned view shares this buffer rather than copying it.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(22); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }

  public static int createJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      boolean isSummary,
      int maxKeys,
      boolean iterative,
      int markerOffset,
      boolean versions,
      int versionIdMarkerOffset,
      int continuationTokenOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields are added with the 4-byte offsets and int first and the 1-byte booleans last, which
    // keeps alignment padding low. Every string offset passed in must already have been built,
    // because a table cannot be started while another object is open.
    builder.startTable(11);
    JdolistDirectoryIterativeRequestProto.addTraceID(builder, traceIDOffset);
    JdolistDirectoryIterativeRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdolistDirectoryIterativeRequestProto.addContinuationToken(builder, continuationTokenOffset);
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

  public static void startJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder) { builder.startTable(11); }

  /**
   * An offset of 0 equals the default, so a null string packed as 0 is left out of the table and
   * later reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }

  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) {
    builder.addBoolean(1, recursive, false);
  }

  public static void addIsSummary(FlatBufferBuilder builder, boolean isSummary) { builder.addBoolean(2, isSummary, false); }

  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(3, maxKeys, 0); }

  public static void addIterative(FlatBufferBuilder builder, boolean iterative) { builder.addBoolean(4, iterative, false); }

  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(5, markerOffset, 0); }

  public static void addVersions(FlatBufferBuilder builder, boolean versions) { builder.addBoolean(6, versions, false); }

  public static void addVersionIdMarker(FlatBufferBuilder builder, int versionIdMarkerOffset) {
    builder.addOffset(7, versionIdMarkerOffset, 0);
  }

  public static void addContinuationToken(FlatBufferBuilder builder, int continuationTokenOffset) {
    builder.addOffset(8, continuationTokenOffset, 0);
  }

  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
    builder.addOffset(9, extraOptionsListOffset, 0);
  }

  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) {
    builder.addOffset(10, traceIDOffset, 0);
  }

  /**
   * Returns the new table's offset within the builder. The caller still has to finish the builder
   * before the bytes can be read back with getRootAs.
   */
  public static int endJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * A typed view over a vector of offsets to these tables. __element(j) locates the j-th entry,
   * and __indirect follows it to the table it points at.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
      __reset(_vector, _element_size, _bb);
      return this;
    }

    public JdolistDirectoryIterativeRequestProto get(int j) {
      return get(new JdolistDirectoryIterativeRequestProto(), j);
    }

    /**
     * Reusing obj avoids an allocation for each element. Every call re-points the same instance,
     * so an earlier result is overwritten.
     */
    public JdolistDirectoryIterativeRequestProto get(JdolistDirectoryIterativeRequestProto obj, int j) {
      return obj.__assign(JdolistDirectoryIterativeRequestProto.__indirect(__element(j), bb), bb);
    }
  }

  public JdolistDirectoryIterativeRequest unpack() {
    JdolistDirectoryIterativeRequest _o = new JdolistDirectoryIterativeRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Copies each field through its accessor, so absent fields arrive as null, false or 0. Because
   * of that, a round trip turns an unset value into its default.
   */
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
    String _oContinuationToken = continuationToken();
    _o.setContinuationToken(_oContinuationToken);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The nested options are unpacked into their own object only when present. Otherwise the field
    // stays null.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JdolistDirectoryIterativeRequest _o) {
    // A null request yields offset 0, which adds nothing to the buffer.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _versionIdMarker = _o.getVersionIdMarker() == null ? 0 : builder.createString(_o.getVersionIdMarker());
    int _continuationToken = _o.getContinuationToken() == null ? 0 : builder.createString(_o.getContinuationToken());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
        // The extra options are serialized as a separate flatbuffer and stored as a byte string
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder,
            _o.getExtraOptionsList());
        // Finishing writes the nested buffer's root offset at its front. That lets
        // extraOptionsListAsJdoExtraOptionsList locate the table through __indirect after the
        // bytes are copied into the outer string.
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Like the other strings, the trace ID is created before
    // createJdolistDirectoryIterativeRequestProto opens the table. Creating it after the table
    // opens would break the builder's one-object-at-a-time rule.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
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
      _continuationToken,
      _extraOptionsList,
      _traceID);
  }
}
