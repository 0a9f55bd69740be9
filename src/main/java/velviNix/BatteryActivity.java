/*
 * Declares an empty class with no fields, methods or supertype.
 */
package velviNix;

public class BatteryActivity 
{
}
