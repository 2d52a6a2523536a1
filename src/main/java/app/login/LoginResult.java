/*
 * Empty abstract base type for login outcomes; it declares no members.
 */
package app.login;


public abstract class LoginResult {
}
