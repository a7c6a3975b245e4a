/*
 * Shows an about screen whose buttons open share, store, social and web destinations through
 * implicit intents. onViewCreated fills in the version label and wires each button to a private
 * open method. Most of these go through view(), which sends an ACTION_VIEW intent and ignores a
 * missing handler. Sharing goes through a ShareCompat chooser. The Instagram button first tries a
 * profile intent from InstagramUtils, then falls back to a plain browser link.
 */
package com.ralvibex.consumer.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.core.app.ShareCompat

import com.ralvibex.consumer.databinding.FragmentAboutBinding
import com.ralvibex.consumer.utils.FacebookUtils
import com.ralvibex.consumer.utils.InstagramUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<FragmentAboutBinding>() {

    /**
     * Inflated from the fragment's own layoutInflater with no parent container.
     */
    override fun inflateLayout(): FragmentAboutBinding {
        return FragmentAboutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns on options-menu callbacks so onCreateOptionsMenu is called; that override only
        // passes on to super.
        setHasOptionsMenu(true)

        // The version text is a fixed constant, not read from the installed package at runtime.
        binding.versionName.text = VERSION_NAME
        binding.btnShare.setOnClickListener {
            openShare()
        }
        binding.btnRate.setOnClickListener {
            openRateUs()
        }
        binding.btnFacebook.setOnClickListener {
            openFacebook()
        }
        binding.btnStory.setOnClickListener {
            openAboutUs()
        }
        binding.btnBlog.setOnClickListener {
            openBlog()
        }
        binding.btnInstagram.setOnClickListener {
            openInstagram()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun openShare() {
        // startChooser shows a system picker titled SHARE_TITLE every time, with SHARE_TEXT as the
        // plain-text body.
        ShareCompat.IntentBuilder.from(requireActivity())
                .setText(SHARE_TEXT)
                .setType("text/plain")
                .setChooserTitle(SHARE_TITLE)
                .startChooser()
    }

    private fun openRateUs() {
        view(MARKET_LINK)
    }

    private fun openFacebook() {
        // FacebookUtils turns the page id into a URL using the context, and the result is opened
        // like the other links.
        view(FacebookUtils.getFacebookPageURL(requireContext(), FACEBOOK_PAGE_ID))
    }

    private fun openAboutUs() {
        view(ABOUT_US_LINK)
    }

    private fun openBlog() {
        view(BLOG_LINK)
    }

    private fun openInstagram() {
        // Falls back to a plain browser link when no app can handle the profile intent
        try {
            // This link falls back to the browser; the other view() calls do nothing if
            // nothing handles the link.
            requireContext().startActivity(InstagramUtils.newInstagramProfileIntent(requireContext().packageManager, INSTAGRAM_LINK))
        } catch (e: ActivityNotFoundException) {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_LINK)))
        }
    }

    /**
     * The string is parsed as a Uri without checking its scheme, so market: and http(s) links both
     * come through here.
     */
    private fun view(link: String) {
        val url = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, url)
        try {
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open this link.
        }
    }

    companion object {

        const val TAG = "AboutFragment"
        const val VERSION_NAME = "Version 5.7.1 (5433)"
        const val INSTAGRAM_LINK = "https://www.instagram.com/sampleco/"
        /**
         * The market: scheme needs an app that handles it. If none is installed, view() catches
         * the ActivityNotFoundException and nothing opens.
         */
        const val MARKET_LINK = "market://details?id=com.ralvibex.consumer"
        const val FACEBOOK_PAGE_ID = "sampleco.page"
        const val ABOUT_US_LINK = "https://sampleco.example/about_us"
        const val BLOG_LINK = "http://blog.sampleco.example/"
        const val SHARE_TITLE = "Share with:"
        const val SHARE_TEXT = "Have you checked out Sampleco yet? It\'s an app to discover and reserve at the best restaurants. Download here: bit.do/getsampleco"
    }
}
