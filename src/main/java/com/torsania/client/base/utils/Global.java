/*
 * Holds the launch mode, the control mode and a debug header string for the whole process, all
 * read and changed through one lazily created instance.
 */
package com.torsania.client.base.utils;

public class Global implements Mode {

    private static Global instance = null;

    /**
     * Both mode fields are public, so code can assign them directly or through the setters. Launch
     * mode starts as DEBUG, so isDebugMode is true until it is changed.
     */
    public Launch launchMode = Launch.DEBUG;
    public Control controlMode = Control.RELEASE;
    private String APP_DEBUG_HEADER = "dianzhuang";

    /**
     * Creation and return both happen inside the class lock, so concurrent first calls share one
     * instance.
     */
    public static Global getInstance(){
        synchronized (Global.class) {
            if (instance == null) {
                instance = new Global();
            }
            return instance;
        }
    }

    public Launch getLaunchMode() {
        return launchMode;
    }

    public boolean isDebugMode() {
        return launchMode == Launch.DEBUG;
    }

    public boolean isReleaseMode() {
        return launchMode == Launch.RELEASE;
    }

    public void setLaunchMode(Launch launchMode) {
        this.launchMode = launchMode;
    }

    public Control getControlMode() {
        return controlMode;
    }

    public void setControlMode(Control conrolMode) {
        this.controlMode = conrolMode;
    }

    public String getAPP_DEBUG_HEADER() {
        return APP_DEBUG_HEADER;
    }

    public void setAPP_DEBUG_HEADER(String APP_DEBUG_HEADER) {
        this.APP_DEBUG_HEADER = APP_DEBUG_HEADER;
    }
}
