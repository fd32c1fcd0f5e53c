/*
 * Stand-in for the ODPS (MaxCompute) table tunnel service, which is not reachable from here. It
 * serves one table's records from a local CSV file on this machine (loopback only), for the table
 * shell's -dumpmc (table.tools.odps.OdpsDumper / OdpsTableDumper), in the plain protocol those use:
 *
 *   GET /projects/<project>/tables/<table>/records[?partition=k1=v1,k2=v2]
 *   Authorization: ODPS <accessId>:<base64(HmacSHA1(accessKey, "GET\n" + raw path and query))>
 *
 * answered with CSV text (UTF-8, RFC 4180 quoting): the file's header line (column names, each
 * optionally "name:type"), then its records. With a partition spec only the records whose
 * partition columns hold the given values come, without those columns. The signature is checked
 * only when the stand-in is given an access id and key.
 *
 * Start: java stubs.odps.OdpsTunnelStandIn <port|0> <project> <table> <csvFile> [<accessId> <accessKey>]
 */
package stubs.odps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OdpsTunnelStandIn {
  private OdpsTunnelStandIn() {
  }

  public static void main(String[] args) throws IOException {
    if (args.length != 4 && args.length != 6) {
      System.err.println("Usage: OdpsTunnelStandIn <port|0> <project> <table> <csvFile> [<accessId> <accessKey>]");
      System.exit(2);
    }
    HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], new File(args[3]),
        args.length == 6 ? args[4] : null, args.length == 6 ? args[5] : null);
    System.out.println("ODPS tunnel stand-in: http://127.0.0.1:" + server.getAddress().getPort()
        + " serves " + args[1] + "." + args[2] + " from " + args[3]);
  }

  /** Starts serving on 127.0.0.1:port (0 picks a free port); stop it with server.stop(0). */
  public static HttpServer start(int port, String project, String table, File csv, String accessId,
      String accessKey) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    String path = "/projects/" + project + "/tables/" + table + "/records";
    server.createContext("/", exchange -> {
      try (exchange) {
        serve(exchange, path, csv, accessId, accessKey);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    });
    server.start();
    return server;
  }

  private static void serve(HttpExchange exchange, String path, File csv, String accessId,
      String accessKey) throws IOException {
    URI uri = exchange.getRequestURI();
    String query = uri.getRawQuery();
    if (!"GET".equals(exchange.getRequestMethod())) {
      reply(exchange, 405, "only GET is served");
      return;
    }
    if (accessId != null && !("ODPS " + accessId + ":" + sign(accessKey, "GET\n" + uri.getRawPath()
        + (query == null ? "" : "?" + query))).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      reply(exchange, 403, "access denied: bad access id or signature");
      return;
    }
    if (!path.equals(uri.getPath())) {
      reply(exchange, 404, "no such table: " + uri.getPath());
      return;
    }
    Map<String, String> spec = new LinkedHashMap<>();
    for (String param : query == null ? new String[0] : query.split("&")) {
      if (param.startsWith("partition=")) {
        String partition = URLDecoder.decode(param.substring(10), StandardCharsets.UTF_8);
        for (String kv : partition.split("[,/]")) {
          int eq = kv.indexOf('=');
          if (eq <= 0) {
            reply(exchange, 400, "invalid partition spec: " + partition);
            return;
          }
          spec.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim().replaceAll("^['\"]|['\"]$", ""));
        }
      }
    }
    try (BufferedReader in = Files.newBufferedReader(csv.toPath(), StandardCharsets.UTF_8)) {
      List<String> header = readRecord(in);
      if (header == null) {
        reply(exchange, 500, "the table file has no header");
        return;
      }
      List<String> names = new ArrayList<>();
      for (String column : header) {
        names.add(column.replaceAll(":.*", ""));
      }
      int[] specIndex = new int[spec.size()];
      int k = 0;
      for (String key : spec.keySet()) {
        if ((specIndex[k++] = names.indexOf(key)) < 0) {
          reply(exchange, 400, "no partition column " + key);
          return;
        }
      }
      String[] specValue = spec.values().toArray(new String[0]);
      exchange.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
      exchange.sendResponseHeaders(200, 0);
      Writer out = new BufferedWriter(new OutputStreamWriter(exchange.getResponseBody(), StandardCharsets.UTF_8));
      writeRecord(out, header, specIndex);
      for (List<String> rec; (rec = readRecord(in)) != null; ) {
        // A record with a wrong field count is passed on as it is, for the reader to report.
        boolean match = true;
        for (int i = 0; match && rec.size() == header.size() && i < specIndex.length; i++) {
          match = rec.get(specIndex[i]).equals(specValue[i]);
        }
        if (match) {
          writeRecord(out, rec, specIndex);
        }
      }
      out.flush();
    }
  }

  private static void reply(HttpExchange exchange, int status, String message) throws IOException {
    byte[] body = (message + "\n").getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
  }

  /** Writes the record's fields but those at the skipped indexes. */
  private static void writeRecord(Writer out, List<String> rec, int[] skip) throws IOException {
    StringBuilder line = new StringBuilder();
    boolean first = true;
    for (int i = 0; i < rec.size(); i++) {
      final int index = i;
      if (Arrays.stream(skip).noneMatch(s -> s == index)) {
        String field = rec.get(i);
        line.append(first ? "" : ",");
        line.append(field.matches("(?s).*[,\"\r\n].*") ? '"' + field.replace("\"", "\"\"") + '"' : field);
        first = false;
      }
    }
    out.write(line.append('\n').toString());
  }

  /** Reads one CSV record (RFC 4180 quoting), skipping blank lines; null at the end of the file. */
  private static List<String> readRecord(BufferedReader in) throws IOException {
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
    for (int prev = -1; ; prev = c, c = in.read()) {
      if (c == '"') {
        quoted = !quoted;
        if (quoted && prev == '"') {
          field.append('"');
        }
      } else if (quoted && c >= 0) {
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

  private static String sign(String accessKey, String text) {
    try {
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(accessKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
      return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
