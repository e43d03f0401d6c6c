/*
 * Stands in for the SSO/user API and the Enlight identity API: accounts (registration confirmed by a mailed code,
 * passwords, tokens), teams and team invitations, marketing opt-ins and usage events, all kept in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.server.StubServer.Fail;

final class Accounts {
    static final Accounts INSTANCE = new Accounts();
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        final String id = UUID.randomUUID().toString(), created = now();
        String email, password, givenName, surname, language, units, code, resetCode, updated = created;
        boolean confirmed;
        String name() { return (nz(givenName) + " " + nz(surname)).trim(); }
    }

    static final class Team {
        final String id = UUID.randomUUID().toString();
        final String name, ownerId;
        final List<String> members = new ArrayList<>();
        Team(String name, String ownerId) { this.name = name; this.ownerId = ownerId; }
    }

    record Invite(String email, String teamId, String invitedBy, boolean[] accepted) {}

    final Map<String, User> users = new LinkedHashMap<>();          // by lower-case email
    final Map<String, Team> teams = new LinkedHashMap<>();
    final List<Invite> invites = new ArrayList<>();
    final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, JsonObject> marketing = new LinkedHashMap<>();
    final List<JsonObject> events = new ArrayList<>();

    synchronized void reset() {
        users.clear(); teams.clear(); invites.clear(); accessTokens.clear(); refreshTokens.clear();
        marketing.clear(); events.clear();
    }

    synchronized User byAccessToken(String token) {
        if (token == null) return null;
        String id = accessTokens.get(token.replaceFirst("^Bearer ", ""));
        return id == null ? null : byId(id);
    }

    synchronized User byId(String id) {
        return users.values().stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    synchronized List<Team> teamsOf(User u) {
        return teams.values().stream().filter(t -> t.members.contains(u.id)).toList();
    }

    synchronized boolean isMember(User u, String teamId) {
        Team t = teamId == null ? null : teams.get(teamId);
        return t != null && t.members.contains(u.id);
    }

    // region registration
    synchronized JsonObject register(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        if (email == null || !email.contains("@")) throw new Fail(400, "invalid email address");
        if (password == null || password.length() < 8) throw new Fail(400, "password must have at least 8 characters");
        User u = users.get(key(email));
        if (u != null && u.confirmed) throw new Fail(409, "an account with this email already exists");
        if (u == null) users.put(key(email), u = new User());
        u.email = email; u.password = password; u.givenName = str(b, "givenName"); u.surname = str(b, "surname");
        u.language = str(b, "language");
        u.units = b.has("settings") && b.get("settings").isJsonObject() ? str(b.getAsJsonObject("settings"), "systemOfUnits") : null;
        sendCode(u);
        JsonObject data = new JsonObject();
        data.addProperty("email", u.email);
        data.addProperty("id", u.id);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    synchronized void resend(String email) {
        User u = need(email);
        if (u.confirmed) throw new Fail(400, "sign-up is already completed");
        sendCode(u);
    }

    synchronized void complete(String email, String code) {
        User u = need(email);
        if (u.confirmed) throw new Fail(400, "sign-up is already completed");
        if (code == null || !code.trim().equals(u.code)) throw new Fail(400, "incorrect confirmation code");
        u.confirmed = true; u.code = null; u.updated = now();
    }

    private void sendCode(User u) {
        u.code = code();
        StubServer.mail(u.email, "Your BearingAssist confirmation code",
                "Hello " + u.name() + ",\n\nyour confirmation code is " + u.code + "\n");
    }
    // endregion

    // region login and password
    synchronized JsonObject login(JsonObject b) {
        String refresh = str(b, "refreshToken");
        User u;
        if (refresh != null && !refresh.isEmpty()) {
            String id = refreshTokens.remove(refresh);
            if (id == null || (u = byId(id)) == null) throw new Fail(400, "invalid refresh token");
        } else {
            u = users.get(key(nz(str(b, "username"))));
            if (u == null || !u.password.equals(str(b, "password"))) throw new Fail(400, "incorrect username or password");
            if (!u.confirmed) throw new Fail(400, "user is not confirmed");
        }
        String access = token(), newRefresh = token();
        accessTokens.put(access, u.id);
        refreshTokens.put(newRefresh, u.id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("identityToken", identityToken(u));
        tokens.addProperty("refreshToken", newRefresh);
        JsonObject data = new JsonObject(), info = new JsonObject(), o = new JsonObject();
        data.add("tokens", tokens);
        info.add("company", null);
        info.add("user", userJson(u));
        o.add("data", data);
        o.add("userInfo", info);
        o.add("teams", teamsJson(u));
        return o;
    }

    synchronized void forgot(String email) {
        User u = need(email);
        u.resetCode = code();
        StubServer.mail(u.email, "Reset your BearingAssist password",
                "Hello " + u.name() + ",\n\nyour password reset code is " + u.resetCode + "\n");
    }

    synchronized void reset(JsonObject b) {
        User u = need(str(b, "username"));
        if (u.resetCode == null || !u.resetCode.equals(str(b, "code"))) throw new Fail(400, "incorrect confirmation code");
        String password = str(b, "password");
        if (password == null || password.length() < 8) throw new Fail(400, "password must have at least 8 characters");
        u.password = password; u.resetCode = null; u.confirmed = true; u.updated = now();
        refreshTokens.values().removeIf(u.id::equals);
    }

    synchronized void delete(User u, JsonObject b) {
        if (b.has("confirmation") && !b.get("confirmation").getAsBoolean()) throw new Fail(400, "deletion not confirmed");
        users.values().remove(u);
        accessTokens.values().removeIf(u.id::equals);
        refreshTokens.values().removeIf(u.id::equals);
        teams.values().forEach(t -> t.members.remove(u.id));
        invites.removeIf(i -> i.email().equalsIgnoreCase(u.email));
    }
    // endregion

    // region teams and invitations
    synchronized JsonObject createTeam(User u, JsonObject b) {
        String name = str(b, "teamName");
        if (name == null || name.isBlank()) throw new Fail(400, "team name missing");
        Team t = new Team(name.trim(), u.id);
        t.members.add(u.id);
        teams.put(t.id, t);
        JsonObject o = new JsonObject();
        o.addProperty("teamName", t.name);
        o.addProperty("teamId", t.id);
        return o;
    }

    synchronized void invite(User u, String teamId, JsonObject b) {
        if (!isMember(u, teamId)) throw new Fail(403, "not a member of this team");
        Team t = teams.get(teamId);
        for (var e : b.getAsJsonArray("emails")) {
            String email = e.getAsString().trim();
            if (!email.contains("@")) throw new Fail(400, "invalid email address: " + email);
            if (invites.stream().noneMatch(i -> i.email().equalsIgnoreCase(email) && i.teamId().equals(teamId) && !i.accepted()[0])) {
                invites.add(new Invite(email, teamId, u.id, new boolean[1]));
                StubServer.mail(email, "You are invited to the team " + t.name,
                        u.name() + " invites you to join the team " + t.name + " in BearingAssist.\n");
            }
        }
    }

    synchronized JsonObject invitesOf(User u) {
        JsonArray list = new JsonArray();
        for (Invite i : invites) {
            if (!i.email().equalsIgnoreCase(u.email)) continue;
            Team t = teams.get(i.teamId());
            if (t == null) continue;
            User by = byId(i.invitedBy());
            JsonObject o = new JsonObject();
            o.addProperty("companyName", by == null ? "" : by.name());
            o.addProperty("nodeId", t.id);
            o.addProperty("nodeName", t.name);
            o.addProperty("status", i.accepted()[0] ? "accepted" : "pending");
            list.add(o);
        }
        JsonObject invitesObj = new JsonObject(), o = new JsonObject();
        invitesObj.add("invites", list);
        o.add("data", invitesObj);
        return o;
    }

    synchronized void accept(User u, JsonObject b) {
        for (var e : b.getAsJsonArray("nodes")) {
            String teamId = e.getAsString();
            Invite inv = invites.stream().filter(i -> i.email().equalsIgnoreCase(u.email) && i.teamId().equals(teamId))
                    .findFirst().orElseThrow(() -> new Fail(404, "no invitation to team " + teamId));
            inv.accepted()[0] = true;
            Team t = teams.get(teamId);
            if (t != null && !t.members.contains(u.id)) t.members.add(u.id);
        }
    }
    // endregion

    synchronized void marketing(JsonObject b) { marketing.put(key(nz(str(b, "email"))), b); }

    synchronized void event(String type, String subType, JsonObject b) {
        b.addProperty("type", type);
        b.addProperty("subType", subType);
        b.addProperty("time", now());
        events.add(b);
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject(), settings = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("givenName", u.givenName);
        o.addProperty("surname", u.surname);
        o.addProperty("language", u.language);
        o.add("companyId", null);
        settings.addProperty("systemOfUnits", u.units == null ? "metric" : u.units);
        o.add("settings", settings);
        o.addProperty("status", u.confirmed ? "CONFIRMED" : "UNCONFIRMED");
        o.addProperty("createdDate", u.created);
        o.addProperty("updatedDate", u.updated);
        o.addProperty("inviteSentDate", u.created);
        JsonArray roles = new JsonArray();
        roles.add("user");
        o.add("roles", roles);
        return o;
    }

    JsonArray teamsJson(User u) {
        JsonArray list = new JsonArray();
        for (Team t : teamsOf(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("teamId", t.id);
            o.addProperty("teamName", t.name);
            JsonArray members = new JsonArray();
            for (String id : t.members) {
                User m = byId(id);
                if (m == null) continue;
                JsonObject mo = new JsonObject();
                mo.addProperty("userId", m.id);
                mo.addProperty("name", m.name());
                mo.addProperty("email", m.email);
                members.add(mo);
            }
            o.add("members", members);
            list.add(o);
        }
        return list;
    }

    /** An unsigned JWT whose claims name the user and the user's teams. */
    private String identityToken(User u) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", u.id);
        claims.addProperty("email", u.email);
        claims.addProperty("name", u.name());
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.add("teams", teamsJson(u));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private User need(String email) {
        User u = email == null ? null : users.get(key(email));
        if (u == null) throw new Fail(404, "user not found");
        return u;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static String nz(String s) { return s == null ? "" : s; }
    private static String key(String email) { return email.trim().toLowerCase(); }
    private static String code() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }
    private static String token() { byte[] b = new byte[24]; RANDOM.nextBytes(b); return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    static String now() { return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString(); }
}
