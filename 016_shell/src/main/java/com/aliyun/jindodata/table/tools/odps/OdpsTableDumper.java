package com.aliyun.jindodata.table.tools.odps;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.hive.serde2.lazy.LazySerDeParameters;

/**
 * Dumps a MaxCompute (ODPS) table, or one partition of it, into the location of a Hive table, one
 * file per batch of mapRecords records. The records come from the tunnel as in {@link OdpsDumper}.
 * For a partitioned Hive table the partition spec names the Hive partition too, which is created
 * when absent. Each file is written under a hidden name and renamed when complete, so readers of
 * the table never see a partial file. Csv lines are written as the table's text SerDe reads them:
 * its field delimiter (\001 by default), no quotes, and its escape char when it has one.
 * The output path is not used: the Hive table's location decides where the files go.
 */
public class OdpsTableDumper {
    private static final Log LOG = LogFactory.getLog(OdpsTableDumper.class);

    public static void doDump(String accessId, String accessKey, String tunnelUrl, String project,
            String table, String partition, int mapRecords, boolean compression, String format,
            String outputPath, String hiveTable) throws IOException, HiveException, SerDeException {
        OdpsDumper.checkFormat(format);
        Hive db = Hive.get(new HiveConf());
        // "db.table", or a table of the default database
        String[] name = hiveTable.contains(".") ? hiveTable.split("\\.", 2) : new String[] {"default", hiveTable};
        Table tbl = db.getTable(name[0], name[1]);
        Path dir;
        if (tbl.isPartitioned()) {
            if (partition == null || partition.isEmpty()) {
                throw new IllegalArgumentException("Hive table " + hiveTable + " is partitioned, a partition spec is needed");
            }
            dir = db.getPartition(tbl, OdpsDumper.partitionSpec(partition), true).getDataLocation();
        } else {
            dir = tbl.getDataLocation();
        }
        LazySerDeParameters text = new LazySerDeParameters(db.getConf(), tbl.getMetadata(), tbl.getSerializationLib());
        char delim = (char) text.getSeparators()[0];
        Character escape = text.isEscaped() ? (char) text.getEscapeChar() : null;
        FileSystem fs = dir.getFileSystem(db.getConf());
        String prefix = project + "." + table + "-" + System.currentTimeMillis() + "-";
        int batchSize = Math.max(1, mapRecords);
        long count = 0;
        try (OdpsDumper.Records records = new OdpsDumper.Records(accessId, accessKey, tunnelUrl, project, table, partition)) {
            List<String> rec = records.next();
            for (int n = 0; rec != null; n++) {
                Path file = new Path(dir, prefix + String.format("%05d", n) + OdpsDumper.extension(format, compression));
                Path tmp = new Path(dir, "." + file.getName() + ".tmp");
                try (OutputStream out = OdpsDumper.create(fs, tmp, compression)) {
                    for (int i = 0; i < batchSize && rec != null; i++, count++, rec = records.next()) {
                        OdpsDumper.writeRecord(out, format, delim, true, escape, records, rec);
                    }
                }
                if (!fs.rename(tmp, file)) {
                    throw new IOException("Failed to rename " + tmp + " to " + file);
                }
            }
        }
        LOG.info("Dumped " + count + " records of " + project + "." + table + " into " + hiveTable + " at " + dir);
    }
}
