/*
 * Immutable outcome of applying an action to a table or partition. A failure keeps its message
 * inside an IOException, and getErrMsg reads it back.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import java.io.IOException;
import java.util.Optional;

import javax.annotation.Nullable;

public class TableStorageStatus {
    private final boolean isOk;
    private final Exception error;

    private TableStorageStatus(boolean isOk, @Nullable Exception error) {
        this.isOk = isOk;
        this.error = error;
    }

    public Optional<String> getErrMsg() {
        return error == null ? Optional.empty() : Optional.ofNullable(error.getMessage());
    }

    public boolean isOK() {
        return isOk;
    }

    public static TableStorageStatus OK() {
        return new TableStorageStatus(true, null);
    }

    /**
     * A null or empty message becomes "<UNKNOWN>", so getErrMsg on a failure made here always
     * holds text.
     */
    public static TableStorageStatus fail(@Nullable String errorMessage) {
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = "<UNKNOWN>";
        }
        return new TableStorageStatus(false, new IOException(errorMessage));
    }
}
