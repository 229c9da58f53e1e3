/*
 * Dispatches by kind, casting payload and arguments to the types that kind expects. The
 * no-argument constructor uses kind 7 with HandlerFactory.DEFAULT, and the Owner2 form uses kind
 * 6.
 */
package app.core2;

public final class TaskDispatcher implements Accepter, Reporter, Listener, ResultCallback2 {
  public final int kind;
  public final Object payload;

  public TaskDispatcher() {
   this.kind = 7;
   HandlerFactory land = HandlerFactory.DEFAULT;
   this.payload = land;
  }

  public TaskDispatcher(Owner2 runnable) {
   this.kind = 6;
   this.payload = runnable;
  }

  public TaskDispatcher(Object paramObject, int paramInt) {
   this.kind = paramInt;
   this.payload = paramObject;
  }

  @Override
  public final void accept(Object paramObject) {
   // Kind 1 passes the AdErrorParcel to a PlaybackStateListener and kind 5 hands the task's
   // settings to a SettingsReceiver. Any other kind only casts the argument to ResultSink, which
   // throws if it is not one.
   switch (this.kind) {
    case 1: {
     app.remote2.AdErrorParcel adErrorParcel = (app.remote2.AdErrorParcel) this.payload;
     ((PlaybackStateListener) paramObject).onStateChanged(adErrorParcel);
     return;
    }
    case 5: {
     ConfiguredTask task = (ConfiguredTask) this.payload;
     SettingsReceiver receiver = (SettingsReceiver) paramObject;
     int defaultValue = TaskConstants.defaultValue;
     receiver.receive(task.settings);
     return;
    }
    default: {
     ResultSink sink = (ResultSink) paramObject;
     return;
    }
   }
  }

  /** The same call on the value handed to it as a result. */
  @Override
  public final void onResult(Object value) {
    accept(value);
  }

  /**
   * Throws ClassCastException unless payload is an AbstractScheduler.
   */
  public final Object getItems() {
   return (AbstractScheduler)this.payload;
  }

  @Override
  public final void report(ConfigBuilder builder) {
   // Kind 2 sets the name from a String payload. Other kinds write a ProtoFlags payload into a
   // builder copy of the settings and store the rebuilt settings back. Each builder's
   // ensureOwnCopy runs just before its message is written.
   switch (this.kind) {
    case 2: {
     String str = (String)this.payload;
     builder.ensureOwnCopy();
     ProtoRequest2.setName((ProtoRequest2)builder.message,str);
     return;
    }
    default: {
     ProtoFlags flags = (ProtoFlags)this.payload;
     AdInfoRequest settingsBuilder = (AdInfoRequest) ((ProtoRequest2) builder.message).getSettings().toBuilder();
     settingsBuilder.ensureOwnCopy();
     SettingsMessage6.setDetail((SettingsMessage6)settingsBuilder.message, flags);
     builder.ensureOwnCopy();
     ProtoRequest2.setSettings((ProtoRequest2)builder.message,(SettingsMessage6)settingsBuilder.build());
     return;
    }
   }
  }
}
