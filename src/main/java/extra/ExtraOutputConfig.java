/*
 * Holds a business's output options. The three lists are stored as passed and returned as they
 * are, so changing a list passed in or got back changes what this object reports.
 */
package extra;

import java.util.List;

/**
 * The output choices a business offers for its generations: aspect ratios, resolutions and
 * durations (seconds). A list that is null or empty offers no choice.
 */
public class ExtraOutputConfig {

    private final List<String> aspectRatios;

    private final List<String> resolutions;

    private final List<Integer> durations;

    public ExtraOutputConfig(List<String> aspectRatios, List<String> resolutions, List<Integer> durations) {
        this.aspectRatios = aspectRatios;
        this.resolutions = resolutions;
        this.durations = durations;
    }

    public List<String> getAspectRatios() {
        return aspectRatios;
    }

    public List<String> getResolutions() {
        return resolutions;
    }

    public List<Integer> getDurations() {
        return durations;
    }
}
