/*
 * One shared instance, reached through getInstance, wraps a PublishSubject. Observers receive only
 * messages sent after they subscribe, and ofType filters them by class.
 */
package com.ralvibex.consumer.utils

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * App-wide event bus: messages sent here reach every current observer of their type.
 */
class RxBus private constructor() {

    /**
     * SerializedSubject lets send be called from several threads without overlapping onNext calls.
     */
    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    fun send(message: Any) {
        bus.onNext(message)
    }

    fun <T> observe(type: Class<T>): Observable<T> = bus.ofType(type)

    inline fun <reified T> observe(): Observable<T> = observe(T::class.java)

    companion object {
        private val INSTANCE = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = INSTANCE
    }
}
