/*
 * Holds one progress step: the node name, when it ended, who handled it and the result, all as
 * text without checks.
 */
package com.torsania.client.base.bean;

/**
 * 业务进度节点. endTime is epoch seconds as text.
 */
public class ScheduleBean {
    private String nodesName;
    /**
     * endTime stays text, so it must be checked for null or empty and then parsed before it is
     * treated as a number.
     */
    private String endTime;
    private String operaterName;
    private String resultName;

    public String getNodesName() {
        return nodesName;
    }

    public void setNodesName(String nodesName) {
        this.nodesName = nodesName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOperaterName() {
        return operaterName;
    }

    public void setOperaterName(String operaterName) {
        this.operaterName = operaterName;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }
}
