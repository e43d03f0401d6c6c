/*
 * Stands in for the mounting gateway's report store (gateway.example/Prod/): mounting reports with versions,
 * sharing with teams, listing with filters and paging, photos and documents, PDF export and download, and the
 * teams' assets, all kept in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import stubs.server.Accounts.User;
import stubs.server.StubServer.Fail;

final class Reports {
    static final Reports INSTANCE = new Reports();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    static final class Report {
        final String id = UUID.randomUUID().toString(), ownerId;
        JsonObject body;
        ZonedDateTime modified;
        Report(String ownerId) { this.ownerId = ownerId; }
    }

    record Photo(String id, String ownerId, String[] title, String[] data, boolean header) {}

    final Map<String, Report> reports = new LinkedHashMap<>();
    final Map<String, Photo> photos = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> assets = new LinkedHashMap<>();   // by team id
    private int reportCounter;

    synchronized void reset() { reports.clear(); photos.clear(); files.clear(); assets.clear(); reportCounter = 0; }

    // region reports
    private static JsonObject obj(JsonObject o, String... path) {
        for (String p : path) {
            if (!o.has(p) || !o.get(p).isJsonObject()) o.add(p, new JsonObject());
            o = o.getAsJsonObject(p);
        }
        return o;
    }

    private static JsonObject share(JsonObject body) { return obj(body, "information", "shareOptions"); }

    private static String teamOf(JsonObject body) {
        JsonObject s = share(body);
        return s.has("shared") && s.get("shared").getAsBoolean() ? Accounts.str(s, "teamId") : null;
    }

    /** The owner sees a report; a shared one its whole team, an unshared one the members of its team listed in editPermissions. */
    private boolean visible(User u, Report r) {
        return r.ownerId.equals(u.id) || Accounts.INSTANCE.isMember(u, teamOf(r.body))
                || listed(u, r) && Accounts.INSTANCE.isMember(u, Accounts.str(share(r.body), "teamId"));
    }

    private boolean editable(User u, Report r) { return r.ownerId.equals(u.id) || visible(u, r) && listed(u, r); }

    private static boolean listed(User u, Report r) {
        JsonObject s = share(r.body);
        if (!s.has("editPermissions") || !s.get("editPermissions").isJsonArray()) return false;
        for (JsonElement e : s.getAsJsonArray("editPermissions"))
            if (e.getAsString().equals(u.id) || e.getAsString().equalsIgnoreCase(u.email)) return true;
        return false;
    }

    private Report need(User u, String id) {
        Report r = reports.get(id);
        if (r == null || !visible(u, r)) throw new Fail(404, "report not found");
        return r;
    }

    private void store(User u, Report r, JsonObject body, int version) {
        String team = teamOf(body);
        if (team != null && !Accounts.INSTANCE.isMember(u, team)) throw new Fail(403, "not a member of the team shared with");
        JsonObject header = obj(body, "information", "reportHeader");
        String number = Accounts.str(header, "reportNumber");
        if (number == null || number.isBlank()) header.addProperty("reportNumber", number = String.format("BA-%06d", ++reportCounter));
        body.addProperty("id", r.id);
        body.addProperty("version", version);
        body.addProperty("userId", r.ownerId);
        body.addProperty("modifiedBy", u.name());
        r.modified = ZonedDateTime.now().withNano(0);
        body.addProperty("modifiedDate", r.modified.format(DATE_TIME));
        r.body = body;
    }

    private static JsonObject response(Report r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("version", r.body.get("version").getAsInt());
        o.addProperty("reportNumber", Accounts.str(obj(r.body, "information", "reportHeader"), "reportNumber"));
        return o;
    }

    synchronized JsonObject create(User u, JsonObject body) {
        Report r = new Report(u.id);
        store(u, r, body, 1);
        reports.put(r.id, r);
        return response(r);
    }

    synchronized JsonObject update(User u, String id, boolean force, JsonObject body) {
        Report r = need(u, id);
        if (!editable(u, r)) throw new Fail(403, "no edit rights on this report");
        int stored = r.body.get("version").getAsInt(), sent = body.has("version") ? body.get("version").getAsInt() : 0;
        if (sent < stored && !force) throw new Fail(409, "report was changed by someone else (version " + stored + ")");
        JsonObject header = obj(body, "information", "reportHeader");
        if (Accounts.str(header, "reportNumber") == null || Accounts.str(header, "reportNumber").isBlank())
            header.add("reportNumber", obj(r.body, "information", "reportHeader").get("reportNumber"));
        store(u, r, body, stored + 1);
        return response(r);
    }

    synchronized void delete(User u, String id) {
        Report r = need(u, id);
        if (!r.ownerId.equals(u.id)) throw new Fail(403, "only the author can delete a report");
        reports.remove(id);
    }

    /** The stored report with full bearing objects and photo objects in place of their designations and ids. */
    synchronized JsonObject get(User u, String id, String unit, String lang) {
        JsonObject o = need(u, id).body.deepCopy();
        if (o.has("positions")) for (JsonElement p : o.getAsJsonArray("positions")) {
            JsonObject pos = p.getAsJsonObject();
            if (pos.has("bearing") && pos.get("bearing").isJsonPrimitive()) pos.add("bearing", bearing(pos.get("bearing").getAsString(), unit != null ? unit : Accounts.str(o, "unit"), lang));
        }
        JsonObject info = obj(o, "information"), header = obj(info, "reportHeader");
        if (header.has("photo") && header.get("photo").isJsonPrimitive()) header.add("photo", imageJson(photos.get(header.get("photo").getAsString()), true));
        JsonArray list = new JsonArray();
        if (info.has("photos")) for (JsonElement e : info.getAsJsonArray("photos")) {
            JsonObject image = e.isJsonPrimitive() ? imageJson(photos.get(e.getAsString()), true) : e.isJsonObject() ? e.getAsJsonObject() : null;
            if (image != null) list.add(image);
        }
        info.add("photos", list);
        return o;
    }

    /** A catalogue bearing in both the search API's names and the app's model property names. */
    private static JsonElement bearing(String designation, String unit, String lang) {
        JsonObject found = Catalogue.INSTANCE.find(null, designation);
        JsonObject o = new JsonObject();
        if (found != null) {
            JsonObject api = Catalogue.INSTANCE.toJson(found, unit, lang);
            api.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            String[][] names = {{"Designation", "designation"}, {"BasicDesignation", "basicDesignation"}, {"ShortDescription", "shortDescription"},
                    {"LimitingSpeed", "limitingSpeed"}, {"Z11", "z11"}, {"EAN", "eanCode"}, {"Weight", "weight"}, {"WeightUnit", "weightUnit"},
                    {"OuterDiameter", "outerDiameter"}, {"BoreDiameter", "boreDiameter"}, {"Width", "width"}, {"LengthUnit", "lengthUnit"},
                    {"IllustrationImage", "illustrationURL"}, {"PhotoImage", "photoURL"}, {"DesignationSearchCode", "designationSearchCode"},
                    {"LookupDescription", "lookupDescription"}, {"UrlBuy", "buyUrl"}, {"UrlReuse", "remanufactureUrl"}};
            for (String[] n : names) o.add(n[1], api.get(n[0]));
            o.addProperty("skfBearing", true);
        } else {
            o.addProperty("designation", designation);
            o.addProperty("skfBearing", false);
        }
        o.addProperty("manufacturer", found == null ? "" : "SKF");
        o.addProperty("productType", "bearing");
        return o;
    }

    synchronized JsonObject list(User u, StubServer.Req q) {
        boolean mine = "true".equalsIgnoreCase(q.q("createdByMe"));
        String start = q.q("mountingDateStart"), end = q.q("mountingDateEnd"), text = q.q("q");
        List<String> teams = q.qs("teams");
        List<Report> hits = new ArrayList<>();
        for (Report r : reports.values()) {
            if (!visible(u, r) || (mine && !r.ownerId.equals(u.id))) continue;
            String date = Accounts.nz(Accounts.str(obj(r.body, "information", "reportHeader"), "mountingDate"));
            if (start != null && !start.isEmpty() && date.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
            if (end != null && !end.isEmpty() && date.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            if (!teams.isEmpty() && !teams.contains(teamOf(r.body))) continue;
            if (text != null && !text.isBlank() && !searchText(r).contains(text.toLowerCase(Locale.ROOT))) continue;
            hits.add(r);
        }
        hits.sort(Comparator.comparing((Report r) -> r.modified).reversed());
        int from = Math.min(parseInt(q.q("pageNext"), 0), hits.size()), size = Math.max(1, parseInt(q.q("pageCount"), 20));
        int to = Math.min(hits.size(), from + size);
        JsonArray arr = new JsonArray();
        for (Report r : hits.subList(from, to)) {
            User owner = Accounts.INSTANCE.byId(r.ownerId);
            Accounts.Team team = teamOf(r.body) == null ? null : Accounts.INSTANCE.teams.get(teamOf(r.body));
            JsonObject h = new JsonObject();
            h.addProperty("id", r.id);
            h.addProperty("reportTitle", Accounts.nz(Accounts.str(obj(r.body, "information", "reportHeader"), "reportTitle")));
            h.addProperty("modifiedDate", r.modified.format(DATE_TIME));
            h.addProperty("userName", owner == null ? "" : owner.name());
            h.addProperty("teamName", team == null ? "" : team.name);
            h.addProperty("hasEditRights", editable(u, r));
            arr.add(h);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", hits.size());
        o.addProperty("pageNext", to < hits.size() ? to : null);
        o.add("hits", arr);
        return o;
    }

    /** All the texts of a report (title, number, location, work order, notes, positions, bearings, asset), lower case. */
    private static String searchText(Report r) {
        StringBuilder sb = new StringBuilder();
        collect(r.body, sb);
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static void collect(JsonElement e, StringBuilder sb) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> { if (!x.getKey().equals("data")) collect(x.getValue(), sb); });
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> collect(x, sb));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) sb.append(e.getAsString()).append('\n');
    }

    private static int parseInt(String s, int fallback) {
        try { return s == null || s.isEmpty() ? fallback : Integer.parseInt(s); } catch (NumberFormatException e) { throw new Fail(400, "not a number: " + s); }
    }
    // endregion

    // region photos and documents
    synchronized JsonObject upload(User u, JsonObject b) {
        String data = Accounts.str(b, "data");
        if (data == null || data.isEmpty()) throw new Fail(400, "photo data missing");
        decode(data);
        Photo p = new Photo(UUID.randomUUID().toString(), u.id, new String[]{Accounts.nz(Accounts.str(b, "title"))}, new String[]{data},
                b.has("isReportHeaderPhoto") && b.get("isReportHeaderPhoto").getAsBoolean());
        photos.put(p.id(), p);
        return idJson(p.id());
    }

    synchronized JsonObject rename(User u, String id, JsonObject b) {
        Photo p = photos.get(id);
        if (p == null || !p.ownerId().equals(u.id)) throw new Fail(404, "photo not found");
        p.title()[0] = Accounts.nz(Accounts.str(b, "title"));
        String data = Accounts.str(b, "data");
        if (data != null && !data.isEmpty()) { decode(data); p.data()[0] = data; }
        return idJson(p.id());
    }

    synchronized JsonObject document(User u, String id) {
        Photo p = photos.get(id);
        if (p == null) throw new Fail(404, "document not found");
        boolean allowed = p.ownerId().equals(u.id) || reports.values().stream()
                .anyMatch(r -> visible(u, r) && r.body.toString().contains("\"" + id + "\""));
        if (!allowed) throw new Fail(404, "document not found");
        return imageJson(p, false);
    }

    /** A photo as the app's ImageModel; inside a report its data is a thumbnail, the document has the full image. */
    private static JsonObject imageJson(Photo p, boolean thumbnail) {
        if (p == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id());
        o.addProperty("title", p.title()[0]);
        o.addProperty("data", thumbnail ? thumbnail(p.data()[0]) : p.data()[0]);
        return o;
    }

    /** The image scaled to at most 160 pixels a side, as base64 JPEG; data that is no image is kept as it is. */
    private static String thumbnail(String base64) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(decode(base64)));
            if (img == null) return base64;
            double k = Math.min(1, 160.0 / Math.max(img.getWidth(), img.getHeight()));
            int w = Math.max(1, (int) (img.getWidth() * k)), h = Math.max(1, (int) (img.getHeight() * k));
            java.awt.image.BufferedImage t = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = t.createGraphics();
            g.drawImage(img, 0, 0, w, h, java.awt.Color.WHITE, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(t, "jpg", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (java.io.IOException e) {
            return base64;
        }
    }

    private static JsonObject idJson(String id) { JsonObject o = new JsonObject(); o.addProperty("id", id); return o; }

    private static byte[] decode(String base64) {
        try { return java.util.Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")); }
        catch (IllegalArgumentException e) { throw new Fail(400, "photo data is not base64"); }
    }
    // endregion

    // region PDF
    synchronized JsonObject pdf(User u, String id, String unit, String lang) {
        JsonObject report = get(u, id, unit, lang);
        JsonObject info = obj(report, "information"), h = obj(info, "reportHeader"), notes = obj(info, "informationNotes");
        List<String> lines = new ArrayList<>();
        lines.add("Mounting report " + Accounts.nz(Accounts.str(h, "reportNumber")));
        lines.add(Accounts.nz(Accounts.str(h, "reportTitle")));
        lines.add("");
        lines.add("Mounting date: " + Accounts.nz(Accounts.str(h, "mountingDate")));
        lines.add("Location: " + Accounts.nz(Accounts.str(h, "location")));
        lines.add("Work order: " + Accounts.nz(Accounts.str(h, "workOrderId")));
        for (String who : new String[]{"writtenBy", "addressedTo"}) {
            JsonObject c = obj(h, who, "contact"), co = obj(h, who, "company");
            lines.add((who.equals("writtenBy") ? "Written by: " : "Addressed to: ") + String.join(", ", nonEmpty(
                    Accounts.str(c, "name"), Accounts.str(c, "email"), Accounts.str(c, "phone"), Accounts.str(co, "name"), Accounts.str(co, "address"))));
        }
        if (report.has("asset") && report.get("asset").isJsonObject())
            lines.add("Asset: " + Accounts.str(report.getAsJsonObject("asset"), "assetId") + " " + Accounts.nz(Accounts.str(report.getAsJsonObject("asset"), "description")));
        lines.add("Unit: " + (unit != null ? unit : Accounts.nz(Accounts.str(report, "unit"))));
        lines.add("");
        int n = 0;
        if (report.has("positions")) for (JsonElement p : report.getAsJsonArray("positions")) {
            JsonObject pos = p.getAsJsonObject();
            JsonObject b = pos.has("bearing") && pos.get("bearing").isJsonObject() ? pos.getAsJsonObject("bearing") : new JsonObject();
            lines.add("Position " + ++n + ": " + Accounts.nz(Accounts.str(pos, "name")));
            lines.add("  Bearing: " + String.join(", ", nonEmpty(Accounts.str(b, "designation"), Accounts.str(b, "shortDescription"))));
            lines.add("  Side of shaft: " + Accounts.nz(Accounts.str(pos, "sideOfShaft")) + "   Arrangement: " + Accounts.nz(Accounts.str(pos, "arrangement")));
        }
        lines.add("");
        for (String k : new String[]{"assignmentDescription", "preparations", "execution", "observations"})
            lines.add(k.substring(0, 1).toUpperCase(Locale.ROOT) + k.substring(1).replaceAll("([A-Z])", " $1").toLowerCase(Locale.ROOT) + ": " + Accounts.nz(Accounts.str(notes, k)));
        lines.add("Photos: " + info.getAsJsonArray("photos").size());
        lines.add("");
        lines.add("Version " + report.get("version").getAsInt() + ", modified by " + Accounts.nz(Accounts.str(report, "modifiedBy")) + " on " + Accounts.str(report, "modifiedDate"));
        String fileId = UUID.randomUUID().toString();
        files.put(fileId, writePdf(lines));
        JsonObject o = new JsonObject();
        o.addProperty("id", fileId);
        o.addProperty("url", "https://gateway.example/Prod/files/" + fileId + ".pdf");
        return o;
    }

    synchronized byte[] file(String id) {
        byte[] b = files.get(id);
        if (b == null) throw new Fail(404, "file not found");
        return b;
    }

    private static List<String> nonEmpty(String... values) {
        List<String> l = new ArrayList<>();
        for (String v : values) if (v != null && !v.isBlank()) l.add(v);
        return l;
    }

    /** A PDF 1.4 of text lines in Helvetica on A4 pages, 48 lines a page, long lines wrapped at 90 characters. */
    static byte[] writePdf(List<String> text) {
        List<String> lines = new ArrayList<>();
        for (String l : text) { do { lines.add(l.substring(0, Math.min(90, l.length()))); l = l.substring(Math.min(90, l.length())); } while (!l.isEmpty()); }
        int pages = Math.max(1, (lines.size() + 47) / 48);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder s = new StringBuilder("BT /F1 11 Tf 14 TL 50 790 Td\n");
            for (String l : lines.subList(p * 48, Math.min(lines.size(), p * 48 + 48)))
                s.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            s.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + s.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + s + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) { offsets.add(out.size()); write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n"); }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        // Characters outside Latin-1 become '?', as WinAnsiEncoding cannot show them.
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(c < 256 ? c : '?');
        out.writeBytes(b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
    // endregion

    // region assets
    synchronized JsonArray assets(User u) {
        JsonArray list = new JsonArray();
        for (Accounts.Team t : Accounts.INSTANCE.teamsOf(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("teamId", t.id);
            o.addProperty("teamName", t.name);
            JsonArray a = new JsonArray();
            assets.getOrDefault(t.id, List.of()).forEach(a::add);
            o.add("assets", a);
            list.add(o);
        }
        return list;
    }

    synchronized JsonObject createAsset(User u, JsonObject b) {
        String teamId = Accounts.str(b, "teamId");
        if (!Accounts.INSTANCE.isMember(u, teamId)) throw new Fail(403, "not a member of this team");
        JsonObject given = b.has("asset") && b.get("asset").isJsonObject() ? b.getAsJsonObject("asset") : new JsonObject();
        String assetId = Accounts.str(given, "assetId");
        if (assetId == null || assetId.isBlank()) throw new Fail(400, "asset id missing");
        List<JsonObject> list = assets.computeIfAbsent(teamId, k -> new ArrayList<>());
        if (list.stream().anyMatch(a -> a.get("assetId").getAsString().equalsIgnoreCase(assetId.trim())))
            throw new Fail(409, "asset " + assetId + " already exists in this team");
        JsonObject a = new JsonObject();
        a.addProperty("assetId", assetId.trim());
        a.addProperty("description", Accounts.nz(Accounts.str(given, "description")));
        a.addProperty("assetKey", UUID.randomUUID().toString());
        String image = Accounts.str(given, "image") != null ? Accounts.str(given, "image") : Accounts.str(b, "image");
        if (image != null && !image.isEmpty()) {
            JsonObject photo = new JsonObject();
            photo.addProperty("data", image);
            photo.addProperty("title", assetId.trim());
            a.addProperty("image", upload(u, photo).get("id").getAsString());
        }
        list.add(a);
        JsonObject o = new JsonObject();
        o.addProperty("teamId", teamId);
        o.add("asset", a);
        return o;
    }
    // endregion
}
