/*
 * Declares one inject overload per screen class, activities first and fragments after, and the
 * Deps that DaggerDeps builds from a NetworkModule fills each one. A screen passes itself to its
 * matching overload, and that call fills the object's injected fields from the graph. One Deps
 * instance serves many screens, so every screen injected through the same instance shares the
 * objects that instance holds. A screen injected through a later instance gets that instance's
 * objects instead.
 */
package com.fenrario.invit.deps;

import com.fenrario.invit.ui.activity.ArrivedImageActivity;
import com.fenrario.invit.ui.activity.FollowerActivity;
import com.fenrario.invit.ui.activity.FollowingActivity;
import com.fenrario.invit.ui.activity.FollowingDirectActivity;
import com.fenrario.invit.ui.activity.ForgotPasswordActivity;
import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.NotificationActivity;
import com.fenrario.invit.ui.activity.PicInvitationListActivity;
import com.fenrario.invit.ui.activity.QRCodeActivity;
import com.fenrario.invit.ui.activity.RegisterActivity;
import com.fenrario.invit.ui.activity.RequestingDirectActivity;
import com.fenrario.invit.ui.activity.ScannerActivity;
import com.fenrario.invit.ui.activity.SplashScreenActivity;
import com.fenrario.invit.ui.activity.VerificationActivity;
import com.fenrario.invit.ui.activity.WebViewActivity;
import com.fenrario.invit.ui.activity.circle.CircleActivity;
import com.fenrario.invit.ui.activity.circle.CircleAddMemberActivity;
import com.fenrario.invit.ui.activity.circle.CircleCreateActivity;
import com.fenrario.invit.ui.activity.circle.CircleDetailActivity;
import com.fenrario.invit.ui.activity.circle.CircleEditActivity;
import com.fenrario.invit.ui.activity.invitation.CardActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCardActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCategoryActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCommentActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateQuotaActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationEditActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationGalleryActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationReminderActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestListActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationShareActivity;
import com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity;
import com.fenrario.invit.ui.activity.payment.PaymentActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodListActivity;
import com.fenrario.invit.ui.activity.payment.PaymentPendingActivity;
import com.fenrario.invit.ui.activity.payment.PaymentTransferActivity;
import com.fenrario.invit.ui.activity.profile.ProfileAboutActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditFieldActivity;
import com.fenrario.invit.ui.activity.profile.ProfilePictureDetailActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageShowActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedV2Activity;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.ui.activity.report.ReportInviteActivity;
import com.fenrario.invit.ui.activity.report.ReportInvitePicListActivity;
import com.fenrario.invit.ui.fragment.CalendarFragment;
import com.fenrario.invit.ui.fragment.CircleListFragment;
import com.fenrario.invit.ui.fragment.FollowerListFragment;
import com.fenrario.invit.ui.fragment.FollowingListFragment;
import com.fenrario.invit.ui.fragment.PeopleFragment;
import com.fenrario.invit.ui.fragment.ReportFragment;
import com.fenrario.invit.ui.fragment.TimelineFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileStatusFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitStatusFragment;
import com.fenrario.invit.ui.fragment.report.ReportArrivalComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportArrivalNotComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePICFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePeopleFragment;

/**
 * Injects the Service dependency into each screen; built once per process by BaseApp.
 */
public interface Deps {
    /**
     * Injected fields of the passed object stay null until its inject call returns, so a screen
     * has to call this before anything reads them. Java picks the overload by the argument's
     * compile-time type. An inject(this) inside SplashScreenActivity lands here, and the same call
     * inside a subclass of it would land here too, filling only the fields this type and its
     * supertypes declare.
     */
    void inject(SplashScreenActivity splashScreenActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(ScannerActivity scannerActivity);

    void inject(ArrivedImageActivity arrivedImageActivity);

    void inject(RegisterActivity registerActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    /**
     * The overloads differ only in parameter type, so their order in this interface has no effect.
     * Each class may appear only once, because a second inject with the same parameter type would
     * not compile.
     */
    void inject(InvitationDetailActivity invitationDetailActivity);

    void inject(QRCodeActivity qrCodeActivity);

    void inject(InvitationCategoryActivity invitationCategoryActivity);

    void inject(InvitationCreateActivity invitationCreateActivity);

    void inject(InvitationCreateQuotaActivity invitationCreateQuotaActivity);

    void inject(InvitationCreateInviteActivity invitationCreateInviteActivity);

    void inject(ReportDetailActivity reportDetailActivity);

    void inject(PaymentActivity paymentActivity);

    void inject(InvitationCardActivity invitationCardActivity);

    void inject(CardActivity cardActivity);

    void inject(InvitationPaymentDetailActivity invitationPaymentDetailActivity);

    void inject(FollowerActivity followerActivity);

    void inject(FollowingActivity followingActivity);

    /**
     * Each call is independent. Injecting a CircleActivity does nothing for the screens or
     * fragments it opens, and each of those has to pass itself to its own overload.
     */
    void inject(CircleActivity circleActivity);

    void inject(CircleCreateActivity circleCreateActivity);

    void inject(CircleDetailActivity circleDetailActivity);

    void inject(CircleEditActivity circleEditActivity);

    void inject(CircleAddMemberActivity circleAddMemberActivity);

    void inject(InvitationGalleryActivity invitationGalleryActivity);

    void inject(InvitationReminderActivity invitationReminderActivity);

    void inject(ProfileEditActivity profileEditActivity);

    void inject(ProfilePictureDetailActivity profilePictureDetailActivity);

    void inject(ProfileEditFieldActivity profileEditFieldActivity);

    void inject(InvitationRequestActivity invitationRequestActivity);

    void inject(InvitationCommentActivity invitationCommentActivity);

    void inject(NotificationActivity notificationActivity);

    void inject(ProfileVisitActivity profileVisitActivity);

    void inject(InvitationShareActivity invitationShareActivity);

    void inject(InvitationRequestConfirmActivity invitationRequestConfirmActivity);

    void inject(InvitationEditActivity invitationEditActivity);

    void inject(InvitationRequestListActivity invitationRequestListActivity);

    void inject(ReportArrivedImageActivity reportArrivedImageActivity);

    void inject(ReportArrivedActivity reportArrivedActivity);

    void inject(ReportArrivedImageShowActivity reportArrivedImageShowActivity);

    void inject(ReportInviteActivity reportInviteActivity);

    void inject(ReportInvitePicListActivity reportInvitePicListActivity);

    void inject(PicInvitationListActivity picInvitationListActivity);

    void inject(ReportArrivedV2Activity reportArrivedV2Activity);

    void inject(ProfileAboutActivity profileAboutActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(VerificationActivity verificationActivity);

    void inject(FollowingDirectActivity followingDirectActivity);

    void inject(RequestingDirectActivity requestingDirectActivity);

    /**
     * BaseApp replaces its Deps when it sees a new base URL. Objects injected before that keep the
     * Service of the old instance until they are injected again, so a payment screen left open
     * across such a switch still uses the Retrofit built on the previous URL.
     */
    void inject(PaymentPendingActivity paymentPendingActivity);

    void inject(PaymentMethodActivity paymentMethodActivity);

    void inject(PaymentMethodListActivity paymentMethodListActivity);

    void inject(PaymentTransferActivity paymentTransferActivity);

    void inject(TimelineFragment timelineFragment);

    void inject(PeopleFragment peopleFragment);

    void inject(CalendarFragment calendarFragment);

    void inject(ReportFragment reportFragment);

    void inject(ProfileFragment profileFragment);

    void inject(FollowerListFragment followerListFragment);

    void inject(FollowingListFragment followingListFragment);

    void inject(CircleListFragment circleListFragment);

    void inject(ProfileBioFragment profileBioFragment);

    void inject(ProfileStatusFragment profileStatusFragment);

    void inject(ProfileVisitBioFragment profileVisitBioFragment);

    void inject(ProfileVisitStatusFragment profileVisitStatusFragment);

    void inject(ReportInvitePeopleFragment reportInvitePeopleFragment);

    void inject(ReportInvitePICFragment reportInvitePICFragment);

    void inject(ReportArrivalComingFragment reportArrivalComingFragment);

    /**
     * A new screen with injected fields needs its own overload here that takes its exact class.
     * Without one, inject(this) either fails to compile or resolves to a supertype's overload and
     * leaves the new class's own fields null.
     */
    void inject(ReportArrivalNotComingFragment reportArrivalNotComingFragment);
}
