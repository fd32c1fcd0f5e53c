/*
 * Picks a native library context through ServiceLoader, loads that library once during class
 * initialization, and hands out a lazily built singleton whose native side has been initialized. A
 * failed load does not throw at class load; the error is recorded and raised by checkLoaded, which
 * instance() calls before building the singleton under initLock with double-checked locking.
 * initOnceNativeClass sits on top of instance() and invokes a class's static init method at most
 * once, remembering handled classes in classInitSet.
 */
package com.aliyun.jindodata.jfssdk.jnative;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.aliyun.jindodata.jnative.NativeCodeLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JfsNative extends NativeClass implements JniPackageHolder {
    private static final Logger LOGGER = LoggerFactory.getLogger(JfsNative.class);
    private static final NativeLibContext JINDO_OBJECT_LIB_CTX;
    private static Object initLock;
    private static boolean loadSucceeded;
    /**
     * Assigned only in initialize, after init() returns; a failed init leaves it null, so the next
     * instance() call tries again.
     */
    private static JfsNative _instance;
    /**
     * Copy-on-write, so initOnceNativeClass can test membership without holding the lock.
     */
    static Set<Class> classInitSet;

    static {
        // Takes the first provider whose isSupport() is true; providers that report false or throw
        // are skipped, and if none qualifies the Linux x86-64 default is used.
        ServiceLoader<NativeLibContext> serviceLoader = ServiceLoader.load(NativeLibContext.class);
        Iterator<NativeLibContext> it = serviceLoader.iterator();
        NativeLibContext nativeLibCtx = null;
        while (it.hasNext()) {
            try {
                nativeLibCtx = it.next();
                if (nativeLibCtx.isSupport()) {
                    break;
                }
                // Cleared so an unsupported last provider is not taken as the match once the loop
                // ends.
                nativeLibCtx = null;
            } catch (Exception e) {
                LOGGER.warn("Cannot load: {} from {}", nativeLibCtx, findContainingJar(nativeLibCtx.getClass()));
                LOGGER.info("Full exception loading: {}", nativeLibCtx, e);
                nativeLibCtx = null;
            }
        }
        if (nativeLibCtx == null) {
            nativeLibCtx = new Native_Default_Linux_X86_64();
        }
        JINDO_OBJECT_LIB_CTX = nativeLibCtx;
        // Load errors are not thrown here; a non-null error from getError marks the load as failed
        // for checkLoaded and init.
        NativeCodeLoader.load(JINDO_OBJECT_LIB_CTX);
        loadSucceeded = NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX) == null;
    }

    public static void checkLoaded() {
        if (!loadSucceeded) {
            throw new RuntimeException("Jindo Native loading failed: " + NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX));
        }
    }

    static {
        initLock = new Object();
        _instance = null;
        classInitSet = new CopyOnWriteArraySet<>();
    }

    public static JfsNative instance() {
        checkLoaded();
        initialize();
        return _instance;
    }

    private static void initialize() {
        // The outer check skips the lock once the singleton exists; the inner check stops a thread
        // that waited on the lock from building a second instance.
        if (_instance == null) {
            synchronized (initLock) {
                if (_instance == null) {
                    JfsNative tmpNative = new JfsNative();
                    tmpNative.init();
                    _instance = tmpNative;
                }
            }
        }
    }

    private JfsNative() {
    }

    /**
     * A non-null string from checkLibclientState means native initialization failed; that
     * exception, or any other throwable, is passed to dumpAnalysisLog first and then rethrown
     * unchanged.
     */
    private synchronized void init() {
        if (!loadSucceeded) {
            throw new RuntimeException("unable to init because NativeCodeLoader is not loaded, error:" + NativeCodeLoader.getError(JINDO_OBJECT_LIB_CTX));
        } else {
            try {
                this.initNative();
                String err = this.checkLibclientState();
                if (err != null) {
                    throw new RuntimeException("detect LibJniMainImpl initialization failure. " + err + " please check safe log /tmp/b2safelog_*.log");
                }
            } catch (Throwable e) {
                NativeCodeLoader.dumpAnalysisLog(JINDO_OBJECT_LIB_CTX, null, e);
                throw e;
            }
        }
    }

    /**
     * javaClass must declare a no-arg init method callable with a null receiver, i.e. static; any
     * failure to find or run it is swallowed and the class is still recorded, so it is never
     * retried.
     */
    public static void initOnceNativeClass(Class javaClass) {
        instance();
        if (!classInitSet.contains(javaClass)) {
            synchronized (JfsNative.class) {
                if (!classInitSet.contains(javaClass)) {
                    try {
                        Method initMethod = javaClass.getDeclaredMethod("init");
                        initMethod.setAccessible(true);
                        initMethod.invoke(null);
                    } catch (Throwable e) {
                    }
                    classInitSet.add(javaClass);
                }
            }
        }
    }

    /**
     * These natives synchronize on the singleton's monitor, while checkLibclientState and
     * getLogName do not.
     */
    public synchronized native void setConfDir(String confDir);
    public synchronized native void setOption(String key, String value);
    public synchronized native void loadConfig(String confPath);
    public native String checkLibclientState();
    @Override
    public synchronized native void destroy();
    private synchronized native void initNative();
    public synchronized native void initNativeClass(String className);
    public native String getLogName();

    /**
     * Example: for class a.b.C it looks up resources named a/b/C.class and keeps the first with
     * protocol jar, say jar:file:/opt/x.jar!/a/b/C.class; getPath gives
     * file:/opt/x.jar!/a/b/C.class, and stripping file:, decoding percent escapes as UTF-8 and
     * cutting from ! yields /opt/x.jar. Returns null if no jar URL exists, and wraps IOException
     * in RuntimeException.
     */
    public static String findContainingJar(Class<?> clazz) {
        ClassLoader loader = clazz.getClassLoader();
        String classFile = clazz.getName().replaceAll("\\.", "/") + ".class";

        try {
            Enumeration itr = loader.getResources(classFile);

            URL url;
            do {
                if (!itr.hasMoreElements()) {
                    return null;
                }

                url = (URL) itr.nextElement();
            } while (!"jar".equals(url.getProtocol()));

            String toReturn = url.getPath();
            if (toReturn.startsWith("file:")) {
                toReturn = toReturn.substring("file:".length());
            }

            toReturn = URLDecoder.decode(toReturn, "UTF-8");
            return toReturn.replaceAll("!.*$", "");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
