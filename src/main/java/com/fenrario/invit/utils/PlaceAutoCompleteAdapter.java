/*
 * Backs an AutoCompleteTextView with place predictions. The Filter from getFilter calls
 * getAutocomplete on its worker thread, which asks Places.GeoDataApi for predictions for the typed
 * text within bounds and placeFilter, blocks for up to 60 seconds, and copies each prediction's id
 * and full text into a PlaceAutocomplete. publishResults then swaps resultList on the main thread
 * and notifies the view. getCount and getItem read resultList rather than ArrayAdapter's own
 * storage, so only the filter changes what is shown. The GoogleApiClient must be connected before
 * the user types; otherwise each query yields nothing.
 */
package com.fenrario.invit.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Place suggestions for the typed text, from the Places Geo Data API within the given bounds.
 * The list of an AutoCompleteTextView shows each suggestion's full text.
 */
public class PlaceAutoCompleteAdapter extends ArrayAdapter<PlaceAutoCompleteAdapter.PlaceAutocomplete>
        implements Filterable {

    private static final String TAG = PlaceAutoCompleteAdapter.class.getSimpleName();

    private final GoogleApiClient googleApiClient;
    private final AutocompleteFilter placeFilter;
    /**
     * Not final, because setBounds may replace it between queries.
     */
    private LatLngBounds bounds;
    /**
     * Replaced as a whole by publishResults and never edited in place. It starts empty, so
     * getCount is 0 before the first query.
     */
    private ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();

    public PlaceAutoCompleteAdapter(Context context, int resource, GoogleApiClient googleApiClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, resource);
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.placeFilter = filter;
    }

    /** The area that suggestions are biased to, used from the next query on. */
    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint or a failed query leaves the count at 0 and the values null.
                if (constraint != null) {
                    ArrayList<PlaceAutocomplete> places = getAutocomplete(constraint);
                    if (places != null) {
                        results.values = places;
                        results.count = places.size();
                    }
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // An empty or failed result keeps the previous resultList and only invalidates the
                // view.
                if (results != null && results.count > 0) {
                    resultList = (ArrayList<PlaceAutocomplete>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Supplies the text the AutoCompleteTextView puts into its box when a suggestion
                // is picked.
                return resultValue instanceof PlaceAutocomplete
                        ? ((PlaceAutocomplete) resultValue).description : super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * Runs on the filter's worker thread and waits for the answer. Null when the client is not
     * connected or the query failed.
     */
    private ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        if (!googleApiClient.isConnected()) {
            Log.e(TAG, "Google API client is not connected for autocomplete query.");
            return null;
        }
        PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi
                .getAutocompletePredictions(googleApiClient, constraint.toString(), bounds, placeFilter);
        // Blocks this worker thread for up to 60 seconds waiting for the answer.
        AutocompletePredictionBuffer predictions = results.await(60, TimeUnit.SECONDS);
        // The finally block releases the buffer on every exit, including the early return after a
        // failed status.
        try {
            Status status = predictions.getStatus();
            if (!status.isSuccess()) {
                Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
                return null;
            }
            ArrayList<PlaceAutocomplete> list = new ArrayList<>(predictions.getCount());
            for (int i = 0; i < predictions.getCount(); i++) {
                AutocompletePrediction prediction = predictions.get(i);
                // Passing null to getFullText means no style is applied to the matched parts of
                // the text.
                list.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
            }
            return list;
        } finally {
            predictions.release();
        }
    }

    /** One suggestion: the place id and its description. */
    public static class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows this text for the item in the suggestion list.
            return description.toString();
        }
    }
}
