// Stand-in for the Firebase instance id store (a scrambled SDK class).
package uR3;

public class Vk7w {
}
