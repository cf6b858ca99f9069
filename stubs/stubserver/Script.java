// Stand-in for the app's API server (test and try support, not app code): the routes table of
// routes.txt, read into routes, named views and named expressions, and the small expression
// language that builds answers from the stored records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Script {

    /** One line of the table: METHOD PATH RESOURCE OP ENVELOPE [option=value ...]. */
    static final class Route {
        String method, resource, op, envelope, line;
        String[] path;
        /** where.FIELD=expr: the records whose FIELD equals the value. */
        final Map<String, Node> where = new LinkedHashMap<>();
        /** like.F1|F2=expr: the records one of whose fields holds the value. */
        final Map<String, Node> like = new LinkedHashMap<>();
        /** set.FIELD=expr: fields written by create and update. */
        final Map<String, Node> set = new LinkedHashMap<>();
        /** other options: view, shape, when, miss, notice, also.RES, need, unique, merge, sort, page, err. */
        final Map<String, String> opt = new HashMap<>();
        final Map<String, Node> expr = new HashMap<>();
    }

    /**
     * A view: the record (or nothing, when "only"; or the record in view "base=NAME") less the
     * dropped fields, plus derived fields.
     */
    static final class View {
        boolean only;
        String base;
        final List<String> drop = new ArrayList<>();
        final Map<String, Node> fields = new LinkedHashMap<>();
    }

    final List<Route> routes = new ArrayList<>();
    final Map<String, View> views = new HashMap<>();
    final Map<String, Node> defs = new HashMap<>();

    static Script load(InputStream in) throws IOException {
        Script s = new Script();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        String l;
        while ((l = r.readLine()) != null) {
            if (l.trim().isEmpty() || l.trim().startsWith("#")) continue;
            // an indented line continues the one above
            if (Character.isWhitespace(l.charAt(0)) && !lines.isEmpty()) {
                lines.set(lines.size() - 1, lines.get(lines.size() - 1) + " " + l.trim());
            } else {
                lines.add(l.trim());
            }
        }
        for (String line : lines) {
            try {
                s.parseLine(line);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("routes: " + e.getMessage() + " in: " + line, e);
            }
        }
        // a path with fewer {variables} goes first: v1/stores/favors before v1/stores/{id}
        s.routes.sort(java.util.Comparator.comparingLong(rt -> java.util.Arrays.stream(rt.path).filter(p -> p.startsWith("{")).count()));
        return s;
    }

    private void parseLine(String line) {
        String[] t = line.split("\\s+");
        if (t[0].equals("def")) {
            defs.put(t[1], parse(line.substring(line.indexOf(t[1]) + t[1].length()).trim()));
        } else if (t[0].equals("view")) {
            View v = new View();
            for (int i = 2; i < t.length; i++) {
                if (t[i].equals("only")) v.only = true;
                else if (t[i].startsWith("base=")) v.base = t[i].substring(5);
                else if (t[i].startsWith("-")) v.drop.add(t[i].substring(1));
                else {
                    int eq = t[i].indexOf('=');
                    v.fields.put(t[i].substring(0, eq), parse(t[i].substring(eq + 1)));
                }
            }
            views.put(t[1], v);
        } else {
            Route r = new Route();
            r.line = line;
            r.method = t[0];
            String p = t[1].replaceAll("^/+|/+$", "");
            r.path = p.isEmpty() ? new String[0] : p.split("/");
            r.resource = t[2];
            r.op = t[3];
            r.envelope = t[4];
            for (int i = 5; i < t.length; i++) {
                int eq = t[i].indexOf('=');
                String k = eq < 0 ? t[i] : t[i].substring(0, eq), v = eq < 0 ? "" : t[i].substring(eq + 1);
                if (k.startsWith("where.")) r.where.put(k.substring(6), parse(v));
                else if (k.startsWith("like.")) r.like.put(k.substring(5), parse(v));
                else if (k.startsWith("set.")) r.set.put(k.substring(4), parse(v));
                else {
                    r.opt.put(k, v);
                    if (k.equals("shape") || k.equals("when") || k.equals("miss") || k.equals("notice") || k.startsWith("also.")) r.expr.put(k, parse(v));
                }
            }
            routes.add(r);
        }
    }

    /** Path variables of a match, or null. {name} takes one segment, {name*} the rest. */
    static Map<String, String> match(Route r, String[] seg) {
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < r.path.length; i++) {
            String p = r.path[i];
            if (p.startsWith("{") && p.endsWith("*}")) {
                if (i >= seg.length) return null;
                vars.put(p.substring(1, p.length() - 2), String.join("/", java.util.Arrays.copyOfRange(seg, i, seg.length)));
                return vars;
            }
            if (i >= seg.length) return null;
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), seg[i]);
            else if (!p.equals(seg[i])) return null;
        }
        return seg.length == r.path.length ? vars : null;
    }

    // ---- evaluation ----

    /** What an expression sees: the record (and the view being built), the request, variables. */
    static final class Ctx {
        final Script script;
        final Db db;
        final Map<String, JsonElement> params;
        final Map<String, JsonElement> vars = new HashMap<>();
        JsonObject rec, out;
        int depth;

        Ctx(Script script, Db db, Map<String, JsonElement> params) {
            this.script = script;
            this.db = db;
            this.params = params;
        }

        Ctx with(JsonObject r) {
            Ctx c = new Ctx(script, db, params);
            c.vars.putAll(vars);
            c.rec = r;
            c.depth = depth + 1;
            return c;
        }
    }

    JsonElement render(String viewName, JsonObject rec, Ctx c) {
        View v = viewName == null ? null : views.get(viewName);
        if (viewName != null && v == null) throw new IllegalArgumentException("no view " + viewName);
        if (rec == null) return JsonNull.INSTANCE;
        if (v == null || c.depth > 6) return rec.deepCopy();
        Ctx cc = c.with(rec);
        JsonObject out = v.base != null ? render(v.base, rec, c).getAsJsonObject() : v.only ? new JsonObject() : rec.deepCopy();
        for (String d : v.drop) out.remove(d);
        cc.out = out;
        for (Map.Entry<String, Node> f : v.fields.entrySet()) {
            JsonElement val = f.getValue().eval(cc);
            if (val == null || val.isJsonNull()) out.remove(f.getKey());
            else out.add(f.getKey(), val);
        }
        return out;
    }

    abstract static class Node {
        abstract JsonElement eval(Ctx c);

        String name() {
            return null;
        }
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static double dbl(JsonElement e) {
        String s = str(e);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static JsonPrimitive num(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
        return new JsonPrimitive(Math.round(d * 100) / 100.0);
    }

    static boolean truthy(JsonElement e) {
        String s = str(e);
        if (s == null || s.isEmpty() || s.equals("false")) return false;
        try {
            return Double.parseDouble(s) != 0;
        } catch (NumberFormatException x) {
            return true;
        }
    }

    /** A value as the app sent it: whole numbers and decimals become JSON numbers. */
    static JsonElement value(String s) {
        if (s == null) return JsonNull.INSTANCE;
        if (s.matches("-?(0|[1-9][0-9]{0,17})")) return new JsonPrimitive(Long.parseLong(s));
        if (s.matches("-?(0|[1-9][0-9]{0,14})\\.[0-9]{1,6}")) return new JsonPrimitive(Double.parseDouble(s));
        return new JsonPrimitive(s);
    }

    static boolean same(JsonElement field, JsonElement v) {
        if (v == null || v.isJsonNull()) return false;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) if (same(field, e)) return true;
            return false;
        }
        String a = str(field), b = str(v);
        if (a == null || b == null) return false;
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException x) {
            return false;
        }
    }

    // ---- parsing ----

    static Node parse(String src) {
        Parser p = new Parser(src);
        Node n = p.expr();
        if (p.i < src.length()) throw new IllegalArgumentException("unexpected '" + src.substring(p.i) + "'");
        return n;
    }

    private static final class Parser {
        final String s;
        int i;

        Parser(String s) {
            this.s = s;
        }

        boolean at(char ch) {
            return i < s.length() && s.charAt(i) == ch;
        }

        void expect(char ch) {
            if (!at(ch)) throw new IllegalArgumentException("expected '" + ch + "' at " + i + " of " + s);
            i++;
        }

        String ident() {
            int b = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (b == i) throw new IllegalArgumentException("expected a name at " + i + " of " + s);
            return s.substring(b, i);
        }

        Node expr() {
            Node n = primary();
            while (true) {
                if (at('.')) {
                    i++;
                    final Node target = n;
                    final String field = ident();
                    n = new Node() {
                        JsonElement eval(Ctx c) {
                            JsonElement t = target.eval(c);
                            return t != null && t.isJsonObject() && t.getAsJsonObject().has(field)
                                    ? t.getAsJsonObject().get(field) : JsonNull.INSTANCE;
                        }
                    };
                } else if (at(':')) {
                    i++;
                    final Node target = n;
                    final String view = ident();
                    n = new Node() {
                        JsonElement eval(Ctx c) {
                            JsonElement t = target.eval(c);
                            if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
                            if (t.isJsonArray()) {
                                JsonArray a = new JsonArray();
                                for (JsonElement e : t.getAsJsonArray()) a.add(c.script.render(view, e.getAsJsonObject(), c));
                                return a;
                            }
                            return c.script.render(view, t.getAsJsonObject(), c);
                        }
                    };
                } else {
                    return n;
                }
            }
        }

        Node primary() {
            if (at('\'')) {
                int e = s.indexOf('\'', i + 1);
                final JsonPrimitive v = new JsonPrimitive(s.substring(i + 1, e));
                i = e + 1;
                return lit(v);
            }
            if (at('-') || (i < s.length() && Character.isDigit(s.charAt(i)))) {
                int b = i++;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                return lit(value(s.substring(b, i)));
            }
            if (at('$')) {
                i++;
                final String v = ident();
                return new Node() {
                    JsonElement eval(Ctx c) {
                        if (c.vars.containsKey(v)) return c.vars.get(v);
                        JsonElement p = c.params.get(v);
                        return p == null ? JsonNull.INSTANCE : p;
                    }
                };
            }
            final String id = ident();
            if (id.equals("null")) return lit(JsonNull.INSTANCE);
            if (at('(')) {
                i++;
                final List<Node> args = new ArrayList<>();
                final List<String> keys = new ArrayList<>();
                while (!at(')')) {
                    int save = i;
                    String key = null;
                    if (i < s.length() && Character.isLetter(s.charAt(i))) {
                        String k = ident();
                        if (at('=')) {
                            i++;
                            key = k;
                        } else i = save;
                    }
                    keys.add(key);
                    args.add(expr());
                    if (at(',')) i++;
                    else if (!at(')')) throw new IllegalArgumentException("expected ',' or ')' at " + i + " of " + s);
                }
                i++;
                return new Call(id, args, keys);
            }
            if (at('@') || at('#')) {
                String key = "id";
                if (at('#')) {
                    i++;
                    key = ident();
                }
                expect('@');
                final Node v = primary();
                final String res = id, k = key;
                return new Node() {
                    JsonElement eval(Ctx c) {
                        JsonElement val = v.eval(c);
                        for (JsonObject r : c.db.all(res)) if (same(r.get(k), val)) return r;
                        return JsonNull.INSTANCE;
                    }
                };
            }
            return new Node() {
                JsonElement eval(Ctx c) {
                    if (c.rec != null && c.rec.has(id)) return c.rec.get(id);
                    if (c.out != null && c.out.has(id)) return c.out.get(id);
                    return JsonNull.INSTANCE;
                }

                String name() {
                    return id;
                }
            };
        }

        static Node lit(final JsonElement v) {
            return new Node() {
                JsonElement eval(Ctx c) {
                    return v;
                }
            };
        }
    }

    /** A function call; arguments written key=expr are conditions on records. */
    static final class Call extends Node {
        final String fn;
        final List<Node> args;
        final List<String> keys;

        Call(String fn, List<Node> args, List<String> keys) {
            this.fn = fn;
            this.args = args;
            this.keys = keys;
        }

        JsonElement arg(Ctx c, int n) {
            return n < args.size() ? args.get(n).eval(c) : JsonNull.INSTANCE;
        }

        /** The records of the first argument's resource that meet the key=expr arguments. */
        List<JsonObject> select(Ctx c) {
            List<JsonObject> out = new ArrayList<>();
            Map<String, JsonElement> cond = new LinkedHashMap<>();
            for (int n = 1; n < args.size(); n++) if (keys.get(n) != null) cond.put(keys.get(n), args.get(n).eval(c));
            for (JsonObject r : c.db.all(args.get(0).name())) {
                boolean ok = true;
                for (Map.Entry<String, JsonElement> e : cond.entrySet()) ok &= same(r.get(e.getKey()), e.getValue());
                if (ok) out.add(r);
            }
            return out;
        }

        JsonElement eval(Ctx c) {
            switch (fn) {
                case "obj": {
                    JsonObject o = new JsonObject();
                    for (int n = 0; n < args.size(); n++) {
                        JsonElement v = args.get(n).eval(c);
                        if (v != null && !v.isJsonNull()) o.add(keys.get(n), v);
                    }
                    return o;
                }
                case "arr": {
                    JsonArray a = new JsonArray();
                    for (int n = 0; n < args.size(); n++) {
                        JsonElement v = arg(c, n);
                        if (!v.isJsonNull()) a.add(v);
                    }
                    return a;
                }
                case "list": {
                    JsonArray a = new JsonArray();
                    for (JsonObject r : select(c)) a.add(r);
                    return a;
                }
                case "match": { // match(res, text, F, G, ...): the records of res one of whose fields holds the text
                    JsonArray a = new JsonArray();
                    String t = str(arg(c, 1));
                    for (JsonObject r : c.db.all(args.get(0).name())) {
                        boolean any = false;
                        for (int n = 2; n < args.size(); n++) {
                            String v = str(r.get(args.get(n).name()));
                            any |= t != null && v != null && v.contains(t);
                        }
                        if (any) a.add(r);
                    }
                    return a;
                }
                case "first": {
                    List<JsonObject> l = select(c);
                    return l.isEmpty() ? JsonNull.INSTANCE : l.get(0);
                }
                case "count":
                    return new JsonPrimitive(select(c).size());
                case "has":
                    return new JsonPrimitive(select(c).isEmpty() ? 0 : 1);
                case "sum": {
                    double t = 0;
                    String f = args.get(1).name();
                    for (JsonObject r : select(c)) t += dbl(r.get(f));
                    return num(t);
                }
                case "avg": {
                    double t = 0;
                    String f = args.get(1).name();
                    List<JsonObject> l = select(c);
                    for (JsonObject r : l) t += dbl(r.get(f));
                    return num(l.isEmpty() ? 0 : t / l.size());
                }
                case "in": // in(x, list): x is one of the comma list (or array)
                    return new JsonPrimitive(same(arg(c, 0), new Call("split", args.subList(1, 2), keys.subList(1, 2)).eval(c)));
                case "self":
                    return c.rec == null ? JsonNull.INSTANCE : c.rec;
                case "like": {
                    String a = str(arg(c, 0)), b = str(arg(c, 1));
                    return new JsonPrimitive(a != null && b != null && a.contains(b));
                }
                case "pluck": {
                    JsonArray a = new JsonArray();
                    String f = args.get(1).name();
                    JsonElement l = arg(c, 0);
                    if (l.isJsonArray()) for (JsonElement e : l.getAsJsonArray()) {
                        JsonElement v = e.getAsJsonObject().get(f);
                        if (v != null) a.add(v);
                    }
                    return a;
                }
                case "size": {
                    JsonElement v = arg(c, 0);
                    return new JsonPrimitive(v.isJsonArray() ? v.getAsJsonArray().size() : 0);
                }
                case "if":
                    return truthy(arg(c, 0)) ? arg(c, 1) : arg(c, 2);
                case "eq":
                    return new JsonPrimitive(same(arg(c, 0), arg(c, 1)) || (arg(c, 0).isJsonNull() && arg(c, 1).isJsonNull()));
                case "not":
                    return new JsonPrimitive(!truthy(arg(c, 0)));
                case "and": {
                    for (int n = 0; n < args.size(); n++) if (!truthy(arg(c, n))) return new JsonPrimitive(false);
                    return new JsonPrimitive(true);
                }
                case "or": {
                    // the first argument that holds a value (a non-empty, non-zero one), else the last
                    for (int n = 0; n < args.size(); n++) if (truthy(arg(c, n))) return arg(c, n);
                    return args.isEmpty() ? JsonNull.INSTANCE : arg(c, args.size() - 1);
                }
                case "add":
                    return num(dbl(arg(c, 0)) + dbl(arg(c, 1)));
                case "sub":
                    return num(dbl(arg(c, 0)) - dbl(arg(c, 1)));
                case "mul":
                    return num(dbl(arg(c, 0)) * dbl(arg(c, 1)));
                case "int": // whole (for the int fields of answers)
                    return arg(c, 0).isJsonNull() ? JsonNull.INSTANCE : num(Math.round(dbl(arg(c, 0))));
                case "max":
                    return num(Math.max(dbl(arg(c, 0)), dbl(arg(c, 1))));
                case "min":
                    return num(Math.min(dbl(arg(c, 0)), dbl(arg(c, 1))));
                case "cat": {
                    StringBuilder b = new StringBuilder();
                    for (int n = 0; n < args.size(); n++) {
                        String v = str(arg(c, n));
                        if (v != null) b.append(v);
                    }
                    return new JsonPrimitive(b.toString());
                }
                case "str": {
                    String v = str(arg(c, 0));
                    return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v);
                }
                case "json":
                    return new JsonPrimitive(arg(c, 0).toString());
                case "parse": { // the list or object a JSON text holds (a list the app sends as one field)
                    String v = str(arg(c, 0));
                    try {
                        return v == null ? JsonNull.INSTANCE : JsonParser.parseString(v);
                    } catch (RuntimeException e) {
                        return JsonNull.INSTANCE;
                    }
                }
                case "split": {
                    JsonArray a = new JsonArray();
                    String v = str(arg(c, 0));
                    if (v != null) for (String p : v.split(",")) if (!p.trim().isEmpty()) a.add(value(p.trim()));
                    return a;
                }
                case "head": {
                    JsonElement v = arg(c, 0);
                    if (!v.isJsonArray()) v = new Call("split", args, keys).eval(c);
                    return v.getAsJsonArray().size() == 0 ? JsonNull.INSTANCE : v.getAsJsonArray().get(0);
                }
                case "pics": {
                    // [{url, width, height}] for a comma list of picture URLs; sizes of the files held here
                    JsonArray a = new JsonArray();
                    String v = str(arg(c, 0));
                    if (v != null) for (String u : v.split(",")) {
                        if (u.trim().isEmpty()) continue;
                        int[] wh = c.db.size(u.trim());
                        JsonObject o = new JsonObject();
                        o.addProperty("url", u.trim());
                        o.addProperty("width", wh[0]);
                        o.addProperty("height", wh[1]);
                        a.add(o);
                    }
                    return a;
                }
                case "secs":
                    return arg(c, 0).isJsonNull() ? JsonNull.INSTANCE : num(Math.floor(dbl(arg(c, 0)) / 1000));
                case "date": {
                    JsonElement v = arg(c, 0);
                    return v.isJsonNull() ? JsonNull.INSTANCE
                            : new JsonPrimitive(new SimpleDateFormat(args.size() > 1 ? str(arg(c, 1)) : "yyyy-MM-dd HH:mm:ss").format(new Date((long) dbl(v))));
                }
                case "ms": {
                    // the milliseconds of a date text (yyyy-MM-dd, with HH:mm or HH:mm:ss); a number stays
                    String v = str(arg(c, 0));
                    if (v == null || v.isEmpty()) return JsonNull.INSTANCE;
                    if (!v.contains("-")) return arg(c, 0);
                    try {
                        return num(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss".substring(0, Math.min(19, v.length()))).parse(v).getTime());
                    } catch (java.text.ParseException e) {
                        return JsonNull.INSTANCE;
                    }
                }
                case "pick": {
                    // pick(x, k1, v1, k2, v2, ..., default)
                    JsonElement x = arg(c, 0);
                    int n = 1;
                    for (; n + 1 < args.size(); n += 2) if (same(x, arg(c, n))) return arg(c, n + 1);
                    return n < args.size() ? arg(c, n) : JsonNull.INSTANCE;
                }
                case "keep":
                case "omit": {
                    // keep(list, F=v, ...): the elements whose F equals v; omit: the others
                    JsonArray a = new JsonArray();
                    JsonElement l = arg(c, 0);
                    if (l.isJsonArray()) for (JsonElement e : l.getAsJsonArray()) {
                        boolean ok = true;
                        for (int n = 1; n < args.size(); n++) ok &= same(e.getAsJsonObject().get(keys.get(n)), arg(c, n));
                        if (ok == fn.equals("keep")) a.add(e);
                    }
                    return a;
                }
                case "newest": {
                    // newest(list, n): the last n elements, the last first
                    JsonArray a = new JsonArray();
                    JsonElement l = arg(c, 0);
                    if (l.isJsonArray()) for (int n = l.getAsJsonArray().size() - 1; n >= 0 && a.size() < dbl(arg(c, 1)); n--) a.add(l.getAsJsonArray().get(n));
                    return a;
                }
                case "group": {
                    // group(list, field[, name]): [{field: value, name (list): [records with that value]}]
                    JsonElement l = arg(c, 0);
                    String f = args.get(1).name(), name = args.size() > 2 ? args.get(2).name() : "list";
                    Map<String, JsonObject> groups = new LinkedHashMap<>();
                    if (l.isJsonArray()) for (JsonElement e : l.getAsJsonArray()) {
                        JsonElement k = e.getAsJsonObject().get(f);
                        String ks = String.valueOf(str(k));
                        if (!groups.containsKey(ks)) {
                            JsonObject g = new JsonObject();
                            g.add(f, k == null ? JsonNull.INSTANCE : k);
                            g.add(name, new JsonArray());
                            groups.put(ks, g);
                        }
                        groups.get(ks).getAsJsonArray(name).add(e);
                    }
                    JsonArray a = new JsonArray();
                    for (JsonObject g : groups.values()) a.add(g);
                    return a;
                }
                default: {
                    Node d = c.script.defs.get(fn);
                    if (d == null) throw new IllegalArgumentException("no function " + fn);
                    if (args.isEmpty()) return d.eval(c);
                    // NAME(a, b): the def reads its arguments as $1, $2
                    Ctx cc = c.with(c.rec);
                    cc.out = c.out;
                    cc.depth = c.depth;
                    for (int n = 0; n < args.size(); n++) cc.vars.put(String.valueOf(n + 1), arg(c, n));
                    return d.eval(cc);
                }
            }
        }
    }
}
