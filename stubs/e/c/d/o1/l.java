/* Stand-in for the ad SDK's placement (the SDK is not served here). */
package e.c.d.o1;

public class l {
    private final String name;

    public l(String name) {
        this.name = name;
    }

    /** The placement's name. */
    public String c() {
        return name;
    }
}
