/*
 * Adapts a growing list of PagerItem objects into ViewPager pages, using each item's own view as
 * the page object. addItem registers the adapter as the item's listener, and items leave through
 * removeItem, either directly or when an item reports a collapse. Every change calls
 * notifyDataSetChanged so the pager rebuilds its pages.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import item.PagerItem;

public class ItemPagerAdapter extends PagerAdapter implements PagerItem.Listener {
    private Context context;
    /**
     * Raw list that holds only PagerItem instances; getItem and instantiateItem cast its elements
     * back.
     */
    private ArrayList items;

    public ItemPagerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void addItem(PagerItem item) {
        item.setListener(this);
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null rather than throwing when the position is out of range, such as -1 or
     * getCount().
     */
    public PagerItem getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return (PagerItem) items.get(position);
        }
        return null;
    }

    // POSITION_NONE: pages are recreated whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public void onItemClosed(PagerItem item) {}

    @Override
    public void onItemStateChanged(boolean expanded, PagerItem item) {
        // Removes the item only when it currently reports expanded but the callback says it is no
        // longer expanded; the loop checks membership by equals before removing.
        if (item.isExpanded() && !expanded) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                if (((PagerItem) iterator.next()).equals(item)) {
                    removeItem(item);
                    return;
                }
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is both the key object and the page, which is why isViewFromObject
        // compares by identity and destroyItem casts the object to a View.
        View v = ((PagerItem) items.get(position)).getView();
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void removeItem(PagerItem item) {
        if (items.contains(item)) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }
}
