/*
 * Copies a JdoObjectPart's part number, size and ETag into plain fields so the part can be
 * Java-serialized, and rebuilds an equivalent JdoObjectPart from them when needed.
 */
package org.apache.paimon.jindo;

import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;

import java.io.Serializable;

/** Serializable wrapper for JdoObjectPart. */
public class SerializableJdoObjectPart implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int partNum;
    private final long size;
    private final String eTag;

    /**
     * Reads the three values once, so later changes to the source part do not show up here.
     */
    public SerializableJdoObjectPart(JdoObjectPart part) {
        this.partNum = part.getPartNum();
        this.size = part.getSize();
        this.eTag = part.getETag();
    }

    /** Converts to JdoObjectPart. */
    public JdoObjectPart toJdoObjectPart() {
        // Each call builds a new JdoObjectPart, so changing the result leaves this wrapper
        // untouched.
        JdoObjectPart part = new JdoObjectPart();
        part.setPartNum(partNum);
        part.setSize(size);
        part.setETag(eTag);
        return part;
    }

    public int getPartNum() {
        return partNum;
    }

    public long getSize() {
        return size;
    }

    public String getETag() {
        return eTag;
    }
}
