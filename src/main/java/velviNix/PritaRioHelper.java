/*
 * Declares an empty class sharing its simple name with the pritario activity.
 */
package velviNix;

public class PritaRioHelper 
{
}
