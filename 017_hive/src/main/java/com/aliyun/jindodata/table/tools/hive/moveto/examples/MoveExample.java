/*
 * Builds a move request for one Hive table with a destination location and a partition filter,
 * runs it through MoveMain.move with explain mode switched off, and prints the description carried
 * by the returned response.
 */
package com.aliyun.jindodata.table.tools.hive.moveto.examples;

import com.aliyun.jindodata.table.tools.hive.moveto.MoveMain;
import com.aliyun.jindodata.table.tools.hive.moveto.MoveRequest;
import com.aliyun.jindodata.table.tools.hive.moveto.MoveResponse;

public class MoveExample {
  public static void main(String[] args)  {
    String tblName = "test_db.test_table";
    String dst = "oss://test-bucket/user/hive/warehouse/test_db.db/test_table";

     String condition = "ds > \'20210101\'";
     /**
     * tblName: hive表名
     * dst: move到oss后的路径，即*location的值
     * condition: partition的查询条件
     */
     MoveRequest request = new MoveRequest(tblName, dst,
            condition);

    request.setExplainMode(false);

    MoveResponse response = MoveMain.move(request);
    System.out.println(response.getDescription());
  }
}
