/*
 * Wraps each NetworkService call in one RxJava 1 pipeline and reports the outcome through a
 * GetCallback. Every public method hands its arguments unchanged to one NetworkService method and
 * subscribes on the io scheduler. It observes on the Android main thread, so each emitted response
 * goes to onSuccess and any Throwable goes to onError wrapped in a new NetworkError. The only
 * shared state is the NetworkService given to the constructor, and no method here depends on an
 * earlier call, since tokens and ids are always passed in. Each method returns its Subscription;
 * unsubscribing it stops delivery to the callback.
 */
package com.fenrario.invit.networking;

import android.util.Log;

import com.fenrario.invit.pattern.model.ArrivedImageModel;
import com.fenrario.invit.pattern.model.CalendarInvitationResponse;
import com.fenrario.invit.pattern.model.CalendarResponse;
import com.fenrario.invit.pattern.model.CardResponse;
import com.fenrario.invit.pattern.model.CircleAddMemberModel;
import com.fenrario.invit.pattern.model.CircleCreateModel;
import com.fenrario.invit.pattern.model.CircleEditModel;
import com.fenrario.invit.pattern.model.CircleInviteResponse;
import com.fenrario.invit.pattern.model.CircleLeftModel;
import com.fenrario.invit.pattern.model.CircleMemberKickModel;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.model.CirclePeopleResponse;
import com.fenrario.invit.pattern.model.CircleResponse;
import com.fenrario.invit.pattern.model.CommentPostModel;
import com.fenrario.invit.pattern.model.CommentResponse;
import com.fenrario.invit.pattern.model.ConfirmationModel;
import com.fenrario.invit.pattern.model.FCMTokenUpdateModel;
import com.fenrario.invit.pattern.model.FollowerInviteResponse;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.FollowingResponse;
import com.fenrario.invit.pattern.model.ForgotPasswordModel;
import com.fenrario.invit.pattern.model.GalleryAddModel;
import com.fenrario.invit.pattern.model.GalleryResponse;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationCategoryModel;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.model.InvitationCreateModel;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.model.InvitationDetailShareModel;
import com.fenrario.invit.pattern.model.InvitationEditDataModel;
import com.fenrario.invit.pattern.model.InvitationEditResponseModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.InvitationRequestDetailModel;
import com.fenrario.invit.pattern.model.InvitationRequestListResponse;
import com.fenrario.invit.pattern.model.InvitationRequestModel;
import com.fenrario.invit.pattern.model.InvitationRequestResponseModel;
import com.fenrario.invit.pattern.model.InvitationResponse;
import com.fenrario.invit.pattern.model.InvitationRsvpResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.model.InviteListResponse;
import com.fenrario.invit.pattern.model.InviteRemoveModel;
import com.fenrario.invit.pattern.model.LoginModel;
import com.fenrario.invit.pattern.model.MethodBankTransferModel;
import com.fenrario.invit.pattern.model.NotificationReadModel;
import com.fenrario.invit.pattern.model.NotificationResponse;
import com.fenrario.invit.pattern.model.PaymentMethodModel;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;
import com.fenrario.invit.pattern.model.PendingPaymentDetailModel;
import com.fenrario.invit.pattern.model.PeopleResponse;
import com.fenrario.invit.pattern.model.PicInvitationListResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.model.ProfileVisitModel;
import com.fenrario.invit.pattern.model.RegisterModel;
import com.fenrario.invit.pattern.model.ReminderModel;
import com.fenrario.invit.pattern.model.ReportArrivedImageResponse;
import com.fenrario.invit.pattern.model.ReportArrivedImageShowModel;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;
import com.fenrario.invit.pattern.model.ResponseDefaultModel;
import com.fenrario.invit.pattern.model.ScanModel;
import com.fenrario.invit.pattern.model.TimelineModel;
import com.fenrario.invit.pattern.model.TokenModel;
import com.fenrario.invit.pattern.model.VerificationCheckModel;
import com.fenrario.invit.pattern.model.VerificationModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each method builds a fresh anonymous Subscriber for its own call, so two calls made through the
 * same instance share nothing but the networkService reference and the TAG constant.
 */
public class Service {
    /**
     * Set once by the constructor and never reassigned. Every method calls exactly one of its
     * methods and chains on the Observable it returns. If it is null, each method throws
     * NullPointerException on the calling thread before any subscription exists, and neither
     * callback runs.
     */
    private final NetworkService networkService;
    /**
     * Used by the two Log.d calls in scannQR and by the log call in invitationEdit; no other
     * method logs.
     */
    private static final String TAG = Service.class.getSimpleName();

    /**
     * Result contract shared by every method here. A caller that uses the raw type receives the
     * parsed response as Object and casts it to the type named in the Subscriber of the method it
     * called; one that names T receives it as T. A wrong type fails with ClassCastException in the
     * caller, not here.
     */
    public interface GetCallback<T> {
        /**
         * Runs on the Android main thread, because every chain observes on
         * AndroidSchedulers.mainThread(), so UI code may run here directly. It fires once per item
         * the Observable emits, and not at all if the stream completes without emitting.
         */
        void onSuccess(T object);
        /**
         * Also runs on the main thread. Once it has run, that call's subscription has ended, so
         * onSuccess will not follow for the same call.
         */
        void onError(NetworkError networkError);
    }

    /**
     * The NetworkService is stored as given, without a null check, and every method of this class
     * goes through it.
     */
    public Service(NetworkService networkService) {
        this.networkService = networkService;
    }

    /**
     * Takes no auth token, unlike most calls here. email, password, fcmToken and device go to
     * NetworkService.postLogin in that order, and the LoginModel it emits is what reaches
     * onSuccess.
     */
    public Subscription postLogin(String email, String password, String fcmToken, String device, GetCallback getCallback) {
        // The chain order matters. subscribeOn(Schedulers.io()) makes the subscription to the
        // NetworkService Observable happen on an io thread rather than the caller's.
        // observeOn(AndroidSchedulers.mainThread()) moves onNext and onError back to the main
        // thread. onErrorResumeNext(Observable::error) swaps a failed stream for one that fails
        // with the same Throwable, so the error reaches onError unchanged. Every other method
        // repeats this chain.
        return networkService.postLogin(email, password, fcmToken, device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Observable::error)
            .subscribe(new Subscriber<LoginModel>() {
              // Left empty because the result arrives in onNext. A stream that completes without
              // emitting therefore reaches neither callback, and the caller gets no signal.
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                  // Every failure of this chain ends here, and the caller sees it only as a
                  // NetworkError built from e. RxJava's subscribe wraps this Subscriber so that an
                  // exception thrown from getCallback.onSuccess, for instance a failed cast, is
                  // also routed here and reported as a NetworkError.
                  getCallback.onError(new NetworkError(e));
              }

              @Override
              public void onNext(LoginModel response) {
                  // Runs on the main thread with the LoginModel exactly as NetworkService emitted
                  // it. No field is read, checked or stored here.
                  getCallback.onSuccess(response);
              }
            });
    }

    /**
     * Sends only the current token and delivers the TokenModel from NetworkService.refreshToken.
     * Nothing in this class keeps the result, so the caller must store any new token itself before
     * passing it to later calls.
     */
    public Subscription refreshToken(String token, GetCallback getCallback) {
        return networkService.refreshToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TokenModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh is reported like any other call, as a NetworkError on
                        // the main thread. No retry or fallback happens here.
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(TokenModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The name keeps the double n while the NetworkService method is scanQr, and callers use this
     * spelling. qrCode and invitationId are forwarded unchanged. On success it delivers a
     * ScanModel.
     */
    public Subscription scannQR(String token, String qrCode, int invitationId, GetCallback getCallback) {
        // Arguments go on in declared order: token, then the qrCode string, then the invitation
        // id. Logging in this method uses fixed strings only, so neither the QR code nor the
        // response is written to the log.
        return networkService.scanQr(token, qrCode, invitationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ScanModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the fixed message is logged. e itself reaches the caller only
                        // inside the NetworkError built on the next line.
                        Log.d(TAG, "onError: ");
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ScanModel response) {
                        // Logged before delivery, so this line appears even if the callback then
                        // throws.
                        Log.d(TAG, "onNext: ");
                        getCallback.onSuccess(response);
                    }
                });

    }

    /**
     * Multipart upload. type, qrCode and imageBase are RequestBody parts, and image is the file
     * part, all built by the caller. id goes as a plain int. On success it delivers an
     * ArrivedImageModel.
     */
    public Subscription arrivedImage(String token, RequestBody type, RequestBody qrCode, MultipartBody.Part image, RequestBody imageBase, int id, GetCallback getCallback) {
        // Arguments go in the same order as the parameters, and id travels last as a plain int
        // after the two RequestBody parts and the file part. If the returned Subscription is
        // unsubscribed before the response arrives, the ArrivedImageModel is never delivered.
        return networkService.postArrivedImage(token, type, qrCode, image, imageBase, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ArrivedImageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ArrivedImageModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * All seven fields pass through unchanged in this order, and NetworkService.postRegister must
     * take them in the same order. gender comes last here. On success it delivers a RegisterModel.
     */
    public Subscription postRegister(String name, String username, String email, String password, String phone, String address, String gender, GetCallback getCallback) {
        // Like postLogin and postForgot, this takes no token. No field is trimmed or validated
        // here, so an empty or malformed value reaches the server exactly as the caller passed it.
        return networkService.postRegister(name, username, email, password, phone, address, gender)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Observable::error)
            .subscribe(new Subscriber<RegisterModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    getCallback.onError(new NetworkError(e));
                }

                @Override
                public void onNext(RegisterModel response) {
                    getCallback.onSuccess(response);
                }
            });
    }

    /**
     * Takes no token, like postLogin and postRegister. The email is forwarded as given, and the
     * ForgotPasswordModel reaches onSuccess on the main thread.
     */
    public Subscription postForgot(String email, GetCallback getCallback) {
        return networkService.postForgot(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ForgotPasswordModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * page is sent as given, so the caller keeps track of paging. perPage is an int here, as in
     * getProfileVisitTimeline. On success it delivers a TimelineModel.
     */
    public Subscription getTimeline(String token, int page, int perPage, String orderBy, String sort, String search, GetCallback getCallback) {
        // The argument order differs from most list calls. Here orderBy and sort come before
        // search, while getFollower, getCircle and similar methods put search first. All three are
        // Strings, so mixing the orders still compiles but sends each value under the wrong name.
        return networkService.getTimeline(token, page, perPage, orderBy, sort, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TimelineModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(TimelineModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * id is forwarded unchanged as the only id of the request. On success it delivers an
     * InvitationDetailModel.
     */
    public Subscription getInvitationDetail(String token, int id, GetCallback getCallback) {
        // If the returned Subscription is unsubscribed before the detail arrives, neither callback
        // runs, so the caller must not wait for one.
        return networkService.getInvitationDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationDetailModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes only the invitation id, while confirmMaybe and confirmNo add a time or reason string.
     * All three deliver a ConfirmationModel, so one handler can serve them.
     */
    public Subscription confirmYes(String token, int id, GetCallback getCallback) {
        return networkService.confirmYes(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ConfirmationModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ConfirmationModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * schedulerTime is forwarded as given and is not checked here. On success it delivers a
     * ConfirmationModel.
     */
    public Subscription confirmMaybe(String token, int invitationId, String schedulerTime, GetCallback getCallback) {
        // invitationId is the second argument, after the token, in the same position as the id in
        // confirmYes.
        return networkService.confirmMaybe(token, invitationId, schedulerTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ConfirmationModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ConfirmationModel response) {
                        // The ConfirmationModel type is the same as in confirmYes and confirmNo,
                        // so the type alone does not tell the caller which of the three answered.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same shape as confirmMaybe, and reason is not checked here either. On success it delivers a
     * ConfirmationModel.
     */
    public Subscription confirmNo(String token, int invitationId, String reason, GetCallback getCallback) {
        // reason takes the slot that schedulerTime takes in confirmMaybe. Both are Strings, so
        // calling the wrong one of the two compiles without complaint.
        return networkService.confirmNo(token, invitationId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ConfirmationModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed decline is reported only as a NetworkError. The invitation's
                        // state on the server is not read back here.
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ConfirmationModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * One of only two calls here, with getPaymentMethod, whose result is a bare ArrayList rather
     * than a response model. With a raw callback the caller receives it as Object and must make an
     * unchecked cast to ArrayList<InvitationCategoryModel>.
     */
    public Subscription getInvitationCategory(String token, GetCallback getCallback) {
        return networkService.getInvitationCategory(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ArrayList<InvitationCategoryModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ArrayList<InvitationCategoryModel> response) {
                        // The list is passed on as emitted. An empty list still counts as success
                        // and reaches onSuccess, not onError.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * data is a model object, while image and background are multipart parts built by the caller.
     * On success it delivers an InvitationCreateModel.
     */
    public Subscription createInvitation(String token, InvitationCreateDataModel data, MultipartBody.Part image, MultipartBody.Part background, GetCallback getCallback) {
        // image comes before background, and both are MultipartBody.Part, so swapping them
        // compiles but sends each file in the other's place. data is passed as the model object,
        // with no conversion here.
        return networkService.createInvitation(token, data, image, background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationCreateModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Paged list. page, perPage, search, orderBy and sort are forwarded unchanged. On success it
     * delivers a FollowerResponse.
     */
    public Subscription getFollower(String token, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // page is forwarded as given, so the caller tracks which page it asked for and whether
        // more remain.
        return networkService.getFollower(token, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<FollowerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(FollowerResponse response) {
                        // Each page arrives as its own FollowerResponse. Nothing here merges it
                        // with earlier pages, so appending to a list already shown is the caller's
                        // job.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same parameters as getFollower plus the invitation id, which comes first. On success it
     * delivers a FollowerInviteResponse.
     */
    public Subscription getFollowerInvite(String token, int id, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // Seven arguments are forwarded in the declared order. id and page are adjacent ints, so
        // swapping them compiles but asks for the wrong invitation or page.
        return networkService.getFollowerInvite(token, id, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<FollowerInviteResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(FollowerInviteResponse response) {
                        // The FollowerInviteResponse is a different type from getFollower's
                        // FollowerResponse, so a handler written for one cannot cast the other.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same argument order as getFollower, with search before orderBy and sort. Only the
     * NetworkService method and the FollowingResponse type differ.
     */
    public Subscription getFollowing(String token, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        return networkService.getFollowing(token, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<FollowingResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(FollowingResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The circle id comes before page. On success it delivers a CirclePeopleResponse.
     */
    public Subscription getCirclePeople(String token, int id, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // The circle id, page and perPage are three adjacent ints, so a wrong order still
        // compiles.
        return networkService.getCirclePeople(token, id, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CirclePeopleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CirclePeopleResponse response) {
                        // Delivers one page of CirclePeopleResponse. Unlike getCircleMember, it
                        // takes no embed value and only a single circle id.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Lists circles with the same paging and filter arguments as getFollower. It takes no circle
     * id, unlike getCirclePeople and getCircleInvite.
     */
    public Subscription getCircle(String token, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        return networkService.getCircle(token, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The invitation id comes before page. On success it delivers a CircleInviteResponse.
     */
    public Subscription getCircleInvite(String token, int id, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // Same shape as getCirclePeople, with the id first, but the CircleInviteResponse result is
        // a different type.
        return networkService.getCircleInvite(token, id, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleInviteResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleInviteResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The circleId list is passed on as is, before page and embed. On success it delivers a
     * CircleMemberResponse.
     */
    public Subscription getCircleMember(String token, ArrayList<Integer> circleId, int page, int embed, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // Note the order page, embed, perPage. embed sits between the two paging ints, so passing
        // perPage in its place compiles without warning. The circleId list is the only place here
        // where several circles are queried at once.
        return networkService.getCircleMember(token, circleId, page, embed, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleMemberResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleMemberResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes only the circle id, and the CircleLeftModel goes to onSuccess. Nothing here removes
     * the circle from any list the caller already holds.
     */
    public Subscription circleLeft(String token, int circleId, GetCallback getCallback) {
        return networkService.circleLeft(token, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleLeftModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleLeftModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * category comes before page. On success it delivers a CardResponse.
     */
    public Subscription getCard(String token, int category, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // category, page and perPage are adjacent ints, so their order must match the parameter
        // list exactly.
        return networkService.getCard(token, category, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CardResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CardResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * sort is a String and interact a boolean, both forwarded unchanged. On success it delivers a
     * PeopleResponse.
     */
    public Subscription getPeople(String token, int page, int perPage, String search, String orderBy, String sort, boolean interact, GetCallback getCallback) {
        // interact is the last value sent, after the three filter Strings. It is the only boolean
        // argument in this class.
        return networkService.getPeople(token, page, perPage, search, orderBy, sort, interact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PeopleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PeopleResponse response) {
                        // Delivers one page as a PeopleResponse. Paging state lives with the
                        // caller, as in the other list calls.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * followingId is the only argument besides the token. On success it delivers a
     * PostFollowResponse.
     */
    public Subscription follow(String token, int followingId, GetCallback getCallback) {
        // One user per call. Calling it twice for the same followingId sends two requests, and
        // nothing here stops the second.
        return networkService.follow(token, followingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PostFollowResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PostFollowResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Mirrors follow with the same followingId argument, but the result is a PostUnFollowResponse.
     * A shared handler therefore has to cast to two different types.
     */
    public Subscription unFollow(String token, int followingId, GetCallback getCallback) {
        return networkService.unFollow(token, followingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PostUnFollowResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PostUnFollowResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * image and name are forwarded without checks. On success it delivers a CircleCreateModel.
     */
    public Subscription circleCreate(String token, String image, String name, GetCallback getCallback) {
        // image and name are both Strings, with image first. Swapping them compiles, and an empty
        // name is not caught here.
        return networkService.circleCreate(token, image, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleCreateModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The circle id comes before image and name. On success it delivers a CircleEditModel.
     */
    public Subscription circleEdit(String token, int id, String image, String name, GetCallback getCallback) {
        // Takes the same image and name as circleCreate, with the circle id in front. The result
        // is a CircleEditModel rather than a CircleCreateModel.
        return networkService.circleEdit(token, id, image, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleEditModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleEditModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Forwards to addCircleMember. The userIds list comes before the int circleId. The list is
     * handed over without a copy. On success it delivers a CircleAddMemberModel.
     */
    public Subscription addMember(String token, ArrayList<Integer> userIds, int circleId, GetCallback getCallback) {
        return networkService.addCircleMember(token, userIds, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleAddMemberModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleAddMemberModel response) {
                        // Delivers the CircleAddMemberModel once for the whole list. There is no
                        // per-user callback, so a partial result can only be read from the model.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The argument order is the reverse of addMember: circleId comes before the userIds list here,
     * and NetworkService.kickCircleMember receives them in that order. An empty list is forwarded
     * as is.
     */
    public Subscription kickMember(String token, int circleId, ArrayList<Integer> userIds, GetCallback getCallback) {
        return networkService.kickCircleMember(token, circleId, userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CircleMemberKickModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CircleMemberKickModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Paged list with search, orderBy and sort. On success it delivers an InvitationResponse.
     */
    public Subscription getInvitation(String token, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        // Sends search, orderBy and sort in that order, after the two paging ints.
        return networkService.getInvitation(token, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same arguments and the same InvitationResponse result as getInvitation, but through
     * NetworkService.getReportList. A handler written for one list can therefore be reused for the
     * other.
     */
    public Subscription getReportList(String token, int page, int perPage, String search, String orderBy, String sort, GetCallback getCallback) {
        return networkService.getReportList(token, page, perPage, search, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Forwards id and message to NetworkService.invitationRequest. This chain is the only one
     * without an onErrorResumeNext step. Since that step elsewhere only re-emits the same
     * Throwable, errors still reach onError here in the same way.
     */
    public Subscription sendInvitationRequest(String token, int id, String message, GetCallback getCallback) {
        return networkService.invitationRequest(token, id, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvitationRequestModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationRequestModel response) {
                        // The InvitationRequestModel reaches onSuccess on the main thread, as in
                        // every other method.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * status is the last argument before the callback. On success it delivers an
     * InvitationRsvpResponse.
     */
    public Subscription getRsvp(String token, int id, int page, int perPage, String search, String orderBy, String sort, String status, GetCallback getCallback) {
        // Eight values are forwarded in order, and status last. search, orderBy, sort and status
        // are four adjacent Strings that must keep this order.
        return networkService.getRsvp(token, id, page, perPage, search, orderBy, sort, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationRsvpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationRsvpResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Reads the reminder for one id. It delivers the same ReminderModel type that setReminder
     * returns, so one handler can show the result of either call.
     */
    public Subscription getReminder(String token, int id, GetCallback getCallback) {
        return networkService.getReminder(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReminderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ReminderModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * date is a String forwarded without parsing or validation. On success it delivers a
     * ReminderModel.
     */
    public Subscription setReminder(String token, int invitationId, String date, GetCallback getCallback) {
        // invitationId comes before date, and the ReminderModel that comes back is delivered
        // unchanged.
        return networkService.setReminder(token, invitationId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReminderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ReminderModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes no search string, unlike most list calls. orderBy and sort follow the two paging ints.
     */
    public Subscription getGallery(String token, int invitationId, int page, int perPage, String orderBy, String sort, GetCallback getCallback) {
        return networkService.getGallery(token, invitationId, page, perPage, orderBy, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<GalleryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(GalleryResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * image is a String here, as in updateProfilePicture, not a multipart part. The id comes
     * before it.
     */
    public Subscription addGallery(String token, int id, String image, GetCallback getCallback) {
        return networkService.addGallery(token, id, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<GalleryAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(GalleryAddModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes the token alone, with no user id. getProfileVisitData returns the same ProfileModel
     * type for a given id.
     */
    public Subscription getProfile(String token, GetCallback getCallback) {
        return networkService.getProfile(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ProfileModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ProfileModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The fields go in the order name, address, dob, bio. On success it delivers a
     * ProfileUpdateModel, the same type as updateProfilePicture and changePassword.
     */
    public Subscription updateProfile(String token, String name, String address, String dob, String bio, GetCallback getCallback) {
        // name, address, dob and bio are four adjacent Strings. A swap compiles and sends each
        // value under the wrong field. dob is not parsed or checked here.
        return networkService.updateProfile(token, name, address, dob, bio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ProfileUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ProfileUpdateModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * image is a String, not a file part. On success it delivers a ProfileUpdateModel.
     */
    public Subscription updateProfilePicture(String token, String image, GetCallback getCallback) {
        // The single image string is the whole payload besides the token.
        return networkService.updateProfilePicture(token, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ProfileUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ProfileUpdateModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The arguments are forwarded in the order old, new, confirmation. newPass and
     * newPassConfirmation are not compared here. On success it delivers a ProfileUpdateModel.
     */
    public Subscription changePassword(String token, String oldPass, String newPass, String newPassConfirmation, GetCallback getCallback) {
        // oldPass comes first. Because the three Strings share one type, a swapped order would
        // compile and send the wrong value as the old password.
        return networkService.changePassword(token, oldPass, newPass, newPassConfirmation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ProfileUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ProfileUpdateModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * perPage is an int, as in the other list calls. On success it delivers a CommentResponse.
     */
    public Subscription getComment(String token, int id, int page, int perPage, GetCallback getCallback) {
        // Comments are fetched by id with page and perPage only. No sort or search is sent.
        return networkService.getComment(token, id, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CommentResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CommentResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The comment text is sent unchanged. An empty or blank string is not caught here and reaches
     * the server.
     */
    public Subscription postComment(String token, int invitationId, String comment, GetCallback getCallback) {
        return networkService.postComment(token, invitationId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CommentPostModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CommentPostModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * perPage is an int. On success it delivers a NotificationResponse.
     */
    public Subscription getNotification(String token, int page, int perPage, GetCallback getCallback) {
        // Sends only the paging ints. There are no filter or sort arguments for notifications.
        return networkService.getNotification(token, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<NotificationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(NotificationResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Marks one notification by its id. The list from getNotification is not refreshed here, so
     * the caller updates what it shows.
     */
    public Subscription readNotification(String token, int notificationId, GetCallback getCallback) {
        return networkService.readNotification(token, notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<NotificationReadModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(NotificationReadModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Delivers a ProfileVisitModel. That is a different type from getProfileVisitData's
     * ProfileModel, even though both take the same token and id.
     */
    public Subscription getProfileVisit(String token, int id, GetCallback getCallback) {
        return networkService.getProfileVisit(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ProfileVisitModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ProfileVisitModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Returns a ProfileModel, the same type getProfile delivers, so the same display code can take
     * either result.
     */
    public Subscription getProfileVisitData(String token, int id, GetCallback getCallback) {
        return networkService.getProfileVisitData(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ProfileModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ProfileModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * perPage is an int here, as in getTimeline. On success it delivers a TimelineModel.
     */
    public Subscription getProfileVisitTimeline(String token, int id, int page, int perPage, GetCallback getCallback) {
        // id comes before the paging ints, and no orderBy, sort or search is sent, unlike
        // getTimeline.
        return networkService.getProfileVisitTimeline(token, id, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<TimelineModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(TimelineModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * date is forwarded as a String without parsing. On success it delivers a CalendarResponse.
     */
    public Subscription getCalendar(String token, String date, GetCallback getCallback) {
        // The CalendarResponse goes to onSuccess.
        return networkService.getCalendar(token, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CalendarResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CalendarResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes the same token and date as getCalendar but delivers a CalendarInvitationResponse. The
     * two results are not interchangeable.
     */
    public Subscription getCalendarInvitation(String token, String date, GetCallback getCallback) {
        return networkService.getCalendarInvitation(token, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<CalendarInvitationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(CalendarInvitationResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Forwards to getInvitationRequestList with page, perPage and sort. On success it delivers an
     * InvitationRequestListResponse.
     */
    public Subscription getResponseList(String token, int id, int page, int perPage, String sort, GetCallback getCallback) {
        // id, page and perPage are adjacent ints, and sort is the only filter sent.
        return networkService.getInvitationRequestList(token, id, page, perPage, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationRequestListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationRequestListResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Forwards to NetworkService.getInvitationRequestDetail. The method names here and there
     * differ, so searching for one name will not find the other.
     */
    public Subscription getResponseDetail(String token, int id, GetCallback getCallback) {
        return networkService.getInvitationRequestDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationRequestDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationRequestDetailModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * response is a String forwarded unchanged. On success it delivers an
     * InvitationRequestResponseModel.
     */
    public Subscription invitationRequestResponse(String token, int id, String response, GetCallback getCallback) {
        // id comes before the response string, and both go to
        // NetworkService.invitationRequestResponse unchanged.
        return networkService.invitationRequestResponse(token, id, response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationRequestResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    // The parameter named response shadows the String argument of the same name.
                    // Inside onNext, response is the InvitationRequestResponseModel, not the
                    // string that was sent.
                    @Override
                    public void onNext(InvitationRequestResponseModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Forwards to getReportArrived with page, perPage and search. On success it delivers a
     * ReportArrivedResponse.
     */
    public Subscription reportArrived(String token, int id, int page, int perPage, String search, GetCallback getCallback) {
        // The three ints id, page and perPage are adjacent, and search is forwarded as given.
        return networkService.getReportArrived(token, id, page, perPage, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReportArrivedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ReportArrivedResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same arguments and the same ReportArrivedResponse type as reportArrived, so the two lists
     * can share a handler. Only the NetworkService method differs.
     */
    public Subscription reportNotComing(String token, int id, int page, int perPage, String search, GetCallback getCallback) {
        return networkService.getReportNotComing(token, id, page, perPage, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReportArrivedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ReportArrivedResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same parameters as reportArrived, but the result is a ReportArrivedImageResponse, so it
     * needs its own handler.
     */
    public Subscription reportArrivedImage(String token, int id, int page, int perPage, String search, GetCallback getCallback) {
        return networkService.getReportArrivedImage(token, id, page, perPage, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReportArrivedImageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ReportArrivedImageResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes a single image id. On success it delivers a ReportArrivedImageShowModel.
     */
    public Subscription reportArrivedImageShow(String token, int id, GetCallback getCallback) {
        // A failure to load the single image ends in onError like every other call. Nothing is
        // cached here.
        return networkService.getReportArrivedImageShow(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ReportArrivedImageShowModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ReportArrivedImageShowModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Only the invitation id is sent. On success it delivers an InvitationDeleteModel.
     */
    public Subscription invitationDelete(String token, int id, GetCallback getCallback) {
        // The InvitationDeleteModel reaches onSuccess. Nothing in this class drops the invitation
        // from any list the caller already holds.
        return networkService.invitationDelete(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationDeleteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationDeleteModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * perPage is an int. On success it delivers an InviteListResponse, the same type as
     * getInvitePic.
     */
    public Subscription getInvitePeople(String token, int id, int page, int perPage, String search, GetCallback getCallback) {
        // id, page and perPage are three adjacent ints forwarded in this order, with search last.
        return networkService.getInvitePeople(token, id, page, perPage, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteListResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Removes one user, given by userId, from invitation id. Both are ints, so swapping them
     * compiles but targets the wrong record.
     */
    public Subscription removeInvitePeople(String token, int id, int userId, GetCallback getCallback) {
        return networkService.removeInvitePeople(token, id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteRemoveModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteRemoveModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same arguments as getInvitePeople, and the same InviteListResponse type, but through
     * NetworkService.getInvitePic.
     */
    public Subscription getInvitePic(String token, int id, int page, int perPage, String search, GetCallback getCallback) {
        return networkService.getInvitePic(token, id, page, perPage, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteListResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Shares removeInvitePeople's arguments and its InviteRemoveModel result. Only the
     * NetworkService method differs.
     */
    public Subscription removeInvitePic(String token, int id, int userId, GetCallback getCallback) {
        return networkService.removeInvitePic(token, id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteRemoveModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteRemoveModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The userIds list is handed over without a copy. On success it delivers an InviteAddModel.
     */
    public Subscription addInvitePeople(String token, int id, ArrayList<Integer> userIds, GetCallback getCallback) {
        return networkService.addInvitePeople(token, id, userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteAddModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes circle ids instead of user ids. It returns the same InviteAddModel as addInvitePeople
     * and addInvitePic, and the list is handed over as is.
     */
    public Subscription addInviteCircle(String token, int id, ArrayList<Integer> circleIds, GetCallback getCallback) {
        return networkService.addInviteCircle(token, id, circleIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteAddModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Same shape as addInvitePeople, with the invitation id before the user id list, but through
     * NetworkService.addInvitePic.
     */
    public Subscription addInvitePic(String token, int id, ArrayList<Integer> userIds, GetCallback getCallback) {
        return networkService.addInvitePic(token, id, userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InviteAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InviteAddModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes no invitation id, only paging and search. The PicInvitationListResponse type is used
     * by no other method here.
     */
    public Subscription getPicInvitation(String token, int page, int perPage, String search, GetCallback getCallback) {
        return networkService.getPicInvitation(token, page, perPage, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PicInvitationListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PicInvitationListResponse response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Forwards to updateFcmTOken, spelled as in NetworkService. The order is fcmToken then device,
     * as in postLogin. On success it delivers an FCMTokenUpdateModel.
     */
    public Subscription updateFcmToken(String token, String fcmToken, String device, GetCallback getCallback) {
        return networkService.updateFcmTOken(token, fcmToken, device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<FCMTokenUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(FCMTokenUpdateModel response) {
                        // The FCMTokenUpdateModel is passed on unchanged. Nothing here remembers
                        // which fcmToken was last sent.
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * The InvitationDetailShareModel for the id is delivered unchanged.
     */
    public Subscription getShareData(String token, int id, GetCallback getCallback) {
        return networkService.getShareData(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationDetailShareModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationDetailShareModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Only the email is sent. On success it delivers a VerificationModel.
     */
    public Subscription resendVerification(String email, GetCallback getCallback) {
        // Needs no token, like postLogin and postForgot. Each call sends a new request, and
        // nothing here limits repeats.
        return networkService.resendVerification(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VerificationModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(VerificationModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Delivers an InvitationEditDataModel. That is a different type from the
     * InvitationEditResponseModel that invitationEdit delivers.
     */
    public Subscription invitationEditData(String token, int id, GetCallback getCallback) {
        return networkService.invitationEditData(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationEditDataModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationEditDataModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Fifteen values are forwarded in declared order. Most are RequestBody, so swapping two of
     * them still compiles while sending the wrong field. The order must match
     * NetworkService.invitationEdit exactly. image is the only file part. On success it
     * delivers an InvitationEditResponseModel.
     */
    public Subscription invitationEdit(String token, int id, RequestBody type, RequestBody title,
                                       RequestBody description, RequestBody venue, RequestBody latitude, RequestBody longitude,
                                       RequestBody dateStart, RequestBody dateEnd, RequestBody timeStart, RequestBody timeEnd,
                                       RequestBody oneTime, MultipartBody.Part image, RequestBody imageBase, GetCallback getCallback) {
        // Runs on the calling thread before the chain is built, so this line is logged even if the
        // request later fails or is unsubscribed.
        com.fenrario.invit.utils.Log.d(TAG, "type: " + type);
        // latitude and longitude travel as RequestBody like the text fields, so their ranges are
        // not checked here. oneTime, image and imageBase follow timeEnd in that order.
        return networkService.invitationEdit(token, id, type, title, description, venue, latitude, longitude,
                dateStart, dateEnd, timeStart, timeEnd, oneTime, image, imageBase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationEditResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationEditResponseModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Only the token is sent. The VerificationCheckModel reaches onSuccess on the main thread.
     */
    public Subscription verifyCheck(String token, GetCallback getCallback) {
        return networkService.verifyCheck(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<VerificationCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(VerificationCheckModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * id, the link's code, is forwarded as a String without parsing. On success it delivers an
     * InvitationFromUrlCheckModel.
     */
    public Subscription checkInvitationFromUrl(String token, String id, GetCallback getCallback) {
        return networkService.checkInvitationFromUrl(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationFromUrlCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationFromUrlCheckModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * invitationId comes before followingId. Both are ints, so swapping them compiles.
     */
    public Subscription invitationAddDirect(String token, int invitationId, int followingId, GetCallback getCallback) {
        return networkService.invitationAddDirect(token, invitationId, followingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationAddDirectModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationAddDirectModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes the same arguments and delivers the same InvitationAddDirectModel as
     * invitationAddDirect, so the caller must track which call a response answers.
     */
    public Subscription invitationDirectCheck(String token, int invitationId, int followingId, GetCallback getCallback) {
        return networkService.invitationDirectCheck(token, invitationId, followingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<InvitationAddDirectModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(InvitationAddDirectModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * invitationPaymendtId is used as named. The type and location Strings follow it and are
     * forwarded unchanged. The result is a ResponseDefaultModel, shared with paymentSnapCreate.
     */
    public Subscription setPaymentDocumentation(String token, int invitationPaymendtId, String type, String location, GetCallback getCallback) {
        return networkService.setPaymentDocumentation(token, invitationPaymendtId, type, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ResponseDefaultModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ResponseDefaultModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Takes the same invitationPaymendtId as setPaymentDocumentation and delivers a
     * PendingPaymentDetailModel.
     */
    public Subscription getPaymentDetail(String token, int invitationPaymendtId, GetCallback getCallback) {
        return networkService.getPaymentDetail(token, invitationPaymendtId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PendingPaymentDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PendingPaymentDetailModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * Like getInvitationCategory, the result is a bare ArrayList, here of PaymentMethodModel. An
     * empty list still reaches onSuccess.
     */
    public Subscription getPaymentMethod(String token, GetCallback getCallback) {
        return networkService.getPaymentMethod(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ArrayList<PaymentMethodModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ArrayList<PaymentMethodModel> response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * sendData is a MethodBankTransferModel object handed over as is. The PaymentSuccessModel
     * result type is shared with paymentManual.
     */
    public Subscription paymentMake(String token, MethodBankTransferModel sendData, GetCallback getCallback) {
        return networkService.paymentMake(token, sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PaymentSuccessModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PaymentSuccessModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * sendData here is a RequestBody the caller has already built, so its content and media type
     * come entirely from the caller.
     */
    public Subscription paymentSnapCreate(String token, RequestBody sendData, GetCallback getCallback) {
        return networkService.paymentSnapCreate(token, sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<ResponseDefaultModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(ResponseDefaultModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }

    /**
     * method is followed by banner_name, banner_number, banner_recepient and path_photo in
     * declared order. Those are five Strings in a row, so a swap compiles and sends each value
     * under the wrong field.
     */
    public Subscription paymentManual(String token, int method, String banner_name, String banner_number, String banner_recepient, String path_photo, GetCallback getCallback) {
        return networkService.paymentManual(token, method, banner_name, banner_number, banner_recepient, path_photo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable::error)
                .subscribe(new Subscriber<PaymentSuccessModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getCallback.onError(new NetworkError(e));
                    }

                    @Override
                    public void onNext(PaymentSuccessModel response) {
                        getCallback.onSuccess(response);
                    }
                });
    }
}
