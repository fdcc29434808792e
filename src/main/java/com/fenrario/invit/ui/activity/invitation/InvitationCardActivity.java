/*
 * Lets the user pick a card design for an invitation being created and previews it in a WebView.
 * onCreate binds the views, has the Service injected, then initView reads the
 * InvitationCreateDataModel passed under "create_model", defaults its card id to 1, sets up a
 * horizontal card list and requests the cards; initData then configures the WebView and loads the
 * first preview. The preview URL is rebuilt from the model's title, times, date and venue whenever
 * the card id changes, by a list tap or by a CardActivity result. The next action forwards the
 * same model to the quota step.
 */
package com.fenrario.invit.ui.activity.invitation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CardModel;
import com.fenrario.invit.pattern.model.CardResponse;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.presenter.InvitationCardPresenter;
import com.fenrario.invit.pattern.view.InvitationCardView;
import com.fenrario.invit.ui.adapter.CardLiteAdapter;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

public class InvitationCardActivity extends BaseApp implements InvitationCardView {

    private static final String TAG = InvitationCardActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult in onMoreClick and checked in onActivityResult
     * to recognise the CardActivity result.
     */
    private static final int RESULT_CARD = 101;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navActionText)
    public MyTextView navActionText;
    @BindView(R.id.navImage)
    public ImageView navImage;
    @BindView(R.id.layout)
    public RelativeLayout layout;
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.progressBarCard)
    public ProgressBar progressBarCard;

    @Inject
    public Service service;

    private InvitationCardPresenter presenter;
    private SessionManager session;
    /**
     * Received from the previous screen and passed on to the next; the card id is the only field
     * this activity sets on it.
     */
    private InvitationCreateDataModel createDataModel;
    private CardLiteAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps reading the same list object.
     */
    private ArrayList<CardModel> models;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_card);
        ButterKnife.bind(this);

        // Must run before initView, which builds the presenter from the injected service.
        getDeps().inject(this);

        initToolbar();
        initView();
        // initView leaves createDataModel null when the extras or the model are missing, having
        // already called finish, so the WebView setup is skipped in that case.
        if (createDataModel == null) {
            return;
        }
        initData();
    }

    private void initToolbar() {
        navTitle.setText(getResources().getString(R.string.choose_card_invit));
        navActionText.setVisibility(View.VISIBLE);
        navImage.setVisibility(View.GONE);
        navActionText.setText(getResources().getString(R.string.next));
    }

    private void initView() {
        presenter = new InvitationCardPresenter(service, this);
        session = new SessionManager(this);
        models = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            showInternalError();
            return;
        }
        createDataModel = (InvitationCreateDataModel) extras.getSerializable("create_model");
        if (createDataModel == null) {
            showInternalError();
            return;
        }

        // The preview starts on card id 1 until the user picks another card.
        createDataModel.setCardId(1);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        // Tapping a card copies its id into the model and reloads the preview; the adapter hands
        // back a generic item, which is cast to CardModel here.
        adapter = new CardLiteAdapter(models, InvitationCardActivity.this,
                model -> {
                    CardModel cardModel = (CardModel) model;
                    createDataModel.setCardId(cardModel.getId());
                    setWebView();
                });
        recyclerView.setAdapter(adapter);

        // Only reached once a model has been received, so a screen that is closing never requests
        // cards.
        loadData();
    }

    private void showInternalError() {
        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
        finish();
    }

    /**
     * Configures the WebView, then shows the first preview with the default card id.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        setWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Set on every call so that the progress bar follows each new preview load.
        webView.setWebViewClient(webViewClient);

        String title = createDataModel.getTitle();
        // Example: a start of "19:00" with a null end time gives "19:00 - Selesai", and the
        // formatted start date is then appended after a line break.
        String dateTime = createDataModel.getTimeStart() + " - " +
                (createDataModel.getTimeEnd()==null? "Selesai" : createDataModel.getTimeEnd());
        // If the start date cannot be parsed, the preview still loads, just without the date line.
        try {
            dateTime += "<br>" + Utils.displayDate(createDataModel.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String location = createDataModel.getVenue();
        // The card id leads the query, and the other values follow as further parameters.
        String imageUrl = "http://api.invitation.example/card/show?id=" + createDataModel.getCardId();
        // Encoding each value keeps a title like "A & B" from ending the title parameter early.
        imageUrl += "&title=" + Uri.encode(title);
        imageUrl += "&time=" + Uri.encode(dateTime);
        imageUrl += "&venue=" + Uri.encode(location);
        imageUrl += "&download=false";

        webView.loadUrl(imageUrl);
        Log.d(TAG, "setWebView: " + imageUrl);
    }

    private void loadData() {
        // Only the session token varies between calls; every other argument is fixed, so each call
        // repeats the same request.
        presenter.getCard(0, session.getToken(), 0, 1, 10, "", "", "");
    }

    /**
     * Shows the progress bar while a preview page loads and hides it when the page has finished.
     */
    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, "onPageFinished: "+ url);
        }
    };

    @OnClick(R.id.more)
    public void onMoreClick() {
        Intent intent = new Intent(getApplicationContext(), CardActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, RESULT_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for RESULT_CARD that carries data replaces the card id and
        // reloads the preview; other results fall through to the log below.
        if (resultCode == RESULT_OK && requestCode == RESULT_CARD && data != null){
            com.fenrario.invit.utils.Log.d(TAG, "onActivityResult : " + resultCode);
            createDataModel.setCardId(data.getExtras().getInt("card_id"));
            setWebView();
        }

        com.fenrario.invit.utils.Log.d(TAG, "onActivityResult : " + resultCode);
    }

    @Override
    public void onLoadingStart(int page) {
        com.fenrario.invit.utils.Log.d(TAG, "onLoadingStart: ");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFinish(int page) {
        com.fenrario.invit.utils.Log.d(TAG, "onLoadingFinish: ");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(NetworkError error, int page) {
        com.fenrario.invit.utils.Log.e(TAG, "onFailure: " + error.getMessage());
        android.util.Log.d(TAG, "onFailure: " + error.getAppErrorMessage());
        Utils.showMessage(getApplicationContext(), error.getAppErrorMessage());
    }

    @Override
    public void onSuccessLoad(CardResponse response) {
        com.fenrario.invit.utils.Log.d(TAG, "onLoadingFinish: " + response.getData());
        // The list is replaced rather than appended to, so a reload shows only the latest
        // response.
        models.clear();
        if (response.getData().size() > 0) {
            models.addAll(response.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(CardResponse response) {
        // Further pages are only logged; the models list and the adapter are left unchanged.
        com.fenrario.invit.utils.Log.d(TAG, "onLoadingFinish: " + response.getData());
    }

    @OnClick(R.id.navAction)
    public void onNavClick() {
        Intent intent = new Intent(getApplicationContext(), InvitationCreateQuotaActivity.class);
        // Passes on the model with the chosen card id, so the next step continues the same
        // invitation.
        intent.putExtra("create_model", createDataModel);
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.navBack)
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to unsubscribe once the activity is being destroyed.
        presenter.onUnSubscribe();
    }
}
