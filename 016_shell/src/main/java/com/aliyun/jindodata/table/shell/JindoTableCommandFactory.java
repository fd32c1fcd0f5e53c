package com.aliyun.jindodata.table.shell;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.util.ReflectionUtils;
import org.apache.hadoop.util.StringUtils;

/**
 * Holds the table-shell commands by the names they register under (e.g. "-listTables").
 */
public class JindoTableCommandFactory extends Configured {
  private final Map<String, Class<? extends JindoTableCommand>> classMap = new HashMap<>();

  public JindoTableCommandFactory(Configuration conf) {
    super(conf);
  }

  /**
   * Calls the public static registerCommands(JindoTableCommandFactory) of the given command class.
   */
  public void registerCommands(Class<?> registrarClass) {
    try {
      registrarClass.getMethod("registerCommands", JindoTableCommandFactory.class)
          .invoke(null, this);
    } catch (Exception e) {
      throw new RuntimeException(StringUtils.stringifyException(e));
    }
  }

  public void addClass(Class<? extends JindoTableCommand> cmdClass, String... names) {
    for (String name : names) {
      classMap.put(name, cmdClass);
    }
  }

  /**
   * A fresh command for the given name, or null for an unknown name.
   */
  public JindoTableCommand getInstance(String cmdName) {
    Class<? extends JindoTableCommand> cmdClass = classMap.get(cmdName);
    if (cmdClass == null) {
      return null;
    }
    JindoTableCommand instance = ReflectionUtils.newInstance(cmdClass, getConf());
    instance.setName(cmdName);
    instance.setJindoTableCommandFactory(this);
    return instance;
  }

  public String[] getNames() {
    String[] names = classMap.keySet().toArray(new String[0]);
    Arrays.sort(names);
    return names;
  }
}
