/*
 * Defines a FlatBuffers table for a permission-check request, with seven fields: path, a
 * check-owner flag, two access shorts, request type, a nested extra-options list and trace ID.
 * Reading is lazy: a getRoot method or __assign points the object at a table inside a ByteBuffer,
 * and each getter looks up its field through the table's vtable. Writing goes through a
 * FlatBufferBuilder: pack turns a JdoCheckPermissionRequest into strings and a nested buffer, then
 * createJdoCheckPermissionRequestProto opens, fills and closes the table. unpack reverses this
 * into a plain JdoCheckPermissionRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * bb and bb_pos come from Table and are set by __assign, so one instance can be re-pointed at
 * another table by calling __assign again instead of allocating.
 */
public final class JdoCheckPermissionRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckPermissionRequestProto getRootAsJdoCheckPermissionRequestProto(ByteBuffer _bb) { return getRootAsJdoCheckPermissionRequestProto(_bb, new JdoCheckPermissionRequestProto()); }
  /**
   * Forces the caller's buffer to little-endian, then reads the 32-bit root offset at the buffer's
   * current position and adds that position; e.g. position 0 holding 12 puts the table at byte 12.
   */
  public static JdoCheckPermissionRequestProto getRootAsJdoCheckPermissionRequestProto(ByteBuffer _bb, JdoCheckPermissionRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckPermissionRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A field's vtable offset is 4 + 2 × slot, so path (slot 0) is 4 and traceID (slot 6) is 16;
   * __offset gives 0 when the table has no entry, and the string getters then return null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent boolean reads as false and absent shorts read as 0, the same defaults the add
   * methods pass to the builder.
   */
  public boolean doCheckOwner() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * In-place mutation can only overwrite a field that is physically present in the buffer; with no
   * vtable entry it writes nothing and returns false.
   */
  public boolean mutateDoCheckOwner(boolean do_check_owner) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(do_check_owner?1:0)); return true; } else { return false; } }
  public short parentAccess() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateParentAccess(short parent_access) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, parent_access); return true; } else { return false; } }
  public short access() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAccess(short access) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, access); return true; } else { return false; } }
  public String requestType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer requestTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer requestTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  /**
   * Returns the nested options buffer's raw bytes decoded as a string; the typed accessor below is
   * the one unpack uses.
   */
  public String extraOptionsList() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the byte vector, which begins a finished nested
   * buffer; __indirect follows that buffer's root offset to the nested table, read from the same
   * bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }

  public static int createJdoCheckPermissionRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean do_check_owner,
      short parent_access,
      short access,
      int request_typeOffset,
      int extra_options_listOffset,
      int traceIDOffset) {
    // Seven slots, one per add method; offsets go in first, then the two shorts, then the boolean,
    // largest to smallest so less alignment padding is needed. The slot number, not the call
    // order, decides where each getter finds a field.
    builder.startTable(7);
    JdoCheckPermissionRequestProto.addTraceID(builder, traceIDOffset);
    JdoCheckPermissionRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoCheckPermissionRequestProto.addRequestType(builder, request_typeOffset);
    JdoCheckPermissionRequestProto.addPath(builder, pathOffset);
    JdoCheckPermissionRequestProto.addAccess(builder, access);
    JdoCheckPermissionRequestProto.addParentAccess(builder, parent_access);
    JdoCheckPermissionRequestProto.addDoCheckOwner(builder, do_check_owner);
    return JdoCheckPermissionRequestProto.endJdoCheckPermissionRequestProto(builder);
  }

  public static void startJdoCheckPermissionRequestProto(FlatBufferBuilder builder) { builder.startTable(7); }
  /**
   * The default of 0 means a zero offset counts as "not set" and leaves the field out of the
   * table.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addDoCheckOwner(FlatBufferBuilder builder, boolean doCheckOwner) { builder.addBoolean(1, doCheckOwner, false); }
  public static void addParentAccess(FlatBufferBuilder builder, short parentAccess) { builder.addShort(2, parentAccess, (short)0); }
  public static void addAccess(FlatBufferBuilder builder, short access) { builder.addShort(3, access, (short)0); }
  public static void addRequestType(FlatBufferBuilder builder, int requestTypeOffset) { builder.addOffset(4, requestTypeOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(5, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(6, traceIDOffset, 0); }
  public static int endJdoCheckPermissionRequestProto(FlatBufferBuilder builder) {
    // endTable writes the vtable and returns the table's offset; a root table still needs
    // builder.finish, as pack does for the nested list.
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector whose elements are offsets to tables of this type; get resolves element j
   * through its offset, and the overload taking obj reuses it instead of allocating.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckPermissionRequestProto get(int j) { return get(new JdoCheckPermissionRequestProto(), j); }
    public JdoCheckPermissionRequestProto get(JdoCheckPermissionRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoCheckPermissionRequest unpack() {
    JdoCheckPermissionRequest _o = new JdoCheckPermissionRequest();
    unpackTo(_o);
    return _o;
  }
  
  public void unpackTo(JdoCheckPermissionRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oDoCheckOwner = doCheckOwner();
    _o.setDoCheckOwner(_oDoCheckOwner);
    short _oParentAccess = parentAccess();
    _o.setParentAccess(_oParentAccess);
    short _oAccess = access();
    _o.setAccess(_oAccess);
    String _oRequestType = requestType();
    _o.setRequestType(_oRequestType);
    // A missing nested list stays null rather than becoming an empty JdoExtraOptionsList.
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JdoCheckPermissionRequest _o) {
    // A null request yields offset 0, which a parent table's addOffset treats as an absent field.
    if (_o == null)
      return 0;
    // Every string and the nested buffer are created before the table is started, because the
    // builder cannot write other objects while a table is open.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _requestType = _o.getRequestType() == null ? 0 : builder.createString(_o.getRequestType());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is built in its own builder and finished, so its bytes form a standalone
      // buffer with a root offset; createString(ByteBuffer) copies those bytes into this builder
      // as a byte vector, which extraOptionsListAsJdoExtraOptionsList later reads back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoCheckPermissionRequestProto(
      builder,
      _path,
      _o.getDoCheckOwner(),
      _o.getParentAccess(),
      _o.getAccess(),
      _requestType,
      _extraOptionsList,
      _traceID);
  }
}
