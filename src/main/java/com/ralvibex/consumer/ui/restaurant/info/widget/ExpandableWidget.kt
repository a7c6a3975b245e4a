/*
 * Shows a header with a toggle button above a content container whose height switches between
 * fully open (WRAP_CONTENT) and collapsed. The click listener picks the next state from the
 * container's current height, so the layout params themselves hold the open or closed state. The
 * expanded flag, set by setText, only chooses how tall the collapsed state is. Content comes from
 * setContent or setText, which both add child views to the same container, while the header icons,
 * text and start icon are set separately.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.WidgetExpandableLayoutBinding

/**
 * A widget consisted of a header and a body which is
 * collapsible by tapping the toggle button in the header. It
 * supports a start icon in the header.
 */
class ExpandableWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var binding: WidgetExpandableLayoutBinding? = null

    /**
     * Default toggle icons. setIconsAndTint replaces both, and the button image only changes at
     * the next call to applyCollapsedState or applyExpandedState.
     */
    private var expandIcon: Drawable = resources.getDrawable(R.drawable.ic_expand_more_black_24dp)
    private var collapseIcon: Drawable = resources.getDrawable(R.drawable.ic_expand_less_black_24dp)

    /**
     * Whether the text content is long enough to show a partially collapsed preview.
     */
    private var expanded = false

    init {
        initialize(context)
    }

    /**
     * The collapsed height depends on expanded. For text over 450 characters it is the
     * half-collapse dimension with the divider shown; otherwise it is 0 with the divider gone. The
     * flag is read only here, so a change takes effect at the next collapse.
     */
    private fun applyCollapsedState() {
        binding!!.expandImageView.setImageDrawable(expandIcon)

        val expandableContentContainerLayout = binding!!
                .expandableContentContainer
                .layoutParams as LayoutParams

        expandableContentContainerLayout.height =
                if (expanded) {
                    resources.getDimension(R.dimen.expandable_widget_half_collapse_height).toInt()
                } else 0

        binding!!.expandableContentContainer.layoutParams = expandableContentContainerLayout
        binding!!.expandableContentContainer.invalidate()

        binding!!.divider.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun applyExpandedState() {
        binding!!.expandImageView.setImageDrawable(collapseIcon)

        val expandableContentContainerLayout = binding!!
                .expandableContentContainer
                .layoutParams as LayoutParams

        expandableContentContainerLayout.height = LayoutParams.WRAP_CONTENT

        binding!!.expandableContentContainer.layoutParams = expandableContentContainerLayout
        binding!!.expandableContentContainer.invalidate()

        binding!!.divider.visibility = View.VISIBLE
    }

    private fun initialize(context: Context) {
        binding = WidgetExpandableLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Starts collapsed, and since expanded is still false at this point, the container height
        // is 0 and the divider is hidden.
        setContentVisibility(View.GONE)
        // Toggles between the collapsed and the expanded state
        binding!!.expandButton.setOnClickListener {
            val expandableContentContainerLayout = binding!!
                    .expandableContentContainer
                    .layoutParams as LayoutParams

            // Any height other than WRAP_CONTENT counts as collapsed, including the half-collapse
            // height, so a tap opens it fully.
            if (expandableContentContainerLayout.height == LayoutParams.WRAP_CONTENT) {
                applyCollapsedState()
            } else {
                applyExpandedState()
            }
        }
    }

    fun setIconsAndTint(collapseIconRes: Int,
                        expandIconRes: Int,
                        tintColorRes: Int) {

        collapseIcon = resources.getDrawable(collapseIconRes)
        expandIcon = resources.getDrawable(expandIconRes)

        collapseIcon.setTint(resources.getColor(tintColorRes))
        expandIcon.setTint(resources.getColor(tintColorRes))
    }

    fun setContent(content: View) {
        binding!!.expandableContentContainer.addView(content)
    }

    fun setContentVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) applyExpandedState()
        else applyCollapsedState()
    }

    fun setHeaderText(text: String?) {
        binding!!.headerTextView.text = text
    }

    fun setStartIcon(iconRes: Int) {
        binding!!.startImageView.setImageDrawable(resources.getDrawable(iconRes))
    }

    fun setText(text: String) {
        val textView = TextView(context)
        textView.ellipsize = TextUtils.TruncateAt.END

        textView.text = text
        textView.setTextColor(resources.getColor(R.color.dark_100))

        binding!!.expandableContentContainer.addView(textView)

        // For example, 500 characters sets expanded to true, so the next collapse leaves a preview
        // of the half-collapse height instead of hiding the text.
        expanded = text.length > 450
    }
}
