/*
 * Reads and writes the unarchive request as a FlatBuffers table of five fields, and converts
 * between that table and the plain JdoUnarchiveRequest. Reading starts at
 * getRootAsJdoUnarchiveRequestProto, which points an accessor at a buffer; each field accessor
 * then looks up its slot in the vtable and falls back to false, 0 or null when the slot is absent.
 * Writing goes through pack, which first creates the strings and the nested options buffer, then
 * calls createJdoUnarchiveRequestProto to open the table, add each field and close it.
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
public final class JdoUnarchiveRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnarchiveRequestProto getRootAsJdoUnarchiveRequestProto(ByteBuffer _bb) { return getRootAsJdoUnarchiveRequestProto(_bb, new JdoUnarchiveRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, reads the 32-bit root offset at the current
   * position and adds that position. For position 0 and a stored offset of 12, the table starts at
   * byte 12.
   */
  public static JdoUnarchiveRequestProto getRootAsJdoUnarchiveRequestProto(ByteBuffer _bb, JdoUnarchiveRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnarchiveRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 (4 + 2 × slot). A result of 0 means the field was never written,
   * which is what happens when false was added, so the false fallback gives the same answer either
   * way.
   */
  public boolean isAsync() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Overwrites the byte in place only when the field exists in the buffer. An absent field has no
   * storage, so nothing changes and false is returned.
   */
  public boolean mutateIsAsync(boolean is_async) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(is_async ? 1 : 0)); return true; } else { return false; } }
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public int storageClass() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageClass(int storage_class) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, storage_class); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field is a byte vector holding a separately finished options buffer. __vector gives the
   * start of its bytes, and __indirect follows that inner buffer's root offset to its table inside
   * the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoUnarchiveRequestProto(FlatBufferBuilder builder,
      boolean is_async,
      int pathOffset,
      int storage_class,
      int extra_options_listOffset,
      int trace_idOffset) {
    // Every offset passed in must already exist, because strings and vectors cannot be created
    // while a table is open. The add order does not matter, since each add names its own slot.
    builder.startTable(5);
    JdoUnarchiveRequestProto.addTraceID(builder, trace_idOffset);
    JdoUnarchiveRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoUnarchiveRequestProto.addStorageClass(builder, storage_class);
    JdoUnarchiveRequestProto.addPath(builder, pathOffset);
    JdoUnarchiveRequestProto.addIsAsync(builder, is_async);
    return JdoUnarchiveRequestProto.endJdoUnarchiveRequestProto(builder);
  }

  public static void startJdoUnarchiveRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * A value equal to the given default is left out of the table. So false and 0 here, and offset 0
   * below, all produce an absent field.
   */
  public static void addIsAsync(FlatBufferBuilder builder, boolean isAsync) { builder.addBoolean(0, isAsync, false); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClass) { builder.addInt(2, storageClass, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoUnarchiveRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnarchiveRequestProto get(int j) { return get(new JdoUnarchiveRequestProto(), j); }
    public JdoUnarchiveRequestProto get(JdoUnarchiveRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoUnarchiveRequest unpack() {
    JdoUnarchiveRequest _o = new JdoUnarchiveRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field through its accessor, so absent fields arrive as false, null or 0. A present
   * options list is unpacked into a new object.
   */
  public void unpackTo(JdoUnarchiveRequest _o) {
    boolean _oIsAsync = isAsync();
    _o.setIsAsync(_oIsAsync);
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnarchiveRequest _o) {
    // Returning 0 means no table; addOffset treats that same 0 as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packs the options list into its own builder and finishes it so its bytes form a standalone
      // buffer. Those bytes are then copied into this builder as a byte vector, which is the form
      // extraOptionsListAsJdoExtraOptionsList reads.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoUnarchiveRequestProto(
      builder,
      _o.getIsAsync(),
      _path,
      _o.getStorageClass(),
      _extraOptionsList,
      _traceID);
  }
}
