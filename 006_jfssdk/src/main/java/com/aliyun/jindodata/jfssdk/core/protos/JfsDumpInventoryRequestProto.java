/*
 * Reads and writes a dump-inventory request as a FlatBuffers table with three offset fields: extra
 * options in slot 0, path in slot 1 and a vector of field-name strings in slot 2. Reading starts
 * from getRoot, which binds a view to the buffer. The accessors resolve each slot through the
 * vtable, and unpack copies the results into a plain JfsDumpInventoryRequest. pack works the other
 * way. It writes the nested options buffer, the path string, each field string and then the string
 * vector, and only after that opens the table, because a builder cannot write other objects while
 * a table is open.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.StringVector;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A dump-inventory request: extra options (a separately finished buffer stored as bytes) in slot 0,
 * then the path to dump (the whole namespace when absent) and the fields each record holds (all
 * when absent).
 */
@SuppressWarnings("unused")
public final class JfsDumpInventoryRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JfsDumpInventoryRequestProto getRootAsJfsDumpInventoryRequestProto(ByteBuffer _bb) { return getRootAsJfsDumpInventoryRequestProto(_bb, new JfsDumpInventoryRequestProto()); }
  /**
   * The root int is relative to the buffer's position. Setting the byte order to little-endian
   * changes the caller's buffer.
   */
  public static JfsDumpInventoryRequestProto getRootAsJfsDumpInventoryRequestProto(ByteBuffer _bb, JfsDumpInventoryRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JfsDumpInventoryRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String extraOptionsList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
  /**
   * Takes the start of slot 0's byte vector and follows the int stored there as a root offset. It
   * therefore decodes only the finished buffer that pack stores, and it returns null when the
   * field is absent.
   */
  public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Element j's offset word sits at the vector start plus j*4, so the caller must keep j below
   * fieldsLength().
   */
  public String fields(int j) { int o = __offset(8); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * An absent vector reports length 0, the same as an empty one.
   */
  public int fieldsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public StringVector fieldsVector() { return fieldsVector(new StringVector()); }
  public StringVector fieldsVector(StringVector obj) { int o = __offset(8); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJfsDumpInventoryRequestProto(FlatBufferBuilder builder,
      int extraOptionsListOffset,
      int pathOffset,
      int fieldsOffset) {
    // Each add call names its slot, so adding fields before path and options does not move any
    // value.
    builder.startTable(3);
    JfsDumpInventoryRequestProto.addFields(builder, fieldsOffset);
    JfsDumpInventoryRequestProto.addPath(builder, pathOffset);
    JfsDumpInventoryRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    return JfsDumpInventoryRequestProto.endJfsDumpInventoryRequestProto(builder);
  }

  public static void startJfsDumpInventoryRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(0, extraOptionsListOffset, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addFields(FlatBufferBuilder builder, int fieldsOffset) { builder.addOffset(2, fieldsOffset, 0); }
  /**
   * Offsets are added from last to first because the builder writes back to front. For data
   * {a,b,c}, c is added first and a last, so fields(0) reads a.
   */
  public static int createFieldsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call, the caller adds numElems offsets in reverse order and then calls
   * builder.endVector().
   */
  public static void startFieldsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJfsDumpInventoryRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JfsDumpInventoryRequestProto get(int j) { return get(new JfsDumpInventoryRequestProto(), j); }
    public JfsDumpInventoryRequestProto get(JfsDumpInventoryRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JfsDumpInventoryRequest unpack() {
    JfsDumpInventoryRequest _o = new JfsDumpInventoryRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JfsDumpInventoryRequest _o) {
    JfsExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJfsExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
    String _oPath = path();
    _o.setPath(_oPath);
    // An absent vector gives a zero-length array here. As a result, absent and empty field lists
    // both unpack as an empty array.
    String[] _oFields = new String[fieldsLength()];
    for (int _j = 0; _j < fieldsLength(); ++_j) { _oFields[_j] = fields(_j); }
    _o.setFields(_oFields);
  }
  public static int pack(FlatBufferBuilder builder, JfsDumpInventoryRequest _o) {
    // A null request yields offset 0, the same value as an absent field.
    if (_o == null) return 0;
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder, finished with a root offset, gives the byte string the layout that
      // extraOptionsListAsJfsExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    // A null path becomes offset 0 and stays absent, while "" is stored and reads back as "".
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _fields = 0;
    if (_o.getFields() != null) {
      int[] __fields = new int[_o.getFields().length];
      int _j = 0;
      // Every string must exist before createFieldsVector starts the vector. A null array leaves
      // the field absent, while an empty array stores an empty vector.
      for (String _e : _o.getFields()) { __fields[_j] = builder.createString(_e); _j++;}
      _fields = createFieldsVector(builder, __fields);
    }
    // Every offset passed here was written before the table is opened.
    return createJfsDumpInventoryRequestProto(
      builder,
      _extraOptionsList,
      _path,
      _fields);
  }
}
