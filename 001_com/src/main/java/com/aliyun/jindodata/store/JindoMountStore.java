/*
 * mount takes a mount-point name and a Path, and umount takes only the name; both return a
 * boolean. listAllMountPoint returns a JdoMountPointInfoList.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoMountPointInfoList;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public interface JindoMountStore {
  boolean mount(String mountPoint, Path path)
      throws IOException;

  boolean umount(String mountPoint)
      throws IOException;

  JdoMountPointInfoList listAllMountPoint() throws IOException;
}
