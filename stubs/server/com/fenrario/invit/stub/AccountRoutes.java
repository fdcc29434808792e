/*
 * Part of the stand-in API server (see StubServer): accounts, log in, verification and profile.
 */
package com.fenrario.invit.stub;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountRoutes {

    static void register(StubServer server) {
        Store store = server.store;

        server.route("POST", "register", r -> {
            String email = r.p("email", "").trim();
            if (r.p("name", "").isEmpty() || email.isEmpty() || r.p("password", "").isEmpty())
                throw new StubServer.Fail(422, "Name, email and password are required");
            if (store.byEmail(email) != null) throw new StubServer.Fail(422, "The email has already been taken");
            Store.User u = new Store.User();
            u.id = store.nextId();
            u.name = r.p("name");
            u.username = r.p("username");
            u.email = email;
            u.password = r.p("password");
            u.phone = r.p("phone");
            u.address = r.p("address");
            u.gender = r.p("gender");
            u.image = store.defaultPicture();
            store.users.add(u);
            sendVerification(store, u);
            return message("Registration successful, please check your email");
        });

        server.route("POST", "login", r -> {
            Store.User u = store.byEmail(r.p("email", ""));
            if (u == null || !u.password.equals(r.p("password")))
                throw new StubServer.Fail(401, "Email or password is wrong");
            if (r.p("fcm_token") != null) u.pushTokens.put(r.p("device", ""), r.p("fcm_token"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", store.newToken(u));
            m.put("user", profile(u));
            return m;
        });

        server.route("GET", "token", r -> {
            Store.User u = r.user();
            u.tokens.remove(r.token);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", store.newToken(u));
            m.put("verified", u.verified);
            return m;
        });

        server.route("POST", "forgot", r -> {
            Store.User u = store.byEmail(r.p("email", ""));
            if (u == null) throw new StubServer.Fail(404, "We can't find a user with that email address");
            store.mail(u.email, "Reset your password",
                    "Reset your password at " + store.baseUrl + "password/reset/" + UUID.randomUUID());
            return message("We have emailed your password reset link");
        });

        server.route("POST", "verify/resend", r -> {
            Store.User u = store.byEmail(r.p("email", ""));
            if (u == null) throw new StubServer.Fail(404, "We can't find a user with that email address");
            sendVerification(store, u);
            return message("A new verification link has been sent to your email");
        });

        server.route("GET", "verify/link/{id}", r -> {
            for (Store.User u : store.users) {
                if (r.pathArgs.get(0).equals(u.verifyCode)) {
                    u.verified = true;
                    return message("Your email is verified");
                }
            }
            throw new StubServer.Fail(404, "Invalid verification link");
        });

        server.route("GET", "verify/check", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("verified", r.user().verified);
            return m;
        });

        server.route("GET", "profile", r -> profile(r.user()));

        server.route("POST", "profile/change/profile", r -> {
            Store.User u = r.user();
            u.name = r.p("name", u.name);
            u.address = r.p("address", u.address);
            u.dob = r.p("dob", u.dob);
            u.bio = r.p("bio", u.bio);
            return update("Profile updated", null);
        });

        server.route("POST", "profile/change/password", r -> {
            Store.User u = r.user();
            if (!u.password.equals(r.p("old_password"))) throw new StubServer.Fail(422, "Old password is wrong");
            if (r.p("new_password", "").isEmpty() || !r.p("new_password").equals(r.p("new_password_confirmation")))
                throw new StubServer.Fail(422, "The new password confirmation does not match");
            u.password = r.p("new_password");
            return update("Password changed", null);
        });

        server.route("POST", "profile/change/picture", r -> {
            Store.User u = r.user();
            String image = r.p("image", "");
            if (image.isEmpty()) throw new StubServer.Fail(422, "The image is required");
            u.image = store.saveFile("profile-" + u.id + ".jpg", Base64.getMimeDecoder().decode(image));
            return update("Picture updated", u.image);
        });

        server.route("POST", "notification/update-token", r -> {
            r.user().pushTokens.put(r.p("device", ""), r.p("token"));
            return message("Token updated");
        });
    }

    static void sendVerification(Store store, Store.User u) {
        u.verifyCode = UUID.randomUUID().toString();
        store.mail(u.email, "Verify your email", "Verify your email at " + store.baseUrl + "verify/link/" + u.verifyCode);
    }

    static Map<String, Object> message(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", text);
        return m;
    }

    static Map<String, Object> update(String text, String url) {
        Map<String, Object> m = message(text);
        m.put("url", url);
        return m;
    }

    static Map<String, Object> profile(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("email", u.email);
        m.put("gender", u.gender);
        m.put("phone", u.phone);
        m.put("image", u.image);
        m.put("dob", u.dob);
        m.put("bio", u.bio);
        m.put("address", u.address);
        m.put("verified", u.verified);
        m.put("is_premium", false);
        m.put("password_type", "normal");
        m.put("free_invitation", 0);
        m.put("trial_time_left", 0);
        return m;
    }
}
