// Stand-in for an SDK's check call (a scrambled SDK class): nothing to check here.
package c6s;

public class gJ4C {
    public static void ViwwL() {
    }
}
