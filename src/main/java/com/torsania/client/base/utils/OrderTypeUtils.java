/*
 * Turns order status codes into display text, and status text into a color resource ID.
 */
package com.torsania.client.base.utils;

import com.torsania.client.base.R;

public class OrderTypeUtils {


 /**
  * Codes "1" to "8" map to status text. Any other code yields an empty string, and a null code
  * throws NullPointerException from the string switch.
  */
 public static String getOrderState(String code) {
         String s="";
         switch (code)
         {
             case "1":
                 s="待付款";
                 break;
             case"2":
                 s="上报准备中";
                 break;
             case"3":
                 s="咨询中";
                 break;
             case"4":
                 s="待确认";
                 break;
             case"5":
                 s="完成咨询";
                 break;
             case"6":
                 s="已退款";
                 break;
             case"7":
                 s="完成上报";
                 break;
             case"8":
                 s="已取消";
                 break;

         }
         return s;


 }


    /**
     * Colors take two passes. An exact switch on the text comes first and defaults to white. A
     * substring test against grouped status lists then overrides it. For example, "待付款" misses the
     * switch but is found in the first group, so it gets order_color2.
     */
    public static int getOrderStateColor(String code) {
        int color=R.color.white;
        switch (code)
        {

            case"上报准备中":
                color= R.color.order_color2;
                break;
            case"完成上报":
                color= R.color.order_color2;
                break;
            case"待确认":
                color= R.color.order_color1;
                break;
            case"咨询中":
                color= R.color.order_color2;
                break;
            case"已取消":
                color= R.color.order_color4;
                break;
            case"已退款":
                color= R.color.order_color4;
                break;
            case"完成咨询":
                color= R.color.order_color3;
                break;

        }
        // 状态文字包含在以下分组中时，按分组覆盖颜色
        if ("申请中、审查中、公告中、查询中、监测中、被驳回、待付款".contains(code)) {
            color= R.color.order_color2;
        } else if ("已注册、已完成、已核准、成功、已存超凡、已邮寄、已自行领取、已收到".contains(code)) {
            color= R.color.order_color3;
        } else if ("不予受理、未核准".contains(code)) {
            color= R.color.app_main_color;
        } else if ("失败".contains(code)) {
            color= R.color.order_color4;
        } else if ("待签收".contains(code)) {
            color= R.color.order_color1;
        }
        return color;
    }
}
