/*
 * Provides an exclusive per-table lock kept as files in a configured directory on HDFS, or on a
 * Jindo filesystem that offers leases and atomic rename. The constructor works out the lock,
 * compete and info paths and creates the compete directory. acquireLock creates the lock file
 * without overwrite and keeps its output stream open as the held lock, then records the JVM name
 * in the info file and prunes old compete entries. An existing lock file is renamed into the
 * compete directory under its modification time before creation is retried. releaseLock must
 * follow a successful acquireLock on the same instance, because the stream is held in a field.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.common.JindoAlreadyBeingCreatedException;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.hdfs.protocol.AlreadyBeingCreatedException;
import org.apache.hadoop.ipc.RemoteException;

class LockTool { // not thread-safe
    static final String LOCK_BASE_CONF_NAME = "jindotable.moveto.tablelock.base.dir";
    private static final String HDFS_LOCK_BASE_DEFAULT =
            "hdfs:///tmp/jindotable-lock/";
    private static final Charset CHARSET = StandardCharsets.UTF_8;
    static final String LOCK_COMPETE_SUFFIX = ".compete";

    /**
     * Calls with retry 0 to 4 each try creation, so a sixth call after five rename-and-retry
     * rounds gives up.
     */
    private static final int COMPETE_RETRY_MAX = 5;

    private final Path lockFile;
    private final Path lockCompete;

    private final Path infoFile;

    private final FileSystem dfs;

    /**
     * Compete entries whose names are older than the current lock's modification time minus this
     * value are deleted (default one hour).
     */
    private long expireTimeMillis = 60 * 60 * 1000L;

    /**
     * Non-null only between a successful acquire and release on this instance.
     */
    private FSDataOutputStream lock;

    LockTool(String databaseName, String tableName, Configuration conf) throws IOException {
        assert databaseName != null && !databaseName.isEmpty();
        assert tableName != null && !tableName.isEmpty();
        String lockBaseDir = conf.get(LOCK_BASE_CONF_NAME, HDFS_LOCK_BASE_DEFAULT);
        Path lockBase = new Path(lockBaseDir);
        FileSystem fs = lockBase.getFileSystem(conf);
        checkFsSupported(fs, lockBase);

        lockBase = fs.makeQualified(lockBase);
        // For database "sales" and table "orders" this gives sales.orders, sales.orders.compete
        // and sales.orders.info in the base directory.
        Path lockFile = new Path(lockBase, databaseName + "." + tableName);
        Path lockCompete = new Path(lockBase,
                databaseName + "." + tableName + LOCK_COMPETE_SUFFIX);
        Path infoFile = new Path(lockBase,
                databaseName + "." + tableName + ".info");
        // mkdirs' return value is ignored, so existence is checked afterwards and a failure
        // becomes an IOException.
        fs.mkdirs(lockCompete);
        if (!fs.exists(lockCompete)) {
            throw new IOException("Cannot initialize lock path " + lockCompete.toString());
        }
        this.lockFile = lockFile;
        this.lockCompete = lockCompete;
        this.infoFile = infoFile;
        this.dfs = fs;
    }

    /**
     * An "hdfs" scheme passes at once; a Jindo filesystem must have a lease store and atomic
     * rename for the path; anything else is refused with an unchecked exception that escapes the
     * constructor.
     */
    private static void checkFsSupported(FileSystem fs, Path path)
            throws IllegalArgumentException {
        if ("hdfs".equalsIgnoreCase(fs.getScheme())) {
            return;
        }
        if (fs instanceof JindoHadoopSystem) {
            JindoHadoopSystem jfs = (JindoHadoopSystem) fs;
            if (jfs.getLeaseStore(path) == null) {
                throw new IllegalArgumentException(LOCK_BASE_CONF_NAME +
                        " is located on JindoSDK but lease function is not support.");
            }
            if (!jfs.supportAtomicRename(path)) {
                throw new IllegalArgumentException(LOCK_BASE_CONF_NAME +
                        " is located on JindoSDK but atomic-rename function is not support.");
            }
        } else {
            throw new IllegalArgumentException(LOCK_BASE_CONF_NAME +
                    " must be an HDFS or OSS-HDFS path");
        }
    }

    /**
     * Returns null on success, otherwise the reason plus the holder read from the info file.
     */
    String acquireLock() {
        // The existence check runs only when assertions are enabled.
        assert ensureExist();
        String msg = acquireWithRetry(0);
        if (msg != null) {
            return "Cannot acquire lock because " + msg + ". " + heldInfo();
        }

        // set lock info
        try {
            // Failures while writing the info file are swallowed, so the lock stays held and
            // heldInfo may report UNKNOWN.
            String pid = ManagementFactory.getRuntimeMXBean().getName();
            try (FSDataOutputStream out = dfs.create(infoFile, true, 1024)) {
                out.write(pid.getBytes(CHARSET));
            }
        } catch (Throwable ignore) {
        }

        // Runs after creation, so the threshold is based on the new lock file's modification time.
        cleanExpiredCompeteFiles();

        return null;
    }

    private String acquireWithRetry(int retry) {
        if (retry >= COMPETE_RETRY_MAX) {
            return "reached the retry limit";
        }
        // Taken before create so that, if the file exists, its modification time can name the
        // compete entry; stays null if the stat fails.
        FileStatus status = null;
        try {
            status = dfs.getFileStatus(lockFile);
        } catch (Throwable ignore) {
        }
        try {
            // Non-overwriting create is the atomic test-and-set; success keeps the stream open as
            // the lock.
            lock = dfs.create(lockFile, false, 1024);
            return null;
        } catch (AlreadyBeingCreatedException | JindoAlreadyBeingCreatedException e) {
            return "lock held by other MoveTo";
        } catch (RemoteException e) {
            // Remote errors are matched by class name because they arrive wrapped.
            if (AlreadyBeingCreatedException.class.getName().equals(e.getClassName()) ||
                    JindoAlreadyBeingCreatedException.class.getName().equals(e.getClassName())) {
                return "lock held by other MoveTo";
            }
            return e.getMessage();
        } catch (FileAlreadyExistsException ignore) {
            // No earlier status means there is no time to name the compete entry, so acquisition
            // stops.
            if (status == null) {
                return "file status is empty";
            }
            long mTime = status.getModificationTime();
            boolean renameOK = false;
            try {
                // A lock with modification time 5000 becomes compete/5000; when several
                // competitors rename the same file, only one rename can succeed.
                renameOK = dfs.rename(lockFile, new Path(lockCompete, String.valueOf(mTime)));
            } catch (Throwable ignore2) {
            }
            if (renameOK) {
                return acquireWithRetry(retry + 1);
            } else {
                return "competitively rename failed";
            }
        } catch (Throwable e) {
            return e.getMessage();
        }
    }

    /**
     * Returns null on success or an error message; on failure the field is kept so release can be
     * tried again.
     */
    String releaseLock() {
        assert ensureExist();
        if (lock == null) {
            return "Lock not acquired.";
        }
        try {
            // Deletion comes before closing the stream; the delete result is not checked.
            dfs.delete(lockFile, false);
            try {
                lock.close();
            } catch (Throwable ignore) {
            }
            lock = null;
            return null;
        } catch (IOException e) {
            return "Cannot delete lock file by: " + e.getMessage();
        } catch (Throwable e) {
            return "Cannot release lock by: " + e.getMessage();
        }
    }

    private void cleanExpiredCompeteFiles() {
        try {
            final FileStatus mainLockStatus = dfs.getFileStatus(lockFile);
            // With a lock modification time of 10000000 and the default expiry of 3600000, entries
            // named below 6400000 are deleted.
            final long mTime = mainLockStatus.getModificationTime() - expireTimeMillis;
            FileStatus[] statuses = dfs.listStatus(lockCompete, new TimeExpiredPathFilter(mTime));
            for (FileStatus status : statuses) {
                dfs.delete(status.getPath(), false);
            }
        } catch (Throwable ignore) {
        }
    }

    private static class TimeExpiredPathFilter implements PathFilter {
        private final long mTime;

        TimeExpiredPathFilter(long time) {
            this.mTime = time;
        }

        @Override
        public boolean accept(Path path) {
            // A name that does not parse as a long throws, and the caller's catch then ends the
            // cleanup.
            return Long.parseLong(path.getName()) < mTime;
        }
    }

    @VisibleForTesting
    void setExpireTimeMillis(long expireTimeMillis) {
        this.expireTimeMillis = expireTimeMillis;
    }

    /**
     * Reads at most 1024 bytes in one read; an empty or unreadable file yields UNKNOWN.
     */
    private String heldInfo() {
        byte[] info = new byte[1024];
        int len = -1;
        try (FSDataInputStream in = dfs.open(infoFile, 1024)) {
            len = in.read(info);
        } catch (Throwable ignore) {
        }
        if (len <= 0) {
            return "Lock held by UNKNOWN.";
        } else {
            return "Lock held by " + new String(info, 0, len, CHARSET) + ".";
        }
    }

    /**
     * Used only inside assert statements.
     */
    private boolean ensureExist() {
        try {
            return dfs.exists(lockCompete);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
