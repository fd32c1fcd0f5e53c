/*
 * Reads and writes a FlatBuffers table whose single field is a vector of file status tables, and
 * converts it to and from JdoFileStatusList. Reading wraps a ByteBuffer in place and decodes each
 * element through JdoFileStatusResultProto only when asked, while unpack copies everything into
 * plain objects. pack builds every child table first, then the offset vector, and only then opens
 * this table, because the builder cannot create other objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileStatusListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileStatusListProto getRootAsJdoFileStatusListProto(ByteBuffer _bb) { return getRootAsJdoFileStatusListProto(_bb, new JdoFileStatusListProto()); }
  /**
   * Sets the caller's buffer to little-endian as a side effect, then adds the root offset stored
   * at the current position to that position to find the table.
   */
  public static JdoFileStatusListProto getRootAsJdoFileStatusListProto(ByteBuffer _bb, JdoFileStatusListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileStatusListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileStatusResultProto files(int j) { return files(new JdoFileStatusResultProto(), j); }
  /**
   * Field 0 is looked up at vtable slot 4, and each vector element is a 4-byte offset, so element
   * j is read at the vector start plus j*4 and followed to its table. Returns null when the field
   * is absent, and j must be below filesLength() because nothing here checks it.
   */
  public JdoFileStatusResultProto files(JdoFileStatusResultProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int filesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileStatusResultProto.Vector filesVector() { return filesVector(new JdoFileStatusResultProto.Vector()); }
  public JdoFileStatusResultProto.Vector filesVector(JdoFileStatusResultProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileStatusListProto(FlatBufferBuilder builder,
      int filesOffset) {
    builder.startTable(1);
    JdoFileStatusListProto.addFiles(builder, filesOffset);
    return JdoFileStatusListProto.endJdoFileStatusListProto(builder);
  }

  public static void startJdoFileStatusListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addFiles(FlatBufferBuilder builder, int filesOffset) { builder.addOffset(0, filesOffset, 0); }
  /**
   * Offsets are added from last to first because the builder grows backward, which leaves data[0]
   * as element 0 when read.
   */
  public static int createFilesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startFilesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileStatusListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileStatusListProto get(int j) { return get(new JdoFileStatusListProto(), j); }
    public JdoFileStatusListProto get(JdoFileStatusListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileStatusList unpack() {
    JdoFileStatusList _o = new JdoFileStatusList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileStatusList _o) {
    // An absent vector gives length 0, so a list packed with null files comes back as an empty
    // array, not null.
    JdoFileStatusResult[] _oFiles = new JdoFileStatusResult[filesLength()];
    for (int _j = 0; _j < filesLength(); ++_j) { _oFiles[_j] = (files(_j) != null ? files(_j).unpack() : null); }
    _o.setFiles(_oFiles);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileStatusList _o) {
    // A null list packs to offset 0, which an addOffset with default 0 leaves out.
    if (_o == null) return 0;
    int _files = 0;
    if (_o.getFiles() != null) {
      int[] __files = new int[_o.getFiles().length];
      int _j = 0;
      for (JdoFileStatusResult _e : _o.getFiles()) { __files[_j] = JdoFileStatusResultProto.pack(builder, _e); _j++;}
      _files = createFilesVector(builder, __files);
    }
    return createJdoFileStatusListProto(
      builder,
      _files);
  }
}
