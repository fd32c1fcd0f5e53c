package com.aliyun.jindodata.jfssdk;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A path qualified against a file-system URI, e.g. "oss://bucket/dir/file". Double slashes are
 * collapsed and a trailing slash is dropped (except for the root). toString gives the unescaped
 * form, toUri the URI.
 */
public class JfsPath {
  private final URI uri;

  public JfsPath(String pathString) {
    this.uri = parse(pathString);
  }

  /**
   * Resolves child against parent: a child with a scheme is taken as it is, an absolute child
   * keeps the parent's scheme and authority, and a relative child is appended to the parent's
   * path. So ("oss://b/dir", "f") and ("oss://b/x", "/dir/f") both give "oss://b/dir/f".
   */
  public JfsPath(String parent, String child) {
    URI parentUri = parse(parent);
    URI childUri = parse(child);
    if (childUri.getScheme() != null) {
      this.uri = childUri;
    } else {
      String parentPath = parentUri.getPath() == null || parentUri.getPath().isEmpty() ? "/" : parentUri.getPath();
      String path = childUri.getPath().startsWith("/") ? childUri.getPath()
          : (parentPath.endsWith("/") ? parentPath : parentPath + "/") + childUri.getPath();
      String authority = childUri.getAuthority() != null ? childUri.getAuthority() : parentUri.getAuthority();
      this.uri = create(parentUri.getScheme(), authority, path);
    }
  }

  public URI toUri() {
    return uri;
  }

  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    if (uri.getScheme() != null) {
      buffer.append(uri.getScheme()).append(':');
    }
    if (uri.getAuthority() != null) {
      buffer.append("//").append(uri.getAuthority());
    }
    if (uri.getPath() != null) {
      buffer.append(uri.getPath());
    }
    return buffer.toString();
  }

  /**
   * Splits "scheme://authority/path" by hand, so characters a URI does not allow (such as spaces)
   * are escaped instead of rejected.
   */
  private static URI parse(String pathString) {
    if (pathString == null || pathString.isEmpty()) {
      throw new IllegalArgumentException("Can not create a path from a null or empty string");
    }
    String scheme = null;
    String authority = null;
    int start = 0;
    int colon = pathString.indexOf(':');
    int slash = pathString.indexOf('/');
    if (colon != -1 && (slash == -1 || colon < slash)) {
      scheme = pathString.substring(0, colon);
      start = colon + 1;
    }
    if (pathString.startsWith("//", start) && pathString.length() - start > 2) {
      int next = pathString.indexOf('/', start + 2);
      int authEnd = next > 0 ? next : pathString.length();
      authority = pathString.substring(start + 2, authEnd);
      start = authEnd;
    }
    return create(scheme, authority, pathString.substring(start));
  }

  private static URI create(String scheme, String authority, String path) {
    while (path.contains("//")) {
      path = path.replace("//", "/");
    }
    if (path.length() > 1 && path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    try {
      return new URI(scheme, authority, path, null, null).normalize();
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
