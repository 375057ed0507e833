/*
 * Stand-in for the clinic backend and for the state sign-in page, which can't be had here: a plain
 * HTTP server on 127.0.0.1 that answers every call of the app's ClinicRest under /rpc/er from the
 * in-memory ClinicState, and the sign-in page under /webservices/esia/login. Not part of the app.
 * Run: java -cp ... clinicstub.StubServer PORT   (data: -Dclinicstub.data=FILE, default
 * stubs/server/clinic-data.json). In tests: StubServer.start(0).
 */
package clinicstub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import clinicstub.ClinicState.Slot;
import clinicstub.ClinicState.Ticket;

public final class StubServer {
    public static final String REST_PATH = "/rpc/er";
    public static final String ESIA_PATH = "/webservices/esia/login";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ClinicState st;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(REST_PATH + "/", this::rest);
        http.createContext(ESIA_PATH, this::esia);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]));
        System.out.println("clinic stand-in: " + s.baseUrl() + REST_PATH + " , sign-in " + s.baseUrl() + ESIA_PATH);
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:PORT ; the REST calls live under baseUrl() + REST_PATH. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** Back to the data file's state, with no sessions. */
    public synchronized void reset() throws IOException {
        st = new ClinicState(new File(System.getProperty("clinicstub.data", "stubs/server/clinic-data.json")));
        sessions.clear();
    }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Bodies of the register_device calls received, in order. */
    public synchronized List<JsonNode> devices() { return new ArrayList<>(st.devices); }

    /** The tickets of one agent id ("101@mis2401"), as ticket_info sends them (cancelled ones have status "2"). */
    public synchronized List<JsonNode> tickets(String agentId) {
        List<JsonNode> r = new ArrayList<>();
        for (Ticket t : st.tickets) if (t.agent.equals(agentId)) r.add(st.ticketJson(t));
        return r;
    }

    /** The user the sign-in page signs in (default: esia_user of the data file). */
    public synchronized void esiaUser(String username) { st.esiaUser = username; }

    // ---- state sign-in page ----

    private void esia(HttpExchange ex) throws IOException {
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        String user = first(q, "user") != null ? first(q, "user") : st.esiaUser;
        if (first(q, "D3ErUsername") != null || !st.users.containsKey(user)) {
            String text = first(q, "D3ErUsername") != null ? "Вход выполнен" : "Пользователь не найден";
            send(ex, 200, "text/html", "<html><body>" + text + "</body></html>");
            return;
        }
        // The stub makes no credential check. It issues a token for the chosen user (the user
        // query parameter, otherwise the data file's esia_user) and redirects straight back to
        // this path with the username, the token and whether a pin is set. A real state sign-in
        // page would first make the person authenticate.
        String token;
        synchronized (this) {
            token = UUID.randomUUID().toString().replace("-", "");
            st.esiaTokens.put(token, user);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        ex.getResponseHeaders().add("Location", "http://" + (host != null ? host : "127.0.0.1:" + port()) + ESIA_PATH
                + "?D3ErUsername=" + URLEncoder.encode(user, "UTF-8").replace("+", "%20") + "&D3ErEsiaToken=" + token
                + "&D3ErHasPassword=" + st.users.get(user).hasNonNull("pin"));
        send(ex, 302, "text/html", "");
    }

    // ---- REST ----

    private static final class Reply {
        final int code; final ObjectNode body;
        Reply(int code, ObjectNode body) { this.code = code; this.body = body; }
    }

    private Reply ok(JsonNode response) { return reply(200, "ok", null, response); }

    private Reply error(String message) { return reply(200, "error", message, null); }

    private Reply reply(int code, String status, String message, JsonNode response) {
        ObjectNode o = st.om.createObjectNode().put("status", status).put("message", message);
        o.set("response", response);
        return new Reply(code, o);
    }

    private void rest(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonNode body = raw.length > 0 ? st.om.readTree(raw) : st.om.createObjectNode();
            String sid = null;
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList()))
                for (String c : h.split(";")) if (c.trim().startsWith("PHPSESSID=")) sid = c.trim().substring(10);
            synchronized (this) {
                r = route(ex, ex.getRequestURI().getPath().substring(REST_PATH.length()), q, body, sid);
            }
        } catch (Exception e) {
            r = reply(400, "error", String.valueOf(e.getMessage()), null);
        }
        send(ex, r.code, "application/json; charset=utf-8", st.om.writeValueAsString(r.body));
    }

    private Reply route(HttpExchange ex, String path, Map<String, List<String>> q, JsonNode b, String sid) {
        String user = sid == null ? null : sessions.get(sid);
        switch (path) {
            case "/login": return login(ex, b, sid, user);
            case "/logout":
                if (sid != null) sessions.remove(sid);
                return ok(null);
            case "/set_password": {
                String name = ClinicState.txt(b, "username"), pin = ClinicState.txt(b, "new_password", "newPassword"),
                        token = ClinicState.txt(b, "esia_token", "esiaToken");
                if (token == null || name == null || !name.equals(st.esiaTokens.get(token)) || pin == null)
                    return reply(400, "error", "Неверный токен авторизации", null);
                st.esiaTokens.remove(token);
                st.users.get(name).put("pin", pin);
                return ok(null);
            }
        }
        if (user == null) return reply(401, "error", "Требуется авторизация", null);
        Set<String> mine = st.agentsOf(user);
        switch (path) {
            case "/register_device": {
                if (ClinicState.txt(b, "device-id") == null) return error("Не указан идентификатор устройства");
                st.devices.add(b);
                return ok(null);
            }
            case "/ticket_info": {
                ArrayNode arr = st.om.createArrayNode();
                Set<String> agents = st.allowed(user, first(q, "agent_ids"));
                for (Ticket t : st.tickets)
                    if (agents.contains(t.agent) && (first(q, "slot_id") == null || t.slot.id.equals(first(q, "slot_id")))
                            && (first(q, "ex_system") == null || ClinicState.exOf(t.agent).equals(first(q, "ex_system"))))
                        arr.add(st.ticketJson(t));
                return ok(arr);
            }
            case "/ticket_add": {
                String exSystem = ClinicState.txt(b, "ex_system"), agent = ClinicState.txt(b, "agent_id");
                Object t = st.book(mine, agent == null ? null : agent + "@" + exSystem, b.path("resource_id").asLong(),
                        ClinicState.txt(b, "rec_date"), ClinicState.txt(b, "direction"));
                return t instanceof String ? error((String) t) : ok(st.om.createObjectNode().put("slot_id", ((Ticket) t).slot.id));
            }
            case "/set_time": {
                String exSystem = ClinicState.txt(b, "ex_system"), agent = ClinicState.txt(b, "agent_id");
                Object t = st.book(mine, agent == null ? null : agent + "@" + exSystem, b.path("resource_id").asLong(),
                        ClinicState.txt(b, "rec_date"), ClinicState.txt(b, "direction_service"));
                return t instanceof String ? error((String) t) : ok(null);
            }
            case "/ticket_del": {
                Ticket t = st.activeTicket(mine, ClinicState.txt(b, "slot_id"));
                if (t == null) return error("Запись не найдена или уже отменена");
                if (t.slot.at().isBefore(LocalDateTime.now())) return error("Нельзя отменить прошедшую запись");
                if (b.path("ignore_warning").asInt() == 0 && t.slot.doctor.get("inform_before_cancel").asBoolean())
                    return ok(st.om.createObjectNode().put("warning", "Врач " + t.slot.doctor.get("name").asText()
                            + " просит предупреждать об отмене записи. Отменить запись на " + t.slot.at().format(ClinicState.DT) + "?"));
                t.status = "2";
                t.slot.busy = false;
                return ok(st.om.createObjectNode().putNull("warning"));
            }
            case "/resources": return ok(resources(user, q));
            case "/lpu": {
                ObjectNode o = st.om.createObjectNode();
                ArrayNode arr = o.putArray("LPU");
                long lpu = Long.parseLong(Optional.ofNullable(first(q, "lpu")).orElse("0"));
                List<String> exs = q.getOrDefault("ex_systems", Collections.emptyList());
                for (ObjectNode l : st.lpus.values()) {
                    if ("divs".equals(first(q, "type"))) {
                        if (l.get("id").asLong() == lpu) for (JsonNode d : l.get("divisions")) arr.add(st.lpuInfo(l, (ObjectNode) d));
                    } else if ("list".equals(first(q, "type")) || ((lpu == 0 || l.get("id").asLong() == lpu)
                            && (exs.isEmpty() || exs.contains(l.get("ex_system").asText())))) {
                        arr.add(st.lpuInfo(l, null));
                    }
                }
                return ok(o);
            }
            case "/schedule_data": return ok(schedule(q));
            case "/visits_info": return ok(st.records("visits", st.allowed(user, first(q, "agent_ids")), k -> first(q, k)));
            case "/research_info": return ok(st.records("research", st.allowed(user, first(q, "agent_ids")), k -> first(q, k)));
            case "/recipes_info": return ok(st.records("recipes", st.allowed(user, first(q, "agent_ids")), k -> first(q, k)));
            case "/outer_directions_info": return ok(st.records("directions", st.allowed(user, first(q, "agent_ids")), k -> first(q, k)));
            case "/sick_note_info": return ok(st.records("sick_notes", st.allowed(user, first(q, "agent_ids")), k -> first(q, k)));
        }
        return reply(404, "error", "Неизвестный метод " + path, null);
    }

    private Reply login(HttpExchange ex, JsonNode b, String sid, String user) {
        String name = ClinicState.txt(b, "username"), pass = ClinicState.txt(b, "password");
        if (pass == null) {
            if (user == null || (name != null && !name.equals(user))) return reply(401, "error", "Требуется авторизация", null);
        } else {
            ObjectNode u = st.users.get(name);
            if (u == null || !(pass.equals(ClinicState.txt(u, "password")) || pass.equals(ClinicState.txt(u, "pin"))))
                return ok(st.om.createObjectNode().put("result", 0));
            user = name;
            sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, user);
        }
        ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
        List<String> agents = new ArrayList<>();
        for (JsonNode a : b.path("agent_ids")) if (st.agentsOf(user).contains(a.asText())) agents.add(a.asText());
        boolean relatives = b.path("relatives").asInt() == 1;
        return ok(st.userInfo(user, agents, relatives, sid));
    }

    /** Clinics with the divisions and doctors that match the profile, clinic, division, service or referral asked for. */
    private ObjectNode resources(String user, Map<String, List<String>> q) {
        Set<String> agents = st.allowed(user, first(q, "agent_ids"));
        String lpu = first(q, "lpu"), service = first(q, "service_id"), profile = first(q, "profile"), division = first(q, "division");
        if (first(q, "direction_service") != null) {
            for (ObjectNode d : st.records.get("directions"))
                if (d.get("id").asText().equals(first(q, "direction_service")) && agents.contains(d.get("agent").asText())) {
                    lpu = d.get("lpu").asText();
                    service = d.get("service_id").asText();
                }
            if (service == null) agents.clear();
        }
        Set<String> exs = new HashSet<>();
        for (String a : agents) exs.add(ClinicState.exOf(a));
        ObjectNode o = st.om.createObjectNode();
        ArrayNode mos = o.putArray("mos");
        for (ObjectNode l : st.lpus.values()) {
            if (!exs.contains(l.get("ex_system").asText()) || (lpu != null && !lpu.equals(l.get("id").asText()))) continue;
            ArrayNode divs = st.om.createArrayNode();
            for (JsonNode d : l.get("divisions")) {
                if (division != null && !division.equals(d.get("id").asText())) continue;
                ArrayNode res = st.om.createArrayNode();
                for (JsonNode doc : d.get("doctors"))
                    if ((profile == null || profile.equals(doc.get("profile").asText())) && (service == null || service.equals(doc.get("service_id").asText())))
                        res.add(st.doctorInfo((ObjectNode) doc));
                if (res.size() > 0) divs.addObject().put("id", d.get("id").asLong()).put("name", d.get("name").asText())
                        .put("address", d.get("address").asText()).set("resources", res);
            }
            if (divs.size() > 0) mos.addObject().put("id", l.get("id").asLong()).put("name", l.get("full_name").asText())
                    .put("address", l.get("address").asText()).put("ex_system", l.get("ex_system").asText()).set("divisions", divs);
        }
        return o;
    }

    /**
     * With slots=1: {"schedule_data":{"resources":[doctor with dates, blocks and slots]}}; without:
     * {"times":[blocks],"resources":[doctor]}, the working hours, which the busy parameter doesn't narrow.
     * Only doctors with slots in the date range are listed; times before now are busy.
     */
    private ObjectNode schedule(Map<String, List<String>> q) {
        long lpu = Long.parseLong(first(q, "lpu"));
        String division = first(q, "division"), resource = first(q, "resource"), site = first(q, "site_id"), ex = first(q, "ex_system");
        LocalDate from = LocalDate.parse(first(q, "date_begin"), ClinicState.D), to = LocalDate.parse(first(q, "date_end"), ClinicState.D);
        boolean withSlots = first(q, "slots") != null;
        ObjectNode o = st.om.createObjectNode();
        ArrayNode resources = withSlots ? o.putObject("schedule_data").putArray("resources") : o.putArray("resources");
        ArrayNode times = withSlots ? null : o.putArray("times");
        Set<String> blocks = new LinkedHashSet<>();
        for (ObjectNode doc : st.doctors.values()) {
            if ((lpu != 0 && doc.get("lpu").asLong() != lpu) || (division != null && !"0".equals(division) && !division.equals(doc.get("division").asText()))
                    || (resource != null && !resource.equals(doc.get("id").asText())) || (site != null && !site.equals(doc.get("site_id").asText()))
                    || (ex != null && !ex.equals(st.lpus.get(doc.get("lpu").asLong()).get("ex_system").asText()))) continue;
            Map<LocalDate, List<Slot>> byDate = new TreeMap<>();
            for (Slot s : st.slotsOf(doc, from, to)) byDate.computeIfAbsent(s.date, k -> new ArrayList<>()).add(s);
            if (byDate.isEmpty()) continue;
            ObjectNode r = resources.addObject().put("id", doc.get("id").asLong()).put("name", doc.get("name").asText())
                    .put("room", doc.get("room").asText()).put("profile", doc.get("profile").asText());
            if (withSlots) {
                ArrayNode dates = r.putArray("dates");
                byDate.forEach((d, list) -> dates.add(st.dateJson(doc, d, list)));
            } else {
                for (Map.Entry<LocalDate, List<Slot>> e : byDate.entrySet()) {
                    JsonNode block = st.dateJson(doc, e.getKey(), e.getValue()).get("times").get(0);
                    if (blocks.add(block.get("start").asText() + block.get("end").asText()))
                        times.addObject().put("start", block.get("start").asText()).put("end", block.get("end").asText());
                }
            }
        }
        return o;
    }

    // ---- plumbing ----

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String k) {
        List<String> v = q.get(k);
        return v == null || v.get(0).isEmpty() ? null : v.get(0);
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
