package com.seltetix.manager

open class SingletonHolder<out T: Any>(creator: () -> T) {

    private var creator: (() -> T)? = creator
    /**
     * Volatile so the unlocked first read sees the instance only once it is fully built.
     */
    @Volatile private var instance: T? = null

    // Double-checked locking; the creator is dropped once the instance exists.
    fun getInstance(): T =
        instance ?: synchronized(this) {
            instance ?: creator!!().also {
                instance = it
                creator = null
            }
        }
}
