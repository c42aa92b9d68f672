// Stand-in for androidx PagerAdapter (not served here): the members that ViewPager's stand-in calls.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    ViewPager viewPager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /**
     * Unlike androidx, only the attached pager is told; no other observers exist.
     */
    public void notifyDataSetChanged() {
        if (viewPager != null) viewPager.dataSetChanged();
    }
}
