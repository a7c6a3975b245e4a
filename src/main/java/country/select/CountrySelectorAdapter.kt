/*
 * Shows countries in a sticky-header list, grouped under letter headings, with one row per country
 * showing its name, dialing code and flag. The constructor calls buildSections, which loads the
 * countries, drops those not matching the filter and splits the rest into the parallel sections
 * and sectionTitles lists. The SectioningAdapter count and bind callbacks then read those lists by
 * section and item index. Tapping a row passes its Country to the listener given through
 * setListener, which must be set before any tap.
 */
package country.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Country
import org.zakariya.stickyheaders.SectioningAdapter
import java.util.ArrayList
import java.util.Locale

/**
 * Sectioning adapter that displays a list of countries for you to pick one, where the countries are grouped
 * alphabetically by their first letter.
 */
class CountrySelectorAdapter(private val context: Context?, filter: String?) : SectioningAdapter() {
    private var listener: OnCountrySelectedListener? = null
    private var countries: ArrayList<Country>? = null
    /**
     * One inner list per header, in the order the countries came from Country.countries;
     * sections[i] lines up with sectionTitles[i].
     */
    private var sections: ArrayList<ArrayList<Country>>? = null
    private var sectionTitles: ArrayList<String>? = null

    /**
     * Filling the lists here means they are non-null before the list asks for counts, which the !!
     * reads elsewhere rely on.
     */
    init {

        // Create the section/titles
        buildSections(context, filter)
    }

    fun setListener(listener: OnCountrySelectedListener?) {
        this.listener = listener
    }

    private fun notifyCountrySelected(country: Country) {
        // Throws NullPointerException if a row is tapped before setListener has been given a
        // non-null listener.
        listener!!.onCountrySelected(country)
    }

    /**
     * Every section shows its letter as a header, and no section has a footer.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return true
    }

    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, itemIndex: Int) {
        val vh = viewHolder as SectionViewHolder
        vh.titleView.setText(sectionTitles!![sectionIndex])
    }

    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemOffset: Int) {
        val vh = viewHolder as CountryViewHolder
        val country = sections!![sectionIndex][itemIndex]
        // The row text is the name plus the dialing code, e.g. name France and code 33 give
        // "France (+33)".
        vh.countryNameView.setText(country.name + " (+" + country.code + ")")
        vh.flagView.clipToOutline = true
        // The flag image address is built from the country's ISO code, uppercased, and Glide loads
        // it into the flag view.
        val flagImageUrl = "http://www.geognos.com/api/en/countries/flag/" + country.iso.uppercase(Locale.getDefault()) + ".png"
        // Throws if the adapter was built with a null context.
        Glide.with(context!!).load(flagImageUrl).into(vh.flagView)
        // The click listener is reset on each bind, so a recycled row view reports the country it
        // currently shows.
        vh.itemView.setOnClickListener { v -> notifyCountrySelected(country) }
    }

    override fun getSectionItemUserType(sectionIndex: Int, itemIndex: Int): Int {
        // All items share one user type, so onCreateItemViewHolder only ever inflates the single
        // row layout.
        return 2
    }

    override fun getNumberOfSections(): Int {
        return sections!!.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        return sections!![sectionIndex].size
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, sectionIndex: Int): SectionViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val v = layoutInflater.inflate(R.layout.list_item_country_selector_section, parent, false)
        return SectionViewHolder(v)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): CountryViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val v = layoutInflater.inflate(R.layout.list_item_country_selector_row, parent, false)
        return CountryViewHolder(v)
    }

    /**
     * An empty view that is full width and sized to its content.
     */
    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): SectioningAdapter.GhostHeaderViewHolder {
        val header = View(parent.context)
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SectioningAdapter.GhostHeaderViewHolder(header)
    }

    /**
     * Build the sections for stickyheaders, named by countries' first letters.
     * Optional filter can be passed to only display countries containing it.
     * @param context used to load the countries
     * @param filter text a country's lowercased name must contain, or null to keep all countries
     */
    fun buildSections(context: Context?, filter: String?) {

        // Get countries
        countries = Country.countries(context)
        // Both lists are replaced rather than appended to, so calling this again rebuilds
        // everything with the new filter.
        sections = ArrayList()
        sectionTitles = ArrayList()

        // Create sections
        var currentSection = ArrayList<Country>()
        var sectionCountries = ArrayList<String>()

        // Group the countries by first letter
        var lastCountryName = ""
        var lastStartCharacter = ""
        for (country in countries ?: emptyList()) {
            // A kept country whose lowercased first letter differs from the last kept one opens a
            // new section, so grouping follows input order. A letter that reappears after another
            // letter gets a second section with the same title. For example, Albania, Algeria,
            // Belgium give sections [[Albania, Algeria], [Belgium]] with titles A and B.
            if (country.name.isNotEmpty() && country.name != lastCountryName && country.name.substring(0, 1).lowercase(Locale.getDefault()) != lastStartCharacter) {
                // Check if only the country matching the filter
                if (filter != null && !country.name.lowercase(Locale.getDefault()).contains(filter)) {
                    continue
                }

                // First time we found a country for a new section
                if (currentSection.size > 0) {
                    // The previous section is stored only if it holds a country, so the initial
                    // empty list is never added.
                    sections!!.add(currentSection) // Add previous section first
                }
                currentSection = ArrayList()
                currentSection.add(country)
                sectionCountries.add("http://www.geognos.com/api/en/countries/flag/" + country.iso.uppercase(Locale.getDefault()) + ".png")
                lastCountryName = country.name
                lastStartCharacter = country.name.substring(0, 1).lowercase(Locale.getDefault())
                // One title is added per opened section, which keeps sectionTitles the same length
                // as sections.
                sectionTitles!!.add(country.name.substring(0, 1).uppercase(Locale.getDefault()))
            } else if (country.name.isNotEmpty() && country.name != lastCountryName && country.name.substring(0, 1).lowercase(Locale.getDefault()) == lastStartCharacter) {
                // Check if only the country matching the filter
                if (filter != null && !country.name.lowercase(Locale.getDefault()).contains(filter)) {
                    continue
                }

                // Still in the same section
                currentSection.add(country)
                sectionCountries.add("http://www.geognos.com/api/en/countries/flag/" + country.iso.uppercase(Locale.getDefault()) + ".png")
                lastCountryName = country.name
            }
        }

        // Last section
        if (currentSection.size > 0) {
            sections!!.add(currentSection)
        }
    }

    class SectionViewHolder(itemView: View) : SectioningAdapter.HeaderViewHolder(itemView) {
        val titleView: TextView

        init {
            titleView = itemView.findViewById(R.id.title)
        }
    }

    class CountryViewHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView) {
        val countryNameView: TextView
        val flagView: ImageView

        init {
            countryNameView = itemView.findViewById(R.id.country_name)
            flagView = itemView.findViewById(R.id.flag_img)
        }
    }

    /**
     * The tapped row's Country is passed to onCountrySelected.
     */
    interface OnCountrySelectedListener {
        fun onCountrySelected(country: Country?)
    }
}
