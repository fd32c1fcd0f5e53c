package com.aliyun.jindodata.jfssdk;

/**
 * One extended attribute: namespace code (user=0, trusted=1, security=2, system=3, raw=4), name and value.
 */
public class JfsFileXAttr {
  private int nameSpace = 0;
  private String name = null;
  private String value = null;

  public int getNameSpace() {
    return this.nameSpace;
  }

  public void setNameSpace(int nameSpace) {
    this.nameSpace = nameSpace;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
