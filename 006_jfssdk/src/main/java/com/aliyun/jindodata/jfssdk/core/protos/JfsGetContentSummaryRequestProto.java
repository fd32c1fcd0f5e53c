/*
 * Serialises a content-summary request (a path plus an optional extra-options list) to a two-field
 * flat binary table and back to a JfsGetContentSummaryRequest. pack builds the child values first
 * and then the table through createJfsGetContentSummaryRequestProto. Readers wrap a buffer with
 * getRootAs and read fields lazily by vtable slot, and unpack copies them into the plain object.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JfsGetContentSummaryRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsGetContentSummaryRequestProto getRootAsJfsGetContentSummaryRequestProto(ByteBuffer _bb) { return getRootAsJfsGetContentSummaryRequestProto(_bb, new JfsGetContentSummaryRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian as a side effect, then reads the 32-bit root offset
   * at the current position and adds that position, so a buffer sliced from inside a larger one
   * still resolves. Passing obj reuses that wrapper instead of allocating a new one.
   */
  public static JfsGetContentSummaryRequestProto getRootAsJfsGetContentSummaryRequestProto(ByteBuffer _bb, JfsGetContentSummaryRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsGetContentSummaryRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0 and slot 6 is field 1 (4 + 2 × index). A zero slot means the field
   * was never written, because addPath skips an offset of 0, so path() gives null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the stored nested buffer, and __indirect adds the root
   * offset that finish wrote there. The options table is therefore read in place from this buffer;
   * the result is null when the slot is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJfsGetContentSummaryRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // Both offsets must already exist in the builder, since a table cannot stay open while strings
    // or vectors are created; pack keeps that order.
    builder.startTable(2);
    JfsGetContentSummaryRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JfsGetContentSummaryRequestProto.addPath(builder, pathOffset);
    return JfsGetContentSummaryRequestProto.endJfsGetContentSummaryRequestProto(builder);
  }

  public static void startJfsGetContentSummaryRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJfsGetContentSummaryRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsGetContentSummaryRequestProto get(int j) { return get(new JfsGetContentSummaryRequestProto(), j); }
    public JfsGetContentSummaryRequestProto get(JfsGetContentSummaryRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JfsGetContentSummaryRequest unpack() {
    JfsGetContentSummaryRequest _o = new JfsGetContentSummaryRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JfsGetContentSummaryRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(
      FlatBufferBuilder builder,
      JfsGetContentSummaryRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    {
      if (_o.getExtraOptionsList() != null) {
        // The list is packed and finished in a separate builder so that its bytes form a
        // self-contained buffer with its own root offset. createString then copies those bytes
        // into the outer builder as a byte vector.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
      }
    }
    return createJfsGetContentSummaryRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
