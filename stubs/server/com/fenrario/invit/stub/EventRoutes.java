/*
 * Part of the stand-in API server (see StubServer): what guests do with invitations. The timeline,
 * the link check, answers, comments, gallery, reminders, requests to join, follows from a link and
 * the calendar; it also adds the guest's own part (answer, QR code, comments, request) to the
 * invitation detail answer.
 */
package com.fenrario.invit.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the guest-side routes and keeps their state in the shared Store: each invitation's
 * answers map, the comment, gallery and request lists of Post records, and the reminders and
 * guestRefs maps keyed by "invitationId:userId". The detail route wraps the handler
 * InvitationRoutes registers for the same path, and extras adds the caller's own fields to that
 * map; the timeline applies details and then extras to each match. A guest answers using the
 * reference id that ref creates on first use, and answer looks for an invitation where the caller
 * is a guest and that id matches, or fails with 404. Access goes through visible (owner, guest or
 * public invitation) or InvitationRoutes.owned (owner only). Dates are parsed by non-lenient
 * SimpleDateFormat, so bad input gives null and then a 422, and the calendar pads the month with
 * blank cells before its first weekday.
 */
class EventRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        server.wrap("GET", "invitation/detail/id/{id}", detail -> r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) detail.handle(r);
            Store.Invitation inv = store.invitation(r.arg(0));
            extras(store, inv, r.user(), m);
            return m;
        });

        server.route("GET", "invitation/timeline", r -> {
            Store.User u = r.user();
            String search = r.p("search", "").toLowerCase(Locale.ROOT);
            List<Store.Invitation> found = new ArrayList<>();
            for (Store.Invitation inv : store.invitations) {
                boolean mine = inv.userId == u.id || guest(store, inv, u.id);
                boolean followed = following(store, u.id).contains(inv.userId);
                if ((mine || followed) && (inv.title + " " + inv.venue).toLowerCase(Locale.ROOT).contains(search))
                    found.add(inv);
            }
            boolean byDate = "date_start".equals(r.p("order_by"));
            found.sort((a, b) -> byDate ? (a.dateStart + a.timeStart).compareTo(b.dateStart + b.timeStart)
                    : Long.compare(a.createdAt, b.createdAt));
            if (!"asc".equalsIgnoreCase(r.p("sort"))) java.util.Collections.reverse(found);
            List<Object> list = new ArrayList<>();
            for (Store.Invitation inv : found) {
                Map<String, Object> m = InvitationRoutes.details(store, inv, u);
                extras(store, inv, u, m);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", list.size());
            m.put("per_page", Math.max(1, r.i("per_page", 10)));
            m.put("data", InvitationRoutes.page(list, r));
            return m;
        });

        server.route("GET", "invitation/url/{id}", r -> {
            Store.User u = r.user();
            Store.Invitation inv = byCode(store, r.pathArgs.get(0));
            Store.User owner = store.user(inv.userId);
            Store.Post request = request(store, inv.id, u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", inv.id);
            m.put("user_id", owner.id);
            m.put("user_name", owner.name);
            m.put("user_image", owner.image);
            m.put("followed", following(store, u.id).contains(owner.id));
            m.put("is_private_invitation", inv.isPrivate ? 1 : 0);
            m.put("title", inv.title);
            String status = request != null ? request.status : inv.guests.contains(u.id) ? "Accepted" : "None";
            m.put("request_status", status);
            m.put("message", "Pending".equals(status) ? "Your request is waiting for " + owner.name + "'s answer"
                    : "Rejected".equals(status) ? "Your request was rejected" : null);
            return m;
        });

        server.route("POST", "invitation/follow-add-invite", r -> {
            Store.User u = r.user();
            Store.Invitation inv = store.invitation(r.i("invitation_id", 0));
            if (r.i("following_id", 0) != inv.userId) throw new StubServer.Fail(422, "The author is invalid");
            follow(store, u, inv.userId);
            if (inv.isPrivate && !inv.guests.contains(u.id))
                throw new StubServer.Fail(403, "This invitation is private");
            if (!inv.guests.contains(u.id)) InvitationRoutes.invite(store, inv, List.of(u.id));
            return AccountRoutes.message("You are invited");
        });

        server.route("POST", "confirm/yes", r -> answer(store, r, r.i("invitaiton_ref_id", 0), "yes", null, null));
        server.route("POST", "confirm/maybe", r -> {
            String time = r.p("scheduler_time", "");
            if (parse(time, "yyyy-MM-dd HH:mm") == null) throw new StubServer.Fail(422, "The time is invalid");
            return answer(store, r, r.i("id", 0), "maybe", time, null);
        });
        server.route("POST", "confirm/no", r -> {
            String reason = r.p("reason", "").trim();
            if (reason.isEmpty()) throw new StubServer.Fail(422, "The reason is required");
            return answer(store, r, r.i("id", 0), "no", null, reason);
        });

        server.route("GET", "comment", r -> {
            Store.Invitation inv = visible(store, r, r.i("id", 0));
            List<Object> list = new ArrayList<>();
            for (int i = store.comments.size() - 1; i >= 0; i--)
                if (store.comments.get(i).invitationId == inv.id) list.add(comment(store, store.comments.get(i)));
            int perPage = Math.max(1, r.i("perpage", 10));
            r.params.put("per_page", List.of(String.valueOf(perPage)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("last_page", Math.max(1, (list.size() + perPage - 1) / perPage));
            m.put("data", InvitationRoutes.page(list, r));
            return m;
        });

        server.route("POST", "comment", r -> {
            Store.Invitation inv = visible(store, r, r.i("id", 0));
            String text = r.p("comment", "").trim();
            if (text.isEmpty()) throw new StubServer.Fail(422, "The comment is required");
            if (inv.userId != r.user().id)
                store.notify(store.user(inv.userId), r.user(), 10, inv.id, r.user().name + " commented on " + inv.title);
            return comment(store, post(store, store.comments, inv, r.user(), text));
        });

        server.route("GET", "invitation/gallery", r -> {
            Store.Invitation inv = visible(store, r, r.i("invitation_id", 0));
            List<Object> list = new ArrayList<>();
            for (Store.Post p : store.gallery) if (p.invitationId == inv.id) list.add(Map.of("image", p.text));
            if (!"asc".equalsIgnoreCase(r.p("sort"))) java.util.Collections.reverse(list);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image_preview", list.isEmpty() ? null : ((Map<?, ?>) list.get(0)).get("image"));
            m.put("data", InvitationRoutes.page(list, r));
            return m;
        });

        server.route("POST", "invitation/gallery", r -> {
            Store.Invitation inv = visible(store, r, r.i("invitation_id", 0));
            String image = r.p("image", "");
            if (image.isEmpty()) throw new StubServer.Fail(422, "The image is required");
            post(store, store.gallery, inv, r.user(), store.saveFile("gallery.jpg", Base64.getMimeDecoder().decode(image)));
            return AccountRoutes.message("Photo uploaded");
        });

        server.route("GET", "invitation/reminder/{id}", r -> {
            Store.Invitation inv = visible(store, r, r.arg(0));
            return reminder(inv, store.reminders.get(inv.id + ":" + r.user().id), null);
        });

        server.route("POST", "invitation/reminder", r -> {
            Store.Invitation inv = visible(store, r, r.i("invitation_id", 0));
            String date = r.p("date", "");
            if (parse(date, "yyyy-MM-dd HH:mm") == null) throw new StubServer.Fail(422, "The date is invalid");
            store.reminders.put(inv.id + ":" + r.user().id, date);
            return reminder(inv, date, "Reminder saved");
        });

        server.route("POST", "invitation/request", r -> {
            Store.User u = r.user();
            Store.Invitation inv = store.invitation(r.i("id", 0));
            String name = r.p("message", "").trim();
            if (name.isEmpty()) throw new StubServer.Fail(422, "The sender name is required");
            if (inv.userId == u.id || inv.guests.contains(u.id)) throw new StubServer.Fail(422, "You are already invited");
            Store.Post old = request(store, inv.id, u.id);
            if (old != null && "Pending".equals(old.status)) throw new StubServer.Fail(422, "Your request is waiting for an answer");
            store.requests.remove(old);
            Store.Post request = post(store, store.requests, inv, u, name);
            request.status = "Pending";
            store.notify(store.user(inv.userId), u, 9, request.id, name + " asks to join " + inv.title);
            return AccountRoutes.message("Your request has been sent");
        });

        server.route("GET", "request", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r, r.i("id", 0));
            List<Object> list = new ArrayList<>();
            for (Store.Post p : store.requests) {
                if (p.invitationId != inv.id) continue;
                Store.User sender = store.user(p.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("invitation_id", p.invitationId);
                m.put("user_id", p.userId);
                m.put("user_name", p.text);
                m.put("user_image", sender.image);
                m.put("status", p.status);
                m.put("created_at", time(p.at));
                list.add(m);
            }
            if (!"asc".equalsIgnoreCase(r.p("sort"))) java.util.Collections.reverse(list);
            return InvitationRoutes.data(InvitationRoutes.page(list, r));
        });

        server.route("GET", "request/{id}", r -> {
            Store.Post p = ownedRequest(store, r);
            Store.User sender = store.user(p.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", p.status);
            m.put("message", p.text + " (" + sender.email + ") asks to join " + store.invitation(p.invitationId).title);
            return m;
        });

        server.route("POST", "request/{id}", r -> {
            Store.Post p = ownedRequest(store, r);
            String response = r.p("response", "");
            if (!"Pending".equals(p.status)) throw new StubServer.Fail(422, "This request has been answered");
            if ("Accepted".equals(response))
                InvitationRoutes.invite(store, store.invitation(p.invitationId), List.of(p.userId));
            else if (!"Rejected".equals(response)) throw new StubServer.Fail(422, "The response is invalid");
            p.status = response;
            return AccountRoutes.message("The request is " + response.toLowerCase(Locale.ROOT));
        });

        server.route("GET", "calendar", r -> {
            Store.User u = r.user();
            Date month = parse(r.p("date", ""), "yyyy-MM");
            if (month == null) throw new StubServer.Fail(422, "The date is invalid");
            Calendar c = Calendar.getInstance();
            c.setTime(month);
            String current = format(c.getTime(), "yyyy-MM");
            String today = format(new Date(), "yyyy-MM-dd");
            List<Object> days = new ArrayList<>();
            for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) days.add(day("", false, false, null));
            int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= last; d++) {
                String date = current + String.format(Locale.ENGLISH, "-%02d", d);
                List<Object> on = onDay(store, u, date);
                days.add(day(String.valueOf(d), true, date.equals(today), on.isEmpty() ? null : on.get(0)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            c.add(Calendar.MONTH, -1);
            m.put("date_before", format(c.getTime(), "yyyy-MM"));
            m.put("date_current", current);
            c.add(Calendar.MONTH, 2);
            m.put("date_after", format(c.getTime(), "yyyy-MM"));
            m.put("calendar", days);
            List<Object> invitations = new ArrayList<>();
            for (Store.Invitation inv : mine(store, u))
                if (inv.dateStart.startsWith(current)) invitations.add(calendarEntry(store, inv, u, 1));
            m.put("invitation", invitations);
            return m;
        });

        server.route("GET", "calendar/invitation", r -> {
            Date day = parse(r.p("date", ""), "yyyy-MM-dd");
            if (day == null) throw new StubServer.Fail(422, "The date is invalid");
            return InvitationRoutes.data(onDay(store, r.user(), format(day, "yyyy-MM-dd")));
        });
    }

    /** The guest's own part of an invitation's detail: his answer and QR code, requests, comments. */
    static void extras(Store store, Store.Invitation inv, Store.User u, Map<String, Object> m) {
        boolean invited = inv.guests.contains(u.id), visible = inv.userId == u.id || invited || !inv.isPrivate;
        Store.Post request = request(store, inv.id, u.id);
        m.put("is_invite", invited);
        m.put("is_private_invitation", inv.isPrivate ? 1 : 0);
        m.put("is_premium", inv.cardId != 0 && InvitationRoutes.cardById(store, inv.cardId).premium);
        m.put("date_start_display", display(inv.dateStart));
        m.put("date_end_display", display(inv.dateEnd));
        m.put("has_request_response", request != null);
        m.put("request_status", request == null ? null : request.status);
        m.put("enable_request", !visible && request == null);
        for (String key : new String[]{"show_date", "show_time", "show_venue", "show_comment", "show_gallery"})
            m.put(key, visible);
        m.put("show_created_at", true);
        int comments = 0;
        for (Store.Post p : store.comments) if (p.invitationId == inv.id) comments++;
        m.put("comment", comments);
        if (invited) {
            int ref = ref(store, inv, u.id);
            Store.Answer a = inv.answers.get(u.id);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("id", ref);
            response.put("confirmation", a == null ? null : a.confirmation);
            response.put("confirmation_date", a == null ? null : time(a.at));
            response.put("notification_time", a == null ? null : a.schedulerTime);
            response.put("reason", a == null ? null : a.reason);
            response.put("qr_code", a != null && "yes".equals(a.confirmation) ? store.qrCode(inv, u.id) : null);
            response.put("arrived", store.arrival(inv, u.id) != null);
            response.put("is_owner", false);
            m.put("response", response);
        }
    }

    /** A guest's own id for his place in the invitation, made when first asked for. */
    static int ref(Store store, Store.Invitation inv, int userId) {
        return store.guestRefs.computeIfAbsent(inv.id + ":" + userId, k -> store.nextId());
    }

    static Object answer(Store store, StubServer.Req r, int ref, String confirmation, String time, String reason) {
        Store.User u = r.user();
        for (Store.Invitation inv : store.invitations) {
            if (!inv.guests.contains(u.id) || !Integer.valueOf(ref).equals(store.guestRefs.get(inv.id + ":" + u.id)))
                continue;
            Store.Answer a = new Store.Answer();
            a.confirmation = confirmation;
            a.schedulerTime = time;
            a.reason = reason;
            a.at = System.currentTimeMillis();
            inv.answers.put(u.id, a);
            return AccountRoutes.message("Your answer has been sent");
        }
        throw new StubServer.Fail(404, "Invitation not found");
    }

    static boolean guest(Store store, Store.Invitation inv, int userId) {
        return inv.guests.contains(userId);
    }

    static List<Integer> following(Store store, int userId) {
        return store.social.following(userId);
    }

    static void follow(Store store, Store.User u, int followingId) {
        if (store.follow(u.id, followingId) == null) PeopleRoutes.follow(store, u, store.user(followingId));
    }

    static Store.Invitation byCode(Store store, String code) {
        for (Store.Invitation i : store.invitations) if (i.code.equals(code)) return i;
        throw new StubServer.Fail(404, "Invitation not found");
    }

    /** The invitation, refused unless the caller owns it, is its guest or it is public. */
    static Store.Invitation visible(Store store, StubServer.Req r, int id) {
        Store.User u = r.user();
        Store.Invitation inv = store.invitation(id);
        if (inv.isPrivate && inv.userId != u.id && !inv.guests.contains(u.id))
            throw new StubServer.Fail(403, "This invitation is private");
        return inv;
    }

    static Store.Post request(Store store, int invitationId, int userId) {
        for (Store.Post p : store.requests) if (p.invitationId == invitationId && p.userId == userId) return p;
        return null;
    }

    static Store.Post ownedRequest(Store store, StubServer.Req r) {
        for (Store.Post p : store.requests) {
            if (p.id != r.arg(0)) continue;
            InvitationRoutes.owned(store, r, p.invitationId);
            return p;
        }
        throw new StubServer.Fail(404, "Request not found");
    }

    static Store.Post post(Store store, List<Store.Post> list, Store.Invitation inv, Store.User u, String text) {
        Store.Post p = new Store.Post();
        p.id = store.nextId();
        p.invitationId = inv.id;
        p.userId = u.id;
        p.text = text;
        p.at = System.currentTimeMillis();
        list.add(p);
        return p;
    }

    static Map<String, Object> comment(Store store, Store.Post p) {
        Store.User u = store.user(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("user_id", u.id);
        m.put("user_name", u.name);
        m.put("user_image", u.image);
        m.put("text", p.text);
        m.put("created_at", InvitationRoutes.elapsed(p.at));
        return m;
    }

    static Map<String, Object> reminder(Store.Invitation inv, String date, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", inv.id);
        m.put("reminder", date);
        m.put("reminder_display", date == null ? null : format(parse(date, "yyyy-MM-dd HH:mm"), "dd MMM yyyy, HH:mm"));
        m.put("message", message);
        return m;
    }

    /** The user's own invitations and those he is a guest of. */
    static List<Store.Invitation> mine(Store store, Store.User u) {
        List<Store.Invitation> list = new ArrayList<>();
        for (Store.Invitation inv : store.invitations)
            if (inv.userId == u.id || inv.guests.contains(u.id)) list.add(inv);
        list.sort((a, b) -> (a.dateStart + a.timeStart).compareTo(b.dateStart + b.timeStart));
        return list;
    }

    static List<Object> onDay(Store store, Store.User u, String date) {
        List<Store.Invitation> day = new ArrayList<>();
        for (Store.Invitation inv : mine(store, u)) if (inv.dateStart.equals(date)) day.add(inv);
        List<Object> list = new ArrayList<>();
        for (Store.Invitation inv : day) list.add(calendarEntry(store, inv, u, day.size()));
        return list;
    }

    static Map<String, Object> calendarEntry(Store store, Store.Invitation inv, Store.User u, int count) {
        Store.User owner = store.user(inv.userId);
        Store.Answer a = inv.answers.get(u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", inv.id);
        m.put("count", count);
        m.put("user_name", owner.name);
        m.put("user_image", owner.image);
        m.put("title", inv.title);
        m.put("confirmation", a == null ? null : a.confirmation);
        m.put("date_start", inv.dateStart);
        m.put("time_start", InvitationRoutes.seconds(inv.timeStart));
        m.put("is_premium", inv.cardId != 0 && InvitationRoutes.cardById(store, inv.cardId).premium);
        return m;
    }

    static Map<String, Object> day(String date, boolean display, boolean today, Object invitation) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", date);
        m.put("display", display);
        m.put("current_date", today);
        m.put("has_invitation", invitation != null);
        m.put("invitation_data", invitation);
        return m;
    }

    static String display(String date) {
        Date d = date == null ? null : parse(date, "yyyy-MM-dd");
        return d == null ? null : format(d, "dd MMM yyyy");
    }

    static String time(long at) {
        return format(new Date(at), "yyyy-MM-dd HH:mm:ss");
    }

    static Date parse(String s, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(d);
    }
}
