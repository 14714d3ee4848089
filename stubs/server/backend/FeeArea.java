/*
 * Part of the stand-in backend server: management fee bills (issue 6).
 */
package backend;

public class FeeArea implements Area {
}
