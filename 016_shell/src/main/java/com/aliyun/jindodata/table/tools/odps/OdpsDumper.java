/*
 * Reads a table's records from the MaxCompute tunnel as CSV and writes them in parallel as csv
 * lines or TFRecord frames. doDump opens one Records stream and reads it on the calling thread. It
 * hands batches of up to BATCH records through a bounded queue to a fixed pool of writers, each
 * owning one part file. The first failure of any writer goes into a shared AtomicReference, which
 * makes the reader stop and the other writers only drain the queue. The static helpers for the
 * format check, extension, file creation, record encoding and partition spec parsing are also
 * called from OdpsTableDumper, which reads Records itself and writes its files one after another.
 */
package com.aliyun.jindodata.table.tools.odps;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.CRC32C;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;

/**
 * Dumps a MaxCompute (ODPS) table, or one partition of it, to a path as csv or tfrecord files
 * (part-00000.csv ..., with ".gz" when compressed), written by numMaps parallel writers.
 *
 * <p>The records come from the table tunnel over plain HTTP in a single request:
 * <pre>
 *   GET &lt;tunnelUrl&gt;/projects/&lt;project&gt;/tables/&lt;table&gt;/records[?partition=&lt;spec&gt;]
 *   Authorization: ODPS &lt;accessId&gt;:&lt;base64(HmacSHA1(accessKey, "GET\n" + path and query))&gt;
 * </pre>
 * answered with CSV text (UTF-8, RFC 4180 quoting, blank lines ignored): a header of the column
 * names, each optionally typed as "name:type" (bigint, double, boolean, string, ...), then one
 * line per record. A partition spec "k1=v1,k2=v2" (or "k1='v1'/k2='v2'") selects the matching
 * records, which then come without the partition columns.
 */
public class OdpsDumper {
    private static final Log LOG = LogFactory.getLog(OdpsDumper.class);
    /**
     * Records per queued batch, and also the initial capacity of each batch list.
     */
    private static final int BATCH = 1000;

    /**
     * Returns only after every writer has finished. A writer's failure is rethrown as an
     * IOException with the first recorded cause, while a failure to open or read the tunnel
     * propagates directly.
     */
    public static void doDump(String accessId, String accessKey, String tunnelUrl, String project,
            String table, String partition, int numMaps, boolean compression, String format,
            String outputPath) throws IOException, InterruptedException {
        // Checked before the tunnel is contacted, so a format such as "json" fails with no request
        // sent and no file made.
        checkFormat(format);
        Path dir = new Path(outputPath);
        FileSystem fs = dir.getFileSystem(new Configuration());
        // A numMaps of zero or below still gives one writer.
        int writers = Math.max(1, numMaps);
        // Batches of records go to whichever writer is free; an empty batch tells a writer to stop.
        BlockingQueue<List<List<String>>> queue = new ArrayBlockingQueue<>(2 * writers);
        // Set at most once, by whichever thread fails first, since compareAndSet keeps the
        // earliest cause; the reader loop and the writers poll it.
        AtomicReference<Exception> error = new AtomicReference<>();
        long count = 0;
        // Opening Records sends the request and parses the header, so names and types are ready
        // before any writer reads them and a refused request leaves no part file; the connection
        // closes only after the pool has ended.
        try (Records records = new Records(accessId, accessKey, tunnelUrl, project, table, partition)) {
            ExecutorService pool = Executors.newFixedThreadPool(writers);
            for (int i = 0; i < writers; i++) {
                // Part i gets a five-digit name, e.g. writer 1 with csv and compression writes
                // part-00001.csv.gz.
                Path part = new Path(dir, String.format("part-%05d", i) + extension(format, compression));
                // All writers share the FileSystem, the queue, the error slot and records, of
                // which they read only the column names and types.
                pool.execute(() -> writePart(fs, part, compression, format, records, queue, error));
            }
            try {
                List<List<String>> batch = new ArrayList<>(BATCH);
                // Reading stops as soon as any writer has failed, and count rises once per record
                // taken from the tunnel.
                for (List<String> rec; error.get() == null && (rec = records.next()) != null; count++) {
                    batch.add(rec);
                    if (batch.size() == BATCH) {
                        // put blocks while 2 * writers batches are waiting, which keeps the reader
                        // from outrunning the writers and bounds the records held in memory.
                        queue.put(batch);
                        batch = new ArrayList<>(BATCH);
                    }
                }
                // The last, partial batch: with 3 records and BATCH 1000 this is the only batch,
                // so only one writer ever creates a file.
                if (!batch.isEmpty()) {
                    queue.put(batch);
                }
            } finally {
                // One empty batch per writer: a writer exits on the first empty batch it takes, so
                // each marker stops a different writer; being in finally, this also runs when
                // reading throws, so no writer waits forever.
                for (int i = 0; i < writers; i++) {
                    queue.put(Collections.emptyList());
                }
                pool.shutdown();
                // No time limit, so the error check below sees the outcome of every writer.
                pool.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            }
        }
        if (error.get() != null) {
            throw new IOException("Failed dumping " + project + "." + table + " to " + dir, error.get());
        }
        LOG.info("Dumped " + count + " records of " + project + "." + table + " to " + dir);
    }

    /** Writes the batches it takes to one part file, made at its first batch. */
    private static void writePart(FileSystem fs, Path part, boolean compression, String format,
            Records schema, BlockingQueue<List<List<String>>> queue, AtomicReference<Exception> error) {
        // out stays null until the first non-empty batch, so a writer that receives no records
        // creates no file.
        OutputStream out = null;
        try {
            for (List<List<String>> batch; !(batch = queue.take()).isEmpty(); ) {
                if (error.get() != null) {
                    continue; // only drain, so that the reader never blocks
                }
                try {
                    if (out == null) {
                        out = create(fs, part, compression);
                    }
                    for (List<String> rec : batch) {
                        writeRecord(out, format, ',', schema, rec);
                    }
                } catch (IOException | RuntimeException e) {
                    // Recorded, not thrown: the thread keeps taking batches until its stop marker,
                    // since leaving early would leave the reader and the stop loop blocked on a
                    // full queue.
                    error.compareAndSet(null, e);
                }
            }
            if (out != null) {
                // Closed here and not only in finally so that a failure while closing, such as
                // finishing the gzip stream, is recorded; closeStream below swallows such
                // failures.
                out.close();
            }
        } catch (IOException | InterruptedException e) {
            // An interrupt while taking, or an IOException on close, ends the writer with that
            // cause recorded.
            error.compareAndSet(null, e);
        } finally {
            IOUtils.closeStream(out);
        }
    }

    /**
     * Case-insensitive, so "CSV" and "TfRecord" pass; any other value, null included, throws.
     */
    static void checkFormat(String format) {
        if (!"csv".equalsIgnoreCase(format) && !"tfrecord".equalsIgnoreCase(format)) {
            throw new IllegalArgumentException("Unsupported dump format '" + format + "', csv or tfrecord expected");
        }
    }

    /**
     * E.g. ("CSV", true) gives ".csv.gz".
     */
    static String extension(String format, boolean compression) {
        return "." + format.toLowerCase() + (compression ? ".gz" : "");
    }

    static OutputStream create(FileSystem fs, Path path, boolean compression) throws IOException {
        // Overwrite is off, so an existing file at path makes create fail; with compression the
        // gzip stream wraps the raw one with a 64 KiB buffer, so closing it closes both.
        OutputStream out = fs.create(path, false);
        return compression ? new GZIPOutputStream(out, 1 << 16) : out;
    }

    /** Parses "k1=v1,k2=v2" or "k1='v1'/k2='v2'" into an ordered map. */
    static Map<String, String> partitionSpec(String partition) {
        // LinkedHashMap keeps the keys in their written order.
        Map<String, String> spec = new LinkedHashMap<>();
        // Pieces are split on both ',' and '/', e.g. "k1='v1'/k2='v2'" gives {k1=v1, k2=v2}; an
        // empty spec yields one empty piece and so fails below.
        for (String kv : partition.split("[,/]")) {
            int eq = kv.indexOf('=');
            // Rejects a piece with no '=' (eq is -1) or with an empty key (eq is 0).
            if (eq <= 0) {
                throw new IllegalArgumentException("Invalid partition spec: " + partition);
            }
            // Key and value are trimmed, and one leading and one trailing single or double quote
            // are stripped from the value.
            spec.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim().replaceAll("^['\"]|['\"]$", ""));
        }
        return spec;
    }

    /** Writes one record as a csv line with the given delimiter, or as a tfrecord Example. */
    static void writeRecord(OutputStream out, String format, char delim, Records schema,
            List<String> rec) throws IOException {
        writeRecord(out, format, delim, false, null, schema, rec);
    }

    /**
     * With hiveText a csv line is written as Hive's text SerDe reads it: no quotes, and the
     * delimiter and the escape char itself preceded by the escape char when there is one.
     */
    static void writeRecord(OutputStream out, String format, char delim, boolean hiveText,
            Character escape, Records schema, List<String> rec) throws IOException {
        // Checked for both formats, against the number of columns in the tunnel header.
        if (rec.size() != schema.names.size()) {
            throw new IOException("A record has " + rec.size() + " fields, the table " + schema.names.size());
        }
        if ("csv".equalsIgnoreCase(format)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < rec.size(); i++) {
                String field = rec.get(i);
                if (i > 0) {
                    line.append(delim);
                }
                if (hiveText) {
                    // With delimiter ',' and escape '\' the field bob, jr becomes bob\, jr;
                    // without an escape char the field goes out unchanged.
                    for (char c : field.toCharArray()) {
                        line.append(escape != null && (c == delim || c == escape) ? "" + escape + c : "" + c);
                    }
                    continue;
                }
                // Quotes only when the field holds the delimiter, a quote or a line break, and
                // doubles inner quotes, so alice "al" becomes "alice ""al""", the form
                // Records.next parses back.
                boolean quote = field.indexOf(delim) >= 0 || field.indexOf('"') >= 0
                        || field.indexOf('\n') >= 0 || field.indexOf('\r') >= 0;
                line.append(quote ? '"' + field.replace("\"", "\"\"") + '"' : field);
            }
            // One UTF-8 line per record, always ending in '\n'.
            out.write(line.append('\n').toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        // tf.train.Example { Features features = 1 } ; Features { map<string, Feature> feature = 1 }
        ByteArrayOutputStream features = new ByteArrayOutputStream();
        for (int i = 0; i < rec.size(); i++) {
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            // Each column becomes one map entry with the column name as key (field 1) and its
            // Feature as value (field 2); 0x0A and 0x12 are the protobuf keys of length-delimited
            // fields 1 and 2.
            field(entry, 0x0A, schema.names.get(i).getBytes(StandardCharsets.UTF_8));
            field(entry, 0x12, feature(schema.types.get(i), rec.get(i)));
            field(features, 0x0A, entry.toByteArray());
        }
        ByteArrayOutputStream example = new ByteArrayOutputStream();
        field(example, 0x0A, features.toByteArray());
        byte[] data = example.toByteArray();
        // TFRecord frame: length, masked crc32c of length, data, masked crc32c of data
        byte[] len = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(data.length).array();
        out.write(len);
        out.write(maskedCrc(len));
        out.write(data);
        out.write(maskedCrc(data));
    }

    /**
     * A Feature holding the value: int64_list for integer and boolean columns, float_list for
     * double, float and decimal ones, else bytes_list. An empty numeric value gives an empty list.
     */
    private static byte[] feature(String type, String value) {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        int kind;
        // String.matches needs the whole type to match, so "bigint" is an int64 column but
        // "bigints" is not, while "decimal.*" also takes a type such as decimal(10,2).
        if (type.matches("bigint|int|smallint|tinyint|boolean")) {
            kind = 0x1A;
            if (!value.isEmpty()) {
                list.write(0x08);
                // A boolean is 1 only for "true" in any case and 0 for anything else; other values
                // must parse as a long or a NumberFormatException leaves the method.
                varint(list, type.equals("boolean") ? (Boolean.parseBoolean(value) ? 1 : 0) : Long.parseLong(value));
            }
        } else if (type.matches("double|float|decimal.*")) {
            kind = 0x12;
            if (!value.isEmpty()) {
                list.write(0x0D);
                // Doubles are narrowed to float and written as one little-endian fixed32 behind
                // key 0x0D, so "-3" gives -3.0f.
                list.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(Float.parseFloat(value)).array());
            }
        } else {
            kind = 0x0A;
            // A string value, even an empty one, is written as one bytes entry.
            field(list, 0x0A, value.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream feature = new ByteArrayOutputStream();
        field(feature, kind, list.toByteArray());
        return feature.toByteArray();
    }

    /**
     * A length-delimited protobuf field: the one-byte tag, the length as a varint, then the bytes;
     * every tag used here is below 128, so one byte holds it.
     */
    private static void field(ByteArrayOutputStream out, int tag, byte[] value) {
        out.write(tag);
        varint(out, value.length);
        out.writeBytes(value);
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        // Seven bits per byte, lowest first, with the high bit set on all but the last byte, e.g.
        // 300 gives 0xAC 0x02; the unsigned shift makes a negative long end after ten bytes.
        for (; (v & ~0x7FL) != 0; v >>>= 7) {
            out.write((int) (v & 0x7F) | 0x80);
        }
        out.write((int) v);
    }

    private static byte[] maskedCrc(byte[] data) {
        CRC32C crc32c = new CRC32C();
        crc32c.update(data);
        int crc = (int) crc32c.getValue();
        // Rotates the CRC right by 15 bits and adds a fixed constant, wrapping in int arithmetic,
        // before the result is written little-endian.
        int masked = ((crc >>> 15) | (crc << 17)) + 0xa282ead8;
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(masked).array();
    }

    /**
     * Base64 of the HmacSHA1 of text, keyed by the UTF-8 bytes of accessKey; any failure from the
     * crypto provider is rethrown as IOException.
     */
    static String sign(String accessKey, String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException("Failed signing the tunnel request", e);
        }
    }

    private static String encode(String s) {
        // URLEncoder form-encodes a space as '+' and a literal '+' as %2B, so this replace only
        // turns spaces into %20, as a URL path needs.
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The records of one tunnel download: the column names and types, then next() per record. */
    static final class Records implements Closeable {
        /**
         * Filled once by the constructor as lists parallel to the column positions; writers only
         * read them.
         */
        final List<String> names = new ArrayList<>();
        final List<String> types = new ArrayList<>();
        private final HttpURLConnection conn;
        private final Reader in;

        Records(String accessId, String accessKey, String tunnelUrl, String project, String table,
                String partition) throws IOException {
            // A null or empty partition sends no query, which downloads the whole table.
            String query = partition == null || partition.isEmpty() ? "" : "?partition=" + encode(partition);
            // Trailing slashes are stripped so the path never holds "//", and project and table
            // are percent-encoded as path segments.
            URL url = new URL(tunnelUrl.replaceAll("/+$", "") + "/projects/" + encode(project)
                    + "/tables/" + encode(table) + "/records" + query);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            // Connect timeout 30 s; read timeout 10 min for each read of the stream.
            conn.setReadTimeout(600000);
            if (accessId != null && accessKey != null) {
                conn.setRequestProperty("Authorization",
                        "ODPS " + accessId + ":" + sign(accessKey, "GET\n" + url.getFile()));
            }
            // getResponseCode sends the request; any status but 200 turns the error body into the
            // message, e.g. "answered 403: ..." for a wrong key.
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                InputStream es = conn.getErrorStream();
                String msg = es == null ? "" : new String(es.readAllBytes(), StandardCharsets.UTF_8).trim();
                conn.disconnect();
                throw new IOException("Tunnel " + url + " answered " + status + ": " + msg);
            }
            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8), 1 << 16);
            List<String> header;
            try {
                header = next();
                if (header == null) {
                    throw new IOException("Tunnel " + url + " sent no header");
                }
            } catch (IOException | RuntimeException e) {
                // A caller never receives this object when the constructor throws, so the
                // connection is closed here.
                close();
                throw e;
            }
            // "id:bigint" gives name id and type bigint, and a bare "ds" gives type string; only
            // the first colon splits, and the type is trimmed and lowercased while the name is
            // kept as is.
            for (String column : header) {
                int colon = column.indexOf(':');
                names.add(colon < 0 ? column : column.substring(0, colon));
                types.add(colon < 0 ? "string" : column.substring(colon + 1).trim().toLowerCase());
            }
        }

        /** The next record, or null at the end. */
        List<String> next() throws IOException {
            // Skips any run of CR and LF, so blank lines between records are ignored, and a stream
            // that ends there gives null.
            int c = in.read();
            while (c == '\r' || c == '\n') {
                c = in.read();
            }
            if (c < 0) {
                return null;
            }
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean quoted = false;
            // prev holds the previous char so a quote right after a closing quote counts as
            // escaped: for "a""b" the second quote closes, the third reopens with prev '"' and
            // appends one quote, giving a"b.
            for (int prev = -1; ; prev = c, c = in.read()) {
                if (c == '"') {
                    quoted = !quoted;
                    if (quoted && prev == '"') {
                        field.append('"'); // "" inside a quoted field
                    }
                } else if (quoted) {
                    // Inside quotes, commas, CR and LF are kept as field text, and the end of the
                    // stream is an error.
                    if (c < 0) {
                        throw new IOException("The tunnel stream ended inside a quoted field");
                    }
                    field.append((char) c);
                } else if (c == ',' || c == '\n' || c < 0) {
                    fields.add(field.toString());
                    field.setLength(0);
                    if (c != ',') {
                        return fields;
                    }
                } else if (c != '\r') {
                    field.append((char) c);
                }
            }
        }

        @Override
        public void close() {
            // Closes the reader before disconnecting; closeStream tolerates a failing close.
            IOUtils.closeStream(in);
            conn.disconnect();
        }
    }
}
