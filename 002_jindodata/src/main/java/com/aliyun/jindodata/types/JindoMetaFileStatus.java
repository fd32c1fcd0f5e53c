package com.aliyun.jindodata.types;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.permission.AclEntry;

/**
 * A file's metadata as copied to another store: the FileStatus fields plus its ACL entries and
 * extended attributes. Both start from a JindoHadoopFileStatus's own, and stay null otherwise
 * until set.
 */
public class JindoMetaFileStatus extends FileStatus {
  private List<AclEntry> aclEntries;
  private Map<String, byte[]> xAttrs;

  public JindoMetaFileStatus(FileStatus status) throws IOException {
    super(status);
    if (status instanceof JindoHadoopFileStatus) {
      this.aclEntries = ((JindoHadoopFileStatus) status).getAclEntries();
      this.xAttrs = ((JindoHadoopFileStatus) status).getXAttrs();
    }
  }

  public List<AclEntry> getAclEntries() {
    return aclEntries;
  }

  public void setAclEntries(List<AclEntry> aclEntries) {
    this.aclEntries = aclEntries;
  }

  public Map<String, byte[]> getXAttrs() {
    return xAttrs;
  }

  public void setXAttrs(Map<String, byte[]> xAttrs) {
    this.xAttrs = xAttrs;
  }
}
