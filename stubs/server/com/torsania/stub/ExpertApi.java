package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.torsania.stub.StubServer.fail;
import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.ok;

/**
 * Experts: list with filters (type, level and sort are indexes into expertFilters), profile, cases, follow, and the
 * consultation order (an order of orderType 5, created waiting for payment).
 */
final class ExpertApi {

    private ExpertApi() {
    }

    static void register(final StubServer s) {
        s.on("Expert/getInfo", r -> {
            JSONObject filters = s.data().getJSONObject("expertFilters");
            String type = choice(filters, "type", r.num("type", 0)), level = choice(filters, "level", r.num("level", 0));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : s.filter("experts", e -> (type == null || type.equals(e.getString("type_name")))
                    && (level == null || level.equals(e.getString("level_name")))
                    && (StubServer.has(e.getString("name"), r.str("keyword")) || StubServer.has(e.getString("info"), r.str("keyword"))
                    || StubServer.has(e.getString("type_name"), r.str("keyword"))))) {
                rows.add(row(e));
            }
            int sort = r.num("sort", 0);
            if (sort > 0) {
                rows.sort((a, b) -> (sort == 1 ? 1 : -1) * Double.compare(a.getDoubleValue("price"), b.getDoubleValue("price")));
            }
            return ok(expertBean(filters, StubServer.pageList(rows, r, 10)));
        });
        s.on("Expert/details", r -> {
            JSONObject e = s.find("experts", "id", r.str("expertId"));
            if (e == null) {
                return fail("专家不存在");
            }
            JSONObject d = StubServer.without(e, "imAccId", "imToken");
            d.put("is_collection", followed(s, r.str("userId"), e.getString("id")) ? "1" : "0");
            return ok(d);
        });
        s.on("Expert/caseList", r -> {
            JSONArray out = new JSONArray();
            for (String id : r.str("caseId").split(",")) {
                JSONObject c = s.find("expertCases", "id", id.trim());
                if (c != null) {
                    out.add(c);
                }
            }
            return ok(out);
        });
        s.on("Expert/collection", r -> {
            String userId = UserApi.self(r).getString("id"), expertId = r.str("expertId");
            if (s.find("experts", "id", expertId) == null) {
                return fail("专家不存在");
            }
            boolean followed = followed(s, userId, expertId);
            if ("1".equals(r.str("type"))) {
                if (!followed) {
                    s.list("collections").add(obj("userId", userId, "expertId", expertId));
                }
                return ok("", "关注成功");
            }
            s.list("collections").removeIf(c -> userId.equals(((JSONObject) c).getString("userId")) && expertId.equals(((JSONObject) c).getString("expertId")));
            return ok("", "已取消关注");
        });
        s.on("Expert/getCollectionList", r -> {
            String userId = UserApi.self(r).getString("id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.filter("collections", c -> userId.equals(c.getString("userId")))) {
                JSONObject e = s.find("experts", "id", c.getString("expertId"));
                if (e != null) {
                    rows.add(row(e));
                }
            }
            return ok(expertBean(s.data().getJSONObject("expertFilters"), StubServer.pageList(rows, r, 10)));
        });
        s.on("Expert/expertcreate", r -> {
            JSONObject u = r.user();
            JSONObject e = s.find("experts", "id", r.str("expertId"));
            if (e == null) {
                return fail("专家不存在");
            }
            if ("0".equals(e.getString("status"))) {
                return fail("该专家暂不接受咨询");
            }
            String id = s.newId(), price = e.getString("price");
            JSONArray items = new JSONArray();
            items.add(obj("id", s.newId(), "businessName", "专家咨询", "statusName", "待付款", "totalPrice", price));
            s.list("orders").add(obj("id", id, "userId", u.getString("id"), "orderNo", "EX" + id, "orderType", "5", "orderStatus", "20",
                    "statusName", "待付款", "payStatusName", "待付款", "expertId", e.getString("id"), "payable", price, "payed", "0.00",
                    "created", StubServer.now(), "payedTime", "0", "consultEndTime", "", "commentStatus", "0", "att", new JSONArray(),
                    "orderDetail", items));
            return ok(obj("orderId", id), "下单成功");
        });
        s.on("Expert/expertDetail", r -> {
            JSONObject o = OrderApi.order(s, r);
            JSONObject e = s.find("experts", "id", o.getString("expertId"));
            if (!"5".equals(o.getString("orderType")) || e == null) {
                return fail("不是专家咨询订单");
            }
            boolean paid = Double.parseDouble(o.getString("payed")) > 0;
            JSONObject d = obj("orderId", o.getString("id"), "orderNo", o.getString("orderNo"), "status", o.getString("orderStatus"),
                    "statusText", o.getString("statusName"), "createTime", o.getString("created"), "payedTime", o.getString("payedTime"),
                    "consultEndTime", o.getString("consultEndTime"), "cancelTime", o.getString("cancelTime"),
                    "cancelReason", o.getString("cancelReason"), "isPayed", paid, "commentStatus", o.getString("commentStatus"),
                    "comment", o.get("comment"),
                    "expert", obj("imAccId", e.getString("imAccId"), "imToken", e.getString("imToken"), "imgUrl", e.getString("img_url"),
                            "info", e.getString("info"), "levelName", e.getString("level_name"), "name", e.getString("name"),
                            "typeName", e.getString("type_name")),
                    "finance", obj("payType", o.containsKey("payType") ? o.getString("payType") : "", "amount", o.getString("payable"),
                            "payed", o.getString("payed"), "refundAmount", o.getString("refundAmount"), "refundTime", o.getString("refundTime"),
                            "refundReason", o.getString("refundReason")));
            return ok(d);
        });
    }

    /** The filter value at index (0 is "all", giving null). */
    private static String choice(JSONObject filters, String key, int index) {
        JSONArray values = filters.getJSONArray(key);
        return index <= 0 || index >= values.size() ? null : values.getString(index);
    }

    private static JSONObject row(JSONObject e) {
        return StubServer.pick(e, "id", "name", "img_url", "info", "level_name", "type_name", "price", "status");
    }

    private static JSONObject expertBean(JSONObject filters, JSONArray rows) {
        return obj("sort", filters.get("sort"), "level", filters.get("level"), "type", filters.get("type"), "rows", rows);
    }

    private static boolean followed(StubServer s, String userId, String expertId) {
        return !s.filter("collections", c -> userId.equals(c.getString("userId")) && expertId.equals(c.getString("expertId"))).isEmpty();
    }
}
