/*
 * Part of the stand-in backend server: club, facilities, booking, orders, management fee (issues 5, 6).
 */
package backend;

public class ClubArea implements Area {
}
