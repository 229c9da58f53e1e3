/*
 * Keeps the ten most recent ad objects, newest first and timestamped, and opens a debugger
 * activity that lists them. a() starts a polling object once and hands it this instance, whose d()
 * and e() callbacks count events. Two completed d()/e() pairs within three seconds of the first
 * d() put a round button on the current activity's content frame for five seconds. Tapping that
 * button calls b(), which copies the entries, passes them to the helper, registers lifecycle
 * callbacks once and starts the activity. The static launch flag and activity reference are shared
 * by all instances, while c() decides whether ads are recorded and polling starts.
 */
package com.applovin.impl.a.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.applovin.creative.MaxCreativeDebuggerActivity;
import com.applovin.impl.a.a.b.a.b_2;
import com.applovin.impl.mediation.adapterinfo.c_2;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.h_2;
import com.applovin.impl.sdk.utils.j_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.impl.sdk.utils.p_2;
import com.applovin.impl.sdk.v_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * Implements the callback interface of the polling object that a() creates, so the d()/e() pairs
 * below are the tap counter's input.
 */
public class a_2 implements j_2.a_2 {

    /**
     * Static, so every instance shares it: b() sets it with compareAndSet, and onActivityCreated
     * clears it, so a second tap while the first start is pending is rejected.
     */
    private static final AtomicBoolean launching = new AtomicBoolean();
    /**
     * Static weak reference to the open debugger activity; isDebuggerAlive() needs both a
     * reference and a live referent, and onActivityDestroyed sets it to null.
     */
    private static WeakReference<MaxCreativeDebuggerActivity> debuggerActivityRef;
    private final n_2 sdk;
    private final Context context;
    /**
     * Newest entry at index 0 and never more than ten entries, both kept by a(Object); every read
     * and write holds entriesLock.
     */
    private final List<com.applovin.impl.a.a.a.a_2> recentEntries = new ArrayList<>(10);
    private final Object entriesLock = new Object();
    private final b_2 debuggerHelper;
    /**
     * Even values are twice the completed events and odd values mark an unfinished one, so 0, 1,
     * 2, 3, 4 is the path to showing the button.
     */
    private int         tapCount;
    /**
     * Scheduled on the first event to reset the count; e() calls d() on it after the button is
     * requested.
     */
    private p_2 delayedTask;
    private boolean listenerRegistered;
    /**
     * An empty referent means no button is on screen; showFloatingButton() checks it to avoid
     * adding a second button.
     */
    private WeakReference<View> buttonRef = new WeakReference<>(null);
    /**
     * Created only once, in a(), and never replaced afterwards.
     */
    private j_2 pollTask;

    public a_2(n_2 sdkInstance) {
        sdk = sdkInstance;
        context = n_2.x();
        debuggerHelper = new b_2(context);
    }

    /**
     * Builds a square button 40dp wide with a margin of a tenth of that, placed at the end edge
     * and centred vertically; on a 3x screen that is 120px with 12px margins.
     */
    private View createButton(final Activity topActivity) {
        final int buttonSize = AppLovinSdkUtils.dpToPx(topActivity, 40);
        final int buttonMargin = buttonSize / 10;
        final FrameLayout.MarginLayoutParams params = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.END | Gravity.CENTER_VERTICAL);
        params.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

        View buttonView;
        // If anything fails while building the image button, a plain text button takes its place
        // with the same size, background and click handler.
        try {
            ImageButton button = new ImageButton(topActivity);
            button.setImageDrawable(topActivity.getResources().getDrawable(R.drawable.applovin_ic_white_small));
            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The bottom padding is twice the others, so the icon sits higher inside the circle.
            button.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin * 2);
            buttonView = button;
        } catch (Throwable th) {
            Button button = new Button(topActivity);
            button.setText(StringDecoder.decode("", ""));

            button.setTextColor(Color.WHITE);
            button.setAllCaps(false);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            button.setPadding(0, 0, 0, 0);
            buttonView = button;
        }

        buttonView.setLayoutParams(params);
        buttonView.setBackground(createButtonBackground());
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                b();
            }
        });

        if (h_2.d()) {
            buttonView.setElevation(AppLovinSdkUtils.dpToPx(topActivity, 5));
        }

        return buttonView;
    }

    /**
     * Reads the format from either of the two ad types; any other object, or a null format, counts
     * as not fullscreen.
     */
    private boolean isFullscreenAd(final Object ad) {
        MaxAdFormat adFormat = null;
        if (ad instanceof e_2) {
            adFormat = ((e_2) ad).getAdZone().b();
        } else if (ad instanceof com.applovin.impl.mediation.a.a_2) {
            adFormat = ((com.applovin.impl.mediation.a.a_2) ad).getFormat();
        }

        return adFormat != null && adFormat.isFullscreenAd();
    }

    private boolean isDebuggerAlive() {
        return debuggerActivityRef != null && debuggerActivityRef.get() != null;
    }

    private void showFloatingButton() {
        // Returns early while a button is already shown or the debugger is open, so repeated
        // triggers never stack buttons.
        if (buttonRef.get() != null || isDebuggerAlive()) return;
        final Activity currentActivity = sdk.v().a();
        if (currentActivity != null) {
            final View view = currentActivity.findViewById(android.R.id.content);
            // The button is added only when the content view is a FrameLayout; otherwise nothing
            // is shown and buttonRef stays empty.
            if (view instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) view;
                final View buttonView = createButton(currentActivity);
                frameLayout.addView(buttonView);

                final Animation fadeInAnimation = new AlphaAnimation(0, 1);
                fadeInAnimation.setDuration(150);
                buttonView.startAnimation(fadeInAnimation);

                final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // Puts the button back if something detached it while it is still current; after
                // the timed removal clears buttonRef, the check stops it returning.
                final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (buttonView.getParent() == null && buttonRef.get() != null) {
                            frameLayout.addView(buttonView);
                        }
                    }
                };
                viewTreeObserver.addOnGlobalLayoutListener(listener);

                // After five seconds the button is removed and buttonRef is cleared; the listener
                // is removed only from a live observer, because a ViewTreeObserver that is no
                // longer alive throws IllegalStateException.
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frameLayout.removeView(buttonView);
                        buttonRef = new WeakReference<>(null);
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnGlobalLayoutListener(listener);
                        }
                    }
                }, TimeUnit.SECONDS.toMillis(5));
                // showFloatingButton() runs on the UI thread, so buttonRef is set before the
                // delayed removal can run.
                buttonRef = new WeakReference<>(buttonView);

            }
        } else {
            // Without a current activity, no button is added.
            sdk.J();
            if (v_2.a()) {
                sdk.J().e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * StateListDrawable uses the first state that matches, so the pressed shape must be added
     * before the empty state set, which matches every state.
     */
    private Drawable createButtonBackground() {
        final GradientDrawable normalShape = new GradientDrawable();
        normalShape.setShape(GradientDrawable.OVAL);
        normalShape.setColor(Color.rgb(5, 131, 170));

        final GradientDrawable pressedStateShape = new GradientDrawable();
        pressedStateShape.setShape(GradientDrawable.OVAL);
        pressedStateShape.setColor(Color.rgb(2, 98, 127));

        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, pressedStateShape);
        background.addState(new int[]{}, normalShape);

        return background;
    }

    /**
     * Called once, guarded by listenerRegistered in b(); it tracks the debugger activity's
     * lifecycle.
     */
    private void registerActivityCallbacks() {
        sdk.v().a(new com.applovin.impl.sdk.utils.a_2() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (activity instanceof MaxCreativeDebuggerActivity) {
                    v_2.f(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // The helper is attached only to a new activity instance, so a repeated create
                    // for the same instance does not attach it again.
                    if (!isDebuggerAlive()
                            || debuggerActivityRef.get() != activity) {
                        MaxCreativeDebuggerActivity debugger = (MaxCreativeDebuggerActivity) activity;
                        debuggerActivityRef = new WeakReference<>(debugger);
                        debugger.a(debuggerHelper, sdk.v());
                    }
                    // The launch counts as finished once the activity exists; from then on
                    // isDebuggerAlive() blocks new launches until it is destroyed.
                    launching.set(false);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MaxCreativeDebuggerActivity) {
                    v_2.f(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Clearing the reference on destroy lets b() launch the debugger again.
                    debuggerActivityRef = null;
                }
            }
        });
    }

    /**
     * Looks up a bundle by the ad's serve id and rewrites each key in place to its human-readable
     * form; if two keys map to the same readable key, the later one overwrites the earlier.
     * Returns null when there is no bundle.
     */
    private Bundle buildAdBundle(final Object ad) {
        String adServeId = Utils.getAdServeId(ad);
        Bundle bundle = sdk.ag().a(adServeId);
        if (bundle != null) {
            // Copy the keys, the bundle is modified while they are renamed
            final List<String> bundleKeys = new ArrayList<>(bundle.keySet());
            for (String key : bundleKeys) {
                final Object value = bundle.get(key);
                bundle.remove(key);
                BundleUtils.put(StringUtils.toHumanReadableString(key), value, bundle);
            }
            return bundle;
        }
        return null;
    }

    /**
     * Builds the text report for one entry: a heading, a section for the ad's type, SDK data, the
     * entry's d() value, app and device fields, and finally the renamed ad bundle.
     */
    public String a(final com.applovin.impl.a.a.a.a_2 wrapper) {
        Object ad = wrapper.c();

        l_2 builder = new l_2();
        builder.b(StringDecoder.decode("", ""));

        if (ad instanceof e_2) {
            e_2 adInfo = ((e_2) ad);
            builder.a(StringDecoder.decode("", ""), StringDecoder.decode("", "")).a(adInfo).b(adInfo);
        } else if (ad instanceof com.applovin.impl.mediation.a.a_2) {
            builder.a((com.applovin.impl.mediation.a.a_2) ad);
        }

        builder.a(sdk);
        builder.a(StringDecoder.decode("", ""), wrapper.d());
        builder.a(StringDecoder.decode("", "")).a(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "").equals(sdk.O().f()) ? StringDecoder.decode("", "") : StringDecoder.decode("", "")
                ).a(StringDecoder.decode("", ""), AppLovinSdk.VERSION).a(StringDecoder.decode("", ""), sdk.a(com.applovin.impl.sdk.c.b_2.dR))
                .a(StringDecoder.decode("", ""), context.getPackageName()).a(StringDecoder.decode("", ""), String.format(
                        StringDecoder.decode("", ""),
                        Build.BRAND, Build.MODEL, Build.DEVICE
                )).a(StringDecoder.decode("", ""), Build.VERSION.RELEASE
                ).a(StringDecoder.decode("", ""), sdk.p()).a(StringDecoder.decode("", ""), com.applovin.impl.sdk.e_2.a())
                .a(buildAdBundle(ad));

        return builder.toString();
    }

    /**
     * Sends the report of a(wrapper) out by intent, adding a leading line when preferDirectApp is
     * set and an extra section when the ad yields a non-null attribute.
     */
    public void a(final com.applovin.impl.a.a.a.a_2 wrapper, final Context context, boolean preferDirectApp) {
        Object ad = wrapper.c();
        String report = a(wrapper);

        //just wrap it with more information
        l_2 builder = new l_2();

        if (preferDirectApp) {
            builder.b(StringDecoder.decode("", ""));
        }

        builder.b(report);

        String adAttribute = sdk.aa().b(ad);
        if (adAttribute != null) {
            builder.a(StringDecoder.decode("", "")).a(adAttribute);
        }

        Intent shareIntent = new Intent(StringDecoder.decode("", ""))
                .setType(StringDecoder.decode("", ""))
                .putExtra(
                        StringDecoder.decode("", ""),
                        ad instanceof e_2 ? StringDecoder.decode("", "") : StringDecoder.decode("", "")
                ).putExtra(StringDecoder.decode("", ""), builder.toString())
                .setPackage(null);
        Intent share = Intent.createChooser(shareIntent, StringDecoder.decode("", ""));

        // With preferDirectApp, the intent bound to one package is tried first; if no activity
        // handles it, ActivityNotFoundException sends the user to the chooser instead.
        if (preferDirectApp) {
            try {
                Intent directIntent = new Intent(StringDecoder.decode("", ""), Uri.parse(StringDecoder.decode("", "")))
                        .putExtra(
                                StringDecoder.decode("", ""),
                                ad instanceof e_2 ? StringDecoder.decode("", "") : StringDecoder.decode("", "")
                        ).putExtra(StringDecoder.decode("", ""), builder.toString())
                        .setPackage(StringDecoder.decode("", ""));

                context.startActivity(directIntent);
            } catch (ActivityNotFoundException exception) {
                context.startActivity(share);
            }
        } else {
            context.startActivity(share);
        }
    }

    /**
     * Records an ad only when c() holds and the ad is not null; it is also skipped when c_2.a
     * holds and the ad is not fullscreen, or when c_2.b holds and it is fullscreen.
     */
    public void a(final Object ad) {
        if (!c()) return;
        if (ad == null) return;
        if (c_2.a(ad) && !isFullscreenAd(ad)) return;
        if (c_2.b(ad) && isFullscreenAd(ad)) return;

        synchronized (entriesLock) {
            // Inserting at 0 and trimming the last item keeps the ten newest: an eleventh add
            // grows the list to 11 and drops the oldest.
            recentEntries.add(0, new com.applovin.impl.a.a.a.a_2(ad, System.currentTimeMillis()));
            if (recentEntries.size() > 10) {
                recentEntries.remove(recentEntries.size() - 1);
            }
        }
    }

    /**
     * Returns the raw response text; for a mediated ad matching c_2.b it tries to parse that text
     * and keeps the raw string when parsing yields null; other types give null.
     */
    public String b(Object ad) {
        if (ad instanceof e_2) {
            return ((e_2) ad).getOriginalFullResponse().toString();
        } else if (ad instanceof com.applovin.impl.mediation.a.a_2) {
            String result = ((com.applovin.impl.mediation.a.a_2) ad).j();
            if (c_2.b(ad)) {
                JSONObject json = new com.applovin.impl.sdk.ad.c_2(result, sdk).d();
                if (json != null) result = json.toString();
            }

            return result;
        }

        return null;
    }

    public void b() {
        // Checking isDebuggerAlive() first means the launch flag is not set while the debugger is
        // already open.
        if (isDebuggerAlive() || !launching.compareAndSet(false, true)) {
            v_2.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        final ArrayList<com.applovin.impl.a.a.a.a_2> debuggerEntries;
        synchronized (entriesLock) {
            // A copy is made under the lock, so ads recorded later do not change the list handed
            // to the helper.
            debuggerEntries = new ArrayList<>(recentEntries);
        }

        debuggerHelper.a(debuggerEntries, sdk);
        if (!listenerRegistered) {
            registerActivityCallbacks();
            listenerRegistered = true;
        }

        Intent debuggerIntent = new Intent(context, MaxCreativeDebuggerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity, and starting
        // an activity from another context requires it.
        debuggerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        v_2.f(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        context.startActivity(debuggerIntent);
    }

    /**
     * Does nothing when c() is false; later calls never create a second polling object.
     */
    public void a() {
        if (!c()) return;
        if (pollTask == null) {
            pollTask = new j_2(sdk, this);
            pollTask.a();
        }
    }

    /**
     * Both the server setting and the app's settings flag must be on.
     */
    public boolean c() {
        return sdk.a(com.applovin.impl.sdk.c.b_2.bV) && sdk.B().isCreativeDebuggerEnabled();
    }

    @Override
    public void d() {
        // The count resets three seconds after the first event
        if (tapCount == 0) {
            // The reset is scheduled only when the count is 0, so the three-second window starts
            // at the first event, not at the latest one.
            delayedTask = p_2.a(TimeUnit.SECONDS.toMillis(3), sdk, new Runnable() {
                @Override
                public void run() {
                    tapCount = 0;
                }
            });
        }

        // An odd count marks an event in progress
        if (tapCount % 2 == 0) tapCount++;
    }

    @Override
    public void e() {
        // An e() with no d() before it leaves an even count unchanged. For example, d, e, d, e
        // gives 1, 2, 3, 4, and 4 / 2 == 2 shows the button.
        if (tapCount % 2 == 1) tapCount++;

        // Two completed events show the debugger button
        if (tapCount / 2 == 2) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatingButton();
                }
            });
            // The count goes back to zero as soon as the button is requested, so the next button
            // needs two new events.
            tapCount = 0;
            delayedTask.d();
        }
    }
}
