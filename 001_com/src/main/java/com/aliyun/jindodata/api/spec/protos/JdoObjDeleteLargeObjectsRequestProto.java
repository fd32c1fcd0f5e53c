/*
 * Reads and writes a four-field FlatBuffers table for a bulk delete request: bucket name, version
 * ID, a quiet flag and a vector of key strings. Writers go through pack. It creates every string
 * and the key vector before the table starts, because the builder accepts nothing else while a
 * table is open. Readers call getRootAs, then the accessors or unpack. Absent fields read back as
 * null, false or length 0. A null key array packs as no vector, which unpackTo then turns into an
 * empty array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for deleting many objects of a bucket by key, with optional version and quiet mode.
 */
@SuppressWarnings("unused")
public final class JdoObjDeleteLargeObjectsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjDeleteLargeObjectsRequestProto getRootAsJdoObjDeleteLargeObjectsRequestProto(ByteBuffer _bb) { return getRootAsJdoObjDeleteLargeObjectsRequestProto(_bb, new JdoObjDeleteLargeObjectsRequestProto()); }
  /**
   * Changes the caller's buffer to little-endian order before reading the root offset at its
   * position.
   */
  public static JdoObjDeleteLargeObjectsRequestProto getRootAsJdoObjDeleteLargeObjectsRequestProto(ByteBuffer _bb, JdoObjDeleteLargeObjectsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjDeleteLargeObjectsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String bucketName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bucketNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer bucketNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String versionId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * The flag is stored as one byte and any non-zero byte reads true; an absent field reads false,
   * the same default addQuiet drops.
   */
  public boolean quiet() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) != 0 : false; }
  /**
   * Each element is a 4-byte offset, so element j sits at the vector start plus j × 4; j should
   * stay below deletedKeysLength().
   */
  public String deletedKeys(int j) { int o = __offset(10); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int deletedKeysLength() { int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
  public StringVector deletedKeysVector() { return deletedKeysVector(new StringVector()); }
  public StringVector deletedKeysVector(StringVector obj) { int o = __offset(10); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjDeleteLargeObjectsRequestProto(FlatBufferBuilder builder,
      int bucket_nameOffset,
      int version_idOffset,
      boolean quiet,
      int deleted_keysOffset) {
    // Offsets go in first and the one-byte bool last, so the builder pads less between fields;
    // fields are read by slot index, not by call order.
    builder.startTable(4);
    JdoObjDeleteLargeObjectsRequestProto.addDeletedKeys(builder, deleted_keysOffset);
    JdoObjDeleteLargeObjectsRequestProto.addVersionId(builder, version_idOffset);
    JdoObjDeleteLargeObjectsRequestProto.addBucketName(builder, bucket_nameOffset);
    JdoObjDeleteLargeObjectsRequestProto.addQuiet(builder, quiet);
    return JdoObjDeleteLargeObjectsRequestProto.endJdoObjDeleteLargeObjectsRequestProto(builder);
  }

  public static void startJdoObjDeleteLargeObjectsRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addBucketName(FlatBufferBuilder builder, int bucketNameOffset) { builder.addOffset(0, bucketNameOffset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(1, versionIdOffset, 0); }
  /**
   * Passing false equals the default, so the field is left out unless the builder forces defaults.
   */
  public static void addQuiet(FlatBufferBuilder builder, boolean quiet) { builder.addBoolean(2, quiet, false); }
  public static void addDeletedKeys(FlatBufferBuilder builder, int deletedKeysOffset) { builder.addOffset(3, deletedKeysOffset, 0); }
  /**
   * The builder writes from the end of its buffer toward the start, so offsets go in last-first to
   * read back in order; for data {a, b, c} it adds c, then b, then a.
   */
  public static int createDeletedKeysVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Opens a vector of numElems 4-byte offsets; the caller must add them last-first and close with
   * builder.endVector() before the table is started.
   */
  public static void startDeletedKeysVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjDeleteLargeObjectsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjDeleteLargeObjectsRequestProto get(int j) { return get(new JdoObjDeleteLargeObjectsRequestProto(), j); }
    public JdoObjDeleteLargeObjectsRequestProto get(JdoObjDeleteLargeObjectsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoObjDeleteLargeObjectsRequest unpack() {
    JdoObjDeleteLargeObjectsRequest _o = new JdoObjDeleteLargeObjectsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjDeleteLargeObjectsRequest _o) {
    String _oBucketName = bucketName();
    _o.setBucketName(_oBucketName);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    boolean _oQuiet = quiet();
    _o.setQuiet(_oQuiet);
    // Length is 0 when the field is absent, so the holder always receives an array, never null.
    String[] _oDeletedKeys = new String[deletedKeysLength()];
    for (int _j = 0; _j < deletedKeysLength(); ++_j) { _oDeletedKeys[_j] = deletedKeys(_j); }
    _o.setDeletedKeys(_oDeletedKeys);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjDeleteLargeObjectsRequest _o) {
    if (_o == null) return 0;
    // A null string stays offset 0, which addBucketName and addVersionId drop, so it reads back as
    // null.
    int _bucketName = _o.getBucketName() == null ? 0 : builder.createString(_o.getBucketName());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _deletedKeys = 0;
    if (_o.getDeletedKeys() != null) {
      int[] __deletedKeys = new int[_o.getDeletedKeys().length];
      int _j = 0;
      // Every key string is created before createDeletedKeysVector opens the vector, since nothing
      // else can be written while it is open.
      for (String _e : _o.getDeletedKeys()) { __deletedKeys[_j] = builder.createString(_e); _j++; }
      _deletedKeys = createDeletedKeysVector(builder, __deletedKeys);
    }
    return createJdoObjDeleteLargeObjectsRequestProto(
      builder,
      _bucketName,
      _versionId,
      _o.getQuiet(),
      _deletedKeys);
  }
}
