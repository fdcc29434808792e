/*
 * Exercises the profile, people, follow and notification screens under Robolectric against the
 * stub server from AppTest. signUp makes an account over HTTP: it registers, opens the mailed
 * verification link and logs in. logIn then puts that account into the SessionManager, and it must
 * run before any activity that needs a session is launched. Tests drive the widgets and wait until
 * either a view or the stub's Store shows the change. The helpers lay out RecyclerViews at fixed
 * sizes so rows exist, skip rows without a tvName view, and find fragments one level inside a
 * fragment's child manager.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.FollowerActivity;
import com.fenrario.invit.ui.activity.FollowingActivity;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.NotificationActivity;
import com.fenrario.invit.ui.activity.PlacePickerActivity;
import com.fenrario.invit.ui.activity.circle.CircleActivity;
import com.fenrario.invit.ui.activity.profile.ProfileAboutActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditFieldActivity;
import com.fenrario.invit.ui.activity.profile.ProfilePictureDetailActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.fragment.PeopleFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileStatusFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitStatusFragment;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Own profile, profile editing and picture, visiting, following, people, notifications. */
@org.robolectric.annotation.Config(shadows = InvitationTest.PlacesGeocoder.class)
public class ProfilePeopleTest extends AppTest {

    /** A registered, verified and logged-in account of the stub. */
    static class Account {
        /**
         * id and token are filled from signUp's login response; password is the default every
         * account registers with.
         */
        int id;
        String name, email, password = "secret12", token;
    }

    /**
     * Name, bio and an invitation are changed over the API before MainActivity starts, while the
     * session still holds the sign-up name. The profile tab must therefore load them from the
     * stub.
     */
    @Test
    public void ownProfileTabShowsRefreshedHeaderBioAndActivity() throws Exception {
        Account me = signUp("Alma");
        logIn(me);
        call("POST", "profile/change/profile", me, "name", "Alma Baker", "bio", "Bakes bread");
        invitation(me, "Alma's picnic");
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        ProfileFragment profile = fragment(main, ProfileFragment.class);
        // The header fills in asynchronously, so the test polls until the server's name appears.
        waitFor(() -> "Alma Baker".equals(profile.tvUserName.getText().toString()));
        ProfileBioFragment bio = fragment(main, ProfileBioFragment.class);
        waitFor(() -> "Bakes bread".equals(bio.tvBio.getText().toString()));
        ProfileStatusFragment status = fragment(main, ProfileStatusFragment.class);
        waitFor(() -> shows(status.recyclerView, "Alma's picnic"));
    }

    @Test
    public void editNameAddressDobBioAndPassword() throws Exception {
        Account me = signUp("Budi");
        logIn(me);
        ProfileEditActivity edit = launch(ProfileEditActivity.class, intent(ProfileEditActivity.class));

        click(edit, R.id.layoutName);
        // Each layout click starts ProfileEditFieldActivity; editField runs it, and the stub's
        // user record is polled for the saved value.
        editField(shadowOf(edit).getNextStartedActivity(), "Budi Santoso");
        waitFor(() -> "Budi Santoso".equals(user(me).name));

        click(edit, R.id.layoutBio);
        editField(shadowOf(edit).getNextStartedActivity(), "Plays the drums");
        waitFor(() -> "Plays the drums".equals(user(me).bio));

        click(edit, R.id.layoutAddress);
        Intent started = shadowOf(edit).getNextStartedActivity();
        ProfileEditFieldActivity field = launch(ProfileEditFieldActivity.class, started);
        // In the address editor, navAction starts PlacePickerActivity; the picked result carries
        // the address in the alamat extra.
        click(field, R.id.navAction);
        Intent pick = shadowOf(field).getNextStartedActivity();
        assertEquals(PlacePickerActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = pickPlaceAtCentre(pick);
        String address = picked.getStringExtra("alamat");
        // Only part of the address is checked here; below it must equal the stored address
        // exactly.
        assertTrue(address.contains("Medan Merdeka"));
        // Hands the pick result back to the field editor, and tvOk then saves it.
        shadowOf(field).receiveResult(pick, Activity.RESULT_OK, picked);
        click(field, R.id.tvOk);
        waitFor(() -> address.equals(user(me).address));

        click(edit, R.id.layoutDob);
        // The date dialog is not an activity, so it is taken from ShadowDialog's latest dialog.
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Without a birth date yet, the picker opens at today.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), dob.getDatePicker().getYear());
        // updateDate takes a zero-based month, so 4 means May and the server must store
        // 1990-05-17.
        dob.updateDate(1990, 4, 17);
        dob.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-05-17".equals(user(me).dob));
        ProfileEditActivity again = launch(ProfileEditActivity.class, intent(ProfileEditActivity.class));
        // The new screen first shows the cached profile, then the server's copy that it loads.
        waitFor(() -> again.tvDob.getText().toString().equals("17 May 1990"));
        assertEquals("Budi Santoso", again.tvName.getText().toString());
        assertEquals(address, again.tvAddress.getText().toString());
        assertEquals("Plays the drums", again.tvBio.getText().toString());

        // Uses the first edit screen again, which Robolectric keeps alive even though another one
        // was launched.
        click(edit, R.id.tvChangePassword);
        ProfileEditFieldActivity password = launch(ProfileEditFieldActivity.class, shadowOf(edit).getNextStartedActivity());
        type(password, R.id.etPasswordOld, me.password);
        type(password, R.id.etPasswordNew, "newsecret34");
        type(password, R.id.etPasswordConfirmation, "newsecret34");
        click(password, R.id.tvOk);
        // The password editor finishes only after its request is done, so waiting for isFinishing
        // orders the login checks below after the change.
        waitFor(password::isFinishing);
        // status sends the login without reading the body: the old password must now get 401 and
        // the new one 200.
        assertEquals(401, status("POST", "login", null, "email", me.email, "password", me.password));
        assertEquals(200, status("POST", "login", null, "email", me.email, "password", "newsecret34"));
    }

    /**
     * An empty name is refused locally with a toast and the screen stays open. A wrong old
     * password reaches the stub, whose message is shown, and the stored password stays the same.
     */
    @Test
    public void emptyNameIsRefusedAndWrongOldPasswordShowsServerError() throws Exception {
        Account me = signUp("Citra");
        logIn(me);
        Intent name = intent(ProfileEditFieldActivity.class).putExtra("type", "name").putExtra("value", "Citra");
        ProfileEditFieldActivity field = launch(ProfileEditFieldActivity.class, name);
        type(field, R.id.etValue, "");
        click(field, R.id.tvOk);
        assertEquals(field.getString(R.string.error_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(field.isFinishing());

        ProfileEditFieldActivity password = launch(ProfileEditFieldActivity.class,
                intent(ProfileEditFieldActivity.class).putExtra("type", "password"));
        type(password, R.id.etPasswordOld, "not-my-password");
        type(password, R.id.etPasswordNew, "newsecret34");
        type(password, R.id.etPasswordConfirmation, "newsecret34");
        click(password, R.id.tvOk);
        // The toast text is the stub's error message, so the test waits for the response.
        waitFor(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(me.password, user(me).password);
    }

    @Test
    public void languageChoiceChangesStringsAndAboutOpens() throws Exception {
        Account me = signUp("Dewi");
        logIn(me);
        ProfileEditActivity edit = launch(ProfileEditActivity.class, intent(ProfileEditActivity.class));
        click(edit, R.id.tvLanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycleView);
        // The dialog's list makes no view holders until it is laid out.
        layout(list);
        // Position 1 of the language list must set the session language to in; the About title
        // then reads Tentang.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        assertEquals("in", new SessionManager(edit).getLanguage());
        click(edit, R.id.tvAbout);
        Intent about = shadowOf(edit).getNextStartedActivity();
        assertEquals(ProfileAboutActivity.class.getName(), about.getComponent().getClassName());
        ProfileAboutActivity aboutScreen = launch(ProfileAboutActivity.class, about);
        assertEquals("Tentang", ((TextView) aboutScreen.findViewById(R.id.navTitle)).getText().toString());
    }

    @Test
    public void pictureIsPickedCroppedUploadedShownAndDownloaded() throws Exception {
        Account me = signUp("Eka");
        logIn(me);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // nanoTime keeps the file name unique in the shared pictures directory.
        File photo = new File(pictures, "eka-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ProfilePictureDetailActivity detail = launch(ProfilePictureDetailActivity.class, intent(ProfilePictureDetailActivity.class));
        click(detail, R.id.ivEdit);
        // ivEdit starts the photo picker; its result is faked here by passing the file's path
        // under PhotoPicker.KEY_SELECTED_PHOTOS.
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        Intent crop = shadowOf(detail).getNextStartedActivity();
        // The cropper is only created, and its result code and intent are passed back to the
        // detail screen as they are.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(detail).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits until the stub holds an image URL and the session holds the same URL, so both the
        // upload and the session update have finished.
        waitFor(() -> user(me).image != null && user(me).image.equals(new SessionManager(detail).getProfileImage()));
        // The Store's file key is the text after /files/ (7 characters); those bytes must decode
        // as a bitmap.
        byte[] stored = server.store.files.get(user(me).image.substring(user(me).image.indexOf("/files/") + 7));
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length));

        ProfilePictureDetailActivity shown = launch(ProfilePictureDetailActivity.class, intent(ProfilePictureDetailActivity.class));
        // On a fresh screen, navImage saves the picture into Downloads under the URL's last path
        // segment; the wait ends when the file's length equals the stored bytes.
        click(shown, R.id.navImage);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                android.net.Uri.parse(user(me).image).getLastPathSegment());
        waitFor(() -> saved.length() == stored.length);
    }

    @Test
    public void visitAnotherProfileAndFollowThenUnfollow() throws Exception {
        Account me = signUp("Fajar");
        Account other = signUp("Gita");
        // The other account's bio and invitation are set before me logs in, so the visit screen
        // must load them from the stub.
        call("POST", "profile/change/profile", other, "bio", "Sings in a choir");
        invitation(other, "Choir concert");
        logIn(me);
        ProfileVisitActivity visit = launch(ProfileVisitActivity.class,
                intent(ProfileVisitActivity.class).putExtra("user_id", other.id));
        waitFor(() -> other.name.equals(visit.tvUserName.getText().toString()));
        ProfileVisitBioFragment bio = fragment(visit, ProfileVisitBioFragment.class);
        waitFor(() -> "Sings in a choir".equals(bio.tvBio.getText().toString()));
        ProfileVisitStatusFragment invitations = fragment(visit, ProfileVisitStatusFragment.class);
        waitFor(() -> shows(invitations.recyclerView, "Choir concert"));
        // The follow button is visible because me does not follow other yet.
        assertEquals(View.VISIBLE, visit.btnFollow.getVisibility());

        click(visit, R.id.btnFollow);
        // Each toggle is checked in the Store's follow record and in other's follower count from
        // user/people.
        waitFor(() -> server.store.follow(me.id, other.id) != null);
        assertEquals(1, count("user/people", other, "follower"));
        click(visit, R.id.btnUnFollow);
        waitFor(() -> server.store.follow(me.id, other.id) == null);
        assertEquals(0, count("user/people", other, "follower"));
        assertEquals(View.VISIBLE, visit.btnFollow.getVisibility());
    }

    @Test
    public void peopleTabSearchesFollowsAndCountersOpenLists() throws Exception {
        // nanoTime makes the name unique, so the search below matches exactly one person.
        String unique = "Hana" + System.nanoTime();
        Account me = signUp("Iwan");
        Account other = signUp(unique);
        // The other account follows me, so the counters start at 1 follower and 0 following.
        call("POST", "follow/add", other, "following_id", String.valueOf(me.id));
        logIn(me);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        PeopleFragment people = fragment(main, PeopleFragment.class);
        waitFor(() -> "1".equals(people.tvFollowerCount.getText().toString())
                && "0".equals(people.tvFollowingCount.getText().toString())
                && "0".equals(people.tvCircleCount.getText().toString()));
        people.etSearch.setText(unique);
        waitFor(() -> people.recyclerView.getAdapter().getItemCount() == 1);
        View row = row(people.recyclerView, 0);
        assertEquals(unique, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The same row's follow control toggles: the first tap follows, the second unfollows, and
        // the stub and the following counter must show each change.
        row.findViewById(R.id.layoutFollow).performClick();
        waitFor(() -> server.store.follow(me.id, other.id) != null && "1".equals(people.tvFollowingCount.getText().toString()));
        // The row is looked up again because the list may rebind its views after the change.
        row(people.recyclerView, 0).findViewById(R.id.layoutFollow).performClick();
        waitFor(() -> server.store.follow(me.id, other.id) == null && "0".equals(people.tvFollowingCount.getText().toString()));

        // Clears what was started so far, so each counter click's intent is the next one read.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.layoutFollower);
        assertEquals(FollowerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.layoutFollowing);
        assertEquals(FollowingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.layoutCircle);
        assertEquals(CircleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followersListPagesSearchesAndFollowsBack() throws Exception {
        Account me = signUp("Joko");
        // The prefix plus one letter from a to l gives 12 names that only this test uses.
        String prefix = "Fan" + System.nanoTime() + "-";
        Account[] fans = new Account[12];
        for (int i = 0; i < fans.length; i++) {
            fans[i] = signUp(prefix + (char) ('a' + i));
            call("POST", "follow/add", fans[i], "following_id", String.valueOf(me.id));
        }
        logIn(me);
        FollowerActivity followers = launch(FollowerActivity.class, intent(FollowerActivity.class));
        // 12 followers arrive as a first page of 10 and a second page of 2.
        assertPaged(followers.recyclerView, 12);
        // Searched anew while the first page is slow to come, as on a slow network: a page asked
        // before it arrives would be answered first and then cleared by it.
        List<Runnable> requests = new ArrayList<>();
        // Work the list puts on RxJava's io scheduler is queued in requests instead of run, while
        // the search is typed and the list laid out.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(requests::add));
        followers.etSearch.setText(prefix);
        layout(followers.recyclerView);
        RxJavaHooks.setOnIOScheduler(null);
        // Runs the queued requests newest first on another thread, so the search answers before
        // the older page request; each of the 12 followers must still appear exactly once.
        Thread network = new Thread(() -> { for (int i = requests.size() - 1; i >= 0; i--) requests.get(i).run(); });
        network.start();
        network.join();
        assertPaged(followers.recyclerView, 12);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fans.length; i++) names.add(((TextView) row(followers.recyclerView, i).findViewById(R.id.tvName)).getText().toString());
        for (Account fan : fans) assertEquals(1, Collections.frequency(names, fan.name));
        // 'a' + 10 is k, so this search leaves only fans[10].
        followers.etSearch.setText(prefix + "k");
        waitFor(() -> items(followers.recyclerView) == 1);
        assertEquals(prefix + "k", ((TextView) row(followers.recyclerView, 0).findViewById(R.id.tvName)).getText().toString());
        row(followers.recyclerView, 0).findViewById(R.id.layoutFollow).performClick();
        // Following back is seen both in the Store and in the row's button text.
        waitFor(() -> server.store.follow(me.id, fans[10].id) != null && button(followers.recyclerView).equals(followers.getString(R.string.following)));
        row(followers.recyclerView, 0).findViewById(R.id.layoutFollow).performClick();
        waitFor(() -> server.store.follow(me.id, fans[10].id) == null);
    }

    @Test
    public void followingListPagesSearchesAndUnfollows() throws Exception {
        Account me = signUp("Kartika");
        String prefix = "Star" + System.nanoTime() + "-";
        Account[] stars = new Account[12];
        for (int i = 0; i < stars.length; i++) {
            stars[i] = signUp(prefix + (char) ('a' + i));
            call("POST", "follow/add", me, "following_id", String.valueOf(stars[i].id));
        }
        logIn(me);
        FollowingActivity following = launch(FollowingActivity.class, intent(FollowingActivity.class));
        assertPaged(following.recyclerView, 12);
        // 'a' + 2 is c, so the single row is stars[2], whom me follows; the first tap unfollows
        // and the button then reads follow.
        following.etSearch.setText(prefix + "c");
        waitFor(() -> items(following.recyclerView) == 1);
        row(following.recyclerView, 0).findViewById(R.id.layoutFollow).performClick();
        waitFor(() -> server.store.follow(me.id, stars[2].id) == null && button(following.recyclerView).equals(following.getString(R.string.follow)));
        row(following.recyclerView, 0).findViewById(R.id.layoutFollow).performClick();
        waitFor(() -> server.store.follow(me.id, stars[2].id) != null);
    }

    @Test
    public void notificationsPageMarkReadAndOpenFollowersProfile() throws Exception {
        Account me = signUp("Lestari");
        // 11 follows give 11 notifications: a full page of 10 and one more.
        Account[] fans = new Account[11];
        for (int i = 0; i < fans.length; i++) {
            fans[i] = signUp("Follower" + i);
            call("POST", "follow/add", fans[i], "following_id", String.valueOf(me.id));
        }
        logIn(me);
        NotificationActivity screen = launch(NotificationActivity.class, intent(NotificationActivity.class));
        assertPaged(screen.recyclerView, 11);
        View newest = row(screen.recyclerView, 0);
        // The newest notification comes first, so row 0 is the follow by Follower10.
        assertEquals("Follower10 started following you", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());
        newest.findViewById(R.id.layout).performClick();
        // Takes the stub's last notification as the one for the last follow, and waits for the tap
        // to mark it read.
        Store.Notification n = server.store.notifications.get(server.store.notifications.size() - 1);
        waitFor(() -> n.read);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileVisitActivity.class.getName(), opened.getComponent().getClassName());
        // The tap also opens that follower's profile, with fans[10].id in user_id.
        assertEquals(fans[10].id, opened.getIntExtra("user_id", 0));
    }

    // --- helpers ---

    /** Runs the field editor the given intent starts: types the value and submits it. */
    private static void editField(Intent started, String value) {
        ProfileEditFieldActivity field = launch(ProfileEditFieldActivity.class, started);
        type(field, R.id.etValue, value);
        click(field, R.id.tvOk);
        // The editor finishes after its save, so the caller's next wait on the Store sees the new
        // value.
        waitFor(field::isFinishing);
    }

    /** Waits for the first page of 10, scrolls to the end and waits for the whole list. */
    private static void assertPaged(RecyclerView list, int total) {
        // Expects exactly 10 rows on the first page; scrolling far past the end loads the rest,
        // until total rows are shown.
        waitFor(() -> items(list) == 10);
        layout(list);
        list.scrollBy(0, 100000);
        waitFor(() -> items(list) == total);
    }

    /** The follow button's text of the list's first row. */
    private static String button(RecyclerView list) {
        // Reads row 0 through row, so a header is skipped.
        return ((TextView) row(list, 0).findViewById(R.id.tvFollow)).getText().toString();
    }

    /** The list's rows (the items with a name), without its header or footer. */
    private static int items(RecyclerView list) {
        // Counts adapter positions whose view type has a tvName, leaving out headers and footers.
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (isRow(list, i)) n++;
        return n;
    }

    @SuppressWarnings("unchecked")
    private static boolean isRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a throwaway view holder of the position's view type just to see whether its
        // layout has a tvName; the holder is never attached to the list.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).itemView.findViewById(R.id.tvName) != null;
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a size so it binds the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The view of the list's row at this index (the header, if any, not counted). */
    private static View row(RecyclerView list, int index) {
        // Skips leading positions that are not rows and then adds index; this needs at least one
        // row in the list.
        int position = 0;
        while (!isRow(list, position)) position++;
        position += index;
        list.scrollToPosition(position);
        // Scrolls to the position and lays out again so a view holder exists for it.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        // Searches the activity's fragments and one level of their child fragments; deeper nesting
        // is not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            // The profile tab's pages sit in its own child fragment manager.
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) return (T) page;
            }
        }
        // Fails the test when neither level holds a fragment of the type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Store.User user(Account a) {
        return server.store.user(a.id);
    }

    private static int count(String path, Account a, String key) throws Exception {
        // GETs the path as account a and reads the integer under key.
        return call("GET", path, a).get(key).getAsInt();
    }

    /** Registers, verifies and logs in an account through the stub's routes. */
    /** A public invitation of the user's, made through the stub's create route. */
    private static void invitation(Account a, String title) throws Exception {
        // The title is pasted into the JSON unescaped, so it must not contain a double quote or a
        // backslash.
        call("POST", "invitation/create", a, "data", "{\"type\":\"cards\",\"category_id\":1,\"bundle_id\":1,"
                + "\"quota\":5,\"card_id\":1,\"title\":\"" + title + "\",\"description\":\"All welcome\","
                + "\"venue\":\"Park\",\"date_start\":\"2030-06-01\",\"time_start\":\"10:00\","
                + "\"date_end\":\"2030-06-01\",\"time_end\":\"12:00\",\"one_time\":0}");
    }

    /** Whether a row of the list shows the text. */
    private static boolean shows(RecyclerView list, String text) {
        // A height of 4000 lets more rows be bound before the text is looked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return contains(list, text);
    }

    /**
     * Walks the view tree depth first, matching only a whole TextView text.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (contains(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static Account signUp(String name) throws Exception {
        Account a = new Account();
        a.name = name;
        a.email = newEmail();
        // Fields go as name and value pairs that open encodes; username equals name, and address
        // is sent empty.
        call("POST", "register", null, "name", name, "username", name, "email", a.email, "password", a.password,
                "phone", "0812", "address", "", "gender", "female");
        String body = null;
        // Takes the last mail to this address as the verification mail.
        for (Store.Mail m : server.store.mails) if (m.to.equals(a.email)) body = m.body;
        // Requests the link's part after server.url(), so the link must start with the stub's URL;
        // with no mail to this address, body stays null and this line throws.
        call("GET", body.substring(body.indexOf(server.url()) + server.url().length()), null);
        JsonObject login = call("POST", "login", null, "email", a.email, "password", a.password);
        a.token = login.get("token").getAsString();
        a.id = login.getAsJsonObject("user").get("id").getAsInt();
        return a;
    }

    /** Puts the account into the session, as LoginActivity.onSuccess does. */
    private static void logIn(Account a) {
        SessionManager s = new SessionManager(RuntimeEnvironment.getApplication());
        s.setIsLogin(true);
        s.setToken(a.token);
        s.setProfileId(String.valueOf(a.id));
        s.setProfileName(a.name);
        s.setProfileEmail(a.email);
        // Besides the token and profile, the account is marked verified in the session.
        s.setIsVerified(true);
    }

    private static JsonObject call(String method, String path, Account a, String... form) throws Exception {
        HttpURLConnection c = open(method, path, a, form);
        // getResponseCode is asked twice; HttpURLConnection keeps the first answer, so no second
        // request is sent.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (c.getResponseCode() >= 400) throw new AssertionError(path + ": " + text);
            return new JsonParser().parse(text).getAsJsonObject();
        }
    }

    /**
     * Returns only the status code, so a 401 is returned instead of failing the test as in call.
     */
    private static int status(String method, String path, Account a, String... form) throws Exception {
        return open(method, path, a, form).getResponseCode();
    }

    /**
     * form holds name then value, and only values are encoded; an odd count would index past the
     * end. GET puts the pairs in the query, and other methods send them as a form body.
     */
    private static HttpURLConnection open(String method, String path, Account a, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        boolean get = method.equals("GET");
        // A GET with no pairs gets no question mark.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path + (get && body.length() > 0 ? "?" + body : "")).openConnection();
        c.setRequestMethod(method);
        if (a != null) c.setRequestProperty("Authorization", a.token);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }
}
