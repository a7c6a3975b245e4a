/*
 * Builds a collapsible notice panel that shows a COVID response title and, depending on screen
 * type and region, a terms row that opens a link and a collection row that opens a promo screen.
 * Every constructor loads the two arrow icons and then calls init, which inflates the layout into
 * this view and wires the header button. setCovidInfo uses the binding, so it works only after
 * construction, and it only ever makes rows visible, never hides them.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.CovidResponse
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.databinding.WidgetCovidLayoutBinding
import com.ralvibex.consumer.ui.main.promo.PromoActivity

class CovidWidget : LinearLayout {

    /**
     * Shown while the content is collapsed; expandIcon is shown while it is open.
     */
    private val collapseIcon: Drawable
    private val expandIcon: Drawable

    /**
     * Assigned only in init, which every constructor calls, so later methods can use it.
     */
    private lateinit var binding: WidgetCovidLayoutBinding

    constructor(context: Context) : super(context) {
        collapseIcon = resources.getDrawable(R.drawable.ic_expand_more_black_24dp)

        expandIcon = resources.getDrawable(R.drawable.ic_expand_less_black_24dp)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        collapseIcon = resources.getDrawable(R.drawable.ic_expand_more_black_24dp)

        expandIcon = resources.getDrawable(R.drawable.ic_expand_less_black_24dp)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        collapseIcon = resources.getDrawable(R.drawable.ic_expand_more_black_24dp)

        expandIcon = resources.getDrawable(R.drawable.ic_expand_less_black_24dp)
        init(context)
    }


    private fun init(context: Context) {
        binding = WidgetCovidLayoutBinding.inflate(LayoutInflater.from(context), this)


        // Toggles the expandable section on each tap of the header button
        binding.expandButton.setOnClickListener {

            // Any state other than VISIBLE, GONE or INVISIBLE, counts as collapsed, so that tap
            // expands.
            if (binding.expandableContentContainer.visibility == View.VISIBLE) {
                collapse()
            } else {
                expand()
            }
        }
    }

    fun setCovidInfo(
        covidResponse: CovidResponse,
        type: Type,
        regionId: String?
    ) {

        binding.headerTextView.text = covidResponse.titleEn()

        // Because && binds tighter than ||, this reads as (PROFILE and "profile" listed) or
        // (LISTING and "listing" listed); with LISTING and screens ["profile"] the row stays as
        // the layout left it.
        if (type == Type.PROFILE && covidResponse.terms(regionId).screens().contains("profile")
            || type == Type.LISTING && covidResponse.terms(regionId).screens().contains("listing")
        ) {
            binding.termsCont.visibility = View.VISIBLE
            binding.termsText.text = covidResponse.terms(regionId).messageEn()

            binding.termsAction.setOnClickListener {

                // The action is read again from the response at tap time and opened as a URI with
                // ACTION_VIEW.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(covidResponse.terms(regionId).action())
                    )
                )
            }
        }

        if (type == Type.PROFILE && covidResponse.collection(regionId).screens().contains("profile")
            || type == Type.LISTING && covidResponse.collection(regionId).screens()
                .contains("listing")
        ) {
            binding.collectionCont.visibility = View.VISIBLE
            binding.collectionText.text = covidResponse.collection(regionId).messageEn()
            binding.collectionAction.setOnClickListener {

                val promoGroup = PromoGroup()
                // The collection action string is used as the promo group id.
                promoGroup.id(covidResponse.collection(regionId).action())

                PromoActivity.start(context, promoGroup)
            }
        }

        // The top divider is only turned on here; for PROFILE it keeps its layout visibility.
        if (type == Type.LISTING) {
            binding.topDivider.visibility = View.VISIBLE
        }
    }


    /**
     * Icon, content and divider change together so the arrow always matches the content's state.
     */
    private fun expand() {
        binding.expandImageView.setImageDrawable(expandIcon)
        binding.expandableContentContainer.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    private fun collapse() {
        binding.expandImageView.setImageDrawable(collapseIcon)
        binding.expandableContentContainer.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    enum class Type {
        LISTING, PROFILE
    }
}
