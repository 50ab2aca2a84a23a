package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.torsania.stub.StubServer.fail;
import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.ok;

/**
 * Orders (list, counts, detail, confirm, cancel, rate, contract, parties, business items, progress) and payment
 * requests. Order status: 4 待确认, 20 待付款, 5 上报准备中, 7 完成上报, 8 已取消; expert orders (orderType 5): 20,
 * 21 咨询中, 22 完成咨询, 23 已退款, 8. commentStatus: 2 to be rated, 1 rated. Payment requests are recorded and
 * stay unpaid.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(final StubServer s) {
        s.on("Order/getOrderTypeCount", r -> {
            String id = r.user().getString("id");
            return ok(obj("confirmed", count(s, "orders", id, "orderStatus", "4"),
                    "waitPayment", count(s, "orders", id, "orderStatus", "20"),
                    "preparing", count(s, "orders", id, "orderStatus", "5"),
                    "completeReported", count(s, "orders", id, "orderStatus", "7"),
                    "commented", count(s, "orders", id, "commentStatus", "2"),
                    "received", count(s, "docs", id, "status", "0"),
                    "signed", count(s, "mails", id, "status", "0")));
        });
        s.on("Order/appGetList", r -> {
            String id = r.user().getString("id"), keyword = r.str("keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : s.filter("orders", o -> id.equals(o.getString("userId")))) {
                if (matches(r, "orderStatus", o) && matches(r, "commentStatus", o) && matches(r, "orderType", o)
                        && (r.str("businessId").isEmpty() || !items(o, r.str("businessId"), "").isEmpty())
                        && (StubServer.has(o.getString("orderNo"), keyword) || StubServer.has(o.getString("proposerName"), keyword)
                        || !items(o, "", keyword).isEmpty())) {
                    JSONObject row = StubServer.pick(o, "id", "orderNo", "orderStatus", "statusName", "orderType", "payable", "created");
                    JSONArray info = new JSONArray();
                    for (Object item : o.getJSONArray("orderDetail")) {
                        info.add(StubServer.pick((JSONObject) item, "businessName", "statusName", "totalPrice", "tmInfo"));
                    }
                    row.put("orderInfo", info);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("created"), a.getLongValue("created")));
            return ok(StubServer.page(rows, r, 10));
        });
        s.on("Order/getDoneOrderType", r -> {
            String id = r.user().getString("id");
            JSONObject types = new JSONObject(true);
            for (JSONObject o : s.filter("orders", o -> id.equals(o.getString("userId")))) {
                for (Object item : o.getJSONArray("orderDetail")) {
                    JSONObject i = (JSONObject) item;
                    if (i.containsKey("businessId")) {
                        types.put(i.getString("businessId"), StubServer.pick(i, "businessId", "businessName"));
                    }
                }
            }
            return ok(types);
        });
        s.on("Order/getOrderDetail", r -> {
            JSONObject o = order(s, r);
            JSONObject d = StubServer.without(o, "userId", "expertId", "contact", "proposer", "bailor", "operator", "inventors");
            JSONArray items = new JSONArray();
            for (Object item : o.getJSONArray("orderDetail")) {
                items.add(StubServer.without((JSONObject) item, "detail"));
            }
            d.put("orderDetail", items);
            return ok(d);
        });
        s.on("Order/sureOrder", r -> {
            JSONObject o = order(s, r);
            if (!"4".equals(o.getString("orderStatus"))) {
                return fail("订单不是待确认状态");
            }
            setStatus(o, "20", "待付款");
            o.put("confirmTime", StubServer.now());
            return ok("", "确认成功");
        });
        s.on("Order/cancelOrder", r -> {
            JSONObject u = r.user();
            JSONObject o = order(s, r);
            String st = o.getString("orderStatus");
            if (!"4".equals(st) && !"20".equals(st) && !"5".equals(st)) {
                return fail("当前订单状态不能取消");
            }
            String now = StubServer.now();
            setStatus(o, "8", "已取消");
            o.put("cancelInfo", obj("cancelTime", now, "name", u.getString("nickname"), "reason", r.str("reason")));
            o.put("cancelTime", now);
            o.put("cancelReason", r.str("reason"));
            return ok("", "取消订单成功");
        });
        s.on("Order/orderTypeChange", r -> ok(""));
        s.on("Order/addcomment", r -> {
            JSONObject o = order(s, r);
            boolean done = "22".equals(o.getString("orderStatus"))
                    || ("7".equals(o.getString("orderStatus")) && "已付款".equals(o.getString("payStatusName")));
            if (!done) {
                return fail("订单未完成，不能评价");
            }
            if ("1".equals(o.getString("commentStatus"))) {
                return fail("该订单已评价");
            }
            int star = r.num("startNum", 0);
            if (star < 1 || star > 5) {
                return fail("请选择评分");
            }
            String now = StubServer.now();
            o.put("comment", obj("created", now, "commentTime", now, "content", r.str("content"), "kpi1", star, "starNum", star));
            o.put("commentStatus", "1");
            return ok("", "评价成功");
        });
        s.on("Order/download", r -> {
            JSONObject o = order(s, r);
            for (Object a : o.getJSONArray("att")) {
                JSONObject att = (JSONObject) a;
                if (r.str("type").equals(att.getString("type")) && r.str("docType").equals(att.getString("docType"))) {
                    return ok(obj("fileName", att.getString("name"), "contents",
                            StubServer.base64(StubServer.pdf("Contract " + o.getString("orderNo")))));
                }
            }
            return fail("文件不存在");
        });
        String[][] parties = {{"appGetContractDetail", "contact"}, {"appGetProposerDetail", "proposer"},
                {"getBailorDetail", "bailor"}, {"getOperatorDetail", "operator"}, {"getInventorsDetail", "inventors"}};
        for (final String[] party : parties) {
            s.on("Order/" + party[0], r -> {
                Object p = order(s, r).get(party[1]);
                return p == null ? fail("暂无信息") : ok(p);
            });
        }
        s.on("Order/getTmDetail", r -> {
            String id = r.user().getString("id");
            for (JSONObject o : s.filter("orders", o -> id.equals(o.getString("userId")))) {
                for (JSONObject i : items(o, "", "")) {
                    if (r.str("tmId").equals(i.getString("id")) && i.containsKey("detail")) {
                        JSONObject d = obj("orderId", o.getString("id"), "businessName", i.getString("businessName"),
                                "statusName", i.getString("statusName"), "proposerName", o.getString("proposerName"),
                                "contactName", o.getString("contactName"));
                        JSONObject tm = i.getJSONObject("tmInfo");
                        if (tm != null) {
                            d.put("name", tm.getString("name"));
                            d.put("class", tm.getString("class"));
                        }
                        d.putAll(i.getJSONObject("detail"));
                        return ok(d);
                    }
                }
            }
            return fail("业务不存在");
        });
        s.on("Order/getTransListStatus", r -> {
            JSONObject sc = s.find("schedules", "caseId", r.str("caseId"));
            return sc == null ? ok(new JSONArray()) : ok(sc.getJSONArray("nodes"));
        });

        s.on("Pay/createAlipay", r -> {
            JSONObject o = payable(s, r, "alipay");
            // The result only has the form of an Alipay app-payment order string. Alipay checks an
            // RSA signature given with a sign_type field. Here the sign is an MD5 of the order
            // number and the amount due, so the string cannot open a real Alipay payment.
            return ok("app_id=" + s.app().getString("appid") + "&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + obj("out_trade_no", o.getString("orderNo"), "total_amount", due(o), "subject", "订单" + o.getString("orderNo"))
                    + "&sign=" + StubServer.md5(o.getString("orderNo") + due(o)));
        });
        s.on("Pay/createWechatPay", r -> {
            JSONObject o = payable(s, r, "wechat");
            String nonce = s.randomText("abcdefghijklmnopqrstuvwxyz0123456789", 16), time = StubServer.now();
            // In WeChat Pay, the prepay id comes from an order placed with WeChat first, and the
            // sign covers all the fields together with the merchant's key. Here the prepay id is
            // made from the order number, the partner id is fixed, and the sign is an MD5 of
            // nonce, timestamp and order number. So the WeChat SDK cannot complete a payment with
            // these values.
            return ok(obj("appid", "wx" + s.app().getString("appid"), "partnerid", "1900000109", "prepayid", "wx" + o.getString("orderNo"),
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", StubServer.md5(nonce + time + o.getString("orderNo"))));
        });
    }

    /** The order named by "orderId", which must be the logged-in user's. */
    static JSONObject order(StubServer s, StubServer.Req r) {
        return s.own("orders", "id", r.str("orderId"), r.user());
    }

    static String count(StubServer s, String key, String userId, String field, String value) {
        return String.valueOf(s.filter(key, o -> userId.equals(o.getString("userId")) && value.equals(o.getString(field))).size());
    }

    private static boolean matches(StubServer.Req r, String param, JSONObject o) {
        return r.str(param).isEmpty() || r.str(param).equals(o.getString(param));
    }

    /** Items of the order of a business (or any) that mention the keyword (or any). */
    static List<JSONObject> items(JSONObject o, String businessId, String keyword) {
        List<JSONObject> out = new ArrayList<>();
        for (Object item : o.getJSONArray("orderDetail")) {
            JSONObject i = (JSONObject) item;
            JSONObject tm = i.getJSONObject("tmInfo");
            if ((businessId.isEmpty() || businessId.equals(i.getString("businessId")))
                    && (StubServer.has(i.getString("businessName"), keyword) || (tm != null && StubServer.has(tm.getString("name"), keyword)))) {
                out.add(i);
            }
        }
        return out;
    }

    static void setStatus(JSONObject o, String status, String name) {
        o.put("orderStatus", status);
        o.put("statusName", name);
        for (Object item : o.getJSONArray("orderDetail")) {
            ((JSONObject) item).put("statusName", name);
        }
    }

    static String due(JSONObject o) {
        return String.format("%.2f", Double.parseDouble(o.getString("payable")) - Double.parseDouble(o.getString("payed")));
    }

    /** The order to pay, which must be waiting for payment; the request is recorded, unpaid. */
    private static JSONObject payable(StubServer s, StubServer.Req r, String channel) {
        JSONObject o = order(s, r);
        boolean waiting = "20".equals(o.getString("orderStatus"))
                || ("7".equals(o.getString("orderStatus")) && "待付款".equals(o.getString("payStatusName")));
        if (!waiting || Double.parseDouble(due(o)) <= 0) {
            throw new StubServer.Fail(fail("该订单无需付款"));
        }
        s.list("payments").add(obj("orderId", o.getString("id"), "channel", channel, "amount", due(o), "time", StubServer.now(), "status", "unpaid"));
        return o;
    }
}
