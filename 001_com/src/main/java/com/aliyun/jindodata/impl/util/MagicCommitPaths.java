package com.aliyun.jindodata.impl.util;

import com.aliyun.jindodata.common.JindoConstant;
import com.aliyun.jindodata.thirdparty.util.FileCommitPaths;
import com.google.common.base.Preconditions;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.Path;

/**
 * Paths of the magic committer: a file written under a "__magic" directory is really destined
 * for the directory holding "__magic". Below "__magic", the elements after a "__base" element
 * are kept as the relative path; otherwise only the file name is.
 */
public final class MagicCommitPaths {

  private MagicCommitPaths() {
  }

  public static boolean isMagicCommitPath(Path path) {
    return FileCommitPaths.splitPathToElements(path).contains(JindoConstant.MAGIC);
  }

  /**
   * For example "oss://b/out/__magic/job_1/attempt_1/__base/d/part-0" gives "oss://b/out/d/part-0"
   * and "oss://b/out/__magic/job_1/part-0" gives "oss://b/out/part-0". Other paths are returned
   * as they are.
   */
  public static Path pathOfFinalDestination(Path path) {
    List<String> elements = FileCommitPaths.splitPathToElements(path);
    int magic = elements.indexOf(JindoConstant.MAGIC);
    if (magic < 0) {
      return path;
    }
    List<String> dest = new ArrayList<>(elements.subList(0, magic));
    List<String> children = elements.subList(magic + 1, elements.size());
    Preconditions.checkArgument(!children.isEmpty(), "No path found under " + JindoConstant.MAGIC);
    int base = children.indexOf(JindoConstant.BASE);
    if (base >= 0) {
      List<String> baseChildren = children.subList(base + 1, children.size());
      Preconditions.checkArgument(!baseChildren.isEmpty(), "No path found under " + JindoConstant.BASE);
      dest.addAll(baseChildren);
    } else {
      dest.add(FileCommitPaths.filename(children));
    }
    URI uri = path.toUri();
    return new Path(uri.getScheme(), uri.getAuthority(), "/" + FileCommitPaths.elementsToKey(dest));
  }
}
