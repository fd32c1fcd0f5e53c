/*
 * Declares a case class with no fields and no members.
 */
package com.aliyun.jindodata.plugin.spark

case class JindoBatchMessage() {
}
