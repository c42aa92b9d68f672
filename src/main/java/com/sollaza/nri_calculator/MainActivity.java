/*
 * Loads the user's years and keeps both views in step over one shared list. getUserDates refills
 * mYears in place from the service, notifies both adapters and moves the pager to the asked card.
 * add_users_date and deleteDateData each send one change and, through reloadAt, reload the whole
 * list on success, so the card the user was on stays shown.
 */
package com.sollaza.nri_calculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollaza.nri_calculator.Adapter.HorizontalPagerAdapter;
import com.sollaza.nri_calculator.Adapter.Recycler_Year_Adapter;
import com.sollaza.nri_calculator.Model.ASC_Year;
import com.sollaza.nri_calculator.Model.NRI_Responce;
import com.sollaza.nri_calculator.Rest.ApiCallback;
import com.sollaza.nri_calculator.Rest.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The year screen: a strip of years and a pager of year cards, both over the list that
 * get_user_dates returns.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Cleared and refilled, never reassigned, since this list object is the one both adapters were
     * given.
     */
    List<ASC_Year> mYears = new ArrayList<>();
    Recycler_Year_Adapter yearAdapter;
    HorizontalPagerAdapter pagerAdapter;
    ViewPager viewPager;
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Null if no id is saved; SplaceActivity opens this screen only when one is.
        user_id = getSharedPreferences("login", MODE_PRIVATE).getString("user_id", null);
        RecyclerView recyclerView = findViewById(R.id.recycler_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yearAdapter = new Recycler_Year_Adapter(this, mYears);
        recyclerView.setAdapter(yearAdapter);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new HorizontalPagerAdapter(this, mYears);
        viewPager.setAdapter(pagerAdapter);
        getUserDates(0);
    }

    /**
     * Loads the years again and shows the card at position.
     */
    private void getUserDates(final int position) {
        ApiClient.getClient(this).get_user_dates(user_id).enqueue(new ApiCallback(this) {
            @Override
            public void onSuccess(NRI_Responce body) {
                // Runs only for status "1"; a failed reload leaves the old list on screen.
                mYears.clear();
                mYears.addAll(body.getData());
                yearAdapter.notifyDataSetChanged();
                pagerAdapter.notifyDataSetChanged();
                // Comes after both notifications, so the pager already has the new page count.
                viewPager.setCurrentItem(position);
            }
        });
    }

    public void SwipedToRight(int position) {
        viewPager.setCurrentItem(position);
    }

    public void add_users_date(String from_date, String to_date, String year, int days, final int position) {
        // days is sent as its decimal string, e.g. 10 as "10".
        ApiClient.getClient(this).add_users_date(from_date, to_date, year, String.valueOf(days), user_id)
                .enqueue(reloadAt(position));
    }

    public void deleteDateData(String id, final int position) {
        ApiClient.getClient(this).delete_date(id).enqueue(reloadAt(position));
    }

    private ApiCallback reloadAt(final int position) {
        return new ApiCallback(this) {
            @Override
            public void onSuccess(NRI_Responce body) {
                getUserDates(position);
            }
        };
    }
}
