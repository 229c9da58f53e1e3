/*
 * Coroutine body that shows the currently loaded native ad in the result screen's container,
 * unless that container is already visible. invoke builds a fresh instance through create and runs
 * its body once, synchronously, with a success result, and the body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixratec.skyclean.clean

import app.ads.NativeAds
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.ixratec.skyclean.sky.at.clean.ResultActivity\$requestANative\$1\$1", f = "ResultActivity.kt", l = [], m = "invokeSuspend")
internal class AdShowCoroutine(
    val activity: ResultActivity,
    completion: Continuation<Unit>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows any failure passed in before it touches the views.
        result.getOrThrow()
        NativeAds.nativeAd?.let { ad ->
            val b = activity.binding
            // Skipping a container that is already visible keeps an ad on screen from being shown
            // a second time.
            if (b.nativeAdContainer.visibility != View.VISIBLE) {
                NativeAds.showInContainer(ad, activity, activity.binding)
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val adItem12Coroutine = AdShowCoroutine(activity, completion as Continuation<Unit>)
        return adItem12Coroutine
    }

    override fun invoke(scope: CoroutineScope?, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AdShowCoroutine).invokeSuspend(Result.success(Unit))
    }
}
