/*
 * Part of the stand-in API server (see StubServer): the data it keeps in memory.
 */
package com.fenrario.invit.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    // ---- Invitations (InvitationRoutes) ----

    /** An invitation as the create and edit requests send it, with its guests and their answers. */
    public static class Invitation {
        public int id, userId, categoryId, cardId, bundleId, quota;
        /** "cards", "images" or "videos"; file is the URL of the picture or video (none for a card). */
        public String type, file;
        public String title, description, venue, dateStart, dateEnd, timeStart, timeEnd;
        public double latitude, longitude;
        public boolean oneTime, isPrivate;
        /** What the invitation costs (bundle plus premium card); nothing here ever marks it paid. */
        public int costTotal;
        public final boolean paid = false;
        /** The code of its link /invitation/direct/CODE. */
        public String code;
        public long createdAt;
        /** Invited user ids, and the circles whose members were invited. */
        public final List<Integer> guests = new ArrayList<>();
        public final List<Integer> circles = new ArrayList<>();
        /** Users in charge of checking guests in. */
        public final List<Integer> pics = new ArrayList<>();
        /** Each guest's answer, by user id. */
        public final Map<Integer, Answer> answers = new LinkedHashMap<>();
    }

    /** A guest's answer: "yes", "maybe" (with a time) or "no" (with a reason). */
    public static class Answer {
        public String confirmation, schedulerTime, reason;
        public long at;
    }

    public static class Category {
        public int id;
        public String name, image;
    }

    public static class Card {
        public int id, categoryId, price;
        public String name, resourceUrl, resourceSetting;
        public boolean premium;
    }

    /**
     * What the invitation routes read from the people and circle parts of the server: the ids of
     * a user's followers and followings, the circles he can invite, and a circle's name, image and
     * members. Those parts set store.social to their own data; until then all lists are empty.
     */
    public interface Social {
        List<Integer> followers(int userId);

        List<Integer> following(int userId);

        List<Integer> circles(int userId);

        String circleName(int circleId);

        String circleImage(int circleId);

        List<Integer> circleMembers(int circleId);
    }

    public Social social = new Social() {
        public List<Integer> followers(int userId) { return new ArrayList<>(); }
        public List<Integer> following(int userId) { return new ArrayList<>(); }
        public List<Integer> circles(int userId) { return new ArrayList<>(); }
        public String circleName(int circleId) { return null; }
        public String circleImage(int circleId) { return null; }
        public List<Integer> circleMembers(int circleId) { return new ArrayList<>(); }
    };

    public final List<Invitation> invitations = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    /** Short link code to the long URL. */
    public final Map<String, String> shortLinks = new LinkedHashMap<>();

    public Invitation invitation(int id) {
        for (Invitation i : invitations) if (i.id == id) return i;
        throw new StubServer.Fail(404, "Invitation not found");
    }

    // ---- Guests' part of invitations (EventRoutes) ----

    /** A comment, a gallery picture, or a request to join a private invitation. */
    public static class Post {
        public int id, invitationId, userId;
        /** Comment text, picture URL, or the request's sender name. */
        public String text;
        /** A request's "Pending", "Accepted" or "Rejected". */
        public String status;
        public long at;
    }

    public final List<Post> comments = new ArrayList<>();
    public final List<Post> gallery = new ArrayList<>();
    public final List<Post> requests = new ArrayList<>();
    /** Each guest's own id for his place in an invitation ("invitationId:userId" to it), and his QR code by that id. */
    public final Map<String, Integer> guestRefs = new LinkedHashMap<>();
    public final Map<Integer, String> qrCodes = new LinkedHashMap<>();
    /** Reminders by "invitationId:userId". */
    public final Map<String, String> reminders = new LinkedHashMap<>();
    /** Follows made from an invitation's link: {follower id, followed id}. */
    public final List<int[]> follows = new ArrayList<>();
}
