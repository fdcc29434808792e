/*
 * Part of the stand-in API server (see StubServer): categories and cards (its own seed data),
 * creating, editing, sharing and deleting invitations, and inviting guests within the quota.
 */
package com.fenrario.invit.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Seeds the Store with three categories, each with a free Classic card and a Gold card marked
 * premium at price 25000, all with 64×64 solid-colour PNG pictures saved through store.saveFile,
 * and then registers the owner-side invitation routes. Creation reads a JSON "data" parameter and
 * checks the type, a bundle from 1 to 3, a quota of at least 1 and the checkFields rules,
 * comparing end and start as joined date and time strings. It then stores the card, the base64
 * image or the uploaded video, and charges BUNDLE_PRICES[bundleId] plus any premium card price, so
 * bundle 3 with a Gold card costs 100000 + 25000 = 125000. Editing, sharing, deleting and guest
 * routes go through owned, which gives 403 to anyone but the owner. Guests are added only by
 * invite, which skips the owner, existing guests and repeats, gives 404 for unknown users and
 * rejects the whole batch if it would exceed the quota. page cuts lists by page and per_page, and
 * details builds the invitation map that EventRoutes extends.
 */
class InvitationRoutes {

    /** Bundle prices by bundle id: 1 free, 2 QR system, 3 premium. */
    static final int[] BUNDLE_PRICES = {0, 0, 50000, 100000};
    static final String[] BUNDLE_NAMES = {null, "Free", "QR System", "Premium"};

    static void register(StubServer server) throws IOException {
        Store store = server.store;
        seed(store);

        server.route("GET", "invitation/category", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Store.Category c : store.categories) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("name", c.name);
                m.put("image", c.image);
                list.add(m);
            }
            return list;
        });

        server.route("GET", "card", r -> {
            r.user();
            int category = r.i("category", 0);
            String search = r.p("search", "").toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Store.Card c : store.cards) {
                if ((category == 0 || c.categoryId == category) && c.name.toLowerCase(Locale.ROOT).contains(search))
                    list.add(card(c));
            }
            return data(page(list, r));
        });

        server.route("POST", "invitation/create", r -> {
            Store.User u = r.user();
            String json = r.p("data");
            if (json == null) throw new StubServer.Fail(422, "The data is required");
            JsonObject d = new JsonParser().parse(json).getAsJsonObject();
            Store.Invitation inv = new Store.Invitation();
            inv.type = str(d, "type");
            if (!"cards".equals(inv.type) && !"images".equals(inv.type) && !"videos".equals(inv.type))
                throw new StubServer.Fail(422, "The type is invalid");
            inv.categoryId = num(d, "category_id");
            inv.bundleId = num(d, "bundle_id");
            if (inv.bundleId < 1 || inv.bundleId > 3) throw new StubServer.Fail(422, "The bundle is invalid");
            inv.quota = num(d, "quota");
            if (inv.quota < 1) throw new StubServer.Fail(422, "The quota must be at least 1");
            inv.isPrivate = num(d, "is_private_invitation") == 1;
            inv.oneTime = num(d, "one_time") == 1;
            inv.title = str(d, "title");
            inv.description = str(d, "description");
            inv.venue = str(d, "venue");
            inv.latitude = d.has("latitude") && !d.get("latitude").isJsonNull() ? d.get("latitude").getAsDouble() : 0;
            inv.longitude = d.has("longitude") && !d.get("longitude").isJsonNull() ? d.get("longitude").getAsDouble() : 0;
            inv.dateStart = str(d, "date_start");
            inv.timeStart = str(d, "time_start");
            inv.dateEnd = inv.oneTime ? null : str(d, "date_end");
            inv.timeEnd = inv.oneTime ? null : str(d, "time_end");
            checkFields(inv);
            int cardPrice = 0;
            if ("cards".equals(inv.type)) {
                Store.Card card = cardById(store, num(d, "card_id"));
                inv.cardId = card.id;
                if (card.premium) cardPrice = card.price;
            } else if ("images".equals(inv.type)) {
                String image = str(d, "image");
                if (image == null || image.isEmpty()) throw new StubServer.Fail(422, "The image is required");
                inv.file = store.saveFile("invitation.jpg", Base64.getMimeDecoder().decode(image));
            } else {
                byte[] video = r.files.get("media");
                if (video == null || video.length == 0) throw new StubServer.Fail(422, "The video is required");
                inv.file = store.saveFile(r.fileNames.get("media"), video);
            }
            inv.costTotal = BUNDLE_PRICES[inv.bundleId] + cardPrice;
            inv.id = store.nextId();
            inv.userId = u.id;
            inv.code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            inv.createdAt = System.currentTimeMillis();
            store.invitations.add(inv);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", inv.id);
            m.put("cost_total", inv.costTotal);
            m.put("message", "Invitation created");
            m.put("status_code", 200);
            return m;
        });

        server.route("GET", "invitation/edit/{id}", r -> {
            Store.Invitation inv = owned(store, r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", inv.id);
            m.put("bundle_id", inv.bundleId);
            m.put("category_id", inv.categoryId);
            m.put("card_id", inv.cardId);
            m.put("file", inv.file);
            m.put("file_type", inv.type);
            m.put("title", inv.title);
            m.put("description", inv.description);
            m.put("venue", inv.venue);
            m.put("latitude", inv.latitude);
            m.put("longitude", inv.longitude);
            m.put("quota", inv.quota);
            m.put("date_start", inv.dateStart);
            m.put("date_end", inv.dateEnd);
            m.put("time_start", seconds(inv.timeStart));
            m.put("time_end", seconds(inv.timeEnd));
            m.put("one_time", inv.oneTime ? 1 : 0);
            return m;
        });

        server.route("POST", "invitation/edit/{id}", r -> {
            Store.Invitation inv = owned(store, r);
            Store.Invitation edited = new Store.Invitation();
            edited.title = r.p("title");
            edited.description = r.p("description", "");
            edited.venue = r.p("venue");
            edited.dateStart = r.p("date_start");
            edited.timeStart = r.p("time_start");
            edited.oneTime = r.i("one_time", 0) == 1;
            edited.dateEnd = edited.oneTime ? null : r.p("date_end");
            edited.timeEnd = edited.oneTime ? null : r.p("time_end");
            checkFields(edited);
            inv.title = edited.title;
            inv.description = edited.description;
            inv.venue = edited.venue;
            inv.dateStart = edited.dateStart;
            inv.timeStart = edited.timeStart;
            inv.oneTime = edited.oneTime;
            inv.dateEnd = edited.dateEnd;
            inv.timeEnd = edited.timeEnd;
            try {
                inv.latitude = Double.parseDouble(r.p("latitude", String.valueOf(inv.latitude)));
                inv.longitude = Double.parseDouble(r.p("longitude", String.valueOf(inv.longitude)));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(422, "The location is invalid");
            }
            if ("images".equals(inv.type) && !r.p("image", "").isEmpty())
                inv.file = store.saveFile("invitation.jpg", Base64.getMimeDecoder().decode(r.p("image")));
            if ("videos".equals(inv.type) && r.files.get("video") != null && r.files.get("video").length > 0)
                inv.file = store.saveFile(r.fileNames.get("video"), r.files.get("video"));
            return AccountRoutes.message("Invitation updated");
        });

        server.route("GET", "invitation/detail-share/id/{id}", r -> {
            Store.Invitation inv = owned(store, r);
            return details(store, inv, r.user());
        });

        server.route("GET", "invitation/detail/id/{id}", r -> {
            Store.User u = r.user();
            Store.Invitation inv = store.invitation(r.arg(0));
            Map<String, Object> m = details(store, inv, u);
            boolean owner = inv.userId == u.id, invited = inv.guests.contains(u.id);
            boolean visible = owner || invited || !inv.isPrivate;
            m.put("latitude", inv.latitude);
            m.put("longitude", inv.longitude);
            m.put("is_paid", inv.paid);
            m.put("is_invite", invited);
            m.put("enable_request", !visible);
            m.put("show_date", visible);
            m.put("show_time", visible);
            m.put("show_venue", visible);
            m.put("show_comment", visible);
            m.put("show_gallery", visible);
            m.put("show_created_at", true);
            return m;
        });

        server.route("DELETE", "invitation/delete/{id}", r -> {
            store.invitations.remove(owned(store, r));
            return AccountRoutes.message("Invitation deleted");
        });

        server.route("GET", "follow/followers/invite/{id}", r -> {
            Store.User u = r.user();
            Store.Invitation inv = owned(store, r);
            String search = r.p("search", "").toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (int id : store.social.followers(u.id)) {
                Store.User f = userOrNull(store, id);
                if (f == null || inv.guests.contains(id) || !f.name.toLowerCase(Locale.ROOT).contains(search)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", f.id);
                m.put("name", f.name);
                m.put("user_image", f.image);
                list.add(m);
            }
            list.sort((a, b) -> String.valueOf(((Map<?, ?>) a).get("name"))
                    .compareToIgnoreCase(String.valueOf(((Map<?, ?>) b).get("name"))));
            return quota(inv, page(list, r));
        });

        server.route("GET", "circle/invite/{id}", r -> {
            Store.User u = r.user();
            Store.Invitation inv = owned(store, r);
            String search = r.p("search", "").toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (int id : store.social.circles(u.id)) {
                String name = store.social.circleName(id);
                if (name == null || inv.circles.contains(id) || !name.toLowerCase(Locale.ROOT).contains(search)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("circle_id", id);
                m.put("title", name);
                m.put("circle_image", store.social.circleImage(id));
                m.put("checked", false);
                // The inviting owner is no guest of his own invitation.
                m.put("member_count", store.social.circleMembers(id).size() - 1);
                list.add(m);
            }
            return quota(inv, page(list, r));
        });

        server.route("POST", "invitation/people", r -> {
            Store.Invitation inv = owned(store, r, r.i("id", 0));
            List<Integer> ids = new ArrayList<>();
            for (String s : r.all("user_id[]")) ids.add(Integer.parseInt(s.trim()));
            return data(invite(store, inv, ids));
        });

        server.route("POST", "invitation/circle", r -> {
            Store.Invitation inv = owned(store, r, r.i("id", 0));
            List<Integer> circles = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            for (String s : r.all("circle_id[]")) {
                int circle = Integer.parseInt(s.trim());
                if (!store.social.circles(r.user().id).contains(circle))
                    throw new StubServer.Fail(404, "Circle not found");
                circles.add(circle);
                ids.addAll(store.social.circleMembers(circle));
            }
            List<Object> added = invite(store, inv, ids);
            for (int c : circles) if (!inv.circles.contains(c)) inv.circles.add(c);
            return data(added);
        });

        server.route("GET", "invitation/people/{id}", r -> {
            Store.Invitation inv = owned(store, r);
            String search = r.p("search", "").toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (int id : inv.guests) {
                Store.User g = userOrNull(store, id);
                if (g != null && g.name.toLowerCase(Locale.ROOT).contains(search)) list.add(person(g));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("quota", inv.quota);
            m.put("total", inv.guests.size());
            m.put("remain_quota", inv.quota - inv.guests.size());
            m.put("data", page(list, r));
            return m;
        });

        server.route("POST", "shorten", r -> {
            String url = r.p("url", "").trim();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                throw new StubServer.Fail(422, "The url is invalid");
            String code = Integer.toString(store.shortLinks.size() + 1, 36) + UUID.randomUUID().toString().substring(0, 4);
            store.shortLinks.put(code, url);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("short_url", store.baseUrl + "s/" + code);
            return m;
        });

        server.route("GET", "s/{id}", r -> {
            String url = store.shortLinks.get(r.pathArgs.get(0));
            if (url == null) throw new StubServer.Fail(404, "Link not found");
            return new StubServer.Redirect(url);
        });
    }

    /** Adds the users as guests, within the quota; answers the ones newly added. */
    static List<Object> invite(Store store, Store.Invitation inv, List<Integer> ids) {
        List<Integer> fresh = new ArrayList<>();
        for (int id : ids) {
            if (id == inv.userId || inv.guests.contains(id) || fresh.contains(id)) continue;
            if (userOrNull(store, id) == null) throw new StubServer.Fail(404, "User not found");
            fresh.add(id);
        }
        if (fresh.isEmpty()) throw new StubServer.Fail(422, "These people are already invited");
        if (inv.guests.size() + fresh.size() > inv.quota)
            throw new StubServer.Fail(422, "The quota is full: " + (inv.quota - inv.guests.size()) + " of "
                    + inv.quota + " places left");
        inv.guests.addAll(fresh);
        Store.User owner = store.user(inv.userId);
        for (int id : fresh) store.notify(store.user(id), owner, 8, inv.id, owner.name + " invited you to " + inv.title);
        List<Object> added = new ArrayList<>();
        for (int id : fresh) added.add(person(store.user(id)));
        return added;
    }

    /** The fields the share and detail models read. */
    static Map<String, Object> details(Store store, Store.Invitation inv, Store.User viewer) {
        Store.User owner = userOrNull(store, inv.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", inv.id);
        m.put("user_id", inv.userId);
        m.put("name", owner == null ? null : owner.name);
        m.put("image", owner == null ? null : owner.image);
        m.put("title", inv.title);
        m.put("file_name", inv.file);
        m.put("file_type", inv.type);
        m.put("card_id", inv.cardId);
        m.put("description", inv.description);
        m.put("venue", inv.venue);
        m.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(inv.createdAt)));
        m.put("date_start", inv.dateStart);
        m.put("date_end", inv.dateEnd);
        m.put("time_start", inv.timeStart);
        m.put("time_end", inv.timeEnd);
        m.put("one_time", inv.oneTime);
        m.put("bundle_id", inv.bundleId);
        m.put("bundle_name", BUNDLE_NAMES[inv.bundleId]);
        m.put("bundle_price", BUNDLE_PRICES[inv.bundleId]);
        m.put("card_price", inv.costTotal - BUNDLE_PRICES[inv.bundleId]);
        m.put("cost_total", inv.costTotal);
        m.put("card_price_display", rupiah(inv.costTotal - BUNDLE_PRICES[inv.bundleId]));
        m.put("bundle_price_display", rupiah(BUNDLE_PRICES[inv.bundleId]));
        m.put("cost_total_display", rupiah(inv.costTotal));
        m.put("id_encrypt", inv.code);
        m.put("time_elapse", elapsed(inv.createdAt));
        m.put("is_owner", inv.userId == viewer.id);
        Store.Answer a = inv.answers.get(viewer.id);
        m.put("has_response", a != null);
        int yes = 0, maybe = 0, no = 0;
        for (Store.Answer x : inv.answers.values()) {
            if ("yes".equals(x.confirmation)) yes++;
            else if ("maybe".equals(x.confirmation)) maybe++;
            else if ("no".equals(x.confirmation)) no++;
        }
        m.put("response_count", inv.answers.size());
        m.put("response_yes", yes);
        m.put("response_maybe", maybe);
        m.put("response_no", no);
        m.put("response_null", inv.guests.size() - inv.answers.size());
        return m;
    }

    /** The invitation of the path's id, refused unless the caller owns it. */
    static Store.Invitation owned(Store store, StubServer.Req r) {
        return owned(store, r, r.arg(0));
    }

    static Store.Invitation owned(Store store, StubServer.Req r, int id) {
        Store.User u = r.user();
        Store.Invitation inv = store.invitation(id);
        if (inv.userId != u.id) throw new StubServer.Fail(403, "This is not your invitation");
        return inv;
    }

    static void checkFields(Store.Invitation inv) {
        if (inv.title == null || inv.title.trim().isEmpty()) throw new StubServer.Fail(422, "The title is required");
        if (inv.venue == null || inv.venue.trim().isEmpty()) throw new StubServer.Fail(422, "The venue is required");
        if (inv.dateStart == null || inv.timeStart == null) throw new StubServer.Fail(422, "The start is required");
        if (!inv.oneTime) {
            if (inv.dateEnd == null || inv.timeEnd == null) throw new StubServer.Fail(422, "The end is required");
            if ((inv.dateEnd + inv.timeEnd).compareTo(inv.dateStart + inv.timeStart) <= 0)
                throw new StubServer.Fail(422, "The end must be after the start");
        }
    }

    static Store.Card cardById(Store store, int id) {
        for (Store.Card c : store.cards) if (c.id == id) return c;
        throw new StubServer.Fail(422, "The card is invalid");
    }

    static Store.User userOrNull(Store store, int id) {
        for (Store.User u : store.users) if (u.id == id) return u;
        return null;
    }

    static Map<String, Object> person(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("image", u.image);
        return m;
    }

    static Map<String, Object> card(Store.Card c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("category_id", c.categoryId);
        m.put("name", c.name);
        m.put("resource_url", c.resourceUrl);
        m.put("resource_setting", c.resourceSetting);
        m.put("price", c.price);
        m.put("is_premium", c.premium);
        return m;
    }

    static Map<String, Object> data(Object list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        return m;
    }

    static Map<String, Object> quota(Store.Invitation inv, List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("invitation_quota", inv.quota);
        m.put("invitation_total", inv.guests.size());
        m.put("invitation_remain_quota", inv.quota - inv.guests.size());
        m.put("data", list);
        return m;
    }

    /** The request's page (page, per_page) of the list. */
    static <T> List<T> page(List<T> list, StubServer.Req r) {
        int perPage = Math.max(1, r.i("per_page", 10)), page = Math.max(1, r.i("page", 1));
        int from = Math.min(list.size(), (page - 1) * perPage);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + perPage)));
    }

    static String str(JsonObject d, String key) {
        return d.has(key) && !d.get(key).isJsonNull() ? d.get(key).getAsString() : null;
    }

    static int num(JsonObject d, String key) {
        return d.has(key) && !d.get(key).isJsonNull() ? d.get(key).getAsInt() : 0;
    }

    static String seconds(String time) {
        return time == null ? null : time.length() == 5 ? time + ":00" : time;
    }

    static String rupiah(int amount) {
        return String.format(Locale.GERMANY, "%,d", amount);
    }

    static String elapsed(long at) {
        long minutes = (System.currentTimeMillis() - at) / 60000;
        if (minutes < 1) return "Just now";
        if (minutes < 60) return minutes + " minutes ago";
        if (minutes < 1440) return minutes / 60 + " hours ago";
        return minutes / 1440 + " days ago";
    }

    /** The stub's own categories and cards, each with a picture the server serves. */
    static void seed(Store store) throws IOException {
        String[] categories = {"Birthday", "Wedding", "Meeting"};
        Color[] colors = {new Color(0xE91E63), new Color(0x3F51B5), new Color(0x009688)};
        for (int i = 0; i < categories.length; i++) {
            Store.Category c = new Store.Category();
            c.id = i + 1;
            c.name = categories[i];
            c.image = store.saveFile("category-" + c.id + ".png", picture(colors[i]));
            store.categories.add(c);
            for (int j = 0; j < 2; j++) {
                Store.Card card = new Store.Card();
                card.id = store.cards.size() + 1;
                card.categoryId = c.id;
                card.name = categories[i] + (j == 0 ? " Classic" : " Gold");
                card.premium = j == 1;
                card.price = card.premium ? 25000 : 0;
                card.resourceSetting = "{\"color\":\"#" + Integer.toHexString(colors[i].getRGB() & 0xFFFFFF) + "\"}";
                card.resourceUrl = store.saveFile("card-" + card.id + ".png", picture(card.premium ? colors[i].darker() : colors[i]));
                store.cards.add(card);
            }
        }
    }

    static byte[] picture(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
