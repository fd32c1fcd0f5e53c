/*
 * Checks that the core version printer and the jfssdk version printer each write exactly three
 * lines to standard output: product and version, the source hash, and who built it and when. The
 * helper swaps System.out for an in-memory UTF-8 stream while a main runs, and restores it
 * afterwards even if main throws.
 */
package com.aliyun.jindodata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class VersionTest {
  private static String[] run(Runnable main) {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
    try {
      main.run();
    } finally {
      System.setOut(old);
    }
    // String.split drops trailing empty strings, so the newline after the third line does not add
    // a fourth element.
    return buf.toString(StandardCharsets.UTF_8).split("\n");
  }

  @Test
  void bothPrintersPrintVersionHashAndBuilder() {
    String[] core = run(() -> Version.main(new String[0]));
    assertEquals(3, core.length);
    assertEquals("EMR-JindoData 6.9.1-nextarch", core[0]);
    assertEquals("Subversion 722d336fb9392311a8e2ad9c95e3ce75a8782462", core[1]);
    assertEquals("Compiled by emr-dev-support on 0604_1127", core[2]);

    String[] sdk = run(() -> com.aliyun.jindodata.jfssdk.Version.main(new String[0]));
    assertEquals(3, sdk.length);
    assertEquals("JindoData JindoFS 6.13.9-15ed5-1022_1238", sdk[0]);
    assertEquals("Subversion 15ed50db99c9071350a9f10beecd0546e21a7280", sdk[1]);
    assertEquals("Compiled by  on 1022_1238", sdk[2]);
  }
}
