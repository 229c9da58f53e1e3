/*
 * Handles a message for a hosted ad view, given as a string map. It releases the view's sessions,
 * starts a new player session, or reuses an existing one, then applies optional integer state
 * changes to the player. The player class depends on a mode parameter and on the device
 * performance level compared with thresholds from a JSON parameter.
 */
package app.core2;

import ads.webview.AdServices;
import strings.StringDecoder;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestHandler2 implements MessageHandler {
    @Override
    public final void handle(Object ad, Map map) {
        AdViewHost ad_view = (AdViewHost) ad;
        if (Logger2.isLoggable(3)) {
            JSONObject jsonObject = new JSONObject(map);
            jsonObject.remove(StringDecoder.decode("", ""));
            Logger2.debugChunked(StringDecoder.decode("", "").concat(jsonObject.toString()));
        }
        ListenerRegistry2 listenerRegistry2 = AdServices.INSTANCE.listenerRegistry;
        // This key matters only by its presence: its value is ignored, the view's sessions are
        // released and the call ends either way.
        if (map.containsKey(StringDecoder.decode("", ""))) {
            if (!listenerRegistry2.releaseAll(ad_view)) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
                return;
            }
            return;
        }
        String urlOrHtml = (String) map.get(StringDecoder.decode("", ""));
        Integer width = parseIntParam(map, StringDecoder.decode("", ""));
        Integer height = parseIntParam(map, StringDecoder.decode("", ""));
        Integer offset = parseIntParam(map, StringDecoder.decode("", ""));
        JsonParams remoteConfig3 = new JsonParams((String) map.get(StringDecoder.decode("", "")));
        boolean matchBySource = remoteConfig3.matchBySource;
        AbstractEventReporter player;
        if (urlOrHtml != null) {
            String[] sources = {urlOrHtml};
            String sourcesJson = (String) map.get(StringDecoder.decode("", ""));
            // An optional JSON array replaces the single-source default, e.g. ["a","b"] yields two
            // sources. Malformed JSON logs a warning and falls back to urlOrHtml alone, while an
            // empty array yields zero sources.
            if (sourcesJson != null) {
                try {
                    JSONArray array = new JSONArray(sourcesJson);
                    sources = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        sources[i] = array.getString(i);
                    }
                } catch (JSONException e) {
                    Logger2.warnChunked(StringDecoder.decode("", "").concat(sourcesJson));
                    sources = null;
                }
            }
            if (sources == null) {
                sources = new String[]{urlOrHtml};
            }
            PlayerSession session;
            if (matchBySource) {
                // Look for a session on the same host playing the same source
                Iterator iterator = listenerRegistry2.iterator();
                // Scans the registered sessions for one on this view with the same source; the
                // loop leaves session null when none matches.
                do {
                    if (!iterator.hasNext()) {
                        session = null;
                        break;
                    }
                    session = (PlayerSession) iterator.next();
                } while (session.findMatchingItem != ad_view || !urlOrHtml.equals(session.source));
            } else {
                session = (PlayerSession) listenerRegistry2.find(ad_view);
            }
            // An existing session blocks a second one; the call returns without applying the state
            // parameters below.
            if (session != null) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
                return;
            }
            if (ad_view.getContainer() == null) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
                return;
            }
            Integer playerMode = parseIntParam(map, StringDecoder.decode("", ""));
            // A missing or unparsable mode counts as 0, which selects DisabledPlayer.
            if (playerMode == null) {
                playerMode = 0;
            }
            if (width != null) {
                ad_view.setViewWidth(width);
            }
            if (height != null) {
                ad_view.setViewHeight(height);
            }
            if (offset != null) {
                ad_view.setViewOffset(offset);
            }
            int intValue = playerMode;
            ViewContainer state = ad_view.getContainer();
            // Positive modes pick a tier by performance level. With lowThreshold 2 and
            // highThreshold 5, level 1 gives LowTierPlayer, 3 gives MidTierPlayer and 5 or more
            // gives HighTierPlayer.
            if (intValue > 0) {
                int level = DeviceInfo.getPerformanceLevel();
                if (level < remoteConfig3.lowThreshold) {
                    player = new LowTierPlayer(ad_view, remoteConfig3);
                } else if (level < remoteConfig3.highThreshold) {
                    player = new MidTierPlayer(ad_view, remoteConfig3);
                } else {
                    player = new HighTierPlayer(ad_view);
                }
            } else {
                player = new DisabledPlayer(ad_view);
            }
            new PlayerSession(ad_view, player, urlOrHtml, sources).start();
        } else {
            // Without a source the message targets an existing session; if there is none, nothing
            // is applied.
            PlayerSession session = (PlayerSession) listenerRegistry2.find(ad_view);
            if (session == null) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
                return;
            }
            player = session.player;
        }
        // The four optional calls run in this fixed order on a new or existing player, each only
        // when its parameter parses.
        Integer minValue = parseIntParam(map, StringDecoder.decode("", ""));
        if (minValue != null) {
            player.onEnterState(minValue);
        }
        Integer maxValue = parseIntParam(map, StringDecoder.decode("", ""));
        if (maxValue != null) {
            player.onExitState(maxValue);
        }
        Integer startValue = parseIntParam(map, StringDecoder.decode("", ""));
        if (startValue != null) {
            player.onPause(startValue);
        }
        Integer resumeValue = parseIntParam(map, StringDecoder.decode("", ""));
        if (resumeValue != null) {
            player.onResume(resumeValue);
        }
    }
    /**
     * Returns null for an absent key and, after a warning naming key and value, for a non-numeric
     * value. A key mapped to null also returns null, because parseInt throws NumberFormatException
     * for null. "42" gives 42 and "4.2" gives null.
     */
    public static final Integer parseIntParam (Map map, String key) {
        if(!map.containsKey(key)) return null;
        try {
            return Integer.parseInt((String) map.get(key));
        } catch (NumberFormatException e) {
            String val = (String) map.get(key);
            Logger2.warnChunked(StringDecoder.decode("", "")+key+StringDecoder.decode("", "")+val);
            return null;
        }
    }
}
