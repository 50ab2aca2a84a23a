package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.Collections;
import java.util.List;

import static com.torsania.stub.StubServer.fail;
import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.ok;
import static com.torsania.stub.StubServer.open;
import static com.torsania.stub.StubServer.openFail;

/**
 * Meetings: list (enter = the mobile signed up), detail (statusCode 1-2 before, 3 live, 4 recorded), chat (newest
 * first, older than lastId; a sent message is pushed by the IM stand-in to the users in the chat), the user's chat
 * status and action records.
 */
final class MeetingApi {

    private MeetingApi() {
    }

    static void register(final StubServer s) {
        s.on("Meeting/meetingList", r -> {
            List<JSONObject> all = s.filter("meetings", m -> true);
            all.sort((a, b) -> Long.compare(b.getLongValue("start_time"), a.getLongValue("start_time")));
            JSONArray out = new JSONArray();
            for (Object o : StubServer.pageList(all, r, 10)) {
                JSONObject m = (JSONObject) o;
                JSONObject row = StubServer.pick(m, "id", "title", "cover", "start_time", "status", "live");
                row.put("enter", m.getJSONArray("enrolled").contains(r.str("mobile")) ? "1" : "0");
                out.add(row);
            }
            return ok(out);
        });
        s.on("Meeting/meetingDetails", r -> {
            r.user();
            JSONObject d = detail(s, r);
            return d == null ? fail("会议不存在") : ok(d);
        });
        s.on("Open/meetingDetails", r -> {
            JSONObject d = detail(s, r);
            return d == null ? openFail("会议不存在") : open(d);
        });
        s.on("Crm/actionRecord", r -> {
            s.list("actions").add(r.p);
            return open("");
        });
        s.on("Crm/meetingchatlist", r -> {
            String meetingId = r.str("meetingId"), lastId = r.str("lastId");
            List<JSONObject> chats = s.filter("chats", c -> meetingId.equals(c.getString("meetingId"))
                    && (lastId.isEmpty() || c.getLongValue("id") < Long.parseLong(lastId)));
            chats.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
            JSONArray out = new JSONArray();
            for (JSONObject c : chats.subList(0, Math.min(10, chats.size()))) {
                out.add(StubServer.without(c, "meetingId"));
            }
            return open(out);
        });
        s.on("Crm/meetingsend", r -> {
            JSONObject u = s.find("users", "id", r.str("userId"));
            if (u == null) {
                return openFail("请先登录");
            }
            if (s.find("meetings", "id", r.str("meetingId")) == null || r.str("content").isEmpty()) {
                return openFail("发送失败");
            }
            JSONObject chat = obj("id", s.newId(), "meetingId", r.str("meetingId"), "sid", u.getString("id"), "accid", u.getString("imAccid"),
                    "name", u.getString("nickname"), "pic", u.getString("photo"), "content", r.str("content"), "recorddate", StubServer.now());
            s.list("chats").add(chat);
            push(s, r.str("meetingId"), StubServer.without(chat, "meetingId"));
            return open(StubServer.without(chat, "meetingId"));
        });
        s.on("Crm/userStatus", r -> {
            String key = r.str("userId") + "/" + r.str("meetingId");
            JSONObject st = s.find("meetingStatus", "key", key);
            if (st == null) {
                s.list("meetingStatus").add(st = obj("key", key));
            }
            st.put("status", r.str("status"));
            st.put("time", StubServer.now());
            return open("");
        });
    }

    /** The new chat message, pushed by the IM as a custom notification to each user in the meeting's chat (status "0"). */
    private static void push(StubServer s, String meetingId, JSONObject chat) {
        JSONObject extras = obj("action", "meeting_chat_message", "msg", "", "data", new JSONArray(Collections.singletonList(chat)));
        for (JSONObject st : s.filter("meetingStatus", st -> "0".equals(st.getString("status")) && st.getString("key").endsWith("/" + meetingId))) {
            JSONObject u = s.find("users", "id", st.getString("key").split("/")[0]);
            if (u != null) {
                CustomNotification n = new CustomNotification();
                n.setSessionId(u.getString("imAccid"));
                n.setSessionType(SessionTypeEnum.P2P);
                n.setContent(obj("title", "会议消息", "content_type", "1", "extras", extras).toJSONString());
                n.setPushPayload(obj("extras", obj("data", extras.get("data"))));
                NIMClient.getService(MsgService.class).sendCustomNotification(n);
            }
        }
    }

    private static JSONObject detail(StubServer s, StubServer.Req r) {
        JSONObject m = s.find("meetings", "id", r.str("meetingId"));
        return m == null ? null : obj("status", m.getIntValue("statusCode"), "url", m.getString("url"), "shareurl", m.getString("shareurl"),
                "play_url", m.get("play_url"), "pull_url", m.get("pull_url"));
    }
}
