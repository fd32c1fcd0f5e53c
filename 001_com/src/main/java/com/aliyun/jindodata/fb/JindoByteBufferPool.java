/*
 * Recycles direct ByteBuffers keyed by exact capacity, each queue holding soft or weak references
 * so idle buffers can still be reclaimed by the garbage collector. getDirect reuses a cleared
 * buffer of the requested size or allocates a new one; release clears a buffer and queues it, or
 * when pooling is off hands it at once to BufferCleanUtil.cleanDirectBuffer.
 */
package com.aliyun.jindodata.fb;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public class JindoByteBufferPool {
    private boolean usePool;

    public JindoByteBufferPool(boolean usePool) {
        this.usePool = usePool;
    }

    final ConcurrentMap<Integer, Queue<Reference<ByteBuffer>>> nativeBuffersBySize =
            new ConcurrentHashMap<Integer, Queue<Reference<ByteBuffer>>>();

    public ByteBuffer getDirect(int size) {
        if (!usePool) {
            return createDirectBuffer(size);
        }
        Queue<Reference<ByteBuffer>> list = nativeBuffersBySize.get(size);
        if (list == null) {
            return createDirectBuffer(size);
        }
        // 从 nativeBuffersBySize 中取出已经存在的 buffer
        ByteBuffer buffer = poll(list);
        // Sizes must match exactly; a buffer of another capacity is never handed out.
        return buffer != null ? buffer : createDirectBuffer(size);
    }

    /**
     * 检测当前队列list中是否有缓存数据，如果有，则直接获取，若无，则返回null；
     */
    private ByteBuffer poll(Queue<Reference<ByteBuffer>> list) {
        Reference<ByteBuffer> ref;
        // References the garbage collector has already cleared are discarded while searching.
        while ((ref = list.poll()) != null) {
            ByteBuffer cached = ref.get();
            if (cached != null) {
                cached.clear();
                return cached;
            }
        }
        return null;
    }

    public void release(ByteBuffer buffer) {
        if (buffer == null) {
            return;
        }
        buffer.clear();

        if (!usePool) {
            BufferCleanUtil.cleanDirectBuffer(buffer);
            return;
        }

        int size = buffer.capacity();
        Queue<Reference<ByteBuffer>> list = nativeBuffersBySize.get(size);
        if (list == null) {
            list = new ConcurrentLinkedQueue<Reference<ByteBuffer>>();
            // putIfAbsent settles a race between two releases of the same size, so both end up
            // using one queue.
            Queue<Reference<ByteBuffer>> prev = nativeBuffersBySize.putIfAbsent(size, list);
            if (prev != null) {
                list = prev;
            }
        }

        // Once a queue holds more than 1000 entries the released buffer is simply not kept.
        if (list.size() > 1000) {
            return;
        }

        // Buffers above 4096 bytes are held weakly, so they can go at the next collection, while
        // smaller ones are soft and survive until memory runs short.
        Reference<ByteBuffer> bufferRef =
                size > 4096 ? new WeakReference<>(buffer) : new SoftReference<>(buffer);

        list.add(bufferRef);
    }

    private ByteBuffer createDirectBuffer(int size) {
        return ByteBuffer.allocateDirect(size);
    }
}
