/*
 * Shows promo groups in a list, opens the promo screen for a tapped group, and adjusts the main
 * activity's toolbar and buttons. In onStart the fragment attaches itself to its presenter and
 * asks it to load groups. The presenter then calls showPromoGroups, which builds the adapter and
 * wires item clicks. If a deep-link collection id is waiting, showPromoGroups also opens the
 * matching group straight away. onStop detaches the view again. The presenter field has to be set
 * before onStart, for example through PromoListFieldInjector.
 */
package app.promo.list;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.DeepLinkState;
import app.analytics.MixpanelTracker;
import app.analytics.ObjectUtils;
import app.databinding.FragmentCollectionsListBinding;

import com.ralvibex.consumer.data.model.PromoGroup;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.promo.PromoActivity;
import com.ralvibex.consumer.ui.toolbars.MainToolbar;

import app.view.BasePresenter;

import java.util.List;
import java.util.Objects;

public final class PromoListFragment extends HiltFragment<FragmentCollectionsListBinding> implements PromoListView {

	/**
	 * Assigned from outside. onStart and onStop use it without a null check.
	 */
	public PromoListPresenter presenter;

	public static final class Companion {
		private Companion() {

		}
	}

	public static final Companion Companion = new Companion();

	// Opens the promo group whose id came in through a deep link, if any.
	private final void openSavedPromo(List list) {
		String collectionId = DeepLinkState.instance.takeCollectionId();
		if (collectionId == null) {
			return;
		}
		// Ids are compared with Objects.equals, so a group with a null id never matches the
		// non-null collection id.
		for (Object element : list) {
			PromoGroup promoGroup = (PromoGroup) element;
			if (Objects.equals(promoGroup.id(), collectionId)) {
				PromoActivity.Navigator navigator = PromoActivity.Companion;
				Context context = this.requireContext();
				navigator.open(context, promoGroup);
			}
		}
	}

	/**
	 * Static handler behind the click lambda. The position indexes into the same list that was
	 * given to the adapter, so the two must stay in step. The group's name passes through
	 * ObjectUtils.orEmptyString before it is tracked.
	 */
	private static final void onPromoItemClick(List promoGroups, PromoListFragment fragment, AdapterView parent, View view, int position, long id) {
		PromoGroup promoGroup = (PromoGroup) promoGroups.get(position);
		MixpanelTracker.INSTANCE.trackCollectionSelected(fragment.getContext(), ObjectUtils.orEmptyString(promoGroup.name()));
		PromoActivity.Navigator navigator = PromoActivity.Companion;
		Context context = fragment.requireContext();
		navigator.open(context, promoGroup);
	}

	@Override
	public void showPromoGroups(List promoGroups) {
		// Each call replaces the adapter and the click listener. An empty list therefore clears
		// the screen, which is what the presenter sends on a region change.
		CountryAdapter adapter = new CountryAdapter(promoGroups);
		((FragmentCollectionsListBinding) this.getBinding()).promoGroupsList.setNestedScrollingEnabled(true);
		((FragmentCollectionsListBinding) this.getBinding()).promoGroupsList.setAdapter(adapter);
		PromoListFragment fragment = this;
		((FragmentCollectionsListBinding) this.getBinding()).promoGroupsList.setOnItemClickListener((parent, view, position, id) -> onPromoItemClick(promoGroups, fragment, parent, view, position, id));
		// Runs after the adapter is set, so the deep-link id is matched against the list just
		// shown.
		this.openSavedPromo(promoGroups);
	}

	@Override
	protected FragmentCollectionsListBinding inflateBinding() {
		FragmentCollectionsListBinding binding = FragmentCollectionsListBinding.inflate(this.getLayoutInflater());
		return binding;
	}

	/**
	 * Does nothing unless the fragment is hosted by MainActivity and a toolbar is returned. In
	 * that case the search views are hidden, the search button is set VISIBLE (0) and the action
	 * button GONE (8).
	 */
	public final void configureToolbar() {
		MainToolbar toolbar = null;
		if (this.getActivity() instanceof MainActivity) {
			MainActivity activity = (MainActivity) this.getActivity();
			toolbar = activity.getToolbar();
		}

		if (toolbar != null) {
			toolbar.hideSearchViews();
			toolbar.getSearchButton().setVisibility(0);
			toolbar.getBtnAction().setVisibility(8);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this flag onCreateOptionsMenu is not called, and configureToolbar would never
		// run.
		this.setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		this.configureToolbar();
	}

	@Override
	public void onResume() {
		super.onResume();
		// MainActivity's buttons layout is set GONE (8) only while the user-visible hint is true.
		if (this.getUserVisibleHint()) {
			MainActivity activity = (MainActivity) this.getActivity();
			activity.getButtonsLayout().setVisibility(8);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// The view is attached before loading, so the result, which is posted later to the main
		// thread, finds it attached.
		this.presenter.attachView(this);
		this.presenter.loadPromoGroups();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the attachView call made in onStart.
		BasePresenter presenter = this.presenter;
		presenter.detachView();
	}
}
