/*
 * Runs the first step of creating an invitation: it fills an InvitationCreateDataModel from the
 * form, validates it, and passes it on to the next screen. The model's type string ("images",
 * "videos" or "cards") comes in through the "create_model" extra and decides which content picker
 * is offered. Photos go through PhotoPicker and then the crop screen, and end up as a Base64 JPEG
 * on the model. Videos come from the gallery or the camera, are copied into the cache when they
 * arrive as content URIs, and are then handed to the trimmer. Each launched screen reports back
 * through onActivityResult under the request code it was started with. When the form passes
 * validation and the user confirms, the model, video file, video URI and camera folder are
 * forwarded to a card or quota screen.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.model.ListDialogModel;
import com.fenrario.invit.ui.activity.PlacePickerActivity;
import com.fenrario.invit.ui.activity.TrimmerActivity;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.dialog.ListDialog;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import me.iwf.photopicker.PhotoPicker;

public class InvitationCreateActivity extends BaseApp {

  /**
   * Holds every value the form collects. setData replaces it with the model from the intent
   * extras, and onNavActionClick forwards it to the next screen under the same "create_model" key.
   */
  private InvitationCreateDataModel mCreateInvitationModel;
  private final static String TAG = InvitationCreateActivity.class.getSimpleName();
  /**
   * File URI of the photo that was picked. It is kept in a field so the crop can still start from
   * onRequestPermissionsResult once read access has been granted.
   */
  private Uri mCropImageUri;
  /**
   * Request codes are matched case by case in onActivityResult, so each one must differ from the
   * others and from the PhotoPicker and CropImage codes.
   */
  private final static int VIDEO_CAPTURE = 101;
  private final static int MAPS = 102;
  /**
   * Start date parsed from its display text and used as the lowest selectable day in the end-date
   * picker. It stays null until a start date has been picked.
   */
  private Date setMinDate;

  @Inject public Service service;

  @BindView(R.id.spinnerPrivate) public Spinner typeInvitationSpinner;

  @BindView(R.id.selectDate) public RelativeLayout selectDate;
  @BindView(R.id.selectEndDate) public RelativeLayout selectEndDate;
  @BindView(R.id.dateEndLayout) public RelativeLayout dateEndLayout;
  @BindView(R.id.selectTime) public RelativeLayout selectTime;
  @BindView(R.id.selectEndTime) public RelativeLayout selectEndTime;
  @BindView(R.id.layoutSelectContent) public LinearLayout layoutSelectContent;

  @BindView(R.id.navImage) public ImageView navImage;
  @BindView(R.id.imgView) public ImageView imgView;
  @BindView(R.id.videoPreview) public VideoView videoPreview;
  @BindView(R.id.layoutVideo) public FrameLayout layoutVideo;

  @BindView(R.id.navTitle) public MyTextView navTitle;
  @BindView(R.id.navActionText) public MyTextView navActionText;
  @BindView(R.id.tvTitleSelectContent) public MyTextView tvTitleSelectContent;

  @BindView(R.id.tvDate) public MyTextView tvDate;
  @BindView(R.id.tvEndDate) public MyTextView tvEndDate;
  @BindView(R.id.tvTime) public MyTextView tvTime;
  @BindView(R.id.tvEndTime) public MyTextView tvEndTime;
  @BindView(R.id.etTitle) public MyEditText etTitle;
  @BindView(R.id.etVenue) public MyEditText etVenue;
  @BindView(R.id.etDescription) public MyEditText etDescription;
  @BindView(R.id.checkboxOneTime) public CheckBox checkboxOneTime;

  @BindView(R.id.navAction) public RelativeLayout navAction;
  @BindView(R.id.toolbar) public View toolbar;

  /**
   * The current video, forwarded as extras. videoUri is set by the camera path before capture,
   * then replaced by gallery and trimmer results.
   */
  private File videoFile = null;
  private Uri videoUri;

  /**
   * Code 104 is for the storage permission. Code 103 is shared by the gallery and camera launches
   * so both end in one result branch, and 105 is for the trimmer's result.
   */
  private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 104;
  private static final int REQUEST_VIDEO_TRIMMER = 103;
  private static final int RESULT_VIDEO_TRIM = 105;
  private K4LVideoTrimmer mVideoTrimmer;
  /**
   * Set only by the camera path, so it is forwarded only when a capture was started.
   */
  private File folder;

  /**
   * Views must be bound before initView and setData touch them, and setPickContentView must run
   * last because it reads the model's type that setData loads.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invitation_create);
    ButterKnife.bind(this);
    getDeps().inject(this);
    initView();
    setData();
    setPickContentView();
  }

  private void initView() {
    initTypeInvitationSpinner();
    // Fallback model for when the activity is started without extras.
    mCreateInvitationModel = new InvitationCreateDataModel();
  }

  private void initTypeInvitationSpinner() {
    // Spinner position 0 is public and 1 is private; selectTypeInvitation maps these positions to
    // the model's private flag.
    ArrayAdapter<String> adapter = Utils.staticListSpinnerAdapter(InvitationCreateActivity.this, new String[]{ "Public Event", "Private Event" });
    typeInvitationSpinner.setAdapter(adapter);
  }

  private void setData() {
    Bundle b = getIntent().getExtras();
    if (b != null) {
      mCreateInvitationModel = (InvitationCreateDataModel) b.getSerializable("create_model");
    }
    navActionText.setVisibility(View.VISIBLE);
    navImage.setVisibility(View.GONE);
    navActionText.setText(getResources().getString(R.string.next));
    navTitle.setText(getResources().getString(R.string.create_invitation_title));
    // The listener is attached after the model is in place, because onCheckboxChange writes into
    // it.
    checkboxOneTime.setOnCheckedChangeListener(this::onCheckboxChange);
  }

  private void setPickContentView() {

    // Only the content area changes here. "cards" hides it, and an unknown type only shows a
    // message, which leaves the area as the layout defines it.
    switch (mCreateInvitationModel.getType()) {
      case "images":
        layoutSelectContent.setVisibility(View.VISIBLE);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
        tvTitleSelectContent.setText(getResources().getString(R.string.add_image_here));
        break;
      case "videos":
        layoutSelectContent.setVisibility(View.VISIBLE);
        imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_video));
        tvTitleSelectContent.setText(getResources().getString(R.string.add_video_here));
        break;
      case "cards":
        layoutSelectContent.setVisibility(View.GONE);
        break;
      default:
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.invalid_type));
        break;
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @OnClick(R.id.layoutSelectContent) public void onLayoutContentClick() {
    // Only "images" and "videos" launch a picker; for "cards" the area is hidden, so nothing
    // happens.
    switch (mCreateInvitationModel.getType()) {
      case "images":
        // Only one photo can be selected. The request code must match the case in
        // onActivityResult.
        PhotoPicker.builder()
            .setPhotoCount(1)
            .setShowCamera(true)
            .setShowGif(true)
            .setPreviewEnabled(false)
            .start(this, PhotoPicker.REQUEST_CODE);
        break;
      case "videos":
        ArrayList listDialog = new ArrayList<>();
        // Ids 1 and 2 are what the dialog callback below switches on to choose the gallery or the
        // camera.
        ListDialogModel gallery = new ListDialogModel(1, getResources().getString(R.string.gallery), "en");
        ListDialogModel camera = new ListDialogModel(2, getResources().getString(R.string.camera), "in");
        listDialog.add(gallery);
        listDialog.add(camera);

        ListDialog dialog = new ListDialog(InvitationCreateActivity.this, listDialog, item -> {
          ListDialogModel selectedModel = (ListDialogModel) item;
          switch (selectedModel.getId()) {
            case 1:
              pickVideoFromGallery();
              break;
            case 2:
              pickVideoFromCamera();
              break;
          }
        });
        dialog.setTitle(getResources().getString(R.string.choose_sources));
        dialog.setSearch(false);
        dialog.show();
        break;
    }
  }

  /**
   * Toggles playback of whichever video is loaded in the preview.
   */
  @OnClick(R.id.actionPlay) public void onVideoPlayPauseClick() {
    if (videoPreview == null) return;

    if (videoPreview.isPlaying()) {
      videoPreview.pause();
    } else if (!videoPreview.isPlaying()) {
      videoPreview.start();
    }
  }

  /**
   * Without read access it asks for permission under code 104, and onRequestPermissionsResult
   * calls this method again on a grant. With access it opens a video chooser whose result returns
   * under code 103.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) public void pickVideoFromGallery() {
    if (ActivityCompat.checkSelfPermission(InvitationCreateActivity.this,
        Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
          REQUEST_STORAGE_READ_ACCESS_PERMISSION);
    }else {

      Intent intent = new Intent();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // Restricts the chooser to video MIME types and normalizes the type string.
        intent.setTypeAndNormalize("video/*");
      }
      intent.setAction(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), REQUEST_VIDEO_TRIMMER);
    }
  }

  /**
   * The output file and URI are created before launch, because the camera writes to EXTRA_OUTPUT
   * and may return no data URI. The result then falls back to the videoUri set here.
   */
  public void pickVideoFromCamera() {
    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    File fileUrlRoot;

    if (Utils.isExternalStorageReadable() && Utils.isExternalStorageWritable()) {
      // Shared storage is usable
      fileUrlRoot = new File("sdcard/invit-image");
    } else {
      // Fall back to the app's private directory
      fileUrlRoot = getDir("invit-image", MODE_PRIVATE);
    }

    folder = fileUrlRoot;
    if (!fileUrlRoot.exists()) {
      fileUrlRoot.mkdir();
    }

    //Initialize videoFile
    videoFile = new File(fileUrlRoot, "inv-vid-" + System.currentTimeMillis() + ".mp4");

    // Above API 23 the camera gets a FileProvider content URI, whose authority must match a
    // provider declared for this package; older versions get a plain file URI.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
      Log.d(TAG, "Android m>");
      videoUri = FileProvider.getUriForFile(InvitationCreateActivity.this,
          getApplicationContext().getPackageName() + ".com.fenrario.invit.provider",
          videoFile);
    }else{
      Log.d(TAG, "Android < m");
      videoUri = Uri.fromFile(videoFile);
    }

    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
    // Limits the recording to 60 seconds and lets the camera app read the output URI.
    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // Uses the same code as the gallery, so a capture takes the copy-and-trim path in
    // onActivityResult.
    startActivityForResult(intent, REQUEST_VIDEO_TRIMMER);
  }

  @OnClick(R.id.etVenue) public void onVenueClick() {
    android.util.Log.d(TAG, "onVenueClick: ");
    // The place picker returns under MAPS with the address in "alamat" and the coordinates in
    // "lat" and "lng".
    Intent intent = new Intent(getApplicationContext(), PlacePickerActivity.class);
    startActivityForResult(intent, MAPS);
  }

  @OnClick(R.id.selectDate) public void onDateClick() {
    // The display text is parsed back with dd/MM/yyyy, so formatDisplayDate must produce that
    // pattern. Otherwise the parse fails and setMinDate keeps its previous value.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    showDateDialog((view, year, monthOfYear, dayOfMonth) -> {
      // Picker months run from 0 to 11, so March arrives as 2 and is formatted and stored as 3.
      monthOfYear = monthOfYear + 1;
      String dateSet = Utils.formatDisplayDate(dayOfMonth, monthOfYear, year);

      tvDate.setText(dateSet);
      mCreateInvitationModel.setDateStart(Utils.formatSendDate(dayOfMonth, monthOfYear, year));

      try {
        setMinDate = sdf.parse(dateSet);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }, 0);
  }

  @OnClick(R.id.selectTime) public void onTimeClick() {
    showTimeDialog((view, hourOfDay, minute) -> {
      // Zero-padded 24-hour time, so 9 and 5 give "09:05". isDateValid parses this HH:mm form
      // after the date.
      String timeSet = String.format("%02d:%02d", hourOfDay, minute);
      mCreateInvitationModel.setTimeStart(timeSet);
      tvTime.setText(timeSet);
    });
  }

  @OnClick(R.id.selectEndDate) public void onEndDateClick() {
    showDateDialog((view, year, monthOfYear, dayOfMonth) -> {
      monthOfYear = monthOfYear + 1;
      String dateSet = Utils.formatDisplayDate(dayOfMonth, monthOfYear, year);
      tvEndDate.setText(dateSet);
      mCreateInvitationModel.setDateEnd(Utils.formatSendDate(dayOfMonth, monthOfYear, year));
    }, 1);
  }

  @OnClick(R.id.selectEndTime) public void onEndTimeClick() {
    showTimeDialog((view, hourOfDay, minute) -> {
      String timeSet = String.format("%02d:%02d", hourOfDay, minute);
      mCreateInvitationModel.setTimeEnd(timeSet);
      tvEndTime.setText(timeSet);
    });
  }

  private void onCheckboxChange(CompoundButton compoundButton, boolean isChecked) {
    // Stores 1 when checked and hides the end-date section; onNavActionClick then skips the end
    // date and time checks.
    mCreateInvitationModel.setOneTime(isChecked ? 1 : 0);
    if (isChecked)
      dateEndLayout.setVisibility(View.GONE);
    else
      dateEndLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Opens at the current time in 24-hour mode.
   */
  public void showTimeDialog(TimePickerDialog.OnTimeSetListener listener) {
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);

    // Create time picker dialog
    TimePickerDialog timePickerDialog =
        new TimePickerDialog(InvitationCreateActivity.this, listener, hour, minute, true);

    // Show
    timePickerDialog.show();
  }

  /**
   * Opens on today. Type 1 with a known start date blocks earlier days, and type 0 sets the
   * minimum to 0 so nothing is blocked. Type 1 before a start date is chosen leaves the picker's
   * default bound.
   */
  public void showDateDialog(DatePickerDialog.OnDateSetListener listener, int type) {
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog datePickerDialog =
        new DatePickerDialog(InvitationCreateActivity.this, listener, year, month, day);

    if (type == 1 && setMinDate != null) {
      datePickerDialog.getDatePicker().setMinDate(setMinDate.getTime());
    } else if (type == 0) {
      datePickerDialog.getDatePicker().setMinDate(0);
    }

    // Show
    datePickerDialog.show();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d(TAG, resultCode + " CODE");
    // Only successful results are handled; a cancelled screen leaves the model and views as they
    // were.
    if (resultCode == android.app.Activity.RESULT_OK) {
      switch (requestCode) {
        case PhotoPicker.REQUEST_CODE:
          if (data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // PhotoPicker returns file paths, and the single selected one becomes the source for
            // cropping.
            mCropImageUri = Uri.fromFile(new File(photos.get(0)));
            cropImage();
          }
          break;

        case VIDEO_CAPTURE:
          if (data != null) {
            imgView.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.VISIBLE);
            videoPreview.setVisibility(View.VISIBLE);
            videoPreview.setVideoURI(this.videoUri);

            videoFile = new File(videoUri.getPath());
            mCreateInvitationModel.setVideoPath(videoUri.getPath());
            videoPreview.start();
            android.util.Log.d(TAG, "onActivityResult: " + data.getData());
            android.util.Log.d(TAG, "onActivityResult: " + videoFile.toString());
          }
          break;
        case MAPS:
          if (data != null) {
            mCreateInvitationModel.setVenue(String.valueOf(data.getExtras().get("alamat")));
            // The coordinates are cast straight to Double, so the place picker must put them as
            // Double extras.
            mCreateInvitationModel.setLatitude((Double) data.getExtras().get("lat"));
            mCreateInvitationModel.setLongitude((Double) data.getExtras().get("lng"));
            etVenue.setText(mCreateInvitationModel.getVenue());
          }
          break;
        // For a gallery pick, the data URI replaces videoUri. For a camera capture, the data may
        // be null or carry no URI, so the URI prepared before launch is used.
        case REQUEST_VIDEO_TRIMMER:
          if (data != null && data.getData() != null) {
            videoUri = data.getData();
          }
          imgView.setVisibility(View.GONE);
          layoutVideo.setVisibility(View.VISIBLE);
          videoPreview.setVisibility(View.VISIBLE);
          videoPreview.setVideoURI(this.videoUri);

          // Content URIs, from the gallery or the FileProvider, are copied into the cache so there
          // is a real file path for the trimmer. If the copy fails, the branch ends before the
          // path is stored or the trimmer starts.
          if (ContentResolver.SCHEME_CONTENT.equals(videoUri.getScheme())) {
            try {
              videoFile = copyVideoToCache(videoUri);
            } catch (IOException e) {
              e.printStackTrace();
              break;
            }
          } else {
            videoFile = new File(videoUri.getPath());
          }
          mCreateInvitationModel.setVideoPath(videoFile.getPath());
          videoPreview.start();

          // Tells the media scanner about the file so other apps can see it.
          Intent fileScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile));
          sendBroadcast(fileScanIntent);
          // The trimmer receives a file path and reports back under RESULT_VIDEO_TRIM.
          startTrimActivity(Uri.fromFile(videoFile));
          break;
        case RESULT_VIDEO_TRIM:
          Log.d(TAG, "asd");
          if (data != null) {
            // The trimmer returns the trimmed video's URI in the "uri" extra, and it replaces the
            // preview and the stored path.
            videoUri = (Uri) data.getExtras().get("uri");
            imgView.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.VISIBLE);
            videoPreview.setVisibility(View.VISIBLE);
            videoPreview.setVideoURI(this.videoUri);

            videoFile = new File(videoUri.getPath());
            mCreateInvitationModel.setVideoPath(videoUri.getPath());
            videoPreview.start();
          }
          break;
        case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
          CropImage.ActivityResult result = CropImage.getActivityResult(data);
          // getUri gives the location of the cropped output image.
          Uri resultUri = result.getUri();

          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = false;
          options.inPreferredConfig = Bitmap.Config.RGB_565;
          options.inDither = true;

          String path = resultUri.getPath();
          if (data != null) {
            try {
              Bitmap bitmap;

              // The cropped image is decoded, then stored on the model twice: as Base64 JPEG data
              // through getStringImage and as a file path. The preview also switches to it.
              bitmap = Utils.decodeUri(resultUri, InvitationCreateActivity.this);

              ByteArrayOutputStream bos = new ByteArrayOutputStream();
              bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

              mCreateInvitationModel.setImage(getStringImage(bitmap));
              mCreateInvitationModel.setImageArray(path);
              imgView.setImageURI(Uri.parse(path));
            } catch (IOException e) {
              e.printStackTrace();
              Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            }
          }
          break;
      }
    }
  }

  /**
   * Decodes the image at the given URI and writes it as a PNG at quality 90 into the cache
   * directory.
   */
  private File saveInInternalStorage(Uri uriImage){
    Bitmap bmp = null;
    try {
      bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uriImage);
    } catch (IOException e) {
      e.printStackTrace();
      Utils.showMessage(this.getApplicationContext(),e.getMessage());
    }

    File imageFile = null;
    try {
      Random random = new Random();
      // The file name is "MyCache" plus a number from 0 to 9999, so 42 gives "MyCache42"; drawing
      // the same number again overwrites the earlier file.
      int number = random.nextInt(10000);
      String fileName = "MyCache" + number;

      imageFile = new File(this.getCacheDir(),fileName);
      FileOutputStream fos=new FileOutputStream(imageFile);
      bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
      fos.flush();
      fos.close();
    }
    catch (IOException e) {
      e.printStackTrace();
    }

    return imageFile;
  }

  /**
   * Passes only the URI's path, so the URI must be a file URI, which onActivityResult always
   * builds with Uri.fromFile.
   */
  private void startTrimActivity(@NonNull Uri uri) {
    Intent intent = new Intent(this, TrimmerActivity.class);
    intent.putExtra("EXTRA_VIDEO_PATH", uri.getPath());
    startActivityForResult(intent, RESULT_VIDEO_TRIM);
  }

  /**
   * Streams the content into a new cache file in 8 KB chunks, and both streams are closed in the
   * finally block even when a read fails. A null stream from the resolver becomes an IOException,
   * so the caller stops before using the result.
   */
  private File copyVideoToCache(Uri uri) throws IOException {
    File file = new File(getCacheDir(), "inv-vid-" + System.currentTimeMillis() + ".mp4");
    InputStream in = getContentResolver().openInputStream(uri);
    if (in == null) throw new IOException("Cannot open " + uri);
    FileOutputStream out = new FileOutputStream(file);
    try {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
    } finally {
      in.close();
      out.close();
    }
    return file;
  }

  public void setVideo(Uri videoTrim) {
    videoFile = new File(videoUri.getPath());
    mCreateInvitationModel.setVideoPath(videoUri.getPath());
    videoPreview.start();
  }

  /**
   * Encodes the bitmap as a JPEG at quality 90 in Base64. The DEFAULT flag wraps the output into
   * lines of 76 characters.
   */
  private String getStringImage(Bitmap bmp) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);
    byte[] imageBytes = stream.toByteArray();

    return Base64.encodeToString(imageBytes, Base64.DEFAULT);
  }

  /**
   * When the crop library reports that read permission is needed, it asks for it under code 0, but
   * only on API 23 and up where runtime permissions exist. The grant callback then starts the
   * crop.
   */
  private void cropImage() {
    // start cropping activity for pre-acquired image saved on the device
    if (CropImage.isReadExternalStoragePermissionsRequired(InvitationCreateActivity.this.getApplicationContext(),
        mCropImageUri)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
      }
    } else {
      startCropImageActivity(mCropImageUri);
    }
  }

  private void startCropImageActivity(Uri imageUri) {
    // Free-form cropping with guidelines shown; the result comes back under
    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
    startActivityForResult(
        CropImage.activity(imageUri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setFixAspectRatio(false)
            .setScaleType(CropImageView.ScaleType.FIT_CENTER)
            .getIntent(InvitationCreateActivity.this.getApplicationContext()),
        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
  }

  /**
   * Shows a rationale dialog first when the system says to. OK then asks for the permission, while
   * Cancel only closes the dialog, so no permission result arrives.
   */
  private void requestPermission(
      final String permission, String rationale, final int requestCode) {
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(InvitationCreateActivity.this);
      builder.setTitle(getString(R.string.permission_title_rationale));
      builder.setMessage(rationale);
      builder.setPositiveButton(
          getString(R.string.label_ok),
          (dialog, which) ->
              ActivityCompat.requestPermissions(
                  InvitationCreateActivity.this, new String[]{permission}, requestCode));
      builder.setNegativeButton(getString(R.string.label_cancel), null);
      builder.show();
    } else {
      ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }
  }

  /**
   * A grant for code 104 re-enters the gallery pick, and a grant for code 0 starts the crop. A
   * denial in either case does nothing.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          pickVideoFromGallery();
        }
        break;
      case 0:
        // On a grant, the crop of the picked photo starts.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startCropImageActivity(mCropImageUri);
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Reads the spinner's own position rather than the argument: position 0 stores 0 (public) and
   * position 1 stores 1 (private).
   */
  @OnItemSelected(R.id.spinnerPrivate) public void selectTypeInvitation(Spinner spinner, int position) {
    if (spinner.getSelectedItemPosition() == 0)
      mCreateInvitationModel.setPrivateInvitation(0);
    else if (spinner.getSelectedItemPosition() == 1)
      mCreateInvitationModel.setPrivateInvitation(1);
  }

  /**
   * Copies the title and description from the form, then checks fields in a fixed order: content,
   * title, venue, start date, start time, then the end fields or the description, then the date
   * order. The first failure shows its message and returns. Only a full pass opens the
   * confirmation dialog.
   */
  @OnClick(R.id.navAction) public void onNavActionClick() {
    String descriptionText = etDescription.getText().toString();
    mCreateInvitationModel.setTitle(etTitle.getText().toString());
    mCreateInvitationModel.setDescription(descriptionText.isEmpty() ? "" : descriptionText);

    switch (mCreateInvitationModel.getType()) {
      case "images":
        // Images need the non-empty Base64 string that the crop branch sets; videos need the path
        // set by the gallery, camera or trimmer results.
        if (mCreateInvitationModel.getImage() == null) {
          Utils.showMessage(getApplicationContext(), getResources().getString(R.string.image_required));
          return;
        } else if (mCreateInvitationModel.getImage().isEmpty()) {
          Utils.showMessage(getApplicationContext(), getResources().getString(R.string.image_required));
          return;
        }
        break;
      case "videos":
        if (mCreateInvitationModel.getVideoPath() == null) {
          Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_video));
          return;
        }
        break;
    }

    if (mCreateInvitationModel.getTitle().isEmpty()) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_title));
      etTitle.setError(getResources().getString(R.string.required_title));
      return;
    }

    // Venue is only set from the place picker result, so null means no place was ever chosen.
    if (mCreateInvitationModel.getVenue() == null) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_venue));
      return;
    } else if (mCreateInvitationModel.getVenue().isEmpty()) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_venue));
      etVenue.setError(getResources().getString(R.string.required_venue));
      return;
    }

    // Date Start
    if (mCreateInvitationModel.getDateStart() == null) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_start));
      return;
    } else if (mCreateInvitationModel.getDateStart().isEmpty()) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_start));
      return;
    }

    // Time Start
    if (mCreateInvitationModel.getTimeStart() == null) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_start));
      return;
    } else if (mCreateInvitationModel.getTimeStart().isEmpty()) {
      Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_start));
      return;
    }

    // End date and time are required only for events that are not one-time.
    if (mCreateInvitationModel.getOneTime() == 0) {
      // Date End
      if (mCreateInvitationModel.getDateEnd() == null) {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_end));
        return;
      } else if (mCreateInvitationModel.getDateEnd().isEmpty()) {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_end));
        return;
      }

      // Time End
      if (mCreateInvitationModel.getTimeEnd() == null) {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_end));
        return;
      } else if (mCreateInvitationModel.getTimeEnd().isEmpty()) {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_end));
        return;
      }
    } else {
      // Description validation for one-time invitations
      if (!descriptionText.isEmpty() && descriptionText.length() < 6) {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.minumum_descripton));
        etDescription.setError(getResources().getString(R.string.minumum_descripton));
        return;
      }
    }

    // Valid Date Check
    if (!isDateValid()) {
      Utils.showMessage(getApplicationContext(), getString(R.string.invalid_end_date));
      return;
    }

    Intent nextActivity;

    // "cards" continues to the card screen; "images" and "videos" continue to the quota screen.
    if (mCreateInvitationModel.getType().equals("cards")) {
      nextActivity = new Intent(getApplicationContext(), InvitationCardActivity.class);
    } else {
      nextActivity = new Intent(getApplicationContext(), InvitationCreateQuotaActivity.class);
    }

    DialogCustom dc = new DialogCustom(this);
    dc.setMessage(getResources().getString(R.string.confirm_next_create));
    dc.setPositiveButton(getResources().getString(R.string.confirm_yes), dialog -> {
      dialog.dismiss();
      // Extras are added only after the user confirms. The URI is sent as a string, and the folder
      // only when the camera path set it.
      nextActivity.putExtra("create_model", mCreateInvitationModel);
      nextActivity.putExtra("video_file", videoFile);

      if (videoUri != null)
        nextActivity.putExtra("video_uri", videoUri.toString());

      if (folder != null)
        nextActivity.putExtra("folder", folder);

      startActivity(nextActivity);
    });

    dc.setNegativeButton(getResources().getString(R.string.confirm_cancel), dialog -> {
      dialog.dismiss();
    });
    dc.show();
  }

  /**
   * For events that are not one-time, it joins each date with its time and parses the result with
   * yyyy-MM-ddHH:mm, so formatSendDate must yield yyyy-MM-dd. The end must be strictly later: a
   * start and end both at 10:00 on the same day fail. A parse error also gives false.
   */
  private boolean isDateValid() {
    String dateInStringStart, dateInStringEnd;

    DateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.ENGLISH);

    try {
      // Reads the checkbox rather than the model, but onCheckboxChange keeps the two in step.
      if (!checkboxOneTime.isChecked()) {
        dateInStringStart = mCreateInvitationModel.getDateStart().concat(mCreateInvitationModel.getTimeStart());
        dateInStringEnd = mCreateInvitationModel.getDateEnd().concat(mCreateInvitationModel.getTimeEnd());

        Date dateStart = format.parse(dateInStringStart);
        Date dateEnd = format.parse(dateInStringEnd);

        return !(dateEnd.before(dateStart) || dateEnd.equals(dateStart));
      } else {
        return true;
      }
    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * The close button in the toolbar is routed here as well, and the activity is finished after the
   * default back handling.
   */
  @Override @OnClick(R.id.navClose) public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
