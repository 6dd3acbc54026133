/*
 * Plain holder for a community's home page answer. Every field stays null until it is filled, and
 * no getter swaps a missing list for an empty one. Only the community and the two function module
 * lists have setters, so callers can replace just those. Each nested bean is filled from the
 * answer the same way and mostly read through getters, except the function module bean, whose
 * name, icon and link callers can rewrite.
 */
package com.veldedor.ailinli.index.model;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.ShopModel;

import java.util.List;

/**
 * Home page data of a community: banners, function modules, notices, shops, activities, hot items.
 */
public class MainFragmentModle {
    /**
     * Community the page belongs to; it is one of the few fields a caller may replace after
     * loading.
     */
    private CommunityItem communityVO;
    private List<BannerListVOBean> bannerListVO;
    private List<SystemBannerListVOBean> systemBannerListVO;
    /**
     * Modules to show on the home grid; this holds the same bean type as the hidden list below, so
     * an entry can be moved between the two lists with the setters.
     */
    private List<CommunityFunctionModularListVOBean> communityFunctionModularListVO;
    /**
     * Modules the answer marks as not shown; kept so they can be offered or moved into the shown
     * list.
     */
    private List<CommunityFunctionModularListVOBean> noShowCommunityFunctionModularListVO;
    private List<ServiceAndHealthVOList> serviceAndHealthVOList;
    private List<AllNoticeVOListBean> allNoticeVOList;
    /**
     * Shops, activities, merchandise and moments reuse model types from the group and group_buy
     * packages rather than nested beans.
     */
    private List<ShopModel> shopListVOList;
    private List<MarketDetailActivityBean> eventBazaarListVOList;
    private List<MerchandiseModel> merchandiseListVOList;
    private List<MeMoodModel> momentsDOList;

    public CommunityItem getCommunityVO() {
        return communityVO;
    }

    public void setCommunityVO(CommunityItem communityVO) {
        this.communityVO = communityVO;
    }

    public List<BannerListVOBean> getBannerListVO() {
        return bannerListVO;
    }

    public List<SystemBannerListVOBean> getSystemBannerListVO() {
        return systemBannerListVO;
    }

    public List<CommunityFunctionModularListVOBean> getCommunityFunctionModularListVO() {
        return communityFunctionModularListVO;
    }

    public void setCommunityFunctionModularListVO(List<CommunityFunctionModularListVOBean> communityFunctionModularListVO) {
        this.communityFunctionModularListVO = communityFunctionModularListVO;
    }

    public List<CommunityFunctionModularListVOBean> getNoShowCommunityFunctionModularListVO() {
        return noShowCommunityFunctionModularListVO;
    }

    public void setNoShowCommunityFunctionModularListVO(List<CommunityFunctionModularListVOBean> noShowCommunityFunctionModularListVO) {
        this.noShowCommunityFunctionModularListVO = noShowCommunityFunctionModularListVO;
    }

    public List<ServiceAndHealthVOList> getServiceAndHealthVOList() {
        return serviceAndHealthVOList;
    }

    public List<AllNoticeVOListBean> getAllNoticeVOList() {
        return allNoticeVOList;
    }

    public List<ShopModel> getShopListVOList() {
        return shopListVOList;
    }

    public List<MarketDetailActivityBean> getEventBazaarListVOList() {
        return eventBazaarListVOList;
    }

    public List<MerchandiseModel> getMerchandiseListVOList() {
        return merchandiseListVOList;
    }

    public List<MeMoodModel> getMomentsDOList() {
        return momentsDOList;
    }

    /**
     * A top banner: image URL in banner, link in pushVC (or pushVc).
     */
    public static class BannerListVOBean {
        /**
         * Image URL of the top banner.
         */
        private String banner;
        /**
         * Both spellings of the link are kept and each getter returns its own field as is; neither
         * falls back to the other, so a reader needing the link must check both.
         */
        private String pushVC;
        private String pushVc;

        public String getBanner() {
            return banner;
        }

        public String getPushVC() {
            return pushVC;
        }

        public String getPushVc() {
            return pushVc;
        }
    }

    /**
     * A middle banner: image URL and link in pushVC (or pushVc).
     */
    public static class SystemBannerListVOBean {
        /**
         * Image of the middle banner; the link spellings work as in BannerListVOBean.
         */
        private String imgUrl;
        private String pushVC;
        private String pushVc;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPushVC() {
            return pushVC;
        }

        public String getPushVc() {
            return pushVc;
        }
    }

    /**
     * A home function module: icon (URL or resource id text), names and link in pushVC.
     */
    public static class CommunityFunctionModularListVOBean {
        /**
         * Numeric id; it reads 0 when the answer carries none.
         */
        private long id;
        private String name;
        /**
         * English name can be set but has no getter in this class.
         */
        private String enName;
        private String icon;
        private String pushVC;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Setters let a caller build or rewrite a module entry locally, for example one not sent
         * by the answer.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPushVC() {
            return pushVC;
        }

        public void setPushVC(String pushVC) {
            this.pushVC = pushVC;
        }
    }

    /**
     * A service and health entry.
     */
    public static class ServiceAndHealthVOList {
        private String name;
        private String slogan;
        private String icon;
        private String image;
        /**
         * Colour is kept as text; nothing here parses or checks it.
         */
        private String backgroundColor;
        /**
         * Target opened when the entry is tapped.
         */
        private String link;

        public String getName() {
            return name;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getIcon() {
            return icon;
        }

        public String getImage() {
            return image;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * A notice title shown in the home flipper.
     */
    public static class AllNoticeVOListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

}
