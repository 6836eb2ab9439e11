/*
 * Holds two int image references, a color string and three texts, all set through one constructor.
 */
package obrator.com.starexpress.model;

public class DashboardData {
    public int image;
    public String textCount;
    public String viewColor;
    public String textInProcess;
    public String textUpdate;
    public int imageUpdate;

    /**
     * The arguments come in a different order from the field declarations: viewColor is second and
     * textCount is third.
     */
    public DashboardData(int image, String viewColor, String textCount, String textInProcess, String textUpdate, int imageUpdate) {
        this.image = image;
        this.viewColor = viewColor;
        this.textCount = textCount;
        this.textInProcess = textInProcess;
        this.textUpdate = textUpdate;
        this.imageUpdate = imageUpdate;
    }

}
