/*
 * Part of the web API stand-in: the one in-memory store. Tables are lists of JSON objects shaped
 * like the app's models; at start every seed/*.json file (table name -> array of rows; other
 * entries such as "_about" are skipped) is appended.
 * Handlers run one at a time under this object's lock (see ApiServer.serve).
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Store {
    /** The app's date text: dd/MM/yyyy, days and months with or without a leading zero. */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d/M/uuuu");

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private Path seedDir;

    /** Back to the seed: every table and id as at start (issued tokens stay valid). */
    public synchronized void reset() {
        tables.clear();
        ids.clear();
        loadSeed(seedDir);
    }

    synchronized void loadSeed(Path dir) {
        seedDir = dir;
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                JsonObject seed = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                    if (!t.getValue().isJsonArray()) continue; // e.g. the "_about" note
                    for (JsonElement row : t.getValue().getAsJsonArray()) table(t.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live rows of a table, created empty on first use. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A fresh id for a new row of the table: 1001, 1002, ... (seed rows keep ids below 1000). */
    public synchronized int nextId(String table) {
        return ids.merge(table, 1001, (a, b) -> a + 1);
    }

    /** Rows whose field, as text, equals value. */
    public synchronized List<JsonObject> where(String table, String key, Object value) {
        return table(table).stream().filter(r -> str(r, key).equals(String.valueOf(value))).collect(Collectors.toList());
    }

    /** The first row whose field, as text, equals value, or null. */
    public synchronized JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The centre whose figures the stand-in keeps: the first row of table "centre" (another row only logs in). */
    public synchronized JsonObject centre() {
        return table("centre").get(0);
    }

    synchronized String issueToken() {
        String t = UUID.randomUUID().toString();
        tokens.add(t);
        return t;
    }

    public synchronized boolean validToken(String t) {
        return t != null && tokens.contains(t);
    }

    /** A field as text, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as an int, 0 when absent or not a number. */
    public static int num(JsonObject o, String key) {
        return num(str(o, key));
    }

    public static int num(String s) {
        return (int) amt(s);
    }

    /** A field as an amount, 0 when absent or not a number. */
    public static double amt(JsonObject o, String key) {
        return amt(str(o, key));
    }

    private static double amt(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A date in the app's text form, or null when blank or unreadable. */
    public static LocalDate date(String s) {
        try {
            return s == null || s.isBlank() ? null : LocalDate.parse(s.trim(), DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the date text lies in [from, to]; a blank bound is open, a blank date is outside. */
    public static boolean between(String date, String from, String to) {
        LocalDate d = date(date), f = date(from), t = date(to);
        return d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    /** Today in the app's text form (dd/MM/yyyy). */
    public static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }
}
