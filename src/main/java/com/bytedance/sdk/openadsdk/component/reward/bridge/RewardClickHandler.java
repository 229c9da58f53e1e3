package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.t_2;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.model.q;
import com.bytedance.sdk.openadsdk.deviceinfo.ab_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 激励视频页的点击处理与事件上报。
 */
public class RewardClickHandler {

    private final com.bytedance.sdk.openadsdk.component.reward.a.a_2 rewardContext;

    public RewardClickHandler(com.bytedance.sdk.openadsdk.component.reward.a.a_2 context) {
        rewardContext = context;
    }

    private boolean shouldReportClick() {
        if (rewardContext.a == null) {
            return false;
        }
        return rewardContext.a.J() != 1;
    }

    private JSONObject buildProgressJson() {
        JSONObject json = null;
        try {
            long videoDuration = rewardContext.G.o();
            int playPosition = rewardContext.G.p();
            json = new JSONObject();
            json.put(StringDecoder.decode("", ""), videoDuration);
            json.put(StringDecoder.decode("", ""), playPosition);
        } catch (Throwable ignored) {
        }
        return json;
    }

    public void onRewardBarShow() {
        HashMap<String, Object> extra = new HashMap<>();

        boolean hasVb = false;
        if (rewardContext.V.p() && rewardContext.J != null) {
            extra.put(StringDecoder.decode("", ""), rewardContext.J.i());
            hasVb = true;
        }

        if (!TextUtils.isEmpty(rewardContext.c)) {
            extra.put(StringDecoder.decode("", ""), rewardContext.c);
        }

        // 内容视图的宽、高与透明度
        View content = rewardContext.V.findViewById(android.R.id.content);
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), content.getWidth());
            json.put(StringDecoder.decode("", ""), content.getHeight());
            json.put(StringDecoder.decode("", ""), content.getAlpha());
        } catch (Throwable ignored) {
        }
        extra.put(StringDecoder.decode("", ""), json.toString());

        rewardContext.y.set(true);
        com.bytedance.sdk.openadsdk.c.c_2.a(rewardContext.V, rewardContext.a, rewardContext.i, extra, rewardContext.e);

        if (rewardContext.V instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
            ((com.bytedance.sdk.openadsdk.core.video.c.b_2) rewardContext.V).r();
        }

        View adView = rewardContext.V.findViewById(android.R.id.content);
        com.bytedance.sdk.openadsdk.m.a.e_2.a(adView, rewardContext.a, hasVb ? rewardContext.J.i() : -1);
    }

    @SuppressLint("ClickableViewAccessibility")
    public com.bytedance.sdk.openadsdk.core.b.e_2 createTouchListener() {
        int adType = rewardContext.h ? 7 : 5;
        com.bytedance.sdk.openadsdk.core.b.e_2 listener = new com.bytedance.sdk.openadsdk.core.b.e_2(rewardContext.V, rewardContext.a, rewardContext.i, adType) {
            @Override
            public void a(View view, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> callback, int source, int extraData, int actionType, boolean asyncDeliver) {
                com.bytedance.sdk.component.utils.l_2.b(StringDecoder.decode("", ""), StringDecoder.decode("", "") + dx);
                if (rewardContext.a != null && rewardContext.a.aw() && view != null) {
                    Object adRegionTag = view.getTag(570425345);
                    if (adRegionTag instanceof String) {
                        a((String) adRegionTag);
                    }
                }
                HashMap<String, Object> clickTriggerExtraMap = new HashMap<>();
                if (rewardContext.v.get()) {
                    clickTriggerExtraMap.put(StringDecoder.decode("", ""), 2);
                } else if (q.i(rewardContext.a)) {
                    clickTriggerExtraMap.put(StringDecoder.decode("", ""), 3);
                } else {
                    clickTriggerExtraMap.put(StringDecoder.decode("", ""), 1);
                }
                a(clickTriggerExtraMap);
                rewardContext.V.onRewardBarClick(view);
                if (view.getId() == t_2.e(rewardContext.V, StringDecoder.decode("", "")) && q.i(rewardContext.a)) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (rewardContext.a.K() != null) {
                        map.put(StringDecoder.decode("", ""), rewardContext.a.K().j());
                    }
                    com.bytedance.sdk.openadsdk.c.c_2.f(rewardContext.V, rewardContext.a, rewardContext.i, StringDecoder.decode("", ""), map);
                }
                rewardContext.H.a(view, dx, dy, ux, uy, callback, source, extraData, actionType, new com.bytedance.sdk.openadsdk.component.reward.a.d_2.a_2() {
                    @Override
                    public void a(String eventType, JSONObject extra) {
                        sendEvent(eventType, extra);
                    }

                    @Override
                    public void a(View view1, float dx1, float dy1, float ux1, float uy1, SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> callback1, int source1, int extraData1, int actionType1) {
                        handleViewClick(view1, dx1, dy1, ux1, uy1, callback1, source1, extraData1, actionType1);
                    }
                });
                com.bytedance.sdk.openadsdk.m.a.e_2.a(rewardContext.a, 9);
            }
        };
        listener.a(rewardContext.V.findViewById(android.R.id.content));
        listener.b(rewardContext.V.findViewById(t_2.e(com.bytedance.sdk.openadsdk.core.n_2.a(), StringDecoder.decode("", ""))));
        if (!TextUtils.isEmpty(rewardContext.c)) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put(StringDecoder.decode("", ""), rewardContext.c);
            listener.a(extra);
        }
        if (rewardContext.H.c() != null) {
            listener.a(rewardContext.H.c());
        }
        rewardContext.I.a(listener);
        com.bytedance.sdk.openadsdk.core.b.b_2 nativeListener = new com.bytedance.sdk.openadsdk.core.b.b_2(rewardContext.V, rewardContext.a, rewardContext.i, rewardContext.h ? 7 : 5) {
            @Override
            public void a(View view, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> callback, boolean asyncDeliver) {
                try {
                    handleViewClick(view, dx, dy, ux, uy, callback, B, this.z, A);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                }
                com.bytedance.sdk.openadsdk.m.a.e_2.a(rewardContext.a, 9);
            }
        };
        listener.a(new com.bytedance.sdk.openadsdk.core.b.a_2.a_3() {
            @Override
            public long getVideoProgress() {
                return rewardContext.G.r();
            }
        });
        rewardContext.T.a(listener, listener, nativeListener, rewardContext.G);
        rewardContext.S.a(listener);
        rewardContext.S.a(rewardContext.a, rewardContext.i);
        return listener;
    }

    public void reportPlayEnd() {
        HashMap<String, Object> param = new HashMap<>();
        if (q.i(rewardContext.a)) {
            rewardContext.I.a(param);
        }
        Context applicationContext = rewardContext.V.getApplicationContext();
        com.bytedance.sdk.openadsdk.c.c_2.c(applicationContext, rewardContext.a, rewardContext.V.a, StringDecoder.decode("", ""), rewardContext.V.o() ? null : param);
    }

    public void reportPlayStart() {
        HashMap<String, Object> extra;
        boolean hasVb = !TextUtils.isEmpty(rewardContext.c);
        if (hasVb) {
            extra = new HashMap<>();
            extra.put(StringDecoder.decode("", ""), rewardContext.c);
            View content = rewardContext.V.findViewById(android.R.id.content);
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode("", ""), content.getWidth());
                json.put(StringDecoder.decode("", ""), content.getHeight());
                json.put(StringDecoder.decode("", ""), content.getAlpha());
            } catch (Throwable ignored) {
            }
            extra.put(StringDecoder.decode("", ""), json.toString());
        } else {
            extra = null;
        }
        if (rewardContext.y.get() && com.bytedance.sdk.openadsdk.core.model.m_2.c(rewardContext.a)) {
            return;
        }
        rewardContext.y.set(true);
        com.bytedance.sdk.openadsdk.c.c_2.a(rewardContext.V, rewardContext.a, rewardContext.i, extra, rewardContext.e);
        if (rewardContext.V instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
            ((com.bytedance.sdk.openadsdk.core.video.c.b_2) rewardContext.V).r();
        }
        View adView = rewardContext.V.findViewById(android.R.id.content);
        com.bytedance.sdk.openadsdk.m.a.e_2.a(adView, rewardContext.a, -1);
    }

    public void onPlayStateChanged(boolean isPlaying) {
        if (rewardContext == null) {
            return;
        }
        if (isPlaying && rewardContext.a.b) {
            rewardContext.a.b = false;
            long duration = SystemClock.elapsedRealtime() - rewardContext.a.d;
            com.bytedance.sdk.openadsdk.c.c_2.a(rewardContext.a, rewardContext.i, duration, rewardContext.a.c);
        }
    }

    public void reportPlayState(boolean isPlaying) {
        if (rewardContext == null) {
            return;
        }
        if (!isPlaying && rewardContext.y.get()) {
            String duration = "" + (SystemClock.elapsedRealtime() - rewardContext.t);
            com.bytedance.sdk.openadsdk.c.c_2.a(duration, rewardContext.a, rewardContext.V.a, rewardContext.G.a());
            rewardContext.t = 0L;
        } else {
            rewardContext.t = SystemClock.elapsedRealtime();
        }
        com.bytedance.sdk.openadsdk.m.a.e_2.a(rewardContext.a, isPlaying ? 4 : 8);
    }

    public void postViewReport(Map<String, Object> extra) {
        rewardContext.y.set(true);
        View view = rewardContext.V.findViewById(android.R.id.content);
        if (view == null) {
            // content 视图为空时回退到 decorView
            view = rewardContext.V.getWindow().getDecorView();
        }
        final View finalView = view;
        view.post(new Runnable() {
            @Override
            public void run() {
                // 只上报一次
                if (rewardContext.z.getAndSet(true)) {
                    return;
                }
                Map<String, Object> param = extra;
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode("", ""), finalView.getWidth());
                    json.put(StringDecoder.decode("", ""), finalView.getHeight());
                    json.put(StringDecoder.decode("", ""), finalView.getAlpha());
                    if (param == null) {
                        param = new HashMap<>();
                    }
                    param.put(StringDecoder.decode("", ""), json.toString());
                } catch (Throwable ignored) {
                }
                com.bytedance.sdk.openadsdk.c.c_2.a(rewardContext.V, rewardContext.a, rewardContext.i, param, rewardContext.e);
                if (rewardContext.V instanceof com.bytedance.sdk.openadsdk.core.video.c.b_2) {
                    ((com.bytedance.sdk.openadsdk.core.video.c.b_2) rewardContext.V).r();
                }
                boolean hasVb = rewardContext.J != null && extra != null && extra.containsKey(StringDecoder.decode("", ""));
                com.bytedance.sdk.openadsdk.m.a.e_2.a(rewardContext.V.findViewById(android.R.id.content), rewardContext.a, hasVb ? rewardContext.J.i() : -1);
            }
        });
    }

    public void reportAdEvent(boolean isPlaying) {
        if (rewardContext.a == null) {
            return;
        }
        int id = rewardContext.a.aY();
        String impressionId = rewardContext.a.bb();
        com.bytedance.sdk.openadsdk.i.a.b_2 reportEvent = com.bytedance.sdk.openadsdk.i.a.b_2.b().a(isPlaying ? 7 : 8).c(String.valueOf(id)).e(impressionId);
        reportEvent.b(rewardContext.Q.o()).f(rewardContext.Q.p());
        reportEvent.g(rewardContext.a.ac()).d(rewardContext.a.Y());
        com.bytedance.sdk.openadsdk.i.b_2.a().b(reportEvent);
    }

    private void reportRewardBarClick(View view, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> callback, int source, int extraData, int actionType) {
        if (!shouldReportClick() || rewardContext.a == null || view == null) {
            return;
        }
        TTBaseVideoActivity activity = rewardContext.V;
        int viewId = view.getId();
        boolean ab = viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""))
                || viewId == t_2.e(activity, StringDecoder.decode("", ""));
        if (!ab) {
            return;
        }
        HashMap<String, Object> extra = null;
        if (!TextUtils.isEmpty(rewardContext.c)) {
            extra = new HashMap<>();
            extra.put(StringDecoder.decode("", ""), rewardContext.c);
        }
        // 组装点击信息
        com.bytedance.sdk.openadsdk.core.model.h_2 info = new com.bytedance.sdk.openadsdk.core.model.h_2.a_2().f(dx).e(dy).d(ux).c(uy).b(System.currentTimeMillis()).a(0L).b(ab_2.a(rewardContext.T.l())).a(ab_2.a((View) null)).c(ab_2.c(rewardContext.T.l())).d(ab_2.c((View) null)).d(extraData).e(actionType).f(source).a(callback).b(com.bytedance.sdk.openadsdk.core.h_2.c().b() ? 1 : 2).c(ab_2.g(com.bytedance.sdk.openadsdk.core.n_2.a())).a(ab_2.e(com.bytedance.sdk.openadsdk.core.n_2.a())).b(ab_2.f(com.bytedance.sdk.openadsdk.core.n_2.a())).a();
        com.bytedance.sdk.openadsdk.c.c_2.a(activity, StringDecoder.decode("", ""), rewardContext.a, info, rewardContext.i, true, extra, -1);
    }

    private void handleViewClick(View view, float dx, float dy, float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> callback, int source, int extraData, int actionType) {
        if (view == null) {
            return;
        }
        TTBaseVideoActivity activity = rewardContext.V;
        if (view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", "")) || view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), null);
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", "")) || view.getId() == t_2.e(activity, StringDecoder.decode("", "")) || view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        } else if (view.getId() == t_2.e(activity, StringDecoder.decode("", "")) || view.getId() == t_2.e(activity, StringDecoder.decode("", ""))) {
            sendEvent(StringDecoder.decode("", ""), buildProgressJson());
        }
        reportRewardBarClick(view, dx, dy, ux, uy, callback, source, extraData, actionType);
    }

    private void sendEvent(String event, JSONObject extra) {
        com.bytedance.sdk.openadsdk.c.c_2.a(rewardContext.V, rewardContext.a, rewardContext.i, event, rewardContext.h ? extra : null);
    }
}
