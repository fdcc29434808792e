/*
 * Part of the stand-in API server (see StubServer): following, people search, another user's
 * profile, the profile invitation lists and notifications.
 */
package com.fenrario.invit.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PeopleRoutes {

    /** The notification category that opens the follower's profile (NotificationActivity). */
    static final int CATEGORY_FOLLOW = 6;

    static void register(StubServer server) {
        Store store = server.store;

        server.route("POST", "follow/add", r -> {
            Store.User other = store.user(r.i("following_id", 0));
            if (store.follow(r.user().id, other.id) != null) throw new StubServer.Fail(422, "You already follow " + other.name);
            follow(store, r.user(), other);
            return AccountRoutes.message("Followed");
        });

        server.route("POST", "follow/remove", r -> {
            Store.User me = r.user();
            Store.Follow f = store.follow(me.id, r.i("following_id", 0));
            if (f == null) throw new StubServer.Fail(422, "You don't follow this user");
            store.follows.remove(f);
            return AccountRoutes.message("Unfollowed");
        });

        server.route("GET", "follow/followers", r -> {
            Store.User me = r.user();
            List<Store.User> users = new ArrayList<>();
            for (Store.Follow f : store.follows) if (f.followingId == me.id) users.add(store.user(f.userId));
            List<Object> data = new ArrayList<>();
            for (Store.User u : InvitationRoutes.page(search(r, users), r)) {
                Store.Follow f = store.follow(u.id, me.id);
                Map<String, Object> m = person(u);
                m.put("id", f.id);
                m.put("user_follower_id", f.id);
                m.put("user_id", u.id);
                m.put("following_id", me.id);
                m.put("follow_back", store.follow(me.id, u.id) != null);
                data.add(m);
            }
            return InvitationRoutes.data(data);
        });

        server.route("GET", "follow/followings", r -> {
            Store.User me = r.user();
            List<Store.User> users = new ArrayList<>();
            for (Store.Follow f : store.follows) if (f.userId == me.id) users.add(store.user(f.followingId));
            List<Object> data = new ArrayList<>();
            for (Store.User u : InvitationRoutes.page(search(r, users), r)) {
                Map<String, Object> m = person(u);
                m.put("id", store.follow(me.id, u.id).id);
                m.put("user_id", me.id);
                m.put("following_id", u.id);
                m.put("follow_back", store.follow(u.id, me.id) != null);
                // FollowingModel's "following" (the row's button state) is read by its field name.
                m.put("following", true);
                data.add(m);
            }
            return InvitationRoutes.data(data);
        });

        server.route("GET", "user/people", r -> {
            Store.User me = r.user();
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : store.users) {
                boolean interacts = store.follow(me.id, u.id) != null || store.follow(u.id, me.id) != null;
                if (u.id != me.id && (interacts || !"true".equals(r.p("interact")))) users.add(u);
            }
            List<Object> data = new ArrayList<>();
            for (Store.User u : InvitationRoutes.page(search(r, users), r)) {
                Map<String, Object> m = person(u);
                m.put("id", u.id);
                m.put("is_private", false);
                m.put("is_following", store.follow(me.id, u.id) != null);
                data.add(m);
            }
            Map<String, Object> m = InvitationRoutes.data(data);
            int follower = 0, following = 0;
            for (Store.Follow f : store.follows) {
                if (f.followingId == me.id) follower++;
                if (f.userId == me.id) following++;
            }
            m.put("follower", follower);
            m.put("following", following);
            m.put("circle", store.social.circles(me.id).size());
            return m;
        });

        server.route("GET", "profile/data/{id}", r -> {
            r.user();
            return AccountRoutes.profile(store.user(r.arg(0)));
        });

        server.route("GET", "profile/timeline/{id}", r -> {
            Store.User owner = store.user(r.arg(0)), viewer = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.Invitation inv : invitationsOf(store, owner))
                if (owner.id == viewer.id || !inv.isPrivate || inv.guests.contains(viewer.id)) list.add(item(store, inv, viewer));
            return timeline(r, list);
        });

        server.route("GET", "profile/{id}", r -> {
            Store.User me = r.user();
            Store.User u = store.user(r.arg(0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", u.name);
            m.put("user_image", u.image);
            m.put("is_premium", false);
            Map<String, Object> follow = null;
            if (store.follow(me.id, u.id) != null) {
                follow = new LinkedHashMap<>();
                follow.put("is_private_accept", true);
                follow.put("is_follow_back", store.follow(u.id, me.id) != null);
                follow.put("is_blocked", false);
            }
            m.put("follow", follow);
            return m;
        });

        server.route("GET", "invitation/me", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Invitation inv : invitationsOf(store, r.user())) list.add(item(store, inv, r.user()));
            return InvitationRoutes.data(InvitationRoutes.page(list, r));
        });

        server.route("GET", "notification", r -> {
            Store.User me = r.user();
            List<Store.Notification> mine = new ArrayList<>();
            for (Store.Notification n : store.notifications) if (n.toId == me.id) mine.add(0, n);
            List<Object> data = new ArrayList<>();
            for (Store.Notification n : InvitationRoutes.page(mine, r)) {
                Store.User from = store.user(n.fromId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("category_id", n.categoryId);
                m.put("user_id", from.id);
                m.put("action_id", n.actionId);
                m.put("user_name", from.name);
                m.put("user_image", from.image);
                m.put("title", n.title);
                m.put("created_at", n.createdAt);
                m.put("is_read", n.read);
                data.add(m);
            }
            return InvitationRoutes.data(data);
        });

        server.route("POST", "notification/read", r -> {
            Store.User me = r.user();
            for (Store.Notification n : store.notifications) {
                if (n.id == r.i("id", 0) && n.toId == me.id) {
                    n.read = true;
                    return AccountRoutes.message("Notification read");
                }
            }
            throw new StubServer.Fail(404, "Notification not found");
        });
    }

    /** The users whose name holds the "search" text, ordered by "order_by" (name or id) and "sort". */
    static List<Store.User> search(StubServer.Req r, List<Store.User> users) {
        String text = r.p("search", "").toLowerCase(Locale.ROOT);
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : users) if (u.name.toLowerCase(Locale.ROOT).contains(text)) found.add(u);
        Comparator<Store.User> order = "id".equals(r.p("order_by"))
                ? Comparator.comparingInt(u -> u.id) : Comparator.comparing(u -> u.name.toLowerCase(Locale.ROOT));
        found.sort("DESC".equalsIgnoreCase(r.p("sort")) ? order.reversed() : order);
        return found;
    }

    /** The "page" (from 1) of "per_page" items. */
    /** The user's own invitations, newest first. */
    static List<Store.Invitation> invitationsOf(Store store, Store.User u) {
        List<Store.Invitation> own = new ArrayList<>();
        for (Store.Invitation inv : store.invitations) if (inv.userId == u.id) own.add(0, inv);
        return own;
    }

    static Map<String, Object> item(Store store, Store.Invitation inv, Store.User viewer) {
        Map<String, Object> m = InvitationRoutes.details(store, inv, viewer);
        EventRoutes.extras(store, inv, viewer, m);
        return m;
    }

    static Map<String, Object> timeline(StubServer.Req r, List<?> all) {
        Map<String, Object> m = InvitationRoutes.data(InvitationRoutes.page(all, r));
        m.put("total", all.size());
        m.put("per_page", Math.max(1, r.i("per_page", 10)));
        return m;
    }

    static Map<String, Object> person(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", u.name);
        m.put("user_image", u.image);
        m.put("is_premium", false);
        return m;
    }

    /** Makes me follow other, and tells other with a notification. */
    static void follow(Store store, Store.User me, Store.User other) {
        if (other.id == me.id) throw new StubServer.Fail(422, "You can't follow yourself");
        store.addFollow(me.id, other.id);
        store.notify(other, me, CATEGORY_FOLLOW, me.id, me.name + " started following you");
    }
}
