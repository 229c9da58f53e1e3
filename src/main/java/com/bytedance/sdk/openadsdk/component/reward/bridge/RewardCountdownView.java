/*
 * Builds and animates a small countdown panel for a reward ad. bind stores the ad, reads a
 * template number from the ad's template config JSON, inflates one of four layouts and wires an
 * action button that opens the ad's web page. startAnimation then plays that template's motion
 * plus a shared two-phase progress count, and cancelAnimations stops both animator sets. bind must
 * run before startAnimation, because the views and the templateType it switches on are only set
 * there. Callers should check isRendered and getView before attaching the panel.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.exoplayer2.e.f.h_2;
import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.image.ReportingCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one panel at a time: each bind that reaches an init method inflates a fresh rootView and
 * reassigns the child view fields for that template.
 */
public class RewardCountdownView {

    private AdModel adInfo;
    /**
     * Passed unchanged to TTWebsiteActivity.open when the action button is clicked.
     */
    private String webTag;
    /**
     * Read only by initTypeOne, where the value 1 lets the alternative title win over the default
     * title.
     */
    private int styleType;
    /**
     * Used for inflating layouts, resolving resource ids, converting dp to pixels and opening the
     * web activity.
     */
    private final Context context;

    /** 模版样式，1-4 对应不同布局，其它值不渲染 */
    private int templateType = 0;

    /** 根View */
    private View rootView;

    /** 子View交替摆动的容器 */
    private LinearLayout chainLayout;

    /** 图标 */
    public TTRoundRectImageView image;

    /** 标题 */
    public TextView title;

    /** 进度条 */
    public ProgressBar progressBar;

    /** 进度文本 */
    public TextView progressText;

    /** 内环View */
    private TwoSemicirclesView innerCircle;

    /** 外环View */
    private TwoSemicirclesView outerCircle;

    /** 点击打开网页的按钮 */
    private TextView actionButton;

    /** 是否渲染成功 */
    private boolean rendered = false;

    /** 摆动或旋转动画 */
    private AnimatorSet animatorSet;

    /** 进度动画 */
    private AnimatorSet progressAnimator;

    public RewardCountdownView(Context context) {
        this.context = context;
    }

    /**
     * Template 1 is the only layout that assigns title and progressBar. The other templates leave
     * progressBar unassigned, which startProgressAnimation checks for.
     */
    private void initTypeOne() {
        rootView =
                LayoutInflater.from(context)
                        .inflate(
                                ResourceUtils.getLayoutId(context, StringTable.StringDecoder.decode("", "")),
                                null,
                                false
                        );
        image = (TTRoundRectImageView) h_2.b("", "", context, rootView);
        title = (TextView) h_2.b("", "", context, rootView);
        progressBar = (ProgressBar) h_2.b("", "", context, rootView);
        progressText = (TextView) h_2.b("", "", context, rootView);
        actionButton = (TextView) h_2.b("", "", context, rootView);

        // styleType 为 1 且有备选标题时优先使用，否则使用默认标题，都没有则隐藏
        if (styleType == 1 && adInfo.getAltTitleInfo() != null && !TextUtils.isEmpty(adInfo.getAltTitleInfo().getTitle())) {
            title.setText(adInfo.getAltTitleInfo().getTitle());
        } else if (!TextUtils.isEmpty(adInfo.getTitle())) {
            title.setText(adInfo.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        // Needs adInfo already set, which bind ensures by storing it before dispatching here.
        loadImage();

        // The listener reads the adInfo and webTag fields at click time, so a later bind changes
        // what it opens.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(context, adInfo, webTag);
            }
        });
    }

    /**
     * Template 2 shows icon, progress text and action button, with no title or progress bar; its
     * icon gets the view animation from startImageAnimation.
     */
    private void initTypeTwo() {
        rootView =
                LayoutInflater.from(context)
                        .inflate(
                                ResourceUtils.getLayoutId(context, StringTable.StringDecoder.decode("", "")),
                                null,
                                false
                        );
        image = (TTRoundRectImageView) h_2.b("", "", context, rootView);
        progressText = (TextView) h_2.b("", "", context, rootView);
        actionButton = (TextView) h_2.b("", "", context, rootView);

        loadImage();

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(context, adInfo, webTag);
            }
        });
    }

    /**
     * Template 3 has no icon, so loadImage is not called; instead the children of chainLayout are
     * swung by startChainAnimation.
     */
    private void initTypeThree() {
        rootView =
                LayoutInflater.from(context)
                        .inflate(
                                ResourceUtils.getLayoutId(context, StringTable.StringDecoder.decode("", "")),
                                null,
                                false
                        );

        chainLayout = (LinearLayout) h_2.b("", "", context, rootView);
        progressText = (TextView) h_2.b("", "", context, rootView);
        actionButton = (TextView) h_2.b("", "", context, rootView);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(context, adInfo, webTag);
            }
        });
    }

    /**
     * Template 4 has two concentric rings, the inner with an 80 dp radius and the outer with 95
     * dp, each converted to pixels for the screen density. Each ring's second paint is fetched,
     * recolored and set back, and the outer one also gets a 6 pixel stroke width.
     */
    private void initTypeFour() {
        rootView =
                LayoutInflater.from(context)
                        .inflate(
                                ResourceUtils.getLayoutId(context, StringTable.StringDecoder.decode("", "")),
                                null,
                                false
                        );

        innerCircle = (TwoSemicirclesView) h_2.b("", "", context, rootView);
        innerCircle.setRadius(DisplayUtils.dpToPxFloat(context, 80.0F));
        Paint paintTwo = innerCircle.getPaintTwo();
        paintTwo.setColor(Color.parseColor(StringTable.StringDecoder.decode("", "")));
        innerCircle.setPaintTwo(paintTwo);

        outerCircle = (TwoSemicirclesView) h_2.b("", "", context, rootView);
        outerCircle.setRadius(DisplayUtils.dpToPxFloat(context, 95.0F));
        Paint paintTwoOuter = outerCircle.getPaintTwo();
        paintTwoOuter.setStrokeWidth(6);
        paintTwoOuter.setColor(Color.parseColor(StringTable.StringDecoder.decode("", "")));
        outerCircle.setPaintTwo(paintTwoOuter);

        progressText = (TextView) h_2.b("", "", context, rootView);
        actionButton = (TextView) h_2.b("", "", context, rootView);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(context, adInfo, webTag);
            }
        });
    }

    /** 图标动画 */
    private void startImageAnimation() {
        Animation imgAnim = AnimationUtils.loadAnimation(context,
                ResourceUtils.getAnimId(context, StringTable.StringDecoder.decode("", "")));
        image.setAnimation(imgAnim);
        startProgressAnimation();
    }

    /** 容器内子View交替摆动 */
    private void startChainAnimation() {
        // A new set is created even when chainLayout is null, so cancelAnimations has an object to
        // cancel, though in that case the set was never started.
        animatorSet = new AnimatorSet();
        if (chainLayout != null) {
            // Child 0 swings from -9 to 9 degrees; each swing lasts 300 ms and reverses forever,
            // so one full back-and-forth takes 600 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    chainLayout.getChildAt(0),
                    StringTable.StringDecoder.decode("", ""),
                    -9, 9
            ).setDuration(300);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet.Builder builder = animatorSet.play(animator);
            for (int i = 1; i < chainLayout.getChildCount(); i++) {
                // Odd children get degrees -9 and so run from 9 to -9, while even ones run -9 to 9
                // like child 0. With three children that gives -9 to 9, 9 to -9, -9 to 9, so
                // neighbours swing in opposite directions.
                float degrees = (i % 2 == 0) ? 9 : -9;
                ObjectAnimator childAnimator = ObjectAnimator.ofFloat(
                        chainLayout.getChildAt(i),
                        StringTable.StringDecoder.decode("", ""),
                        -degrees, degrees
                ).setDuration(300);
                childAnimator.setRepeatMode(ValueAnimator.REVERSE);
                childAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // with() ties each child animator to the first one, so all children start together
                // when the set starts.
                builder = builder.with(childAnimator);
            }
            animatorSet.start();
        }
        startProgressAnimation();
    }

    /** 内外环旋转 */
    private void startRotateAnimation() {
        // The inner ring turns once every 1500 ms at constant speed. The outer turns once every
        // 2500 ms with the default interpolator, so it speeds up and slows down within each turn.
        // Both restart from 0 degrees after each turn.
        animatorSet = new AnimatorSet();
        ObjectAnimator rotate1 = ObjectAnimator.ofFloat(
                innerCircle,
                StringTable.StringDecoder.decode("", ""),
                0f, 360f).setDuration(1500);
        rotate1.setInterpolator(new LinearInterpolator());
        rotate1.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator rotate2 = ObjectAnimator.ofFloat(
                outerCircle,
                StringTable.StringDecoder.decode("", ""),
                0f, 360f).setDuration(2500);
        rotate2.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.playTogether(rotate1, rotate2);
        animatorSet.start();

        startProgressAnimation();
    }

    private void loadImage() {
        // Hides the icon when there is no icon or its URL is empty, and also when starting the
        // request throws, so the layout shows no blank icon slot in these cases.
        if (adInfo.getIcon() == null || TextUtils.isEmpty(adInfo.getIcon().getUrl())) {
            image.setVisibility(View.GONE);
        } else {
            try {
                ImageLoader
                        .requestModel(adInfo.getIcon())
                        .into(ReportingCallback.create(adInfo, adInfo.getIcon().getUrl(),
                                new BitmapCallback(image)));
            } catch (Throwable ignored) {
                image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the target view weakly so a pending image load does not keep the view alive after the
     * panel is dropped; once the view is collected, both callbacks return without doing anything.
     */
    public static class BitmapCallback implements ImageLoadListener<Bitmap> {
        private final WeakReference<ImageView> viewRef;

        public BitmapCallback(ImageView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSuccess(ImageResponse<Bitmap> response) {
            final ImageView view = viewRef.get();
            if (view == null) {
                return;
            }
            try {
                // A missing response or bitmap is treated like a load failure and hides the icon.
                if (response == null || response.getResult() == null) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setImageBitmap(response.getResult());
                }
            } catch (Throwable ignored) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int i, String s, Throwable throwable) {
            final ImageView view = viewRef.get();
            if (view == null) {
                return;
            }
            view.setVisibility(View.GONE);
        }
    }

    /** 进度动画：先 1 → 80，再 81 → 99 */
    private void startProgressAnimation() {
        // 第一阶段：1 → 80
        ValueAnimator phaseOne = ValueAnimator.ofInt(1, 80);
        // Phase one climbs 79 steps in 2000 ms, about 40 per second. Phase two climbs 18 steps in
        // 3000 ms, about 6 per second, so the count visibly slows near the end. It stops at 99 and
        // never shows 100.
        phaseOne.setDuration(2000);
        // 开始缓慢，中间快速，结束再慢
        phaseOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // progressBar is null-checked because only template 1 assigns it; progressText is
                // assigned by every template and is used directly.
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                progressText.setText(String.valueOf(value));
            }
        });

        // 第二阶段：81 → 99
        ValueAnimator phaseTwo = ValueAnimator.ofInt(81, 99);
        phaseTwo.setDuration(3000);
        phaseTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                progressText.setText(String.valueOf(value));
            }
        });

        // 把两个动画串起来播放
        progressAnimator = new AnimatorSet();
        // before() starts phase two only after phase one ends, for 5000 ms in total; the set is
        // kept in a field so cancelAnimations can stop it.
        progressAnimator.play(phaseOne).before(phaseTwo);
        progressAnimator.start();

    }

    /**
     * adInfo is stored before validation, while webTag and styleType are stored only after the
     * config is parsed. rendered is set true before dispatch and reset to false when templateType
     * is outside 1 to 4 or when any step throws. An early return for an invalid or skipped ad
     * leaves rendered and rootView as they were.
     */
    public void bind(final AdModel adInfo,String webTag,int styleType) {
        try {
            this.adInfo = adInfo;
            if (!AdModel.isValid(this.adInfo)) return;
            if (AdUtils.shouldSkip(this.adInfo)) return;
            try {
                JSONObject obj = new JSONObject(this.adInfo.getTemplateConfig().getJson());
                // optInt yields 0 when the key is missing or not a number, which lands in the
                // default branch. If the JSON itself fails to parse, templateType keeps its
                // previous value.
                templateType = obj.optInt(StringTable.StringDecoder.decode("", ""), 0);
            } catch (JSONException ignored) {}
            this.webTag = webTag;
            this.styleType=styleType;
            rendered = true;
            switch (templateType) {
                case 1:
                    initTypeOne();
                    break;
                case 2:
                    initTypeTwo();
                    break;
                case 3:
                    initTypeThree();
                    break;
                case 4:
                    initTypeFour();
                    break;
                default:
                    rendered = false;
                    break;
            }
        } catch (Throwable e) {
            rendered = false;
        }
    }

    /** 停止动画 */
    public void cancelAnimations() {
        // The null checks let this run before startAnimation, or for templates 1 and 2, which
        // never create animatorSet. The icon's view animation from template 2 is not touched here.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public View getView() {
        // Null until a bind call reaches one of the four init methods.
        return rootView;
    }

    /** 启动动画 */
    public void startAnimation() {
        // Throwables are swallowed so animation errors do not reach the caller. A templateType
        // outside 1 to 4 starts nothing, not even the progress count.
        try {
            switch (this.templateType) {
                case 1:
                    startDefaultAnimation();
                    break;
                case 2:
                    startImageAnimation();
                    break;
                case 3:
                    startChainAnimation();
                    break;
                case 4:
                    startRotateAnimation();
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Template 1 has no extra motion; the progress count drives both its progress bar and its
     * text.
     */
    private void startDefaultAnimation(){
        startProgressAnimation();
    }

    public boolean isRendered() {
        // Reflects the last bind that got past the validity checks.
        return rendered;
    }
}
