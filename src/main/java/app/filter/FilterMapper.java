/*
 * Converts between the stored FilterParams and the screen's FilterViewModel, leaving each
 * direction to the model objects themselves. It also builds the three filter sections shown in the
 * list. FilterPresenter uses the one shared instance for saving, for displaying stored filters and
 * for combining loaded lists into sections.
 */
package app.filter;

import android.content.Context;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.FilterParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.filter.model.FilterViewModel;

import ec.k_2;

public final class FilterMapper {
    /**
     * Shared stateless instance; the private constructor prevents others.
     */
    public static final FilterMapper instance = new FilterMapper();

    private FilterMapper() {
    }

    public final FilterParams toFilterParams(FilterViewModel model) {
        k_2.c(model);
        return model.toFilterParams();
    }

    public final FilterViewModel toViewModel(FilterParams filterParams) {
        k_2.f(filterParams, "filterParams");
        return filterParams.toViewModel();
    }

    /**
     * Copies each input list and sorts the copy by natural order, so the callers' lists are left
     * unchanged. Elements must be mutually Comparable, or the sort throws ClassCastException. Each
     * copy is wrapped in a FilterSection with an icon, a title resource and that title's resolved
     * text. The output order is price, cuisine, neighbourhood, unlike the argument order. For
     * example, prices [3, 1] become the first section holding [1, 3].
     */
    public final List buildSections(Context context, List cuisines, List neighbourhoods, List prices) {
        k_2.f(context, "context");
        List cuisinesList = new ArrayList();
        Collection cuisineItems = cuisines;
        k_2.c(cuisineItems);
        cuisinesList.addAll(cuisineItems);
        Collections.sort(cuisinesList);
        String string = context.getResources().getString(R.string.cuisine);
        k_2.e(string, "context.resources.getString(R.string.cuisine)");
        FilterSection cuisineSection = new FilterSection(R.drawable.vector_drawable_cuisine, R.string.cuisine, string, cuisinesList);
        List neighbourhoodList = new ArrayList();
        Collection neighbourhoodItems = neighbourhoods;
        k_2.c(neighbourhoodItems);
        neighbourhoodList.addAll(neighbourhoodItems);
        Collections.sort(neighbourhoodList);
        String string2 = context.getResources().getString(R.string.neighbourhood);
        k_2.e(string2, "context.resources.getStr…g(R.string.neighbourhood)");
        FilterSection neighbourhoodSection = new FilterSection(R.drawable.vector_drawable_place, R.string.neighbourhood, string2, neighbourhoodList);
        List pricesList = new ArrayList();
        Collection priceItems = prices;
        k_2.c(priceItems);
        pricesList.addAll(priceItems);
        Collections.sort(pricesList);
        String string3 = context.getResources().getString(R.string.price);
        k_2.e(string3, "context.resources.getString(R.string.price)");
        FilterSection priceSection = new FilterSection(R.drawable.vector_drawable_credit_card, R.string.price, string3, pricesList);
        List sections = new ArrayList();
        sections.add(priceSection);
        sections.add(cuisineSection);
        sections.add(neighbourhoodSection);
        return sections;
    }
}
