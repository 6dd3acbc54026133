/*
 * Holds one shop's shopping cart: the shop name and opening hours, a price summary in
 * ShopCarPricModel, a list of price-cut texts, and the cart lines as nested
 * ShoppingCartListVOListBean entries. Each cart line links a merchandise id and count to a full
 * MerchandiseModel. PriceModel uses these same line beans for its order items.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.util.List;

public class ShopCarModel implements Serializable {


    /**
     * shopName : 店铺名称
     * closingTime 店铺关店时间
     * openingTime   店铺开店时间
     * merchandisePriceVO : 价格信息
     * allCutPrice []
     * shoppingCartListVOList : 商品信息
     */

    private String shopName;
    private String closingTime;
    private String openingTime;
    private ShopCarPricModel merchandisePriceVO;
    /**
     * allCutPrice holds strings, so any amounts in it are text and must be parsed before
     * arithmetic; it is null until set.
     */
    private List<String> allCutPrice;
    private List<ShoppingCartListVOListBean> shoppingCartListVOList;

    public List<String> getAllCutPrice() {
        return allCutPrice;
    }

    public String getClosingTime() {
        return closingTime;
    }

    /**
     * Returns the summary object itself, or null if none was set; its prices are strings, and its
     * canPlaceAnOrder flag is false unless set.
     */
    public ShopCarPricModel getMerchandisePriceVO() {


        return merchandisePriceVO;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ShoppingCartListVOListBean> getShoppingCartListVOList() {
        return shoppingCartListVOList;
    }

    public void setAllCutPrice(List<String> allCutPrice) {
        this.allCutPrice = allCutPrice;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setMerchandisePriceVO(ShopCarPricModel merchandisePriceVO) {
        this.merchandisePriceVO = merchandisePriceVO;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShoppingCartListVOList(List<ShoppingCartListVOListBean> shoppingCartListVOList) {
        this.shoppingCartListVOList = shoppingCartListVOList;
    }

    /**
     * A static nested class, so cart lines can exist without a ShopCarModel; each entry is one
     * merchandise in the cart.
     */
    public static class ShoppingCartListVOListBean implements Serializable {
        /**
         * id :
         * gmtCreate :
         * gmtModified :
         * merchandiseId : 商品id
         * shopId : 店铺id
         * merchandiseNum :   商品数量
         * merchandiseVO :  {商品信息对象}
         **/

        private int id;
        /**
         * Times are long here, while MerchandiseModel and OrderModel keep theirs as strings; the
         * values are stored exactly as given, with no unit conversion.
         */
        private long gmtCreate;
        private long gmtModified;
        private int merchandiseId;
        private int shopId;
        /**
         * merchandiseNum is the count in the cart; no bound is enforced, so 0 or negative values
         * are stored as given.
         */
        private int merchandiseNum;
        //一个商品对象
        private MerchandiseModel merchandiseVO;

        public long getGmtCreate() {
            return gmtCreate;
        }

        public long getGmtModified() {
            return gmtModified;
        }

        public int getId() {
            return id;
        }

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public int getMerchandiseNum() {
            return merchandiseNum;
        }

        public MerchandiseModel getMerchandiseVO() {
            return merchandiseVO;
        }

        public int getShopId() {
            return shopId;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(long gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public void setMerchandiseNum(int merchandiseNum) {
            this.merchandiseNum = merchandiseNum;
        }

        public void setMerchandiseVO(MerchandiseModel merchandiseVO) {
            this.merchandiseVO = merchandiseVO;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }
    }
}
