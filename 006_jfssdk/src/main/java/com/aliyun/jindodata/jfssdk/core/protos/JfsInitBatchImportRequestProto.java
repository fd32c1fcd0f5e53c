/*
 * Reads and writes a three-slot FlatBuffers table of two strings and an extra-options list, and
 * converts it to and from JfsInitBatchImportRequest. The two strings are stored inline. The
 * extra-options list is packed into its own finished buffer, whose bytes are stored as a byte
 * vector in slot 2 and read back as a nested root. unpack builds a new request, copying null for
 * any absent field and unpacking the nested list only when it is present.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsInitBatchImportRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsInitBatchImportRequestProto getRootAsJfsInitBatchImportRequestProto(ByteBuffer _bb) { return getRootAsJfsInitBatchImportRequestProto(_bb, new JfsInitBatchImportRequestProto()); }
  /**
   * Changes the passed buffer's byte order to little-endian before reading, then resolves the root
   * table from the offset stored at the current position.
   */
  public static JfsInitBatchImportRequestProto getRootAsJfsInitBatchImportRequestProto(ByteBuffer _bb, JfsInitBatchImportRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsInitBatchImportRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer typeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jfsVersion() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jfsVersionAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jfsVersionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector skips the length prefix to the first byte of the stored buffer, and __indirect reads
   * the root offset that finish wrote there to locate the nested table. Passing obj lets a caller
   * reuse one accessor across reads.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsInitBatchImportRequestProto(FlatBufferBuilder builder,
      int typeOffset,
      int jfsVersionOffset,
      int extraOptionsListOffset) {
    // startTable reserves 3 slots; any slot not added, or added with offset 0, reads back as
    // absent.
    builder.startTable(3);
    JfsInitBatchImportRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsInitBatchImportRequestProto.addJfsVersion(builder, jfsVersionOffset);
    JfsInitBatchImportRequestProto.addType(builder, typeOffset);
    return JfsInitBatchImportRequestProto.endJfsInitBatchImportRequestProto(builder);
  }

  public static void startJfsInitBatchImportRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addJfsVersion(FlatBufferBuilder builder, int jfsVersionOffset) { builder.addOffset(1, jfsVersionOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsInitBatchImportRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsInitBatchImportRequestProto get(int j) { return get(new JfsInitBatchImportRequestProto(), j); }
    public JfsInitBatchImportRequestProto get(JfsInitBatchImportRequestProto obj, int j) {  return obj.__assign(JfsInitBatchImportRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsInitBatchImportRequest unpack() {
    JfsInitBatchImportRequest _o = new JfsInitBatchImportRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsInitBatchImportRequest _o) {
    String _oType = type();
    _o.setType(_oType);
    String _oJfsVersion = jfsVersion();
    _o.setJfsVersion(_oJfsVersion);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    // The nested list is unpacked only when slot 2 exists, so a request packed with a null list
    // unpacks with null, not with an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsInitBatchImportRequest _o) {
    if (_o == null) return 0;
    int _type = _o.getType() == null ? 0 : builder.createString(_o.getType());
    int _jfsVersion = _o.getJfsVersion() == null ? 0 : builder.createString(_o.getJfsVersion());
    // Stays 0 when there is no list, which makes the table builder skip slot 2.
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      // The list is built and finished in a separate builder so that its bytes form a
      // self-contained buffer with their own root offset. createString then copies those bytes
      // into the outer builder before the outer table is started, because the builder rejects new
      // objects while a table is open.
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsInitBatchImportRequestProto(
      builder,
      _type,
      _jfsVersion,
      _extraOptionsList);
  }
}
