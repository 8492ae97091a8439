/*
 * Plain holder of one analysis result, with no Gson or Room annotations. The full constructor sets
 * every field at once, and afterwards the fields are only read.
 */
package com.ai.photoart.fx.beans;

import java.util.List;

/**
 * The result of a photo analysis; an empty record means nothing was found.
 */
public class IdentificationRecord {

    private String id;

    private String analysisType;

    private String playTypeId;

    private String imageUrl;

    /**
     * This list and images are stored by reference, with no copy made. Later changes to the
     * caller's lists show through the getters.
     */
    private List<String> analysisList;

    private String rawJson;

    private List<String> images;

    private long time;

    /**
     * Leaves every field null or 0, both lists included, so each getter may return null on a
     * record built this way.
     */
    public IdentificationRecord() {
    }

    public IdentificationRecord(String id, String analysisType, String playTypeId, String imageUrl,
                                List<String> analysisList, String rawJson, List<String> images, long time) {
        this.id = id;
        this.analysisType = analysisType;
        this.playTypeId = playTypeId;
        this.imageUrl = imageUrl;
        this.analysisList = analysisList;
        this.rawJson = rawJson;
        this.images = images;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getAnalysisType() {
        return analysisType;
    }

    public String getPlayTypeId() {
        return playTypeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getAnalysisList() {
        return analysisList;
    }

    public String getRawJson() {
        return rawJson;
    }

    public List<String> getImages() {
        return images;
    }

    public long getTime() {
        return time;
    }
}
