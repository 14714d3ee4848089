/*
 * Part of the stand-in backend server: contacts, articles, notices, shuttle timetable, events (issue 8).
 */
package backend;

public class InfoArea implements Area {
}
