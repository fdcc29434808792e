/*
 * Drives the invitation screens end to end under Robolectric against the stub server from AppTest.
 * Each test signs a user in, launches a screen with an intent, acts on its views, and hands
 * results between separately built activities with receiveResult. It then checks what the stub's
 * store holds. PlacesGeocoder replaces the platform geocoder, so the place picker and venue fields
 * resolve to one fixed address. The helpers at the end find started screens, click rows and dialog
 * buttons, idle the main looper after each click, and seed invitations, accounts and a profile
 * picture over HTTP. next drains every started intent it inspects, so each call consumes intents
 * that a later call could otherwise have found.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.PlacePickerActivity;
import com.fenrario.invit.ui.activity.TrimmerActivity;
import com.fenrario.invit.ui.activity.invitation.CardActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCardActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCategoryActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateQuotaActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationEditActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationShareActivity;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Create, pick a place, trim a video, invite, share, edit and delete invitations. */
@Config(shadows = InvitationTest.PlacesGeocoder.class)
public class InvitationTest extends AppTest {


    /** The device's geocoder: one known place, found by name and by any nearby point. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * A new Address is built on every call, so no two callers share an instance. Its address
         * line and coordinates are the values that the venue, latitude and longitude assertions
         * below compare against.
         */
        static Address place() {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, "Jl. Medan Merdeka, Jakarta");
            a.setFeatureName("Monas");
            a.setLatitude(-6.1754);
            a.setLongitude(106.8272);
            return a;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Answers the place only when both coordinates lie within 0.5 degrees of it, and an
            // empty list otherwise; max is ignored. For example, -6.2, 106.8 differs by 0.0246 and
            // 0.0272 and finds the place, while 0, 0 finds nothing.
            return Math.abs(lat + 6.1754) < 0.5 && Math.abs(lng - 106.8272) < 0.5
                    ? Collections.singletonList(place()) : new ArrayList<>();
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            // The match is a case-insensitive substring test, so Monas and monas both find the
            // place. The listener is called before this method returns, and a null name would
            // throw.
            listener.onGeocode(name.toLowerCase(Locale.ROOT).contains("monas")
                    ? Collections.singletonList(place()) : new ArrayList<>());
        }
    }

    // ---- create ----

    @Test
    public void createCardInvitationFromMain() {
        // The signed-in id is kept to check who owns the stored invitation. The profile picture is
        // set before MainActivity is launched.
        int me = signIn("Owner");
        withPicture();
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        click(main, R.id.createCard);
        Intent started = next(main, InvitationCreateActivity.class);
        InvitationCreateActivity create = launch(InvitationCreateActivity.class, started);

        type(create, R.id.etTitle, "Garden party");
        type(create, R.id.etDescription, "Bring a friend");
        click(create, R.id.etVenue);
        Intent pick = next(create, PlacePickerActivity.class);
        // Robolectric does not pass results between activities it builds separately, so the
        // picker's answer is handed to the create screen by hand. The next line shows the
        // geocoder's address line landed in the venue field.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, pickPlaceAtCentre(pick));
        assertEquals("Jl. Medan Merdeka, Jakarta", ((TextView) create.findViewById(R.id.etVenue)).getText().toString());
        // DatePickerDialog counts months from zero, so month 2 here is stored as 2031-03-10, as
        // asserted below. The end time 21, 30 is stored as 21:30.
        setDates(create, 2031, 2, 10, 18, 0, 2031, 2, 10, 21, 30);

        click(create, R.id.navAction);
        confirmDialog();
        InvitationCardActivity cardScreen = launch(InvitationCardActivity.class, next(create, InvitationCardActivity.class));
        RecyclerView strip = cardScreen.findViewById(R.id.recyclerView);
        // The card strip fills asynchronously, so the test waits for at least one item before
        // opening the full list.
        await(() -> strip.getAdapter().getItemCount() > 0);

        click(cardScreen, R.id.more);
        Intent cardsIntent = next(cardScreen, CardActivity.class);
        CardActivity cards = launch(CardActivity.class, cardsIntent);
        RecyclerView grid = cards.findViewById(R.id.recyclerView);
        // Row 3 must exist and be laid out, hence the wait for more than two items. Picking it
        // finishes CardActivity with a result, which is forwarded to the card screen by hand and
        // reaches the store as card id 3.
        await(() -> grid.getAdapter().getItemCount() > 2);
        clickRow(grid, 3);
        assertTrue(cards.isFinishing());
        shadowOf(cardScreen).receiveResult(cardsIntent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());

        click(cardScreen, R.id.navAction);
        InvitationCreateQuotaActivity quota = launch(InvitationCreateQuotaActivity.class,
                next(cardScreen, InvitationCreateQuotaActivity.class));
        type(quota, R.id.etQuota, "5");
        click(quota, R.id.navAction);
        // waitNext returns whatever screen starts next, so its class is checked on the following
        // line.
        Intent share = waitNext(quota);
        assertEquals(InvitationShareActivity.class.getName(), share.getComponent().getClassName());

        // The share intent carries the new invitation's id under invitation_id, and the store
        // record is read by that id.
        Store.Invitation inv = server.store.invitation(share.getIntExtra("invitation_id", 0));
        assertEquals(me, inv.userId);
        assertEquals("Garden party", inv.title);
        assertEquals("cards", inv.type);
        assertEquals(3, inv.cardId);
        assertEquals("Jl. Medan Merdeka, Jakarta", inv.venue);
        assertEquals(-6.1754, inv.latitude, 1e-6);
        assertEquals("2031-03-10", inv.dateStart);
        assertEquals("21:30", inv.timeEnd);
        assertEquals(5, inv.quota);
        // No premium option was chosen on the quota screen, so the stored cost is zero.
        assertEquals(0, inv.costTotal);
    }

    @Test
    public void createPhotoInvitationStoresTheCroppedPicture() throws Exception {
        signIn("Photographer");
        InvitationCreateActivity create = launch(InvitationCreateActivity.class, createIntent("images"));
        click(create, R.id.layoutSelectContent);
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        // A 40 by 30 red bitmap is written as JPEG so that the stored upload can later be decoded
        // back into a bitmap.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        File photo = writeFile("photo.jpg", jpeg.toByteArray());
        // The photo picker answers with a list of paths under SELECTED_PHOTOS. The create screen
        // then starts the cropper, which is built here from that same intent, and the cropper's
        // result is forwarded back.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(photo.getPath()))));
        Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        type(create, R.id.etTitle, "Photo walk");
        click(create, R.id.etVenue);
        Intent pick = next(create, PlacePickerActivity.class);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, pickPlaceAtCentre(pick));
        setDates(create, 2031, 6, 1, 8, 0, 2031, 6, 1, 11, 0);
        click(create, R.id.navAction);
        confirmDialog();
        InvitationCreateQuotaActivity quota = launch(InvitationCreateQuotaActivity.class,
                next(create, InvitationCreateQuotaActivity.class));
        type(quota, R.id.etQuota, "4");
        click(quota, R.id.navAction);
        Store.Invitation inv = server.store.invitation(waitNext(quota).getIntExtra("invitation_id", 0));
        assertEquals("images", inv.type);
        // inv.file is a URL; the text after /files/ (seven characters) is the key of the uploaded
        // bytes in the store. A non-null decode shows that image data, not an empty file, was
        // stored.
        byte[] stored = server.store.files.get(inv.file.substring(inv.file.indexOf("/files/") + 7));
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length));
    }

    @Test
    public void categoryScreenStartsCreateWithTheChosenCategory() {
        signIn("Categories");
        Intent i = intent(InvitationCategoryActivity.class).putExtra("inv_type", "images");
        InvitationCategoryActivity categories = launch(InvitationCategoryActivity.class, i);
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        // The list is complete once it has one row per stub category; the row at position 1 starts
        // create with category_id 2.
        await(() -> list.getAdapter().getItemCount() == server.store.categories.size());
        clickRow(list, 1);
        Intent create = next(categories, InvitationCreateActivity.class);
        assertEquals(2, create.getIntExtra("category_id", 0));
    }

    @Test
    public void createRefusesAnEmptyTitle() {
        signIn("Empty");
        // No title is typed in, so submitting shows the required_title toast and, as checked
        // below, starts no screen.
        InvitationCreateActivity create = launch(InvitationCreateActivity.class, createIntent("cards"));
        click(create, R.id.navAction);
        assertEquals(create.getString(R.string.required_title), ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(create));
    }

    @Test
    public void paidBundleGoesToPaymentAndStaysUnpaid() {
        signIn("Payer");
        // The draft goes straight to the quota screen, skipping the create step.
        Intent i = intent(InvitationCreateQuotaActivity.class).putExtra("create_model", draft("cards"));
        InvitationCreateQuotaActivity quota = launch(InvitationCreateQuotaActivity.class, i);
        type(quota, R.id.etQuota, "10");
        // Choosing premium for 10 guests makes the stub charge 100000 and sends the user to the
        // payment detail screen. The invitation is stored but not yet paid, and its id travels as
        // invitationId, not invitation_id.
        click(quota, R.id.rbPremium);
        click(quota, R.id.navAction);
        Intent next = waitNext(quota);
        assertEquals("com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity", next.getComponent().getClassName());
        Store.Invitation inv = server.store.invitation(next.getIntExtra("invitationId", 0));
        assertEquals(100000, inv.costTotal);
        assertFalse(inv.paid);
    }

    @Test
    public void createShowsTheServersRefusal() {
        signIn("Refused");
        com.fenrario.invit.pattern.model.InvitationCreateDataModel d = draft("cards");
        // Card 999 is not in the stub store, so creation is refused. The test waits for the
        // server's message to appear as a toast and checks that no screen started.
        d.setCardId(999);
        Intent i = intent(InvitationCreateQuotaActivity.class).putExtra("create_model", d);
        InvitationCreateQuotaActivity quota = launch(InvitationCreateQuotaActivity.class, i);
        type(quota, R.id.etQuota, "2");
        click(quota, R.id.navAction);
        await(() -> "The card is invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, next(quota));
    }

    // ---- place picker ----

    @Test
    public void placePickerReturnsASearchSuggestion() {
        signIn("Picker");
        PlacePickerActivity picker = launch(PlacePickerActivity.class, intent(PlacePickerActivity.class));
        AutoCompleteTextView search = picker.findViewById(R.id.etOrigin);
        // The suggestion adapter is attached after the screen starts, so the test waits for it
        // before filtering. The filter reaches the shadow geocoder's name search, which answers
        // for Monas.
        await(() -> search.getAdapter() != null);
        ((android.widget.Filterable) search.getAdapter()).getFilter().filter("Monas");
        await(() -> search.getAdapter().getCount() > 0);
        // Clicking suggestion 0 moves the picker there, and the start label then shows the
        // address.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TextView start = picker.findViewById(R.id.tvStart);
        await(() -> start.getText().toString().contains("Medan Merdeka"));
        // Clicking the marker text finishes the picker. Its result holds the address as alamat,
        // which is a bracketed first part of the line followed by the whole line, and the place's
        // longitude as lng.
        click(picker, R.id.locationMarkerText);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("(Jl. Medan Merdeka) Jl. Medan Merdeka, Jakarta", result.getStringExtra("alamat"));
        assertEquals(106.8272, result.getDoubleExtra("lng", 0), 1e-6);
    }

    // ---- video ----

    @Test
    public void pickedVideoOpensTheTrimmerAndIsSent() throws Exception {
        signIn("Video");
        InvitationCreateActivity create = launch(InvitationCreateActivity.class, createIntent("videos"));
        // The camera is handed a content URI of the app's FileProvider for the file the screen names.
        click(create, R.id.layoutSelectContent);
        // The content dialog lists the gallery at row 0 and the camera at row 1. The camera intent
        // must ask for video capture with an output URI under the provider path; the
        // inv-vid-digits.mp4 file name varies, so it is stripped before comparing.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 1);
        Intent capture = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.fenrario.invit.com.fenrario.invit.provider/app_invit-image/", output.toString().replaceAll("inv-vid-\\d+\\.mp4$", ""));

        click(create, R.id.layoutSelectContent);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 0);
        Intent gallery = shadowOf(create).getNextStartedActivityForResult().intent;
        // Any small file serves as the picked video; its length of 11 bytes is compared again
        // after upload.
        File video = writeFile("party.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3});
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        // A gallery pick opens the trimmer with the file's own path. The trimmer's Save button is
        // found by its label inside the timeline view, and its result goes back to create.
        Intent trim = next(create, TrimmerActivity.class);
        assertEquals(video.getPath(), trim.getStringExtra("EXTRA_VIDEO_PATH"));
        TrimmerActivity trimmer = launch(TrimmerActivity.class, trim);
        clickButton(trimmer.findViewById(R.id.timeLine), "Save");
        shadowOf(create).receiveResult(trim, Activity.RESULT_OK, shadowOf(trimmer).getResultIntent());

        type(create, R.id.etTitle, "Movie night");
        click(create, R.id.etVenue);
        Intent pick = next(create, PlacePickerActivity.class);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, pickPlaceAtCentre(pick));
        // With the one-time box checked only a start is entered, so setStart is used instead of
        // setDates; the store then records oneTime.
        click(create, R.id.checkboxOneTime);
        setStart(create, 2031, 5, 1, 19, 0);
        click(create, R.id.navAction);
        confirmDialog();
        Intent quotaIntent = next(create, InvitationCreateQuotaActivity.class);
        InvitationCreateQuotaActivity quota = launch(InvitationCreateQuotaActivity.class, quotaIntent);
        type(quota, R.id.etQuota, "3");
        click(quota, R.id.navAction);
        Intent share = next(quota, InvitationShareActivity.class);
        Store.Invitation inv = server.store.invitation(share.getIntExtra("invitation_id", 0));
        assertEquals("videos", inv.type);
        assertTrue(inv.oneTime);
        // The stored bytes, found by the key after /files/, have the same 11-byte length as the
        // picked file.
        assertEquals(11, server.store.files.get(inv.file.substring(inv.file.indexOf("/files/") + 7)).length);

        // The edit screen's video pick opens the same trimmer.
        InvitationEditActivity edit = launch(InvitationEditActivity.class,
                intent(InvitationEditActivity.class).putExtra("invitation_id", inv.id));
        // The edit screen loads the invitation asynchronously; the title appearing marks it ready.
        await(() -> "Movie night".equals(((TextView) edit.findViewById(R.id.etTitle)).getText().toString()));
        // A camera that records into the given file and answers without an intent hands that file on.
        click(edit, R.id.layoutSelectContent);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 1);
        Intent editCapture = shadowOf(edit).getNextStartedActivityForResult().intent;
        // getDir adds the app_ prefix to the directory name, which matches the app_invit-image
        // path in the provider URI. The recording is placed under the URI's file name in that
        // directory.
        File recorded = new File(edit.getDir("invit-image", Context.MODE_PRIVATE),
                ((Uri) editCapture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        java.nio.file.Files.copy(video.toPath(), recorded.toPath());
        // A null result intent is the case where the camera only wrote the file. The edit screen
        // then opens the trimmer on the path it chose, as asserted next.
        shadowOf(edit).receiveResult(editCapture, Activity.RESULT_OK, null);
        assertEquals(recorded.getPath(), next(edit, TrimmerActivity.class).getStringExtra("EXTRA_VIDEO_PATH"));
        click(edit, R.id.layoutSelectContent);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 0);
        Intent editGallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(editGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent editTrim = next(edit, TrimmerActivity.class);
        assertEquals(video.getPath(), editTrim.getStringExtra("EXTRA_VIDEO_PATH"));
        TrimmerActivity editTrimmer = launch(TrimmerActivity.class, editTrim);
        clickButton(editTrimmer.findViewById(R.id.timeLine), "Save");
        shadowOf(edit).receiveResult(editTrim, Activity.RESULT_OK, shadowOf(editTrimmer).getResultIntent());
        // The stored URL is captured before saving, so a changed URL shows the new video was
        // uploaded. The confirmation dialog appears after the save, and confirming it finishes the
        // edit screen.
        String before = inv.file;
        click(edit, R.id.navAction);
        await(() -> !before.equals(server.store.invitation(inv.id).file));
        confirmDialog();
        assertTrue(edit.isFinishing());
    }

    // ---- invite ----

    @Test
    public void inviteFollowersAndCircleWithinQuota() {
        int a = account("Anna"), b = account("Budi"), c = account("Citra");
        int me = signIn("Host");
        for (int follower : List.of(a, b, c)) server.store.addFollow(follower, me);
        Store.Circle circle = new Store.Circle();
        // The circle is owned by the host and holds the host and Citra. The member values are
        // fresh ids from the store.
        circle.id = server.store.nextId();
        circle.ownerId = me;
        circle.name = "Quiz team";
        circle.members.put(me, server.store.nextId());
        circle.members.put(c, server.store.nextId());
        server.store.circles.add(circle);
        // A quota of 2 admits two guests, a limit the steps below run into.
        int id = createByApi("Quiz night", 2);

        // Followers tab: the third pick is refused by the quota, the first one is sent.
        InvitationCreateInviteActivity invite = launch(InvitationCreateInviteActivity.class, inviteIntent(id));
        assertEquals(2, invite.viewPager.getAdapter().getCount());
        View followerPage = page(invite, com.fenrario.invit.ui.fragment.FollowerListFragment.class);
        RecyclerView list = followerPage.findViewById(R.id.recyclerView);
        // The follower page is ready once its five rows are bound, and the counter starts at 0/2.
        await(() -> list.getAdapter().getItemCount() == 5);
        TextView count = invite.findViewById(R.id.navActionText);
        assertEquals("0/2", count.getText().toString());
        // Rows 1 and 2 pick Anna and Budi. A third pick is refused with the quota_limit toast,
        // leaving the counter at 2/2.
        clickRow(list, 1);
        clickRow(list, 2);
        clickRow(list, 3);
        assertEquals(invite.getString(R.string.quota_limit), ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", count.getText().toString());
        // Clicking row 2 again deselects Budi, so only Anna is sent.
        clickRow(list, 2);
        clickIn(followerPage, R.id.tvDone);
        await(invite::isFinishing);
        // Done sends the picks and finishes the screen; the store then lists Anna alone.
        assertEquals(List.of(a), server.store.invitation(id).guests);

        // Circles tab: Citra comes through the circle.
        InvitationCreateInviteActivity again = launch(InvitationCreateInviteActivity.class, inviteIntent(id));
        View circlePage = page(again, com.fenrario.invit.ui.fragment.CircleListFragment.class);
        RecyclerView circles = circlePage.findViewById(R.id.recyclerView);
        await(() -> circles.getAdapter().getItemCount() == 3);
        // Anna already counts against the quota, so the counter reopens at 1/2. Picking the circle
        // at row 1 adds Citra but not the host, although the host is a member.
        assertEquals("1/2", ((TextView) again.findViewById(R.id.navActionText)).getText().toString());
        clickRow(circles, 1);
        clickIn(circlePage, R.id.tvDone);
        await(again::isFinishing);
        assertEquals(List.of(a, c), server.store.invitation(id).guests);

        // Full: only Budi is left to list, and the server keeps the quota too.
        InvitationCreateInviteActivity full = launch(InvitationCreateInviteActivity.class, inviteIntent(id));
        RecyclerView rest = page(full, com.fenrario.invit.ui.fragment.FollowerListFragment.class).findViewById(R.id.recyclerView);
        await(() -> rest.getAdapter().getItemCount() == 3);
        // The counter stays at 2/2 when the screen is reopened.
        assertEquals("2/2", ((TextView) full.findViewById(R.id.navActionText)).getText().toString());
        // A direct request for Budi skips the screen. The stub answers 422 and the guest list is
        // unchanged. post throws a checked IOException, which is wrapped because the test method
        // declares none.
        try (Response r = post("invitation/people", new FormBody.Builder().add("id", String.valueOf(id))
                .add("user_id[]", String.valueOf(b)).build())) {
            assertEquals(422, r.code());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        assertEquals(List.of(a, c), server.store.invitation(id).guests);
    }

    // ---- share ----

    @Test
    public void shareHandsAShortLinkToTheChooserAndTheCardToFacebook() {
        signIn("Sharer");
        int id = createByApi("Book club", 4);
        // The platform grants the manifest's INTERNET and starts the SDK's init provider it declares.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.fenrario.invit.FacebookInitProvider");
        InvitationShareActivity share = launch(InvitationShareActivity.class,
                intent(InvitationShareActivity.class).putExtra("invitation_id", id));
        // The test waits for the layout to become visible before clicking any of its buttons.
        await(() -> share.findViewById(R.id.layout).getVisibility() == View.VISIBLE);

        click(share, R.id.layoutShare);
        // Sharing starts a chooser that wraps the send intent. Its text begins with the title and
        // ends with a short link on the stub server, which is cut out from where server.url()
        // begins.
        Intent chooser = waitNext(share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Book club"));
        String shortUrl = text.substring(text.indexOf(server.url()));
        // Redirects are not followed, so the 302 itself can be checked. Its Location is the direct
        // route ending in the invitation's code.
        try (Response opened = HTTP.newBuilder().followRedirects(false).build().newCall(new Request.Builder().url(shortUrl).build()).execute()) {
            assertEquals(302, opened.code());
            assertEquals("http://system.eventhost.example/invitation/direct/" + server.store.invitation(id).code, opened.header("Location"));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }

        click(share, R.id.layoutShareFacebook);
        Intent facebook = waitNext(share);
        // The Facebook share opens the SDK's own activity, which needs the SDK to have been
        // initialised above.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        click(share, R.id.layoutInvite);
        Intent invite = next(share, InvitationCreateInviteActivity.class);
        // The invite button starts the invite screen for the same invitation.
        assertEquals(id, invite.getIntExtra("invitation_id", 0));
    }

    // ---- edit ----

    @Test
    public void editStoresChangedFieldsAndShowsThemAgain() {
        signIn("Editor");
        int id = createByApi("Old title", 4);
        Intent i = intent(InvitationEditActivity.class).putExtra("invitation_id", id);
        InvitationEditActivity edit = launch(InvitationEditActivity.class, i);
        TextView title = edit.findViewById(R.id.etTitle);
        await(() -> "Old title".equals(title.getText().toString()));
        // createByApi set time_end to 20:00, so the end time shown confirms that the loaded data
        // reached the form.
        assertEquals("20:00", ((TextView) edit.findViewById(R.id.tvEndTime)).getText().toString());

        type(edit, R.id.etTitle, "New title");
        click(edit, R.id.etVenue);
        Intent pick = next(edit, PlacePickerActivity.class);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, pickPlaceAtCentre(pick));
        click(edit, R.id.navAction);
        // Saving runs asynchronously. The title change in the store marks completion, and then the
        // venue and longitude from the pick are checked.
        await(() -> "New title".equals(server.store.invitation(id).title));
        Store.Invitation inv = server.store.invitation(id);
        assertEquals("Jl. Medan Merdeka, Jakarta", inv.venue);
        assertEquals(106.8272, inv.longitude, 1e-6);

        InvitationEditActivity reopened = launch(InvitationEditActivity.class, i);
        await(() -> "New title".equals(((TextView) reopened.findViewById(R.id.etTitle)).getText().toString()));
        assertEquals("Jl. Medan Merdeka, Jakarta", ((TextView) reopened.findViewById(R.id.etVenue)).getText().toString());
        // Saved again without a new pick, the venue keeps its coordinates.
        type(reopened, R.id.etTitle, "Newer title");
        click(reopened, R.id.navAction);
        await(() -> "Newer title".equals(server.store.invitation(id).title));
        // These are the coordinates of the earlier pick, not the -6.2, 106.8 that createByApi set.
        assertEquals(-6.1754, server.store.invitation(id).latitude, 1e-6);
        assertEquals(106.8272, server.store.invitation(id).longitude, 1e-6);
    }

    @Test
    public void editOfAnotherUsersInvitationIsRefused() {
        signIn("Someone");
        int id = createByApi("Not yours", 4);
        // The invitation was made while Someone was signed in. Signing in as Other makes the edit
        // screen show the server's refusal as a toast.
        signIn("Other");
        InvitationEditActivity edit = launch(InvitationEditActivity.class,
                intent(InvitationEditActivity.class).putExtra("invitation_id", id));
        await(() -> "This is not your invitation".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- delete ----

    @Test
    public void ownerDeletesFromTheDetailMenu() {
        signIn("Deleter");
        int id = createByApi("To delete", 4);
        // The detail screen takes the invitation id as timelineId, together with context_id 1.
        Intent i = intent(InvitationDetailActivity.class).putExtra("timelineId", id).putExtra("context_id", 1);
        InvitationDetailActivity detail = launch(InvitationDetailActivity.class, i);
        // The screen is ready once the title shows, or once the menu icon is visible and the
        // private model field is loaded, which menuReady checks by reflection.
        await(() -> "To delete".equals(((TextView) detail.findViewById(R.id.navTitle)).getText().toString())
                || detail.findViewById(R.id.ivTopList).getVisibility() == View.VISIBLE && menuReady(detail));
        click(detail, R.id.ivTopList);
        // Row 1 of the menu dialog deletes, and the DialogCustom that follows confirms it.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 1);
        confirmDialog();
        // Deletion is done once the store has no invitation with that id. A second DialogCustom
        // then shows, and confirming it finishes the screen.
        await(() -> server.store.invitations.stream().noneMatch(x -> x.id == id));
        await(() -> ShadowDialog.getLatestDialog() instanceof com.fenrario.invit.utils.dialog.DialogCustom
                && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog();
        assertTrue(detail.isFinishing());
        // The last broadcast sent must have the action main_timeline.
        assertEquals("main_timeline", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }

    // ---- helpers ----

    /** waitFor, telling the latest message on a time-out. */
    private static void await(java.util.function.BooleanSupplier condition) {
        // Any AssertionError from waitFor, including one thrown inside the condition, is replaced
        // by one that names the latest toast. That toast often carries the server's reason. The
        // original message is dropped.
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last message: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Reads the private field model by reflection. If that field is renamed or removed, this
     * throws instead of returning false, and the test fails.
     */
    private static boolean menuReady(InvitationDetailActivity detail) {
        try {
            java.lang.reflect.Field f = InvitationDetailActivity.class.getDeclaredField("model");
            f.setAccessible(true);
            return f.get(detail) != null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the place picker on a last known location and returns its result. */
    private static void setDates(Activity a, int y1, int m1, int d1, int h1, int min1, int y2, int m2, int d2, int h2, int min2) {
        // Sets the start through setStart, then the end date and end time through their own
        // pickers, each confirmed with the positive button. Months are zero-based as
        // DatePickerDialog takes them, so m2 = 2 means March.
        setStart(a, y1, m1, d1, h1, min1);
        click(a, R.id.selectEndDate);
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        end.updateDate(y2, m2, d2);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, R.id.selectEndTime);
        TimePickerDialog endTime = (TimePickerDialog) ShadowDialog.getLatestDialog();
        endTime.updateTime(h2, min2);
        endTime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Each picker is taken as the latest shown dialog right after its field is clicked. The cast
     * fails if the click opened anything else.
     */
    private static void setStart(Activity a, int y, int m, int d, int h, int min) {
        click(a, R.id.selectDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(y, m, d);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, R.id.selectTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(h, min);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void confirmDialog() {
        // The dialog may appear only after background work, so this waits until the latest dialog
        // is a DialogCustom. It then clicks the btnPositive found under the dialog's content view.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.fenrario.invit.utils.dialog.DialogCustom);
        clickIn(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btnPositive);
    }

    private static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the work that the click posted before the caller checks
        // results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next started activity, which must be of the given screen. */
    private static Intent next(Activity a, Class<?> screen) {
        // Each poll drains every started intent: the last one that names the screen is kept, and
        // the others are listed for the failure message. Drained intents are gone, so a later next
        // call cannot find them. The array lets the lambda set the result.
        Intent[] found = new Intent[1];
        List<String> others = new ArrayList<>();
        try {
            await(() -> {
                for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
                    else others.add(String.valueOf(i));
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getSimpleName() + " not started; started: " + others + "; " + e.getMessage());
        }
        return found[0];
    }

    /** Lays the list out and clicks the first clickable view of the row at the position. */
    private static void clickRow(RecyclerView list, int position) {
        // Measuring at 1080 by 4000 pixels and laying out creates view holders for the rows that
        // fit. A row lying beyond 4000 pixels would have no holder and would fail the
        // assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        View target = clickable(holder.itemView);
        assertNotNull(target);
        target.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first. It returns the view itself if it has a click listener, otherwise the
     * first such descendant in child order, otherwise null.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks every TextView in the tree whose text equals the label, idling the looper after each
     * click. After a match, it keeps searching the sibling subtrees.
     */
    private static void clickButton(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickButton(((ViewGroup) root).getChildAt(i), label);
    }

    /** The page of the invite screen's tab with the given fragment. */
    private static View page(InvitationCreateInviteActivity invite, Class<?> tab) {
        // Searches the support fragments attached to the invite screen for the first one of the
        // tab's class and returns its view. No match fails the test.
        for (android.support.v4.app.Fragment f : invite.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + tab);
    }

    /**
     * An empty references_model list is sent along with the id.
     */
    private static Intent inviteIntent(int id) {
        return intent(InvitationCreateInviteActivity.class).putExtra("references_model", new ArrayList<>())
                .putExtra("invitation_id", id);
    }

    private static Intent createIntent(String type) {
        return intent(InvitationCreateActivity.class).putExtra("create_model", draft(type));
    }

    /**
     * A complete draft for screens opened past the typing step: a one-day event from 10:00 to
     * 12:00 on card 1, of the given type.
     */
    private static com.fenrario.invit.pattern.model.InvitationCreateDataModel draft(String type) {
        com.fenrario.invit.pattern.model.InvitationCreateDataModel d = new com.fenrario.invit.pattern.model.InvitationCreateDataModel();
        d.setType(type);
        d.setTitle("Draft");
        d.setVenue("Hall");
        d.setDateStart("2031-01-01");
        d.setTimeStart("10:00");
        d.setDateEnd("2031-01-01");
        d.setTimeEnd("12:00");
        d.setCardId(1);
        return d;
    }

    private static File writeFile(String name, byte[] data) throws Exception {
        // Writes into the app's cache directory, replacing any earlier file of that name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /** A card invitation of the signed-in user, made through the stub's create route. */
    private static int createByApi(String title, int quota) {
        // The fields go as one JSON string in the multipart part named data, with card 1, bundle 1
        // and the given quota. The id is read from the JSON that the stub answers.
        JsonObject d = new JsonObject();
        d.addProperty("type", "cards");
        d.addProperty("card_id", 1);
        d.addProperty("bundle_id", 1);
        d.addProperty("quota", quota);
        d.addProperty("title", title);
        d.addProperty("description", "Come along");
        d.addProperty("venue", "Town hall");
        d.addProperty("latitude", -6.2);
        d.addProperty("longitude", 106.8);
        d.addProperty("date_start", "2031-04-01");
        d.addProperty("time_start", "18:00");
        d.addProperty("date_end", "2031-04-01");
        d.addProperty("time_end", "20:00");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", d.toString()).build();
        return send(new Request.Builder().url(server.url() + "invitation/create").header("Authorization", token())
                .post(body).build()).get("id").getAsInt();
    }

    /** A new verified user made through the stub's API; answers his id. */
    private static int account(String name) {
        // login answers an array whose first entry is the new user's id as text.
        return Integer.parseInt(login(name)[0]);
    }

    private static Response post(String path, RequestBody body) throws java.io.IOException {
        // The caller must close the returned Response, as the try-with-resources in the invite
        // test does.
        return HTTP.newCall(new Request.Builder().url(server.url() + path).header("Authorization", token())
                .post(body).build()).execute();
    }

    /** Gives the signed-in user a profile picture through the stub's API, as ProfileFragment shows one. */
    private static void withPicture() {
        // The four bytes are sent Base64-encoded as the image field. The URL that the stub answers
        // is saved in the SessionManager as the profile image.
        String image = android.util.Base64.encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, android.util.Base64.DEFAULT);
        JsonObject r = send(new Request.Builder().url(server.url() + "profile/change/picture").header("Authorization", token())
                .post(new FormBody.Builder().add("image", image).build()).build());
        new SessionManager(RuntimeEnvironment.getApplication()).setProfileImage(r.get("url").getAsString());
    }

}
