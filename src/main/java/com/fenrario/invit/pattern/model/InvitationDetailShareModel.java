/*
 * Maps a narrower JSON view of one invitation, using the same keys as InvitationDetailModel for
 * event, pricing, display and response fields. It lacks location, is_paid and the later keys, such
 * as payment, bills, request state, show_* flags and premium. It is a separate class rather than a
 * subclass, so a key renamed or added in one model does not change the other. Gson fills it by
 * reflection; afterwards it is read-only through getters, and Java serialization works only if
 * TimelineResponseModel is serializable too.
 */
package com.fenrario.invit.pattern.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitationDetailShareModel implements Serializable {
    /**
     * A missing key leaves an int at 0, a boolean at false and a String at null, so an id of 0
     * here may mean the key was absent.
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
     * There are no latitude or longitude fields. Gson ignores unknown keys, so coordinates present
     * in the JSON are dropped when parsing into this class.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    /**
     * Dates and times stay raw strings; the *_display strings further down come from their own
     * keys and are never derived here.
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
     * Prices and cost_total are taken as sent, and no sum is computed. is_paid is not mapped, so
     * paid state cannot be read from this model.
     */
    @SerializedName("bundle_price")
    @Expose
    private int bundle_price;

    @SerializedName("card_price")
    @Expose
    private int card_price;

    @SerializedName("cost_total")
    @Expose
    private int cost_total;

    /**
     * The display strings pair with the numeric prices above but come from separate keys, and are
     * kept as received without any check that they match.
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
     * The nested TimelineResponseModel is built from the JSON object under "response". It stays
     * null when that key is absent or null, independent of has_response.
     */
    @SerializedName("response")
    @Expose
    private TimelineResponseModel response;

    /**
     * The tallies are separate ints; nothing here checks them against response_count.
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

    /**
     * Copies each argument into its field in order. Neighbouring parameters often share a type,
     * such as the Strings from name to file_type or the four tally ints after response_count, so a
     * misordered call still compiles. Gson bypasses this constructor.
     */
    public InvitationDetailShareModel(int id, int user_id, String name, String image, String title, String file_name, String file_type,
                                      int card_id, String description, String venue, String created_at, String date_start,
                                      String date_end, String time_start, String time_end, boolean one_time, int bundle_id,
                                      String bundle_name, int bundle_price, int card_price, int cost_total,
                                      String card_price_display, String bundle_price_display, String cost_total_display,
                                      String id_encrypt, String time_elapse, String date_start_display, String date_end_display,
                                      boolean is_owner, boolean has_response, TimelineResponseModel response, int response_count,
                                      int response_yes, int response_maybe, int response_no, int response_null) {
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
    }

    /**
     * Getters return field values directly; getResponse hands back the same TimelineResponseModel
     * object this model holds.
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
     * getCardPriceTotal returns card_price_display, a String, matching the same-named getter in
     * InvitationDetailModel.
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

    /**
     * isOwner and isHasResponse return the flags as sent; isHasResponse does not look at whether
     * response is null.
     */
    public boolean isOwner() {
        return is_owner;
    }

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

    /**
     * getResponseNull returns the response_null count, an int, not a null check.
     */
    public int getResponseNull() {
        return response_null;
    }
}
