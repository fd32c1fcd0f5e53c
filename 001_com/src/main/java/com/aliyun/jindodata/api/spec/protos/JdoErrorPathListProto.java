/*
 * Reads and writes the FlatBuffers table that holds a vector of error-path tables, and converts it
 * to and from JdoErrorPathList. Each vector entry is a 4-byte offset to a JdoErrorPathProto table,
 * read by index through errorPaths or through a JdoErrorPathProto.Vector. pack first packs every
 * entry, then builds the offset vector, and only then opens the outer table, because nested
 * objects must be finished before a table starts.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoErrorPathListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoErrorPathListProto getRootAsJdoErrorPathListProto(ByteBuffer _bb) { return getRootAsJdoErrorPathListProto(_bb, new JdoErrorPathListProto()); }
  public static JdoErrorPathListProto getRootAsJdoErrorPathListProto(ByteBuffer _bb, JdoErrorPathListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoErrorPathListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoErrorPathProto errorPaths(int j) { return errorPaths(new JdoErrorPathProto(), j); }
  /**
   * Entry j's offset sits 4*j bytes past the vector start, so j = 2 reads the offset at byte 8,
   * and __indirect follows it to the table. j must be below errorPathsLength().
   */
  public JdoErrorPathProto errorPaths(JdoErrorPathProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int errorPathsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoErrorPathProto.Vector errorPathsVector() { return errorPathsVector(new JdoErrorPathProto.Vector()); }
  public JdoErrorPathProto.Vector errorPathsVector(JdoErrorPathProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoErrorPathListProto(FlatBufferBuilder builder,
      int errorPathsOffset) {
    builder.startTable(1);
    JdoErrorPathListProto.addErrorPaths(builder, errorPathsOffset);
    return JdoErrorPathListProto.endJdoErrorPathListProto(builder);
  }

  public static void startJdoErrorPathListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addErrorPaths(FlatBufferBuilder builder, int errorPathsOffset) { builder.addOffset(0, errorPathsOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from last to first, which leaves
   * data[0] at index 0. Each element is 4 bytes with 4-byte alignment.
   */
  public static int createErrorPathsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startErrorPathsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoErrorPathListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoErrorPathListProto get(int j) { return get(new JdoErrorPathListProto(), j); }
    public JdoErrorPathListProto get(JdoErrorPathListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JdoErrorPathList unpack() {
    JdoErrorPathList _o = new JdoErrorPathList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoErrorPathList _o) {
    // A missing vector reads as length 0, so this yields an empty array rather than null. A list
    // packed with null errorPaths therefore comes back holding an empty array.
    JdoErrorPath[] _oErrorPaths = new JdoErrorPath[errorPathsLength()];
    for (int _j = 0; _j < errorPathsLength(); ++_j)
    {_oErrorPaths[_j] = errorPaths(_j) != null ? errorPaths(_j).unpack() : null;}
    _o.setErrorPaths(_oErrorPaths);
  }
  public static int pack(FlatBufferBuilder builder, JdoErrorPathList _o) {
    if (_o == null) return 0;
    int _errorPaths = 0;
    if (_o.getErrorPaths() != null) {
      int[] __errorPaths = new int[_o.getErrorPaths().length];
      int _j = 0;
      // Every entry is packed before createErrorPathsVector starts the vector, because the builder
      // cannot write tables inside an open vector.
      for (JdoErrorPath _e : _o.getErrorPaths()) { __errorPaths[_j] = JdoErrorPathProto.pack(builder, _e); _j++;}
      _errorPaths = createErrorPathsVector(builder, __errorPaths);
    }
    return createJdoErrorPathListProto(
      builder,
      _errorPaths);
  }
}
