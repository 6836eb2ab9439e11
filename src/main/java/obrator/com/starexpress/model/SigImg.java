/*
 * Declares an empty class with no fields or methods.
 */
package obrator.com.starexpress.model;

public class SigImg {
}
