/*
 * Reflective task that reads a string from a static method, splits it into two times through
 * TimePair, and writes them into the shared AdInfo message builder. Both writes happen while
 * holding the builder's lock, and each is preceded by ensureOwnCopy on the builder.
 */
package app.core2;

import app.text.TextResolver;
import java.lang.reflect.InvocationTargetException;

public final class ClockSyncTask extends ReflectiveSettingTask {
  @Override
  public final void collect() throws IllegalAccessException, InvocationTargetException {
    synchronized (builder) {
      // invoke(null) requires the reflected method to be static, and its return value is cast to
      // String.
      String serverTimes = (String) method.invoke(null);
      TimePair times = new TimePair(serverTimes);
      MessageBuilder firstBuilder = builder;
      long first = times.first;
      firstBuilder.ensureOwnCopy();
      AdInfo.setFirstTime((AdInfo) firstBuilder.message, first);
      MessageBuilder secondBuilder = builder;
      long second = times.second;
      secondBuilder.ensureOwnCopy();
      AdInfo.setSecondTime((AdInfo) secondBuilder.message, second);
    }
  }

  public ClockSyncTask(RemoteDexLoader remoteDexLoader, AdInfoBuilder messageBuilder, int ctrPercentage) {
    super(
        remoteDexLoader,
        TextResolver.resolve("", ""),
        TextResolver.resolve("", ""),
        messageBuilder,
        ctrPercentage,
        51);
  }
}
