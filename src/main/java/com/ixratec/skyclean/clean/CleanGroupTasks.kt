package com.ixratec.skyclean.clean

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body that moves a loaded banner into CleanGroupActivity's button bar (skyEye). */
class AttachBannerTask(
    private val activity: CleanGroupActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = skyEye(activity)
}

/** The coroutine body that deletes every selected file of CleanGroupActivity's list (skyClap). */
class CleanSelectedTask(
    private val activity: CleanGroupActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.skyClap(activity)
}
