/*
 * Lists arrival records with a header at position 0, one row per record, and a loading or retry
 * footer at models.size() + 1. Each row loads the user image with Glide, shows the name, and shows
 * the arrival date and time only when the record has an arrival date. Row taps call onSelected
 * with the record, and a footer tap in the error state calls onTryLoad. The constructor takes the
 * context before the list.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.ReportArrivedModel;
import com.fenrario.invit.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.util.ArrayList;

public class ReportArrivedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, so the count and the rows follow the caller's list.
     */
    private ArrayList<ReportArrivedModel> models;
    private Context context;
    private boolean isLoading = false;
    private boolean isError = false;
    private InfinityAdapterListener listener;
    private static final String TAG = "ReportArrivedAdapter";
    
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public ReportArrivedAdapter(Context context, ArrayList<ReportArrivedModel> models, InfinityAdapterListener listener) {
        this.models = models;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type gets its own layout and holder class, which onBindViewHolder tells apart
        // with instanceof.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_arrived, parent, false);
            return new ReportArrivedViewHolder(view);

        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.timeline_header, parent, false);
            return new HeaderViewHolder(view);

        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerfooter, parent, false);
            return new ProgressViewHolder(view);
        }
        
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ReportArrivedViewHolder) {

            final ReportArrivedViewHolder holder = (ReportArrivedViewHolder) viewHolder;
            // Subtracts one for the header, so position 1 binds models.get(0).
            final ReportArrivedModel model = models.get(position - 1);

            // Taps pass the whole record to onSelected. The image below is requested with
            // override(100, 100), so Glide sizes it to 100 by 100 pixels instead of the view's
            // size.
            holder.layout.setOnClickListener(view -> listener.onSelected(model));

            // set user
            Glide.with(context)
                    .load(model.getUserImage())
                    .override(100, 100)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            // Shows the placeholder on failure. Returning true keeps Glide
                            // from replacing it.
                            holder.ivUser.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            return false;
                        }
                    })
                    .into(holder.ivUser);

            // set name
            holder.tvName.setText(model.getUserName());
            // Both labels are hidden when there is no arrival date, and their text is blanked
            // below as well.
            holder.tvArrivedDate.setVisibility(model.getArrivedDate() != null ? View.VISIBLE : View.GONE);
            holder.tvArrivedTime.setVisibility(model.getArrivedDate() != null ? View.VISIBLE : View.GONE);

            try {
                // A null date gives empty strings, so recycled rows don't keep an earlier guest's
                // text. On a parse or any other failure both fields are cleared.
                String date = model.getArrivedDate() != null ? Utils.displayDate(model.getArrivedDate()) : "";
                holder.tvArrivedDate.setText(date);

                String time = model.getArrivedDate() != null ? Utils.displayTime(model.getArrivedDate()) : "";
                holder.tvArrivedTime.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
                holder.tvArrivedDate.setText("");
                holder.tvArrivedTime.setText("");
            } catch (Exception e) {
                // This branch clears the fields without printing the exception.
                holder.tvArrivedDate.setText("");
                holder.tvArrivedTime.setText("");
            }

        } else if (viewHolder instanceof ProgressViewHolder) {
            final ProgressViewHolder holderView = (ProgressViewHolder) viewHolder;

            // The spinner and the retry text follow their own flags, so both can show together.
            if (isLoading) {
                holderView.progressBar.setVisibility(View.VISIBLE);
                holderView.progressBar.setIndeterminate(true);
            } else {
                holderView.progressBar.setVisibility(View.GONE);
            }

            if (isError) {
                holderView.tvLoad.setVisibility(View.VISIBLE);
                holderView.layout.setOnClickListener(view -> listener.onTryLoad());
            } else {
                holderView.tvLoad.setVisibility(View.GONE);
                // Clearing the listener stops a recycled footer from still calling onTryLoad after
                // the error is reset.
                holderView.layout.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 record the count is 3: position 0 is the header, position 1 is the record, and
        // position 2 is the footer.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        // The footer sits one past the last record, because the header shifts records by one.
        return position == models.size() + 1;
    }

    public void setLoading(boolean loading) {
        // Only stores the flag; the caller must notify the footer position for it to show.
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer, so an empty list still gives a count of 2.
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
