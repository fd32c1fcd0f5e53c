/*
 * Keeps one map, shared across the process, from a task attempt ID to its list of commit file
 * names.
 */
package com.aliyun.jindodata.common;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class JindoInMemoryCommitFileTracker {
    // <taskAttemptID, list of all commit files>
    private static final ConcurrentHashMap<String, List<String>> TASK_ATTEMPT_ID_TO_PENDING_COMMIT_FILES = new ConcurrentHashMap<>();

    /**
     * Hands out the live map itself, so changes made by one caller are seen by all others.
     */
    public static ConcurrentHashMap<String, List<String>> getTaskAttemptIdToPendingCommitFilesMap() {
        return TASK_ATTEMPT_ID_TO_PENDING_COMMIT_FILES;
    }

}
