// Stand-in for androidx ViewPager (not served here): shows only the page of its current item, no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private PagerAdapter adapter;
    private int current;
    private Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.viewPager = this;
        show(0);
    }

    /**
     * Unlike androidx, the item is not clamped to the adapter's range; past the end no page shows.
     */
    public void setCurrentItem(int item) {
        if (item != current || page == null) show(item);
    }

    void dataSetChanged() {
        if (page == null || adapter.getItemPosition(page) == PagerAdapter.POSITION_NONE) show(current);
    }

    private void show(int item) {
        if (page != null) adapter.destroyItem(this, current, page);
        page = null;
        current = item;
        if (item < adapter.getCount()) page = adapter.instantiateItem(this, item);
    }
}
