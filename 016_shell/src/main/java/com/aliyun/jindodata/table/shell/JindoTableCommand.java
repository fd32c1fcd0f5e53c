package com.aliyun.jindodata.table.shell;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.util.StringUtils;

public abstract class JindoTableCommand extends Configured {
  public static String NAME;
  public static String USAGE;
  public static String DESCRIPTION;

  public static void registerCommands(JindoTableCommandFactory factory) {
    // do nothing
  }

  protected String[] args;
  protected String name;
  protected int exitCode = 0;
  protected int numErrors = 0;
  protected ArrayList<Exception> exceptions = new ArrayList<Exception>();

  /** Constructor */
  protected JindoTableCommand() {
    out = System.out;
    err = System.err;
  }

  /** Constructor 
   * @param conf configuration
   */
  protected JindoTableCommand(Configuration conf) {
    super(conf);
  }

  /**
   * Set the factory that created this instance.
   */
  public void setJindoTableCommandFactory(JindoTableCommandFactory factory) {
    this.factory = factory;
  }
  
  /**
   * Return the factory for this instance.
   * 
   * Note the factory can be null if this instance was not created by a factory.
   */
  protected JindoTableCommandFactory getJindoCommandFactory() {
    return this.factory;
  }

  protected abstract void processOptions(LinkedList<String> args) throws IOException;

  /**
   * The exit code to be returned if any errors occur during execution.
   * 
   * @return a non-zero exit code.
   */
  protected int exitCodeForError() { return 1; }
  
  protected static final Log LOG = LogFactory.getLog(JindoTableCommand.class);

  public PrintStream out = System.out;
  public PrintStream err = System.err;

  private JindoTableCommandFactory factory = null;

  protected abstract void processRawArguments(LinkedList<String> args) throws IOException;

  public int run(String...argv) {
    LinkedList<String> args = new LinkedList<String>(Arrays.asList(argv));
    try {
      if (isDeprecated()) {
        displayWarning(
            "DEPRECATED: Please use '"+ getReplacementCommand() + "' instead.");
      }
      processOptions(args);
      processRawArguments(args);
    } catch (IOException e) {
      displayError(e);
    }

    return (numErrors == 0) ? exitCode : exitCodeForError();
  }

  public void displayError(Exception e) {
    // build up a list of exceptions that occurred
    exceptions.add(e);

    String errorMessage = e.getLocalizedMessage();
    if (errorMessage == null) {
      // no message available, so use the whole stack trace instead
      errorMessage = StringUtils.stringifyException(e);
      LOG.debug(errorMessage);
    } else {
      errorMessage = errorMessage.split("\n", 2)[0];
    }
    
    displayError(errorMessage);
  }

  public void displayError(String message) {
    // This is an error - count it and print it.
    numErrors++;
    displayWarning(message);
  }
  
  public void displayWarning(String message) {
    err.println(getName() + ": " + message);
  }

  /**
   * The name of the command.  Will first try to use the assigned name
   * else fallback to the command's preferred name
   * @return name of the command
   */
  public String getName() {
    return (name == null)
      ? getCommandField("NAME")
      : (name.startsWith("-") ? name.substring(1) : name);
  }

  /**
   * Define the name of the command.
   * @param name as invoked
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * The short usage suffix for the command.
   * @return the suffix expected at the command line
   */
  public String getUsage() {
    String cmd = "-" + getName();
    String usage = isDeprecated() ? "" : getCommandField("USAGE");
    return usage.isEmpty() ? cmd : cmd + " " + usage;
  }
  
  /**
   * A short one-line description of the command
   */
  public String getDescription() {
    return isDeprecated()
        ? ("(DEPRECATED) Same as '" + getReplacementCommand() + "'")
        : getCommandField("DESCRIPTION");
  }

  /**
   * Is the command deprecated?
   * @return boolean
   */
  public final boolean isDeprecated() {
    return (getReplacementCommand() != null);
  }

  /**
   * The replacement for a deprecated command.  Null means the command is not
   * deprecated.
   * @return replacement command, or null for not deprecated
   */
  public String getReplacementCommand() {
    return null;
  }

  /**
   * Reads the given field of the concrete command class.
   * @param field String name of the field
   * @return the field's value as a string
   */
  private String getCommandField(String field) {
    try {
      Field f = this.getClass().getDeclaredField(field);
      f.setAccessible(true);
      return f.get(this).toString();
    } catch (Exception e) {
      throw new RuntimeException(
          "failed to get " + this.getClass().getSimpleName()+"."+field, e);
    }
  }

  protected int getIntValue(String IntValueStr, String valueName) {
    int intValue;
    try {
      intValue = Integer.parseInt(IntValueStr);
    } catch (NumberFormatException nfe) {
      displayWarning("Illegal " + valueName + ", a non-negative integer expected");
      throw nfe;
    }
    if (intValue < 0) {
      throw new IllegalArgumentException(valueName + " must be >= 0");
    }
    return intValue;
  }
}
