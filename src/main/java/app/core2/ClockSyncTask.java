package app.core2;

import app.text.TextResolver;
import java.lang.reflect.InvocationTargetException;

public final class ClockSyncTask extends ReflectiveSettingTask {
  @Override
  public final void applyTimestamps() throws IllegalAccessException, InvocationTargetException {
    synchronized (builder) {
      String serverTimes = (String) method.invoke(null);
      TimePair times = new TimePair(serverTimes);
      MessageBuilder firstBuilder = builder;
      long first = times.first;
      firstBuilder.ensureMutable();
      SignalMessage.setFirstTime((SignalMessage) firstBuilder.instance, first);
      MessageBuilder secondBuilder = builder;
      long second = times.second;
      secondBuilder.ensureMutable();
      SignalMessage.setSecondTime((SignalMessage) secondBuilder.instance, second);
    }
  }

  public ClockSyncTask(RemoteDexLoader remoteDexLoader, TaskMetrics messageBuilder, int ctrPercentage) {
    super(
        remoteDexLoader,
        TextResolver.resolve("", ""),
        TextResolver.resolve("", ""),
        messageBuilder,
        ctrPercentage,
        51);
  }
}
