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
    private String defaultPicture;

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

    /** The picture a new account gets: a plain grey square, made once. */
    public String defaultPicture() {
        if (defaultPicture == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(java.awt.Color.LIGHT_GRAY);
            g.fillRect(0, 0, 64, 64);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            defaultPicture = saveFile("default-picture.png", out.toByteArray());
        }
        return defaultPicture;
    }

    /** Keeps a file and returns the URL under which the server serves it. */
    public String saveFile(String name, byte[] data) {
        String key = nextId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return baseUrl + "files/" + key;
    }

    /** A circle: its owner, name, picture URL and members (user id to membership id, owner included). */
    public static class Circle {
        public int id, ownerId;
        public String name, image;
        public final Map<Integer, Integer> members = new LinkedHashMap<>();
    }

    public final List<Circle> circles = new ArrayList<>();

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
     * members, all from follows and circles.
     */
    public final Social social = new Social();

    public class Social {
        public List<Integer> followers(int userId) {
            List<Integer> ids = new ArrayList<>();
            for (Follow f : follows) if (f.followingId == userId) ids.add(f.userId);
            return ids;
        }

        public List<Integer> following(int userId) {
            List<Integer> ids = new ArrayList<>();
            for (Follow f : follows) if (f.userId == userId) ids.add(f.followingId);
            return ids;
        }

        public List<Integer> circles(int userId) {
            List<Integer> ids = new ArrayList<>();
            for (Circle c : Store.this.circles) if (c.members.containsKey(userId)) ids.add(c.id);
            return ids;
        }

        public String circleName(int circleId) {
            return circle(circleId).name;
        }

        public String circleImage(int circleId) {
            return circle(circleId).image;
        }

        public List<Integer> circleMembers(int circleId) {
            return new ArrayList<>(circle(circleId).members.keySet());
        }

        private Circle circle(int id) {
            for (Circle c : Store.this.circles) if (c.id == id) return c;
            throw new StubServer.Fail(404, "Circle not found");
        }
    }

    public final List<Invitation> invitations = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    /** Short link code to the long URL. */
    public final Map<String, String> shortLinks = new LinkedHashMap<>();

    public Invitation invitation(int id) {
        for (Invitation i : invitations) if (i.id == id) return i;
        throw new StubServer.Fail(404, "Invitation not found");
    }

    // ---- Payments (PaymentRoutes) ----

    /**
     * A payment begun for an invitation's order: through the gateway ("bank_transfer" or a type the
     * gateway's screens report) or a bank transfer the owner reports ("manual"). Its status is what
     * the gateway or the owner reported; nothing here marks the invitation paid.
     */
    public static class Payment {
        public int id, invitationId, amount;
        public String orderKey, paymentType, code, status, expiredDate, paymentDate, transactionId;
        /** A manual transfer's bank, sender, account number and evidence picture URL. */
        public String bankName, sender, accountNumber, image;
        public String documentation;
    }

    /** A payment method and the types (banks, channels) it offers. */
    public static class PaymentMethod {
        public String name, description, image;
        public final List<String[]> types = new ArrayList<>();
    }

    public final List<PaymentMethod> paymentMethods = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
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
    /** Each guest's own id for his place in an invitation ("invitationId:userId" to it). */
    public final Map<String, Integer> guestRefs = new LinkedHashMap<>();
    /** Reminders by "invitationId:userId". */
    public final Map<String, String> reminders = new LinkedHashMap<>();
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


    public Follow follow(int userId, int followingId) {
        for (Follow f : follows) if (f.userId == userId && f.followingId == followingId) return f;
        return null;
    }

    /** Makes userId follow followingId, once. */
    public Follow addFollow(int userId, int followingId) {
        Follow f = follow(userId, followingId);
        if (f != null) return f;
        f = new Follow();
        f.id = nextId();
        f.userId = userId;
        f.followingId = followingId;
        follows.add(f);
        return f;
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
