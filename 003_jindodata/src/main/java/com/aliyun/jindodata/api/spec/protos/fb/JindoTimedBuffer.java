/*
 * Wraps a ByteBuffer and keeps its own copy of position, limit and capacity, plus a random
 * identity and a last-access time. That copy lets invalidate drop the raw buffer and rewrap attach
 * a new one with the saved limit and position restored. Most accessors call touch first, which
 * records the time from JindoCachedCurrentTime, and subclasses may override touch. After each get,
 * the saved position is synced back from the raw buffer.
 */
package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;
import java.util.UUID;

public class JindoTimedBuffer {
  protected final UUID uuid;
  
  protected ByteBuffer buffer;
  
  protected int position = 0;
  
  protected int limit;
  
  protected int capacity;
  
  /**
   * Starts at Long.MAX_VALUE until the first touch, so an untouched buffer reports the largest
   * possible access time.
   */
  protected long lastAccess;
  
  public JindoTimedBuffer() {
    this.uuid = UUID.randomUUID();
    this.buffer = null;
    this.position = 0;
    this.limit = 0;
    this.capacity = 0;
    this.lastAccess = Long.MAX_VALUE;
  }
  
  public JindoTimedBuffer(ByteBuffer bb) {
    this();
    this.buffer = bb;
    this.position = bb.position();
    this.limit = bb.limit();
    this.capacity = bb.capacity();
  }
  
  /**
   * Copies references only, so both wrappers share the same uuid and raw buffer contents.
   */
  public JindoTimedBuffer(JindoTimedBuffer tb) {
    this.uuid = tb.uuid;
    this.buffer = tb.buffer;
    this.position = tb.position;
    this.limit = tb.limit;
    this.capacity = tb.capacity;
    this.lastAccess = tb.lastAccess;
  }
  
  public UUID getUuid() {
    return uuid;
  }
  
  public ByteBuffer getBuffer() {
    return buffer;
  }
  
  public boolean isValid() {
    return buffer != null;
  }
  
  public synchronized void invalidate() {
    this.buffer = null;
  }

  /**
   * Re-wrap the internal buffer with another raw buffer.
   * @param newBuf The new raw buffer; must have the same capacity.
   */
  public synchronized void rewrap(ByteBuffer newBuf) {
    // Only capacity is checked; limit is applied before position so the restored position is never
    // set beyond the limit.
    if (newBuf.capacity() != capacity) {
      throw new IllegalArgumentException("Rewraping buffer with different spec.");
    }
    this.buffer = newBuf;
    this.buffer.limit(limit);
    this.buffer.position(position);
  }
  
  public long getLastAccess() {
    return lastAccess;
  }

  public synchronized void touch() {
    lastAccess = JindoCachedCurrentTime.getMillis();
  }

  public synchronized int remaining() {
    touch();
    int rem = limit - position;
    // For example, limit 10 and position 4 give 6; a negative difference is reported as 0.
    return rem > 0 ? rem : 0;
  }

  public int position() {
    touch();
    return this.position;
  }

  public synchronized JindoTimedBuffer position(int position) {
    touch();
    if (position > limit || position < 0) {
      throw new IllegalArgumentException();
    }
    this.position = position;
    if (this.buffer != null) {
      this.buffer.position(this.position);
    }
    return this;
  }

  public int limit() {
    touch();
    return this.limit;
  }

  public synchronized JindoTimedBuffer limit(int newLimit) {
    touch();
    if (newLimit > capacity || newLimit < 0) {
      throw new IllegalArgumentException();
    }
    this.limit = newLimit;
    // Matches ByteBuffer: position 8 with a new limit 5 moves the position to 5.
    if (position > limit) {
      this.position = limit;
    }
    if (this.buffer != null) {
      this.buffer.limit(newLimit);
    }
    return this;
  }

  public int capacity() {
    touch();
    return this.capacity;
  }

  public synchronized byte get() {
    touch();
    if (this.buffer == null) {
      throw new NullPointerException("The underlying buffer is absent.");
    }
    byte res = this.buffer.get();
    // Re-reads the raw position, e.g. 3 becomes 4 after one byte, so a later rewrap restores the
    // advanced position.
    position = buffer.position();
    return res;
  }

  public synchronized JindoTimedBuffer get(byte[] dst, int off, int len) {
    touch();
    if (this.buffer == null) {
      throw new NullPointerException("The underlying buffer is absent.");
    }
    this.buffer.get(dst, off, len);
    position = buffer.position();
    return this;
  }
  
}
