/*
 * Holds the views of a single list row for both Recycler_Date_Adapter (date_card) and
 * Recycler_Year_Adapter (year_card), looking up every known id once when the row is created.
 */
package com.sollaza.nri_calculator.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollaza.nri_calculator.R;

public class View_Holder extends RecyclerView.ViewHolder {


    View rootView;
    protected View myview;

    protected TextView tvYear,tvFromDate,tvToDate,tvDays;
    CardView mcardview;
    ImageView ivDelete;



    public View_Holder(View v) {
        super(v);
        rootView = v;
        myview = v;
        // findViewById returns null for ids missing from the inflated layout, so each adapter must
        // use only the fields its own layout provides.
        tvYear = v.findViewById(R.id.tvYear);
        mcardview = v.findViewById(R.id.mcardview);
        ivDelete = v.findViewById(R.id.ivDelete);
        tvToDate = v.findViewById(R.id.tvToDate);
        tvFromDate = v.findViewById(R.id.tvFromDate);
        tvDays = v.findViewById(R.id.tvDays);
    }
}
