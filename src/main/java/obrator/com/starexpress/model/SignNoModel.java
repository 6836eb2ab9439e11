/*
 * Carries an int status, a message and two arrays, data of SignDataModel and photo of
 * SigPhotoModel, extending ErrorClass.
 */
package obrator.com.starexpress.model;

public class SignNoModel extends ErrorClass {
    public int status;
    public SignDataModel[] data;
    public String message;
    public SigPhotoModel[] photo;
}
