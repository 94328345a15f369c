/*
 * Plain data holder whose fields are filled from JSON by key. Each PromotionSequence names an ad
 * position and lists CrossPromotion index values to try there in order; each promotion carries its
 * text per language for callers to choose from.
 */
package com.norvomex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cross-promotion remote config: the promotions, and per ad position the order of the
 * promotion indexes to try. Field names are the JSON keys.
 */
public class CrossPromotionData implements Serializable {
    /**
     * Every nested class also implements Serializable, as the whole object graph must for Java
     * serialization.
     */
    public List<CrossPromotion> crossPromotion;
    public List<PromotionSequence> promotionSequence;

    public static class PromotionSequence implements Serializable {
        public String adPosition;
        /**
         * Values match CrossPromotion.index, in the order they are tried.
         */
        public List<Integer> sequence;
    }

    public static class CrossPromotion implements Serializable {
        public int index;
        public String pkg;
        public String url;
        public String appIconUrl;
        public String bannerUrl;
        /**
         * One entry per language; nothing here picks one.
         */
        public List<AppName> appName;
        public List<BannerContent> bannerContent;

        /** The app's name in one language ("lag" is the language code). */
        public static class AppName implements Serializable {
            public String lag;
            public String content;
        }

        /** The promotion text in one language, one entry per line. */
        public static class BannerContent implements Serializable {
            public String lag;
            public List<String> content;
        }
    }
}
