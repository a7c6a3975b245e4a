/*
 * Parcelable message holding one Restaurant. create() builds the AutoParcel-generated
 * implementation, and restaurant() reads the value back from it.
 */
package com.ralvibex.consumer.msg

import android.os.Parcelable

import auto.parcel.AutoParcel

import com.ralvibex.consumer.data.model.Restaurant

@AutoParcel
abstract class MsgOpenRestaurantInfo : Parcelable {
    abstract fun restaurant(): Restaurant

    companion object {
        @JvmStatic fun create(restaurant: Restaurant?): MsgOpenRestaurantInfo = AutoParcel_MsgOpenRestaurantInfo(restaurant)
    }
}
