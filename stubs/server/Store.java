// Stand-in for the app's backend server: the in-memory store (tables of JSON records, tokens, uploaded
// files), filled from the seed file server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, Long> tokens = new HashMap<>();
    /** file name -> {bytes, content type} */
    final Map<String, byte[][]> files = new HashMap<>();
    /** Seed settings that are not tables (WeChat app id, weather, ...). */
    final JsonObject config;
    private long nextId = 1;

    /** base: the server's URL, which the seed's pictures ("/file/uploads/…") are served under. */
    Store(JsonObject seed, String base) {
        JsonObject cfg = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    if (o.has("id")) nextId = Math.max(nextId, o.get("id").getAsLong() + 1);
                    rows.add(o);
                }
            } else if (e.getValue().isJsonObject()) {
                cfg = e.getValue().getAsJsonObject();
            }
        }
        config = cfg;
        nextId = Math.max(nextId, 1000);
        long t = now();
        for (List<JsonObject> rows : tables.values()) {
            for (JsonObject o : rows) {
                if (!o.has("id")) o.addProperty("id", nextId++);
                if (!o.has("gmtCreate")) o.addProperty("gmtCreate", t);
                if (!o.has("gmtModified")) o.addProperty("gmtModified", t);
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                    if (v.startsWith("/file/uploads/")) f.setValue(new JsonPrimitive(base + v.substring(1)));
                }
            }
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores rec in the table with a new id and times; creator fields come from user. */
    JsonObject insert(String table, JsonObject rec, JsonObject user) {
        rec.addProperty("id", nextId++);
        long t = now();
        rec.addProperty("gmtCreate", t);
        rec.addProperty("gmtModified", t);
        if (user != null) {
            rec.add("createUserId", user.get("id"));
            if (!rec.has("userId")) rec.add("userId", user.get("id"));
            if (!rec.has("createUserName")) rec.add("createUserName", user.get("name"));
            if (!rec.has("createUserImgUrl")) rec.add("createUserImgUrl", user.get("avatar"));
            if (!rec.has("userName")) rec.add("userName", user.get("name"));
            if (!rec.has("userPic")) rec.add("userPic", user.get("avatar"));
            if (!rec.has("communityId") && user.has("communityId")) rec.add("communityId", user.get("communityId"));
        }
        table(table).add(rec);
        return rec;
    }

    JsonObject find(String table, Object id) {
        if (id == null) return null;
        for (JsonObject o : table(table)) if (same(o.get("id"), id)) return o;
        return null;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    /** Equality as the app sends values: 5, 5.0 and "5" are the same; true and "true" too. */
    static boolean same(JsonElement a, Object b) {
        if (a == null || a.isJsonNull() || b == null) return a == null || a.isJsonNull() ? b == null : false;
        String x = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String y = b instanceof JsonElement ? (((JsonElement) b).isJsonPrimitive() ? ((JsonElement) b).getAsString() : b.toString()) : b.toString();
        return norm(x).equals(norm(y));
    }

    private static String norm(String s) {
        return s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Newest first, or by "sort" where the records carry one. */
    static void order(List<JsonObject> rows) {
        boolean sorted = !rows.isEmpty() && rows.stream().allMatch(o -> o.has("sort"));
        rows.sort(sorted ? Comparator.comparingDouble((JsonObject o) -> num(o, "sort"))
                : Comparator.comparingDouble((JsonObject o) -> -num(o, "id")));
    }

    static JsonObject page(List<? extends JsonElement> rows, String pageNo, String pageSize) {
        int no = pageNo == null ? 1 : Math.max(1, (int) Double.parseDouble(pageNo));
        int size = pageSize == null ? 10 : Math.max(1, (int) Double.parseDouble(pageSize));
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) items.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.add("entities", items);
        p.addProperty("entityCount", rows.size());
        p.addProperty("pageNo", no);
        p.addProperty("pageSize", size);
        return p;
    }
}
