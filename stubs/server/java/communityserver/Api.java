/*
 * Stand-in for the community server (part of it): the request and reply types the route groups
 * share. Req = one decoded call (query parameters, body, uploaded parts, Host); Reply = the
 * {code, message, data} envelope; Fail = an error answer with a Chinese message.
 */
package communityserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Api {

    private Api() {
    }

    /** One server method: reads the request, changes or reads the state, answers. */
    interface Route {
        Reply handle(State s, Req q);
    }

    /** An answer with code "500", message shown by the app. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    static final class Reply {
        final String code;
        final String message;
        final Object data;

        Reply(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** An uploaded multipart part. */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final class Req {
        final Map<String, String> params;
        final byte[] body;
        final List<Upload> files;
        final String host;

        Req(Map<String, String> params, byte[] body, List<Upload> files, String host) {
            this.params = params;
            this.body = body;
            this.files = files;
            this.host = host;
        }

        /** The parameter trimmed, "" when absent. */
        String text(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return !text(key).isEmpty();
        }

        int integer(String key) {
            return Integer.parseInt(text(key));
        }

        int integer(String key, int absent) {
            return has(key) ? integer(key) : absent;
        }

        double number(String key, double absent) {
            return has(key) ? Double.parseDouble(text(key)) : absent;
        }

        /** The JSON array sent as the request body. */
        JsonArray array() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
        }

        /** Absolute URL of a stored picture: names are served at /files/, full URLs kept. */
        String url(String picture) {
            if (picture == null || picture.isEmpty()) return "";
            if (picture.startsWith("http://") || picture.startsWith("https://")) return picture;
            return "http://" + host + "/files/" + picture;
        }

        List<String> urls(List<String> pictures) {
            List<String> out = new ArrayList<>();
            for (String p : pictures) out.add(url(p));
            return out;
        }
    }

    static Reply ok(Object data) {
        return new Reply("200", "成功", data);
    }

    static Reply ok(String message, Object data) {
        return new Reply("200", message, data);
    }

    /** The page asked for by "page" (from 1) and "size"; null when it is past the end. */
    static <T> List<T> slice(List<T> all, Req q) {
        int page = q.integer("page", 1);
        int size = q.integer("size", 10);
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return null;
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** A paged list answer: "911" for an empty list or a page past the end. */
    static Reply page(List<?> all, Req q) {
        List<?> rows = slice(all, q);
        return rows == null ? noData() : ok(rows);
    }

    static Reply noData() {
        return new Reply("911", "暂无数据", new ArrayList<>());
    }

    /** "911" for a call whose data is an object (no data then, so the bean still parses). */
    static Reply noObject() {
        return new Reply("911", "暂无数据", null);
    }

    /** A JSON object from key, value pairs (null values are left out of the reply). */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** "a,b" into its non-empty trimmed pieces. */
    static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String p : joined.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Payment parameters for the app's payment stand-in (Alipay order string, WeChat fields).
     * Nothing is marked paid: the payment itself never completes against this server.
     */
    static Map<String, Object> payParams(String subject, String tradeNo, double amount) {
        String total = String.format("%.2f", amount);
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + timestamp + nonce.substring(0, 8);
        String sign = md5("partnerid=1900000109&prepayid=" + prepayId + "&noncestr=" + nonce
                + "&timestamp=" + timestamp + "&total=" + total);
        String alipay = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + total
                + "\",\"subject\":\"" + subject + "\"}&sign=" + sign;
        return obj("alipay_str", alipay, "partnerid", "1900000109", "prepay_id", prepayId,
                "timestamp", timestamp, "nonce_str", nonce, "package", "Sign=WXPay", "sign", sign);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
