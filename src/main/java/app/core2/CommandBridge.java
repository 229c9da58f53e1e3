/*
 * Dispatches one incoming command, carried as a string map, onto an AdViewHost and the BridgeView
 * held in its ViewContainer. handle first drops commands whose session id differs from the current
 * view's, then picks a branch by comparing the message value against fixed strings. Color and
 * codec commands act on the host directly, create and reposition build or move the BridgeView, two
 * commands update the host's PlaybackState, and the remaining ones need an existing view and
 * mostly forward to its webViewController. readIntParam converts position and size values through
 * the shared display utilities, applyNumericParams pushes up to five integers to the controller,
 * and the only state kept across calls is the initialized flag.
 */
package app.core2;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.Preconditions;
import app.stringtable.MessageBuilder;
import app.util.CodecQuery;
import app.util.DebugLog;

/**
 * Stateless apart from the initialized flag, so one instance can serve many commands; each call
 * works only on the target and map it is given.
 */
public final class CommandBridge implements MessageHandler<Object> {
    /**
     * Starts false and is set true by the first position-update command, so onFirstPositionUpdate
     * fires at most once per bridge instance, even if the BridgeView is later released and
     * recreated.
     */
    public boolean initialized;

    @Override
    public final void handle(Object target, Map<String, String> params) {
        // The target must be an AdViewHost; any other object makes this cast throw
        // ClassCastException before any command is looked at.
        AdViewHost container = (AdViewHost) target;
        Integer requestedSessionId = params.containsKey(MessageBuilder.decode("", ""))
                ? Integer.parseInt(params.get(MessageBuilder.decode("", ""))) : null;
        // Stays null when the host has no container or the container has no current view, which
        // lets the session check below pass.
        Integer currentSessionId = null;
        if (container.getContainer() != null
                && container.getContainer().currentView != null) {
            // A view with a webViewController reports the controller's session id; otherwise the
            // view's own sessionId is used.
            BridgeView currentView = container.getContainer().currentView;
            if (currentView.webViewController != null) {
                currentSessionId = currentView.webViewController.sessionId;
            } else {
                currentSessionId = currentView.sessionId;
            }
        }
        // A command is dropped only when both ids are known and differ; if either side is missing,
        // the command goes on, so a create command can arrive before any view exists.
        if (requestedSessionId != null && currentSessionId != null
                && !requestedSessionId.equals(currentSessionId)) {
            // The command targets a different session; ignore it.
            Logger2.infoChunked(String.format(Locale.US, MessageBuilder.decode("", ""),
                            requestedSessionId, currentSessionId));
            return;
        }
        String message = params.get(MessageBuilder.decode("", ""));
        if (message == null) {
            Logger2.errorChunked(MessageBuilder.decode("", ""));
            return;
        }
        // The map is copied into a JSONObject and one entry is removed before logging, so only the
        // copy changes and params reaches the branches below untouched.
        if (Logger2.isLoggable(Log.DEBUG)) {
            JSONObject json = new JSONObject(params);
            json.remove(MessageBuilder.decode("", ""));
            String jsonStr = json.toString();
            Logger2.debugChunked(MessageBuilder.decode("", "") + message + " " + jsonStr);
        }
        // Background and border color commands share one pattern: a missing or empty value logs an
        // error, and a string Color.parseColor rejects is caught as IllegalArgumentException and
        // logged without changing the host.
        if (MessageBuilder.decode("", "").equals(message)) {
            String colorStr = params.get(MessageBuilder.decode("", ""));
            if (TextUtils.isEmpty(colorStr)) {
                Logger2.errorChunked(MessageBuilder.decode("", ""));
                return;
            }
            try {
                int color = Color.parseColor(colorStr);
                container.setBackgroundColor(color);
            } catch (IllegalArgumentException e) {
                Logger2.errorChunked(MessageBuilder.decode("", ""));
            }
        } else if (MessageBuilder.decode("", "").equals(message)) {
            String colorStr = params.get(MessageBuilder.decode("", ""));
            if (TextUtils.isEmpty(colorStr)) {
                Logger2.errorChunked(MessageBuilder.decode("", ""));
                return;
            }
            try {
                int color = Color.parseColor(colorStr);
                container.setBorderColor(color);
            } catch (IllegalArgumentException e) {
                Logger2.errorChunked(MessageBuilder.decode("", ""));
            }
        } else if (MessageBuilder.decode("", "").equals(message)) {
            String codecInfosStr = params.get(MessageBuilder.decode("", ""));
            // Without a codec list an error event is reported through onEventMap and nothing is
            // queried.
            if (codecInfosStr == null) {
                Logger2.errorChunked(MessageBuilder.decode("", ""));
                HashMap<String, String> eventProperties = new HashMap<>();
                eventProperties.put(com.applovin.exoplayer2.v0_2.a("", "", eventProperties,
                                MessageBuilder.decode("", ""), "", ""),
                        MessageBuilder.decode("", ""));
                container.onEventMap(MessageBuilder.decode("", ""), eventProperties);
                return;
            }
            Map<String, Object> codecInfoProperties = new HashMap<>();
            // Each entry of the list is looked up trimmed but stored under its untrimmed text, so
            // an entry with surrounding spaces becomes a key that still carries them.
            for (String mimeType : codecInfosStr.split(MessageBuilder.decode("", ""))) {
                codecInfoProperties.put(mimeType, CodecQuery.findCodecs(mimeType.trim()));
            }
            // The codec results go out as one nested map inside the event properties, alongside a
            // fixed string entry.
            Map<String, Object> eventProperties = new HashMap<>();
            eventProperties.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
            eventProperties.put(MessageBuilder.decode("", ""), codecInfoProperties);
            container.onEventMap(MessageBuilder.decode("", ""), eventProperties);
        } else {
            // Every command from here on needs the host's ViewContainer; without one the command
            // is logged as an error and dropped.
            ViewContainer state = container.getContainer();
            if (state == null) {
                Logger2.errorChunked(MessageBuilder.decode("", ""));
                return;
            }
            boolean isCreate = MessageBuilder.decode("", "").equals(message);
            boolean isReposition = MessageBuilder.decode("", "").equals(message);
            // Left and top default to 0 and width and height to -1; these defaults come back from
            // readIntParam unconverted, while given values are converted.
            if (isCreate || isReposition) {
                int left = readIntParam(container.getContext(), params, MessageBuilder.decode("", ""), 0);
                int top = readIntParam(container.getContext(), params, MessageBuilder.decode("", ""), 0);
                int width = readIntParam(container.getContext(), params, MessageBuilder.decode("", ""), -1);
                // With the limit flag off, the width is trimmed to the space right of left: width
                // 500, max width 400, left 100 gives min(500, 300) = 300, and a default of -1
                // stays -1.
                if (!((Boolean) ShaderRepository.instance.flags.get(ConstantTable.limitFlag))) {
                    // Only writes a debug line showing the requested width, the maximum and the
                    // left offset; the clamp below runs whether or not logging is on.
                    if (DebugLog.isLoggable()) {
                        int maxWidth = container.getMaxWidth();
                        StringBuilder builder = new StringBuilder();
                        com.applovin.exoplayer2.e.g.o_2.b("",
                                "", builder, width, "",
                                "", maxWidth, "", "", left);
                        DebugLog.logChunked(builder.append(MessageBuilder.decode("", "")).toString());
                    }
                    width = Math.min(width, container.getMaxWidth() - left);
                } else {
                    width = width == -1
                            ? container.getMaxWidth() : Math.min(width, container.getMaxWidth());
                }
                int height = readIntParam(container.getContext(), params, MessageBuilder.decode("", ""), -1);
                // Height follows the same two clamping rules as width, using top and the max
                // height; with the flag off, height 300, max height 250 and top 50 give 200.
                if (!((Boolean) ShaderRepository.instance.flags.get(ConstantTable.limitFlag))) {
                    if (DebugLog.isLoggable()) {
                        int maxHeight = container.getMaxHeight();
                        StringBuilder builder = new StringBuilder();
                        com.applovin.exoplayer2.e.g.o_2.b("",
                                "", builder, height, "",
                                "", maxHeight, "", "", top);
                        DebugLog.logChunked(builder.append(MessageBuilder.decode("", "")).toString());
                    }
                    height = Math.min(height, container.getMaxHeight() - top);
                } else {
                    height = height == -1
                            ? container.getMaxHeight() : Math.min(height, container.getMaxHeight());
                }
                // A missing or non-numeric session id leaves 0 for the new view.
                int sessionId = 0;
                try {
                    sessionId = Integer.parseInt(params.get(MessageBuilder.decode("", "")));
                } catch (NumberFormatException e) {
                    // keep the default of 0
                }
                boolean backgroundRunning = Boolean.parseBoolean(params.get(MessageBuilder.decode("", "")));
                // A reposition, or a create when a view already exists, only moves the existing
                // view and returns, so the numeric parameters at the end of this branch are
                // applied only to a freshly created view.
                if (!isCreate || state.currentView != null) {
                    // Asserts the caller is on the main thread before the view is touched.
                    Preconditions.checkMainThread(MessageBuilder.decode("",
                            ""));
                    if (state.currentView != null) {
                        state.currentView.setBounds(left, top, width, height);
                    }
                    return;
                }
                JsonParams extra = new JsonParams(params.get(MessageBuilder.decode("", "")));
                if (state.currentView == null) {
                    // The load configuration is written before the BridgeView is built from the
                    // same config value.
                    ConfigPersistence.writeLoadConfig((ConfigViewModel) state.listener.getConfigHolder().value,
                            state.listener.getAdId(), MessageBuilder.decode("", ""));
                    // The requested session id from the message, which may be null, is handed to
                    // the new view along with the parsed session id and the extra JSON.
                    state.currentView = new BridgeView(state.appContext, state.listener, sessionId,
                            backgroundRunning, (ConfigViewModel) state.listener.getConfigHolder().value,
                            extra, requestedSessionId);
                    // Inserted at index 0 so it sits beneath the container's other children, with
                    // match-parent layout params (-1, -1); setBounds then places it at the clamped
                    // rectangle.
                    state.container.addView(state.currentView, 0,
                            new ViewGroup.LayoutParams(-1, -1));
                    state.currentView.setBounds(left, top, width, height);
                    // The listener is told to hide right after the view is added.
                    state.listener.setVisible(false);
                }
                if (state.currentView != null) {
                    applyNumericParams(state.currentView, params);
                }
            } else {
                // The PlaybackState commands are checked before the current-view test, so they
                // work even when no BridgeView exists; with no tracker, these messages fall
                // through to the view checks below.
                PlaybackState tracker = container.getPlaybackState();
                if (tracker != null) {
                    if (MessageBuilder.decode("", "").equals(message)) {
                        String volumeStr = params.get(MessageBuilder.decode("", ""));
                        if (volumeStr == null) {
                            Logger2.errorChunked(MessageBuilder.decode("", ""));
                            return;
                        }
                        try {
                            float volume = Float.parseFloat(volumeStr);
                            // The volume is written under the tracker's lock; a value
                            // Float.parseFloat rejects is logged and leaves the old volume.
                            synchronized (tracker.lock) {
                                tracker.volume = volume;
                            }
                        } catch (NumberFormatException e) {
                            Logger2.errorChunked(MessageBuilder.decode("", "").concat(volumeStr));
                        }
                        return;
                    }
                    if (MessageBuilder.decode("", "").equals(message)) {
                        boolean muted;
                        int previousState;
                        // The playing flag and previous mode are read and mode is set to 3 in one
                        // locked block, so the posted task sees a consistent before and after
                        // pair.
                        synchronized (tracker.lock) {
                            muted = tracker.playing;
                            previousState = tracker.mode;
                            tracker.mode = 3;
                        }
                        // The change is handed to the main handler rather than applied here, with
                        // the playing flag passed for both of its last two arguments.
                        DensityUtil.mainHandler.post(
                                new PlaybackTask(tracker, previousState, 3, muted, muted));
                        return;
                    }
                }
                // With no BridgeView, every remaining command is answered with the same error
                // event instead of being handled.
                if (state.currentView == null) {
                    Map<String, String> eventProperties = new HashMap<>();
                    eventProperties.put(MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
                    container.onEventMap(MessageBuilder.decode("", ""), eventProperties);
                } else {
                    if (MessageBuilder.decode("", "").equals(message)) {
                        Context ctx = container.getContext();
                        // Coordinates go through readIntParam, so they are converted like bounds;
                        // missing ones default to 0.
                        int x = readIntParam(ctx, params, MessageBuilder.decode("", ""), 0);
                        int y = readIntParam(ctx, params, MessageBuilder.decode("", ""), 0);
                        long now = SystemClock.uptimeMillis();
                        // A single ACTION_DOWN event stamped with the current uptime is built and
                        // recycled after dispatch whether or not a controller received it.
                        MotionEvent ev = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
                        if (state.currentView.webViewController != null) {
                            state.currentView.webViewController.dispatchTouchEvent(ev);
                        }
                        ev.recycle();
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        String timeInSecondsStr = params.get(MessageBuilder.decode("", ""));
                        if (timeInSecondsStr == null) {
                            Logger2.errorChunked(MessageBuilder.decode("", ""));
                            return;
                        }
                        try {
                            float timeInSeconds = Float.parseFloat(timeInSecondsStr);
                            // Seconds become milliseconds by truncation: 2.5 gives 2500 and 0.0019
                            // gives 1.
                            int timeInMs = (int) ((timeInSeconds * 1000));
                            if (state.currentView.webViewController != null) {
                                state.currentView.webViewController.seekTo(timeInMs);
                            }
                        } catch (NumberFormatException e) {
                            Logger2.errorChunked(MessageBuilder.decode("", "") + timeInSecondsStr);
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        // Hiding uses INVISIBLE, so the view keeps its place in layout.
                        state.currentView.setVisibility(View.INVISIBLE);
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        if (state.currentView.webViewController != null) {
                            // The load command uses the url and url list stored earlier by the
                            // url-setting branch; with no stored url the view sends an event
                            // instead of loading.
                            if (!TextUtils.isEmpty(state.currentView.url)) {
                                state.currentView.webViewController.loadUrl(state.currentView.url, state.currentView.urls);
                            } else {
                                state.currentView.sendEvent(MessageBuilder.decode("", ""));
                            }
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        applyNumericParams(state.currentView, params);
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        // Any value other than true, including a missing one, is treated as
                        // unmuted; either way the mute flag is set, then update and
                        // onAudioStateChanged run in that order.
                        boolean muted = Boolean.parseBoolean(params.get(MessageBuilder.decode("", "")));
                        if (muted) {
                            if (state.currentView.webViewController != null) {
                                state.currentView.webViewController.audioState.muted = true;
                                state.currentView.webViewController.audioState.update();
                                state.currentView.webViewController.onAudioStateChanged();
                            }
                        } else {
                            if (state.currentView.webViewController != null) {
                                state.currentView.webViewController.audioState.muted = false;
                                state.currentView.webViewController.audioState.update();
                                state.currentView.webViewController.onAudioStateChanged();
                            }
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        if (state.currentView.webViewController != null) {
                            state.currentView.webViewController.play();
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        if (state.currentView.webViewController != null) {
                            state.currentView.webViewController.pause();
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        state.currentView.setVisibility(View.VISIBLE);
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        // Stores url, alternate urls and an optional timeout on the view without
                        // loading; loading happens in a later command.
                        String url = params.get(MessageBuilder.decode("", ""));
                        final String timeoutKey = MessageBuilder.decode("", "");
                        Integer timeout = null;
                        // A non-numeric timeout is logged and leaves timeout null, so the host's
                        // timeout is not touched.
                        if (params.containsKey(timeoutKey)) {
                            try {
                                timeout = Integer.parseInt(params.get(timeoutKey));
                            } catch (NumberFormatException e) {
                                Logger2.errorChunked(MessageBuilder.decode("", "") + params.get(timeoutKey));
                            }
                        }
                        // The list defaults to just the single url, which may itself be null if
                        // the key is absent.
                        String[] urls = new String[]{url};
                        String extUrlsStr = params.get(MessageBuilder.decode("", ""));
                        if (extUrlsStr != null) {
                            try {
                                // A JSON array replaces the default list in full; if parsing
                                // fails, the list is reset to the single url so a partly filled
                                // array is never kept.
                                JSONArray urlArr = new JSONArray(extUrlsStr);
                                urls = new String[urlArr.length()];
                                for (int i = 0; i < urlArr.length(); i++) {
                                    urls[i] = urlArr.getString(i);
                                }
                            } catch (JSONException e) {
                                Logger2.errorChunked(MessageBuilder.decode("", "") + extUrlsStr);
                                urls = new String[]{url};
                            }
                        }
                        if (timeout != null) {
                            container.setTimeout(timeout);
                        }
                        state.currentView.url = url;
                        state.currentView.urls = urls;
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        Context ctx = container.getContext();
                        // The converted integer coordinates are widened to float for
                        // updatePosition.
                        float x = readIntParam(ctx, params, MessageBuilder.decode("", ""), 0);
                        float y = readIntParam(ctx, params, MessageBuilder.decode("", ""), 0);
                        if (state.currentView.webViewController != null) {
                            state.currentView.webViewController.updatePosition(x, y);
                        }
                        // Notify the container only for the first position update.
                        if (!initialized) {
                            container.onFirstPositionUpdate();
                            initialized = true;
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        String volumeStr = params.get(MessageBuilder.decode("", ""));
                        if (volumeStr == null) {
                            Logger2.errorChunked(MessageBuilder.decode("", ""));
                            return;
                        }
                        try {
                            // Sets the volume, then runs update and onAudioStateChanged in the
                            // same order as the mute command; a bad number is logged and changes
                            // nothing.
                            float volume = Float.parseFloat(volumeStr);
                            if (state.currentView.webViewController != null) {
                                state.currentView.webViewController.audioState.volume = volume;
                                state.currentView.webViewController.audioState.update();
                                state.currentView.webViewController.onAudioStateChanged();
                            }
                        } catch (NumberFormatException e) {
                            Logger2.errorChunked(MessageBuilder.decode("", "") + volumeStr);
                        }
                    } else if (MessageBuilder.decode("", "").equals(message)) {
                        // Release is delegated to the view; the container keeps its reference
                        // here, so later commands still reach it.
                        state.currentView.release();
                    } else {
                        // Any message not matched by the branches above is only logged.
                        Logger2.errorChunked(MessageBuilder.decode("", "") + message);
                    }
                }
            }
        }
    }

    /**
     * Each of the five keys is optional; a present value is parsed as an int and passed to one
     * controller setter, and nothing is applied when the view has no controller.
     */
    public static void applyNumericParams(BridgeView view, Map<String, String> params) {
        String xStr = params.get(MessageBuilder.decode("", ""));
        String yStr = params.get(MessageBuilder.decode("", ""));
        String wStr = params.get(MessageBuilder.decode("", ""));
        String hStr = params.get(MessageBuilder.decode("", ""));
        String aStr = params.get(MessageBuilder.decode("", ""));

        // Parsing stops at the first bad value: setters already called keep their values and later
        // keys are skipped, e.g. a valid first key and a bad second key apply only setWidth.
        try {
            if (xStr != null) {
                int x = Integer.parseInt(xStr);
                if (view.webViewController != null) {
                    view.webViewController.setWidth(x);
                }
            }
            if (yStr != null) {
                int y = Integer.parseInt(yStr);
                if (view.webViewController != null) {
                    view.webViewController.setHeight(y);
                }
            }
            if (wStr != null) {
                int w = Integer.parseInt(wStr);
                if (view.webViewController != null) {
                    view.webViewController.setLeft(w);
                }
            }
            if (hStr != null) {
                int h = Integer.parseInt(hStr);
                if (view.webViewController != null) {
                    view.webViewController.setTop(h);
                }
            }
            if (aStr != null) {
                int a = Integer.parseInt(aStr);
                if (view.webViewController != null) {
                    view.webViewController.setAlpha(a);
                }
            }
        } catch (NumberFormatException e) {
            // The error message is formatted with only the first two raw strings, whichever key
            // failed.
            Logger2.errorChunked(String.format(MessageBuilder.decode("", ""),
                    xStr, yStr));
        }
    }

    /**
     * Returns the converted value of key when it is present and numeric, otherwise defaultValue as
     * given, so callers can use -1 to mean the value was not supplied.
     */
    public static int readIntParam(Context context, Map<String, String> params, String key,
                                    int defaultValue) {
        String str = params.get(key);
        if (str != null) {
            try {
                // The parsed integer goes through displayUtils.dpToPixelsFromContext, so a
                // successful result is that method's output rather than the raw number.
                defaultValue = ShaderRepository.instance.displayUtils.dpToPixelsFromContext(context,
                        Integer.parseInt(str));
            } catch (NumberFormatException e) {
                // On a parse failure the key and raw string are logged and the unconverted default
                // is kept.
                Logger2.errorChunked(MessageBuilder.decode("", "") + key
                        + MessageBuilder.decode("", "") + str);
            }
        }
        // Logs the key, the raw string (possibly null) and the value finally returned.
        if (DebugLog.isLoggable())
            DebugLog.logChunked(MessageBuilder.decode("", "")
                    + key + MessageBuilder.decode("", "")
                    + str + MessageBuilder.decode("", "")
                    + defaultValue + MessageBuilder.decode("", ""));
        return defaultValue;
    }
}
