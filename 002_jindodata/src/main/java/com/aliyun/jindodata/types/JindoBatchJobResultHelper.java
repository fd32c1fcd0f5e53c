/*
 * Lets callers holding a JindoBatchJobResult only as an Object ask whether it succeeded and fetch
 * its value, by calling its public isOk and get through method handles adapted to take Object. The
 * handles are built once, when HandleHolder is first touched, so no lookup happens until the first
 * call. If a handle cannot be built, the failure is logged and surfaces from that first call
 * wrapped in a RuntimeException.
 */
package com.aliyun.jindodata.types;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper of JindoBatchJobResult because of type erasure,
 * isOk: isOk(Object object)
 * get: get(Object object)
 */
class JindoBatchJobResultHelper {
  private static final Logger LOG = LoggerFactory.getLogger(JindoBatchJobResultHelper.class);

  public static boolean isOk(Object result) throws IOException {
    try {
      // The handle casts its argument to JindoBatchJobResult, so passing any other type fails with
      // ClassCastException, which reaches the caller wrapped in RuntimeException.
      return (boolean) HandleHolder.IS_OK.invoke(result);
    } catch (IOException e) {
      throw e;
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  public static <T> T get(Object result) throws IOException {
    try {
      // When the result holds an error, get throws that stored IOException and the catch below
      // passes it on unchanged; the cast to T is unchecked.
      return (T) HandleHolder.GET.invoke(result);
    } catch (IOException e) {
      throw e;
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Holder class so both handles are created lazily, on the first isOk or get call, rather than
   * when the outer class loads.
   */
  private static final class HandleHolder {
    private static final MethodHandle IS_OK = buildIsOkHandle();
    private static final MethodHandle GET = buildGetHandle();
  }

  private static MethodHandle buildIsOkHandle() {
    try {
      Method isOkMethod = Class.forName("com.aliyun.jindodata.types.JindoBatchJobResult").getMethod("isOk");
      MethodHandle methodHandle = MethodHandles.lookup()
          .unreflect(isOkMethod)
          .asType(MethodType.methodType(boolean.class, Object.class));
      return methodHandle;
    } catch (Throwable e) {
      LOG.error("Failed to build isOk handle", e);
      throw new IllegalStateException(e);
    }
  }

  private static MethodHandle buildGetHandle() {
    try {
      Method getMethod = Class.forName("com.aliyun.jindodata.types.JindoBatchJobResult").getMethod("get");
      MethodHandle methodHandle = MethodHandles.lookup()
          .unreflect(getMethod)
          .asType(MethodType.methodType(Object.class, Object.class));
      return methodHandle;
    } catch (Throwable e) {
      LOG.error("Failed to build get handle", e);
      throw new IllegalStateException(e);
    }
  }
}
