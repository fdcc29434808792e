/*
 * Declares the backend HTTP API as a Retrofit service interface: each method describes one request
 * whose relative path is resolved against the base URL of the Retrofit instance that creates it,
 * and whose reply is parsed into the named model and delivered as an RxJava 1 Observable. Every
 * method except login, verify/resend, forgot and register takes the session token as an
 * Authorization header, passed through unchanged, so any scheme prefix must already be part of the
 * string. Simple writes go as url-encoded form fields, list reads share page, per_page, search,
 * order_by and sort query parameters, and file uploads use multipart bodies. The interface holds
 * no state of its own.
 */
package com.fenrario.invit.networking;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface NetworkService {

    /**
     * Sends the credentials together with the push token and device name in one url-encoded form.
     * Retrofit leaves a null String field out of the form entirely rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginModel> postLogin(
            @Field("email") String email,
            @Field("password") String password,
            @Field("fcm_token") String fcmToken,
            @Field("device") String device
    );

    /**
     * Needs only the email and carries no Authorization header, so it can be called before any
     * session exists.
     */
    @FormUrlEncoded
    @POST("verify/resend")
    Observable<VerificationModel> resendVerification(
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("forgot")
    Observable<ForgotPasswordModel> postForgot(
            @Field("email") String email
    );

    /**
     * All seven fields are Strings, so gender, phone and address go as plain text. Any argument
     * left null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<RegisterModel> postRegister(
            @Field("name") String name,
            @Field("username") String username,
            @Field("email") String email,
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("gender") String gender
    );

    /**
     * A GET with no query parameters; the result depends only on the account behind the
     * Authorization token.
     */
    @GET("verify/check")
    Observable<VerificationCheckModel> verifyCheck(
            @Header("Authorization") String token
    );

    @GET("profile")
    Observable<ProfileModel> getProfile(
            @Header("Authorization") String token
    );

    /**
     * dob is sent exactly as the caller formats it. No date conversion happens in this layer.
     */
    @FormUrlEncoded
    @POST("profile/change/profile")
    Observable<ProfileUpdateModel> updateProfile(
            @Header("Authorization") String token,
            @Field("name") String name,
            @Field("address") String address,
            @Field("dob") String dob,
            @Field("bio") String bio
    );

    /**
     * Sends the old password and both new password fields as given. This call does not compare
     * new_password with new_password_confirmation on the client.
     */
    @FormUrlEncoded
    @POST("profile/change/password")
    Observable<ProfileUpdateModel> changePassword(
            @Header("Authorization") String token,
            @Field("old_password") String oldPass,
            @Field("new_password") String newPass,
            @Field("new_password_confirmation") String newPassConfirmation
    );

    /**
     * The picture goes as a String form field, not as a multipart part, so the caller has to turn
     * the image into text first. circleCreate, circleEdit, addGallery and paymentManual use the
     * same String image field.
     */
    @FormUrlEncoded
    @POST("profile/change/picture")
    Observable<ProfileUpdateModel> updateProfilePicture(
            @Header("Authorization") String token,
            @Field("image") String image
    );

    /**
     * follow and unFollow post the same single following_id field to sibling routes and differ
     * only in path and response model.
     */
    @FormUrlEncoded
    @POST("follow/add")
    Observable<PostFollowResponse> follow(
            @Header("Authorization") String token,
            @Field("following_id") int followingId
    );

    @FormUrlEncoded
    @POST("follow/remove")
    Observable<PostUnFollowResponse> unFollow(
            @Header("Authorization") String token,
            @Field("following_id") int followingId
    );

    /**
     * page and perPage are primitive ints, so they are always present in the query, while a null
     * search, orderBy or sort is dropped. For example, getFollowing(t, 2, 10, null, null, null)
     * requests follow/followings?page=2&per_page=10.
     */
    @GET("follow/followings")
    Observable<FollowingResponse> getFollowing(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    @GET("follow/followers")
    Observable<FollowerResponse> getFollower(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * The int id is written into the {id} path segment. The paging and sorting parameters behave
     * as they do in getFollower.
     */
    @GET("follow/followers/invite/{id}")
    Observable<FollowerInviteResponse> getFollowerInvite(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * The push token goes in a form field named token, separate from the Authorization header,
     * whose Java parameter is also called token.
     */
    @FormUrlEncoded
    @POST("notification/update-token")
    Observable<FCMTokenUpdateModel> updateFcmTOken(
            @Header("Authorization") String token,
            @Field("token") String fcmToken,
            @Field("device") String device
    );

    /**
     * Only paging is supported; this route takes no search or sort parameter.
     */
    @GET("notification")
    Observable<NotificationResponse> getNotification(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * The notification id goes in the form body, not in the path.
     */
    @FormUrlEncoded
    @POST("notification/read")
    Observable<NotificationReadModel> readNotification(
            @Header("Authorization") String token,
            @Field("id") int notificationId
    );

    /**
     * There are three views of another user keyed by the same {id}: a summary here, the full
     * ProfileModel under profile/data/{id}, and a paged timeline under profile/timeline/{id}.
     */
    @GET("profile/{id}")
    Observable<ProfileVisitModel> getProfileVisit(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    /**
     * Returns the same ProfileModel type that getProfile returns for the current user.
     */
    @GET("profile/data/{id}")
    Observable<ProfileModel> getProfileVisitData(
            @Header("Authorization") String token,
            @Path("id") int id
    );

    /**
     * Parses into TimelineModel, the same type getTimeline returns, with paging only.
     */
    @GET("profile/timeline/{id}")
    Observable<TimelineModel> getProfileVisitTimeline(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * category is a primitive int, so it is always sent; this signature gives no way to leave it
     * out of the query.
     */
    @GET("card")
    Observable<CardResponse> getCard(
            @Header("Authorization") String token,
            @Query("category") int category,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    @GET("circle")
    Observable<CircleResponse> getCircle(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * The circle id goes in the form body.
     */
    @FormUrlEncoded
    @POST("circle/left")
    Observable<CircleLeftModel> circleLeft(
            @Header("Authorization") String token,
            @Field("circle_id") int circleId
    );

    /**
     * A null image or name is left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("circle/create")
    Observable<CircleCreateModel> circleCreate(
            @Header("Authorization") String token,
            @Field("image") String image,
            @Field("name") String name
    );
    /**
     * Sends the same image and name fields as circleCreate plus the circle id. A null image or
     * name is omitted from the form entirely.
     */
    @FormUrlEncoded
    @POST("circle/edit")
    Observable<CircleEditModel> circleEdit(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("image") String image,
            @Field("name") String name
    );
    /**
     * The circle id fills the path, and the remaining list parameters follow the usual paging and
     * sorting pattern.
     */
    @GET("circle/invite/{id}")
    Observable<CircleInviteResponse> getCircleInvite(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    @GET("circle/people-list/{id}")
    Observable<CirclePeopleResponse> getCirclePeople(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * Each element of userIds becomes a separate user_id[] field. For example, [4, 9] with circle
     * 3 encodes as user_id[]=4&user_id[]=9&circle_id=3, with the brackets percent-encoded. An
     * empty list sends no user_id[] field at all, and a null list is skipped.
     */
    @FormUrlEncoded
    @POST("circle/member/add")
    Observable<CircleAddMemberModel> addCircleMember(
            @Header("Authorization") String token,
            @Field("user_id[]") ArrayList<Integer> userIds,
            @Field("circle_id") int circleId
    );

    /**
     * circleId fills {id} in the circle kick route. The members to remove go as repeated
     * user_id[] fields.
     */
    @FormUrlEncoded
    @POST("circle/member/kick/{id}")
    Observable<CircleMemberKickModel> kickCircleMember(
            @Header("Authorization") String token,
            @Path("id") int circleId,
            @Field("user_id[]") ArrayList<Integer> userIds
    );

    /**
     * interact is a primitive boolean, so it is always sent as interact=true or interact=false.
     */
    @GET("user/people")
    Observable<PeopleResponse> getPeople(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort,
            @Query("interact") boolean interact
    );

    /**
     * circleId is sent as repeated circle_id[] query parameters, so members of several circles
     * come back in one page. _embed is an int and is always sent. For example, circles [1, 2],
     * page 1, embed 0 and perPage 20 give circle_id[]=1&circle_id[]=2&page=1&_embed=0&per_page=20,
     * plus any non-null search, order_by and sort.
     */
    @GET("circle/member/get")
    Observable<CircleMemberResponse> getCircleMember(
            @Header("Authorization") String token,
            @Query("circle_id[]") ArrayList<Integer> circleId,
            @Query("page") int page,
            @Query("_embed") int embed,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );
    /**
     * The reply is parsed as a list of categories rather than as a wrapper object.
     */
    @GET("invitation/category")
    Observable<ArrayList<InvitationCategoryModel>> getInvitationCategory(
            @Header("Authorization") String token
    );
    @Multipart
    @POST("invitation/create")
    Observable<InvitationCreateModel> createInvitation(
            @Header("Authorization") String token,
            @Part("data") InvitationCreateDataModel data,
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part background
    );
    /**
     * Each text field is a prebuilt RequestBody, so the caller chooses its media type. The picture
     * can travel as the file part image or as the text part named image (imageBase). Either may be
     * null, and Retrofit then omits that part.
     */
    @Multipart
    @POST("invitation/edit/{id}")
    Observable<InvitationEditResponseModel> invitationEdit(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Part("type") RequestBody type,
            @Part("title") RequestBody title,
            @Part("description") RequestBody description,
            @Part("venue") RequestBody venue,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("date_start") RequestBody dateStart,
            @Part("date_end") RequestBody dateEnd,
            @Part("time_start") RequestBody timeStart,
            @Part("time_end") RequestBody timeEnd,
            @Part("one_time") RequestBody oneTime,
            @Part MultipartBody.Part image,
            @Part("image") RequestBody imageBase
    );
    /**
     * Lists from invitation/me with the shared paging and sorting parameters.
     */
    @GET("invitation/me")
    Observable<InvitationResponse> getInvitation(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * A GET on the same invitation/edit/{id} path that invitationEdit posts to, returning
     * InvitationEditDataModel.
     */
    @GET("invitation/edit/{id}")
    Observable<InvitationEditDataModel> invitationEditData(
            @Header("Authorization") String token,
            @Path("id") int id
    );

    /**
     * Parses into InvitationResponse, the same model getInvitation uses, so both lists have one
     * shape.
     */
    @GET("report")
    Observable<InvitationResponse> getReportList(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * The circle ids are sent under circle_id[], one pair per element.
     */
    @FormUrlEncoded
    @POST("invitation/circle")
    Observable<InviteAddModel> addInviteCircle(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("circle_id[]") ArrayList<Integer> circleIds
    );

    /**
     * Same body shape as addInviteCircle, but the ids go as repeated user_id[] fields.
     */
    @FormUrlEncoded
    @POST("invitation/people")
    Observable<InviteAddModel> addInvitePeople(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("user_id[]") ArrayList<Integer> userIds
    );

    /**
     * Paged with search only; this method has no order_by or sort parameter.
     */
    @GET("invitation/people/{id}")
    Observable<InviteListResponse> getInvitePeople(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search
    );
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "invitation/people", hasBody = true)
    Observable<InviteRemoveModel> removeInvitePeople(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("user_id") int userId
    );
    /**
     * Same DELETE-with-form-body shape as removeInvitePeople, sent to invitation/pic.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "invitation/pic", hasBody = true)
    Observable<InviteRemoveModel> removeInvitePic(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("user_id") int userId
    );

    /**
     * Posts the same id and user_id[] body as addInvitePeople, sent to invitation/pic.
     */
    @FormUrlEncoded
    @POST("invitation/pic")
    Observable<InviteAddModel> addInvitePic(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("user_id[]") ArrayList<Integer> userIds
    );

    /**
     * Mirrors getInvitePeople: path id, paging and search, with no sort parameters.
     */
    @GET("invitation/pic/{id}")
    Observable<InviteListResponse> getInvitePic(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search
    );

    /**
     * Paged and searchable, with no id and no sort parameters.
     */
    @GET("invitation/pic/invite-list")
    Observable<PicInvitationListResponse> getPicInvitation(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("search") String search
    );

    /**
     * search comes last here, after orderBy and sort, unlike the other list calls. Check the order
     * of positional arguments when copying a call from getInvitation.
     */
    @GET("invitation/timeline")
    Observable<TimelineModel> getTimeline(
            @Header("Authorization") String token,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("order_by") String orderBy,
            @Query("sort") String sort,
            @Query("search") String search
    );

    /**
     * Sends the current token and returns a TokenModel. Storing the returned token for later calls
     * is left to the caller.
     */
    @GET("token")
    Observable<TokenModel> refreshToken(
            @Header("Authorization") String token
    );
    /**
     * date is a String sent as given. getCalendar and getCalendarInvitation take the same
     * arguments and differ only in route and response type.
     */
    @GET("calendar")
    Observable<CalendarResponse> getCalendar(
            @Header("Authorization") String token,
            @Query("date") String date
    );
    @GET("calendar/invitation")
    Observable<CalendarInvitationResponse> getCalendarInvitation(
            @Header("Authorization") String token,
            @Query("date") String date
    );
    /**
     * Reads the reminder by invitation id in the path, while setReminder posts the invitation id
     * and date as form fields. Both parse into ReminderModel.
     */
    @GET("invitation/reminder/{id}")
    Observable<ReminderModel> getReminder(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    @FormUrlEncoded
    @POST("invitation/reminder")
    Observable<ReminderModel> setReminder(
            @Header("Authorization") String token,
            @Field("invitation_id") int invitationId,
            @Field("date") String date
    );
    /**
     * getInvitationDetail and getShareData both take the invitation id in the path and differ only
     * in route and model.
     */
    @GET("invitation/detail/id/{id}")
    Observable<InvitationDetailModel> getInvitationDetail(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    @GET("invitation/detail-share/id/{id}")
    Observable<InvitationDetailShareModel> getShareData(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    /**
     * The id is a String, unlike the int ids elsewhere, so any text can fill {id]. Retrofit
     * percent-encodes it because encoded = true is not set.
     */
    @GET("invitation/url/{id}")
    Observable<InvitationFromUrlCheckModel> checkInvitationFromUrl(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * invitationDirectCheck and invitationAddDirect declare the same route, fields and response
     * type, so calling either one sends an identical request.
     */
    @FormUrlEncoded
    @POST("invitation/follow-add-invite")
    Observable<InvitationAddDirectModel> invitationDirectCheck(
            @Header("Authorization") String token,
            @Field("invitation_id") int invitationId,
            @Field("following_id") int followingId
    );
    @FormUrlEncoded
    @POST("invitation/follow-add-invite")
    Observable<InvitationAddDirectModel> invitationAddDirect(
            @Header("Authorization") String token,
            @Field("invitation_id") int invitationId,
            @Field("following_id") int followingId
    );
    @DELETE("invitation/delete/{id}")
    Observable<InvitationDeleteModel> invitationDelete(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    /**
     * id is sent as a query parameter rather than a path segment, and this list has no search
     * parameter.
     */
    @GET("request")
    Observable<InvitationRequestListResponse> getInvitationRequestList(
            @Header("Authorization") String token,
            @Query("id") int id,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("sort") String sort
    );
    @GET("request/{id}")
    Observable<InvitationRequestDetailModel> getInvitationRequestDetail(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    /**
     * Posts to the same request/{id} path that getInvitationRequestDetail reads, carrying a single
     * response form field.
     */
    @FormUrlEncoded
    @POST("request/{id}")
    Observable<InvitationRequestResponseModel> invitationRequestResponse(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Field("response") String response
    );

    /**
     * Sends the invitation id and a message as form fields; a null message is omitted.
     */
    @FormUrlEncoded
    @POST("invitation/request")
    Observable<InvitationRequestModel> invitationRequest(
            @Header("Authorization") String token,
            @Field("id") int id,
            @Field("message") String message
    );

    /**
     * status is an extra filter on top of the usual list parameters, and passing null drops it
     * from the query.
     */
    @GET("invitation/report/confirm/{id}")
    Observable<InvitationRsvpResponse> getRsvp(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("search") String search,
            @Query("order_by") String order_by,
            @Query("sort") String sort,
            @Query("status") String status
    );
    /**
     * getReportArrived and getReportNotComing share ReportArrivedResponse and identical parameters
     * and differ only in path.
     */
    @GET("report/arrived/{id}")
    Observable<ReportArrivedResponse> getReportArrived(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("search") String search
    );
    @GET("report/not-coming/{id}")
    Observable<ReportArrivedResponse> getReportNotComing(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("search") String search
    );
    /**
     * Paged image list for one invitation; getReportArrivedImageShow fetches a single item by its
     * own id.
     */
    @GET("report/image/{id}")
    Observable<ReportArrivedImageResponse> getReportArrivedImage(
            @Header("Authorization") String token,
            @Path("id") int id,
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("search") String search
    );
    @GET("report/image/show/{id}")
    Observable<ReportArrivedImageShowModel> getReportArrivedImageShow(
            @Header("Authorization") String token,
            @Path("id") int id
    );

    /**
     * The reply is parsed as a list of payment methods rather than as a wrapper object.
     */
    @GET("payment/method")
    Observable<ArrayList<PaymentMethodModel>> getPaymentMethod(
            @Header("Authorization") String token
    );
    /**
     * Sends the order id, the sender's bank details and a proof image as a String field.
     * rekening_number is a String, so leading zeros in it are kept.
     */
    @FormUrlEncoded
    @POST("payment/manual")
    Observable<PaymentSuccessModel> paymentManual(
            @Header("Authorization") String token,
            @Field("order_id") int order_id,
            @Field("bank_name") String bank_name,
            @Field("bank_sender") String bank_sender,
            @Field("rekening_number") String rekening_number,
            @Field("image") String image
    );

    @POST("payment/make")
    Observable<PaymentSuccessModel> paymentMake(
            @Header("Authorization") String token,
            @Body MethodBankTransferModel methodBankTransferModel
    );
    /**
     * The fixed Content-Type header overrides the media type of the RequestBody that is passed in,
     * so the body is labelled application/json even if it was built with another type. The caller
     * must supply JSON text.
     */
    @Headers("Content-Type: application/json")
    @POST("payment/snap/create")
    Observable<ResponseDefaultModel> paymentSnapCreate(
            @Header("Authorization") String token,
            @Body RequestBody jsonArray
    );
    @GET("payment/pending/{id}")
    Observable<PendingPaymentDetailModel> getPaymentDetail(
            @Header("Authorization") String token,
            @Path("id") int id
    );
    /**
     * Records a documentation URL and a status for an order, all sent as form fields.
     */
    @FormUrlEncoded
    @POST("payment/documentation")
    Observable<ResponseDefaultModel> setPaymentDocumentation(
            @Header("Authorization") String token,
            @Field("order_id") int order_id,
            @Field("documentation_url") String documentation_url,
            @Field("status") String status
    );

    /**
     * invitationId goes in the query, not in the path, alongside paging and sorting.
     */
    @GET("invitation/gallery")
    Observable<GalleryResponse> getGallery(
            @Header("Authorization") String token,
            @Query("invitation_id") int invitationId,
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("order_by") String orderBy,
            @Query("sort") String sort
    );

    /**
     * Adds one gallery image, sent as a String form field, to the given invitation.
     */
    @FormUrlEncoded
    @POST("invitation/gallery")
    Observable<GalleryAddModel> addGallery(
            @Header("Authorization") String token,
            @Field("invitation_id") int id,
            @Field("image") String image
    );

    /**
     * Posts the scanned QR text together with the invitation id it is checked against.
     */
    @FormUrlEncoded
    @POST("invitation/arrived")
    Observable<ScanModel> scanQr(
            @Header("Authorization") String token,
            @Field("qr_code") String qrCode,
            @Field("invitation_id") int invitationId
    );

    /**
     * The id goes under the field invitaiton_ref_id, while confirmNo and confirmMaybe send theirs
     * under id.
     */
    @FormUrlEncoded
    @POST("confirm/yes")
    Observable<ConfirmationModel> confirmYes(
            @Header("Authorization") String token,
            @Field("invitaiton_ref_id") int id
    );
    /**
     * A null reason is left out of the form.
     */
    @FormUrlEncoded
    @POST("confirm/no")
    Observable<ConfirmationModel> confirmNo(
            @Header("Authorization") String token,
            @Field("id") int invitationId,
            @Field("reason") String reason
    );
    /**
     * schedulerTime is a String sent as given, so the caller decides its format.
     */
    @FormUrlEncoded
    @POST("confirm/maybe")
    Observable<ConfirmationModel> confirmMaybe(
            @Header("Authorization") String token,
            @Field("id") int invitationId,
            @Field("scheduler_time") String schedulerTime
    );

    /**
     * type, qrCode and imageBase are RequestBody values sent as named text parts, and image is a
     * prebuilt file part. The int id is not a RequestBody, so the Retrofit instance's converter
     * turns it into a part body. A null image or imageBase is omitted.
     */
    @Multipart
    @POST("invitation/arrived/image")
    Observable<ArrivedImageModel> postArrivedImage(
            @Header("Authorization") String token,
            @Part("type") RequestBody type,
            @Part("qr_code") RequestBody qrCode,
            @Part MultipartBody.Part image,
            @Part("image_base") RequestBody imageBase,
            @Part("id") int id
    );

    /**
     * Posts the comment text for the invitation id, which goes in the form body.
     */
    @FormUrlEncoded
    @POST("comment")
    Observable<CommentPostModel> postComment(
            @Header("Authorization") String token,
            @Field("id") int invitationId,
            @Field("comment") String comment
    );

    /**
     * The page size goes under perpage, without the underscore used by the other list calls, and
     * id is sent as a query parameter.
     */
    @GET("comment")
    Observable<CommentResponse> getComment(
            @Header("Authorization") String token,
            @Query("id") int id,
            @Query("page") int page,
            @Query("perpage") int perPage
    );

}
