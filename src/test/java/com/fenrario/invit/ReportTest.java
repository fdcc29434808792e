/*
 * Robolectric tests drive the report, arrival, guest-management and check-in screens against the
 * in-process stub server. Each test signs users in and seeds invitations, guests, answers,
 * arrivals and photos, either through the stub's HTTP routes or by writing to its store. It then
 * launches an activity, waits for lists to fill, and checks rows, the intents that taps start, or
 * the store changes they cause. The two shadows let the barcode scanner screen run with no camera
 * or decoder, and the tests pass decoded results straight to it. The helpers at the end size
 * lists, bind rows, click and confirm dialogs.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.ArrivedImageActivity;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.PicInvitationListActivity;
import com.fenrario.invit.ui.activity.ScannerActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageShowActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedV2Activity;
import com.fenrario.invit.ui.activity.report.ReportInvitePicListActivity;
import com.fenrario.invit.ui.fragment.report.ReportArrivalComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportArrivalNotComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePICFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePeopleFragment;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.ui.activity.report.ReportInviteActivity;
import com.fenrario.invit.ui.fragment.ReportFragment;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Reports, answers, arrivals and their photos, guests and PICs, checking guests in. */
@Config(instrumentedPackages = "me.dm7.barcodescanner",
        shadows = {ReportTest.NoScannerLibrary.class, ReportTest.NoCamera.class})
public class ReportTest extends AppTest {

    /** The scanner's native decoder, which the JVM lacks: the test hands the results instead. */
    @Implements(ZBarScannerView.class)
    public static class NoScannerLibrary extends NoCamera {
        @Implementation
        protected static void __staticInitializer__() { }

        /**
         * With setupScanner emptied, building the view sets up no decoder, so results reach
         * ScannerActivity only through the tests' handleResult calls. This shadow extends NoCamera
         * because Robolectric expects a subclass's shadow to extend the shadow of its superclass.
         */
        @Implementation
        protected void setupScanner() { }
    }

    /** The scanner's camera is a device. */
    @Implements(BarcodeScannerView.class)
    public static class NoCamera extends org.robolectric.shadows.ShadowViewGroup {
        /**
         * startCamera and stopCamera do nothing, so the scanner screen can start and stop with no
         * camera. Extending ShadowViewGroup keeps the usual view-group shadowing for the rest of
         * the view.
         */
        @Implementation
        protected void startCamera(int id) { }

        @Implementation
        protected void stopCamera() { }
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    // ---- reports tab ----

    @Test
    public void reportsTabSearchesPagesAndOpensDetail() {
        // Whoever signs in last is the current user, and create and guest act as that user.
        signIn("Owner");
        // Twelve invitations is more than one page, so paging can be checked.
        for (int i = 1; i <= 12; i++) create("Party " + i, 1, 5);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        ReportFragment report = fragment(main, ReportFragment.class);
        RecyclerView list = report.getView().findViewById(R.id.recyclerView);
        // In the lists these tests read, expected counts are the items plus two, and the first
        // item sits at position 1. Here 12 is a first page of ten plus two, and its first item is
        // the newest, Party 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Party 12", text(row(list, 1), R.id.tvDescription));
        // Without a measured size the list has nothing laid out to scroll. Scrolling loads the
        // next page, giving 14: all twelve plus two.
        layout(list);
        list.scrollBy(0, 200);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        ((TextView) report.getView().findViewById(R.id.etSearch)).setText("party 3");
        // The lower-case query still finds Party 3, and no other title matches, since there is no
        // Party 13: 3 = 1 + 2.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // row() binds a detached copy, but the click listener set while binding is enough to start
        // the detail screen.
        row(list, 1).findViewById(R.id.btnViewDetail).performClick();
        Intent detail = waitNext(main);
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(find("Party 3").id, detail.getIntExtra("invitation_id", 0));
    }

    // ---- report detail ----

    @Test
    public void reportDetailCountsAndListsAnswers() {
        int owner = signIn("Host");
        int inv = create("Dinner", 1, 10);
        // Four guests but only three answers below, so Dee never answers.
        int ann = guest(inv, "Ann"), bob = guest(inv, "Bob"), cid = guest(inv, "Cid"), dee = guest(inv, "Dee");
        answer(inv, ann, "yes", null);
        answer(inv, bob, "no", "Out of town");
        answer(inv, cid, "maybe", null);
        ReportDetailActivity detail = launch(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("invitation_id", inv));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The three counts, 1, 2 and 1, add up to the four guests.
        assertEquals("1", detail.confirmAcceptedCount.getText().toString());
        assertEquals("2", detail.confirmIgnoredCount.getText().toString());
        assertEquals("1", detail.confirmNotResponseCount.getText().toString());
        // The first list shown holds one guest (3 = 1 + 2): Ann, who answered yes.
        assertEquals("Ann", text(row(list, 1), R.id.tvName));
        click(detail, R.id.bottomConfirmNotResponse);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // After tapping bottomConfirmNotResponse the list holds Bob alone, shown with the reason
        // he gave.
        assertEquals("Bob", text(row(list, 1), R.id.tvName));
        assertEquals("Out of town", text(row(list, 1), R.id.tvReason));
        click(detail, R.id.bottomConfirmIgnored);
        // After tapping bottomConfirmIgnored the list holds two guests (4 = 2 + 2), with Dee
        // second.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Dee", text(row(list, 2), R.id.tvName));
        click(detail, R.id.actionInvite);
        Intent invite = waitNext(detail);
        assertEquals(ReportInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(inv, invite.getIntExtra("invitation_id", 0));
    }

    @Test
    public void paidBundleButtonsAskForPaymentWhileUnpaid() {
        signIn("Planner");
        // Bundle 2 here is left unpaid, and the screen shows tvPaymentStatus once it learns that.
        int inv = create("Gala", 2, 10);
        ReportDetailActivity detail = launch(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("invitation_id", inv));
        waitFor(() -> detail.tvPaymentStatus.getVisibility() == View.VISIBLE);
        click(detail, R.id.actionReportArrival);
        // The arrivals report is held back: no activity is started, and a dialog is shown instead.
        assertNull(next(detail));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherUsersReportIsRefused() {
        signIn("Stranger");
        // Stranger owns this invitation; Nosy then becomes the current user and asks for its
        // report.
        int inv = create("Private", 1, 5);
        signIn("Nosy");
        ReportDetailActivity detail = launch(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("invitation_id", inv));
        waitFor(() -> detail.stateSearchError.getVisibility() == View.VISIBLE);
        assertEquals("This is not your invitation", detail.tvStateSearchError.getText().toString());
    }

    // ---- arrivals ----

    @Test
    public void arrivalsListComingAndNotComingGuests() {
        signIn("Hostess");
        int inv = create("Reunion", 2, 10);
        // Three guests, of whom only Ann and Bob are checked in, using the owner's current token.
        int ann = guest(inv, "Ann"), bob = guest(inv, "Bob");
        guest(inv, "Cid");
        checkIn(token(), inv, ann);
        checkIn(token(), inv, bob);
        ReportArrivedV2Activity tabs = launch(ReportArrivedV2Activity.class,
                intent(ReportArrivedV2Activity.class).putExtra("invitation_id", inv));
        RecyclerView coming = fragment(tabs, ReportArrivalComingFragment.class).getView().findViewById(R.id.recyclerView);
        RecyclerView notComing = fragment(tabs, ReportArrivalNotComingFragment.class).getView().findViewById(R.id.recyclerView);
        // Coming is 4 = Ann and Bob plus two; not coming is 3 = Cid plus two.
        waitFor(() -> coming.getAdapter().getItemCount() == 4 && notComing.getAdapter().getItemCount() == 3);
        assertEquals("Ann", text(row(coming, 1), R.id.tvName));
        // Only an arrived guest's row shows an arrival time.
        assertEquals(View.VISIBLE, row(coming, 1).findViewById(R.id.tvArrivedTime).getVisibility());
        assertEquals("Cid", text(row(notComing, 1), R.id.tvName));
        assertEquals(View.GONE, row(notComing, 1).findViewById(R.id.tvArrivedTime).getVisibility());

        ReportArrivedActivity arrived = launch(ReportArrivedActivity.class,
                intent(ReportArrivedActivity.class).putExtra("invitation_id", inv));
        RecyclerView list = arrived.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The query matches Bob alone: 3 = 1 + 2.
        type(arrived, R.id.etSearch, "bo");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Bob", text(row(list, 1), R.id.tvName));
    }

    // ---- arrival photos ----

    @Test
    public void arrivalPhotosPageAndOpenFullScreen() {
        signIn("Organiser");
        int inv = create("Wedding", 3, 20);
        // Eleven guests, each checked in and photographed with their own QR code, so the photos
        // fill more than one page.
        for (int i = 1; i <= 11; i++) {
            int g = guest(inv, "Guest " + i);
            int arrival = checkIn(token(), inv, g);
            photo(token(), arrival, server.store.qrCode(server.store.invitation(inv), g));
        }
        ReportArrivedImageActivity grid = launch(ReportArrivedImageActivity.class,
                intent(ReportArrivedImageActivity.class).putExtra("invitation_id", inv));
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // The first page is ten plus two. The check uses at least twelve because the second page
        // may already have loaded.
        waitFor(() -> list.getAdapter().getItemCount() >= 12);
        layout(list);
        list.scrollBy(0, 200);
        // After scrolling, all eleven photos are in: 13 = 11 + 2.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        row(list, 1).findViewById(R.id.ivImage).performClick();
        Intent show = waitNext(grid);
        assertEquals(ReportArrivedImageShowActivity.class.getName(), show.getComponent().getClassName());
        ReportArrivedImageShowActivity full = launch(ReportArrivedImageShowActivity.class, show);
        // Row 1 of the photo list is Guest 1, the first to arrive.
        assertEquals("Guest 1", full.tvName.getText().toString());
        assertTrue(full.tvArrivedDate.getText().length() > 0);
    }

    // ---- guests and PICs ----

    @Test
    public void manageGuestsAndPics() {
        // Helper signs in only to get a user id to make PIC; Boss then becomes the owner.
        int pic = signIn("Helper");
        signIn("Boss");
        int inv = create("Launch", 2, 10);
        int ann = guest(inv, "Ann");
        guest(inv, "Bob");
        // Helper is made PIC of the invitation through the stub's route, with Boss's token.
        send(new Request.Builder().url(server.url() + "invitation/pic").header("Authorization", token())
                .post(new FormBody.Builder().add("id", String.valueOf(inv)).add("user_id[]", String.valueOf(pic)).build()).build());
        ReportInviteActivity manage = launch(ReportInviteActivity.class, intent(ReportInviteActivity.class)
                .putExtra("invitation_id", inv).putExtra("bundle_id", 2).putExtra("references_model", new ArrayList<>()));
        ReportInvitePeopleFragment people = fragment(manage, ReportInvitePeopleFragment.class);
        RecyclerView guests = people.getView().findViewById(R.id.recyclerView);
        RecyclerView pics = fragment(manage, ReportInvitePICFragment.class).getView().findViewById(R.id.recyclerView);
        // Guests are 4 = Ann and Bob plus two; PICs are 3 = Helper plus two.
        waitFor(() -> guests.getAdapter().getItemCount() == 4 && pics.getAdapter().getItemCount() == 3);
        assertEquals("Ann", text(row(guests, 1), R.id.tvName));
        assertEquals("Helper", text(row(pics, 1), R.id.tvName));
        // The tap on the bound row opens a confirmation dialog, and the removal reaches the store
        // only after its positive button is pressed.
        row(guests, 1).findViewById(R.id.layoutFollow).performClick();
        confirmDialog();
        waitFor(() -> !server.store.invitation(inv).guests.contains(ann));
        row(pics, 1).findViewById(R.id.layoutFollow).performClick();
        confirmDialog();
        // Removing the only PIC leaves the invitation's PIC list empty.
        waitFor(() -> server.store.invitation(inv).pics.isEmpty());
        people.getView().findViewById(R.id.floatingActionButton).performClick();
        Intent add = waitNext(manage);
        assertEquals(InvitationCreateInviteActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(inv, add.getIntExtra("invitation_id", 0));
    }

    @Test
    public void addingPicsNeedsSomeoneTickedThenAddsTheTickedFollower() {
        int helper = signIn("Aide");
        int chief = signIn("Chief");
        // A follow between the two users puts Aide in Chief's follower list, from which PICs are
        // picked.
        server.store.addFollow(helper, chief);
        int inv = create("Expo", 2, 10);
        ReportInvitePicListActivity add = launch(ReportInvitePicListActivity.class, intent(ReportInvitePicListActivity.class)
                .putExtra("invitation_id", inv).putExtra("references_model", new ArrayList<>()));
        // Tapping the button with nobody ticked only shows the user_required toast and adds no
        // PIC.
        click(add, R.id.floatingActionButton);
        assertEquals(add.getString(R.string.user_required), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.invitation(inv).pics.isEmpty());

        RecyclerView followers = add.findViewById(R.id.recyclerView);
        // One follower: 3 = 1 + 2.
        waitFor(() -> followers.getAdapter().getItemCount() == 3);
        // clickRow taps the row the list itself lays out, so the tick is made on the row the list
        // shows, not on a detached copy.
        clickRow(followers, 1);
        click(add, R.id.floatingActionButton);
        waitFor(() -> server.store.invitation(inv).pics.contains(helper));
    }

    // ---- check-in ----

    @Test
    public void picChecksGuestInAndTakesPhoto() throws Exception {
        int pic = signIn("Doorman");
        // The PIC's token is saved now, because the next signIn replaces lastToken.
        String picToken = lastToken;
        signIn("Celebrant");
        int inv = create("Festival", 3, 10);
        int guest = guest(inv, "Visitor");
        send(new Request.Builder().url(server.url() + "invitation/pic").header("Authorization", token())
                .post(new FormBody.Builder().add("id", String.valueOf(inv)).add("user_id[]", String.valueOf(pic)).build()).build());
        // The app's session switches to the PIC, so the screens below run as the Doorman and not
        // as the owner.
        new SessionManager(RuntimeEnvironment.getApplication()).setToken(picToken);

        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        click(main, R.id.qrCodeScanner);
        PicInvitationListActivity events = launch(PicInvitationListActivity.class, waitNext(main));
        RecyclerView list = events.findViewById(R.id.recyclerView);
        // The PIC sees one invitation: 3 = Festival plus two.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        clickRow(list, 1);
        Intent scan = waitNext(events);
        assertEquals(inv, scan.getIntExtra("invitation_id", 0));
        ScannerActivity scanner = launch(ScannerActivity.class, scan);
        Result result = new Result();
        result.setContents(server.store.qrCode(server.store.invitation(inv), guest));
        // The scan is handed over directly, holding the guest's QR code as the store makes it.
        scanner.handleResult(result);
        // The test waits for both the stored arrival and the dialog saying the guest arrived.
        waitFor(() -> !server.store.arrivals.isEmpty() && dialogMessage().contains("arrived"));
        confirmDialog();
        Intent take = waitNext(scanner);
        assertEquals(ArrivedImageActivity.class.getName(), take.getComponent().getClassName());

        ArrivedImageActivity camera = launch(ArrivedImageActivity.class, take);
        // On launch, ArrivedImageActivity starts a camera capture for a result, naming the Uri the
        // photo should be written to.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The PNG bytes are registered at that Uri, so reading the captured file yields a real
        // image.
        shadowOf(camera.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png()));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The arrival record is fetched once and its image field polled, so the upload must update
        // this same record in the store.
        Store.Arrival arrival = server.store.arrival(server.store.invitation(inv), guest);
        waitFor(() -> arrival.image != null);
        assertTrue(server.store.files.size() > 0);
    }

    @Test
    public void scannerRefusesAnotherInvitationsCode() {
        int pic = signIn("Guard");
        String picToken = lastToken;
        signIn("Caterer");
        // Both invitations belong to Caterer. Outsider is a guest only of Supper, and Guard is PIC
        // only of Brunch.
        int inv = create("Brunch", 2, 10), other = create("Supper", 2, 10);
        int stranger = guest(other, "Outsider");
        send(new Request.Builder().url(server.url() + "invitation/pic").header("Authorization", token())
                .post(new FormBody.Builder().add("id", String.valueOf(inv)).add("user_id[]", String.valueOf(pic)).build()).build());
        new SessionManager(RuntimeEnvironment.getApplication()).setToken(picToken);
        ScannerActivity scanner = launch(ScannerActivity.class, intent(ScannerActivity.class).putExtra("invitation_id", inv));
        Result result = new Result();
        result.setContents(server.store.qrCode(server.store.invitation(other), stranger));
        scanner.handleResult(result);
        waitFor(() -> dialogMessage().equals("This QR code is not a guest's of this invitation"));
        // The refused scan records no arrival, not even under the invitation the code does belong
        // to.
        assertNull(server.store.arrival(server.store.invitation(other), stranger));
    }

    // ---- helpers ----

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Only fragments added directly to the activity's support fragment manager are searched,
        // and the first instance of the type wins. Having none fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** The message of the dialog on screen, or "" when none with a message is. */
    private static String dialogMessage() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A missing or hidden dialog, or one without a tvMessage view, gives "", so waitFor can
        // poll this until the expected text appears.
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvMessage);
        return message == null ? "" : message.getText().toString();
    }

    private static void confirmDialog() {
        // A dialog must already be showing; clicking its positive button only posts work, so the
        // main looper is idled to run it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Rows exist only after layout; findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // The click goes to the row view itself or to the first descendant with a click listener,
        // so rows whose listener sits on an inner view still respond.
        clickable(holder.itemView).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View clickable(View v) {
        // The search is depth-first, checking each view before its children, and returns null when
        // no view in the tree has a listener.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Checks the guest in through the stub's route, as the scanner screen does; answers the arrival's id. */
    private static int checkIn(String token, int inv, int guest) {
        // The code is built from the stub store, so it matches what the scanner would read for
        // this guest.
        String code = server.store.qrCode(server.store.invitation(inv), guest);
        // send yields the response as a Gson JsonObject, and its id field is the new arrival's id.
        // The token is a parameter so callers choose who checks the guest in.
        return send(new Request.Builder().url(server.url() + "invitation/arrived").header("Authorization", token)
                .post(new FormBody.Builder().add("qr_code", code).add("invitation_id", String.valueOf(inv)).build()).build())
                .get("id").getAsInt();
    }

    private static void photo(String token, int arrival, String code) {
        // The photo is sent as a multipart form, with the PNG Base64-encoded into the image_base
        // part alongside the QR code and arrival id.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "1")
                .addFormDataPart("qr_code", code).addFormDataPart("id", String.valueOf(arrival))
                .addFormDataPart("image_base", java.util.Base64.getEncoder().encodeToString(png())).build();
        send(new Request.Builder().url(server.url() + "invitation/arrived/image").header("Authorization", token).post(body).build());
    }

    private static byte[] png() {
        // A small one-colour bitmap is enough to give the upload real PNG bytes. PNG is lossless,
        // so the quality argument of 100 does not change the output.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF336699);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout at the origin give the list real bounds, so it
        // lays out rows and can be scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The row at the adapter position, bound by the list's adapter. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is made and bound for any position, whether laid out or not, and the
        // list's own rows are left untouched.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Store.Invitation find(String title) {
        // The titles must match exactly, and the first match wins. An unknown title fails the
        // test.
        for (Store.Invitation i : server.store.invitations) if (title.equals(i.title)) return i;
        throw new AssertionError(title);
    }

    /** An answer the guest gave (the answer screens are another part's). */
    private static void answer(int inv, int user, String confirmation, String reason) {
        // The answer is written straight into the stub store, keyed by the guest's user id, with
        // the current time as when it was given.
        Store.Answer a = new Store.Answer();
        a.confirmation = confirmation;
        a.reason = reason;
        a.at = System.currentTimeMillis();
        server.store.invitation(inv).answers.put(user, a);
    }

    /** A new user invited by the signed-in owner through the stub's route; answers his id. */
    private static int guest(int inv, String name) {
        // The owner's token is read before the new user logs in, so the people request is sent as
        // the owner.
        String owner = token();
        // login returns the new user's id as its first string.
        int id = Integer.parseInt(login(name)[0]);
        send(new Request.Builder().url(server.url() + "invitation/people").header("Authorization", owner)
                .post(new FormBody.Builder().add("id", String.valueOf(inv)).add("user_id[]", String.valueOf(id)).build()).build());
        return id;
    }

    /** A card invitation of the signed-in user, made through the stub's create route. */
    private static int create(String title, int bundle, int quota) {
        // A fixed card invitation where only title, bundle and quota vary. The JSON travels as the
        // single data part of a multipart form.
        JsonObject d = new JsonObject();
        d.addProperty("type", "cards");
        d.addProperty("card_id", 1);
        d.addProperty("bundle_id", bundle);
        d.addProperty("quota", quota);
        d.addProperty("title", title);
        d.addProperty("description", "Come along");
        d.addProperty("venue", "Town hall");
        d.addProperty("date_start", "2031-04-01");
        d.addProperty("time_start", "18:00");
        d.addProperty("date_end", "2031-04-01");
        d.addProperty("time_end", "20:00");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", d.toString()).build();
        // The invitation is made as the current user, and the id field of the response is
        // returned.
        return send(new Request.Builder().url(server.url() + "invitation/create").header("Authorization", token())
                .post(body).build()).get("id").getAsInt();
    }
}
