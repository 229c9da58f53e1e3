/*
 * Dispatches at most one TriggerAction with code 3 to registered listeners, only when the
 * TRIGGER_ENABLED flag is on and the config window has type 3. release (in mode 1) and
 * onStatusUpdate (in modes 2, 4, 5, 6 and 7) both lead into triggerOnce. The triggered flag is
 * shared by both paths, so only the first passing call can dispatch.
 */
package app.core2;

import app.listeners.TriggerAction;
import app.remote2.AdSdk;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConditionalTrigger
extends ListenerRegistry3
implements StatusListener, Releasable
{
    public final AtomicBoolean triggered;
    public final RemoteConfig2 config;


    public final void triggerOnce()
    {
        final BooleanFlag enabledFlag = ConfigKeys.TRIGGER_ENABLED;
        // The flag is read before compareAndSet, so a call while disabled leaves triggered false
        // and a later call can still fire; once set, triggered is never cleared.
        if ((Boolean)AdSdk.instance.flags.get(enabledFlag) && triggered.compareAndSet(false, true))
        {
            final ConfigWindow window = config.window;
            // If the window is null or of another type, triggered stays set and nothing is ever
            // dispatched.
            if (window != null && window.type == 3) {
                final TriggerAction evt = new TriggerAction(this, 3);
                dispatchEvent(evt);
            }
        }
    }


    @Override
    public final void release()
    {
        // release only triggers in mode 1; in any other mode it does nothing.
        if (config.mode == 1)
        {
            triggerOnce();
        }
    }


    @Override
    public final void onStatusUpdate()
    {
        final int statusCode = config.mode;
        if (statusCode != 2)
        { if (statusCode != 5)
        { if (statusCode != 4)
        { if (statusCode != 6)
        { if (statusCode != 7)
        {
            return;
        }
        }
        }
        }
        }
        triggerOnce();
    }


    public ConditionalTrigger(final Set dispatchers, final RemoteConfig2 rconf)
    {
        super(dispatchers);
        final AtomicBoolean triggered = new AtomicBoolean();
        this.triggered = triggered;
        config = rconf;
    }
}
