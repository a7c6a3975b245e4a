package com.ralvibex.consumer.ui.main.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import collections.Lists;

import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.PromoGroup;

import app.databinding.PromoActivityBinding;

import kotlinjvm.DefaultConstructorMarker;
import kotlinjvm.Intrinsics;

import parcels.ParcelWrapper;

/**
 * Screen that shows one promo group's restaurants, with the group's name as title and its count
 * text as subtitle.
 */
public final class PromoActivity extends HiltPromoActivity {
    public static final Navigator Companion = new Navigator(null);
    public PromoActivityBinding binding;

    public static final class Navigator {
        public Navigator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The group travels as a parcel-wrapped extra under "promoGroup"; onCreate unwraps it with
         * the same key, so both sides must change together.
         */
        public final void start(Context from, PromoGroup promoGroup) {
            Intrinsics.f(from, "from");
            Intrinsics.f(promoGroup, "promoGroup");

            Intent intent = new Intent(from, PromoActivity.class);
            intent.putExtra("promoGroup", ParcelWrapper.c(promoGroup));

            from.startActivity(intent);
        }

        private Navigator() {
        }
    }

    /**
     * The binding is set in onCreate; reading it before then goes to Intrinsics.t instead of
     * returning a value.
     */
    public final PromoActivityBinding getBinding() {
        PromoActivityBinding promoActivityBinding = this.binding;
        if (promoActivityBinding != null) {
            return promoActivityBinding;
        }
        Intrinsics.t("binding");
        return null;
    }

    public final void setBinding(PromoActivityBinding p) {
        Intrinsics.f(p, "<set-?>");
        this.binding = p;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set before getBinding is used, because getBinding does
        // not return an unset binding.
        PromoActivityBinding inflate = PromoActivityBinding.inflate(getLayoutInflater());
        Intrinsics.e(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        // The toolbar is installed first so that a1 returns the action bar that the next steps
        // configure.
        j1(getBinding().toolbar);

        // The activity expects to be started through Navigator.start; without the "promoGroup"
        // extra, promoGroup.name() below is called on null.
        PromoGroup promoGroup = (PromoGroup) ParcelWrapper.a(getIntent().getParcelableExtra("promoGroup"));

        ActionBar actionBar = a1();
        Intrinsics.c(actionBar);
        actionBar.s(true);

        ActionBar actionBar2 = a1();
        Intrinsics.c(actionBar2);
        actionBar2.y(promoGroup.name());

        ActionBar actionBar3 = a1();
        Intrinsics.c(actionBar3);
        actionBar3.w(promoGroup.restaurantsCountText());

        Intrinsics.e(promoGroup, "promoGroup");
        showCollection(promoGroup);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.f(item, "item");
        // The toolbar's home button acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final void showCollection(PromoGroup promoGroup) {
        // The group is the only filter value here, and the other three filter fields are left
        // null.
        PromoFragment promoFragment = PromoFragment.Companion.newInstance(new FilterParams(null, null, null, Lists.b(promoGroup)));
        FragmentManager supportFragmentManager = P0();
        Intrinsics.e(supportFragmentManager, "supportFragmentManager");
        // Tagging the fragment "Collection" lets it be found by tag later.
        supportFragmentManager.p().r(com.ralvibex.consumer.R.id.container, promoFragment, "Collection").i();
    }
}
