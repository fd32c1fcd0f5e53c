package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
@javax.annotation.Generated(value="flatc")
public final class JdoFileSetAclRequestProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }
    public static JdoFileSetAclRequestProto getRootAsJdoFileSetAclRequestProto(ByteBuffer _bb) {
        return getRootAsJdoFileSetAclRequestProto(_bb, new JdoFileSetAclRequestProto());
    }
    public static JdoFileSetAclRequestProto getRootAsJdoFileSetAclRequestProto(ByteBuffer _bb, JdoFileSetAclRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoFileSetAclRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public String aclEntryList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() { return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto()); }
    public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
    public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

    public static int createJdoFileSetAclRequestProto(FlatBufferBuilder builder,
            int pathOffset,
            int aclEntryListOffset,
            int extraOptionsListOffset,
            int traceIDOffset) {
        builder.startTable(4);
        JdoFileSetAclRequestProto.addTraceID(builder, traceIDOffset);
        JdoFileSetAclRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoFileSetAclRequestProto.addAclEntryList(builder, aclEntryListOffset);
        JdoFileSetAclRequestProto.addPath(builder, pathOffset);
        return JdoFileSetAclRequestProto.endJdoFileSetAclRequestProto(builder);
    }

    public static void startJdoFileSetAclRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(1, aclEntryListOffset, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
    public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
    public static int endJdoFileSetAclRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoFileSetAclRequestProto get(int j) { return get(new JdoFileSetAclRequestProto(), j); }
        public JdoFileSetAclRequestProto get(JdoFileSetAclRequestProto obj, int j) {  return obj.__assign(JdoFileSetAclRequestProto.__indirect(__element(j), bb), bb); }
    }
    public JdoFileSetAclRequest unpack() {
        JdoFileSetAclRequest _o = new JdoFileSetAclRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoFileSetAclRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        JdoFileAclEntryList _oAclEntryList = aclEntryListAsJdoFileAclEntryList() != null ? aclEntryListAsJdoFileAclEntryList().unpack() : null;
        _o.setAclEntryList(_oAclEntryList);
        JdoExtraOptionsList _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null;
        _o.setExtraOptionsList(_oExtraOptionsList);
        String _oTraceID = traceID();
        _o.setTraceID(_oTraceID);
    }
    public static int pack(FlatBufferBuilder builder, JdoFileSetAclRequest _o) {
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _aclEntryList = 0;
        if (_o.getAclEntryList() != null) {
          FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
          int aclEntryListBuilderOffset = JdoFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
          aclEntryListBuilder.finish(aclEntryListBuilderOffset);
          ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
          _aclEntryList = builder.createString(aclEntryListBuffer);
          }
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
          FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
          int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
          extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
          ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
          _extraOptionsList = builder.createString(extraOptionsListBuffer);
          }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        return createJdoFileSetAclRequestProto(
            builder,
            _path,
            _aclEntryList,
            _extraOptionsList,
            _traceID);
    }
}
