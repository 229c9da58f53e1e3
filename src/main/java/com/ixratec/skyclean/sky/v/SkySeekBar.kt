package com.ixratec.skyclean.sky.v

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

// The launcher screen's progress bar: ZeroActivity moves its progress up to 100 while the start runs.
class SkySeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs)
