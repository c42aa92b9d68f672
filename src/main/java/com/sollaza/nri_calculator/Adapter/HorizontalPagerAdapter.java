/*
 * Builds the swipeable pages of a ViewPager, one card for each ASC_Year in mData. Each card shows
 * the year's NRI status badge, a financial-year label, day totals and a vertical list of that
 * year's travel date ranges through Recycler_Date_Adapter. Tapping the card's add area while a
 * connection is available opens a date-range picker limited to that financial year. A range of at
 * least one day is then passed, with the page position, to MainActivity.add_users_date. Because
 * getItemPosition returns POSITION_NONE, a notifyDataSetChanged on the pager rebuilds every page
 * from the current mData.
 */
package com.sollaza.nri_calculator.Adapter;

import android.os.Build;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.sollaza.nri_calculator.MainActivity;
import com.sollaza.nri_calculator.Model.ASC_Year;
import com.sollaza.nri_calculator.Model.My_Date;
import com.sollaza.nri_calculator.R;
import com.sollaza.nri_calculator.Rest.InternetConnection;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and never copied, so changes the caller makes show up on the next rebuild;
     * getCount reads its size every time, so it must not be null.
     */
    List<ASC_Year> mData;
    private MainActivity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * These public view fields are reassigned on every instantiateItem call. After the pager also
     * builds neighbouring pages, they hold the views of whichever page was inflated last, which
     * need not be the page on screen.
     */
    public RecyclerView recycler_view;
    public LinearLayout layout_add;
    public TextView tv_NRI_Complate,textViewCard,tvTotalDay,tvDayToGo,tvExtraDay;
    public ImageView ivRight, ivLeft;
    private List<My_Date> my_dates;
    private Recycler_Date_Adapter mDatesAdapter;


    public HorizontalPagerAdapter(MainActivity context, List<ASC_Year> data) {
        mContext = context;
        mLayoutInflater =  LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treats every existing page as gone, so notifyDataSetChanged destroys and re-instantiates
        // all cards instead of reusing their old views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so plain identity of
        // view and key is the whole check.
        return  view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View v = mLayoutInflater.inflate(R.layout.card,container,false);
        recycler_view = v.findViewById(R.id.recycler_view);
        ivRight = v.findViewById(R.id.ivRight);
        ivLeft = v.findViewById(R.id.ivLeft);
        tv_NRI_Complate = v.findViewById(R.id.tv_NRI_Complate);
        textViewCard = v.findViewById(R.id.textViewCard);
        tvTotalDay = v.findViewById(R.id.tvTotalDay);
        tvDayToGo = v.findViewById(R.id.tvDayToGo);
        tvExtraDay = v.findViewById(R.id.tvExtraDay);
        layout_add = v.findViewById(R.id.layout_add);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Only the exact string "1" counts as complete; any other value shows the incomplete
        // badge, and a null status throws before anything is drawn.
        if (mData.get(position).getNri_status().equals("1"))
        {

            // View.setBackground only exists from API 16 (JELLY_BEAN), so older devices go through
            // the older setBackgroundDrawable call.
            if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN)
            {
                tv_NRI_Complate.setBackgroundDrawable( ContextCompat.getDrawable(mContext, R.drawable.nri_complate));
                tv_NRI_Complate.setText("NRI Complete");
            } else
            {
                tv_NRI_Complate.setText("NRI Complete");
                tv_NRI_Complate.setBackground( ContextCompat.getDrawable(mContext, R.drawable.nri_complate));
            }
        }
        else
        {
            if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN)
            {
                tv_NRI_Complate.setText("NRI Incomplete");
                tv_NRI_Complate.setBackgroundDrawable( ContextCompat.getDrawable(mContext, R.drawable.nri_not_complate));
            } else
            {
                tv_NRI_Complate.setText("NRI Incomplete");
                tv_NRI_Complate.setBackground( ContextCompat.getDrawable(mContext, R.drawable.nri_not_complate));
            }

        }

        // For year "2019", fyyear is 2019, the next year is "2020", and substring(2) keeps "20",
        // giving "FY 2019-20". A non-numeric year throws NumberFormatException.
        int fyyear = Integer.parseInt(mData.get(position).getYear());
        String year = Integer.toString(fyyear + 1);
        String value = "FY "+fyyear+"-"+year.substring(2);
        textViewCard.setText(value);
        tvTotalDay.setText("Total : " + mData.get(position).getTotalDay() + " Days");
        tvDayToGo.setText("Days To Go : " + mData.get(position).getDayToGo());
        tvExtraDay.setText("Extra Day : " + mData.get(position).getExtraDay());
        my_dates = mData.get(position).getDates();
        recycler_view.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        // The page position goes into the date adapter so that a delete from its rows can report
        // which year's page it came from.
        mDatesAdapter = new Recycler_Date_Adapter(mContext, my_dates, position);
        recycler_view.setAdapter(mDatesAdapter);


        layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked before the picker opens, so with no network the user
                // only gets the toast below.
                if(InternetConnection.checkConnection(mContext)) {
                    Calendar calendar = Calendar.getInstance();
                    // The picker opens on 1 April of the card's year.
                    calendar.set(fyyear, Calendar.APRIL, 1);
                    SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                            new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                @Override
                                public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                           int yearStart, int monthStart,
                                                           int dayStart, int yearEnd,
                                                           int monthEnd, int dayEnd) {
                                    // Picker months are zero-based like Calendar, since the
                                    // opening month comes from calendar.get(MONTH). Adding one
                                    // makes April (3) parse as month 4 under "d/M/yyyy".
                                    String dateStart = dayStart + "/" + (monthStart + 1) + "/" + yearStart;
                                    Date date_start1 = null, date_end1 = null;
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d/M/yyyy");
                                    try {
                                        date_start1 = simpleDateFormat.parse(dateStart);
                                    } catch (ParseException ef) {
                                        ef.printStackTrace();
                                    }
                                    // Re-formats the parsed dates for display; for example,
                                    // 5/4/2019 becomes "05/Apr/19" in an English locale.
                                    SimpleDateFormat simpleDateFormat_new = new SimpleDateFormat("dd/MMM/yy");
                                    String Start_date = simpleDateFormat_new.format(date_start1);
                                    String dateEnd = dayEnd + "/" + (monthEnd + 1) + "/" + yearEnd;
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("d/M/yyyy");
                                    try {
                                        date_end1 = simpleDateFormat2.parse(dateEnd);
                                    } catch (ParseException ef) {
                                        ef.printStackTrace();
                                    }
                                    String End_date = simpleDateFormat_new.format(date_end1);
                                    long difference = date_end1.getTime() - date_start1.getTime();
                                    // Integer division drops any partial day. From 1/4/2019 to
                                    // 11/4/2019 the difference is ten days of milliseconds, so
                                    // days is 10.
                                    long no_of_days = (difference / DateUtils.DAY_IN_MILLIS);
                                    int days = (int) no_of_days;
                                    // Picking the same start and end day gives 0 and falls through
                                    // to the warning toast, so only ranges of at least one day are
                                    // sent on.
                                    if(days>0) {
                                        // fyyear is sent as text along with the page position, so
                                        // the activity can tie the new range to this card's year.
                                        mContext.add_users_date(Start_date, End_date, String.valueOf(fyyear), days, position);
                                    }
                                    else
                                    {
                                        Toast toast = Toast.makeText(mContext, "Please Select Proper Traveling Dates", Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                        toast.show();
                                    }
                                }
                            },
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                    );

                    // The bounds are applied after show(). Together they limit selection to 1
                    // April of fyyear through 31 March of the next year.
                    smoothDateRangePickerFragment.show(mContext.getFragmentManager(), "smoothDateRangePicker");

                    Calendar strdate = Calendar.getInstance();
                    // Same date the picker opens on, so the first selectable day is the one
                    // already shown.
                    strdate.set(fyyear, Calendar.APRIL, 1);

                    smoothDateRangePickerFragment.setMinDate(strdate);

                    Calendar enddate = Calendar.getInstance();
                    // 31 March of the following year closes the financial year that started on the
                    // minimum date.
                    enddate.set(fyyear + 1, Calendar.MARCH, 31);
                    smoothDateRangePickerFragment.setMaxDate(enddate);
                    smoothDateRangePickerFragment.vibrate(true);
                }
                else
                {
                    Toast toast = Toast.makeText(mContext, "Internet Connection Not Available", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }
            }
        });


        // PagerAdapter expects the page to be attached to the container here; the returned view is
        // the same key that isViewFromObject and destroyItem use.
        container.addView(v);

        return v;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }

    private void presentShowcaseSequence() {
    }

}
