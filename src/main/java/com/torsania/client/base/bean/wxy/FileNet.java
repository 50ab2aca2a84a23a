/*
 * Describes one downloadable file, usually a PDF, with string fields for ids, size, type, path and
 * suffix. Setters return this so that values can be chained. getFileNetFromUrl builds an instance
 * that knows only its path. getFilename and getSuffix fill gaps from other fields: the name falls
 * back to the last path segment, and the suffix falls back to the part of that name from its last
 * dot onward.
 */
package com.torsania.client.base.bean.wxy;

import com.torsania.client.base.utils.TxtUtil;

import java.io.Serializable;

//新网系统PDF
public class FileNet implements Serializable {

    /**
     * id : F07E3478599A0C4D05329DE07822BECC
     * filename : VYU6FQ61-3
     * vid : 11322834
     * data_id : VYXLFHPJ
     * filepath : /v/vyxlfhpj/10/vyu6fq61-3.pdf
     * filesize : 11322834
     * data_type : pdf
     * suffix : .pdf
     */
    private static final long serialVersionUID = 8326868816023449874L;
    String id;
    String filename;
    String vid;
    String data_id;
    String filesize;
    String data_type;
    String filepath;
    String suffix;

    /**
     * 通过pdf下载地址，构造FileNet对象
     */
    public static FileNet getFileNetFromUrl(String url) {
        FileNet newnet = new FileNet();
        newnet.filepath = url;
        return newnet;
    }


    public String getId() {
        return id;
    }

    public FileNet setId(String id) {
        this.id = id;
        return this;
    }

    public String getFilename() {
        String fil = filename;
        String path = filepath;
        // A null, empty or whitespace-only name counts as missing. The derived name is returned
        // but is not written back to the field.
        if (fil == null || "".equals(fil.trim()) || fil.trim().length() == 0) {
            if (path == null || "".equals(path.trim()) || path.trim().length() <= 0) {
                fil = "";
            } else {
                // Takes everything after the last slash, so "/v/a/10/b-3.pdf" gives "b-3.pdf". For
                // a path with no slash, lastIndexOf returns -1, the start becomes 0 and the whole
                // path is returned.
                fil = path.substring(path.lastIndexOf("/") + 1, path.length());
            }
        }
        return fil;
    }

    public FileNet setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public String getVid() {
        return vid;
    }

    public FileNet setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public String getData_id() {
        return data_id;
    }

    public FileNet setData_id(String data_id) {
        this.data_id = data_id;
        return this;
    }

    public String getData_type() {
        return data_type;
    }

    public FileNet setData_type(String data_type) {
        this.data_type = data_type;
        return this;
    }

    public String getFilepath() {
        return filepath;
    }

    public FileNet setFilepath(String filepath) {
        this.filepath = filepath;
        return this;
    }

    public String getFilesize() {
        return filesize;
    }

    public FileNet setFilesize(String filesize) {
        this.filesize = filesize;
        return this;
    }

    public String getSuffix() {
        String name = getFilename();
        // The suffix is derived only when TxtUtil.isEmpty reports it unset and the name has a dot
        // after its first character. So "b-3.pdf" gives ".pdf", while ".pdf" alone gives nothing.
        // Unlike getFilename, this method stores its result in the field.
        if(TxtUtil.isEmpty(suffix)&&name.lastIndexOf(".")>0){
            suffix=name.substring(name.lastIndexOf("."),name.length());
        }
        return suffix;
    }

    public FileNet setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    @Override
    public String toString() {
        return "FileNet{" +
                "id='" + id + '\'' +
                ", filename='" + filename + '\'' +
                ", vid='" + vid + '\'' +
                ", data_id='" + data_id + '\'' +
                ", filesize='" + filesize + '\'' +
                ", data_type='" + data_type + '\'' +
                ", filepath='" + filepath + '\'' +
                ", suffix='" + suffix + '\'' +
                '}';
    }
}
