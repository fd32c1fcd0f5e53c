/*
 * Registry mapping command names either to command classes or to ready-made command objects,
 * filled by invoking each registrar's static `registerCommands` hook. `getInstance` prefers a
 * registered object. Otherwise it creates a fresh instance of the class with the given
 * configuration and stamps it with the name it was looked up by. `getNames` lists every registered
 * name, sorted.
 */
package com.aliyun.jindodata.distjob.tool;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.util.ReflectionUtils;

public class DistJobCmdFactory extends Configured {
    public DistJobCmdFactory() {
        this(null);
    }

    public DistJobCmdFactory(Configuration conf) {
        super(conf);
    }

    /**
     * A name registered through `addObject` maps to null here, which keeps it in `getNames` while
     * `getInstance` serves it from `objectMap`.
     */
    private Map<String, Class<? extends DistJobCmd>> classMap = new HashMap<>();
    private Map<String, DistJobCmd> objectMap = new HashMap<>();

    /**
     * `getMethod` also finds the public static hook inherited from `DistJobCmd`, so a class
     * without its own registers nothing. Any reflection failure becomes a RuntimeException
     * carrying the full stack trace text.
     */
    public void registerCommands(Class<?> registrarClass) {
        try {
            registrarClass.getMethod("registerCommands", DistJobCmdFactory.class)
                .invoke(null, this);
        } catch (Exception e) {
            throw new RuntimeException(stringifyException(e));
        }
    }

    private static String stringifyException(Throwable e) {
        StringWriter stm = new StringWriter();
        PrintWriter wrt = new PrintWriter(stm);
        e.printStackTrace(wrt);
        wrt.close();
        return stm.toString();
    }

    /**
     * Registering the same name twice keeps the last class given.
     */
    public void addClass(Class<? extends DistJobCmd> cmdClass, String... names) {
        for (String name : names) {
            classMap.put(name, cmdClass);
        }
    }

    public void addObject(DistJobCmd cmdObject, String... names) {
        for (String name : names) {
            objectMap.put(name, cmdObject);
            classMap.put(name, null);
        }
    }

    public DistJobCmd getInstance(String cmd) {
        return getInstance(cmd, getConf());
    }

    /**
     * Unknown names return null. Each class lookup builds a new command configured through
     * `ReflectionUtils`, while an object lookup returns the same shared instance every time.
     */
    public DistJobCmd getInstance(String cmdName, Configuration conf) {
        if (conf == null) {
            throw new NullPointerException("configuration is null");
        }
        DistJobCmd instance = objectMap.get(cmdName);
        if (instance == null) {
            Class<? extends DistJobCmd> cmdClass = classMap.get(cmdName);
            if (cmdClass != null) {
                instance = ReflectionUtils.newInstance(cmdClass, conf);
                instance.setName(cmdName);
            }
        }
        return instance;
    }

    public String[] getNames() {
        String[] names = classMap.keySet().toArray(new String[0]);
        Arrays.sort(names);
        return names;
    }
}
