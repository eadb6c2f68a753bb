// Stand-in for a social SDK's logging behaviour (a scrambled SDK class).
package Er4;

public enum yXB3 {
}
