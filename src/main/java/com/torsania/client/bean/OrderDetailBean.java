/*
 * Describes one item whose kind is the int state, with static factories that each set state and
 * copy their arguments into shared fields. What a field holds depends on the kind: name, type,
 * count, itemname and imageurl receive different arguments in different factories. Some state
 * values are shared: 4 by getFJItem and getSBItem, 6 by getSixItem and getLLine, and 7 by
 * getSevenItem and getWLine, so only the fields that are set tell those kinds apart. Fields a
 * factory skips keep Java defaults of null, false or 0.
 */
package com.torsania.client.bean;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.ClientOrderBean;
import com.torsania.client.base.bean.ExpertDetailBean;
import com.torsania.client.base.bean.UserDocBean;
import com.torsania.client.base.bean.UserExpertDetailBean;

public class OrderDetailBean {

    /**
     * image, last and rightimage start at 0, and factories that skip them leave them at 0.
     */
    public int image = 0;
    public int state;
    public String name;
    public String orderstate;
    public String type;
    public String price;
    public String id;
    public int last = 0;
    public JSONObject comment;
    public String count;
    public String itemname;
    public int rightimage = 0;
    /**
     * Among the factories, only getWLine sets colorvalue.
     */
    public int colorvalue;
    public ClientOrderBean.AttBean attBean;
    public String imageurl;
    /**
     * No factory here sets intent, showright, userDocBean or expertDetailBean, so they stay null
     * or false unless assigned after creation.
     */
    public Intent intent;
    public UserExpertDetailBean.ExpertBean expertBean;
    public boolean showright;
    public UserDocBean userDocBean;
    public ExpertDetailBean expertDetailBean;

    public OrderDetailBean() {
    }

    /**
     * Kind 1 sets only state and name.
     */
    public static OrderDetailBean getItemTitle(String name) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 1;
        item.name = name;
        return item;
    }

    /**
     * Kind 10 sets no other field.
     */
    public static OrderDetailBean getTenItem() {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 10;
        return item;
    }

    /**
     * Kind 9 stores the given JSONObject as comment by reference, without copying it.
     */
    public static OrderDetailBean getNineItem(JSONObject j) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 9;
        item.comment = j;
        return item;
    }

    /**
     * Kind 8 keeps the given ExpertBean by reference.
     */
    public static OrderDetailBean getEightItem(UserExpertDetailBean.ExpertBean bean) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 8;
        item.expertBean = bean;
        return item;
    }

    /**
     * Kind 7 with no other field set; getWLine also uses state 7.
     */
    public static OrderDetailBean getSevenItem() {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 7;
        return item;
    }

    /**
     * Kind 13: imagename goes into type and title into name, while id and count stay null in this
     * overload.
     */
    public static OrderDetailBean getThirteenItem(String imagename, String title) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 13;
        item.name = title;
        item.type = imagename;
        return item;
    }
    /**
     * Same as the overload above, but also stores id.
     */
    public static OrderDetailBean getThirteenItem(String imagename, String title,String id) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 13;
        item.name = title;
        item.type = imagename;
        item.id = id;
        return item;
    }
    /**
     * classs is stored in count.
     */
    public static OrderDetailBean getThirteenItem(String imagename, String title,String classs,String id) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 13;
        item.name = title;
        item.type = imagename;
        item.id = id;
        item.count = classs;
        return item;
    }

    /**
     * Kind 6: action goes into orderstate, imagename into type and title into name.
     */
    public static OrderDetailBean getSixItem(String id, String imagename, String title, String action) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 6;
        item.name = title;
        item.orderstate = action;
        item.type = imagename;
        item.id = id;
        return item;
    }

    /**
     * The last argument is not read, so this overload sets the field to 1 for any value; for
     * example, passing 0 still gives last = 1.
     */
    public static OrderDetailBean getSixItem(String id, String imagename, String title, String action, int last) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 6;
        item.name = title;
        item.orderstate = action;
        item.type = imagename;
        item.id = id;
        item.last = 1;
        return item;
    }

    /**
     * Kind 4: numberlist goes into count, scanlist into name, link into type and image into image.
     */
    public static OrderDetailBean getFJItem(String numberlist, String scanlist, String link, int image) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 4;
        item.name = scanlist;
        item.count = numberlist;
        item.type = link;
        item.image = image;
        return item;
    }

    /**
     * As with getSixItem, the last field becomes 1 whatever int is passed.
     */
    public static OrderDetailBean getFJItem(String numberlist, String scanlist, String link, int image,int last) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 4;
        item.name = scanlist;
        item.count = numberlist;
        item.type = link;
        item.image = image;
        item.last = 1;
        return item;
    }

    /**
     * Kind 11 moves values across fields: iscursive goes into image, type into last, changetv into
     * the type field, array into name and imagename into imageurl. For example, iscursive 1 and
     * type 2 give image 1 and last 2.
     */
    public static OrderDetailBean getElevenItem(String imagename, String changetv, String array, int iscursive, int type) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 11;
        item.name = array;
        item.image = iscursive;
        item.type = changetv;
        item.last = type;
        item.imageurl = imagename;
        return item;
    }
    /**
     * Also stores dis in itemname.
     */
    public static OrderDetailBean getElevenItem(String dis, String imagename, String changetv, String array, int iscursive, int type) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 11;
        item.name = array;
        item.image = iscursive;
        item.type = changetv;
        item.last = type;
        item.itemname = dis;
        item.imageurl = imagename;
        return item;
    }

    /**
     * Also keeps attBean by reference, alongside the dis and imageurl mapping.
     */
    public static OrderDetailBean getElevenItem(String dis, String imagename, String changetv, String array, ClientOrderBean.AttBean attBean, int iscursive, int type) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 11;
        item.name = array;
        item.image = iscursive;
        item.type = changetv;
        item.attBean = attBean;
        item.last = type;
        item.itemname = dis;
        item.imageurl = imagename;
        return item;
    }

    /**
     * Kind 4, as with getFJItem, but here the second parameter is link and goes into imageurl,
     * imagename goes into type, and count stays null.
     */
    public static OrderDetailBean getSBItem(String imagename, String link, String title, int image) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 4;
        item.name = title;
        item.type = imagename;
        item.image = image;
        item.imageurl = link;
        return item;
    }

    /**
     * The parameter order differs from the other overload, with title second and link third, so
     * moving a call between overloads without reordering swaps name and imageurl. The last field
     * is set to 1 whatever int is passed.
     */
    public static OrderDetailBean getSBItem(String imagename, String title, String link, int image, int last) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 4;
        item.name = title;
        item.imageurl = link;
        item.type = imagename;
        item.last = 1;
        item.image = image;
        return item;
    }

    /**
     * Kind 3: key goes into itemname, value into name and type into rightimage.
     */
    public static OrderDetailBean getArrowItem(String key, String value, int type) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 3;
        item.rightimage = type;
        item.name = value;
        item.itemname = key;
        return item;
    }

    /**
     * The last field becomes 1 for any argument.
     */
    public static OrderDetailBean getArrowItem(String key, String value, int type, int last) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 3;
        item.rightimage = type;
        item.name = value;
        item.itemname = key;
        item.last = 1;
        return item;
    }

    /**
     * Kind 3 with rightimage left at 0, unlike getArrowItem.
     */
    public static OrderDetailBean getNOArrowItem(String key, String value) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 3;
        item.name = value;
        item.itemname = key;
        return item;
    }

    /**
     * The last field becomes 1 for any argument.
     */
    public static OrderDetailBean getNOArrowItem(String key, String value, int last) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 3;
        item.name = value;
        item.itemname = key;
        item.last = 1;
        return item;
    }
    /**
     * Kind 2: the parameter named last goes into rightimage, total2 is not read, and the last
     * field is set to 1. count goes into type, pay into orderstate and total into price. For
     * example, last 5 gives rightimage 5 and last 1.
     */
    public static OrderDetailBean getGWItem(String count, String itemname, String pay, String total, int last, int total2) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 2;
        item.name = itemname;
        item.orderstate = pay;
        item.type = count;
        item.price = total;
        item.last = 1;
        item.rightimage = last;
        return item;
    }

    /**
     * Same mapping as above, but the last field stays 0.
     */
    public static OrderDetailBean getGWItem(String count, String itemname, String pay, String total, int last) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 2;
        item.name = itemname;
        item.orderstate = pay;
        item.type = count;
        item.price = total;
        item.rightimage = last;
        return item;
    }

    /**
     * Kind 5 with no other field set.
     */
    public static OrderDetailBean getSLine() {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 5;
        return item;
    }

    /**
     * Kind 7, the same state as getSevenItem, which only a set colorvalue tells apart.
     */
    public static OrderDetailBean getWLine(int mgwlbk) {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 7;
        item.colorvalue = mgwlbk;
        return item;
    }

    /**
     * Kind 6, the same state as getSixItem, but with name, type, id and orderstate left null.
     */
    public static OrderDetailBean getLLine() {
        OrderDetailBean item = new OrderDetailBean();
        item.state = 6;
        return item;
    }
}
