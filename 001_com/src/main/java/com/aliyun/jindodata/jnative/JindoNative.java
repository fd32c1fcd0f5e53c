/*
 * Loads the native library once when the class is initialized and records whether loading worked.
 * It exposes a lazily created singleton whose setup initializes the native side and checks its
 * client state. It also runs a static init method on other native-backed classes at most once
 * each, after the singleton exists.
 */
package com.aliyun.jindodata.jnative;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class JindoNative extends NativeClass implements JniPackageHolder {
  private static final NativeLibContext JINDO_OBJECT_LIB_CTX;

  static {
    JINDO_OBJECT_LIB_CTX = new Native_Default_Linux();
    NativeCodeLoader.load(JINDO_OBJECT_LIB_CTX);
    // loadSucceeded has no initializer where it is declared, so this value survives; giving it one
    // would overwrite it after this block runs.
    loadSucceeded = NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX) == null;
    classInitSet = new CopyOnWriteArraySet<>();
  }

  public static void checkLoaded() {
    if (!loadSucceeded) {
      throw new RuntimeException("Jindo Native loading failed: " + NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX));
    }
  }

  private static Object initLock = new Object();
  private static boolean loadSucceeded;
  private static JindoNative _instance = null;

  public static JindoNative instance() {
    checkLoaded();

    initialize();
    return _instance;
  }

  private static void initialize() {
    if (_instance == null) {
      // _instance is assigned only after init succeeds, so a failed init leaves it null and the
      // next call tries again.
      synchronized (initLock) {
        if (_instance == null) {
          JindoNative tmpNative = new JindoNative();
          tmpNative.init();
          _instance = tmpNative;
        }
      }
    }
  }

  private JindoNative() {
  }

  private synchronized void init() {
    if (!loadSucceeded) {
      throw new RuntimeException("unable to init because NativeCodeLoader is not loaded, error:"
          + NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX));
    }

    try {
      initNative();
      String err = checkLibclientState();
      if (err != null) {
        throw new RuntimeException("detect LibJniMainImpl initialization failure. "
                + err +" please check safe log /tmp/b2safelog_*.log");
      }
    } catch (Throwable e) {
      NativeCodeLoader.dumpAnalysisLog(JINDO_OBJECT_LIB_CTX, null, e);
      throw e;
    }
  }

  public synchronized native void setConfDir(String path);
  public synchronized native void setOption(String key, String value);
  public synchronized native void loadConfig(String path);
  private synchronized native void initNative();
  public synchronized native void initNativeClass(String jniClass);
  public native String checkLibclientState();

  public native String getLogName();

  @Override
  public synchronized native void destroy();

  static Set<Class> classInitSet;

  public static void initOnceNativeClass(Class javaClass) {
    // Called first so the native library and singleton are ready before any class's init runs.
    JindoNative.instance();
    if (!classInitSet.contains(javaClass)) {
      synchronized (JindoNative.class) {
        if (!classInitSet.contains(javaClass)) {
          try {
            Method initMethod = javaClass.getDeclaredMethod("init");
            initMethod.setAccessible(true);
            // The null receiver means init must be static. Exceptions from the lookup or the call
            // are not propagated, and the class is recorded either way, so each class is tried at
            // most once.
            initMethod.invoke(null);
          } catch (Throwable e) {

          }
          classInitSet.add(javaClass);
        }
      }
    }
  }
}
