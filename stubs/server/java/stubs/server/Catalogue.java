/*
 * Stands in for the bearing search API, the bearing description API and the product image server: searches the
 * catalogue in data/bearings.json, writes bearings in the search API's JSON (metric or imperial), fills the
 * description texts of data/descriptions.json per language, and draws the product photos and drawings it names.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;
import stubs.server.StubServer.Fail;

final class Catalogue {
    static final Catalogue INSTANCE = new Catalogue();
    static final double MM_PER_INCH = 25.4, LB_PER_KG = 2.20462;
    static final String IMAGE_BASE = "https://images.vendor.example/";

    final List<JsonObject> bearings = new ArrayList<>();
    JsonObject descriptions;

    void load(Path dir) throws IOException {
        bearings.clear();
        for (JsonElement e : StubServer.data(dir, "bearings.json").getAsJsonArray()) bearings.add(e.getAsJsonObject());
        descriptions = StubServer.data(dir, "descriptions.json").getAsJsonObject();
    }

    static boolean imperial(String unit) {
        return unit != null && (unit.toLowerCase(Locale.ROOT).startsWith("imp") || unit.toLowerCase(Locale.ROOT).startsWith("inch"));
    }

    static String norm(String s) { return s == null ? "" : s.replaceAll("[\\s\\-/.]", "").toUpperCase(Locale.ROOT); }

    /** Designation text, bearing type (z11) and dimension filters: a fixed value or an interval "min-max" in the unit. */
    JsonObject search(String q, String unit, String lang, Map<String, List<String>> query) {
        String text = norm(q);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : bearings) {
            if (!text.isEmpty() && !norm(s(b, "designation")).contains(text) && !s(b, "ean").contains(text)) continue;
            String type = first(query, "z11") != null ? first(query, "z11") : first(query, "bearingType");
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(s(b, "z11"))) continue;
            if (!dim(b.get("d").getAsDouble(), first(query, "boreDiameter"), unit)
                    || !dim(b.get("D").getAsDouble(), first(query, "outerDiameter"), unit)
                    || !dim(b.get("B").getAsDouble(), first(query, "width"), unit)) continue;
            hits.add(b);
        }
        // Designations starting with the text first, then by bore and designation.
        hits.sort(Comparator.comparing((JsonObject b) -> !norm(s(b, "designation")).startsWith(text))
                .thenComparingDouble(b -> b.get("d").getAsDouble()).thenComparing(b -> s(b, "designation")));
        JsonArray arr = new JsonArray();
        hits.forEach(b -> arr.add(toJson(b, unit, lang)));
        JsonObject o = new JsonObject();
        o.addProperty("count", hits.size());
        o.add("hits", arr);
        return o;
    }

    private static boolean dim(double mm, String filter, String unit) {
        if (filter == null || filter.isBlank()) return true;
        double v = imperial(unit) ? mm / MM_PER_INCH : mm;
        double eps = imperial(unit) ? 0.0005 : 0.005;
        filter = filter.trim().replace(',', '.');
        int dash = filter.indexOf('-', 1);
        if (dash < 0) return Math.abs(v - Double.parseDouble(filter)) <= eps;
        String lo = filter.substring(0, dash).trim(), hi = filter.substring(dash + 1).trim();
        return (lo.isEmpty() || v >= Double.parseDouble(lo) - eps) && (hi.isEmpty() || v <= Double.parseDouble(hi) + eps);
    }

    JsonObject find(String ean, String designation) {
        if (ean != null && !ean.isBlank()) {
            String code = ean.trim().replaceFirst("^0+", "");
            return bearings.stream().filter(b -> s(b, "ean").replaceFirst("^0+", "").equals(code)).findFirst().orElse(null);
        }
        String d = norm(designation);
        return bearings.stream().filter(b -> norm(s(b, "designation")).equals(d)).findFirst()
                .or(() -> bearings.stream().filter(b -> norm(s(b, "basicDesignation")).equals(d)).findFirst()).orElse(null);
    }

    JsonObject need(String ean, String designation) {
        JsonObject b = find(ean, designation);
        if (b == null) throw new Fail(404, "bearing not found");
        return b;
    }

    /** A bearing in the search API's names (read by Gson as Bearing and BearingModel). */
    JsonObject toJson(JsonObject b, String unit, String lang) {
        boolean imp = imperial(unit);
        String[] texts = texts(b, unit, lang);
        JsonObject o = new JsonObject();
        o.addProperty("Designation", s(b, "designation"));
        o.addProperty("BasicDesignation", s(b, "basicDesignation"));
        o.addProperty("DesignationSearchCode", norm(s(b, "designation")));
        o.addProperty("EAN", s(b, "ean"));
        o.addProperty("Z11", s(b, "z11"));
        o.addProperty("BoreDiameter", length(b.get("d").getAsDouble(), imp));
        o.addProperty("OuterDiameter", length(b.get("D").getAsDouble(), imp));
        o.addProperty("Width", length(b.get("B").getAsDouble(), imp));
        o.addProperty("LengthUnit", imp ? "inch" : "millimeter");
        double kg = b.get("weightKg").getAsDouble();
        o.addProperty("Weight", imp ? fmt(kg * LB_PER_KG, 3) : fmt(kg, 3));
        o.addProperty("WeightUnit", imp ? "pound" : "kilogram");
        o.addProperty("LimitingSpeed", String.valueOf(b.get("limitingSpeed").getAsInt()));
        o.addProperty("PhotoImage", IMAGE_BASE + s(b, "photo"));
        o.addProperty("IllustrationImage", IMAGE_BASE + s(b, "illustration"));
        o.addProperty("ShortDescription", texts[0]);
        o.addProperty("LookupDescription", texts[0] + " " + s(b, "designation"));
        o.addProperty("UrlBuy", s(b, "buy"));
        o.addProperty("UrlReuse", s(b, "reuse"));
        return o;
    }

    /** Short description, then the description paragraphs, in the language (English when it has none). */
    String[] texts(JsonObject b, String unit, String lang) {
        String l = lang == null ? "en" : lang.toLowerCase(Locale.ROOT).replaceAll("[-_].*", "");
        JsonObject perLang = descriptions.has(l) ? descriptions.getAsJsonObject(l) : descriptions.getAsJsonObject("en");
        JsonArray t = perLang.getAsJsonArray(s(b, "z11"));
        boolean imp = imperial(unit);
        String[] out = new String[t.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = t.get(i).getAsString().replace("{designation}", s(b, "designation"))
                    .replace("{d}", length(b.get("d").getAsDouble(), imp)).replace("{D}", length(b.get("D").getAsDouble(), imp))
                    .replace("{B}", length(b.get("B").getAsDouble(), imp)).replace("{unit}", imp ? "in" : "mm")
                    .replace("{speed}", String.valueOf(b.get("limitingSpeed").getAsInt()));
        }
        return out;
    }

    JsonObject description(String designation, String lang) {
        String[] t = texts(need(null, designation), "metric", lang);
        JsonArray paragraphs = new JsonArray();
        for (int i = 1; i < t.length; i++) paragraphs.add(t[i]);
        JsonObject doc = new JsonObject(), list = new JsonObject(), o = new JsonObject();
        doc.add("descriptions", paragraphs);
        JsonArray docs = new JsonArray();
        docs.add(doc);
        list.add("documents", docs);
        o.add("documentList", list);
        return o;
    }

    /** Draws the image a path names: a bearing photo or drawing (PNG), or an instruction picture (SVG under /svg/). */
    StubServer.Res image(String path) throws IOException {
        String name = path.replaceAll(".*/", "").replaceAll("\\.\\w+$", "");
        JsonObject b = bearings.stream().filter(x -> s(x, "photo").endsWith("/" + name + ".png")).findFirst().orElse(null);
        double d = b == null ? 30 : b.get("d").getAsDouble(), dd = b == null ? 60 : b.get("D").getAsDouble();
        boolean drawing = path.contains("/drawing/");
        if (path.contains("/svg/") || path.endsWith(".svg")) {
            String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"120\"><rect width=\"200\" height=\"120\" fill=\"#fff\"/>"
                    + "<circle cx=\"60\" cy=\"60\" r=\"45\" fill=\"none\" stroke=\"#0f58d6\" stroke-width=\"8\"/><circle cx=\"60\" cy=\"60\" r=\"22\" "
                    + "fill=\"none\" stroke=\"#0f58d6\" stroke-width=\"8\"/><text x=\"115\" y=\"65\" font-size=\"12\">" + name.replace('_', ' ')
                    + "</text></svg>";
            return new StubServer.Res(200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
        }
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(drawing ? Color.BLACK : new Color(0x0f58d6));
        g.setStroke(new BasicStroke(drawing ? 2 : 10));
        int outer = 200, inner = (int) Math.round(outer * d / dd);
        g.drawOval(120 - outer / 2, 120 - outer / 2, outer, outer);
        g.drawOval(120 - inner / 2, 120 - inner / 2, inner, inner);
        int mid = (outer + inner) / 2, ball = Math.max(6, (outer - inner) / 3);
        for (int i = 0; i < 12; i++) {
            double a = i * Math.PI / 6;
            g.fillOval((int) (120 + Math.cos(a) * mid / 2 - ball / 2.0), (int) (120 + Math.sin(a) * mid / 2 - ball / 2.0), ball, ball);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Res(200, "image/png", out.toByteArray());
    }

    static String length(double mm, boolean imperial) { return imperial ? fmt(mm / MM_PER_INCH, 4) : fmt(mm, 2); }

    static String fmt(double v, int decimals) {
        return new java.math.BigDecimal(v).setScale(decimals, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String s(JsonObject o, String name) { return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : ""; }

    private static String first(Map<String, List<String>> q, String k) { List<String> v = q.get(k); return v == null ? null : v.get(0); }
}
