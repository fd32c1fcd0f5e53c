package com.aliyun.jindodata.auth;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.token.delegation.AbstractDelegationTokenIdentifier;

/**
 * Identifier of the delegation tokens that the Jindo file systems issue. Besides the owner,
 * renewer, real user and dates of every Hadoop delegation token, it names the file system URI the
 * token was issued for. Subclasses fix the token kind and need a public no-argument constructor,
 * so that Hadoop can decode them.
 */
public abstract class AbstractTokenIdentifier extends AbstractDelegationTokenIdentifier {
  private final Text kind;

  /**
   * The canonical URI of the issuing file system; "" when unknown.
   */
  private String uri = "";

  protected AbstractTokenIdentifier(Text kind) {
    this.kind = kind;
  }

  protected AbstractTokenIdentifier(Text kind, URI uri, Text owner, Text renewer, Text realUser) {
    super(owner, renewer, realUser);
    this.kind = kind;
    this.uri = uri == null ? "" : uri.toString();
  }

  @Override
  public Text getKind() {
    return kind;
  }

  public String getUri() {
    return uri;
  }

  @Override
  public void write(DataOutput out) throws IOException {
    super.write(out);
    Text.writeString(out, uri);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    super.readFields(in);
    uri = Text.readString(in);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{kind=" + kind + ", uri=" + uri + ", " + super.toString() + "}";
  }
}
