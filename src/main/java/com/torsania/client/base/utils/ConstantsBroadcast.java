package com.torsania.client.base.utils;

public interface ConstantsBroadcast {
    /**
     * Joined with no separator, so MEETING_MESSAGE is "com.torsania.clientMEETING_MESSAGE".
     */
    String base = "com.torsania.client";
    String MEETING_MESSAGE = base + "MEETING_MESSAGE";
    /** 信息更新 */
    String NETINFO_UPDATE = base + "NETINFO_UPDATE";

}
