/*
 * Lists invitations as report rows with response counts, framed by a header at position 0 and a
 * loading or retry footer at models.size() + 1. Each row shows the elapsed time, the title, the
 * total, yes, maybe and no counts, and a start date whose layout depends on the bundle id. Tapping
 * the row or its top-right area flips the model's collapse flag and rebinds the row, which then
 * shows or hides its bottom section. That state lives on the model, so it survives view recycling.
 * setLoading and setError only store the footer flags.
 */
package com.fenrario.invit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.invit.R;
import com.fenrario.invit.pattern.model.InvitationModel;
import com.fenrario.invit.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so the collapse flag set on these models persists between binds.
     */
    private ArrayList<InvitationModel> models;
    private boolean isLoading = false;
    private boolean isError = false;
    private InfinityAdapterListener listener;
    private static final String TAG = "ReportAdapter";

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public ReportAdapter(ArrayList<InvitationModel> models, Context context, InfinityAdapterListener listener) {

        this.models = models;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
            return new ReportViewHolder(view);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ReportViewHolder) {

            ReportViewHolder holderView = (ReportViewHolder) holder;
            // Subtracts one for the header, so position 1 binds the first model.
            InvitationModel model = models.get(position - 1);

            // A date parse failure ends the date block and blanks the date fields; the other
            // fields and listeners are still bound.
            holderView.displayDated.setText(model.getTimeElapse());
            holderView.tvDescription.setText(model.getTitle());
            holderView.tvCountTotal.setText(String.valueOf(model.getResponseCount()));
            holderView.tvCountAccepted.setText(String.valueOf(model.getResponseYes()));
            holderView.tvCountMaybe.setText(String.valueOf(model.getResponseMaybe()));
            holderView.tvCountNo.setText(String.valueOf(model.getResponseNo()));
            // Flips the model's flag and asks for this row to be rebound, which reruns the
            // visibility and icon lines further down.
            holderView.layoutTopRight.setOnClickListener(view -> {
                model.setCollapse(!model.isCollapse());
                notifyItemChanged(position);
            });
            holderView.layout.setOnClickListener(view -> {
                model.setCollapse(!model.isCollapse());
                notifyItemChanged(position);
            });
            try {
                // The day goes in displayDateD, and the month and year go in displayDateMY.
                holderView.displayDateD.setText(Utils.getDateD(model.getDateStart()));
                holderView.displayDateMY.setText(Utils.displayDateMonth(model.getDateStart()) + " " + Utils.displayDateYYYY(model.getDateStart()));

                // set ribbon
                switch (model.getBundleId()) {
                    case 1:
                        holderView.ivRibbon.setVisibility(View.GONE);
                        break;
                    case 2:
                        holderView.ivRibbon.setVisibility(View.VISIBLE);
                        holderView.ivRibbon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ribbon_qr));
                        holderView.displayDateD.setText("");
                        // Reads displayDateMY back from the view, so this must run after the month
                        // and year text is set above.
                        holderView.displayDateMY.setText(Utils.getDateD(model.getDateStart()) + " " + holderView.displayDateMY.getText().toString());
                        break;
                    case 3:
                        holderView.ivRibbon.setVisibility(View.VISIBLE);
                        holderView.ivRibbon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_ribbon_premium));
                        holderView.displayDateD.setText("");
                        holderView.displayDateMY.setText(Utils.getDateD(model.getDateStart()) + " " + holderView.displayDateMY.getText().toString());
                        break;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                holderView.displayDateD.setText("");
                holderView.displayDateMY.setText("");
            }

            // A true collapse flag shows the bottom section and the ic_minus label; false hides
            // the section and shows ic_plus.
            holderView.layoutBottom.setVisibility(model.isCollapse() ? View.VISIBLE : View.GONE);
            holderView.tvTopRight.setText(model.isCollapse() ? context.getResources().getString(R.string.ic_minus) : context.getResources().getString(R.string.ic_plus));
            holderView.btnViewDetail.setOnClickListener(view -> listener.onSelected(model));

        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder holderView = (ProgressViewHolder) holder;

            // The spinner and the retry text follow their own flags, so both can be visible
            // together.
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
                // Clearing the listener stops a recycled footer from calling onTryLoad once the
                // error is reset.
                holderView.layout.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 models the count is 4: position 0 is the header, position 3 is the footer, and
        // positions 1 and 2 are items.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        return position == models.size() + 1;
    }

    public void setLoading(boolean loading) {
        // Only stores the flag; the footer shows it after it is rebound.
        isLoading = loading;
    }

    public void setError(boolean error) {
        isError = error;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer, so an empty list gives a count of 2.
        return models.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
