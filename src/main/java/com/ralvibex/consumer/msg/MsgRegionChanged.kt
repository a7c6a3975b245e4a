/*
 * Immutable message holding one Region. The private constructor means instances come only from
 * create().
 */
package com.ralvibex.consumer.msg

import com.ralvibex.consumer.data.model.Region

class MsgRegionChanged private constructor(private val region: Region) {

    fun region(): Region {
        return region
    }

    companion object {
        @JvmStatic fun create(region: Region): MsgRegionChanged = MsgRegionChanged(region)
    }
}
