/*
 * Callback interface: one method takes an int position, the other six strings describing a result.
 */
package com.torsania.client.ui.activity.patent.model;

public interface PatentCallBack {

   void   toitem(int posttion);

   void wxyreportgetResultBack(String type, String state, String filingdate,
                        String pricefiling, String specialstate, String holder);
}
