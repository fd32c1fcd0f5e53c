/*
 * Reads and writes a change-owner request as a FlatBuffers table of five slots: path, user name,
 * group name, a one-byte recursive flag, and extra options held as a nested finished buffer inside
 * a byte string. getRootAsJfsSetOwnerRequestProto positions a view on a received buffer, accessors
 * read the slots, and unpack copies them into a JfsSetOwnerRequest. pack goes the other way: it
 * creates every string and the nested buffer before calling createJfsSetOwnerRequestProto, since
 * the builder cannot create objects while a table is open.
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
public final class JfsSetOwnerRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetOwnerRequestProto getRootAsJfsSetOwnerRequestProto(ByteBuffer _bb) { return getRootAsJfsSetOwnerRequestProto(_bb, new JfsSetOwnerRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the int found at its position to that
   * position to reach the root table; position 0 holding 12 gives 12.
   */
  public static JfsSetOwnerRequestProto getRootAsJfsSetOwnerRequestProto(ByteBuffer _bb, JfsSetOwnerRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetOwnerRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String username() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer usernameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer usernameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Slots follow 4 + 2 × field index, so group name, field 2, is slot 8 and the flag, field 3, is
   * slot 10.
   */
  public String groupName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer groupNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * The flag is one byte: any nonzero byte reads as true, and an absent slot reads as false.
   */
  public boolean recursive() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes 1 or 0 in place and returns true only when the slot exists. A request packed with
   * recursive false has no slot, so setting it true here returns false.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * An absent slot 12 gives null. Otherwise __vector locates the embedded bytes and __indirect
   * follows the nested buffer's root offset at their start, reading the options in place.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetOwnerRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int usernameOffset,
      int groupNameOffset,
      boolean recursive,
      int extraOptionsListOffset) {
    // Offsets go in before the one-byte boolean to keep alignment padding small. addBoolean skips
    // false as the default, and addOffset skips 0.
    builder.startTable(5);
    JfsSetOwnerRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetOwnerRequestProto.addGroupName(builder, groupNameOffset);
    JfsSetOwnerRequestProto.addUsername(builder, usernameOffset);
    JfsSetOwnerRequestProto.addPath(builder, pathOffset);
    JfsSetOwnerRequestProto.addRecursive(builder, recursive);
    return JfsSetOwnerRequestProto.endJfsSetOwnerRequestProto(builder);
  }

  public static void startJfsSetOwnerRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUsername(FlatBufferBuilder builder, int usernameOffset) { builder.addOffset(1, usernameOffset, 0); }
  public static void addGroupName(FlatBufferBuilder builder, int groupNameOffset) { builder.addOffset(2, groupNameOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJfsSetOwnerRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetOwnerRequestProto get(int j) { return get(new JfsSetOwnerRequestProto(), j); }
    /**
     * Resolves element j's relative offset to an absolute table start; passing obj reuses one view
     * across elements.
     */
    public JfsSetOwnerRequestProto get(JfsSetOwnerRequestProto obj, int j) {  return obj.__assign(JfsSetOwnerRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsSetOwnerRequest unpack() {
    JfsSetOwnerRequest _o = new JfsSetOwnerRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Overwrites every field of _o: absent strings become null, an absent flag becomes false, and
   * absent options become null.
   */
  public void unpackTo(JfsSetOwnerRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUsername = username();
    _o.setUsername(_oUsername);
    String _oGroupName = groupName();
    _o.setGroupName(_oGroupName);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsSetOwnerRequest _o) {
    // A null request yields 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _username = _o.getUsername() == null ? 0 : builder.createString(_o.getUsername());
    int _groupName = _o.getGroupName() == null ? 0 : builder.createString(_o.getGroupName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in a separate builder so they carry their own root
      // offset. Their bytes are then copied here as a byte string for
      // extraOptionsListAsJfsExtraOptionsList to read.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsSetOwnerRequestProto(
      builder,
      _path,
      _username,
      _groupName,
      _o.getRecursive(),
      _extraOptionsList);
  }
}
