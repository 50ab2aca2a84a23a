// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment): attachment carrying a file.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class FileAttachment implements MsgAttachment {

    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public FileAttachment() {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * The local path is kept only in the local form; the peer gets md5, url and size.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        if (!send && path != null) {
            data.put("path", path);
        }
        if (md5 != null) {
            data.put("md5", md5);
        }
        data.put("url", url);
        data.put("size", size);
        return data.toJSONString();
    }
}
