/*
 * Holds one job's list of work files and moves it to and from a manifest file on a Hadoop
 * filesystem. persist writes one text line per entry, with the path Base64-encoded so that spaces
 * in a path cannot break the space-separated fields, and then empties the in-memory list. load
 * reads such lines back and appends them to the list. Both do nothing when no manifest file is
 * set, so the list then lives in memory only. A failing filesystem step is logged and rethrown as
 * an IOException naming the manifest path.
 */
package com.aliyun.jindodata.distjob.manifest;

import com.aliyun.jindodata.distjob.request.WorkFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobManifest {
  private static final Logger LOG = LoggerFactory.getLogger(JobManifest.class);
  /**
   * addWorkFile and load append here, and a successful persist clears it, so the list is empty
   * once it has been written.
   */
  private List<WorkFile> workFileList = new ArrayList<>();
  /**
   * Full path of the manifest file; when it is null, persist and load return at once.
   */
  private String manifestFile;
  private String jobSubdir;

  public String getManifestFile() {
    return manifestFile;
  }

  public void setManifestFile(String manifestFile) {
    this.manifestFile = manifestFile;
  }

  public String getJobSubdir() {
    return jobSubdir;
  }

  public void setJobSubdir(String jobSubdir) {
    this.jobSubdir = jobSubdir;
  }

  public void addWorkFile(WorkFile workFile) {
    workFileList.add(workFile);
  }

  public List<WorkFile> getWorkFileList() {
    return workFileList;
  }

  /**
   * Keeps the caller's list itself, so a later persist clears that same list.
   */
  public void setWorkFileList(List<WorkFile> workFileList) {
    this.workFileList = workFileList;
  }

  public void persist(Configuration conf) throws IOException {
    if (manifestFile == null) {
      return;
    }

    Path manifestPath = new Path(manifestFile);
    FileSystem fs = null;
    FSDataOutputStream stream;
    try {
      fs = manifestPath.getFileSystem(conf);
    } catch (IOException e) {
      LOG.error("Failed to get filesystem, path: " + manifestFile + " " + e.getMessage(), e);
      throw new IOException(
          "Failed to get filesystem, path: " + manifestFile + " " + e.getMessage(), e);
    }
    try {
      // The overwrite flag is true, so an existing manifest at this path is replaced instead of
      // causing a failure.
      stream = fs.create(manifestPath, true);
    } catch (IOException e) {
      LOG.error("create stream failed, " + manifestFile, e);
      throw new IOException("create stream failed, " + manifestFile, e);
    }

    for (WorkFile workFile : workFileList) {
      // getBytes uses the platform default charset here and in load, so paths round-trip only when
      // both sides share that default. Example: path "/a b" with size 5 as a plain file is written
      // as the line "L2EgYg== 5 false".
      String encodedPath =
          java.util.Base64.getEncoder().encodeToString(workFile.getFilePath().getBytes());
      try {
        stream.write(("" + encodedPath + " ").getBytes());
        stream.write(("" + workFile.getFileSize() + " ").getBytes());
        stream.write(("" + workFile.isDirectory() + "\n").getBytes());
      } catch (IOException e) {
        // The stream is closed before rethrowing, and the list is left untouched, so calling
        // persist again writes every entry from the start.
        IOUtils.closeStream(stream);
        LOG.error("write failed, manifest " + manifestFile + " workFile " + workFile.getFilePath()
            + " " + e.getMessage(), e);
        throw new IOException("write failed, manifest " + manifestFile + " workFile "
            + workFile.getFilePath() + " " + e.getMessage(), e);
      }
    }

    try {
      // The list is cleared only after close succeeds, so a failed close keeps the entries in
      // memory.
      stream.close();
    } catch (IOException e) {
      LOG.error("close output stream failed, " + manifestFile + " " + e.getMessage(), e);
      throw new IOException("close output stream failed, " + manifestFile + " " + e.getMessage(), e);
    }

    workFileList.clear();
  }

  /**
   * Appends to the current list instead of replacing it, so loading twice holds every entry twice.
   */
  public void load(Configuration conf) throws IOException {
    if (manifestFile == null) {
      return;
    }

    Path manifestPath = new Path(manifestFile);
    FileSystem fs = null;
    FSDataInputStream stream;
    try {
      fs = manifestPath.getFileSystem(conf);
    } catch (IOException e) {
      LOG.error("Failed to get filesystem, path: " + manifestFile + " " + e.getMessage(), e);
      throw new IOException(
          "Failed to get filesystem, path: " + manifestFile + " " + e.getMessage(), e);
    }
    try {
      stream = fs.open(manifestPath);
    } catch (IOException e) {
      LOG.error("Failed to open manifest, path: " + manifestFile + " " + e.getMessage(), e);
      throw new IOException(
          "Failed to open manifest, path: " + manifestFile + " " + e.getMessage(), e);
    }

    BufferedReader br = new BufferedReader(new InputStreamReader(stream));
    String strLine = null;
    try {
      while (true) {
        try {
          strLine = br.readLine();
        } catch (IOException e) {
          LOG.error("Failed to read manifest, path: " + manifestFile + " " + e.getMessage(), e);
          throw new IOException(
              "Failed to read manifest, path: " + manifestFile + " " + e.getMessage(), e);
        }

        if (strLine == null) {
          break;
        }

        // Expects the three-field form that persist writes. A line with fewer fields throws
        // ArrayIndexOutOfBoundsException, bad Base64 throws IllegalArgumentException and a bad
        // size throws NumberFormatException. parseBoolean yields false for any text except "true",
        // in any case.
        String[] splitArray = strLine.split(" ");
        String filePath = splitArray[0];
        byte[] decodePathBytes = java.util.Base64.getDecoder().decode(filePath);
        String decodedPath = new String(decodePathBytes);
        long fileSize = Long.parseLong(splitArray[1]);
        boolean isDir = Boolean.parseBoolean(splitArray[2]);
        WorkFile workFile = new WorkFile(decodedPath, fileSize, isDir);
        workFileList.add(workFile);
      }
    } catch (IOException | RuntimeException e) {
      IOUtils.closeStream(stream);
      throw e;
    }

    try {
      stream.close();
    } catch (IOException e) {
      LOG.error("Failed to close manifest, " + manifestFile + " " + e.getMessage(), e);
      throw new IOException("Failed to close manifest, " + manifestFile + " " + e.getMessage(), e);
    }
  }
}
