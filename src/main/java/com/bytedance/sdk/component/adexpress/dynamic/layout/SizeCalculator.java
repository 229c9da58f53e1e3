/*
 * Estimates a template widget's width and height in dp from its text, its dynamic type and a JSON
 * style string. computeSize branches on the dynamic type. Some types get a fixed size or zero, and
 * many build a display string, often a string resource joined with the text, and pass it to
 * measureSize. Any type not handled earlier falls through to an arithmetic estimate from font
 * size, letter spacing, line-height scale and maximum width. measureSize and measureTextSize read
 * the font size from the style JSON, measure a new TextView in pixels and convert the result to
 * dp. The static fallbackText, when non-empty, changes how one dynamic type is resolved.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ResourceUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 模板组件尺寸推算器 - 根据文本内容和类型计算组件的宽高
 */
public class SizeCalculator {

    /** 直接使用默认尺寸的 dynamicType */
    private static final Set<String> excludedTypes = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))));

    /**
     * Shared static state read by hasFallbackText, getFallbackText and computeSize; when non-empty
     * it takes the place of the display text's second token in resolveSize.
     */
    private static String fallbackText;

    /**
     * widgetType is the text to size and configString is the style JSON. isVertical, autoFill and
     * columnCount drive the multi-line estimate, targetSize and the context's count pick a format
     * string for one pair of types, and rowGap and overflowMode gate zero results. A branch
     * returns as soon as its type matches, so the order of the checks decides which rule applies.
     */
    public static DynamicSizeCalculator.SizeResult computeSize(String widgetType, String dynamicType,
                                                               String configString, boolean isVertical, boolean autoFill, int columnCount,
                                                               LayoutNode2 parentNode, double targetSize, int overflowMode,
                                                               double rowGap, String linkHtml, ExpressContext expressContext) {
        // Starts as the raw widget text; two types below prepend a resource string to it before
        // any later measurement uses it.
        String displayText = widgetType;
        String pipeId = expressContext.getUrl();
        int targetPipeCount = expressContext.getCount();
        // 开关打开且 overflowMode 不为 4 时，以下类型直接返回 (0, 0)
        if (AdExpressSettings.isEnabled() && overflowMode != 4 &&
                (TextUtils.equals(dynamicType, StringDecoder.decode("", "")) || TextUtils.equals(dynamicType, StringDecoder.decode("", "")) ||
                        TextUtils.equals(dynamicType, StringDecoder.decode("", "")) || TextUtils.equals(dynamicType, StringDecoder.decode("", "")))) {
            // This check runs before any parsing, so while the setting is on these four types are
            // sized only when overflowMode is 4.
            return new DynamicSizeCalculator.SizeResult(0, 0);
        }

        DynamicSizeCalculator.SizeResult sizeResult = new DynamicSizeCalculator.SizeResult();
        // Types matching the prefix or excludedTypes get a 10 x 10 square, except one type whose
        // config can supply its own side length.
        if (displayText.startsWith(StringDecoder.decode("", "")) || excludedTypes.contains(dynamicType)) {
            try {
                if (StringDecoder.decode("", "").equals(dynamicType)) {
                    JSONObject config = new JSONObject(configString);
                    // optDouble yields NaN when the field is absent, and that NaN becomes both
                    // width and height; invalid JSON instead throws, is swallowed, and the 10 x 10
                    // default below applies.
                    sizeResult.width = sizeResult.height = (float) config.optDouble(StringDecoder.decode("", ""));
                    return sizeResult;
                }
            } catch (Exception e) {
                // 忽略异常，使用默认尺寸
            }
            sizeResult.width = sizeResult.height = 10;
            return sizeResult;
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            // A fixed small size is used when the setting is on, or when the text lacks the marker
            // and there is no fallback; otherwise resolveSize decides between zero and a measured
            // size.
            if (AdExpressSettings.isEnabled() || ((TextUtils.isEmpty(displayText) ||
                    !displayText.contains(StringDecoder.decode("", ""))) && !hasFallbackText())) {
                // Width is 10 only when the text equals one decoded constant and 20 otherwise;
                // height starts at 10 and may be replaced below.
                sizeResult.width = StringDecoder.decode("", "").equals(displayText) ? 10 : 20;
                sizeResult.height = 10;
                // 开关打开时高度取配置的字号，必要时按文字测量
                if (AdExpressSettings.isEnabled()) {
                    String finalText = android.support.v4.media.session.b_2.b(dynamicType, displayText);
                    // parseNumberField returns 0 for a missing or non-numeric field, so the height
                    // can end up 0 here.
                    float textSize = (float) parseNumberField(configString);
                    if (finalText.contains(StringDecoder.decode("", ""))) {
                        // Width comes from measuring a constant string, but the height is forced
                        // to the configured font size rather than the measured height.
                        DynamicSizeCalculator.SizeResult sr = measureSize(StringDecoder.decode("", ""), configString);
                        sr.height = textSize;
                        return sr;
                    } else {
                        sizeResult.height = textSize;
                    }
                }
                return sizeResult;
            } else {
                if (hasFallbackText()) {
                    return resolveSize(sizeResult, displayText, configString, fallbackText);
                } else {
                    return resolveSize(sizeResult, displayText, configString, "");
                }
            }
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            displayText = ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")) + displayText;
        }
        if (StringDecoder.decode("", "").equals(dynamicType)) {
            displayText = ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")) + displayText;
        }
        if (StringDecoder.decode("", "").equals(dynamicType)) {
            int wordCount = 0;
            try {
                // Non-numeric text leaves the count at 0, so zero is formatted and measured
                // instead of failing.
                wordCount = Integer.parseInt(displayText);
            } catch (NumberFormatException e) {
            }
            // 开关打开且数值为负时返回 (0, 0)
            if (AdExpressSettings.isEnabled() && wordCount < 0) {
                return new DynamicSizeCalculator.SizeResult(0, 0);
            }
            // The count is formatted into a resource pattern and wrapped in two constants; the
            // measured size of that whole string is the result.
            String wordText = String.format(ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")), wordCount);
            return measureSize(StringDecoder.decode("", "") + wordText + StringDecoder.decode("", ""), configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            int downloadCount = 0;
            try {
                downloadCount = Integer.parseInt(displayText);
            } catch (NumberFormatException e) {
            }
            // 开关打开且数值为负时返回 (0, 0)
            if (AdExpressSettings.isEnabled() && downloadCount < 0) {
                return new DynamicSizeCalculator.SizeResult(0, 0);
            }
            // The DecimalFormat output is itself passed to String.format as the pattern, with the
            // count as an extra argument.
            String countText = String.format(new DecimalFormat(StringDecoder.decode("", "")).format(downloadCount), downloadCount);
            return measureSize(StringDecoder.decode("", "") + countText + StringDecoder.decode("", ""), configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            DynamicSizeCalculator.SizeResult ratingSize = measureSize(ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")),
                    configString);
            if (AdExpressSettings.isEnabled()) {
                // Makes the result square, using the measured text height as the side.
                ratingSize.width = ratingSize.height;
            }
            return ratingSize;
        } else if (StringDecoder.decode("", "").equals(dynamicType) || TextUtils.equals(StringDecoder.decode("", ""), dynamicType)) {
            if (com.bytedance.sdk.component.adexpress.utils.UrlUtils.isSpecialUrlAllowed(pipeId)) {
                // Rounds targetSize half up, e.g. 9.6 becomes 10. With a target of 12 and a count
                // of 5, the count is positive and below the target, diff is 7, which is under 10,
                // so the first pattern is measured.
                int targetCountInt = (int) (targetSize + 0.5);
                boolean specialUrl = targetPipeCount < targetCountInt && targetPipeCount > 0;
                if (specialUrl) {
                    int diff = targetCountInt - targetPipeCount;
                    if (diff < 10) {
                        String leftOnly = String.format(ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")),
                                StringDecoder.decode("", ""));
                        return measureSize(leftOnly, configString);
                    } else {
                        String joined = String.format(ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")),
                                StringDecoder.decode("", ""));
                        return measureSize(joined, configString);
                    }
                }
            }
            // When no special format applies, one of two constant strings is measured, chosen by
            // whether targetSize is below 10.
            if (targetSize < 10.0) {
                return measureSize(StringDecoder.decode("", ""), configString);
            } else {
                return measureSize(StringDecoder.decode("", ""), configString);
            }
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            return measureSize(StringDecoder.decode("", "") + ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")), configString);
        } else if (TextUtils.equals(StringDecoder.decode("", ""), dynamicType)) {
            String formatted = String.format(ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""));
            return measureSize(StringDecoder.decode("", "") + formatted, configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            DynamicSizeCalculator.SizeResult scaledSize = measureSize(StringDecoder.decode("", "")
                    + ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")), configString);
            if (AdExpressSettings.isEnabled()) {
                try {
                    double scale = new JSONObject(configString).optDouble(StringDecoder.decode("", ""));
                    // Scales the measured height by a config factor divided by 1.2, e.g. height 24
                    // with factor 1.5 gives 30. Invalid JSON is caught and leaves the height
                    // unscaled; width is then set equal to height.
                    scaledSize.height = (float) (scaledSize.height * scale / 1.2);
                } catch (Throwable e) {
                }
                scaledSize.width = scaledSize.height;
            }
            return scaledSize;
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            return measureSize(ResourceUtils.getString(AdExpressSettings.getContext(), StringDecoder.decode("", "")), configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            return measureSize(StringDecoder.decode("", ""), configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            // 开关打开且 rowGap 超出 [0, 5] 时返回 (0, 0)
            if (AdExpressSettings.isEnabled() && (rowGap < 0 || rowGap > 5)) {
                return new DynamicSizeCalculator.SizeResult(0, 0);
            }
            return measureSize(StringDecoder.decode("", ""), configString);
        } else if (TextUtils.equals(StringDecoder.decode("", ""), dynamicType)) {
            return measureSize(StringDecoder.decode("", ""), configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            return measureSize(StringDecoder.decode("", ""), configString);
        } else if (StringDecoder.decode("", "").equals(dynamicType)) {
            try {
                // Newlines become spaces and the text is measured as a single line; if that
                // throws, control falls through to the generic checks below.
                String textContent = displayText.replace('\n', ' ');
                return measureTextSize(textContent, configString, true);
            } catch (Exception e) {
            }
        }
        if (StringDecoder.decode("", "").equals(dynamicType) || StringDecoder.decode("", "").equals(dynamicType) ||
                StringDecoder.decode("", "").equals(dynamicType) || StringDecoder.decode("", "").equals(dynamicType) ||
                StringDecoder.decode("", "").equals(dynamicType) || StringDecoder.decode("", "").equals(dynamicType) ||
                StringDecoder.decode("", "").equals(dynamicType) || StringDecoder.decode("", "").equals(dynamicType) ||
                StringDecoder.decode("", "").equals(dynamicType) || StringDecoder.decode("", "").equals(dynamicType) ||
                TextUtils.equals(StringDecoder.decode("", ""), dynamicType) || TextUtils.equals(StringDecoder.decode("", ""), dynamicType)) {
            // These types are measured as their current display text with no extra wrapping.
            return measureSize(displayText, configString);
        }
        // Arithmetic estimate for every remaining type, using style fields instead of a real
        // TextView measurement.
        try {
            JSONObject config = new JSONObject(configString);
            int textLength = displayText.length();
            float fontSize = (float) config.optDouble(StringDecoder.decode("", ""));
            float letterSpacing = (float) config.optDouble(StringDecoder.decode("", ""));
            float lineHeightScale = (float) config.optDouble(StringDecoder.decode("", ""));
            float maxWidth = (float) config.optDouble(StringDecoder.decode("", ""));
            // 单行总宽度 = (字号 + 字间距) * 字符数 - 字间距
            float totalWidth = (fontSize + letterSpacing) * textLength - letterSpacing;
            // Logs the parsed style values and the computed single-line width.
            Logger2.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + letterSpacing + StringDecoder.decode("", "") + lineHeightScale + StringDecoder.decode("", "") + maxWidth + StringDecoder.decode("", "") + totalWidth);
            if (StringDecoder.decode("", "").equals(dynamicType)) {
                sizeResult.width = fontSize;
                sizeResult.height = fontSize;
                return sizeResult;
            } else if (StringDecoder.decode("", "").equals(dynamicType)) {
                // 开关打开时 rowGap 须在 [0, 5] 内且 overflowMode 为 4，否则返回 (0, 0)
                if (AdExpressSettings.isEnabled() && (rowGap < 0 || rowGap > 5 || overflowMode != 4)) {
                    return new DynamicSizeCalculator.SizeResult(0, 0);
                }
                DynamicSizeCalculator.SizeResult rowSize = measureSize(StringDecoder.decode("", ""), configString);
                // Height comes from measuring a constant; width is replaced by five times the font
                // size, e.g. 14 gives 70.
                rowSize.width = fontSize * 5;
                return rowSize;
            } else if (StringDecoder.decode("", "").equals(dynamicType)) {
                sizeResult.width = fontSize;
                sizeResult.height = fontSize;
                return sizeResult;
            }
            float measuredSize;
            if (isVertical) {
                // 多行：按换行后的行数计算高度
                int lineCount = (int) (totalWidth / maxWidth) + 1;

                // With autoFill the line count is capped at columnCount; height is fontSize *
                // lineHeightScale * lines * 1.2, e.g. 14 * 1.0 * 3 * 1.2 = 50.4.
                if (autoFill) {
                    if (lineCount < columnCount) {
                        measuredSize = (float) (fontSize * lineHeightScale * lineCount * 1.2);
                    } else {
                        // 行数不超过 columnCount
                        measuredSize = (float) (fontSize * lineHeightScale * columnCount * 1.2);
                    }
                } else {
                    measuredSize = (float) (fontSize * lineHeightScale * lineCount * 1.2);
                }

                // Multi-line blocks take the full configured maximum width regardless of text
                // length.
                sizeResult.width = maxWidth;
                sizeResult.height = measuredSize;
                return sizeResult;
            } else {
                // 单行：宽度不超过最大宽度
                measuredSize = (float) (fontSize * lineHeightScale * 1.2);
                // The negated comparison also picks the computed width when maxWidth is NaN from a
                // missing field, since any comparison with NaN is false.
                if (!(totalWidth > maxWidth)) {
                    maxWidth = totalWidth;
                }
                sizeResult.width = maxWidth;
                sizeResult.height = measuredSize;
            }
        } catch (JSONException e) {
            // Invalid style JSON returns sizeResult with whatever it held, without sizing.
            e.printStackTrace();
            return sizeResult;
        }
        return sizeResult;
    }
    /**
     * Reads one config field as a string and parses it as a double; invalid JSON, a missing field
     * or a non-numeric value all give 0.
     */
    public static double parseNumberField(String configStr) {
        double result;
        try {
            JSONObject configJson = new JSONObject(configStr);
            result = Double.parseDouble(configJson.optString(StringDecoder.decode("", "")));
        } catch (Throwable throwable) {
            result = 0;
        }
        return result;
    }
    /**
     * Builds a throwaway TextView from the shared context, sets its text size with the default
     * scaled-pixel unit, drops font padding and measures it. Any exception yields {0, 0}.
     */
    public static int[] measureText(String text, float textSize, boolean singleLine) {
        try {
            TextView textView = new TextView(AdExpressSettings.getContext());
            textView.setTextSize(textSize);
            textView.setText(text);
            textView.setIncludeFontPadding(false);
            if (singleLine) textView.setSingleLine();
            textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds 2 px to each measured dimension before returning width and height in pixels.
            return new int[]{textView.getMeasuredWidth() + 2, textView.getMeasuredHeight() + 2};
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    /**
     * 是否有回退文本
     */
    public static boolean hasFallbackText() {
        return !TextUtils.isEmpty(fallbackText);
    }

    /**
     * 按分隔符拆分后返回第二段，没有则返回空串
     */
    public static String extractSecondToken(String displayText) {
        if (TextUtils.isEmpty(displayText)) return "";
        // split treats the separator as a regular expression; for three tokens the middle one is
        // returned, and fewer than two tokens give an empty string.
        String[] parts = displayText.split(StringDecoder.decode("", ""));
        return parts != null && parts.length >= 2 ? parts[1] : "";
    }

    /**
     * 根据文本内容决定返回零尺寸还是测量尺寸
     */
    private static DynamicSizeCalculator.SizeResult resolveSize(DynamicSizeCalculator.SizeResult sizeResult, String displayText,
                                                                String configString, String fallback) {
        // Text containing the marker sizes to zero; otherwise the fallback, or the second token
        // when there is none, is measured, and an empty choice also gives zero.
        if (displayText.contains(StringDecoder.decode("", ""))) {
            sizeResult.width = sizeResult.height = 0;
        } else {
            String finalText = TextUtils.isEmpty(fallback) ? extractSecondToken(displayText) : fallback;
            if (!TextUtils.isEmpty(finalText)) {
                return measureSize(finalText, configString);
            } else {
                sizeResult.width = sizeResult.height = 0;
            }
        }
        return sizeResult;
    }

    /**
     * Multi-line variant of measureTextSize; most computeSize branches use this.
     */
    public static DynamicSizeCalculator.SizeResult measureSize(String displayText, String config) {
        return measureTextSize(displayText, config, false);
    }

    /**
     * Font size comes from parseNumberField, so a missing field measures at size 0. If
     * configString is not valid JSON the exception is caught and the untouched result is returned.
     */
    public static DynamicSizeCalculator.SizeResult measureTextSize(String displayText, String configString, boolean singleLine) {
        DynamicSizeCalculator.SizeResult sizeResult = new DynamicSizeCalculator.SizeResult();
        try {
            JSONObject config = new JSONObject(configString);
            float textSize = (float) parseNumberField(configString);
            int[] dp = measureDpSize(displayText, textSize, singleLine);
            sizeResult.width = dp[0];
            sizeResult.height = dp[1];
            // 该字段为 0 时高度置零
            if (config.optDouble(StringDecoder.decode("", ""), 1.0) == 0) {
                sizeResult.height = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizeResult;
    }

    /**
     * Converts the pixel measurement from measureText to dp with the shared context, width first
     * and height second.
     */
    public static int[] measureDpSize(String displayText, float fontSize, boolean singleLine) {
        int[] px = measureText(displayText, fontSize, singleLine);
        int[] dp = new int[2];
        dp[0] = DisplayUtils.pxToDp(AdExpressSettings.getContext(), px[0]);
        dp[1] = DisplayUtils.pxToDp(AdExpressSettings.getContext(), px[1]);
        return dp;
    }

    public static String getFallbackText() {
        return fallbackText;
    }

}
