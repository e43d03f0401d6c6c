/*
 * Stands in for the mounting instructions API (gateway.example/Prod/vendor/mountapi/): the mounting and
 * dismounting filters of a bearing (data/filters.json, chosen by its bore: cylindrical or tapered "K"), the
 * instructions chosen from data/instructions.json by the selected filters, and the drive-up values it computes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import stubs.server.StubServer.Fail;

final class Instructions {
    static final Instructions INSTANCE = new Instructions();
    JsonObject filters;
    JsonArray instructions;

    void load(Path dir) throws IOException {
        filters = StubServer.data(dir, "filters.json").getAsJsonObject();
        instructions = StubServer.data(dir, "instructions.json").getAsJsonArray();
    }

    private static boolean tapered(JsonObject b) { return Catalogue.s(b, "basicDesignation").endsWith(" K"); }

    private boolean driveUp(JsonObject b) { return tapered(b) && filters.getAsJsonObject("driveUpFactors").has(Catalogue.s(b, "z11")); }

    JsonObject filters(String kind, String designation) {
        JsonObject b = Catalogue.INSTANCE.need(null, designation);
        JsonObject o = new JsonObject();
        o.add("routes", category(filters.getAsJsonObject(kind).getAsJsonArray(tapered(b) ? "tapered" : "cylindrical")));
        JsonObject du = null;
        if (kind.equals("mount") && driveUp(b)) {
            du = new JsonObject();
            for (var e : filters.getAsJsonObject("driveUp").entrySet()) {
                JsonArray values = new JsonArray();
                for (JsonElement v : e.getValue().getAsJsonArray()) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("value", v.getAsJsonArray().get(0).getAsString());
                    vo.addProperty("label", v.getAsJsonArray().get(1).getAsString());
                    values.add(vo);
                }
                JsonObject holder = new JsonObject();
                holder.add("value", values);
                du.add(e.getKey(), holder);
            }
        }
        o.add("drive-up", du);
        return o;
    }

    private static JsonObject category(JsonArray c) {
        JsonObject o = new JsonObject();
        o.addProperty("value", c.get(0).getAsString());
        o.addProperty("label", c.get(1).getAsString());
        JsonArray options = new JsonArray();
        for (JsonElement e : c.get(2).getAsJsonArray()) {
            JsonArray f = e.getAsJsonArray();
            JsonObject fo = new JsonObject();
            fo.addProperty("value", f.get(0).getAsString());
            fo.addProperty("label", f.get(1).getAsString());
            fo.add("next", f.get(2).isJsonNull() ? null : category(f.get(2).getAsJsonArray()));
            options.add(fo);
        }
        o.add("options", options);
        return o;
    }

    private static void optionValues(JsonObject category, Set<String> into) {
        for (JsonElement e : category.getAsJsonArray("options")) {
            into.add(e.getAsJsonObject().get("value").getAsString());
            if (!e.getAsJsonObject().get("next").isJsonNull()) optionValues(e.getAsJsonObject().getAsJsonObject("next"), into);
        }
    }

    JsonObject instruction(String kind, String designation, String unit, JsonObject request) {
        JsonObject b = Catalogue.INSTANCE.need(null, designation);
        Set<String> offered = new HashSet<>(), selected = new HashSet<>();
        optionValues(filters(kind, designation).getAsJsonObject("routes"), offered);
        for (String k : new String[]{"mounting method", "dismounting method", "seating type", "interference fit"}) {
            String v = Accounts.str(request, k);
            if (v == null) continue;
            if (!offered.contains(v)) throw new Fail(400, "'" + v + "' is not a " + k + " for " + designation);
            selected.add(v);
        }
        JsonObject best = null;
        int bestScore = -1;
        for (JsonElement e : instructions) {
            JsonObject when = e.getAsJsonObject().getAsJsonObject("when");
            if (!kind.equals(Catalogue.s(when, "kind"))) continue;
            int score = 0;
            boolean all = true;
            for (var c : when.entrySet()) {
                if (c.getKey().equals("kind")) continue;
                if (selected.contains(c.getValue().getAsString())) score++; else all = false;
            }
            if (all && score > bestScore) { best = e.getAsJsonObject(); bestScore = score; }
        }
        if (best == null) throw new Fail(404, "no instructions for these filters");
        boolean imp = Catalogue.imperial(unit);
        double d = b.get("d").getAsDouble();
        String fit = d <= 18 ? "js5" : d <= 100 ? "k5" : d <= 200 ? "m6" : "n6";
        double[] dev = Tolerances.deviation(fit, d);
        // Heating: expand the bore by the largest interference of the fit plus a mounting clearance of 0.0003 d.
        long temp = Math.min(90, Math.round((dev[1] / 1000 + 0.0003 * d) / (12e-6 * d)));
        String[] vars = {"{designation}", designation, "{d}", Catalogue.length(d, imp), "{unit}", imp ? "in" : "mm",
                "{fit}", fit + " (" + Catalogue.fmt(dev[0] / 1000, 3) + " / +" + Catalogue.fmt(dev[1] / 1000, 3) + " mm)",
                "{temp}", imp ? Math.round(temp * 1.8) + " °F" : temp + " °C",
                "{option}", Accounts.nz(Accounts.str(request, "interference fit"))};
        JsonObject o = new JsonObject();
        o.addProperty("title", fill(Catalogue.s(best, "title"), vars));
        for (String part : new String[]{"preReq", "steps", "postReq"}) {
            JsonArray notes = new JsonArray();
            if (best.has(part)) for (JsonElement n : best.getAsJsonArray(part)) notes.add(note(n, vars));
            o.add(part, notes);
        }
        JsonObject du = request.has("drive-up") && request.get("drive-up").isJsonObject() ? request.getAsJsonObject("drive-up") : null;
        o.add("calculations", selected.contains("Drive-up method") && du != null && driveUp(b) ? driveUpValues(b, du, imp) : null);
        return o;
    }

    private static JsonObject note(JsonElement n, String[] vars) {
        JsonObject o = new JsonObject();
        String text = fill(n.isJsonArray() ? n.getAsJsonArray().get(0).getAsString() : n.getAsString(), vars);
        boolean warning = text.startsWith("WARNING:");
        o.addProperty("noteType", warning ? "warning" : null);
        JsonArray content = new JsonArray();
        if (text.startsWith("IMG ")) {
            int colon = text.indexOf(':');
            content.add(content(null, text.substring(4, colon).trim(), false, false));
            text = text.substring(colon + 1).trim();
        }
        content.add(content(text.replaceFirst("^- ", ""), null, warning, text.startsWith("- ")));
        o.add("content", content);
        JsonArray steps = null;
        if (n.isJsonArray()) {
            steps = new JsonArray();
            for (int i = 1; i < n.getAsJsonArray().size(); i++) steps.add(note(n.getAsJsonArray().get(i), vars));
        }
        o.add("stepList", steps);
        return o;
    }

    private static JsonObject content(String text, String img, boolean bold, boolean listItem) {
        JsonObject c = new JsonObject();
        c.addProperty("text", text);
        c.add("xrefValue", null);
        c.add("xrefText", null);
        c.addProperty("imgRef", img);
        c.addProperty("bold", bold);
        c.addProperty("listItem", listItem);
        return c;
    }

    private static String fill(String s, String[] vars) {
        for (int i = 0; i < vars.length; i += 2) s = s.replace(vars[i], vars[i + 1]);
        return s;
    }

    /** Drive-up on a 1:12 taper with a hydraulic nut: axial drive-up, clearance reduction and start position. */
    private JsonObject driveUpValues(JsonObject b, JsonObject du, boolean imp) {
        JsonObject f = filters.getAsJsonObject("driveUpFactors");
        double d = b.get("d").getAsDouble(), factor = f.get(Catalogue.s(b, "z11")).getAsDouble();
        String material = choice("shaft material", Accounts.str(du, "shaft material"));
        boolean first = "1".equals(choice("previous mountings", Accounts.str(du, "previous mountings")));
        String level = choice("clearance reduction", Accounts.str(du, "clearance reduction"));
        double bore = parse(Accounts.str(du, "shaft bore diameter")) * (imp ? Catalogue.MM_PER_INCH : 1);
        if (material.equals("hollow") && bore >= d) throw new Fail(400, "shaft bore diameter must be smaller than " + d + " mm");
        double hollow = material.equals("hollow") ? 1 + 0.6 * Math.pow(bore / d, 2) : 1;
        double extra = first ? f.get("first mounting extra").getAsDouble() * d : 0;
        double sMin = factor * d * f.get("clearance min").getAsDouble() * hollow + extra;
        double sMax = factor * d * f.get("clearance max").getAsDouble() * hollow + extra;
        double s = factor * d * f.get("clearance " + level).getAsDouble() * hollow + extra;
        double p = f.get("start pressure").getAsDouble() * Math.sqrt(d);
        int nut = (int) Math.ceil(d / 5);
        double force = p * piston(nut) / 1000, pAlt = force * 1000 / piston(nut + 1);
        double len = imp ? 1 / Catalogue.MM_PER_INCH : 1, pressure = imp ? 145.038 : 1, kn = imp ? 224.809 : 1;
        JsonObject r = new JsonObject(), c = new JsonObject(), o = new JsonObject();
        r.addProperty("start-pos-force", round(force * kn, 2));
        r.addProperty("start-pos-force_alt-2", round(force * kn, 2));
        r.addProperty("start-pos-pressure", round(p * pressure, 2));
        r.addProperty("start-pos-pressure_alt-2", round(pAlt * pressure, 2));
        r.addProperty("start-pos-distance", round(s * len, imp ? 4 : 3));
        r.addProperty("start-pos-distance_alt-2", round(s * len, imp ? 4 : 3));
        r.addProperty("hmv-nut", "HMV " + nut + "E");
        r.addProperty("hmv-nut_alt-2", "HMV " + (nut + 1) + "E");
        int dp = imp ? 4 : 3;
        c.addProperty("axial-min", Catalogue.fmt(sMin * len, dp));
        c.addProperty("axial-max", Catalogue.fmt(sMax * len, dp));
        c.addProperty("clearance-min", Catalogue.fmt(sMin / 12 * 0.8 * len, dp));
        c.addProperty("clearance-max", Catalogue.fmt(sMax / 12 * 0.8 * len, dp));
        c.addProperty("hmv-nut", "HMV " + nut + "E");
        double pitch = d <= 50 ? 1.5 : d <= 100 ? 2 : 3;
        c.addProperty("tightening-angle", Math.round(s / pitch * 360) + "°");
        o.addProperty("Shaft material", material);
        o.add("Drive up result", r);
        o.add("Clearance reductions", c);
        return o;
    }

    /** Annular piston area (mm²) of a hydraulic nut of the given size (thread diameter 5 * size mm). */
    private static double piston(int size) {
        double t = 5.0 * size;
        return Math.PI / 4 * (Math.pow(1.55 * t, 2) - Math.pow(1.1 * t, 2));
    }

    /** The app sends a drive-up choice as its value or its label; answers the value. */
    private String choice(String key, String given) {
        JsonArray options = filters.getAsJsonObject("driveUp").getAsJsonArray(key);
        for (JsonElement e : options) {
            JsonArray v = e.getAsJsonArray();
            if (v.get(0).getAsString().equalsIgnoreCase(String.valueOf(given)) || v.get(1).getAsString().equalsIgnoreCase(String.valueOf(given)))
                return v.get(0).getAsString();
        }
        if (given == null) return options.get(key.equals("clearance reduction") ? 1 : 0).getAsJsonArray().get(0).getAsString();
        throw new Fail(400, "unknown " + key + ": " + given);
    }

    private static double parse(String s) {
        try { return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim().replace(',', '.')); }
        catch (NumberFormatException e) { throw new Fail(400, "not a number: " + s); }
    }

    private static double round(double v, int decimals) { return Math.round(v * Math.pow(10, decimals)) / Math.pow(10, decimals); }
}
