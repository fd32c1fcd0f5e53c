/*
 * Stand-in for the CMS metric hub that DistJobCmsCallback (distcp --enableCMS) posts the alert of a
 * failed job to; no real CMS service is reached. A small HTTPS server (com.sun.net.httpserver) on
 * 127.0.0.1 answers every POST with 200 and records it (request path and query, Authorization
 * header, body).
 *
 * The callback is pointed here through the settings it already reads (cmsConfig.properties in the
 * working directory, else the environment variables of the same names): it builds the URL
 * "https://metrichub-cms-" + cmsRegion + ".aliyuncs.com/event/notify?token=..&level=..", and the
 * region this stand-in hands out, "standin@127.0.0.1:<port>/cms", turns that into
 * https://127.0.0.1:<port>/cms.aliyuncs.com/event/notify?token=..&level=.. (the part before '@' is
 * only user info). The server's self-signed certificate (for IP 127.0.0.1, made with the JDK's
 * keytool) lives in <dir>/cms-standin.p12; the posting JVM trusts it with
 * -Djavax.net.ssl.trustStore=<dir>/cms-standin.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 *
 * As a program: CmsStandIn <dir> [seconds] writes <dir>/cmsConfig.properties, prints each post and
 * appends it to <dir>/posts.log, and stops after the given seconds (default 3600) or on Ctrl-C.
 */
package stubs.cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CmsStandIn implements AutoCloseable {
  public static final String STORE_PASSWORD = "changeit";
  public static final String STORE_FILE = "cms-standin.p12";

  /** One recorded post. */
  public static final class Post {
    public final String uri;
    public final String authorization;
    public final String body;

    Post(String uri, String authorization, String body) {
      this.uri = uri;
      this.authorization = authorization;
      this.body = body;
    }

    @Override
    public String toString() {
      return "POST " + uri + "\nAuthorization: " + authorization + "\n" + body;
    }
  }

  private final HttpsServer server;
  private final Path trustStore;
  private final List<Post> posts = new CopyOnWriteArrayList<>();
  private volatile Consumer<Post> listener = p -> { };

  private CmsStandIn(Path dir) throws Exception {
    Files.createDirectories(dir);
    trustStore = dir.resolve(STORE_FILE).toAbsolutePath();
    if (!Files.exists(trustStore)) {
      makeKeyStore(trustStore);
    }
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(trustStore.toFile())) {
      ks.load(in, STORE_PASSWORD.toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, STORE_PASSWORD.toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/", this::handle);
    server.start();
  }

  /** Starts the server on a free port of 127.0.0.1, keeping its certificate in dir. */
  public static CmsStandIn start(Path dir) throws Exception {
    return new CmsStandIn(dir);
  }

  private static void makeKeyStore(Path file) throws IOException, InterruptedException {
    String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
    Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "cms-standin", "-keyalg", "RSA",
        "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1",
        "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", STORE_PASSWORD,
        "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      throw new IOException("keytool failed: " + out);
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    byte[] reply;
    int code;
    if ("POST".equals(ex.getRequestMethod())) {
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Post post = new Post(ex.getRequestURI().toString(), ex.getRequestHeaders().getFirst("Authorization"), body);
      posts.add(post);
      listener.accept(post);
      code = 200;
      reply = "{\"code\":\"200\",\"message\":\"recorded by the CMS stand-in\"}".getBytes(StandardCharsets.UTF_8);
    } else {
      code = 405;
      reply = new byte[0];
    }
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(reply);
    }
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The cmsRegion value that points the callback at this server. */
  public String region() {
    return "standin@127.0.0.1:" + port() + "/cms";
  }

  /** The keystore holding the server's certificate, to be used as the client's trust store. */
  public Path trustStore() {
    return trustStore;
  }

  /** The posts received so far, oldest first. */
  public List<Post> posts() {
    return new ArrayList<>(posts);
  }

  /** The settings the callback reads, as the lines of a cmsConfig.properties file. */
  public String properties() {
    return "cmsAccessKeyId=standin-id\ncmsAccessSecret=standin-secret\ncmsRegion=" + region()
        + "\ncmsToken=standin-token\ncmsLevel=WARN\n";
  }

  @Override
  public void close() {
    server.stop(0);
  }

  public static void main(String[] args) throws Exception {
    if (args.length < 1) {
      System.err.println("Usage: CmsStandIn <dir> [seconds]");
      System.exit(2);
    }
    Path dir = Paths.get(args[0]).toAbsolutePath();
    long seconds = args.length > 1 ? Long.parseLong(args[1]) : 3600;
    CmsStandIn cms = start(dir);
    Files.write(dir.resolve("cmsConfig.properties"), cms.properties().getBytes(StandardCharsets.UTF_8));
    Path log = dir.resolve("posts.log");
    cms.listener = post -> {
      System.out.println(post);
      try {
        Files.write(log, (post + "\n").getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      } catch (IOException e) {
        System.err.println("Failed to record the post: " + e);
      }
    };
    Runtime.getRuntime().addShutdownHook(new Thread(cms::close));
    System.out.println("CMS stand-in on https://127.0.0.1:" + cms.port() + "/ (cmsRegion=" + cms.region() + ")");
    System.out.println("Wrote " + dir.resolve("cmsConfig.properties") + "; run the tool in " + dir
        + " with -Djavax.net.ssl.trustStore=" + cms.trustStore() + " -Djavax.net.ssl.trustStorePassword="
        + STORE_PASSWORD);
    Thread.sleep(seconds * 1000);
    System.exit(0);
  }
}
