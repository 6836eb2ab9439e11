/*
 * Plain holder of correction, part and element codes, all defaulting to 0.
 */
package obrator.com.starexpress.model;

public class hulCheckApiSendlistData
{
    public int f_correction_cd;
    public int f_hul_part_cd;
    public int f_hul_element_cd;
}
