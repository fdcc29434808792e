package com.fenrario.invit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.fenrario.invit.utils.dialog.DialogCustom;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: messages and dialogs, the dates the API sends ("yyyy-MM-dd",
 * "yyyy-MM-dd HH:mm[:ss]") as the screens show them, bitmaps, storage and list views.
 */
public final class Utils {

    private static final String API_DATE = "yyyy-MM-dd";
    private static final String API_DATE_TIME = "yyyy-MM-dd HH:mm";
    /** Longest side, in pixels, of a bitmap that decodeUri returns. */
    private static final int MAX_BITMAP_SIZE = 1024;

    private Utils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows message in a DialogCustom whose one button (OK) calls onClick.
     */
    public static void showDialog(Context context, String message, DialogCustom.OnDialogClick onClick) {
        DialogCustom dialog = new DialogCustom(context);
        dialog.setMessage(message);
        dialog.setPositiveButton(context.getString(android.R.string.ok), onClick);
        dialog.show();
    }

    /** Slides the view up out of sight. */
    public static void hideViewBottomTop(View view) {
        view.animate().translationY(-view.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    /** Slides a view hidden by hideViewBottomTop back down into place. */
    public static void showViewsTopBottom(View view) {
        view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    public static ArrayAdapter<String> staticListSpinnerAdapter(Context context, String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public static String formatRupiah(long value) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        format.setMaximumFractionDigits(0);
        return format.format(value);
    }

    /** Date for the API, "yyyy-MM-dd"; month is 1-based. */
    public static String formatSendDate(int day, int month, int year) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
    }

    /** Date as the forms show it, "dd/MM/yyyy"; month is 1-based. */
    public static String formatDisplayDate(int day, int month, int year) {
        return String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month, year);
    }

    /** "yyyy-MM-dd..." to "dd MMM yyyy". */
    public static String displayDate(String date) throws ParseException {
        return reformat(date, API_DATE, "dd MMM yyyy", Locale.getDefault());
    }

    /** "yyyy-MM-dd HH:mm..." to "dd MMM yyyy, HH:mm". */
    public static String displayDateTime(String dateTime) throws ParseException {
        return reformat(dateTime, API_DATE_TIME, "dd MMM yyyy, HH:mm", Locale.getDefault());
    }

    /** "yyyy-MM-dd HH:mm..." to "HH:mm". */
    public static String displayTime(String dateTime) throws ParseException {
        return reformat(dateTime, API_DATE_TIME, "HH:mm", Locale.ENGLISH);
    }

    public static String displayHour(String dateTime) throws ParseException {
        return reformat(dateTime, API_DATE_TIME, "HH", Locale.ENGLISH);
    }

    public static String displayMinute(String dateTime) throws ParseException {
        return reformat(dateTime, API_DATE_TIME, "mm", Locale.ENGLISH);
    }

    /** The month's name. */
    public static String displayDateMonth(String date) throws ParseException {
        return reformat(date, API_DATE, "MMMM", Locale.getDefault());
    }

    public static String displayDateYYYY(String date) throws ParseException {
        return reformat(date, API_DATE, "yyyy", Locale.ENGLISH);
    }

    public static String getDateYear(String date) throws ParseException {
        return reformat(date, API_DATE, "yyyy", Locale.ENGLISH);
    }

    /** Two-digit month, 1-based. */
    public static String getDateMonth(String date) throws ParseException {
        return reformat(date, API_DATE, "MM", Locale.ENGLISH);
    }

    /** Two-digit day of the month. */
    public static String getDateDay(String date) throws ParseException {
        return reformat(date, API_DATE, "dd", Locale.ENGLISH);
    }

    /** Two-digit day of the month, for display. */
    public static String getDateD(String date) throws ParseException {
        return reformat(date, API_DATE, "dd", Locale.getDefault());
    }

    /**
     * Parses the start of value with pattern (text after it is ignored) and formats it with
     * outPattern. A null value is unparseable too.
     */
    private static String reformat(String value, String pattern, String outPattern, Locale outLocale)
            throws ParseException {
        if (value == null) throw new ParseException("Unparseable date: null", 0);
        Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        return new SimpleDateFormat(outPattern, outLocale).format(date);
    }

    /**
     * Decodes the image at uri, scaled down by a power of two so that its longer side is at most
     * MAX_BITMAP_SIZE.
     */
    public static Bitmap decodeUri(Uri uri, Context context) throws FileNotFoundException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeStream(context, uri, bounds);

        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_BITMAP_SIZE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decodeStream(context, uri, options);
        if (bitmap == null) throw new FileNotFoundException("Not an image: " + uri);
        return bitmap;
    }

    private static Bitmap decodeStream(Context context, Uri uri, BitmapFactory.Options options)
            throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
                // Nothing was written, so a failed close loses nothing.
            }
        }
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
}
