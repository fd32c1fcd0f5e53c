/*
 * Reads and writes the batch-import initialization request as a FlatBuffers table of three slots,
 * and converts it to and from JdoInitBatchImportRequest. Two slots hold strings. The third holds
 * the options list as a separate, finished buffer stored as a byte string, so it is read by
 * treating those bytes as their own root. pack builds the strings and the nested buffer before
 * createJdoInitBatchImportRequestProto opens the table. Absent slots read back as null, and
 * unpackTo unpacks the options only when they are present.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoInitBatchImportRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitBatchImportRequestProto getRootAsJdoInitBatchImportRequestProto(ByteBuffer _bb) { return getRootAsJdoInitBatchImportRequestProto(_bb, new JdoInitBatchImportRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset found at the current
   * position to that position to locate the table.
   */
  public static JdoInitBatchImportRequestProto getRootAsJdoInitBatchImportRequestProto(ByteBuffer _bb, JdoInitBatchImportRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoInitBatchImportRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 0, 1 and 2 are found at vtable offsets 4, 6 and 8. An __offset of 0 means the slot is
   * absent.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer typeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jfsVersion() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jfsVersionAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jfsVersionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns the stored bytes of slot 2 decoded as a string. These bytes are the finished options
   * buffer written by pack, so the typed reader below is the one that interprets them.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the position of the first stored byte. __indirect reads the root offset at
   * the start of the nested buffer and adds it, so the options table is read in place from the
   * same buffer. For example, bytes starting at 200 that hold root offset 12 put the table at 212.
   * The result is null when the slot is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoInitBatchImportRequestProto(FlatBufferBuilder builder,
      int typeOffset,
      int jfsVersionOffset,
      int extraOptionsListOffset) {
    // Adds the slots in reverse order. Order does not change which slot gets which value, because
    // each add names its slot.
    builder.startTable(3);
    JdoInitBatchImportRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoInitBatchImportRequestProto.addJfsVersion(builder, jfsVersionOffset);
    JdoInitBatchImportRequestProto.addType(builder, typeOffset);
    return JdoInitBatchImportRequestProto.endJdoInitBatchImportRequestProto(builder);
  }

  /**
   * For step-by-step building: call start, then any adds, then end, with no other object created
   * in between.
   */
  public static void startJdoInitBatchImportRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addJfsVersion(FlatBufferBuilder builder, int jfsVersionOffset) { builder.addOffset(1, jfsVersionOffset, 0); }
  /**
   * For the typed reader to decode it, this offset must point to a byte string holding a finished
   * options buffer, as pack produces.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoInitBatchImportRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to request tables. get(obj, j) follows entry j's offset
   * and reuses obj.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitBatchImportRequestProto get(int j) { return get(new JdoInitBatchImportRequestProto(), j); }
    public JdoInitBatchImportRequestProto get(JdoInitBatchImportRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoInitBatchImportRequest unpack() {
    JdoInitBatchImportRequest _oJdoInitBatchImportRequest = new JdoInitBatchImportRequest();
    unpackTo(_oJdoInitBatchImportRequest);
    return _oJdoInitBatchImportRequest;
  }

  /**
   * Copies every slot, so absent strings overwrite existing values in the target with null.
   */
  public void unpackTo(JdoInitBatchImportRequest _oJdoInitBatchImportRequest) {
    String _oType = type();
    _oJdoInitBatchImportRequest.setType(_oType);
    String _oJfsVersion = jfsVersion();
    _oJdoInitBatchImportRequest.setJfsVersion(_oJfsVersion);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The nested options are unpacked into their own holder only when slot 2 is present. Otherwise
    // the field is set to null.
    _oJdoInitBatchImportRequest.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoInitBatchImportRequest _oJdoInitBatchImportRequest) {
    // Returns 0 for a null holder, so a parent's addOffset with default 0 omits the field.
    if (_oJdoInitBatchImportRequest == null) return 0;
    int _type = _oJdoInitBatchImportRequest.getType() == null ? 0 : builder.createString(_oJdoInitBatchImportRequest.getType());
    int _jfsVersion = _oJdoInitBatchImportRequest.getJfsVersion() == null ? 0 : builder.createString(_oJdoInitBatchImportRequest.getJfsVersion());
    int _extraOptionsList = 0;
    // The options are packed into a separate builder and finished there. This makes them a
    // self-contained buffer with their own root offset at its start, which
    // extraOptionsListAsJdoExtraOptionsList relies on.
    if (_oJdoInitBatchImportRequest.getExtraOptionsList() != null) {
      FlatBufferBuilder fbb_extraOptionsList = FlatBufferBuilderFactory.getBuilder();
      int offset_extraOptionsList = JdoExtraOptionsListProto.pack(fbb_extraOptionsList, _oJdoInitBatchImportRequest.getExtraOptionsList());
      fbb_extraOptionsList.finish(offset_extraOptionsList);
      // dataBuffer covers the finished bytes. createString copies them into builder as a
      // length-prefixed byte vector, and that vector's offset goes into slot 2.
      ByteBuffer bb_extraOptionsList = fbb_extraOptionsList.dataBuffer();
      _extraOptionsList = builder.createString(bb_extraOptionsList);
    }
    // All referenced objects exist at this point, so the table can be opened without nesting.
    return createJdoInitBatchImportRequestProto(
      builder,
      _type,
      _jfsVersion,
      _extraOptionsList);
  }
}
