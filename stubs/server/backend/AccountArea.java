/*
 * Part of the stand-in backend server: log in, change password, feedback, disclaimer, update (issues 3, 4).
 */
package backend;

public class AccountArea implements Area {
}
