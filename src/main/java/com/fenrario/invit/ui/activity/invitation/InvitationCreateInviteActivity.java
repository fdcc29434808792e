/*
 * Shows an invite screen with two swipeable tabs, followers and circles, and a used/quota counter
 * in the top bar. onCreate binds views, injects dependencies, then calls initView, setData and
 * initNavigation in that order. The order matters: initView creates an empty reference list and
 * setData may replace it from the intent extras. initNavigation then packs that list and the
 * invitation id into one bundle shared by both tab fragments. setQuota and setUsed redraw the
 * counter through navActionText, so they only work once views are bound.
 */
package com.fenrario.invit.ui.activity.invitation;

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
import com.fenrario.invit.ui.fragment.CircleListFragment;
import com.fenrario.invit.ui.fragment.FollowerListFragment;
import com.fenrario.invit.utils.text.MyTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvitationCreateInviteActivity extends BaseApp {

    private static final String TAG = InvitationCreateInviteActivity.class.getSimpleName();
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

    private ArrayList<InvitationCreateUserReferenceModel> referencesModels;
    private int invitationId;

    /**
     * Both counters start at 0, so after setQuota(5) alone the bar reads "0/5".
     */
    private int quota = 0;
    private int used = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_create_invite);
        // Binding has to come before initView, which dereferences the nav fields that this call
        // assigns.
        ButterKnife.bind(this);
        getDeps().inject(this);
        initView();
        setData();
        initNavigation();
    }

    private void initView() {
        referencesModels = new ArrayList<>();

        navImage.setVisibility(View.GONE);
        navActionText.setVisibility(View.VISIBLE);
        // The action text stays blank until setQuota or setUsed calls setQuotaDisplay.
        navActionText.setText("");
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
        setQuotaDisplay();
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(final int used) {
        this.used = used;
        setQuotaDisplay();
    }

    public void setQuotaDisplay(){
        // For example, used 2 and quota 10 give "2/10".
        navActionText.setText(String.valueOf(getUsed()) + "/" + String.valueOf(getQuota()));
    }

    private void setData(){
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // If the extras lack this key, getSerializable returns null and replaces the empty
            // list from initView. The fragments then receive null. If there are no extras at all,
            // the empty list is kept.
            referencesModels = (ArrayList<InvitationCreateUserReferenceModel>) extras.getSerializable("references_model");
            // getInt yields 0 when the key is absent, the same value the field has when there are
            // no extras.
            invitationId = extras.getInt("invitation_id");
        }

        navTitle.setText(getResources().getString(R.string.invite));

    }

    private void initNavigation() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("references_model", referencesModels);
        // putSerializable stores the int autoboxed as an Integer, not as an int entry.
        bundle.putSerializable("invitation_id", invitationId);
        // Pages are added follower first, then circle, matching tab positions 0 and 1 below. Both
        // fragments get the same Bundle instance.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getResources().getString(R.string.follower), FollowerListFragment.class, bundle)
                .add(R.string.circle, CircleListFragment.class, bundle)
                .create());
        final LayoutInflater inflater = LayoutInflater.from(this);
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.custom_tab_text, container, false);
                MyTextView textView = (MyTextView) view.findViewById(R.id.custom_text);

                // Each tab label is the matching string resource in upper case. A position without
                // a case throws IllegalStateException.
                switch (position) {
                    case 0:
                        textView.setText(getResources().getString(R.string.follower).toUpperCase());
                        break;
                    case 1:
                        textView.setText(getResources().getString(R.string.circle).toUpperCase());
                        break;
                    case 2:
                        textView.setText(getResources().getString(R.string.following).toUpperCase());
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }
                return view;
            }
        });
        viewPager.setAdapter(adapter);
        // The tab strip is attached after setAdapter so it can build its tabs from the adapter
        // just set.
        viewPagerTab.setViewPager(viewPager);
        // A limit of 3 is more than the two pages, so neither fragment is torn down when switching
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reached both from the system back key and from a click on navBack wired by the view binding.
     */
    @OnClick(R.id.navBack)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
