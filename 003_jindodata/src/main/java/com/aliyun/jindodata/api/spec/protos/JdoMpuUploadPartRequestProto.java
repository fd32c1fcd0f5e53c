/*
 * Converts one multipart-upload part request between the plain JdoMpuUploadPartRequest object and
 * a FlatBuffers table stored in a ByteBuffer. Reading starts at
 * getRootAsJdoMpuUploadPartRequestProto, which places a view on the table, and the accessors then
 * decode fields lazily from that buffer. unpack copies every field into a new plain object. pack
 * goes the other way: it writes the strings and the nested extra-options buffer into the builder
 * first, then calls createJdoMpuUploadPartRequestProto to open the table, add the five slots and
 * close it, returning the table's offset.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.fb.BaseVector;
import com.aliyun.jindodata.fb.Constants;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A view over a table inside a shared ByteBuffer: bb and bb_pos come from Table, and every
 * accessor reads them, so one instance can be re-pointed at other tables with __assign instead of
 * allocating a new one.
 */
@SuppressWarnings("unused")
public final class JdoMpuUploadPartRequestProto extends Table {
    /**
     * Calling Constants.FLATBUFFERS_2_0_0 fails at link time with NoSuchMethodError if the runtime
     * on the classpath lacks that method.
     */
    public static void ValidateVersion() {
        Constants.FLATBUFFERS_2_0_0();
    }

    public static JdoMpuUploadPartRequestProto getRootAsJdoMpuUploadPartRequestProto(ByteBuffer _bb) {
        return getRootAsJdoMpuUploadPartRequestProto(_bb, new JdoMpuUploadPartRequestProto());
    }

    /**
     * Switches the caller's buffer to little-endian, the FlatBuffers wire order, and leaves it
     * that way after the call.
     */
    public static JdoMpuUploadPartRequestProto getRootAsJdoMpuUploadPartRequestProto(ByteBuffer _bb, JdoMpuUploadPartRequestProto obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer begins with a 32-bit offset to the root table, relative to the current
        // position; with position 0 and a stored value of 12, the table starts at byte 12.
        return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public JdoMpuUploadPartRequestProto __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public String path() {
        // Vtable entry 4 is field slot 0 (entry = 4 + 2 × slot); __offset returns 0 when the field
        // was never written, which is mapped to null.
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer pathAsByteBuffer() {
        // Returns the field's raw UTF-8 bytes without decoding them, or null when the field is
        // absent; the 1 is the element size in bytes.
        return __vector_as_bytebuffer(4, 1);
    }

    /**
     * Same bytes as pathAsByteBuffer, but positioned within the caller-supplied buffer rather than
     * a new view.
     */
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 4, 1);
    }

    public String uploadId() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer uploadIdAsByteBuffer() {
        return __vector_as_bytebuffer(6, 1);
    }

    public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 6, 1);
    }

    /**
     * Slot 2 holds a plain 32-bit int inline in the table, so an absent field reads as its default
     * 0.
     */
    public int partNumber() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Overwrites the value in place only when it was physically stored. A part number packed as 0
     * equals the default, so it is omitted and this returns false without writing anything.
     */
    public boolean mutatePartNumber(int partNumber) {
        int o = __offset(8);
        if (o != 0) {
            bb.putInt(o + bb_pos, partNumber);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds the bytes of a separately finished buffer, so this decodes those bytes as text;
     * extraOptionsListAsJdoExtraOptionsList reads them as a table.
     */
    public String extraOptionsList() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer extraOptionsListAsByteBuffer() {
        return __vector_as_bytebuffer(10, 1);
    }

    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 10, 1);
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
        return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
    }

    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) {
        int o = __offset(10);
        // __vector gives the start of the stored bytes, which begin with the nested buffer's own
        // root offset; __indirect adds that offset to reach the nested table, which then shares
        // this object's bb.
        return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
    }

    public String traceID() {
        int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer traceIDAsByteBuffer() {
        return __vector_as_bytebuffer(12, 1);
    }

    public ByteBuffer traceIDInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 12, 1);
    }

    public static int createJdoMpuUploadPartRequestProto(FlatBufferBuilder builder,
                                                          int pathOffset,
                                                          int uploadIdOffset,
                                                          int partNumber,
                                                          int extraOptionsListOffset,
                                                          int traceIDOffset) {
        // Five slots are reserved. The slot index passed in each add call fixes where a field
        // sits, so the order of the adds below does not change how fields are read back.
        builder.startTable(5);
        JdoMpuUploadPartRequestProto.addTraceID(builder, traceIDOffset);
        JdoMpuUploadPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoMpuUploadPartRequestProto.addPartNumber(builder, partNumber);
        JdoMpuUploadPartRequestProto.addUploadId(builder, uploadIdOffset);
        JdoMpuUploadPartRequestProto.addPath(builder, pathOffset);
        return JdoMpuUploadPartRequestProto.endJdoMpuUploadPartRequestProto(builder);
    }

    public static void startJdoMpuUploadPartRequestProto(FlatBufferBuilder builder) {
        builder.startTable(5);
    }

    public static void addPath(FlatBufferBuilder builder, int pathOffset) {
        // Default 0 means a zero offset, which is what pack passes for a null path, leaves the
        // field out, and path() then returns null.
        builder.addOffset(0, pathOffset, 0);
    }

    public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) {
        builder.addOffset(1, uploadIdOffset, 0);
    }

    public static void addPartNumber(FlatBufferBuilder builder, int partNumber) {
        // A part number equal to the default 0 is not stored; it still reads back as 0.
        builder.addInt(2, partNumber, 0);
    }

    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
        builder.addOffset(3, extraOptionsListOffset, 0);
    }

    public static void addTraceID(FlatBufferBuilder builder, int traceIDOffset) {
        builder.addOffset(4, traceIDOffset, 0);
    }

    /**
     * Returns the finished table's offset, which a caller passes to the builder's finish or stores
     * in another table; the table cannot be read until its buffer is finished.
     */
    public static int endJdoMpuUploadPartRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Reads elements of a vector of these tables, where each element is a 4-byte offset to a
     * table.
     */
    public static final class Vector extends BaseVector {
        public com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequestProto.Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
            __reset(_vector, _element_size, _bb);
            return this;
        }

        public JdoMpuUploadPartRequestProto get(int j) {
            return get(new JdoMpuUploadPartRequestProto(), j);
        }

        public JdoMpuUploadPartRequestProto get(JdoMpuUploadPartRequestProto obj, int j) {
            // __element(j) locates the j-th offset slot and __indirect follows it to the table;
            // obj is reused, so a caller holding an earlier result sees it re-pointed.
            return obj.__assign(__indirect(__element(j), bb), bb);
        }
    }

    public JdoMpuUploadPartRequest unpack() {
        JdoMpuUploadPartRequest _o = new JdoMpuUploadPartRequest();
        unpackTo(_o);
        return _o;
    }

    /**
     * A missing extra-options field becomes null in the plain object; otherwise the nested table
     * is unpacked into its own plain object.
     */
    public void unpackTo(JdoMpuUploadPartRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        String _oUploadId = uploadId();
        _o.setUploadId(_oUploadId);
        int _oPartNumber = partNumber();
        _o.setPartNumber(_oPartNumber);
        JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
        String _oTraceID = traceID();
        _o.setTraceID(_oTraceID);
    }

    /**
     * A null request yields 0, the same value the add methods treat as an absent field.
     */
    public static int pack(FlatBufferBuilder builder, JdoMpuUploadPartRequest _o) {
        if (_o == null) return 0;
        // All strings are created before createJdoMpuUploadPartRequestProto opens the table,
        // because the builder cannot write strings while a table is under construction.
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
        int _extraOptionsList = 0;
        {
            if (_o.getExtraOptionsList() != null) {
                // The extra options are packed and finished in a separate builder, and the
                // finished bytes are then copied into this builder as a byte string; slot 3
                // therefore holds a complete nested buffer rather than an offset to a table in
                // this buffer.
                FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
                int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
                extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
                ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
                _extraOptionsList = builder.createString(extraOptionsListBuffer);
            }
        }
        int _traceID = _o.getTraceID() == null ? 0 : builder.createString(_o.getTraceID());
        // Part number is passed as a value because scalars are written inline in the table and
        // need no prior write.
        return createJdoMpuUploadPartRequestProto(builder,
                _path,
                _uploadId,
                _o.getPartNumber(),
                _extraOptionsList,
                _traceID);
    }
}
