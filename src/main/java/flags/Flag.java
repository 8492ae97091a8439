package flags;

/**
 * An on/off state posted on the event bus (Premium, Success, NonOrganic); listeners take any of
 * them as a Flag and tell them apart by type.
 */
public interface Flag {
}
