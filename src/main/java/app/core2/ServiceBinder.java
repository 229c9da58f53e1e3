/*
 * Relays ServiceConnection events to the owning ServiceManager. Each event is logged with the
 * component name and then handled by a task posted to the owner's handler, so binding work runs on
 * that handler.
 */
package app.core2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceBinder implements ServiceConnection {
  public final ServiceManager owner;

  @Override
  public final void onServiceConnected(ComponentName n, IBinder b) {
    owner.logger.logInfo(StringTable.MessageBuilder.get("", ""), n);
    owner.handler().post(new BinderLink(this, b));
  }

  @Override
  public final void onServiceDisconnected(ComponentName n) {
    owner.logger.logInfo(StringTable.MessageBuilder.get("", ""), n);
    owner.handler().post(new ServiceDisconnector(this));
  }

  public ServiceBinder(ServiceManager owner) {
    this.owner = owner;
  }
}
