/*
 * Declares an empty class with no members or behaviour.
 */
package velviNix;

public class AutoUpdateMgr 
{
}
