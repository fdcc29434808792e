/*
 * Exercises the circle screens against the stub server: listing and searching circles, creating
 * and editing them with a picture, paging members, kicking, leaving, refusal to strangers, and
 * adding followed people. Accounts and circles are made through the stub's HTTP routes by api().
 * Follows are written straight into server.store, and signIn(Account) fills the session before a
 * screen is launched. Screens are read by walking the RecyclerView's attached rows by their
 * tvName. Paging is checked through the adapter's item count after scrolling. Pictures go through
 * pickAndCrop, and the stub's stored file is checked to be a JPEG.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.circle.CircleActivity;
import com.fenrario.invit.ui.activity.circle.CircleAddMemberActivity;
import com.fenrario.invit.ui.activity.circle.CircleCreateActivity;
import com.fenrario.invit.ui.activity.circle.CircleDetailActivity;
import com.fenrario.invit.ui.activity.circle.CircleEditActivity;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Circles, their members, and the people an owner can add. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTest extends AppTest {

    /** The user's circles, the first page of ten and then the next; search narrows them; one opens. */
    @Test
    public void listsPagesAndSearchesCircles() {
        // Each call registers and logs in a fresh account through the stub, so tests never share
        // users.
        Account owner = account("Owner");
        Account other = account("Other");
        // Eleven circles are more than the first page of ten, so the list must load a second page.
        // %02d yields names "Club 01" to "Club 11".
        for (int i = 1; i <= 11; i++) circle(owner, String.format("Club %02d", i));
        circle(other, "Theirs");
        int shared = circle(other, "Shared");
        // The owner joins another user's circle, which must appear in his own list next to the
        // circles he made.
        add(other, shared, owner);
        signIn(owner);

        CircleActivity a = launch(CircleActivity.class, intent(CircleActivity.class));
        waitFor(() -> names(a).contains("Club 01"));
        // A circle of another user that the owner is not in must not be listed.
        assertFalse(names(a).contains("Theirs"));
        // The owner sees twelve circles; the expected adapter count of 14 is two more than that.
        scrollUntil(a, 14);

        type(a, R.id.etSearch, "shar");
        // The lowercase "shar" must match "Shared", and only that circle.
        waitFor(() -> names(a).equals(List.of("Shared")));
        row(a, "Shared").performClick();
        Intent next = waitNext(a);
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the circle's id under the "circle_id" extra.
        assertEquals(shared, next.getIntExtra("circle_id", 0));
    }

    /** An empty name is refused; a name and a picked, cropped picture make a circle that then opens. */
    @Test
    public void createsCircleWithPicture() throws Exception {
        Account owner = account("Maker");
        signIn(owner);
        CircleActivity list = launch(CircleActivity.class, intent(CircleActivity.class));
        // The header's action text opens the create screen. Its intent is consumed by waitNext on
        // the next line.
        click(list, R.id.navActionText);
        CircleCreateActivity a = launch(CircleCreateActivity.class, waitNext(list));

        click(a, R.id.btnSave);
        // An empty name shows an error on the field and sends nothing, so the owner still has no
        // circle in the store.
        assertEquals(a.getString(R.string.please_fill_circle_name), ((EditText) a.findViewById(R.id.etCircleName)).getError().toString());
        assertTrue(circlesOf(owner).isEmpty());

        pickAndCrop(a);
        type(a, R.id.etCircleName, "Book club");
        click(a, R.id.btnSave);
        // The save answer is shown as an AlertDialog; its positive button leads on to the new
        // circle.
        AlertDialog done = waitDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Store.Circle c = circlesOf(owner).get(0);
        assertEquals("Book club", c.name);
        assertJpeg(c.image);

        Intent next = waitNext(a);
        assertEquals(c.id, next.getIntExtra("circle_id", 0));
        CircleDetailActivity detail = launch(CircleDetailActivity.class, next);
        waitFor(() -> text(detail, R.id.circleName).equals("Book club") && names(detail).contains("Maker"));
    }

    /** The members page by page; the owner kicks one; another member leaves and loses the circle. */
    @Test
    public void detailPagesKicksAndLeaves() {
        Account owner = account("Boss");
        List<Account> members = new ArrayList<>();
        // Eleven members plus the owner give twelve people, more than one page.
        for (int i = 1; i <= 11; i++) members.add(account(String.format("Member %02d", i)));
        int id = circle(owner, "Team");
        // add also makes the owner follow each member before adding them.
        for (Account m : members) add(owner, id, m);
        signIn(owner);

        CircleDetailActivity a = launch(CircleDetailActivity.class, detailIntent(id));
        waitFor(() -> names(a).contains("Member 01"));
        assertEquals("Team", text(a, R.id.circleName));
        // As with the circle list, 14 is two more than the twelve people.
        scrollUntil(a, 14);
        // names and row see only attached rows, so the list is scrolled back until the first
        // member's row is bound again.
        a.<RecyclerView>findViewById(R.id.recyclerView).scrollToPosition(0);
        waitFor(() -> row(a, "Member 01") != null);

        // For the owner, a member row's follow area kicks that member.
        row(a, "Member 01").findViewById(R.id.layoutFollow).performClick();
        Store.Circle c = server.store.circles.stream().filter(x -> x.id == id).findFirst().get();
        // Waits first for the stub to drop the member, then for the row's label to turn back to
        // the add text.
        waitFor(() -> !c.members.containsKey(members.get(0).id));
        waitFor(() -> ((TextView) row(a, "Member 01").findViewById(R.id.tvFollow)).getText().toString()
                .equals(a.getString(R.string.add_member)));

        Account leaver = members.get(1);
        // Switching the session to the member makes the second screen act with his token.
        signIn(leaver);
        CircleDetailActivity b = launch(CircleDetailActivity.class, detailIntent(id));
        waitFor(() -> names(b).contains("Boss"));
        // The left icon asks to leave the circle, and the confirm dialog's positive button carries
        // it out.
        click(b, R.id.ivLeft);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(b::isFinishing);
        assertFalse(c.members.containsKey(leaver.id));
        CircleActivity list = launch(CircleActivity.class, intent(CircleActivity.class));
        // After leaving, the circle list is expected to show its empty state with no rows.
        waitFor(() -> list.findViewById(R.id.stateSearchText).getVisibility() == View.VISIBLE);
        assertTrue(names(list).isEmpty());
    }

    /** The server's refusal is shown: someone outside the circle can't open its members. */
    @Test
    public void strangerIsRefusedTheMembers() {
        int id = circle(account("Keeper"), "Private");
        signIn(account("Stranger"));
        CircleDetailActivity a = launch(CircleDetailActivity.class, detailIntent(id));
        waitFor(() -> a.findViewById(R.id.stateSearchError).getVisibility() == View.VISIBLE);
        // The text comes from the stub's refusal, shown in the screen's error state.
        assertEquals("You are not a member of this circle", text(a, R.id.tvStateSearchError));
    }

    /** The owner gives the circle a new name and picture, which the stub keeps and the detail shows. */
    @Test
    public void editsNameAndPicture() throws Exception {
        Account owner = account("Editor");
        int id = circle(owner, "Old name");
        signIn(owner);
        // The controller is kept so the same detail screen can be paused and resumed after the
        // edit.
        ActivityController<CircleDetailActivity> detail = Robolectric.buildActivity(CircleDetailActivity.class, detailIntent(id)).setup();
        CircleDetailActivity d = detail.get();
        waitFor(() -> "Old name".equals(text(d, R.id.circleName)));
        click(d, R.id.ivEdit);
        CircleEditActivity a = launch(CircleEditActivity.class, waitNext(d));
        // The edit screen is expected to start filled with the current name.
        assertEquals("Old name", text(a, R.id.etCircleName));

        pickAndCrop(a);
        type(a, R.id.etCircleName, "New name");
        click(a, R.id.btnSave);
        waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        Store.Circle c = circlesOf(owner).get(0);
        assertEquals("New name", c.name);
        assertJpeg(c.image);

        // Pausing and resuming is expected to make the detail screen load the circle again and
        // show the new name.
        detail.pause().resume();
        waitFor(() -> "New name".equals(text(d, R.id.circleName)));
    }

    /** The people the owner follows, paged and searchable, those in the circle marked; a picked one joins. */
    @Test
    public void addsFollowedPeopleAsMembers() {
        Account owner = account("Host");
        List<Account> people = new ArrayList<>();
        for (int i = 1; i <= 12; i++) people.add(account(String.format("Person %02d", i)));
        account("Unfollowed");
        // Follows are written straight into the stub's store, with no HTTP call.
        for (Account p : people) server.store.addFollow(owner.id, p.id);
        int id = circle(owner, "Guests");
        // Person 01 is already a member, so his row must carry the circle label while the others
        // show the add text.
        add(owner, id, people.get(0));
        signIn(owner);

        CircleDetailActivity d = launch(CircleDetailActivity.class, detailIntent(id));
        waitFor(() -> names(d).contains("Person 01"));
        click(d, R.id.fab);
        CircleAddMemberActivity a = launch(CircleAddMemberActivity.class, waitNext(d));
        waitFor(() -> names(a).contains("Person 01"));
        assertEquals(a.getString(R.string.circle), followText(a, "Person 01"));
        assertEquals(a.getString(R.string.add_member), followText(a, "Person 02"));
        // Twelve followed people are listed; the expected count of 14 is again two more.
        scrollUntil(a, 14);

        // "12" matches only "Person 12" among the names made here.
        type(a, R.id.etSearch, "12");
        waitFor(() -> names(a).equals(List.of("Person 12")));
        row(a, "Person 12").findViewById(R.id.layoutFollow).performClick();
        // Picking the person is done once the row's label turns to the circle text.
        waitFor(() -> a.getString(R.string.circle).equals(followText(a, "Person 12")));
        Store.Circle c = circlesOf(owner).get(0);
        assertTrue(c.members.containsKey(people.get(11).id));
        // Person 01 and Person 12 are the only people added in this test, so the third member
        // comes with the circle's creation.
        assertEquals(3, c.members.size());
    }

    // --- helpers ---

    private static class Account {
        /**
         * The values a test needs from a login: the id for store lookups, the token for requests,
         * and the name for the session.
         */
        int id;
        String token, name;
    }

    /** Registers and logs in a user through the stub's routes. */
    private static Account account(String name) {
        String email = newEmail();
        // Registers with only name, email and password and follows no verification mail. The
        // stub's login still answers a user id and token.
        api("POST", "register", null, "name", name, "email", email, "password", "secret1");
        JsonObject login = api("POST", "login", null, "email", email, "password", "secret1");
        Account a = new Account();
        a.id = login.getAsJsonObject("user").get("id").getAsInt();
        a.token = login.get("token").getAsString();
        a.name = name;
        return a;
    }

    /** Puts the account into the session as LoginActivity does. */
    private static void signIn(Account a) {
        // Sets only the login flag, token, id and name, which is less than AppTest.signIn writes.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setIsLogin(true);
        session.setToken(a.token);
        session.setProfileId(String.valueOf(a.id));
        session.setProfileName(a.name);
    }

    private static int circle(Account owner, String name) {
        return api("POST", "circle/create", owner, "name", name).get("id").getAsInt();
    }

    private static void add(Account owner, int circleId, Account member) {
        server.store.addFollow(owner.id, member.id);
        // The member id goes in an array-style field, "user_id[]", holding a single value here.
        api("POST", "circle/member/add", owner, "circle_id", "" + circleId, "user_id[]", "" + member.id);
    }

    private static List<Store.Circle> circlesOf(Account owner) {
        List<Store.Circle> list = new ArrayList<>();
        for (Store.Circle c : server.store.circles) if (c.ownerId == owner.id) list.add(c);
        return list;
    }

    /**
     * auth is either null, sending no Authorization header, or an Account whose token is sent.
     * form lists name and value in turn, so it needs an even length.
     */
    private static JsonObject api(String method, String path, Object auth, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                if (body.length() > 0) body.append('&');
                // Each name and value is URL-encoded, so "Book club" is sent as "Book+club". Pairs
                // are joined with '&'.
                body.append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            // The bare token is the whole header value, with no scheme in front of it.
            if (auth != null) c.setRequestProperty("Authorization", ((Account) auth).token);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200 fails the test with the path as the message, before
            // getInputStream could throw for an error status.
            assertEquals(path, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Intent detailIntent(int circleId) {
        return intent(CircleDetailActivity.class).putExtra("circle_id", circleId);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The names on the rows the list shows. */
    private static List<String> names(Activity a) {
        // Only attached children are read, so rows scrolled out of view are not included.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tvName);
            // Rows without a name view are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static View row(Activity a, String name) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvName);
            if (t != null && t.getText().toString().equals(name)) return rv.getChildAt(i);
        }
        // Null when no attached row shows that name.
        return null;
    }

    private static String followText(Activity a, String name) {
        View row = row(a, name);
        // Null when the row isn't on screen, so a wait on this keeps polling instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.tvFollow)).getText().toString();
    }

    /** Scrolls the list down until the next page has come and the adapter holds the given count. */
    private static void scrollUntil(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Every poll scrolls 5000 pixels further down to reach the end and trigger the next
            // page. It repeats until the count matches or waitFor times out.
            rv.scrollBy(0, 5000);
            return rv.getAdapter().getItemCount() == count;
        });
    }

    private static AlertDialog waitDialog() {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The loading dialog is also an AlertDialog, so it is skipped, and only a dialog that
            // is showing counts.
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Writes a picture into the gallery, picks it in the picker stand-in and crops it in the cropper's. */
    private static void pickAndCrop(Activity a) throws Exception {
        // mkdirs makes sure the public pictures folder exists before the file is written.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "photo-" + System.nanoTime() + ".png");
        // A plain 60 by 40 blue picture saved as PNG. The store later expects a JPEG, so the
        // screen must re-encode it before upload.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, R.id.circleImage);
        // getNextStartedActivity consumes the intent, so the crop intent is the next one read
        // afterwards.
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker class is taken from the intent's component name, so whichever activity the
        // screen asked for is the one built.
        Activity picker = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        // The picker's list is taken as the first child of its content view.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int position = 0;
        while (!photo.getName().equals(list.getAdapter().getItem(position))) position++;
        list.performItemClick(null, position, position);
        // The picker's code and data are handed back to the screen as the result of its pick
        // request.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper is expected to finish with RESULT_OK during setup alone, with no user
        // action.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    /** The stub keeps the picture under its URL, as the JPEG that the screen sent. */
    private static void assertJpeg(String url) {
        assertNotNull(url);
        // Files are keyed by the URL's last path segment, so ".../files/abc.jpg" looks up
        // "abc.jpg".
        byte[] file = server.store.files.get(url.substring(url.lastIndexOf('/') + 1));
        assertNotNull(file);
        // A JPEG begins with the bytes FF D8, so matching the first two bytes shows the stored
        // file is a JPEG.
        assertTrue(Arrays.equals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(file, 2)));
    }
}
