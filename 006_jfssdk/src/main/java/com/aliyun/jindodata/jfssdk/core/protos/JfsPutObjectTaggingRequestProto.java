/*
 * Reads and writes a three-slot FlatBuffers table that holds path, tags and extraOptionsList, and
 * converts it to and from the plain JfsPutObjectTaggingRequest object. pack builds the payloads
 * first: the path string, then each nested list as a separately finished buffer stored as a byte
 * string. Only then does it open the table, because a builder cannot create objects while a table
 * is open. Reading starts at getRootAsJfsPutObjectTaggingRequestProto, which places an instance on
 * the root table. unpack then copies each slot into a new plain object and decodes the nested
 * lists through their own Proto classes.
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
public final class JfsPutObjectTaggingRequestProto extends Table {
  /**
   * Calling this throws at run time if the FlatBuffers runtime on the classpath has no
   * FLATBUFFERS_2_0_0 method, so a mismatched runtime shows up early.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsPutObjectTaggingRequestProto getRootAsJfsPutObjectTaggingRequestProto(ByteBuffer _bb) { return getRootAsJfsPutObjectTaggingRequestProto(_bb, new JfsPutObjectTaggingRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
   * current position to that position; for example, position 8 holding 16 puts the table at 24.
   * Passing obj reuses it instead of allocating a new one.
   */
  public static JfsPutObjectTaggingRequestProto getRootAsJfsPutObjectTaggingRequestProto(ByteBuffer _bb, JfsPutObjectTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsPutObjectTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0, and offsets run 4 + 2 × slot, so 6 is slot 1 and 8 is slot 2.
   * __offset returns 0 when the slot is absent, which gives null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * pack stores a whole finished buffer in this slot as a byte string, so this returns those bytes
   * as text; the typed view is tagsAsJfsStringKeyValuePairList.
   */
  public String tags() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsStringKeyValuePairListProto tagsAsJfsStringKeyValuePairList() { return tagsAsJfsStringKeyValuePairList(new JfsStringKeyValuePairListProto()); }
  /**
   * __vector(o) points at the first stored byte of the nested buffer. __indirect reads that
   * buffer's leading root offset and adds it, so obj lands on the nested root table inside this
   * same ByteBuffer.
   */
  public JfsStringKeyValuePairListProto tagsAsJfsStringKeyValuePairList(JfsStringKeyValuePairListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsPutObjectTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int tagsOffset,
      int extraOptionsListOffset) {
    // Every offset passed in must come from objects created before this startTable. The adds may
    // run in any order, since each field's slot comes from its index, not from call order.
    builder.startTable(3);
    JfsPutObjectTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsPutObjectTaggingRequestProto.addTags(builder, tagsOffset);
    JfsPutObjectTaggingRequestProto.addPath(builder, pathOffset);
    return JfsPutObjectTaggingRequestProto.endJfsPutObjectTaggingRequestProto(builder);
  }

  public static void startJfsPutObjectTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset equal to the default 0 is not written, so passing 0 leaves the field absent and
   * path() returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(1, tagsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJfsPutObjectTaggingRequestProto(FlatBufferBuilder builder) {
    // endTable writes the vtable and returns the table's offset, which a caller can hand to a
    // parent table or to finish.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsPutObjectTaggingRequestProto get(int j) { return get(new JfsPutObjectTaggingRequestProto(), j); }
    /**
     * get(int) allocates a new table object on every call; this overload reuses obj while
     * iterating.
     */
    public JfsPutObjectTaggingRequestProto get(JfsPutObjectTaggingRequestProto obj, int j) {  return obj.__assign(JfsPutObjectTaggingRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JfsPutObjectTaggingRequest unpack() {
    JfsPutObjectTaggingRequest _o = new JfsPutObjectTaggingRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsPutObjectTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsStringKeyValuePairListProto _oTags = tagsAsJfsStringKeyValuePairList();
    // An absent tags slot yields null rather than an empty list.
    _o.setTags(_oTags != null ? _oTags.unpack() : null);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsPutObjectTaggingRequest _o) {
    // Returning 0 means that a parent's addOffset call skips this field as the default.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _tags = 0;
    if (_o.getTags() != null) {
      // tags is packed into its own builder and finished there, so its root offset sits at the
      // start of the bytes, where tagsAsJfsStringKeyValuePairList reads it with __indirect.
      FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
      tagsBuilder.finish(JfsStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags()));
      // dataBuffer covers the finished bytes, and createString copies them into builder as a byte
      // vector whose offset goes into slot 1.
      _tags = builder.createString(tagsBuilder.dataBuffer());
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Takes the same nested-buffer path as tags; the result is stored in slot 2.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJfsPutObjectTaggingRequestProto(
      builder,
      _path,
      _tags,
      _extraOptionsList);
  }
}
