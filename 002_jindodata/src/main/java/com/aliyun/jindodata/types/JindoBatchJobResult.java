package com.aliyun.jindodata.types;

import java.io.IOException;

/**
 * Jindo batch job result.
 *
 * @param <E> the element type, maybe Void
 */
public class JindoBatchJobResult<E> {
  /**
   * The outcome depends only on whether exception is null, so err(null) counts as ok. ok(null) is
   * a valid success carrying a null result.
   */
  private final E result;
  private final IOException exception;

  private JindoBatchJobResult(E result, IOException exception) {
    this.result = result;
    this.exception = exception;
  }

  public static <E> JindoBatchJobResult<E> ok(E result) {
    return new JindoBatchJobResult<>(result, null);
  }

  public static <E> JindoBatchJobResult<E> err(IOException exception) {
    return new JindoBatchJobResult<>(null, exception);
  }

  /**
   * Return is ok or not.
   *
   * @return true if ok
   */
  public boolean isOk() {
    return exception == null;
  }

  /**
   * When ok, return the result.
   *
   * @throws IOException if not ok
   */
  public E get() throws IOException {
    if (isOk()) {
      return result;
    } else {
      // The same stored exception instance is rethrown on every call.
      throw exception;
    }
  }
}
