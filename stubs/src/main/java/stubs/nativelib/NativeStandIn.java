/*
 * Stand-in for the product's closed native library (Java side). The generated JNI shim hands every
 * native call here as (declaring class, method, receiver, arguments).
 *
 * The core natives are served for real on this machine: JindoNativeSystem by FsOps (the Hadoop
 * FileSystem path) and StoreOps (the stores), JindoNativeReader and JindoNativeWriter by Streams,
 * JindoNativeBatchJob by BatchJob, all on a LocalStore. Objects are files under a local root directory, taken from the setting
 * "fs.jindo.standin.root" of the configuration initSystem receives (default
 * ${java.io.tmpdir}/jindo-standin); "scheme://bucket/key" is <root>/bucket/key for every scheme.
 *
 * Each system, reader, writer and batch job gets a handle in its nativeObjectPtr field (set on
 * initSystem, createFile/appendFile, openFile and createBatchJob); destroy releases it. A call that
 * returns JdoNativeResult answers its reply or error code in it (3001 not found, 5002 access denied,
 * 41xx path errors, ...); the others throw IOException. JfsNativeSystem is served by JfsOps,
 * JfsNativeReader and JfsNativeWriter as the core ones. Calls the stand-in does not serve (the few
 * system calls without an op) answer 4001, not supported.
 */
package stubs.nativelib;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.AccessDeniedException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.NoSuchFileException;
import java.nio.file.NotDirectoryException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeStandIn {
  static final int NOT_SUPPORTED = 4001;
  private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
  private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
  private static final Map<String, Method> SYSTEM_OPS = publicMethods(StoreOps.class, Object.class);
  /** The jfssdk natives served: the public methods JfsOps declares itself. */
  private static final Map<String, Method> JFS_OPS = publicMethods(JfsOps.class, StoreOps.class);
  private static final Map<String, Class<?>> RETURN_TYPES = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Map<String, Method>> STREAM_OPS = new ConcurrentHashMap<>();

  private NativeStandIn() {
  }

  /** A failed operation with its native error code. */
  static final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String msg) {
      super(msg);
      this.code = code;
    }
  }

  public static Object invoke(String cls, String method, Object self, Object[] args) throws Throwable {
    String simple = cls.substring(cls.lastIndexOf('.') + 1);
    switch (simple) {
      case "JindoNative":
      case "JfsNative":
        // Library control: nothing to set up; a null library state means "initialised".
        return "getLogName".equals(method) ? "" : null;
      case "JindoNativeSystem":
      case "JfsNativeSystem":
        return system(cls, method, self, args);
      case "JindoNativeReader":
      case "JindoNativeWriter":
      case "JindoNativeBatchJob":
      case "JfsNativeReader":
      case "JfsNativeWriter":
        return stream(cls, method, self, args);
      default:
        return error(returnType(cls, method), NOT_SUPPORTED, "not supported: " + simple + "." + method);
    }
  }

  private static Object system(String cls, String method, Object self, Object[] args) throws Throwable {
    Class<?> rt = returnType(cls, method);
    if ("destroy".equals(method)) {
      release(self);
      return null;
    }
    boolean jfs = cls.endsWith(".JfsNativeSystem");
    Method op = (jfs ? JFS_OPS : SYSTEM_OPS).get(method);
    if (op == null) {
      return error(rt, NOT_SUPPORTED, "not supported: " + method);
    }
    try {
      Object ops = "initSystem".equals(method) ? (jfs ? new JfsOps() : new StoreOps()) : HANDLES.get(handle(self));
      if (!(ops instanceof FsOps)) {
        throw new Fail(1002, "the file system is not initialized or already closed");
      }
      Object payload = call(op, ops, args);
      if ("initSystem".equals(method)) {
        release(self);
        bind(self, ops);
      }
      ((FsOps) ops).count(method);
      return result(rt, payload);
    } catch (Fail f) {
      return error(rt, f.code, f.getMessage());
    } catch (IOException e) {
      return error(rt, code(e), e.toString());
    }
  }

  private static Object stream(String cls, String method, Object self, Object[] args) throws Throwable {
    Class<?> rt = returnType(cls, method);
    Object h = HANDLES.get(handle(self));
    if ("destroy".equals(method)) {
      release(self);
    }
    if (h == null) {
      if ("destroy".equals(method) || "getBackendRequestCount".equals(method)) {
        return rt == int.class ? (Object) 0 : null;
      }
      throw new IOException("the stream is closed");
    }
    Method op = STREAM_OPS.computeIfAbsent(h.getClass(), c -> publicMethods(c, Object.class)).get(method);
    try {
      if (op == null) {
        return error(rt, NOT_SUPPORTED, "not supported: " + method);
      }
      return result(rt, call(op, h, args));
    } catch (Fail f) {
      return error(rt, f.code, f.getMessage());
    }
  }

  /** Gives a handle object (system, reader, writer) its handle, the key of what serves it. */
  static void bind(Object handleObject, Object served) throws ReflectiveOperationException {
    long h = NEXT_HANDLE.getAndIncrement();
    HANDLES.put(h, served);
    ptrField(handleObject.getClass()).setLong(handleObject, h);
  }

  private static void release(Object handleObject) throws ReflectiveOperationException {
    Field f = ptrField(handleObject.getClass());
    HANDLES.remove(f.getLong(handleObject));
    f.setLong(handleObject, 0L);
  }

  private static long handle(Object handleObject) throws ReflectiveOperationException {
    return ptrField(handleObject.getClass()).getLong(handleObject);
  }

  private static Field ptrField(Class<?> c) throws NoSuchFieldException {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      try {
        Field f = k.getDeclaredField("nativeObjectPtr");
        f.setAccessible(true);
        return f;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException("nativeObjectPtr in " + c.getName());
  }

  private static Object call(Method m, Object target, Object[] args) throws Throwable {
    try {
      return m.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /** The public instance methods of c and of its superclasses below the class "above", by name. */
  private static Map<String, Method> publicMethods(Class<?> c, Class<?> above) {
    Map<String, Method> m = new HashMap<>();
    for (Class<?> k = c; k != above; k = k.getSuperclass()) {
      for (Method x : k.getDeclaredMethods()) {
        if (Modifier.isPublic(x.getModifiers()) && !Modifier.isStatic(x.getModifiers())) {
          m.putIfAbsent(x.getName(), x);
        }
      }
    }
    return m;
  }

  /** The native error code of a local I/O failure. */
  static int code(IOException e) {
    if (e instanceof NoSuchFileException || e instanceof FileNotFoundException) {
      return 3001;
    } else if (e instanceof FileAlreadyExistsException) {
      return 4111;
    } else if (e instanceof DirectoryNotEmptyException) {
      return 4109;
    } else if (e instanceof NotDirectoryException) {
      return 4110;
    } else if (e instanceof AccessDeniedException) {
      return 5002;
    }
    return 3005;
  }

  static Class<?> returnType(String cls, String method) throws ClassNotFoundException {
    String key = cls + "." + method;
    Class<?> t = RETURN_TYPES.get(key);
    if (t == null) {
      t = void.class;
      for (Method m : Class.forName(cls).getDeclaredMethods()) {
        if (m.getName().equals(method)) {
          t = m.getReturnType();
        }
      }
      RETURN_TYPES.put(key, t);
    }
    return t;
  }

  /** A result object of the JdoNativeResult class the native returns, filled as the library fills it. */
  static Object result(Class<?> resultClass, Object payload) throws ReflectiveOperationException {
    if (!resultClass.getSimpleName().equals("JdoNativeResult")) {
      return payload;
    }
    Object r = resultClass.getDeclaredConstructor().newInstance();
    Method handle = resultClass.getDeclaredMethod("handleResult", Object.class, String.class);
    handle.setAccessible(true);
    handle.invoke(r, payload, "");
    return r;
  }

  static Object error(Class<?> resultClass, int code, String msg)
      throws ReflectiveOperationException, IOException {
    if (!resultClass.getSimpleName().equals("JdoNativeResult")) {
      throw code == 3001 ? new FileNotFoundException(msg) : new IOException(msg);
    }
    Object r = resultClass.getDeclaredConstructor().newInstance();
    Method handle = resultClass.getDeclaredMethod("handleError", int.class, String.class, String.class);
    handle.setAccessible(true);
    handle.invoke(r, code, msg, "");
    return r;
  }
}
