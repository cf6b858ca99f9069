// Stand-in for RongCloud IM 2.x (io.rong.imlib.statistics.UserData): the user's profile data for the
// statistics module; picture is the URL of the user's picture, null until set.
package io.rong.imlib.statistics;

public class UserData {

    public static String picture;
}
