/*
 * Encodes and decodes a file's extended status info as a FlatBuffers table. It holds a long
 * storage conversion time (default -1), a presence flag (default false) and a nested storage
 * policy result. The policy result is packed into its own finished buffer and stored as a byte
 * vector, so reading it goes through __vector and __indirect. pack maps a
 * JfsFileStatusExtendedInfoResult into the table and unpackTo maps it back; both rely on slots 0,
 * 1 and 2 at vtable offsets 4, 6 and 8.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Extended attributes of a file
 */
public final class JfsFileStatusExtendedInfoResultProto extends Table {
    /**
     * Touches the runtime's 2.0.0 version marker, so a runtime without it fails with a linkage
     * error.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }
    
    
    public static JfsFileStatusExtendedInfoResultProto getRootAsJfsFileStatusExtendedInfoResultProto(ByteBuffer _bb) {
        return getRootAsJfsFileStatusExtendedInfoResultProto(_bb, new JfsFileStatusExtendedInfoResultProto());
    }
    
    /**
     * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
     * current position to that position; for example, position 0 holding 12 puts the table at 12.
     */
    public static JfsFileStatusExtendedInfoResultProto getRootAsJfsFileStatusExtendedInfoResultProto(ByteBuffer _bb, JfsFileStatusExtendedInfoResultProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JfsFileStatusExtendedInfoResultProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }


    /**
     * Returns -1 when slot 4 is absent, matching the default used by addStorageConvertTime, so a
     * stored -1 cannot be told apart from no value.
     */
    public long storageConvertTime() {
        int o = __offset(4);
        return o != 0 ? bb.getLong(o + bb_pos) : -1;
    }

    /**
     * Overwrites the 8-byte value in place; returns false when the slot is absent, since there are
     * no bytes to overwrite.
     */
    public boolean mutateStorageConvertTime(long storageConvertTime) {
        int o = __offset(4);
        if (o != 0) {
            bb.putLong(o + bb_pos, storageConvertTime);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Booleans take one byte: any non-zero byte reads as true, and an absent slot reads as false.
     */
    public boolean storagePolicyInfoPresent() {
        int o = __offset(6);
        return o != 0 ? 0 != bb.get(o + bb_pos) : false;
    }

    /**
     * Writes 1 or 0 in place. Returns false when the slot is absent, for example when false was
     * packed, because false is the default and is omitted.
     */
    public boolean mutateStoragePolicyInfoPresent(boolean storagePolicyInfoPresent) {
        int o = __offset(6);
        if (o != 0) {
            bb.put(o + bb_pos, (byte) (storagePolicyInfoPresent ? 1 : 0));
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads slot 8 as text, but pack stores a nested finished buffer there, so
     * storagePolicyInfoAsJfsStoragePolicyInfoResult is the structured reader.
     */
    public String storagePolicyInfo() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer storagePolicyInfoAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    public ByteBuffer storagePolicyInfoInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    public JfsStoragePolicyInfoResultProto storagePolicyInfoAsJfsStoragePolicyInfoResult() {
        return storagePolicyInfoAsJfsStoragePolicyInfoResult(new JfsStoragePolicyInfoResultProto());
    }

    /**
     * __vector locates the byte vector's data, a finished buffer starting with its root offset,
     * and __indirect follows that offset to the nested table; the result is null when slot 8 is
     * absent.
     */
    public JfsStoragePolicyInfoResultProto storagePolicyInfoAsJfsStoragePolicyInfoResult(JfsStoragePolicyInfoResultProto obj) {
        int o = __offset(8);
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public static int createJfsFileStatusExtendedInfoResultProto(FlatBufferBuilder builder,
                                                                 long storageConvertTime,
                                                                 boolean storagePolicyInfoPresent,
                                                                 int storagePolicyInfoOffset) {
        // Adds the 8-byte long first, then the 4-byte offset, then the 1-byte boolean. Going
        // widest first keeps alignment padding low. storagePolicyInfoOffset must already be built
        // before this call.
        builder.startTable(3);
        JfsFileStatusExtendedInfoResultProto.addStorageConvertTime(builder, storageConvertTime);
        JfsFileStatusExtendedInfoResultProto.addStoragePolicyInfo(builder, storagePolicyInfoOffset);
        JfsFileStatusExtendedInfoResultProto.addStoragePolicyInfoPresent(builder, storagePolicyInfoPresent);
        return JfsFileStatusExtendedInfoResultProto.endJfsFileStatusExtendedInfoResultProto(builder);
    }

    public static void startJfsFileStatusExtendedInfoResultProto(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    /**
     * addLong omits the value -1, since it equals the default that storageConvertTime returns for
     * an absent slot.
     */
    public static void addStorageConvertTime(FlatBufferBuilder builder, long storageConvertTime) {
        builder.addLong(0, storageConvertTime, -1);
    }

    public static void addStoragePolicyInfoPresent(FlatBufferBuilder builder, boolean storagePolicyInfoPresent) {
        // A false flag equals the default and is not written.
        builder.addBoolean(1, storagePolicyInfoPresent, false);
    }

    public static void addStoragePolicyInfo(FlatBufferBuilder builder, int storagePolicyInfoOffset) {
        builder.addOffset(2, storagePolicyInfoOffset, 0);
    }

    public static int endJfsFileStatusExtendedInfoResultProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }


    /**
     * Reads a vector of these tables, where __element(j) finds the j-th offset and __indirect
     * follows it.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JfsFileStatusExtendedInfoResultProto get(int j) {
            return get(new JfsFileStatusExtendedInfoResultProto(), j);
        }

        public JfsFileStatusExtendedInfoResultProto get(JfsFileStatusExtendedInfoResultProto obj, int j) {
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JfsFileStatusExtendedInfoResult unpack() {
        JfsFileStatusExtendedInfoResult _o = new JfsFileStatusExtendedInfoResult();
        unpackTo(_o);
        return _o;
    }

    /**
     * The presence flag and the nested result are copied independently. Nothing here checks that
     * the flag is true when a policy is present, or the reverse.
     */
    public void unpackTo(JfsFileStatusExtendedInfoResult _o) {
        long _oStorageConvertTime = storageConvertTime();
        _o.setStorageConvertTime(_oStorageConvertTime);
        boolean _oStoragePolicyInfoPresent = storagePolicyInfoPresent();
        _o.setStoragePolicyInfoPresent(_oStoragePolicyInfoPresent);
        _o.setStoragePolicyInfo(storagePolicyInfoAsJfsStoragePolicyInfoResult() != null ? storagePolicyInfoAsJfsStoragePolicyInfoResult().unpack() : null);
    }
    /**
     * Returns 0 for null. The nested policy buffer is written before the table starts, because the
     * builder cannot create objects while a table is open.
     */
    public static int pack(FlatBufferBuilder builder, JfsFileStatusExtendedInfoResult _o) {
        if (_o == null) return 0;
        int _storagePolicyInfo = 0;
        if (_o.getStoragePolicyInfo() != null) {
            // A separate builder makes the policy result a complete finished buffer; createString
            // copies its bytes into builder as slot 2's byte vector.
            FlatBufferBuilder storagePolicyInfoBuilder = FlatBufferBuilderFactory.getBuilder();
            int storagePolicyInfoBuilderOffset = JfsStoragePolicyInfoResultProto.pack(storagePolicyInfoBuilder, _o.getStoragePolicyInfo());
            storagePolicyInfoBuilder.finish(storagePolicyInfoBuilderOffset);
            ByteBuffer storagePolicyInfoBuffer = storagePolicyInfoBuilder.dataBuffer();
            _storagePolicyInfo = builder.createString(storagePolicyInfoBuffer);
        }
        return createJfsFileStatusExtendedInfoResultProto(
                builder,
                _o.getStorageConvertTime(),
                _o.getStoragePolicyInfoPresent(),
                _storagePolicyInfo);
    }
}
