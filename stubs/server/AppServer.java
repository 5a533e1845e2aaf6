// Stands in for the app's back end, which can't be had: the /app/ API (OkHttp), the /cb-api/, /cb-static/ and
// /cb-file/ API (loopj), the news pages, Baidu's IP-location call and the SMS/voice gateway. JDK 17 only; run
// from the project root with `java stubs/server/AppServer.java`. Listens on 127.0.0.1 ports 80 and 8888 (same
// routes, any Host). State lives in memory, seeded from stubs/server/data/. Each code the SMS gateway "sends"
// is printed and appended to target/sms.txt as `phone type code`; each feedback is appended to target/feedback.txt
// as `user phone content`. The /cb-api user is the phone that logged in
// last through /app/login; with nobody logged in /cb-api answers status 1000 (except sms/* and forgetpassword).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;

public class AppServer {
    static final Path DATA = Path.of("stubs/server/data");
    static final Properties conf = new Properties();
    static final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();  // key -> kind, amount, used
    static final List<Map<String, Object>> banners = new ArrayList<>(), goods = new ArrayList<>();
    static final Map<String, Map<String, Object>> users = new HashMap<>();        // phone -> user
    static final Map<String, String> codes = new HashMap<>();                     // "mobile type" -> code
    static final Map<String, List<Map<String, Object>>> records = new HashMap<>(); // phone -> yk records
    static final List<byte[]> files = new ArrayList<>();
    static final Random rnd = new SecureRandom();
    static final String[] USER = {"phone", "tel", "userName", "email", "userImg", "alipayName", "alipayNo",
            "blindAlipay", "oilCard", "oilCardType", "oilCardPhone", "integral"};
    static final String[] ADDRESS = {"addressId", "receiverName", "receiverMobile", "receiverAddressCity",
            "receiverAddressRoad", "address", "isDefault"};
    static String current;
    static int nextId = 1;

    record Reply(int code, String type, byte[] body) {}

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        try (Reader r = Files.newBufferedReader(DATA.resolve("app.properties"))) { conf.load(r); }
        for (String[] f : rows("cards.txt")) cards.put(f[0], obj("kind", f[1], "amount", f[2], "used", false));
        for (String[] f : rows("banners.txt")) banners.add(obj("image", f[0], "link", f.length > 1 ? f[1] : ""));
        for (String[] f : rows("goods.txt"))
            goods.add(obj("goodId", Integer.parseInt(f[0]), "title", f[1], "type", Integer.parseInt(f[2]),
                    "exchangeIntegral", Integer.parseInt(f[3]), "icon", f[4]));
        var pool = Executors.newCachedThreadPool();
        for (int port : new int[]{80, 8888}) {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", AppServer::handle);
            s.setExecutor(pool);
            s.start();
        }
        System.out.println("AppServer: 127.0.0.1:80 and :8888, " + cards.size() + " card keys, " + goods.size() + " goods");
    }

    static List<String[]> rows(String name) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String l : Files.readAllLines(DATA.resolve(name)))
            if (!l.isBlank() && !l.startsWith("#")) out.add(l.trim().split("\\|", -1));
        return out;
    }

    static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath(), ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> f = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct, p, f);
            else form(new String(body, StandardCharsets.UTF_8), p);
            StringBuilder log = new StringBuilder(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " " + p);
            f.forEach((k, v) -> log.append(" ").append(k).append("=<").append(v.length).append(" bytes>"));
            System.out.println(log);
            synchronized (AppServer.class) { r = route(ex.getRequestMethod(), path, p, f); }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream o = ex.getResponseBody()) { o.write(r.body()); }
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Minimal multipart/form-data: parts with a filename go to files, the others to params. */
    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> f) {
        String b = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                f.put(name, bytes);
                p.put(name + ".filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static Reply route(String method, String path, Map<String, String> p, Map<String, byte[]> f) throws Exception {
        if (path.startsWith("/app/")) return json(app(path.substring(5), p));
        if (path.startsWith("/cb-api/api/")) return json(api(path.substring(12), p));
        if (path.equals("/cb-static/api/goodconfig/getgoodconfigs")) return json(status(0, "成功", obj("list", goods)));
        if (path.equals("/cb-static/api/sysconstant/getconstants")) return json(status(0, "成功", obj("kefuPhone",
                conf.getProperty("kefuPhone"), "kefuBegin", conf.getProperty("kefuBegin"), "kefuFinish", conf.getProperty("kefuFinish"))));
        if (path.equals("/cb-file/upload/2")) return json(upload(f.get("file"), p.get("file.filename")));
        if (method.equals("GET") && path.matches("/cb-file/files/\\d+\\.\\w+")) {
            int n = Integer.parseInt(path.replaceAll("\\D+(\\d+)\\..*", "$1"));
            if (n < files.size()) return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(n));
        }
        if (method.equals("GET") && path.startsWith("/cb-file/images/")) return new Reply(200, "image/png", png(path));
        if (method.equals("GET") && (path.startsWith("/cb-static/static/") || path.equals("/cb-static/aboutus")
                || path.matches("/news/[^/]+\\.html"))) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>" + path
                    + "</h1><p>AppServer page for " + path + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        // Baidu's IP-location reply also carries a point, and province, city, district and street
        // inside address_detail. This reply gives only the configured address and city code.
        if (path.equals("/location/ip")) return json(obj("status", 0, "address", conf.getProperty("locationAddress"),
                "content", obj("address", conf.getProperty("locationAddress"),
                        "address_detail", obj("city_code", Integer.parseInt(conf.getProperty("locationCityCode"))))));
        return new Reply(404, "text/plain", ("no route: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
    }

    // ---- /app/ : {code, msg, data}, code 0 = success
    static Map<String, Object> app(String name, Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        switch (name) {
            case "get_code":
                if (!isMobile(phone)) return code(1, "手机号格式不正确", null);
                sendCode(phone, "login");
                return code(0, "发送成功", null);
            case "login":
                if (!codeOk(phone, "login", p.get("code"))) return code(1, "验证码错误", null);
                codes.remove(phone + " login");
                users.computeIfAbsent(phone, AppServer::newUser);
                current = phone;
                return code(0, "登录成功", null);
            case "yk_recharge": {
                String num = p.getOrDefault("card_num", "").trim(), type = p.getOrDefault("type", "");
                Map<String, Object> c = cards.get(p.getOrDefault("card_key", "").trim());
                String err = phone.isEmpty() ? "请先登录" : num.isEmpty() ? "请输入卡号" : c == null ? "兑换码不存在"
                        : (Boolean) c.get("used") ? "该兑换码已使用" : !c.get("kind").equals(type) ? "兑换码类型不符" : null;
                if (err != null) return code(1, err, err);
                c.put("used", true);
                // The record list (RecordAdapter) reads type 1 oil card, 2 data, 3 phone credit; kinds are 2 credit, 3 data.
                int recType = type.equals("2") ? 3 : type.equals("3") ? 2 : 1;
                records.computeIfAbsent(phone, k -> new ArrayList<>()).add(obj("type", recType, "money", c.get("amount"),
                        "card_num", num, "time", System.currentTimeMillis() / 1000));
                String text = "兑换成功，" + c.get("amount") + (recType == 2 ? "M流量" : recType == 3 ? "元话费" : "元油卡金额") + "已充入" + num;
                return code(0, "兑换成功", text);
            }
            case "yk_money_log": {
                List<Map<String, Object>> l = new ArrayList<>(records.getOrDefault(phone, List.of()));
                if (l.isEmpty()) return code(1, "暂无充值记录", null);
                Collections.reverse(l);
                return code(0, "成功", l);
            }
            case "yk_index":
                return code(0, "成功", obj("banner", banners, "message", conf.getProperty("notice")));
            case "get_version":
                return code(0, "成功", obj("versionCode", Integer.parseInt(conf.getProperty("versionCode")),
                        "versionName", conf.getProperty("versionName"), "content", conf.getProperty("versionContent")));
            case "get_url":
                return code(0, "成功", obj("url", conf.getProperty("downloadUrl")));
        }
        return code(1, "未知接口 " + name, null);
    }

    // ---- /cb-api/api/ : {status, msg, data}; DataBoolean data false = success
    static Map<String, Object> api(String name, Map<String, String> p) {
        String m = p.getOrDefault("mobile", ""), type = p.getOrDefault("type", "");
        if (name.equals("sms/checkcode")) return bool(codeOk(m, type, p.get("code")), "验证码错误");
        if (name.equals("sms/sendcode") || name.equals("sms/sendvoice")) {
            if (!isMobile(m)) return bool(false, "手机号格式不正确");
            sendCode(m, type);
            return done("发送成功");
        }
        if (name.equals("user/forgetpassword")) {
            String phone = p.getOrDefault("phone", ""), pwd = des(p.get("password"), "CHANGEME");
            Map<String, Object> u = users.get(phone);
            if (u == null || pwd == null || !codeOk(phone, "1", p.get("code"))) return bool(false, u == null ? "用户不存在" : pwd == null ? "密码错误" : "验证码错误");
            u.put("password", pwd);
            codes.remove(phone + " 1");
            return done("修改成功");
        }
        Map<String, Object> u = current == null ? null : users.get(current);
        if (u == null) return status(1000, "请先登录", null);
        switch (name) {
            case "user/getuserinfo": {
                Map<String, Object> out = pick(u, USER);
                out.put("tel", current.substring(0, 3) + "****" + current.substring(current.length() - 4));
                return status(0, "成功", out);
            }
            case "user/logout":
                current = null;
                return done("退出成功");
            case "user/validateusername":
                return bool(!blank(p.get("userName")) && !nameTaken(u, p.get("userName")), "用户名已存在");
            case "user/modifyuserinfo": {
                if (p.containsKey("userName") && nameTaken(u, p.get("userName"))) return bool(false, "用户名已存在");
                boolean any = false;
                for (String k : new String[]{"userName", "email", "userImg"})
                    if (!blank(p.get(k))) { u.put(k, p.get(k).trim()); any = true; }
                return bool(any, "没有要修改的信息");
            }
            case "user/addalipay":
                if (blank(p.get("alipayNo")) || blank(p.get("alipayName"))) return bool(false, "请填写支付宝账号和姓名");
                u.putAll(obj("alipayNo", p.get("alipayNo").trim(), "alipayName", p.get("alipayName").trim(), "blindAlipay", true));
                return done("绑定成功");
            case "user/addoilcard":
            case "user/modifyoilcard": {
                boolean add = name.equals("user/addoilcard"), has = !blank((String) u.get("oilCard"));
                if (blank(p.get("oilCard")) || add == has) return bool(false, blank(p.get("oilCard")) ? "请填写加油卡号" : has ? "已绑定加油卡" : "尚未绑定加油卡");
                u.putAll(obj("oilCard", p.get("oilCard").trim(), "oilCardType", num(p.get("oilCardType"), 1),
                        "oilCardPhone", p.getOrDefault("oilCardPhone", "")));
                return done(add ? "绑定成功" : "更换成功");
            }
            case "feedback/addfeedback":
                if (blank(p.get("content"))) return bool(false, "请填写反馈内容");
                append("target/feedback.txt", current + " " + p.getOrDefault("phone", "") + " " + p.get("content").strip().replaceAll("\\s+", " "));
                return done("反馈成功");
            case "user/address/getaddresss":
                return status(0, "成功", page(list(u, "addresses"), p, ADDRESS));
            case "user/address/addaddress":
            case "user/address/modifyaddress": {
                Map<String, Object> a = name.endsWith("addaddress") ? obj("addressId", nextId++) : find(u, "addresses", "addressId", p.get("addressId"));
                if (a == null) return bool(false, "地址不存在");
                String n = p.get("receiverName"), mo = p.get("receiverMobile"), c = p.get("receiverAddressCity"), r = p.get("receiverAddressRoad");
                if (blank(n) || blank(mo) || blank(c) || blank(r)) return bool(false, "请填写完整的地址信息");
                int def = num(p.get("isDefault"), 0);
                if (def == 1) for (Map<String, Object> o : list(u, "addresses")) o.put("isDefault", 0);
                a.putAll(obj("receiverName", n, "receiverMobile", mo, "receiverAddressCity", c, "receiverAddressRoad", r,
                        "address", c + r, "isDefault", def));
                if (name.endsWith("addaddress")) list(u, "addresses").add(a);
                return done("保存成功");
            }
            case "user/address/deleteaddress":
                return bool(list(u, "addresses").remove(find(u, "addresses", "addressId", p.get("addressId"))), "地址不存在");
            case "user/modifypassword": {
                String old = des(p.get("oldPassword"), "PLACEHOLDER_DES_KEY"), pwd = des(p.get("newPassword"), "PLACEHOLDER_DES_KEY");
                if (pwd == null || old == null || !old.equals(u.get("password"))) return bool(false, "原密码错误");
                u.put("password", pwd);
                return done("修改成功");
            }
            case "user/modifyphone": {
                String np = p.getOrDefault("newPhone", "");
                if (!isMobile(np) || users.containsKey(np)) return bool(false, "该手机号不可用");
                if (!codeOk(current, "3", p.get("oldCode")) || !codeOk(np, "4", p.get("newCode"))) return bool(false, "验证码错误");
                codes.remove(current + " 3");
                codes.remove(np + " 4");
                users.remove(current);
                u.put("phone", np);
                users.put(np, u);
                current = np;
                return done("修改成功");
            }
            case "account/validate4paypwd":
                if (blank(p.get("realname")) || blank(p.get("cardId")) || !codeOk(current, "4", p.get("code"))) return bool(false, "身份验证失败");
                u.putAll(obj("realname", p.get("realname"), "cardId", p.get("cardId")));
                return done("验证成功");
            case "account/modifypaypwd": {
                String pwd = des(p.get("payPwd"), "PLACEHOLDER_DES_KEY");
                if (pwd == null || !codeOk(current, "4", p.get("code"))) return bool(false, "修改失败");
                u.put("payPwd", pwd);
                codes.remove(current + " 4");
                return done("修改成功");
            }
            case "integral/getlogs": {
                String ct = p.get("changeType");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> o : list(u, "logs")) if (blank(ct) || o.get("changeType").toString().equals(ct.trim())) l.add(o);
                return status(0, "成功", page(l, p, "changeIntegral", "isAppend", "changeDesc", "createTime", "changeType"));
            }
            case "integralexchange/exchange": {
                Map<String, Object> g = null;
                for (Map<String, Object> o : goods) if (o.get("goodId").toString().equals(p.get("goodId"))) g = o;
                if (g == null) return status(1, "商品不存在", null);
                int price = (Integer) g.get("exchangeIntegral");
                if ((Integer) u.get("integral") < price) return status(1, "积分不足", null);
                log(u, price, 0, "兑换" + g.get("title"), 3);
                Map<String, Object> e = obj("exchangeId", nextId++, "goodId", g.get("goodId"), "type", g.get("type"),
                        "icon", g.get("icon"), "dealStatus", 0, "title", g.get("title"), "createTime", now(),
                        "exchangeIntegral", String.valueOf(price), "expressCompany", "", "expressNo", "", "phone", current);
                for (String k : new String[]{"receiverName", "receiverMobile", "receiverAddress"}) e.put(k, p.getOrDefault(k, ""));
                list(u, "exchanges").add(e);
                return status(0, "兑换成功", e.get("exchangeId"));
            }
            case "integralexchange/getintegralexchanges":
                return status(0, "成功", page(list(u, "exchanges"), p, "exchangeId", "type", "icon", "dealStatus", "title", "createTime", "exchangeIntegral"));
            case "integralexchange/getdetail": {
                Map<String, Object> e = find(u, "exchanges", "exchangeId", p.get("exchangeId"));
                if (e == null) return status(1, "兑换记录不存在", null);
                return status(0, "成功", pick(e, "title", "exchangeIntegral", "createTime", "icon", "type", "receiverName",
                        "receiverMobile", "receiverAddress", "expressCompany", "expressNo", "phone"));
            }
        }
        return status(404, "未知接口 " + name, null);
    }

    static Map<String, Object> upload(byte[] data, String filename) {
        if (data == null || data.length == 0) return status(1, "请选择要上传的文件", null);
        String ext = filename != null && filename.matches(".*\\.\\w+") ? filename.replaceAll(".*\\.", "").toLowerCase() : "jpg";
        files.add(data);
        return status(0, "上传成功", conf.getProperty("fileBaseUrl") + (files.size() - 1) + "." + ext);
    }

    static Map<String, Object> newUser(String phone) {
        Map<String, Object> u = obj("phone", phone, "userName", "用户" + phone.substring(phone.length() - 4), "email", "",
                "userImg", "", "alipayName", "", "alipayNo", "", "blindAlipay", false, "oilCard", "", "oilCardType", 1,
                "oilCardPhone", "", "integral", 0, "logs", new ArrayList<>(), "addresses", new ArrayList<>(),
                "exchanges", new ArrayList<>());
        log(u, Integer.parseInt(conf.getProperty("newUserIntegral")), 1, "新用户赠送", 1);
        return u;
    }

    static void log(Map<String, Object> u, int amount, int isAppend, String desc, int changeType) {
        u.put("integral", (Integer) u.get("integral") + (isAppend == 1 ? amount : -amount));
        list(u, "logs").add(obj("changeIntegral", amount, "isAppend", isAppend, "changeDesc", desc, "createTime", now(), "changeType", changeType));
    }

    static void sendCode(String phone, String type) {
        String code = String.format("%06d", rnd.nextInt(1000000)), line = phone + " " + type + " " + code;
        codes.put(phone + " " + type, code);
        System.out.println("SMS " + line);
        append("target/sms.txt", line);
    }

    static void append(String file, String line) {
        try {
            Files.createDirectories(Path.of("target"));
            Files.writeString(Path.of(file), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static boolean codeOk(String phone, String type, String code) {
        return code != null && code.trim().equals(codes.get(phone + " " + type));
    }

    /** DES/ECB/PKCS5Padding of Base64 text with the key's first 8 UTF-8 bytes (the app's DesUtils); null when it fails. */
    static String des(String data, String key) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(c.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 80, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 160, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers
    static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p, String... keys) {
        int size = Math.max(1, num(p.get("pageSize"), 10)), from = (Math.max(1, num(p.get("page"), 1)) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1 - from; i >= 0 && out.size() < size; i--) out.add(pick(all.get(i), keys));
        return obj("list", out);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> u, String key) { return (List<Map<String, Object>>) u.get(key); }

    static Map<String, Object> find(Map<String, Object> u, String listKey, String idKey, String id) {
        for (Map<String, Object> o : list(u, listKey)) if (o.get(idKey).toString().equals(id == null ? "" : id.trim())) return o;
        return null;
    }

    static boolean nameTaken(Map<String, Object> u, String name) {
        for (Map<String, Object> o : users.values()) if (o != u && o.get("userName").equals(name.trim())) return true;
        return false;
    }

    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.get(k));
        return out;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> code(int code, String msg, Object data) { return obj("code", code, "msg", msg, "data", data); }

    static Map<String, Object> status(int status, String msg, Object data) { return obj("status", status, "msg", msg, "data", data); }

    /** DataBoolean replies: data false means success, true failure. */
    static Map<String, Object> bool(boolean ok, String failMsg) { return ok ? done("成功") : status(0, failMsg, true); }

    static Map<String, Object> done(String msg) { return status(0, msg, false); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static boolean isMobile(String s) { return s != null && s.matches("1\\d{10}"); }

    static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static Reply json(Object o) { return new Reply(200, "application/json; charset=utf-8", write(o).getBytes(StandardCharsets.UTF_8)); }

    static String write(Object o) {
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(write(k.toString()) + ":" + write(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object v : c) j.add(write(v));
            return j.toString();
        }
        if (!(o instanceof String s)) return String.valueOf(o);
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }
}
