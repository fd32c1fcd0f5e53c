/*
 * Reads and writes a FlatBuffers table for one file block, made of two 64-bit numbers and two
 * vectors of strings. A reader is placed on a table by getRootAsJfsFileBlockInfoProto or
 * Vector.get, then reads each field through its vtable slot; absent fields read as 0, 0 or null.
 * To write, pack first creates every string and both vectors, then opens the table, adds the four
 * fields and ends it. unpack copies all fields back into a new JfsFileBlockInfo.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One block of a file: its byte range and the hosts (and host:port names) holding it.
 */
@SuppressWarnings("unused")
public final class JfsFileBlockInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileBlockInfoProto getRootAsJfsFileBlockInfoProto(ByteBuffer _bb) { return getRootAsJfsFileBlockInfoProto(_bb, new JfsFileBlockInfoProto()); }
  /**
   * Sets the caller's buffer to little-endian, and it stays that way after the call; the buffer's
   * position is not moved. The table is found by adding the int stored at the current position to
   * that position, so position 0 holding 12 puts the table at 12.
   */
  public static JfsFileBlockInfoProto getRootAsJfsFileBlockInfoProto(ByteBuffer _bb, JfsFileBlockInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileBlockInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4 and 6 are slots 0 and 1. A missing slot gives 0, which is also the default
   * the writer skips, so an explicit 0 and an absent field read the same.
   */
  public long offset() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long length() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Each element is a 4-byte offset to a string, so element j sits j * 4 bytes past the vector's
   * data. j must be below hostsLength(); no range check is made here.
   */
  public String hosts(int j) { int o = __offset(8); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int hostsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public StringVector hostsVector() { return hostsVector(new StringVector()); }
  /**
   * Returns null when the field is absent, while hostsLength returns 0 in the same case.
   */
  public StringVector hostsVector(StringVector obj) { int o = __offset(8); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  /**
   * Same layout as hosts, but in vtable slot 3 (offset 10).
   */
  public String names(int j) { int o = __offset(10); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int namesLength() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
  public StringVector namesVector() { return namesVector(new StringVector()); }
  public StringVector namesVector(StringVector obj) { int o = __offset(10); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsFileBlockInfoProto(FlatBufferBuilder builder,
      long offset,
      long length,
      int hostsOffset,
      int namesOffset) {
    // Adds the two longs first and the two 4-byte offsets after them, which keeps alignment
    // padding small. Slots 0 to 3 fit the count 4.
    builder.startTable(4);
    JfsFileBlockInfoProto.addLength(builder, length);
    JfsFileBlockInfoProto.addOffset(builder, offset);
    JfsFileBlockInfoProto.addNames(builder, namesOffset);
    JfsFileBlockInfoProto.addHosts(builder, hostsOffset);
    return JfsFileBlockInfoProto.endJfsFileBlockInfoProto(builder);
  }

  public static void startJfsFileBlockInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addOffset(FlatBufferBuilder builder, long offset) { builder.addLong(0, offset, 0L); }
  public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(1, length, 0L); }
  public static void addHosts(FlatBufferBuilder builder, int hostsOffset) { builder.addOffset(2, hostsOffset, 0); }
  /**
   * Pushes elements from last to first because the builder writes backwards, so data[0] comes
   * first in the finished vector. Each entry must be a string offset already created in this
   * builder.
   */
  public static int createHostsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Opens a vector of numElems 4-byte offsets. The caller must then add the offsets in reverse
   * order and call builder.endVector() itself.
   */
  public static void startHostsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addNames(FlatBufferBuilder builder, int namesOffset) { builder.addOffset(3, namesOffset, 0); }
  public static int createNamesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startNamesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsFileBlockInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileBlockInfoProto get(int j) { return get(new JfsFileBlockInfoProto(), j); }
    /**
     * Elements of a table vector are offsets, so __indirect follows element j to the table it
     * points at.
     */
    public JfsFileBlockInfoProto get(JfsFileBlockInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileBlockInfo unpack() {
    JfsFileBlockInfo _o = new JfsFileBlockInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites every property of _o. An absent vector becomes an empty array rather than null, so
   * a null array given to pack comes back with length 0.
   */
  public void unpackTo(JfsFileBlockInfo _o) {
    long _oOffset = offset();
    _o.setOffset(_oOffset);
    long _oLength = length();
    _o.setLength(_oLength);
    String[] _oHosts = new String[hostsLength()];
    for (int _j = 0; _j < hostsLength(); ++_j) { _oHosts[_j] = hosts(_j); }
    _o.setHosts(_oHosts);
    String[] _oNames = new String[namesLength()];
    for (int _j = 0; _j < namesLength(); ++_j) { _oNames[_j] = names(_j); }
    _o.setNames(_oNames);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileBlockInfo _o) {
    // Returning 0 tells the caller that no table was written.
    if (_o == null) return 0;
    int _hosts = 0;
    if (_o.getHosts() != null) {
      int[] __hosts = new int[_o.getHosts().length];
      int _j = 0;
      // Every string is created before the vector starts, because nothing else can be built while
      // a vector is open.
      for (String _e : _o.getHosts()) { __hosts[_j] = builder.createString(_e); _j++;}
      _hosts = createHostsVector(builder, __hosts);
    }
    int _names = 0;
    if (_o.getNames() != null) {
      int[] __names = new int[_o.getNames().length];
      int _j = 0;
      for (String _e : _o.getNames()) { __names[_j] = builder.createString(_e); _j++;}
      _names = createNamesVector(builder, __names);
    }
    // A null array leaves its offset at 0, which addHosts or addNames skip as the default, so the
    // field is absent. An empty array instead writes a vector of length 0.
    return createJfsFileBlockInfoProto(
      builder,
      _o.getOffset(),
      _o.getLength(),
      _hosts,
      _names);
  }
}
