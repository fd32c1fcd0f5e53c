/*
 * Converts a get-object-tagging request between FlatBuffers form and JfsGetObjectTaggingRequest.
 * The path string sits in slot 0 and the extra options in slot 1. JfsExtraOptionsListProto.pack
 * serializes the options list into a separate finished buffer, which is stored as a byte vector
 * and reopened by the reader as a nested root. A builder cannot create other objects while a table
 * is open, so pack writes both children first and then calls the create method.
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
public final class JfsGetObjectTaggingRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetObjectTaggingRequestProto getRootAsJfsGetObjectTaggingRequestProto(ByteBuffer _bb) { return getRootAsJfsGetObjectTaggingRequestProto(_bb, new JfsGetObjectTaggingRequestProto()); }
  /**
   * Passing an existing obj lets a caller reuse one accessor across buffers instead of allocating
   * a new one. The root offset is read relative to the buffer's position.
   */
  public static JfsGetObjectTaggingRequestProto getRootAsJfsGetObjectTaggingRequestProto(ByteBuffer _bb, JfsGetObjectTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetObjectTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field 1, because the vtable offset is 4 + 2 × 1. This accessor decodes the embedded
   * option bytes as a string, while the AsJfsExtraOptionsList form reads the same bytes as a
   * table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Resolves the nested options buffer stored in slot 6. Its first int is that buffer's root
   * offset, which __indirect adds to the vector's data start.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetObjectTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Both fields are 4-byte offsets. Readers find each value through its slot index in the
    // vtable, so the order of the add calls does not affect them.
    builder.startTable(2);
    JfsGetObjectTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JfsGetObjectTaggingRequestProto.addPath(builder, pathOffset);
    return JfsGetObjectTaggingRequestProto.endJfsGetObjectTaggingRequestProto(builder);
  }

  public static void startJfsGetObjectTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsGetObjectTaggingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetObjectTaggingRequestProto get(int j) { return get(new JfsGetObjectTaggingRequestProto(), j); }
    public JfsGetObjectTaggingRequestProto get(JfsGetObjectTaggingRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsGetObjectTaggingRequest unpack() {
    JfsGetObjectTaggingRequest _o = new JfsGetObjectTaggingRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetObjectTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JfsGetObjectTaggingRequest _o) {
    if (_o == null) return 0;

    // A null path gives offset 0, which addOffset treats as the default and leaves out. path()
    // then returns null after a round trip.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());

    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        // createString(ByteBuffer) copies the bytes between the finished buffer's position and
        // limit into the outer builder as a byte vector.
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }

    return createJfsGetObjectTaggingRequestProto(builder,
      _path,
      _extraOptionsList);
  }
}
