/*
 * Mutable data holder whose list starts as an empty ArrayList and whose two ints start at zero.
 */
package com.torsania.client.bean;

import com.torsania.client.base.bean.OrderTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenBean {
    public String title;
    public List<OrderTypeBean> list = new ArrayList<OrderTypeBean>();
    public int select = 0;
    public int state = 0;
}
