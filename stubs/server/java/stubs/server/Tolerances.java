/*
 * Stands in for the bearing API's measurement service: the tolerance classes offered for shaft and housing
 * seats, their deviations and run-out tolerances, and the tapered-shaft values, computed with the ISO 286-1
 * formulas for the standard tolerance grades (IT) and fundamental deviations over the ISO 286 size ranges.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import stubs.server.StubServer.Fail;

final class Tolerances {
    private static final double[] RANGES = {0, 3, 6, 10, 18, 30, 50, 80, 120, 180, 250, 315, 400, 500, 630, 800, 1000,
            1250, 1600, 2000, 2500, 3150};
    private static final double[] IT_FACTORS = {0, 0, 0, 0, 0, 7, 10, 16, 25, 40, 64, 100, 160, 250, 400, 640, 1000, 1600, 2500};
    private static final double[] IT_FACTORS_LARGE = {0, 2, 2.7, 3.7, 5, 7, 10, 16, 25, 40, 64, 100, 160, 250, 400, 640, 1000, 1600, 2500};

    static final List<String> SHAFT = List.of("f6", "g5", "g6", "h5", "h6", "h8", "h9", "js5", "js6", "k5", "k6", "m5", "m6", "n5", "n6", "p6", "p7", "r6", "r7");
    static final List<String> HOUSING = List.of("F7", "G6", "G7", "H6", "H7", "H8", "H9", "JS6", "JS7", "K6", "K7", "M6", "M7", "N6", "N7", "P6", "P7");
    static final List<String> RUN_OUT = List.of("IT3/2", "IT4/2", "IT5/2", "IT6/2", "IT7/2");

    /** Geometric mean of the ISO 286 size range holding the nominal size (mm). */
    static double meanSize(double mm) {
        if (mm <= 0 || mm > 3150) throw new Fail(400, "nominal size outside 0-3150 mm");
        for (int i = 1; i < RANGES.length; i++) if (mm <= RANGES[i]) return Math.sqrt(Math.max(RANGES[i - 1], 1) * RANGES[i]);
        throw new IllegalStateException();
    }

    /** Standard tolerance ITn in micrometres. */
    static double it(int grade, double mm) {
        if (grade < 1 || grade > 18) throw new Fail(400, "IT grade outside 1-18");
        double d = meanSize(mm), v;
        if (mm > 500) v = IT_FACTORS_LARGE[grade] * (0.004 * d + 2.1);
        else if (grade >= 5) v = IT_FACTORS[grade] * (0.45 * Math.cbrt(d) + 0.001 * d);
        else {
            double it1 = 0.8 + 0.020 * d, it5 = 7 * (0.45 * Math.cbrt(d) + 0.001 * d);
            v = it1 * Math.pow(it5 / it1, (grade - 1) / 4.0);
        }
        double step = v < 100 ? 1 : v < 200 ? 5 : 10;
        return Math.max(1, Math.round(v / step) * step);
    }

    /** Lower deviation ei of a shaft letter j..r (micrometres); upper deviation es of a..h comes from upper(). */
    private static double shaftLower(String letter, int grade, double mm) {
        double d = meanSize(mm);
        boolean large = mm > 500;
        return switch (letter) {
            case "k" -> !large && grade >= 4 && grade <= 7 ? Math.round(0.6 * Math.cbrt(d)) : 0;
            case "m" -> large ? Math.round(0.024 * d + 12.6) : it(7, mm) - it(6, mm);
            case "n" -> Math.round(large ? 0.04 * d + 21 : 5 * Math.pow(d, 0.34));
            case "p" -> large ? Math.round(0.072 * d + 37.8) : it(7, mm) + Math.round(Math.min(5, d / 40));
            case "r" -> {
                double p = shaftLower("p", grade, mm), s = d <= 50 ? it(8, mm) + 2 : it(7, mm) + 0.4 * d;
                yield Math.round(Math.sqrt(p * s));
            }
            default -> throw new Fail(400, "unsupported tolerance class letter " + letter);
        };
    }

    private static double shaftUpperOfClearance(String letter, double mm) {
        double d = meanSize(mm);
        return switch (letter) {
            case "f" -> -Math.round(5.5 * Math.pow(d, 0.41));
            case "g" -> -Math.round(2.5 * Math.pow(d, 0.34));
            case "h" -> 0;
            default -> Double.NaN;
        };
    }

    /** {lower, upper} deviation in micrometres of a shaft (lower-case) or hole (upper-case) tolerance class. */
    static double[] deviation(String toleranceClass, double mm) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([A-Za-z]{1,2})(\\d{1,2})").matcher(toleranceClass.trim());
        if (!m.matches()) throw new Fail(400, "unknown tolerance class " + toleranceClass);
        String letter = m.group(1);
        int grade = Integer.parseInt(m.group(2));
        double it = it(grade, mm);
        boolean hole = Character.isUpperCase(letter.charAt(0));
        String l = letter.toLowerCase(Locale.ROOT);
        if (l.equals("js")) return new double[]{-it / 2, it / 2};
        double es = shaftUpperOfClearance(l, mm);
        if (!hole) return Double.isNaN(es) ? new double[]{shaftLower(l, grade, mm), shaftLower(l, grade, mm) + it} : new double[]{es - it, es};
        if (!Double.isNaN(es)) return new double[]{0 - es, it - es};         // F, G, H: EI = -es (0 - es: no -0)
        // K, M, N, P: ES = -ei of the shaft letter, plus delta = ITn - IT(n-1) for the fine grades up to 500 mm.
        boolean delta = mm > 3 && mm <= 500 && grade <= (l.equals("p") ? 7 : 8) && grade > 1;
        double upper = (l.equals("k") && mm > 500 ? 0 : -shaftLower(l, grade, mm)) + (delta ? it - it(grade - 1, mm) : 0);
        return new double[]{upper - it, upper};
    }

    /** A run-out class "ITn" or "ITn/2" in micrometres. */
    static double runOut(String runOutClass, double mm) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("IT(\\d{1,2})(/2)?").matcher(runOutClass.trim().toUpperCase(Locale.ROOT));
        if (!m.matches()) throw new Fail(400, "unknown run-out class " + runOutClass);
        double v = it(Integer.parseInt(m.group(1)), mm);
        return m.group(2) == null ? v : v / 2;
    }

    static boolean isHousing(String method) { return method != null && method.toLowerCase(Locale.ROOT).startsWith("housing"); }

    JsonObject tolerances(String method, Double diameter, String unit) {
        double mm = diameter == null || diameter <= 0 ? 0 : toMm(diameter, unit);
        List<String> classes = isHousing(method) ? HOUSING : SHAFT;
        JsonArray dim = new JsonArray(), run = new JsonArray();
        for (String c : classes) if (mm == 0 || mm <= 500 || !c.toLowerCase(Locale.ROOT).startsWith("r")) dim.add(c);
        RUN_OUT.forEach(run::add);
        JsonObject o = new JsonObject(), d = new JsonObject(), r = new JsonObject();
        d.add("tolerance", dim);
        r.add("tolerance", run);
        o.add("dimensional", d);
        o.add("run-out", r);
        return o;
    }

    JsonObject deviations(Double diameter, String toleranceClass, String runOutClass, String unit) {
        JsonObject o = new JsonObject();
        if (diameter == null || diameter <= 0) throw new Fail(400, "diameter missing");
        double mm = toMm(diameter, unit);
        if (toleranceClass != null && !toleranceClass.isBlank()) {
            double[] dev = deviation(toleranceClass, mm);
            JsonObject d = new JsonObject();
            d.addProperty("min", out(dev[0], unit));
            d.addProperty("max", out(dev[1], unit));
            o.add("dimensional", d);
        } else o.add("dimensional", null);
        if (runOutClass != null && !runOutClass.isBlank()) {
            double t = runOut(runOutClass, mm);
            JsonObject r = new JsonObject();
            r.addProperty("radial", out(t, unit));
            r.addProperty("axial", out(t, unit));
            o.add("run-out", r);
        } else o.add("run-out", null);
        return o;
    }

    /** Tapered (1:12) seat: diameter d to js9, taper deviation over the width B from 0 to +IT7/2. */
    JsonObject tapered(Double innerDiameter, Double width, String unit) {
        JsonObject o = new JsonObject();
        if (innerDiameter != null && innerDiameter > 0) {
            double t = it(9, toMm(innerDiameter, unit)) / 2;
            o.addProperty("shaftMax", out(t, unit));
            o.addProperty("shaftMin", out(-t, unit));
        }
        if (width != null && width > 0) {
            o.addProperty("widthMax", out(it(7, toMm(width, unit)) / 2, unit));
            o.addProperty("widthMin", 0.0);
        }
        return o;
    }

    private static double toMm(double v, String unit) { return Catalogue.imperial(unit) ? v * Catalogue.MM_PER_INCH : v; }

    /** Micrometres to the unit's length: mm (3 decimals) or inch (5 decimals). */
    private static double out(double micrometres, String unit) {
        return Catalogue.imperial(unit) ? Math.round(micrometres / 25.4 * 100) / 100000.0 : micrometres / 1000.0;
    }
}
