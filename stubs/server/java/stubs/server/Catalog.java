// Stand-in for the app's backend (written from the app's calls): regions, metadata and restaurants from the data files.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Read-only after loading: every answer is built from the data files and the request. */
final class Catalog {
    private static final String[] STRINGS = {"name", "key", "slug", "description", "establishment_type",
        "address_line_1", "address_line_2", "city", "phone", "operating_hours", "attire", "terms_and_conditions",
        "custom_confirmation_comments", "notice", "image_url", "menu_url", "external_ratings_url", "deal", "relationship_type"};
    private static final String[] NUMBERS = {"latitude", "longitude", "price_level", "reservation_notice_duration"};
    private static final String[] BOOLEANS = {"alcohol", "valet", "outdoor_seating", "smoking", "difficult",
        "require_booking_preference_enabled"};
    private static final String[] LISTS = {"image_urls", "payments", "good_for", "labels"};
    /** FilterParams.getSort: "near_to:25.204800+55.270800" (the "+" may arrive decoded as a space). */
    private static final Pattern NEAR = Pattern.compile("near_to:\\s*(-?[0-9.]+)[+ ,]+(-?[0-9.]+)");

    final Map<String, JsonObject> regions, cuisines, neighborhoods, promoGroups, restaurants;

    Catalog(String base) {
        regions = index("regions.json", base);
        cuisines = index("cuisines.json", base);
        neighborhoods = index("neighborhoods.json", base);
        promoGroups = index("promotional_groups.json", base);
        restaurants = index("restaurants.json", base);
    }

    private static Map<String, JsonObject> index(String file, String base) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement e : Json.absolutize(Json.load(file), base).getAsJsonArray()) out.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        return out;
    }

    // ---- metadata ---------------------------------------------------------------------------

    JsonObject regionsJson() {
        return list(regions.values(), r -> true, r -> Json.resource(id(r), "region",
            Json.obj("name", s(r, "name"), "country_code", s(r, "country_code"), "image_url", s(r, "image_url"))));
    }

    /** The cuisines of the region's restaurants (all of them when no region is given). */
    JsonObject cuisinesJson(String region) {
        return list(cuisines.values(), c -> region == null || restaurants.values().stream()
            .anyMatch(r -> id(c).equals(s(r, "cuisine_id")) && region.equals(s(r, "region_id"))),
            c -> Json.resource(id(c), "cuisine", Json.obj("name", s(c, "name"))));
    }

    JsonObject neighborhoodsJson(String region) {
        return list(neighborhoods.values(), n -> region == null || region.equals(s(n, "region_id")),
            n -> Json.resource(id(n), "neighborhood", Json.obj("name", s(n, "name"))));
    }

    JsonObject promoGroupsJson(String region) {
        return list(promoGroups.values(), g -> region == null || region.equals(s(g, "region_id")), this::promoGroup);
    }

    private static JsonObject list(Collection<JsonObject> items, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> json) {
        return Json.obj("data", Json.arr(items.stream().filter(keep).map(json).toList()));
    }

    /** restaurants_count is counted from the restaurants (0 hides the group in the app). */
    private JsonObject promoGroup(JsonObject g) {
        long count = restaurants.values().stream().filter(r -> strings(r, "promotional_group_ids").contains(id(g))).count();
        return Json.resource(id(g), "promotional_group",
            Json.obj("name", s(g, "name"), "image_url", s(g, "image_url"), "restaurants_count", count));
    }

    // ---- restaurant list --------------------------------------------------------------------

    /** Filters (AND across kinds, OR within a kind; q over name, cuisine and neighbourhood), then the sort asked. */
    List<JsonObject> find(Map<String, List<String>> q) {
        String region = first(q, "region_id"), text = first(q, "q");
        Set<String> cuisineIds = set(q, "cuisine_id"), hoodIds = set(q, "neighborhood_id");
        Set<String> prices = set(q, "price_level"), groups = set(q, "promotional_group_id");
        boolean dealsOnly = "true".equalsIgnoreCase(first(q, "deal"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : restaurants.values()) {
            JsonObject a = r.getAsJsonObject("attributes");
            String hay = (s(a, "name") + "\n" + cuisineName(r) + "\n" + neighborhoodName(r)).toLowerCase(Locale.ROOT);
            if ((region == null || region.equals(s(r, "region_id")))
                && (cuisineIds.isEmpty() || cuisineIds.contains(s(r, "cuisine_id")))
                && (hoodIds.isEmpty() || hoodIds.contains(s(r, "neighborhood_id")))
                && (prices.isEmpty() || prices.contains(s(a, "price_level")))
                && (groups.isEmpty() || strings(r, "promotional_group_ids").stream().anyMatch(groups::contains))
                && (!dealsOnly || (s(a, "deal") != null && !s(a, "deal").isEmpty()))
                && (text == null || hay.contains(text.trim().toLowerCase(Locale.ROOT)))) {
                out.add(r);
            }
        }
        String sort = first(q, "sort");
        Matcher near = NEAR.matcher(sort == null ? "" : sort);
        if (near.find()) {
            double lat = Double.parseDouble(near.group(1)), lon = Double.parseDouble(near.group(2));
            out.sort(Comparator.comparingDouble(r -> distanceKm(r.getAsJsonObject("attributes"), lat, lon)));
        } else if (sort != null && sort.startsWith("mobile_sort_priority")) {
            Comparator<JsonObject> c = Comparator.comparingInt(r -> r.get("mobile_sort_priority").getAsInt());
            out.sort(sort.endsWith(":asc") ? c : c.reversed());
        }
        return out;
    }

    /** Great-circle distance; a restaurant without coordinates (0,0) sorts last. */
    private static double distanceKm(JsonObject a, double lat, double lon) {
        double rl = a.get("latitude").getAsDouble(), rn = a.get("longitude").getAsDouble();
        if (rl == 0 && rn == 0) return Double.MAX_VALUE;
        double dp = Math.toRadians(rl - lat), dl = Math.toRadians(rn - lon);
        double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(rl)) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    // ---- restaurant resources ---------------------------------------------------------------

    /** The restaurant with every attribute the app reads: lists as [], booleans never null. */
    JsonObject restaurantJson(JsonObject r) {
        JsonObject src = r.getAsJsonObject("attributes"), a = new JsonObject(), rating = r.getAsJsonObject("rating");
        for (String k : STRINGS) a.add(k, Json.el(s(src, k)));
        // Lists leave the description out: RestaurantRepository.singleRestaurant takes a stored list
        // record with a description as the full one and would then never load the rating and shifts.
        a.add("description", JsonNull.INSTANCE);
        for (String k : NUMBERS) a.add(k, src.has(k) ? src.get(k) : Json.el(0));
        for (String k : BOOLEANS) a.addProperty(k, src.has(k) && src.get(k).getAsBoolean());
        for (String k : LISTS) a.add(k, src.has(k) ? src.get(k) : new JsonArray());
        a.addProperty("cuisine", cuisineName(r));
        a.addProperty("neighborhood_name", neighborhoodName(r));
        a.addProperty("country_code", s(regions.get(s(r, "region_id")), "country_code"));
        a.add("ratings_average", Json.el(s(rating, "average")));
        a.add("ratings_img", Json.el(s(rating, "image_url")));
        a.addProperty("ratings_count", reviews(r).size());
        a.add("experiences", Json.arr(experiences(r)));
        a.add("online_seating_shifts", Json.arr(shifts(r)));
        a.add("promotional_groups", Json.arr(strings(r, "promotional_group_ids").stream().map(g -> promoGroup(promoGroups.get(g))).toList()));
        JsonObject o = Json.resource(id(r), "restaurant", a);
        o.add("relationships", Json.obj("region", Json.relation(s(r, "region_id"), "region")));
        return o;
    }

    /** RestaurantResponse: the restaurant, with its shifts, experiences and rating in "included". */
    JsonObject restaurantDetail(JsonObject r) {
        List<JsonObject> included = new ArrayList<>(shifts(r));
        included.addAll(experiences(r));
        JsonObject rating = r.getAsJsonObject("rating");
        included.add(Json.resource(id(r), "rating", Json.obj("average", s(rating, "average"),
            "image_url", s(rating, "image_url"), "total", reviews(r).size(), "reviews", reviews(r))));
        JsonObject data = restaurantJson(r);
        data.getAsJsonObject("attributes").add("description", Json.el(s(r.getAsJsonObject("attributes"), "description")));
        return Json.obj("data", data, "included", Json.arr(included));
    }

    private List<JsonObject> shifts(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("shifts")) {
            JsonObject sh = e.getAsJsonObject();
            out.add(Json.resource(id(r) + "-" + (out.size() + 1), "online_seating_shift", Json.obj(
                "days_of_week", sh.get("days_of_week"),
                "first_seating", LocalTime.parse(s(sh, "first_seating")).toSecondOfDay(),
                "last_seating", LocalTime.parse(s(sh, "last_seating")).toSecondOfDay())));
        }
        return out;
    }

    private List<JsonObject> experiences(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        ZoneId zone = zone(r);
        for (JsonElement e : r.getAsJsonArray("experiences")) {
            JsonObject x = e.getAsJsonObject();
            List<LocalDateTime> dates = occurrences(r, x);
            LocalDateTime first = dates.isEmpty() ? null : dates.get(0);
            out.add(Json.resource(id(x), "experience", Json.obj("name", s(x, "name"),
                "description", s(x, "description"), "experience_type", s(x, "experience_type"), "recurring", s(x, "recurring"),
                "start_time", first == null ? null : Json.time(first, zone),
                "end_time", first == null ? null : Json.time(first.with(LocalTime.parse(s(x, "end"))), zone),
                "upcoming_experiences", Json.arr(dates.stream().map(d -> Json.el(Json.time(d, zone))).toList()),
                "image_url", s(x, "image_url"), "flyer_url", s(x, "flyer_url"), "region_id", s(r, "region_id"),
                "terms_and_conditions", s(x, "terms_and_conditions"))));
        }
        return out;
    }

    /** Start times from now on: a Single experience "in_days" days from today; a Recurring one on its days_of_week for "weeks" weeks. */
    List<LocalDateTime> occurrences(JsonObject r, JsonObject x) {
        LocalDateTime now = now(r);
        LocalTime start = LocalTime.parse(s(x, "start"));
        if (!"Recurring".equals(s(x, "experience_type"))) return List.of(now.toLocalDate().plusDays(x.get("in_days").getAsInt()).atTime(start));
        List<LocalDateTime> out = new ArrayList<>();
        List<String> days = strings(x, "days_of_week");
        for (int i = 0; i < 7 * (x.has("weeks") ? x.get("weeks").getAsInt() : 4); i++) {
            LocalDateTime t = now.toLocalDate().plusDays(i).atTime(start);
            if (days.contains(String.valueOf(t.getDayOfWeek().getValue())) && t.isAfter(now)) out.add(t);
        }
        return out;
    }

    private static JsonArray reviews(JsonObject r) {
        JsonObject rating = r.getAsJsonObject("rating");
        return rating != null && rating.has("reviews") ? rating.getAsJsonArray("reviews") : new JsonArray();
    }

    // ---- seatings, preferences, zones -------------------------------------------------------

    /** Seatings of a date: every 15 minutes from first to last seating of each shift of that weekday (no days = every day). */
    TreeSet<LocalDateTime> seatings(JsonObject r, LocalDate date) {
        TreeSet<LocalDateTime> out = new TreeSet<>();
        for (JsonElement e : r.getAsJsonArray("shifts")) {
            JsonObject sh = e.getAsJsonObject();
            List<String> days = strings(sh, "days_of_week");
            if (!days.isEmpty() && !days.contains(String.valueOf(date.getDayOfWeek().getValue()))) continue;
            LocalTime last = LocalTime.parse(s(sh, "last_seating"));
            for (LocalTime t = LocalTime.parse(s(sh, "first_seating")); !t.isAfter(last); t = t.plusMinutes(15)) {
                out.add(date.atTime(t));
                if (t.plusMinutes(15).isBefore(t)) break; // past midnight
            }
        }
        return out;
    }

    /** The restaurant's data; 404 when there is none. */
    JsonObject restaurant(String id) {
        JsonObject r = id == null ? null : restaurants.get(id);
        if (r == null) throw new StubServer.ApiError(404, "restaurant", "not found");
        return r;
    }

    /** The title of the document the data names at this URL (a menu_url or a flyer_url), or null. */
    String documentTitle(String url) {
        for (JsonObject r : restaurants.values()) {
            if (url.equals(s(r.getAsJsonObject("attributes"), "menu_url"))) return s(r.getAsJsonObject("attributes"), "name");
            for (JsonElement x : r.getAsJsonArray("experiences")) {
                if (url.equals(s(x.getAsJsonObject(), "flyer_url"))) return s(x.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    /** A member of the restaurant's "preferences" or "experiences" by id, or null. */
    static JsonObject member(JsonObject r, String list, String memberId) {
        for (JsonElement e : r.getAsJsonArray(list)) if (id(e.getAsJsonObject()).equals(memberId)) return e.getAsJsonObject();
        return null;
    }

    ZoneId zone(JsonObject r) {
        return ZoneId.of(s(regions.get(s(r, "region_id")), "time_zone"));
    }

    LocalDateTime now(JsonObject r) {
        return LocalDateTime.now(zone(r)).withNano(0);
    }

    String currency(JsonObject r) {
        return s(regions.get(s(r, "region_id")), "currency");
    }

    static int notice(JsonObject r) {
        JsonObject a = r.getAsJsonObject("attributes");
        return a.has("reservation_notice_duration") ? a.get("reservation_notice_duration").getAsInt() : 0;
    }

    static boolean flag(JsonObject r, String attribute) {
        JsonObject a = r.getAsJsonObject("attributes");
        return a.has(attribute) && a.get(attribute).getAsBoolean();
    }

    // ---- small accessors --------------------------------------------------------------------

    private String cuisineName(JsonObject r) {
        return s(cuisines.get(s(r, "cuisine_id")), "name");
    }

    private String neighborhoodName(JsonObject r) {
        return s(neighborhoods.get(s(r, "neighborhood_id")), "name");
    }

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** First value of a query parameter; blank counts as absent. */
    static String first(Map<String, List<String>> q, String k) {
        List<String> v = q.get(k);
        return v == null || v.isEmpty() || v.get(0).isBlank() ? null : v.get(0);
    }

    /** Values of a list parameter sent as name[]=a&name[]=b (the plain name is taken too). */
    private static Set<String> set(Map<String, List<String>> q, String k) {
        Set<String> out = new HashSet<>(q.getOrDefault(k + "[]", List.of()));
        out.addAll(q.getOrDefault(k, List.of()));
        out.removeIf(String::isBlank);
        return out;
    }
}
