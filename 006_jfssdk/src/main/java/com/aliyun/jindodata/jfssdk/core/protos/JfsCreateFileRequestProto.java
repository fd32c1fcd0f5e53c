/*
 * Reads and writes the FlatBuffers table form of JfsCreateFileRequest. The table has eight slots:
 * path, permission, a boolean for creating parents, replication, block size, an int flag, a nested
 * extra options buffer and a trace ID. pack first creates the path, nested buffer and trace ID
 * vectors, then hands every value to createJfsCreateFileRequestProto, which adds the fields and
 * closes the table. Reading goes through getRootAs to a view whose accessors return the stored
 * value, or zero, false or null when a slot is absent. unpackTo copies all eight fields into a
 * JfsCreateFileRequest.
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
public final class JfsCreateFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsCreateFileRequestProto getRootAsJfsCreateFileRequestProto(ByteBuffer _bb) { return getRootAsJfsCreateFileRequestProto(_bb, new JfsCreateFileRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
   * buffer's position to that position to locate the table.
   */
  public static JfsCreateFileRequestProto getRootAsJfsCreateFileRequestProto(ByteBuffer _bb, JfsCreateFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsCreateFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets are 4 + 2 × slot: path 4, permission 6, createParent 8, replication 10,
   * blockSize 12, flag 14, extra options 16, trace ID 18.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * file permission
   */
  public short permission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Mutators write in place only when the slot is present. A field left out because it equaled its
   * default cannot be set this way, and the mutator returns false.
   */
  public boolean mutatePermission(short permission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * create parent dir if parent dir does not exist
   */
  public boolean createParent() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateCreateParent(boolean createParent) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(createParent ? 1 : 0)); return true; } else { return false; } }
  /**
   * replication count
   */
  public short replication() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateReplication(short replication) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
  /**
   * blockSize of file
   */
  public long blockSize() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlockSize(long blockSize) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public int flag() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateFlag(int flag) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, flag); return true; } else { return false; } }
  /**
   * extra options
   */
  public String extraOptionsList() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * The vector's bytes are a finished nested buffer whose first four bytes hold its root offset,
   * which __indirect follows to the nested table. Returns null when slot 6 is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(16); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * traceID
   */
  public String traceID() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }

  public static int createJfsCreateFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      short permission,
      boolean create_parent,
      short replication,
      long block_size,
      int flag,
      int extra_options_listOffset,
      int traceIDOffset) {
    // Fields are added largest first: the 8-byte block size, then the 4-byte offsets and flag,
    // then the 2-byte shorts, then the 1-byte boolean. This keeps the alignment padding the
    // builder inserts to a minimum.
    builder.startTable(8);
    JfsCreateFileRequestProto.addBlockSize(builder, block_size);
    JfsCreateFileRequestProto.addTraceID(builder, traceIDOffset);
    JfsCreateFileRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsCreateFileRequestProto.addFlag(builder, flag);
    JfsCreateFileRequestProto.addPath(builder, pathOffset);
    JfsCreateFileRequestProto.addReplication(builder, replication);
    JfsCreateFileRequestProto.addPermission(builder, permission);
    JfsCreateFileRequestProto.addCreateParent(builder, create_parent);
    return JfsCreateFileRequestProto.endJfsCreateFileRequestProto(builder);
  }

  public static void startJfsCreateFileRequestProto(FlatBufferBuilder builder) { builder.startTable(8); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(1, permission, 0); }
  /**
   * Written as 1 or 0. False equals the default, so it is not stored unless the builder forces
   * defaults.
   */
  public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(2, createParent, false); }
  public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(3, replication, 0); }
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(4, blockSize, 0L); }
  public static void addFlag(FlatBufferBuilder builder, int flag) { builder.addInt(5, flag, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(6, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(7, traceIDOffset, 0); }
  public static int endJfsCreateFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsCreateFileRequestProto get(int j) { return get(new JfsCreateFileRequestProto(), j); }
    /**
     * Follows the offset of the j-th element to its table, through the static __indirect on this
     * buffer, and reuses obj as the view.
     */
    public JfsCreateFileRequestProto get(JfsCreateFileRequestProto obj, int j) {  return obj.__assign(JfsCreateFileRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JfsCreateFileRequest unpack() {
    JfsCreateFileRequest _o = new JfsCreateFileRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Every field of the target is overwritten. Absent numeric slots become 0, an absent boolean
   * becomes false, and absent strings and the list become null.
   */
  public void unpackTo(JfsCreateFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    short _oReplication = replication();
    _o.setReplication(_oReplication);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    int _oFlag = flag();
    _o.setFlag(_oFlag);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JfsCreateFileRequest _o) {
    // A null request yields offset 0, which an enclosing offset field treats as absent.
    if (_o == null) return 0;
    // All three vectors are created before createJfsCreateFileRequestProto calls startTable,
    // because the builder cannot create them inside an open table. A null path gives 0 and leaves
    // slot 0 absent.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished nested buffer is copied in as a byte vector, and its leading root offset is
      // what extraOptionsListAsJfsExtraOptionsList follows.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    // Scalars are passed straight through. Each one is stored only if it differs from its default
    // of 0 or false, unless the builder forces defaults.
    return createJfsCreateFileRequestProto(
      builder,
      _path,
      _o.getPermission(),
      _o.getCreateParent(),
      _o.getReplication(),
      _o.getBlockSize(),
      _o.getFlag(),
      _extraOptionsList,
      _traceID);
  }
}
