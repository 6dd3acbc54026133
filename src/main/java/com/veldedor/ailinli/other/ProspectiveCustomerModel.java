/*
 * Declares no fields of its own. Its nested ListBean holds one prospective customer and is
 * Serializable, so a single record can be put in an Intent or Bundle.
 */
package com.veldedor.ailinli.other;

import java.io.Serializable;

/**
 * A page of prospective customers.
 */
public class ProspectiveCustomerModel {
    /**
     * A prospective customer; isHaveEstate and isHaveVehicle are 0 for yes.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String customerName;
        private String mobileNumber;
        private String cityName;
        private String addr;
        private String remark;
        /**
         * A long that reads 0 when the value is missing.
         */
        private long createDate;
        /**
         * These flags are ints, not booleans, and they read 0 when missing, so an absent flag
         * cannot be told apart from an explicit 0.
         */
        private int isHaveEstate;
        private int isHaveVehicle;

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddr() {
            return addr;
        }

        public String getRemark() {
            return remark;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getIsHaveEstate() {
            return isHaveEstate;
        }

        public int getIsHaveVehicle() {
            return isHaveVehicle;
        }
    }

}
