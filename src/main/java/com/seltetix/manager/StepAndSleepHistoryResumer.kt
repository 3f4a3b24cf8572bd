/*
 * Adapts a Continuation into a no-argument callback that resumes it with true at most once,
 * guarded by the shared flag.
 */
package com.seltetix.manager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class StepAndSleepHistoryResumer(
    private val resumed: Ref.BooleanRef,
    private val continuation: Continuation<Boolean>
    ) : () -> Unit {
    override fun invoke() {
        if (!resumed.element) {
            continuation.resume(true)
            resumed.element = true
        }
    }
}
