/*
 * Carries an int status, a message and two arrays, data of ReceeElementDataModel and photo of
 * ReceeElementPhotoModel.
 */
package obrator.com.starexpress.model;

public class ReceeElementModel extends ErrorClass {

    public int status;
    public ReceeElementDataModel[] data;
    public ReceeElementPhotoModel[] photo;
    public String message;
}
