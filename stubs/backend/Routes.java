// Stand-in for the app's backend: the API's routes, working on the in-memory Store. Answers wrap
// their payload as {"data": ...}; user endpoints answer 401 without a valid X-Authorization token.
package backend;

import com.sun.net.httpserver.Headers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

import backend.Store.Answer;
import backend.Store.Community;
import backend.Store.Match;
import backend.Store.Meeting;
import backend.Store.Message;
import backend.Store.Position;
import backend.Store.User;

import static backend.Json.obj;

final class Routes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    private static final int PAGE_SIZE = 20;

    private final Store store;
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();

    Routes(Store store) {
        this.store = store;
    }

    /** One request: its route key ("GET /community/#"), numeric path ids, and merged query/body parameters. */
    static final class Req {
        final String method, path, key, base;
        final Headers headers;
        final List<Long> ids = new ArrayList<Long>();
        final Map<String, Object> params = new LinkedHashMap<String, Object>();
        User user;

        Req(String method, String rawPath, String rawQuery, Headers headers, String body, String base) {
            this.method = method.toUpperCase();
            this.headers = headers;
            this.base = base;
            StringBuilder p = new StringBuilder(), k = new StringBuilder();
            for (String segment : rawPath.split("/")) {
                if (segment.isEmpty()) continue;
                String s = decode(segment);
                p.append('/').append(s);
                if (s.matches("-?\\d+")) {
                    ids.add(Long.parseLong(s));
                    k.append("/#");
                } else {
                    k.append('/').append(s);
                }
            }
            path = p.length() == 0 ? "/" : p.toString();
            key = this.method + " " + (k.length() == 0 ? "/" : k.toString());
            parseForm(rawQuery);
            String type = headers.getFirst("Content-Type");
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                Object json = Json.parse(trimmed);
                if (json instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) params.put(String.valueOf(e.getKey()), e.getValue());
            } else if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                parseForm(trimmed);
            }
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private void parseMultipart(String body, String boundary) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || part.substring(0, split).contains("filename=")) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (m.find()) put(m.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            }
        }

        @SuppressWarnings("unchecked")
        private void put(String name, String value) {
            Object old = params.get(name);
            if (old == null) {
                params.put(name, value);
            } else {
                List<Object> list = old instanceof List ? (List<Object>) old : new ArrayList<Object>(Collections.singletonList(old));
                list.add(value);
                params.put(name, list);
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String str(String name) {
            Object v = params.get(name);
            if (v instanceof List) v = ((List<?>) v).isEmpty() ? null : ((List<?>) v).get(0);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) v = ((Double) v).longValue();
            return v == null ? null : String.valueOf(v).trim();
        }

        long num(String name, long fallback) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? fallback : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean flag(String name) {
            String v = str(name);
            return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes"));
        }

        /** A list sent as a JSON array, a "[a, b]" string, repeated keys, or name[i] / name[] keys. */
        List<String> list(String name) {
            List<String> out = new ArrayList<String>();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (!e.getKey().equals(name) && !e.getKey().startsWith(name + "[")) continue;
                Object v = e.getValue();
                if (v instanceof String && ((String) v).trim().startsWith("[")) {
                    String s = ((String) v).trim();
                    try {
                        v = Json.parse(s);
                    } catch (RuntimeException notJson) {
                        v = new ArrayList<Object>(java.util.Arrays.asList(s.substring(1, s.endsWith("]") ? s.length() - 1 : s.length()).split(",")));
                    }
                }
                for (Object item : v instanceof List ? (List<?>) v : Collections.singletonList(v)) {
                    String s = item == null ? "" : String.valueOf(item).trim();
                    if (!s.isEmpty()) out.add(s);
                }
            }
            return out;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply raw(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object data) {
            return raw(200, obj("data", data));
        }

        static Reply error(int status, String message) {
            return raw(status, obj("error", message, "status", status));
        }
    }

    // ---- dispatch ----

    Reply handle(Req r) {
        r.user = store.userByToken(r.header("X-Authorization"));
        if (r.user != null) track(r);
        switch (r.key) {
            case "POST /login": return login(r);
            case "POST /grip_code_login": return gripCodeLogin(r);
            case "POST /grip_code": return gripCode(r);
            case "POST /community/verify/no_id": return verifyNoId(r);
            case "GET /uas/oauth2/accessToken":
            case "POST /uas/oauth2/accessToken": return oauthToken(r);
            case "GET /uas/oauth2/authorization": return oauthAuthorize(r);
            case "POST /feedback": return feedback(r);
            case "GET /translations": return Reply.ok(obj());
            case "GET /version": return Reply.ok(obj("version_code", Integer.getInteger("backend.versionCode", 0), "min_version_code", Integer.getInteger("backend.minVersionCode", 0)));
            default:
        }
        if (r.method.equals("GET") && r.path.startsWith("/img/")) return image(r.path.substring(5));
        if (r.user == null) return Reply.error(store.refusedTokens.getOrDefault(r.header("X-Authorization"), 401), "missing, unknown or refused X-Authorization token");
        User u = r.user;
        int id = r.ids.isEmpty() ? 0 : r.ids.get(0).intValue();
        switch (r.key) {
            case "GET /me": return Reply.ok(self(u, r));
            case "POST /me/update": return meUpdate(r);
            case "POST /me/update_profile": return updateProfile(r);
            case "POST /user/app_open": u.lastOpen = System.currentTimeMillis(); u.active = true; return Reply.ok(obj());
            case "POST /user/inactive": u.active = false; return Reply.ok(obj());
            case "GET /user/#": return store.users.containsKey(id) ? Reply.ok(user(store.users.get(id), r)) : notFound("user");
            case "GET /find": return find(r);
            case "POST /answer": return answer(r);
            case "POST /community/#/user/reset_answers": return resetAnswers(r, id);
            case "GET /connection/to_user/#": return Reply.ok(obj("connection_type", connectionType(u.id, id)));
            case "DELETE /archive_between_users/#": return archiveMatch(r, id);
            case "GET /chat/index": return chatIndex(r);
            case "GET /chat/#/index": return chatMessages(r, id);
            case "POST /chat/add": return chatAdd(r);
            case "GET /community/user/index": return communityList(r, 1, null);
            case "GET /recommended_community/index": return communityList(r, -1, null);
            case "GET /community/index": return communityList(r, 0, r.str("search"));
            case "GET /community/#": return community(id) == null ? notFound("community") : Reply.ok(community(community(id), r, true));
            case "POST /community/#/user/join": return join(r, id);
            case "POST /community/#/user/leave": return leave(r, id);
            case "POST /community": return createCommunity(r);
            case "DELETE /community/#": return deleteCommunity(r, id);
            case "POST /community/edit/#": return editCommunity(r, id);
            case "POST /community/verify/#": return verify(r, id);
            case "GET /community/#/user/connections": return communityConnections(r, id);
            case "GET /community/#/index_users": return indexUsers(r, id);
            case "GET /meeting/user/#/availability": return availability(r, id);
            case "GET /meeting/to_user/#": return Reply.ok(grouped(meetingsOf(u, id)));
            case "GET /meeting/slots/to_user/#": return slots(r, id);
            case "POST /meeting/add": return addMeeting(r, null);
            case "POST /meeting/#/reschedule": return participant(r, id) == null ? notFound("meeting") : addMeeting(r, participant(r, id));
            case "POST /meeting/#/accept": return setStatus(r, id, "accepted", false);
            case "POST /meeting/#/decline": return setStatus(r, id, "declined", !"cancel".equalsIgnoreCase(r.str("type")));
            case "DELETE /meeting/#/archive": return archiveMeeting(r, id);
            case "GET /profile_categories": return Reply.ok(obj("categories", java.util.Arrays.asList(Store.CATEGORIES)));
            case "GET /skill/user/index": return Reply.ok(obj("list", skills(u.skills)));
            case "GET /skill/index": return skillIndex(r);
            case "POST /skill/user/edit": return skillEdit(r);
            default:
        }
        if (r.key.startsWith("GET /meeting/user/#/index/status/")) return Reply.ok(grouped(meetingsOf(u, 0)));
        if (r.path.startsWith("/me/get_user_subject_interests")) return Reply.ok(u.subjectInterests);
        if (r.path.startsWith("/me/get_user_match_interests")) return Reply.ok(u.matchInterests);
        if (r.path.startsWith("/me/save_user_subject_interests")) return saveInterests(r, u.subjectInterests);
        if (r.path.startsWith("/me/save_user_match_interests")) return saveInterests(r, u.matchInterests);
        return Reply.error(404, "no route for " + r.method + " " + r.path);
    }

    private static Reply notFound(String what) {
        return Reply.error(404, what + " not found");
    }

    /** Keeps the user's selected community (X-Current-Community-Id) and location (Lat, Lng) headers. */
    private void track(Req r) {
        try {
            long community = r.header("X-Current-Community-Id") == null ? 0 : (long) Double.parseDouble(r.header("X-Current-Community-Id"));
            if (community > 0 || community == -1) r.user.currentCommunityId = (int) community;
            double lat = Double.parseDouble(r.header("Lat")), lng = Double.parseDouble(r.header("Lng"));
            if (lat != 0 || lng != 0) r.user.lat = lat;
            if (lat != 0 || lng != 0) r.user.lng = lng;
        } catch (RuntimeException ignored) {
            // a missing or malformed header changes nothing
        }
    }

    // ---- accounts ----

    private Reply login(Req r) {
        String li = r.header("X-Linked-In-Token"), fb = r.header("X-Facebook-Token"), grip = r.header("X-Grip-Token");
        int registration = (int) r.num("user_registration_id", -1);
        Map<?, ?> profile = linkedInProfile(r.str("linkedin_profile"));
        User u;
        if (li != null) {
            u = store.linkedInTokens.contains(li) ? bySocialToken("li", li, registration) : null;
        } else if (fb != null) {
            u = bySocialToken("fb", fb, registration);
        } else if (grip != null) {
            u = byCode(grip);
            if (u == null) u = store.users.get(store.socialTokens.get("grip:" + grip));
            if (u == null && registration > 0) u = store.users.get(registration);
        } else {
            return Reply.error(401, "a sign-in token header is needed");
        }
        if (u == null) return Reply.error(401, "unknown sign-in");
        u.active = true;
        applyProfile(u, profile);
        return Reply.ok(self(u, r));
    }

    /** The account a sign-in token belongs to; an unknown token joins the registration's account or a new one. */
    private User bySocialToken(String kind, String token, int registration) {
        Integer known = store.socialTokens.get(kind + ":" + token);
        if (known != null) return store.users.get(known);
        User u = registration > 0 ? store.users.get(registration) : null;
        if (u == null) u = store.newUser(kind.equals("li") ? "LinkedIn" : "Facebook", "User " + store.nextId, null);
        store.socialTokens.put(kind + ":" + token, u.id);
        if (kind.equals("li") && u.linkedInId == null) u.linkedInId = token;
        if (kind.equals("fb") && u.facebookId == null) u.facebookId = token;
        return u;
    }

    private static Map<?, ?> linkedInProfile(String text) {
        if (text == null || !text.startsWith("{")) return null;
        try {
            return (Map<?, ?>) Json.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void applyProfile(User u, Map<?, ?> p) {
        if (p == null) return;
        if (p.get("firstName") != null) u.firstName = String.valueOf(p.get("firstName"));
        if (p.get("lastName") != null) u.lastName = String.valueOf(p.get("lastName"));
        if (p.get("headline") != null) u.headline = String.valueOf(p.get("headline"));
        if (p.get("summary") != null) u.summary = String.valueOf(p.get("summary"));
        if (p.get("industry") != null) u.industry = String.valueOf(p.get("industry"));
        if (p.get("emailAddress") != null) u.email = String.valueOf(p.get("emailAddress"));
        Object location = p.get("location");
        if (location instanceof Map && ((Map<?, ?>) location).get("name") != null) u.location = String.valueOf(((Map<?, ?>) location).get("name"));
        else if (location != null) u.location = String.valueOf(location);
    }

    private User byCode(String code) {
        if (code == null) return null;
        for (User u : store.users.values()) if (code.trim().equalsIgnoreCase(u.loginCode)) return u;
        return null;
    }

    private Reply gripCodeLogin(Req r) {
        User u = byCode(r.str("code"));
        String email = r.str("email");
        if (u == null || email == null || !email.equalsIgnoreCase(u.email)) return Reply.error(404, "unknown login code or email");
        if (u.needsPassword) return Reply.error(406, "account needs completing with a password (POST /grip_code)");
        u.active = true;
        return Reply.ok(self(u, r));
    }

    private Reply gripCode(Req r) {
        User u = byCode(r.str("code"));
        String password = r.str("password");
        if (u == null) return Reply.error(404, "unknown login code");
        if (!u.needsPassword) return Reply.error(406, "code used before: log in with the email");
        if (password == null || password.length() < 6) return Reply.error(400, "password needs 6 or more characters");
        u.password = password;
        u.needsPassword = false;
        u.active = true;
        return Reply.ok(self(u, r));
    }

    private Reply verifyNoId(Req r) {
        User u = byCode(r.str("ref_code"));
        if (u == null && r.str("email") != null) {
            for (User each : store.users.values()) if (r.str("email").equalsIgnoreCase(each.email)) u = each;
        }
        if (u == null) return Reply.error(404, "no registration for that code or email");
        Position p = u.current();
        int community = 0;
        for (Community c : store.communities.values()) if (community == 0 && !c.deleted && c.members.contains(u.id)) community = c.id;
        return Reply.ok(obj("id", u.id, "user_registration_id", u.id, "first_name", u.firstName, "last_name", u.lastName,
                "name", u.name(), "email", u.email, "headline", u.headline, "title", p == null ? "" : p.title,
                "company_name", p == null ? "" : p.company, "community_id", community, "grip_token", gripToken(u),
                "community_name", community == 0 ? "" : store.communities.get(community).name));
    }

    /** A verified registration's grip token for POST /login: the login code, or one given out for an e-mail registration. */
    private String gripToken(User u) {
        if (u.loginCode != null) return u.loginCode;
        String token = "grip-" + UUID.randomUUID();
        store.socialTokens.put("grip:" + token, u.id);
        return token;
    }

    private Reply meUpdate(Req r) {
        User u = r.user;
        String li = r.header("X-Linked-In-Token"), fb = r.header("X-Facebook-Token");
        if (li != null && !store.socialTokens.containsKey("li:" + li)) store.socialTokens.put("li:" + li, u.id);
        if (fb != null && !store.socialTokens.containsKey("fb:" + fb)) store.socialTokens.put("fb:" + fb, u.id);
        if (li != null && u.linkedInId == null) u.linkedInId = li;
        if (fb != null && u.facebookId == null) u.facebookId = fb;
        applyProfile(u, linkedInProfile(r.str("linkedin_profile")));
        return Reply.ok(self(u, r));
    }

    private static String field(Req r, String name) {
        String v = r.str(name);
        return v == null ? null : v.replace('\u00a0', ' ').trim();
    }

    private Reply updateProfile(Req r) {
        User u = r.user;
        if (field(r, "first_name") != null) u.firstName = field(r, "first_name");
        if (field(r, "last_name") != null) u.lastName = field(r, "last_name");
        if (field(r, "headline") != null) u.headline = field(r, "headline");
        if (field(r, "location") != null) u.location = field(r, "location");
        if (field(r, "summary") != null) u.summary = field(r, "summary");
        if (field(r, "one_liner") != null) u.oneLiner = field(r, "one_liner");
        if (field(r, "industry") != null) u.industry = field(r, "industry");
        if (field(r, "profile_category") != null) u.category = field(r, "profile_category");
        String title = field(r, "title"), company = field(r, "company_name");
        if (title != null || company != null) {
            Position p = u.current();
            if (p == null) {
                p = new Position();
                p.id = u.id * 10 + u.positions.size();
                p.current = true;
                p.title = "";
                p.company = "";
                u.positions.add(p);
            }
            if (title != null) p.title = title;
            if (company != null) p.company = company;
        }
        return Reply.ok(self(u, r));
    }

    // ---- swiping and matches ----

    private boolean answered(int from, int to) {
        return store.answers.containsKey(Store.answerKey(from, to));
    }

    private boolean saidYes(int from, int to) {
        Answer a = store.answers.get(Store.answerKey(from, to));
        return a != null && a.yes;
    }

    /** Members of the given communities that the viewer has not yet swiped and is not matched with. */
    private List<User> cards(User viewer, Collection<Integer> communityIds) {
        Set<Integer> ids = new LinkedHashSet<Integer>();
        for (Integer cid : communityIds) {
            Community c = community(cid);
            if (c != null) ids.addAll(c.members);
        }
        List<User> out = new ArrayList<User>();
        for (Integer uid : ids) {
            User u = store.users.get(uid);
            if (u != null && u.active && uid != viewer.id && !answered(viewer.id, uid) && !store.matches.containsKey(Store.pair(viewer.id, uid))) out.add(u);
        }
        return out;
    }

    private List<Integer> joinedIds(User u) {
        List<Integer> out = new ArrayList<Integer>();
        for (Community c : store.communities.values()) if (!c.deleted && c.members.contains(u.id)) out.add(c.id);
        return out;
    }

    private Reply find(Req r) {
        List<Integer> joined = joinedIds(r.user), wanted = new ArrayList<Integer>();
        String ids = r.str("community_id");
        if (ids != null) {
            for (String s : ids.split(",")) {
                try {
                    int cid = Integer.parseInt(s.trim());
                    if (cid > 0 && joined.contains(cid)) wanted.add(cid);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        boolean all = ids == null || ids.trim().isEmpty() || ids.trim().startsWith("-1");
        List<Object> users = new ArrayList<Object>();
        List<Integer> from = all ? joined : wanted;
        for (User u : cards(r.user, from)) {
            Map<String, Object> card = user(u, r);
            for (Integer cid : from) if (!card.containsKey("community") && community(cid).members.contains(u.id)) card.put("community", community(community(cid), r, false));
            users.add(card);
        }
        return Reply.ok(obj("users", users));
    }

    private Reply answer(Req r) {
        User target = store.users.get((int) r.num("matcher_user_id", -1));
        if (target == null || target.id == r.user.id) return notFound("user");
        boolean yes = r.num("answer", 0) == 1;
        int community = (int) r.num("community_id", 0);
        if (community <= 0) {
            for (Integer cid : joinedIds(r.user)) if (community <= 0 && community(cid).members.contains(target.id)) community = cid;
        }
        store.answer(r.user.id, target.id, yes, Math.max(community, 0));
        boolean match = yes && saidYes(target.id, r.user.id);
        if (match && !store.matches.containsKey(Store.pair(r.user.id, target.id))) {
            store.match(r.user.id, target.id, Math.max(community, 0), System.currentTimeMillis());
        }
        return Reply.ok(obj("is_match", match, "match_message", match ? "You and " + target.firstName + " both want to meet. Say hello!" : ""));
    }

    private Reply resetAnswers(Req r, int cid) {
        Community c = community(cid);
        if (c == null) return notFound("community");
        for (Integer member : c.members) {
            if (!store.matches.containsKey(Store.pair(r.user.id, member))) store.answers.remove(Store.answerKey(r.user.id, member));
        }
        return Reply.ok(obj("availableSwipes", cards(r.user, Collections.singletonList(cid)).size()));
    }

    private String connectionType(int me, int other) {
        if (store.matches.containsKey(Store.pair(me, other))) return "connected";
        return answered(me, other) ? "already_swiped" : "not_yet_swiped";
    }

    private Reply archiveMatch(Req r, int other) {
        if (!store.users.containsKey(other)) return notFound("user");
        store.matches.remove(Store.pair(r.user.id, other));
        store.answer(r.user.id, other, false, 0);
        return Reply.ok(obj());
    }

    // ---- chats ----

    private List<Message> messagesBetween(int a, int b) {
        List<Message> out = new ArrayList<Message>();
        for (Message m : store.messages) if (Store.pair(m.from, m.to).equals(Store.pair(a, b))) out.add(m);
        return out;
    }

    private Reply chatIndex(Req r) {
        final User me = r.user;
        Set<Integer> others = new LinkedHashSet<Integer>();
        for (Match m : store.matches.values()) if (m.a == me.id || m.b == me.id) others.add(m.a == me.id ? m.b : m.a);
        for (Message m : store.messages) if (m.from == me.id || m.to == me.id) others.add(m.from == me.id ? m.to : m.from);
        final Map<Integer, Long> times = new HashMap<Integer, Long>();
        for (Integer other : others) {
            List<Message> thread = messagesBetween(me.id, other);
            Match match = store.matches.get(Store.pair(me.id, other));
            times.put(other, !thread.isEmpty() ? thread.get(thread.size() - 1).time : match != null ? match.time : 0);
        }
        List<Integer> sorted = new ArrayList<Integer>(others);
        Collections.sort(sorted, new Comparator<Integer>() {
            @Override
            public int compare(Integer x, Integer y) {
                return Long.compare(times.get(y), times.get(x));
            }
        });
        String search = r.str("search");
        List<Object> rows = new ArrayList<Object>();
        for (Integer other : sorted) {
            User u = store.users.get(other);
            if (u == null || (search != null && !u.name().toLowerCase().contains(search.toLowerCase()))) continue;
            List<Message> thread = messagesBetween(me.id, other);
            int unread = 0;
            for (Message m : thread) if (m.to == me.id && !m.read) unread++;
            rows.add(obj("connection", user(u, r), "new_messages_count", unread, "last_message_send_datetime", date(times.get(other)),
                    "last_message_send", thread.isEmpty() ? "" : thread.get(thread.size() - 1).text));
        }
        return Reply.ok(page(rows, (int) r.num("page", 1), (int) r.num("limit", PAGE_SIZE)));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = PAGE_SIZE;
        int from = Math.max(page, 1) * size - size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Reply chatMessages(Req r, int other) {
        if (!store.users.containsKey(other)) return notFound("user");
        long since = r.num("since", -1), before = r.num("before", -1);
        List<Object> out = new ArrayList<Object>();
        List<Message> thread = messagesBetween(r.user.id, other);
        for (int i = thread.size() - 1; i >= 0 && out.size() < 50; i--) {
            Message m = thread.get(i);
            if ((since > 0 && m.id <= since) || (before > 0 && m.id >= before)) continue;
            out.add(message(m));
        }
        if (r.flag("mark_as_read")) for (Message m : thread) if (m.to == r.user.id) m.read = true;
        return Reply.ok(out);
    }

    private Reply chatAdd(Req r) {
        int to = (int) r.num("reciever_user_id", r.num("receiver_user_id", -1));
        String text = r.str("message");
        if (!store.users.containsKey(to) || to == r.user.id) return notFound("recipient");
        if (text == null || text.isEmpty()) return Reply.error(400, "empty message");
        return Reply.ok(message(store.message(r.user.id, to, text, System.currentTimeMillis())));
    }

    private Map<String, Object> message(Message m) {
        return obj("id", m.id, "sender_user_id", m.from, "receiver_user_id", m.to, "message", m.text,
                "created", date(m.time), "from", store.users.get(m.from).name(), "is_read", m.read);
    }

    // ---- communities ----

    private Community community(int id) {
        Community c = store.communities.get(id);
        return c == null || c.deleted ? null : c;
    }

    /** joined: 1 = joined only, -1 = not joined only, 0 = all, filtered by search. */
    private Reply communityList(Req r, int joined, String search) {
        List<Object> list = new ArrayList<Object>();
        for (Community c : store.communities.values()) {
            if (c.deleted || (joined == 1 && !c.members.contains(r.user.id)) || (joined == -1 && c.members.contains(r.user.id))) continue;
            if (search != null && !c.name.toLowerCase().contains(search.toLowerCase())) continue;
            list.add(community(c, r, false));
        }
        return Reply.ok(obj("list", list));
    }

    private boolean unlocked(Community c, User u) {
        return !c.isPrivate() || c.ownerId == u.id || c.members.contains(u.id) || c.unlockedBy.contains(u.id);
    }

    private Reply join(Req r, int id) {
        Community c = community(id);
        if (c == null) return notFound("community");
        if (!unlocked(c, r.user)) return Reply.error(412, "community is locked: verify its ref code first");
        c.members.add(r.user.id);
        return Reply.ok(community(c, r, true));
    }

    private Reply leave(Req r, int id) {
        Community c = community(id);
        if (c == null) return notFound("community");
        c.members.remove(r.user.id);
        if (r.user.currentCommunityId == id) r.user.currentCommunityId = 0;
        return Reply.ok(community(c, r, true));
    }

    private Reply createCommunity(Req r) {
        String name = r.str("name");
        if (name == null || name.isEmpty()) return Reply.error(400, "name is required");
        if (store.communityIdByName(name) != null) return Reply.error(412, "community name is taken");
        Community c = new Community();
        c.id = store.nextId++;
        c.name = name;
        c.type = "private".equalsIgnoreCase(r.str("type")) ? "private" : "public";
        String letters = name.toUpperCase().replaceAll("[^A-Z0-9]", "");
        if (c.isPrivate()) c.refCode = (letters.length() > 6 ? letters.substring(0, 6) : letters) + c.id;
        c.ownerId = r.user.id;
        c.members.add(r.user.id);
        store.communities.put(c.id, c);
        return Reply.ok(community(c, r, true));
    }

    private Community owned(Req r, int id) {
        Community c = community(id);
        return c != null && c.ownerId == r.user.id ? c : null;
    }

    private Reply deleteCommunity(Req r, int id) {
        Community c = owned(r, id);
        if (c == null) return community(id) == null ? notFound("community") : Reply.error(412, "only the owner can delete a community");
        c.deleted = true;
        return Reply.ok(obj());
    }

    private Reply editCommunity(Req r, int id) {
        Community c = owned(r, id);
        if (c == null) return community(id) == null ? notFound("community") : Reply.error(412, "only the owner can edit a community");
        String name = r.str("name");
        Integer other = name == null || name.isEmpty() ? null : store.communityIdByName(name);
        if (other != null && other != c.id) return Reply.error(412, "community name is taken");
        if (name != null && !name.isEmpty()) c.name = name;
        if (r.str("website_url") != null) c.website = r.str("website_url");
        if (r.str("description") != null) c.description = r.str("description");
        if (r.str("city") != null) c.city = r.str("city");
        if (r.str("country") != null) c.country = r.str("country");
        return Reply.ok(obj("id", c.id, "name", c.name, "city", c.city, "country", c.country, "website_url", c.website, "description", c.description));
    }

    private Reply verify(Req r, int id) {
        Community c = community(id);
        String code = r.str("ref_code");
        if (c == null) return notFound("community");
        if (c.isPrivate() && (code == null || !code.equalsIgnoreCase(c.refCode))) return Reply.error(404, "wrong ref code");
        c.unlockedBy.add(r.user.id);
        return Reply.ok(community(c, r, true));
    }

    private Reply communityConnections(Req r, int id) {
        Community c = community(id);
        if (c == null) return notFound("community");
        List<Object> out = new ArrayList<Object>();
        for (Integer member : c.members) {
            if (store.matches.containsKey(Store.pair(r.user.id, member))) out.add(connection(store.users.get(member), r));
        }
        return Reply.ok(out);
    }

    private Reply indexUsers(Req r, int id) {
        Community c = community(id);
        if (c == null) return notFound("community");
        String search = r.str("search");
        List<Object> items = new ArrayList<Object>();
        for (Integer member : c.members) {
            User u = store.users.get(member);
            if (u == null || !u.active || u.id == r.user.id) continue;
            if (search != null && !(u.name() + " " + u.headline).toLowerCase().contains(search.toLowerCase())) continue;
            Position p = u.current();
            items.add(obj("id", u.id, "name", u.name(), "headline", u.headline, "summary", p == null ? "" : p.company,
                    "profile_image_url", r.base + "/img/user" + u.id + ".png", "did_answer_yes", saidYes(u.id, r.user.id)));
        }
        int total = items.size();
        return Reply.ok(obj("items", page(items, (int) r.num("page", 1), PAGE_SIZE), "page", Math.max(1, r.num("page", 1)), "total", total));
    }

    // ---- meetings ----

    private Reply availability(Req r, int id) {
        User u = store.users.get(id);
        return Reply.ok(Collections.singletonList(obj("meeting_available", u != null && u.active && u.id != r.user.id)));
    }

    /** The viewer's meetings not archived by the viewer; with another user only when other > 0. */
    private List<Meeting> meetingsOf(User me, int other) {
        List<Meeting> out = new ArrayList<Meeting>();
        for (Meeting m : store.meetings.values()) {
            boolean mine = m.requestor == me.id || m.recipient == me.id;
            if (mine && !m.archivedBy.contains(me.id) && (other <= 0 || m.requestor == other || m.recipient == other)) out.add(m);
        }
        Collections.sort(out, new Comparator<Meeting>() {
            @Override
            public int compare(Meeting a, Meeting b) {
                return Long.compare(a.start, b.start);
            }
        });
        return out;
    }

    private Map<String, Object> grouped(List<Meeting> list) {
        List<Object> scheduled = new ArrayList<Object>(), pending = new ArrayList<Object>(), declined = new ArrayList<Object>();
        for (Meeting m : list) {
            (m.status.equals("accepted") ? scheduled : m.status.equals("declined") ? declined : pending).add(meeting(m));
        }
        return obj("scheduled", scheduled, "pending", pending, "declined", declined);
    }

    private Map<String, Object> meeting(Meeting m) {
        return obj("meeting_id", m.id, "id", m.id, "requestor_id", m.requestor, "recipient_id", m.recipient,
                "requestor", store.users.get(m.requestor).name(), "recipient", store.users.get(m.recipient).name(),
                "date_start", date(m.start), "date_end", date(m.end), "timezone", "UTC", "location", Store.LOCATIONS[m.location - 1],
                "location_id", m.location, "message", m.message, "status", m.status, "need_reschedule", m.needReschedule ? "yes" : "no");
    }

    /** True when the slot start is taken for either user or for the location (ignoring one meeting). */
    private boolean busy(long start, int userA, int userB, int location, Meeting ignore) {
        for (Meeting m : store.meetings.values()) {
            if (m == ignore || m.status.equals("declined") || m.start != start) continue;
            if (m.location == location || m.requestor == userA || m.recipient == userA || m.requestor == userB || m.recipient == userB) return true;
        }
        return false;
    }

    private Reply slots(Req r, int id) {
        if (!store.users.containsKey(id) || id == r.user.id) return notFound("user");
        List<Object> days = new ArrayList<Object>();
        for (int day = 1; day <= Store.SLOT_DAYS; day++) {
            int dayId = 100 + day;
            List<Object> timeslots = new ArrayList<Object>();
            for (int i = 0; i < Store.SLOT_TIMES.length; i++) {
                int slotId = dayId * 100 + i;
                long start = store.slotStart(slotId);
                List<Object> locations = new ArrayList<Object>();
                for (int loc = 1; loc <= Store.LOCATIONS.length; loc++) {
                    if (busy(start, r.user.id, id, loc, null)) continue;
                    String name = Store.LOCATIONS[loc - 1];
                    locations.add(obj("id", loc, "location_id", loc, "location", name, "label", name, "name", name,
                            "container_id", dayId, "day_id", dayId, "slot_id", slotId, "time_slot_id", slotId));
                }
                if (!locations.isEmpty()) {
                    timeslots.add(obj("id", slotId, "slot_id", slotId, "time_start", Store.SLOT_TIMES[i],
                            "time_end", time(start + 1800000L), "locations", locations));
                }
            }
            if (!timeslots.isEmpty()) days.add(obj("id", dayId, "date", DAY.format(Instant.ofEpochMilli(store.startDay + day * 86400000L)), "timeslots", timeslots));
        }
        return Reply.ok(days);
    }

    private static String time(long millis) {
        return DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(millis));
    }

    private Meeting participant(Req r, int id) {
        Meeting m = store.meetings.get(id);
        return m != null && (m.requestor == r.user.id || m.recipient == r.user.id) ? m : null;
    }

    /** Adds a meeting, or reschedules the given one; slot and location ids may come in any of the id fields. */
    private Reply addMeeting(Req r, Meeting existing) {
        long slot = -1;
        int location = -1;
        for (String name : new String[]{"container_id", "location_id", "slot_id", "day_id", "time_slot_id"}) {
            long v = r.num(name, -1);
            if (v >= 10000) slot = v;
            else if (v >= 1 && v <= Store.LOCATIONS.length) location = (int) v;
        }
        int other = existing != null ? (existing.requestor == r.user.id ? existing.recipient : existing.requestor) : (int) r.num("requestee_id", -1);
        if (!store.users.containsKey(other) || other == r.user.id) return notFound("requestee");
        long start = store.slotStart(slot);
        if (start < 0 || location < 0) return Reply.error(400, "unknown slot or location");
        if (busy(start, r.user.id, other, location, existing)) return Reply.error(409, "slot is no longer free");
        Meeting m = existing != null ? existing : new Meeting();
        if (existing == null) {
            m.id = store.meetings.size() + 1;
            store.meetings.put(m.id, m);
        }
        m.requestor = r.user.id;
        m.recipient = other;
        m.start = start;
        m.end = start + 1800000L;
        m.location = location;
        m.status = "pending";
        m.needReschedule = false;
        m.archivedBy.clear();
        if (r.str("comment") != null) m.message = r.str("comment");
        return Reply.ok(meeting(m));
    }

    private Reply setStatus(Req r, int id, String status, boolean needReschedule) {
        Meeting m = participant(r, id);
        if (m == null) return notFound("meeting");
        m.status = status;
        m.needReschedule = needReschedule && status.equals("declined");
        return Reply.ok(meeting(m));
    }

    private Reply archiveMeeting(Req r, int id) {
        Meeting m = participant(r, id);
        if (m == null) return notFound("meeting");
        m.archivedBy.add(r.user.id);
        return Reply.ok(obj());
    }

    // ---- skills and interests ----

    private List<Object> skills(Collection<Integer> ids) {
        List<Object> out = new ArrayList<Object>();
        for (Integer id : ids) if (store.skillCatalog.containsKey(id)) out.add(obj("id", id, "name", store.skillCatalog.get(id)));
        return out;
    }

    private Reply skillIndex(Req r) {
        String search = r.str("search");
        List<Integer> ids = new ArrayList<Integer>();
        for (Map.Entry<Integer, String> e : store.skillCatalog.entrySet()) {
            if (search == null || search.isEmpty() || e.getValue().toLowerCase().contains(search.toLowerCase())) ids.add(e.getKey());
        }
        return Reply.ok(obj("list", skills(ids)));
    }

    private Reply skillEdit(Req r) {
        Set<Integer> ids = new LinkedHashSet<Integer>();
        for (String s : r.list("skill_id")) {
            try {
                int id = (int) Double.parseDouble(s);
                if (store.skillCatalog.containsKey(id)) ids.add(id);
            } catch (NumberFormatException ignored) {
            }
        }
        r.user.skills = ids;
        return Reply.ok(obj("list", skills(ids)));
    }

    private Reply saveInterests(Req r, List<String> target) {
        target.clear();
        target.addAll(r.list("reasons"));
        return Reply.ok(target);
    }

    // ---- LinkedIn OAuth, feedback, images ----

    private Reply oauthToken(Req r) {
        String code = r.str("code");
        if (code == null || code.isEmpty()) return Reply.raw(400, obj("error", "invalid_request", "error_description", "missing code"));
        // Any non-empty code is accepted and turned into a token. Nothing checks that the code was
        // issued, or which client sends it. An OAuth 2.0 token endpoint, by contrast, rejects a
        // code it did not issue to that client.
        store.linkedInTokens.add("li-" + code);
        return Reply.raw(200, obj("access_token", "li-" + code, "expires_in", "5184000"));
    }

    private Reply oauthAuthorize(Req r) {
        String redirect = r.str("redirect_uri");
        if (redirect == null || redirect.isEmpty()) return Reply.error(400, "redirect_uri is required");
        Reply reply = Reply.raw(302, obj());
        // The redirect happens at once and carries the same fixed code on every call. There is no
        // sign-in or consent step and no check of redirect_uri. An OAuth 2.0 authorization
        // endpoint, by contrast, first has the user authorize the client and then issues a new
        // code.
        reply.location = redirect + (redirect.contains("?") ? "&" : "?") + "code=stand-in&state="
                + URLEncoder.encode(r.str("state") == null ? "" : r.str("state"), StandardCharsets.UTF_8);
        return reply;
    }

    private Reply feedback(Req r) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>(r.params);
        entry.put("user_id", r.user == null ? null : r.user.id);
        store.feedback.add(entry);
        return Reply.ok(obj("id", store.feedback.size()));
    }

    private Reply image(String name) {
        if (!images.containsKey(name)) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f).getRGB();
            for (int i = 0; i < 96 * 96; i++) img.setRGB(i % 96, i / 96, color);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                return Reply.error(500, "image failed");
            }
            images.put(name, out.toByteArray());
        }
        return new Reply(200, "image/png", images.get(name));
    }

    // ---- views ----

    private static String date(long millis) {
        return DATE_TIME.format(Instant.ofEpochMilli(millis));
    }

    private Map<String, Object> connection(User u, Req r) {
        return obj("id", u.id, "name", u.name(), "headline", u.headline, "profile_image_url", r.base + "/img/user" + u.id + ".png",
                "image_url", r.base + "/img/user" + u.id + ".png");
    }

    private Map<String, Object> self(User u, Req r) {
        Map<String, Object> json = user(u, r);
        int pending = 0;
        for (Meeting m : store.meetings.values()) if (m.recipient == u.id && m.status.equals("pending") && !m.archivedBy.contains(u.id)) pending++;
        json.put("access_token", u.token);
        json.put("action_needed_meetings", obj("data", pending));
        if (u.currentCommunityId != 0) json.put("current_community_id", u.currentCommunityId);
        return json;
    }

    /** A user as seen by the request's user (r.user may be null on the login routes). */
    private Map<String, Object> user(User u, Req r) {
        User v = r.user;
        boolean self = v == null || v.id == u.id;
        Match match = self ? null : store.matches.get(Store.pair(u.id, v.id));
        List<Object> positions = new ArrayList<Object>();
        for (Position p : u.positions) positions.add(position(p));
        Position current = u.current();
        Map<String, Object> json = obj("id", u.id, "name", u.name(), "first_name", u.firstName, "last_name", u.lastName,
                "headline", u.headline, "summary", u.summary, "one_liner", u.oneLiner, "location", u.location,
                "email", self || match != null ? u.email : null, "profile_image_url", r.base + "/img/user" + u.id + ".png",
                "linked_in_id", u.linkedInId, "facebook_id", u.facebookId, "lat", u.lat, "lng", u.lng, "distance", 0.0,
                "profile_category", u.category, "industry", u.industry, "positions", positions, "skills", skills(u.skills),
                "current_position", current == null ? null : position(current), "grip_strength", strength(u));
        if (self) return json;
        List<Object> commonConnections = new ArrayList<Object>(), commonCommunities = new ArrayList<Object>(), rtm = new ArrayList<Object>();
        for (User other : store.users.values()) {
            if (other.id != u.id && other.id != v.id && store.matches.containsKey(Store.pair(u.id, other.id))
                    && store.matches.containsKey(Store.pair(v.id, other.id))) commonConnections.add(connection(other, r));
        }
        StringBuilder communityNames = new StringBuilder();
        for (Community c : store.communities.values()) {
            if (!c.deleted && c.members.contains(u.id) && c.members.contains(v.id)) {
                commonCommunities.add(community(c, r, false));
                communityNames.append(communityNames.length() == 0 ? "" : ", ").append(c.name);
            }
        }
        Set<Integer> common = new LinkedHashSet<Integer>(u.skills);
        common.retainAll(v.skills);
        List<Object> commonSkills = skills(common);
        StringBuilder skillNames = new StringBuilder();
        for (Integer id : common) skillNames.append(skillNames.length() == 0 ? "" : ", ").append(store.skillCatalog.get(id));
        if (skillNames.length() > 0) rtm.add(obj("label", "Skills", "sentence", "You both know " + skillNames + "."));
        if (communityNames.length() > 0) rtm.add(obj("label", "Communities", "sentence", "You are both in " + communityNames + "."));
        json.put("distance", distance(u, v));
        json.put("has_answered", answered(u.id, v.id));
        json.put("did_answer_yes", saidYes(u.id, v.id));
        json.put("matched_time", match == null ? null : date(match.time));
        json.put("common_connections", commonConnections);
        json.put("common_connection_count", commonConnections.size());
        json.put("common_skills", commonSkills);
        json.put("common_skill_count", commonSkills.size());
        json.put("common_communities", commonCommunities);
        json.put("rtm", rtm);
        json.put("rtm_score", Math.min(1.0, 0.2 + 0.2 * commonSkills.size() + 0.1 * commonCommunities.size()));
        if (match != null && community(match.communityId) != null) json.put("matched_in_community", community(community(match.communityId), r, false));
        return json;
    }

    private static Map<String, Object> position(Position p) {
        return obj("id", p.id, "title", p.title, "company_name", p.company, "is_current", p.current,
                "start_date", p.start, "end_date", p.end, "summary", p.summary, "is_visible", true);
    }

    private static int strength(User u) {
        int filled = 0;
        for (String s : new String[]{u.headline, u.summary, u.oneLiner, u.location, u.category}) if (s != null && !s.isEmpty()) filled++;
        if (!u.positions.isEmpty()) filled++;
        if (!u.skills.isEmpty()) filled++;
        if (!u.subjectInterests.isEmpty() || !u.matchInterests.isEmpty()) filled++;
        return filled * 100 / 8;
    }

    private static double distance(User a, User b) {
        if ((a.lat == 0 && a.lng == 0) || (b.lat == 0 && b.lng == 0)) return 0;
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 10) / 10.0;
    }

    private Map<String, Object> community(Community c, Req r, boolean withOwner) {
        User v = r.user;
        boolean joined = c.members.contains(v.id), unlocked = unlocked(c, v);
        int handshakes = 0, chatMessages = 0;
        for (Match m : store.matches.values()) if (m.communityId == c.id) handshakes++;
        for (Message m : store.messages) if (c.members.contains(m.from) && c.members.contains(m.to)) chatMessages++;
        List<Object> extensions = new ArrayList<Object>();
        extensions.add(obj("icon", "extension_attendee_list", "name", "Members", "url", "load_from_community", "type", "native", "layout", "list", "sort_order", 1));
        if (!c.website.isEmpty()) extensions.add(obj("icon", "extension_website", "name", "Website", "url", c.website, "type", "web", "layout", "webview", "sort_order", 2));
        Map<String, Object> json = obj("id", c.id, "name", c.name, "one_liner", c.oneLiner, "description", c.description,
                "website_url", c.website, "city", c.city, "country", c.country, "type", c.type,
                "has_joined", joined, "unlocked", unlocked, "user_pass_through", unlocked, "user_count_to_unlock", 0,
                "thumbnail_image_url", r.base + "/img/community" + c.id + ".png", "big_image_url", r.base + "/img/community" + c.id + "-big.png",
                "ref_code", c.refCode == null ? null : joined || c.ownerId == v.id ? c.refCode : "",
                "unswipped_user_count", cards(v, Collections.singletonList(c.id)).size(), "user_count", c.members.size(),
                "handshake_count", handshakes, "chat_message_count", chatMessages);
        User owner = store.users.get(c.ownerId);
        if (withOwner && owner != null) json.put("owner", user(owner, r));
        // Tiles come with a single community only: the profile screen draws them from the detail answer.
        if (withOwner) json.put("extensions", extensions);
        return json;
    }
}
