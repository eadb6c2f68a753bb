// Stand-in for the Facebook SDK: a login permission.
package facebook;

public class Permission {
}
