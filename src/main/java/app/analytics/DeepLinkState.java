package app.analytics;

import android.net.Uri;

import deeplink.DeepLinkType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepLinkState {

        @NotNull
        public static final DeepLinkState instance = new DeepLinkState();
        // Pending values are cleared once they are read by the take methods.
        @Nullable
        private static DeepLinkType pendingType;
        @Nullable
        private static String pendingRestaurantId;
        @Nullable
        private static String pendingCollectionId;

        private DeepLinkState() {
        }

        private final String firstPathSegment(Uri uri) {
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

        public final boolean handleUri(@Nullable Uri uri) {
                if (uri == null) {
                        return false;
                } else {
                        String host = uri.getHost();
                        Objects.requireNonNull(host);
                        pendingType = DeepLinkType.Companion.fromHost(host);
                        if (DeepLinkType.RESTAURANTS == pendingType) {
                                pendingRestaurantId = firstPathSegment(uri);
                        } else if (DeepLinkType.COLLECTIONS == pendingType) {
                                pendingCollectionId = firstPathSegment(uri);
                        }

                        return pendingType != null;
                }
        }

        @Nullable
        public final String takeCollectionId() {
                String id = pendingCollectionId;
                pendingCollectionId = null;
                return id;
        }

        @Nullable
        public final String takeRestaurantId() {
                String id = pendingRestaurantId;
                pendingRestaurantId = null;
                return id;
        }

        @Nullable
        public final DeepLinkType takeLinkType() {
                DeepLinkType type = pendingType;
                pendingType = null;
                return type;
        }
}
