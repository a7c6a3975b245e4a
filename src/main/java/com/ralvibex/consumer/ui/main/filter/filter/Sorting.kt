/*
 * Lists the sort orders offered in the filter screen. Each one pairs a label, its toggle button id
 * and its request code string.
 */
package com.ralvibex.consumer.ui.main.filter.filter

import com.ralvibex.consumer.R
import kotlin.jvm.JvmStatic

enum class Sorting(val title: String, val btnId: Int, val requestCode: String) {

    MOBILE_SORT_PRIORITY("Popularity", R.id.btnMobileSortPriority, "mobile_sort_priority:desc"),
    NEAR_TO("Distance", R.id.btnNearTo, "near_to");

    companion object {
        /**
         * Any unknown button id falls back to popularity, the same value as defaultSorting.
         */
        @JvmStatic
        fun fromBtnId(btnId: Int): Sorting =
            when (btnId) {
                R.id.btnMobileSortPriority -> MOBILE_SORT_PRIORITY
                R.id.btnNearTo -> NEAR_TO
                else -> MOBILE_SORT_PRIORITY
            }

        fun defaultSorting(): Sorting = MOBILE_SORT_PRIORITY
    }
}
