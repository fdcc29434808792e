/*
 * Builds the object graph that hands a shared network Service to the app's activities and
 * fragments, by implementing Deps as a Dagger component. A caller gets a Builder from builder(),
 * supplies a NetworkModule and calls build(). The constructor then runs initialize once, which
 * wires three chained, memoized providers (Retrofit, then NetworkService, then Service) and one
 * members injector per injectable screen type. Each inject overload forwards its argument to the
 * injector stored for that type. Apart from two no-op cases, each of those injectors fills the
 * object's injected members from the single Service provider. The cached values belong to one
 * DaggerDeps instance, so two components never share them.
 */
package com.fenrario.invit.deps;

import com.fenrario.invit.networking.NetworkModule;
import com.fenrario.invit.networking.NetworkModule_ProvideCallFactory;
import com.fenrario.invit.networking.NetworkModule_ProvidesNetworkServiceFactory;
import com.fenrario.invit.networking.NetworkModule_ProvidesServiceFactory;
import com.fenrario.invit.networking.NetworkService;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.ui.activity.ArrivedImageActivity;
import com.fenrario.invit.ui.activity.ArrivedImageActivity_MembersInjector;
import com.fenrario.invit.ui.activity.FollowerActivity;
import com.fenrario.invit.ui.activity.FollowerActivity_MembersInjector;
import com.fenrario.invit.ui.activity.FollowingActivity;
import com.fenrario.invit.ui.activity.FollowingActivity_MembersInjector;
import com.fenrario.invit.ui.activity.FollowingDirectActivity;
import com.fenrario.invit.ui.activity.FollowingDirectActivity_MembersInjector;
import com.fenrario.invit.ui.activity.ForgotPasswordActivity;
import com.fenrario.invit.ui.activity.ForgotPasswordActivity_MembersInjector;
import com.fenrario.invit.ui.activity.LoginActivity;
import com.fenrario.invit.ui.activity.LoginActivity_MembersInjector;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.MainActivity_MembersInjector;
import com.fenrario.invit.ui.activity.NotificationActivity;
import com.fenrario.invit.ui.activity.NotificationActivity_MembersInjector;
import com.fenrario.invit.ui.activity.PicInvitationListActivity;
import com.fenrario.invit.ui.activity.PicInvitationListActivity_MembersInjector;
import com.fenrario.invit.ui.activity.QRCodeActivity;
import com.fenrario.invit.ui.activity.QRCodeActivity_MembersInjector;
import com.fenrario.invit.ui.activity.RegisterActivity;
import com.fenrario.invit.ui.activity.RegisterActivity_MembersInjector;
import com.fenrario.invit.ui.activity.RequestingDirectActivity;
import com.fenrario.invit.ui.activity.RequestingDirectActivity_MembersInjector;
import com.fenrario.invit.ui.activity.ScannerActivity;
import com.fenrario.invit.ui.activity.ScannerActivity_MembersInjector;
import com.fenrario.invit.ui.activity.SplashScreenActivity;
import com.fenrario.invit.ui.activity.SplashScreenActivity_MembersInjector;
import com.fenrario.invit.ui.activity.VerificationActivity;
import com.fenrario.invit.ui.activity.VerificationActivity_MembersInjector;
import com.fenrario.invit.ui.activity.WebViewActivity;
import com.fenrario.invit.ui.activity.circle.CircleActivity;
import com.fenrario.invit.ui.activity.circle.CircleActivity_MembersInjector;
import com.fenrario.invit.ui.activity.circle.CircleAddMemberActivity;
import com.fenrario.invit.ui.activity.circle.CircleAddMemberActivity_MembersInjector;
import com.fenrario.invit.ui.activity.circle.CircleCreateActivity;
import com.fenrario.invit.ui.activity.circle.CircleCreateActivity_MembersInjector;
import com.fenrario.invit.ui.activity.circle.CircleDetailActivity;
import com.fenrario.invit.ui.activity.circle.CircleDetailActivity_MembersInjector;
import com.fenrario.invit.ui.activity.circle.CircleEditActivity;
import com.fenrario.invit.ui.activity.circle.CircleEditActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.CardActivity;
import com.fenrario.invit.ui.activity.invitation.CardActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationCardActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCardActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationCategoryActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCategoryActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationCommentActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCommentActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateInviteActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateQuotaActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationCreateQuotaActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationEditActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationEditActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationGalleryActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationGalleryActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationReminderActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationReminderActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestListActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestListActivity_MembersInjector;
import com.fenrario.invit.ui.activity.invitation.InvitationShareActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationShareActivity_MembersInjector;
import com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity;
import com.fenrario.invit.ui.activity.payment.InvitationPaymentDetailActivity_MembersInjector;
import com.fenrario.invit.ui.activity.payment.PaymentActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodActivity_MembersInjector;
import com.fenrario.invit.ui.activity.payment.PaymentMethodListActivity;
import com.fenrario.invit.ui.activity.payment.PaymentMethodListActivity_MembersInjector;
import com.fenrario.invit.ui.activity.payment.PaymentPendingActivity;
import com.fenrario.invit.ui.activity.payment.PaymentPendingActivity_MembersInjector;
import com.fenrario.invit.ui.activity.payment.PaymentTransferActivity;
import com.fenrario.invit.ui.activity.payment.PaymentTransferActivity_MembersInjector;
import com.fenrario.invit.ui.activity.profile.ProfileAboutActivity;
import com.fenrario.invit.ui.activity.profile.ProfileAboutActivity_MembersInjector;
import com.fenrario.invit.ui.activity.profile.ProfileEditActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditActivity_MembersInjector;
import com.fenrario.invit.ui.activity.profile.ProfileEditFieldActivity;
import com.fenrario.invit.ui.activity.profile.ProfileEditFieldActivity_MembersInjector;
import com.fenrario.invit.ui.activity.profile.ProfilePictureDetailActivity;
import com.fenrario.invit.ui.activity.profile.ProfilePictureDetailActivity_MembersInjector;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportArrivedActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedActivity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageActivity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageShowActivity;
import com.fenrario.invit.ui.activity.report.ReportArrivedImageShowActivity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportArrivedV2Activity;
import com.fenrario.invit.ui.activity.report.ReportArrivedV2Activity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity;
import com.fenrario.invit.ui.activity.report.ReportDetailActivity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportInviteActivity;
import com.fenrario.invit.ui.activity.report.ReportInviteActivity_MembersInjector;
import com.fenrario.invit.ui.activity.report.ReportInvitePicListActivity;
import com.fenrario.invit.ui.activity.report.ReportInvitePicListActivity_MembersInjector;
import com.fenrario.invit.ui.fragment.CalendarFragment;
import com.fenrario.invit.ui.fragment.CalendarFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.CircleListFragment;
import com.fenrario.invit.ui.fragment.CircleListFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.FollowerListFragment;
import com.fenrario.invit.ui.fragment.FollowerListFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.FollowingListFragment;
import com.fenrario.invit.ui.fragment.FollowingListFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.PeopleFragment;
import com.fenrario.invit.ui.fragment.PeopleFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.ReportFragment;
import com.fenrario.invit.ui.fragment.ReportFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.TimelineFragment;
import com.fenrario.invit.ui.fragment.TimelineFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.profile.ProfileBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileBioFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.profile.ProfileFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.profile.ProfileStatusFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileStatusFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitBioFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitBioFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitStatusFragment;
import com.fenrario.invit.ui.fragment.profile.ProfileVisitStatusFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.report.ReportArrivalComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportArrivalComingFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.report.ReportArrivalNotComingFragment;
import com.fenrario.invit.ui.fragment.report.ReportArrivalNotComingFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.report.ReportInvitePICFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePICFragment_MembersInjector;
import com.fenrario.invit.ui.fragment.report.ReportInvitePeopleFragment;
import com.fenrario.invit.ui.fragment.report.ReportInvitePeopleFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every collaborator lives in an instance field that initialize sets once, from the constructor.
 * No method reassigns these fields after construction. The constructor is private and takes a
 * Builder, so the only way to get an instance is builder().networkModule(...).build().
 */
public final class DaggerDeps implements Deps {
  /**
   * Root of the provider chain. It wraps the module's Retrofit factory so that the Retrofit value
   * is produced on the first get() and the same object is returned afterwards, for the life of
   * this component.
   */
  private Provider<Retrofit> provideCallProvider;

  /**
   * Created with provideCallProvider as its input, then wrapped in DoubleCheck. Whatever
   * NetworkService its factory returns on the first get() is cached and reused for this component.
   */
  private Provider<NetworkService> providesNetworkServiceProvider;

  /**
   * Every members injector in this class except the two no-op cases is built from this one
   * provider. Because it is memoized like the two providers before it, all screens injected
   * through one component draw the same Service value.
   */
  private Provider<Service> providesServiceProvider;

  /**
   * One injector field per injectable screen type follows. Each is created once in initialize and
   * reused on every inject call for its type, so injecting a new activity instance after a
   * configuration change does not rebuild the injector.
   */
  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ScannerActivity> scannerActivityMembersInjector;

  private MembersInjector<ArrivedImageActivity> arrivedImageActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private MembersInjector<InvitationDetailActivity> invitationDetailActivityMembersInjector;

  /**
   * The field keeps the "qR" spelling while the matching inject overload names its parameter
   * qrCodeActivity. Search by the QRCodeActivity type rather than by name when tracing this path.
   */
  private MembersInjector<QRCodeActivity> qRCodeActivityMembersInjector;

  private MembersInjector<InvitationCategoryActivity> invitationCategoryActivityMembersInjector;

  private MembersInjector<InvitationCreateActivity> invitationCreateActivityMembersInjector;

  private MembersInjector<InvitationCreateQuotaActivity>
      invitationCreateQuotaActivityMembersInjector;

  private MembersInjector<InvitationCreateInviteActivity>
      invitationCreateInviteActivityMembersInjector;

  private MembersInjector<ReportDetailActivity> reportDetailActivityMembersInjector;

  private MembersInjector<InvitationCardActivity> invitationCardActivityMembersInjector;

  private MembersInjector<CardActivity> cardActivityMembersInjector;

  /**
   * Holds the injector for InvitationPaymentDetailActivity. PaymentActivity, imported alongside
   * it, has no field here and is handled by a no-op in its inject overload.
   */
  private MembersInjector<InvitationPaymentDetailActivity>
      invitationPaymentDetailActivityMembersInjector;

  private MembersInjector<FollowerActivity> followerActivityMembersInjector;

  private MembersInjector<FollowingActivity> followingActivityMembersInjector;

  private MembersInjector<CircleActivity> circleActivityMembersInjector;

  private MembersInjector<CircleCreateActivity> circleCreateActivityMembersInjector;

  private MembersInjector<CircleDetailActivity> circleDetailActivityMembersInjector;

  private MembersInjector<CircleEditActivity> circleEditActivityMembersInjector;

  private MembersInjector<CircleAddMemberActivity> circleAddMemberActivityMembersInjector;

  private MembersInjector<InvitationGalleryActivity> invitationGalleryActivityMembersInjector;

  private MembersInjector<InvitationReminderActivity> invitationReminderActivityMembersInjector;

  private MembersInjector<ProfileEditActivity> profileEditActivityMembersInjector;

  private MembersInjector<ProfilePictureDetailActivity> profilePictureDetailActivityMembersInjector;

  private MembersInjector<ProfileEditFieldActivity> profileEditFieldActivityMembersInjector;

  private MembersInjector<InvitationRequestActivity> invitationRequestActivityMembersInjector;

  private MembersInjector<InvitationCommentActivity> invitationCommentActivityMembersInjector;

  private MembersInjector<NotificationActivity> notificationActivityMembersInjector;

  private MembersInjector<ProfileVisitActivity> profileVisitActivityMembersInjector;

  private MembersInjector<InvitationShareActivity> invitationShareActivityMembersInjector;

  private MembersInjector<InvitationRequestConfirmActivity>
      invitationRequestConfirmActivityMembersInjector;

  private MembersInjector<InvitationEditActivity> invitationEditActivityMembersInjector;

  private MembersInjector<InvitationRequestListActivity> invitationRequestListActivityMembersInjector;

  /**
   * The report screens each have their own injector. An injector is bound to one target class, so
   * injecting ReportArrivedImageActivity fills nothing on ReportArrivedImageShowActivity, and the
   * reverse also holds.
   */
  private MembersInjector<ReportArrivedImageActivity> reportArrivedImageActivityMembersInjector;

  private MembersInjector<ReportArrivedActivity> reportArrivedActivityMembersInjector;

  private MembersInjector<ReportArrivedImageShowActivity>
      reportArrivedImageShowActivityMembersInjector;

  private MembersInjector<ReportInviteActivity> reportInviteActivityMembersInjector;

  private MembersInjector<ReportInvitePicListActivity> reportInvitePicListActivityMembersInjector;

  private MembersInjector<PicInvitationListActivity> picInvitationListActivityMembersInjector;

  /**
   * Kept separate from reportArrivedActivityMembersInjector. The two types are distinct classes,
   * so each needs its own field and its own assignment in initialize.
   */
  private MembersInjector<ReportArrivedV2Activity> reportArrivedV2ActivityMembersInjector;

  private MembersInjector<ProfileAboutActivity> profileAboutActivityMembersInjector;

  private MembersInjector<VerificationActivity> verificationActivityMembersInjector;

  private MembersInjector<FollowingDirectActivity> followingDirectActivityMembersInjector;

  private MembersInjector<RequestingDirectActivity> requestingDirectActivityMembersInjector;

  private MembersInjector<PaymentPendingActivity> paymentPendingActivityMembersInjector;

  private MembersInjector<PaymentMethodActivity> paymentMethodActivityMembersInjector;

  private MembersInjector<PaymentMethodListActivity> paymentMethodListActivityMembersInjector;

  private MembersInjector<PaymentTransferActivity> paymentTransferActivityMembersInjector;

  /**
   * Fragment injectors start here. They are declared and wired exactly like the activity
   * injectors, from the same Service provider.
   */
  private MembersInjector<TimelineFragment> timelineFragmentMembersInjector;

  private MembersInjector<PeopleFragment> peopleFragmentMembersInjector;

  private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;

  private MembersInjector<ReportFragment> reportFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private MembersInjector<FollowerListFragment> followerListFragmentMembersInjector;

  private MembersInjector<FollowingListFragment> followingListFragmentMembersInjector;

  private MembersInjector<CircleListFragment> circleListFragmentMembersInjector;

  private MembersInjector<ProfileBioFragment> profileBioFragmentMembersInjector;

  private MembersInjector<ProfileStatusFragment> profileStatusFragmentMembersInjector;

  private MembersInjector<ProfileVisitBioFragment> profileVisitBioFragmentMembersInjector;

  private MembersInjector<ProfileVisitStatusFragment> profileVisitStatusFragmentMembersInjector;

  private MembersInjector<ReportInvitePeopleFragment> reportInvitePeopleFragmentMembersInjector;

  private MembersInjector<ReportInvitePICFragment> reportInvitePICFragmentMembersInjector;

  private MembersInjector<ReportArrivalComingFragment> reportArrivalComingFragmentMembersInjector;

  private MembersInjector<ReportArrivalNotComingFragment>
      reportArrivalNotComingFragmentMembersInjector;

  /**
   * Private so that construction always goes through Builder.build. build() has already verified
   * that networkModule is non-null before initialize reads it.
   */
  private DaggerDeps(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder, and nothing is shared between two builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring happens in dependency order: each provider is assigned before any line that passes it
   * as an argument. The factories receive the field's value at creation time, so a reordered line
   * would hand them null. This method only creates providers and injectors and asks none of them
   * for a value.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider turns the module's factory into a lazily initialised, thread-safe
    // single value for this component. The first get() calls the factory under a lock and stores
    // the result, and later calls return the stored object without calling the factory again.
    this.provideCallProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCallFactory.create(builder.networkModule));

    // Must follow the assignment of provideCallProvider. This line reads that field, and if the
    // two statements were swapped it would pass null into the NetworkService factory.
    this.providesNetworkServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesNetworkServiceFactory.create(
                builder.networkModule, provideCallProvider));

    // The same ordering rule applies: providesNetworkServiceProvider has to be assigned first. On
    // a first injection, get() here runs the Service factory once, and that factory was handed the
    // NetworkService provider, which in turn was handed the Retrofit provider. Each wrapper caches
    // its result, so a second injection receives the stored Service without running any factory.
    this.providesServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesServiceFactory.create(
                builder.networkModule, providesNetworkServiceProvider));

    // From here to the end of the method, every injector is created with the same
    // providesServiceProvider, so the injectors differ only in the target type they fill. No
    // injector is created for PaymentActivity or WebViewActivity; their inject overloads use
    // Dagger's no-op injector instead.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(providesServiceProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(providesServiceProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(providesServiceProvider);

    this.scannerActivityMembersInjector =
        ScannerActivity_MembersInjector.create(providesServiceProvider);

    this.arrivedImageActivityMembersInjector =
        ArrivedImageActivity_MembersInjector.create(providesServiceProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(providesServiceProvider);

    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(providesServiceProvider);

    this.invitationDetailActivityMembersInjector =
        InvitationDetailActivity_MembersInjector.create(providesServiceProvider);

    this.qRCodeActivityMembersInjector =
        QRCodeActivity_MembersInjector.create(providesServiceProvider);

    this.invitationCategoryActivityMembersInjector =
        InvitationCategoryActivity_MembersInjector.create(providesServiceProvider);

    this.invitationCreateActivityMembersInjector =
        InvitationCreateActivity_MembersInjector.create(providesServiceProvider);

    this.invitationCreateQuotaActivityMembersInjector =
        InvitationCreateQuotaActivity_MembersInjector.create(providesServiceProvider);

    this.invitationCreateInviteActivityMembersInjector =
        InvitationCreateInviteActivity_MembersInjector.create(providesServiceProvider);

    this.reportDetailActivityMembersInjector =
        ReportDetailActivity_MembersInjector.create(providesServiceProvider);

    this.invitationCardActivityMembersInjector =
        InvitationCardActivity_MembersInjector.create(providesServiceProvider);

    this.cardActivityMembersInjector =
        CardActivity_MembersInjector.create(providesServiceProvider);

    // Wired like the others from the Service provider. Unlike PaymentActivity, this payment-detail
    // screen does receive injected members.
    this.invitationPaymentDetailActivityMembersInjector =
        InvitationPaymentDetailActivity_MembersInjector.create(providesServiceProvider);

    this.followerActivityMembersInjector =
        FollowerActivity_MembersInjector.create(providesServiceProvider);

    this.followingActivityMembersInjector =
        FollowingActivity_MembersInjector.create(providesServiceProvider);

    this.circleActivityMembersInjector =
        CircleActivity_MembersInjector.create(providesServiceProvider);

    this.circleCreateActivityMembersInjector =
        CircleCreateActivity_MembersInjector.create(providesServiceProvider);

    this.circleDetailActivityMembersInjector =
        CircleDetailActivity_MembersInjector.create(providesServiceProvider);

    this.circleEditActivityMembersInjector =
        CircleEditActivity_MembersInjector.create(providesServiceProvider);

    this.circleAddMemberActivityMembersInjector =
        CircleAddMemberActivity_MembersInjector.create(providesServiceProvider);

    this.invitationGalleryActivityMembersInjector =
        InvitationGalleryActivity_MembersInjector.create(providesServiceProvider);

    this.invitationReminderActivityMembersInjector =
        InvitationReminderActivity_MembersInjector.create(providesServiceProvider);

    this.profileEditActivityMembersInjector =
        ProfileEditActivity_MembersInjector.create(providesServiceProvider);

    this.profilePictureDetailActivityMembersInjector =
        ProfilePictureDetailActivity_MembersInjector.create(providesServiceProvider);

    this.profileEditFieldActivityMembersInjector =
        ProfileEditFieldActivity_MembersInjector.create(providesServiceProvider);

    this.invitationRequestActivityMembersInjector =
        InvitationRequestActivity_MembersInjector.create(providesServiceProvider);

    this.invitationCommentActivityMembersInjector =
        InvitationCommentActivity_MembersInjector.create(providesServiceProvider);

    this.notificationActivityMembersInjector =
        NotificationActivity_MembersInjector.create(providesServiceProvider);

    this.profileVisitActivityMembersInjector =
        ProfileVisitActivity_MembersInjector.create(providesServiceProvider);

    this.invitationShareActivityMembersInjector =
        InvitationShareActivity_MembersInjector.create(providesServiceProvider);

    this.invitationRequestConfirmActivityMembersInjector =
        InvitationRequestConfirmActivity_MembersInjector.create(providesServiceProvider);

    this.invitationEditActivityMembersInjector =
        InvitationEditActivity_MembersInjector.create(providesServiceProvider);

    this.invitationRequestListActivityMembersInjector =
        InvitationRequestListActivity_MembersInjector.create(providesServiceProvider);

    // The report injectors below are created in the same order as their fields are declared. Order
    // among injectors does not matter, since none of them takes another injector as input; only
    // the providers above must come first.
    this.reportArrivedImageActivityMembersInjector =
        ReportArrivedImageActivity_MembersInjector.create(providesServiceProvider);

    this.reportArrivedActivityMembersInjector =
        ReportArrivedActivity_MembersInjector.create(providesServiceProvider);

    this.reportArrivedImageShowActivityMembersInjector =
        ReportArrivedImageShowActivity_MembersInjector.create(providesServiceProvider);

    this.reportInviteActivityMembersInjector =
        ReportInviteActivity_MembersInjector.create(providesServiceProvider);

    this.reportInvitePicListActivityMembersInjector =
        ReportInvitePicListActivity_MembersInjector.create(providesServiceProvider);

    this.picInvitationListActivityMembersInjector =
        PicInvitationListActivity_MembersInjector.create(providesServiceProvider);

    this.reportArrivedV2ActivityMembersInjector =
        ReportArrivedV2Activity_MembersInjector.create(providesServiceProvider);

    this.profileAboutActivityMembersInjector =
        ProfileAboutActivity_MembersInjector.create(providesServiceProvider);

    this.verificationActivityMembersInjector =
        VerificationActivity_MembersInjector.create(providesServiceProvider);

    this.followingDirectActivityMembersInjector =
        FollowingDirectActivity_MembersInjector.create(providesServiceProvider);

    this.requestingDirectActivityMembersInjector =
        RequestingDirectActivity_MembersInjector.create(providesServiceProvider);

    this.paymentPendingActivityMembersInjector =
        PaymentPendingActivity_MembersInjector.create(providesServiceProvider);

    this.paymentMethodActivityMembersInjector =
        PaymentMethodActivity_MembersInjector.create(providesServiceProvider);

    this.paymentMethodListActivityMembersInjector =
        PaymentMethodListActivity_MembersInjector.create(providesServiceProvider);

    this.paymentTransferActivityMembersInjector =
        PaymentTransferActivity_MembersInjector.create(providesServiceProvider);

    // Fragments get the same memoized Service provider as activities. A fragment and its host
    // activity injected from one component therefore receive the same Service value, whichever of
    // them is injected first.
    this.timelineFragmentMembersInjector =
        TimelineFragment_MembersInjector.create(providesServiceProvider);

    this.peopleFragmentMembersInjector =
        PeopleFragment_MembersInjector.create(providesServiceProvider);

    this.calendarFragmentMembersInjector =
        CalendarFragment_MembersInjector.create(providesServiceProvider);

    this.reportFragmentMembersInjector =
        ReportFragment_MembersInjector.create(providesServiceProvider);

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(providesServiceProvider);

    this.followerListFragmentMembersInjector =
        FollowerListFragment_MembersInjector.create(providesServiceProvider);

    this.followingListFragmentMembersInjector =
        FollowingListFragment_MembersInjector.create(providesServiceProvider);

    this.circleListFragmentMembersInjector =
        CircleListFragment_MembersInjector.create(providesServiceProvider);

    this.profileBioFragmentMembersInjector =
        ProfileBioFragment_MembersInjector.create(providesServiceProvider);

    this.profileStatusFragmentMembersInjector =
        ProfileStatusFragment_MembersInjector.create(providesServiceProvider);

    this.profileVisitBioFragmentMembersInjector =
        ProfileVisitBioFragment_MembersInjector.create(providesServiceProvider);

    this.profileVisitStatusFragmentMembersInjector =
        ProfileVisitStatusFragment_MembersInjector.create(providesServiceProvider);

    this.reportInvitePeopleFragmentMembersInjector =
        ReportInvitePeopleFragment_MembersInjector.create(providesServiceProvider);

    this.reportInvitePICFragmentMembersInjector =
        ReportInvitePICFragment_MembersInjector.create(providesServiceProvider);

    this.reportArrivalComingFragmentMembersInjector =
        ReportArrivalComingFragment_MembersInjector.create(providesServiceProvider);

    // Last assignment in the method. Every injector field declared above is set somewhere in this
    // method; an unassigned one would make its inject overload call injectMembers on null and
    // throw NullPointerException.
    this.reportArrivalNotComingFragmentMembersInjector =
        ReportArrivalNotComingFragment_MembersInjector.create(providesServiceProvider);
  }

  /**
   * Java picks the inject overload from the argument's static type at compile time, and the body
   * forwards to the injector stored for that type. A subclass instance passed under a superclass's
   * declared type is therefore injected only with that superclass's members.
   */
  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Uses the same Service provider as every other screen. If MainActivity is injected before its
    // fragments, they receive the Service value MainActivity already caused to be created rather
    // than a new one.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ScannerActivity scannerActivity) {
    scannerActivityMembersInjector.injectMembers(scannerActivity);
  }

  @Override
  public void inject(ArrivedImageActivity arrivedImageActivity) {
    arrivedImageActivityMembersInjector.injectMembers(arrivedImageActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(InvitationDetailActivity invitationDetailActivity) {
    invitationDetailActivityMembersInjector.injectMembers(invitationDetailActivity);
  }

  @Override
  public void inject(QRCodeActivity qrCodeActivity) {
    // Forwards to the injector stored in the field with the "qR" spelling; the parameter and field
    // names differ only in letter case.
    qRCodeActivityMembersInjector.injectMembers(qrCodeActivity);
  }

  @Override
  public void inject(InvitationCategoryActivity invitationCategoryActivity) {
    invitationCategoryActivityMembersInjector.injectMembers(invitationCategoryActivity);
  }

  @Override
  public void inject(InvitationCreateActivity invitationCreateActivity) {
    invitationCreateActivityMembersInjector.injectMembers(invitationCreateActivity);
  }

  @Override
  public void inject(InvitationCreateQuotaActivity invitationCreateQuotaActivity) {
    invitationCreateQuotaActivityMembersInjector.injectMembers(invitationCreateQuotaActivity);
  }

  @Override
  public void inject(InvitationCreateInviteActivity invitationCreateInviteActivity) {
    invitationCreateInviteActivityMembersInjector.injectMembers(invitationCreateInviteActivity);
  }

  @Override
  public void inject(ReportDetailActivity reportDetailActivity) {
    reportDetailActivityMembersInjector.injectMembers(reportDetailActivity);
  }

  /**
   * Uses Dagger's no-op injector instead of a stored field. injectMembers changes nothing on
   * paymentActivity, so this call leaves it without any Service from this component.
   */
  @Override
  public void inject(PaymentActivity paymentActivity) {
    MembersInjectors.<PaymentActivity>noOp().injectMembers(paymentActivity);
  }

  /**
   * Unlike PaymentActivity just above, the card screens are injected through real injectors built
   * from the Service provider.
   */
  @Override
  public void inject(InvitationCardActivity invitationCardActivity) {
    invitationCardActivityMembersInjector.injectMembers(invitationCardActivity);
  }

  @Override
  public void inject(CardActivity cardActivity) {
    cardActivityMembersInjector.injectMembers(cardActivity);
  }

  @Override
  public void inject(InvitationPaymentDetailActivity invitationPaymentDetailActivity) {
    // Receives the shared Service even though the plain PaymentActivity overload above receives
    // nothing.
    invitationPaymentDetailActivityMembersInjector.injectMembers(invitationPaymentDetailActivity);
  }

  @Override
  public void inject(FollowerActivity followerActivity) {
    followerActivityMembersInjector.injectMembers(followerActivity);
  }

  @Override
  public void inject(FollowingActivity followingActivity) {
    followingActivityMembersInjector.injectMembers(followingActivity);
  }

  @Override
  public void inject(CircleActivity circleActivity) {
    circleActivityMembersInjector.injectMembers(circleActivity);
  }

  @Override
  public void inject(CircleCreateActivity circleCreateActivity) {
    circleCreateActivityMembersInjector.injectMembers(circleCreateActivity);
  }

  @Override
  public void inject(CircleDetailActivity circleDetailActivity) {
    circleDetailActivityMembersInjector.injectMembers(circleDetailActivity);
  }

  @Override
  public void inject(CircleEditActivity circleEditActivity) {
    circleEditActivityMembersInjector.injectMembers(circleEditActivity);
  }

  @Override
  public void inject(CircleAddMemberActivity circleAddMemberActivity) {
    // The circle screens each forward to their own injector. Injecting one, such as
    // CircleAddMemberActivity, does not touch the members of CircleDetailActivity or any other
    // circle screen.
    circleAddMemberActivityMembersInjector.injectMembers(circleAddMemberActivity);
  }

  @Override
  public void inject(InvitationGalleryActivity invitationGalleryActivity) {
    invitationGalleryActivityMembersInjector.injectMembers(invitationGalleryActivity);
  }

  @Override
  public void inject(InvitationReminderActivity invitationReminderActivity) {
    invitationReminderActivityMembersInjector.injectMembers(invitationReminderActivity);
  }

  @Override
  public void inject(ProfileEditActivity profileEditActivity) {
    profileEditActivityMembersInjector.injectMembers(profileEditActivity);
  }

  @Override
  public void inject(ProfilePictureDetailActivity profilePictureDetailActivity) {
    profilePictureDetailActivityMembersInjector.injectMembers(profilePictureDetailActivity);
  }

  @Override
  public void inject(ProfileEditFieldActivity profileEditFieldActivity) {
    profileEditFieldActivityMembersInjector.injectMembers(profileEditFieldActivity);
  }

  @Override
  public void inject(InvitationRequestActivity invitationRequestActivity) {
    invitationRequestActivityMembersInjector.injectMembers(invitationRequestActivity);
  }

  @Override
  public void inject(InvitationCommentActivity invitationCommentActivity) {
    invitationCommentActivityMembersInjector.injectMembers(invitationCommentActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    notificationActivityMembersInjector.injectMembers(notificationActivity);
  }

  @Override
  public void inject(ProfileVisitActivity profileVisitActivity) {
    profileVisitActivityMembersInjector.injectMembers(profileVisitActivity);
  }

  @Override
  public void inject(InvitationShareActivity invitationShareActivity) {
    invitationShareActivityMembersInjector.injectMembers(invitationShareActivity);
  }

  @Override
  public void inject(InvitationRequestConfirmActivity invitationRequestConfirmActivity) {
    // Forwards like the other invitation request screens. The cached Service is shared between
    // this and InvitationRequestActivity when both are injected from one component.
    invitationRequestConfirmActivityMembersInjector.injectMembers(invitationRequestConfirmActivity);
  }

  @Override
  public void inject(InvitationEditActivity invitationEditActivity) {
    invitationEditActivityMembersInjector.injectMembers(invitationEditActivity);
  }

  @Override
  public void inject(InvitationRequestListActivity invitationRequestListActivity) {
    invitationRequestListActivityMembersInjector.injectMembers(invitationRequestListActivity);
  }

  @Override
  public void inject(ReportArrivedImageActivity reportArrivedImageActivity) {
    reportArrivedImageActivityMembersInjector.injectMembers(reportArrivedImageActivity);
  }

  @Override
  public void inject(ReportArrivedActivity reportArrivedActivity) {
    reportArrivedActivityMembersInjector.injectMembers(reportArrivedActivity);
  }

  @Override
  public void inject(ReportArrivedImageShowActivity reportArrivedImageShowActivity) {
    reportArrivedImageShowActivityMembersInjector.injectMembers(reportArrivedImageShowActivity);
  }

  @Override
  public void inject(ReportInviteActivity reportInviteActivity) {
    reportInviteActivityMembersInjector.injectMembers(reportInviteActivity);
  }

  @Override
  public void inject(ReportInvitePicListActivity reportInvitePicListActivity) {
    reportInvitePicListActivityMembersInjector.injectMembers(reportInvitePicListActivity);
  }

  @Override
  public void inject(PicInvitationListActivity picInvitationListActivity) {
    picInvitationListActivityMembersInjector.injectMembers(picInvitationListActivity);
  }

  @Override
  public void inject(ReportArrivedV2Activity reportArrivedV2Activity) {
    // Has an injector of its own, separate from the one used for ReportArrivedActivity, so each of
    // the two arrival report screens must be injected through its own overload.
    reportArrivedV2ActivityMembersInjector.injectMembers(reportArrivedV2Activity);
  }

  @Override
  public void inject(ProfileAboutActivity profileAboutActivity) {
    profileAboutActivityMembersInjector.injectMembers(profileAboutActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    // Handled the same way as PaymentActivity: the no-op injector returns without altering
    // webViewActivity, which therefore gets nothing from this component.
    MembersInjectors.<WebViewActivity>noOp().injectMembers(webViewActivity);
  }

  @Override
  public void inject(VerificationActivity verificationActivity) {
    verificationActivityMembersInjector.injectMembers(verificationActivity);
  }

  @Override
  public void inject(FollowingDirectActivity followingDirectActivity) {
    followingDirectActivityMembersInjector.injectMembers(followingDirectActivity);
  }

  @Override
  public void inject(RequestingDirectActivity requestingDirectActivity) {
    requestingDirectActivityMembersInjector.injectMembers(requestingDirectActivity);
  }

  @Override
  public void inject(PaymentPendingActivity paymentPendingActivity) {
    // The payment flow screens from here to PaymentTransferActivity all use real injectors, in
    // contrast to PaymentActivity.
    paymentPendingActivityMembersInjector.injectMembers(paymentPendingActivity);
  }

  @Override
  public void inject(PaymentMethodActivity paymentMethodActivity) {
    paymentMethodActivityMembersInjector.injectMembers(paymentMethodActivity);
  }

  @Override
  public void inject(PaymentMethodListActivity paymentMethodListActivity) {
    paymentMethodListActivityMembersInjector.injectMembers(paymentMethodListActivity);
  }

  @Override
  public void inject(PaymentTransferActivity paymentTransferActivity) {
    paymentTransferActivityMembersInjector.injectMembers(paymentTransferActivity);
  }

  @Override
  public void inject(TimelineFragment timelineFragment) {
    // Fragment overloads follow. They forward the same way as the activity overloads and may be
    // called at any point after build(); the Service they receive does not depend on any activity
    // having been injected first.
    timelineFragmentMembersInjector.injectMembers(timelineFragment);
  }

  @Override
  public void inject(PeopleFragment peopleFragment) {
    peopleFragmentMembersInjector.injectMembers(peopleFragment);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    calendarFragmentMembersInjector.injectMembers(calendarFragment);
  }

  @Override
  public void inject(ReportFragment reportFragment) {
    reportFragmentMembersInjector.injectMembers(reportFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(FollowerListFragment followerListFragment) {
    followerListFragmentMembersInjector.injectMembers(followerListFragment);
  }

  @Override
  public void inject(FollowingListFragment followingListFragment) {
    followingListFragmentMembersInjector.injectMembers(followingListFragment);
  }

  @Override
  public void inject(CircleListFragment circleListFragment) {
    circleListFragmentMembersInjector.injectMembers(circleListFragment);
  }

  @Override
  public void inject(ProfileBioFragment profileBioFragment) {
    profileBioFragmentMembersInjector.injectMembers(profileBioFragment);
  }

  @Override
  public void inject(ProfileStatusFragment profileStatusFragment) {
    profileStatusFragmentMembersInjector.injectMembers(profileStatusFragment);
  }

  @Override
  public void inject(ProfileVisitBioFragment profileVisitBioFragment) {
    profileVisitBioFragmentMembersInjector.injectMembers(profileVisitBioFragment);
  }

  @Override
  public void inject(ProfileVisitStatusFragment profileVisitStatusFragment) {
    // The visit profile fragments have injectors separate from ProfileBioFragment and
    // ProfileStatusFragment, so each type must be injected through its own overload to get the
    // Service.
    profileVisitStatusFragmentMembersInjector.injectMembers(profileVisitStatusFragment);
  }

  @Override
  public void inject(ReportInvitePeopleFragment reportInvitePeopleFragment) {
    reportInvitePeopleFragmentMembersInjector.injectMembers(reportInvitePeopleFragment);
  }

  @Override
  public void inject(ReportInvitePICFragment reportInvitePICFragment) {
    reportInvitePICFragmentMembersInjector.injectMembers(reportInvitePICFragment);
  }

  @Override
  public void inject(ReportArrivalComingFragment reportArrivalComingFragment) {
    reportArrivalComingFragmentMembersInjector.injectMembers(reportArrivalComingFragment);
  }

  @Override
  public void inject(ReportArrivalNotComingFragment reportArrivalNotComingFragment) {
    // Last overload. Every inject method above forwards either to an injector field set in
    // initialize or to the shared no-op.
    reportArrivalNotComingFragmentMembersInjector.injectMembers(reportArrivalNotComingFragment);
  }

  /**
   * Collects the one required module before the component is created. build() does not reset it,
   * so calling build() twice on the same Builder yields two independent components, each with its
   * own cached Retrofit, NetworkService and Service.
   */
  public static final class Builder {
    /**
     * Stays null until networkModule(...) is called; build() refuses to proceed in that state.
     */
    private NetworkModule networkModule;

    /**
     * Private so that instances come only from DaggerDeps.builder().
     */
    private Builder() {}

    /**
     * Returns the Deps interface rather than DaggerDeps, so callers reach the component only
     * through the inject overloads.
     */
    public Deps build() {
      // Catches the case where networkModule(...) was never called. For example, builder().build()
      // throws IllegalStateException with the NetworkModule canonical name followed by " must be
      // set", and no component is created.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeps(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected here rather than at build() time. A second call replaces the stored module, so
      // the last one wins.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      // Returning the same Builder lets the setter and build() be chained in one expression.
      return this;
    }
  }
}
