// Stand-in for an SDK's start-up result (a scrambled SDK class).
package tnM;

public class K7hx {
}
