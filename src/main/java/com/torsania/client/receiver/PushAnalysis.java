/*
 * Decodes the extras JSON of a custom notification into action, msg and data fields and dispatches
 * on the action. A meeting chat message is turned into a List<MeetingChat> and rebroadcast inside
 * the app, but only while MeetingDetailActivity is open; otherwise it is dropped. One lazily
 * created instance is shared through getInstance.
 */
package com.torsania.client.receiver;

import android.content.Context;
import android.content.Intent;

import com.torsania.client.base.bean.meeting.MeetingChat;
import com.torsania.client.base.ui.activity.AppManager;
import com.torsania.client.base.utils.BroadcastUtil;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.activity.meeting.MeetingDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAnalysis implements PushAction {

    private static final String TAG = "PushAnalysis";
    private static PushAnalysis instance = null;
    private String MSG = "msg";//定义的类型
    private String ACTION = "action";//定义的类型
    private String DATA = "data";//定义的类型

    public static PushAnalysis getInstance(){
        if(instance == null){
            instance = new PushAnalysis();
        }
        return instance;
    }



    //解析云信消息自定义通知
    public void analysisMsg(String title,String extras,Context context) throws JSONException {
        // Throws JSONException if extras is not a JSON object; the receiver's catch handles it.
        JSONObject json = new JSONObject(extras);
        // Missing keys give empty strings, so an absent action matches no case and nothing
        // happens.
        String action = json.optString(ACTION);
        String msg = json.optString(MSG);
        String data = json.optString(DATA);
        try {
            JSONObject jsonObj = new JSONObject(data);
        } catch (Exception e) {
            //若data里面有数组形式数据-则不解析  在实体类里面进行转换出错
        }
        switch (action){

            case PushAction.MEETING_NEW_MESSAGE://接收会议聊天消息
                //判断界面是否存在
                if(data != null){
                    if( AppManager.getInstance().activityExists(MeetingDetailActivity.class)){
                        Gson gson = new Gson();
                        // data must be a JSON array of chat objects; otherwise Gson throws, and
                        // the exception travels up to the receiver's catch.
                        List<MeetingChat> meetingChat = gson.fromJson(data, new TypeToken<List<MeetingChat>>() {}.getType());
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) meetingChat);
                        // Only receivers registered for this exact action string get the chat
                        // list, under the extra key data.
                        BroadcastUtil.getInstance().sendBoradcast(context,intent,"com.torsania.clientMEETING_MESSAGE");
                    }
                }
                break;


            case PushAction.LOGOUT_SHOW_NOTIFICATION://前端退出登录
                break;



        }
    }



    //透传云信通知消息
    public void analysisNotification(String content,String other) {
        if(content != null && TxtUtil.isInteger(content)){
            Integer.parseInt(content);
        }

    }
}
