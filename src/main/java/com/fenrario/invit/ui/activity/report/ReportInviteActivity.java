/*
 * Shows a tabbed pager of invite fragments for one invitation, with a text slot in the toolbar
 * that setQuotaCount fills. onCreate sets the layout, injects dependencies, binds the views and
 * then runs initToolbar, initView and setNavigation in that order, because setNavigation reads the
 * ids that initView takes from the intent extras. A bundle_id of 1 gives a single people tab; any
 * other value adds a second PIC tab. The toolbar text shows only while the first page is selected.
 */
package com.fenrario.invit.ui.activity.report;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrario.invit.BaseApp;
import com.fenrario.invit.R;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCreateUserReferenceModel;
import com.fenrario.invit.ui.fragment.report.ReportInvitePICFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePeopleFragment;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReportInviteActivity extends BaseApp {

    private static final String TAG = "ReportInviteActivity";

    @Inject
    public Service service;

    @BindView(R.id.navTitle)
    public MyTextView navTitle;

    @BindView(R.id.navImage)
    public ImageView navImage;

    @BindView(R.id.navActionText)
    public MyTextView navActionText;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.viewpagertab)
    public SmartTabLayout viewPagerTab;

    /**
     * Starts empty in initView and is passed, as a serializable argument, to each tab fragment
     * together with invitationId.
     */
    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;

    private int invitationId;

    /**
     * Chooses the tab set in setNavigation; it stays 0 when the extra is absent, which gives two
     * tabs.
     */
    private int bundleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_invite);
        // Injection fills service before any view code runs; ButterKnife.bind must come after
        // setContentView because it looks up ids in the content view.
        getDeps().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initView();
        setNavigation();
    }

    /**
     * Replaces the toolbar image with an empty text slot that stays blank until setQuotaCount is
     * called.
     */
    private void initToolbar(){
        navImage.setVisibility(View.GONE);
        navActionText.setVisibility(View.VISIBLE);
        navActionText.setText("");

        navTitle.setText(getResources().getString(R.string.invite_title));
    }

    private void initView(){
        referencesModels = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // With no extras both ids keep their default of 0; getInt likewise returns 0 for a missing
        // key.
        if (bundle != null) {
            invitationId = bundle.getInt("invitation_id");
            bundleId = bundle.getInt("bundle_id");
        }
    }

    /**
     * Sets the toolbar action text; the user sees it only while page 0 is selected, because page 1
     * hides that view.
     */
    public void setQuotaCount(String text){
        navActionText.setText(text);
    }

    /**
     * Bound to the navBack view as well as the system back key, so both paths run the same code.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after super.onBackPressed, which makes sure the activity closes even if
        // the base class handles back in some other way.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setNavigation() {

        // A single arguments bundle is shared by both tabs, so the people and PIC fragments
        // receive the same list and the same invitation id.
        Bundle invitationIdBundle = new Bundle();
        invitationIdBundle.putSerializable("references_model",  referencesModels);
        invitationIdBundle.putInt("invitation_id", invitationId);

        FragmentPagerItemAdapter adapter;
        // Example: bundle_id 1 builds one page (people); bundle_id 2 or 0 builds two pages
        // (people, then PIC).
        if(bundleId == 1) {
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add(getResources().getString(R.string.people), ReportInvitePeopleFragment.class, invitationIdBundle)
                    .create());
        } else  {
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                        .add(getResources().getString(R.string.people), ReportInvitePeopleFragment.class, invitationIdBundle)
                        .add(R.string.pic, ReportInvitePICFragment.class, invitationIdBundle)
                    .create());
        }

        final LayoutInflater inflater = LayoutInflater.from(this);

        // Inflates custom_tab_text for each tab and uppercases the string resource; any position
        // above 1 throws, which never happens because the adapter has at most two pages.
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view;
                MyTextView customText;

                switch (position){
                    case 0:
                        view = inflater.inflate(R.layout.custom_tab_text, container, false);
                        customText = (MyTextView) view.findViewById(R.id.custom_text);
                        customText.setText(getResources().getString(R.string.people).toUpperCase());
                        break;
                    case 1:
                        view = inflater.inflate(R.layout.custom_tab_text, container, false);
                        customText = (MyTextView) view.findViewById(R.id.custom_text);
                        customText.setText(getResources().getString(R.string.pic).toUpperCase());
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }
                return view;
            }
        });

        // The adapter has to be on the pager before setViewPager, since the tab layout builds its
        // tabs from the pager's adapter.
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        // With at most two pages, a limit of 3 keeps every fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        navActionText.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        navActionText.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
