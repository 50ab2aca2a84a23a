package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.torsania.stub.StubServer.fail;
import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.ok;

/**
 * Archives (cases), official documents and mail records. Case status: 1 处理中, 2 已有处理结果. Document status:
 * 0 待确认, 1 已自行领取, 2 已邮寄, 3 已存超凡. Mail status: 0 待签收, 2 已收到. Times are seconds.
 */
final class DocApi {

    private static final String[] DOC_STATUS = {"待确认", "已自行领取", "已邮寄", "已存超凡"};

    private DocApi() {
    }

    static void register(final StubServer s) {
        s.on("DocCase/getDocCaseList", r -> {
            String id = r.user().getString("id"), keyword = r.str("keyword"), status = r.str("status"), service = r.str("serviceStatus");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.filter("cases", c -> id.equals(c.getString("userId")))) {
                if ((status.isEmpty() || "0".equals(status) || status.equals(c.getString("status")))
                        && (r.str("businessId").isEmpty() || r.str("businessId").equals(c.getString("businessId")))
                        && (service.isEmpty() || "-1".equals(service) || "0".equals(service) || service.equals(c.getString("serviceStatusCode")))
                        && (StubServer.has(c.getString("tmName"), keyword) || StubServer.has(c.getString("businessName"), keyword)
                        || StubServer.has(c.getString("tmNum"), keyword) || StubServer.has(c.getString("proposerName"), keyword))) {
                    rows.add(StubServer.pick(c, "id", "tmName", "businessName", "class", "requestTime", "serviceStatus"));
                }
            }
            return ok(StubServer.page(rows, r, 10));
        });
        s.on("DocCase/getDocCaseType", r -> ok(names(s.list("businessTypes"), "id")));
        s.on("DocCase/getServiceStatusType", r -> {
            String parent = r.str("parentCode");
            return ok(names(new JSONArray(new ArrayList<Object>(s.filter("serviceStatuses",
                    t -> parent.isEmpty() || "0".equals(parent) || parent.equals(t.getString("businessId"))))), "code"));
        });
        s.on("DocCase/getDocCaseDetail", r -> {
            JSONObject c = s.own("cases", "id", r.str("docId"), r.user());
            JSONObject d = StubServer.pick(c, "tmName", "businessInfo", "class", "proposerName", "proposerEnName", "proposerEnAddress",
                    "statusName", "orderId", "orderType", "img");
            JSONArray docs = new JSONArray();
            for (JSONObject doc : s.filter("docs", doc -> c.getString("id").equals(doc.getString("caseId")))) {
                docs.add(obj("id", doc.getString("id"), "docType", doc.getString("docType"), "status", statusText(doc),
                        "receiveDate", doc.getString("receiveDate")));
            }
            d.put("docList", docs);
            return ok(d);
        });

        s.on("Doc/getDocList", r -> {
            String id = r.user().getString("id"), keyword = r.str("keyword"), status = r.str("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : s.filter("docs", d -> id.equals(d.getString("userId")))) {
                if ((status.isEmpty() || "-1".equals(status) || status.equals(d.getString("status")))
                        && (r.str("docType").isEmpty() || r.str("docType").equals(d.getString("docTypeId")))
                        && (StubServer.has(d.getString("tmName"), keyword) || StubServer.has(d.getString("docType"), keyword)
                        || StubServer.has(d.getString("businessName"), keyword) || StubServer.has(d.getString("tmNum"), keyword)
                        || StubServer.has(d.getString("proposerName"), keyword))) {
                    JSONObject row = listDoc(d);
                    row.put("dueDate", StubServer.format(d.getString("dueDate"), "yyyy-MM-dd"));
                    row.put("receiveDate", StubServer.format(d.getString("receiveDate"), "yyyy-MM-dd"));
                    rows.add(row);
                }
            }
            return ok(StubServer.page(rows, r, 10));
        });
        s.on("Doc/getDocType", r -> ok(names(s.list("docTypes"), "id")));
        s.on("Doc/getDetail", r -> {
            JSONObject u = r.user();
            JSONObject d = s.own("docs", "id", r.str("docId"), u);
            JSONObject o = StubServer.without(d, "userId", "caseId", "docTypeId", "status");
            o.put("statusText", statusText(d));
            o.put("showMailBtn", "0".equals(d.getString("status")) || "3".equals(d.getString("status")));
            o.put("docCaseId", d.getString("caseId"));
            o.put("receiverInfo", u.containsKey("address") ? u.getJSONObject("address") : new JSONObject());
            return ok(o);
        });
        s.on("Doc/keepAtTorsania", r -> {
            List<JSONObject> docs = docs(s, r, r.str("ids"));
            for (JSONObject d : docs) {
                if (!"0".equals(d.getString("status"))) {
                    return fail("官文" + d.getString("docType") + "不是待确认状态");
                }
            }
            for (JSONObject d : docs) {
                d.put("status", "3");
            }
            return ok("", "确定成功");
        });
        s.on("Doc/sendToMe", r -> {
            JSONObject u = r.user();
            List<JSONObject> docs = docs(s, r, r.str("docIds"));
            if (r.str("receiver").isEmpty() || r.str("phone").isEmpty() || r.str("address").isEmpty()) {
                return fail("请填写收件人、电话和地址");
            }
            for (JSONObject d : docs) {
                if (!"0".equals(d.getString("status")) && !"3".equals(d.getString("status"))) {
                    return fail("官文" + d.getString("docType") + "已邮寄或已领取");
                }
            }
            String area = "";
            for (String areaId : new String[]{r.str("provinceId"), r.str("cityId"), r.str("areaId")}) {
                JSONObject a = s.find("areas", "id", areaId);
                area += a == null ? "" : a.getString("name");
            }
            u.put("address", obj("receiver", r.str("receiver"), "phone", r.str("phone"), "provinceId", r.str("provinceId"),
                    "cityId", r.str("cityId"), "areaId", r.str("areaId"), "provinceCityArea", area, "mailAddress", r.str("address")));
            String now = StubServer.now(), expressNum = "SF" + (1000000000L + s.random.nextInt(900000000));
            JSONArray progress = new JSONArray();
            progress.add(obj("time", StubServer.format(now, "yyyy-MM-dd HH:mm:ss"), "status", "快递员已揽件"));
            s.list("mails").add(obj("expressNum", expressNum, "userId", u.getString("id"), "expressCompany", "顺丰速运", "status", "0",
                    "mailDate", now, "docIds", r.str("docIds"), "receiverInfo", obj("receiver", r.str("receiver"),
                            "address", area + r.str("address"), "phone", r.str("phone")), "progress", progress));
            for (JSONObject d : docs) {
                d.put("status", "2");
                d.put("mailStatus", "待签收");
            }
            return ok(obj("expressNum", expressNum), "提交成功");
        });

        s.on("Mail/getMailList", r -> {
            String id = r.user().getString("id"), keyword = r.str("keyword"), status = r.str("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : s.filter("mails", m -> id.equals(m.getString("userId")))) {
                JSONObject row = mailRow(s, m);
                if ((status.isEmpty() || "-1".equals(status) || status.equals(m.getString("status")))
                        && (StubServer.has(row.getString("docNames"), keyword) || StubServer.has(row.getString("tmNums"), keyword)
                        || StubServer.has(m.getString("expressNum"), keyword))) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("mailDate"), a.getLongValue("mailDate")));
            return ok(StubServer.page(rows, r, 10));
        });
        s.on("Mail/getMailRecordDetail", r -> {
            JSONObject m = s.own("mails", "expressNum", r.str("docId"), r.user());
            JSONArray docs = new JSONArray();
            for (String docId : m.getString("docIds").split(",")) {
                JSONObject d = s.find("docs", "id", docId.trim());
                if (d != null) {
                    docs.add(listDoc(d));
                }
            }
            JSONArray progress = m.getJSONArray("progress");
            return ok(obj("statusText", mailStatus(m), "expressCompany", m.getString("expressCompany"), "expressNum", m.getString("expressNum"),
                    "latestInfo", progress.isEmpty() ? null : progress.get(0), "receiverInfo", m.get("receiverInfo"), "docs", docs));
        });
        s.on("Mail/confirmReceived", r -> {
            JSONObject m = s.own("mails", "expressNum", r.str("expressNum"), r.user());
            if (!"0".equals(m.getString("status"))) {
                return fail("已确认收货");
            }
            m.put("status", "2");
            m.getJSONArray("progress").add(0, obj("time", StubServer.format(StubServer.now(), "yyyy-MM-dd HH:mm:ss"), "status", "已签收"));
            for (String docId : m.getString("docIds").split(",")) {
                JSONObject d = s.find("docs", "id", docId.trim());
                if (d != null) {
                    d.put("mailStatus", "已签收");
                }
            }
            return ok("", "确认成功");
        });
        s.on("Mail/getProgressInfo", r -> ok(s.own("mails", "expressNum", r.str("expressNum"), r.user()).getJSONArray("progress")));
    }

    /** {id: name} of a list of {id|code, name}. */
    private static JSONObject names(JSONArray list, String key) {
        JSONObject o = new JSONObject(true);
        for (Object t : list) {
            o.put(((JSONObject) t).getString(key), ((JSONObject) t).getString("name"));
        }
        return o;
    }

    static String statusText(JSONObject doc) {
        return DOC_STATUS[Integer.parseInt(doc.getString("status"))];
    }

    private static String mailStatus(JSONObject m) {
        return "0".equals(m.getString("status")) ? "待签收" : "已收到";
    }

    /** A document as list rows and mail records show it (dates in seconds). */
    private static JSONObject listDoc(JSONObject d) {
        JSONObject row = StubServer.pick(d, "id", "businessName", "class", "docType", "dueDate", "proposerName", "receiveDate", "tmName", "tmNum");
        row.put("statusText", statusText(d));
        return row;
    }

    private static JSONObject mailRow(StubServer s, JSONObject m) {
        List<String> names = new ArrayList<>(), nums = new ArrayList<>();
        for (String docId : m.getString("docIds").split(",")) {
            JSONObject d = s.find("docs", "id", docId.trim());
            if (d != null) {
                names.add(d.getString("tmName") + d.getString("docType"));
                nums.add(d.getString("tmNum"));
            }
        }
        JSONObject row = StubServer.pick(m, "expressNum", "mailDate", "status", "docIds");
        row.put("time", StubServer.format(m.getString("mailDate"), "yyyy-MM-dd"));
        row.put("statusText", mailStatus(m));
        row.put("docNames", String.join("、", names));
        row.put("docNum", String.valueOf(names.size()));
        row.put("tmNums", String.join(",", nums));
        return row;
    }

    /** The logged-in user's documents of a comma-separated id list (at least one). */
    private static List<JSONObject> docs(StubServer s, StubServer.Req r, String ids) {
        JSONObject u = r.user();
        List<JSONObject> docs = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                docs.add(s.own("docs", "id", id.trim(), u));
            }
        }
        if (docs.isEmpty()) {
            throw new StubServer.Fail(fail("请选择官文"));
        }
        return docs;
    }
}
