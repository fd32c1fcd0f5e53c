/*
 * Holds the fields of an iterative directory-listing request in plain form;
 * JdolistDirectoryIterativeRequestProto.unpackTo fills it from a buffer and pack writes it into
 * one.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryIterativeRequest  {
  /**
   * Initial values match what the reader returns for absent slots (null strings, false, 0), and
   * pack passes them as defaults the builder omits, so an untouched request round-trips unchanged.
   */
  private String path = null;
  private boolean recursive = false;
  private boolean isSummary = false;
  /**
   * Written to the table as a 32-bit int; 0 is the slot default.
   */
  private int maxKeys = 0;
  private boolean iterative = false;
  private String marker = null;
  private boolean versions = false;
  private String versionIdMarker = null;
  /**
   * When null, pack stores no extra-options slot and unpack yields null again.
   */
  private JdoExtraOptionsList extraOptionsList = null;

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public boolean getRecursive() {
    return recursive;
  }

  public void setRecursive(boolean recursive) {
    this.recursive = recursive;
  }

  public boolean getIsSummary() {
    return isSummary;
  }

  public void setIsSummary(boolean isSummary) {
    this.isSummary = isSummary;
  }

  public int getMaxKeys() {
    return maxKeys;
  }

  public void setMaxKeys(int maxKeys) {
    this.maxKeys = maxKeys;
  }

  public boolean getIterative() {
    return iterative;
  }

  public void setIterative(boolean iterative) {
    this.iterative = iterative;
  }

  public String getMarker() {
    return marker;
  }

  public void setMarker(String marker) {
    this.marker = marker;
  }

  public boolean getVersions() {
    return versions;
  }

  public void setVersions(boolean versions) {
    this.versions = versions;
  }

  public String getVersionIdMarker() {
    return versionIdMarker;
  }

  public void setVersionIdMarker(String versionIdMarker) {
    this.versionIdMarker = versionIdMarker;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }
}
