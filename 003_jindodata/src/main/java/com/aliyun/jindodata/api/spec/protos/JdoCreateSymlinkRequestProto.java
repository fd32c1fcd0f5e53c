/*
 * Reads and writes a create-symlink request as a FlatBuffers table with five fields: path, link,
 * createParent, a nested extra-options buffer and traceID. Readers wrap a ByteBuffer with
 * getRootAsJdoCreateSymlinkRequestProto and look up each field through the table's vtable,
 * returning null or false when it is absent. pack builds the table from a JdoCreateSymlinkRequest
 * by writing the strings and the nested options buffer first, then opening the table and adding
 * their offsets. unpack copies every field into a fresh JdoCreateSymlinkRequest.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoCreateSymlinkRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateSymlinkRequestProto getRootAsJdoCreateSymlinkRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateSymlinkRequestProto(_bb, new JdoCreateSymlinkRequestProto()); }
  /**
   * Sets little-endian order on the caller's own buffer, then reads the 32-bit root offset at the
   * current position and adds that position. For example, with position 8 and a stored 16, the
   * table starts at 24.
   */
  public static JdoCreateSymlinkRequestProto getRootAsJdoCreateSymlinkRequestProto(ByteBuffer _bb, JdoCreateSymlinkRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateSymlinkRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots start at 4 for field 0 and rise by two per field, so link is at 6, createParent
   * at 8, extraOptionsList at 10 and traceID at 12. A zero from __offset means the field was never
   * written, and each call decodes a new String.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String link() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer linkAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer linkInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public boolean createParent() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the byte is present in the buffer. Because addBoolean does not store
   * a false that equals its default, a table packed with false returns false here and is left
   * unchanged.
   */
  public boolean mutateCreateParent(boolean create_parent) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(create_parent ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field holds a whole finished buffer as a byte vector. __vector gives the start of those
   * bytes, and __indirect follows the root offset stored there to reach the nested table, which
   * shares this object's bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String traceID() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdoCreateSymlinkRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int linkOffset,
      boolean createParent,
      int extraOptionsListOffset,
      int traceIDOffset) {
    // Every offset passed in must already exist in the builder, because strings and vectors cannot
    // be written while a table is open. The four offset fields are added before the one-byte
    // boolean, so the larger slots are placed first and less padding is needed.
    builder.startTable(5);
    JdoCreateSymlinkRequestProto.addTraceID(builder, traceIDOffset);
    JdoCreateSymlinkRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCreateSymlinkRequestProto.addLink(builder, linkOffset);
    JdoCreateSymlinkRequestProto.addPath(builder, pathOffset);
    JdoCreateSymlinkRequestProto.addCreateParent(builder, createParent);
    return JdoCreateSymlinkRequestProto.endJdoCreateSymlinkRequestProto(builder);
  }

  public static void startJdoCreateSymlinkRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * With a default of 0, a zero offset is skipped, so a null child leaves the field absent and
   * path() returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addLink(FlatBufferBuilder builder, int linkOffset) { builder.addOffset(1, linkOffset, 0); }
  public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(2, createParent, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(4, traceIDOffset, 0); }
  public static int endJdoCreateSymlinkRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateSymlinkRequestProto get(int j) { return get(new JdoCreateSymlinkRequestProto(), j); }
    public JdoCreateSymlinkRequestProto get(JdoCreateSymlinkRequestProto obj, int j) {  return obj.__assign(JdoCreateSymlinkRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoCreateSymlinkRequest unpack() {
    JdoCreateSymlinkRequest _o = new JdoCreateSymlinkRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCreateSymlinkRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oLink = link();
    _o.setLink(_oLink);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oTraceID = traceID();
    _o.setTraceID(_oTraceID);
  }
  public static int pack(FlatBufferBuilder builder, JdoCreateSymlinkRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _link = _o.getLink() == null ? 0 : builder.createString(_o.getLink());
    int _extraOptionsList = 0;
    // The options are packed into a separate builder and finished, then copied into this builder
    // as a byte vector. That is the nested layout extraOptionsListAsJdoExtraOptionsList reads
    // back.
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
    return createJdoCreateSymlinkRequestProto(
      builder,
      _path,
      _link,
      _o.getCreateParent(),
      _extraOptionsList,
      _traceID);
  }
}
