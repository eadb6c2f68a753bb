// Stand-in for a rating library's dialog callback (a scrambled class).
package FlO;

public class K7hx {
}
