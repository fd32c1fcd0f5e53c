/*
 * Loads the JNI shared library described by a NativeLibContext, at most once per context. load
 * holds the context's monitor and records any failure in ctx.error instead of throwing, so callers
 * check getError afterwards. loadLibrary first looks for a ready file named prefix + version +
 * extension in the folders of the class loaders' entries. Failing that, it copies the bundled
 * resource into a temporary folder and loads it from there. The version string is read from a
 * resource and is part of both names, so files of different versions get different names. On a
 * load failure, dumpAnalysisLog gathers class loader and file details into the context, and load
 * prints them to stderr.
 */
package com.aliyun.jindodata.jnative;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.UUID;

/**
 * Declared abstract with only static members, so it is used solely through its static methods.
 */
public abstract class NativeCodeLoader implements JniPackageHolder {
  /**
   * nativeCodeLoaded is set only after loadLibrary returns. A failed attempt therefore leaves it
   * false, and the next call to load tries again.
   */
  public static void load(NativeLibContext ctx) {
    synchronized (ctx) {
      try {
        if (!ctx.nativeCodeLoaded) {
          loadLibrary(ctx);
          ctx.nativeCodeLoaded = true;
        }
      } catch (Throwable e) {
        // Any failure, including UnsatisfiedLinkError, is kept as text (class name and message via
        // toString) rather than rethrown. getError returns it.
        ctx.error = String.valueOf(e);
      } finally {
        // Runs on both the success and failure paths. The buffer is non-empty only after something
        // has appended to it, such as dumpAnalysisLog, and an empty buffer prints nothing.
        String anaLog = ctx.analysisLogMsg.toString();
        if (anaLog.length() > 0) {
          System.err.println(anaLog);
        }
      }
    }
  }

  static void checkOSType() {
  }

  /**
   * A library already present beside the classpath entries is tried first. Only when none is found
   * is the bundled copy extracted into java.io.tmpdir, or into /tmp (C:\tmp on Windows) when that
   * property is unset.
   */
  static void loadLibrary(NativeLibContext ctx) {
      checkOSType();
      String os = System.getProperty("os.name");
      os = os.toLowerCase();
      if (tryLoadLibraryFromClasspath(ctx)) {
        return;
      }
      if (System.getProperty("java.io.tmpdir") == null) {
        File tmpFolder;
        // os.name was lowercased above, so for example "Windows 10" becomes "windows 10" and
        // matches.
        if (os.startsWith("windows")) {
          tmpFolder = new File("C:\\tmp");
        } else {
          tmpFolder = new File("/tmp");
        }
        try {
          loadLibrary(tmpFolder, ctx);
        } catch (Throwable origEx) {
          throw origEx;
        }
      } else {
        File tmpFolder = new File(System.getProperty("java.io.tmpdir"));
        try {
          loadLibrary(tmpFolder, ctx);
        } catch (Throwable origEx) {
          throw origEx;
        }
      }
  }

  /**
   * The file name is prefix + version + extension. For example, prefix "libx-", version "1.2" and
   * extension ".so" give tmpFolder/libx-1.2.so, and the resource is looked up at getResourcePath()
   * followed by the same name.
   */
  static void loadLibrary(File tmpFolder, NativeLibContext ctx) {
      String version = getVersion(ctx);
      String libFileName = ctx.getLibPrefix() + version + ctx.getFileExtension();
      File sharedLibFile = new File(tmpFolder, libFileName);
      String libResourcePath = ctx.getResourcePath() + ctx.getLibPrefix() + version + ctx.getFileExtension();
      FileInputStream fileDiscriptorHolder = null;
      try {
          // Keep an existing library file open while it is being loaded.
          if (sharedLibFile.exists()) {
              try {
                  fileDiscriptorHolder = new FileInputStream(sharedLibFile);
              } catch (Throwable ignored) {
              }
          }
          // A fresh copy is extracted when the file is missing, empty, or differs byte for byte
          // from the bundled resource, so a stale or truncated file is replaced rather than
          // loaded.
          if (!sharedLibFile.exists() || sharedLibFile.length() == 0
                  || !matchesResource(libResourcePath, sharedLibFile)) {
              extractLibraryFile(libResourcePath, sharedLibFile, tmpFolder, ctx);
          }
          // Checked whether or not extraction ran. A file lacking read or execute permission is
          // rejected before System.load is attempted.
          if (!sharedLibFile.exists()) {
              throw new RuntimeException(String.format("find library file at %s is not found", sharedLibFile));
          } else if (!sharedLibFile.canExecute() || !sharedLibFile.canRead()) {
              throw new RuntimeException(String.format("find library file at %s but cannot read", sharedLibFile));
          }
          try {
              System.load(sharedLibFile.getAbsolutePath());
          } catch (UnsatisfiedLinkError originEx) {
              // The JVM lets a given native library file be linked by only one class loader.
              // Loading a copy under a unique UUID-based name lets a second class loader link it
              // as a different library.
              if (originEx.getMessage().contains("already loaded in another classloader")) {
                  try {
                      String uuid = UUID.randomUUID().toString();
                      String tmpLibFileName = ctx.getLibPrefix() + version + "-" + uuid + ctx.getFileExtension();
                      File copiedFile = new File(tmpFolder, tmpLibFileName);
                      Files.copy(sharedLibFile.toPath(), copiedFile.toPath());
                      setReadable(copiedFile);
                      System.load(copiedFile.getAbsolutePath());
                      // The copy is needed only for the System.load call, so it is removed right
                      // after.
                      copiedFile.delete();
                  } catch (Throwable quietEx) {
                      // If the copy route fails too, both errors go to the analysis log, but the
                      // original link error is what propagates.
                      dumpAnalysisLog(ctx, sharedLibFile, originEx, quietEx);
                      throw originEx;
                  }
              } else {
                  dumpAnalysisLog(ctx, sharedLibFile, originEx);
                  throw originEx;
              }
          } catch (Throwable originEx) {
              dumpAnalysisLog(ctx, sharedLibFile, originEx);
              throw originEx;
          }
      } finally {
          // Closed on every path, whether loading succeeded or threw. Close errors are ignored so
          // they cannot replace a load error.
          if (fileDiscriptorHolder != null) {
              try {
                  fileDiscriptorHolder.close();
              } catch (Throwable ignore) {
              }
          }
      }
  }

  /**
   * Runs at most once per context, since isAnalysisLogDumped is set first. It appends the code
   * location of this class, the library path and size, and selected entries of every
   * URLClassLoader in this class's loader chain to ctx.analysisLogMsg.
   */
  public static void dumpAnalysisLog(NativeLibContext ctx, File sharedLibFile, Throwable... ex) {
      if (!ctx.isAnalysisLogDumped) {
          ctx.isAnalysisLogDumped = true;
          // The whole collection is wrapped in a catch-all, so gathering diagnostics can never
          // replace the load error that the caller rethrows.
          try {
              try {
                  // getCodeSource() may return null, and the resulting failure only drops this
                  // line.
                  File f = new File(NativeCodeLoader.class.getProtectionDomain().getCodeSource().getLocation().getPath());
                  ctx.analysisLogMsg.append("JNI code source: ").append(f.getAbsolutePath()).append("\n");
              } catch (Throwable ignored) {
              }
              if (sharedLibFile != null) {
                  // length() returns 0 for a file that does not exist, so 0 bytes here can also
                  // mean the file is missing.
                  long filelen = sharedLibFile.length();
                  ctx.analysisLogMsg.append("sharedLibFile: ").append(sharedLibFile.getAbsolutePath()).append(" ").append(filelen).append(" bytes").append("\n");
              } else {
                  ctx.analysisLogMsg.append("nativeLibFile is null \n");
              }
              ctx.analysisLogMsg.append("classloader jars:\n");
              ClassLoader cls = NativeCodeLoader.class.getClassLoader();
              while (cls != null) {
                  if (cls instanceof URLClassLoader) {
                      URL[] urls = ((URLClassLoader) cls).getURLs();
                      LinkedList<String> urlFilePathList = new LinkedList<>();
                      for (URL url : urls) {
                          String urlFilePath = url.getFile();
                          if (urlFilePath.contains("*")) {
                              File urlFile = new File(urlFilePath);
                              File dir = urlFile.getParentFile();
                              if (dir.isDirectory()) {
                                  File[] subFiles = dir.listFiles();
                                  if (subFiles != null) {
                                      for (File  subFile : subFiles) {
                                          if (subFile.isFile()) {
                                              // push inserts at the head of the list, so entries
                                              // are logged in the reverse of the order they were
                                              // collected.
                                              urlFilePathList.push(subFile.getAbsolutePath());
                                          }
                                      }
                                  }
                              }
                          } else {
                              urlFilePathList.push(urlFilePath);
                          }
                      }
                      for (String urlFilePath : urlFilePathList) {
                          // Only paths whose lowercased form contains one of these four keywords
                          // are logged. A matching path that is a regular file also gets its size.
                          if (!urlFilePath.toLowerCase().contains("jindo") &&
                              !urlFilePath.toLowerCase().contains("jindodata") &&
                              !urlFilePath.toLowerCase().contains("bigboot") &&
                              !urlFilePath.toLowerCase().contains("juice")) {
                              continue;
                          }
                          File urlFile = new File(urlFilePath);
                          if (urlFile.isFile()) {
                              ctx.analysisLogMsg.append(urlFilePath).append(" ").append(urlFile.length()).append(" bytes").append("\n");
                          } else {
                              ctx.analysisLogMsg.append(urlFilePath).append("\n");
                          }
                      }
                  }
                  // Moves to the parent loader until getParent returns null, so jars of parent
                  // loaders are listed too.
                  cls = cls.getParent();
              }
              String finalLogMsg = ctx.analysisLogMsg.toString();
              try {
                  // The log is also written to a file named with the current time in milliseconds.
                  // A write failure is ignored, because load still prints the buffer to stderr.
                  String fileName = "/tmp/jboot_load_native_err_" + System.currentTimeMillis();
                  Path errFile = Paths.get(fileName);
                  Files.write(errFile, Arrays.asList(finalLogMsg), StandardOpenOption.CREATE);
              } catch (Throwable ignored) {
              }
          } catch (Throwable ignored) {
          }
      }
  }

  /**
   * A random UUID makes each extraction name unique, so separate extractions into the same folder
   * write to separate files.
   */
  private static File tmpFile(File tmpFolder, NativeLibContext ctx) {
      String uuid = UUID.randomUUID().toString();
      String extractedLibFileName = String.format("%s%s.so", ctx.getLibPrefix(), uuid);
      File extractedLibFile = new File(tmpFolder, extractedLibFileName);
      return extractedLibFile;
  }

  /**
   * The && chain stops at the first permission change that reports failure, for example when the
   * process does not own the file. That failure becomes a RuntimeException.
   */
  private static void setReadable(File file) {
      // Grant read and execute permission to everyone, write permission only to the owner.
      if (file.setReadable(true, false)) {
          if (file.setExecutable(true, false)) {
              if (file.setWritable(false, false) && file.setWritable(true, true)) {
                  return;
              }
          }
      }
      throw new RuntimeException("Invalid path for library path");
  }

  /**
   * Compares the bundled resource with the file one byte at a time until both end. A length
   * difference also fails: a 3-byte resource against a 4-byte file reads -1 from the resource but
   * the 4th byte from the file. A missing resource counts as a match, so the existing file is used
   * as is. An I/O error counts as a mismatch, which forces re-extraction.
   */
  private static boolean matchesResource(String libResourcePath, File file) {
      try (InputStream resource = NativeCodeLoader.class.getResourceAsStream(libResourcePath)) {
          if (resource == null) {
              return true;
          }
          try (InputStream expected = new BufferedInputStream(resource);
               InputStream actual = new BufferedInputStream(new FileInputStream(file))) {
              int b;
              do {
                  b = expected.read();
                  if (b != actual.read()) {
                      return false;
                  }
              } while (b != -1);
              return true;
          }
      } catch (IOException ex) {
          return false;
      }
  }

  /**
   * Returns the first line of the version resource, which becomes part of both the file name and
   * the resource name. A missing resource raises a RuntimeException, and read errors are wrapped
   * in one.
   */
  public static String getVersion(NativeLibContext ctx) {
      try (InputStream reader = NativeCodeLoader.class.getResourceAsStream(ctx.getVersionResourcePath())) {
              if (reader == null) {
                throw new RuntimeException(ctx.getVersionResourcePath() + " is not found!");
              }
              try (BufferedReader br = new BufferedReader(new InputStreamReader(reader))) {
                return br.readLine();
              }
      } catch (IOException ex) {
        throw new RuntimeException(ex);
      }
  }

  /**
   * Copies the resource to a UUID-named file, then renames it to sharedLibFile only after
   * permissions and the byte count are checked. The final name therefore appears only once the
   * copy is complete. Size is checked twice, against the temporary file and again after the
   * rename: for example, 8192 + 4000 bytes copied means both lengths must be 12192.
   */
  private static void extractLibraryFile(String libResourcePath, File sharedLibFile, File tmpFolder, NativeLibContext ctx) {
      File extractedLibFile = tmpFile(tmpFolder, ctx);
      byte[] buffer = new byte[8192];
      long fileSize = 0;
      try (InputStream reader = NativeCodeLoader.class.getResourceAsStream(libResourcePath);
           FileOutputStream writer = new FileOutputStream(extractedLibFile)) {
              if (reader == null) {
                throw new RuntimeException("resource " + libResourcePath + " not found, maybe incomplete compile package!");
              }
              int bytesRead = 0;
              while ((bytesRead = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, bytesRead);
                fileSize += bytesRead;
              }
      } catch (IOException ex) {
        throw new RuntimeException(ex);
      } finally {
          // Registered for deletion at JVM exit on every path. After a successful rename the
          // temporary name no longer exists, so only a leftover file from a failed copy is
          // removed.
          extractedLibFile.deleteOnExit();
      }
      setReadable(extractedLibFile);
      if (fileSize != extractedLibFile.length()) {
        throw new RuntimeException(String.format("Failed to write a native library file at %s", extractedLibFile));
      }
      try {
          boolean renameResult = extractedLibFile.renameTo(sharedLibFile);
          if (!renameResult) {
            throw new RuntimeException(String.format("Failed to rename file %s to %s", extractedLibFile, sharedLibFile));
          }
      } catch (SecurityException se) {
          if (!sharedLibFile.exists()) {
              throw new RuntimeException(se);
          }
      }
      if (fileSize != sharedLibFile.length()) {
        throw new RuntimeException(String.format("sharedLibFile %s file size is not expected, real is %d expected is %d",
          sharedLibFile, Long.valueOf(sharedLibFile.length()), Long.valueOf(fileSize)));
      }
  }

  /**
   * An unsupported platform, as judged by ctx.isSupport, takes precedence over any recorded load
   * error. Its message includes OS name, architecture and release info.
   */
  public static String getError(NativeLibContext ctx) {
    if (!ctx.isSupport()) {
      return "The platform is not support or jindo-core-$extends.jar is not install: " + NativeLibContext.osName + "/" + NativeLibContext.osArch + "/" + NativeLibContext.LINUX_RELEASE_INFO;
    }
    return ctx.error;
  }

  /**
   * Loads the first readable file named prefix + version + extension found among the collected
   * folders. For example, a jar at /opt/lib/a.jar makes /opt/lib/<that name> a candidate. Any
   * failure, including one from System.load, returns false so the caller falls back to extraction.
   */
  static boolean tryLoadLibraryFromClasspath(NativeLibContext ctx) {
    try {
      // The LinkedHashSet drops folders seen twice and keeps first-seen order, so folders from
      // this class's own loaders are searched before those from the context loader.
      Set<File> urlDirSet = new LinkedHashSet<>();
      ClassLoader cls = NativeCodeLoader.class.getClassLoader();
      collectUrlDir(cls, urlDirSet);
      cls = Thread.currentThread().getContextClassLoader();
      collectUrlDir(cls, urlDirSet);
      String version = getVersion(ctx);
      String libFileName = ctx.getLibPrefix() + version + ctx.getFileExtension();
      File libFile = null;
      for (File urlDir : urlDirSet) {
        File tryLibFile = new File(urlDir, libFileName);
        if (tryLibFile.exists() && tryLibFile.canRead()) {
          libFile = tryLibFile;
          break;
        }
      }
      if (libFile != null) {
        System.load(libFile.getAbsolutePath());
        return true;
      }
    } catch (Throwable ignored) {}
    return false;
  }

  static void collectUrlDir(ClassLoader cls, Set<File> urlDirSet) {
    while (cls != null) {
      if (cls instanceof URLClassLoader) {
        URL[] urls = ((URLClassLoader) cls).getURLs();
        for (URL url : urls) {
          String urlFilePath = url.getFile();
          File urlFile = new File(urlFilePath);
          if (urlFile.isFile()) {
            urlDirSet.add(urlFile.getParentFile());
          } else if (urlFile.isDirectory()) {
            urlDirSet.add(urlFile);
          } else {
            urlDirSet.add(urlFile.getParentFile());
          }
        }
      }
      cls = cls.getParent();
    }
  }
}
