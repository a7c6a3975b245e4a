/*
 * Shows a list of image URLs in a slider with its own toolbar. Factory.newInstance stores the URLs
 * under the "urls" argument key, onCreate reads them back, and onViewCreated passes them to
 * showImages once the binding exists, then wires the binding's toolbar into the host activity. The
 * host must pass both the InfoActivity and the BaseActivity casts, and the up/home item is
 * answered with a back press.
 */
package app.restaurant.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import databinding.ImageSliderBinding;

import com.ralvibex.consumer.ui.restaurant.InfoActivity;

import ec.g_2;
import ec.k_2;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;
import ui.base.BaseBindingFragment;

public final class ImageSliderFragment extends BaseBindingFragment<ImageSliderBinding> {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Filled from the "urls" argument in onCreate; getStringArrayList returns null if that
     * argument was never set.
     */
    private ArrayList imageUrls;

    @Override
    protected ImageSliderBinding createViewBinding() {
        ImageSliderBinding image = ImageSliderBinding.inflate(getLayoutInflater());
        k_2.e(image, "inflate(layoutInflater)");
        return image;
    }

    /**
     * Builds one slider page per URL, scaled CenterInside, adds each to the binding's slider, then
     * attaches the binding's indicator and moves to the first page. It uses the binding, so call
     * it no earlier than onViewCreated.
     */
    public final void showImages(List<String> rowImgUrl) {
        k_2.c(rowImgUrl);
        for (String url : rowImgUrl) {
            l2.a_2 sliderView = new l2.b_2(getContext());
            sliderView.h(url).k(l2.a_2.e_2.CenterInside);
            ((ImageSliderBinding) getBinding()).slider.d(sliderView);
        }
        ((ImageSliderBinding) getBinding()).slider.m();
        ((ImageSliderBinding) getBinding()).slider.setCustomIndicator(((ImageSliderBinding) getBinding()).indicator);
        ((ImageSliderBinding) getBinding()).slider.setCurrentPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment gets no onOptionsItemSelected calls, so the up arrow
        // would do nothing.
        setHasOptionsMenu(true);
        this.imageUrls = requireArguments().getStringArrayList("urls");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        k_2.f(item, "item");
        // Only the home item is handled here, and returning true consumes it after the back press;
        // every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        requireActivity().onBackPressed();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        showImages(this.imageUrls);
        // A host that is not an InfoActivity throws ClassCastException here. The toolbar goes to
        // j1, then the ActionBar from a1 gets s(true), t(true) and u(false).
        AppCompatActivity activity = (InfoActivity) getActivity();
        k_2.c(activity);
        activity.j1(((ImageSliderBinding) getBinding()).toolbar);
        AppCompatActivity upActivity = (InfoActivity) getActivity();
        k_2.c(upActivity);
        ActionBar upActionBar = upActivity.a1();
        k_2.c(upActionBar);
        upActionBar.s(true);
        AppCompatActivity homeActivity = (InfoActivity) getActivity();
        k_2.c(homeActivity);
        ActionBar homeActionBar = homeActivity.a1();
        k_2.c(homeActionBar);
        homeActionBar.t(true);
        AppCompatActivity titleActivity = (InfoActivity) getActivity();
        k_2.c(titleActivity);
        ActionBar titleActionBar = titleActivity.a1();
        k_2.c(titleActionBar);
        titleActionBar.u(false);
        // Top padding equal to the status bar height moves the toolbar content below the status
        // bar.
        View toolbar = ((ImageSliderBinding) getBinding()).toolbar;
        BaseActivity baseActivity = (BaseActivity) getActivity();
        k_2.c(baseActivity);
        toolbar.setPadding(0, baseActivity.getStatusBarHeight(), 0, 0);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(g_2 marker) {
            this();
        }

        public final ImageSliderFragment newInstance(ArrayList<String> rowImgUrls) {
            Bundle bundle = new Bundle();
            // Must match the key onCreate reads, or imageUrls ends up null.
            bundle.putStringArrayList("urls", rowImgUrls);
            ImageSliderFragment fragment = new ImageSliderFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
