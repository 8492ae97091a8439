/*
 * Abstract Gson-mapped base whose language and country fields come from the JSON keys of the same
 * names, so every subclass item carries the locale it came with.
 */
package com.ai.photoart.fx.beans;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the remote config; it keeps the language and country it was fetched for.
 */
public abstract class BaseConfig {

    @SerializedName("language")
    private String language;

    @SerializedName("country")
    private String country;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
