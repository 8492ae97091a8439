/*
 * Value object in which an ad slot's load state is reported; of is a shorthand for the
 * constructor.
 */
package app.model;

/**
 * Immutable event of a native ad slot: the slot, the ad unit, and the load state code
 * (1 loading, 2 loaded, 4 failed).
 */
public class AdSlotEvent {
    public final String slotId;
    public final String adUnitId;
    /**
     * Taken as given; no check keeps it to the codes listed above.
     */
    public final int code;

    public AdSlotEvent(String slotId, String adUnitId, int code) {
        this.slotId = slotId;
        this.adUnitId = adUnitId;
        this.code = code;
    }

    public static AdSlotEvent of(String slotId, String adUnitId, int code) {
        return new AdSlotEvent(slotId, adUnitId, code);
    }
}
