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

    // ---- Reports and check-ins (ReportRoutes) ----

    /** A guest checked in by a PIC: when, and the arrival photo's URL once uploaded. */
    public static class Arrival {
        public int id, invitationId, userId;
        public long at;
        public String image;
    }

    public final List<Arrival> arrivals = new ArrayList<>();
    /** Each guest's QR code, by invitation id and user id ("12:5"). */
    public final Map<String, String> qrCodes = new LinkedHashMap<>();

    /** The code a guest's QR shows for the invitation; made on first use. */
    public String qrCode(Invitation inv, int userId) {
        return qrCodes.computeIfAbsent(inv.id + ":" + userId, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    public Arrival arrival(Invitation inv, int userId) {
        for (Arrival a : arrivals) if (a.invitationId == inv.id && a.userId == userId) return a;
        return null;
    }
}
