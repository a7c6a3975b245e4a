/*
 * Runs the filter screen as the view half of FilterPresenter. In onViewCreated it wires the reset
 * and cancel buttons, attaches itself to the presenter and asks it to load filters. The presenter
 * answers through showFilters, which fills the section list, turns each filter-button click into a
 * save, and binds the deals checkbox to the shared FilterViewModel. Reset clears on-screen choices
 * and stored filters. Cancel and back close the host activity with a cancelled result. The
 * presenter field must be set before the view is created, and the fragment detaches in
 * onDestroyView.
 */
package app.filter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.analytics.MixpanelTracker;
import app.databinding.FilterByParamsBinding;
import app.filter.model.FilterSelection;
import app.filter.model.FilterViewModel;
import app.logging.Logger;
import app.view.BasePresenter;

import ec.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vd.e_2;
import vd.l_2;

public final class FilterFragment extends BaseBindingFragment<FilterByParamsBinding> implements FilterView {
    /**
     * Null until showFilters runs, so clearFilters does nothing while no sections have been shown.
     */
    private CountryAdapter adapter;
    /**
     * Assigned from outside by FilterPresenterInjector.setPresenter; the lifecycle methods read it
     * with no fallback.
     */
    public FilterPresenter presenter;
    /**
     * Holds the checkbox subscription so that a later showFilters can deal with the previous one
     * before storing a new one.
     */
    private l_2 subscription;

    /**
     * Copies the model's deals flag into the checkbox first, so the box starts from the model's
     * value. It then subscribes to the box's changes, writing each one back into the model, and
     * registers the new subscription with the presenter.
     */
    private final void bindSelectAllCheckbox(final FilterViewModel model) {
        ((FilterByParamsBinding) getBinding()).withDealsCheckBox.setChecked(model.isWithDealsChecked());
        // A previous subscription exists only when showFilters has already run on this fragment;
        // it is handled here before the field is overwritten below.
        l_2 subscription = this.subscription;
        if (subscription != null) {
            k_2.c(subscription);
            if (!subscription.c()) {
                l_2 subscription2 = this.subscription;
                k_2.c(subscription2);
                subscription2.g();
            }
        }
        e_2 observable = w9.c_2.a(((FilterByParamsBinding) getBinding()).withDealsCheckBox);
        // Adapts the checkbox stream to Kotlin's Function1: invoke casts each value to Boolean and
        // passes it on to the model setter.
        final class CheckedChangeHandler extends Lambda implements Function1 {
            CheckedChangeHandler() {
                super(1);
            }

            public final void accept(Boolean checked) {
                k_2.c(checked);
                model.setWithDealsChecked(checked);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        Function1 callback = new CheckedChangeHandler();
        // Values go to the handler above and errors go to logCheckboxError. The returned
        // subscription replaces the stored one.
        this.subscription = observable.M(o -> invokeFunction(callback, o), o -> logCheckboxError((Throwable) o));
        BasePresenter basePresenter = this.presenter;
        k_2.c(basePresenter);
        l_2 subscription3 = this.subscription;
        k_2.c(subscription3);
        // The same subscription is kept in the field and also given to the presenter.
        basePresenter.addSubscription(subscription3);
    }

    /**
     * Forwards one value to the Function1 and ignores its Unit result.
     */
    private static final void invokeFunction(Function1 interfaceCallback, Object obj) {
        k_2.f(interfaceCallback, "$tmp0");
        interfaceCallback.invoke(obj);
    }

    private static final void logCheckboxError(Throwable th) {
        Logger.d(th, "Checkbox error");
    }

    /**
     * Reset-button handler wired in onViewCreated.
     */
    private static final void onClearClick(FilterFragment filterFragment, View view) {
        k_2.f(filterFragment, "this$0");
        filterFragment.clearFilters();
    }

    /**
     * Cancel-button handler: closes with the cancelled result, the same as a back press.
     */
    private static final void onCloseClick(FilterFragment filterFragment, View view) {
        k_2.f(filterFragment, "this$0");
        filterFragment.finishWithResult(false);
    }

    /**
     * Clears the on-screen state first: adapter selections, then the checkbox. Only then does the
     * presenter reset the stored filters and the filter mode. The whole reset is skipped when
     * showFilters has not yet built the adapter.
     */
    private final void clearFilters() {
        CountryAdapter countryAdapter = this.adapter;
        if (countryAdapter != null) {
            k_2.c(countryAdapter);
            countryAdapter.clearSelections();
            ((FilterByParamsBinding) getBinding()).withDealsCheckBox.setChecked(false);
            FilterPresenter filterPresenter = this.presenter;
            k_2.c(filterPresenter);
            filterPresenter.resetFilters();
        }
    }

    /**
     * Runs the Function1 and casts its result, turning each filter-button event into a
     * FilterSelection.
     */
    private static final FilterSelection mapToViewModel(Function1 function1Callback, Object obj) {
        k_2.f(function1Callback, "$tmp0");
        return (FilterSelection) function1Callback.invoke(obj);
    }

    private static final void invokeConsumer(Function1 function1Callback, Object obj) {
        k_2.f(function1Callback, "$tmp0");
        function1Callback.invoke(obj);
    }

    /**
     * Builds a fresh adapter on every call, replacing any earlier one. It shares the same model
     * that the button and checkbox handlers use.
     */
    private final void setupAdapter(FilterViewModel model, List list) {
        this.adapter = new CountryAdapter(getActivity(), list, model);
        ((FilterByParamsBinding) getBinding()).filterList.setAdapter(this.adapter);
        ((FilterByParamsBinding) getBinding()).filterList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Returns true so the press counts as handled here, after the activity has been told to finish
     * with a cancelled result.
     */
    @Override
    public boolean onBackPressed() {
        finishWithResult(false);
        return true;
    }

    @Override
    protected FilterByParamsBinding inflateBinding() {
        FilterByParamsBinding binding = FilterByParamsBinding.inflate(getLayoutInflater());
        k_2.e(binding, "inflate(layoutInflater)");
        return binding;
    }

    /**
     * Sets Activity.RESULT_OK (-1) for true and RESULT_CANCELED (0) for false, then finishes the
     * host activity. saveFilters passes true; back and cancel pass false. requireActivity throws
     * if the fragment is not attached.
     */
    @Override
    public void finishWithResult(boolean z) {
        requireActivity().setResult(z ? -1 : 0);
        requireActivity().finish();
    }

    /**
     * Each filter-button event becomes model.buildSelection(). Each resulting selection records
     * analytics and calls presenter.saveFilters with the shared model, the one the adapter and
     * checkbox have been editing. The list and the checkbox are bound only after the button
     * pipeline is set up.
     */
    @Override
    public void showFilters(final FilterViewModel model, List list) {
        k_2.f(list, "paramObjects");
        e_2 observable = v9.a_2.a(((FilterByParamsBinding) getBinding()).filterButton);
        final class SelectionMapper extends Lambda implements Function1 {
            SelectionMapper() {
                super(1);
            }

            /**
             * Ignores the click value, which is a Void, and reads everything from the captured
             * model.
             */
            public final FilterSelection mapToViewModel(Void click) {
                k_2.c(model);
                return model.buildSelection();
            }

            @Override
            public Object invoke(Object value) {
                return mapToViewModel((Void) value);
            }
        }
        Function1 callback = new SelectionMapper();
        e_2 selections = observable.B(o -> mapToViewModel(callback, o));
        final class ApplyHandler extends Lambda implements Function1 {
            ApplyHandler() {
                super(1);
            }

            public final void accept(FilterSelection viewModel) {
                MixpanelTracker.INSTANCE.trackFilterApplied(FilterFragment.this.getContext());
                FilterPresenter filterPresenter = FilterFragment.this.presenter;
                k_2.c(filterPresenter);
                filterPresenter.saveFilters(model);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((FilterSelection) value);
                return Unit.INSTANCE;
            }
        }
        Function1 callback1 = new ApplyHandler();
        selections.L(o -> invokeConsumer(callback1, o));
        setupAdapter(model, list);
        bindSelectAllCheckbox(model);
    }

    /**
     * Detaches before the base class tears the view down. The presenter checks isViewAttached
     * before using the view, so results arriving later are dropped.
     */
    @Override
    public void onDestroyView() {
        BasePresenter basePresenter = this.presenter;
        k_2.c(basePresenter);
        basePresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Attaches to the presenter before calling loadFilters. The presenter reaches the view only
     * while one is attached, so loading first would lose the dialog dismissal and the filter
     * results.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        final FilterFragment fragment = this;
        ((FilterByParamsBinding) getBinding()).resetButton.setOnClickListener(o -> onClearClick(fragment, o));
        ((FilterByParamsBinding) getBinding()).cancelButton.setOnClickListener(o -> onCloseClick(fragment, o));
        BasePresenter basePresenter = this.presenter;
        k_2.c(basePresenter);
        basePresenter.attachView(this);
        FilterPresenter filterPresenter = this.presenter;
        k_2.c(filterPresenter);
        filterPresenter.loadFilters();
    }
}
