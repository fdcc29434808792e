/*
 * Maps the full JSON detail of one invitation onto a flat object that cannot be changed after
 * construction. It covers event text and media, raw and display dates, pricing, the reader's
 * response and tallies, and payment data with nested bill and payment lists. It also holds a set
 * of show_* booleans. Gson fills every field by reflection from its @SerializedName key, so Java
 * field names need not match the JSON. As a Serializable it passes through Java serialization only
 * if TimelineResponseModel, BillModel and PaymentModel can too.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InvitationDetailModel implements Serializable {
    /**
     * When a key is absent, Gson leaves an int or double at 0, a boolean at false and a String or
     * list at null. Callers therefore cannot tell a missing value from a real zero or false.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("user_id")
    @Expose
    private int user_id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("file_name")
    @Expose
    private String file_name;

    @SerializedName("file_type")
    @Expose
    private String file_type;

    @SerializedName("card_id")
    @Expose
    private int card_id;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("venue")
    @Expose
    private String venue;

    /**
     * A missing key yields 0.0 for both latitude and longitude, the same values as a real point at
     * 0,0, so this model alone cannot tell the two apart.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    /**
     * Start and end dates and times stay unparsed strings. The *_display variants further down
     * come from their own keys, and this class never derives one from the other.
     */
    @SerializedName("date_start")
    @Expose
    private String date_start;

    @SerializedName("date_end")
    @Expose
    private String date_end;

    @SerializedName("time_start")
    @Expose
    private String time_start;

    @SerializedName("time_end")
    @Expose
    private String time_end;

    @SerializedName("one_time")
    @Expose
    private boolean one_time;

    @SerializedName("bundle_id")
    @Expose
    private int bundle_id;

    @SerializedName("bundle_name")
    @Expose
    private String bundle_name;

    /**
     * Bundle and card prices and cost_total are ints exactly as sent. No arithmetic happens here,
     * so cost_total is whatever the JSON holds, not a sum computed from the prices.
     */
    @SerializedName("bundle_price")
    @Expose
    private int bundle_price;

    @SerializedName("card_price")
    @Expose
    private int card_price;

    @SerializedName("is_paid")
    @Expose
    private boolean is_paid;

    @SerializedName("cost_total")
    @Expose
    private int cost_total;

    /**
     * Each *_display string pairs with a numeric field above but is read from a separate key, so
     * nothing here ties the text to its number.
     */
    @SerializedName("card_price_display")
    @Expose
    private String card_price_display;

    @SerializedName("bundle_price_display")
    @Expose
    private String bundle_price_display;

    @SerializedName("cost_total_display")
    @Expose
    private String cost_total_display;

    @SerializedName("id_encrypt")
    @Expose
    private String id_encrypt;

    @SerializedName("time_elapse")
    @Expose
    private String time_elapse;

    @SerializedName("date_start_display")
    @Expose
    private String date_start_display;

    @SerializedName("date_end_display")
    @Expose
    private String date_end_display;

    @SerializedName("is_owner")
    @Expose
    private boolean is_owner;

    @SerializedName("has_response")
    @Expose
    private boolean has_response;

    /**
     * The nested TimelineResponseModel is built by Gson from the JSON object under "response". It
     * stays null when that key is absent or null, whatever has_response says.
     */
    @SerializedName("response")
    @Expose
    private TimelineResponseModel response;

    /**
     * The tallies are independent ints from the JSON; this class does not check that yes, maybe,
     * no and null add up to response_count.
     */
    @SerializedName("response_count")
    @Expose
    private int response_count;

    @SerializedName("response_yes")
    @Expose
    private int response_yes;

    @SerializedName("response_maybe")
    @Expose
    private int response_maybe;

    @SerializedName("response_no")
    @Expose
    private int response_no;

    @SerializedName("response_null")
    @Expose
    private int response_null;

    @SerializedName("payment_status")
    @Expose
    private String payment_status;

    @SerializedName("has_request_response")
    @Expose
    private boolean has_request_response;

    @SerializedName("request_status")
    @Expose
    private String request_status;

    /**
     * The key is_invite maps to the field isInvite, and is_premium to isPremium below. Gson
     * matches on the annotation string, so renaming the Java field leaves parsing unchanged, while
     * editing the string changes which key is read.
     */
    @SerializedName("is_invite")
    @Expose
    private boolean isInvite;

    /**
     * comment is an int read from the "comment" key, not comment text.
     */
    @SerializedName("comment")
    @Expose
    private int comment;

    @SerializedName("order_key")
    @Expose
    private String order_key;

    @SerializedName("payment_documentation")
    @Expose
    private String payment_documentation;

    @SerializedName("pending_update_payment")
    @Expose
    private boolean pending_update_payment;

    /**
     * bill and payment hold nested BillModel and PaymentModel items from JSON arrays. Their
     * getters return these same lists, so a caller that adds or removes items changes this model.
     */
    @SerializedName("bill")
    @Expose
    private ArrayList<BillModel> bill;

    @SerializedName("payment")
    @Expose
    private ArrayList<PaymentModel> payment;

    @SerializedName("enable_request")
    @Expose
    private boolean enable_request;

    /**
     * The show_* booleans come straight from the JSON and nothing in this class applies them.
     * Date, time, venue and the other fields keep their values even when a flag is false.
     */
    @SerializedName("show_date")
    @Expose
    private boolean show_date;

    @SerializedName("show_time")
    @Expose
    private boolean show_time;

    @SerializedName("show_venue")
    @Expose
    private boolean show_venue;

    @SerializedName("show_comment")
    @Expose
    private boolean show_comment;

    @SerializedName("show_gallery")
    @Expose
    private boolean show_gallery;

    @SerializedName("show_created_at")
    @Expose
    private boolean show_created_at;

    @SerializedName("is_premium")
    @Expose
    private boolean isPremium;

    /**
     * Assigns every field from its positional argument. Many neighbouring parameters share a type,
     * such as the Strings from name to file_type or the run of show_* booleans, so a swapped
     * argument compiles unnoticed. Gson does not use this constructor, so defaulting added here
     * would not reach parsed objects.
     */
    public InvitationDetailModel(int id, int user_id, String name, String image, String title, String file_name, String file_type,
                                 int card_id, String description, String venue, double latitude, double longitude, String created_at, String date_start,
                                 String date_end, String time_start, String time_end, boolean one_time, int bundle_id, String bundle_name,
                                 int bundle_price, int card_price, boolean is_paid, int cost_total, String card_price_display,
                                 String bundle_price_display, String cost_total_display, String id_encrypt, String time_elapse,
                                 String date_start_display, String date_end_display, boolean is_owner, boolean has_response,
                                 TimelineResponseModel response, int response_count, int response_yes, int response_maybe, int response_no,
                                 int response_null, String payment_status, boolean has_request_response, String request_status,
                                 boolean isInvite, int comment, String order_key, String payment_documentation,
                                 boolean pending_update_payment, ArrayList<BillModel> bill, ArrayList<PaymentModel> payment,
                                 boolean enable_request, boolean show_date, boolean show_time, boolean show_venue,
                                 boolean show_comment, boolean show_gallery, boolean show_created_at, boolean isPremium) {
        this.id = id;
        this.user_id = user_id;
        this.name = name;
        this.image = image;
        this.title = title;
        this.file_name = file_name;
        this.file_type = file_type;
        this.card_id = card_id;
        this.description = description;
        this.venue = venue;
        this.latitude = latitude;
        this.longitude = longitude;
        this.created_at = created_at;
        this.date_start = date_start;
        this.date_end = date_end;
        this.time_start = time_start;
        this.time_end = time_end;
        this.one_time = one_time;
        this.bundle_id = bundle_id;
        this.bundle_name = bundle_name;
        this.bundle_price = bundle_price;
        this.card_price = card_price;
        this.is_paid = is_paid;
        this.cost_total = cost_total;
        this.card_price_display = card_price_display;
        this.bundle_price_display = bundle_price_display;
        this.cost_total_display = cost_total_display;
        this.id_encrypt = id_encrypt;
        this.time_elapse = time_elapse;
        this.date_start_display = date_start_display;
        this.date_end_display = date_end_display;
        this.is_owner = is_owner;
        this.has_response = has_response;
        this.response = response;
        this.response_count = response_count;
        this.response_yes = response_yes;
        this.response_maybe = response_maybe;
        this.response_no = response_no;
        this.response_null = response_null;
        this.payment_status = payment_status;
        this.has_request_response = has_request_response;
        this.request_status = request_status;
        this.isInvite = isInvite;
        this.comment = comment;
        this.order_key = order_key;
        this.payment_documentation = payment_documentation;
        this.pending_update_payment = pending_update_payment;
        this.bill = bill;
        this.payment = payment;
        this.enable_request = enable_request;
        this.show_date = show_date;
        this.show_time = show_time;
        this.show_venue = show_venue;
        this.show_comment = show_comment;
        this.show_gallery = show_gallery;
        this.show_created_at = show_created_at;
        this.isPremium = isPremium;
    }

    /**
     * Each getter below returns its field directly, with no copying or formatting.
     */
    public int getId() {
        return id;
    }

    public int getUserId() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return file_name;
    }

    public String getFileType() {
        return file_type;
    }

    public int getCardId() {
        return card_id;
    }

    public String getDescription() {
        return description;
    }

    public String getVenue() {
        return venue;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getDateStart() {
        return date_start;
    }

    public String getDateEnd() {
        return date_end;
    }

    public String getTimeStart() {
        return time_start;
    }

    public String getTimeEnd() {
        return time_end;
    }

    public boolean isOneTime() {
        return one_time;
    }

    public int getBundleId() {
        return bundle_id;
    }

    public String getBundleName() {
        return bundle_name;
    }

    public int getBundlePrice() {
        return bundle_price;
    }

    public int getCardPrice() {
        return card_price;
    }

    public int getCostTotal() {
        return cost_total;
    }

    /**
     * getCardPriceTotal returns the card_price_display String, not an int, alongside
     * getBundlePriceDisplay and getCostTotalDisplay.
     */
    public String getCardPriceTotal() {
        return card_price_display;
    }

    public String getBundlePriceDisplay() {
        return bundle_price_display;
    }

    public String getCostTotalDisplay() {
        return cost_total_display;
    }

    public String getIdEncrypt() {
        return id_encrypt;
    }

    public String getTimeElapse() {
        return time_elapse;
    }

    public String getDateStartDisplay() {
        return date_start_display;
    }

    public String getDateEndDisplay() {
        return date_end_display;
    }

    public boolean isOwner() {
        return is_owner;
    }

    /**
     * isHasResponse reports only the has_response flag; getResponse may be null or not regardless
     * of it.
     */
    public boolean isHasResponse() {
        return has_response;
    }

    public TimelineResponseModel getResponse() {
        return response;
    }

    public int getResponseCount() {
        return response_count;
    }

    public int getResponseYes() {
        return response_yes;
    }

    public int getResponseMaybe() {
        return response_maybe;
    }

    public int getResponseNo() {
        return response_no;
    }

    public int getResponseNull() {
        return response_null;
    }

    public String getPaymentStatus() {
        return payment_status;
    }

    public boolean isHasRequestResponse() {
        return has_request_response;
    }

    /**
     * request_status is a raw string separate from has_request_response, so callers compare it as
     * text.
     */
    public String getRequestStatus() {
        return request_status;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public int getComment() {
        return comment;
    }

    public String getOrderKey() {
        return order_key;
    }

    public ArrayList<BillModel> getBill() {
        return bill;
    }

    public ArrayList<PaymentModel> getPayment() {
        return payment;
    }

    /**
     * isPaid reads is_paid, while payment_status and pending_update_payment come from separate
     * keys. The three can differ, and callers choose which one to read.
     */
    public boolean isPaid() {
        return is_paid;
    }

    public String getPaymentDocumentation() {
        return payment_documentation;
    }

    public boolean isPendingUpdatePayment() {
        return pending_update_payment;
    }

    public boolean isEnableRequest() {
        return enable_request;
    }

    public boolean isShowDate() {
        return show_date;
    }

    public boolean isShowTime() {
        return show_time;
    }

    public boolean isShowVenue() {
        return show_venue;
    }

    public boolean isShowComment() {
        return show_comment;
    }

    public boolean isShowGallery() {
        return show_gallery;
    }

    public boolean isShowCreatedAt() {
        return show_created_at;
    }

    /**
     * isPremium reads is_premium; a missing key gives false.
     */
    public boolean isPremium() {
        return isPremium;
    }
}
