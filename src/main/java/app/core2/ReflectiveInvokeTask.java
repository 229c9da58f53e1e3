/*
 * Reflective collector that fills AdInfo fields from one static method call. collect invokes the
 * inherited method with a null receiver, passing the monitor's capabilities and the offset and
 * length, and parses the returned string into an InvokeResult. It then writes into the shared
 * builder while holding the builder's lock. Nothing runs when no monitor was given.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveInvokeTask extends ReflectiveSettingTask {
    public final long length;
    public final long offset;
    public final NetworkStateMonitor request;

    public ReflectiveInvokeTask(RemoteDexLoader remoteDexLoader, AdInfoBuilder signalsBuilder, int i, NetworkStateMonitor networkStateMonitor, long j, long j2) {
        // The super call passes 11 to the parent constructor alongside the index i.
        super(remoteDexLoader, StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), signalsBuilder, i, 11);
        this.request = networkStateMonitor;
        this.offset = j;
        this.length = j2;
    }

    @Override // app.core2.ReflectiveSettingTask
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        if (this.request != null) {
            String str = (String) method.invoke(null, this.request.capabilities, Long.valueOf(this.offset), Long.valueOf(this.length));
            InvokeResult invokeResult = new InvokeResult(str);
            // The lock keeps the copy-then-set steps of other tasks sharing this builder from
            // interleaving with these writes.
            synchronized (this.builder) {
                MessageBuilder protoBuilder = this.builder;
                // Each set is preceded by ensureOwnCopy so the builder writes into its own
                // message.
                protoBuilder.ensureOwnCopy();
                AdInfo.setPrimary((AdInfo) protoBuilder.message, invokeResult.primary);
                // A negative secondary or tertiary value means absent and leaves that field unset;
                // primary is always written.
                if (invokeResult.secondary >= 0) {
                    MessageBuilder secondaryBuilder = this.builder;
                    secondaryBuilder.ensureOwnCopy();
                    AdInfo.setSecondary((AdInfo) secondaryBuilder.message, invokeResult.secondary);
                }
                if (invokeResult.tertiary >= 0) {
                    MessageBuilder tertiaryBuilder = this.builder;
                    tertiaryBuilder.ensureOwnCopy();
                    AdInfo.setTertiary((AdInfo) tertiaryBuilder.message, invokeResult.tertiary);
                }
            }
        }
    }
}
