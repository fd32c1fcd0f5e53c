/*
 * Reads and writes a FlatBuffers table whose one field, at vtable offset 4, is a vector of
 * JfsFileStatusResultProto tables, and converts it to and from the JfsFileStatusList holder.
 * Readers point a view at a buffer with getRootAsJfsFileStatusListProto, then walk files(j) for j
 * below filesLength(). Writers call pack, which packs each JfsFileStatusResult, builds the offset
 * vector, and only then opens the table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsFileStatusListProto extends Table {
  /**
   * Calling this references the FlatBuffers 2.0.0 runtime marker, so a runtime without it fails to
   * link here.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsFileStatusListProto getRootAsJfsFileStatusListProto(ByteBuffer _bb) { return getRootAsJfsFileStatusListProto(_bb, new JfsFileStatusListProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the int stored at the current
   * position to that position: position 0 holding 16 puts the root table at 16.
   */
  public static JfsFileStatusListProto getRootAsJfsFileStatusListProto(ByteBuffer _bb, JfsFileStatusListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsFileStatusListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JfsFileStatusResultProto files(int j) { return files(new JfsFileStatusResultProto(), j); }
  /**
   * Null when the vector is absent, and j is not range-checked. Element j is a 4-byte relative
   * offset at vector start plus 4*j (j=3 reads start+12), which __indirect follows to the child
   * table.
   */
  public JfsFileStatusResultProto files(JfsFileStatusResultProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector and an empty vector both give 0.
   */
  public int filesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JfsFileStatusResultProto.Vector filesVector() { return filesVector(new JfsFileStatusResultProto.Vector()); }
  public JfsFileStatusResultProto.Vector filesVector(JfsFileStatusResultProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsFileStatusListProto(FlatBufferBuilder builder,
      int filesOffset) {
    builder.startTable(1);
    JfsFileStatusListProto.addFiles(builder, filesOffset);
    return JfsFileStatusListProto.endJfsFileStatusListProto(builder);
  }

  public static void startJfsFileStatusListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addFiles(FlatBufferBuilder builder, int filesOffset) { builder.addOffset(0, filesOffset, 0); }
  /**
   * The builder grows downward, so offsets are pushed last to first to leave data[0] at index 0:
   * {a,b,c} writes c, b, then a. The arguments to startVector are element size 4, the count and
   * alignment 4.
   */
  public static int createFilesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startFilesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsFileStatusListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsFileStatusListProto get(int j) { return get(new JfsFileStatusListProto(), j); }
    public JfsFileStatusListProto get(JfsFileStatusListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsFileStatusList unpack() {
    JfsFileStatusList _o = new JfsFileStatusList();
    unpackTo(_o);
    return _o;
  }
  /**
   * An absent vector unpacks to an empty array, not null. Each index is read twice, each time
   * through a fresh view.
   */
  public void unpackTo(JfsFileStatusList _o) {
    JfsFileStatusResult[] _oFiles = new JfsFileStatusResult[filesLength()];
    for (int _j = 0; _j < filesLength(); ++_j) { _oFiles[_j] = (files(_j) != null ? files(_j).unpack() : null); }
    _o.setFiles(_oFiles);
  }
  /**
   * Children and the vector are built before the table opens, because nothing may be created
   * inside an open table. A null list returns 0, and a null files array leaves the field absent.
   */
  public static int pack(FlatBufferBuilder builder, JfsFileStatusList _o) {
    if (_o == null) return 0;
    int _files = 0;
    if (_o.getFiles() != null) {
      int[] __files = new int[_o.getFiles().length];
      int _j = 0;
      for (JfsFileStatusResult _e : _o.getFiles()) { __files[_j] = JfsFileStatusResultProto.pack(builder, _e); _j++;}
      _files = createFilesVector(builder, __files);
    }
    return createJfsFileStatusListProto(
      builder,
      _files);
  }
}
