package com.aliyun.jindodata.types;

import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.commit.pendingset.SinglePendingCommit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.util.JsonSerialization;

/**
 * The commit data of one magic-committer upload, written as the JSON .pending file that
 * SinglePendingCommit loads: destination, upload id, part etags in part order, length, checksum
 * and times.
 */
public class ObjectCommitData extends SinglePendingCommit {
  private static final JsonSerialization<ObjectCommitData> SERIALIZER =
      new JsonSerialization<>(ObjectCommitData.class, false, true);

  /**
   * Sets the created and saved times and the readable date to the given time.
   */
  public void touch(long millis) {
    created = millis;
    saved = millis;
    date = new Date(millis).toString();
  }

  /**
   * Keeps the etags of the parts, ordered by part number.
   */
  public void bindCommitData(List<JdoObjectPart> parts) {
    List<JdoObjectPart> sorted = new ArrayList<>(parts);
    sorted.sort(Comparator.comparingInt(JdoObjectPart::getPartNum));
    etags = new ArrayList<>(sorted.size());
    for (JdoObjectPart part : sorted) {
      etags.add(part.getETag());
    }
  }

  public byte[] toBytes() throws IOException {
    return SERIALIZER.toBytes(this);
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public void setDestinationKey(String destinationKey) {
    this.destinationKey = destinationKey;
  }

  public void setBucket(String bucket) {
    this.bucket = bucket;
  }

  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setLength(long length) {
    this.length = length;
  }
}
