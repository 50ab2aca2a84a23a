/*
 * Holds a file attachment's path, md5, url and size and converts them to and from JSON. The
 * JSONObject constructor fills the fields through load, and toJson packs them with
 * CustomAttachParser.packData.
 */
package com.netease.nim.uikit.business.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class SnapChatAttachment extends FileAttachment {

    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
    }

    public SnapChatAttachment(JSONObject jsonObject) {
        load(jsonObject);
    }

    // 传输消息重要：整理待发送的附件，打包到消息
    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only when send is false, so a sent payload never carries
            // it; md5 is written only when non-empty.
            if (!send && !TextUtils.isEmpty(path)) {
                data.put(KEY_PATH, path);
            }
            if (!TextUtils.isEmpty(md5)) {
                data.put(KEY_MD5, md5);
            }
            // url and size are always written. For example, send=true with an empty md5 and size
            // 1024 yields just the url and size keys.
            data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
        } catch (Exception e) {
            // Any exception is printed, and whatever keys were already put are still packed and
            // returned.
            e.printStackTrace();
        }
        return CustomAttachParser.packData(data);
    }

    // 收到消息重要：解析对方发过来的数据
    private void load(JSONObject data) {
        path = data.getString(KEY_PATH);
        md5 = data.getString(KEY_MD5);
        url = data.getString(KEY_URL);
        // size falls back to 0 when the key is absent; the string fields are read as given.
        size = data.containsKey(KEY_SIZE) ? data.getLong(KEY_SIZE) : 0;
    }
}
