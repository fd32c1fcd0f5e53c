/*
 * Reads and writes the two-field FlatBuffers table for an add-proxy-user request and converts it
 * to and from JfsAddProxyUserRequest. Each field is a byte vector that holds a complete,
 * separately finished FlatBuffer. pack builds the proxy user and the options with their own
 * builders, copies the finished bytes into the outer builder, and then writes the table. On
 * reading, the As accessors follow each vector's root offset to a view over the same buffer, and
 * unpack turns those views into plain objects.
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
public final class JfsAddProxyUserRequestProto extends Table {
    /**
     * The call ties this class to a runtime that defines FLATBUFFERS_2_0_0; against a runtime
     * without it, this fails to link.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JfsAddProxyUserRequestProto getRootAsJfsAddProxyUserRequestProto(ByteBuffer _bb) { return getRootAsJfsAddProxyUserRequestProto(_bb, new JfsAddProxyUserRequestProto()); }
    /**
     * Switches the caller's buffer to little-endian, reads the root offset stored at its position
     * and adds the position: position 8 with a stored 16 puts the table at 24.
     */
    public static JfsAddProxyUserRequestProto getRootAsJfsAddProxyUserRequestProto(ByteBuffer _bb, JfsAddProxyUserRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JfsAddProxyUserRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Vtable slot 4 is field 0. This String view only decodes the nested buffer's raw bytes as
     * text; read the field with proxyUserAsJfsProxyUser.
     */
    public String proxyUser() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer proxyUserAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    /**
     * Sets the given buffer's position and limit to the field's bytes and returns it, or null if
     * the field is absent; the buffer must cover the same storage as bb.
     */
    public ByteBuffer proxyUserInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public JfsProxyUserProto proxyUserAsJfsProxyUser() { return proxyUserAsJfsProxyUser(new JfsProxyUserProto()); }
    /**
     * The vector's first bytes are the nested buffer's root offset, so __indirect on the vector
     * start lands on the nested table. The view reads this object's bb, and null means the field
     * is absent.
     */
    public JfsProxyUserProto proxyUserAsJfsProxyUser(JfsProxyUserProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    /**
     * Slot 6 is field 1. Its bytes also form a nested buffer, so read it with
     * extraOptionsListAsJfsExtraOptionsList.
     */
    public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList() { return extraOptionsListAsJfsExtraOptionsList(new JfsExtraOptionsListProto()); }
    public JfsExtraOptionsListProto extraOptionsListAsJfsExtraOptionsList(JfsExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    /**
     * Callers must create both offsets first, since the builder does not allow vectors to be built
     * while a table is open.
     */
    public static int createJfsAddProxyUserRequestProto(FlatBufferBuilder builder,
            int proxy_userOffset,
            int extra_options_listOffset) {
        // Two slots, one per field. addOffset skips an offset equal to the default 0, so passing 0
        // leaves that field absent.
        builder.startTable(2);
        JfsAddProxyUserRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
        JfsAddProxyUserRequestProto.addProxyUser(builder, proxy_userOffset);
        return JfsAddProxyUserRequestProto.endJfsAddProxyUserRequestProto(builder);
    }

    public static void startJfsAddProxyUserRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
    public static void addProxyUser(FlatBufferBuilder builder, int proxyUserOffset) { builder.addOffset(0, proxyUserOffset, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
    public static int endJfsAddProxyUserRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JfsAddProxyUserRequestProto get(int j) { return get(new JfsAddProxyUserRequestProto(), j); }
        public JfsAddProxyUserRequestProto get(JfsAddProxyUserRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }
    public JfsAddProxyUserRequest unpack() {
        JfsAddProxyUserRequest _o = new JfsAddProxyUserRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JfsAddProxyUserRequest _o) {
        // absent fields stay null, as pack writes nothing for them
        JfsProxyUserProto _proxyUser = proxyUserAsJfsProxyUser();
        _o.setProxyUser(_proxyUser != null ? _proxyUser.unpack() : null);
        JfsExtraOptionsListProto _extraOptionsList = extraOptionsListAsJfsExtraOptionsList();
        _o.setExtraOptionsList(_extraOptionsList != null ? _extraOptionsList.unpack() : null);
    }
    /**
     * A null request yields 0, so a caller that stores the result through addOffset leaves its
     * field absent.
     */
    public static int pack(FlatBufferBuilder builder, JfsAddProxyUserRequest _o) {
        if (_o == null) return 0;
        int _proxy_user = 0;
        if (_o.getProxyUser() != null) {
            // The proxy user is serialized as a standalone finished buffer with its own root
            // offset, which is what proxyUserAsJfsProxyUser expects at the start of the vector.
            FlatBufferBuilder proxyUserBuilder = FlatBufferBuilderFactory.getBuilder();
            int proxyUserBuilderOffset =
                    JfsProxyUserProto.pack(proxyUserBuilder, _o.getProxyUser());
            proxyUserBuilder.finish(proxyUserBuilderOffset);
            ByteBuffer proxyUserBuffer =  proxyUserBuilder.dataBuffer();
            // createString copies the finished bytes into the outer buffer as a length-prefixed
            // byte vector; here it carries binary data, not text.
            _proxy_user = builder.createString(proxyUserBuffer);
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
        // Both vectors are already in the outer builder by this point, so opening the table here
        // does not nest object construction.
        return createJfsAddProxyUserRequestProto(
                builder,
                _proxy_user,
                _extra_options_list);
    }
} /* JfsAddProxyUserRequestProto */
