/*
 * Shows one restaurant as a clickable carousel card. Factory.create stores the entity in the
 * arguments bundle as a Parceler wrapper under the key restaurant, and onCreate unwraps it into
 * the restaurant field. onCreateView inflates and keeps the view binding, and onViewCreated fills
 * the image and texts and makes the root view report clicks to the listener given to setListener.
 * The listener is kept only in a field, not in the arguments.
 */
package com.ralvibex.consumer.ui.map.multi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.data.model.MapViewEntity;

import app.util.RestaurantUtils;
import app.databinding.FragmentCarouselRestaurantBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

public final class RestaurantCardFragment extends Fragment {
    /**
     * Static holder for create; the marker argument of its public constructor is ignored and only
     * forwards to the private one.
     */
    public static final Factory factory = new Factory(null);
    private OnRestaurantClickListener listener;
    /**
     * Null until onCreateView runs; read it through getBinding, which throws instead of returning
     * null.
     */
    public FragmentCarouselRestaurantBinding binding;
    private MapViewEntity restaurant;

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final RestaurantCardFragment create(MapViewEntity restaurant) {
            Intrinsics.checkNotNullParameter(restaurant, "restaurant");
            RestaurantCardFragment fragment = new RestaurantCardFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("restaurant", Parcels.wrap(restaurant));
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public interface OnRestaurantClickListener {
        void onRestaurantClick(MapViewEntity mapViewEntity);
    }

    /**
     * Target of the root view's click listener. checkNotNull throws a NullPointerException if
     * setListener was never called, so whoever creates a card must set a listener before the card
     * can be tapped.
     */
    private static final void notifyListener(RestaurantCardFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnRestaurantClickListener onRestaurantClickListener = this$0.listener;
        Intrinsics.checkNotNull(onRestaurantClickListener);
        onRestaurantClickListener.onRestaurantClick(this$0.restaurant);
    }

    public final void setListener(OnRestaurantClickListener listener) {
        this.listener = listener;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // If there are no arguments or the wrapper is empty, restaurant stays null and bindContent
        // throws on its first access, so cards need to be created through Factory.create.
        if (arguments != null && Parcels.unwrap(arguments.getParcelable("restaurant")) != null) {
            this.restaurant = (MapViewEntity) Parcels.unwrap(arguments.getParcelable("restaurant"));
        }
    }

    // Shows the image, the name and a "cuisine · address" line
    public final void bindContent() {
        // With a null image URL no load starts and the image view keeps what the layout gives it;
        // otherwise the URL is passed through RestaurantUtils with the resources, and Glide loads
        // the result into the view.
        if (this.restaurant.imageUrl() != null) {
            Glide.with(requireContext()).load(RestaurantUtils.getListImageUrl(requireContext().getResources(), this.restaurant.imageUrl())).into(getBinding().imageView);
        }
        getBinding().nameText.setText(this.restaurant.name());
        TextView textView = getBinding().descriptionText;
        // A null cuisine or address prints as the text null, because String.format renders null
        // arguments that way.
        textView.setText(String.format("%s \u00b7 %s", this.restaurant.cuisine(), this.restaurant.address()));
    }

    public final FragmentCarouselRestaurantBinding getBinding() {
        FragmentCarouselRestaurantBinding fragmentCarouselRestaurantBinding = this.binding;
        if (fragmentCarouselRestaurantBinding != null) {
            return fragmentCarouselRestaurantBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(FragmentCarouselRestaurantBinding fragmentCarouselRestaurantBinding) {
        Intrinsics.checkNotNullParameter(fragmentCarouselRestaurantBinding, "<set-?>");
        this.binding = fragmentCarouselRestaurantBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentCarouselRestaurantBinding fragmentCarouselRestaurantBindingInflate = FragmentCarouselRestaurantBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentCarouselRestaurantBindingInflate, "inflate(inflater, container, false)");
        setBinding(fragmentCarouselRestaurantBindingInflate);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final RestaurantCardFragment restaurantCardFragment = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                RestaurantCardFragment.notifyListener(restaurantCardFragment, view2);
            }
        });
        // Runs after onCreateView has set the binding, which bindContent needs.
        bindContent();
    }
}
