/*
 * Keeps one pending deep link in static fields. handleUri parses the link's host into a tab and,
 * for restaurant or collection links, its first path segment into an id. The getDeepLink methods
 * later hand out each value once and clear it.
 */
package com.ralvibex.consumer.utils;

import android.net.Uri;

import com.ralvibex.consumer.ui.main.tabs.Tabs;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepLinkUtils {

        // Pending values are cleared once they are read by the getDeepLink methods.
        @Nullable
        private static Tabs pendingType;
        @Nullable
        private static String pendingRestaurantId;
        @Nullable
        private static String pendingCollectionId;

        private DeepLinkUtils() {
        }

        /**
         * Returns null when the path has no segments, so a link with only a host yields no id.
         */
        private static String firstPathSegment(Uri uri) {
                String segment;
                try {
                        segment = uri.getPathSegments().get(0);
                } catch (NullPointerException e) {
                        segment = null;
                } catch (IndexOutOfBoundsException e) {
                        segment = null;
                }

                return segment;
        }

        public static boolean handleUri(@Nullable Uri uri) {
                if (uri == null) {
                        return false;
                } else {
                        String host = uri.getHost();
                        if (host == null) {
                                return false;
                        }
                        // Every call replaces the pending tab, but only the matching id is
                        // written; the other id keeps any value from an earlier link.
                        pendingType = Tabs.getTabOrNull(host);
                        if (Tabs.RESTAURANTS == pendingType) {
                                pendingRestaurantId = firstPathSegment(uri);
                        } else if (Tabs.COLLECTIONS == pendingType) {
                                pendingCollectionId = firstPathSegment(uri);
                        }

                        // True only when the host names a known tab; an unknown host still clears
                        // the pending tab.
                        return pendingType != null;
                }
        }

        @Nullable
        public static String getDeepLinkCollectionId() {
                // Read-then-clear: a second call returns null until another link is handled.
                String id = pendingCollectionId;
                pendingCollectionId = null;
                return id;
        }

        @Nullable
        public static String getDeepLinkRestaurantId() {
                String id = pendingRestaurantId;
                pendingRestaurantId = null;
                return id;
        }

        @Nullable
        public static Tabs getDeepLinkTabTOSelect() {
                Tabs type = pendingType;
                pendingType = null;
                return type;
        }
}
