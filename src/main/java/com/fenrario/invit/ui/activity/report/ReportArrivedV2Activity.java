/*
 * Shows who is coming and who is not for one invitation, as two swipeable tabs. The invitation id
 * is read from the intent extras and put into one Bundle shared by both tab fragments. A
 * SmartTabLayout FragmentPagerItemAdapter pairs each fragment with a title, and each tab gets its
 * own custom view. onCreate injects and binds first, then sets up the toolbar, the extras and the
 * tabs. initView must run before initNavigation so the id is set when the bundle is built.
 */
package com.fenrario.invit.ui.activity.report;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.ui.fragment.report.ReportArrivalComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportArrivalNotComingFragment;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import javax.inject.Inject;

public class ReportArrivedV2Activity extends BaseApp {

    private static final String TAG = "ReportArrivedV2Activity";

    /**
     * Stays 0 when the activity starts without extras or without the key, and the fragments then
     * receive 0.
     */
    private int invitationId;

    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;
    @BindView(R.id.navAction)
    public RelativeLayout navAction;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.viewpagertab)
    public SmartTabLayout viewPagerTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_arrived_v2);
        getDeps().inject(this);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initNavigation();
    }

    private void initToolbar() {
        // Hides the nav action area and sets the arrival title in the toolbar.
        navAction.setVisibility(View.GONE);
        navTitle.setText(getResources().getString(R.string.arrival_people));
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "invitation_id" is absent, so a missing key behaves like
            // missing extras.
            invitationId = bundle.getInt("invitation_id");
        }
    }

    private void initNavigation() {
        Bundle bundle = new Bundle();
        // putSerializable stores the int boxed as an Integer under the same "invitation_id" key.
        bundle.putSerializable("invitation_id", invitationId);
        // Both pages share this one Bundle object. Position 0 is ReportArrivalComingFragment and
        // position 1 is ReportArrivalNotComingFragment, the order the tab texts below rely on.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getResources().getString(R.string.follower), ReportArrivalComingFragment.class, bundle)
                .add(R.string.circle, ReportArrivalNotComingFragment.class, bundle)
                .create());
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Called once for each tab. The provider ignores the adapter's titles, so position 0 shows
        // the uppercased comming string and position 1 the not_comming string. Any other position
        // throws, so a third page needs a new case here.
        viewPagerTab.setCustomTabView((container, position, adapter1) -> {
            View view = inflater.inflate(R.layout.custom_tab_text, container, false);
            MyTextView textView = (MyTextView) view.findViewById(R.id.custom_text);
            switch (position) {
                case 0:
                    // toUpperCase uses the device's default locale.
                    textView.setText(getResources().getString(R.string.comming).toUpperCase());
                    break;
                case 1:
                    textView.setText(getResources().getString(R.string.not_comming).toUpperCase());
                    break;
                default:
                    throw new IllegalStateException("Invalid position: " + position);
            }
            return view;
        });
        // The adapter is set first because setViewPager builds the tab strip from the pager's
        // adapter.
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
        // With only two pages, a limit of 3 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        // Both the navBack click and the system back key end up here.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
