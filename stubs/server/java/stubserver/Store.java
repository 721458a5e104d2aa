// Part of the local stand-in for the app's REST server (for runs and tests), not the real server.
// In-memory state: seeded from /stubserver/seed.json on the class path, then changed by requests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the stub server's in-memory data and the helpers that turn it into the text the app
 * expects. The constructor reads seed.json with Gson into the Seed record tree, turns the seed
 * user's relative days into absolute times, and indexes that user by phone. Requests then share
 * and change the state in usersByPhone, usersByToken, media and minAppVersion; ids come from one
 * synchronized counter and tokens from a SecureRandom. Look-ups walk the seed lists in order and
 * return the first match or null. The static helpers format ages, durations, experience, referral
 * codes and distances.
 */
final class Store {
    /**
     * 86,400,000 ms; the L makes the product a long, so days_ago * DAY_MS in the constructor is
     * also computed as a long.
     */
    static final long DAY_MS = 24L * 3600 * 1000;
    /** Interview times as the app's calendar code parses them. */
    static final DateTimeFormatter INTERVIEW_FMT = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mma", Locale.ENGLISH);
    /** Reschedule times as the app's reschedule sheet sends them ("15-07-2024 10:30AM"). */
    static final DateTimeFormatter RESCHEDULE_IN = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("dd-MM-yyyy hh:mma").toFormatter(Locale.ENGLISH);
    /**
     * Parses the seed's interview times, such as "10:30AM" or "10:30am", since case is ignored.
     */
    static final DateTimeFormatter TIME_IN = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("hh:mma").toFormatter(Locale.ENGLISH);
    static final DateTimeFormatter MONTH_FMT = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    // ---- seed-shaped records (field names follow seed.json and, where sent as-is, the app's JSON keys)
    static final class Skill { int id; String title; String title_hindi; }
    static final class Sub { int id; String title; String title_hindi; int charge; List<Skill> skills = new ArrayList<>(); }
    static final class Designation { int id; String title; String title_hindi; List<Sub> sub_categories = new ArrayList<>(); }
    static final class City { int id; String city; String city_hindi; String city_alias; double lat; double lon; }
    static final class Employer { int id; String name; int city_id; String address; String description; String image = ""; int user_count; }
    /**
     * posted_days_ago is fixed by the seed; isAutoExpired treats anything over 45 days as closed
     * even when expired is false.
     */
    static final class Job {
        long id; int employer_id; int sub_category_id; int city_id; String area; double lat; double lon;
        String salary; String salary_type; String experience; String job_type; String description; String benefits;
        int posted_days_ago; boolean expired; boolean edu_exp_required;
    }
    static final class Place { String name; String sublocality; String locality; String neighborhood; double lat; double lon; }
    static final class Banner { String type; int display_interval; String city; String banner_image_url = ""; }
    static final class Amount { int amount; String text; String text_hindi; }
    static final class Referral { List<Amount> amounts = new ArrayList<>(); String terms; String terms_hindi; }

    static final class Education {
        long id; String school_name; String degree_title; String start_date; String end_date; boolean current_study;
        String years_of_education;
    }
    static final class Experience {
        long id; String company_name; String job_title; String start_date; String end_date; boolean current_job;
        String years_of_experience;
    }
    /**
     * at is not in the seed: the constructor sets it to now minus days_ago whole days.
     */
    static final class Application { long job_id; int days_ago; long at; }
    /**
     * date is derived in the constructor from in_days and the hh:mma text in at, so seeded
     * interviews stay in the future relative to each start.
     */
    static final class Interview {
        long id; long job_id; int in_days; String at; boolean confirmation_required; String reason;
        boolean accepted; boolean declined; boolean reschedule_requested; String reschedule_date; String date;
    }
    static final class Alert { long job_id; String status; String message; }

    static final class User {
        long id; String phone_number; String name; String email; String gender; String aadhaar; String address;
        String latitude; String longitude; String photo_url;
        List<Integer> city_ids = new ArrayList<>();
        boolean signed_up; boolean hired; boolean blocked; String unblock_date;
        JsonObject job_preference;
        List<Education> education = new ArrayList<>();
        List<Experience> work_experience = new ArrayList<>();
        Integer exp_years; Integer exp_months;
        List<Application> applied = new ArrayList<>();
        List<Interview> interviews = new ArrayList<>();
        List<Alert> alerts = new ArrayList<>();
        // Set by requests only.
        String install_medium; String install_source; String campaign_link; String referrer_code;
        String device_id; String device_model; String os_version; String app_version;
        String device_token; String firebase_instance_id;
        Set<String> read_messages = new HashSet<>();
    }

    /**
     * Gson builds these records through their no-argument constructors, so initializers still
     * apply: page_size is 10 and the lists start empty when seed.json leaves them out.
     */
    static final class Seed {
        int min_app_version; int latest_app_version; int page_size = 10;
        List<City> cities; List<Designation> designations; List<Employer> employers; List<Job> jobs;
        List<Place> places; List<Banner> banners; Referral referral; User user;
    }

    /** An uploaded or generated file served back under media/. */
    static final class Media { final String contentType; final byte[] data;
        Media(String contentType, byte[] data) { this.contentType = contentType; this.data = data; } }

    final Seed seed;
    /**
     * Starts at the seed value; volatile so a change made while serving one request is seen by the
     * others.
     */
    volatile int minAppVersion;
    /**
     * Insertion order is kept, so the seed user stays first and later users follow in the order
     * their phones were first seen.
     */
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 5000;

    Store() {
        // A missing resource makes the reader throw a NullPointerException, which the catch turns
        // into the IllegalStateException below, as it does for a malformed file.
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /stubserver/seed.json", e);
        }
        minAppVersion = seed.min_app_version;
        User u = seed.user;
        long now = System.currentTimeMillis();
        // For example days_ago 3 gives an instant exactly three 24-hour days before construction.
        for (Application a : u.applied) a.at = now - a.days_ago * DAY_MS;
        for (Interview i : u.interviews) {
            // Today plus in_days at the parsed time, written in INTERVIEW_FMT; an unparsable at
            // throws here and stops construction.
            i.date = LocalDate.now().plusDays(i.in_days).atTime(LocalTime.parse(i.at, TIME_IN)).format(INTERVIEW_FMT);
        }
        usersByPhone.put(u.phone_number, u);
    }

    /**
     * Starts at 5000 and never reuses a value while this Store lives.
     */
    synchronized long newId() { return nextId++; }

    /**
     * 20 random bytes written as two lowercase hex digits each give a 40-character token.
     */
    String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /**
     * Creates the user on first sight of a phone, with a fresh id and only the phone set, so every
     * later call with that phone returns the same object.
     */
    User userForPhone(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone_number = phone;
            usersByPhone.put(phone, u);
        }
        return u;
    }

    // ---- look-ups
    City city(int id) { for (City c : seed.cities) if (c.id == id) return c; return null; }

    /**
     * The name is trimmed, then compared with the English name ignoring case, the Hindi name
     * exactly, or the id written as text; the first seed city that matches wins.
     */
    City cityByName(String name) {
        if (name == null) return null;
        for (City c : seed.cities)
            if (c.city.equalsIgnoreCase(name.trim()) || name.trim().equals(c.city_hindi) || name.trim().equals(String.valueOf(c.id))) return c;
        return null;
    }

    Employer employer(int id) { for (Employer e : seed.employers) if (e.id == id) return e; return null; }
    Job job(long id) { for (Job j : seed.jobs) if (j.id == id) return j; return null; }

    /**
     * contains relies on the identity equality these records inherit, so s must be one of the
     * seed's own Sub objects.
     */
    Designation designationOf(Sub s) {
        for (Designation d : seed.designations) if (d.sub_categories.contains(s)) return d;
        return null;
    }

    Sub sub(int id) {
        for (Designation d : seed.designations) for (Sub s : d.sub_categories) if (s.id == id) return s;
        return null;
    }

    Application application(User u, long jobId) {
        for (Application a : u.applied) if (a.job_id == jobId) return a;
        return null;
    }

    /**
     * Declined interviews are skipped, so a declined one never hides a later interview for the
     * same job.
     */
    Interview interviewForJob(User u, long jobId) {
        for (Interview i : u.interviews) if (i.job_id == jobId && !i.declined) return i;
        return null;
    }

    Interview interview(User u, long id) { for (Interview i : u.interviews) if (i.id == id) return i; return null; }

    /**
     * 45 days old is still open; 46 days makes the job closed.
     */
    boolean isAutoExpired(Job j) { return !j.expired && j.posted_days_ago > 45; }
    boolean isClosed(Job j) { return j.expired || isAutoExpired(j); }

    /** "Today", "1 day ago", "5 days ago", "2 mon ago": the forms the app's list adapters translate. */
    static String ago(int days) {
        // Months are 30-day blocks rounded down: 45 gives "1 mon ago" and 60 gives "2 mon ago".
        if (days <= 0) return "Today";
        if (days == 1) return "1 day ago";
        if (days < 30) return days + " days ago";
        return (days / 30) + " mon ago";
    }

    /**
     * Whole days rounded down, with a future time clamped to 0: 36 hours ago gives 1.
     */
    static int daysSince(long millis) { return (int) Math.max(0, (System.currentTimeMillis() - millis) / DAY_MS); }

    /** "5+ years experience" / "0 years experience": the text the app itself stores and shows. */
    static String overallExperience(User u) {
        // No year count gives an empty string; 0 gives "0 years experience" without the plus.
        if (u.exp_years == null) return "";
        return u.exp_years > 0 ? u.exp_years + "+ years experience" : u.exp_years + " years experience";
    }

    /** Accepts "3 2020" (month number, as the app sends), "Mar 2020" or "March 2020"; null if unreadable. */
    static YearMonth parseMonth(String s) {
        if (s == null) return null;
        // The year must be the second word and numeric, or parseInt throws and the catch returns
        // null.
        String[] p = s.trim().split("\\s+");
        if (p.length != 2) return null;
        try {
            int year = Integer.parseInt(p[1]);
            // A number outside 1 to 12 gives null rather than rolling into another year.
            if (p[0].matches("\\d{1,2}")) {
                int m = Integer.parseInt(p[0]);
                return m >= 1 && m <= 12 ? YearMonth.of(year, m) : null;
            }
            // Only the first three letters count, ignoring case, so "Sept" matches; a word shorter
            // than three letters yields a key that matches no month.
            String key = p[0].length() >= 3 ? p[0].substring(0, 3).toLowerCase(Locale.ROOT) : "";
            String[] names = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
            for (int m = 0; m < 12; m++) if (names[m].equals(key)) return YearMonth.of(year, m + 1);
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /** "2 Years 3 Months", "1 Year", "5 Months", like the app's own duration text. */
    static String duration(String start, String end, boolean current) {
        YearMonth s = parseMonth(start);
        // For a current entry the end is the present month and the end argument is ignored.
        YearMonth e = current ? YearMonth.now() : parseMonth(end);
        if (s == null || e == null || e.isBefore(s)) return "";
        // Counting months from year zero: start "3 2020" and end "6 2022" give 27 months, that is
        // 2 years and 3 months, "2 Years 3 Months".
        long months = (e.getYear() * 12L + e.getMonthValue()) - (s.getYear() * 12L + s.getMonthValue());
        long y = months / 12, m = months % 12;
        // Zero parts are dropped and trim removes the space left after "Year"; 12 months gives "1
        // Year" and the same month twice gives "".
        String out = (y > 0 ? y + (y == 1 ? " Year " : " Years ") : "") + (m > 0 ? m + (m == 1 ? " Month" : " Months") : "");
        return out.trim();
    }

    /** Reschedule text "dd-MM-yyyy hh:mma" turned into the interview format; null if unreadable. */
    static String rescheduleDate(String s) {
        try {
            // Month and AM/PM parse case-insensitively; a null or malformed string ends in the
            // catch and yields null.
            return LocalDateTime.parse(s.trim(), RESCHEDULE_IN).format(INTERVIEW_FMT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stable per user: the phone number written in base 36 (9876543210 gives "4JC8LII"). */
    static String referralCode(User u) {
        // Non-digits such as a leading + are removed before parsing.
        String digits = u.phone_number == null ? "" : u.phone_number.replaceAll("\\D", "");
        // More than 18 digits might not fit in a long, so such numbers, and ones with no digits,
        // fall back to the user id.
        long n = digits.isEmpty() || digits.length() > 18 ? u.id : Long.parseLong(digits);
        return Long.toString(n, 36).toUpperCase(Locale.ROOT);
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km; one degree of latitude apart
     * gives about 111.2 km.
     */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The user's last known coordinates, else the centre of the first chosen city, else null. */
    double[] userPoint(User u) {
        try {
            // Both coordinates must be present and non-empty; text that is not a number falls
            // through to the city fallback.
            if (u.latitude != null && u.longitude != null && !u.latitude.isEmpty() && !u.longitude.isEmpty())
                return new double[]{Double.parseDouble(u.latitude), Double.parseDouble(u.longitude)};
        } catch (NumberFormatException ignored) {
        }
        // City ids missing from the seed are skipped; the first id that resolves supplies the
        // point.
        for (int id : u.city_ids) { City c = city(id); if (c != null) return new double[]{c.lat, c.lon}; }
        return null;
    }
}
