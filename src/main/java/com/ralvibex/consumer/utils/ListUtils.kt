/*
 * Keeps lists free of repeats by adding an item only when contains finds no equal element, and
 * tests lists for being non-null and non-empty.
 */
package com.ralvibex.consumer.utils

object ListUtils {
    fun <T> addIfNotExist(list: MutableList<T>, item: T): Boolean {
        return !list.contains(item) && list.add(item)
    }

    @JvmStatic
    fun <T> addAllIfNotExist(to: MutableList<T>, from: List<T>) {
        from.forEach { addIfNotExist(to, it) }
    }

    @JvmStatic
    fun <T> notEmpty(list: List<T>?): Boolean {
        return ObjectUtils.nonNull(list) && !list!!.isEmpty()
    }
}
