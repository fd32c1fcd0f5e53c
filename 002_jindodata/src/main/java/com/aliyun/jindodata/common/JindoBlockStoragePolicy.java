/*
 * Describes a block storage policy as a name and a numeric id, and implements Hadoop's storage
 * policy interface. The constructors fill in whichever of the two was not supplied, using two
 * switch tables. The five cloud policies are shared static instances built from their ids. Each
 * storage-type and fallback query returns an empty array, and copy-on-create is always false.
 */
package com.aliyun.jindodata.common;

import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.StorageType;

public class JindoBlockStoragePolicy implements BlockStoragePolicySpi {

  private String policyName;
  private int policyId;

  /**
   * Each instance is built from its id, so its name comes from getNameFromId; for example, 69
   * yields "CLOUD_DEEP_COLD_AR".
   */
  public static JindoBlockStoragePolicy CLOUD_DEEP_COLD_AR = new JindoBlockStoragePolicy(69);
  public static JindoBlockStoragePolicy CLOUD_COLD_AR = new JindoBlockStoragePolicy(68);
  public static JindoBlockStoragePolicy CLOUD_AR = new JindoBlockStoragePolicy(67);
  public static JindoBlockStoragePolicy CLOUD_IA = new JindoBlockStoragePolicy(66);
  public static JindoBlockStoragePolicy CLOUD_STD = new JindoBlockStoragePolicy(65);

  /**
   * Only the five cloud names resolve to an id. Any other name, for example "HOT", gets id -1
   * while keeping the name "HOT" as given.
   */
  public JindoBlockStoragePolicy(String policyName) {
    this.policyName = policyName;
    this.policyId = getIdFromName(policyName);
  }

  public JindoBlockStoragePolicy(int policyId) {
    this.policyId = policyId;
    this.policyName = getNameFromId(policyId);
  }

  /**
   * Any id missing from this table, including the -1 that getIdFromName returns, maps to
   * "PROVIDED".
   */
  private static String getNameFromId(int policy) {
    switch (policy) {
      case 15: return "LAZY_PERSIST";
      case 12: return "ALL_SSD";
      case 10: return "ONE_SSD";
      case 7: return "HOT";
      case 5: return "WARM";
      case 2: return "COLD";
      case 0: return "UNSPECIFIED";
      case 65: return "CLOUD_STD";
      case 66: return "CLOUD_IA";
      case 67: return "CLOUD_AR";
      case 68: return "CLOUD_COLD_AR";
      case 69: return "CLOUD_DEEP_COLD_AR";
      default:
        return "PROVIDED";
    }
  }

  public static int getIdFromName(String policyNameStr) {
    switch (policyNameStr) {
      case "CLOUD_AR": return 67;
      case "CLOUD_IA": return 66;
      case "CLOUD_STD": return 65;
      case "CLOUD_COLD_AR": return 68;
      case "CLOUD_DEEP_COLD_AR": return 69;
      default:
        return -1;
    }
  }

  public int getId() {
    return this.policyId;
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "{" + this.policyName + ":" + this.policyId + "}";
  }

  @Override
  public String getName() {
    return this.policyName;
  }

  /**
   * An empty array here and in both fallback methods means this policy names no storage types at
   * all.
   */
  @Override
  public StorageType[] getStorageTypes() {
    return new StorageType[0];
  }

  @Override
  public StorageType[] getCreationFallbacks() {
    return new StorageType[0];
  }

  @Override
  public StorageType[] getReplicationFallbacks() {
    return new StorageType[0];
  }

  @Override
  public boolean isCopyOnCreateFile() {
    return false;
  }
}
