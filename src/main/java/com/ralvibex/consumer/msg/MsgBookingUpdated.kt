/*
 * Open AutoParcel-annotated class with no properties; create() returns the generated subclass.
 */
package com.ralvibex.consumer.msg

import auto.parcel.AutoParcel

@AutoParcel
open class MsgBookingUpdated {

    companion object {
        @JvmStatic fun create() : MsgBookingUpdated = AutoParcel_MsgBookingUpdated()
    }
}
