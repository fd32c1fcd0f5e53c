/*
 * Gives a read view and builders for a copy-object request stored as a FlatBuffers table of eight
 * fields: source bucket, key and version id, destination bucket and key, two server-side
 * encryption strings, and user metadata held as a nested buffer.
 * getRootAsJdoObjCopyObjectRequestProto finds the table in a buffer, and each accessor maps its
 * field to vtable slot 4 plus twice the field index, so field 7 sits at slot 18. pack creates
 * every string and the nested metadata buffer first, then hands their offsets to
 * createJdoObjCopyObjectRequestProto. unpack copies each field back into a
 * JdoObjCopyObjectRequest, and absent fields become null.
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
public final class JdoObjCopyObjectRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjCopyObjectRequestProto getRootAsJdoObjCopyObjectRequestProto(ByteBuffer _bb) { return getRootAsJdoObjCopyObjectRequestProto(_bb, new JdoObjCopyObjectRequestProto()); }

  /**
   * Changes the order of the passed buffer to little-endian as a side effect; the root offset
   * stored at the current position is counted from that position.
   */
  public static JdoObjCopyObjectRequestProto getRootAsJdoObjCopyObjectRequestProto(ByteBuffer _bb, JdoObjCopyObjectRequestProto obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public void __init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  /**
   * Returns this so one instance can be pointed at table after table, as Vector.get does, without
   * allocating.
   */
  public JdoObjCopyObjectRequestProto __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String sourceBucketName() {
    // Slot 4 is field 0; an absent field gives offset 0 and so null, not an empty string.
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  /**
   * Gives the string's bytes as a buffer view with element size 1, or null when the field is
   * absent.
   */
  public ByteBuffer sourceBucketNameAsByteBuffer() {
    return __vector_as_bytebuffer(4, 1);
  }

  /**
   * Same bytes as the method above, but the caller's _bb is set up as the view instead of a new
   * buffer.
   */
  public ByteBuffer sourceBucketNameInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 4, 1);
  }

  public String sourceKey() {
    int o = __offset(6);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer sourceKeyAsByteBuffer() {
    return __vector_as_bytebuffer(6, 1);
  }

  public ByteBuffer sourceKeyInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 6, 1);
  }

  public String sourceVersionId() {
    int o = __offset(8);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer sourceVersionIdAsByteBuffer() {
    return __vector_as_bytebuffer(8, 1);
  }

  public ByteBuffer sourceVersionIdInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 8, 1);
  }

  public String destinationBucketName() {
    int o = __offset(10);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer destinationBucketNameAsByteBuffer() {
    return __vector_as_bytebuffer(10, 1);
  }

  public ByteBuffer destinationBucketNameInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 10, 1);
  }

  public String destinationKey() {
    int o = __offset(12);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer destinationKeyAsByteBuffer() {
    return __vector_as_bytebuffer(12, 1);
  }

  public ByteBuffer destinationKeyInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 12, 1);
  }

  /**
   * Slot 14 is field 5; the value is returned exactly as stored, with no check against a known
   * set.
   */
  public String serverSideEncryption() {
    int o = __offset(14);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer serverSideEncryptionAsByteBuffer() {
    return __vector_as_bytebuffer(14, 1);
  }

  public ByteBuffer serverSideEncryptionInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 14, 1);
  }

  public String serverSideEncryptionKeyID() {
    int o = __offset(16);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer serverSideEncryptionKeyIDAsByteBuffer() {
    return __vector_as_bytebuffer(16, 1);
  }

  public ByteBuffer serverSideEncryptionKeyIDInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 16, 1);
  }

  /**
   * Slot 18 holds the bytes of a nested buffer; userMetadataAsJdoObjUserMetadataList reads the
   * same bytes as a table.
   */
  public String userMetadata() {
    int o = __offset(18);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer userMetadataAsByteBuffer() {
    return __vector_as_bytebuffer(18, 1);
  }

  public ByteBuffer userMetadataInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 18, 1);
  }

  public JdoObjUserMetadataListProto userMetadataAsJdoObjUserMetadataList() {
    return userMetadataAsJdoObjUserMetadataList(new JdoObjUserMetadataListProto());
  }

  public JdoObjUserMetadataListProto userMetadataAsJdoObjUserMetadataList(JdoObjUserMetadataListProto obj) {
    int o = __offset(18);
    // If the vector's bytes start at 200 and their first int is 16, __indirect puts the metadata
    // table at 216 within the same bb.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public static int createJdoObjCopyObjectRequestProto(FlatBufferBuilder builder,
      int sourceBucketNameOffset,
      int sourceKeyOffset,
      int sourceVersionIdOffset,
      int destinationBucketNameOffset,
      int destinationKeyOffset,
      int serverSideEncryptionOffset,
      int serverSideEncryptionKeyIDOffset,
      int userMetadataOffset) {
    // Opens an 8-slot table; every field is a 4-byte offset and each add call names its index, so
    // adding from field 7 down to 0 changes only byte layout, not which slot a field lands in.
    builder.startTable(8);
    JdoObjCopyObjectRequestProto.addUserMetadata(builder, userMetadataOffset);
    JdoObjCopyObjectRequestProto.addServerSideEncryptionKeyID(builder, serverSideEncryptionKeyIDOffset);
    JdoObjCopyObjectRequestProto.addServerSideEncryption(builder, serverSideEncryptionOffset);
    JdoObjCopyObjectRequestProto.addDestinationKey(builder, destinationKeyOffset);
    JdoObjCopyObjectRequestProto.addDestinationBucketName(builder, destinationBucketNameOffset);
    JdoObjCopyObjectRequestProto.addSourceVersionId(builder, sourceVersionIdOffset);
    JdoObjCopyObjectRequestProto.addSourceKey(builder, sourceKeyOffset);
    JdoObjCopyObjectRequestProto.addSourceBucketName(builder, sourceBucketNameOffset);
    return JdoObjCopyObjectRequestProto.endJdoObjCopyObjectRequestProto(builder);
  }

  public static void startJdoObjCopyObjectRequestProto(FlatBufferBuilder builder) { builder.startTable(8); }
  /**
   * addOffset with default 0 leaves the slot out when given 0, which is how null strings in pack
   * become absent fields that read back as null.
   */
  public static void addSourceBucketName(FlatBufferBuilder builder, int sourceBucketNameOffset) { builder.addOffset(0, sourceBucketNameOffset, 0); }
  public static void addSourceKey(FlatBufferBuilder builder, int sourceKeyOffset) { builder.addOffset(1, sourceKeyOffset, 0); }
  public static void addSourceVersionId(FlatBufferBuilder builder, int sourceVersionIdOffset) { builder.addOffset(2, sourceVersionIdOffset, 0); }
  public static void addDestinationBucketName(FlatBufferBuilder builder, int destinationBucketNameOffset) { builder.addOffset(3, destinationBucketNameOffset, 0); }
  public static void addDestinationKey(FlatBufferBuilder builder, int destinationKeyOffset) { builder.addOffset(4, destinationKeyOffset, 0); }
  public static void addServerSideEncryption(FlatBufferBuilder builder, int serverSideEncryptionOffset) { builder.addOffset(5, serverSideEncryptionOffset, 0); }
  public static void addServerSideEncryptionKeyID(FlatBufferBuilder builder, int serverSideEncryptionKeyIDOffset) { builder.addOffset(6, serverSideEncryptionKeyIDOffset, 0); }
  public static void addUserMetadata(FlatBufferBuilder builder, int userMetadataOffset) { builder.addOffset(7, userMetadataOffset, 0); }
  public static int endJdoObjCopyObjectRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjCopyObjectRequestProto get(int j) { return get(new JdoObjCopyObjectRequestProto(), j); }
    /**
     * __element(j) is the position of the j-th offset in the vector, and __indirect adds the
     * offset stored there to reach that request's table.
     */
    public JdoObjCopyObjectRequestProto get(JdoObjCopyObjectRequestProto obj, int j) {  return obj.__assign(JdoObjCopyObjectRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjCopyObjectRequest unpack() {
    JdoObjCopyObjectRequest _o = new JdoObjCopyObjectRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each field is read once and copied into the object; the nested metadata is unpacked into its
   * own object, or left null when slot 18 is absent.
   */
  public void unpackTo(JdoObjCopyObjectRequest _o) {
    String _oSourceBucketName = sourceBucketName();
    _o.setSourceBucketName(_oSourceBucketName);
    String _oSourceKey = sourceKey();
    _o.setSourceKey(_oSourceKey);
    String _oSourceVersionId = sourceVersionId();
    _o.setSourceVersionId(_oSourceVersionId);
    String _oDestinationBucketName = destinationBucketName();
    _o.setDestinationBucketName(_oDestinationBucketName);
    String _oDestinationKey = destinationKey();
    _o.setDestinationKey(_oDestinationKey);
    String _oServerSideEncryption = serverSideEncryption();
    _o.setServerSideEncryption(_oServerSideEncryption);
    String _oServerSideEncryptionKeyID = serverSideEncryptionKeyID();
    _o.setServerSideEncryptionKeyID(_oServerSideEncryptionKeyID);
    JdoObjUserMetadataListProto _oUserMetadata = userMetadataAsJdoObjUserMetadataList();
    _o.setUserMetadata(_oUserMetadata != null ? _oUserMetadata.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjCopyObjectRequest _o) {
    // A null object packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    // Every string is created before startTable because a builder cannot write other objects while
    // a table is open; a null getter gives offset 0 and the field is left out.
    int _sourceBucketName = _o.getSourceBucketName() == null ? 0 : builder.createString(_o.getSourceBucketName());
    int _sourceKey = _o.getSourceKey() == null ? 0 : builder.createString(_o.getSourceKey());
    int _sourceVersionId = _o.getSourceVersionId() == null ? 0 : builder.createString(_o.getSourceVersionId());
    int _destinationBucketName = _o.getDestinationBucketName() == null ? 0 : builder.createString(_o.getDestinationBucketName());
    int _destinationKey = _o.getDestinationKey() == null ? 0 : builder.createString(_o.getDestinationKey());
    int _serverSideEncryption = _o.getServerSideEncryption() == null ? 0 : builder.createString(_o.getServerSideEncryption());
    int _serverSideEncryptionKeyID = _o.getServerSideEncryptionKeyID() == null ? 0 : builder.createString(_o.getServerSideEncryptionKeyID());
    int _userMetadata = 0;
    if (_o.getUserMetadata() != null) {
      // The metadata list is packed and finished in a separate builder so that its bytes begin
      // with a root offset; they are then copied in as a byte vector, and the reader follows that
      // offset to the table.
      FlatBufferBuilder userMetadataBuilder = FlatBufferBuilderFactory.getBuilder();
      int userMetadataBuilderOffset = JdoObjUserMetadataListProto.pack(userMetadataBuilder, _o.getUserMetadata());
      userMetadataBuilder.finish(userMetadataBuilderOffset);
      ByteBuffer userMetadataBuffer = userMetadataBuilder.dataBuffer();
      _userMetadata = builder.createString(userMetadataBuffer);
    }
    return createJdoObjCopyObjectRequestProto(
      builder,
      _sourceBucketName,
      _sourceKey,
      _sourceVersionId,
      _destinationBucketName,
      _destinationKey,
      _serverSideEncryption,
      _serverSideEncryptionKeyID,
      _userMetadata);
  }
}
