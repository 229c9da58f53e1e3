package graphics.dashes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import keyframes.BaseKeyframeAnimation;
import keyframes.FloatKeyframeAnimation;
import keyframes.ShapeKeyframeAnimation;
import keyframes.ValueCallbackKeyframeAnimation;
import animatable.FloatData;
import animatable.ShapeData;
import shapes.TrimPath;
import utils.MiscUtils;
import utils.Utils;
import drawing.LottieDrawable;
import drawing.LottieProperty;
import drawing.Trace;
import paint.LottiePaint;
import layers.BaseLayer;
import keypath.KeyPath;
import callbacks.LottieValueCallback;
import strings.StringDecoder;

public abstract class DashedStrokeContent implements BaseKeyframeAnimation.AnimationListener, DrawingContent, KeyPathElement {
    public final LottieDrawable drawable;
    public final BaseLayer layer;

    public final ArrayList dashAnimations;
    public final FloatKeyframeAnimation dashOffsetAnimation;
    public final ShapeKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation widthAnimation;
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path pathBuffer = new Path();
    public final Path trimmedPath = new Path();
    public final RectF bounds = new RectF();
    public final ArrayList<PathGroup> pathGroups = new ArrayList<>();
    public final LottiePaint strokePaint = new LottiePaint(1);
    public final float[] dashPattern;
    public ValueCallbackKeyframeAnimation colorCallback;

    /** @noinspection unused */
    public static final class PathGroup {

        public final ArrayList<PathContent> paths;
        public final TrimPathContent trimPath;

        public PathGroup(TrimPathContent trimPath) {
            paths = new ArrayList<>();
            this.trimPath = trimPath;
        }
    }

    public DashedStrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit, ShapeData opacity, FloatData width, List<FloatData> dashes, FloatData dashOffset) {
        this.drawable = drawable;
        this.layer = layer;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(cap);
        strokePaint.setStrokeJoin(join);
        strokePaint.setStrokeMiter(miterLimit);
        opacityAnimation = (ShapeKeyframeAnimation)opacity.createAnimation();
        widthAnimation = (FloatKeyframeAnimation)width.createAnimation();
        if (dashOffset == null) {
            dashOffsetAnimation = null;
        } else {
            dashOffsetAnimation = (FloatKeyframeAnimation)dashOffset.createAnimation();
        }
        dashAnimations = new ArrayList<>(dashes.size());
        dashPattern = new float[dashes.size()];
        for (int i = 0; i < dashes.size(); i++) {
            dashAnimations.add(dashes.get(i).createAnimation());
        }
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashAnimations.size(); i++) {
            layer.addAnimation((BaseKeyframeAnimation)dashAnimations.get(i));
        }
        if (dashOffsetAnimation != null)
            layer.addAnimation(dashOffsetAnimation);
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (int i = 0; i < dashes.size(); i++)
            ((BaseKeyframeAnimation)dashAnimations.get(i)).addUpdateListener(this);
        if (dashOffsetAnimation != null)
            dashOffsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        PathGroup currentGroup = null;
        TrimPathContent trimPathBefore = null;
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trim = (TrimPathContent) content;
                if (trim.type == TrimPath.TrimType.INDIVIDUALLY) {
                    trimPathBefore = trim;
                }
            }
        }
        if (trimPathBefore != null) {
            trimPathBefore.addListener(this);
        }
        int size = contentsAfter.size();
        while (--size >= 0) {
            Content content = contentsAfter.get(size);
            if (content instanceof TrimPathContent) {
                TrimPathContent trim = (TrimPathContent) content;
                if (trim.type == TrimPath.TrimType.INDIVIDUALLY) {
                    if (currentGroup != null) {
                        pathGroups.add(currentGroup);
                    }
                    currentGroup = new PathGroup(trim);
                    trim.addListener(this);
                    continue;
                }
            }
            if (content instanceof PathContent) {
                if (currentGroup == null) {
                    currentGroup = new PathGroup(trimPathBefore);
                }
                currentGroup.paths.add((PathContent) content);
            }
        }
        if (currentGroup != null) {
            pathGroups.add(currentGroup);
        }
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback callback) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorCallback != null)
                layer.removeAnimation(colorCallback);
            if (callback == null) {
                colorCallback = null;
            } else {
                colorCallback = new ValueCallbackKeyframeAnimation(callback, null);
                colorCallback.addUpdateListener(this);
                layer.addAnimation(colorCallback);
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        StringDecoder.decode("", "");
        int depth = Trace.depth;
        pathBuffer.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);
            for (int j = 0; j < pathGroup.paths.size(); j++)
                pathBuffer.addPath(((PathContent)pathGroup.paths.get(j)).getPath(), parentMatrix);
        }
        pathBuffer.computeBounds(bounds, false);
        float width = widthAnimation.getFloatValue();
        bounds.set(bounds.left - width / 2.0F, bounds.top - width / 2.0F, bounds.right + width / 2.0F, bounds.bottom + width / 2.0F);
        outBounds.set(bounds);
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
        StringDecoder.decode("", "");
        Trace.endSection();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        StringDecoder.decode("", "");
        int depth = Trace.depth;
        float[] points = Utils.POINTS.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = 37394.73F;
        points[3] = 39575.234F;

        parentMatrix.mapPoints(points);
        // If the matrix maps both probe points onto one row or column, there is nothing to stroke.
        boolean convex = points[0] == points[2] || points[1] == points[3];
        if (convex) {
            StringDecoder.decode("", "");
            Trace.endSection();
        } else {
            float alphaPercent = (parentAlpha / 255.0F);
            int alpha = opacityAnimation.interpolate(opacityAnimation.getMinValue(), opacityAnimation.getMaxValue());
            float ratio = (alphaPercent * alpha) / 100.0F;
            ratio *= 255.0F;
            strokePaint.setAlpha(MiscUtils.toAlpha((int)ratio));
            float width = widthAnimation.getFloatValue();
            strokePaint.setStrokeWidth(Utils.scale(parentMatrix) * width);

            if (strokePaint.getStrokeWidth() <= 0.0F) {
                StringDecoder.decode("", "");
                Trace.endSection();
            } else {
                StringDecoder.decode("", "");
                if (dashAnimations.isEmpty()) {
                    StringDecoder.decode("", "");
                    Trace.endSection();
                } else {
                    float scale = Utils.scale(parentMatrix);
                    for (int i = 0; i < dashAnimations.size(); i++) {
                        dashPattern[i] = (Float) ((BaseKeyframeAnimation) dashAnimations.get(i)).getValue();
                        if (i % 2 == 0) {
                            if (dashPattern[i] < 1.0F)
                                dashPattern[i] = 1.0F;
                        } else if (dashPattern[i] < 0.1F) {
                            dashPattern[i] = 0.1F;
                        }
                        dashPattern[i] = dashPattern[i] * scale;
                    }
                    if (dashOffsetAnimation == null) {
                        ratio = 0.0F;
                    } else {
                        ratio = (Float) dashOffsetAnimation.getValue();
                        float dashOffset = ratio * scale;
                        ratio = dashOffset;
                    }
                    strokePaint.setPathEffect(new DashPathEffect(dashPattern, ratio));
                    StringDecoder.decode("", "");
                    Trace.endSection();
                }

                if (colorCallback != null)
                    strokePaint.setColorFilter((ColorFilter) colorCallback.getValue());
                for (int groupIndex = 0; groupIndex < pathGroups.size(); groupIndex++) {
                    PathGroup pathGroup = pathGroups.get(groupIndex);

                    if (pathGroup.trimPath != null) {
                        StringDecoder.decode("", "");
                        int trimDepth = Trace.depth;
                        if (pathGroup.trimPath == null) {
                            StringDecoder.decode("", "");
                            Trace.endSection();
                        } else {
                            pathBuffer.reset();
                            for (int i = pathGroup.paths.size() - 1; i >= 0; i--)
                                pathBuffer.addPath(((PathContent)pathGroup.paths.get(i)).getPath(), parentMatrix);
                            pathMeasure.setPath(pathBuffer, false);
                            float totalLength = pathMeasure.getLength();
                            while (pathMeasure.nextContour())
                                totalLength += pathMeasure.getLength();
                            float offsetLength = (Float) pathGroup.trimPath.offset.getValue() * totalLength / 360.0F;
                            float startLength = (Float) pathGroup.trimPath.start.getValue() * totalLength / 100.0F + offsetLength;
                            float endLength = (Float) pathGroup.trimPath.end.getValue() * totalLength / 100.0F + offsetLength;
                            float currentLength = 0.0F;
                            for (int i = pathGroup.paths.size() - 1; i >= 0; i--) {
                                trimmedPath.set(((PathContent)pathGroup.paths.get(i)).getPath());
                                trimmedPath.transform(parentMatrix);
                                pathMeasure.setPath(trimmedPath, false);
                                float length = pathMeasure.getLength();
                                if (endLength > totalLength && endLength - totalLength < currentLength + length && currentLength < endLength - totalLength) {
                                    float startValue;
                                    if (startLength > totalLength) {
                                        startValue = (startLength - totalLength) / length;
                                    } else {
                                        startValue = 0.0F;
                                    }
                                    float endValue = Math.min((endLength - totalLength) / length, 1.0F);
                                    Utils.applyTrimPath(trimmedPath, startValue, endValue, 0.0F);
                                    canvas.drawPath(trimmedPath, strokePaint);
                                } else if (!(currentLength + length < startLength) && !(currentLength > endLength)) {
                                    if (currentLength + length <= endLength && startLength < currentLength) {
                                        canvas.drawPath(trimmedPath, strokePaint);
                                    } else {
                                        float startValue;
                                        float endValue;
                                        if (startLength < currentLength) {
                                            startValue = 0.0F;
                                        } else {
                                            startValue = (startLength - currentLength) / length;
                                        }
                                        if (endLength > currentLength + length) {
                                            endValue = 1.0F;
                                        } else {
                                            endValue = (endLength - currentLength) / length;
                                        }
                                        Utils.applyTrimPath(trimmedPath, startValue, endValue, 0.0F);
                                        canvas.drawPath(trimmedPath, strokePaint);
                                    }
                                }
                                currentLength += length;
                            }

                            StringDecoder.decode("", "");
                            Trace.endSection();
                        }
                    } else {
                        StringDecoder.decode("", "");
                        int buildDepth = Trace.depth;
                        pathBuffer.reset();
                        for (int i = pathGroup.paths.size() - 1; i >= 0; i--)
                            pathBuffer.addPath(((PathContent)pathGroup.paths.get(i)).getPath(), parentMatrix);
                        StringDecoder.decode("", "");
                        Trace.endSection();

                        StringDecoder.decode("", "");
                        int drawDepth = Trace.depth;
                        canvas.drawPath(pathBuffer, strokePaint);
                        StringDecoder.decode("", "");
                        Trace.endSection();
                    }
                }
                StringDecoder.decode("", "");
                Trace.endSection();
            }
        }
    }

    @Override
    public final void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
