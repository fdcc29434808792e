/*
 * Runs the app's main screen: a ViewPager of five fragment pages under an icon tab strip, a
 * toolbar title that follows the selected page, a notification badge, and a floating action button
 * that opens a panel of shortcuts for creating invitations. onCreate must inflate the layout,
 * inject the Service and bind the views before initView builds the presenter and session; only
 * then are the pager and the two broadcast receivers set up. A local broadcast carrying a new FCM
 * token is passed to the presenter together with the session token. A system broadcast marks a
 * pending notification both on the badge and in SessionManager. The timeline's RecyclerView is
 * handed in through setRecyclerView and is used to scroll back to the top.
 */
package com.fenrario.invit.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FCMTokenUpdateModel;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.presenter.MainPresenter;
import com.fenrario.invit.pattern.view.MainView;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateActivity;
import com.fenrario.invit.ui.fragment.CalendarFragment;
import com.fenrario.invit.ui.fragment.PeopleFragment;
import com.fenrario.invit.ui.fragment.ReportFragment;
import com.fenrario.invit.ui.fragment.TimelineFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileFragment;
import com.fenrario.invit.utils.Log;
import com.fenrario.invit.utils.SessionManager;
import com.fenrario.invit.utils.Utils;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import javax.inject.Inject;

public class MainActivity extends BaseApp implements MainView {
    private static final String TAG = MainActivity.class.getSimpleName();

    @Inject
    public Service service;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.viewpagertab)
    public SmartTabLayout viewPagerTab;
    @BindView(R.id.toolbarTitle)
    public MyTextView tollBarTitle;
    @BindView(R.id.floatingActionButton)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.layoutCreate)
    public LinearLayout layoutCreate;
    @BindView(R.id.bagdeNotif)
    public MyTextView bagdeNotif;

    /**
     * True while the creation panel is open; fabOnClick flips it and selecting page 0 resets it to
     * false.
     */
    private boolean isFabShown = false;
    /**
     * Must be set through setRecyclerView before either scroll-to-top path runs, since both the
     * toolbar title and the timeline tab use it directly.
     */
    private RecyclerView recyclerView;
    private MainPresenter presenter;
    /**
     * One instance shared by the three create handlers; each overwrites its type before sending it
     * as the create_model extra.
     */
    private InvitationCreateDataModel createDataModel;
    private SessionManager session;
    /**
     * Both receivers are kept so onDestroy can unregister the same instances: fcmTokenReceiver
     * lives on LocalBroadcastManager, notificationDataReceiver on the activity context.
     */
    private BroadcastReceiver fcmTokenReceiver;
    private BroadcastReceiver notificationDataReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        // Injection fills service, which initView passes to MainPresenter, so this has to come
        // before initView.
        getDeps().inject(this);
        // Binding looks up views in the layout set just above and fills the fields that initView
        // and setNavigation use.
        ButterKnife.bind(MainActivity.this);

        initView();
        setNavigation();
        setFcmTokenReceiver();
        notificationReceiver();
    }

    private void initView() {
        presenter = new MainPresenter(service, this);
        session = new SessionManager(this);

        createDataModel = new InvitationCreateDataModel();

        // Restores the badge from the stored flag, so a notification received before this activity
        // was recreated still shows.
        bagdeNotif.setVisibility(session.hasNotif() ? View.VISIBLE : View.GONE);

        tollBarTitle.setOnClickListener(v -> {
            // The title acts as a scroll-to-top control only while it reads the timeline title; on
            // other pages a click does nothing.
            if (tollBarTitle.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_timeline))) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void setNavigation() {
        // The order of these pages fixes the positions used by the tab icon switch and by
        // onPageSelected: 0 timeline, 1 people, 2 calendar, 3 report, 4 profile.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.title_timeline, TimelineFragment.class)
                .add(R.string.title_people, PeopleFragment.class)
                .add(R.string.title_calendar, CalendarFragment.class)
                .add(R.string.title_report, ReportFragment.class)
                .add(R.string.title_profile, ProfileFragment.class)
                .create());

        final LayoutInflater inflater = LayoutInflater.from(this);
        final Resources resources = getResources();

        // Builds each tab as an icon view whose drawable is chosen by position; a sixth page would
        // reach the default branch and throw.
        viewPagerTab.setCustomTabView((container, i, pagerAdapter) -> {
            View cutomIcon = inflater.inflate(R.layout.custom_tab_icon, container, false);
            ImageView icon = (ImageView) cutomIcon.findViewById(R.id.custom_tab_icon);
            icon.setBackgroundColor(Color.TRANSPARENT);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            switch (i) {
                case 0:
                    icon.setImageDrawable(resources.getDrawable(R.drawable.ic_nav_timeline));
                    break;
                case 1:
                    icon.setImageDrawable(resources.getDrawable(R.drawable.ic_nav_friend));
                    break;
                case 2:
                    icon.setImageDrawable(resources.getDrawable(R.drawable.ic_nav_calendar));
                    break;
                case 3:
                    icon.setImageDrawable(resources.getDrawable(R.drawable.ic_nav_report));
                    break;
                case 4:
                    icon.setImageDrawable(resources.getDrawable(R.drawable.ic_nav_profile));
                    break;
                default:
                    throw new IllegalStateException("Invalid position: " + i);
            }

            // Tapping the timeline tab while already on it scrolls the timeline back to the top
            icon.setOnClickListener(v -> {
                if (i == 0 && viewPager.getCurrentItem() == 0) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    viewPager.setCurrentItem(i);
                }

            });

            return cutomIcon;
        });

        // The pager gets its adapter first and is only then handed to the tab strip, which builds
        // its tabs from that adapter.
        viewPager.setAdapter(adapter);
        // A limit of 5 exceeds the four other pages, so all five fragments stay alive once created
        // instead of being dropped when swiped away.
        viewPager.setOffscreenPageLimit(5);
        viewPagerTab.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 resets the panel to closed with the add icon and shows the FAB, while
                // every other page hides both the FAB and the panel but leaves isFabShown
                // unchanged. For example, if the panel is opened on page 0 (flag true) and the
                // user swipes to page 1 (flag still true), returning to page 0 sets the flag to
                // false, so the next FAB tap opens the panel again.
                switch (position) {
                    case 0:
                        isFabShown = false;
                        tollBarTitle.setText(getResources().getString(R.string.title_timeline));
                        floatingActionButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                        floatingActionButton.setVisibility(View.VISIBLE);
                        layoutCreate.setVisibility(View.GONE);
                        break;
                    case 1:
                        tollBarTitle.setText(getResources().getString(R.string.title_people));
                        floatingActionButton.setVisibility(View.GONE);
                        layoutCreate.setVisibility(View.GONE);
                        break;
                    case 2:
                        tollBarTitle.setText(getResources().getString(R.string.title_calendar));
                        floatingActionButton.setVisibility(View.GONE);
                        layoutCreate.setVisibility(View.GONE);
                        break;
                    case 3:
                        tollBarTitle.setText(getResources().getString(R.string.title_report));
                        floatingActionButton.setVisibility(View.GONE);
                        layoutCreate.setVisibility(View.GONE);
                        break;
                    case 4:
                        tollBarTitle.setText(getResources().getString(R.string.title_profile));
                        floatingActionButton.setVisibility(View.GONE);
                        layoutCreate.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    public void setFcmTokenReceiver() {
        fcmTokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null extras bundle is ignored; a bundle without a token string shows the
                // default error message instead.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.getString("token") == null) {
                        Utils.showMessage(getApplicationContext(), getResources().getString(R.string.default_error));
                    } else {
                        String token = bundle.getString("token");
                        // Passes the stored session token together with the new FCM token to the
                        // presenter.
                        presenter.updateFcmToken(session.getToken(), token);
                    }
                }
            }
        };
        // Registered with LocalBroadcastManager, so only in-process broadcasts with the
        // fcm_token_receiver action reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(fcmTokenReceiver, new IntentFilter("fcm_token_receiver"));
    }

    public void notificationReceiver() {
        notificationDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Sets both the badge and the stored flag so the badge survives recreation;
                // onNotificationClick clears both.
                bagdeNotif.setVisibility(View.VISIBLE);
                session.setHasNotif(true);
            }
        };
        // Registered on the activity context rather than LocalBroadcastManager, so onDestroy must
        // unregister it through the context.
        registerReceiver(notificationDataReceiver, new IntentFilter("firebase_data_received"));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Supplies the list that the toolbar title and the timeline tab scroll back to position 0.
        this.recyclerView = recyclerView;
    }

    @OnClick(R.id.icTab1)
    public void onNotificationClick() {
        // Clears the badge and the stored flag before opening the notification screen.
        bagdeNotif.setVisibility(View.GONE);
        session.setHasNotif(false);
        startActivity(new Intent(getApplicationContext(), NotificationActivity.class));
    }

    @OnClick(R.id.floatingActionButton)
    public void fabOnClick() {
        // When the panel is closed, this shows layoutCreate with the cancel icon; when it is open,
        // it hides the panel and restores the add icon.
        if (isFabShown != true) {
            layoutCreate.setVisibility(View.VISIBLE);
            floatingActionButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel));
            isFabShown = true;
        } else {
            layoutCreate.setVisibility(View.GONE);
            floatingActionButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
            isFabShown = false;
        }
    }

    @OnClick(R.id.createCard)
    public void onCardClick() {
        // Only this type string differs among the card, photo and video handlers; the same shared
        // model is then sent as the create_model extra.
        createDataModel.setType("cards");
        Intent intent = new Intent(getApplicationContext(), InvitationCreateActivity.class);
        intent.putExtra("create_model", createDataModel);
        startActivity(intent);
    }

    @OnClick(R.id.createPhoto)
    public void onPhotoClick() {
        createDataModel.setType("images");
        Intent intent = new Intent(getApplicationContext(), InvitationCreateActivity.class);
        intent.putExtra("create_model", createDataModel);
        startActivity(intent);
    }

    @OnClick(R.id.createVideo)
    public void onVideoClick() {
        createDataModel.setType("videos");
        Intent intent = new Intent(getApplicationContext(), InvitationCreateActivity.class);
        intent.putExtra("create_model", createDataModel);
        startActivity(intent);
    }

    @OnClick(R.id.qrCodeScanner)
    public void onScannerClick() {
        startActivity(new Intent(getApplicationContext(), PicInvitationListActivity.class));
    }

    /**
     * These MainView callbacks only write to the log and change nothing on screen.
     */
    @Override
    public void onLoadingStart() {
        Log.d(TAG, "onLoadingStart");
    }

    @Override
    public void onLoadingFinish() {
        Log.d(TAG, "onLoadingFinish");
    }

    @Override
    public void onFailure(NetworkError error) {
        Log.d(TAG, "onFailure: " + error.getMessage());
        Log.d(TAG, "onFailure: " + error.getAppErrorMessage());
    }

    @Override
    public void onSuccessSendFcmToken(FCMTokenUpdateModel data) {
        Log.d(TAG, "onSuccessSendFcmToken");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each receiver is removed through the same mechanism that registered it in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fcmTokenReceiver);
        unregisterReceiver(notificationDataReceiver);
        super.onDestroy();
        presenter.onUnSubscribe();
    }
}
