/*
 * Contract the presenter drives: show the stored filter with the option groups, and close with a
 * result.
 */
package com.ralvibex.consumer.ui.main.filter

import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel
import com.ralvibex.consumer.utils.mvp.MvpView

interface FilterByParamsView : MvpView {

    fun showData(filterParams: FilterParamsViewModel?, paramObjects: List<PreferenceGroup>)

    fun closeFilter(isResultOk: Boolean)

}
