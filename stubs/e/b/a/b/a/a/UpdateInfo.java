/* Stand-in for the store update service's answer (see c_2). */
package e.b.a.b.a.a;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final UpdateInfo NONE = new UpdateInfo(UPDATE_NOT_AVAILABLE, -1);

    private final int availability;
    private final int allowedType;

    /** allowedType: the update type (0 flexible, 1 immediate) that may be installed, or -1. */
    public UpdateInfo(int availability, int allowedType) {
        this.availability = availability;
        this.allowedType = allowedType;
    }

    /** The update availability. */
    public int q() {
        return availability;
    }

    /** Whether an update of this type may be installed. */
    public boolean n(int type) {
        return type == allowedType;
    }
}
