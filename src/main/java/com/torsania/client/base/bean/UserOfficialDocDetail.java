/*
 * Holds one official-document detail record as a tree of mutable beans. The outer object carries
 * order and proposer strings, a list of DocListBean entries and a list of string maps, and each
 * DocListBean may hold one SerializeInfoBean. Every level is reached only through getters and
 * setters, which store and return the given references without copying. Lists returned by the
 * getters are therefore the same instances that were set, and changes to them show through. Unset
 * references, including both lists, stay null, while the int fields of SerializeInfoBean default
 * to 0.
 */
package com.torsania.client.base.bean;

import java.util.List;
import java.util.Map;

public class UserOfficialDocDetail {

    private String img;
    private String orderType;
    private String orderId;
    private String classX;
    private String proposerName;
    private String proposerEnAddress;
    private String proposerEnName;
    private String statusName;
    private String tmName;
    /**
     * Each element is one DocListBean; the list is stored as given and may be null or empty when
     * no documents were set.
     */
    private List<DocListBean> docList;
    /**
     * Each list entry is a free-form map from string to string, so this class does not fix the set
     * of keys and callers should allow for missing ones.
     */
    private List<Map<String, String>> businessInfo;

    public String getTmName() {
        return tmName;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public List<Map<String, String>> getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(List<Map<String, String>> businessInfo) {
        this.businessInfo = businessInfo;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getProposerEnName() {
        return proposerEnName;
    }

    public void setProposerEnName(String proposerEnName) {
        this.proposerEnName = proposerEnName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public String getProposerEnAddress() {
        return proposerEnAddress;
    }

    public void setProposerEnAddress(String proposerEnAddress) {
        this.proposerEnAddress = proposerEnAddress;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<DocListBean> getDocList() {
        return docList;
    }

    public void setDocList(List<DocListBean> docList) {
        this.docList = docList;
    }


    /**
     * One document entry: identifying strings plus an optional nested SerializeInfoBean. That bean
     * stays null unless setSerializeInfo is called, so callers must check it before reading its
     * fields.
     */
    public static class DocListBean {

        private String docType;
        private String id;
        /**
         * receiveDate is a String, while the date fields in SerializeInfoBean are ints, so the two
         * cannot be compared without conversion.
         */
        private String receiveDate;
        private SerializeInfoBean serializeInfo;
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public SerializeInfoBean getSerializeInfo() {
            return serializeInfo;
        }

        public void setSerializeInfo(SerializeInfoBean serializeInfo) {
            this.serializeInfo = serializeInfo;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        /**
         * Holds typed values for a document: country and countryId as strings and the rest as
         * ints. Because the int fields are primitives, an unset value reads back as 0, which
         * cannot be told apart from a real 0.
         */
        public static class SerializeInfoBean {

            private String country;
            /**
             * expDateStart and expDateEnd are independent ints; no code here checks that start is
             * not after end.
             */
            private int expDateStart;
            private int expDateEnd;
            private int regDate;
            /**
             * An int rather than a boolean, so any value, not only 0 or 1, can be stored.
             */
            private int isSoftCopy;
            private int caseId;
            private String countryId;

            public String getCountryId() {
                return countryId;
            }

            public void setCountryId(String countryId) {
                this.countryId = countryId;
            }

            public int getRegDate() {
                return regDate;
            }

            public void setRegDate(int regDate) {
                this.regDate = regDate;
            }

            public int getIsSoftCopy() {
                return isSoftCopy;
            }

            public void setIsSoftCopy(int isSoftCopy) {
                this.isSoftCopy = isSoftCopy;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public int getExpDateStart() {
                return expDateStart;
            }

            public void setExpDateStart(int expDateStart) {
                this.expDateStart = expDateStart;
            }

            public int getCaseId() {
                return caseId;
            }

            public void setCaseId(int caseId) {
                this.caseId = caseId;
            }

            public int getExpDateEnd() {
                return expDateEnd;
            }

            public void setExpDateEnd(int expDateEnd) {
                this.expDateEnd = expDateEnd;
            }
        }
    }
}
