/*
 * Lets the user pick a location on a Google map and returns it to the calling activity as result
 * extras. onCreate connects a GoogleApiClient and asks for fine location permission. Once the
 * client connects, onConnected requests the map, and onMapReady wires Places autocomplete on
 * etOrigin plus a camera listener. Each camera move reverse-geocodes the map centre into the
 * address fields and latitudeVal/longitudeVal. Picking a suggestion looks the place up by id,
 * records its name and moves the camera there through updateMap. Tapping locationMarkerText writes
 * the current fields into the launching intent with RESULT_OK and finishes.
 */
package com.fenrario.invit.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.utils.PlaceAutoCompleteAdapter;
import com.fenrario.invit.utils.text.MyTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

public class PlacePickerActivity extends BaseApp implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

  private static final String TAG = PlacePickerActivity.class.getSimpleName();
  /**
   * Initial bounds handed to the autocomplete adapter in onMapReady; camera changes later replace
   * them with the visible map region.
   */
  private static final LatLngBounds BOUNDS_JAMAICA = new LatLngBounds(
          new LatLng(-57.965341647205726, 144.9987719580531), new LatLng(
          72.77492067739843, -9.998857788741589));
  /**
   * Stays null until onMapReady, so updateLocationUI does nothing before the map exists.
   */
  private GoogleMap mMap;
  /**
   * Set to the coordinates of the place picked from autocomplete.
   */
  protected LatLng start;
  protected LatLng end;
  protected GoogleApiClient mGoogleApiClient;
  @BindView(R.id.navAction)
  public RelativeLayout navAction;
  @BindView(R.id.navTitle)
  public MyTextView navTitle;
  @BindView(R.id.llStart)
  public RelativeLayout llStart;
  @BindView(R.id.etOrigin)
  public AutoCompleteTextView etOrigin;
  @BindView(R.id.tvStart)
  public MyTextView tvStart;
  @BindView(R.id.locationMarkerText)
  public MyTextView locationMarkerText;
  /**
   * Filled from the geocoder's first result on each camera move, reset to empty strings when that
   * fails, and returned by setDataResult.
   */
  private String alamat = "";
  private String city = "";
  private String country = "";
  private String zipCode = "";
  /**
   * Camera-centre coordinates that are returned to the caller; latitude/longitude below hold the
   * device position used to centre the map instead.
   */
  private double latitudeVal;
  private double longitudeVal;
  private double latitude = -6.878075;
  private double longitude = 107.577167;
  /**
   * Assigned only when an autocomplete place is picked; camera moves do not reset it.
   */
  private String placeName = "";
  /**
   * Set by getDeviceLocation or onRequestPermissionsResult, and read when the map's my-location
   * layer is toggled.
   */
  private boolean mLocationPermissionGranted;
  // The geographical location where the device is currently located.
  private Location mLastKnownLocation;
  /**
   * Target of the most recent camera change, which is the point that gets reverse-geocoded.
   */
  private LatLng mCenterLatLong;
  /**
   * Request code that onRequestPermissionsResult matches to recognise the fine-location answer.
   */
  private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1200;
  private PlaceAutoCompleteAdapter mAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_place_picker);
    ButterKnife.bind(this);
    // The client must exist before initView, whose permission branch passes it to getLastLocation.
    setUpGoogleClient();
    initView();
    checkLocationIsEnabled();
    getDeviceLocation();
    updateLocationUI();
  }

  /**
   * Registers this activity for connection callbacks; connect() is asynchronous, and success
   * arrives in onConnected, which then loads the map.
   */
  private void setUpGoogleClient() {
    mGoogleApiClient = new GoogleApiClient.Builder(this)
            .addApi(Places.GEO_DATA_API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .addApi(Places.GEO_DATA_API)
            .addApi(Places.PLACE_DETECTION_API)
            .build();

    MapsInitializer.initialize(this);
    mGoogleApiClient.connect();
  }

  private void checkLocationIsEnabled() {
  }

  /**
   * Hides navAction and sets the title text.
   */
  private void initView() {
    navAction.setVisibility(View.GONE);

    if (mLocationPermissionGranted) {
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
              && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        return;
      }
      mLastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
      latitude = mLastKnownLocation.getLatitude();
      longitude = mLastKnownLocation.getLongitude();

      updateMap(new LatLng(latitude, longitude));
    }

    navTitle.setText(getResources().getString(R.string.choose_destination_title));
  }

  /**
   * When permission is already granted the flag is set at once; otherwise the request's answer
   * arrives asynchronously in onRequestPermissionsResult.
   */
  private void getDeviceLocation() {
    if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
            Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
      mLocationPermissionGranted = true;
    } else {
      ActivityCompat.requestPermissions(this,
              new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
              PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Reset first, so any other request code, or an empty grantResults from a cancelled dialog,
    // leaves the flag false.
    mLocationPermissionGranted = false;
    switch (requestCode) {
      case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          mLocationPermissionGranted = true;
        }
      }
    }
    // Reapplies the my-location layer for the new permission state; this is a no-op if the map is
    // not ready yet.
    updateLocationUI();
  }

  private void updateLocationUI() {
    if (mMap == null) {
      return;
    }
    // setMyLocationEnabled throws SecurityException without location permission; the exception is
    // only logged.
    try {
      if (mLocationPermissionGranted) {
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
      } else {
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Drops any stale fix once permission is gone.
        mLastKnownLocation = null;
      }
    } catch (SecurityException e) {
      Log.e("Exception: %s", e.getMessage());
    }
  }

  @OnClick(R.id.locationMarkerText)
  public void onMarkerClick() {
    // The result must be set before finish so that the caller receives it.
    setDataResult();
    finish();
  }

  private void setDataResult() {
    // Reuses the launching intent, so the caller gets back its original extras with the ones added
    // below.
    Intent iData = getIntent();
    //If nama tempat exists then get nama tempat else get marker address
    String data = (placeName.isEmpty()? "" : "("+placeName+") ")+ alamat;
    iData.putExtra("alamat", data);
    iData.putExtra("lat", latitudeVal);
    iData.putExtra("lng", longitudeVal);
    iData.putExtra("city", city);
    iData.putExtra("country", country);
    iData.putExtra("zipCode", zipCode);
    setResult(Activity.RESULT_OK, iData);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;
    // Created here because it needs the already-connected client and a map to follow.
    mAdapter =
            new PlaceAutoCompleteAdapter(this, android.R.layout.simple_list_item_1, mGoogleApiClient, BOUNDS_JAMAICA, null);
    // Keeps autocomplete suggestions biased to whatever region is currently on screen.
    mMap.setOnCameraChangeListener(position -> {
      LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
      mAdapter.setBounds(bounds);
    });

    etOrigin.setAdapter(mAdapter);
    etOrigin.setOnItemClickListener((parent, view, position, id) -> {
      // The item at the clicked position carries the place id needed for the details lookup.
      final PlaceAutoCompleteAdapter.PlaceAutocomplete item = mAdapter.getItem(position);
      final String placeId = String.valueOf(item.placeId);
      Log.i(TAG, "Autocomplete item selected: " + item.description);

      // The lookup is asynchronous; the callback runs once details for that id are returned.
      PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
              .getPlaceById(mGoogleApiClient, placeId);
      placeResult.setResultCallback(buffer -> {
        if (!buffer.getStatus().isSuccess()) {
          Log.e(TAG, "Place query did not complete. Error: " +
                  buffer.getStatus().toString());
          // The buffer is released on both the failure and the success path.
          buffer.release();
          return;
        }
        // A successful lookup by a single id is read from the buffer's first entry.
        final Place place = buffer.get(0);
        Log.d(TAG, "PLACES : " + place.getName());


        placeName = (String) place.getName();
        start = place.getLatLng();
        tvStart.setText(place.getAddress());
        buffer.release();
        // Moving the camera fires the camera listener, which reverse-geocodes the new centre and
        // overwrites alamat and tvStart.
        updateMap(start);

        etOrigin.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(etOrigin, 0);

        // Swaps the search field back out for the llStart row.
        etOrigin.setVisibility(View.GONE);
        llStart.setVisibility(View.VISIBLE);
      });
    });


    mMap.setOnCameraChangeListener(position -> {
      Log.d("Camera postion change", "" + position);
      mCenterLatLong = position.target;
      mAdapter.setBounds(mMap.getProjection().getVisibleRegion().latLngBounds);

      // Removes every marker on each camera change, including a pin that updateMap added.
      mMap.clear();

      // Any failure, such as an empty geocoder result making get(0) throw, is caught and clears
      // the address fields; the coordinates follow the camera centre.
      try {
        Location mLocation = new Location("");
        mLocation.setLatitude(mCenterLatLong.latitude);
        mLocation.setLongitude(mCenterLatLong.longitude);
        // These are set before the geocoder call, so the returned lat/lng track the centre even
        // when the address lookup fails.
        latitudeVal = mCenterLatLong.latitude;
        longitudeVal = mCenterLatLong.longitude;

        // Asks for at most one result, which is why only index 0 is read.
        List<Address> addresses = new Geocoder(getApplicationContext(), Locale.getDefault()).getFromLocation(mCenterLatLong.latitude, mCenterLatLong.longitude, 1);
        com.fenrario.invit.utils.Log.d(TAG, "address: " + addresses);
        alamat = addresses.get(0).getAddressLine(0);
        // Address getters may return null, so these extras can be null rather than empty.
        city = addresses.get(0).getLocality();
        country = addresses.get(0).getCountryName();
        zipCode = addresses.get(0).getPostalCode();
        tvStart.setText(alamat);

      } catch (Exception e) {
        e.printStackTrace();
        alamat = "";
        city = "";
        country = "";
        zipCode = "";
        tvStart.setText(alamat);
      }
    });

    // Without either location permission this stops here; the autocomplete and camera listeners
    // above are already installed and keep working.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    mMap.setMyLocationEnabled(true);

    // The map is centred on the device only when permission was granted and a last fix exists;
    // otherwise the camera stays where it is.
    if (mLocationPermissionGranted) {
      mLastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
      if (mLastKnownLocation != null) {
        latitude = mLastKnownLocation.getLatitude();
        longitude = mLastKnownLocation.getLongitude();
        updateMap(new LatLng(latitude, longitude));
      }
    }
  }

  /**
   * Requires mMap to be set. The camera jumps to latLng at once, then animates to zoom level 16,
   * and a pin marker is placed there.
   */
  public void updateMap(LatLng latLng) {
    CameraUpdate CameraUpdate = CameraUpdateFactory.newLatLng(latLng);
    CameraUpdate zoomCamera = CameraUpdateFactory.zoomTo(16);
    mMap.moveCamera(CameraUpdate);
    mMap.animateCamera(zoomCamera);
    MarkerOptions options = new MarkerOptions();

    options.position(latLng);
    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin));
    mMap.addMarker(options);
  }

  @OnClick(R.id.tvStart)
  public void onInputStartClick() {
    // Replaces the llStart row with the search field and opens the keyboard on it.
    etOrigin.setVisibility(View.VISIBLE);
    etOrigin.requestFocus();
    llStart.setVisibility(View.GONE);
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.showSoftInput(etOrigin, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
            .findFragmentById(R.id.map);
    // The map is requested only after the client connects, so onMapReady can rely on
    // mGoogleApiClient.
    mapFragment.getMapAsync(this);
  }

  @Override
  public void onConnectionSuspended(int i) {
    Log.d(TAG, "onConnectionSuspended: ");
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    Log.d(TAG, "onConnectionFailed: ");
  }

  @OnClick(R.id.navBack)
  @RequiresApi(api = 16)
  @Override
  public void onBackPressed() {
    // Back works in two steps: first it closes an open search field, and only then does it leave
    // the screen.
    if (etOrigin.getVisibility() == View.VISIBLE) {
      etOrigin.setVisibility(View.GONE);
      llStart.setVisibility(View.VISIBLE);
    } else {
      super.onBackPressed();
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    // Disconnects the client that was connected in setUpGoogleClient.
    mGoogleApiClient.disconnect();
    super.onDestroy();
  }
}
