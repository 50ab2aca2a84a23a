/*
 * Describes one published app release: version text, creation and size text, prompt, minimum
 * supported version and two download addresses. It only stores strings, so all comparisons are up
 * to callers.
 */
package com.torsania.client.base.bean;

/**
 * App version entry. version and minimumVersion are dotted, e.g. "1.2.3".
 */
public class VersonBean {
    /**
     * Version checks must compare the dotted parts as numbers. A plain String.compareTo puts
     * "1.10.0" before "1.9.0" because '1' < '9'.
     */
    private String version;
    private String created;
    private String size;
    private String prompt;
    /**
     * Compared the same way as version. An installed "1.2.0" against a minimum of "1.10.0" is
     * older, since 2 < 10.
     */
    private String minimumVersion;
    private String url;
    /**
     * The underscore stays in the field and accessor names, so getDownload_path is the name
     * callers must use.
     */
    private String download_path;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownload_path() {
        return download_path;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }
}
