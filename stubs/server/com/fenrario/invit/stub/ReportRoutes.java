/*
 * Part of the stand-in API server (see StubServer): an owner's reports (his invitations, the
 * guests' answers, arrivals and arrival photos), the guests and PICs he manages, and the check-in
 * of guests by their QR code, done by a PIC.
 */
package com.fenrario.invit.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ReportRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("GET", "report", r -> {
            Store.User u = r.user();
            String search = lower(r.p("search", ""));
            List<Store.Invitation> own = new ArrayList<>();
            for (Store.Invitation inv : store.invitations)
                if (inv.userId == u.id && lower(inv.title).contains(search)) own.add(inv);
            Comparator<Store.Invitation> order = "title".equals(r.p("order_by"))
                    ? Comparator.comparing(i -> lower(i.title))
                    : "date_start".equals(r.p("order_by")) ? Comparator.comparing(i -> i.dateStart + i.timeStart)
                    : Comparator.comparingInt(i -> i.id);
            own.sort("DESC".equalsIgnoreCase(r.p("sort")) ? order.reversed() : order);
            List<Object> list = new ArrayList<>();
            for (Store.Invitation inv : own) list.add(InvitationRoutes.details(store, inv, u));
            return InvitationRoutes.data(InvitationRoutes.page(list, r));
        });

        server.route("GET", "invitation/report/confirm/{id}", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r);
            String status = r.p("status", "coming"), search = lower(r.p("search", ""));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : inv.guests) {
                Store.User g = InvitationRoutes.userOrNull(store, id);
                Store.Answer a = inv.answers.get(id);
                String c = a == null ? null : a.confirmation;
                boolean match = "coming".equals(status) ? "yes".equals(c)
                        : "not_available".equals(status) ? "no".equals(c)
                        : c == null || "maybe".equals(c);
                if (g == null || !match || !lower(g.name).contains(search)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", g.name);
                m.put("user_image", g.image);
                m.put("reason", a == null ? null : a.reason);
                rows.add(m);
            }
            rows.sort(Comparator.comparing(m -> lower((String) m.get("name"))));
            if ("DESC".equalsIgnoreCase(r.p("sort"))) java.util.Collections.reverse(rows);
            return InvitationRoutes.data(InvitationRoutes.page(new ArrayList<>(rows), r));
        });

        server.route("GET", "report/arrived/{id}", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r);
            String search = lower(r.p("search", ""));
            List<Object> list = new ArrayList<>();
            for (Store.Arrival a : store.arrivals) {
                Store.User g = InvitationRoutes.userOrNull(store, a.userId);
                if (a.invitationId == inv.id && g != null && lower(g.name).contains(search)) list.add(arrival(a, g));
            }
            return withBundle(inv, InvitationRoutes.page(list, r));
        });

        server.route("GET", "report/not-coming/{id}", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r);
            String search = lower(r.p("search", ""));
            List<Object> list = new ArrayList<>();
            for (int id : inv.guests) {
                Store.User g = InvitationRoutes.userOrNull(store, id);
                if (g == null || store.arrival(inv, id) != null || !lower(g.name).contains(search)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("user_id", g.id);
                m.put("user_name", g.name);
                m.put("user_image", g.image);
                m.put("arrived_date", null);
                list.add(m);
            }
            return withBundle(inv, InvitationRoutes.page(list, r));
        });

        server.route("GET", "report/image/{id}", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r);
            List<Object> list = new ArrayList<>();
            for (Store.Arrival a : store.arrivals)
                if (a.invitationId == inv.id && a.image != null) list.add(arrival(a, store.user(a.userId)));
            return withBundle(inv, InvitationRoutes.page(list, r));
        });

        server.route("GET", "report/image/show/{id}", r -> {
            Store.User u = r.user();
            for (Store.Arrival a : store.arrivals) {
                if (a.id != r.arg(0)) continue;
                if (store.invitation(a.invitationId).userId != u.id)
                    throw new StubServer.Fail(403, "This is not your invitation");
                return arrival(a, store.user(a.userId));
            }
            throw new StubServer.Fail(404, "Arrival not found");
        });

        server.route("DELETE", "invitation/people", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r, r.i("id", 0));
            Integer id = r.i("user_id", 0);
            if (!inv.guests.remove(id)) throw new StubServer.Fail(404, "This person is not invited");
            inv.answers.remove(id);
            return AccountRoutes.message(store.user(id).name + " is no longer invited");
        });

        server.route("GET", "invitation/pic/invite-list", r -> {
            Store.User u = r.user();
            String search = lower(r.p("search", ""));
            List<Object> list = new ArrayList<>();
            for (Store.Invitation inv : store.invitations) {
                if (!inv.pics.contains(u.id) || !lower(inv.title).contains(search)) continue;
                Store.User owner = InvitationRoutes.userOrNull(store, inv.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", inv.id);
                m.put("invitation_id", inv.id);
                m.put("owner_id", inv.userId);
                m.put("owner_name", owner == null ? null : owner.name);
                m.put("owner_image", owner == null ? null : owner.image);
                m.put("invitation_image", inv.file);
                m.put("title", inv.title);
                m.put("date_start", inv.dateStart);
                m.put("time_start", inv.timeStart);
                m.put("time_end", inv.timeEnd);
                m.put("venue", inv.venue);
                m.put("file_type", inv.type);
                m.put("card_id", inv.cardId);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", list.size());
            m.put("data", InvitationRoutes.page(list, r));
            return m;
        });

        server.route("GET", "invitation/pic/{id}", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r);
            String search = lower(r.p("search", ""));
            List<Object> list = new ArrayList<>();
            for (int id : inv.pics) {
                Store.User p = InvitationRoutes.userOrNull(store, id);
                if (p != null && lower(p.name).contains(search)) list.add(InvitationRoutes.person(p));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", inv.pics.size());
            m.put("data", InvitationRoutes.page(list, r));
            return m;
        });

        server.route("POST", "invitation/pic", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r, r.i("id", 0));
            List<Object> added = new ArrayList<>();
            for (String s : r.all("user_id[]")) {
                int id = Integer.parseInt(s.trim());
                Store.User p = store.user(id);
                if (id == inv.userId || inv.pics.contains(id)) continue;
                inv.pics.add(id);
                added.add(InvitationRoutes.person(p));
            }
            if (added.isEmpty()) throw new StubServer.Fail(422, "These people are already in charge");
            return InvitationRoutes.data(added);
        });

        server.route("DELETE", "invitation/pic", r -> {
            Store.Invitation inv = InvitationRoutes.owned(store, r, r.i("id", 0));
            Integer id = r.i("user_id", 0);
            if (!inv.pics.remove(id)) throw new StubServer.Fail(404, "This person is not in charge");
            return AccountRoutes.message(store.user(id).name + " is no longer in charge");
        });

        server.route("POST", "invitation/arrived", r -> {
            Store.Invitation inv = checker(store, r, r.i("invitation_id", 0));
            String code = r.p("qr_code", "");
            Integer guest = null;
            for (int id : inv.guests) if (code.equals(store.qrCodes.get(inv.id + ":" + id))) guest = id;
            if (guest == null) throw new StubServer.Fail(422, "This QR code is not a guest's of this invitation");
            Store.User g = store.user(guest);
            if (store.arrival(inv, guest) != null) throw new StubServer.Fail(422, g.name + " has already arrived");
            Store.Arrival a = new Store.Arrival();
            a.id = store.nextId();
            a.invitationId = inv.id;
            a.userId = guest;
            a.at = System.currentTimeMillis();
            store.arrivals.add(a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("bundle_id", inv.bundleId);
            m.put("message", g.name + " has arrived");
            m.put("status_code", 200);
            return m;
        });

        server.route("POST", "invitation/arrived/image", r -> {
            int id = Integer.parseInt(r.p("id", "0").replace("\"", "").trim());
            Store.Arrival a = null;
            for (Store.Arrival x : store.arrivals) if (x.id == id) a = x;
            if (a == null) throw new StubServer.Fail(404, "Arrival not found");
            Store.Invitation inv = checker(store, r, a.invitationId);
            if (!r.p("qr_code", "").equals(store.qrCodes.get(inv.id + ":" + a.userId)))
                throw new StubServer.Fail(422, "This QR code is not this guest's");
            String image = r.p("image_base");
            if (image == null || image.trim().isEmpty()) throw new StubServer.Fail(422, "The image is required");
            a.image = store.saveFile("arrival-" + a.id + ".jpg", Base64.getMimeDecoder().decode(image));
            return AccountRoutes.message("The photo of " + store.user(a.userId).name + " is saved");
        });
    }

    /** The invitation, refused unless the caller is one of its PICs or its owner. */
    static Store.Invitation checker(Store store, StubServer.Req r, int id) {
        Store.User u = r.user();
        Store.Invitation inv = store.invitation(id);
        if (inv.userId != u.id && !inv.pics.contains(u.id))
            throw new StubServer.Fail(403, "You are not in charge of this invitation");
        return inv;
    }

    static Map<String, Object> arrival(Store.Arrival a, Store.User g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("user_id", g.id);
        m.put("user_name", g.name);
        m.put("user_image", g.image);
        m.put("arrived_image", a.image);
        m.put("arrived_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(a.at)));
        return m;
    }

    static Map<String, Object> withBundle(Store.Invitation inv, List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bundle_id", inv.bundleId);
        m.put("data", list);
        return m;
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
