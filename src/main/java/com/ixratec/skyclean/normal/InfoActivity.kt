/*
 * Info screen whose three views act as buttons. One starts an intent whose URI is a fixed prefix
 * followed by this app's package name, one opens the address held in AppState.token, and the icon
 * finishes the activity. onInitListeners fills the label with the installed version name, and it
 * keeps a built-in text if the package lookup fails.
 */
package com.ixratec.skyclean.normal

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.ixratec.skyclean.R
import app.binding.ConstraintBaseBinding
import app.cleaner.mainflow.BindingActivity
import app.state.AppState
import strings.decode
import app.network.ViewClickBinder.setClickListeners

class InfoActivity : BindingActivity<ConstraintBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_info

    override fun onInitData() {

        // The lambda receives the clicked view, which is matched against the three bound views.
        setClickListeners(binding.content, binding.link, binding.icon) {
            when (it) {
                binding.content -> {
                    try {
                        if (packageName != null) {
                            // The first attempt targets one fixed package through setPackage. If
                            // starting it throws, the catch starts a second intent built from the
                            // package name without setPackage, so any app able to handle it can
                            // open it.
                            startActivity(Intent(
                                decode(
                                    chars = "",
                                    ints = ""),
                                Uri.parse(
                                    decode(
                                        chars = "",
                                        ints = "") + packageName)).apply {
                                setPackage(decode(
                                    chars = "",
                                    ints = ""))
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        startActivity(Intent(
                            decode(
                                chars = "",
                                ints = ""),
                            Uri.parse(
                                decode(
                                    chars = "",
                                    ints = "") + packageName)).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    }
                }
                binding.link -> {
                    startActivity(Intent(decode(chars = "", ints = ""), Uri.parse(AppState.token)))
                }
                binding.icon -> {
                    finish()
                }
            }
        }
    }

    override fun onInitListeners() {
        binding.label.apply {
            // The label keeps this fallback text when the package lookup below throws.
            text = decode(
                chars = "",
                ints = "")
            try {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                val version = pInfo.versionName
                // String concatenation turns a null versionName into the text null.
                text = "" + version
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

}
