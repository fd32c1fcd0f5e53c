/*
 * Stand-in for the product's closed native library: the local store the stand-in keeps objects in.
 * "scheme://bucket/a/b" is the file <root>/bucket/a/b (an empty authority is the folder "_default").
 * What the local file system can't hold lives in readable JSON files beside the objects:
 *  - <dir>/.standin.m.<name>   metadata of the file or symlink <name> (owner, group, permission, ACL,
 *                              xattrs, storage class and policy, tags, ...);
 *  - <dir>/.standin.self       metadata of the directory <dir> itself;
 *  - <dir>/.standin.snapshots/ the snapshots of a snapshottable directory (read as <dir>/.snapshot);
 *  - <root>/.standin/*.json    state of the whole store (proxy users, group mappings, mount points,
 *                              cache, jobs) and <root>/.standin/mpu/<uploadId>/ (multipart uploads).
 * Names starting with ".standin." are the stand-in's own and never listed.
 */
package stubs.nativelib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import stubs.nativelib.NativeStandIn.Fail;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class LocalStore {
  static final String HIDDEN = ".standin.";
  static final String SELF = HIDDEN + "self";
  static final String SNAPSHOTS = HIDDEN + "snapshots";
  static final LinkOption[] NOFOLLOW = {LinkOption.NOFOLLOW_LINKS};
  private static final Map<Path, LocalStore> STORES = new HashMap<>();
  static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

  final Path root;
  final Path state;
  /** Writers not yet finalized, by file: the files being written (lease, isFileClosed). */
  final Map<Path, Streams.Writer> writers = new ConcurrentHashMap<>();

  private LocalStore(Path root) {
    this.root = root;
    this.state = root.resolve(".standin");
  }

  /** One store per root directory, shared by every file system on it (and its lock). */
  static synchronized LocalStore of(Path root) throws IOException {
    Path r = root.toAbsolutePath().normalize();
    Files.createDirectories(r);
    return STORES.computeIfAbsent(r, LocalStore::new);
  }

  /** Per-object metadata; null fields are unset and take their defaults. */
  static final class Meta {
    String owner;
    String group;
    Short permission;
    Short replication;
    Long blockSize;
    /** Extended ACL entries as an AclStatus lists them, e.g. "user:bob:rw-", "default:group::r-x". */
    List<String> acl;
    /** "user.name" to value (bytes as ISO-8859-1 text). */
    TreeMap<String, String> xattrs;
    Integer storagePolicy;
    Integer storageClass;
    Short restoreStatus;
    Long restoreUntil;
    TreeMap<String, String> tags;
    /** The checksum of its source an object was created with (checksum2): names the algorithm to read back. */
    String checksum2;
    Boolean snapshottable;
    /** The target of a symlink, as given. */
    String target;
    /** jfssdk: when the storage policy was set; the quotas of a directory (by storage type: a JfsStoragePolicy ordinal). */
    Long policyTime;
    Long nsQuota;
    Long ssQuota;
    TreeMap<Integer, Long> typeQuotas;
  }

  /** A request path resolved to its file. */
  static final class Loc {
    final String scheme;
    final String bucket;
    /** Path inside the bucket, no leading or trailing "/"; "" for the bucket root. */
    final String key;
    final Path file;

    Loc(String scheme, String bucket, String key, Path file) {
      this.scheme = scheme;
      this.bucket = bucket;
      this.key = key;
      this.file = file;
    }

    String uri() {
      return scheme + "://" + bucket + "/" + key;
    }

    String name() {
      return key.substring(key.lastIndexOf('/') + 1);
    }

    boolean isRoot() {
      return key.isEmpty();
    }

    Loc parent() {
      int i = key.lastIndexOf('/');
      return new Loc(scheme, bucket, i < 0 ? "" : key.substring(0, i), file.getParent());
    }

    Loc child(String name) {
      return new Loc(scheme, bucket, key.isEmpty() ? name : key + "/" + name, file.resolve(name));
    }

    boolean exists() {
      return Files.exists(file, NOFOLLOW);
    }

    boolean isDir() {
      return Files.isDirectory(file, NOFOLLOW);
    }

    boolean isLink() {
      return Files.isSymbolicLink(file);
    }
  }

  /**
   * Resolves "scheme://bucket/key" (or a bare "/key" against the defaults). ".snapshot" reads the
   * snapshots of its directory. "." and ".." components and the stand-in's own names are invalid.
   */
  Loc resolve(String uri, String defScheme, String defBucket) {
    if (uri == null || uri.isEmpty()) {
      throw new Fail(1001, "uri invalid, uri: " + uri);
    }
    String scheme = defScheme;
    String bucket = defBucket;
    String rest = uri;
    int s = uri.indexOf("://");
    if (s > 0 && uri.indexOf('/') > s) {
      scheme = uri.substring(0, s);
      rest = uri.substring(s + 3);
      int slash = rest.indexOf('/');
      bucket = slash < 0 ? rest : rest.substring(0, slash);
      rest = slash < 0 ? "" : rest.substring(slash);
    } else if (uri.startsWith("file:") || !uri.startsWith("/")) {
      throw new Fail(1001, "uri invalid, uri: " + uri);
    }
    StringBuilder key = new StringBuilder();
    Path file = bucketDir(bucket);
    for (String part : rest.split("/+")) {
      if (part.isEmpty()) {
        continue;
      }
      if (part.equals(".") || part.equals("..") || part.startsWith(HIDDEN)) {
        throw new Fail(1001, "uri invalid, uri: " + uri);
      }
      key.append(key.length() == 0 ? "" : "/").append(part);
      file = file.resolve(part.equals(".snapshot") ? SNAPSHOTS : part);
    }
    return new Loc(scheme, bucket, key.toString(), file);
  }

  Path bucketDir(String bucket) {
    return root.resolve(bucket == null || bucket.isEmpty() ? "_default" : bucket);
  }

  /** The file holding the metadata of an object: inside a directory, beside anything else. */
  static Path sidecar(Path file) {
    return Files.isDirectory(file, NOFOLLOW) ? file.resolve(SELF)
        : file.resolveSibling(HIDDEN + "m." + file.getFileName());
  }

  Meta meta(Path file) {
    Meta m = readOrNull(sidecar(file), Meta.class);
    return m == null ? new Meta() : m;
  }

  void save(Path file, Meta meta) throws IOException {
    write(sidecar(file), GSON.toJson(meta));
  }

  /** Names of the entries of a directory, sorted, without the stand-in's own. */
  static List<String> children(Path dir) throws IOException {
    List<String> names = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
      for (Path p : ds) {
        String n = p.getFileName().toString();
        if (!n.startsWith(HIDDEN)) {
          names.add(n);
        }
      }
    }
    names.sort(null);
    return names;
  }

  /** Moves an object with its metadata. */
  static void move(Path src, Path dst) throws IOException {
    Path side = sidecar(src);
    boolean dir = Files.isDirectory(src, NOFOLLOW);
    Files.move(src, dst, StandardCopyOption.ATOMIC_MOVE);
    if (!dir && Files.exists(side)) {
      Files.move(side, sidecar(dst), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** Deletes an object (a directory with all it holds) and its metadata. */
  static void delete(Path file) throws IOException {
    if (Files.isDirectory(file, NOFOLLOW)) {
      Files.walkFileTree(file, new SimpleFileVisitor<Path>() {
        @Override
        public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
          Files.delete(f);
          return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
          Files.delete(d);
          return FileVisitResult.CONTINUE;
        }
      });
    } else {
      Files.deleteIfExists(sidecar(file));
      Files.delete(file);
    }
  }

  /** Copies an object (a directory with all it holds, snapshots excluded) and its metadata. */
  static void copy(Path src, Path dst) throws IOException {
    if (Files.isDirectory(src, NOFOLLOW)) {
      Files.walkFileTree(src, new SimpleFileVisitor<Path>() {
        @Override
        public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
          if (!d.equals(src) && d.getFileName().toString().equals(SNAPSHOTS)) {
            return FileVisitResult.SKIP_SUBTREE;
          }
          Files.createDirectories(dst.resolve(src.relativize(d).toString()));
          return FileVisitResult.CONTINUE;
        }

        @Override
        public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
          Files.copy(f, dst.resolve(src.relativize(f).toString()), LinkOption.NOFOLLOW_LINKS,
              StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
          return FileVisitResult.CONTINUE;
        }
      });
    } else {
      Files.copy(src, dst, LinkOption.NOFOLLOW_LINKS, StandardCopyOption.COPY_ATTRIBUTES,
          StandardCopyOption.REPLACE_EXISTING);
      Path side = sidecar(src);
      if (Files.exists(side)) {
        Files.copy(side, sidecar(dst), StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Store-wide state <root>/.standin/<name>.json, empty when absent. */
  <T> T state(String name, TypeToken<T> type, T empty) {
    T t = readOrNull(state.resolve(name + ".json"), type.getType());
    return t == null ? empty : t;
  }

  void saveState(String name, Object value) throws IOException {
    write(state.resolve(name + ".json"), GSON.toJson(value));
  }

  static <T> T read(Path f, Type type) throws IOException {
    return GSON.fromJson(new String(Files.readAllBytes(f), StandardCharsets.UTF_8), type);
  }

  /** A JSON file read as read() reads it; null when it is absent or unreadable (it then reads as none). */
  static <T> T readOrNull(Path f, Type type) {
    try {
      return Files.exists(f) ? read(f, type) : null;
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  /** Writes through a temporary file and a rename, so readers never see half a file. */
  static void write(Path f, String text) throws IOException {
    Files.createDirectories(f.getParent());
    Path tmp = f.resolveSibling(HIDDEN + "tmp." + f.getFileName() + "." + Thread.currentThread().getId());
    Files.write(tmp, text.getBytes(StandardCharsets.UTF_8));
    Files.move(tmp, f, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
  }
}
