// A stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper), written for
// this app: only the members it calls.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the display options the app passes to the crop screen. The stand-in crop screen has no
 * cropping UI, so these options only name how the real one would draw.
 */
public class CropImageView {

    public enum Guidelines {
        ON
    }

    public enum ScaleType {
        FIT_CENTER
    }
}
