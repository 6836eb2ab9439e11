/*
 * Declares a class whose body has no fields or methods.
 */
package obrator.com.starexpress.model.sql;

public class UserDetailsDBMethods {
}
