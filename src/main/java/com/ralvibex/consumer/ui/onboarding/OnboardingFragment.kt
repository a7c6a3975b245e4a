/*
 * Shows a four-page onboarding slider with manual paging and routes the login, sign-up and skip
 * buttons into AccountActivity flows. onViewCreated builds the slider first and then wires the
 * buttons, so the binding is ready before initSlider touches it. Each slide's title and
 * description come from string arrays matched to the slide by page position. Login and skip also
 * record an event through MixpanelUtils.
 */
package com.ralvibex.consumer.ui.onboarding

import android.os.Bundle
import android.view.View
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.daimajia.slider.library.Tricks.ViewPagerEx
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.FragmentOnboardingBinding
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.base.EatFragment
import com.ralvibex.consumer.utils.MixpanelUtils

class OnboardingFragment : EatFragment<FragmentOnboardingBinding>() {

    override fun inflateLayout(): FragmentOnboardingBinding {
        return FragmentOnboardingBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSlider()

        binding.login.setOnClickListener { login() }
        binding.signup.setOnClickListener { signUp() }
        binding.skip.setOnClickListener { skip() }
    }

    /**
     * Auto-cycling is stopped, so the page changes only when the user swipes. Slides are added in
     * array order, so slider position i shows images[i].
     */
    private fun initSlider() {
        binding.imageSlider.setCustomIndicator(binding.imageIndicator)
        binding.imageSlider.stopAutoCycle()

        val images = intArrayOf(
            R.drawable.onboarding_1,
            R.drawable.onboarding_2,
            R.drawable.onboarding_3,
            R.drawable.onboarding_4,
        )

        // Both arrays are read once and captured by the listener below, which indexes them by page
        // position. They need at least as many entries as there are images: selecting the fourth
        // slide reads index 3 from each.
        val titles = requireContext().resources.getStringArray(R.array.onboarding_titles)
        val descriptions = requireContext().resources.getStringArray(R.array.onboarding_descriptions)

        for (i in 0 until images.size) {
            val imageRes = images[i]
            val sliderView = DefaultSliderView(context)
            sliderView.scaleType = BaseSliderView.ScaleType.CenterCrop
            sliderView.image(imageRes)
            binding.imageSlider.addSlider(sliderView)
        }

        binding.imageSlider.addOnPageChangeListener(object : ViewPagerEx.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.title.setText(titles[position])
                binding.description.setText(descriptions[position])
            }
        })
    }

    fun login() {
        // The login flow starts first, and the login location is recorded as ONBOARDING
        // afterwards.
        AccountActivity.startLogin(activity, 1)
        MixpanelUtils.setLoginLocation(MixpanelUtils.LocationValue.ONBOARDING)
    }

    fun signUp() {
        AccountActivity.startCreate(activity)
    }

    /**
     * The sign-up-later event is recorded before leaving for region selection. requireActivity
     * throws if the fragment is detached, while login and signUp pass the nullable activity
     * instead.
     */
    fun skip() {
        MixpanelUtils.onSingUpLater(context)
        AccountActivity.startRegionSelection(requireActivity())
    }

    companion object {

        fun newInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }
}
