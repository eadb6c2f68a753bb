/*
 * Pairs two JSON objects that Gson reads from the "trend" and "radio" keys. TrendBean holds ids
 * and a count as strings. RadioBean repeats the same seven fields and keys as RadioItemModel, so
 * the two must be edited together to keep parsing identical.
 */
package com.example.item;

import com.google.gson.annotations.SerializedName;

public class Trend {

    /**
     * Either nested object stays null when its key is missing from the JSON, so callers need to
     * null-check getTrend and getRadio.
     */
    @SerializedName("trend")
    private TrendBean trend;

    @SerializedName("radio")
    private RadioBean radio;

    public RadioBean getRadio() {
        return radio;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public void setRadio(RadioBean radio) {
        this.radio = radio;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    /**
     * Declared static, so it can be built without an enclosing Trend.
     */
    public static class TrendBean {

        @SerializedName("id")
        private String id;
        /**
         * radio_id is stored apart from the nested radio object's id, and nothing here checks that
         * they match.
         */
        @SerializedName("radio_id")
        private String radioId;
        /**
         * The count arrives as a string, so it must be parsed before numeric comparison; a missing
         * key leaves it null.
         */
        @SerializedName("count")
        private String count;

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getRadioId() {
            return radioId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRadioId(String radioId) {
            this.radioId = radioId;
        }
    }

    /**
     * Also static, so Gson can build it on its own from the "radio" object.
     */
    public static class RadioBean {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("image_file")
        private String imageFile;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("radio_url")
        private String radioUrl;
        @SerializedName("cat_id")
        private String catId;
        @SerializedName("added")
        private String added;

        public String getAdded() {
            return added;
        }

        public String getCatId() {
            return catId;
        }

        public String getId() {
            return id;
        }

        public String getImageFile() {
            return imageFile;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public void setAdded(String added) {
            this.added = added;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageFile(String imageFile) {
            this.imageFile = imageFile;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }
    }
}
