/*
 * One two-field object serves as several callback kinds. Each method casts first and second to the
 * types its role needs, so the caller must store matching types for whichever role it uses. Roles
 * include recording a load result, annotating a failed event, building a combined data handle, and
 * showing an interstitial through a service bridge.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;

import app.core2.ShaderRepository;
import app.stringtable.MessageBuilder;
import app.wrapper.ObjectWrapper2;

public final class CallbackBinding implements HandleProvider, Loader, EventCallback, ResultCallback2 {
    public Object first;
    public Object second;

    public CallbackBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object obj) {
        ((LoadListener) obj).onRecord((RecordData) second);
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void onFailure(Throwable th) {
        // On failure, the builder is marked unsuccessful and given the cause before the event is
        // appended to the format.
        AdFormat format = (AdFormat) first;
        EventBuilder builder = (EventBuilder) second;
        builder.setCause(th);
        builder.setSuccess(false);
        format.addEvent(builder);
    }

    @Override
    public final Payload createHandle() {
        HandleProvider provider = (HandleProvider) first;
        byte[] bytes = (byte[]) second;
        int i = PlayerImpl2.VERSION;
        Payload inner = provider.createHandle();
        BytePayload payload = new BytePayload(bytes);
        // Combines the bytes as a payload, their length, and the provider's own handle into one
        // source.
        return new RangedDataSource(
                payload,
                bytes.length,
                inner
        );
    }

    @Override
    public final void load(boolean allowFallback, Context context, ScheduledTaskHandler task) throws AdException2 {
        ServiceBridge bridge = (ServiceBridge) first;
        AdSessionHandles handles = (AdSessionHandles) second;
        Objects.requireNonNull(bridge);
        try {
            ((SafeFlagAccessor) handles.flagAccessor).setEnabled(allowFallback);
            // Bridges whose config version is below the VERSION_THRESHOLD setting use the
            // argument-less show call. Others get the context wrapped.
            if (bridge.configRequest.version < (Integer) ShaderRepository
                    .settings.store.get(ConstantTable.VERSION_THRESHOLD)) {
                SafeFlagAccessor flagAccessor = (SafeFlagAccessor) handles.flagAccessor;
                Objects.requireNonNull(flagAccessor);
                try {
                    flagAccessor.delegate.showInterstitial2();
                } catch (Throwable th) {
                    throw new WrappedException4(th);
                }
            } else {
                SafeFlagAccessor flagAccessor = (SafeFlagAccessor) handles.flagAccessor;
                Objects.requireNonNull(flagAccessor);
                try {
                    flagAccessor.delegate.showInterstitialAd(new ObjectWrapper2<>(context));
                } catch (Throwable th) {
                    throw new WrappedException4(th);
                }
            }
        } catch (final WrappedException4 e) {
            Logger2.infoChunked(MessageBuilder.resolve("", ""));
            // Any failure in either show call is logged and then rethrown as AdException2 carrying
            // the original cause.
            throw new AdException2(e.getCause());
        }
    }
}
