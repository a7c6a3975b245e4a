/*
 * Null tests as functions, for callers such as ListUtils.notEmpty.
 */
package com.ralvibex.consumer.utils

object ObjectUtils {
    @JvmStatic
    fun nonNull(`object`: Any?): Boolean {
        return `object` != null
    }

    fun isNull(`object`: Any?): Boolean {
        return `object` == null
    }
}
