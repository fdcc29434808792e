/*
 * Connects a ReportDetailActivity to the views of its inflated layout and routes their clicks to
 * the activity's handler methods. The constructor looks up every required id in the source view,
 * casts each view to its declared type, and stores it in the matching activity field. For
 * clickable views it also keeps the raw view in a private field and attaches a debounced listener
 * that calls the activity. unbind undoes both steps and may run only once, after the constructor;
 * a second call throws because target is already null.
 */
package com.fenrario.invit.ui.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrario.invit.R;
import com.fenrario.invit.utils.text.ExpandableTextView;
import com.fenrario.invit.utils.text.MyButton;
import com.fenrario.invit.utils.text.MyTextView;

public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity> implements Unbinder {
    /**
     * The activity being bound; set in the constructor and nulled at the end of unbind, which
     * makes that null check the marker for bindings already cleared.
     */
    protected T target;
    /**
     * Each private View field holds a view that got a click listener, so unbind can detach it;
     * several of these views have no field on the activity at all.
     */
    private View actionInviteView;
    private View actionReportArrivalView;
    private View actionReportImageView;
    private View btnTryAgainView;
    private View tvPaymentStatusView;
    private View btnStateSearchProgressTopView;
    private View actionAlarmView;
    private View bottomConfirmAcceptedView;
    private View bottomConfirmIgnoredView;
    private View bottomConfirmNotResponseView;
    private View navBackView;

    @UiThread
    public ReportDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", MyTextView.class);
        target.navAction = Utils.findRequiredViewAsType(source, R.id.navAction, "field 'navAction'", RelativeLayout.class);
        target.layoutReportContent = Utils.findRequiredViewAsType(source, R.id.layoutReportContent, "field 'layoutReportContent'", RelativeLayout.class);
        target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tvDateDay, "field 'tvDateDay'", MyTextView.class);
        target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tvDateMonth, "field 'tvDateMonth'", MyTextView.class);
        target.tvDateDayDisplay = Utils.findRequiredViewAsType(source, R.id.tvDateDayDisplay, "field 'tvDateDayDisplay'", MyTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", ExpandableTextView.class);
        // One lookup serves both the field and the click method; castView checks the same view
        // against ImageView instead of searching the hierarchy again.
        View view = Utils.findRequiredView(source, R.id.actionInvite, "field 'actionInvite' and method 'onInviteClick'");
        target.actionInvite = Utils.castView(view, R.id.actionInvite, "field 'actionInvite'", ImageView.class);
        actionInviteView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap calls onInviteClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.actionReportArrival, "field 'actionReportArrival' and method 'onArrivalClick'");
        target.actionReportArrival = Utils.castView(view, R.id.actionReportArrival, "field 'actionReportArrival'", ImageView.class);
        actionReportArrivalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrivalClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.actionReportImage, "field 'actionReportImage' and method 'onArrivalImageClick'");
        target.actionReportImage = Utils.castView(view, R.id.actionReportImage, "field 'actionReportImage'", ImageView.class);
        actionReportImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrivalImageClick();
            }
        });
        // These views take no clicks, so only the typed field on the activity is set and nothing
        // is kept here for unbind.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.confirmAcceptedCount = Utils.findRequiredViewAsType(source, R.id.confirmAcceptedCount, "field 'confirmAcceptedCount'", MyTextView.class);
        target.confirmIgnoredCount = Utils.findRequiredViewAsType(source, R.id.confirmIgnoredCount, "field 'confirmIgnoredCount'", MyTextView.class);
        target.confirmNotResponseCount = Utils.findRequiredViewAsType(source, R.id.confirmNotResponseCount, "field 'confirmNotResponseCount'", MyTextView.class);
        // Looked up without a type, so layoutWarning is bound as a plain View with no cast.
        target.layoutWarning = Utils.findRequiredView(source, R.id.layoutWarning, "field 'layoutWarning'");
        target.tvWarningText = Utils.findRequiredViewAsType(source, R.id.tvWarningText, "field 'tvWarningText'", MyTextView.class);
        // The retry button calls loadData directly, the same method the activity can call for a
        // normal load.
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'loadData'");
        target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", MyButton.class);
        btnTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadData();
            }
        });
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
        target.stateSearchText = Utils.findRequiredViewAsType(source, R.id.stateSearchText, "field 'stateSearchText'", LinearLayout.class);
        target.tvStateSearchText = Utils.findRequiredViewAsType(source, R.id.tvStateSearchText, "field 'tvStateSearchText'", MyTextView.class);
        target.stateSearchProgress = Utils.findRequiredViewAsType(source, R.id.stateSearchProgress, "field 'stateSearchProgress'", RelativeLayout.class);
        target.stateSearchError = Utils.findRequiredViewAsType(source, R.id.stateSearchError, "field 'stateSearchError'", RelativeLayout.class);
        target.tvStateSearchError = Utils.findRequiredViewAsType(source, R.id.tvStateSearchError, "field 'tvStateSearchError'", MyTextView.class);
        target.confirmAcceptedCountDesc = Utils.findRequiredViewAsType(source, R.id.confirmAcceptedCountDesc, "field 'confirmAcceptedCountDesc'", MyTextView.class);
        target.confirmIgnoredCountDesc = Utils.findRequiredViewAsType(source, R.id.confirmIgnoredCountDesc, "field 'confirmIgnoredCountDesc'", MyTextView.class);
        target.confirmNotResponseCountDesc = Utils.findRequiredViewAsType(source, R.id.confirmNotResponseCountDesc, "field 'confirmNotResponseCountDesc'", MyTextView.class);
        // A text view that is also clickable: it is cast to MyTextView for the field and still
        // gets a listener that calls onPaymentClick.
        view = Utils.findRequiredView(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus' and method 'onPaymentClick'");
        target.tvPaymentStatus = Utils.castView(view, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", MyTextView.class);
        tvPaymentStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentClick();
            }
        });
        // From here on each binding is for a method only: the view is not stored on the activity,
        // and the private field is the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnStateSearchProgressTop, "method 'loadOne'");
        btnStateSearchProgressTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loadOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.actionAlarm, "method 'onAlarmClick'");
        actionAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlarmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomConfirmAccepted, "method 'onConfirmAccepted'");
        bottomConfirmAcceptedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmAccepted();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomConfirmIgnored, "method 'onConfirmIgnored'");
        bottomConfirmIgnoredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmIgnored();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottomConfirmNotResponse, "method 'onConfirmNotResponseClick'");
        bottomConfirmNotResponseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmNotResponseClick();
            }
        });
        // The toolbar back view calls the activity's onBackPressed, so a tap on it takes the same
        // path as the system back key.
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onBackPressed'");
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the fields can be cleared below before this.target itself is
        // set to null.
        T target = this.target;
        // Guards against a second unbind; without it the calls below would throw a
        // NullPointerException on the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's view fields stops it from holding the old view hierarchy after
        // unbind.
        target.navTitle = null;
        target.navAction = null;
        target.layoutReportContent = null;
        target.tvDateDay = null;
        target.tvDateMonth = null;
        target.tvDateDayDisplay = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.actionInvite = null;
        target.actionReportArrival = null;
        target.actionReportImage = null;
        target.swipe = null;
        target.recyclerView = null;
        target.confirmAcceptedCount = null;
        target.confirmIgnoredCount = null;
        target.confirmNotResponseCount = null;
        target.layoutWarning = null;
        target.tvWarningText = null;
        target.btnTryAgain = null;
        target.layoutProgress = null;
        target.stateSearchText = null;
        target.tvStateSearchText = null;
        target.stateSearchProgress = null;
        target.stateSearchError = null;
        target.tvStateSearchError = null;
        target.confirmAcceptedCountDesc = null;
        target.confirmIgnoredCountDesc = null;
        target.confirmNotResponseCountDesc = null;
        target.tvPaymentStatus = null;

        // Each listener captures target, so it is detached before the reference is dropped;
        // otherwise a view that is still alive would keep the activity reachable.
        actionInviteView.setOnClickListener(null);
        actionInviteView = null;
        actionReportArrivalView.setOnClickListener(null);
        actionReportArrivalView = null;
        actionReportImageView.setOnClickListener(null);
        actionReportImageView = null;
        btnTryAgainView.setOnClickListener(null);
        btnTryAgainView = null;
        tvPaymentStatusView.setOnClickListener(null);
        tvPaymentStatusView = null;
        btnStateSearchProgressTopView.setOnClickListener(null);
        btnStateSearchProgressTopView = null;
        actionAlarmView.setOnClickListener(null);
        actionAlarmView = null;
        bottomConfirmAcceptedView.setOnClickListener(null);
        bottomConfirmAcceptedView = null;
        bottomConfirmIgnoredView.setOnClickListener(null);
        bottomConfirmIgnoredView = null;
        bottomConfirmNotResponseView.setOnClickListener(null);
        bottomConfirmNotResponseView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;

        // Cleared last, after every field has been reset, so an exception partway through leaves
        // target set.
        this.target = null;
    }
}
