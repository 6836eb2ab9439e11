/*
 * Wraps a status, a message and one DeploymentDetailsData that holds ticket and store arrays.
 */
package obrator.com.starexpress.model;

public class JobDeploymentDetailsModel extends ErrorClass{

    public int status;
    public String message;
    public DeploymentDetailsData data;
}
