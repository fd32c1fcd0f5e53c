/*
 * Reads and writes a set-storage-policy request in FlatBuffers form: a path string, an int policy,
 * and two nested messages (the storage-policy options and the extra options list). Decoding starts
 * at getRootAsJfsSetStoragePolicyRequestProto, which places an accessor over the buffer. Field
 * reads then go through vtable lookups, and unpack copies them into a JfsSetStoragePolicyRequest.
 * Encoding runs the other way: pack writes the strings and nested messages first, then
 * createJfsSetStoragePolicyRequestProto opens the table, adds each field and closes it.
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
public final class JfsSetStoragePolicyRequestProto extends Table {
  /**
   * Touches the runtime's version marker method, so a runtime that lacks that marker fails here
   * with a linkage error instead of misreading buffers.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsSetStoragePolicyRequestProto getRootAsJfsSetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJfsSetStoragePolicyRequestProto(_bb, new JfsSetStoragePolicyRequestProto()); }
  /**
   * The int at the buffer's position holds the root table's offset relative to that position. For
   * example, position 100 with a stored 12 gives a table at 112. The byte order is forced to
   * little-endian, which changes the caller's buffer.
   */
  public static JfsSetStoragePolicyRequestProto getRootAsJfsSetStoragePolicyRequestProto(ByteBuffer _bb, JfsSetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsSetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0; __offset returns 0 when the field was never written, and that case
   * yields null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent policy reads as 0, the same default that addStoragePolicy skips on write, so a
   * stored 0 and an unset policy look the same.
   */
  public int storagePolicy() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field has bytes in the buffer; a policy packed as 0 was left
   * out, so this returns false and nothing changes.
   */
  public boolean mutateStoragePolicy(int storagePolicy) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, storagePolicy); return true; } else { return false; } }
  public String storagePolicyOptions() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer storagePolicyOptionsAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer storagePolicyOptionsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsStoragePolicyOptionsProto storagePolicyOptionsAsJfsStoragePolicyOptions() { return storagePolicyOptionsAsJfsStoragePolicyOptions(new JfsStoragePolicyOptionsProto()); }
  /**
   * The field is a byte vector holding a complete, separately finished buffer. __vector gives the
   * start of its bytes and __indirect follows that inner buffer's root offset, so the returned
   * table shares this buffer's storage.
   */
  public JfsStoragePolicyOptionsProto storagePolicyOptionsAsJfsStoragePolicyOptions(JfsStoragePolicyOptionsProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsSetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int storagePolicy,
      int storagePolicyOptionsOffset,
      int extraOptionsListOffset) {
    builder.startTable(4);
    JfsSetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsSetStoragePolicyRequestProto.addStoragePolicyOptions(builder, storagePolicyOptionsOffset);
    JfsSetStoragePolicyRequestProto.addStoragePolicy(builder, storagePolicy);
    JfsSetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JfsSetStoragePolicyRequestProto.endJfsSetStoragePolicyRequestProto(builder);
  }

  public static void startJfsSetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Slot n maps to vtable offset 4 + 2n, so slot 0 is the one path() reads at 4. An offset of 0
   * equals the default and leaves the field out.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addStoragePolicy(FlatBufferBuilder builder, int storagePolicy) { builder.addInt(1, storagePolicy, 0); }
  public static void addStoragePolicyOptions(FlatBufferBuilder builder, int storagePolicyOptionsOffset) { builder.addOffset(2, storagePolicyOptionsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJfsSetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsSetStoragePolicyRequestProto get(int j) { return get(new JfsSetStoragePolicyRequestProto(), j); }
    /**
     * Element j stores an offset to a table; __indirect turns it into the table's absolute
     * position.
     */
    public JfsSetStoragePolicyRequestProto get(JfsSetStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsSetStoragePolicyRequest unpack() {
    JfsSetStoragePolicyRequest _o = new JfsSetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsSetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStoragePolicy = storagePolicy();
    _o.setStoragePolicy(_oStoragePolicy);
    // Each call to the nested accessor allocates a new reader; a missing field gives null.
    _o.setStoragePolicyOptions(storagePolicyOptionsAsJfsStoragePolicyOptions() != null ? storagePolicyOptionsAsJfsStoragePolicyOptions().unpack() : null);
    _o.setExtraOptionsList(extraOptionsListAsJfsExtraOptionsList() != null ? extraOptionsListAsJfsExtraOptionsList().unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JfsSetStoragePolicyRequest _o) {
    // A null request yields offset 0, which a parent's addOffset treats as its default and omits.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _storagePolicyOptions = 0;
    if (null != _o.getStoragePolicyOptions()) {
      // The nested message is built in its own builder and finished, then its bytes are copied in
      // as a byte vector, which is the form storagePolicyOptionsAsJfsStoragePolicyOptions reads
      // back.
      FlatBufferBuilder storagePolicyOptionsBuilder = FlatBufferBuilderFactory.getBuilder();
      int storagePolicyOptionsBuilderOffset = JfsStoragePolicyOptionsProto.pack(storagePolicyOptionsBuilder, _o.getStoragePolicyOptions());
      storagePolicyOptionsBuilder.finish(storagePolicyOptionsBuilderOffset);
      ByteBuffer storagePolicyOptionsBuffer = storagePolicyOptionsBuilder.dataBuffer();
      _storagePolicyOptions = builder.createString(storagePolicyOptionsBuffer);
    }
    int _extraOptionsList = 0;
    if (null != _o.getExtraOptionsList()) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Every string and vector offset must exist before this call opens the table, since the
    // builder cannot create other objects while a table is open.
    return createJfsSetStoragePolicyRequestProto(
      builder,
      _path,
      _o.getStoragePolicy(),
      _storagePolicyOptions,
      _extraOptionsList);
  }
}
