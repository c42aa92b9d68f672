/*
 * Shows the list of years as cards, coloured by whether the year's NRI status is "1", and scales
 * each card in the first time its position is reached. Tapping a card calls
 * MainActivity.SwipedToRight with that card's position. It uses the same View_Holder as the date
 * list, but touches only the year card's fields.
 */
package com.sollaza.nri_calculator.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.sollaza.nri_calculator.MainActivity;
import com.sollaza.nri_calculator.Model.ASC_Year;
import com.sollaza.nri_calculator.R;

import java.util.List;
import java.util.Random;

public class Recycler_Year_Adapter extends RecyclerView.Adapter<View_Holder> {
    List<ASC_Year> mYears;
    MainActivity activity;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;

    public Recycler_Year_Adapter(MainActivity activity, List<ASC_Year> years) {
        mYears = years;
        this.activity = activity;
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.year_card, parent, false);
       return new View_Holder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {
        holder.tvYear.setText(mYears.get(position).getYear());
        setAnimation(holder.mcardview, position);
        // As in the pager cards, only "1" gets the light green background and every other status
        // gets light red.
        if (mYears.get(position).getNri_status().equals("1"))
        {
            holder.mcardview.setCardBackgroundColor(Color.parseColor("#C8E6C9"));

        }
        else
        {
            holder.mcardview.setCardBackgroundColor(Color.parseColor("#ffcdd2"));
        }

        holder.mcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is handed straight to the activity, which is expected to
                // match a page index in the pager.
                activity.SwipedToRight(position);
            }
        });
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Scrolling back to cards that were already shown does not replay the animation, because
        // only positions above lastPosition pass this check.
        if (position > lastPosition) {
            // Scales from nothing to full size around the card's centre (0.5, 0.5 of its own
            // size).
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            Random random = new Random();
            // nextInt(501) returns a value from 0 to 500 inclusive, so each card takes a random
            // duration of up to half a second.
            int duration = random.nextInt(501);
            animation.setDuration(duration);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mYears.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
