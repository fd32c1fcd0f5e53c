/*
 * Maps a list-mount-point request onto a two-field FlatBuffers table: a path string, and an extra
 * options list stored as an embedded, separately finished buffer. Read accessors look up each
 * field through the vtable and return null when it is absent. unpack builds a
 * JdoListMountPointRequest from them, and pack reverses this. pack creates both the path string
 * and the nested options buffer before createJdoListMountPointRequestProto opens the table,
 * because the builder cannot build vectors inside an open table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListMountPointRequestProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JdoListMountPointRequestProto getRootAsJdoListMountPointRequestProto(ByteBuffer _bb) {
        return getRootAsJdoListMountPointRequestProto(_bb, new JdoListMountPointRequestProto());
    }

    public static JdoListMountPointRequestProto getRootAsJdoListMountPointRequestProto(ByteBuffer _bb,
            JdoListMountPointRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // As in the other table types, this sets little-endian order on the caller's buffer and
        // adds the stored root offset to the current position to locate the table.
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JdoListMountPointRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public String path() {
        // Slot 4 holds field 0, the path, and slot 6 holds field 1. Each slot is 4 plus twice the
        // field index, which matches the indexes passed to addOffset below.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer pathAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public String extraOptionsList() {
        // Reads the same bytes that extraOptionsListAsJdoExtraOptionsList treats as a nested
        // table, but decodes them as text.
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
        return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) {
        int o = __offset(6);
        // Follows the root offset stored at the start of the embedded bytes, so the options table
        // is read in place within bb.
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public static int createJdoListMountPointRequestProto(FlatBufferBuilder builder,
            int pathOffset,
            int extraOptionsListOffset) {
        builder.startTable(2);
        // Both fields are 4-byte offsets, so the order of these two calls only affects layout.
        // Which slot each value lands in is set by the index passed to addOffset.
        JdoListMountPointRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoListMountPointRequestProto.addPath(builder, pathOffset);
        return JdoListMountPointRequestProto.endJdoListMountPointRequestProto(builder);
    }

    public static void startJdoListMountPointRequestProto(FlatBufferBuilder builder) {
        builder.startTable(2);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        builder.addOffset(0, pathOffset, 0);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        // An offset of 0 equals the default and is not written, so a null options list from pack
        // leaves the field absent.
        builder.addOffset(1, extraOptionsListOffset, 0);
    }

    public static int endJdoListMountPointRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JdoListMountPointRequestProto get(int j) {
            return get(new JdoListMountPointRequestProto(), j);
        }

        public JdoListMountPointRequestProto get(JdoListMountPointRequestProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JdoListMountPointRequest unpack() {
        JdoListMountPointRequest _o = new JdoListMountPointRequest();
        unpackTo(_o);
        return _o;
    }

    public void unpackTo(JdoListMountPointRequest _o) {
        String _oPath =
                path() == null ? null : path();
        _o.setPath(_oPath);
        JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    }

    public static int pack(FlatBufferBuilder builder, JdoListMountPointRequest _o) {
        if (_o == null) return 0;
        // A null path yields offset 0, which addPath omits, so unpack later gets null back.
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The options list is packed into its own builder and finished, and the finished bytes
            // are copied into this builder as a byte vector. The read side undoes this with
            // __indirect on the vector start.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        return JdoListMountPointRequestProto.createJdoListMountPointRequestProto(builder,
                _path,
                _extraOptionsList);
    }
}
