package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.ok;
import static com.torsania.stub.StubServer.open;
import static com.torsania.stub.StubServer.openFail;

/**
 * The start and home: gettoken, start page, network-info notices and their rating, news, and the message centre.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(final StubServer s) {
        s.on("Open/gettoken", s::gettoken);
        s.on("Crm/gettoken", s::gettoken);
        s.on("Open/getAppStartpage", r -> {
            String now = StubServer.now();
            for (JSONObject p : s.filter("startpages", p -> Long.parseLong(p.getString("startTime")) <= Long.parseLong(now)
                    && Long.parseLong(now) <= Long.parseLong(p.getString("endTime")))) {
                return open(p);
            }
            return open(new JSONArray());
        });
        s.on("Open/getNetinfoList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject n : s.filter("netinfo", n -> r.str("mobile").equals(n.getString("mobile")))) {
                out.add(StubServer.without(n, "mobile", "evaluations"));
            }
            return open(out);
        });
        s.on("Open/addEvaluate", r -> {
            JSONObject n = s.find("netinfo", "id", r.str("nid"));
            if (n == null) {
                return openFail("信息不存在");
            }
            if (n.getIntValue("state") != 3) {
                return openFail("该信息已评价或不能评价");
            }
            int star = r.num("star", 0);
            if (star < 1 || star > 5) {
                return openFail("请选择评分");
            }
            n.put("state", 2);
            s.list("evaluations").add(obj("nid", n.getString("id"), "star", star, "content", r.str("content"),
                    "label", r.str("label"), "time", StubServer.now()));
            return open("");
        });
        s.on("Open/getTypeList", r -> open(StubServer.pageList(
                s.filter("news", n -> r.str("type").equals(n.getString("type"))), r, 10)));

        s.on("Msg/msgGetList", r -> {
            final String userId = r.user().getString("id");
            List<JSONObject> mine = s.filter("messages", m -> userId.equals(m.getString("userId")));
            int unread = 0;
            for (JSONObject m : mine) {
                unread += "0".equals(m.getString("isRead")) ? 1 : 0;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : mine) {
                if ((r.str("appType").isEmpty() || r.str("appType").equals(m.getString("appType")))
                        && (r.str("isRead").isEmpty() || r.str("isRead").equals(m.getString("isRead")))) {
                    JSONObject row = StubServer.without(m, "userId");
                    row.put("unreadTotal", unread);
                    rows.add(row);
                }
            }
            return ok(StubServer.page(rows, r, 10));
        });
        s.on("Msg/msgRead", r -> {
            String userId = r.user().getString("id");
            for (String id : r.str("ids").split(",")) {
                JSONObject m = s.find("messages", "id", id.trim());
                if (m != null && userId.equals(m.getString("userId"))) {
                    m.put("isRead", "1");
                }
            }
            return ok("");
        });
        s.on("Msg/msgReadAll", r -> {
            String userId = r.user().getString("id");
            for (JSONObject m : s.filter("messages", m -> userId.equals(m.getString("userId"))
                    && (r.str("appType").isEmpty() || r.str("appType").equals(m.getString("appType"))))) {
                m.put("isRead", "1");
            }
            return ok("", "全部已读");
        });
    }
}
