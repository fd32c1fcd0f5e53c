/*
 * Parses the file once in the constructor into a map from section name to key-value map, which
 * getString reads, returning a default for anything missing.
 */
package com.aliyun.jindodata.oss.legacy;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * A read-only INI file: "[section]" headers and "key = value" lines; lines starting with '#' or
 * ';' are comments. Keys before the first header belong to section "".
 */
public class IniFile {
  private final Map<String, Map<String, String>> sections = new HashMap<>();

  public IniFile(String path) throws IOException {
    String section = "";
    try (BufferedReader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
      String line;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
          continue;
        }
        if (line.startsWith("[") && line.endsWith("]")) {
          // The name is trimmed inside the brackets, and a repeated header adds to the same
          // section's map.
          section = line.substring(1, line.length() - 1).trim();
          continue;
        }
        int eq = line.indexOf('=');
        // Splits at the first '=', so "a=b=c" gives key a and value b=c; lines with no '=' or a
        // leading one are skipped, and a later duplicate key wins.
        if (eq > 0) {
          sections.computeIfAbsent(section, s -> new HashMap<>())
              .put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
      }
    }
  }

  public String getString(String section, String key, String defaultValue) {
    Map<String, String> values = sections.get(section);
    String value = values == null ? null : values.get(key);
    return value == null ? defaultValue : value;
  }
}
