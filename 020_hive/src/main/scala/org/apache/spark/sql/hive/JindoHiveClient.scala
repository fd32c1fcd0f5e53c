/*
 * Wraps a HiveClient in a case class that catalog table wrappers carry.
 */
package org.apache.spark.sql.hive

import org.apache.spark.sql.hive.client.HiveClient

case class JindoHiveClient(client: HiveClient)
