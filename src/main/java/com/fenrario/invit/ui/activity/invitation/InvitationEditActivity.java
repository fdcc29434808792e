/*
 * Loads one invitation by the id passed in the intent, fills an edit form with it, lets the user
 * change its media, venue and schedule, then validates the form and sends every field as multipart
 * parts through the presenter. Loading runs onCreate, initView, getData, the presenter, and then
 * onSuccessLoadData, which stores the model and only then fills the layout and the fields. Media
 * changes are chained through onActivityResult: a photo goes from the picker to the cropper to a
 * Base64 string, and a video goes from the gallery or camera to the trimmer to videoFile. Dialog
 * listeners and activity results write shared fields (dates, times, oneTime, setMinDate,
 * coordinates, imageBase64, videoFile) that onActionClick later reads. A denied permission ends
 * the action, and a grant re-runs it from onRequestPermissionsResult.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationEditDataModel;
import com.fenrario.invit.pattern.model.InvitationEditResponseModel;
import com.fenrario.invit.pattern.model.ListDialogModel;
import com.fenrario.invit.pattern.presenter.InvitationEditPresenter;
import com.fenrario.invit.pattern.view.InvitationEditView;
import com.fenrario.invit.ui.activity.PlacePickerActivity;
import com.fenrario.invit.ui.activity.TrimmerActivity;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.dialog.DialogCustom;
import com.fenrario.invit.utils.dialog.ListDialog;
import com.fenrario.invit.utils.text.MyEditText;
import com.fenrario.invit.utils.text.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import life.knowledge4.videotrimmer.utils.FileUtils;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the InvitationEditView callbacks that the presenter calls for loading state,
 * failures, the loaded invitation and the save response.
 */
public class InvitationEditActivity extends BaseApp implements InvitationEditView {

    private static final String TAG = "InvitationEditActivity";
    /**
     * Request codes for onActivityResult and onRequestPermissionsResult; each switch picks its
     * branch by this value alone.
     */
    private static final int MAPS = 102;
    private static final int VIDEO_CAPTURE = 101;
    private static final int REQUEST_VIDEO_TRIMMER = 103;
    private static final int RESULT_VIDEO_TRIM = 105;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 104;
    private static final int REQUEST_CAMRERA_PERMISSION = 106;

    @BindView(R.id.imgView) public ImageView imgView;
    @BindView(R.id.videoPreview) public VideoView videoPreview;
    @BindView(R.id.layout) public ScrollView layout;
    /**
     * File URI of the photo chosen in the picker, kept so the crop can still start after a storage
     * permission grant arrives later.
     */
    private Uri mCropImageUri = null;
    /**
     * Set only from a video result; onActionClick attaches it as the "video" part only when it is
     * non-null, so the stored video is kept otherwise.
     */
    private File videoFile = null;
    /**
     * Set by the camera path and reset to null by the gallery path, so the REQUEST_VIDEO_TRIMMER
     * result can tell a capture from a pick.
     */
    private File captureFile;
    /**
     * Base64 JPEG of the last cropped image; it is sent as the image part only when it is
     * non-empty.
     */
    private String imageBase64;
    @BindView(R.id.layoutSelectContent) public LinearLayout layoutSelectContent;
    @BindView(R.id.tvTitleSelectContent) public MyTextView tvTitleSelectContent;
    @BindView(R.id.navImage) public ImageView navImage;
    @BindView(R.id.navTitle) public MyTextView navTitle;
    @BindView(R.id.navActionText) public MyTextView navActionText;
    @BindView(R.id.etTitle) public MyEditText etTitle;
    @BindView(R.id.etVenue) public MyEditText etVenue;
    @BindView(R.id.tvDate) public MyTextView tvDate;
    @BindView(R.id.tvTime) public MyTextView tvTime;
    @BindView(R.id.tvEndDate) public MyTextView tvEndDate;
    @BindView(R.id.tvEndTime) public MyTextView tvEndTime;
    @BindView(R.id.dateEndLayout) public RelativeLayout dateEndLayout;
    @BindView(R.id.checkboxOneTime) public CheckBox checkboxOneTime;
    @BindView(R.id.etDescription) public MyEditText etDescription;
    @BindView(R.id.selectEndDate) public RelativeLayout selectEndDate;
    @BindView(R.id.selectEndTime) public RelativeLayout selectEndTime;
    @BindView(R.id.selectTime) public RelativeLayout selectTime;
    @BindView(R.id.selectDate) public RelativeLayout selectDate;

    @Inject public Service service;
    private InvitationEditPresenter presenter;
    private SessionManager session;
    private ProgressDialog progressDialog;
    /**
     * Read from the "invitation_id" extra and used for both the load request and the save request.
     */
    private int invitationId;
    /**
     * Null until onSuccessLoadData; onActionClick, setContentLayout, setData and setVideoView
     * return early while it is null.
     */
    private InvitationEditDataModel model;
    /**
     * Dates are kept in the year-month-day form that sdf parses, and times as five-character
     * "HH:mm" strings, e.g. "09:30".
     */
    private String startDate, startTime;
    private String endDate, endTime;
    private Uri videoUri;
    private double latitude, longitude;
    /**
     * 1 for a one-time event with no end date or time, 0 otherwise; the checkbox listener and
     * setData keep it in step with checkboxOneTime.
     */
    private int oneTime;
    private SimpleDateFormat sdf;
    /**
     * Parsed start date, used as the lowest date the end date picker allows.
     */
    private Date setMinDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_edit);

        // Injection must come before initView, which builds the presenter from the injected
        // service.
        getDeps().inject(this);

        // Views are bound before initToolbar and initView, because both write to them.
        ButterKnife.bind(this);

        initToolbar();
        initView();

    }

    /**
     * Turns the toolbar into a titled bar whose text action is the save button wired to
     * onActionClick.
     */
    private void initToolbar() {
        navImage.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.invitation_edit));
        navActionText.setVisibility(View.VISIBLE);
        navActionText.setText(getResources().getString(R.string.save));
    }

    private void initView() {
        presenter = new InvitationEditPresenter(service, this);
        session = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // The invitation id is required; without extras the user sees a generic error and the
        // activity is finished.
        Bundle b = getIntent().getExtras();
        if (b != null){
            invitationId = b.getInt("invitation_id");
        } else {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
            finish();
        }


        // setChecked in setData also fires this listener, so loading a one-time invitation hides
        // the end row and sets oneTime through here as well.
        checkboxOneTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dateEndLayout.setVisibility(View.GONE);
                oneTime = 1;
            } else {
                dateEndLayout.setVisibility(View.VISIBLE);
                oneTime = 0;
            }
        });
        // Used only to turn startDate into setMinDate; isDateValid builds its own parser for date
        // plus time.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        getData();
    }

    /**
     * The response comes back through onSuccessLoadData or onFailure.
     */
    private void getData() {
        presenter.getData(session.getToken(), invitationId);
    }

    @OnClick(R.id.navActionText)
    public void onActionClick() {
        // Nothing can be saved until the invitation has loaded, because the file type part comes
        // from the model.
        if (model == null) return;
        String title = etTitle.getText().toString();
        String description = etDescription.getText().toString();
        String venue = etVenue.getText().toString();
        String dateStart = startDate;
        String timeStart = startTime;
        // Joins date and time for Utils.displayTime; if that parse throws, the raw startTime is
        // sent unchanged.
        try {
            timeStart = Utils.displayTime(startDate + " " + startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // End values stay null for one-time events, so the end checks and end parts below are
        // skipped.
        String dateEnd = null;
        String timeEnd = null;
        if (oneTime == 0) {
            dateEnd = endDate;
            timeEnd = endTime;
        }

        MultipartBody.Part videoPart = null;

        // The video part is built only when a new video was produced in this screen; its file name
        // travels as the multipart filename.
        if (videoFile != null) {
            RequestBody videoBody =
                    RequestBody.create(
                            MediaType.parse("video/mp4"),
                            videoFile
                    );

            // MultipartBody.Part is used to send also the actual file name
            videoPart = MultipartBody.Part.createFormData("video", videoFile.getName(), videoBody);
            Log.d(TAG, "onNextClick: ada video atuh ");
        }

        // Checks run in this order, and the first failure shows its message and returns before
        // anything is sent.
        if (title.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_title));
            etTitle.setError(getResources().getString(R.string.required_title));
            return;
        }

        if (venue.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_venue));
            etVenue.setError(getResources().getString(R.string.required_venue));
            return;
        }

        if (dateStart.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_start));
            return;
        }

        if (timeStart.isEmpty()) {
            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_start));
            return;
        }

        // A recurring event needs an end date and end time, and null and empty are both rejected.
        if (oneTime == 0) {
            if (dateEnd == null) {
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_end));
                return;
            }
            if (dateEnd.isEmpty()) {
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_date_end));
                return;
            }
            if (timeEnd == null) {
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_end));
                return;
            }
            if (timeEnd.isEmpty()) {
                Utils.showMessage(getApplicationContext(), getResources().getString(R.string.required_time_end));
                return;
            }
        } else {
            // In the one-time branch an empty description passes, but a non-empty one must have at
            // least 6 characters, e.g. 5 characters is rejected.
            if (!description.isEmpty()) {
                if (description.length() < 6) {
                    Utils.showMessage(getApplicationContext(), getResources().getString(R.string.minumum_descripton));
                    etDescription.setError(getResources().getString(R.string.minumum_descripton));
                    return;
                }
            }
        }

        // isDateValid requires the end to be strictly after the start, and it also fails if either
        // value can't be parsed.
        if (!isDateValid()) {
            Utils.showMessage(getApplicationContext(), getString(R.string.invalid_end_date));
            return;
        }
        // Each field is wrapped as a form-data RequestBody; optional parts stay null when they
        // don't apply.
        com.fenrario.invit.utils.Log.d(TAG, "type: " + model.getFileType());
        com.fenrario.invit.utils.Log.d(TAG, "id: " + invitationId);

        RequestBody type = RequestBody.create(MultipartBody.FORM, model.getFileType());
        RequestBody newTitle = RequestBody.create(MultipartBody.FORM, title);
        RequestBody newDescription = RequestBody.create(MultipartBody.FORM, description);
        RequestBody newVenue = RequestBody.create(MultipartBody.FORM, venue);
        RequestBody newLatitude = RequestBody.create(MultipartBody.FORM, String.valueOf(latitude));
        RequestBody newLongitude = RequestBody.create(MultipartBody.FORM, String.valueOf(longitude));
        RequestBody newDateStart = RequestBody.create(MultipartBody.FORM, dateStart);
        RequestBody newDateEnd = null;
        RequestBody newTimeEnd = null;
        // Uses the checkbox rather than oneTime, but the listener keeps the two in step, so end
        // parts are built only for recurring events.
        if (endDate != null && !checkboxOneTime.isChecked()) {
            com.fenrario.invit.utils.Log.d(TAG, "END DATE != NULL: " + dateEnd);
            newDateEnd = RequestBody.create(MultipartBody.FORM, dateEnd);
            newTimeEnd = RequestBody.create(MultipartBody.FORM, timeEnd);
        }

        RequestBody newTimeStart = RequestBody.create(MultipartBody.FORM, timeStart);
        RequestBody newOneTime = RequestBody.create(MultipartBody.FORM, String.valueOf(oneTime));
        // No image part is sent unless a crop produced a new Base64 string in this screen.
        RequestBody newImage = null;
        if (imageBase64 != null && !imageBase64.isEmpty()) {
            newImage = RequestBody.create(MultipartBody.FORM, imageBase64);
        }
        // The outcome arrives through onSuccessSendData or onFailure, with loading shown through
        // onLoadingStart and onLoadingFinish.
        presenter.sendData(
                session.getToken(),
                invitationId,
                type,
                newTitle,
                newDescription,
                newVenue,
                newLatitude,
                newLongitude,
                newDateStart,
                newDateEnd,
                newTimeStart,
                newTimeEnd,
                newOneTime,
                videoPart,
                newImage
        );
    }

    /**
     * Picks the editor by the loaded file type: "images" opens the photo picker, "videos" opens
     * the source chooser, and "cards" has nothing to replace.
     */
    @OnClick(R.id.layoutSelectContent)
    public void onSelectContentClick() {
        switch (model.getFileType()) {
            case "cards":
                break;
            case "images":
                showPhotoPicker();
                break;
            case "videos":
                showVideoPicker();
                break;
        }
    }

    /**
     * Allows exactly one photo, with camera and GIFs; the result arrives under
     * PhotoPicker.REQUEST_CODE and goes on to the cropper.
     */
    private void showPhotoPicker() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    /**
     * Ids 1 and 2 are what the callback switches on to choose gallery or camera; the third
     * constructor argument isn't read here.
     */
    private void showVideoPicker() {
        ArrayList dialogList = new ArrayList<>();
        ListDialogModel gallery = new ListDialogModel(1, getResources().getString(R.string.gallery), "en");
        ListDialogModel camera = new ListDialogModel(2, getResources().getString(R.string.camera), "in");
        dialogList.add(gallery);
        dialogList.add(camera);

        ListDialog dialog = new ListDialog(this, dialogList, (item) -> {
            switch (((ListDialogModel) item).getId()) {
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
    }

    /**
     * Without read permission it only starts the request and returns; a grant calls this method
     * again from onRequestPermissionsResult.
     */
    private void pickVideoFromGallery() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            }
        } else {
            Intent i = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                i.setTypeAndNormalize("video/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Clearing captureFile makes the result handler use the returned URI instead of an
            // earlier capture file.
            captureFile = null;
            startActivityForResult(Intent.createChooser(i, getString(R.string.label_select_video)), REQUEST_VIDEO_TRIMMER);
        }
    }

    /**
     * Without camera permission only the request is made. Once it is granted,
     * onRequestPermissionsResult calls this method again.
     */
    private void pickVideoFromCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, getResources().getString(R.string.permission_camera), REQUEST_CAMRERA_PERMISSION);
            return;
        }
        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File file_camera_path;

        // The external folder is used when external storage is both readable and writable;
        // otherwise a private app directory named "invit-image" is used.
        if (Utils.isExternalStorageReadable() && Utils.isExternalStorageWritable()) {
            file_camera_path = new File("sdcard/invit-image");
        } else {
            file_camera_path = getDir("invit-image", Context.MODE_PRIVATE);
        }

        if (!file_camera_path.exists()) {
            file_camera_path.mkdir();
        }
        // The millisecond timestamp gives every capture its own file, so a new recording never
        // overwrites an older one.
        captureFile = new File(file_camera_path, "inv-vid-" + System.currentTimeMillis() + ".mp4");
        videoUri = Uri.fromFile(captureFile);

        // On versions above M a content URI from FileProvider is passed; the authority string has
        // to match a provider the app declares.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            videoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".com.fenrario.invit.provider", captureFile);
        }
        i.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Shares the gallery request code, so a capture also goes through the
        // REQUEST_VIDEO_TRIMMER branch and on to the trimmer.
        startActivityForResult(i, REQUEST_VIDEO_TRIMMER);
    }

    /**
     * The place picker returns coordinates and an address under the MAPS code, and
     * onActivityResult writes them to the venue field and fields.
     */
    @OnClick(R.id.etVenue)
    public void onVenueClick() {
        Log.d(TAG, "onVenueClick: ");
        startActivityForResult(new Intent(getApplicationContext(), PlacePickerActivity.class), MAPS);
    }

    @OnClick(R.id.selectDate)
    public void onDateClick() {
        showDateDialog((datePicker, year, monthOfYear, dayOfMonth) -> {
            // DatePicker months are zero-based, so March arrives as 2 and is formatted as 3.
            monthOfYear += 1;
            String result = Utils.formatDisplayDate(dayOfMonth, monthOfYear, year);
            tvDate.setText(result);
            startDate = Utils.formatSendDate(dayOfMonth, monthOfYear, year);
            try {
                // A new start date also becomes the lower bound for the end date picker.
                setMinDate = sdf.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }, startDate, 0);
    }

    @OnClick(R.id.selectTime)
    public void onTimeClick() {
        showTimeDialog((view, hourOfDay, minute) -> {
            // Zero-padded 24-hour text, e.g. hour 9 and minute 5 give "09:05", the same shape
            // setData cuts from the model's times.
            String result = String.format("%02d:%02d", hourOfDay, minute);
            tvTime.setText(result);
            startTime = result;
        }, startTime);
    }

    @OnClick(R.id.selectEndDate)
    public void onEndDateClick() {
        showDateDialog((datePicker, year, monthOfYear, dayOfMonth) -> {
            monthOfYear += 1;
            String result = Utils.formatDisplayDate(dayOfMonth, monthOfYear, year);
            tvEndDate.setText(result);
            endDate = Utils.formatSendDate(dayOfMonth, monthOfYear, year);
        }, endDate, 1);
    }

    @OnClick(R.id.selectEndTime)
    public void onEndTimeClick() {
        showTimeDialog((view, hourOfDay, minute) -> {
            String result = String.format("%02d:%02d", hourOfDay, minute);
            tvEndTime.setText(result);
            endTime = result;
        }, endTime);
    }

    /**
     * Opens on today, or on savedDate when one exists, with its month reduced by one to the
     * picker's zero-based form. fromEndDate 1 with a known start sets the minimum, 0 clears it to
     * the epoch, and 1 without a start sets no minimum.
     */
    public void showDateDialog(DatePickerDialog.OnDateSetListener listener, String savedDate, int fromEndDate) {
        Calendar cal = Calendar.getInstance();
        int tahun = cal.get(Calendar.YEAR);
        int bulan = cal.get(Calendar.MONTH);
        int hari = cal.get(Calendar.DAY_OF_MONTH);
        try {
            if (savedDate != null && !savedDate.isEmpty()) {
                tahun = Integer.valueOf(Utils.getDateYear(savedDate));
                bulan = Integer.valueOf(Utils.getDateMonth(savedDate)) - 1;
                hari = Integer.valueOf(Utils.getDateDay(savedDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog dialog = new DatePickerDialog(this, listener, tahun, bulan, hari);
        if (fromEndDate == 1 && setMinDate != null) {
            dialog.getDatePicker().setMinDate(setMinDate.getTime());
        } else if (fromEndDate == 0) {
            dialog.getDatePicker().setMinDate(0);
        }
        dialog.show();
    }

    /**
     * Serves both start and end times; the saved time is joined with startDate so the Utils
     * helpers can parse hour and minute. If parsing throws before both are replaced, the current
     * time's values remain, and the dialog uses the 24-hour clock.
     */
    public void showTimeDialog(TimePickerDialog.OnTimeSetListener listener, String savedEndTime) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        try {
            if (savedEndTime != null && !savedEndTime.isEmpty()) {
                hour = Integer.parseInt(Utils.displayHour(startDate + " " + savedEndTime));
                minute = Integer.parseInt(Utils.displayMinute(startDate + " " + savedEndTime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TimePickerDialog dialog = new TimePickerDialog(this, listener, hour, minute, true);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker, cropper or trimmer leaves every field
        // as it was.
        super.onActivityResult(requestCode, resultCode, data);
        com.fenrario.invit.utils.Log.d(TAG, resultCode + " CODE");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first selected path is used, which matches the picker's limit of one
                // photo.
                case PhotoPicker.REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        String path = photos.get(0);
                        mCropImageUri = Uri.fromFile(new File(path));
                        cropImage();
                    }
                    break;
                // Shows the file at videoUri and makes it the upload file, the same way the trim
                // branch does.
                case VIDEO_CAPTURE:
                    if (data != null) {
                        imgView.setVisibility(View.GONE);
                        videoPreview.setVisibility(View.VISIBLE);
                        videoPreview.setVideoURI(videoUri);
                        videoFile = new File(videoUri.getPath());
                        videoPreview.start();
                        com.fenrario.invit.utils.Log.d(TAG, "onActivityResult: " + data.getData());
                        com.fenrario.invit.utils.Log.d(TAG, "onActivityResult: " + videoFile.toString());
                    }

                    break;
                // The cropped file is decoded and re-encoded by getStringImage into imageBase64,
                // and the preview shows the cropped file from its path.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    Uri resultUri = CropImage.getActivityResult(data).getUri();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;
                    Bitmap bitmap = null;
                    String path = resultUri.getPath();
                    if (data != null) {
                        try {
                            bitmap = Utils.decodeUri(resultUri, this);
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                            imageBase64 = getStringImage(bitmap);
                            imgView.setImageURI(Uri.parse(path));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                        }
                    }
                    break;
                case REQUEST_VIDEO_TRIMMER:
                    // A capture is read from the file it was written to; a pick uses the returned
                    // URI. A pick without a URI shows an error and starts nothing.
                    final Uri selectedUri = captureFile != null && captureFile.exists() ? Uri.fromFile(captureFile)
                            : data != null ? data.getData() : null;
                    if (selectedUri != null) {
                        startTrimActivity(selectedUri);
                    } else {
                        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.cant_get_data));
                    }
                    break;
                // The trimmer returns its output under the "uri" extra; the file at that path
                // becomes videoFile and replaces the image preview with a video.
                case RESULT_VIDEO_TRIM:
                    com.fenrario.invit.utils.Log.d(TAG, "asd");
                    if (data != null) {
                        videoUri = (Uri) data.getExtras().get("uri");
                        imgView.setVisibility(View.GONE);
                        videoPreview.setVisibility(View.VISIBLE);
                        videoPreview.setVideoURI(videoUri);
                        videoFile = new File(videoUri.getPath());
                        videoPreview.start();
                    }
                    break;
                // The "lat" and "lng" extras are cast straight to double, and the third extra is
                // shown as the venue text.
                case MAPS:
                    if (data != null) {
                        latitude = (double) data.getExtras().get("lat");
                        longitude = (double) data.getExtras().get("lng");
                        etVenue.setText(String.valueOf((data.getExtras().get("alamat"))));
                    }
                    break;
            }
        }

    }

    /**
     * The trimmer needs a file path, so FileUtils.getPath turns the content or file URI into one;
     * the result returns under RESULT_VIDEO_TRIM.
     */
    private void startTrimActivity(@NonNull Uri uri) {
        Intent intent = new Intent(this, TrimmerActivity.class);
        intent.putExtra("EXTRA_VIDEO_PATH", FileUtils.getPath(this, uri));
        startActivityForResult(intent, RESULT_VIDEO_TRIM);
    }

    /**
     * Encodes at JPEG quality 90; Base64.DEFAULT breaks the output into lines, and that text is
     * what the image part carries.
     */
    private String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bao);
        byte[] imgByte = bao.toByteArray();
        return Base64.encodeToString(imgByte, Base64.DEFAULT);
    }

    /**
     * The storage permission here is requested with code 0; onRequestPermissionsResult starts the
     * crop after a grant.
     */
    private void cropImage() {
        // ask for read permission if needed, otherwise open the cropping activity
        if (CropImage.isReadExternalStoragePermissionsRequired(getApplicationContext(), mCropImageUri)) {
            // The activity's requestPermissions needs API 23, hence this guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        } else {
            // no permissions required or already granted, can start crop image activity
            startCropImageActivity(mCropImageUri);
        }
    }

    /**
     * Free aspect ratio with guidelines and fit-center scaling; the result returns under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        startActivityForResult(CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(false)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .getIntent(getApplicationContext()),
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
        );
    }

    /**
     * If the dialog is already showing, overlapping requests share it. Code 12 makes it
     * non-cancelable and 13 cancelable; any other code keeps the last setting.
     */
    @Override
    public void onLoadingStart(int requestCode) {
        if (progressDialog.isShowing()) return;
        switch (requestCode) {
            case 12:
                progressDialog.setCancelable(false);
                break;
            case 13:
                progressDialog.setCancelable(true);
                break;
        }
        progressDialog.show();
    }

    @Override
    public void onLoadingFinish(int requestCode) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onFailure(NetworkError networkError, int requestCode) {
        com.fenrario.invit.utils.Log.d(TAG, "onFailure: " + networkError.getMessage());
        Utils.showMessage(getApplicationContext(), networkError.getAppErrorMessage());
    }

    /**
     * The model is assigned first because both helpers return early while it is null, and layout
     * comes before data so the right content views are visible.
     */
    @Override
    public void onSuccessLoadData(InvitationEditDataModel model) {
        this.model = model;
        setContentLayout();
        setData();
    }

    /**
     * Shows the server's message, and its OK button closes the activity.
     */
    @Override
    public void onSuccessSendData(InvitationEditResponseModel responseModel) {
        com.fenrario.invit.utils.Log.d(TAG, "onSuccessLoadData");
        DialogCustom dialog = new DialogCustom(this);
        dialog.setMessage(responseModel.getMessage());
        dialog.setPositiveButton(getResources().getString(R.string.confirm_ok), (dialogCustom) -> {
            dialogCustom.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Makes the form visible once data exists and sets up the content area for the file type;
     * "cards" hides the picker area.
     */
    private void setContentLayout() {
        if (model == null) return;
        layout.setVisibility(View.VISIBLE);
        switch (model.getFileType()) {
            case "cards":
                layoutSelectContent.setVisibility(View.GONE);
                break;
            case "images":
                layoutSelectContent.setVisibility(View.VISIBLE);
                videoPreview.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                tvTitleSelectContent.setText(getResources().getString(R.string.click_edit_image));
                Glide.with(getApplicationContext())
                        .load(model.getFile())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Shows the placeholder on a load error; returning false leaves
                            // Glide's own handling in place.
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                imgView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                                return false;
                            }

                            // Returning false lets Glide put the loaded image into imgView as
                            // usual.
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(imgView);
                break;
            case "videos":
                layoutSelectContent.setVisibility(View.VISIBLE);
                videoPreview.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.GONE);
                tvTitleSelectContent.setText(getResources().getString(R.string.click_edit_video));
                setVideoView();
                break;
        }
    }

    /**
     * Copies the model into the fields that onActionClick reads and into the views; the date and
     * time fields must be set here so that saving without any edit still passes validation.
     */
    private void setData() {
        if (model == null) return;
        startDate = model.getDateStart();
        // Keeps the first five characters, e.g. "09:30:00" becomes "09:30", so the model's time
        // needs at least five characters.
        startTime = model.getTimeStart().substring(0, 5);
        oneTime = model.getOneTime();
        try {
            setMinDate = sdf.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Splitting on "-" gives year, month and day, which are passed in day, month, year order
        // to the display formatter.
        String[] tempStartDate = model.getDateStart().split("-");
        String result = Utils.formatDisplayDate(Integer.valueOf(tempStartDate[2]), Integer.valueOf(tempStartDate[1]), Integer.valueOf(tempStartDate[0]));

        etTitle.setText(model.getTitle());
        etVenue.setText(model.getVenue());
        latitude = model.getLatitude();
        longitude = model.getLongitude();
        tvDate.setText(result);
        tvTime.setText(startTime);
        etDescription.setText(model.getDescription());
        Log.d(TAG, "setData: startDate: " + startDate);
        Log.d(TAG, "setData: startTime: " + startTime);
        // End date and time are read only for recurring invitations, so they stay null for
        // one-time ones.
        if (model.getOneTime() == 1) {
            checkboxOneTime.setChecked(true);
            dateEndLayout.setVisibility(View.GONE);
        } else {
            endDate = model.getDateEnd();
            endTime = model.getTimeEnd().substring(0, 5);
            String[] tempEndDate = model.getDateEnd().split("-");
            String result2 = Utils.formatDisplayDate(Integer.valueOf(tempEndDate[2]), Integer.valueOf(tempEndDate[1]), Integer.valueOf(tempEndDate[0]));
            checkboxOneTime.setChecked(false);
            dateEndLayout.setVisibility(View.VISIBLE);
            tvEndDate.setText(result2);
            tvEndTime.setText(endTime);
            Log.d(TAG, "setData: endDate: " + endDate);
        }
    }

    /**
     * One-time events always pass. Otherwise date and time are joined with no separator to match
     * the pattern, and an end equal to or before the start fails, e.g. a start at 09:00 and an end
     * at 08:30 on the same day. A parse error returns false, which blocks the save.
     */
    private boolean isDateValid() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.ENGLISH);
        try {
            if (!checkboxOneTime.isChecked()) {
                String start = startDate.concat(startTime);
                String end = endDate.concat(endTime);
                Date dateStart = sdf.parse(start);
                Date dateEnd = sdf.parse(end);
                if (dateEnd.before(dateStart) || dateEnd.equals(dateStart)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Plays the stored video from its URL with playback controls; stopPlayback before start resets
     * any earlier playback.
     */
    private void setVideoView() {
        if (model == null) return;
        MediaController mc = new MediaController(this);
        videoPreview.setMediaController(mc);
        Uri mUri = Uri.parse(model.getFile());
        videoPreview.setVideoURI(mUri);
        videoPreview.requestFocus();
        videoPreview.stopPlayback();
        videoPreview.start();
        videoPreview.setOnCompletionListener(mp -> {
        });
    }

    /**
     * If the platform says a rationale should be shown, a dialog asks first and requests only on
     * OK, while Cancel does nothing. Otherwise it requests at once, and the result comes back with
     * the given code.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.permission_title_rationale));
            builder.setMessage(rationale);
            builder.setPositiveButton(getString(R.string.label_ok), (dialog, which) -> ActivityCompat.requestPermissions(InvitationEditActivity.this, new String[]{permission}, requestCode));
            builder.setNegativeButton(getString(R.string.label_cancel), null);
            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The storage, camera and crop permissions retry their action after the result; other codes go to super.
        switch (requestCode) {
            // Code 0 is the storage request made by cropImage.
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(mCropImageUri);
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickVideoFromGallery();
                }
                break;
            case REQUEST_CAMRERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickVideoFromCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stops playback when the screen leaves the foreground; onStop does the same in case onPause
     * did not.
     */
    @Override
    protected void onPause() {
        if (videoPreview != null) {
            videoPreview.stopPlayback();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (videoPreview != null) {
            videoPreview.stopPlayback();
        }
        super.onStop();
    }

    /**
     * Also bound to the toolbar's left icon, so that icon behaves like the system back key.
     */
    @OnClick(R.id.navLayoutLeftIcon)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dismisses a showing progress dialog before the window goes away, then tells the presenter to
     * unsubscribe.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
