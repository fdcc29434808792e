/*
 * Shows one month as a seven-column day grid plus a list of invitations, and loads both through a
 * CalendarPresenter that reports back through the CalendarView callbacks below. onCreateView binds
 * the views and injects the service, then initView builds the year-month prefix from the current
 * time, requests that month and wires two adapters. The adapters read from the calendarModels and
 * invitationModels lists, and the success callbacks refill those lists in place. Prev and next use
 * the neighbouring months carried by the last CalendarResponse, so they do nothing until a month
 * load has succeeded. A day tap requests that day's invitations and replaces only the invitation
 * list.
 */
package com.fenrario.invit.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CalendarInvitationModel;
import com.fenrario.invit.pattern.model.CalendarInvitationResponse;
import com.fenrario.invit.pattern.model.CalendarModel;
import com.fenrario.invit.pattern.model.CalendarPresenter;
import com.fenrario.invit.pattern.model.CalendarResponse;
import com.fenrario.invit.pattern.view.CalendarView;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.adapter.CalendarAdapter;
import com.fenrario.invit.ui.adapter.CalendarInvitationAdapter;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class CalendarFragment extends Fragment implements CalendarView {

    private static final String TAG = CalendarFragment.class.getSimpleName();

    /**
     * Stays null until the inject call in onCreateView runs, so the presenter must be built after
     * that call.
     */
    @Inject
    public Service service;

    @BindView(R.id.tvDate)
    public MyTextView tvDate;
    @BindView(R.id.tvChevronLeft)
    public MyTextView tvChevronLeft;
    @BindView(R.id.tvChevronRight)
    public MyTextView tvChevronRight;
    @BindView(R.id.layoutContentCalendar)
    public RelativeLayout layoutContentCalendar;
    @BindView(R.id.layoutContentCalendarDay)
    public LinearLayout layoutContentCalendarDay;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerViewInvitation)
    public RecyclerView recyclerViewInvitation;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.stateSearchError)
    public RelativeLayout stateSearchError;
    @BindView(R.id.tvStateSearchError)
    public MyTextView tvStateSearchError;

    /**
     * Month prefix built as year + "-" + month. Prev/next replace it with values from the
     * response; retry keeps it. It stays null if the initial date parsing fails.
     */
    private String date = null;
    /**
     * Full day string, either the tapped day (prefix plus day) or the first of a navigated month;
     * loadMonth formats the header from it rather than from date.
     */
    private String currentDate;

    /**
     * Last month result, null until the first onSuccessLoadData; its before/after values drive
     * month navigation.
     */
    private CalendarResponse response;
    private CalendarPresenter presenter;

    private CalendarAdapter adapter;
    private CalendarInvitationAdapter invitationAdapter;
    /**
     * The adapters receive these same list objects, so callbacks must clear and addAll rather than
     * assign new lists, or the adapters would keep showing the old data.
     */
    private ArrayList<CalendarModel> calendarModels;
    private ArrayList<CalendarInvitationModel> invitationModels;
    private SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Binding must come before initView, which writes to tvDate and the recycler views.
        ButterKnife.bind(this, view);
        ((BaseApp) getActivity()).getDeps().inject(this);

        initView();

        return view;
    }

    private void initView() {
        presenter = new CalendarPresenter(service, this);
        session = new SessionManager(getContext());
        calendarModels = new ArrayList<>();
        invitationModels = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Formats now with this pattern because the Utils date helpers below parse the string back
        // and may throw ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateString = sdf.format(calendar.getTime());

        try {

            // With year Y and month M as returned by Utils, date becomes "Y-M"; the day and month
            // request strings are built by appending to it.
            date = Utils.getDateYear(currentDateString) +
                    "-" +
                    Utils.getDateMonth(currentDateString);

            tvDate.setText(Utils.displayDateMonth(currentDateString) + ", " + Utils.getDateYear(currentDateString));

            presenter.getData(session.getToken(), date);

            Log.d(TAG, "date: current" + date);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d(TAG, "fail generate date" + e.getMessage());
        }

        // Seven columns, so the day cells wrap after every seventh item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // A tapped cell's date value D is appended to the prefix, so prefix P gives "P-D"; that
        // string is kept as currentDate and sent as the invitation request.
        adapter = new CalendarAdapter(getContext(), calendarModels, item -> {
            String dateCurrent = date + "-" + ((CalendarModel) item).getDate();
            currentDate = dateCurrent;

            presenter.getDataInvitation(session.getToken(), dateCurrent);
        });

        invitationAdapter = new CalendarInvitationAdapter(getContext(), invitationModels, item -> {
            Intent intent = new Intent(getContext(), InvitationDetailActivity.class);
            // The detail screen receives the invitation id under the "timelineId" key.
            intent.putExtra("timelineId", ((CalendarInvitationModel) item).getId());
            startActivity(intent);
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerViewInvitation.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerViewInvitation.setAdapter(invitationAdapter);
    }

    @OnClick(R.id.tvChevronLeft)
    public void onPrevClick() {
        // Without a loaded response there is no neighbouring month to move to, so the tap is
        // ignored.
        if (response == null) return;
        loadMonth("before");
    }

    @OnClick(R.id.tvChevronRight)
    public void onNextClick() {
        if (response == null) return;
        loadMonth("after");
    }

    @OnClick(R.id.btnStateSearchProgressTop)
    public void onTryAgainClick() {
        // Nothing loaded yet: retry the initial month request
        if (response == null) {
            // Resends the first request with the prefix built in initView.
            presenter.getData(session.getToken(), date);
            return;
        }
        loadMonth("current");
    }

    /**
     * Any dateState other than "before" or "current" takes the after branch.
     */
    private void loadMonth(String dateState) {
        date = dateState.equals("before") ? response.getDateBefore() :
                dateState.equals("current") ? date : response.getDateAfter();

        // Appends the first day so the header helpers get a full day; a neighbour month N gives
        // "N-01". For "current", currentDate is left as it was, so the header keeps showing the
        // selected day's month.
        String dateCurrent = date + "-01";
        if (!dateState.equals("current")) {

            currentDate = dateCurrent;
        }

        try {
            tvDate.setText(Utils.displayDateMonth(currentDate) + ", " + Utils.getDateYear(currentDate));

            presenter.getData(session.getToken(), date);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d(TAG, "fail generate date" + e.getMessage());
        }
    }

    @Override
    public void onLoadingStart(int requestId) {
        // Only request id 12 hides the error view and shows the progress bar; other ids change no
        // loading views.
        if (requestId == 12) {
            stateSearchError.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFinish(int requestId) {
        if (requestId == 12) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(NetworkError networkError, int requestId) {
        // Every failure shows the message, but only request id 12 also shows the error state with
        // its retry button.
        Utils.showMessage(getContext(), networkError.getAppErrorMessage());
        Log.d(TAG, "onFailure: " + networkError.getMessage());

        if (requestId == 12) {
            stateSearchError.setVisibility(View.VISIBLE);
            tvStateSearchError.setText(networkError.getAppErrorMessage());
        }
    }

    @Override
    public void onSuccessLoadData(CalendarResponse response) {
        // Kept so later prev/next taps can read its neighbouring months.
        this.response = response;
        calendarModels.clear();
        calendarModels.addAll(response.getCalendarModels());
        adapter.notifyDataSetChanged();

        // A month load also replaces the invitation list, discarding any list from an earlier day
        // tap.
        invitationModels.clear();
        invitationModels.addAll(response.getInvitationModels());
        invitationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessLoadInvitation(CalendarInvitationResponse response) {
        Log.d(TAG, "onSuccessLoadInvitation: " + response.getData().size());

        // A day load changes only the invitation list; the month grid stays as it was.
        invitationModels.clear();
        invitationModels.addAll(response.getData());

        invitationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter end its ongoing work when the fragment is destroyed.
        presenter.onUnSubscribe();
    }
}
