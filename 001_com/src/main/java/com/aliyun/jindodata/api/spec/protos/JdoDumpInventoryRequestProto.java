/*
 * Reads and writes the FlatBuffers table for a dump-inventory request whose one field holds an
 * extra-options list as a nested, finished FlatBuffer stored in a string slot.
 * getRootAsJdoDumpInventoryRequestProto places an accessor on a buffer, and the accessors then
 * read from that buffer lazily. unpack copies the table into a JdoDumpInventoryRequest, decoding
 * the options through JdoExtraOptionsListProto. pack goes the other way, writing the options in
 * their own builder before it builds the outer table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDumpInventoryRequestProto extends Table {
  /**
   * Calling Constants.FLATBUFFERS_2_0_0 makes a runtime without that method fail with a linkage
   * error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpInventoryRequestProto getRootAsJdoDumpInventoryRequestProto(ByteBuffer _bb) { return getRootAsJdoDumpInventoryRequestProto(_bb, new JdoDumpInventoryRequestProto()); }
  /**
   * The int at the buffer's position is the root table's offset from that position, so a buffer at
   * position 0 holding 12 puts the table at byte 12.
   */
  public static JdoDumpInventoryRequestProto getRootAsJdoDumpInventoryRequestProto(ByteBuffer _bb, JdoDumpInventoryRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpInventoryRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String extraOptionsList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The string's first byte starts a finished buffer, and __indirect follows its leading root
   * offset to the options table. Returns null if the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoDumpInventoryRequestProto(FlatBufferBuilder builder,
      int extraOptionsListOffset) {
    builder.startTable(1);
    JdoDumpInventoryRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    return JdoDumpInventoryRequestProto.endJdoDumpInventoryRequestProto(builder);
  }

  public static void startJdoDumpInventoryRequestProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Offset 0 equals the default and is not written, so the 0 that pack passes for null options
   * reads back as null.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(0, extraOptionsListOffset, 0); }
  public static int endJdoDumpInventoryRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpInventoryRequestProto get(int j) { return get(new JdoDumpInventoryRequestProto(), j); }
    public JdoDumpInventoryRequestProto get(JdoDumpInventoryRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JdoDumpInventoryRequest unpack() {
    JdoDumpInventoryRequest _o = new JdoDumpInventoryRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDumpInventoryRequest _o) {
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * Returns 0 for a null request. The options bytes are created before the table is opened,
   * because the builder rejects objects made inside an open table.
   */
  public static int pack(FlatBufferBuilder builder, JdoDumpInventoryRequest _o) {
    if (_o == null) return 0;
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null) {
      // The nested builder is finished so that its bytes start with the root offset the reader
      // follows. dataBuffer gives those finished bytes, and createString copies them into the
      // outer builder.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoDumpInventoryRequestProto(
      builder,
      _extraOptionsList);
  }
}
