/*
 * Holds one radio station as read from JSON by Gson. Each field is bound to the snake_case key in
 * its SerializedName annotation, and every value stays a string, including id and cat_id.
 */
package com.example.item;

import com.google.gson.annotations.SerializedName;

public class RadioItemModel {

    /**
     * Gson fills these private fields by reflection using the annotation names. Renaming a Java
     * field leaves parsing unchanged, but editing an annotation string changes which JSON key is
     * read.
     */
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
    /**
     * A key absent from the JSON leaves its field null, and nothing here checks for null or empty
     * values.
     */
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
