/*
 * Serializes JfsAddProxyUsersRequest into a two-field FlatBuffers table and reads it back. Field 0
 * holds a finished JfsProxyUserListProto buffer and field 1 a finished JfsExtraOptionsListProto
 * buffer, each stored as raw bytes in a byte vector. pack must build both nested buffers before it
 * starts the table. Reading goes from getRoot to the As accessors, which yield views over the same
 * buffer, and unpack then copies those views into plain objects.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JfsAddProxyUsersRequestProto extends Table {
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JfsAddProxyUsersRequestProto getRootAsJfsAddProxyUsersRequestProto(ByteBuffer _bb) { return getRootAsJfsAddProxyUsersRequestProto(_bb, new JfsAddProxyUsersRequestProto()); }
    /**
     * The root offset sits at the buffer's current position and is relative to it, so a buffer
     * sliced at a nonzero position still resolves correctly; the caller's byte order is changed to
     * little-endian.
     */
    public static JfsAddProxyUsersRequestProto getRootAsJfsAddProxyUsersRequestProto(ByteBuffer _bb, JfsAddProxyUsersRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    /**
     * Repoints this view at another table so one object can serve many reads; returns this for
     * chaining.
     */
    public JfsAddProxyUsersRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Slot 4 is field 0. The String form is just the nested buffer's bytes read as text; use
     * proxyUserListAsJfsProxyUserList for the list.
     */
    public String proxyUserList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer proxyUserListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    /**
     * Adjusts the passed buffer's position and limit to the field's bytes rather than copying
     * them; it returns null when the field is absent.
     */
    public ByteBuffer proxyUserListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public JfsProxyUserListProto proxyUserListAsJfsProxyUserList() { return proxyUserListAsJfsProxyUserList(new JfsProxyUserListProto()); }
    /**
     * __vector gives the start of the byte vector, and __indirect adds the nested root offset
     * stored there, which lands on the list table inside this same bb.
     */
    public JfsProxyUserListProto proxyUserListAsJfsProxyUserList(JfsProxyUserListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    /**
     * Slot 6 is field 1, also a nested buffer. Read it with extraOptionsListAsJfsExtraOptionsList.
     */
    public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    public static int createJfsAddProxyUsersRequestProto(FlatBufferBuilder builder,
            int proxy_user_listOffset,
            int extra_options_listOffset) {
        // The slot count must match the highest field index plus one; fields with offset 0 are not
        // written.
        builder.startTable(2);
        JfsAddProxyUsersRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
        JfsAddProxyUsersRequestProto.addProxyUserList(builder, proxy_user_listOffset);
        return JfsAddProxyUsersRequestProto.endJfsAddProxyUsersRequestProto(builder);
    }

    /**
     * For manual building, call start, then any add methods, then end; the int from end is the
     * table offset to pass to finish or to a parent table.
     */
    public static void startJfsAddProxyUsersRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
    public static void addProxyUserList(FlatBufferBuilder builder, int proxyUserListOffset) { builder.addOffset(0, proxyUserListOffset, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
    public static int endJfsAddProxyUsersRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }
    /**
     * A view over a vector of these tables; get(j) follows the j-th element's stored offset, and
     * the obj overload reuses a view instead of allocating.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JfsAddProxyUsersRequestProto get(int j) { return get(new JfsAddProxyUsersRequestProto(), j); }
        public JfsAddProxyUsersRequestProto get(JfsAddProxyUsersRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }
    public JfsAddProxyUsersRequest unpack() {
        JfsAddProxyUsersRequest _o = new JfsAddProxyUsersRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JfsAddProxyUsersRequest _o) {
        // absent fields stay null, as pack writes nothing for them
        JfsProxyUserListProto _proxyUserList = proxyUserListAsJfsProxyUserList();
        _o.setProxyUserList(_proxyUserList != null ? _proxyUserList.unpack() : null);
        JfsExtraOptionsListProto _extraOptionsList = extraOptionsListAsJfsExtraOptionsList();
        _o.setExtraOptionsList(_extraOptionsList != null ? _extraOptionsList.unpack() : null);
    }
    /**
     * A null request returns 0, which a parent's addOffset treats as an absent field.
     */
    public static int pack(FlatBufferBuilder builder, JfsAddProxyUsersRequest _o) {
        if (_o == null) return 0;
        int _proxy_user_list = 0;
        if (_o.getProxyUserList() != null) {
            // Each nested field gets its own builder, because the list must be a complete buffer
            // with its own root offset to be read back through __indirect.
            FlatBufferBuilder proxyUserListBuilder = FlatBufferBuilderFactory.getBuilder();
            int proxyUserListBuilderOffset =
                    JfsProxyUserListProto.pack(proxyUserListBuilder, _o.getProxyUserList());
            // finish writes the root offset; without it the stored bytes would have no entry point
            // for proxyUserListAsJfsProxyUserList.
            proxyUserListBuilder.finish(proxyUserListBuilderOffset);
            ByteBuffer proxyUserListBuffer =  proxyUserListBuilder.dataBuffer();
            // The finished bytes are copied into the outer builder as a length-prefixed byte
            // vector.
            _proxy_user_list = builder.createString(proxyUserListBuffer);
        }
        int _extra_options_list = 0;
        if (_o.getExtraOptionsList() != null) {
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset =
                    JfsExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer =  extraOptionsListBuilder.dataBuffer();
            _extra_options_list = builder.createString(extraOptionsListBuffer);
        }
        // Both offsets exist before the table is started; a field whose offset is still 0 is left
        // absent.
        return createJfsAddProxyUsersRequestProto(
                builder,
                _proxy_user_list,
                _extra_options_list);
    }
} /* JfsAddProxyUsersRequestProto */
