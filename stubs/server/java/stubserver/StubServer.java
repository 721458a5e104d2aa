// Part of the local stand-in for the app's REST server (for runs and tests), not the real server.
// Serves the app's endpoints from in-memory state (see Store) on 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.Store.Application;
import stubserver.Store.City;
import stubserver.Store.Designation;
import stubserver.Store.Education;
import stubserver.Store.Employer;
import stubserver.Store.Experience;
import stubserver.Store.Interview;
import stubserver.Store.Job;
import stubserver.Store.Sub;
import stubserver.Store.User;

public final class StubServer {
    static final String PREFIX = "/api/employee/";

    /** One received request. {@code path} is relative to {@link #baseUrl()} and includes the query. */
    public static final class Recorded {
        public final String method, path, body;
        public final Map<String, String> headers;
        Recorded(String method, String path, Map<String, String> headers, String body) {
            this.method = method; this.path = path; this.headers = headers; this.body = body;
        }
        public String method() { return method; }
        public String path() { return path; }
        public Map<String, String> headers() { return headers; }
        public String body() { return body; }
        @Override public String toString() { return method + " " + path; }
    }

    private static final class Req {
        String method, path, host, contentType, auth;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    private static final class Reply {
        final int code; final String type; final byte[] data;
        Reply(int code, String type, byte[] data) { this.code = code; this.type = type; this.data = data; }
    }

    private interface Handler { Reply handle(Req q, User u, String id) throws Exception; }

    private static final class Route {
        final String method; final Pattern path; final boolean auth; final Handler h;
        Route(String method, Pattern path, boolean auth, Handler h) { this.method = method; this.path = path; this.auth = auth; this.h = h; }
    }

    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Recorded> log = new CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService pool;

    private StubServer() {
        on("POST", "v1/validate_token/", true, (q, u, id) -> ok(m("valid_token", true)));
        on("POST", "v1.1/otp/verify/", false, this::verifyOtp);
        on("POST", "v1/register/device/", true, this::registerDevice);
        on("POST", "v3/user_profile/", true, this::signUp);
        on("GET", "v1.3/address_from_latlng/", false, this::address);
        on("GET", "v1/check_for_update/", false, this::checkForUpdate);
        on("GET", "v3/banners/", true, this::banners);
        on("GET", "v3/jobs/nearby/", true, this::nearbyJobs);
        on("GET", "v3/jobs/city/", true, this::cityJobs);
        on("POST", "v1/jobs/apply/", true, this::apply);
        on("GET", "v1.1/jobs/apply/", true, this::appliedJobs);
        on("GET", "v1/jobs/{id}/", true, this::jobDetail);
        on("GET", "v1.1/interview/", true, this::interviews);
        on("PUT", "v1.1/interview/", true, this::confirmInterview);
        on("POST", "v1/interview/reschedule/", true, this::reschedule);
        on("GET", "v2/cities/", true, (q, u, id) -> ok(cities(u, null)));
        on("GET", "v2/city_preferences/", true, (q, u, id) -> ok(cities(u, null)));
        on("PUT", "v2/city_preferences/", true, this::updateCities);
        on("GET", "v1.1/user/job_preferences/", true,
                (q, u, id) -> ok(u.job_preference == null ? new JsonObject() : u.job_preference));
        on("PUT", "v1.1/user/job_preferences/", true, this::updateJobPreference);
        on("POST", "v1/push_message/", true, this::pushMessage);
        on("GET", "v1.1/notification/user/", true, this::alerts);
        on("GET", "v1.1/job_designations/", false, this::designations);
        on("PUT", "v3/user_info/", true, this::updateUserInfo);
        on("GET", "v1.1/user_profile/", true, this::profile);
        on("POST", "v1/overall_experience/", true, this::overallExperience);
        on("POST", "v1/education/", true, (q, u, id) -> saveEducation(q, u, false));
        on("PUT", "v1/education/", true, (q, u, id) -> saveEducation(q, u, true));
        on("DELETE", "v1/education/{id}/", true, (q, u, id) -> deleteEntry(u.education, id, "Education"));
        on("POST", "v1/experience/", true, (q, u, id) -> saveExperience(q, u, false));
        on("PUT", "v1/experience/", true, (q, u, id) -> saveExperience(q, u, true));
        on("DELETE", "v1/experience/{id}/", true, (q, u, id) -> deleteEntry(u.work_experience, id, "Work experience"));
        on("GET", "v3/profile/pdf/", true, this::profilePdf);
        on("GET", "v1.2/referral/", true, this::referral);
        on("PUT", "v1/update_photo/", true, this::updatePhoto);
        on("GET", "media/{name}", false, this::mediaFile);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::exchange);
        s.server.start();
        return s;
    }

    /** {@code http://127.0.0.1:<port>/api/employee/}; every app path is relative to it. */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() { return new ArrayList<>(log); }

    /** The latest request whose path starts with the prefix (relative like "v1/jobs/", or absolute "/api/employee/..."). */
    public Recorded lastRequest(String pathPrefix) {
        String p = pathPrefix.startsWith(PREFIX) ? pathPrefix.substring(PREFIX.length()) : pathPrefix;
        for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).path.startsWith(p)) return log.get(i);
        return null;
    }

    /** Version codes below this get {@code update_required: true}. */
    public void setMinAppVersion(int version) { store.minAppVersion = version; }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- plumbing

    private void on(String method, String path, boolean auth, Handler h) {
        String regex = Pattern.quote(path).replace("{id}", "\\E(\\d+)\\Q").replace("{name}", "\\E([A-Za-z0-9._-]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            q.body = ex.getRequestBody().readAllBytes();
            q.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            q.auth = ex.getRequestHeaders().getFirst("Authorization");
            String host = ex.getRequestHeaders().getFirst("Host");
            q.host = host != null && host.matches("[A-Za-z0-9.:\\[\\]-]+") ? host : "127.0.0.1:" + server.getAddress().getPort();
            String rawPath = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            q.path = rawPath.startsWith(PREFIX) ? rawPath.substring(PREFIX.length()) : rawPath;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    // A key sent twice keeps only its last value, whereas form-encoded queries
                    // carry every pair.
                    q.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(", ", v)));
            log.add(new Recorded(q.method, q.path + (rawQuery == null ? "" : "?" + rawQuery), Collections.unmodifiableMap(headers),
                    new String(q.body, StandardCharsets.UTF_8)));
            reply = rawPath.startsWith(PREFIX) ? route(q) : json(404, generic(false, "Not found"));
        } catch (Exception e) {
            reply = json(500, generic(false, "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.data);
        }
    }

    private Reply route(Req q) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(q.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(q.method)) continue;
            synchronized (store) {
                User u = userFor(q.auth);
                // HTTP requires a WWW-Authenticate header on a 401; this reply sends none, only
                // the JSON message.
                if (r.auth && u == null) return json(401, generic(false, "Authentication credentials were not provided or are invalid."));
                return r.h.handle(q, u, m.groupCount() > 0 ? m.group(1) : null);
            }
        }
        // HTTP requires an Allow header listing the accepted methods on a 405; none is sent here.
        return pathKnown ? json(405, generic(false, "Method not allowed")) : json(404, generic(false, "Not found"));
    }

    private User userFor(String authorization) {
        // The scheme word must be exactly "Token" with that capitalisation, although HTTP treats
        // authentication scheme names case-insensitively.
        if (authorization == null || !authorization.startsWith("Token ")) return null;
        return store.usersByToken.get(authorization.substring(6).trim());
    }

    private Reply ok(Object body) { return json(200, body); }

    private Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> generic(boolean success, String message) { return m("success", success, "message", message); }

    static Map<String, Object> api(Object data) { return m("status", "success", "message", "", "data", data); }

    static Map<String, Object> apiFailure(String message) { return m("status", "failure", "message", message); }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long num(JsonObject o, String key) {
        String s = str(o, key);
        try { return s == null ? null : (long) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static Double dbl(String s) {
        try { return s == null ? null : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private String link(Req q, String relative) { return "http://" + q.host + PREFIX + relative; }

    /** A JSON object, or a string holding one (as the app sends job_preferences); null otherwise. */
    static JsonObject objectOrString(JsonObject body, String key) {
        JsonElement e = body.get(key);
        try {
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        } catch (RuntimeException ex) {
            return null;
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---------------------------------------------------------------- auth and sign-up

    private Reply verifyOtp(Req q, User none, String id) {
        JsonObject b = q.json();
        String phone = str(b, "phone_number"), otp = str(b, "otp");
        if (blank(phone) || !phone.replaceAll("\\D", "").matches("\\d{10,13}"))
            return ok(m("success", false, "message", "Please enter a valid phone number", "is_new_user", false));
        if (blank(otp)) return ok(m("success", false, "message", "Please enter the OTP", "is_new_user", false));
        String digits = phone.replaceAll("\\D", "");
        User u = store.userForPhone(digits.substring(digits.length() - 10));
        String token = store.newToken();
        store.usersByToken.put(token, u);
        if (str(b, "device_id") != null) u.device_id = str(b, "device_id");
        if (str(b, "device_model") != null) u.device_model = str(b, "device_model");
        if (str(b, "os_version") != null) u.os_version = str(b, "os_version");
        if (str(b, "app_version") != null) u.app_version = str(b, "app_version");
        if (str(b, "firebase_id") != null) u.firebase_instance_id = str(b, "firebase_id");
        return ok(m("success", true, "message", "OTP verified", "token", token, "is_new_user", !u.signed_up,
                "user_info", u.signed_up ? employee(q, u) : null));
    }

    private Reply registerDevice(Req q, User u, String id) {
        JsonObject b = q.json();
        u.device_token = str(b, "device_token");
        u.firebase_instance_id = str(b, "firebase_instance_id");
        return ok(Boolean.TRUE);
    }

    private Reply signUp(Req q, User u, String id) {
        JsonObject b = q.json();
        JsonObject pref = objectOrString(b, "job_preferences");
        if (pref == null) return ok(generic(false, "job_preferences must hold a job preference"));
        u.job_preference = pref;
        u.device_id = str(b, "device_id");
        u.device_model = str(b, "device_model");
        u.os_version = str(b, "os_version");
        u.app_version = str(b, "app_version");
        u.install_medium = str(b, "install_medium");
        u.install_source = str(b, "install_source");
        u.campaign_link = str(b, "campaign_link");
        String ref = str(b, "referrer_code");
        if (!blank(ref) && !ref.equalsIgnoreCase(Store.referralCode(u))) u.referrer_code = ref.trim();
        u.signed_up = true;
        return ok(generic(true, "Profile saved"));
    }

    private Reply address(Req q, User none, String id) {
        Double lat = dbl(q.query.get("latitude")), lon = dbl(q.query.get("longitude"));
        if (lat == null || lon == null) return json(400, generic(false, "latitude and longitude are required"));
        Store.Place best = null;
        double bestKm = Double.MAX_VALUE;
        for (Store.Place p : store.seed.places) {
            double d = Store.km(lat, lon, p.lat, p.lon);
            if (d < bestKm) { bestKm = d; best = p; }
        }
        if (best == null) return ok(m());
        return ok(m("sublocality", best.sublocality, "locality", best.locality, "neighborhood", best.neighborhood));
    }

    private Reply checkForUpdate(Req q, User none, String id) {
        Long v;
        try { v = Long.parseLong(q.query.getOrDefault("app_version", "").trim()); } catch (NumberFormatException e) { v = null; }
        if (v == null) return json(400, generic(false, "app_version must be a version code"));
        int min = store.minAppVersion;
        return ok(m("update_available", v < Math.max(min, store.seed.latest_app_version), "update_required", v < min));
    }

    // ---------------------------------------------------------------- users and cities

    private Map<String, Object> employee(Req q, User u) {
        City first = u.city_ids.isEmpty() ? null : store.city(u.city_ids.get(0));
        return m("name", u.name, "email", u.email, "latitude", u.latitude, "longitude", u.longitude, "address", u.address,
                "phone_number", u.phone_number, "photo_url", u.photo_url == null ? null : link(q, u.photo_url),
                "city", first == null ? null : first.city, "aadhaar", u.aadhaar, "gender", u.gender,
                "job_preference", u.job_preference, "referral_code", Store.referralCode(u),
                "install_medium", u.install_medium, "install_source", u.install_source, "campaign_link", u.campaign_link,
                "selected_city_ids", u.city_ids.stream().map(String::valueOf).collect(Collectors.joining(",")),
                "is_blocked_applying_job", u.blocked, "city_preferences", selectedCities(u), "is_hired", u.hired,
                "unblock_date", u.unblock_date);
    }

    private static Map<String, Object> cityJson(City c, boolean selected) {
        return m("id", c.id, "city", c.city, "city_hindi", c.city_hindi, "city_alias", c.city_alias, "is_selected", selected);
    }

    private List<Object> selectedCities(User u) {
        List<Object> out = new ArrayList<>();
        for (int id : u.city_ids) { City c = store.city(id); if (c != null) out.add(cityJson(c, true)); }
        return out;
    }

    /** AllCitiesResponse; "success"/"message" ride along so a GenericResponse reader of the same answer also works. */
    private Map<String, Object> cities(User u, String failure) {
        List<Object> all = new ArrayList<>();
        for (City c : store.seed.cities) all.add(cityJson(c, u.city_ids.contains(c.id)));
        return m("status", failure == null ? "success" : "failure", "success", failure == null,
                "message", failure == null ? "" : failure, "data", m("cities", all, "selected_cities", selectedCities(u)));
    }

    private Reply updateCities(Req q, User u, String id) {
        JsonObject b = q.json();
        List<Integer> ids = new ArrayList<>();
        for (String part : String.valueOf(str(b, "selected_city_ids")).split(",")) {
            try {
                int cid = Integer.parseInt(part.trim());
                if (store.city(cid) != null && !ids.contains(cid)) ids.add(cid);
            } catch (NumberFormatException ignored) {
            }
        }
        if (ids.isEmpty()) return ok(cities(u, "Select at least one known city"));
        u.city_ids = ids;
        if (dbl(str(b, "latitude")) != null && dbl(str(b, "longitude")) != null) {
            u.latitude = str(b, "latitude");
            u.longitude = str(b, "longitude");
        }
        if (!blank(str(b, "address"))) u.address = str(b, "address");
        return ok(cities(u, null));
    }

    private Reply updateJobPreference(Req q, User u, String id) {
        JsonObject b = q.json();
        JsonObject pref = objectOrString(b, "job_preferences");
        if (pref == null) return ok(generic(false, "job_preferences must hold a job preference"));
        u.job_preference = pref;
        Double lat = dbl(str(b, "latitude")), lon = dbl(str(b, "longitude"));
        if (lat != null && lon != null && (lat != 0 || lon != 0)) { u.latitude = String.valueOf(lat); u.longitude = String.valueOf(lon); }
        return ok(generic(true, "Job preference updated"));
    }

    private Reply designations(Req q, User u, String id) {
        int chosen = u == null || u.job_preference == null || num(u.job_preference, "main_category_id") == null ? -1
                : num(u.job_preference, "main_category_id").intValue();
        List<Object> out = new ArrayList<>();
        for (Designation d : store.seed.designations)
            out.add(m("id", d.id, "title", d.title, "title_hindi", d.title_hindi, "is_selected", d.id == chosen,
                    "sub_categories", d.sub_categories));
        return ok(out);
    }

    private Reply pushMessage(Req q, User u, String id) {
        String msg = str(q.json(), "push_message_id");
        if (blank(msg)) return ok(generic(false, "push_message_id is required"));
        u.read_messages.add(msg.trim());
        return ok(generic(true, "Message marked as read"));
    }

    // ---------------------------------------------------------------- jobs

    private Map<String, Object> jobJson(Job j, User u) {
        Employer e = store.employer(j.employer_id);
        Sub s = store.sub(j.sub_category_id);
        City c = store.city(j.city_id);
        Application a = store.application(u, j.id);
        return m("id", j.id, "designation", s.title, "designation_hindi", s.title_hindi, "employer_name", e.name,
                "employer_image", e.image, "salary", j.salary, "experience", j.experience, "job_type", j.job_type,
                "is_posted_recently", j.posted_days_ago <= 2, "job_location", j.area + ", " + c.city,
                "is_applied", a != null, "is_auto_expired", store.isAutoExpired(j),
                "is_called_for_interview", store.interviewForJob(u, j.id) != null, "is_expired", j.expired,
                "posted_on", Store.ago(j.posted_days_ago), "applied_on", a == null ? null : Store.ago(Store.daysSince(a.at)));
    }

    private Reply jobPage(List<Job> list, Req q, User u, boolean inSelectedCity) {
        int page;
        try { page = Math.max(1, Integer.parseInt(q.query.getOrDefault("page", "1").trim())); } catch (NumberFormatException e) { page = 1; }
        int size = store.seed.page_size;
        List<Object> jobs = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) jobs.add(jobJson(list.get(i), u));
        return ok(api(m("job_list", m("total_pages", (list.size() + size - 1) / size, "jobs", jobs,
                "is_jobs_in_selected_city", inSelectedCity))));
    }

    private Reply nearbyJobs(Req q, User u, String id) {
        Double lat = dbl(q.query.get("latitude")), lon = dbl(q.query.get("longitude"));
        if (lat != null && lon != null) { u.latitude = q.query.get("latitude").trim(); u.longitude = q.query.get("longitude").trim(); }
        double[] at = store.userPoint(u);
        List<Job> list = new ArrayList<>(store.seed.jobs);
        if (at != null) list.sort(Comparator.comparingDouble(j -> Store.km(at[0], at[1], j.lat, j.lon)));
        else list.sort(Comparator.comparingInt(j -> j.posted_days_ago));
        boolean inSelected = list.stream().anyMatch(j -> u.city_ids.contains(j.city_id));
        return jobPage(list, q, u, inSelected);
    }

    private Reply cityJobs(Req q, User u, String id) {
        City c = store.cityByName(q.query.get("city"));
        List<Job> list = new ArrayList<>();
        if (c != null) for (Job j : store.seed.jobs) if (j.city_id == c.id) list.add(j);
        list.sort(Comparator.comparing((Job j) -> store.isClosed(j)).thenComparingInt(j -> j.posted_days_ago));
        return jobPage(list, q, u, !list.isEmpty());
    }

    private Reply jobDetail(Req q, User u, String id) {
        Job j = store.job(Long.parseLong(id));
        if (j == null) return json(404, generic(false, "Job not found"));
        Employer e = store.employer(j.employer_id);
        Sub s = store.sub(j.sub_category_id);
        Designation d = store.designationOf(s);
        City c = store.city(j.city_id), ec = store.city(e.city_id);
        Interview iv = null;
        for (Interview i : u.interviews) if (i.job_id == j.id) iv = i;
        double[] at = store.userPoint(u);
        String distance = at == null ? "" : String.format(Locale.ENGLISH, "%.1f km", Store.km(at[0], at[1], j.lat, j.lon));
        Map<String, Object> company = m("address", e.address, "city", ec.city, "city_alias_names", List.of(ec.city, ec.city_hindi),
                "description", e.description, "id", e.id, "image", e.image, "name", e.name, "user_count", e.user_count);
        Map<String, Object> interview = iv == null
                ? m("id", 0, "interview_date", "", "is_called_for_interview", false, "is_candidate_rejected", false,
                "is_employer_rescheduled", false, "is_employee_accepted", false, "is_reschedule_accepted", false,
                "is_reschedule_rejected", false, "is_reschedule_requested", false, "reschedule_requested_date", "")
                : m("id", iv.id, "interview_date", iv.date, "is_called_for_interview", !iv.declined,
                "is_candidate_rejected", iv.declined, "is_employer_rescheduled", false, "is_employee_accepted", iv.accepted,
                "is_reschedule_accepted", false, "is_reschedule_rejected", false,
                "is_reschedule_requested", iv.reschedule_requested,
                "reschedule_requested_date", iv.reschedule_date == null ? "" : iv.reschedule_date);
        return ok(m("id", j.id, "designation", s.title, "designation_hindi", s.title_hindi, "benefits", j.benefits,
                "company_details", company, "experience", j.experience, "interview_details", interview,
                "is_called_for_interview", iv != null && !iv.declined, "is_applied", store.application(u, j.id) != null,
                "is_posted_recently", j.posted_days_ago <= 2, "description", j.description, "job_type", j.job_type,
                "salary", j.salary, "salary_type", j.salary_type, "is_auto_expired", store.isAutoExpired(j),
                "is_expired", j.expired, "is_application_rejected", false, "latitude", j.lat, "longitude", j.lon,
                "skills", s.skills, "distance", distance, "main_category", d.title, "sub_category", s.title,
                "sub_category_hindi", s.title_hindi,
                "share_message", s.title + " job at " + e.name + ", " + j.area + ", " + c.city + ". Salary " + j.salary + ".",
                "is_edu_exp_required", j.edu_exp_required, "job_location_area", j.area));
    }

    private Reply apply(Req q, User u, String id) {
        JsonObject b = q.json();
        Long jobId = num(b, "id");
        Job j = jobId == null ? null : store.job(jobId);
        if (j == null) return json(404, generic(false, "Job not found"));
        if (u.blocked) return ok(generic(false, "You cannot apply for jobs until " + u.unblock_date));
        if (store.isClosed(j)) return ok(generic(false, "This job is no longer accepting applications"));
        if (store.application(u, j.id) != null) return ok(generic(false, "You have already applied for this job"));
        Application a = new Application();
        a.job_id = j.id;
        a.at = System.currentTimeMillis();
        u.applied.add(0, a);
        JsonObject loc = b.has("current_location") && b.get("current_location").isJsonObject() ? b.getAsJsonObject("current_location") : null;
        if (loc != null && dbl(str(loc, "lat")) != null && dbl(str(loc, "lon")) != null) {
            u.latitude = str(loc, "lat");
            u.longitude = str(loc, "lon");
        }
        Store.Alert alert = new Store.Alert();
        alert.job_id = j.id;
        alert.status = "Applied";
        alert.message = "You applied for " + store.sub(j.sub_category_id).title + " at " + store.employer(j.employer_id).name + ".";
        u.alerts.add(0, alert);
        Map<String, Object> r = generic(true, "Applied successfully");
        r.put("id", j.id);
        return ok(r);
    }

    private Reply appliedJobs(Req q, User u, String id) {
        boolean expired = "true".equalsIgnoreCase(q.query.getOrDefault("is_expired", "false").trim());
        List<Object> out = new ArrayList<>();
        List<Application> apps = new ArrayList<>(u.applied);
        apps.sort(Comparator.comparingLong((Application a) -> a.at).reversed());
        for (Application a : apps) {
            Job j = store.job(a.job_id);
            if (j != null && store.isClosed(j) == expired) out.add(jobJson(j, u));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- interviews and alerts

    private Reply interviews(Req q, User u, String id) {
        List<Object> out = new ArrayList<>();
        for (Interview i : u.interviews) {
            Job j = store.job(i.job_id);
            if (i.declined || j == null) continue;
            Employer e = store.employer(j.employer_id);
            Sub s = store.sub(j.sub_category_id);
            out.add(m("id", i.id, "job_id", j.id, "company_name", e.name, "company_image", e.image, "company_address", e.address,
                    "designation", s.title, "experience", j.experience, "interview_date", i.date,
                    "is_employee_confirmation_required", i.confirmation_required,
                    "reason_for_confirmation", i.reason == null ? "" : i.reason, "skills_required", s.skills,
                    "skills", s.skills.stream().map(k -> k.title).collect(Collectors.joining(", "))));
        }
        return ok(out);
    }

    private Reply confirmInterview(Req q, User u, String id) {
        JsonObject b = q.json();
        Long ivId = num(b, "id");
        Interview i = ivId == null ? null : store.interview(u, ivId);
        if (i == null || i.declined) return json(404, generic(false, "Interview not found"));
        String accepted = str(b, "is_accepted");
        if (!"true".equalsIgnoreCase(accepted) && !"false".equalsIgnoreCase(accepted))
            return json(400, generic(false, "is_accepted must be true or false"));
        i.confirmation_required = false;
        if ("true".equalsIgnoreCase(accepted)) {
            i.accepted = true;
            return ok(generic(true, "Interview confirmed"));
        }
        i.declined = true;
        return ok(generic(true, "Interview declined"));
    }

    private Reply reschedule(Req q, User u, String id) {
        JsonObject b = q.json();
        Long ivId = num(b, "interview_id");
        Interview i = ivId == null ? null : store.interview(u, ivId);
        if (i == null || i.declined) return json(404, generic(false, "Interview not found"));
        String date = Store.rescheduleDate(String.valueOf(str(b, "reschedule_date")));
        if (date == null) return ok(generic(false, "reschedule_date must look like dd-MM-yyyy hh:mma"));
        i.reschedule_requested = true;
        i.reschedule_date = date;
        return ok(generic(true, "Reschedule requested for " + date));
    }

    private Reply alerts(Req q, User u, String id) {
        List<Object> out = new ArrayList<>();
        for (Store.Alert a : u.alerts) {
            Job j = store.job(a.job_id);
            Employer e = j == null ? null : store.employer(j.employer_id);
            out.add(m("job_id", a.job_id, "company_image", e == null ? "" : e.image, "company_name", e == null ? "" : e.name,
                    "designation", j == null ? "" : store.sub(j.sub_category_id).title, "message", a.message, "status", a.status));
        }
        return ok(out);
    }

    private Reply banners(Req q, User u, String id) {
        String city = q.query.get("city_name");
        List<Object> out = new ArrayList<>();
        for (Store.Banner b : store.seed.banners)
            if (b.city == null || b.city.equalsIgnoreCase(city))
                out.add(m("banner_image_url", b.banner_image_url, "display_interval", b.display_interval, "type", b.type));
        return ok(api(out));
    }

    // ---------------------------------------------------------------- profile

    private Reply profile(Req q, User u, String id) {
        for (Education e : u.education) e.years_of_education = Store.duration(e.start_date, e.end_date, e.current_study);
        for (Experience e : u.work_experience) e.years_of_experience = Store.duration(e.start_date, e.end_date, e.current_job);
        JsonObject pref = u.job_preference;
        boolean chef = pref != null && "Kitchen".equalsIgnoreCase(str(pref, "main_category_title"))
                && (num(pref, "sub_category_id") == null || num(pref, "sub_category_id") == 0);
        List<Object> skills = new ArrayList<>();
        if (pref != null && pref.has("skills") && pref.get("skills").isJsonArray()) pref.getAsJsonArray("skills").forEach(skills::add);
        int best = store.seed.referral.amounts.stream().mapToInt(a -> a.amount).sum();
        String code = Store.referralCode(u);
        return ok(m("work_experience_info", u.work_experience, "education_info", u.education, "user_info", employee(q, u),
                "is_previously_chosen_category_chef", chef, "skills", skills, "invite_link", link(q, "invite/" + code),
                "overall_experience", Store.overallExperience(u),
                "referral", m("title", "Refer and earn", "message", "Share your code " + code + " and earn up to ₹" + best + " for each friend.", "image_url", ""),
                "city_preferences", selectedCities(u)));
    }

    private Reply overallExperience(Req q, User u, String id) {
        JsonObject b = q.json();
        Long years = num(b, "years"), months = num(b, "months");
        if (years == null || years < 0 || years > 60) return ok(generic(false, "years must be between 0 and 60"));
        if (months != null && (months < 0 || months > 11)) return ok(generic(false, "months must be between 0 and 11"));
        u.exp_years = years.intValue();
        u.exp_months = months == null ? 0 : months.intValue();
        return ok(generic(true, Store.overallExperience(u)));
    }

    /** Start and end in the stored "MMM yyyy" / "Present" form, or an error message as the only element. */
    private static String[] dates(JsonObject b, boolean current) {
        java.time.YearMonth start = Store.parseMonth(str(b, "start_date"));
        if (start == null) return new String[]{"start_date must be a month and year, e.g. \"3 2020\""};
        if (current) return new String[]{start.format(Store.MONTH_FMT), "Present"};
        java.time.YearMonth end = Store.parseMonth(str(b, "end_date"));
        if (end == null) return new String[]{"end_date must be a month and year, e.g. \"3 2020\""};
        if (end.isBefore(start)) return new String[]{"end_date is before start_date"};
        return new String[]{start.format(Store.MONTH_FMT), end.format(Store.MONTH_FMT)};
    }

    private Reply saveEducation(Req q, User u, boolean update) {
        JsonObject b = q.json();
        Education e = new Education();
        if (update) {
            Long id = num(b, "id");
            e = null;
            for (Education x : u.education) if (id != null && x.id == id) e = x;
            if (e == null) return json(404, generic(false, "Education not found"));
        }
        if (blank(str(b, "school_name")) || blank(str(b, "degree_title"))) return ok(generic(false, "school_name and degree_title are required"));
        boolean current = "true".equalsIgnoreCase(str(b, "current_study"));
        String[] d = dates(b, current);
        if (d.length == 1) return ok(generic(false, d[0]));
        e.school_name = str(b, "school_name").trim();
        e.degree_title = str(b, "degree_title").trim();
        e.current_study = current;
        e.start_date = d[0];
        e.end_date = d[1];
        e.years_of_education = Store.duration(e.start_date, e.end_date, current);
        if (!update) { e.id = store.newId(); u.education.add(e); }
        Map<String, Object> r = generic(true, update ? "Education updated" : "Education added");
        r.put("id", e.id);
        return ok(r);
    }

    private Reply saveExperience(Req q, User u, boolean update) {
        JsonObject b = q.json();
        Experience e = new Experience();
        if (update) {
            Long id = num(b, "id");
            e = null;
            for (Experience x : u.work_experience) if (id != null && x.id == id) e = x;
            if (e == null) return json(404, generic(false, "Work experience not found"));
        }
        if (blank(str(b, "company_name")) || blank(str(b, "job_title"))) return ok(generic(false, "company_name and job_title are required"));
        boolean current = "true".equalsIgnoreCase(str(b, "current_job"));
        String[] d = dates(b, current);
        if (d.length == 1) return ok(generic(false, d[0]));
        e.company_name = str(b, "company_name").trim();
        e.job_title = str(b, "job_title").trim();
        e.current_job = current;
        e.start_date = d[0];
        e.end_date = d[1];
        e.years_of_experience = Store.duration(e.start_date, e.end_date, current);
        if (!update) { e.id = store.newId(); u.work_experience.add(e); }
        Map<String, Object> r = generic(true, update ? "Work experience updated" : "Work experience added");
        r.put("id", e.id);
        return ok(r);
    }

    private Reply deleteEntry(List<?> list, String id, String what) {
        long target = Long.parseLong(id);
        boolean removed = list.removeIf(x -> (x instanceof Education ? ((Education) x).id : ((Experience) x).id) == target);
        if (!removed) return json(404, generic(false, what + " not found"));
        Map<String, Object> r = generic(true, what + " deleted");
        r.put("id", target);
        return ok(r);
    }

    /** Stores an uploaded image and returns its path relative to the base URL. */
    private String saveMedia(User u, Multipart.Part p) {
        String type = p.contentType == null ? "application/octet-stream" : p.contentType;
        if (p.data.length > 2 && (p.data[0] & 0xff) == 0xFF && (p.data[1] & 0xff) == 0xD8) type = "image/jpeg";
        else if (p.data.length > 4 && (p.data[0] & 0xff) == 0x89 && p.data[1] == 'P' && p.data[2] == 'N' && p.data[3] == 'G') type = "image/png";
        String ext = type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg" : "";
        String name = "photo-" + u.id + "-" + store.newId() + ext;
        store.media.put(name, new Store.Media(type, p.data));
        return "media/" + name;
    }

    private Reply updateUserInfo(Req q, User u, String id) {
        Map<String, Multipart.Part> parts = Multipart.parse(q.contentType, q.body);
        if (parts == null) return json(400, generic(false, "Expected multipart/form-data"));
        String name = parts.containsKey("name") ? parts.get("name").text().trim() : "";
        String email = parts.containsKey("email") ? parts.get("email").text().trim() : "";
        String aadhaar = parts.containsKey("aadhaar") ? parts.get("aadhaar").text().trim() : "";
        String phone = parts.containsKey("phone_number") ? parts.get("phone_number").text().trim() : "";
        if (name.isEmpty()) return ok(generic(false, "Please enter your name"));
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ok(generic(false, "Please enter a valid email"));
        if (!aadhaar.isEmpty() && !aadhaar.replace(" ", "").matches("\\d{12}")) return ok(generic(false, "Aadhaar number must have 12 digits"));
        if (!phone.isEmpty() && !phone.replaceAll("\\D", "").endsWith(u.phone_number)) return ok(generic(false, "The phone number cannot be changed here"));
        u.name = name;
        u.email = email;
        u.aadhaar = aadhaar.replace(" ", "");
        if (parts.containsKey("gender")) u.gender = parts.get("gender").text().trim();
        Multipart.Part image = parts.get("image");
        if (image != null && image.data.length > 0) u.photo_url = saveMedia(u, image);
        Map<String, Object> r = generic(true, "Profile updated");
        r.put("image_url", u.photo_url == null ? null : link(q, u.photo_url));
        return ok(r);
    }

    private Reply updatePhoto(Req q, User u, String id) {
        Map<String, Multipart.Part> parts = Multipart.parse(q.contentType, q.body);
        Multipart.Part image = parts == null ? null : parts.get("image");
        if (image == null || image.data.length == 0) return ok(apiFailure("Please attach a photo in the image part"));
        u.photo_url = saveMedia(u, image);
        return ok(api(m("image_url", link(q, u.photo_url))));
    }

    private Reply profilePdf(Req q, User u, String id) {
        List<String> lines = new ArrayList<>();
        lines.add("Phone: " + u.phone_number);
        if (!blank(u.email)) lines.add("Email: " + u.email);
        if (!blank(u.gender)) lines.add("Gender: " + u.gender);
        List<String> cityNames = new ArrayList<>();
        for (int cid : u.city_ids) if (store.city(cid) != null) cityNames.add(store.city(cid).city);
        if (!cityNames.isEmpty()) lines.add("Preferred cities: " + String.join(", ", cityNames));
        if (u.job_preference != null)
            lines.add("Looking for: " + str(u.job_preference, "sub_category_title") + " (" + str(u.job_preference, "main_category_title") + ")");
        if (!Store.overallExperience(u).isEmpty()) lines.add("Experience: " + Store.overallExperience(u));
        lines.add("");
        lines.add("Work experience");
        for (Experience e : u.work_experience)
            lines.add("  " + e.job_title + ", " + e.company_name + " (" + e.start_date + " - " + e.end_date + ")");
        lines.add("");
        lines.add("Education");
        for (Education e : u.education)
            lines.add("  " + e.degree_title + ", " + e.school_name + " (" + e.start_date + " - " + e.end_date + ")");
        String name = "resume-" + u.id + "-" + store.newId() + ".pdf";
        store.media.put(name, new Store.Media("application/pdf", Pdf.write(blank(u.name) ? "Profile" : u.name, lines)));
        return ok(api(m("pdf_link", link(q, "media/" + name))));
    }

    private Reply referral(Req q, User u, String id) {
        List<Store.Amount> amounts = store.seed.referral.amounts;
        int total = 0;
        String code = Store.referralCode(u);
        for (User o : store.usersByPhone.values()) {
            if (o == u || !code.equalsIgnoreCase(o.referrer_code)) continue;
            if (!amounts.isEmpty()) total += amounts.get(0).amount;
            if (amounts.size() > 1 && o.hired) total += amounts.get(1).amount;
        }
        return ok(api(m("referral_detail", m("referral_amount_details", amounts, "referral_code", code,
                "referral_link", link(q, "invite/" + code), "referral_terms", store.seed.referral.terms,
                "referral_terms_hindi", store.seed.referral.terms_hindi, "referral_total", total, "status", true))));
    }

    private Reply mediaFile(Req q, User u, String name) {
        Store.Media f = store.media.get(name);
        return f == null ? json(404, generic(false, "No such file")) : new Reply(200, f.contentType, f.data);
    }
}
