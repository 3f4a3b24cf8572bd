package com.seltetix.utility

/**
 * LiveData content that is meant to be acted on once, even if the observer is attached again.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    /**
     * Only the first call gets the content; later calls return null, which a null content also
     * returns.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
