// Stand-in for the app's backend (the host in RequestServer): a small HTTP server on 127.0.0.1 that keeps
// its state in memory, seeded from stubs/server/data.json, and answers every path the app posts to.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final double NEAR_KM = 10;// 听单范围
    private static final long SMS_VALID_MS = 5 * 60 * 1000;
    private static final String[] LEIXING = {"", "奖励", "充值", "提现", "订单"};

    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, byte[]> files = new HashMap<>();// 路径 -> 图片字节
    private final Random random = new SecureRandom();
    private final String base;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String path = System.getProperty("server.data", "stubs/server/data.json");
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        state.add("sms", new JsonObject());
        state.add("seq", new JsonObject());
        seedHost(state);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The live state (drivers, orders, cards, records, sms, ...); lock on it while reading.
     */
    public JsonObject state() {
        return state;
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on port " + server.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path));
                return;
            }
            Map<String, String> form = new HashMap<>();
            Map<String, Upload> uploads = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), form, uploads);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            }
            JsonObject answer;
            synchronized (state) {
                answer = route(path, form, uploads);
            }
            if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("接口不存在")).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = fail("服务器错误");
            err.addProperty("code", 500);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, Map<String, String> f, Map<String, Upload> uploads) {
        switch (path) {
            case "mobile/login/send_sms_yzm2": return sendSms(f);
            case "mobile/login/reg": return register(f);
            case "mobile/login/login": return login(f);
            case "mobile/login/find_password": return findPassword(f);
            case "mobile/login/edit_password": return editPassword(f);
            case "mobile/personal/driver_index": return driverIndex(f);
            case "mobile/personal/driver_edit": return driverEdit(f);
            case "mobile/personal/cancel": return cancel(f);
            case "mobile/personal/ewm": return ewm(f);
            case "mobile/personal/wallet": return wallet(f);
            case "mobile/personal/cz_add": return recharge(f);
            case "mobile/personal/tixian_add": return withdraw(f);
            case "mobile/personal/share_list": return shareList(f);
            case "mobile/index/renzheng": return renzheng(f);
            case "mobile/index/renzheng_save": return renzhengSave(f);
            case "mobile/index/pic": return pic(uploads.get("pic"));
            case "mobile/index/dmessage": return messages(f);
            case "mobile/index/dmshow": return message(f);
            case "mobile/order/index": return orderIndex(f);
            case "mobile/order/ting_index": return listen(f);
            case "mobile/order/yidu": return heard(f);
            case "mobile/order/qiang_save": return grab(f);
            case "mobile/order/qiang_show": return orderShow(f);
            case "mobile/order/shangche_queren": return boarded(f);
            case "mobile/order/queren": return arrived(f);
            case "mobile/order/order_list": return orderList(f);
            case "mobile/card/card_list": return cardList(f);
            case "mobile/card/add": return cardSave(f, null);
            case "mobile/card/edit_save": return cardSave(f, f.get("id"));
            case "mobile/card/card_delete": return cardDelete(f);
            case "mobile/card/danye": return danye(f);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- 登录注册

    private JsonObject sendSms(Map<String, String> f) {
        String mobile = str(f, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("code", code);
        sms.addProperty("expires", System.currentTimeMillis() + SMS_VALID_MS);
        state.getAsJsonObject("sms").add(mobile, sms);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        return ok("验证码已发送");
    }

    /** 验证码正确且未过期时用掉它 */
    private boolean useCode(String mobile, String code) {
        JsonObject sms = state.getAsJsonObject("sms").getAsJsonObject(mobile);
        if (sms == null || !sms.get("code").getAsString().equals(code)
                || sms.get("expires").getAsLong() < System.currentTimeMillis()) {
            return false;
        }
        state.getAsJsonObject("sms").remove(mobile);
        return true;
    }

    private JsonObject register(Map<String, String> f) {
        String mobile = str(f, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (find("drivers", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (str(f, "password").isEmpty()) {
            return fail("请输入密码");
        }
        if (!str(f, "password").equals(str(f, "password2"))) {
            return fail("两次输入密码不一致");
        }
        if (!useCode(mobile, str(f, "yzm"))) {
            return fail("验证码错误或已过期");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId("drivers"));
        d.addProperty("mobile", mobile);
        d.addProperty("password", str(f, "password"));
        d.addProperty("nickname", "司机" + mobile.substring(7));
        d.addProperty("dheadimg", "");
        d.addProperty("car_number", "");
        d.addProperty("is_renzheng", "0");
        d.addProperty("balance", "0.00");
        d.add("renzheng", JsonNull.INSTANCE);
        d.add("heard", new JsonArray());
        state.getAsJsonArray("drivers").add(d);
        return ok("注册成功");
    }

    private JsonObject login(Map<String, String> f) {
        JsonObject d = find("drivers", "mobile", str(f, "mobile"));
        if (d == null || !str(d, "password").equals(str(f, "password"))) {
            return fail("手机号或密码错误");
        }
        JsonObject r = ok("登录成功");
        r.addProperty("uid", str(d, "id"));
        return r;
    }

    private JsonObject findPassword(Map<String, String> f) {
        JsonObject d = find("drivers", "mobile", str(f, "mobile"));
        if (d == null) {
            return fail("该手机号未注册");
        }
        if (str(f, "password").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!useCode(str(f, "mobile"), str(f, "yzm"))) {
            return fail("验证码错误或已过期");
        }
        d.addProperty("password", str(f, "password"));
        return ok("密码重置成功");
    }

    private JsonObject editPassword(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        if (str(f, "password").isEmpty()) {
            return fail("请输入新密码");
        }
        if (!str(f, "password").equals(str(f, "password2"))) {
            return fail("两次输入密码不一致");
        }
        d.addProperty("password", str(f, "password"));
        return ok("密码修改成功");
    }

    // ---------------------------------------------------------------- 个人中心

    private JsonObject driverIndex(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        JsonObject member = new JsonObject();
        for (String k : new String[]{"nickname", "mobile", "dheadimg", "car_number", "is_renzheng"}) {
            member.addProperty(k, str(d, k));
        }
        int done = 0;
        for (JsonObject o : list("orders")) {
            if (owns(d, o) && num(o, "checkinfo") == 2) {
                done++;
            }
        }
        JsonObject r = ok("获取成功");
        r.add("member", member);
        r.addProperty("ordernum", done);
        return r;
    }

    private JsonObject driverEdit(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        String mobile = str(f, "mobile");
        if (str(f, "name").isEmpty()) {
            return fail("请输入昵称");
        }
        if (!mobile.equals(str(d, "mobile"))) {
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (find("drivers", "mobile", mobile) != null) {
                return fail("该手机号已注册");
            }
            if (!useCode(mobile, str(f, "yzm"))) {
                return fail("验证码错误或已过期");
            }
        }
        d.addProperty("nickname", str(f, "name"));
        d.addProperty("mobile", mobile);
        d.addProperty("dheadimg", str(f, "dheadimg"));
        return ok("修改成功");
    }

    private JsonObject cancel(Map<String, String> f) {
        JsonObject d = driver(f);
        JsonObject r = new JsonObject();
        if (d == null) {
            r.addProperty("code", 400);
            r.addProperty("msg", "用户不存在");
            return r;
        }
        state.getAsJsonArray("drivers").remove(d);
        r.addProperty("code", 200);
        r.addProperty("msg", "注销成功");
        return r;
    }

    private JsonObject ewm(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        String name = "ewm/" + str(d, "id") + ".png";
        files.put(name, Images.qr(base + "share?pid=" + str(d, "id"), 400));
        JsonObject r = ok("获取成功");
        r.addProperty("ewm1", base + name);
        return r;
    }

    private JsonObject shareList(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : list("shares")) {
            if (owns(d, s)) {
                rows.add(s);
            }
        }
        rows.sort(Comparator.comparing((JsonObject s) -> str(s, "reg_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject s : page(rows, f)) {
            out.add(pick(s, "headimg", "nickname", "reg_time"));
        }
        JsonObject r = ok("获取成功");
        r.addProperty("total_count", pages(rows.size()));
        r.add("share_list", out);
        return r;
    }

    // ---------------------------------------------------------------- 认证、上传

    private JsonObject renzheng(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        JsonElement list = JsonNull.INSTANCE;
        if (d.get("renzheng").isJsonObject()) {
            JsonObject form = d.getAsJsonObject("renzheng").deepCopy();
            form.addProperty("is_renzheng", str(d, "is_renzheng"));
            list = form;
        }
        JsonObject r = ok("获取成功");
        r.add("list", list);
        r.add("daili", state.getAsJsonArray("agents").deepCopy());
        return r;
    }

    private JsonObject renzhengSave(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        if ("1".equals(str(d, "is_renzheng"))) {
            return fail("认证资料审核中，请勿重复提交");
        }
        if (find("agents", "id", str(f, "daili_id")) == null) {
            return fail("请选择代理商");
        }
        JsonObject form = pick(toJson(f), "name", "car_number", "car_info", "city", "zheng_pic", "fan_pic",
                "drive_pic", "xing_zheng", "gang_pic", "yun_ypic");
        form.addProperty("daili_id", Long.parseLong(str(f, "daili_id")));
        d.add("renzheng", form);
        d.addProperty("is_renzheng", "1");
        d.addProperty("car_number", str(f, "car_number"));
        return ok("提交成功，请等待审核");
    }

    private JsonObject pic(Upload upload) {
        if (upload == null || upload.data.length == 0) {
            return fail("请选择图片");
        }
        String name = upload.filename.toLowerCase(Locale.ROOT).endsWith(".png") ? ".png" : ".jpg";
        name = "upload/" + (files.size() + 1) + name;
        files.put(name, upload.data);
        JsonObject r = ok("上传成功");
        r.addProperty("img", base + name);
        return r;
    }

    // ---------------------------------------------------------------- 订单

    private JsonObject orderIndex(Map<String, String> f) {
        double[] at = position(f);
        if (at == null) {
            return fail("定位失败，请稍后重试");
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            if (num(o, "checkinfo") == 0) {
                open.add(o);
            }
        }
        return nearby(page(byDistance(open, at), f), at);
    }

    private JsonObject listen(Map<String, String> f) {
        JsonObject d = driver(f);
        double[] at = position(f);
        if (d == null || at == null) {
            return fail(d == null ? "请先登录" : "定位失败，请稍后重试");
        }
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            if (num(o, "checkinfo") == 0 && !d.getAsJsonArray("heard").contains(o.get("id"))
                    && km(at, o) <= NEAR_KM) {
                fresh.add(o);
            }
        }
        return nearby(byDistance(fresh, at), at);
    }

    private JsonObject heard(Map<String, String> f) {
        JsonObject d = driver(f);
        JsonObject o = find("orders", "id", str(f, "id"));
        if (d == null || o == null) {
            return fail(d == null ? "请先登录" : "订单不存在");
        }
        if (!d.getAsJsonArray("heard").contains(o.get("id"))) {
            d.getAsJsonArray("heard").add(o.get("id"));
        }
        return ok("已读");
    }

    private JsonObject nearby(List<JsonObject> orders, double[] at) {
        JsonArray out = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject row = pick(o, "id", "begin_place", "end_place");
            row.addProperty("juli", oneDecimal(km(at, o)));
            row.addProperty("create_time", showTime(o));
            out.add(row);
        }
        JsonObject r = ok("获取成功");
        r.add("qiangdan", out);
        return r;
    }

    private JsonObject grab(Map<String, String> f) {
        JsonObject d = driver(f);
        JsonObject o = find("orders", "id", str(f, "id"));
        if (d == null || o == null) {
            return fail(d == null ? "请先登录" : "订单不存在");
        }
        if (num(o, "checkinfo") != 0) {
            return fail("订单已被抢");
        }
        o.addProperty("driver_id", num(d, "id"));
        o.addProperty("checkinfo", 1);
        o.addProperty("queren_shangche", 0);
        o.addProperty("qiang_time", now());
        return ok("抢单成功");
    }

    private JsonObject orderShow(Map<String, String> f) {
        JsonObject d = driver(f);
        JsonObject o = find("orders", "id", str(f, "id"));
        if (d == null || o == null) {
            return fail(d == null ? "请先登录" : "订单不存在");
        }
        if (num(o, "checkinfo") != 0 && !owns(d, o)) {
            return fail("订单已被抢");
        }
        JsonObject q = pick(o, "id", "checkinfo", "queren_shangche", "begin_place", "end_place", "weidu", "jingdu",
                "zweidu", "zjingdu", "member_nickname", "member_mobile", "member_headimg", "intro");
        q.addProperty("zhuangtai", zhuangtai(o));
        q.addProperty("create_time", showTime(o));
        double[] at = position(f);
        q.addProperty("julis", at == null ? "" : oneDecimal(km(at, o)));
        // 按 30 km/h 估算到达上车点的分钟数
        q.addProperty("yuji", at == null ? "" : (int) Math.ceil(km(at, o) * 2) + "分钟");
        JsonObject r = ok("获取成功");
        r.addProperty("pt_mobile", str(state, "pt_mobile"));
        r.addProperty("renzheng", "2".equals(str(d, "is_renzheng")) ? 1 : 0);
        r.add("qiangdan", q);
        return r;
    }

    private JsonObject boarded(Map<String, String> f) {
        JsonObject d = driver(f);
        JsonObject o = find("orders", "id", str(f, "id"));
        if (d == null || o == null || !owns(d, o) || num(o, "checkinfo") != 1) {
            return fail("订单不存在或已结束");
        }
        if (num(o, "queren_shangche") == 1) {
            return fail("已确认顾客上车");
        }
        o.addProperty("queren_shangche", 1);
        return ok("已确认顾客上车");
    }

    private JsonObject arrived(Map<String, String> f) {
        JsonObject d = driver(f);
        JsonObject o = find("orders", "id", str(f, "id"));
        if (d == null || o == null || !owns(d, o) || num(o, "checkinfo") != 1) {
            return fail("订单不存在或已结束");
        }
        o.addProperty("checkinfo", 2);
        BigDecimal price = new BigDecimal(str(o, "price"));
        d.addProperty("balance", money(new BigDecimal(str(d, "balance")).add(price)));
        addRecord(d, 4, price, "已到账");
        return ok("订单已完成");
    }

    private JsonObject orderList(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        boolean running = "1".equals(str(f, "type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            if (owns(d, o) && (!running || num(o, "checkinfo") == 1)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "qiang_time"))
                .thenComparing(o -> num(o, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(rows, f)) {
            JsonObject row = pick(o, "id", "checkinfo", "queren_shangche", "begin_place", "end_place");
            row.addProperty("zhuangtai", zhuangtai(o));
            row.addProperty("create_time", showTime(o));
            out.add(row);
        }
        JsonObject r = ok("获取成功");
        r.addProperty("total_count", rows.size());
        r.add("qiangdan", out);
        return r;
    }

    private static String zhuangtai(JsonObject o) {
        switch (num(o, "checkinfo")) {
            case 0: return "待接单";
            case 1: return num(o, "queren_shangche") == 0 ? "待上车" : "行程中";
            default: return "已完成";
        }
    }

    // ---------------------------------------------------------------- 钱包、银行卡

    private JsonObject wallet(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        String type = str(f, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : list("records")) {
            if (owns(d, j) && (type.isEmpty() || type.equals(str(j, "type")))) {
                rows.add(j);
            }
        }
        rows.sort(Comparator.comparing((JsonObject j) -> str(j, "create_time"))
                .thenComparing(j -> num(j, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject j : page(rows, f)) {
            JsonObject row = pick(j, "create_time", "zhuangtai");
            row.addProperty("leixing", LEIXING[num(j, "type")]);
            row.addProperty("money", (num(j, "type") == 3 ? "-" : "+") + str(j, "money"));
            out.add(row);
        }
        JsonObject r = ok("获取成功");
        r.addProperty("zonge", str(d, "balance"));
        r.addProperty("count", pages(rows.size()));
        r.add("jilu", out);
        return r;
    }

    private JsonObject recharge(Map<String, String> f) {
        JsonObject d = driver(f);
        BigDecimal price = amount(str(f, "price"));
        if (d == null || price == null) {
            return fail(d == null ? "请先登录" : "请输入正确的充值金额");
        }
        // 没有支付服务：只记一笔待支付的充值，余额不变
        addRecord(d, 2, price, "待支付");
        return ok("充值订单已提交，待支付");
    }

    private JsonObject withdraw(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        JsonObject card = find("cards", "id", str(f, "bankid"));
        if (card == null || !owns(d, card)) {
            return fail("请选择银行卡");
        }
        BigDecimal amount = amount(str(f, "money"));
        if (amount == null) {
            return fail("请输入正确的提现金额");
        }
        BigDecimal balance = new BigDecimal(str(d, "balance"));
        if (amount.compareTo(balance) > 0) {
            return fail("余额不足");
        }
        d.addProperty("balance", money(balance.subtract(amount)));
        addRecord(d, 3, amount, "审核中");
        return ok("提现申请已提交");
    }

    private void addRecord(JsonObject d, int type, BigDecimal amount, String zhuangtai) {
        JsonObject j = new JsonObject();
        j.addProperty("id", nextId("records"));
        j.addProperty("driver_id", num(d, "id"));
        j.addProperty("type", type);
        j.addProperty("money", money(amount));
        j.addProperty("create_time", now());
        j.addProperty("zhuangtai", zhuangtai);
        state.getAsJsonArray("records").add(j);
    }

    private JsonObject cardList(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : list("cards")) {
            if (owns(d, c)) {
                JsonObject row = pick(c, "id", "cardname", "card_people", "mobile");
                String num = str(c, "cardnum");
                StringBuilder masked = new StringBuilder(num.substring(0, Math.min(4, num.length())));
                for (int i = 8; i < num.length(); i++) {
                    masked.append('*');
                }
                row.addProperty("cardnum", masked + num.substring(Math.max(4, num.length() - 4)));
                row.addProperty("ycardnum", num);
                out.add(row);
            }
        }
        JsonObject r = ok("获取成功");
        r.add("bank", out);
        return r;
    }

    /** 添加（id 为 null）或修改银行卡 */
    private JsonObject cardSave(Map<String, String> f, String id) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        JsonObject card = id == null ? new JsonObject() : find("cards", "id", id);
        if (card == null || (id != null && !owns(d, card))) {
            return fail("银行卡不存在");
        }
        if (str(f, "name").isEmpty() || str(f, "cardname").isEmpty() || !str(f, "cardnum").matches("\\d{12,19}")) {
            return fail("请填写正确的银行卡信息");
        }
        if (!useCode(str(f, "mobile"), str(f, "yzm"))) {
            return fail("验证码错误或已过期");
        }
        if (id == null) {
            card.addProperty("id", nextId("cards"));
            card.addProperty("driver_id", num(d, "id"));
            state.getAsJsonArray("cards").add(card);
        }
        card.addProperty("card_people", str(f, "name"));
        card.addProperty("mobile", str(f, "mobile"));
        card.addProperty("cardnum", str(f, "cardnum"));
        card.addProperty("cardname", str(f, "cardname"));
        return ok(id == null ? "添加成功" : "修改成功");
    }

    private JsonObject cardDelete(Map<String, String> f) {
        JsonObject d = driver(f);
        if (d == null) {
            return fail("请先登录");
        }
        int removed = 0;
        for (Map.Entry<String, String> e : f.entrySet()) {
            JsonObject card = e.getKey().startsWith("ids[") ? find("cards", "id", e.getValue()) : null;
            if (card != null && owns(d, card)) {
                state.getAsJsonArray("cards").remove(card);
                removed++;
            }
        }
        return removed == 0 ? fail("请选择需要删除的银行卡") : ok("删除成功");
    }

    // ---------------------------------------------------------------- 消息、单页

    private JsonObject messages(Map<String, String> f) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = list("messages");
        for (JsonObject m : page(all, f)) {
            out.add(pick(m, "id", "title", "content"));
        }
        JsonObject r = ok("获取成功");
        r.addProperty("total_count", pages(all.size()));
        r.add("dmessage", out);
        return r;
    }

    private JsonObject message(Map<String, String> f) {
        JsonObject m = find("messages", "id", str(f, "id"));
        if (m == null) {
            return fail("消息不存在");
        }
        JsonObject r = ok("获取成功");
        r.add("dmessage", pick(m, "id", "title", "content"));
        return r;
    }

    private JsonObject danye(Map<String, String> f) {
        JsonElement content = state.getAsJsonObject("pages").get(str(f, "id"));
        if (content == null) {
            return fail("页面不存在");
        }
        JsonObject find = new JsonObject();
        find.addProperty("id", str(f, "id"));
        find.add("content", content);
        JsonObject r = ok("获取成功");
        r.add("find", find);
        return r;
    }

    // ---------------------------------------------------------------- 工具

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 400);
        r.addProperty("message", message);
        return r;
    }

    private static String str(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        return o;
    }

    private static JsonObject toJson(Map<String, String> f) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (!value.isEmpty() && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject driver(Map<String, String> f) {
        return find("drivers", "id", str(f, "uid"));
    }

    private static boolean owns(JsonObject driver, JsonObject row) {
        return num(row, "driver_id") == num(driver, "id");
    }

    /** 新主键：大于现有和删除过的所有主键 */
    private int nextId(String name) {
        int max = num(state.getAsJsonObject("seq"), name);
        for (JsonObject o : list(name)) {
            max = Math.max(max, num(o, "id"));
        }
        state.getAsJsonObject("seq").addProperty(name, max + 1);
        return max + 1;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = Math.max(1, str(f, "page").matches("\\d+") ? Integer.parseInt(str(f, "page")) : 1);
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static int pages(int rows) {
        return (rows + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm" -> 日期 + U+3000 + 时间 */
    private static String showTime(JsonObject o) {
        return str(o, "create_time").replace(' ', '\u3000');
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text);
            return v.signum() > 0 && v.scale() <= 2 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String oneDecimal(double km) {
        return String.format(Locale.ROOT, "%.1f", km);
    }

    /** {纬度, 经度}，无效时为 null */
    private static double[] position(Map<String, String> f) {
        try {
            return new double[]{Double.parseDouble(str(f, "weidu")), Double.parseDouble(str(f, "jingdu"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 到订单上车点的距离（千米，haversine） */
    private static double km(double[] at, JsonObject o) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(Double.parseDouble(str(o, "weidu")));
        double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(str(o, "jingdu")) - at[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static List<JsonObject> byDistance(List<JsonObject> orders, double[] at) {
        orders.sort(Comparator.comparingDouble(o -> km(at, o)));
        return orders;
    }

    /** 种子数据里以 {host} 开头的图片地址指向本服务，并生成对应的占位图 */
    private void seedHost(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                seedHost(c);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("{host}")) {
                    String name = v.getAsString().substring("{host}".length());
                    files.put(name, Images.avatar(name));
                    m.setValue(new com.google.gson.JsonPrimitive(base + name));
                } else {
                    seedHost(v);
                }
            }
        }
    }

    // ---------------------------------------------------------------- 表单解析

    static final class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Upload> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;// 跳过 CRLF（或结尾的 "--"）
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                uploads.put(name, new Upload(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), data));
            } else {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
