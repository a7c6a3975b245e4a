// Stand-in for the app's backend (written from the app's calls): accounts, tokens, time slots and reservations, in memory.
package stubs.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Reply;

/** Seed users and reservations come from the data files; every change goes through these synchronized methods. */
final class Bookings {
    private static final Set<String> CLOSED = Set.of("canceled", "denied", "finished", "no_show");
    private static final String KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Gson SNAKE = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private final Catalog catalog;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private int nextUserId = 600;
    private int nextBookingId = 9100;

    static final class User implements Cloneable {
        String id, email, password, firstName, lastName, phone, regionId;
        boolean marketingAccepted;

        User copy() {
            try {
                return (User) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static final class Booking {
        String id, key, userId, restaurantId, phone, notes, experienceId, preferenceId, status, paymentLink;
        int covers, duration;
        transient LocalDateTime start;
    }

    Bookings(Catalog catalog, String base) {
        this.catalog = catalog;
        this.base = base;
        for (JsonElement e : Json.load("users.json").getAsJsonArray()) {
            User u = SNAKE.fromJson(e, User.class);
            users.put(u.id, u);
        }
        for (JsonElement e : Json.load("reservations.json").getAsJsonArray()) {
            Booking b = SNAKE.fromJson(e, Booking.class);
            JsonObject o = e.getAsJsonObject();
            b.duration = durationFor(b.covers);
            b.start = catalog.now(catalog.restaurant(b.restaurantId)).toLocalDate().plusDays(o.get("in_days").getAsInt())
                .atTime(LocalTime.parse(Json.str(o, "time")));
            bookings.put(b.id, b);
        }
    }

    /** The app's rule: 75 minutes for one cover, 15 more per cover, 3 hours from 7 covers. */
    static int durationFor(int covers) {
        return covers < 1 ? 0 : covers >= 7 ? 180 * 60 : (60 + 15 * covers) * 60;
    }

    // ---- accounts ---------------------------------------------------------------------------

    /** The user of "Authorization: Bearer TOKEN"; 401 when it is missing or unknown. */
    synchronized User auth(String header) {
        User u = users.get(tokens.get(token(header)));
        if (u == null) throw new ApiError(401, "token", "is missing or invalid");
        return u;
    }

    synchronized JsonObject login(JsonObject body) {
        User u = byEmail(Json.str(body, "email"));
        if (u == null || !u.password.equals(Json.str(body, "password"))) throw new ApiError(401, "authentication", "Invalid email or password");
        return account(u, newToken(u));
    }

    synchronized Reply signUp(JsonObject body) {
        return new Reply(201, save(null, body, null));
    }

    /** PUT me changes the fields sent; the token used stays valid, also after a password change. */
    synchronized JsonObject updateMe(User u, String header, JsonObject body) {
        return save(u, body, token(header));
    }

    synchronized JsonObject passwordReset(JsonObject body) {
        String email = Json.str(body, "email");
        if (email == null) throw new ApiError(422, "email", "can't be blank");
        if (byEmail(email) == null) throw new ApiError(404, "email", "not found");
        return Json.obj("data", null, "meta", Json.obj("detail", "Reset instructions were sent to " + email));
    }

    synchronized Reply deleteUser(User u, String userId) {
        if (!u.id.equals(userId)) throw new ApiError(403, "user", "can only delete your own account");
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        return new Reply(204, null);
    }

    /** Sign-up (old == null, answers with a new token) or an update of old; 422 with every error found. */
    private JsonObject save(User old, JsonObject body, String token) {
        User u = old == null ? new User() : old.copy();
        u.email = or(Json.str(body, "email"), u.email);
        u.firstName = or(Json.str(body, "first_name"), u.firstName);
        u.lastName = or(Json.str(body, "last_name"), u.lastName);
        u.phone = or(Json.str(body, "phone"), u.phone);
        u.password = or(Json.str(body, "password"), u.password);
        u.regionId = or(Json.str(body, "region_id"), u.regionId);
        JsonElement marketing = Json.field(body, "marketing_accepted", "marketing_opt_in");
        if (marketing != null) u.marketingAccepted = marketing.getAsBoolean();
        String confirmation = Json.str(body, "password_confirmation");
        List<JsonObject> errors = new ArrayList<>();
        User other = byEmail(u.email);
        if (other != null && other != old) errors.add(Json.error("email", "has already been taken"));
        if (u.email == null || !u.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add(Json.error("email", "is invalid"));
        if (u.firstName == null || u.firstName.isBlank()) errors.add(Json.error("first_name", "can't be blank"));
        if (u.lastName == null || u.lastName.isBlank()) errors.add(Json.error("last_name", "can't be blank"));
        if (u.phone != null && !u.phone.isBlank() && !u.phone.replaceAll("[\\s().-]", "").matches("\\+?[0-9]{7,15}")) {
            errors.add(Json.error("phone", "is invalid"));
        }
        if (u.password == null || u.password.length() < 8) errors.add(Json.error("password", "is too short (minimum is 8 characters)"));
        else if (confirmation != null && !confirmation.equals(u.password)) errors.add(Json.error("password_confirmation", "doesn't match Password"));
        if (u.regionId != null && !catalog.regions.containsKey(u.regionId)) errors.add(Json.error("region_id", "is invalid"));
        if (!errors.isEmpty()) throw new ApiError(422, errors);
        if (old == null) u.id = String.valueOf(nextUserId++);
        users.put(u.id, u);
        return account(u, old == null ? newToken(u) : token);
    }

    private static JsonObject account(User u, String token) {
        JsonObject a = Json.resource(u.id, "user", Json.obj("email", u.email, "first_name", u.firstName,
            "last_name", u.lastName, "phone", u.phone, "marketing_accepted", u.marketingAccepted, "token", token));
        a.add("relationships", u.regionId == null ? new JsonObject() : Json.obj("region", Json.relation(u.regionId, "region")));
        return Json.obj("data", a);
    }

    private String newToken(User u) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(random.nextInt(16)));
        tokens.put(b.toString(), u.id);
        return b.toString();
    }

    private static String token(String header) {
        return header == null ? "" : header.replaceFirst("(?i)^Bearer\\s*", "").trim();
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> email != null && u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private static String or(String v, String fallback) {
        return v == null ? fallback : v;
    }

    // ---- time slots -------------------------------------------------------------------------

    /** Seatings between the two times asked and after the notice; available while capacity holds for covers and duration. */
    synchronized JsonObject timeSlots(String restaurantId, Map<String, List<String>> q) {
        JsonObject r = catalog.restaurant(restaurantId);
        ZoneId zone = catalog.zone(r);
        int covers = number(Catalog.first(q, "covers"), "covers", 0);
        int duration = number(Catalog.first(q, "duration"), "duration", durationFor(covers));
        if (covers < 1 || duration < 1) throw new ApiError(422, covers < 1 ? "covers" : "duration", "must be greater than 0");
        LocalDateTime now = catalog.now(r), minStart = now.plusSeconds(Catalog.notice(r));
        LocalDateTime earliest = time(Catalog.first(q, "earliest_start_time"), "earliest_start_time", zone, now);
        LocalDateTime latest = time(Catalog.first(q, "latest_start_time"), "latest_start_time", zone, earliest.toLocalDate().atTime(23, 59, 59));
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = earliest.toLocalDate(); !d.isAfter(latest.toLocalDate()) && out.size() < 2000; d = d.plusDays(1)) {
            for (LocalDateTime t : catalog.seatings(r, d)) {
                if (t.isBefore(earliest) || t.isAfter(latest) || t.isBefore(minStart)) continue;
                boolean available = free(r, t, duration, null) >= covers;
                List<JsonObject> prefs = new ArrayList<>();
                for (JsonElement p : r.getAsJsonArray("preferences")) {
                    JsonObject po = p.getAsJsonObject();
                    prefs.add(Json.obj("id", Catalog.id(po), "name", Json.str(po, "name"), "available", available, "payment", po.get("payment")));
                }
                out.add(Json.obj("id", Json.time(t, zone), "type", "listing_opening", "restaurant_id", restaurantId,
                    "attributes", Json.obj("available", available, "currency", catalog.currency(r), "preferences", Json.arr(prefs))));
            }
        }
        return Json.obj("data", Json.arr(out));
    }

    /** Capacity left for a stay from start, less the covers of every live reservation that overlaps it. */
    private int free(JsonObject r, LocalDateTime start, int duration, String exceptId) {
        int left = r.get("capacity").getAsInt();
        for (Booking b : bookings.values()) {
            if (b.restaurantId.equals(Catalog.id(r)) && !CLOSED.contains(b.status) && !b.id.equals(exceptId)
                && b.start.isBefore(start.plusSeconds(duration)) && start.isBefore(b.start.plusSeconds(b.duration))) {
                left -= b.covers;
            }
        }
        return left;
    }

    private void checkSlot(JsonObject r, LocalDateTime start, int covers, int duration, String exceptId) {
        if (covers < 1 || duration < 1) throw new ApiError(422, covers < 1 ? "covers" : "duration", "must be greater than 0");
        if (start == null) throw new ApiError(422, "start_time", "is invalid");
        if (!catalog.seatings(r, start.toLocalDate()).contains(start)) throw new ApiError(422, "start_time", "is not a seating time of the restaurant");
        if (start.isBefore(catalog.now(r).plusSeconds(Catalog.notice(r)))) throw new ApiError(422, "start_time", "is too soon (reservation notice)");
        if (free(r, start, duration, exceptId) < covers) throw new ApiError(422, "start_time", "is not available");
    }

    // ---- reservations -----------------------------------------------------------------------

    synchronized Reply create(User u, JsonObject body) {
        Booking b = new Booking();
        b.restaurantId = Json.str(body, "restaurant_id");
        JsonObject r = b.restaurantId == null ? null : catalog.restaurants.get(b.restaurantId);
        if (r == null) throw new ApiError(422, "restaurant_id", "is invalid");
        b.covers = number(Json.str(body, "covers"), "covers", 0);
        b.duration = number(Json.str(body, "duration"), "duration", durationFor(b.covers));
        b.start = startTime(r, body);
        b.preferenceId = Json.str(body, "preference_id");
        JsonObject pref = b.preferenceId == null ? null : Catalog.member(r, "preferences", b.preferenceId);
        if (b.preferenceId != null && pref == null) throw new ApiError(422, "preference_id", "is invalid");
        if (pref == null && Catalog.flag(r, "require_booking_preference_enabled")) throw new ApiError(422, "preference_id", "can't be blank");
        b.experienceId = Json.str(body, "experience_id");
        JsonObject x = b.experienceId == null ? null : Catalog.member(r, "experiences", b.experienceId);
        if (b.experienceId != null && x == null) throw new ApiError(422, "experience_id", "is invalid");
        checkSlot(r, b.start, b.covers, b.duration, null);
        if (x != null && catalog.occurrences(r, x).stream().noneMatch(t -> t.toLocalDate().equals(b.start.toLocalDate()))) {
            throw new ApiError(422, "start_time", "is not a date of the experience");
        }
        b.id = String.valueOf(nextBookingId++);
        b.key = newKey();
        b.userId = u.id;
        b.phone = or(Json.str(body, "phone"), u.phone);
        b.notes = Json.str(body, "notes");
        b.status = Catalog.flag(r, "difficult") ? "not_confirmed" : "confirmed";
        JsonObject payment = pref == null || !pref.has("payment") ? null : pref.getAsJsonObject("payment");
        if (payment != null && b.covers >= payment.get("cover_threshold").getAsInt()) { // a deposit is due
            b.paymentLink = base + "payments/" + b.key;
            b.status = "not_confirmed";
        }
        bookings.put(b.id, b);
        return new Reply(201, withRestaurant(b));
    }

    /** PATCH: a body with "status" cancels; any other body changes covers, start time, duration, phone or notes. */
    synchronized JsonObject patch(User u, String id, JsonObject body) {
        Booking b = bookings.get(id);
        if (b == null || !u.id.equals(b.userId)) throw new ApiError(404, "reservation", "not found");
        if ("canceled".equals(b.status)) throw new ApiError(422, "status", "the reservation is already canceled");
        if (CLOSED.contains(b.status)) throw new ApiError(422, "status", "the reservation can no longer be changed");
        String status = Json.str(body, "status");
        if (status != null) {
            if (!"canceled".equals(status)) throw new ApiError(422, "status", "can only be canceled");
            b.status = "canceled";
            return withRestaurant(b);
        }
        JsonObject r = catalog.restaurant(b.restaurantId);
        int covers = number(Json.str(body, "covers"), "covers", b.covers);
        int duration = number(Json.str(body, "duration"), "duration", covers == b.covers ? b.duration : durationFor(covers));
        LocalDateTime start = Json.field(body, "start_time") == null ? b.start : startTime(r, body);
        checkSlot(r, start, covers, duration, b.id);
        b.covers = covers;
        b.duration = duration;
        b.start = start;
        b.phone = or(Json.str(body, "phone"), b.phone);
        b.notes = or(Json.str(body, "notes"), b.notes);
        return withRestaurant(b);
    }

    /** The user's reservations from start_time_gte on (any zone; none means UTC), with their restaurants in "included". */
    synchronized JsonObject list(User u, String startTimeGte) {
        LocalDateTime gte = startTimeGte == null ? LocalDateTime.MIN : Json.parseTime(startTimeGte, ZoneOffset.UTC);
        if (gte == null) throw new ApiError(422, "start_time_gte", "is invalid");
        List<Booking> mine = new ArrayList<>();
        for (Booking b : bookings.values()) {
            ZoneId zone = catalog.zone(catalog.restaurant(b.restaurantId));
            if (u.id.equals(b.userId) && !b.start.atZone(zone).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().isBefore(gte)) mine.add(b);
        }
        mine.sort(Comparator.comparing(b -> b.start));
        Set<String> restaurantIds = new LinkedHashSet<>();
        mine.forEach(b -> restaurantIds.add(b.restaurantId));
        return Json.obj("data", Json.arr(mine.stream().map(this::reservation).toList()),
            "included", Json.arr(restaurantIds.stream().map(id -> catalog.restaurantJson(catalog.restaurant(id))).toList()));
    }

    /** Public look-up by reservation key, no account needed. */
    synchronized JsonObject byKey(String key) {
        for (Booking b : bookings.values()) if (b.key.equals(key)) return Json.obj("data", reservation(b));
        throw new ApiError(404, "reservation", "not found");
    }

    private JsonObject withRestaurant(Booking b) {
        return Json.obj("data", reservation(b), "included", Json.arr(List.of(catalog.restaurantJson(catalog.restaurant(b.restaurantId)))));
    }

    private JsonObject reservation(Booking b) {
        JsonObject o = Json.resource(b.id, "reservation", Json.obj("covers", b.covers, "duration", b.duration,
            "key", b.key, "notes", b.notes, "phone", b.phone, "payment_link", b.paymentLink,
            "start_time", Json.time(b.start, catalog.zone(catalog.restaurant(b.restaurantId))), "status", b.status, "wait_list_queued_at", null));
        o.add("relationships", Json.obj("restaurant", Json.relation(b.restaurantId, "restaurant")));
        return o;
    }

    /** Six characters: the app's import screen takes a reservation key of exactly six. */
    private String newKey() {
        while (true) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) s.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
            if (bookings.values().stream().noneMatch(b -> b.key.contentEquals(s))) return s.toString();
        }
    }

    private LocalDateTime startTime(JsonObject r, JsonObject body) {
        LocalDateTime t = Json.parseTime(Json.str(body, "start_time"), catalog.zone(r));
        return t == null ? null : t.withNano(0);
    }

    private static int number(String v, String name, int fallback) {
        try {
            return v == null ? fallback : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, name, "is not a number");
        }
    }

    private static LocalDateTime time(String v, String name, ZoneId zone, LocalDateTime fallback) {
        LocalDateTime t = v == null ? fallback : Json.parseTime(v, zone);
        if (t == null) throw new ApiError(422, name, "is invalid");
        return t;
    }
}
