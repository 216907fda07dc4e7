// Stand-in for the shop's own server (see ShopServer): its catalogue, read from the data file
// shop-catalogue.json (categories, brands, vendors, products with SKUs, home blocks, topics, ...).
package com.melnotro.shop.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    final JsonObject json;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Sku> skus = new LinkedHashMap<>();

    static final class Product {
        String id, name, brand, cat1, cat2, shop, unit, keywords, barCode, sales, isNew, isHot;
        final List<Sku> skus = new ArrayList<>();
    }

    static final class Sku {
        Product spu;
        String id, name, spec, min, max;
        double price, line;
        int stock;
    }

    private Catalogue(JsonObject json) {
        this.json = json;
        for (JsonElement e : json.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.id = s(o, "id");
            p.name = s(o, "name");
            p.brand = s(o, "brand");
            p.cat1 = s(o, "cat1");
            p.cat2 = s(o, "cat2");
            p.shop = s(o, "shop");
            p.unit = s(o, "unit");
            p.keywords = s(o, "keywords");
            p.barCode = s(o, "bar_code");
            p.sales = s(o, "sales");
            p.isNew = s(o, "is_new");
            p.isHot = s(o, "is_hot");
            for (JsonElement se : o.getAsJsonArray("skus")) {
                JsonObject so = se.getAsJsonObject();
                Sku k = new Sku();
                k.spu = p;
                k.id = s(so, "id");
                k.name = s(so, "name");
                k.spec = s(so, "spec");
                k.price = Double.parseDouble(s(so, "price"));
                k.line = Double.parseDouble(s(so, "line"));
                k.stock = Integer.parseInt(s(so, "stock"));
                k.min = s(so, "min");
                k.max = s(so, "max");
                p.skus.add(k);
                skus.put(k.id, k);
            }
            products.put(p.id, p);
        }
    }

    static Catalogue load() {
        InputStream in = Catalogue.class.getResourceAsStream("/shop-catalogue.json");
        if (in == null) throw new IllegalStateException("shop-catalogue.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonArray arr(String key) {
        return json.getAsJsonArray(key);
    }

    JsonObject obj(String key) {
        return json.getAsJsonObject(key);
    }

    /** The entry of the named array whose idKey equals id, or null. */
    JsonObject find(String array, String idKey, String id) {
        for (JsonElement e : arr(array)) {
            if (s(e.getAsJsonObject(), idKey).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject brand(String id) {
        return find("brands", "brand_id", id);
    }

    JsonObject shop(String id) {
        return find("shops", "shop_id", id);
    }

    String platform(Product p) {
        JsonObject shop = shop(p.shop);
        return shop == null ? "1" : s(shop, "platform_type");
    }

    /** Products that match every non-empty filter; the keyword is looked up in name, keywords and bar code. */
    List<Product> filter(String keyword, String cat1, String cat2, String brand, String shop) {
        List<Product> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (Product p : products.values()) {
            if (!k.isEmpty() && !(p.name + " " + p.keywords + " " + p.barCode).toLowerCase(Locale.ROOT).contains(k)
                    && !matchesAllWords(p, k)) continue;
            if (!empty(cat1) && !cat1.equals(p.cat1)) continue;
            if (!empty(cat2) && !cat2.equals(p.cat2)) continue;
            if (!empty(brand) && !brand.equals(p.brand)) continue;
            if (!empty(shop) && !shop.equals(p.shop)) continue;
            out.add(p);
        }
        return out;
    }

    private static boolean matchesAllWords(Product p, String k) {
        String hay = (p.name + " " + p.keywords).toLowerCase(Locale.ROOT);
        for (String w : k.split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    List<Product> byIds(JsonArray ids) {
        List<Product> out = new ArrayList<>();
        for (JsonElement e : ids) {
            Product p = products.get(e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString());
            if (p != null) out.add(p);
        }
        return out;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty() || "0".equals(s);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
