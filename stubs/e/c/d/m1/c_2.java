/* Stand-in for the ad SDK's error (the SDK is not served here). */
package e.c.d.m1;

public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String b() {
        return message;
    }
}
