/*
 * Maps a list-mount-point reply onto a FlatBuffers table with one field, which holds a complete,
 * separately finished buffer of a mount point info list as a byte vector. Readers wrap an incoming
 * ByteBuffer with getRoot and can read that field as text, as raw bytes, or as a nested table view
 * over the same buffer. unpack copies it into a plain JdoListMountPointReply. pack goes the other
 * way: it serialises the nested list into its own builder first and only then opens this table,
 * because a builder cannot create vectors while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoListMountPointReplyProto extends Table {
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JdoListMountPointReplyProto getRootAsJdoListMountPointReplyProto(ByteBuffer _bb) {
        return getRootAsJdoListMountPointReplyProto(_bb, new JdoListMountPointReplyProto());
    }

    public static JdoListMountPointReplyProto getRootAsJdoListMountPointReplyProto(ByteBuffer _bb,
            JdoListMountPointReplyProto obj) {
        // Setting little-endian order changes the caller's buffer, and FlatBuffers data needs that
        // order. The first int at the current position is the root table's offset from that
        // position, so a buffer read from position 16 with a stored 12 places the table at 28.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JdoListMountPointReplyProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public String mountPointList() {
        // Vtable slot 4 is field 0. A result of 0 means the field was never written, which is how
        // pack records a null list.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer mountPointListAsByteBuffer() {
        return __vector_as_bytebuffer(4, 1);
    }

    public ByteBuffer mountPointListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public JdoMountPointInfoListProto mountPointListAsJdoMountPointInfoList() {
        return mountPointListAsJdoMountPointInfoList(new JdoMountPointInfoListProto());
    }

    public JdoMountPointInfoListProto mountPointListAsJdoMountPointInfoList(JdoMountPointInfoListProto obj) {
        // __vector gives the start of the embedded bytes, and __indirect reads the embedded
        // buffer's root offset there. The nested table is therefore read in place inside bb, with
        // no copy.
        int o = __offset(4);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public static int createJdoListMountPointReplyProto(FlatBufferBuilder builder,
            int mountPointListOffset) {
        builder.startTable(1);
        JdoListMountPointReplyProto.addMountPointList(builder, mountPointListOffset);
        return JdoListMountPointReplyProto.endJdoListMountPointReplyProto(builder);
    }

    public static void startJdoListMountPointReplyProto(FlatBufferBuilder builder) {
        builder.startTable(1);
    }

    public static void addMountPointList(FlatBufferBuilder builder, int mountPointListOffset) {
        // The default of 0 matches the offset pack uses for a null list, so nothing is stored in
        // that case and readers see null.
        builder.addOffset(0, mountPointListOffset, 0);
    }

    public static int endJdoListMountPointReplyProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JdoListMountPointReplyProto get(int j) {
            return get(new JdoListMountPointReplyProto(), j);
        }

        public JdoListMountPointReplyProto get(JdoListMountPointReplyProto obj, int j) {
            // __element(j) finds the j-th slot of the vector, and __indirect follows the offset
            // stored there to the table.
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JdoListMountPointReply unpack() {
        JdoListMountPointReply _o = new JdoListMountPointReply();
        unpackTo(_o);
        return _o;
    }

    public void unpackTo(JdoListMountPointReply _o) {
        JdoMountPointInfoListProto _oMountPointList = mountPointListAsJdoMountPointInfoList();
        _o.setMountPointList(_oMountPointList != null ? _oMountPointList.unpack() : null);
    }
    public static int pack(FlatBufferBuilder builder, JdoListMountPointReply _o) {
        if (_o == null) return 0;
        int _mountPointList = 0;
        if (_o.getMountPointList() != null) {
            // The nested list is finished as its own buffer and its bytes are copied in as a byte
            // vector. The read side must therefore follow the embedded root offset rather than a
            // direct table reference.
            FlatBufferBuilder mountPointListBuilder = FlatBufferBuilderFactory.getBuilder();
            int mountPointListBuilderOffset = JdoMountPointInfoListProto.pack(mountPointListBuilder, _o.getMountPointList());
            mountPointListBuilder.finish(mountPointListBuilderOffset);
            ByteBuffer mountPointListBuffer = mountPointListBuilder.dataBuffer();
            _mountPointList = builder.createString(mountPointListBuffer);
        }
        return JdoListMountPointReplyProto.createJdoListMountPointReplyProto(builder,
                _mountPointList);
    }
}
