/*
 * Lists one year's travel date ranges as rows showing the from date, the to date and the day
 * count. Each row's delete icon, when a connection is available, asks for confirmation and then
 * calls MainActivity.deleteDateData with the row's date id and the pager page it belongs to. The
 * adapter holds the list it was given and reads its size on every getItemCount.
 */
package com.sollaza.nri_calculator.Adapter;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollaza.nri_calculator.MainActivity;
import com.sollaza.nri_calculator.Model.My_Date;
import com.sollaza.nri_calculator.R;
import com.sollaza.nri_calculator.Rest.InternetConnection;

import java.util.List;

public class Recycler_Date_Adapter extends RecyclerView.Adapter<View_Holder> {
    List<My_Date> mDates;
    MainActivity activity;
    /**
     * Position of the owning card in the horizontal pager, set once by HorizontalPagerAdapter and
     * passed back with every delete.
     */
    int myPost;


    public Recycler_Date_Adapter(MainActivity activity, List<My_Date> dates, int post) {
        mDates = dates;
        this.activity = activity;
        myPost = post;
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.date_card, parent, false);
        return new View_Holder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(View_Holder holder, final int position) {
        holder.tvFromDate.setText(mDates.get(position).getFromDate());
        holder.tvToDate.setText(mDates.get(position).getToDate());
        holder.tvDays.setText(mDates.get(position).getDays());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection no dialog appears and nothing is deleted; only the toast is
                // shown.
                if(InternetConnection.checkConnection(activity)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    alertDialog.setTitle("Confirm Delete...");
                    alertDialog.setMessage("Are you sure you want delete this?");
                    alertDialog.setIcon(R.drawable.ic_delete_forever_black_24dp);

                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The row is looked up by the position captured when the row was
                            // bound, and its id goes to the activity together with the page
                            // position.
                            activity.deleteDateData(mDates.get(position).getDateId(), myPost);
                        }
                    });

                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog, so the list and the activity are
                            // left untouched.
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }
                else
                {
                    Toast toast = Toast.makeText(activity, "Internet Connection Not Available", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
