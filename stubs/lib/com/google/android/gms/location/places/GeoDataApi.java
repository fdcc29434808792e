// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.location.places;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Place search over the platform Geocoder. Every predicted place is kept for this process, so
 * getPlaceById() finds the place of any prediction made before.
 */
public final class GeoDataApi {

    private static final int MAX_PREDICTIONS = 5;
    private static final int NETWORK_ERROR = 7;
    private static final int ERROR = 13;
    private static final Map<String, Place> PLACES = new ConcurrentHashMap<>();

    GeoDataApi() {
    }

    /**
     * Geocodes the query; addresses inside the bounds (a bias, not a limit) come first. A
     * geocoder failure gives an empty buffer with a failed status.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
            GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return new PendingResult<AutocompletePredictionBuffer>() {
            @Override
            public AutocompletePredictionBuffer await() {
                List<AutocompletePrediction> inside = new ArrayList<>();
                List<AutocompletePrediction> outside = new ArrayList<>();
                if (query.trim().isEmpty()) {
                    return new AutocompletePredictionBuffer(inside, Status.RESULT_SUCCESS);
                }
                try {
                    // Predictions come from the platform Geocoder, capped at MAX_PREDICTIONS, and
                    // not from the Places service that the real API queries; the filter argument
                    // is never read, while the real API applies it.
                    for (Address address : geocode(client.getContext(), query)) {
                        if (!address.hasLatitude() || !address.hasLongitude()) {
                            continue;
                        }
                        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                        AutocompletePrediction prediction = predict(address, latLng, query);
                        (bounds == null || contains(bounds, latLng) ? inside : outside).add(prediction);
                    }
                } catch (IOException e) {
                    return new AutocompletePredictionBuffer(Collections.emptyList(),
                            new Status(NETWORK_ERROR, e.getMessage()));
                }
                inside.addAll(outside);
                return new AutocompletePredictionBuffer(inside, Status.RESULT_SUCCESS);
            }
        };
    }

    /** The places of earlier predictions; an unknown id fails the whole lookup. */
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        return new PendingResult<PlaceBuffer>() {
            @Override
            public PlaceBuffer await() {
                List<Place> places = new ArrayList<>();
                for (String placeId : placeIds) {
                    // An id is found only if this process predicted it earlier, whereas the real
                    // Places service looks up any valid place id.
                    Place place = PLACES.get(placeId);
                    if (place == null) {
                        return new PlaceBuffer(Collections.emptyList(),
                                new Status(ERROR, "Unknown place id: " + placeId));
                    }
                    places.add(place);
                }
                return new PlaceBuffer(places, Status.RESULT_SUCCESS);
            }
        };
    }

    /**
     * The address lines make the address; its first part is the name, or else the feature name
     * or the query. The prediction's full text is the name followed by the rest.
     */
    private static AutocompletePrediction predict(Address address, LatLng latLng, String query) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        String addressText = String.join(", ", lines);
        int comma = addressText.indexOf(", ");
        String name = comma < 0 ? addressText : addressText.substring(0, comma);
        if (name.isEmpty()) {
            name = address.getFeatureName() != null ? address.getFeatureName() : query.trim();
        }
        String rest = addressText.startsWith(name) ? addressText.substring(name.length()) : addressText;
        rest = rest.startsWith(", ") ? rest.substring(2) : rest;

        // The id is built from the coordinates and the name, unlike the opaque place ids of the
        // real API, so two addresses with the same rounded point and name share one entry, and the
        // later one replaces the earlier.
        String placeId = String.format(Locale.US, "%.6f,%.6f|%s", latLng.latitude, latLng.longitude, name);
        PLACES.put(placeId, new Place(name, addressText.isEmpty() ? name : addressText, latLng));
        return new AutocompletePrediction(placeId, name, rest, query);
    }

    private static boolean contains(LatLngBounds bounds, LatLng point) {
        if (point.latitude < bounds.southwest.latitude || point.latitude > bounds.northeast.latitude) {
            return false;
        }
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        return west <= east
                ? point.longitude >= west && point.longitude <= east
                : point.longitude >= west || point.longitude <= east;
    }

    /** From API 33 the listener form is the one the platform (and Robolectric) answers. */
    private static List<Address> geocode(Context context, String query) throws IOException {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            List<Address> addresses = geocoder.getFromLocationName(query, MAX_PREDICTIONS);
            return addresses != null ? addresses : Collections.emptyList();
        }
        List<Address> found = new ArrayList<>();
        String[] error = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(query, MAX_PREDICTIONS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                found.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                error[0] = errorMessage != null ? errorMessage : "Geocoder failed";
                done.countDown();
            }
        });
        try {
            if (!done.await(60, TimeUnit.SECONDS)) {
                throw new IOException("Geocoder timed out");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Geocoder interrupted");
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
        return found;
    }
}
