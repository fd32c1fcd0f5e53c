/*
 * Reads and writes a set-metadata request as a twelve-field FlatBuffers table: path, owner, group,
 * permission, access and modification times, replication, block size, ACL spec, extended
 * attributes, extra options and trace ID. A reader positions the accessor with
 * getRootAsJdoSetMetaRequestProto and then reads each field by its vtable slot, with a default for
 * any absent one. pack writes the strings and the two nested buffers (extended attributes and
 * extra options) first, and then createJdoSetMetaRequestProto builds the table. unpackTo reverses
 * this into a JdoSetMetaRequest object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetMetaRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetMetaRequestProto getRootAsJdoSetMetaRequestProto(ByteBuffer _bb) { return getRootAsJdoSetMetaRequestProto(_bb, new JdoSetMetaRequestProto()); }
  /**
   * The int at the buffer's position is the root table's offset from that position. The caller's
   * buffer is switched to little-endian in place.
   */
  public static JdoSetMetaRequestProto getRootAsJdoSetMetaRequestProto(ByteBuffer _bb, JdoSetMetaRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetMetaRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots run 4, 6, 8 and upward, two bytes per field, so slot 4 is field index 0 and slot
   * 26 is index 11. Every string getter here returns null when its field is absent.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String owner() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String group() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * An absent permission reads as 0, the same value the builder treats as default, so permission()
   * returns 0 both for a stored 0 and for a missing field.
   */
  public short permission() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermission(short permission) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Unlike the other scalars, the two times default to -1. A table built without atime reads back
   * -1, and packing an atime of -1 leaves the field out.
   */
  public long atime() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  /**
   * Returns false when the field is not stored, for instance after atime was packed as -1, since
   * there are no bytes to overwrite.
   */
  public boolean mutateAtime(long atime) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public long mtime() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  public boolean mutateMtime(long mtime) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public short replication() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateReplication(short replication) { int o = __offset(16); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
  public long blockSize() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public boolean mutateBlockSize(long blockSize) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public String aclSpec() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclSpecAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer aclSpecInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  public String xAttrs() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrsAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer xAttrsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList() { return xAttrsAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * The extended attributes are a byte vector holding a complete nested FlatBuffer. __vector
   * locates its bytes and __indirect follows its root offset; the result is null when the field is
   * absent.
   */
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(22); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(24); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 26, 1); }

  public static int createJdoSetMetaRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int ownerOffset,
      int groupOffset,
      short permission,
      long atime,
      long mtime,
      short replication,
      long blockSize,
      int aclSpecOffset,
      int xAttrsOffset,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Fields are added by size: the three 8-byte longs first, then the 4-byte offsets, then the
    // two 2-byte shorts, which keeps alignment padding low. Readers find each field by its index,
    // not by this order.
    builder.startTable(12);
    JdoSetMetaRequestProto.addBlockSize(builder, blockSize);
    JdoSetMetaRequestProto.addMtime(builder, mtime);
    JdoSetMetaRequestProto.addAtime(builder, atime);
    JdoSetMetaRequestProto.addTraceID(builder, traceIDOffset);
    JdoSetMetaRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetMetaRequestProto.addXAttrs(builder, xAttrsOffset);
    JdoSetMetaRequestProto.addAclSpec(builder, aclSpecOffset);
    JdoSetMetaRequestProto.addGroup(builder, groupOffset);
    JdoSetMetaRequestProto.addOwner(builder, ownerOffset);
    JdoSetMetaRequestProto.addPath(builder, pathOffset);
    JdoSetMetaRequestProto.addReplication(builder, replication);
    JdoSetMetaRequestProto.addPermission(builder, permission);
    return JdoSetMetaRequestProto.endJdoSetMetaRequestProto(builder);
  }

  public static void startJdoSetMetaRequestProto(FlatBufferBuilder builder) { builder.startTable(12); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(1, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(2, groupOffset, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(3, permission, 0); }
  /**
   * This -1L default must match the -1L that atime() returns for a missing field, or an omitted
   * time would read back as a different value.
   */
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(4, atime, -1L); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(5, mtime, -1L); }
  public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(6, replication, 0); }
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(7, blockSize, 0L); }
  public static void addAclSpec(FlatBufferBuilder builder, int aclSpecOffset) { builder.addOffset(8, aclSpecOffset, 0); }
  public static void addXAttrs(FlatBufferBuilder builder, int xAttrsOffset) { builder.addOffset(9, xAttrsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(10, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(11, traceIDOffset, 0); }
  public static int endJdoSetMetaRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetMetaRequestProto get(int j) { return get(new JdoSetMetaRequestProto(), j); }
    /**
     * __indirect follows the offset stored in entry j to its table. Passing obj lets a loop reuse
     * one accessor rather than allocating one per element.
     */
    public JdoSetMetaRequestProto get(JdoSetMetaRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoSetMetaRequest unpack() {
    JdoSetMetaRequest _o = new JdoSetMetaRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoSetMetaRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oGroup = group();
    _o.setGroup(_oGroup);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    long _oAtime = atime();
    _o.setAtime(_oAtime);
    long _oMtime = mtime();
    _o.setMtime(_oMtime);
    short _oReplication = replication();
    _o.setReplication(_oReplication);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    String _oAclSpec = aclSpec();
    _o.setAclSpec(_oAclSpec);
    JdoFileXattrListProto _oXAttrs = xAttrsAsJdoFileXattrList();
    // Each nested buffer is unpacked into its own object type, and an absent field becomes null
    // instead of an empty list.
    _o.setXAttrs(_oXAttrs != null ? _oXAttrs.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }

  public static int pack(FlatBufferBuilder builder, JdoSetMetaRequest _o) {
    // Returning 0 lets a parent hand the result to addOffset, where 0 equals the default and the
    // field is omitted.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _aclSpec = _o.getAclSpec() == null ? 0 : builder.createString(_o.getAclSpec());
    // The extended attributes and the extra options each go through their own builder: that
    // builder is packed, finished, and its bytes are copied into this builder as a byte vector
    // that the getters later read as a nested FlatBuffer. Every string and vector offset is
    // created here, before createJdoSetMetaRequestProto opens the table, because the builder
    // cannot write other objects while a table is in progress.
    int _xAttrs = 0;
    if(_o.getXAttrs() != null) {
      FlatBufferBuilder xAttrsBuilder = FlatBufferBuilderFactory.getBuilder();
      int xAttrsBuilderOffset = JdoFileXattrListProto.pack(xAttrsBuilder, _o.getXAttrs());
      xAttrsBuilder.finish(xAttrsBuilderOffset);
      ByteBuffer xAttrsBuffer = xAttrsBuilder.dataBuffer();
      _xAttrs = builder.createString(xAttrsBuffer);
    }
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Scalars pass straight through, so packing atime or mtime as -1, or permission, replication
    // or blockSize as 0, omits those fields from the table.
    return createJdoSetMetaRequestProto(
      builder,
      _path,
      _owner,
      _group,
      _o.getPermission(),
      _o.getAtime(),
      _o.getMtime(),
      _o.getReplication(),
      _o.getBlockSize(),
      _aclSpec,
      _xAttrs,
      _extraOptionsList,
      _traceID);
  }
};
