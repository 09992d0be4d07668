/*
 * Static checks on strings: isEmail tests a whole string against an email pattern, and
 * isEmptyOrNullString accepts null or zero length.
 */
package com.valrarel.utilities;

public final class Validator {
    private static final String my_email_regex = "^[A-Za-z0-9_.+-]+@([A-Za-z0-9_-]+[.][A-Za-z0-9_-]+([.][A-Za-z0-9_-]+)*)";

    private static final String hours_regex = "([1-9]([0-9]){0,2})?";
    private static final String minutes_regex = "([1-5][0-9])?";



    public static boolean isEmail(String email){
        // String.matches must cover the whole input, and a null email throws NullPointerException.
        return email.matches(my_email_regex);
    }

    public static boolean isEmptyOrNullString(String s){
        return s == null || s.isEmpty();
    }

}
