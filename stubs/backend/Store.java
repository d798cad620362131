// Stand-in for the app's backend: the in-memory store and its fixed seed data.
//
// Seed data (times are relative to the day the server starts, all in UTC):
//   Users (id, name, email, how to sign in)
//     1 Alice Andersen  alice@example.com  login code ALICE1 (complete, password "secret1")
//     2 Bob Berg        bob@example.com    login code BOB123 (needs completing: POST /grip_code_login answers 406,
//                                          POST /grip_code with code BOB123 and a 6+ character password completes it)
//     3 Carla Costa     carla@example.com  X-Linked-In-Token "seed-linkedin-carla" (a LinkedIn token no sign-in gave out gets 401)
//     4 David Dahl      david@example.com  X-Facebook-Token "seed-facebook-david"
//     5 Eva Eriksen     eva@example.com    no sign-in
//     6 Frank Foss      frank@example.com  no sign-in
//   Every seed user's X-Authorization token is "seed-token-<first name in lower case>" (also store().tokenOf(id));
//   accounts made by sign-in get a random token, answered as access_token.
//   Communities (only private ones have a ref code)
//     1 Copenhagen Tech  public (open), owner Alice, members 1 2 3 4 5 6
//     2 Founders Circle  private, ref code FOUNDERS, owner Carla, members 3 5 6
//     3 Design Guild     public (open), owner Eva, members 5 6
//   245 Networking Night public (open), owner Eva, members 5 (the community the NR white-label flavour joins)
//   Swipes: Carla and David said yes to Alice in community 1 (so Alice's yes makes a match); Frank said no to Bob.
//   Matches: Alice-Eva and Alice-Frank (community 1), with messages (one from Eva unread by Alice).
//   Meetings: 1 Eva -> Alice pending, tomorrow 10:00 at Lounge; 2 Alice -> Frank accepted, in two days 14:00 at Cafe.
//   Meeting slots: the next 3 days, 09:00-11:00 and 14:00-15:00 in 30 minute slots, at locations 1 Cafe,
//   2 Lounge, 3 Meeting room A. Day ids are 100+offset (101..103), slot ids dayId*100+index (10100..10305),
//   location ids 1..3; POST /meeting/add tells them apart by range, whichever field carries them.
package backend;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    static final String[] CATEGORIES = {"Entrepreneur", "Investor", "Developer", "Designer", "Student", "Other"};
    static final String[] LOCATIONS = {"Cafe", "Lounge", "Meeting room A"};
    static final String[] SLOT_TIMES = {"09:00", "09:30", "10:00", "10:30", "14:00", "14:30"};
    static final int SLOT_DAYS = 3;

    static final class Position {
        int id;
        String title, company, start, end, summary;
        boolean current;
    }

    static final class User {
        int id;
        String firstName, lastName, email, headline = "", summary = "", oneLiner = "", location = "",
                category = "", industry = "", loginCode, password, linkedInId, facebookId, token;
        boolean needsPassword, active = true;
        double lat, lng;
        int currentCommunityId;
        long lastOpen;
        List<Position> positions = new ArrayList<Position>();
        Set<Integer> skills = new LinkedHashSet<Integer>();
        List<String> subjectInterests = new ArrayList<String>(), matchInterests = new ArrayList<String>();

        String name() {
            return (firstName + " " + lastName).trim();
        }

        Position current() {
            for (Position p : positions) if (p.current) return p;
            return positions.isEmpty() ? null : positions.get(0);
        }
    }

    static final class Community {
        int id, ownerId;
        String name, oneLiner = "", description = "", website = "", city = "", country = "", type = "public", refCode;
        boolean deleted;
        Set<Integer> members = new LinkedHashSet<Integer>();
        Set<Integer> unlockedBy = new LinkedHashSet<Integer>();

        boolean isPrivate() {
            return "private".equalsIgnoreCase(type);
        }
    }

    static final class Answer {
        int from, to, communityId;
        boolean yes;
    }

    static final class Match {
        int a, b, communityId;
        long time;
    }

    static final class Message {
        int id, from, to;
        String text;
        long time;
        boolean read;
    }

    static final class Meeting {
        int id, requestor, recipient, location;
        long start, end;
        String message = "", status = "pending";
        boolean needReschedule;
        Set<Integer> archivedBy = new LinkedHashSet<Integer>();
    }

    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<Integer, Community> communities = new LinkedHashMap<Integer, Community>();
    final Map<String, Answer> answers = new LinkedHashMap<String, Answer>();
    final Map<String, Match> matches = new LinkedHashMap<String, Match>();
    final List<Message> messages = new ArrayList<Message>();
    final Map<Integer, Meeting> meetings = new LinkedHashMap<Integer, Meeting>();
    final Map<String, Integer> socialTokens = new LinkedHashMap<String, Integer>();
    /** The LinkedIn tokens LinkedIn gave out: by the OAuth token endpoint, the LinkedIn SDK stand-in and the seed. */
    final Set<String> linkedInTokens = new LinkedHashSet<String>(Arrays.asList("seed-linkedin-carla", com.linkedin.platform.LISessionManager.TOKEN));
    final Map<Integer, String> skillCatalog = new LinkedHashMap<Integer, String>();
    final List<Map<String, Object>> feedback = new ArrayList<Map<String, Object>>();
    final Map<String, Integer> refusedTokens = new LinkedHashMap<String, Integer>();
    final long startDay = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000L;
    int nextId = 100;

    Store() {
        seed();
    }

    // ---- read-only queries for tests ----

    public synchronized int messageCount() {
        return messages.size();
    }

    public synchronized int messageCount(int userA, int userB) {
        int n = 0;
        for (Message m : messages) if (pair(m.from, m.to).equals(pair(userA, userB))) n++;
        return n;
    }

    public synchronized boolean isMatched(int userA, int userB) {
        return matches.containsKey(pair(userA, userB));
    }

    /** The swipe answer of one user about another: true (yes), false (no), or null when none is stored. */
    public synchronized Boolean answerOf(int from, int to) {
        Answer a = answers.get(answerKey(from, to));
        return a == null ? null : a.yes;
    }

    /** When the user last sent POST /user/app_open (epoch ms), 0 before that. */
    public synchronized long lastOpen(int userId) {
        return users.containsKey(userId) ? users.get(userId).lastOpen : 0;
    }

    public synchronized boolean isMember(int userId, int communityId) {
        Community c = communities.get(communityId);
        return c != null && !c.deleted && c.members.contains(userId);
    }

    public synchronized Integer communityIdByName(String name) {
        for (Community c : communities.values()) if (!c.deleted && c.name.equalsIgnoreCase(name)) return c.id;
        return null;
    }

    public synchronized String meetingStatus(int meetingId) {
        return meetings.containsKey(meetingId) ? meetings.get(meetingId).status : null;
    }

    public synchronized int meetingCount() {
        return meetings.size();
    }

    public synchronized String tokenOf(int userId) {
        return users.containsKey(userId) ? users.get(userId).token : null;
    }

    public synchronized int feedbackCount() {
        return feedback.size();
    }

    public synchronized Map<String, Object> lastFeedback() {
        return feedback.isEmpty() ? null : new LinkedHashMap<String, Object>(feedback.get(feedback.size() - 1));
    }

    // ---- test hook ----

    /** From now on the user's token is answered with the status (401 or 403); signing in again gives a new one. */
    public synchronized void refuseToken(int userId, int status) {
        User u = users.get(userId);
        refusedTokens.put(u.token, status);
        u.token = UUID.randomUUID().toString();
    }

    // ---- helpers used by the routes ----

    static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    static String answerKey(int from, int to) {
        return from + ">" + to;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    User newUser(String first, String last, String email) {
        User u = new User();
        u.id = nextId++;
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.token = UUID.randomUUID().toString();
        users.put(u.id, u);
        return u;
    }

    Answer answer(int from, int to, boolean yes, int communityId) {
        Answer a = new Answer();
        a.from = from;
        a.to = to;
        a.yes = yes;
        a.communityId = communityId;
        answers.put(answerKey(from, to), a);
        return a;
    }

    Match match(int a, int b, int communityId, long time) {
        Match m = new Match();
        m.a = a;
        m.b = b;
        m.communityId = communityId;
        m.time = time;
        matches.put(pair(a, b), m);
        return m;
    }

    Message message(int from, int to, String text, long time) {
        Message m = new Message();
        m.id = messages.size() + 1;
        m.from = from;
        m.to = to;
        m.text = text;
        m.time = time;
        messages.add(m);
        return m;
    }

    /** Start time of a meeting slot id (dayId*100+index), or -1 when the id is no slot. */
    long slotStart(long slotId) {
        long day = slotId / 100 - 100, index = slotId % 100;
        if (slotId < 10000 || day < 1 || day > SLOT_DAYS || index >= SLOT_TIMES.length) return -1;
        String[] hm = SLOT_TIMES[(int) index].split(":");
        return startDay + day * 86400000L + (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])) * 60000L;
    }

    // ---- seed ----

    private void meeting(int id, int requestor, int recipient, long slotId, int location, String status, String message) {
        Meeting m = new Meeting();
        m.id = id;
        m.requestor = requestor;
        m.recipient = recipient;
        m.start = slotStart(slotId);
        m.end = m.start + 1800000L;
        m.location = location;
        m.status = status;
        m.message = message;
        meetings.put(id, m);
    }

    private User seedUser(int id, String first, String last, String headline, String title, String company,
                          String location, String category, Integer... skills) {
        User u = new User();
        u.id = id;
        u.firstName = first;
        u.lastName = last;
        u.email = first.toLowerCase() + "@example.com";
        u.headline = headline;
        u.summary = first + " works as " + title + " at " + company + ".";
        u.oneLiner = "Happy to talk about " + headline.toLowerCase() + ".";
        u.location = location;
        u.category = category;
        u.industry = "Technology";
        u.token = "seed-token-" + first.toLowerCase();
        u.lat = 55.68;
        u.lng = 12.57;
        Position p = new Position();
        p.id = id * 10;
        p.title = title;
        p.company = company;
        p.current = true;
        p.start = "2015-01-01T00:00:00+0000";
        p.summary = "";
        u.positions.add(p);
        u.skills.addAll(Arrays.asList(skills));
        u.subjectInterests.add("Startups");
        u.matchInterests.add("Find a co-founder");
        users.put(id, u);
        return u;
    }

    private Community seedCommunity(int id, String name, String type, String refCode, int owner, Integer... members) {
        Community c = new Community();
        c.id = id;
        c.name = name;
        c.type = type;
        c.refCode = refCode;
        c.ownerId = owner;
        c.oneLiner = "Meet the people of " + name + ".";
        c.description = name + " brings people together to meet in person.";
        c.city = "Copenhagen";
        c.country = "Denmark";
        c.website = "https://www.example.com/" + id;
        c.members.addAll(Arrays.asList(members));
        communities.put(id, c);
        return c;
    }

    private void seed() {
        String[] skills = {"Java", "Android", "Product management", "UX design", "Marketing", "Sales",
                "Data science", "Leadership", "Public speaking", "Fundraising"};
        for (int i = 0; i < skills.length; i++) skillCatalog.put(i + 1, skills[i]);

        User alice = seedUser(1, "Alice", "Andersen", "Product lead", "Product Manager", "Nordlys ApS", "Copenhagen", "Entrepreneur", 1, 3, 8);
        alice.loginCode = "ALICE1";
        alice.password = "secret1";
        User bob = seedUser(2, "Bob", "Berg", "Android developer", "Developer", "Appfabrikken", "Aarhus", "Developer", 1, 2);
        bob.loginCode = "BOB123";
        bob.needsPassword = true;
        User carla = seedUser(3, "Carla", "Costa", "Angel investor", "Partner", "Costa Ventures", "Copenhagen", "Investor", 8, 10);
        carla.linkedInId = "seed-linkedin-carla";
        socialTokens.put("li:seed-linkedin-carla", 3);
        User david = seedUser(4, "David", "Dahl", "Growth marketer", "Head of Growth", "Vaekst", "Malmo", "Other", 5, 6);
        david.facebookId = "seed-facebook-david";
        socialTokens.put("fb:seed-facebook-david", 4);
        seedUser(5, "Eva", "Eriksen", "UX designer", "Lead Designer", "Formgivet", "Copenhagen", "Designer", 4, 3);
        seedUser(6, "Frank", "Foss", "Data scientist", "Data Scientist", "Talknuseren", "Odense", "Developer", 7, 1);

        seedCommunity(1, "Copenhagen Tech", "public", null, 1, 1, 2, 3, 4, 5, 6);
        seedCommunity(2, "Founders Circle", "private", "FOUNDERS", 3, 3, 5, 6);
        seedCommunity(3, "Design Guild", "public", null, 5, 5, 6);
        seedCommunity(245, "Networking Night", "public", null, 5, 5);

        long now = System.currentTimeMillis();
        answer(3, 1, true, 1);
        answer(4, 1, true, 1);
        answer(6, 2, false, 1);
        answer(1, 5, true, 1);
        answer(5, 1, true, 1);
        answer(1, 6, true, 1);
        answer(6, 1, true, 1);
        match(1, 5, 1, now - 3 * 86400000L);
        match(1, 6, 1, now - 2 * 86400000L);
        message(5, 1, "Hi Alice, nice to match!", now - 2 * 86400000L).read = true;
        message(1, 5, "Hi Eva, shall we meet?", now - 86400000L).read = true;
        message(5, 1, "Sure, I sent you a meeting request.", now - 3600000L);
        message(6, 1, "Looking forward to our meeting.", now - 7200000L).read = true;

        meeting(1, 5, 1, 10102, 2, "pending", "Coffee and design talk?");
        meeting(2, 1, 6, 10204, 1, "accepted", "");
    }
}
