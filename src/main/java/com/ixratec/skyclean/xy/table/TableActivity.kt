/*
 * Shows a dialog-style screen that either closes or sends the user on to another screen. Each time
 * it resumes, it picks one of five image-and-text sets at random, and only set 0 fills its
 * secondary text with used and total storage figures. Tapping the skip button just finishes the
 * activity. Tapping the clean icon draws a second, independent random number. Four of the five
 * outcomes put two entries into extras, copy them into a Bundle and start ControlActivity; the
 * other first checks for a connected network and otherwise shows a toast and opens MainActivity.
 * Every click path ends with finish().
 */
package com.ixratec.skyclean.xy.table

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import com.ixratec.skyclean.R
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.sky.control.ControlActivity
import app.analytics.EventTracker
import ic.StringDecoder
import app.binding.SkipDialogBaseBinding
import app.network.ViewClickBinder
import app.prefs.getUsedStorageGb
import app.prefs.getTotalStorageGb
import app.cleaner.mainflow.BindingActivity
import java.util.Random

class TableActivity : BindingActivity<SkipDialogBaseBinding>() {

    @SuppressLint("")
    override fun onInitListeners() {
        // Lets a touch outside the window finish the activity, a second way out besides the skip
        // button.
        setFinishOnTouchOutside(true)
        // Records one analytics event each time the listeners are set up, before any click
        // happens.
        EventTracker.get().track(StringDecoder.decode("", ""), null)
        // One lambda serves both views, and the when below matches the clicked view against each
        // binding property.
        ViewClickBinder.setClickListeners(binding.skipButton, binding.cleanIcon) {
            when (it) {
                binding.skipButton -> {
                    finish()
                }

                binding.cleanIcon -> {
                    // This draw is separate from the one in onResume, so the variant on screen
                    // does not decide the branch. nextInt(5) yields 0 to 4; for example, 1 leads
                    // to the network check and 3 leads to the plain ControlActivity launch.
                    when (Random().nextInt(5)) {
                        0 -> {
                            // Both puts go into the inherited extras map, so the launch carries
                            // these two entries along with any already in the map.
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            val map = extras
                            if (map.isNotEmpty()) {
                                val bundle = Bundle()
                                for ((key, value) in map) {
                                    // Each value is stored with putSerializable, so every entry in
                                    // extras must be Serializable or the Bundle cannot hold it.
                                    bundle.putSerializable(key, value)
                                }
                                // putExtras copies the bundle's entries into the intent, so later
                                // changes to extras do not alter this launch.
                                startActivity(Intent(this, ControlActivity::class.java).putExtras(bundle))
                            } else {
                                startActivity(Intent(this, ControlActivity::class.java))
                            }
                            // Finishing right after the launch takes this dialog off the back
                            // stack, so pressing Back in ControlActivity does not return here.
                            finish()
                        }

                        1 -> {
                            // With no active network, activeNetworkInfo is null and the safe call
                            // yields null. Since null == true is false, having no network goes to
                            // the else branch just as a disconnected one does.
                            if ((getSystemService(StringDecoder.decode("", "")) as ConnectivityManager).activeNetworkInfo?.isConnected == true) {
                                extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                val map = extras
                                if (map.isNotEmpty()) {
                                    val bundle = Bundle()
                                    for ((key, value) in map) {
                                        bundle.putSerializable(key, value)
                                    }
                                    startActivity(Intent(this, ControlActivity::class.java).putExtras(bundle))
                                } else {
                                    startActivity(Intent(this, ControlActivity::class.java))
                                }
                                finish()
                            } else {
                                // Without a connection, the user gets a short toast and is sent to
                                // MainActivity instead of ControlActivity.
                                Toast.makeText(
                                    this,
                                    StringDecoder.decode("", ""),
                                    Toast.LENGTH_SHORT
                                ).show()
                                startActivity(Intent(this, MainActivity::class.java))
                                finish()
                            }
                        }

                        // Same steps as case 0: two entries, a Bundle copy, the ControlActivity
                        // launch, then finish.
                        2 -> {
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            val map = extras
                            if (map.isNotEmpty()) {
                                val bundle = Bundle()
                                for ((key, value) in map) {
                                    bundle.putSerializable(key, value)
                                }
                                startActivity(Intent(this, ControlActivity::class.java).putExtras(bundle))
                            } else {
                                startActivity(Intent(this, ControlActivity::class.java))
                            }
                            finish()
                        }

                        // Same steps as case 0.
                        3 -> {
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            val map = extras
                            if (map.isNotEmpty()) {
                                val bundle = Bundle()
                                for ((key, value) in map) {
                                    bundle.putSerializable(key, value)
                                }
                                startActivity(Intent(this, ControlActivity::class.java).putExtras(bundle))
                            } else {
                                startActivity(Intent(this, ControlActivity::class.java))
                            }
                            finish()
                        }
                        // Same steps as case 0; only case 1 differs among the five outcomes.
                        4 -> {
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            extras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            val map = extras
                            if (map.isNotEmpty()) {
                                val bundle = Bundle()
                                for ((key, value) in map) {
                                    bundle.putSerializable(key, value)
                                }
                                startActivity(Intent(this, ControlActivity::class.java).putExtras(bundle))
                            } else {
                                startActivity(Intent(this, ControlActivity::class.java))
                            }
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The variant is picked here rather than once at creation, so every resume, including a return
     * from the background, can show a different set.
     */
    override fun onResume() {
        super.onResume()
        // Randomly picks one of five image and text variants
        when (Random().nextInt(5)) {
            0 -> {
                binding.background.setImageResource(R.mipmap.sky_table_a)
                binding.icon.setImageResource(R.mipmap.sky_table_ua)
                binding.cleanIcon.setImageResource(R.mipmap.sky_table_b)
                binding.primaryText.text = StringDecoder.decode("", "")
                // Only this variant builds its text from live values: the used size, a decoded
                // string, the total size and another decoded string, joined with + in that order.
                binding.secondaryText.text =
                    getUsedStorageGb(0.0f) + StringDecoder.decode("", "") + getTotalStorageGb() + StringDecoder.decode("", "")
            }

            // Variants 1 to 4 set both texts from fixed decoded strings and differ from each other
            // only in their images and wording.
            1 -> {
                binding.background.setImageResource(R.mipmap.sky_table_e)
                binding.icon.setImageResource(R.mipmap.sky_table_uc)
                binding.cleanIcon.setImageResource(R.mipmap.sky_table_f)
                binding.primaryText.text = StringDecoder.decode("", "")
                binding.secondaryText.text = StringDecoder.decode("", "")
            }

            2 -> {
                binding.background.setImageResource(R.mipmap.sky_table_c)
                binding.icon.setImageResource(R.mipmap.sky_table_ub)
                binding.cleanIcon.setImageResource(R.mipmap.sky_table_d)
                binding.primaryText.text = StringDecoder.decode("", "")
                binding.secondaryText.text = StringDecoder.decode("", "")
            }

            3 -> {
                binding.background.setImageResource(R.mipmap.sky_table_g)
                binding.icon.setImageResource(R.mipmap.sky_table_ud)
                binding.cleanIcon.setImageResource(R.mipmap.sky_table_h)
                binding.primaryText.text = StringDecoder.decode("", "")
                binding.secondaryText.text = StringDecoder.decode("", "")
            }

            4 -> {
                binding.background.setImageResource(R.mipmap.sky_table_i)
                binding.icon.setImageResource(R.mipmap.sky_table_ue)
                binding.cleanIcon.setImageResource(R.mipmap.sky_table_j)
                binding.primaryText.text = StringDecoder.decode("", "")
                binding.secondaryText.text = StringDecoder.decode("", "")
            }
        }

    }

    /**
     * Returns the layout resource for this screen, handed to the BindingActivity base through this
     * override.
     */
    override fun getLayoutId(): Int {
        return R.layout.nb_table_c_cup
    }
}
