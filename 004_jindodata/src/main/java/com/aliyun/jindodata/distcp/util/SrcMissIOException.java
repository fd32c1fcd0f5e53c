/*
 * IOException subtype with the four usual constructors, so catch clauses can tell it apart from
 * other IOExceptions.
 */
package com.aliyun.jindodata.distcp.util;

import java.io.IOException;

public class SrcMissIOException extends IOException {
    public SrcMissIOException() {
    }

    public SrcMissIOException(String message) {
        super(message);
    }

    public SrcMissIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public SrcMissIOException(Throwable cause) {
        super(cause);
    }
}
