/*
 * Reads and writes one file-status record in FlatBuffers form. Readers are positioned on a
 * little-endian ByteBuffer by getRoot or __assign, and then decode each field on demand through
 * the table's vtable. A field missing from the buffer reads as 0, false or null. Mutators
 * overwrite scalars in place, and the static add and create methods write fields through a
 * FlatBufferBuilder. unpack copies all fields into a JfsInnerFileStatusResult, and pack reverses
 * it, creating strings and the two nested records before the table is opened. The xattr list and
 * the extended info travel as separately finished buffers held in byte vectors.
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
public final class JfsInnerFileStatusResultProto extends Table {
  /**
   * Calling this references the runtime's version-marker method, so a FlatBuffers runtime without
   * that marker fails when the call is linked rather than later while decoding.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  /**
   * Allocates a fresh reader on each call; use the two-argument form to reuse one object across
   * many buffers.
   */
  public static JfsInnerFileStatusResultProto getRootAsJfsInnerFileStatusResultProto(ByteBuffer _bb) { return getRootAsJfsInnerFileStatusResultProto(_bb, new JfsInnerFileStatusResultProto()); }
  /**
   * Sets little-endian order on the caller's buffer, and that setting stays on it. It then reads
   * the 32-bit root offset at the current position and adds the position to find the table start;
   * e.g. position 8 holding 12 puts the table at byte 20.
   */
  public static JfsInnerFileStatusResultProto getRootAsJfsInnerFileStatusResultProto(ByteBuffer _bb, JfsInnerFileStatusResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Stores only the table position and the buffer, so each later accessor call resolves its field
   * relative to them; no field values are cached in the object.
   */
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returns this so one reader can be re-pointed at another table without allocating, as the
   * Vector getter does.
   */
  public JfsInnerFileStatusResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each accessor asks __offset for the field's vtable slot, whose byte offset is 4 plus twice the
   * field index (fileType is index 0, so 4). A result of 0 means the buffer holds no value for the
   * field, and the default is returned.
   */
  public short fileType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field already has storage in the buffer. An absent field cannot
   * be added this way, so the method returns false and leaves the buffer unchanged.
   */
  public boolean mutateFileType(short file_type) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, file_type); return true; } else { return false; } }
  /**
   * Decodes UTF-8 from the buffer on every call and yields null, not an empty string, when the
   * field is absent.
   */
  public String fileId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw bytes as a view with element size 1, avoiding a UTF-8 decode; the In
   * variant below fills a caller-supplied buffer instead.
   */
  public ByteBuffer fileIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fileIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String parentId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer parentIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer parentIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Read as a signed 64-bit value; an absent length reads as 0, which cannot be told apart from a
   * stored 0.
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
  /**
   * Times are returned as raw 64-bit values with no unit conversion applied here.
   */
  public long mtime() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateMtime(long mtime) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public long atime() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateAtime(long atime) { int o = __offset(20); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public String etag() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer etagAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer etagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public int storageState() { int o = __offset(24); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageState(int storage_state) { int o = __offset(24); if (o != 0) { bb.putInt(o + bb_pos, storage_state); return true; } else { return false; } }
  /**
   * Booleans occupy one byte, and any nonzero byte reads as true.
   */
  public boolean isPin() { int o = __offset(26); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes 1 or 0, which isPin decodes back to the same boolean.
   */
  public boolean mutateIsPin(boolean is_pin) { int o = __offset(26); if (o != 0) { bb.put(o + bb_pos, (byte)(is_pin ? 1 : 0)); return true; } else { return false; } }
  public String versionId() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 28, 1); }
  public String symlink() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer symlinkAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public ByteBuffer symlinkInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 30, 1); }
  public long blockSize() { int o = __offset(32); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlockSize(long block_size) { int o = __offset(32); if (o != 0) { bb.putLong(o + bb_pos, block_size); return true; } else { return false; } }
  public int storageClass() { int o = __offset(34); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageClass(int storage_class) { int o = __offset(34); if (o != 0) { bb.putInt(o + bb_pos, storage_class); return true; } else { return false; } }
  /**
   * Short fields are signed 16-bit, so a stored value above 32767 in unsigned terms reads back
   * negative.
   */
  public short restoreStatus() { int o = __offset(36); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateRestoreStatus(short restore_status) { int o = __offset(36); if (o != 0) { bb.putShort(o + bb_pos, restore_status); return true; } else { return false; } }
  public short permission() { int o = __offset(38); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermission(short permission) { int o = __offset(38); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  public int storagePolicy() { int o = __offset(40); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStoragePolicy(int storage_policy) { int o = __offset(40); if (o != 0) { bb.putInt(o + bb_pos, storage_policy); return true; } else { return false; } }
  public int fsState() { int o = __offset(42); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateFsState(int fs_state) { int o = __offset(42); if (o != 0) { bb.putInt(o + bb_pos, fs_state); return true; } else { return false; } }
  public short blockReplication() { int o = __offset(44); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateBlockReplication(short block_replication) { int o = __offset(44); if (o != 0) { bb.putShort(o + bb_pos, block_replication); return true; } else { return false; } }
  public int versionState() { int o = __offset(46); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateVersionState(int version_state) { int o = __offset(46); if (o != 0) { bb.putInt(o + bb_pos, version_state); return true; } else { return false; } }
  public boolean aclBit() { int o = __offset(48); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateAclBit(boolean acl_bit) { int o = __offset(48); if (o != 0) { bb.put(o + bb_pos, (byte)(acl_bit ? 1 : 0)); return true; } else { return false; } }
  public String aclSpec() { int o = __offset(50); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclSpecAsByteBuffer() { return __vector_as_bytebuffer(50, 1); }
  public ByteBuffer aclSpecInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 50, 1); }
  /**
   * As a String this exposes the nested xattr buffer, which pack fills with a serialized table
   * rather than text; xAttrsAsJfsFileXattrList decodes it.
   */
  public String xAttrs() { int o = __offset(52); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrsAsByteBuffer() { return __vector_as_bytebuffer(52, 1); }
  public ByteBuffer xAttrsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 52, 1); }
  public JfsFileXattrListProto xAttrsAsJfsFileXattrList() { return xAttrsAsJfsFileXattrList(new JfsFileXattrListProto()); }
  /**
   * Finds the start of the byte vector's data, then __indirect reads the nested buffer's root
   * offset there. The returned object therefore reads its fields directly inside this record's
   * bytes; it is null when the field is absent.
   */
  public JfsFileXattrListProto xAttrsAsJfsFileXattrList(JfsFileXattrListProto obj) { int o = __offset(52); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Written independently of the extendedInfo field, so this flag and the presence of nested bytes
   * are not tied together by this class.
   */
  public boolean extendedInfoPresent() { int o = __offset(54); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateExtendedInfoPresent(boolean extended_info_present) { int o = __offset(54); if (o != 0) { bb.put(o + bb_pos, (byte)(extended_info_present ? 1 : 0)); return true; } else { return false; } }
  public String extendedInfo() { int o = __offset(56); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extendedInfoAsByteBuffer() { return __vector_as_bytebuffer(56, 1); }
  public ByteBuffer extendedInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 56, 1); }
  public JfsFileStatusExtendedInfoResultProto extendedInfoAsJfsFileStatusExtendedInfoResult() { return extendedInfoAsJfsFileStatusExtendedInfoResult(new JfsFileStatusExtendedInfoResultProto()); }
  /**
   * Decoded the same way as the xattr list, reading the nested buffer in place inside this
   * record's bytes.
   */
  public JfsFileStatusExtendedInfoResultProto extendedInfoAsJfsFileStatusExtendedInfoResult(JfsFileStatusExtendedInfoResultProto obj) { int o = __offset(56); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Writes a whole record in one call. Every offset argument must already have been created in
   * this same builder, because the table is open from startTable until endTable and nothing else
   * may be built in between. Passing 0 for an offset leaves that field absent.
   */
  public static int createJfsInnerFileStatusResultProto(FlatBufferBuilder builder,
      short file_type,
      int file_idOffset,
      int parent_idOffset,
      long length,
      int pathOffset,
      int ownerOffset,
      int groupOffset,
      long mtime,
      long atime,
      int etagOffset,
      int storage_state,
      boolean is_pin,
      int version_idOffset,
      int symlinkOffset,
      long block_size,
      int storage_class,
      short restore_status,
      short permission,
      int storage_policy,
      int fs_state,
      short block_replication,
      int version_state,
      boolean acl_bit,
      int acl_specOffset,
      int xAttrsOffset,
      boolean extended_info_present,
      int extended_infoOffset) {
    // 27 is the number of vtable slots, covering the field indices 0 to 26 used by the add
    // methods.
    builder.startTable(27);
    // Fields are added largest first: 8-byte longs, then 4-byte offsets and ints, then 2-byte
    // shorts, then 1-byte booleans, which keeps alignment padding small. Field indices, not add
    // order, decide where readers look, so reordering here does not affect decoding.
    JfsInnerFileStatusResultProto.addBlockSize(builder, block_size);
    JfsInnerFileStatusResultProto.addAtime(builder, atime);
    JfsInnerFileStatusResultProto.addMtime(builder, mtime);
    JfsInnerFileStatusResultProto.addLength(builder, length);
    JfsInnerFileStatusResultProto.addExtendedInfo(builder, extended_infoOffset);
    JfsInnerFileStatusResultProto.addXAttrs(builder, xAttrsOffset);
    JfsInnerFileStatusResultProto.addAclSpec(builder, acl_specOffset);
    JfsInnerFileStatusResultProto.addVersionState(builder, version_state);
    JfsInnerFileStatusResultProto.addFsState(builder, fs_state);
    JfsInnerFileStatusResultProto.addStoragePolicy(builder, storage_policy);
    JfsInnerFileStatusResultProto.addStorageClass(builder, storage_class);
    JfsInnerFileStatusResultProto.addSymlink(builder, symlinkOffset);
    JfsInnerFileStatusResultProto.addVersionId(builder, version_idOffset);
    JfsInnerFileStatusResultProto.addStorageState(builder, storage_state);
    JfsInnerFileStatusResultProto.addEtag(builder, etagOffset);
    JfsInnerFileStatusResultProto.addGroup(builder, groupOffset);
    JfsInnerFileStatusResultProto.addOwner(builder, ownerOffset);
    JfsInnerFileStatusResultProto.addPath(builder, pathOffset);
    JfsInnerFileStatusResultProto.addParentId(builder, parent_idOffset);
    JfsInnerFileStatusResultProto.addFileId(builder, file_idOffset);
    JfsInnerFileStatusResultProto.addBlockReplication(builder, block_replication);
    JfsInnerFileStatusResultProto.addPermission(builder, permission);
    JfsInnerFileStatusResultProto.addRestoreStatus(builder, restore_status);
    JfsInnerFileStatusResultProto.addFileType(builder, file_type);
    JfsInnerFileStatusResultProto.addExtendedInfoPresent(builder, extended_info_present);
    JfsInnerFileStatusResultProto.addAclBit(builder, acl_bit);
    JfsInnerFileStatusResultProto.addIsPin(builder, is_pin);
    // Closes the table and returns its offset, which the caller passes to finish or stores in a
    // parent table.
    return JfsInnerFileStatusResultProto.endJfsInnerFileStatusResultProto(builder);
  }

  /**
   * For field-by-field building, call this first, then any add methods, then
   * endJfsInnerFileStatusResultProto; strings and nested buffers must be created before this call.
   */
  public static void startJfsInnerFileStatusResultProto(FlatBufferBuilder builder) { builder.startTable(27); }
  /**
   * The first argument is the field index and the last the default. Whether the builder stores a
   * value equal to that default decides whether the field exists in the buffer, and so whether the
   * matching mutator can later succeed.
   */
  public static void addFileType(FlatBufferBuilder builder, short fileType) { builder.addShort(0, fileType, 0); }
  /**
   * Takes an offset returned by createString in the same builder; 0 means no value.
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
  public static void addExtendedInfoPresent(FlatBufferBuilder builder, boolean extendedInfoPresent) { builder.addBoolean(25, extendedInfoPresent, false); }
  /**
   * Uses the highest index, 26, which is why the table is opened with 27 slots.
   */
  public static void addExtendedInfo(FlatBufferBuilder builder, int extendedInfoOffset) { builder.addOffset(26, extendedInfoOffset, 0); }
  /**
   * Returns the offset from endTable unchanged; no fields are checked for presence.
   */
  public static int endJfsInnerFileStatusResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Wraps a vector whose elements are offsets to records, so each element is followed to its
   * table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    /**
     * Allocates a reader per call; in loops, pass an existing one to the two-argument form.
     */
    public JfsInnerFileStatusResultProto get(int j) { return get(new JfsInnerFileStatusResultProto(), j); }
    /**
     * __element(j) gives the byte position of slot j, and __indirect adds the offset stored there
     * to reach the record's table.
     */
    public JfsInnerFileStatusResultProto get(JfsInnerFileStatusResultProto obj, int j) {  return obj.__assign(JfsInnerFileStatusResultProto.__indirect(__element(j), bb), bb); }
  }

  /**
   * Builds a new object and fills it from this record's current buffer contents.
   */
  public JfsInnerFileStatusResult unpack() {
    JfsInnerFileStatusResult _o = new JfsInnerFileStatusResult();
    unpackTo(_o);
    return _o;
  }

  /**
   * Absent strings and nested records become null, and absent scalars become 0 or false, so
   * defaults read back as the same values the builder was given.
   */
  public void unpackTo(JfsInnerFileStatusResult _o) {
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
    // nested buffers are absent when pack() was given no value
    JfsFileXattrListProto _oXAttrsProto = xAttrsAsJfsFileXattrList();
    // Unpacks the nested list into its own object only when its bytes are present.
    JfsFileXattrList _oXAttrs = _oXAttrsProto != null ? _oXAttrsProto.unpack() : null;
    _o.setXAttrs(_oXAttrs);
    // Copied as stored, whatever extendedInfo below decodes to.
    boolean _oExtendedInfoPresent = extendedInfoPresent();
    _o.setExtendedInfoPresent(_oExtendedInfoPresent);
    JfsFileStatusExtendedInfoResultProto _oExtendedInfoProto = extendedInfoAsJfsFileStatusExtendedInfoResult();
    JfsFileStatusExtendedInfoResult _oExtendedInfo = _oExtendedInfoProto != null ? _oExtendedInfoProto.unpack() : null;
    _o.setExtendedInfo(_oExtendedInfo);
  }

  /**
   * Serializes an object into the builder and returns the record's table offset. A null object
   * returns 0, which a parent table treats as an absent field. The builder must not have a table
   * open when this is called.
   */
  public static int pack(FlatBufferBuilder builder, JfsInnerFileStatusResult _o) {
    if (_o == null) return 0;
    // Strings are created before the table because they cannot be written while it is open. A null
    // string becomes offset 0, so the field is left out and reads back as null.
    int _fileId = _o.getFileId() == null ? 0 : builder.createString(_o.getFileId());
    int _parentId = _o.getParentId() == null ? 0 : builder.createString(_o.getParentId());
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _symlink = _o.getSymlink() == null ? 0 : builder.createString(_o.getSymlink());
    int _aclSpec = _o.getAclSpec() == null ? 0 : builder.createString(_o.getAclSpec());
    // nested tables are serialized into their own buffer and stored as a byte vector
    int _xAttrs = 0;
    // With a null list the offset stays 0, and xAttrsAsJfsFileXattrList then returns null on read.
    if (_o.getXAttrs() != null) {
      // A separate builder is needed because the nested record must be finished into its own
      // buffer, with its own root offset, before its bytes can be copied in.
      FlatBufferBuilder xAttrsBuilder = FlatBufferBuilderFactory.getBuilder();
      int xAttrsBuilderOffset = JfsFileXattrListProto.pack(xAttrsBuilder, _o.getXAttrs());
      // finish writes the root offset that __indirect on the reading side depends on.
      xAttrsBuilder.finish(xAttrsBuilderOffset);
      ByteBuffer xAttrsBuffer = xAttrsBuilder.dataBuffer();
      // Given a ByteBuffer, createString stores the bytes as they are in a byte vector, with no
      // text encoding.
      _xAttrs = builder.createString(xAttrsBuffer);
    }
    int _extendedInfo = 0;
    // Repeats the xAttrs steps for the extended info record.
    if (_o.getExtendedInfo() != null) {
      FlatBufferBuilder extendedInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      int extendedInfoBuilderOffset = JfsFileStatusExtendedInfoResultProto.pack(extendedInfoBuilder, _o.getExtendedInfo());
      extendedInfoBuilder.finish(extendedInfoBuilderOffset);
      ByteBuffer extendedInfoBuffer = extendedInfoBuilder.dataBuffer();
      _extendedInfo = builder.createString(extendedInfoBuffer);
    }
    return createJfsInnerFileStatusResultProto(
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
      _xAttrs,
      _o.getExtendedInfoPresent(),
      _extendedInfo);
  }
}
