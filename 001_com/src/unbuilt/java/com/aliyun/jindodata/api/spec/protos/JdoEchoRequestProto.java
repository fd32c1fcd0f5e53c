/*
 * Reads and writes the FlatBuffers table for an echo request. It holds an input string and an
 * extra-options list stored as a nested, finished FlatBuffer inside a string field. Accessors read
 * lazily from the buffer found by getRootAsJdoEchoRequestProto. unpack copies both fields into a
 * JdoEchoRequest, decoding the options with JdoExtraOptionsListProto. pack reverses this: it
 * builds the options in a separate builder, copies their bytes in as a string, and only then
 * writes the outer table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoEchoRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoEchoRequestProto getRootAsJdoEchoRequestProto(ByteBuffer _bb) { return getRootAsJdoEchoRequestProto(_bb, new JdoEchoRequestProto()); }
  public static JdoEchoRequestProto getRootAsJdoEchoRequestProto(ByteBuffer _bb, JdoEchoRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoEchoRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String input() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer inputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer inputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Reads the same slot as extraOptionsListAsJdoExtraOptionsList, but as text rather than as a
   * nested table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 6 is field 1. The vector's first byte starts a finished buffer whose leading int is the
   * root offset, and __indirect follows it to the options table. Returns null if the field is
   * absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoEchoRequestProto(FlatBufferBuilder builder,
      int inputOffset,
      int extraOptionsListOffset) {
    // Two slots: input is field 0 and the options are field 1, matching the accessors' vtable
    // slots 4 and 6.
    builder.startTable(2);
    JdoEchoRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoEchoRequestProto.addInput(builder, inputOffset);
    return JdoEchoRequestProto.endJdoEchoRequestProto(builder);
  }

  public static void startJdoEchoRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addInput(FlatBufferBuilder builder, int inputOffset) { builder.addOffset(0, inputOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoEchoRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoEchoRequestProto get(int j) { return get(new JdoEchoRequestProto(), j); }
    public JdoEchoRequestProto get(JdoEchoRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }public JdoEchoRequest unpack() {
    JdoEchoRequest _o = new JdoEchoRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoEchoRequest _o) {
    String _oInput = input();
    _o.setInput(_oInput);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options field unpacks to null rather than to an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoEchoRequest _o) {
    if (_o == null) return 0;
    // Both the input string and the nested options bytes are created before the table is opened,
    // because the builder rejects objects created inside an open table.
    int _input = _o.getInput() == null ? 0 : builder.createString(_o.getInput());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null) {
      // The nested builder must be finished so that its bytes start with a root offset. dataBuffer
      // returns those finished bytes, and createString copies them into the outer builder.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoEchoRequestProto(
      builder,
      _input,
      _extraOptionsList);
  }
}
