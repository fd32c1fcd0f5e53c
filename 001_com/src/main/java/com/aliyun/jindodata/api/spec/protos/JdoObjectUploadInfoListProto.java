/*
 * Reads and writes a table with one field, a vector of offsets to upload-info tables. After
 * getRootAs binds an instance, uploads(j), uploadsLength and uploadsVector read the vector from
 * the buffer on each call. pack writes each element with JdoObjectUploadInfoProto.pack, collects
 * their offsets, builds the vector from them and wraps it in this table. unpack copies everything
 * back into a JdoObjectUploadInfoList.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table holding pending multipart uploads as a vector of tables.
 */
@SuppressWarnings("unused")
public final class JdoObjectUploadInfoListProto extends Table {
  /**
   * Calls a version-named method on Constants, so a runtime whose Constants lacks it fails with a
   * linkage error at this call.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectUploadInfoListProto getRootAsJdoObjectUploadInfoListProto(ByteBuffer _bb) { return getRootAsJdoObjectUploadInfoListProto(_bb, new JdoObjectUploadInfoListProto()); }
  public static JdoObjectUploadInfoListProto getRootAsJdoObjectUploadInfoListProto(ByteBuffer _bb, JdoObjectUploadInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectUploadInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoObjectUploadInfoProto uploads(int j) { return uploads(new JdoObjectUploadInfoProto(), j); }
  /**
   * Passing obj lets a loop reuse one accessor. The returned object is obj itself, rebound to
   * upload j, so whatever it pointed to before is overwritten.
   */
  public JdoObjectUploadInfoProto uploads(JdoObjectUploadInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int uploadsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoObjectUploadInfoProto.Vector uploadsVector() { return uploadsVector(new JdoObjectUploadInfoProto.Vector()); }
  public JdoObjectUploadInfoProto.Vector uploadsVector(JdoObjectUploadInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjectUploadInfoListProto(FlatBufferBuilder builder,
      int uploadsOffset) {
    builder.startTable(1);
    JdoObjectUploadInfoListProto.addUploads(builder, uploadsOffset);
    return JdoObjectUploadInfoListProto.endJdoObjectUploadInfoListProto(builder);
  }

  public static void startJdoObjectUploadInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUploads(FlatBufferBuilder builder, int uploadsOffset) { builder.addOffset(0, uploadsOffset, 0); }
  public static int createUploadsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Starting the vector by hand means adding exactly numElems offsets in reverse order before
   * ending it, as createUploadsVector does.
   */
  public static void startUploadsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjectUploadInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectUploadInfoListProto get(int j) { return get(new JdoObjectUploadInfoListProto(), j); }
    /**
     * __element(j) gives the address of slot j, and __indirect follows the offset stored there,
     * for vectors of this table type held in another table.
     */
    public JdoObjectUploadInfoListProto get(JdoObjectUploadInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoObjectUploadInfoList unpack() {
    JdoObjectUploadInfoList _o = new JdoObjectUploadInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjectUploadInfoList _o) {
    JdoObjectUploadInfo[] _oUploads = new JdoObjectUploadInfo[uploadsLength()];
    // uploadsLength() is 0 when the field is absent, so the loop does not run and the result is an
    // empty array.
    for (int _j = 0; _j < uploadsLength(); ++_j) { _oUploads[_j] = uploads(_j) != null ? uploads(_j).unpack() : null; }
    _o.setUploads(_oUploads);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectUploadInfoList _o) {
    if (_o == null) return 0;
    int _uploads = 0;
    // A null uploads array skips the vector entirely, and the unpacked copy then holds an empty
    // array instead of null, so a null input comes back empty after a round trip.
    if (_o.getUploads() != null) {
      int[] __uploads = new int[_o.getUploads().length];
      int _j = 0;
      for (JdoObjectUploadInfo _e : _o.getUploads()) { __uploads[_j] = JdoObjectUploadInfoProto.pack(builder, _e); _j++; }
      _uploads = createUploadsVector(builder, __uploads);
    }
    return createJdoObjectUploadInfoListProto(
      builder,
      _uploads);
  }
}
