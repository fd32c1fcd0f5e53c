/*
 * Maps a list-proxy-users request onto a three-field FlatBuffers table: a 64-bit maxKeys count, a
 * marker string and an embedded extra options buffer. Readers return 0, null and null for absent
 * fields, and mutateMaxKeys rewrites the count in place when it is stored. unpack fills a
 * JdoListProxyUsersRequest, and pack rebuilds the table. pack creates the marker string and the
 * nested options buffer before opening the table, because vectors cannot be made inside an open
 * table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListProxyUsersRequestProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JdoListProxyUsersRequestProto getRootAsJdoListProxyUsersRequestProto(ByteBuffer _bb) {
        return getRootAsJdoListProxyUsersRequestProto(_bb, new JdoListProxyUsersRequestProto());
    }

    public static JdoListProxyUsersRequestProto getRootAsJdoListProxyUsersRequestProto(ByteBuffer _bb,
            JdoListProxyUsersRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // Forces little-endian order on the caller's buffer, then adds the root offset stored at
        // the current position to that position to get the table start.
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JdoListProxyUsersRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public long maxKeys() {
        int o = __offset(4);
        // Reads 8 bytes from slot 4. An absent field gives 0, the same as a stored zero, so the
        // two cases cannot be told apart.
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public boolean mutateMaxKeys(long maxKeys) {
        int o = __offset(4);
        // Because addMaxKeys skips the default 0L, a request packed with maxKeys 0 has no slot:
        // mutateMaxKeys(100) returns false and changes nothing. A request packed with 50 can be
        // changed to 100 in place.
        if (o != 0) {
            bb.putLong(o + bb_pos, maxKeys);
            return true;
        } else {
            return false;
        }
    }

    public String marker() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer markerAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer markerInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    public String extraOptionsList() {
        // Slot 8 is field 2. This reads the same bytes that extraOptionsListAsJdoExtraOptionsList
        // treats as a nested table, but as text.
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
        return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) {
        int o = __offset(8);
        // Follows the root offset at the start of the embedded bytes, so the options table is read
        // in place within bb rather than copied.
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public static int createJdoListProxyUsersRequestProto(FlatBufferBuilder builder, long maxKeys,
            int markerOffset, int extraOptionsListOffset) {
        builder.startTable(3);
        // The 8-byte long goes in before the 4-byte offsets, so larger values come first and
        // padding stays low. The slots are fixed by the indexes passed in the add calls.
        JdoListProxyUsersRequestProto.addMaxKeys(builder, maxKeys);
        JdoListProxyUsersRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoListProxyUsersRequestProto.addMarker(builder, markerOffset);
        return JdoListProxyUsersRequestProto.endJdoListProxyUsersRequestProto(builder);
    }

    public static void startJdoListProxyUsersRequestProto(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addMaxKeys(FlatBufferBuilder builder, long maxKeys) {
        // A value equal to the 0L default is not written, which is why maxKeys 0 leaves no mutable
        // slot.
        builder.addLong(0, maxKeys, 0L);
    }

    public static void addMarker(FlatBufferBuilder builder, int markerOffset) {
        // Slot index 1 is read back through vtable offset 6 by marker().
        builder.addOffset(1, markerOffset, 0);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        builder.addOffset(2, extraOptionsListOffset, 0);
    }

    public static int endJdoListProxyUsersRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JdoListProxyUsersRequestProto get(int j) {
            return get(new JdoListProxyUsersRequestProto(), j);
        }

        public JdoListProxyUsersRequestProto get(JdoListProxyUsersRequestProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JdoListProxyUsersRequest unpack() {
        JdoListProxyUsersRequest _o = new JdoListProxyUsersRequest();
        unpackTo(_o);
        return _o;
    }

    public void unpackTo(JdoListProxyUsersRequest _o) {
        long _oMaxKeys = maxKeys();
        _o.setMaxKeys(_oMaxKeys);
        String _oMarker =
                marker() == null ? null : marker();
        _o.setMarker(_oMarker);
        _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
    }

    public static int pack(FlatBufferBuilder builder, JdoListProxyUsersRequest _o) {
        if (_o == null) return 0;
        // A null marker becomes offset 0, which addMarker omits, so marker() returns null after a
        // round trip.
        int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The options list is finished in its own builder and copied in as a byte vector.
            // Reading it back relies on __indirect finding that buffer's root offset.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        return JdoListProxyUsersRequestProto.createJdoListProxyUsersRequestProto(builder,
                _o.getMaxKeys(),
                _marker,
                _extraOptionsList);
    }
}
