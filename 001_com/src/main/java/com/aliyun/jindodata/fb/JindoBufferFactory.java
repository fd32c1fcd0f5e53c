/*
 * Hands out direct ByteBuffers rounded up to multiples of 128 bytes from a per-thread
 * JindoByteBufferPool and takes them back; FlatBufferFactory plugs this into FlatBufferBuilder as
 * its little-endian buffer source.
 */
package com.aliyun.jindodata.fb;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class JindoBufferFactory {
    private static boolean usePool = false;

    public static void setUsePool(boolean usePoolFromConf) {
        usePool = usePoolFromConf;
    }

    /**
     * Each thread's pool reads usePool when that thread first allocates or returns a buffer, so
     * setUsePool affects only threads that have not yet touched their pool.
     */
    private static final ThreadLocal<JindoByteBufferPool> threadLocalPool = ThreadLocal.withInitial(
            () -> new JindoByteBufferPool(usePool)
    );

    private static int defaultBufferSize = 128;

    public static ByteBuffer allocateBuffer(int capacity) {
        // Rounds up to whole 128-byte blocks so pooled sizes line up: capacity 300 gives 2 blocks
        // plus 1 for the 44-byte remainder, 384 bytes.
        int buffersNum = (capacity / defaultBufferSize);
        buffersNum += capacity %  defaultBufferSize  > 0 ? 1 : 0;
        int bigSize = defaultBufferSize * buffersNum;

        ByteBuffer directBuffer = threadLocalPool.get().getDirect(bigSize);

        return directBuffer;
    }

    public static void returnBuffer(ByteBuffer bb) {
        // Only direct buffers go back to the pool; heap buffers are left to the garbage collector.
        if (bb != null && bb.isDirect()) {
            threadLocalPool.get().release(bb);
        }
    }

    public static void returnBuffer(Object obj) {
        if (obj != null && obj instanceof ByteBuffer) {
            ByteBuffer bb = (ByteBuffer) obj;
            if (bb.isDirect()) {
                threadLocalPool.get().release(bb);
            }
        }
    }

    public static class FlatBufferFactory extends FlatBufferBuilder.ByteBufferFactory {
        @Override
        public ByteBuffer newByteBuffer(int capacity) {
            return JindoBufferFactory.allocateBuffer(capacity).order(ByteOrder.LITTLE_ENDIAN);
        }

        @Override
        public void releaseByteBuffer(ByteBuffer bb) {
            JindoBufferFactory.returnBuffer(bb);
        }
    }
}
