/*
 * Stand-in for the migrate service that the HDFS audit-log change-log agent
 * (distapp.hdfschangelog.HdfsChangeLogAgent) heartbeats to, which can't be had here. It serves, on
 * 127.0.0.1 only, the one call the agent's HdfsChangeLogReporter makes every 5 s:
 *
 *   GET /jindo/auditagent?host=<agent host>&started=<true|false>
 *
 * answered 200 with "startMigrate:<true|false>" (the comma-separated key:value form the reporter
 * reads). It answers true once the migration is started: from the first call when started with
 * "start", or after GET /jindo/startmigrate (the stand-in's own switch, for an operator or a test).
 * Every heartbeat is recorded: printed as one line and kept in calls().
 *
 * Start: java stubs.migrate.MigrateServiceStandIn <port|0> [start]
 * The agent reaches it through hdfs-audit.collector.mns.address=127.0.0.1:<port>.
 */
package stubs.migrate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MigrateServiceStandIn {
  /** One recorded heartbeat: the agent's host, whether it said collection had started, and when. */
  public static final class Call {
    public final String host;
    public final boolean started;
    public final long time;

    Call(String host, boolean started, long time) {
      this.host = host;
      this.started = started;
      this.time = time;
    }
  }

  private final HttpServer server;
  private final List<Call> calls = new CopyOnWriteArrayList<>();
  private volatile boolean migrating;

  private MigrateServiceStandIn(int port, boolean migrating) throws IOException {
    this.migrating = migrating;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/jindo/auditagent", exchange -> {
      try (exchange) {
        heartbeat(exchange);
      }
    });
    server.createContext("/jindo/startmigrate", exchange -> {
      try (exchange) {
        startMigrate();
        reply(exchange, 200, "startMigrate:true");
      }
    });
  }

  public static void main(String[] args) throws IOException {
    if (args.length < 1 || args.length > 2 || (args.length == 2 && !args[1].equals("start"))) {
      System.err.println("Usage: MigrateServiceStandIn <port|0> [start]");
      System.exit(2);
    }
    MigrateServiceStandIn service = start(Integer.parseInt(args[0]), args.length == 2);
    System.out.println("Migrate service stand-in: " + service.address() + ", migration "
        + (args.length == 2 ? "started" : "starts on GET http://" + service.address() + "/jindo/startmigrate"));
  }

  /** Starts serving on 127.0.0.1:port (0 picks a free port); stop it with stop(). */
  public static MigrateServiceStandIn start(int port, boolean migrating) throws IOException {
    MigrateServiceStandIn service = new MigrateServiceStandIn(port, migrating);
    service.server.start();
    return service;
  }

  /** The value for hdfs-audit.collector.mns.address: "127.0.0.1:<port>". */
  public String address() {
    return "127.0.0.1:" + server.getAddress().getPort();
  }

  /** From now on every heartbeat answers startMigrate:true. */
  public void startMigrate() {
    migrating = true;
  }

  /** The heartbeats received so far, oldest first. */
  public List<Call> calls() {
    return new ArrayList<>(calls);
  }

  public void stop() {
    server.stop(0);
  }

  private void heartbeat(HttpExchange exchange) throws IOException {
    if (!"GET".equals(exchange.getRequestMethod())) {
      reply(exchange, 405, "only GET is served");
      return;
    }
    String host = null;
    String started = null;
    String query = exchange.getRequestURI().getRawQuery();
    for (String param : query == null ? new String[0] : query.split("&")) {
      String value = URLDecoder.decode(param.substring(param.indexOf('=') + 1), StandardCharsets.UTF_8);
      if (param.startsWith("host=")) {
        host = value;
      } else if (param.startsWith("started=")) {
        started = value;
      }
    }
    if (host == null || host.isEmpty() || started == null) {
      reply(exchange, 400, "host and started are required");
      return;
    }
    Call call = new Call(host, Boolean.parseBoolean(started), System.currentTimeMillis());
    calls.add(call);
    System.out.println("heartbeat host=" + call.host + " started=" + call.started + " time=" + call.time);
    reply(exchange, 200, "startMigrate:" + migrating);
  }

  private static void reply(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
  }
}
