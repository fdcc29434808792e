/*
 * Drives the app's screens under Robolectric against the stub server: each test seeds users and
 * invitations over HTTP with EventTest's static helpers, sets the device session with logIn,
 * launches a screen, and then checks the next started Intent together with the records in the
 * stub's Store. The private helpers do several jobs: they find a fragment inside MainActivity,
 * force a RecyclerView row to be bound, read a SwipeRefreshLayout's listener by reflection, and
 * answer the date and time picker dialogs. They also render small PNGs and walk the image picker
 * and then the cropper, in that order, feeding each result back to the gallery screen. Store
 * lookups are filtered by invitation id wherever several invitations' records can be present.
 */
package com.fenrario.invit;

import static com.fenrario.invit.EventTest.call;
import static com.fenrario.invit.EventTest.invitation;
import static com.fenrario.invit.EventTest.logIn;
import static com.fenrario.invit.EventTest.text;
import static com.fenrario.invit.EventTest.user;
import static com.fenrario.invit.EventTest.userOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.FollowingDirectActivity;
import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.QRCodeActivity;
import com.fenrario.invit.ui.activity.RequestingDirectActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationGalleryActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationGalleryDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationReminderActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestListActivity;
import com.fenrario.invit.ui.fragment.CalendarFragment;
import com.fenrario.invit.ui.fragment.TimelineFragment;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

/**
 * Invitation links, the timeline, answers, the gallery, reminders, requests, follows and the
 * calendar through their screens (helpers of EventTest).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventMoreTest extends AppTest {

    /** Logged out, the link's code goes through LoginActivity, which then adds the public invitation and opens it. */
    @Test
    public void loginWithLinkCarriesOnToInvitation() throws Exception {
        // The public invitation belongs to another user, so the guest is neither its owner nor on
        // its guest list before logging in.
        Store.Invitation inv = invitation(user("Hostess"), false, "2099-07-01");
        String guest = user("Late Comer");
        // Only the first-open flag is written here; the session stays logged out, which is the
        // state this test needs.
        new SessionManager(RuntimeEnvironment.getApplication()).setIsFirstOpen(false);
        // The code travels in the "urlData" extra, the same extra that EventTest's logged-out link
        // test expects the splash screen to put on its login Intent.
        LoginActivity a = launch(LoginActivity.class, intent(LoginActivity.class).putExtra("urlData", inv.code));
        // user() registered every account with the password "secret1", so these are valid
        // credentials.
        type(a, R.id.etEmail, userOf(guest).email);
        type(a, R.id.etPassword, "secret1");
        click(a, R.id.btnLogin);
        // The Intent checked is the one the login screen starts next, after its requests finish.
        Intent next = waitNext(a);
        assertEquals(InvitationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(inv.id, next.getIntExtra("timelineId", 0));
        assertTrue(next.getBooleanExtra("direct_sign", false));
        // Joining and following are checked in the store rather than on screen; both come from the
        // single login with the link's code.
        assertTrue(inv.guests.contains(userOf(guest).id));
        assertTrue(server.store.follow(userOf(guest).id, inv.userId) != null);
    }

    /** First page, the next on scrolling, refresh, and opening detail, request and QR code from rows. */
    @Test
    public void timelinePagesRefreshesAndOpensRows() throws Exception {
        // Thirteen invitations are made in all: eleven of the viewer's own, the organiser's bundle
        // 2 one that the viewer joins and answers, and the organiser's private one. The counts
        // checked below are adapter item counts, not invitation counts.
        String viewer = user("Viewer");
        for (int i = 0; i < 11; i++) invitation(viewer, false, "2099-06-01");
        String organiser = user("Organiser");
        // The trailing argument is the bundle id, 2 instead of the default 1; its row is the one
        // expected to offer the QR code button.
        Store.Invitation paid = invitation(organiser, false, "2099-06-02", 2);
        call("POST", "invitation/people", organiser, "id", String.valueOf(paid.id), "user_id[]", String.valueOf(userOf(viewer).id));
        JsonObject detail = call("GET", "invitation/detail/id/" + paid.id, viewer);
        // The answer refers to the reference id that the detail call returns under "response", not
        // to the invitation id.
        call("POST", "confirm/yes", viewer, "invitaiton_ref_id", detail.getAsJsonObject("response").get("id").getAsString());
        Store.Invitation closed = invitation(organiser, true, "2099-06-03");
        // The follow is set up before the app starts, with the rest of the data, so the first
        // timeline load already sees it.
        call("POST", "follow/add", viewer, "following_id", String.valueOf(userOf(organiser).id));
        logIn(viewer);

        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        TimelineFragment timeline = fragment(main, TimelineFragment.class);
        RecyclerView list = timeline.recyclerView;
        // In the first page, position 1 holds the private invitation (the newest) and position 2
        // the bundle 2 one, as the clicks below rely on.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // On the private invitation's row, the request button starts InvitationRequestActivity
        // with that invitation's id.
        row(list, 1).findViewById(R.id.btnRequest).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationRequestActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(closed.id, request.getIntExtra("invitation_id", 0));
        row(list, 2).findViewById(R.id.btnQrCode).performClick();
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(paid.id, qr.getIntExtra("invitation_id", 0));
        // Each retry scrolls 5000 pixels down so that the list reaches its end and loads the next
        // page, until the count reaches 15.
        waitFor(() -> {
            list.scrollBy(0, 5000);
            return list.getAdapter().getItemCount() == 15;
        });

        // This invitation is made after the first load, so it appears only once the refresh
        // reloads from the first page.
        Store.Invitation fresh = invitation(viewer, false, "2099-06-04");
        refreshListener(timeline.swipe).onRefresh();
        // The count falls back to 12 because the refresh replaces the paged list with the first
        // page again; the spinner must also have stopped.
        waitFor(() -> list.getAdapter().getItemCount() == 12 && !timeline.swipe.isRefreshing());
        // After the refresh the new invitation is the newest, so it is at position 1.
        row(list, 1).findViewById(R.id.layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(fresh.id, open.getIntExtra("timelineId", 0));
    }

    /** "maybe" with the date and time set in the pickers the screen shows. */
    @Test
    public void guestAnswersMaybeWithPickedTime() throws Exception {
        String owner = user("Maybe Host");
        Store.Invitation inv = invitation(owner, false, "2099-07-02");
        String guest = user("Unsure");
        // The owner adds the guest first; without that the answer is refused, as
        // answerOfSomeoneNotInvitedIsRefused shows.
        call("POST", "invitation/people", owner, "id", String.valueOf(inv.id), "user_id[]", String.valueOf(userOf(guest).id));
        logIn(guest);
        InvitationDetailActivity a = launch(InvitationDetailActivity.class, intent(InvitationDetailActivity.class).putExtra("timelineId", inv.id));
        // EventTest.model reads the screen's private model field, which stays null until the
        // detail has loaded.
        waitFor(() -> EventTest.model(a) != null);
        click(a, R.id.btnResponse);
        click(a, R.id.btnConfirmMaybe);
        // The maybe button opens the date picker that pickDate answers, and the time picker
        // follows it.
        click(a, R.id.btnMaybe);
        pickDate(2099, Calendar.JULY, 1);
        pickTime(18, 5);
        waitFor(() -> inv.answers.containsKey(userOf(guest).id));
        assertEquals("maybe", inv.answers.get(userOf(guest).id).confirmation);
        // Calendar.JULY is zero-based, but it is stored as month 07; hour 18 and minute 5 are
        // stored as "18:05" in the "yyyy-MM-dd HH:mm" form.
        assertEquals("2099-07-01 18:05", inv.answers.get(userOf(guest).id).schedulerTime);
        waitFor(() -> a.tvResponseMaybeSuccess.getVisibility() == View.VISIBLE);
    }

    /** The grid pages, a picked and cropped photo is uploaded and listed, and one opens and downloads. */
    @Test
    public void galleryPagesUploadsAndDownloads() throws Exception {
        String owner = user("Photographer");
        Store.Invitation inv = invitation(owner, false, "2099-07-03");
        // One small red PNG, Base64-encoded into the gallery route's "image" field.
        String png = Base64.getEncoder().encodeToString(png(Color.RED));
        // Eleven photos, so the grid has a second page to load.
        for (int i = 0; i < 11; i++) call("POST", "invitation/gallery", owner, "invitation_id", String.valueOf(inv.id), "image", png);
        logIn(owner);
        InvitationGalleryActivity a = launch(InvitationGalleryActivity.class, intent(InvitationGalleryActivity.class).putExtra("invitation_id", inv.id));
        // The first page must give at least 12 adapter items, and scrolling must then bring the
        // count to exactly 13.
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() >= 12);
        waitFor(() -> {
            a.recyclerView.scrollBy(0, 5000);
            return a.recyclerView.getAdapter().getItemCount() == 13;
        });

        // The action button starts the image picker; pickAndCrop answers the picker and then the
        // cropper.
        click(a, R.id.navAction);
        pickAndCrop(a);
        // The cropped upload is the twelfth photo stored for this invitation.
        waitFor(() -> server.store.gallery.stream().filter(p -> p.invitationId == inv.id).count() == 12);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.fenrario.invit.utils.dialog.DialogCustom);
        // The upload shows a DialogCustom, and pressing its positive button is followed by the
        // grid listing again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() >= 12);
        // The last gallery entry is the newest upload; the last path segment of its text is the
        // key into the store's files map.
        String newest = server.store.gallery.get(server.store.gallery.size() - 1).text;
        byte[] uploaded = server.store.files.get(newest.substring(newest.lastIndexOf('/') + 1));
        // Only the first two bytes of the stored file are compared with the expected pair, not the
        // whole picture.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, java.util.Arrays.copyOf(uploaded, 2));

        // Position 1 of the reloaded grid is the newest photo, and clicking it passes that photo's
        // path as the "image" extra.
        row(a.recyclerView, 1).findViewById(R.id.ivImage).performClick();
        Intent show = waitNext(a);
        assertEquals(newest, show.getStringExtra("image"));
        InvitationGalleryDetailActivity d = launch(InvitationGalleryDetailActivity.class, show);
        click(d, R.id.navImage);
        // The download is expected in the public Downloads folder under the same file name as the
        // path's last segment.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                newest.substring(newest.lastIndexOf('/') + 1));
        // The dialog being shown and the file existing are awaited together, since either one may
        // come first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.fenrario.invit.utils.dialog.DialogCustom
                && ShadowDialog.getLatestDialog().isShowing() && saved.isFile());
        // The downloaded bytes must equal what the upload stored.
        assertArrayEquals(uploaded, Files.readAllBytes(saved.toPath()));
    }

    /** No date is refused; a picked date and time is stored and shown again on the next visit. */
    @Test
    public void reminderIsSetThroughPickersAndShownAgain() throws Exception {
        String owner = user("Planner Two");
        Store.Invitation inv = invitation(owner, false, "2099-07-04");
        logIn(owner);
        InvitationReminderActivity a = launch(InvitationReminderActivity.class, intent(InvitationReminderActivity.class).putExtra("invitation_id", inv.id));
        // With no date picked, the button only shows the please_select_date toast.
        click(a, R.id.btnSetReminder);
        assertEquals(a.getString(R.string.please_select_date), ShadowToast.getTextOfLatestToast());
        // Date and time are picked through separate dialogs, and each is opened by its own view.
        click(a, R.id.selectDate);
        pickDate(2099, Calendar.JULY, 3);
        click(a, R.id.selectTime);
        pickTime(9, 5);
        click(a, R.id.btnSetReminder);
        // The store keys reminders as "invitationId:userId" and keeps "yyyy-MM-dd HH:mm", so hour
        // 9 and minute 5 are stored as "09:05".
        waitFor(() -> "2099-07-03 09:05".equals(server.store.reminders.get(inv.id + ":" + userOf(owner).id)));
        // The screen shows the same moment in the form "dd MMM yyyy, HH:mm".
        waitFor(() -> text(a, R.id.tvPreviousReminderValue).equals("03 Jul 2099, 09:05"));

        // A new activity instance has no fields from the first one, so the value it shows must
        // come back from the server.
        InvitationReminderActivity again = launch(InvitationReminderActivity.class, intent(InvitationReminderActivity.class).putExtra("invitation_id", inv.id));
        waitFor(() -> text(again, R.id.tvPreviousReminderValue).equals("03 Jul 2099, 09:05"));
    }

    /** The owner's request list pages; a request opened from it is rejected and shows as answered. */
    @Test
    public void ownerListsRequestsAndRejectsOne() throws Exception {
        String owner = user("Gatekeeper");
        // The invitation is private, so the other users join it through requests.
        Store.Invitation inv = invitation(owner, true, "2099-07-05");
        // Eleven askers, each a new user whose request message is their own name; eleven makes the
        // list page.
        for (int i = 1; i <= 11; i++)
            call("POST", "invitation/request", user("Asker " + i), "id", String.valueOf(inv.id), "message", "Asker " + i);
        logIn(owner);
        InvitationRequestListActivity a = launch(InvitationRequestListActivity.class, intent(InvitationRequestListActivity.class).putExtra("invitation_id", inv.id));
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() >= 12);
        // Position 1 shows the first asker, so requests are listed oldest first from that
        // position.
        assertEquals("Asker 1", ((TextView) row(a.recyclerView, 1).findViewById(R.id.tvName)).getText().toString());
        waitFor(() -> {
            a.recyclerView.scrollBy(0, 5000);
            return a.recyclerView.getAdapter().getItemCount() == 13;
        });

        // Opening a row passes the request's store id as "request_id".
        row(a.recyclerView, 1).findViewById(R.id.layout).performClick();
        Intent open = waitNext(a);
        // findFirst over this invitation's requests gives the first stored one, which is Asker 1's
        // request.
        Store.Post request = server.store.requests.stream().filter(r -> r.invitationId == inv.id).findFirst().get();
        assertEquals(request.id, open.getIntExtra("request_id", 0));
        InvitationRequestConfirmActivity c = launch(InvitationRequestConfirmActivity.class, open);
        waitFor(() -> text(c, R.id.tvMessage).contains("Asker 1"));
        click(c, R.id.tvReject);
        // Rejecting sets the status to "Rejected" and leaves the asker off the guest list.
        waitFor(() -> "Rejected".equals(request.status));
        assertFalse(inv.guests.contains(request.userId));

        // Relaunching with the same Intent shows layoutHasAction, because the request now has an
        // answer.
        InvitationRequestConfirmActivity answered = launch(InvitationRequestConfirmActivity.class, open);
        waitFor(() -> answered.findViewById(R.id.layoutHasAction).getVisibility() == View.VISIBLE);
    }

    /** A private invitation's link only follows its author, then offers to ask to join. */
    @Test
    public void followFromLinkOfPrivateInvitationLeadsToRequest() throws Exception {
        String owner = user("Secretive");
        Store.Invitation inv = invitation(owner, true, "2099-07-06");
        String stranger = user("Curious");
        logIn(stranger);
        // The "model" extra is built here with Gson from the stranger's invitation/url answer, in
        // place of arriving through the splash screen.
        InvitationFromUrlCheckModel model = new Gson().fromJson(call("GET", "invitation/url/" + inv.code, stranger), InvitationFromUrlCheckModel.class);
        FollowingDirectActivity a = launch(FollowingDirectActivity.class, intent(FollowingDirectActivity.class).putExtra("model", model));
        assertEquals("Secretive", text(a, R.id.tvName));
        // Following starts RequestingDirectActivity rather than joining, unlike the public case in
        // EventTest.followFromLinkInvitesToPublicInvitation.
        click(a, R.id.btnFollow);
        Intent next = waitNext(a);
        assertEquals(RequestingDirectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.store.follow(userOf(stranger).id, inv.userId) != null);
        assertFalse(inv.guests.contains(userOf(stranger).id));

        RequestingDirectActivity r = launch(RequestingDirectActivity.class, next);
        // For this private invitation the request button is visible, and clicking it starts a
        // request with the invitation's id.
        assertEquals(View.VISIBLE, r.requestButton.getVisibility());
        click(r, R.id.requestButton);
        Intent ask = shadowOf(r).getNextStartedActivity();
        assertEquals(InvitationRequestActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(inv.id, ask.getIntExtra("invitation_id", 0));
    }

    /** Next and previous month, a tapped day lists its invitation, which opens its detail. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void calendarMovesMonthsAndOpensADaysInvitation() throws Exception {
        // The second invitation falls on the 15th of next month: the day is set to 1, one month is
        // added, and then the day is set to 15.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 15);
        String owner = user("Calendar User");
        // The first invitation is dated today; the English locale keeps the "yyyy-MM-dd" text in
        // ASCII digits.
        Store.Invitation thisMonth = invitation(owner, false, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new java.util.Date()));
        Store.Invitation later = invitation(owner, false, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(next.getTime()));
        logIn(owner);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // Page 2 of the view pager holds the calendar.
        main.viewPager.setCurrentItem(2);
        CalendarFragment calendar = fragment(main, CalendarFragment.class);
        // At first the invitation list has one item, the invitation dated today.
        waitFor(() -> calendar.recyclerViewInvitation.getAdapter().getItemCount() == 1);
        // The current month's title is saved so the way back can be checked against it.
        String current = calendar.tvDate.getText().toString();

        calendar.tvChevronRight.performClick();
        // The header is matched by its month name in the default locale, as a prefix of the title.
        String nextTitle = new SimpleDateFormat("MMMM", Locale.getDefault()).format(next.getTime());
        // More than 27 cells means the next month's grid is laid out, since every month has at
        // least 28 days.
        waitFor(() -> calendar.tvDate.getText().toString().startsWith(nextTitle)
                && calendar.recyclerView.getAdapter().getItemCount() > 27);
        RecyclerView days = calendar.recyclerView;
        // The cell showing "15" is searched for rather than computed, because the grid position of
        // a day is not fixed.
        int position = 0;
        while (!"15".equals(((TextView) row(days, position).findViewById(R.id.tvDate)).getText().toString())) position++;
        row(days, position).findViewById(R.id.layout).performClick();
        waitFor(() -> calendar.recyclerViewInvitation.getAdapter().getItemCount() == 1);
        String countDown = ((TextView) row(calendar.recyclerViewInvitation, 0).findViewById(R.id.tvCountDown)).getText().toString();
        // The countdown reads days, then two-digit hours and minutes, for example "40d 05h 09m".
        assertTrue(countDown, countDown.matches("\\d+d \\d\\dh \\d\\dm"));
        row(calendar.recyclerViewInvitation, 0).findViewById(R.id.layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(later.id, open.getIntExtra("timelineId", 0));

        calendar.tvChevronLeft.performClick();
        // Back in the starting month, the title must equal the saved one.
        waitFor(() -> calendar.tvDate.getText().toString().equals(current));
        // Each retry clicks the single listed row until the started detail is for today's
        // invitation.
        waitFor(() -> {
            if (calendar.recyclerViewInvitation.getAdapter().getItemCount() != 1) return false;
            row(calendar.recyclerViewInvitation, 0).findViewById(R.id.layout).performClick();
            return shadowOf(main).getNextStartedActivity().getIntExtra("timelineId", 0) == thisMonth.id;
        });
    }

    /**
     * Waits until MainActivity's fragment manager holds a fragment of the type, then returns the
     * first one found.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The row at the adapter position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only asks for the position; measuring and laying out at the list's current
        // size makes it bind the row here, and the loop retries until a holder exists.
        waitFor(() -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is looked up again after the wait, so the view returned is the one that was
        // laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The listener that the screen gave its pull-to-refresh layout, as a pull calls it. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // The listener is read from SwipeRefreshLayout's private field "mListener"; if that field
        // is absent, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
    }

    /** Sets the shown date picker and presses its button. */
    private static void pickDate(int year, int month, int day) {
        // The latest dialog must be a DatePickerDialog, or the cast throws.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so callers see its effects as
        // soon as this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Sets the shown time picker and presses its button. */
    private static void pickTime(int hour, int minute) {
        // The latest dialog must be a TimePickerDialog, or the cast throws.
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Fills a 60 by 40 ARGB_8888 bitmap with one color and compresses it to PNG bytes; PNG is
     * lossless, so the quality of 100 has no effect.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Writes a picture into the Pictures folder, picks it in the picker stand-in and crops it in the cropper's. */
    private static void pickAndCrop(Activity a) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The nanoTime suffix gives each call its own file name, so the search below matches this
        // photo and no earlier one.
        File photo = new File(dir, "party-" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(png(Color.BLUE));
        }
        // The picker is built from the started Intent's component name, so the test needs no
        // reference to its class.
        Intent pick = shadowOf(a).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        // The first child of the picker's content view is a ListView whose adapter items are file
        // names, and the loop walks it to this photo's name.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int position = 0;
        while (!photo.getName().equals(list.getAdapter().getItem(position))) position++;
        list.performItemClick(null, position, position);
        // The picker's result code and Intent are handed back to the screen as the result of the
        // pick.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Receiving the pick makes the screen start CropImageActivity.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // Once it is set up with the crop Intent, the cropper has already set RESULT_OK, and its
        // result Intent goes back to the screen, which then uploads.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }
}

