/*
 * Maps a list-proxy-users reply onto a three-field FlatBuffers table: an embedded proxy user list
 * buffer, a truncation flag and a next marker string. Accessors resolve each field through the
 * vtable and fall back to null or false when it is absent. mutateIsTruncated can overwrite the
 * flag in place, but only if the flag was stored. unpack copies all three fields into a
 * JdoListProxyUsersReply. pack builds the nested list buffer and the marker string before opening
 * the table, because the builder cannot create vectors while a table is in progress.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListProxyUsersReplyProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JdoListProxyUsersReplyProto getRootAsJdoListProxyUsersReplyProto(ByteBuffer _bb) {
        return getRootAsJdoListProxyUsersReplyProto(_bb, new JdoListProxyUsersReplyProto());
    }

    public static JdoListProxyUsersReplyProto getRootAsJdoListProxyUsersReplyProto(ByteBuffer _bb,
            JdoListProxyUsersReplyProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // Sets little-endian order on the caller's buffer and adds the root offset stored at the
        // current position to that position to find the table.
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JdoListProxyUsersReplyProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public String proxyUserList() {
        // Vtable slots 4, 6 and 8 correspond to fields 0, 1 and 2: the proxy user list, the
        // truncation flag and the next marker.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer proxyUserListAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer proxyUserListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public JdoProxyUserListProto proxyUserListAsJdoProxyUserList() {
        return proxyUserListAsJdoProxyUserList(new JdoProxyUserListProto());
    }

    public JdoProxyUserListProto proxyUserListAsJdoProxyUserList(JdoProxyUserListProto obj) {
        int o = __offset(4);
        // __vector points at the embedded bytes, and __indirect follows the nested buffer's root
        // offset there, so the list table is viewed in place within bb.
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public boolean isTruncated() {
        int o = __offset(6);
        // The flag is one byte: any nonzero byte reads as true, and a missing field reads as
        // false.
        return o != 0 ? 0 != bb.get(o + bb_pos) : false;
    }

    public boolean mutateIsTruncated(boolean isTruncated) {
        int o = __offset(6);
        // Only a stored field has room to be overwritten. Because addIsTruncated omits false, a
        // reply packed with false makes this method return false and leaves the buffer unchanged.
        if (o != 0) {
            bb.put(o + bb_pos, (byte) (isTruncated ? 1 : 0));
            return true;
        } else {
            return false;
        }
    }

    public String nextMarker() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer nextMarkerAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    public static int createJdoListProxyUsersReplyProto(FlatBufferBuilder builder,
            int proxyUserListOffset,
            boolean isTruncated,
            int nextMarkerOffset) {
        builder.startTable(3);
        // The two 4-byte offsets are added before the 1-byte flag, larger items first, which keeps
        // alignment padding low. Each value still lands in the slot given by its index.
        JdoListProxyUsersReplyProto.addNextMarker(builder, nextMarkerOffset);
        JdoListProxyUsersReplyProto.addProxyUserList(builder, proxyUserListOffset);
        JdoListProxyUsersReplyProto.addIsTruncated(builder, isTruncated);
        return JdoListProxyUsersReplyProto.endJdoListProxyUsersReplyProto(builder);
    }

    public static void startJdoListProxyUsersReplyProto(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addProxyUserList(FlatBufferBuilder builder, int proxyUserListOffset) {
        builder.addOffset(0, proxyUserListOffset, 0);
    }

    public static void addIsTruncated(FlatBufferBuilder builder, boolean isTruncated) {
        // With a default of false, a false flag is not written at all. isTruncated() returns false
        // for the missing field, so the round trip still gives the same value.
        builder.addBoolean(1, isTruncated, false);
    }

    public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) {
        // A next marker offset of 0 equals the default and is omitted, so nextMarker() returns
        // null for it.
        builder.addOffset(2, nextMarkerOffset, 0);
    }

    public static int endJdoListProxyUsersReplyProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JdoListProxyUsersReplyProto get(int j) {
            return get(new JdoListProxyUsersReplyProto(), j);
        }

        public JdoListProxyUsersReplyProto get(JdoListProxyUsersReplyProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JdoListProxyUsersReply unpack() {
        JdoListProxyUsersReply _o = new JdoListProxyUsersReply();
        unpackTo(_o);
        return _o;
    }

    public void unpackTo(JdoListProxyUsersReply _o) {
        JdoProxyUserListProto _oProxyUserList = proxyUserListAsJdoProxyUserList();
        _o.setProxyUserList(_oProxyUserList != null ? _oProxyUserList.unpack() : null);
        boolean _oIsTruncated = isTruncated();
        _o.setIsTruncated(_oIsTruncated);
        String _oNextMarker =
                nextMarker() == null ? null : nextMarker();
        _o.setNextMarker(_oNextMarker);
    }

    public static int pack(FlatBufferBuilder builder, JdoListProxyUsersReply _o) {
        if (_o == null) return 0;
        int _proxyUserList = 0;
        if (_o.getProxyUserList() != null) {
            // The proxy user list is packed and finished in a separate builder, then its bytes are
            // copied here as a byte vector. This must happen before the table is started.
            FlatBufferBuilder proxyUserListBuilder = FlatBufferBuilderFactory.getBuilder();
            int proxyUserListBuilderOffset = JdoProxyUserListProto.pack(proxyUserListBuilder, _o.getProxyUserList());
            proxyUserListBuilder.finish(proxyUserListBuilderOffset);
            ByteBuffer proxyUserListBuffer = proxyUserListBuilder.dataBuffer();
            _proxyUserList = builder.createString(proxyUserListBuffer);
        }
        // A null marker becomes offset 0 and is left out of the table.
        int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
        return JdoListProxyUsersReplyProto.createJdoListProxyUsersReplyProto(builder,
                _proxyUserList,
                _o.getIsTruncated(),
                _nextMarker);
    }
}
