package app.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Cancels this scope's job; a scope without a job can't be cancelled. */
fun CoroutineScope.cancelCoroutineJob() = cancel()
