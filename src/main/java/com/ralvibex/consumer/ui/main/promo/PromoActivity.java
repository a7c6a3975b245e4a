/*
 * Shows the restaurants of one PromoGroup. start packs the group into the intent with Parceler,
 * and onCreate unpacks it. onCreate then uses the group's name and restaurant-count text as the
 * toolbar title and subtitle. Finally it puts a restaurant list fragment, filtered to that group,
 * into the container view. The binding is created in onCreate and must not be read before that.
 */
package com.ralvibex.consumer.ui.main.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.ralvibex.consumer.data.model.PromoGroup;
import com.ralvibex.consumer.databinding.ActivityPromoBinding;
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

public final class PromoActivity extends HiltPromoActivity {
    public ActivityPromoBinding binding;

    /**
     * Both arguments must be non-null or checkNotNullParameter throws; the "promoGroup" key must
     * match the one onCreate reads.
     */
    public static void start(Context from, PromoGroup promoGroup) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(promoGroup, "promoGroup");

        Intent intent = new Intent(from, PromoActivity.class);
        intent.putExtra("promoGroup", Parcels.wrap(promoGroup));

        from.startActivity(intent);
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has set the binding, so
     * the return null is never reached.
     */
    public final ActivityPromoBinding getBinding() {
        ActivityPromoBinding promoActivityBinding = this.binding;
        if (promoActivityBinding != null) {
            return promoActivityBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ActivityPromoBinding p) {
        Intrinsics.checkNotNullParameter(p, "<set-?>");
        this.binding = p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before setContentView because getBinding throws until setBinding
        // has run.
        ActivityPromoBinding inflate = ActivityPromoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        // The toolbar is installed first so that getSupportActionBar returns the action bar that the
        // next steps configure.
        setSupportActionBar(getBinding().toolbar);

        // The activity expects to be started through start; without the "promoGroup"
        // extra, promoGroup.name() below is called on null.
        PromoGroup promoGroup = (PromoGroup) Parcels.unwrap(getIntent().getParcelableExtra("promoGroup"));

        ActionBar actionBar = getSupportActionBar();
        // Throws if no support action bar exists; the toolbar installed above is what supplies it.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(promoGroup.name());

        actionBar.setSubtitle(promoGroup.restaurantsCountText());

        Intrinsics.checkNotNullExpressionValue(promoGroup, "promoGroup");
        showCollection(promoGroup);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow enabled in onCreate, so tapping it behaves like the
        // back button, and the event is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final void showCollection(PromoGroup promoGroup) {
        // The FilterParams carries the group as a one-element list, with its other three arguments
        // null, so the fragment lists only this promo's restaurants.
        PromoPromoRestaurantListFragment promoFragment = PromoPromoRestaurantListFragment.Companion.newInstance(new FilterParams(null, null, null, CollectionsKt.listOf(promoGroup)));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // replace swaps out any fragment already in the container, and the fragment is tagged
        // "Collection" so it can be looked up later.
        supportFragmentManager.beginTransaction().replace(com.ralvibex.consumer.R.id.container, promoFragment, "Collection").commit();
    }
}
