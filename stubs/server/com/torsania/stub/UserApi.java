package com.torsania.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.torsania.stub.StubServer.fail;
import static com.torsania.stub.StubServer.obj;
import static com.torsania.stub.StubServer.ok;

/**
 * Login, registration, passwords, WeChat binding, profile, counselor, and the system calls (agreement, feedback,
 * versions, areas, statistics). SMS codes: authCode cate 1 register, 2 find password, 5 SMS login (which makes an
 * account for an unknown number).
 */
final class UserApi {

    private UserApi() {
    }

    static void register(final StubServer s) {
        s.on("User/userlogin", r -> {
            String account = r.str("account"), password = r.str("password");
            if (account.isEmpty() || password.isEmpty()) {
                return fail("请输入账号和密码");
            }
            String field = "1".equals(r.str("cateId")) ? "email" : "2".equals(r.str("cateId")) ? "mobile" : "username";
            JSONObject u = s.find("users", field, account);
            if (u == null) {
                return fail("账号不存在");
            }
            if (!password.equals(u.getString("password"))) {
                return fail("密码错误");
            }
            u.put("regId", r.str("regId"));
            return s.login(u);
        });
        s.on("User/mobileLogin", r -> {
            String mobile = r.str("account");
            if (!s.smsMatches(mobile, r.str("verifiedNum"), "5")) {
                return fail("验证码错误");
            }
            s.sms.remove(mobile);
            // 快捷登录：未注册的手机号验证后自动创建账号（无密码，改密码时不校验旧密码）
            JSONObject u = s.find("users", "mobile", mobile);
            u = u != null ? u : newUser(s, mobile, "");
            u.put("regId", r.str("regId"));
            return s.login(u);
        });
        s.on("User/register", r -> {
            String mobile = r.str("account"), password = r.str("password");
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            if (s.find("users", "mobile", mobile) != null) {
                return fail("该手机号已注册");
            }
            if (!s.smsMatches(mobile, r.str("verifiedNum"), "1")) {
                return fail("验证码错误");
            }
            if (password.length() < 6 || password.length() > 20) {
                return fail("密码长度在6-20个字符之间");
            }
            s.sms.remove(mobile);
            JSONObject u = newUser(s, mobile, password);
            u.put("regId", r.str("regId"));
            return s.login(u);
        });
        s.on("User/getUserType", r -> {
            JSONObject u = s.find("users", "mobile", r.str("mobile"));
            if (u == null) {
                return fail("该账号未注册");
            }
            return ok(obj("type", u.getString("userType"), "token", s.session(u)));
        });
        s.on("User/gettxcode", r -> {
            String code = s.randomText("ABCDEFGHJKLMNPRSTUVWXY3456789", 4);
            s.captchas.put(r.str("mobile"), code);
            s.lastSent = code;
            s.log("picture code for " + r.str("mobile") + ": " + code);
            return ok(obj("images", StubServer.base64(StubServer.png(code, 160, 60))));
        });
        s.on("User/check", r -> {
            String want = s.captchas.get(r.str("mobile"));
            if (want == null || !want.equalsIgnoreCase(r.str("code"))) {
                return fail("图形验证码错误");
            }
            s.captchas.remove(r.str("mobile"));
            return ok("", "验证成功");
        });
        s.on("User/authCode", r -> {
            String mobile = r.str("mobile"), cate = r.str("cate");
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            boolean known = s.find("users", "mobile", mobile) != null;
            if ("1".equals(cate) && known) {
                return fail("该手机号已注册");
            }
            if (!"1".equals(cate) && !"5".equals(cate) && !known) {
                return fail("该手机号未注册");
            }
            String code = String.valueOf(100000 + s.random.nextInt(900000));
            s.sms.put(mobile, code);
            s.smsCate.put(mobile, cate);
            s.lastSent = code;
            s.log("SMS code for " + mobile + " (cate " + cate + "): " + code);
            return ok("", "发送成功");
        });
        s.on("User/phoneChecked", r -> {
            String mobile = r.str("mobile");
            if (!s.smsMatches(mobile, r.str("code"), r.str("type"))) {
                return fail("验证码错误");
            }
            JSONObject u = s.find("users", "mobile", mobile);
            return ok(obj("code", 1, "msg", "验证成功", "data", u == null ? new JSONArray() : s.userJson(u, null)));
        });
        s.on("User/resetPwd", r -> {
            String mobile = r.str("account"), password = r.str("password");
            JSONObject u = s.find("users", "mobile", mobile);
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!s.smsMatches(mobile, r.str("code"), r.str("cate"))) {
                return fail("验证码错误");
            }
            if (password.length() < 6 || password.length() > 20) {
                return fail("密码长度在6-20个字符之间");
            }
            u.put("password", password);
            s.sms.remove(mobile);
            return ok("", "重置成功");
        });
        s.on("User/changePwd", r -> {
            JSONObject u = r.user();
            String password = r.str("password");
            if (!"1".equals(r.str("kjLogin")) && !r.str("oldPassword").equals(u.getString("password"))) {
                return fail("原密码错误");
            }
            if (password.length() < 6 || password.length() > 20) {
                return fail("密码长度在6-20个字符之间");
            }
            u.put("password", password);
            return ok("", "修改成功");
        });
        s.on("User/authorization", r -> {
            String unionid = r.str("unionid");
            if (unionid.isEmpty()) {
                return fail("微信授权失败");
            }
            JSONObject w = s.find("wechat", "unionid", unionid);
            if (w == null) {
                s.list("wechat").add(w = new JSONObject(true));
            }
            w.putAll(r.p);
            JSONObject u = s.find("users", "wxUnionid", unionid);
            return u == null ? ok(new JSONArray()) : s.login(u);
        });
        s.on("User/wxBinding", r -> {
            JSONObject u = self(r);
            String unionid = r.str("unionid");
            if (unionid.isEmpty()) {
                return fail("微信授权失败");
            }
            for (JSONObject other : s.filter("users", o -> unionid.equals(o.getString("wxUnionid")))) {
                other.put("wxUnionid", "");
            }
            u.put("wxUnionid", unionid);
            return ok("", "绑定成功");
        });
        s.on("User/wxIsBinding", r -> ok(StubServer.empty(self(r).getString("wxUnionid")) ? "0" : "1"));
        s.on("User/wxUnBinding", r -> {
            JSONObject u = self(r);
            if (StubServer.empty(u.getString("wxUnionid"))) {
                return fail("未绑定微信");
            }
            u.put("wxUnionid", "");
            return ok("", "解除绑定成功");
        });
        s.on("User/loginOut", r -> {
            s.sessions.remove(r.token());
            return ok("", "退出成功");
        });
        for (final String field : new String[]{"nickname", "telephone", "qq"}) {
            s.on("User/change" + Character.toUpperCase(field.charAt(0)) + field.substring(1), r -> {
                JSONObject u = self(r);
                String value = r.str(field);
                if (value.isEmpty()) {
                    return fail("请输入内容");
                }
                u.put(field, value);
                return ok("", "修改成功");
            });
        }
        s.on("User/myConsultant", r -> {
            JSONObject c = s.find("counselors", "id", self(r).getString("counselorId"));
            return c == null ? fail("暂无专属顾问") : ok(obj("staffInfo", c));
        });

        s.on("System/protocol", r -> {
            JSONObject a = s.find("agreements", "type", r.str("type"));
            return a == null ? fail("协议不存在") : ok(obj("content", a.getString("content")));
        });
        s.on("System/feedback", r -> {
            JSONObject u = r.userOrNull();
            if (r.str("content").isEmpty()) {
                return fail("请输入反馈内容");
            }
            s.list("feedback").add(obj("userId", u == null ? "" : u.getString("id"), "content", r.str("content"), "time", StubServer.now()));
            return ok("", "反馈成功");
        });
        s.on("System/getHistoryVersion", r -> ok(new JSONArray(new java.util.ArrayList<Object>(
                s.filter("versions", v -> r.str("type").equals(v.getString("type")))))));
        s.on("System/getArea", r -> {
            String parent = r.str("parentId").isEmpty() ? "0" : r.str("parentId");
            JSONArray out = new JSONArray();
            for (JSONObject a : s.filter("areas", a -> parent.equals(a.getString("parentId")))) {
                out.add(StubServer.pick(a, "id", "name"));
            }
            return ok(out);
        });
        s.on("System/statistics", r -> {
            s.list("statistics").add(r.p);
            return ok("");
        });
    }

    /** A new account of type "3" for the phone. */
    static JSONObject newUser(StubServer s, String mobile, String password) {
        String id = s.newId();
        JSONObject u = obj("id", id, "username", mobile, "nickname", "用户" + mobile.substring(7), "password", password,
                "mobile", mobile, "telephone", "", "email", "", "qq", "", "photo", "", "userType", "3",
                "imAccid", "u" + id, "imToken", s.randomText("0123456789abcdef", 32), "counselorId", "", "wxUnionid", "");
        s.list("users").add(u);
        return u;
    }

    /** The logged-in user, who must be the one the call names by "userId" (when it names one). */
    static JSONObject self(StubServer.Req r) {
        JSONObject u = r.user();
        if (!r.str("userId").isEmpty() && !r.str("userId").equals(u.getString("id"))) {
            throw new StubServer.Fail(fail("用户不匹配"));
        }
        return u;
    }
}
