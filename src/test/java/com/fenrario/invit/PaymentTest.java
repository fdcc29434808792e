/*
 * Drives the payment screens under Robolectric against the stub server that AppTest exposes as
 * server. Each test first builds an owner with an invitation over plain HTTP and writes that login
 * into the SessionManager. It then launches activities with intents and follows the intents each
 * one starts. Assertions read both the widgets and the stub's Store, so a test checks what the app
 * showed and what it posted. pick matches rows of the method list to server.store.paymentMethods
 * by position, and lastPayment takes the newest Store.Payment of an invitation.
 */
package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodListActivity;
import com.fenrario.invit.ui.activity.payment.PaymentPendingActivity;
import com.fenrario.invit.ui.activity.payment.PaymentPendingUnProcessActivity;
import com.fenrario.invit.ui.activity.payment.PaymentTransferActivity;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Relies on AppTest's static server and its activity helpers, such as launch, click, type, waitFor
 * and waitNext, which the tests and the helpers below call.
 */
public class PaymentTest extends AppTest {

    /** The report's payment button, the invitation's bill, then the methods; manual opens the transfer form. */
    @Test
    public void paymentDetailAndMethods() throws Exception {
        // The invitation id returned here is also the order id the transfer intent must carry, as
        // the last assertion checks.
        int id = ownerWithInvitation();
        ReportDetailActivity report = launch(ReportDetailActivity.class, intent(ReportDetailActivity.class).putExtra("invitation_id", id));
        // Waits until the report has loaded and made the payment status visible, because the click
        // below acts on that view.
        waitFor(() -> report.tvPaymentStatus.getVisibility() == View.VISIBLE);
        click(report, R.id.tvPaymentStatus);
        // Robolectric only records the intent the click started, so the test checks its target
        // class and then launches the detail screen with that same intent.
        Intent detailIntent = waitNext(report);
        assertEquals(InvitationPaymentDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        InvitationPaymentDetailActivity detail = launch(InvitationPaymentDetailActivity.class, detailIntent);
        waitFor(() -> detail.layoutContent.getVisibility() == View.VISIBLE);
        // The bundle name and the bill come from the invitation that ownerWithInvitation posted,
        // and the status reads Unpaid because no payment exists yet.
        assertEquals("Premium", detail.tvBundleName.getText().toString());
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
        assertEquals("Unpaid", detail.tvPaymentStatus.getText().toString());
        click(detail, R.id.btnPay);
        PaymentMethodListActivity list = launch(PaymentMethodListActivity.class, waitNext(detail));
        // manual is one type of one of the stub's methods, and pick returns the intent that
        // tapping it started.
        Intent next = pick(list, "manual");
        assertEquals(PaymentTransferActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default for a missing extra, so the assertion fails if the list did not pass
        // the invitation id as order_id.
        assertEquals(id, next.getIntExtra("order_id", 0));
    }

    /** The gateway's screens answer pending; it is posted to the stub and the app returns to the report. */
    @Test
    public void payThroughGateway() throws Exception {
        int id = ownerWithInvitation();
        PaymentMethodListActivity list = methods(id);
        // credit_card leads to the gateway screen rather than to a local form.
        Intent gateway = pick(list, "credit_card");
        assertEquals(PaymentMethodActivity.class.getName(), gateway.getComponent().getClassName());

        PaymentMethodActivity pay = launch(PaymentMethodActivity.class, gateway);
        // Nothing is tapped on the gateway screen, yet its next started intent must be the report
        // for the same invitation.
        Intent report = waitNext(pay);
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getIntExtra("invitation_id", 0));
        // The gateway's answer is stored as a pending payment, and a pending payment must leave
        // the invitation unpaid.
        Store.Payment p = lastPayment(id);
        assertEquals("pending", p.status);
        assertFalse(server.store.invitation(id).paid);
    }

    /** A bank transfer with a picked, cropped receipt is recorded as a pending manual payment. */
    @Test
    public void payByTransfer() throws Exception {
        int id = ownerWithInvitation();
        // The form reads order_id and invitation_id as separate extras, and here both carry the
        // invitation id.
        Intent form = intent(PaymentTransferActivity.class).putExtra("order_id", id).putExtra("invitation_id", id);
        PaymentTransferActivity transfer = launch(PaymentTransferActivity.class, form);
        type(transfer, R.id.tvName, "Ana Lopez");
        type(transfer, R.id.tvSenderName, "Ana");
        type(transfer, R.id.tvRekeningNumber, "1234567890");
        // Attaches the receipt through the picker and the cropper; without it the submit is
        // refused, as transferRefusesEmptyFields shows.
        pickEvidence(transfer);
        // navAction submits the form, and the test then expects the report to be started.
        click(transfer, R.id.navAction);
        Intent report = waitNext(transfer);
        assertEquals(ReportDetailActivity.class.getName(), report.getComponent().getClassName());
        Store.Payment p = lastPayment(id);
        assertEquals("manual", p.paymentType);
        assertEquals("pending", p.status);
        assertEquals("Ana Lopez", p.bankName);
        assertEquals("1234567890", p.accountNumber);
        // The upload reached the stub: its file map is not empty and the payment's image URL
        // contains /files/.
        assertTrue(server.store.files.size() > 0 && p.image.contains("/files/"));
        assertFalse(server.store.invitation(id).paid);

        // The report now opens the notice that the transfer is not processed yet.
        ReportDetailActivity r = launch(ReportDetailActivity.class, report);
        // With a pending manual payment, tapping the status leads to
        // PaymentPendingUnProcessActivity instead of the payment detail seen in
        // paymentDetailAndMethods.
        waitFor(() -> r.tvPaymentStatus.getVisibility() == View.VISIBLE);
        click(r, R.id.tvPaymentStatus);
        assertEquals(PaymentPendingUnProcessActivity.class.getName(), waitNext(r).getComponent().getClassName());
    }

    /**
     * Covers two refusals: all fields empty, then text filled but no image; the stub must end with
     * no payment for this invitation.
     */
    @Test
    public void transferRefusesEmptyFields() throws Exception {
        int id = ownerWithInvitation();
        PaymentTransferActivity transfer = launch(PaymentTransferActivity.class,
                intent(PaymentTransferActivity.class).putExtra("order_id", id).putExtra("invitation_id", id));
        // With every field empty, the toast asks for the name.
        click(transfer, R.id.navAction);
        assertEquals(transfer.getString(R.string.required_input_name), ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.tvName, "Ana Lopez");
        type(transfer, R.id.tvSenderName, "Ana");
        type(transfer, R.id.tvRekeningNumber, "1234567890");
        click(transfer, R.id.navAction);
        assertEquals(transfer.getString(R.string.required_input_image), ShadowToast.getTextOfLatestToast());
        // Neither refused submit posted a payment for this invitation.
        assertTrue(server.store.payments.stream().noneMatch(p -> p.invitationId == id));
    }

    /** A bank's virtual account is made on the stub; the pending payment shows its bill and instructions. */
    @Test
    public void pendingPaymentWithBill() throws Exception {
        int id = ownerWithInvitation();
        PaymentMethodListActivity list = methods(id);
        // Picking bank_transfer starts the pending screen straight from the list, and a payment of
        // that type already exists below.
        Intent next = pick(list, "bank_transfer");
        assertEquals(PaymentPendingActivity.class.getName(), next.getComponent().getClassName());
        Store.Payment p = lastPayment(id);
        assertEquals("bank_transfer", p.paymentType);

        // The report sends the owner to the pending payment.
        ReportDetailActivity report = launch(ReportDetailActivity.class, intent(ReportDetailActivity.class).putExtra("invitation_id", id));
        waitFor(() -> report.tvPaymentStatus.getVisibility() == View.VISIBLE);
        click(report, R.id.tvPaymentStatus);
        // With a bank_transfer payment pending, the report's status leads to
        // PaymentPendingActivity rather than to the unprocessed notice.
        Intent pendingIntent = waitNext(report);
        assertEquals(PaymentPendingActivity.class.getName(), pendingIntent.getComponent().getClassName());

        PaymentPendingActivity pending = launch(PaymentPendingActivity.class, pendingIntent);
        waitFor(() -> pending.layoutContent.getVisibility() == View.VISIBLE);
        // The code shown must equal the one the stub stored for the payment.
        assertEquals(p.code, pending.tvCode.getText().toString());
        assertEquals("pending", pending.tvStatus.getText().toString());
        RecyclerView bill = pending.recyclerView;
        assertEquals(2, bill.getAdapter().getItemCount());
        // The RecyclerView makes no child views until it has a size, so without this measure and
        // layout getChildAt(0) would return null.
        bill.measure(0, 0);
        bill.layout(0, 0, 1000, 1000);
        String row = ((TextView) bill.getChildAt(0).findViewById(R.id.tvType)).getText().toString();
        assertTrue(row, row.startsWith("Bundle Premium"));
        // The payment instructions are a fragment placed in instructionContainer.
        assertNotNull(pending.getSupportFragmentManager().findFragmentById(R.id.instructionContainer));
    }

    /**
     * Opening the pending screen for an invitation with no payment must show the stub's error text
     * in layoutError.
     */
    @Test
    public void pendingPaymentErrorOfServer() throws Exception {
        int id = ownerWithInvitation();
        PaymentPendingActivity pending = launch(PaymentPendingActivity.class, intent(PaymentPendingActivity.class).putExtra("invitationId", id));
        waitFor(() -> pending.layoutError.getVisibility() == View.VISIBLE);
        assertEquals("There is no pending payment", pending.tvError.getText().toString());
    }

    // ---- helpers ----

    /** The payment methods, opened from the invitation's payment detail. */
    private static PaymentMethodListActivity methods(int id) {
        // Opens the detail directly with the invitationId extra instead of going through the
        // report.
        InvitationPaymentDetailActivity detail = launch(InvitationPaymentDetailActivity.class,
                intent(InvitationPaymentDetailActivity.class).putExtra("invitationId", id));
        waitFor(() -> detail.layoutContent.getVisibility() == View.VISIBLE);
        click(detail, R.id.btnPay);
        return launch(PaymentMethodListActivity.class, waitNext(detail));
    }

    /** Opens each method's list and taps the type with the given payment type; returns what it started. */
    private static Intent pick(PaymentMethodListActivity list, String paymentType) {
        RecyclerView methods = list.findViewById(R.id.recyclerView);
        // The list must hold all 3 of the stub's methods before its positions are matched to
        // server.store.paymentMethods.
        waitFor(() -> methods.getAdapter().getItemCount() == 3);
        methods.measure(0, 0);
        // A height of 3000 lets the cards get child views, so child i lines up with method i of
        // the array below.
        methods.layout(0, 0, 1000, 3000);
        // Copies the stub's methods in iteration order; the loops assume the adapter shows them in
        // that order, each method's types in list order, and each type's payment type at index 1.
        Store.PaymentMethod[] all = server.store.paymentMethods.toArray(new Store.PaymentMethod[0]);
        for (int i = 0; i < all.length; i++) {
            for (int j = 0; j < all[i].types.size(); j++) {
                if (!all[i].types.get(j)[1].equals(paymentType)) continue;
                View card = methods.getChildAt(i);
                // Clicking the card's layout shows its bankList of types; that inner list needs
                // its own measure and layout before its rows exist.
                card.findViewById(R.id.layout).performClick();
                RecyclerView types = card.findViewById(R.id.bankList);
                types.measure(0, 0);
                types.layout(0, 0, 1000, 1000);
                types.getChildAt(j).findViewById(R.id.layout).performClick();
                // Idles the main looper so whatever the click posted runs and its started intent
                // is recorded before waitNext.
                shadowOf(Looper.getMainLooper()).idle();
                return waitNext(list);
            }
        }
        // Reached only when no type of any method has this payment type.
        throw new AssertionError("no type " + paymentType);
    }

    /** Writes a picture, picks it in the picker, crops it, and hands both results back. */
    private static void pickEvidence(Activity form) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // nanoTime keeps the file name unique within the shared pictures directory.
        File photo = new File(dir, "receipt-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Dates the file a minute ahead of now, so it is later than any picture already there; the
        // click below picks list position 0.
        photo.setLastModified(System.currentTimeMillis() + 60000);
        click(form, R.id.ivEvidence);
        // The form started the picker for a result, so the picker is built from that intent and
        // its result intent is handed back with receiveResult.
        Intent pickerIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).setup().get();
        ListView items = (ListView) shadowOf(picker).getContentView();
        // Clicking item 0 selects the photo and sets the picker's result intent.
        items.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The form answers the picker's result by starting the cropper for a result, and the
        // cropper is driven the same way.
        Intent cropIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        shadowOf(form).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // Empties the queue of plain started activities of the picker's and cropper's intents, so
        // waitNext after the submit returns the report.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the picker's and cropper's intents are answered above
        }
    }

    /**
     * Returns the last payment of this invitation in the stub's list order, and fails the test
     * when there is none.
     */
    private static Store.Payment lastPayment(int invitationId) {
        Store.Payment last = null;
        for (Store.Payment p : server.store.payments) if (p.invitationId == invitationId) last = p;
        assertNotNull(last);
        return last;
    }

    /**
     * A registered, verified user logged in the app's session, with a premium invitation on a
     * premium card made through the stub's API; returns the invitation's id.
     */
    private static int ownerWithInvitation() throws Exception {
        String email = newEmail();
        // Only the email is URL-encoded; the other values are already written in form encoding,
        // with spaces as +.
        call("POST", "register", null, "name=Ana+Maria+Lopez&email=" + URLEncoder.encode(email, "UTF-8") + "&password=secret1&phone=0812345");
        // Reads the newest mail the stub recorded, which is taken to be the one this register just
        // sent.
        String mail = server.store.mails.get(server.store.mails.size() - 1).body;
        int at = mail.indexOf("verify/link/");
        // Requests the text from verify/link/ up to the first whitespace as a path under
        // server.url(); if the mail lacked that text, indexOf's -1 would make substring throw.
        call("GET", mail.substring(at).split("\\s")[0], null, null);
        JsonObject login = call("POST", "login", null, "email=" + URLEncoder.encode(email, "UTF-8") + "&password=secret1");
        String token = login.get("token").getAsString();
        JsonObject user = login.getAsJsonObject("user");
        // Writes the login into the app's SessionManager so that launched activities run as this
        // user with this token.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setIsLogin(true);
        session.setToken(token);
        session.setProfileId(user.get("id").getAsString());
        session.setProfileName(user.get("name").getAsString());
        session.setProfileEmail(user.get("email").getAsString());
        session.setProfilePhone(user.get("phone").getAsString());

        int card = 0;
        // Keeps the id of the last premium card in the stub's list; card stays 0 if none is
        // premium.
        for (Store.Card c : server.store.cards) if (c.premium) card = c.id;
        // The invitation is sent as one JSON string in the data form field, which is URL-encoded
        // below.
        String data = "{\"type\":\"cards\",\"category_id\":1,\"bundle_id\":3,\"quota\":10,\"card_id\":" + card
                + ",\"title\":\"Ana's party\",\"description\":\"Cake\",\"venue\":\"Hall\",\"date_start\":\"2030-01-02\""
                + ",\"time_start\":\"10:00\",\"date_end\":\"2030-01-02\",\"time_end\":\"12:00\",\"one_time\":0}";
        JsonObject created = call("POST", "invitation/create", token, "data=" + URLEncoder.encode(data, "UTF-8"));
        return created.get("id").getAsInt();
    }

    /**
     * Sends one request to the stub: a non-null token goes as is in Authorization, and a non-null
     * form is written as a url-encoded body. A status of 400 or more fails the test with the path
     * and the error body; any other body must be a JSON object.
     */
    private static JsonObject call(String method, String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        // Error responses are read from getErrorStream, because getInputStream throws for them.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status >= 400) throw new AssertionError(path + ": " + body);
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }
}
