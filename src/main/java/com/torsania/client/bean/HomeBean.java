/*
 * Plain data holder with public fields and no logic of its own.
 */
package com.torsania.client.bean;

import com.torsania.client.base.bean.UserOfficialDocBean;
import com.torsania.client.base.bean.WlsMessage;

public class HomeBean {
    public UserOfficialDocBean item;
    public boolean nodata;
    public String state;
   public WlsMessage wlsMessage;
}
