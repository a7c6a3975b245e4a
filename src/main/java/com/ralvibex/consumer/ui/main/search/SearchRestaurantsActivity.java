package com.ralvibex.consumer.ui.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlinjvm.DefaultConstructorMarker;
import kotlinjvm.Intrinsics;

/**
 * Hosts SearchFragment directly in the window's content area, with no layout of its own.
 */
public final class SearchRestaurantsActivity extends HiltSearchActivity {
    public static final Navigator Companion = new Navigator(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new SearchFragment is added on each onCreate, including re-creation after a
        // configuration change.
        P0().p().q(android.R.id.content, new SearchFragment()).i();
    }

    public static final class Navigator {
        public Navigator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no extras; the search state comes from the injected stores.
         */
        public final void start(Context from) {
            Intrinsics.f(from, "from");

            Intent intent = new Intent(from, SearchRestaurantsActivity.class);
            from.startActivity(intent);
        }

        private Navigator() {
        }
    }
}
