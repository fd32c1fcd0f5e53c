/*
 * Groups rename-related operations: moving the files of one folder into another, moving a path to
 * trash, and deleting the files under a folder. Renaming and deleting are delegated to call
 * objects, which are driven in a fixed order of start(), the action, then end() in a finally
 * block. Trash moves go through Hadoop's Trash with a policy class forced in a copied
 * Configuration. A list of marker directory names is read from configuration when the store is
 * built.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.call.JindoRenameAppendNameCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoDeleteFilesIgnoreHiddenCall;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoRename2Store;
import com.aliyun.jindodata.types.HiveEnhanceTrashPolicy;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.Trash;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoRename2StoreImpl extends JindoStoreImplBase implements JindoRename2Store {
    public static final Logger LOG = LoggerFactory.getLogger(JindoRename2StoreImpl.class);
    private String[] deleteMarkerDirs;

    public JindoRename2StoreImpl(JindoCoreContext coreContext) {
        super(coreContext);

        // Reads a trimmed comma-separated list from "fs.oss.delete-marker.dirs", falling back to
        // four names: "_temporary", ".staging", ".hive-staging" and "__magic".
        this.deleteMarkerDirs =
                coreContext.conf.getTrimmedStrings("fs.oss.delete-marker.dirs",
                        new String[] {"_temporary", ".staging", ".hive-staging", "__magic"});
    }

    /*
        Rename the files under srcFolder into destFolder.
     */
    @Override
    public boolean renameFiles(Path srcFolder, Path destFolder, boolean errorOnExists,
                               boolean ignoreHidden) throws IOException {
        if (StringUtils.isEmpty(srcFolder.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // The call receives the inverse of errorOnExists, so errorOnExists=true passes false and
        // errorOnExists=false passes true; ignoreHidden is forwarded unchanged.
        JindoRenameAppendNameCall renameCall = new JindoRenameAppendNameCall(
                coreContext, srcFolder, destFolder, !errorOnExists, ignoreHidden);
        try {
            renameCall.start();
            return renameCall.rename();
        } finally {
            // end() runs in finally, so the call is closed even when start() or rename() throws.
            renameCall.end();
        }
    }

    /*
        Try to move to trash.
    */
    @Override
    public boolean moveToAppropriateTrash(Path path, Configuration conf) throws IOException {
        // The path is used as given; no qualification or symlink resolution happens despite the
        // variable name.
        Path fullyResolvedPath = path;
        FileSystem fullyResolvedFs = FileSystem.get(fullyResolvedPath.toUri(), conf);
        // The trash class is set on a copy so the caller's Configuration is left unchanged.
        Configuration confCopy = new Configuration(conf);
        confCopy.set("fs.trash.classname", HiveEnhanceTrashPolicy.class.getName());
        // Because of the override, Trash builds its policy from HiveEnhanceTrashPolicy, and the
        // boolean result comes from that policy's moveToTrash.
        Trash trash = new Trash(fullyResolvedFs, confCopy);
        return trash.moveToTrash(fullyResolvedPath);
    }

    @Override
    public boolean deleteFiles(Path srcFolder) throws IOException {
        // Unlike renameFiles, there is no empty-path check before the call object is created.
        JindoDeleteFilesIgnoreHiddenCall deleteCall = new JindoDeleteFilesIgnoreHiddenCall(
                coreContext, srcFolder);
        try {
            deleteCall.start();
            return deleteCall.execute();
        } finally {
            // Closed in finally for the same reason as in renameFiles.
            deleteCall.end();
        }
    }
}
