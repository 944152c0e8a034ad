/*
 * Lazily builds a single instance from the first argument passed, using double-checked locking;
 * arguments from later calls are ignored.
 */
package com.renbevo.vooop.utils

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance
                ?: creator!!(arg).also { instance = it; creator = null }
        }

}
