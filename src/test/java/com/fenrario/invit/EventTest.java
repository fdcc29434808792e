/*
 * Runs invitation links, detail answers, comments, reminders, requests and the QR screen against
 * the stub server, and supplies the static helpers that EventMoreTest imports. Every HTTP request
 * goes through call. user registers an account, verifies it through the link mailed into the store
 * and logs in, returning the token. invitation posts a card invitation and returns the store's
 * record, and logIn copies a user into SessionManager as the device session. Tests seed data over
 * HTTP, set the session, launch a screen, and then assert on the store's objects, which the
 * screens' requests change in place.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.FollowingDirectActivity;
import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.RequestingDirectActivity;
import com.fenrario.invit.ui.activity.SplashScreenActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCommentActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationReminderActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Invitation links, detail, answers, comments, reminder, requests. */
public class EventTest extends AppTest {

    /** A request to the stub: form fields as name, value pairs; answers the JSON. */
    static JsonObject call(String method, String path, String token, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        // The token is sent in Authorization as given, with no scheme prefix; a null token sends
        // no header, as register and login do.
        if (token != null) c.setRequestProperty("Authorization", token);
        if (form.length > 0) {
            StringBuilder b = new StringBuilder();
            // form holds name, value pairs, so an odd count throws on the last name; values are
            // URL-encoded and names are not. For example ("id","7","user_id[]","3") gives
            // "id=7&user_id[]=3".
            for (int i = 0; i < form.length; i += 2)
                b.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            // Only calls with fields send a body with the form content type; calls with no fields,
            // such as the GET and DELETE here, send none.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above are read from the error stream, so refused answers still
        // parse; every answer must be a JSON object, or getAsJsonObject throws.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
    }

    /** A registered, verified user; answers his token. */
    static String user(String name) throws Exception {
        String email = newEmail();
        call("POST", "register", null, "name", name, "email", email, "password", "secret1");
        // The verification mail is taken as the last one stored, so users have to be made one at a
        // time.
        Store.Mail mail = server.store.mails.get(server.store.mails.size() - 1);
        // The link runs from "verify/link/" to the first whitespace, which the split cuts off, and
        // that relative path is fetched to verify the account.
        String link = mail.body.substring(mail.body.indexOf("verify/link/"));
        call("GET", link.split("\\s")[0], null);
        // Every user gets the password "secret1", which the login test types in.
        return call("POST", "login", null, "email", email, "password", "secret1").get("token").getAsString();
    }

    /**
     * Looks up the store's user by token afresh on each call, so logIn's later reads see the image
     * it sets.
     */
    static Store.User userOf(String token) {
        return server.store.byToken(token);
    }

    /** Logs the user in on the device as LoginActivity does. */
    static void logIn(String token) {
        SessionManager s = new SessionManager(RuntimeEnvironment.getApplication());
        s.setIsLogin(true);
        s.setIsFirstOpen(false);
        s.setToken(token);
        s.setProfileId(String.valueOf(userOf(token).id));
        s.setProfileName(userOf(token).name);
        s.setProfileEmail(userOf(token).email);
        // A user without an image gets the first category's image, written back into the store's
        // user before it goes into the session.
        if (userOf(token).image == null) userOf(token).image = server.store.categories.get(0).image;
        s.setProfileImage(userOf(token).image);
    }

    /** A card invitation made through the create route, on the given day. */
    static Store.Invitation invitation(String token, boolean isPrivate, String date) throws Exception {
        // Uses bundle 1 by default.
        return invitation(token, isPrivate, date, 1);
    }

    static Store.Invitation invitation(String token, boolean isPrivate, String date, int bundle) throws Exception {
        // Every invitation is a card invitation with quota 5, one_time 1, and a fixed title,
        // description, venue and 19:00 start; only the bundle, the privacy flag (sent as 1 or 0)
        // and the date vary.
        String data = "{\"type\":\"cards\",\"category_id\":1,\"card_id\":1,\"bundle_id\":" + bundle + ",\"quota\":5,"
                + "\"is_private_invitation\":" + (isPrivate ? 1 : 0) + ",\"one_time\":1,\"title\":\"Party\","
                + "\"description\":\"Cake\",\"venue\":\"Hall\",\"date_start\":\"" + date + "\",\"time_start\":\"19:00\"}";
        // The whole JSON travels as the single form field "data"; the answer's "id" is then looked
        // up in the store, so tests hold the live record.
        int id = call("POST", "invitation/create", token, "data", data).get("id").getAsInt();
        return server.store.invitation(id);
    }

    /**
     * Builds a VIEW Intent for the invitation's direct path ending in its code, the form of link
     * the splash screen receives.
     */
    static Intent link(String code) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("http://system.eventhost.example/invitation/direct/" + code));
    }

    /**
     * Reads a TextView's current text by id; the cast fails if the view is of another kind.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void linkOpensDetailForOwnerAndFollowScreenForStranger() throws Exception {
        String owner = user("Owner");
        Store.Invitation inv = invitation(owner, true, "2099-05-01");
        logIn(owner);
        // The owner opening the link to their own private invitation goes straight to its detail,
        // with the id in "timelineId".
        SplashScreenActivity splash = launch(SplashScreenActivity.class, link(inv.code));
        Intent next = waitNext(splash);
        assertEquals(InvitationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(inv.id, next.getIntExtra("timelineId", 0));

        // A second user, logged in over the first, gets the follow screen for the same private
        // link.
        logIn(user("Stranger"));
        splash = launch(SplashScreenActivity.class, link(inv.code));
        assertEquals(FollowingDirectActivity.class.getName(), waitNext(splash).getComponent().getClassName());
    }

    @Test
    public void linkWhenLoggedOutGoesThroughLogin() throws Exception {
        String owner = user("Host");
        Store.Invitation inv = invitation(owner, false, "2099-05-02");
        SessionManager s = new SessionManager(RuntimeEnvironment.getApplication());
        // Only the first-open flag is cleared, so the session has no login and the splash passes
        // the code on to LoginActivity.
        s.setIsFirstOpen(false);
        SplashScreenActivity splash = launch(SplashScreenActivity.class, link(inv.code));
        Intent login = waitNext(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(inv.code, login.getStringExtra("urlData"));
    }

    @Test
    public void linkToDeletedInvitationGetsItsMessage() throws Exception {
        String owner = user("Gone");
        Store.Invitation inv = invitation(owner, false, "2099-05-03");
        // The invitation is deleted through the API before its link is opened, so the splash falls
        // back to MainActivity with a toast.
        call("DELETE", "invitation/delete/" + inv.id, owner);
        logIn(owner);
        SplashScreenActivity splash = launch(SplashScreenActivity.class, link(inv.code));
        assertEquals(MainActivity.class.getName(), waitNext(splash).getComponent().getClassName());
        assertEquals("Invitation has been deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followFromLinkInvitesToPublicInvitation() throws Exception {
        String owner = user("Author");
        Store.Invitation inv = invitation(owner, false, "2099-05-04");
        String guest = user("Reader");
        logIn(guest);
        Intent intent = intent(FollowingDirectActivity.class);
        // The follow screen's "model" extra is parsed with Gson from the guest's invitation/url
        // answer.
        intent.putExtra("model", new com.google.gson.Gson().fromJson(call("GET", "invitation/url/" + inv.code, guest),
                com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel.class));
        FollowingDirectActivity a = launch(FollowingDirectActivity.class, intent);
        click(a, R.id.btnFollow);
        // For a public invitation, following also adds the reader as a guest.
        waitFor(() -> inv.guests.contains(userOf(guest).id));
        assertTrue(server.store.follow(userOf(guest).id, inv.userId) != null);
    }

    @Test
    public void guestAnswersYesAndOwnerSeesTheCount() throws Exception {
        String owner = user("Planner");
        Store.Invitation inv = invitation(owner, false, "2099-05-05");
        String guest = user("Friend");
        // invitation/people with one "user_id[]" field adds that single user to the invitation.
        call("POST", "invitation/people", owner, "id", String.valueOf(inv.id), "user_id[]", String.valueOf(userOf(guest).id));
        logIn(guest);
        InvitationDetailActivity a = launch(InvitationDetailActivity.class, intent(InvitationDetailActivity.class).putExtra("timelineId", inv.id));
        // model() stays null until the detail request has filled it in.
        waitFor(() -> model(a) != null);
        assertEquals("Planner", a.tvUserName.getText().toString());
        assertEquals(android.view.View.VISIBLE, a.btnResponse.getVisibility());
        click(a, R.id.btnResponse);
        click(a, R.id.btnConfirmYes);
        waitFor(() -> inv.answers.containsKey(userOf(guest).id));
        assertEquals("yes", inv.answers.get(userOf(guest).id).confirmation);

        logIn(owner);
        InvitationDetailActivity o = launch(InvitationDetailActivity.class, intent(InvitationDetailActivity.class).putExtra("timelineId", inv.id));
        waitFor(() -> model(o) != null);
        // The owner's view counts the single yes and shows the report button.
        assertEquals(1, model(o).getResponseYes());
        assertEquals(android.view.View.VISIBLE, o.btnReport.getVisibility());
    }

    /**
     * Reads the activity's private "model" field by reflection; a failed lookup becomes an
     * AssertionError, an unchecked error, so the lambdas passed to waitFor can call it.
     */
    static com.fenrario.invit.pattern.model.InvitationDetailModel model(InvitationDetailActivity a) {
        try {
            java.lang.reflect.Field f = InvitationDetailActivity.class.getDeclaredField("model");
            f.setAccessible(true);
            return (com.fenrario.invit.pattern.model.InvitationDetailModel) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void guestAnswersNoWithReasonAndEmptyReasonIsRefused() throws Exception {
        String owner = user("Chef");
        Store.Invitation inv = invitation(owner, false, "2099-05-06");
        String guest = user("Busy");
        call("POST", "invitation/people", owner, "id", String.valueOf(inv.id), "user_id[]", String.valueOf(userOf(guest).id));
        logIn(guest);
        InvitationDetailActivity a = launch(InvitationDetailActivity.class, intent(InvitationDetailActivity.class).putExtra("timelineId", inv.id));
        waitFor(() -> model(a) != null);
        click(a, R.id.btnResponse);
        click(a, R.id.btnConfirmNo);
        click(a, R.id.btnNoOther);
        // Submitting the "other" reason with no text sends nothing, which the store check right
        // after confirms.
        click(a, R.id.btnNoOtherSubmit);
        assertFalse(inv.answers.containsKey(userOf(guest).id));
        // The far button sends its own fixed reason text.
        click(a, R.id.btnNoFar);
        waitFor(() -> inv.answers.containsKey(userOf(guest).id));
        assertEquals("So far from home", inv.answers.get(userOf(guest).id).reason);
    }

    @Test
    public void commentIsPostedAndEmptyOneIsNotSent() throws Exception {
        String owner = user("Talker");
        Store.Invitation inv = invitation(owner, false, "2099-05-07");
        logIn(owner);
        InvitationCommentActivity a = launch(InvitationCommentActivity.class, intent(InvitationCommentActivity.class).putExtra("invitation_id", inv.id));
        // Sending with an empty box adds no comment for this invitation.
        click(a, R.id.tvCommentSend);
        assertTrue(server.store.comments.stream().noneMatch(c -> c.invitationId == inv.id));
        type(a, R.id.etComment, "See you there");
        click(a, R.id.tvCommentSend);
        waitFor(() -> server.store.comments.stream().anyMatch(c -> c.invitationId == inv.id && c.text.equals("See you there")));
        // The comment list route takes id, page and perpage in the query; with a single comment,
        // it is the first element of "data".
        JsonObject list = call("GET", "comment?id=" + inv.id + "&page=1&perpage=10", owner);
        assertEquals("See you there", list.getAsJsonArray("data").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void storedReminderIsShown() throws Exception {
        String owner = user("Forgetful");
        Store.Invitation inv = invitation(owner, false, "2099-05-08");
        // The reminder is stored through the API as "yyyy-MM-dd HH:mm", and the screen has to show
        // it as "dd MMM yyyy, HH:mm".
        call("POST", "invitation/reminder", owner, "invitation_id", String.valueOf(inv.id), "date", "2099-05-07 08:30");
        logIn(owner);
        InvitationReminderActivity a = launch(InvitationReminderActivity.class, intent(InvitationReminderActivity.class).putExtra("invitation_id", inv.id));
        waitFor(() -> text(a, R.id.tvPreviousReminderValue).contains("07 May 2099, 08:30"));
    }

    @Test
    public void requestToJoinIsRecordedAndOwnerAcceptsIt() throws Exception {
        String owner = user("Private");
        Store.Invitation inv = invitation(owner, true, "2099-05-09");
        String asker = user("Asker");
        logIn(asker);
        InvitationRequestActivity a = launch(InvitationRequestActivity.class, intent(InvitationRequestActivity.class).putExtra("invitation_id", inv.id));
        // Without a sender name the request is refused with a toast.
        click(a, R.id.tvOk);
        waitFor(() -> "The sender name is required".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.etValue, "Cousin Ann");
        click(a, R.id.tvOk);
        waitFor(() -> server.store.requests.stream().anyMatch(r -> r.invitationId == inv.id));
        Store.Post request = server.store.requests.stream().filter(r -> r.invitationId == inv.id).findFirst().get();
        // A new request stays "Pending" until the owner answers it.
        assertEquals("Pending", request.status);

        logIn(owner);
        InvitationRequestConfirmActivity c = launch(InvitationRequestConfirmActivity.class,
                intent(InvitationRequestConfirmActivity.class).putExtra("request_id", request.id));
        waitFor(() -> text(c, R.id.tvMessage).contains("Cousin Ann"));
        click(c, R.id.tvAccept);
        // Accepting sets the status to "Accepted" and adds the asker to the guests, the opposite
        // of the rejection in EventMoreTest.
        waitFor(() -> "Accepted".equals(request.status));
        assertTrue(inv.guests.contains(userOf(asker).id));
    }

    @Test
    public void pendingRequestLinkOpensRequestingScreen() throws Exception {
        String owner = user("Closed");
        Store.Invitation inv = invitation(owner, true, "2099-05-10");
        String asker = user("Waiting");
        // The request is posted before the link is opened, so the splash finds it pending.
        call("POST", "invitation/request", asker, "id", String.valueOf(inv.id), "message", "Bob");
        logIn(asker);
        SplashScreenActivity splash = launch(SplashScreenActivity.class, link(inv.code));
        Intent next = waitNext(splash);
        assertEquals(RequestingDirectActivity.class.getName(), next.getComponent().getClassName());
        // Only the presence of the "message" extra is checked, not its text.
        assertNotNull(next.getStringExtra("message"));
    }

    @Test
    public void answerOfSomeoneNotInvitedIsRefused() throws Exception {
        String owner = user("Strict");
        Store.Invitation inv = invitation(owner, false, "2099-05-11");
        // A fresh user who was never added answers with the invitation id, and the answer's status
        // is false.
        JsonObject answer = call("POST", "confirm/yes", user("Intruder"), "invitaiton_ref_id", String.valueOf(inv.id));
        assertFalse(answer.get("status").getAsBoolean());
        assertNull(inv.answers.get(userOf(owner).id));
    }

    @Test
    public void guestWhoSaidYesGetsADrawnQrCode() throws Exception {
        String owner = user("Gate");
        Store.Invitation inv = invitation(owner, false, "2099-05-12");
        String guest = user("Entrant");
        call("POST", "invitation/people", owner, "id", String.valueOf(inv.id), "user_id[]", String.valueOf(userOf(guest).id));
        // The answer takes the reference id from the detail answer's "response", not the
        // invitation id.
        JsonObject detail = call("GET", "invitation/detail/id/" + inv.id, guest);
        call("POST", "confirm/yes", guest, "invitaiton_ref_id", detail.getAsJsonObject("response").get("id").getAsString());
        logIn(guest);
        com.fenrario.invit.ui.activity.QRCodeActivity a = launch(com.fenrario.invit.ui.activity.QRCodeActivity.class,
                intent(com.fenrario.invit.ui.activity.QRCodeActivity.class).putExtra("invitation_id", inv.id));
        android.widget.ImageView code = a.findViewById(R.id.ivBarcode);
        // Waits until the barcode view holds a BitmapDrawable, then checks that its bitmap has a
        // width.
        waitFor(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);
        // Download opens the web portal's page of the invitation for the guest in the browser.
        click(a, R.id.btnDownloadPDF);
        // The started VIEW Intent carries the guest's email and the invitation code as the query
        // parameters "email" and "invId".
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(userOf(guest).email, view.getData().getQueryParameter("email"));
        assertEquals(inv.code, view.getData().getQueryParameter("invId"));
    }

    @Test
    public void timelineAndCalendarTabsListTheUsersInvitations() throws Exception {
        String owner = user("Busy Bee");
        // The invitation is dated today, so the calendar tab's list shows it.
        invitation(owner, false, new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date()));
        logIn(owner);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // Lists are found by id among the views shown, so only the visible tab's list counts.
        waitFor(() -> {
            ItemCount r = recycler(main, R.id.recyclerView);
            return r != null && r.count() > 0;
        });
        // Page 2 of the view pager is the calendar tab.
        main.viewPager.setCurrentItem(2);
        waitFor(() -> {
            ItemCount r = recycler(main, R.id.recyclerViewInvitation);
            return r != null && r.count() == 1;
        });
    }

    /** The item count of the shown list with the id. */
    private interface ItemCount {
        /**
         * Reads the count only when called, so each call sees the adapter's current size.
         */
        int count();
    }

    private static ItemCount recycler(android.app.Activity a, int id) {
        // The main looper is idled first, so posted layout and list updates take effect before the
        // views are walked.
        shadowOf(Looper.getMainLooper()).idle();
        // The first shown RecyclerView with this id and an adapter is returned as a live count;
        // when none is found this returns null, which the waiting lambdas treat as not ready yet.
        for (android.view.View v : all(a.getWindow().getDecorView()))
            if (v.getId() == id && v.isShown() && v instanceof android.support.v7.widget.RecyclerView
                    && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null)
                return () -> ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount();
        return null;
    }

    /**
     * Collects v and every view below it depth first, each parent before its children; the
     * recursion goes as deep as the view tree.
     */
    private static java.util.List<android.view.View> all(android.view.View v) {
        java.util.List<android.view.View> list = new java.util.ArrayList<>();
        list.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                list.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
        return list;
    }
}
