/*
 * Stand-in for the clinic backend, which can't be had here: its in-memory state (users, clinics,
 * schedule slots, tickets and medical records), loaded from clinic-data.json, and the replies
 * computed from it for StubServer. Not part of the app.
 */
package clinicstub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

class ClinicState {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter T = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    static final String[] RECORD_KINDS = {"visits", "research", "recipes", "directions", "sick_notes"};

    static class Slot {
        String id; ObjectNode doctor; LocalDate date; LocalTime time; boolean busy;
        LocalDateTime at() { return date.atTime(time); }
        /** Booked, or already past: either way it can't be booked. */
        boolean taken() { return busy || at().isBefore(LocalDateTime.now()); }
    }

    static class Ticket {
        Slot slot; String agent; String status = "1"; String direction;
    }

    final ObjectMapper om = new ObjectMapper();
    final Map<String, ObjectNode> users = new LinkedHashMap<>();
    final Map<String, String> agentNames = new HashMap<>();
    final Map<Long, ObjectNode> lpus = new LinkedHashMap<>(), divisions = new LinkedHashMap<>(), doctors = new LinkedHashMap<>();
    final Map<String, List<ObjectNode>> records = new HashMap<>();
    final List<Slot> slots = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    final List<JsonNode> devices = new ArrayList<>();
    final Map<String, String> esiaTokens = new HashMap<>();
    final JsonNode data;
    String esiaUser;

    ClinicState(File file) throws IOException {
        data = om.readTree(file);
        LocalDate today = LocalDate.now();
        esiaUser = data.path("esia_user").asText();
        for (JsonNode u : data.path("users")) {
            users.put(u.get("username").asText(), (ObjectNode) u);
            for (JsonNode a : u.get("agent_ids")) agentNames.put(a.asText(), fio(u));
            for (JsonNode r : u.path("relatives")) for (JsonNode a : r.get("agent_ids")) agentNames.put(a.asText(), fio(r));
        }
        for (JsonNode l : data.path("lpus")) {
            lpus.put(l.get("id").asLong(), (ObjectNode) l);
            for (JsonNode d : l.get("divisions")) {
                ((ObjectNode) d).put("lpu", l.get("id").asLong());
                divisions.put(d.get("id").asLong(), (ObjectNode) d);
                for (JsonNode doc : d.get("doctors")) {
                    ((ObjectNode) doc).put("lpu", l.get("id").asLong()).put("division", d.get("id").asLong());
                    doctors.put(doc.get("id").asLong(), (ObjectNode) doc);
                }
            }
        }
        int next = 100001;
        List<LocalDate> workDays = new ArrayList<>();
        // The whole current week from its Monday, past days included, up to schedule_days after today.
        LocalDate last = today.plusDays(data.path("schedule_days").asInt(14));
        for (LocalDate date = today.minusDays(today.getDayOfWeek().getValue() - 1); !date.isAfter(last); date = date.plusDays(1)) {
            if (date.getDayOfWeek().getValue() > 5) continue;
            if (date.isAfter(today)) workDays.add(date);
            for (ObjectNode doc : doctors.values()) {
                LocalTime end = LocalTime.parse(doc.get("hours").get(1).asText());
                for (LocalTime t = LocalTime.parse(doc.get("hours").get(0).asText()); t.isBefore(end); t = t.plusMinutes(doc.get("step").asInt())) {
                    Slot s = new Slot();
                    s.id = String.valueOf(next++); s.doctor = doc; s.date = date; s.time = t;
                    slots.add(s);
                }
            }
        }
        for (JsonNode t : data.path("tickets")) {
            Slot s = slot(t.get("doctor").asLong(), workDays.get(t.get("day").asInt() - 1).atTime(LocalTime.parse(t.get("time").asText())));
            if (s != null) book(s, t.get("agent").asText(), null);
        }
        for (String kind : RECORD_KINDS) {
            List<ObjectNode> list = new ArrayList<>();
            for (JsonNode r : data.path(kind)) {
                ObjectNode o = (ObjectNode) r;
                for (String f : new String[]{"day", "free_from", "free_to"})
                    if (o.has(f)) o.put(f + "_date", today.plusDays(o.get(f).asInt()).format(D));
                list.add(o);
            }
            records.put(kind, list);
        }
    }

    static String fio(JsonNode p) {
        return (p.path("fname").asText() + " " + p.path("iname").asText() + " " + p.path("oname").asText()).trim();
    }

    static String txt(JsonNode n, String... names) {
        for (String f : names) if (n != null && n.hasNonNull(f) && !n.get(f).asText().isEmpty()) return n.get(f).asText();
        return null;
    }

    /** The agent ids "id@ex_system" of the user and of the user's relatives. */
    Set<String> agentsOf(String username) {
        Set<String> s = new LinkedHashSet<>();
        JsonNode u = users.get(username);
        for (JsonNode a : u.get("agent_ids")) s.add(a.asText());
        for (JsonNode r : u.path("relatives")) for (JsonNode a : r.get("agent_ids")) s.add(a.asText());
        return s;
    }

    /** The session user's agents, narrowed to the "|"-joined agent_ids query when it is given. */
    Set<String> allowed(String username, String agentIds) {
        Set<String> s = agentsOf(username);
        if (agentIds != null) s.retainAll(Arrays.asList(agentIds.split("\\|")));
        return s;
    }

    static String exOf(String agent) { return agent.substring(agent.indexOf('@') + 1); }

    ObjectNode lpuOf(JsonNode rec) {
        return rec.has("doctor") ? lpus.get(doctors.get(rec.get("doctor").asLong()).get("lpu").asLong()) : lpus.get(rec.path("lpu").asLong());
    }

    // ---- login ----

    ObjectNode userInfo(String username, List<String> profileAgents, boolean withRelatives, String sid) {
        ObjectNode u = users.get(username), o = om.createObjectNode().put("result", 1);
        for (String f : new String[]{"agent_ids", "fname", "iname", "oname", "gender", "birthdate", "dul_ser", "dul_num",
                "polis_ser", "polis_num", "polis_start_date", "polis_end_date", "snils"}) o.set(f, u.get(f));
        o.putObject("user_info").put("has_password", u.hasNonNull("pin")).put("username", username);
        o.putObject("tokens").put("mis_bars", "B" + sid.substring(0, 16)).put("mis2401", "M" + sid.substring(16));
        if (profileAgents.isEmpty()) for (JsonNode a : u.get("agent_ids")) profileAgents.add(a.asText());
        ObjectNode profiles = o.putObject("profiles");
        for (Iterator<String> it = data.path("profiles").fieldNames(); it.hasNext(); ) {
            String name = it.next();
            Set<String> ids = new LinkedHashSet<>(), agents = new LinkedHashSet<>();
            for (ObjectNode d : doctors.values())
                for (String a : profileAgents)
                    if (d.get("profile").asText().equals(name) && exOf(a).equals(lpus.get(d.get("lpu").asLong()).get("ex_system").asText())) {
                        ids.add(d.get("id").asText());
                        agents.add(a);
                    }
            if (!ids.isEmpty()) profiles.putObject(name).put("info", data.path("profiles").get(name).asText())
                    .<ObjectNode>set("ids", om.valueToTree(ids)).set("agent_ids", om.valueToTree(agents));
        }
        if (withRelatives) {
            ObjectNode rel = o.putObject("relatives");
            for (JsonNode r : u.path("relatives")) rel.putObject(fio(r)).put("name", r.path("iname").asText()).set("agent_ids", r.get("agent_ids"));
        }
        return o;
    }

    // ---- slots and tickets ----

    Slot slot(long doctorId, LocalDateTime at) {
        for (Slot s : slots) if (s.doctor.get("id").asLong() == doctorId && s.at().equals(at)) return s;
        return null;
    }

    Ticket book(Slot s, String agent, String direction) {
        Ticket t = new Ticket();
        t.slot = s; t.agent = agent; t.direction = direction; s.busy = true;
        tickets.add(t);
        return t;
    }

    /** Books the slot of the doctor at "dd.MM.yyyy HH:mm" for the agent; returns the ticket or an error text. */
    Object book(Set<String> mine, String agent, long doctorId, String recDate, String direction) {
        if (agent == null || !mine.contains(agent)) return "Пациент не найден";
        Slot s = recDate == null ? null : slot(doctorId, LocalDateTime.parse(recDate, DT));
        if (s == null || !lpus.get(s.doctor.get("lpu").asLong()).get("ex_system").asText().equals(exOf(agent)))
            return "Нет приёма в выбранное время";
        if (s.taken()) return "Выбранное время уже занято";
        return book(s, agent, direction);
    }

    ObjectNode ticketJson(Ticket t) {
        ObjectNode doc = t.slot.doctor, div = divisions.get(doc.get("division").asLong()), lpu = lpus.get(doc.get("lpu").asLong());
        ObjectNode o = om.createObjectNode().put("id", t.slot.id).put("lpu", lpu.get("full_name").asText())
                .put("division", div.get("name").asText()).put("phones", lpu.get("phone").asText())
                .put("service", doc.get("service").asText()).put("cablab", "Кабинет " + doc.get("room").asText())
                .put("address", div.get("address").asText()).put("ex_system", lpu.get("ex_system").asText())
                .put("doctor_fio", doc.get("name").asText()).put("patient_fio", agentNames.getOrDefault(t.agent, ""))
                .put("rec_date", t.slot.at().format(DT)).put("payment", "ОМС").put("rec_comment", "")
                .put("info", lpu.get("info").asText()).put("inform_before_cancel", doc.get("inform_before_cancel").asBoolean())
                .put("status", t.status);
        if (t.direction != null) o.put("direction", t.direction);
        return o;
    }

    Ticket activeTicket(Set<String> mine, String slotId) {
        for (Ticket t : tickets) if (t.slot.id.equals(slotId) && t.status.equals("1") && mine.contains(t.agent)) return t;
        return null;
    }

    // ---- clinics ----

    ObjectNode doctorInfo(ObjectNode d) {
        return om.createObjectNode().put("id", d.get("id").asLong()).put("name", d.get("name").asText())
                .put("doctor_name", d.get("name").asText()).put("address", divisions.get(d.get("division").asLong()).get("address").asText())
                .put("room", d.get("room").asText()).put("service", d.get("service").asText()).put("site_id", d.get("site_id").asText());
    }

    ObjectNode lpuInfo(ObjectNode l, ObjectNode div) {
        ObjectNode o = om.createObjectNode();
        for (String f : new String[]{"id", "lpu_code", "lpu_name", "full_name", "address", "phone", "without_reg", "record_period",
                "info", "for_kids", "allow_home_call", "ex_system"}) o.set(f, l.get(f));
        if (div != null) {
            o.put("id", div.get("id").asLong()).put("hid", l.get("id").asLong()).put("lpu_name", div.get("name").asText())
                    .put("full_name", div.get("name").asText()).put("address", div.get("address").asText());
        } else {
            ArrayNode groups = o.putArray("groups");
            for (JsonNode g : data.path("groups")) for (JsonNode n : l.path("groups")) if (n.asText().equals(g.get("name").asText())) groups.add(g);
        }
        return o;
    }

    // ---- schedule ----

    List<Slot> slotsOf(ObjectNode doc, LocalDate from, LocalDate to) {
        List<Slot> r = new ArrayList<>();
        for (Slot s : slots)
            if (s.doctor == doc && !s.date.isBefore(from) && !s.date.isAfter(to)) r.add(s);
        return r;
    }

    /** One block per day: first slot time to last slot time plus the step. */
    ObjectNode dateJson(ObjectNode doc, LocalDate date, List<Slot> daySlots) {
        ObjectNode o = om.createObjectNode().put("date", date.format(D));
        ObjectNode block = o.putArray("times").addObject().put("start", daySlots.get(0).time.format(T))
                .put("end", daySlots.get(daySlots.size() - 1).time.plusMinutes(doc.get("step").asInt()).format(T));
        ArrayNode arr = block.putArray("slots");
        for (Slot s : daySlots) arr.addObject().put("time", s.time.format(T)).put("busy", s.taken() ? 1 : 0);
        return o;
    }

    // ---- medical records ----

    ObjectNode recordJson(String kind, ObjectNode r) {
        ObjectNode o = om.createObjectNode().put("id", r.get("id").asLong()), lpu = lpuOf(r);
        ObjectNode doc = r.has("doctor") ? doctors.get(r.get("doctor").asLong()) : null;
        String date = r.get("day_date").asText();
        switch (kind) {
            case "visits":
                return o.put("visit_date", date).put("lpu", lpu.get("full_name").asText())
                        .put("division", divisions.get(doc.get("division").asLong()).get("name").asText())
                        .put("service", r.get("service").asText()).put("doctor_fio", doc.get("name").asText()).put("cost", r.get("cost").asDouble());
            case "research":
                return o.put("lpu", lpu.get("full_name").asText()).put("date", date).put("name", r.get("name").asText())
                        .put("visit_id", r.get("visit").asLong()).set("researches", r.get("researches"));
            case "recipes":
                o.put("lpu", lpu.get("full_name").asText()).put("date", date).put("visit", r.get("visit").asLong()).put("doctor_fio", doc.get("name").asText());
                for (String f : new String[]{"discount", "seria", "number", "exp_period", "medicine", "medform", "dose", "dose_measure", "pack_numb", "pack_count", "use_method"})
                    o.set(f, r.get(f));
                return o;
            case "directions":
                return o.put("date", date).put("lpu", lpu.get("full_name").asText()).put("service", r.get("service").asText())
                        .put("visit_id", r.get("visit").asLong()).put("service_id", r.get("service_id").asLong()).put("lpu_id", lpu.get("id").asLong());
            default:
                return o.put("visit", r.get("visit").asLong()).put("number", r.get("number").asText()).put("type", r.get("type").asText())
                        .put("date_begin", date).put("lpu", lpu.get("full_name").asText()).put("doctor_fio", doc.get("name").asText())
                        .put("date_free_from", r.get("free_from_date").asText()).put("date_free_to", r.get("free_to_date").asText())
                        .put("ex_system", lpu.get("ex_system").asText());
        }
    }

    /**
     * The records of one kind for the allowed agents: by visit when visit_id is given (the visit's
     * own id for visits), otherwise by the inclusive date range; then by ex_system, lpu and a
     * case-insensitive search_query over the record's text. Newest first.
     */
    ArrayNode records(String kind, Set<String> agents, Function<String, String> q) {
        String visit = q.apply("visit_id"), from = q.apply("date_begin"), to = q.apply("date_end"), ex = q.apply("ex_system"),
                lpu = q.apply("lpu"), search = q.apply("search_query");
        List<ObjectNode> hits = new ArrayList<>();
        for (ObjectNode r : records.get(kind)) {
            LocalDate d = LocalDate.parse(r.get("day_date").asText(), D);
            if (!agents.contains(r.get("agent").asText())) continue;
            if (visit != null && !visit.equals(r.get(kind.equals("visits") ? "id" : "visit").asText())) continue;
            if (visit == null && from != null && d.isBefore(LocalDate.parse(from, D))) continue;
            if (visit == null && to != null && d.isAfter(LocalDate.parse(to, D))) continue;
            if (ex != null && !ex.equals(lpuOf(r).get("ex_system").asText())) continue;
            if (lpu != null && !lpu.equals(lpuOf(r).get("id").asText())) continue;
            ObjectNode o = recordJson(kind, r);
            if (search != null && !matches(o, search.toLowerCase())) continue;
            hits.add(o);
        }
        hits.sort(Comparator.comparing((ObjectNode o) -> LocalDate.parse(o.path(kind.equals("visits") ? "visit_date" : kind.equals("sick_notes") ? "date_begin" : "date").asText(), D)).reversed());
        return om.createArrayNode().addAll(hits);
    }

    static boolean matches(JsonNode n, String search) {
        if (n.isTextual()) return n.asText().toLowerCase().contains(search);
        for (JsonNode c : n) if (matches(c, search)) return true;
        return false;
    }
}
