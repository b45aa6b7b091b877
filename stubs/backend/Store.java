// Stand-in for the app's server database: the tables BackendServer answers from, in memory, loaded from
// seed.txt ("@table col|col|..." then one row per line); requests add tokens, binds and uploads.
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    public final List<Map<String, String>> companies = new ArrayList<>();
    public final List<Map<String, String>> users = new ArrayList<>();
    public final List<Map<String, String>> loans = new ArrayList<>();
    public final List<Map<String, String>> payments = new ArrayList<>();
    public final List<Map<String, String>> paymentMethods = new ArrayList<>();
    public final List<Map<String, String>> banks = new ArrayList<>();
    public final List<Map<String, String>> promotions = new ArrayList<>();
    public final List<Map<String, String>> notifications = new ArrayList<>();
    public final List<Map<String, String>> tokens = new ArrayList<>();
    public final List<Map<String, String>> binds = new ArrayList<>();
    // One row per received file: its text fields, "field", "filename" and "data" (the bytes, byte[]).
    public final List<Map<String, Object>> uploads = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static Store load() throws IOException {
        InputStream in = Files.newInputStream(Paths.get("stubs/backend/seed.txt"));
        Store store = new Store();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<Map<String, String>> table = null;
            String[] columns = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("@")) {
                    String[] head = line.substring(1).split(" ", 2);
                    table = (List<Map<String, String>>) Store.class.getField(head[0]).get(store);
                    columns = head[1].split("\\|");
                    continue;
                }
                String[] values = line.split("\\|", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) row.put(columns[i], i < values.length ? values[i] : "");
                table.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IOException("unknown table in seed.txt", e);
        }
        return store;
    }

    static Map<String, String> find(List<Map<String, String>> table, String key, String value) {
        for (Map<String, String> row : table) if (value != null && value.equals(row.get(key))) return row;
        return null;
    }

    static List<Map<String, String>> where(List<Map<String, String>> table, String key, String value) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : table) if (value != null && value.equals(row.get(key))) rows.add(row);
        return rows;
    }

    // Adds a row from key, value, key, value...; its id (idKey) is one more than the highest in the table.
    static Map<String, String> add(List<Map<String, String>> table, String idKey, String... keyValues) {
        int max = 0;
        for (Map<String, String> row : table) max = Math.max(max, Integer.parseInt(row.get(idKey)));
        Map<String, String> row = new LinkedHashMap<>();
        row.put(idKey, String.valueOf(max + 1));
        for (int i = 0; i < keyValues.length; i += 2) row.put(keyValues[i], keyValues[i + 1]);
        row.put("registered", now());
        table.add(row);
        return row;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
