/*
 * Part of the stand-in API server (see StubServer): the data it keeps in memory.
 */
package com.fenrario.invit.stub;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    /** Who each user follows (user id to followed user ids); circles read it through CircleRoutes.followings. */
    public final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();

    public Set<Integer> follows(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
