/*
 * Static guard methods that throw when a caller's assumption fails. Null values raise
 * NullPointerException, empty strings and false arguments raise IllegalArgumentException, and
 * false states and wrong threads raise IllegalStateException. Each value-returning check hands its
 * argument back so it can be used inline. The variants that take an object use String.valueOf on
 * it as the message.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.strings.StringDecoder;

public final class Preconditions {
  /**
   * Compares the calling thread's looper with the handler's. A thread without a looper gets a
   * decoded placeholder name, and both thread names go into the exception message.
   */
  public static void checkHandlerThread(Handler handler) {
    Looper myLooper = Looper.myLooper();
    if (myLooper != handler.getLooper()) {
      String name = myLooper != null ? myLooper.getThread().getName() : StringDecoder.decode("", "");
      String name2 = handler.getLooper().getThread().getName();
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode("", ""));
      sb.append(name2);
      sb.append(StringDecoder.decode("", ""));
      sb.append(name);
      sb.append(StringDecoder.decode("", ""));
      throw new IllegalStateException(sb.toString());
    }
  }

  /**
   * Passes only on the main looper's thread. A thread with no looper fails.
   */
  public static void checkMainThread(String stringArg) {
    boolean z = Looper.getMainLooper() == Looper.myLooper();
    if (z) {
      return;
    }
    throw new IllegalStateException(stringArg);
  }

  /**
   * Rejects null as well as the empty string, because TextUtils.isEmpty is true for both.
   */
  @EnsuresNonNull("#1")
  public static String checkNotEmpty(String str) {
    if (!TextUtils.isEmpty(str)) {
      return str;
    }
    throw new IllegalArgumentException(StringDecoder.decode("", ""));
  }

  @EnsuresNonNull("#1")
  public static String checkNotEmpty(String str, Object objectArg) {
    if (!TextUtils.isEmpty(str)) {
      return str;
    }
    throw new IllegalArgumentException(String.valueOf(objectArg));
  }

  /**
   * Throws only on the main thread. Threads without a looper pass, because their null looper never
   * equals the main one.
   */
  public static void checkNotMainThread(String stringArg) {
    boolean z = Looper.getMainLooper() == Looper.myLooper();
    if (z) {
      throw new IllegalStateException(stringArg);
    }
  }

  public static void checkArgument(boolean z) {
    if (!z) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * objectArg is turned into a string only on failure, so its toString does not run when the check
   * passes.
   */
  public static void checkArgument(boolean z, Object objectArg) {
    if (!z) {
      throw new IllegalArgumentException(String.valueOf(objectArg));
    }
  }

  @EnsuresNonNull("#1")
  public static <T> T checkNotNull(T t) {
    if (t != null) {
      return t;
    }
    throw new NullPointerException(StringDecoder.decode("", ""));
  }

  @EnsuresNonNull("#1")
  public static <T> T checkNotNull(T t, Object objectArg) {
    if (t != null) {
      return t;
    }
    throw new NullPointerException(String.valueOf(objectArg));
  }

  public static void checkState(boolean z) {
    if (!z) {
      throw new IllegalStateException();
    }
  }

  public static void checkState(boolean z, Object objectArg) {
    if (!z) {
      throw new IllegalStateException(String.valueOf(objectArg));
    }
  }
}
