/*
 * Part of the stand-in API server (see StubServer): circles, their members and the people an owner
 * can add to them (the people he follows).
 */
package com.fenrario.invit.stub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

class CircleRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("GET", "circle", r -> {
            Store.User u = r.user();
            List<Store.Circle> found = new ArrayList<>();
            for (Store.Circle c : store.circles)
                if (c.members.containsKey(u.id) && matches(c.name, r.p("search"))) found.add(c);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.Circle c : InvitationRoutes.page(sorted(found, r, "title", c -> c.name), r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("circle_id", c.id);
                m.put("member_id", c.members.get(u.id));
                m.put("title", c.name);
                m.put("circle_image", c.image);
                data.add(m);
            }
            return InvitationRoutes.data(data);
        });

        server.route("POST", "circle/create", r -> {
            Store.User u = r.user();
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.ownerId = u.id;
            c.name = name(r);
            c.image = image(store, r, c);
            c.members.put(u.id, store.nextId());
            store.circles.add(c);
            Map<String, Object> m = AccountRoutes.message("Circle created");
            m.put("id", c.id);
            return m;
        });

        server.route("POST", "circle/edit", r -> {
            Store.Circle c = owned(store, r, r.i("id", 0));
            c.name = name(r);
            String image = image(store, r, c);
            if (image != null) c.image = image;
            return AccountRoutes.message("Circle updated");
        });

        server.route("POST", "circle/left", r -> {
            Store.User u = r.user();
            Store.Circle c = circle(store, r.i("circle_id", 0));
            if (!c.members.containsKey(u.id)) throw new StubServer.Fail(422, "You are not a member of this circle");
            // A circle has no one to run it once its owner is gone, so it goes with him.
            if (c.ownerId == u.id) store.circles.remove(c);
            else c.members.remove(u.id);
            return AccountRoutes.message("You left the circle");
        });

        server.route("GET", "circle/member/get", r -> {
            Store.User u = r.user();
            List<Store.Circle> circles = new ArrayList<>();
            for (String id : r.all("circle_id[]")) {
                Store.Circle c = circle(store, Integer.parseInt(id));
                if (!c.members.containsKey(u.id)) throw new StubServer.Fail(403, "You are not a member of this circle");
                circles.add(c);
            }
            if (circles.isEmpty()) throw new StubServer.Fail(422, "The circle is required");
            // Each user once, with the membership of the first circle that holds him.
            Map<Integer, Store.Circle> memberships = new LinkedHashMap<>();
            for (Store.Circle c : circles) for (int id : c.members.keySet()) memberships.putIfAbsent(id, c);
            List<Store.User> people = new ArrayList<>();
            for (int id : memberships.keySet()) {
                Store.User p = store.user(id);
                if (matches(p.name, r.p("search"))) people.add(p);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.User p : InvitationRoutes.page(sorted(people, r, "name", p -> p.name), r)) {
                Store.Circle c = memberships.get(p.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.members.get(p.id));
                m.put("user_id", p.id);
                m.put("name", p.name);
                m.put("user_image", p.image);
                m.put("is_owner", c.ownerId == p.id);
                m.put("is_premium", false);
                data.add(m);
            }
            Store.Circle first = circles.get(0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("circle_id", first.id);
            m.put("circle_image", first.image);
            m.put("Circle_name", first.name);
            m.put("owner_id", first.ownerId);
            m.put("is_owner", first.ownerId == u.id);
            m.put("data", data);
            return m;
        });

        server.route("GET", "circle/people-list/{id}", r -> {
            Store.Circle c = owned(store, r, r.arg(0));
            List<Store.User> people = new ArrayList<>();
            for (int id : followings(store, r.user())) {
                Store.User p = store.user(id);
                if (matches(p.name, r.p("search"))) people.add(p);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Store.User p : InvitationRoutes.page(sorted(people, r, "name", p -> p.name), r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("user_id", p.id);
                m.put("name", p.name);
                m.put("user_image", p.image);
                m.put("in_circle", c.members.containsKey(p.id));
                data.add(m);
            }
            return InvitationRoutes.data(data);
        });

        server.route("POST", "circle/member/add", r -> {
            Store.Circle c = owned(store, r, r.i("circle_id", 0));
            List<Integer> ids = ids(r);
            List<Integer> followed = followings(store, r.user());
            for (int id : ids) {
                store.user(id);
                if (!followed.contains(id)) throw new StubServer.Fail(422, "You can only add people you follow");
            }
            for (int id : ids) {
                if (c.members.containsKey(id)) continue;
                c.members.put(id, store.nextId());
                store.notify(store.user(id), r.user(), 7, c.id, r.user().name + " added you to the circle " + c.name);
            }
            return AccountRoutes.message("Members added");
        });

        server.route("POST", "circle/member/kick/{id}", r -> {
            Store.Circle c = owned(store, r, r.arg(0));
            List<Integer> ids = ids(r);
            if (ids.contains(c.ownerId)) throw new StubServer.Fail(422, "The owner can't be removed from the circle");
            for (int id : ids) c.members.remove(id);
            return AccountRoutes.message("Members removed");
        });
    }

    /** The people a user follows: those he may put in his circles. */
    static List<Integer> followings(Store store, Store.User u) {
        return store.social.following(u.id);
    }

    private static Store.Circle circle(Store store, int id) {
        for (Store.Circle c : store.circles) if (c.id == id) return c;
        throw new StubServer.Fail(404, "Circle not found");
    }

    private static Store.Circle owned(Store store, StubServer.Req r, int id) {
        Store.User u = r.user();
        Store.Circle c = circle(store, id);
        if (c.ownerId != u.id) throw new StubServer.Fail(403, "Only the circle owner can do this");
        return c;
    }

    private static String name(StubServer.Req r) {
        String name = r.p("name", "").trim();
        if (name.isEmpty()) throw new StubServer.Fail(422, "The circle name is required");
        return name;
    }

    /** Saves the Base64 picture sent under "image" and returns its URL, or null when none came. */
    private static String image(Store store, StubServer.Req r, Store.Circle c) {
        String image = r.p("image", "");
        if (image.isEmpty()) return null;
        try {
            return store.saveFile("circle-" + c.id + ".jpg", Base64.getMimeDecoder().decode(image));
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail(422, "The image is not valid");
        }
    }

    private static List<Integer> ids(StubServer.Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String id : r.all("user_id[]")) ids.add(Integer.parseInt(id));
        if (ids.isEmpty()) throw new StubServer.Fail(422, "No user given");
        return ids;
    }

    private static boolean matches(String text, String search) {
        return search == null || search.isEmpty()
                || (text != null && text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)));
    }

    /** Orders by the given column when the request asks for it (order_by), descending on sort=DESC. */
    private static <T> List<T> sorted(List<T> list, StubServer.Req r, String column, Function<T, String> key) {
        if (column.equals(r.p("order_by"))) {
            Comparator<T> order = Comparator.comparing(t -> String.valueOf(key.apply(t)), String.CASE_INSENSITIVE_ORDER);
            list.sort("DESC".equalsIgnoreCase(r.p("sort")) ? order.reversed() : order);
        }
        return list;
    }

}
