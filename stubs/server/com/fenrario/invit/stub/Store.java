/*
 * Part of the stand-in API server (see StubServer): the data it keeps in memory.
 */
package com.fenrario.invit.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public class Store {

    public static class User {
        public int id;
        public String name, username, email, password, phone, address, gender, dob, bio, image;
        public boolean verified;
        public String verifyCode;
        public final List<String> tokens = new ArrayList<>();
        public final Map<String, String> pushTokens = new LinkedHashMap<>();
    }

    /** A mail the server would send, kept as its log. */
    public static class Mail {
        public final String to, subject, body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    public String baseUrl;
    public final List<User> users = new ArrayList<>();
    public final List<Mail> mails = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1;

    public int nextId() {
        return nextId++;
    }

    public User byToken(String token) {
        for (User u : users) if (u.tokens.contains(token)) return u;
        return null;
    }

    public User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        throw new StubServer.Fail(404, "User not found");
    }

    public String newToken(User u) {
        String token = UUID.randomUUID().toString();
        u.tokens.add(token);
        return token;
    }

    public void mail(String to, String subject, String body) {
        mails.add(new Mail(to, subject, body));
        System.out.println("[stub mail] to " + to + ": " + subject + "\n" + body);
    }

    /** Keeps a file and returns the URL under which the server serves it. */
    public String saveFile(String name, byte[] data) {
        String key = nextId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return baseUrl + "files/" + key;
    }

    /** One user following another (PeopleRoutes). */
    public static class Follow {
        public int id, userId, followingId;
    }

    /** A notification for user toId about fromId; categoryId names the screen it opens, actionId its item. */
    public static class Notification {
        public int id, toId, fromId, categoryId, actionId;
        public String title, createdAt;
        public boolean read;
    }

    public final List<Follow> follows = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();

    /** Number of circles a user is in, for the People tab's counter; the circle routes set it. */
    public ToIntFunction<User> circleCount = u -> 0;
    /** A user's own invitations as InvitationModel JSON objects, newest first; the invitation routes set it. */
    public Function<User, List<?>> invitationsOf = u -> new ArrayList<>();
    /** The owner's invitations a viewer may see, as TimelineDataModel JSON objects; the invitation routes set it. */
    public BiFunction<User, User, List<?>> timelineOf = (owner, viewer) -> new ArrayList<>();

    public Follow follow(int userId, int followingId) {
        for (Follow f : follows) if (f.userId == userId && f.followingId == followingId) return f;
        return null;
    }

    /** Records a notification for the user "to" about what "from" did. */
    public Notification notify(User to, User from, int categoryId, int actionId, String title) {
        Notification n = new Notification();
        n.id = nextId();
        n.toId = to.id;
        n.fromId = from.id;
        n.categoryId = categoryId;
        n.actionId = actionId;
        n.title = title;
        n.createdAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        notifications.add(n);
        return n;
    }
}
