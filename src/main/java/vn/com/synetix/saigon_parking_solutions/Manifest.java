/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package vn.com.synetix.saigon_parking_solutions;

final public class Manifest
{
    final public static class permission
    {
        final public static String C2D_MESSAGE="vn.com.synetix.saigon_parking_solutions.permission.C2D_MESSAGE";
    }
}
