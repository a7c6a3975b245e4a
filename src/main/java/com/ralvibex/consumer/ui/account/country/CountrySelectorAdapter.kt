/*
 * Builds a sticky-header country list: at construction it loads all countries, optionally filters
 * them by a query, and groups consecutive countries sharing a first letter into sections with a
 * one-letter title each. The SectioningAdapter overrides read mDataSet and mSectionTitles by the
 * same section index, so the two lists must stay in step, one title per group. Rows show the name
 * with its code and a flag fetched by Glide. A tap is forwarded to the listener given through
 * setListener.
 */
package com.ralvibex.consumer.ui.account.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Country
import java.util.Locale
import org.zakariya.stickyheaders.SectioningAdapter

class CountrySelectorAdapter(var mContext: Context?, query: String?) : SectioningAdapter() {

  /**
   * The outer list holds sections and each inner list holds the countries of one section; it stays
   * null until the init block runs.
   */
  var mDataSet: ArrayList<ArrayList<Country>>? = null
  var mSectionTitles: ArrayList<String>? = null
  var mListener: CountrySelectorAdapterInterface? = null
  var countries: ArrayList<Country>? = null

  interface CountrySelectorAdapterInterface {
    fun onCountryClick(country: Country)
  }

  fun setListener(listener: CountrySelectorAdapterInterface?) {
    mListener = listener
  }

  // Groups the countries into sections by first letter, keeping only those matching the query
  fun initializeDataSet(context: Context?, query: String?) {
    countries = Country.countries(context)
    mDataSet = ArrayList()
    mSectionTitles = ArrayList()
    var subcountries = ArrayList<Country>()
    val countryImgs = ArrayList<String>()
    var previousName = ""
    var previousInitial = ""
    // Sections follow input order, so a letter forms a single section only if its countries are
    // adjacent, and a name equal to the last kept one is dropped. With Albania, Algeria, Belgium
    // and no query, the result is [[Albania, Algeria], [Belgium]] with titles [A, B]. With query
    // "bel", both A names are skipped and the result is [[Belgium]] with title [B]. An empty query
    // matches every name.
    for (country in countries ?: listOf()) {
      if (country.name.isNotEmpty() && country.name != previousName && country.name.substring(0, 1)
          .lowercase(Locale.getDefault()) != previousInitial
      ) {
        // The filter compares the query against the lowercased name, so a query with capitals
        // matches nothing; a filtered-out country updates neither previousName nor previousInitial.
        if (query != null && !country.name.lowercase(Locale.getDefault()).contains(query)) continue
        // A finished group is stored only when the next one begins, while its title was added when
        // it began, which keeps groups and titles aligned.
        if (subcountries.size > 0) mDataSet!!.add(subcountries)
        subcountries = ArrayList<Country>()
        subcountries.add(country)
        countryImgs.add("http://www.geognos.com/api/en/countries/flag/" + country.iso.uppercase(Locale.getDefault())
          .toString() + ".png",)
        previousName = country.name
        previousInitial = country.name.substring(0, 1).lowercase(Locale.getDefault())
        mSectionTitles!!.add(country.name.substring(0, 1).uppercase(Locale.getDefault()))
      } else if (country.name.isNotEmpty() && country.name != previousName && country.name
          .substring(0, 1)
          .lowercase(Locale.getDefault()) == previousInitial
      ) {
        if (query != null && !country.name.lowercase(Locale.getDefault()).contains(query)) continue
        subcountries.add(country)
        countryImgs.add("http://www.geognos.com/api/en/countries/flag/" + country.iso.uppercase(Locale.getDefault())
          .toString() + ".png",)
        previousName = country.name
      }
    }

    //add the last group that was created to the sections array
    if (subcountries.size > 0) mDataSet!!.add(subcountries)
  }

  override fun getNumberOfSections(): Int {
    return mDataSet!!.size
  }

  override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
    return true
  }

  override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
    return false
  }

  override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
    return mDataSet!![sectionIndex].size
  }

  override fun getSectionItemUserType(sectionIndex: Int, itemIndex: Int): Int {
    // Every row uses the same item type, so onCreateItemViewHolder ignores itemUserType.
    return 2
  }

  override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ItemViewHolder {
    val view =
      LayoutInflater.from(mContext).inflate(R.layout.list_item_country_selector_row, parent, false)
    return ItemViewHolder(view)
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): HeaderViewHolder {
    val view =
      LayoutInflater.from(mContext).inflate(R.layout.list_item_country_selector_section, parent, false)
    return HeaderViewHolder(view)
  }

  override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): GhostHeaderViewHolder {
    val view = View(parent.context)
    view.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    return GhostHeaderViewHolder(view)
  }

  override fun onBindItemViewHolder(
    viewHolder: SectioningAdapter.ItemViewHolder,
    sectionIndex: Int,
    itemIndex: Int,
    itemUserType: Int
  ) {
    val holder = viewHolder as ItemViewHolder
    val country = mDataSet!![sectionIndex][itemIndex]
    // The label joins name and code, so name "Chile" with code "56" shows as "Chile (+56)".
    holder.countryName.text = country.name + " (+" + country.code + ")"
    holder.flagImage.clipToOutline = true
    val countryImg =
      "http://www.geognos.com/api/en/countries/flag/" + country.iso.uppercase(Locale.getDefault())
        .toString() + ".png"
    // The flag URL is rebuilt from the upper-cased ISO code on every bind, and mContext must be
    // non-null here or the assertion throws.
    Glide.with(mContext!!).load(countryImg).into(holder.flagImage)
    holder.itemView.setOnClickListener { onListItemClick(country) }
  }

  override fun onBindHeaderViewHolder(
    viewHolder: SectioningAdapter.HeaderViewHolder,
    sectionIndex: Int,
    headerUserType: Int
  ) {
    val vh = viewHolder as HeaderViewHolder
    vh.header.text = mSectionTitles!![sectionIndex]
  }

  private fun onListItemClick(country: Country) {
    // A click before setListener has supplied a listener throws on this non-null assertion.
    mListener!!.onCountryClick(country)
  }

  class ItemViewHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView) {
    var countryName: TextView
    var flagImage: ImageView

    init {
      // Both ids must exist in the row layout, otherwise creating the holder throws.
      countryName = itemView.findViewById(R.id.country_name)!!
      flagImage = itemView.findViewById(R.id.flag_img)!!
    }
  }

  class HeaderViewHolder(itemView: View) : SectioningAdapter.HeaderViewHolder(itemView) {
    var header: TextView

    init {
      header = itemView.findViewById(R.id.title)!!
    }
  }

  init {
    // This init block comes after the property declarations, so their null initializers have
    // already run and cannot overwrite the data built here.
    initializeDataSet(mContext, query)
  }
}
