/*
 * Declares an empty public utility class with no fields or methods.
 */
package obrator.com.starexpress.util;

public class Utils {

}
