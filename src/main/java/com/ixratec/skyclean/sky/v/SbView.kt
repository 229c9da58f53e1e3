/*
 * Draws a circular gauge: a dial disk with an inner disk, a fan of zone-coloured ticks with labels
 * on major ticks, an accent arc and needle turned by sweepAngle, a two-tone hub, and title and
 * value text near the bottom. onMeasure works out the centre, radii, stroke width and arcBounds,
 * and onDraw only reads them, so a measure pass must come before drawing because arcBounds is
 * lateinit. The class itself never requests a redraw when a field changes.
 */
package com.ixratec.skyclean.sky.v

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ic.StringTable

class SbView : View {

    var sweepAngle = 0f
    var dialStartAngle = 135f
    /**
     * Each tick index divisible by this is a major, labelled tick; it must not be 0, since Int % 0
     * throws in onDraw.
     */
    var majorTickInterval = 10
    var sweepRange = 150f
    /**
     * The label for tick index i is minValue + i, so with the default -50, index 10 shows -40.
     */
    var minValue = -50f
    var unitLabel = StringTable.decode("", "")
    /**
     * A tick index below zoneOneEnd gets zoneOneColor, up to and including zoneTwoEnd
     * zoneTwoColor, and above that zoneThreeColor; with 20 and 80, indexes 19, 20 and 81 fall in
     * zones one, two and three.
     */
    var zoneOneEnd = 20
    var zoneTwoEnd = 80
    var zoneOneColor = Color.parseColor(StringTable.decode("", ""))
    var zoneTwoColor = Color.parseColor(StringTable.decode("", ""))
    var zoneThreeColor = Color.parseColor(StringTable.decode("", ""))
    var majorTickLength = 16
    var minorTickLength = 8
    var majorStrokeWidth = 3f
    var minorStrokeWidth = 1f
    var sweepSpeed = 0f
    /**
     * Last tick index drawn, inclusive, so tickLimit + 1 ticks appear; a negative value draws
     * none.
     */
    var tickLimit = 0
    /**
     * Copied from dialStartAngle during construction, so changing dialStartAngle later moves the
     * ticks and needle but not the start of the arc.
     */
    var arcStart = dialStartAngle
    lateinit var arcBounds: RectF
    var arcPaint: Paint
    var tickRadius = 0
    var tickTextSize = 22f
    var tickPaint: Paint
    var tickFontMetrics: Paint.FontMetrics? = null
    /**
     * Degrees between neighbouring ticks; the rotations add up, so tickLimit 100 with tickAngle
     * 2.7 spreads the ticks over 270 degrees.
     */
    var tickAngle = 0f
    var strokeWidth = 0
    var centerX = 0
    var centerY = 0
    var radius = 0
    var zeroOffset = 0f
    var accentColor = Color.parseColor(StringTable.decode("", ""))
    var fillPaint = Paint(1)
    var dialColor = Color.parseColor(StringTable.decode("", ""))
    var dialRadius = 0
    var titleTextSize = 28f
    var titlePaint: Paint
    var titleFontMetrics: Paint.FontMetrics
    var titleText = StringTable.decode("", "")
    var titleColor = Color.parseColor(StringTable.decode("", ""))
    var valueTextSize = 52f
    var valuePaint: Paint
    var valueText = ""
    var valueFontMetrics: Paint.FontMetrics
    var hubRadius = 20
    var hubColor = Color.parseColor(StringTable.decode("", ""))
    var innerRadius = 0
    var needlePath = Path()
    var viewWidth = 0
    var viewHeight = 0

    constructor(
        context: Context?,
        attributeSet: AttributeSet
    ) : super(context, attributeSet)

    /**
     * Runs after the property initialisers above, so the paints pick up the default text sizes and
     * title colour; font metrics are read only here, so later size changes reach neither the
     * paints nor the metrics.
     */
    init {
        tickPaint = Paint()
        tickPaint.setAntiAlias(true)
        tickPaint.setTextSize(tickTextSize)
        tickPaint.textAlign = Paint.Align.CENTER
        tickFontMetrics = tickPaint.getFontMetrics()
        arcPaint = Paint(1)
        arcPaint.setAntiAlias(true)
        titlePaint = Paint()
        titlePaint.setAntiAlias(true)
        titlePaint.textAlign = Paint.Align.CENTER
        titlePaint.setFakeBoldText(true)
        titlePaint.setTextSize(titleTextSize)
        titlePaint.setColor(titleColor)
        titleFontMetrics = titlePaint.getFontMetrics()
        valuePaint = Paint()
        valuePaint.setAntiAlias(true)
        valuePaint.textAlign = Paint.Align.CENTER
        valuePaint.setFakeBoldText(true)
        valuePaint.setTextSize(valueTextSize)
        valueFontMetrics = valuePaint.getFontMetrics()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setColor(dialColor)
        fillPaint.setStrokeWidth(0.0f)
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            dialRadius.toFloat(),
            fillPaint
        )
        fillPaint.setColor(hubColor)
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            innerRadius.toFloat(),
            fillPaint
        )
        canvas.restore()
        // Ticks are drawn around the centre on a canvas turned to dialStartAngle; each is drawn
        // along the positive x axis, and the canvas is then turned by tickAngle for the next one.
        canvas.save()
        canvas.translate(centerX.toFloat(), centerY.toFloat())
        canvas.rotate(dialStartAngle)
        val limit: Int = tickLimit
        if (limit >= 0) {
            var tickDegree = 0
            while (true) {
                if (tickDegree < zoneOneEnd) {
                    tickPaint.setColor(zoneOneColor)
                } else if (tickDegree <= zoneTwoEnd) {
                    tickPaint.setColor(zoneTwoColor)
                } else {
                    tickPaint.setColor(zoneThreeColor)
                }
                if (tickDegree % majorTickInterval == 0) {
                    tickPaint.setStrokeWidth(majorStrokeWidth)
                    canvas.drawLine(
                        tickRadius.toFloat(),
                        0.0f,
                        (tickRadius - majorTickLength).toFloat(),
                        0.0f,
                        tickPaint
                    )
                    var tickValue: String = StringTable.decode("", "")
                    val label: String = java.lang.String.format(
                        tickValue,
                        minValue + tickDegree
                    )
                    canvas.save()
                    // Moves the label inward past the tick end and its stroke by half the label's
                    // width, so the label's centre sits just inside the major tick.
                    canvas.translate(
                        (tickRadius - majorTickLength.toFloat() - majorStrokeWidth.toFloat() - tickPaint.measureText(
                            label
                        ) / 2.0f).toInt().toFloat(), 0.0f
                    )
                    // Undoes the total rotation so far, dialStartAngle plus index times tickAngle,
                    // so the label text stays upright.
                    canvas.rotate(360 - dialStartAngle - tickDegree * tickAngle)
                    // This baseline centres the text vertically on the tick line: with top -20 and
                    // bottom 5 it is 12.5 - 5 = 7.5, truncated to 7.
                    tickValue =
                        (0 + ((tickFontMetrics!!.bottom - tickFontMetrics!!.top) / 2.0f + 0) - tickFontMetrics!!.bottom).toInt()
                            .toString()
                    canvas.drawText(
                        label,
                        0.0f,
                        tickValue.toFloat(),
                        tickPaint
                    )
                    canvas.restore()
                } else {
                    tickPaint.setStrokeWidth(minorStrokeWidth)
                    // A minor tick runs from tickRadius minus half the length difference to
                    // tickRadius minus minorTickLength; with 16 and 8 that is 4 to 8 pixels in.
                    canvas.drawLine(
                        (tickRadius - (majorTickLength - minorTickLength) / 2).toFloat(),
                        0.0f,
                        (tickRadius - minorTickLength).toFloat(),
                        0.0f,
                        tickPaint
                    )
                }
                canvas.rotate(tickAngle)
                if (tickDegree == limit) {
                    break
                }
                tickDegree++
            }
        }
        canvas.restore()
        canvas.save()
        arcPaint.setStyle(Paint.Style.STROKE)
        arcPaint.setColor(accentColor)
        arcPaint.setStrokeWidth(strokeWidth.toFloat())
        arcPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP))
        // The arc's stroke width equals the band between radius and innerRadius, and arcBounds is
        // inset by half a stroke, so the arc covers that band.
        canvas.drawArc(
            arcBounds,
            arcStart,
            sweepAngle,
            false,
            arcPaint
        )
        canvas.save()
        canvas.translate(centerX.toFloat(), centerY.toFloat())
        // Turned by dialStartAngle + sweepAngle, so the needle points at the arc's end while
        // arcStart still equals dialStartAngle.
        canvas.rotate(dialStartAngle + sweepAngle)
        tickPaint.setColor(accentColor)
        needlePath.reset()
        // A triangle with its tip at half the radius and a base of 2 * hubRadius across the
        // centre; it is filled because tickPaint keeps the default fill style.
        needlePath.moveTo((radius / 2).toFloat(), 0.0f)
        needlePath.lineTo(0.0f, (0 - hubRadius).toFloat())
        needlePath.lineTo(0.0f, (0 + hubRadius).toFloat())
        needlePath.close()
        canvas.drawPath(needlePath, tickPaint)
        canvas.restore()
        canvas.save()
        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setColor(accentColor)
        fillPaint.setStrokeWidth(0.0f)
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            hubRadius.toFloat(),
            fillPaint
        )
        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setColor(hubColor)
        fillPaint.setStrokeWidth(0.0f)
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            (hubRadius / 2).toFloat(),
            fillPaint
        )
        canvas.save()
        // The title sits 3 stroke widths above the dial's bottom edge: radius 200 gives
        // strokeWidth 10, placing it 170 below centerY.
        canvas.translate(
            centerX.toFloat(),
            (centerY + radius - strokeWidth * 3).toFloat()
        )
        canvas.drawText(
            titleText,
            0.0f,
            (0 + (titleFontMetrics.bottom - titleFontMetrics.top) / 2.0f - titleFontMetrics.bottom).toInt()
                .toFloat(),
            titlePaint
        )
        canvas.restore()
        canvas.save()
        canvas.translate(
            centerX.toFloat(),
            (centerY + radius - strokeWidth * 2 - (valueFontMetrics.bottom - valueFontMetrics.top)).toFloat()
        )
        val m: Int =
            (0 + (valueFontMetrics.bottom - valueFontMetrics.top) / 2.0f - valueFontMetrics.bottom).toInt()
        valuePaint.setColor(accentColor)
        canvas.drawText(valueText, 0.0f, m.toFloat(), valuePaint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Geometry is worked out only while viewWidth or viewHeight is still 0, so a later size
        // change keeps the first centre and radii.
        if (viewWidth == 0 || viewHeight == 0) {
            val minHeight: Int = getSuggestedMinimumHeight()
            val minWidth: Int = getSuggestedMinimumWidth()
            val wSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val wMode = View.MeasureSpec.getMode(widthMeasureSpec)
            // UNSPECIFIED uses the suggested minimum, AT_MOST the larger of the size and the
            // minimum, and EXACTLY the given size; the height below follows the same rule.
            viewWidth = if (wMode == View.MeasureSpec.UNSPECIFIED) {
                minWidth
            } else if (wMode == View.MeasureSpec.AT_MOST) {
                if (wSize < minWidth) minWidth else wSize
            } else {
                wSize
            }
            val hSize = View.MeasureSpec.getSize(heightMeasureSpec)
            val hMode = View.MeasureSpec.getMode(heightMeasureSpec)
            viewHeight = if (hMode == View.MeasureSpec.UNSPECIFIED) {
                minHeight
            } else if (hMode == View.MeasureSpec.AT_MOST) {
                if (hSize < minHeight) minHeight else hSize
            } else {
                hSize
            }
            centerX = viewWidth / 2
            centerY = viewHeight / 2
            // The shorter side sets the radius: 400 by 300 gives centre (200, 150), radius 150,
            // innerRadius 142, strokeWidth 8 and arcBounds from 4 to 296.
            val mDimen: Int = if (viewWidth > viewHeight) viewHeight else viewWidth
            radius = mDimen / 2
            dialRadius = radius
            innerRadius = (radius * 0.95f).toInt()
            strokeWidth = radius - innerRadius
            tickRadius = innerRadius
            arcBounds = RectF(
                (0 + strokeWidth / 2).toFloat(),
                (0 + strokeWidth / 2).toFloat(),
                (radius * 2 - strokeWidth / 2).toFloat(),
                (radius * 2 - strokeWidth / 2).toFloat()
            )
        }
    }

}
