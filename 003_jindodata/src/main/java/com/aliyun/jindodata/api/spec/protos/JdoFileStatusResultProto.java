/*
 * Wraps a FlatBuffers table of 25 file status fields and converts it to and from
 * JdoFileStatusResult. Readers look each field up through the vtable and fall back to 0, false or
 * null when it was not written, so no accessor fails on an absent field. Writers must create every
 * string and the nested extended-attribute buffer before startTable, then add fields and call
 * endTable, which is the order pack follows. The extended attributes are kept as a separately
 * finished buffer, stored as bytes inside this table and read through JdoFileXattrListProto.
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
public final class JdoFileStatusResultProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileStatusResultProto getRootAsJdoFileStatusResultProto(ByteBuffer _bb) { return getRootAsJdoFileStatusResultProto(_bb, new JdoFileStatusResultProto()); }
  /**
   * Changes the byte order of the caller's buffer to little-endian, then adds the root offset
   * stored at the buffer's position to that position; with position 0 and a stored offset of 24,
   * the table starts at byte 24.
   */
  public static JdoFileStatusResultProto getRootAsJdoFileStatusResultProto(ByteBuffer _bb, JdoFileStatusResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * __init and __assign repoint this object at another table, so one instance can be reused across
   * many entries instead of allocating one per read.
   */
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileStatusResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field index i is looked up at vtable slot 4 + 2*i, so fileType (index 0) uses 4 and xAttrs
   * (index 24) uses 52. A zero slot means the field was not written, and the default is returned.
   */
  public short fileType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Mutators overwrite a value in place and return false when the field is absent. Because the
   * builder leaves out values equal to their default unless it forces defaults, a fileType packed
   * as 0 cannot be changed this way.
   */
  public boolean mutateFileType(short fileType) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, fileType); return true; } else { return false; } }
  /**
   * Decodes the UTF-8 string that the field's offset points to on every call, or returns null when
   * the field is absent.
   */
  public String fileId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a view of the string's raw bytes, element size 1, without decoding, or null when absent.
   * The InByteBuffer form fills a buffer object the caller supplies.
   */
  public ByteBuffer fileIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fileIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String parentId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer parentIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer parentIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Reads 8 bytes at the table position plus the field's offset, returning 0L when absent.
   */
  public long length() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLength(long length) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, length); return true; } else { return false; } }
  public String path() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String owner() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public String group() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public long mtime() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateMtime(long mtime) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public long atime() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateAtime(long atime) { int o = __offset(20); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public String etag() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer etagAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer etagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public int storageState() { int o = __offset(24); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageState(int storageState) { int o = __offset(24); if (o != 0) { bb.putInt(o + bb_pos, storageState); return true; } else { return false; } }
  /**
   * Booleans are stored as one byte; any nonzero byte reads as true, and the mutator writes 1 or
   * 0.
   */
  public boolean isPin() { int o = __offset(26); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsPin(boolean isPin) { int o = __offset(26); if (o != 0) { bb.put(o + bb_pos, (byte)(isPin?1:0)); return true; } else { return false; } }
  public String versionId() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 28, 1); }
  public String symlink() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer symlinkAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public ByteBuffer symlinkInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 30, 1); }
  public long blockSize() { int o = __offset(32); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlockSize(long blockSize) { int o = __offset(32); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public int storageClass() { int o = __offset(34); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageClass(int storageClass) { int o = __offset(34); if (o != 0) { bb.putInt(o + bb_pos, storageClass); return true; } else { return false; } }
  public short restoreStatus() { int o = __offset(36); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateRestoreStatus(short restoreStatus) { int o = __offset(36); if (o != 0) { bb.putShort(o + bb_pos, restoreStatus); return true; } else { return false; } }
  public short permission() { int o = __offset(38); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermission(short permission) { int o = __offset(38); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  public int storagePolicy() { int o = __offset(40); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStoragePolicy(int storagePolicy) { int o = __offset(40); if (o != 0) { bb.putInt(o + bb_pos, storagePolicy); return true; } else { return false; } }
  public int fsState() { int o = __offset(42); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateFsState(int fsState) { int o = __offset(42); if (o != 0) { bb.putInt(o + bb_pos, fsState); return true; } else { return false; } }
  public short blockReplication() { int o = __offset(44); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateBlockReplication(short blockReplication) { int o = __offset(44); if (o != 0) { bb.putShort(o + bb_pos, blockReplication); return true; } else { return false; } }
  public int versionState() { int o = __offset(46); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateVersionState(int versionState) { int o = __offset(46); if (o != 0) { bb.putInt(o + bb_pos, versionState); return true; } else { return false; } }
  public boolean aclBit() { int o = __offset(48); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateAclBit(boolean aclBit) { int o = __offset(48); if (o != 0) { bb.put(o + bb_pos, (byte)(aclBit?1:0)); return true; } else { return false; } }
  public String aclSpec() { int o = __offset(50); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclSpecAsByteBuffer() { return __vector_as_bytebuffer(50, 1); }
  public ByteBuffer aclSpecInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 50, 1); }
  public String xAttrs() { int o = __offset(52); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrsAsByteBuffer() { return __vector_as_bytebuffer(52, 1); }
  public ByteBuffer xAttrsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 52, 1); }
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList() { return xAttrsAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * __vector gives the first stored byte, and the stored bytes begin with the nested buffer's own
   * root offset. __indirect adds that offset, so data starting at 200 with a stored 12 yields a
   * table at 212 in the same ByteBuffer. Returns null when the field is absent.
   */
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(52); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Builds the whole table in one call from values and offsets that must already exist in the same
   * builder. Pass 0 for any string or nested offset to leave that field out.
   */
  public static int createJdoFileStatusResultProto(FlatBufferBuilder builder,
      short fileType,
      int fileIdOffset,
      int parentIdOffset,
      long length,
      int pathOffset,
      int ownerOffset,
      int groupOffset,
      long mtime,
      long atime,
      int etagOffset,
      int storageState,
      boolean isPin,
      int versionIdOffset,
      int symlinkOffset,
      long blockSize,
      int storageClass,
      short restoreStatus,
      short permission,
      int storagePolicy,
      int fsState,
      short blockReplication,
      int versionState,
      boolean aclBit,
      int aclSpecOffset,
      int xAttrsOffset) {
    // 25 is the field count, which sizes the vtable, and it must equal the highest field index
    // used by the add methods plus one.
    builder.startTable(25);
    // Fields are added by size: 8-byte longs first, then 4-byte ints and offsets, then shorts,
    // then one-byte booleans, so the builder inserts little alignment padding. The order of adding
    // does not change the field indices readers see.
    JdoFileStatusResultProto.addBlockSize(builder, blockSize);
    JdoFileStatusResultProto.addAtime(builder, atime);
    JdoFileStatusResultProto.addMtime(builder, mtime);
    JdoFileStatusResultProto.addLength(builder, length);
    JdoFileStatusResultProto.addXAttrs(builder, xAttrsOffset);
    JdoFileStatusResultProto.addAclSpec(builder, aclSpecOffset);
    JdoFileStatusResultProto.addVersionState(builder, versionState);
    JdoFileStatusResultProto.addFsState(builder, fsState);
    JdoFileStatusResultProto.addStoragePolicy(builder, storagePolicy);
    JdoFileStatusResultProto.addStorageClass(builder, storageClass);
    JdoFileStatusResultProto.addSymlink(builder, symlinkOffset);
    JdoFileStatusResultProto.addVersionId(builder, versionIdOffset);
    JdoFileStatusResultProto.addStorageState(builder, storageState);
    JdoFileStatusResultProto.addEtag(builder, etagOffset);
    JdoFileStatusResultProto.addGroup(builder, groupOffset);
    JdoFileStatusResultProto.addOwner(builder, ownerOffset);
    JdoFileStatusResultProto.addPath(builder, pathOffset);
    JdoFileStatusResultProto.addParentId(builder, parentIdOffset);
    JdoFileStatusResultProto.addFileId(builder, fileIdOffset);
    JdoFileStatusResultProto.addBlockReplication(builder, blockReplication);
    JdoFileStatusResultProto.addPermission(builder, permission);
    JdoFileStatusResultProto.addRestoreStatus(builder, restoreStatus);
    JdoFileStatusResultProto.addFileType(builder, fileType);
    JdoFileStatusResultProto.addAclBit(builder, aclBit);
    JdoFileStatusResultProto.addIsPin(builder, isPin);
    return JdoFileStatusResultProto.endJdoFileStatusResultProto(builder);
  }

  /**
   * Starts the table for callers that add fields one by one. They must create strings and nested
   * data beforehand and finish with endJdoFileStatusResultProto.
   */
  public static void startJdoFileStatusResultProto(FlatBufferBuilder builder) { builder.startTable(25); }
  /**
   * Each add method passes its field index and a default. A value equal to the default is omitted
   * unless the builder forces defaults, and the reader then returns that same default.
   */
  public static void addFileType(FlatBufferBuilder builder, short fileType) { builder.addShort(0, fileType, 0); }
  /**
   * An offset of 0 equals the default and leaves the field out, which is how pack stores a null
   * string.
   */
  public static void addFileId(FlatBufferBuilder builder, int fileIdOffset) { builder.addOffset(1, fileIdOffset, 0); }
  public static void addParentId(FlatBufferBuilder builder, int parentIdOffset) { builder.addOffset(2, parentIdOffset, 0); }
  public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(3, length, 0L); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(4, pathOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(5, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(6, groupOffset, 0); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(7, mtime, 0L); }
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(8, atime, 0L); }
  public static void addEtag(FlatBufferBuilder builder, int etagOffset) { builder.addOffset(9, etagOffset, 0); }
  public static void addStorageState(FlatBufferBuilder builder, int storageState) { builder.addInt(10, storageState, 0); }
  public static void addIsPin(FlatBufferBuilder builder, boolean isPin) { builder.addBoolean(11, isPin, false); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(12, versionIdOffset, 0); }
  public static void addSymlink(FlatBufferBuilder builder, int symlinkOffset) { builder.addOffset(13, symlinkOffset, 0); }
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(14, blockSize, 0L); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClass) { builder.addInt(15, storageClass, 0); }
  public static void addRestoreStatus(FlatBufferBuilder builder, short restoreStatus) { builder.addShort(16, restoreStatus, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(17, permission, 0); }
  public static void addStoragePolicy(FlatBufferBuilder builder, int storagePolicy) { builder.addInt(18, storagePolicy, 0); }
  public static void addFsState(FlatBufferBuilder builder, int fsState) { builder.addInt(19, fsState, 0); }
  public static void addBlockReplication(FlatBufferBuilder builder, short blockReplication) { builder.addShort(20, blockReplication, 0); }
  public static void addVersionState(FlatBufferBuilder builder, int versionState) { builder.addInt(21, versionState, 0); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(22, aclBit, false); }
  public static void addAclSpec(FlatBufferBuilder builder, int aclSpecOffset) { builder.addOffset(23, aclSpecOffset, 0); }
  public static void addXAttrs(FlatBufferBuilder builder, int xAttrsOffset) { builder.addOffset(24, xAttrsOffset, 0); }
  /**
   * Returns the table's offset in the builder, which callers pass to a parent vector or to finish;
   * no fields can be added after this.
   */
  public static int endJdoFileStatusResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables, where element j holds a 4-byte offset that __indirect follows
   * to the table. No bounds check is made on j.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileStatusResultProto get(int j) { return get(new JdoFileStatusResultProto(), j); }
    public JdoFileStatusResultProto get(JdoFileStatusResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  /**
   * Copies every field into a new JdoFileStatusResult, so the values no longer depend on the
   * ByteBuffer.
   */
  public JdoFileStatusResult unpack() {
    JdoFileStatusResult _o = new JdoFileStatusResult();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each absent field arrives as its default, so unset strings become null and unset numbers 0,
   * while present strings are decoded into new String objects.
   */
  public void unpackTo(JdoFileStatusResult _o) {
    short _oFileType = fileType();
    _o.setFileType(_oFileType);
    String _oFileId = fileId();
    _o.setFileId(_oFileId);
    String _oParentId = parentId();
    _o.setParentId(_oParentId);
    long _oLength = length();
    _o.setLength(_oLength);
    String _oPath = path();
    _o.setPath(_oPath);
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oGroup = group();
    _o.setGroup(_oGroup);
    long _oMtime = mtime();
    _o.setMtime(_oMtime);
    long _oAtime = atime();
    _o.setAtime(_oAtime);
    String _oEtag = etag();
    _o.setEtag(_oEtag);
    int _oStorageState = storageState();
    _o.setStorageState(_oStorageState);
    boolean _oIsPin = isPin();
    _o.setIsPin(_oIsPin);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
    String _oSymlink = symlink();
    _o.setSymlink(_oSymlink);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    int _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    short _oRestoreStatus = restoreStatus();
    _o.setRestoreStatus(_oRestoreStatus);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    int _oStoragePolicy = storagePolicy();
    _o.setStoragePolicy(_oStoragePolicy);
    int _oFsState = fsState();
    _o.setFsState(_oFsState);
    short _oBlockReplication = blockReplication();
    _o.setBlockReplication(_oBlockReplication);
    int _oVersionState = versionState();
    _o.setVersionState(_oVersionState);
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);
    String _oAclSpec = aclSpec();
    _o.setAclSpec(_oAclSpec);
    // The nested list is unpacked in turn, and a missing nested buffer leaves xAttrs null rather
    // than an empty list.
    JdoFileXattrListProto _oXAttrs = xAttrsAsJdoFileXattrList();
    _o.setXAttrs(_oXAttrs != null ? _oXAttrs.unpack() : null);
  }
  /**
   * Returns 0 for a null object. Every string and the nested buffer are created first, because the
   * builder refuses to create objects while a table is open, and the resulting offsets are then
   * handed to createJdoFileStatusResultProto.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileStatusResult _o) {
    if (_o == null) return 0;
    // A null string maps to offset 0, so the field is omitted; an empty string is still written
    // and reads back as empty, not null.
    int _fileId = _o.getFileId() == null ? 0 : builder.createString(_o.getFileId());
    int _parentId = _o.getParentId() == null ? 0 : builder.createString(_o.getParentId());
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _symlink = _o.getSymlink() == null ? 0 : builder.createString(_o.getSymlink());
    int _aclSpec = _o.getAclSpec() == null ? 0 : builder.createString(_o.getAclSpec());
    // Stays 0 when there are no extended attributes, which omits field 24.
    int _xAttrs = 0;
    if (_o.getXAttrs() != null) {
      // A separate builder is needed because the list is finished as its own buffer with a root
      // offset, which the nested reader depends on, while the main builder already holds this
      // table's strings.
      FlatBufferBuilder xAttrsBuilder = FlatBufferBuilderFactory.getBuilder();
      int xAttrsBuilderOffset = JdoFileXattrListProto.pack(xAttrsBuilder, _o.getXAttrs());
      // finish writes the root offset in front of the data, and dataBuffer exposes the finished
      // bytes.
      xAttrsBuilder.finish(xAttrsBuilderOffset);
      ByteBuffer xAttrsBuffer = xAttrsBuilder.dataBuffer();
      // The finished bytes are copied into the main buffer as a byte string, which lets
      // xAttrsAsJdoFileXattrList read them in place.
      _xAttrs = builder.createString(xAttrsBuffer);
    }
    // Scalars come straight from the getters, and their defaults of 0 and false mean unset values
    // take no space in the table.
    return createJdoFileStatusResultProto(
      builder,
      _o.getFileType(),
      _fileId,
      _parentId,
      _o.getLength(),
      _path,
      _owner,
      _group,
      _o.getMtime(),
      _o.getAtime(),
      _etag,
      _o.getStorageState(),
      _o.getIsPin(),
      _versionId,
      _symlink,
      _o.getBlockSize(),
      _o.getStorageClass(),
      _o.getRestoreStatus(),
      _o.getPermission(),
      _o.getStoragePolicy(),
      _o.getFsState(),
      _o.getBlockReplication(),
      _o.getVersionState(),
      _o.getAclBit(),
      _aclSpec,
      _xAttrs);
  }
}
