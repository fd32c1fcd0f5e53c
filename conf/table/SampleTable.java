import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.api.Database;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.mapred.TextInputFormat;

/**
 * Makes small partitioned tables to try the table shell on, in the metastore and stores of this
 * settings folder (which must come first on the class path):
 *   demo.events      in the local warehouse (file://), for -moveTo;
 *   demo.events_oss  on oss://demo-bucket/, for -archiveTable, -unarchiveTable, -setStorageClass;
 *   demo.events_dls  on dls://demo-ns/, for -setStoragePolicy.
 * Each has the columns (id int, name string), is partitioned by ds, and has the partitions
 * ds=2024-01-01, ds=2024-01-02 and ds=2024-02-01 with one text file of two rows.
 * Run: java <opens> -cp conf/table:<class path> conf/table/SampleTable.java
 */
public class SampleTable {
  public static void main(String[] args) throws Exception {
    Hive hive = Hive.get(new HiveConf());
    if (!hive.getAllDatabases().contains("demo")) {
      hive.getMSC().createDatabase(new Database("demo", "table shell demo", null, null));
    }
    create(hive, "events", null);
    create(hive, "events_oss", "oss://demo-bucket/warehouse/demo.db/events_oss");
    create(hive, "events_dls", "dls://demo-ns/warehouse/demo.db/events_dls");
    System.exit(0);
  }

  static void create(Hive hive, String name, String location) throws Exception {
    hive.dropTable("demo", name, true, true);
    Table t = new Table("demo", name);
    t.setFields(Arrays.asList(new FieldSchema("id", "int", ""), new FieldSchema("name", "string", "")));
    t.setPartCols(Arrays.asList(new FieldSchema("ds", "string", "")));
    t.setInputFormatClass(TextInputFormat.class);
    t.setOutputFormatClass(HiveIgnoreKeyTextOutputFormat.class);
    t.setSerializationLib("org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe");
    t.setSerdeParam("field.delim", ",");
    if (location != null) {
      t.setDataLocation(new Path(location));
    }
    hive.createTable(t);
    t = hive.getTable("demo", name);
    for (String ds : new String[] {"2024-01-01", "2024-01-02", "2024-02-01"}) {
      Partition p = hive.createPartition(t, Collections.singletonMap("ds", ds));
      Path file = new Path(p.getDataLocation(), "000000_0");
      try (FSDataOutputStream out = file.getFileSystem(hive.getConf()).create(file, true)) {
        out.write(("1," + ds + "-a\n2," + ds + "-b\n").getBytes(StandardCharsets.UTF_8));
      }
      System.out.println("demo." + name + " " + p.getName() + " at " + p.getDataLocation());
    }
  }
}
