/*
 * Stand-in for the app's sign-in (SSO) server and its user web API: accounts, OAuth2-style tokens
 * (password and refresh-token grants), the user's profile, password rules, push subscription and
 * favourites. Everything is kept in memory; each request's user is the one its bearer token names.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.object;
import static stubserver.StubServer.ok;

/**
 * Password and refresh-token grants create a new access and refresh token pair, recorded in three
 * maps: token to account, and access token to expiry time. Every user route then resolves its
 * account through account(), which reads the request's bearer token and compares its expiry with
 * the current time. Accounts are keyed by their trimmed, lower-cased email; creation and email
 * changes are synchronized on this object. Each account's favourites list is read and changed only
 * while synchronized on that account. addFavorite fills in names and positions from the network
 * for the favourite's type and numbers it with the account's own counter, which deleteFavorites
 * matches on.
 */
final class UserRoutes {

    static final int TOKEN_SECONDS = 3600;
    static final int MIN_PASSWORD_LENGTH = 8;
    // FavoriteType codes.
    static final int POI = 1, ADDRESS = 3, STOP = 4, ITINERARY = 10, LINE = 11;

    static final class Account {
        final int id; String email; String password; final boolean newsletter; String pushToken;
        final List<JsonObject> favorites = new ArrayList<>();
        int nextFavoriteId = 1;
        Account(int id, String email, String password, boolean newsletter) {
            this.id = id; this.email = email; this.password = password; this.newsletter = newsletter;
        }
    }

    private final StubServer server;
    private final Network net;
    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> byAccessToken = new ConcurrentHashMap<>();
    private final Map<String, Long> expiry = new ConcurrentHashMap<>();
    private final Map<String, Account> byRefreshToken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;

    UserRoutes(StubServer server) {
        this.server = server;
        this.net = server.network;
    }

    void register() {
        StubServer s = server;
        s.route("POST", "(?:.*/)?oauth/token", this::token);
        s.route("POST", "api/account", this::createAccount);
        s.route("GET", "api/user/password-policies", r -> ok(object("MinPasswordLength", String.valueOf(MIN_PASSWORD_LENGTH),
                "MinNoOfNumbers", "1", "MinNoOfLowerCaseChars", "0", "MinNoOfUpperCaseChars", "0", "MinNoOfSymbols", "0",
                "MaxNoOfAllowedRepetitions", "0", "PwdNotEqualsLogin", "true", "PwdNotContainsLogin", "false",
                "DisallowedChars", "", "UnicodeCharSetRanges", "")));
        s.route("POST", "api/user", r -> {
            Account a = account(r);
            String login = r.json().has("Login") ? r.json().get("Login").getAsString() : "";
            if (!login.isEmpty() && !login.equalsIgnoreCase(a.email)) throw new StubServer.Fail(404);
            return ok(userData(a));
        });
        s.route("POST", "api/user/update", this::updateUser);
        s.route("POST", "api/user/password", r -> {
            Account a = account(r);
            JsonObject body = r.json();
            String password = text(body, "NewPassword", text(body, "Password", ""));
            checkPassword(a.email, password);
            a.password = password;
            return ok(object("Result", true));
        });
        s.route("POST", "api/user/push/subscribe", r -> {
            Account a = account(r);
            a.pushToken = text(r.json(), "Token", "");
            return ok(object("Result", !a.pushToken.isEmpty()));
        });
        s.route("POST", "api/user/favorites", r -> ok(favorites(account(r), false)));
        s.route("POST", "api/user/favorites/specific", r -> ok(favorites(account(r), true)));
        s.route("POST", "api/user/favorites/add", r -> addFavorite(r, false));
        s.route("POST", "api/user/favorites/specific/add", r -> addFavorite(r, true));
        s.route("POST", "api/user/favorites/delete", this::deleteFavorites);
    }

    static String text(JsonObject o, String key, String otherwise) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The account of the request's bearer token; HTTP 401 when it is missing, unknown or expired. */
    private Account account(StubServer.Req r) {
        String token = r.bearer();
        Account a = byAccessToken.get(token);
        if (a == null || expiry.get(token) < System.currentTimeMillis()) throw StubServer.Fail.http(401);
        return a;
    }

    private JsonObject userData(Account a) {
        JsonArray groups = new JsonArray();
        groups.add(a.newsletter ? 2 : 1);
        return object("UserId", String.valueOf(a.id), "Passsword", "", "Email", a.email, "GroupIds", groups);
    }

    /** The password rules served by password-policies; a breach gives StatusCode 417. */
    private static void checkPassword(String login, String password) {
        if (password.length() < MIN_PASSWORD_LENGTH || !password.matches(".*\\d.*") || password.equalsIgnoreCase(login)) {
            throw new StubServer.Fail(417);
        }
    }

    // ---- sign-in server -------------------------------------------------------------------------

    /** OAuth2-style token grant (form fields); a wrong login, password or refresh token is HTTP 401. */
    private Object token(StubServer.Req r) {
        String grant = r.q("grant_type");
        Account a;
        if ("refresh_token".equals(grant)) {
            a = byRefreshToken.get(r.q("refresh_token"));
        } else if ("password".equals(grant)) {
            a = byEmail.get(r.q("username").trim().toLowerCase());
            if (a != null && !a.password.equals(r.q("password"))) a = null;
        } else {
            return StubServer.Reply.json(400, object("error", "unsupported_grant_type"));
        }
        if (a == null) return StubServer.Reply.json(401, object("error", "invalid_grant", "StatusCode", 401));
        String access = newToken(), refresh = newToken();
        byAccessToken.put(access, a);
        expiry.put(access, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        byRefreshToken.put(refresh, a);
        return object("access_token", access, "refresh_token", refresh, "expires_in", TOKEN_SECONDS, "token_type", "bearer",
                "StatusCode", 200, "Data", userData(a));
    }

    private JsonObject createAccount(StubServer.Req r) {
        JsonObject user = r.json().getAsJsonObject("User");
        String email = text(user, "Email", "").trim().toLowerCase(), password = text(user, "Password", "");
        if (email.isEmpty() || !email.contains("@")) throw new StubServer.Fail(400);
        checkPassword(email, password);
        boolean newsletter = user.has("Subscription") && user.getAsJsonObject("Subscription").has("Newsletter")
                && user.getAsJsonObject("Subscription").get("Newsletter").getAsBoolean();
        synchronized (this) {
            if (byEmail.containsKey(email)) throw new StubServer.Fail(409);
            byEmail.put(email, new Account(nextUserId++, email, password, newsletter));
        }
        return object("StatusCode", 200);
    }

    private JsonObject updateUser(StubServer.Req r) {
        Account a = account(r);
        String email = text(r.json().getAsJsonObject("User"), "Email", "").trim().toLowerCase();
        if (!email.contains("@")) throw new StubServer.Fail(400);
        synchronized (this) {
            Account other = byEmail.get(email);
            if (other != null && other != a) throw new StubServer.Fail(409);
            byEmail.remove(a.email);
            a.email = email;
            byEmail.put(email, a);
        }
        return ok(object("Result", true));
    }

    // ---- favourites -----------------------------------------------------------------------------

    private JsonArray favorites(Account a, boolean specific) {
        JsonArray result = new JsonArray();
        synchronized (a) {
            for (JsonObject f : a.favorites) if ((f.get("SpecificFavoriteType").getAsInt() != 0) == specific) result.add(f.deepCopy());
        }
        return result;
    }

    /** Stores a favourite with the network's names and positions for what it points at; StatusCode 404 when that is unknown, 409 when it is there already. */
    private JsonObject addFavorite(StubServer.Req r, boolean specific) {
        Account a = account(r);
        JsonObject in = r.json().getAsJsonObject("Favorite");
        if (in == null || !in.has("FavoriteType")) throw new StubServer.Fail(400);
        JsonObject f = in.deepCopy();
        f.remove("__type");
        int type = f.get("FavoriteType").getAsInt();
        int id = f.has("Id") ? f.get("Id").getAsInt() : 0;
        int specificType = f.has("SpecificFavoriteType") ? f.get("SpecificFavoriteType").getAsInt() : 0;
        if (specific != (specificType != 0)) throw new StubServer.Fail(400);
        f.addProperty("SpecificFavoriteType", specificType);
        f.addProperty("IsObsolete", false);
        if (type == LINE) {
            Network.Line l = net.line(id);
            if (l == null) throw new StubServer.Fail(404);
            put(f, "Name", l.name, "Number", l.number, "Color", l.color, "TransportMode", l.modeCode,
                    "OperatorId", net.operator.id, "OperatorName", net.operator.name);
        } else if (type == STOP) {
            Network.Stop s = net.stop(id);
            if (s == null) throw new StubServer.Fail(404);
            List<Network.Line> lines = net.linesAt(s.id);
            put(f, "Id", s.id, "Name", s.name, "LocalityName", s.locality, "Coordinates", object("Latitude", s.lat, "Longitude", s.lng),
                    "TransportMode", lines.isEmpty() ? 0 : lines.get(0).modeCode);
        } else if (type == POI) {
            Network.Poi p = net.poi(id);
            if (p == null) throw new StubServer.Fail(404);
            put(f, "Name", p.name, "LocalityName", p.locality, "CategoryId", p.category, "Coordinates", object("Latitude", p.lat, "Longitude", p.lng));
        } else if (type == ADDRESS) {
            if (!f.has("Coordinates")) throw new StubServer.Fail(400);
            Network.Address street = net.address(id);
            if (street != null) put(f, "Name", street.name, "LocalityName", street.locality);
            if (!f.has("Name")) f.addProperty("Name", text(f, "Number", ""));
            if (!f.has("Number") || text(f, "Number", "").isEmpty()) f.addProperty("Number", "0"); // no house number: the app reads "0" as none
        } else if (type == ITINERARY) {
            if (!f.has("DeparturePoint") || !f.has("ArrivalPoint")) throw new StubServer.Fail(400);
            f.addProperty("Name", text(f.getAsJsonObject("DeparturePoint"), "Name", "") + " - " + text(f.getAsJsonObject("ArrivalPoint"), "Name", ""));
            for (String end : new String[] {"DeparturePoint", "ArrivalPoint", "ViaPoint"}) {
                JsonObject point = f.has(end) && f.get(end).isJsonObject() ? f.getAsJsonObject(end) : null;
                if (point != null && text(point, "Number", "").isEmpty()) point.addProperty("Number", "0"); // no house number
            }
        } else {
            throw new StubServer.Fail(400);
        }
        synchronized (a) {
            for (Iterator<JsonObject> it = a.favorites.iterator(); it.hasNext(); ) {
                JsonObject old = it.next();
                if (specificType != 0 && old.get("SpecificFavoriteType").getAsInt() == specificType) {
                    it.remove(); // a new home or work replaces the old one
                } else if (specificType == 0 && type != ADDRESS && type != ITINERARY && old.get("FavoriteType").getAsInt() == type
                        && old.has("Id") && old.get("Id").getAsInt() == f.get("Id").getAsInt() && old.get("SpecificFavoriteType").getAsInt() == 0) {
                    throw new StubServer.Fail(409);
                }
            }
            int favoriteId = a.nextFavoriteId++;
            f.addProperty("FavoriteId", favoriteId);
            a.favorites.add(f);
            return ok(object("Result", favoriteId));
        }
    }

    private static void put(JsonObject o, Object... keysAndValues) {
        JsonObject values = object(keysAndValues);
        for (Map.Entry<String, JsonElement> e : values.entrySet()) o.add(e.getKey(), e.getValue());
    }

    /** Removes the listed favourites; Result is false (and StatusCode 404) when one of them is not there. */
    private JsonObject deleteFavorites(StubServer.Req r) {
        Account a = account(r);
        JsonArray list = r.json().getAsJsonArray("ToDelete");
        if (list == null) throw new StubServer.Fail(400);
        boolean all = true;
        synchronized (a) {
            for (JsonElement e : list) {
                int favoriteId = e.getAsJsonObject().get("FavoriteId").getAsInt();
                all &= a.favorites.removeIf(f -> f.get("FavoriteId").getAsInt() == favoriteId);
            }
        }
        return object("StatusCode", all ? 200 : 404, "Data", object("Result", all));
    }
}
