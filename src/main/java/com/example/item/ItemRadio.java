package com.example.item;

/**
 * The station that is played: the columns of a favourite row (rid, name, url, freq, image, views,
 * cid, cname), all kept as strings.
 */
public class ItemRadio {
    private String radioId;
    private String radioName;
    /**
     * Holds the stream address that getRadiourl returns.
     */
    private String radiourl;
    private String radioFreq;
    private String radioImageUrl;
    private String views;
    private String cityId;
    private String cityName;

    /**
     * Eight strings in column order; two swapped arguments still compile, so callers must keep
     * that order.
     */
    public ItemRadio(String radioId, String radioName, String radiourl, String radioFreq,
                     String radioImageUrl, String views, String cityId, String cityName) {
        this.radioId = radioId;
        this.radioName = radioName;
        this.radiourl = radiourl;
        this.radioFreq = radioFreq;
        this.radioImageUrl = radioImageUrl;
        this.views = views;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**
     * Only id, name, url, freq and city name have getters.
     */
    public String getRadioId() {
        return radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public String getRadiourl() {
        return radiourl;
    }

    public String getRadioFreq() {
        return radioFreq;
    }

    public String getCityName() {
        return cityName;
    }
}
