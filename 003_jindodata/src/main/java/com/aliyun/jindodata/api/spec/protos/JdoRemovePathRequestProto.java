/*
 * Reads and writes the FlatBuffers table for a remove request: path, recursive flag, extra options
 * and trace ID in slots 0 to 3. The extra options are not a child table in this buffer but a
 * separately finished buffer kept as a byte string. pack builds that inner buffer first and copies
 * it in, and extraOptionsListAsJdoExtraOptionsList finds the inner root by following the offset at
 * the start of those bytes. unpack and unpackTo turn the table into a JdoRemovePathRequest,
 * unpacking the inner options as well.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table for a remove request: path, recursive, extra options (nested buffer) and trace ID.
 */
@SuppressWarnings("unused")
public final class JdoRemovePathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemovePathRequestProto getRootAsJdoRemovePathRequestProto(ByteBuffer _bb) { return getRootAsJdoRemovePathRequestProto(_bb, new JdoRemovePathRequestProto()); }
  public static JdoRemovePathRequestProto getRootAsJdoRemovePathRequestProto(ByteBuffer _bb, JdoRemovePathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemovePathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? bb.get(o + bb_pos) != 0 : false; }
  /**
   * Returns the raw bytes of the nested options buffer decoded as a String; the typed view is
   * extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) is where the stored bytes begin, and because they hold a finished buffer, their
   * first int is the root offset; __indirect adds it to that start, so the table reads from the
   * outer buffer bb without copying. For example, bytes starting at 100 with a first int of 12
   * give a table at 112.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoRemovePathRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      int extra_options_listOffset,
      int trace_idOffset) {
    // Four slots. The string offsets must already exist, and the three 4-byte offsets go in before
    // the one-byte flag; each add names its slot, so this order changes only the layout, not what
    // readers see.
    builder.startTable(4);
    JdoRemovePathRequestProto.addTraceID(builder, trace_idOffset);
    JdoRemovePathRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoRemovePathRequestProto.addPath(builder, pathOffset);
    JdoRemovePathRequestProto.addRecursive(builder, recursive);
    return JdoRemovePathRequestProto.endJdoRemovePathRequestProto(builder);
  }

  public static void startJdoRemovePathRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A false flag matches the default and is left out of the buffer.
   */
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  /**
   * Passing 0 for any offset field leaves it out, which is how pack drops null fields.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
  public static int endJdoRemovePathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemovePathRequestProto get(int j) { return get(new JdoRemovePathRequestProto(), j); }
    public JdoRemovePathRequestProto get(JdoRemovePathRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoRemovePathRequest unpack() {
    JdoRemovePathRequest _o = new JdoRemovePathRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemovePathRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Absent options unpack to null; present ones are unpacked into a new JdoExtraOptionsList.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemovePathRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // packed and finished in a builder of its own, then stored here as a byte string
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      // finish writes the root offset at the front of the inner bytes, which is what
      // extraOptionsListAsJdoExtraOptionsList follows; without it the stored bytes would have no
      // root to find.
      extraOptionsListBuilder.finish(JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      // dataBuffer exposes the finished bytes, and createString copies them into the outer builder
      // as a byte vector, so the outer buffer holds its own copy.
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    // Created before createJdoRemovePathRequestProto opens the table, as every string here must
    // be.
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoRemovePathRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _extraOptionsList,
      _traceID);
  }
}
