/*
 * Part of the stand-in backend server: about summary, photo wall, transport lines (issue 7).
 */
package backend;

public class AboutArea implements Area {
}
