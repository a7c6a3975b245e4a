package com.ralvibex.consumer.ui.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts SearchRestaurantsFragment directly in the window's content area, with no layout of its own.
 */
public final class SearchRestaurantsActivity extends HiltSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new SearchRestaurantsFragment is added on each onCreate, including re-creation after a
        // configuration change.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SearchRestaurantsFragment()).commit();
    }

    /**
     * Takes no extras; the search state comes from the injected stores.
     */
    public static void start(Context from) {
        Intrinsics.checkNotNullParameter(from, "from");

        Intent intent = new Intent(from, SearchRestaurantsActivity.class);
        from.startActivity(intent);
    }
}
