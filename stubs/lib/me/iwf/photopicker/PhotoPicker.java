// A stand-in for the PhotoPicker library (me.iwf.photopicker), written for this app: only the
// members it calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts {@link PhotoPickerActivity}; the chosen paths come back as a String ArrayList under
 * {@link #KEY_SELECTED_PHOTOS}.
 */
public final class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_SHOW_GIF = "SHOW_GIF";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static final class PhotoPickerBuilder {

        private boolean showGif;

        private PhotoPickerBuilder() {
        }

        /** One tap picks one photo, which is the count of one the app asks for. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            return this;
        }

        /** The stand-in list has no camera entry. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        /** Whether GIF files are listed too. */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** The stand-in list has no preview screen. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
