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
public final class JdoFileSetReplicationRequestProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }
    public static JdoFileSetReplicationRequestProto getRootAsJdoFileSetReplicationRequestProto(ByteBuffer _bb) {
        return getRootAsJdoFileSetReplicationRequestProto(_bb, new JdoFileSetReplicationRequestProto());
    }
    public static JdoFileSetReplicationRequestProto getRootAsJdoFileSetReplicationRequestProto(ByteBuffer _bb, JdoFileSetReplicationRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoFileSetReplicationRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public int replication() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : -1; }
    public boolean mutateReplication(int replication) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, replication); return true; } else { return false; } }
    public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    public String traceID() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer traceIDAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
    public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

    public static int createJdoFileSetReplicationRequestProto(FlatBufferBuilder builder,
            int pathOffset,
            int replication,
            int extraOptionsListOffset,
            int traceIDOffset) {
        builder.startTable(4);
        JdoFileSetReplicationRequestProto.addTraceID(builder, traceIDOffset);
        JdoFileSetReplicationRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoFileSetReplicationRequestProto.addReplication(builder, replication);
        JdoFileSetReplicationRequestProto.addPath(builder, pathOffset);
        return JdoFileSetReplicationRequestProto.endJdoFileSetReplicationRequestProto(builder);
    }

    public static void startJdoFileSetReplicationRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    public static void addReplication(FlatBufferBuilder builder, int replication) { builder.addInt(1, replication, -1); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
    public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) { builder.addOffset(3, traceIDOffset, 0); }
    public static int endJdoFileSetReplicationRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoFileSetReplicationRequestProto get(int j) { return get(new JdoFileSetReplicationRequestProto(), j); }
        public JdoFileSetReplicationRequestProto get(JdoFileSetReplicationRequestProto obj, int j) {  return obj.__assign(JdoFileSetReplicationRequestProto.__indirect(__element(j), bb), bb); }
    }
    public JdoFileSetReplicationRequest unpack() {
        JdoFileSetReplicationRequest _o = new JdoFileSetReplicationRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoFileSetReplicationRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        int _oReplication = replication();
        _o.setReplication(_oReplication);
        JdoExtraOptionsList _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null;
        _o.setExtraOptionsList(_oExtraOptionsList);
        String _oTraceID = traceID();
        _o.setTraceID(_oTraceID);
    }
    public static int pack(FlatBufferBuilder builder, JdoFileSetReplicationRequest _o) {
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
          FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
          int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
          extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
          ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
          _extraOptionsList = builder.createString(extraOptionsListBuffer);
          }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        return createJdoFileSetReplicationRequestProto(
            builder,
            _path,
            _o.getReplication(),
            _extraOptionsList,
            _traceID);
    }
}
