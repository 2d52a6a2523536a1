/*
 * Keeps the email placeholder body wrapped once in g_2 with a fixed key.
 */
package app.email2;

import C0.g_2;

public abstract class EmailComposables {
    public static final g_2 emailFieldLambda = new g_2(EmailPlaceholderContent.INSTANCE, 1833960115, false);
}
