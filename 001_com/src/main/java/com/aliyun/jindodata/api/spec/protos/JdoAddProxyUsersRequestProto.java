/*
 * Converts the add-proxy-users request to and from a two-slot FlatBuffers table whose fields are
 * whole child buffers kept as byte vectors. Writing runs through pack: each non-null member is
 * packed into its own factory builder, finished, copied into the outer builder by createString,
 * and the resulting offsets go to createJdoAddProxyUsersRequestProto, which runs startTable, the
 * two adds and endTable in that order. Reading starts at getRootAs, the As accessors re-point a
 * child accessor at the nested root inside the outer buffer, and unpack rebuilds a
 * JdoAddProxyUsersRequest from those children.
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
public final class JdoAddProxyUsersRequestProto extends Table {
    /**
     * Only references Constants.FLATBUFFERS_2_0_0(), tying this class at link time to a runtime
     * that defines that method.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoAddProxyUsersRequestProto getRootAsJdoAddProxyUsersRequestProto(ByteBuffer _bb) { return getRootAsJdoAddProxyUsersRequestProto(_bb, new JdoAddProxyUsersRequestProto()); }
    /**
     * The root offset at the buffer's current position is relative to that position, so a buffer
     * positioned at 8 holding 20 yields a table at 28; the buffer is left in little-endian order.
     */
    public static JdoAddProxyUsersRequestProto getRootAsJdoAddProxyUsersRequestProto(ByteBuffer _bb, JdoAddProxyUsersRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoAddProxyUsersRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Vtable offset 4 maps to slot 0; a missing field gives o == 0 and so null, otherwise the raw
     * child bytes are returned decoded as a string.
     */
    public String proxyUserList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer proxyUserListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer proxyUserListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public JdoProxyUserListProto proxyUserListAsJdoProxyUserList() { return proxyUserListAsJdoProxyUserList(new JdoProxyUserListProto()); }
    /**
     * The child buffer starts at the vector's first data byte; __indirect adds the child's root
     * offset to that position, and obj shares the outer bb instead of a copy.
     */
    public JdoProxyUserListProto proxyUserListAsJdoProxyUserList(JdoProxyUserListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    /**
     * Vtable offset 6 maps to slot 1, read the same way as the proxy user list.
     */
    public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    public static int createJdoAddProxyUsersRequestProto(FlatBufferBuilder builder,
            int proxy_user_listOffset,
            int extra_options_listOffset) {
        // Two slots; the offsets passed in must refer to objects created before this call, as
        // nothing else may be built while the table is open.
        builder.startTable(2);
        JdoAddProxyUsersRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
        JdoAddProxyUsersRequestProto.addProxyUserList(builder, proxy_user_listOffset);
        return JdoAddProxyUsersRequestProto.endJdoAddProxyUsersRequestProto(builder);
    }

    public static void startJdoAddProxyUsersRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
    /**
     * A zero offset equals the default, so no field is written and readers later see the slot as
     * absent.
     */
    public static void addProxyUserList(FlatBufferBuilder builder, int proxyUserListOffset) { builder.addOffset(0, proxyUserListOffset, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
    public static int endJdoAddProxyUsersRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoAddProxyUsersRequestProto get(int j) { return get(new JdoAddProxyUsersRequestProto(), j); }
        /**
         * Element j stores an offset to a table; __indirect turns it into the table's absolute
         * position, to which obj is re-pointed.
         */
        public JdoAddProxyUsersRequestProto get(JdoAddProxyUsersRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }
    public JdoAddProxyUsersRequest unpack() {
        JdoAddProxyUsersRequest _o = new JdoAddProxyUsersRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoAddProxyUsersRequest _o) {
        // absent fields stay null, as pack writes nothing for them
        JdoProxyUserListProto _proxyUserList = proxyUserListAsJdoProxyUserList();
        _o.setProxyUserList(_proxyUserList != null ? _proxyUserList.unpack() : null);
        JdoExtraOptionsListProto _extraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        _o.setExtraOptionsList(_extraOptionsList != null ? _extraOptionsList.unpack() : null);
    }
    public static int pack(FlatBufferBuilder builder, JdoAddProxyUsersRequest _o) {
        // A null holder packs to 0, the value that marks a field absent in a parent table.
        if (_o == null) return 0;
        int _proxy_user_list = 0;
        if (_o.getProxyUserList() != null) {
            // Each child gets its own builder so it can be finished as a standalone buffer before
            // its bytes are copied into builder.
            FlatBufferBuilder proxyUserListBuilder = FlatBufferBuilderFactory.getBuilder();
            int proxyUserListBuilderOffset =
                    JdoProxyUserListProto.pack(proxyUserListBuilder, _o.getProxyUserList());
            proxyUserListBuilder.finish(proxyUserListBuilderOffset);
            ByteBuffer proxyUserListBuffer =  proxyUserListBuilder.dataBuffer();
            // createString copies the finished child bytes as one byte vector and returns its
            // offset for slot 0.
            _proxy_user_list = builder.createString(proxyUserListBuffer);
        }
        int _extra_options_list = 0;
        if (_o.getExtraOptionsList() != null) {
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset =
                    JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer =  extraOptionsListBuilder.dataBuffer();
            _extra_options_list = builder.createString(extraOptionsListBuffer);
        }
        return createJdoAddProxyUsersRequestProto(
                builder,
                _proxy_user_list,
                _extra_options_list);
    }
} /* JdoAddProxyUsersRequestProto */
