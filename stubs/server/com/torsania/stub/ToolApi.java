package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.torsania.stub.StubServer.answer;
import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.open;
import static com.torsania.stub.StubServer.openFail;

/**
 * Tools: patent search (wxy: access tokens for the clients in app.wxyClients, search by "all=", "apid=", "paid=",
 * "inid=", detail), trademark designs (fonts, build, list, delete), brand-protection countries and plans, and the
 * patent assessment report (ready at the second wxyWaiting poll).
 */
final class ToolApi {

    private ToolApi() {
    }

    static void register(final StubServer s) {
        s.on("Open/getwxytoken", r -> {
            JSONObject token = wxyToken(s, r);
            return token == null ? openFail("client认证失败") : open(token);
        });
        s.on("wxy/token/", r -> {
            JSONObject token = wxyToken(s, r);
            return token == null ? wxyFail(105, "client认证失败") : answer(0, "成功", token);
        });
        s.on("wxy/search/", r -> {
            if (!wxyValid(s, r)) {
                return wxyFail(103, "access_token失效");
            }
            String q = r.str("q");
            int eq = q.indexOf('=');
            String field = eq < 0 ? "all" : q.substring(0, eq), value = eq < 0 ? q : q.substring(eq + 1).trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : s.filter("patents", p -> true)) {
                if (matches(p, field, value)) {
                    found.add(StubServer.without(p, "detail"));
                }
            }
            return answer(0, "成功", obj("total_count", String.valueOf(found.size()), "patents", StubServer.pageList(found, r, 10)));
        });
        s.on("wxy/detail/", r -> {
            if (!wxyValid(s, r)) {
                return wxyFail(103, "access_token失效");
            }
            JSONObject p = s.find("patents", "id", r.str("id"));
            if (p == null) {
                return wxyFail(404, "专利不存在");
            }
            JSONObject d = StubServer.without(p, "detail");
            d.putAll(p.getJSONObject("detail"));
            return answer(0, "成功", d);
        });

        s.on("Open/fontList", r -> {
            // the fonts only: which ones are chosen is the app's own state
            JSONArray fonts = new JSONArray();
            for (Object o : s.list("fonts")) {
                fonts.add(StubServer.pick((JSONObject) o, "id", "name"));
            }
            return open(fonts);
        });
        s.on("Open/sbbuild", r -> {
            String text = r.str("content");
            // the app's field takes up to 20 characters
            if (text.isEmpty() || text.length() > 20) {
                return openFail("请输入1-20个字的商标名称");
            }
            String id = s.newId();
            JSONArray patterns = new JSONArray();
            for (String font : r.str("fontIds").split(",")) {
                if (s.find("fonts", "id", font.trim()) != null) {
                    patterns.add(obj("img", s.base + "files/brand-" + id + "-" + font.trim() + ".png"));
                }
            }
            if (patterns.isEmpty()) {
                return openFail("请选择字体");
            }
            JSONObject b = obj("id", id, "userid", r.num("userId", 0), "usertype", r.num("userType", 0),
                    "recorddate", (int) (System.currentTimeMillis() / 1000), "deleted", 0, "content", text, "patternList", patterns);
            s.list("brands").add(b);
            return open(b);
        });
        s.on("Open/sblists", r -> {
            List<JSONObject> mine = s.filter("brands", b -> r.str("userId").equals(b.getString("userid")) && b.getIntValue("deleted") == 0);
            mine.sort((a, b) -> Long.compare(b.getLongValue("recorddate"), a.getLongValue("recorddate")));
            return open(StubServer.pageList(mine, r, 6));
        });
        s.on("Open/sbdelete", r -> {
            JSONObject b = s.find("brands", "id", r.str("id"));
            if (b == null || !r.str("userId").equals(b.getString("userid")) || b.getIntValue("deleted") != 0) {
                return openFail("记录不存在");
            }
            b.put("deleted", 1);
            return open("");
        });

        s.on("Crm/getCountryData", r -> {
            JSONArray all = new JSONArray(), used = new JSONArray();
            List<String> usedIds = new ArrayList<>();
            for (JSONObject plan : s.filter("protectPlans", p -> r.str("userId").equals(p.getString("userId")))) {
                for (String id : plan.getString("cityIds").split(",")) {
                    usedIds.add(id.trim());
                }
            }
            // by first letter, as the full list shows one header per letter
            List<JSONObject> countries = s.filter("countries", c -> true);
            countries.sort((a, b) -> a.getString("first_letter").compareTo(b.getString("first_letter")));
            for (JSONObject c : countries) {
                JSONObject row = StubServer.pick(c, "id", "name", "first_letter");
                all.add(row);
                if (usedIds.isEmpty() ? c.getBooleanValue("common") : usedIds.contains(c.getString("id"))) {
                    used.add(row);
                }
            }
            return open(obj("defarea", all, "usearea", used));
        });
        s.on("Crm/getResult", r -> {
            List<String> names = new ArrayList<>();
            for (String id : r.str("cityIds").split(",")) {
                JSONObject c = s.find("countries", "id", id.trim());
                if (c != null) {
                    names.add(c.getString("name"));
                }
            }
            int count = r.num("count", 0);
            if (names.isEmpty() || count < 1) {
                return openFail("请选择国家和方案数量");
            }
            String id = s.newId();
            s.list("protectPlans").add(obj("id", id, "userId", r.str("userId"), "cityIds", r.str("cityIds"), "count", count, "time", StubServer.now()));
            page(s, "protect-" + id + ".html", "国际商标保护方案", "国家/地区：" + String.join("、", names) + "<br>方案数量：" + count);
            return open(obj("url", "files/protect-" + id + ".html"));
        });
        s.on("Crm/wxyreportgetResult", r -> {
            if (r.str("caseName").isEmpty()) {
                return openFail("请输入案件名称");
            }
            String id = s.newId();
            s.list("reports").add(obj("id", id, "userId", r.str("userId"), "caseName", r.str("caseName"), "type", r.str("type"),
                    "purposes", r.str("purposes"), "other", r.str("other"), "solution", r.str("solution"), "polls", 0));
            page(s, "report-" + id + ".html", "专利申请评估报告：" + esc(r.str("caseName")),
                    "申请目的：" + esc(r.str("purposes") + " " + r.str("other")) + "<br>技术方案：" + esc(r.str("solution")));
            return open(obj("id", id));
        });
        s.on("Crm/wxyWaiting", r -> {
            JSONObject report = s.find("reports", "id", r.str("id"));
            if (report == null) {
                return open(obj("code", "120116", "msg", "报告不存在"));
            }
            int polls = report.getIntValue("polls") + 1;
            report.put("polls", polls);
            return polls < 2 ? open(obj("code", "1", "msg", "报告生成中"))
                    : open(obj("code", "0", "url", s.base + "files/report-" + report.getString("id") + ".html"));
        });
    }

    /** A failed wxy answer carries no data, which the app's Gson envelope would not parse as its payload. */
    private static JSONObject wxyFail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** A new access token for a known client with grant_type client_credentials, or null. */
    private static JSONObject wxyToken(StubServer s, StubServer.Req r) {
        if (!"client_credentials".equals(r.str("grant_type"))) {
            return null;
        }
        for (Object o : s.app().getJSONArray("wxyClients")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(r.str("client_id")) && c.getString("secret").equals(r.str("client_secret"))) {
                String token = "w" + s.randomText("0123456789abcdef", 31);
                s.wxyTokens.put(token, System.currentTimeMillis() / 1000 + 7200);
                return obj("access_token", token, "countdown", "7200");
            }
        }
        return null;
    }

    private static boolean wxyValid(StubServer s, StubServer.Req r) {
        Long expires = s.wxyTokens.get(r.str("access_token"));
        return expires != null && expires > System.currentTimeMillis() / 1000;
    }

    private static boolean matches(JSONObject p, String field, String value) {
        if ("all".equals(field)) {
            return value.isEmpty() || p.getJSONObject("title").toJSONString().contains(value)
                    || p.getJSONObject("abstract").toJSONString().contains(value) || p.getString("application_number").contains(value)
                    || p.getJSONArray("applicants").toJSONString().contains(value);
        }
        String list = "apid".equals(field) ? "applicants" : "paid".equals(field) ? "assignees" : "inid".equals(field) ? "inventors" : null;
        if (list == null || p.getJSONArray(list) == null) {
            return false;
        }
        for (Object person : p.getJSONArray(list)) {
            if (value.equals(((JSONObject) person).getString("id"))) {
                return true;
            }
        }
        return false;
    }

    /** Keeps an HTML page served at files/NAME. */
    private static void page(StubServer s, String name, String title, String body) {
        JSONObject pages = s.data().getJSONObject("pages");
        if (pages == null) {
            s.data().put("pages", pages = new JSONObject(true));
        }
        pages.put(name, "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
                + body + "</p></body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
