/*
 * Encodes a list of extended-attribute entries into a FlatBuffer and reads it back. pack turns
 * each JfsFileXattr into its own table through JfsFileXattrProto.pack, collects those offsets into
 * a vector, then writes a table that points at it. unpackTo reads the vector length and rebuilds a
 * JfsFileXattr array by unpacking each element in order.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * View over a one-field table whose slot 0 holds a vector of JfsFileXattrProto tables.
 */
@SuppressWarnings("unused")
public final class JfsFileXattrListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileXattrListProto getRootAsJfsFileXattrListProto(ByteBuffer _bb) { return getRootAsJfsFileXattrListProto(_bb, new JfsFileXattrListProto()); }
  public static JfsFileXattrListProto getRootAsJfsFileXattrListProto(ByteBuffer _bb, JfsFileXattrListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileXattrListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsFileXattrProto FileXattrs(int j) { return FileXattrs(new JfsFileXattrProto(), j); }
  /**
   * Element j is found at the vector's data start plus j * 4, since each element is a 4-byte
   * offset; j must lie between 0 and FileXattrsLength() - 1.
   */
  public JfsFileXattrProto FileXattrs(JfsFileXattrProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int FileXattrsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsFileXattrProto.Vector FileXattrsVector() { return FileXattrsVector(new JfsFileXattrProto.Vector()); }
  public JfsFileXattrProto.Vector FileXattrsVector(JfsFileXattrProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsFileXattrListProto(FlatBufferBuilder builder,
      int FileXattrsOffset) {
    builder.startTable(1);
    JfsFileXattrListProto.addFileXattrs(builder, FileXattrsOffset);
    return JfsFileXattrListProto.endJfsFileXattrListProto(builder);
  }

  public static void startJfsFileXattrListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addFileXattrs(FlatBufferBuilder builder, int FileXattrsOffset) { builder.addOffset(0, FileXattrsOffset, 0); }
  /**
   * Offsets are pushed from the end because the builder writes back to front. With data {x, y} it
   * adds y then x, so x reads back as element 0.
   */
  public static int createFileXattrsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startFileXattrsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsFileXattrListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileXattrListProto get(int j) { return get(new JfsFileXattrListProto(), j); }
    public JfsFileXattrListProto get(JfsFileXattrListProto obj, int j) {  return obj.__assign(JfsFileXattrListProto.__indirect(__element(j), bb), bb); }
  }

  public JfsFileXattrList unpack() {
    JfsFileXattrList _o = new JfsFileXattrList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsFileXattrList _o) {
    // When slot 0 is absent the length is 0, so the result is an empty array rather than null.
    JfsFileXattr[] _oFileXattrs = new JfsFileXattr[FileXattrsLength()];
    for (int _j = 0; _j < FileXattrsLength(); ++_j) { _oFileXattrs[_j] = (FileXattrs(_j) != null ? FileXattrs(_j).unpack() : null); }
    _o.setFileXattrs(_oFileXattrs);
  }
  public static int pack(FlatBufferBuilder builder, JfsFileXattrList _o) {
    if (_o == null) return 0;
    int _FileXattrs = 0;
    // Skipping a null array leaves the slot absent, while a zero-length array still writes an
    // empty vector.
    if (_o.getFileXattrs() != null) {
      int[] __FileXattrs = new int[_o.getFileXattrs().length];
      int _j = 0;
      // Each element's table is finished before createFileXattrsVector opens the vector, because
      // no table may be built while a vector is in progress.
      for (JfsFileXattr _e : _o.getFileXattrs()) { __FileXattrs[_j] = JfsFileXattrProto.pack(builder, _e); _j++;}
      _FileXattrs = createFileXattrsVector(builder, __FileXattrs);
    }
    return createJfsFileXattrListProto(
      builder,
      _FileXattrs);
  }
}
