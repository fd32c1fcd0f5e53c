/*
 * Reads and writes a set-meta request as a FlatBuffers table of eleven slots mixing strings,
 * two-byte shorts, eight-byte longs and two nested lists. getRootAsJfsSetMetaRequestProto
 * positions a view on a received buffer; accessors read each slot, mutate methods overwrite
 * scalars in place, and unpack copies everything into a JfsSetMetaRequest. pack builds all strings
 * and nested buffers first, then passes their offsets and the scalars to
 * createJfsSetMetaRequestProto, which opens the table, adds every field and closes it. The xAttrs
 * and extra options slots each hold a separately finished buffer stored as a byte string.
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
public final class JfsSetMetaRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetMetaRequestProto getRootAsJfsSetMetaRequestProto(ByteBuffer _bb) { return getRootAsJfsSetMetaRequestProto(_bb, new JfsSetMetaRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian and treats the int at its position as a relative
   * offset to the root table; position 4 with a stored 28 puts the table at 32.
   */
  public static JfsSetMetaRequestProto getRootAsJfsSetMetaRequestProto(ByteBuffer _bb, JfsSetMetaRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetMetaRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots follow 4 + 2 × field index, so path is slot 4 and extra options, field 10, is slot 24.
   * An absent slot reads as null.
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
   * Reads two bytes at the field's position. An absent slot returns 0, which is also what a
   * written 0 becomes, because the builder omits defaults.
   */
  public short permission() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Overwrites the stored value in place and returns true only if the slot exists. A request
   * packed with permission 0 has no slot, so this returns false and changes nothing.
   */
  public boolean mutatePermission(short permission) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Times are read as eight-byte longs at their slot; an absent slot yields 0L.
   */
  public long atime() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateAtime(long atime) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public long mtime() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateMtime(long mtime) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public short replication() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateReplication(short replication) { int o = __offset(16); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
  /**
   * The same in-place rule holds as for the other scalars: mutateBlockSize fails on a buffer where
   * blockSize was packed as 0.
   */
  public long blockSize() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlockSize(long blockSize) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public String aclSpec() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclSpecAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer aclSpecInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  /**
   * Returns the raw bytes of the nested attribute buffer as a string; xAttrsAsJfsFileXattrList
   * below reads the same bytes as a table.
   */
  public String xAttrs() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrsAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer xAttrsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public JfsFileXattrListProto xAttrsAsJfsFileXattrList() { return xAttrsAsJfsFileXattrList(new JfsFileXattrListProto()); }
  /**
   * __vector gives the start of the embedded bytes and __indirect follows the nested root offset
   * stored there, so the attribute list is read in place. An absent slot 22 gives null.
   */
  public JfsFileXattrListProto xAttrsAsJfsFileXattrList(JfsFileXattrListProto obj) { int o = __offset(22); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(24); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetMetaRequestProto(FlatBufferBuilder builder,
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
      int extraOptionsListOffset) {
    // Eight-byte longs go in first, then four-byte offsets, then two-byte shorts, so each value
    // lands aligned with little padding. Each add names its slot, so this order does not change
    // which field is which.
    builder.startTable(11);
    JfsSetMetaRequestProto.addBlockSize(builder, blockSize);
    JfsSetMetaRequestProto.addMtime(builder, mtime);
    JfsSetMetaRequestProto.addAtime(builder, atime);
    JfsSetMetaRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetMetaRequestProto.addXAttrs(builder, xAttrsOffset);
    JfsSetMetaRequestProto.addAclSpec(builder, aclSpecOffset);
    JfsSetMetaRequestProto.addGroup(builder, groupOffset);
    JfsSetMetaRequestProto.addOwner(builder, ownerOffset);
    JfsSetMetaRequestProto.addPath(builder, pathOffset);
    JfsSetMetaRequestProto.addReplication(builder, replication);
    JfsSetMetaRequestProto.addPermission(builder, permission);
    return JfsSetMetaRequestProto.endJfsSetMetaRequestProto(builder);
  }

  public static void startJfsSetMetaRequestProto(FlatBufferBuilder builder) { builder.startTable(11); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(1, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(2, groupOffset, 0); }
  /**
   * addShort and addLong skip values equal to the 0 default, so a zero permission, time,
   * replication or block size is never stored.
   */
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(3, permission, 0); }
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(4, atime, 0L); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(5, mtime, 0L); }
  public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(6, replication, 0); }
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(7, blockSize, 0L); }
  public static void addAclSpec(FlatBufferBuilder builder, int aclSpecOffset) { builder.addOffset(8, aclSpecOffset, 0); }
  public static void addXAttrs(FlatBufferBuilder builder, int xAttrsOffset) { builder.addOffset(9, xAttrsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(10, extraOptionsListOffset, 0); }
  public static int endJfsSetMetaRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetMetaRequestProto get(int j) { return get(new JfsSetMetaRequestProto(), j); }
    /**
     * Resolves element j's relative offset to the table's absolute start. The one-argument get
     * allocates a new view each call; the two-argument form reuses obj.
     */
    public JfsSetMetaRequestProto get(JfsSetMetaRequestProto obj, int j) {  return obj.__assign(JfsSetMetaRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsSetMetaRequest unpack() {
    JfsSetMetaRequest _o = new JfsSetMetaRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Copies all eleven fields and overwrites _o entirely: absent strings become null, absent
   * scalars become 0, and each nested list is either unpacked through its own proto or set to
   * null.
   */
  public void unpackTo(JfsSetMetaRequest _o) {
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
    JfsFileXattrListProto _oXAttrs = xAttrsAsJfsFileXattrList();
    _o.setXAttrs(_oXAttrs != null ? _oXAttrs.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsSetMetaRequest _o) {
    // A null request yields 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    // All strings are created before the table is started, because the builder cannot write a
    // string while a table is open.
    int _aclSpec = _o.getAclSpec() == null ? 0 : builder.createString(_o.getAclSpec());
    int _xAttrs = 0;
    if (_o.getXAttrs() != null) {
      // The attribute list is packed and finished in its own builder so it carries its own root
      // offset. Its bytes are then copied here as a byte string, the form xAttrsAsJfsFileXattrList
      // expects.
      FlatBufferBuilder xAttrsBuilder = FlatBufferBuilderFactory.getBuilder();
      xAttrsBuilder.finish(JfsFileXattrListProto.pack(xAttrsBuilder, _o.getXAttrs()));
      _xAttrs = builder.createString(xAttrsBuilder.dataBuffer());
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsSetMetaRequestProto(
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
      _extraOptionsList);
  }
}
