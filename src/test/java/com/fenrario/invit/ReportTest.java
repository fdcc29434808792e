package com.fenrario.invit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrario.invit.stub.Store;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.ui.activity.report.ReportInviteActivity;
import com.fenrario.invit.ui.fragment.ReportFragment;
import com.fenrario.invit.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Jobs F1 to F6: reports, answers, arrivals and their photos, guests and PICs, checking guests in. */
public class ReportTest extends AppTest {

    private static final OkHttpClient HTTP = new OkHttpClient();

    // ---- F1 ----

    @Test
    public void reportsTabSearchesPagesAndOpensDetail() {
        signIn("Owner");
        for (int i = 1; i <= 12; i++) create("Party " + i, 1, 5);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        ReportFragment report = fragment(main, ReportFragment.class);
        RecyclerView list = report.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Party 12", text(row(list, 1), R.id.tvDescription));
        layout(list);
        list.scrollBy(0, 200);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        ((TextView) report.getView().findViewById(R.id.etSearch)).setText("party 3");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        row(list, 1).findViewById(R.id.btnViewDetail).performClick();
        Intent detail = waitNext(main);
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(find("Party 3").id, detail.getIntExtra("invitation_id", 0));
    }

    // ---- F2 ----

    @Test
    public void reportDetailCountsAndListsAnswers() {
        int owner = signIn("Host");
        int inv = create("Dinner", 1, 10);
        int ann = guest(inv, "Ann"), bob = guest(inv, "Bob"), cid = guest(inv, "Cid"), dee = guest(inv, "Dee");
        answer(inv, ann, "yes", null);
        answer(inv, bob, "no", "Out of town");
        answer(inv, cid, "maybe", null);
        ReportDetailActivity detail = launch(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("invitation_id", inv));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("1", detail.confirmAcceptedCount.getText().toString());
        assertEquals("2", detail.confirmIgnoredCount.getText().toString());
        assertEquals("1", detail.confirmNotResponseCount.getText().toString());
        assertEquals("Ann", text(row(list, 1), R.id.tvName));
        click(detail, R.id.bottomConfirmNotResponse);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Bob", text(row(list, 1), R.id.tvName));
        assertEquals("Out of town", text(row(list, 1), R.id.tvReason));
        click(detail, R.id.bottomConfirmIgnored);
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
        int inv = create("Gala", 2, 10);
        ReportDetailActivity detail = launch(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("invitation_id", inv));
        waitFor(() -> detail.tvPaymentStatus.getVisibility() == View.VISIBLE);
        click(detail, R.id.actionReportArrival);
        assertNull(next(detail));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherUsersReportIsRefused() {
        signIn("Stranger");
        int inv = create("Private", 1, 5);
        signIn("Nosy");
        ReportDetailActivity detail = launch(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("invitation_id", inv));
        waitFor(() -> detail.stateSearchError.getVisibility() == View.VISIBLE);
        assertEquals("This is not your invitation", detail.tvStateSearchError.getText().toString());
    }

    // ---- helpers ----

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The row at the adapter position, bound by the list's adapter. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Store.Invitation find(String title) {
        for (Store.Invitation i : server.store.invitations) if (title.equals(i.title)) return i;
        throw new AssertionError(title);
    }

    /** An answer the guest gave (the answer screens are another part's). */
    private static void answer(int inv, int user, String confirmation, String reason) {
        Store.Answer a = new Store.Answer();
        a.confirmation = confirmation;
        a.reason = reason;
        a.at = System.currentTimeMillis();
        server.store.invitation(inv).answers.put(user, a);
    }

    /** A new user invited by the signed-in owner through the stub's route; answers his id. */
    private static int guest(int inv, String name) {
        String owner = token();
        int id = Integer.parseInt(login(name)[0]);
        call(new Request.Builder().url(server.url() + "invitation/people").header("Authorization", owner)
                .post(new FormBody.Builder().add("id", String.valueOf(inv)).add("user_id[]", String.valueOf(id)).build()).build());
        return id;
    }

    private static String token() {
        return new SessionManager(RuntimeEnvironment.getApplication()).getToken();
    }

    /** A card invitation of the signed-in user, made through the stub's create route. */
    private static int create(String title, int bundle, int quota) {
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
        return call(new Request.Builder().url(server.url() + "invitation/create").header("Authorization", token())
                .post(body).build()).get("id").getAsInt();
    }

    private static String lastEmail, lastToken;

    /** Makes a verified user through the stub's API and answers {id}; the token is left in lastToken. */
    private static String[] login(String name) {
        String email = newEmail();
        call(new Request.Builder().url(server.url() + "register").post(new FormBody.Builder().add("name", name)
                .add("username", name.toLowerCase(Locale.ROOT) + System.nanoTime()).add("email", email).add("password", "secret1")
                .add("phone", "0812").add("address", "Jakarta").add("gender", "female").build()).build());
        String body = server.store.mails.get(server.store.mails.size() - 1).body;
        call(new Request.Builder().url(body.substring(body.indexOf("http"))).build());
        JsonObject login = call(new Request.Builder().url(server.url() + "login").post(new FormBody.Builder()
                .add("email", email).add("password", "secret1").add("fcm_token", "").add("device", "").build()).build());
        lastEmail = email;
        lastToken = login.get("token").getAsString();
        return new String[]{login.getAsJsonObject("user").get("id").getAsString()};
    }

    /** A new verified user, signed in on the device as LoginActivity does; answers his id. */
    private static int signIn(String name) {
        int id = Integer.parseInt(login(name)[0]);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setIsLogin(true);
        session.setToken(lastToken);
        session.setProfileId(String.valueOf(id));
        session.setProfileName(name);
        session.setProfileEmail(lastEmail);
        session.setIsVerified(true);
        String picture = java.util.Base64.getEncoder().encodeToString(server.store.files.values().iterator().next());
        session.setProfileImage(call(new Request.Builder().url(server.url() + "profile/change/picture").header("Authorization", lastToken)
                .post(new FormBody.Builder().add("image", picture).build()).build()).get("url").getAsString());
        return id;
    }

    private static JsonObject call(Request request) {
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(request.url() + ": " + body);
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
