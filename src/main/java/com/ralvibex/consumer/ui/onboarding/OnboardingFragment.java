/*
 * Presents the onboarding carousel and three entry actions. onViewCreated first builds the slider
 * from four drawables with a custom indicator and keeps the title and description text in step
 * with the current page, then wires the login, sign-up and skip buttons. Login and sign-up open
 * AccountActivity screens. Skip records a sign-up-later event with the analytics tracker and then
 * opens region selection.
 */
package com.ralvibex.consumer.ui.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daimajia.slider.library.Tricks.c_2;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.AccountActivity;

import app.analytics.MixpanelTracker;
import app.databinding.OnboardingFragmentBinding;
import ui.base.BaseBindingFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragment extends BaseBindingFragment<OnboardingFragmentBinding> {
    /**
     * Static holder for create, which returns a new fragment with no arguments.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final OnboardingFragment create() {
            return new OnboardingFragment();
        }
    }

    // Fills the slider with the onboarding images and updates title and description on page change
    private final void setupPager() {
        ((OnboardingFragmentBinding) getBinding()).imageSlider.setCustomIndicator(((OnboardingFragmentBinding) getBinding()).imageIndicator);
        ((OnboardingFragmentBinding) getBinding()).imageSlider.m();
        // The number of pages comes from this array. The titles and descriptions arrays are
        // indexed by the same positions, so each needs an entry for every page, four here; a
        // shorter array throws ArrayIndexOutOfBoundsException on the page that has no entry.
        final int[] imageResources = {R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3, R.drawable.onboarding_4};
        String[] titles = requireContext().getResources().getStringArray(R.array.onboarding_titles);
        Intrinsics.checkNotNullExpressionValue(titles, "requireContext().resourc\u2026.array.onboarding_titles)");
        String[] descriptions = requireContext().getResources().getStringArray(R.array.onboarding_descriptions);
        Intrinsics.checkNotNullExpressionValue(descriptions, "requireContext().resourc\u2026.onboarding_descriptions)");
        // Each drawable becomes its own slide view, and the views are added in array order.
        for (int imageRes : imageResources) {
            l2.a_2 customSlderView = new l2.b_2(getContext());
            customSlderView.k(l2.a_2.e_2.CenterCrop);
            customSlderView.g(imageRes);
            ((OnboardingFragmentBinding) getBinding()).imageSlider.d(customSlderView);
        }
        ((OnboardingFragmentBinding) getBinding()).imageSlider.c(new c_2.l_2() {
            @Override
            public void c(int position) {
                // The position passed in selects the title and description. setupPager sets no
                // text itself, so until this runs the initial texts come from the layout.
                super.c(position);
                ((OnboardingFragmentBinding) OnboardingFragment.this.getBinding()).title.setText(titles[position]);
                ((OnboardingFragmentBinding) OnboardingFragment.this.getBinding()).description.setText(descriptions[position]);
            }
        });
    }

    /**
     * Static bridges that receive the fragment explicitly; only the fragment is null-checked, and
     * the clicked view is ignored.
     */
    private static final void onLoginClick(OnboardingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openLogin();
    }

    private static final void onSignUpClick(OnboardingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openSignUp();
    }

    private static final void onSkipClick(OnboardingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.continueAsGuest();
    }

    @Override
    protected OnboardingFragmentBinding inflateBinding() {
        // Inflated with no parent, so the root gets no layout params from a container at this
        // point.
        OnboardingFragmentBinding onboardingFragmentBindingInflate = OnboardingFragmentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(onboardingFragmentBindingInflate, "inflate(layoutInflater)");
        return onboardingFragmentBindingInflate;
    }

    public final void openLogin() {
        // getActivity is passed as it is, so this call receives null if the fragment is detached.
        // The tracker's login location is set to ONBOARDING after the launch is requested.
        AccountActivity.launcher.startLogin(getActivity(), 1);
        MixpanelTracker.INSTANCE.setLoginLocation(MixpanelTracker.LocationValue.ONBOARDING);
    }

    public final void openSignUp() {
        AccountActivity.launcher.startCreate(getActivity());
    }

    public final void continueAsGuest() {
        // The sign-up-later event is tracked before navigation. Unlike the login and sign-up
        // paths, this path uses requireActivity, which throws IllegalStateException when the
        // fragment is not attached.
        MixpanelTracker.INSTANCE.trackSignUpLater(getContext());
        AccountActivity.AccountLauncher accountLauncher = AccountActivity.launcher;
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
        accountLauncher.startRegionSelection(fragmentActivityRequireActivity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The pager is set up before the buttons are wired, and all three listeners route through
        // the static helpers above.
        setupPager();
        final OnboardingFragment onboardingFragment = this;
        ((OnboardingFragmentBinding) getBinding()).login.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                OnboardingFragment.onLoginClick(onboardingFragment, v);
            }
        });
        ((OnboardingFragmentBinding) getBinding()).signup.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                OnboardingFragment.onSignUpClick(onboardingFragment, v);
            }
        });
        ((OnboardingFragmentBinding) getBinding()).skip.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                OnboardingFragment.onSkipClick(onboardingFragment, v);
            }
        });
    }
}
