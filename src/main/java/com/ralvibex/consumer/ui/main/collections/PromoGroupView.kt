/*
 * Contract through which the presenter hands the loaded promo groups to the screen.
 */
package com.ralvibex.consumer.ui.main.collections

import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.utils.mvp.MvpView

interface PromoGroupView : MvpView {
    fun onContentReady(promoGroups: List<PromoGroup>)
}
