/* Stand-in for the ad SDK's banner size (the SDK is not served here). */
package e.c.d;

public class z {
    /** The smart banner, as tall as a phone's banner. */
    public static final z f = new z(50);

    final int heightDp;

    private z(int heightDp) {
        this.heightDp = heightDp;
    }
}
