/*
 * Value pairing a UiMode with a Region, built by create() into the AutoParcel-generated class that
 * backs mode() and region().
 */
package com.ralvibex.consumer.state

import auto.parcel.AutoParcel

import com.ralvibex.consumer.data.model.Region

@AutoParcel
abstract class RequestConfig {
    abstract fun mode() : UiMode
    abstract fun region() : Region

    companion object {
        fun create(mode: UiMode?, region: Region?): RequestConfig = AutoParcel_RequestConfig(mode, region)
    }

}
