/*
 * Reports the state of a storage-policy transfer as an int code plus a message; the constructor
 * has package access, so only code in this package builds one. The nested enum lists the known
 * codes from 0 to 12, and each constant exposes its number through getStatusCode so it can be
 * compared with the stored int.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsBeStoragePolicyTransferStatus {
  public enum JfsBeStoragePolicyTransferStatusCode {
    CheckBeStoragePolicyType_FINISHED(0),
    CheckBeStoragePolicyType_DOWN_FINISHED(1),
    CheckBeStoragePolicyType_UP_FINISHED(2),
    CheckBeStoragePolicyType_RESTORE_FINISHED(3),
    CheckBeStoragePolicyType_NOT_FINISHED(4),
    CheckBeStoragePolicyType_DOWN_SETTING_TAG(5),
    CheckBeStoragePolicyType_DOWN_WAITTING_LIFECYCLE(6),
    CheckBeStoragePolicyType_UP_PENDING(7),
    CheckBeStoragePolicyType_UP_RESTORING(8),
    CheckBeStoragePolicyType_UP_COPYING(9),
    CheckBeStoragePolicyType_RESTORE_PROCESSING(10),
    CheckBeStoragePolicyType_RESTORE_PENDING(11),
    CheckBeStoragePolicyType_ERROR(12);

    private final int statusCode;

    JfsBeStoragePolicyTransferStatusCode(int statusCode) {
      this.statusCode = statusCode;
    }

    public int getStatusCode() {
      return this.statusCode;
    }
  }

  /**
   * The code is kept as a raw int rather than the enum, so a value outside the enum's list is
   * stored unchanged instead of failing.
   */
  JfsBeStoragePolicyTransferStatus(int statusCode, String statusMessage) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  private final String statusMessage;
  private final int statusCode;

  public int getStatusCode() {
    return this.statusCode;
  }

  public String getStatusMessage() {
    return this.statusMessage;
  }
}
